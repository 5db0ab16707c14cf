package com.lorvarix.driverapp.galbelor.ui

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

/** Uses the component as view model store owner and, when possible, as saved-state registry owner. */
class ThirdViewModelOwnerProvider(private val callbacks: ComponentCallbacks) : () -> ViewModelOwner {

    /**
     * Only the store-owner cast can fail, with ClassCastException; lacking a saved-state registry
     * just passes null.
     */
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(
        callbacks as ViewModelStoreOwner,
        callbacks as? SavedStateRegistryOwner
    )
}
