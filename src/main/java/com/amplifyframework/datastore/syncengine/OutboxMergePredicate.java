package com.amplifyframework.datastore.syncengine;

import com.amplifyframework.datastore.appsync.ModelWithMetadata;

import g6.c_2;

/**
 * Predicate on errors for a captured model, and consumer of disposables for a captured outbox.
 */
public final class OutboxMergePredicate implements g6.e, c_2 {
    /**
     * A PersistentMutationOutbox for accept, a ModelWithMetadata for test; calling the other
     * method fails the cast.
     */
    public final Object target;

    public OutboxMergePredicate(Object obj) {
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        PersistentMutationOutbox.b((PersistentMutationOutbox) this.target, (e6.b_2) obj);
    }

    @Override
    public final boolean test(Object obj) {
        return Merger.i((ModelWithMetadata) this.target, (Throwable) obj);
    }
}
