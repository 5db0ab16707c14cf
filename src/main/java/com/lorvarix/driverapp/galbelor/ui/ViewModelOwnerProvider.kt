package com.lorvarix.driverapp.galbelor.ui

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

/** Uses the component as view model store owner and, when possible, as saved-state registry owner. */
class ViewModelOwnerProvider(private val callbacks: ComponentCallbacks) : () -> ViewModelOwner {

    /**
     * The hard cast throws ClassCastException unless the component is a ViewModelStoreOwner; the
     * saved-state owner quietly becomes null instead.
     */
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(
        callbacks as ViewModelStoreOwner,
        callbacks as? SavedStateRegistryOwner
    )
}
