package com.amplifyframework.datastore.syncengine;

import com.amplifyframework.core.Action;
import com.amplifyframework.core.Consumer;
import com.amplifyframework.core.async.Cancelable;
import com.amplifyframework.core.model.ModelSchema;
import com.amplifyframework.datastore.appsync.AppSync;

/**
 * Subscribes to update events through a captured {@link AppSync}, and as an action
 * calls into a captured {@link Orchestrator}.
 */
public final class AppSyncSubscriptionMethod implements SubscriptionProcessor.SubscriptionMethod, g6.a_2 {
    /**
     * An AppSync for subscribe, an Orchestrator for run; each method casts the target to its own
     * type.
     */
    public final Object target;

    public AppSyncSubscriptionMethod(Object obj) {
        this.target = obj;
    }

    @Override
    public final void run() {
        Orchestrator.k((Orchestrator) this.target);
    }

    @Override
    public final Cancelable subscribe(ModelSchema modelSchema, Consumer consumer, Consumer consumer2, Consumer consumer3, Action action) {
        // Passes all arguments through unchanged and returns the AppSync cancelable.
        return ((AppSync) this.target).onUpdate(modelSchema, consumer, consumer2, consumer3, action);
    }
}
