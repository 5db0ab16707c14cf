/*
 * Adapts a Kotlin one-argument function to a lifecycle Observer: each value the observed data
 * emits is passed unchanged to that function, and its return value is dropped.
 */
package app.home.viewmodel;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer {
    public final Function1 function;

    public FunctionObserver(SettingsWorkObserver callback) {
        this.function = callback;
    }

    @Override  // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }
}
