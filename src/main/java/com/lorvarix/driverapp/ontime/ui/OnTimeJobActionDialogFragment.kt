/*
 * Presents the OnTime job action screen as a Material alert dialog instead of a bottom sheet. It
 * reuses the base class's binding, adapter, photoForwardListener and refreshCallback.
 * onCreateDialog assigns binding, and setupRecycler reads it, so the dialog must be created before
 * the recycler is set up.
 */
package com.lorvarix.driverapp.ontime.ui

import app.ontime.adapters.PhotoAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.databinding.FragmentOntimeJobActionBinding
import gallery.GridItemDecoration
import gallery.SpacingItemDecoration
import app.jobs.EmptyViewObserver
import util.isTablet

class OnTimeJobActionDialogFragment : OnTimeJobActionBottomSheetFragment() {

    override fun setupRecycler() {
        // Tablets get a single horizontal row with spacing. Other devices get a three-column grid.
        if (requireContext().isTablet()) {
            binding.addPhotosRecycler.layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.addPhotosRecycler.addItemDecoration(SpacingItemDecoration())
        } else {
            // Vertical scrolling is turned off, so the grid never scrolls its own rows.
            binding.addPhotosRecycler.layoutManager = object : GridLayoutManager(context, 3) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            binding.addPhotosRecycler.addItemDecoration(GridItemDecoration())
        }

        adapter = PhotoAdapter(requireContext(), photoForwardListener, refreshCallback)
        binding.addPhotosRecycler.adapter = adapter
        // The observer holds both the recycler and the add-photo button and is notified on every
        // adapter data change.
        val emptyViewObserver = EmptyViewObserver(
            binding.addPhotosRecycler,
            binding.addPhotoButton
        )
        adapter?.registerAdapterDataObserver(emptyViewObserver)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated without a parent, because the dialog takes the root view through setView.
        binding = FragmentOntimeJobActionBinding.inflate(
            LayoutInflater.from(activity),
            null,
            false
        )
        return MaterialAlertDialogBuilder(requireContext())
            .setView(binding.root)
            .create()
    }
}
