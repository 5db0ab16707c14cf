/*
 * Routes each error it accepts to one of two places fixed at construction: a selector of 0 passes
 * it as a Throwable to Orchestrator.e, while any other selector casts it to DataStoreException and
 * hands it to the captured emitter.
 */
package com.amplifyframework.datastore.syncengine;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.datastore.DataStoreException;

import l6.c_2;

/**
 * Error consumer that reports either to an {@link Orchestrator} or to an emitter,
 * chosen by {@code switching_field}.
 */
public final class ErrorConsumer implements Consumer {
    /**
     * Only 0 is matched, so values such as 1 or -5 all take the emitter path, and the target must
     * then be an emitter.
     */
    public final int switching_field;
    public final Object target;

    public ErrorConsumer(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.switching_field) {
            case 0:
                Orchestrator.e((Orchestrator) this.target, (Throwable) obj);
                return;
            default:
                d6.b_2 emitterRef = (d6.b_2) this.target;
                ((c_2.a_2) emitterRef).c((DataStoreException) obj);
                return;
        }
    }
}
