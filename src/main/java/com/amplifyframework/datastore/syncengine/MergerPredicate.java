package com.amplifyframework.datastore.syncengine;

/**
 * Predicate that checks an integer against a captured value via {@link Merger}.
 */
public final class MergerPredicate implements g6.e {
    public final int value;

    public MergerPredicate(int value) {
        this.value = value;
    }

    @Override
    public final boolean test(Object obj) {
        // A non-Integer argument throws ClassCastException here; null passes the cast unchanged.
        return Merger.d(this.value, (Integer) obj);
    }
}
