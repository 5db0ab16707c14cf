/*
 * Maps each Integer through MutationProcessor.k, supplying the schema, processor and pending
 * mutation captured at construction, so every input is processed against the same three values.
 */
package com.amplifyframework.datastore.syncengine;

import com.amplifyframework.core.model.ModelSchema;

/**
 * Maps an integer through {@link MutationProcessor} for a captured mutation and schema.
 */
public final class MutationApplier implements g6.d_2 {
    public final ModelSchema modelSchema;
    public final PendingMutation pendingMutation;
    public final MutationProcessor processor;

    public MutationApplier(MutationProcessor mutationProcessor, PendingMutation pendingMutation, ModelSchema modelSchema) {
        this.processor = mutationProcessor;
        this.pendingMutation = pendingMutation;
        this.modelSchema = modelSchema;
    }

    @Override
    public final Object apply(Object obj) {
        // Argument order differs from the constructor's, with the schema first; a non-Integer
        // input throws ClassCastException here.
        return MutationProcessor.k(this.modelSchema, this.processor, this.pendingMutation, (Integer) obj);
    }
}
