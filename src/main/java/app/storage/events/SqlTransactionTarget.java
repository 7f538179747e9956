/*
 * Exposes an encoder plus a write taking transaction id, payload and key.
 */
package app.storage.events;

public interface SqlTransactionTarget {
    abstract e4.a_2 getEncoder();

    abstract void write(long transactionId, e4.c_2.a_2 payload, String key);
}
