/*
 * Defines the contract for a job's photo section: in the implementation shown, bindPhotos installs
 * the views and adapter that addPhoto and clearPhotos use, and setPhotosViewModel supplies the
 * upload queue.
 */
package app.maps

import androidx.fragment.app.FragmentActivity
import app.attachment.JobResult
import app.databinding.FragmentOntimeDetailsBinding
import app.ontime.viewmodel.OntimePhotosViewModel

interface PhotoSectionView {
    fun bindPhotos(
        jobDetails: JobResult?,
        binding: FragmentOntimeDetailsBinding,
        activity: FragmentActivity,
    )
    
    fun addPhoto(photoId: String)
    
    fun setPhotosViewModel(photosViewModel: OntimePhotosViewModel)
    
    fun clearPhotos()
}
