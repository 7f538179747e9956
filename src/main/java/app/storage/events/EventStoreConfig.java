/*
 * Immutable holder for five event-storage settings. They are set once in the constructor and read
 * through e_2's single-letter accessors, with equality, hashing and a string form over all five.
 */
package app.storage.events;

public final class EventStoreConfig extends e_2 {
    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int maxBlobByteSizePerRow;

    public EventStoreConfig(long maxStorageSizeInBytes, int loadBatchSize, int criticalSectionEnterTimeoutMs, long eventCleanUpAge, int maxBlobByteSizePerRow) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    /**
     * The accessors map to fields as follows: a() is the timeout, b() the clean-up age, c() the
     * batch size, d() the blob size per row and e() the max storage size. equals depends on this
     * mapping.
     */
    @Override
    public int a() {
        return this.criticalSectionEnterTimeoutMs;
    }

    @Override
    public long b() {
        return this.eventCleanUpAge;
    }

    @Override
    public int c() {
        return this.loadBatchSize;
    }

    @Override
    public int d() {
        return this.maxBlobByteSizePerRow;
    }

    @Override
    public long e() {
        return this.maxStorageSizeInBytes;
    }

    @Override
    public boolean equals(Object obj) {
        // Accepts any e_2, not only this class, and compares through its accessors, so another e_2
        // subclass with the same five values counts as equal.
        return obj == this || ((obj instanceof e_2) && this.maxStorageSizeInBytes == ((e_2) obj).e() && this.loadBatchSize == ((e_2) obj).c() && this.criticalSectionEnterTimeoutMs == ((e_2) obj).a() && this.eventCleanUpAge == ((e_2) obj).b() && this.maxBlobByteSizePerRow == ((e_2) obj).d());
    }

    @Override
    public int hashCode() {
        long storageSize = this.maxStorageSizeInBytes;
        long cleanUpAge = this.eventCleanUpAge;
        // Folds the fields in this order: max size, batch size, timeout, clean-up age, blob size.
        // Each step XORs and then multiplies by 1000003. Each long is reduced to an int by XORing
        // its high and low halves, so 2^32+1 folds to 0.
        return ((((((((((int) (storageSize ^ (storageSize >>> 32))) ^ 1000003) * 1000003) ^ this.loadBatchSize) * 1000003) ^ this.criticalSectionEnterTimeoutMs) * 1000003) ^ ((int) (cleanUpAge ^ (cleanUpAge >>> 32)))) * 1000003) ^ this.maxBlobByteSizePerRow;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("EventStoreConfig{maxStorageSizeInBytes=");
        builder.append(this.maxStorageSizeInBytes);
        builder.append(", loadBatchSize=");
        builder.append(this.loadBatchSize);
        builder.append(", criticalSectionEnterTimeoutMs=");
        builder.append(this.criticalSectionEnterTimeoutMs);
        builder.append(", eventCleanUpAge=");
        builder.append(this.eventCleanUpAge);
        builder.append(", maxBlobByteSizePerRow=");
        return builder.append(this.maxBlobByteSizePerRow).append("}").toString();
    }
}
