package com.amplifyframework.datastore.syncengine;

/**
 * Function that either enqueues a pending mutation or applies a sync time, chosen by
 * {@code switching_field}; as an action it calls into {@link Orchestrator}.
 */
public final class PipelineFunction implements g6.d_2, g6.a_2 {
    public final int switching_field;
    public final Object target;

    public PipelineFunction(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        // Index 0 expects a MutationOutbox target; any other value expects a SyncProcessor.
        switch (this.switching_field) {
            case 0:
                return ((MutationOutbox) this.target).enqueue((PendingMutation) obj);
            default:
                return SyncProcessor.f((SyncProcessor) this.target, (SyncTime) obj);
        }
    }

    @Override
    public final void run() {
        // Ignores switching_field and always casts the target to Orchestrator.
        Orchestrator.f((Orchestrator) this.target);
    }
}
