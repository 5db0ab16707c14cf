package com.amplifyframework.datastore.syncengine;

import java.util.concurrent.Semaphore;

/**
 * Maps subscription events through a captured {@link SubscriptionProcessor}, and as an action
 * releases a captured semaphore.
 */
public final class SubscriptionEventMapper implements g6.d_2, g6.a_2 {
    /**
     * A SubscriptionProcessor for apply or a Semaphore for run; calling the other method throws
     * ClassCastException.
     */
    public final Object target;

    public SubscriptionEventMapper(Object obj) {
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        return SubscriptionProcessor.m((SubscriptionProcessor) this.target, (SubscriptionEvent) obj);
    }

    @Override
    public final void run() {
        ((Semaphore) this.target).release();
    }
}
