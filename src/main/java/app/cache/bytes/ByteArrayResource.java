/*
 * Adapts a non-null byte array to v_2<byte[]> and keeps the array itself rather than a copy: b()
 * gives its length, get() returns it, and a() does nothing.
 */
package app.cache.bytes;

import java.util.Objects;

import z2.v_2;

public class ByteArrayResource implements v_2<byte[]> {
    public final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        Objects.requireNonNull(bytes, "Argument must not be null");
        this.bytes = bytes;
    }

    @Override
    public int b() {
        return this.bytes.length;
    }

    @Override
    public Class<byte[]> c() {
        return byte[].class;
    }

    @Override
    public Object get() {
        return this.bytes;
    }

    @Override
    public void a() {
    }
}
