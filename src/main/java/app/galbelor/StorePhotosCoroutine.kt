package app.galbelor

import app.vehiclecheck.entity.PhotosToUpload

internal class StorePhotosCoroutine(
    private val owner: VehicleCheckListTemplateImpl,
    private val vehicleId: String,
    private val driverId: String,
    private val completedCheckId: String,
    private val timeStamp: String,
    private val photos: List<String>
) {
    suspend operator fun invoke() {
        // Bundles all photo IDs with the timestamp into one record; an empty list goes through
        // unchanged.
        val photoData = PhotosToUpload(vehicleId,driverId,completedCheckId,timeStamp,photos)
        owner.remoteApi.storeSubmittedCheck(photoData)
    }
}
