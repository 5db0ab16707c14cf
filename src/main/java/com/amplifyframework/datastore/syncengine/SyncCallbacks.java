package com.amplifyframework.datastore.syncengine;

import g6.c_2;

/**
 * Consumer that hands a disposable to {@link StorageObserver}, and action that calls {@link SyncProcessor}.
 */
public final class SyncCallbacks implements c_2, g6.a_2 {
    /**
     * Holds no state, so one instance can serve as both the consumer and the action.
     */
    @Override
    public final void accept(Object obj) {
        StorageObserver.a((e6.b_2) obj);
    }

    @Override
    public final void run() {
        SyncProcessor.q();
    }
}
