package com.lorvarix.driverapp.galbelor.ui

import android.content.ComponentCallbacks
import androidx.fragment.app.Fragment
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

    override fun invoke(): ObdaBexViewModel = (callbacks as Fragment).getViewModel<ObdaBexViewModel>(
        owner = ownerProvider
    )

}
