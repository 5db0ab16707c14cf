/*
 * Dispatches to one of three static helpers depending on which callback is invoked, casting the
 * two captured values to that helper's types: a SyncTimeRegistry and String for a, a
 * SubscriptionType and ModelSchema for apply, and a Merger and ModelWithMetadata for run.
 */
package com.amplifyframework.datastore.syncengine;

import com.amplifyframework.api.graphql.SubscriptionType;
import com.amplifyframework.core.model.ModelSchema;
import com.amplifyframework.datastore.appsync.ModelWithMetadata;

/**
 * Holds two captured values; the meaning of each depends on which callback is invoked.
 */
public final class SubscriptionMergeAdapter implements g6.a_2, g6.d_2, d6.u_2 {
    public final Object first;
    public final Object second;

    public SubscriptionMergeAdapter(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Forwards the emitter, unchanged, to SyncTimeRegistry.c along with both captured values.
     */
    @Override
    public final void a(q6.a_2.a_3 emitter) {
        SyncTimeRegistry.c((SyncTimeRegistry) this.first, (String) this.second, emitter);
    }

    @Override
    public final Object apply(Object obj) {
        return SubscriptionProcessor.g((SubscriptionType) this.first, (ModelSchema) this.second, (ModelWithMetadata) obj);
    }

    @Override
    public final void run() {
        Merger.a((Merger) this.first, (ModelWithMetadata) this.second);
    }
}
