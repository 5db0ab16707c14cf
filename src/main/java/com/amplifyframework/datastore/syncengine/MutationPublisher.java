/*
 * Holds two untyped values that serve one of two roles: as a publication strategy it forwards to
 * MutationProcessor.p, and as a predicate it forwards to SyncProcessor.c with a list.
 */
package com.amplifyframework.datastore.syncengine;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.core.model.Model;
import com.amplifyframework.core.model.ModelSchema;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds two captured values; used either as a publication strategy or as a predicate on lists.
 */
public final class MutationPublisher implements MutationProcessor.PublicationStrategy, g6.e {
    /**
     * A MutationProcessor when used for publish, an AtomicReference when used for test.
     */
    public final Object first;
    /**
     * A ModelSchema for publish, an Integer for test; an instance only works in the role its
     * values fit, since the other role's casts would throw.
     */
    public final Object second;

    public MutationPublisher(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void publish(Model model, Consumer consumer, Consumer consumer2) {
        MutationProcessor.p((MutationProcessor) this.first, (ModelSchema) this.second, model, consumer, consumer2);
    }

    @Override
    public final boolean test(Object obj) {
        return SyncProcessor.c((AtomicReference) this.first, (Integer) this.second, (List) obj);
    }
}
