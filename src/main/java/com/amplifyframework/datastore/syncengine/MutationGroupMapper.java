/*
 * Maps each Integer through MutationProcessor.g with the model, schema, processor and pending
 * mutation captured at construction, so one instance applies the same four values to every integer
 * it receives.
 */
package com.amplifyframework.datastore.syncengine;

import com.amplifyframework.core.model.Model;
import com.amplifyframework.core.model.ModelSchema;

/**
 * Maps an integer through {@link MutationProcessor} for a captured mutation, model and schema.
 */
public final class MutationGroupMapper implements g6.d_2 {
    public final ModelSchema modelSchema;
    public final PendingMutation pendingMutation;
    public final Model model;
    public final MutationProcessor processor;

    public MutationGroupMapper(MutationProcessor mutationProcessor, PendingMutation pendingMutation, Model model, ModelSchema modelSchema) {
        this.processor = mutationProcessor;
        this.pendingMutation = pendingMutation;
        this.model = model;
        this.modelSchema = modelSchema;
    }

    @Override
    public final Object apply(Object obj) {
        // MutationProcessor.g takes the model and schema ahead of the processor and mutation,
        // unlike the constructor's order; a non-Integer input throws ClassCastException.
        return MutationProcessor.g(this.model, this.modelSchema, this.processor, this.pendingMutation, (Integer) obj);
    }
}
