package com.amplifyframework.datastore.syncengine;

import com.amplifyframework.api.graphql.PaginatedResult;

import g6.c_2;

/**
 * Hands each {@link PaginatedResult} together with a captured handler to {@link SyncProcessor}.
 */
public final class PaginatedResultConsumer implements c_2 {
    public final y6.a_2 handler;

    public PaginatedResultConsumer(y6.a_2 handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object obj) {
        // Every page goes to SyncProcessor.m with the same captured handler; input other than
        // PaginatedResult fails the cast.
        SyncProcessor.m(this.handler, (PaginatedResult) obj);
    }
}
