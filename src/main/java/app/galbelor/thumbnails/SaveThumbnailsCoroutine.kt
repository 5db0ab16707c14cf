/*
 * Creates 150 by 150 pixel centre-cropped JPEG thumbnails for every image path in the map and
 * stores them in app-private storage. invoke walks each key's list in order, loads each image
 * through Glide, then writes it into a directory built from the key and the vehicle id, one file
 * per list index. The stored path, or null when the directory could not be made, is only logged,
 * and nothing is returned.
 */
package app.galbelor.thumbnails

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lorvarix.driverapp.galbelor.ui.GalbeLorSummaryFragment
import java.io.File
import java.io.FileOutputStream
import app.analytics.Logger

/**
 * Saving thumbnails of Vehicle checks Media Content.
 */
class SaveThumbnailsCoroutine(
  private val imagePaths: Map<String, List<String>>,
  private val fragment: GalbeLorSummaryFragment,
  private val vehicleId: String,
) {

  suspend operator fun invoke() {
    imagePaths.keys.forEach { key ->
      imagePaths[key]!!.let { list ->
        for (counter in list.indices) {
          // get() blocks until Glide has decoded and resized the image and rethrows its failure,
          // which ends the remaining loop.
          val bitmap = Glide.with(fragment.requireActivity())
            .asBitmap()
            .load(list[counter])
            .apply(
              RequestOptions()
                .override(150, 150),
            )
            .placeholder(android.R.drawable.progress_indeterminate_horizontal)
            .centerCrop()
            .submit()
            .get()

          val counterName = "$counter.jpg"
          // For key "front" and vehicle id "ab:cd" the directory is <filesDir>/front-ab-cd and the
          // third image becomes 2.jpg, so a rerun overwrites files with the same index.
          val imageFilePath = File(
            fragment.requireActivity()
              .filesDir.toString() + "/" + key + "-" + vehicleId.replace(
              ':',
              '-',
            ),
          )

          // True when the directory already existed or mkdirs created it; a file is written only
          // then.
          val isExist = if (!imageFilePath.exists()) {
            val isExist = imageFilePath.mkdirs()
            Logger.LogPrinter.debug(
              "Driver App",
              "storageDir creation was a success: $isExist",
            )
            isExist
          } else {
            true
          }

          val pathURL: String? = if (isExist) {
            val image = File(imageFilePath, counterName)
            val uri = image.absolutePath
            try {
              FileOutputStream(image).use { out ->
                bitmap.compress(
                  Bitmap.CompressFormat.JPEG,
                  90,
                  out,
                )
              }
            } catch (e: Exception) {
              // Write failures are only printed, and the path is still logged as stored.
              e.printStackTrace()
            }
            uri
          } else {
            null
          }

          Logger.LogPrinter.debug(
            "Driver App",
            "thumbnail stored as $pathURL",
          )
        }
      }
    }
  }
}
