package com.amplifyframework.datastore.syncengine;

import g6.c_2;

/**
 * Consumer that forwards errors to a captured subscriber, and action that calls into
 * a captured {@link PersistentMutationOutbox}.
 */
public final class OutboxErrorHandler implements g6.a_2, c_2 {
    /**
     * A subscriber for accept, a PersistentMutationOutbox for run; calling the other method fails
     * its cast.
     */
    public final Object target;

    public OutboxErrorHandler(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        ((a7.b_2) target).onError((Throwable) obj);
    }

    @Override
    public final void run() {
        PersistentMutationOutbox.g((PersistentMutationOutbox) target);
    }
}
