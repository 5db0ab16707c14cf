package com.amplifyframework.datastore.syncengine;

import g6.f_2;

/**
 * Supplies a value derived from a captured {@link SyncTime} via {@link SyncProcessor}.
 */
public final class SyncTimeSupplier implements f_2 {
    public final SyncTime syncTime;

    public SyncTimeSupplier(SyncTime syncTime) {
        this.syncTime = syncTime;
    }

    @Override
    public final Object get() {
        // Re-evaluated on every get() from the same captured SyncTime.
        return SyncProcessor.k(this.syncTime);
    }
}
