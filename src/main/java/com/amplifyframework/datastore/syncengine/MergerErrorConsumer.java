package com.amplifyframework.datastore.syncengine;

import com.amplifyframework.datastore.appsync.ModelWithMetadata;

import g6.c_2;

import java.util.concurrent.Semaphore;

/**
 * Consumer of merge errors for a captured model, and action that releases a captured semaphore.
 */
public final class MergerErrorConsumer implements c_2, g6.a_2 {
    /**
     * A ModelWithMetadata for accept or a Semaphore for run; calling the wrong method throws
     * ClassCastException.
     */
    public final Object target;

    public MergerErrorConsumer(Object obj) {
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        Merger.f((ModelWithMetadata) this.target, (Throwable) obj);
    }

    @Override
    public final void run() {
        ((Semaphore) this.target).release();
    }
}
