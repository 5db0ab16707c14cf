package com.amplifyframework.datastore.syncengine;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import l6.c_2;

/**
 * Completable source backed by an {@link Orchestrator}, and task continuation backed by
 * a {@link FirebaseRemoteConfig}.
 */
public final class OrchestratorContinuation implements d6.d_2, Continuation {
    /**
     * Either an Orchestrator or a FirebaseRemoteConfig; only the callback matching the stored type
     * can run, and the other throws ClassCastException.
     */
    public final Object target;

    public OrchestratorContinuation(Object obj) {
        this.target = obj;
    }

    @Override
    public final void a(c_2.a_2 emitter) {
        Orchestrator.b((Orchestrator) this.target, emitter);
    }

    @Override
    public final Object then(Task task) {
        return FirebaseRemoteConfig.i((FirebaseRemoteConfig) this.target, task);
    }
}
