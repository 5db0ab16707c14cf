/*
 * Turns each emitted map of job ids to photo files into URI strings, caches them for every job,
 * and rebuilds the sheet's photo list only for the sheet's own job.
 */
package com.lorvarix.driverapp.ontime.ui

import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

class PhotoFilesCollector(private val fragment: OnTimeJobActionBottomSheetFragment) : FlowCollector<Map<String, @JvmSuppressWildcards List<File>>> {
    override suspend fun emit(value: Map<String, @JvmSuppressWildcards List<File>>) {
        value.forEach { (jobId, files) ->
            fragment.viewModel.thumbnailCache[jobId] = files.map { Uri.fromFile(it).toString() }.toMutableList()
            // Clearing before adding replaces the adapter list, so a job with two files shows
            // exactly two photos.
            if(jobId == fragment.jobId) {
                fragment.photoAdapter?.photoUrls?.clear()
                files.forEach {
                    fragment.photoAdapter?.addPhoto(Uri.fromFile(it).toString())
                }
            }
        }
    }
}
