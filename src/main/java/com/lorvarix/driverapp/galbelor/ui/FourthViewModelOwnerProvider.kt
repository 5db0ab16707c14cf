package com.lorvarix.driverapp.galbelor.ui

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

/** Uses the component as view model store owner and, when possible, as saved-state registry owner. */
class FourthViewModelOwnerProvider(private val callbacks: ComponentCallbacks) : () -> ViewModelOwner {

    /**
     * Throws ClassCastException for components that are not ViewModelStoreOwner;
     * SavedStateRegistryOwner is optional and becomes null when absent.
     */
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(
        callbacks as ViewModelStoreOwner,
        callbacks as? SavedStateRegistryOwner
    )
}
