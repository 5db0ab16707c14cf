/*
 * Runnable that chooses its action from the integer tag: 0 passes the stored object to the GraphQL
 * operation helper, and any other value passes it to the app start trace helper.
 */
package com.amplifyframework.api.aws;

import com.google.firebase.perf.metrics.AppStartTrace;

public final class e implements Runnable {
    public final int a;
    public final Object b;

    public e(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                MultiAuthAppSyncGraphQLOperation.a((MultiAuthAppSyncGraphQLOperation) this.b);
                return;
            default:
                AppStartTrace.a((AppStartTrace) this.b);
                return;
        }
    }
}
