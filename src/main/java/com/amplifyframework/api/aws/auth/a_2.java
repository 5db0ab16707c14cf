/*
 * Adapter with one stored object, used as a run callback or a token supplier. Each method casts
 * the object to the type it expects and passes it to a static helper.
 */
package com.amplifyframework.api.aws.auth;

import com.amplifyframework.datastore.AWSDataStorePlugin;

import callbacks.RunCallback;

public final class a_2 implements TokenRequestDecorator.TokenSupplier, RunCallback {
    /**
     * Which method works depends on what was stored; calling the other one throws
     * ClassCastException.
     */
    public final Object a;

    public a_2(Object obj) {
        this.a = obj;
    }

    @Override // callbacks.RunCallback
    public final void run() {
        AWSDataStorePlugin.A((AWSDataStorePlugin) this.a);
    }

    @Override // com.amplifyframework.api.aws.auth.TokenRequestDecorator.TokenSupplier
    public final String get() {
        return ApiRequestDecoratorFactory.b((String) this.a);
    }
}
