package com.amplifyframework.datastore.syncengine;

import g6.c_2;

/**
 * Consumer that passes errors to {@link Orchestrator}, and action that calls {@link StorageObserver}.
 */
public final class StorageErrorHandler implements g6.a_2, c_2 {
    /**
     * Stateless, so a shared instance serves as both error consumer and action.
     */
    @Override
    public final void accept(Object obj) {
        Orchestrator.i((Throwable) obj);
    }

    @Override
    public final void run() {
        StorageObserver.f();
    }
}
