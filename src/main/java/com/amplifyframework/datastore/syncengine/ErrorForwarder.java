/*
 * Passes each error it accepts, cast to DataStoreException, to the emitter captured at
 * construction; an input of any other type throws ClassCastException before reaching the emitter.
 */
package com.amplifyframework.datastore.syncengine;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.datastore.DataStoreException;

import l6.c_2;

/**
 * Forwards a {@link DataStoreException} to a captured emitter.
 */
public final class ErrorForwarder implements Consumer {
    public final d6.b_2 emitter;

    public ErrorForwarder(d6.b_2 emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void accept(Object obj) {
        ((c_2.a_2) this.emitter).c((DataStoreException) obj);
    }
}
