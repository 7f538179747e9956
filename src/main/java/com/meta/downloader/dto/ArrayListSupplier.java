/*
 * Provides Supplier objects whose get call returns a fresh, empty ArrayList each time. Every kind,
 * including the two shared constants, takes a branch that builds a new list, so the kind value
 * never changes the result.
 */
package com.meta.downloader.dto;

import java.util.ArrayList;
import java.util.function.Supplier;

/* Supplies a new empty ArrayList. */
public final class ArrayListSupplier implements Supplier {

    public static final ArrayListSupplier FIRST_LIST = new ArrayListSupplier(0);

    public static final ArrayListSupplier SECOND_LIST = new ArrayListSupplier(1);

    public final int kind;

    public ArrayListSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new ArrayList();
            default:
                return new ArrayList();
        }
    }
}
