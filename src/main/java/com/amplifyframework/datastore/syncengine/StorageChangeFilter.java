package com.amplifyframework.datastore.syncengine;

import com.amplifyframework.datastore.storage.StorageItemChange;

import g6.c_2;

/**
 * Consumer of mutation errors, and predicate on {@link StorageItemChange}s via {@link StorageObserver}.
 */
public final class StorageChangeFilter implements c_2, g6.e {
    /**
     * Stateless; serves both as mutation error consumer and as storage change predicate.
     */
    @Override
    public void accept(Object obj) {
        MutationProcessor.l((Throwable) obj);
    }

    @Override
    public boolean test(Object obj) {
        return StorageObserver.c((StorageItemChange) obj);
    }
}
