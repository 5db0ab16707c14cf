/*
 * Supplies DatabaseViewModel as a callable; Koin creates or reuses it in the store of the owner
 * that ThirdViewModelOwnerProvider returns.
 */
package com.lorvarix.driverapp.galbelor.ui

import android.content.ComponentCallbacks
import androidx.fragment.app.Fragment
import app.syterix.DatabaseViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** Resolves the view model for [callbacks] through Koin. */
class ThirdViewModelLookup(private val callbacks: ComponentCallbacks,
                           private val ownerProvider: ThirdViewModelOwnerProvider) : () -> DatabaseViewModel {

    /**
     * Throws ClassCastException unless callbacks is a Fragment; a null qualifier selects the
     * unqualified definition.
     */
    override fun invoke(): DatabaseViewModel = (callbacks as Fragment).getViewModel<DatabaseViewModel>(
        qualifier = null,
        owner = ownerProvider
    )

}
