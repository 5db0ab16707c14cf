/*
 * Turns each ModelWithMetadata it is applied to into the result of SyncProcessor.i, passing along
 * the processor and the metrics accumulator captured at construction.
 */
package com.amplifyframework.datastore.syncengine;

import com.amplifyframework.datastore.appsync.ModelWithMetadata;

/**
 * Maps a synced model through {@link SyncProcessor}, recording into a metrics accumulator.
 */
public final class ModelMetricsMapper implements g6.d_2 {
    public final SyncProcessor syncProcessor;
    /**
     * Shared across every apply call, so all items mapped by one instance receive the same
     * accumulator object.
     */
    public final ModelSyncMetricsAccumulator metricsAccumulator;

    public ModelMetricsMapper(SyncProcessor syncProcessor, ModelSyncMetricsAccumulator metricsAccumulator) {
        this.syncProcessor = syncProcessor;
        this.metricsAccumulator = metricsAccumulator;
    }

    @Override
    public final Object apply(Object obj) {
        return SyncProcessor.i(this.syncProcessor, metricsAccumulator, (ModelWithMetadata) obj);
    }
}
