package com.amplifyframework.datastore.syncengine;

/**
 * Action that calls into {@link SyncProcessor} or {@link Orchestrator}, chosen by {@code switching_field}.
 */
public final class SyncRunnable implements g6.a_2 {
    public final int switching_field;

    public SyncRunnable(int i) {
        this.switching_field = i;
    }

    @Override
    public final void run() {
        // Only 0 selects SyncProcessor; any other value runs Orchestrator.l. No target is
        // captured.
        switch (this.switching_field) {
            case 0:
                SyncProcessor.b();
                return;
            default:
                Orchestrator.l();
                return;
        }
    }
}
