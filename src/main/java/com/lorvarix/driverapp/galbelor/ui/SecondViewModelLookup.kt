package com.lorvarix.driverapp.galbelor.ui

import android.content.ComponentCallbacks
import app.home.viewmodel.ObdaBexViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Resolves ObdaBexViewModel through Koin, kept in the ViewModelStore of the owner
 * returned by ownerProvider.
 */
class SecondViewModelLookup(
    private val callbacks: ComponentCallbacks,
    private val ownerProvider: SecondViewModelOwnerProvider
) : () -> ObdaBexViewModel {

    override fun invoke(): ObdaBexViewModel = callbacks.getViewModel<ObdaBexViewModel>(
        owner = ownerProvider
    )

}
