/*
 * Wraps one issue's photo paths, together with asset, template, date and issue IDs, into a
 * PhotosToUpload and hands it to the remote API's storeSubmittedCheck.
 */
package app.galbelor

import app.vehiclecheck.entity.PhotosToUpload

internal class StorePhotosCoroutine(
    private val owner: VehicleCheckListTemplateImpl,
    private val assetId: String,
    private val checkTemplateId: String,
    private val submittedDate: String,
    private val issueId: String,
    private val photos: List<String>
) {
    suspend operator fun invoke() {
        val photoData = PhotosToUpload(assetId,checkTemplateId,submittedDate,issueId,photos)
        owner.remoteApi.storeSubmittedCheck(photoData)
    }
}
