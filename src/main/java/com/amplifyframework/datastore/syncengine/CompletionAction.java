package com.amplifyframework.datastore.syncengine;

import com.amplifyframework.core.Action;

/**
 * Completes the captured emitter unless it is already disposed, then disposes it.
 */
public final class CompletionAction implements Action {
    public final d6.m_2 subscriber;

    @Override // com.amplifyframework.core.Action
    public final void call() {
        p6.d_2.a_2 emitter = (p6.d_2.a_2) this.subscriber;
        // Skips both completion and disposal when emitter.a() is true.
        if (!emitter.a()) {
            // Disposal sits in finally so it still runs if onComplete throws.
            try {
                emitter.a.onComplete();
            } finally {
                h6.a_2.dispose(emitter);
            }
        }
    }

    public CompletionAction(d6.m_2 subscriber) {
        this.subscriber = subscriber;
    }
}
