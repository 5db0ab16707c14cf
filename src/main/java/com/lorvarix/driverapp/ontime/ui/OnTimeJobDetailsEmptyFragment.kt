/*
 * Inflates the OnTime job details empty-state layout. attachToRoot is false because the fragment
 * manager adds the returned view to container itself.
 */
package com.lorvarix.driverapp.ontime.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import databinding.FragmentOntimeDetailsEmptyStateBinding

class OnTimeJobDetailsEmptyFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentOntimeDetailsEmptyStateBinding.inflate(
            inflater,
            container,
            false
        ).root
    }
}
