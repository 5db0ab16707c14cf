package com.lorvarix.driverapp.galbelor.ui

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

/** Uses the component as view model store owner and, when possible, as saved-state registry owner. */
class SecondViewModelOwnerProvider(private val callbacks: ComponentCallbacks) : () -> ViewModelOwner {

    /**
     * Fails with ClassCastException when the component is not a ViewModelStoreOwner, while a
     * missing SavedStateRegistryOwner only yields null.
     */
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(
        callbacks as ViewModelStoreOwner,
        callbacks as? SavedStateRegistryOwner,
    )

}
