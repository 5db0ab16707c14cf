/*
 * Hands each accepted value, cast to DataStoreException, to the emitter fixed at construction; an
 * input of any other type throws ClassCastException before anything is delivered.
 */
package com.amplifyframework.datastore.syncengine;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.datastore.DataStoreException;

import d6.i_2;

/**
 * Relays a {@link DataStoreException} to a captured emitter.
 */
public final class ErrorRelay implements Consumer {
    public final i_2 emitter;

    public ErrorRelay(i_2 emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void accept(Object obj) {
        i_2 errorSink = this.emitter;
        ((n6.a_2.a_3) errorSink).a((DataStoreException) obj);
    }
}
