/*
 * Runs one of two static callbacks, casting the captured target to match: selector 0 passes it as
 * an AtomicReference to Merger.j, and any other selector passes it as an Orchestrator to
 * Orchestrator.j.
 */
package com.amplifyframework.datastore.syncengine;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Action that calls into {@link Merger} or {@link Orchestrator}, chosen by {@code switching_field}.
 */
public final class MergerOrchestratorRunnable implements g6.a_2 {
    /**
     * Only 0 is matched, so any other value, such as 1, takes the Orchestrator branch, and the
     * target must then be an Orchestrator or the cast throws.
     */
    public final int switching_field;
    public final Object target;

    public MergerOrchestratorRunnable(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.switching_field) {
            case 0:
                Merger.j((AtomicReference) this.target);
                return;
            default:
                Orchestrator.j((Orchestrator) this.target);
                return;
        }
    }
}
