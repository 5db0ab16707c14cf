/*
 * Supplies VehicleCheckTemplatesViewModel as a callable, resolved by Koin and stored in the
 * ViewModelStore of the owner that FourthViewModelOwnerProvider returns.
 */
package com.lorvarix.driverapp.galbelor.ui

import android.content.ComponentCallbacks
import androidx.fragment.app.Fragment
import app.gartadex.VehicleCheckTemplatesViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** Resolves the view model for [callbacks] through Koin. */
class FourthViewModelLookup(
    private val callbacks: ComponentCallbacks,
    private val ownerProvider: FourthViewModelOwnerProvider
) : () -> VehicleCheckTemplatesViewModel {

    /**
     * The Fragment cast throws ClassCastException for any other component.
     */
    override fun invoke(): VehicleCheckTemplatesViewModel = (callbacks as Fragment).getViewModel<VehicleCheckTemplatesViewModel>(
        owner = ownerProvider
    )

}
