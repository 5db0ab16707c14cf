/*
 * Supplies VehicleCheckSubmissionViewModel as a callable; Koin keeps it in the store of whatever
 * owner ViewModelOwnerProvider returns.
 */
package com.lorvarix.driverapp.galbelor.ui

import android.content.ComponentCallbacks
import androidx.fragment.app.Fragment
import app.gartadex.VehicleCheckSubmissionViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** Resolves the view model for [callbacks] through Koin. */
class ChecksViewModelLookup(
    private val callbacks: ComponentCallbacks,
    private val ownerProvider: ViewModelOwnerProvider
) : () -> VehicleCheckSubmissionViewModel {

    /**
     * Throws ClassCastException when callbacks is not a Fragment; a null qualifier selects the
     * unqualified definition.
     */
    override fun invoke(): VehicleCheckSubmissionViewModel = (callbacks as Fragment).getViewModel<VehicleCheckSubmissionViewModel>(
        qualifier = null,
        owner = ownerProvider
    )

}
