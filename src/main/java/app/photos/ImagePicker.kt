/*
 * Lets the user pick a photo from a gallery app or take one with the camera, then shrinks, rotates
 * and re-encodes it as a JPEG and passes the result path to the listener. createChooserIntent has
 * to run first: it creates an empty capture file, keeps its FileProvider uri in photoUri and its
 * path in capturePath and tempPath, and builds one chooser offering both gallery and camera apps.
 * handleImageRequest then reads the result Intent on the main thread and treats it as a camera
 * capture when it carries no data uri. compressImage does the decoding and file work on the IO
 * dispatcher and returns an empty string when anything throws.
 */
package app.photos

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Environment.DIRECTORY_DCIM
import android.os.Environment.getExternalStoragePublicDirectory
import android.os.Parcelable
import android.provider.MediaStore
import android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.exifinterface.media.ExifInterface
import com.lorvarix.driverapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import app.listeners.PhotoForwardListener
import app.analytics.Logger.LogPrinter
import java.io.File
import app.files.copyRecursively
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

class ImagePicker(private val activity: AppCompatActivity, private val onPhotoListener: PhotoForwardListener) {

    /**
     * Holds the capture file's FileProvider uri after createChooserIntent, the picked uri after a
     * gallery pick, and finally a file uri of the result path.
     */
    private var photoUri: Uri? = null
    /**
     * Path that is handed to the listener; it stays empty when compression failed, and then the
     * listener is not called.
     */
    private var currentPath = ""
    /**
     * capturePath and tempPath both get the capture file path in createChooserIntent; tempPath is
     * only used to delete that file when it is still empty after a gallery pick.
     */
    private var capturePath = ""
    private var tempPath = ""

    /**
     * Fits the bitmap inside the wanted box while keeping its aspect ratio, so one side may come
     * out shorter than asked; e.g. 1000x500 (ratio 2) into 800x600 (ratio 1.33) takes the first
     * branch and gives 800x400.
     */
    private fun scaleBitmap(bitmap: Bitmap, wantedWidth: Int, wantedHeight: Int): Bitmap {
        val srcRect = Rect(0, 0, bitmap.width, bitmap.height)
        val ratio = bitmap.width.toFloat() / bitmap.height
        // Fit inside the wanted size while keeping the aspect ratio
        val dstRect = if (ratio > wantedWidth.toFloat() / wantedHeight) {
            Rect(0, 0, wantedWidth, (wantedWidth / ratio).toInt())
        } else {
            Rect(0, 0, (wantedHeight * ratio).toInt(), wantedHeight)
        }
        val scaledBitmap = Bitmap.createBitmap(dstRect.width(), dstRect.height(), Bitmap.Config.ARGB_8888)
        // FILTER_BITMAP_FLAG turns on bilinear filtering, so the scaled copy is smoothed instead
        // of using nearest-pixel sampling.
        Canvas(scaledBitmap).drawBitmap(bitmap, srcRect, dstRect, Paint(Paint.FILTER_BITMAP_FLAG))

        return scaledBitmap
    }

    /**
     * Writes a full-quality JPEG into DCIM: from Android Q on it goes through a new MediaStore
     * row, and on older versions straight to the public DCIM folder; if the insert returns no uri,
     * nothing is written.
     */
    @Throws(IOException::class)
    private fun saveToGallery(resolver: ContentResolver, bitmap: Bitmap, fileName: String) {
        val stream: OutputStream?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues()

            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, DIRECTORY_DCIM)

            val uri: Uri? = resolver.insert(EXTERNAL_CONTENT_URI, values)
            stream = uri?.let {
                resolver.openOutputStream(it)
            }
        } else {
            val imageDir = getExternalStoragePublicDirectory(DIRECTORY_DCIM)
            val image = File(imageDir, fileName)
            stream = FileOutputStream(image)
        }
        // use closes the stream after compress, also when compress throws.
        stream?.use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
    }

    /**
     * Adds one copy of the intent per activity that can handle it, each copy pinned to that
     * activity's package, so the chooser lists every app separately.
     */
    private fun addPackageIntents(context: AppCompatActivity, intent: Intent, list: ArrayList<Intent>) {
        val packageList: List<ResolveInfo> = context.packageManager.queryIntentActivities(intent, 0)

        for (res in packageList) {
            val packageName = res.activityInfo.packageName
            val finalIntent = Intent(intent)
            finalIntent.setPackage(packageName)
            list.add(finalIntent)
        }
    }

    /**
     * Returns the written file's absolute path, or `path` itself when copyToSource is true (the
     * result is copied over it), or an empty string if anything throws.
     */
    private suspend fun compressImage(
        path: String,
        uri: Uri,
        saveToGallery: Boolean,
        resolver: ContentResolver?,
        copyToSource: Boolean = true
    ): String {
        return withContext(Dispatchers.IO) {
            val fileName: String = "IMG_${System.currentTimeMillis()}.jpg"
            var result = ""
            try {
                var bitmap: Bitmap? = null
                val options = BitmapFactory.Options()
                // Bounds-only decode fills outWidth and outHeight without allocating pixels.
                options.inJustDecodeBounds = true
                decodeUri(uri, options)

                val h: Float = 2560f
                val w: Float = 2560f

                val imgRatio = options.outWidth.toFloat() / options.outHeight.toFloat()
                var actualHeight = options.outHeight.toFloat()
                var actualWidth = options.outWidth.toFloat()

                // Only images larger than 2560 on a side are reduced; e.g. 6000x4000 has ratio
                // 1.5, so height becomes 4000*2560/6000 = 1706.67 and width 2560, giving 2560x1706
                // after toInt.
                if (actualHeight > h || actualWidth > w) {
                    when {
                        imgRatio < 1 -> { //IMAGE TO BE REDUCED ACCORDING TO ACTUAL HEIGHT
                            actualWidth *= (h / actualHeight)
                            actualHeight = h
                        }
                        imgRatio > 1 -> { //IMAGE TO BE REDUCED ACCORDING TO ACTUAL WIDTH
                            actualHeight *= (w / actualWidth)
                            actualWidth = w
                        }
                        else -> { //SQUARE
                            actualHeight = h
                            actualWidth = w
                        }
                    }
                }
                val dynamicHeight = actualHeight.toInt()
                val dynamicWidth = actualWidth.toInt()

                try {
                    // This full decode only feeds the log lines; bitmap is replaced by the sampled
                    // decode below.
                    bitmap = decodeUri(uri, null)
                    Log.d("Driver App", "original bitmap height${bitmap?.height} width${bitmap?.width}")
                    Log.d("Driver App", "Dynamic height$dynamicHeight width$dynamicWidth")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                //FACTOR OF RESIZING
                options.inJustDecodeBounds = true
                decodeUri(uri, options)
                options.inJustDecodeBounds = false

                val actualWidthDecode = options.outWidth
                val actualHeightDecode = options.outHeight

//      Calculate inSampleSize
                options.inSampleSize = if (actualWidthDecode.toFloat() / actualHeightDecode > dynamicWidth.toFloat() / dynamicHeight)
                    actualWidthDecode / dynamicWidth
                else
                    actualHeightDecode / dynamicHeight

                bitmap = decodeUri(uri, options)
                if (bitmap != null) {
                    // The gallery copy is taken from the sampled bitmap before scaling and
                    // rotation, and only when the caller asks for both copyToSource and
                    // saveToGallery.
                    if (copyToSource && saveToGallery) {
                        resolver?.let { saveToGallery(it, bitmap, fileName) }
                    }
                    // Brings the sampled bitmap down to the exact dynamic size.
                    bitmap = scaleBitmap(bitmap, dynamicWidth, dynamicHeight)
                }

                try {
                    // Orientation is read from the uri. If reading fails, no rotation is applied.
                    val orientation = activity.contentResolver.openInputStream(uri)?.use {
                        ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
                    } ?: 0

                    val rotationAngle = when (orientation) {
                        ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                        ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                        ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                        else -> 0f
                    }

                    // Only the 90, 180 and 270 EXIF orientations rotate the bitmap; other values,
                    // such as mirrored ones, are left as decoded. A null bitmap throws here and is
                    // swallowed, so no rotation happens.
                    if (rotationAngle > 0f) {
                        val matrix = Matrix()
                        matrix.postRotate(rotationAngle)
                        bitmap = Bitmap.createBitmap(bitmap!!, 0, 0, bitmap.width, bitmap.height, matrix, true)
                    }
                } catch (e: java.lang.Exception) {
                }

                // mkdir creates only this last folder, inside filesDir.
                val filepath = "${activity.filesDir}/Images"
                val dir = File(filepath)
                if (!dir.exists()) {
                    dir.mkdir()
                }
                val imageFile = File(dir.absolutePath, fileName)
                var fos: FileOutputStream? = null

                try {
                    fos = FileOutputStream(imageFile)
                    //write the bytes in file

                    // The quality follows the picked photo's size in MB
                    val pickedMb = (activity.contentResolver.openFileDescriptor(uri, "r")?.use { it.statSize } ?: 0L) / 1024 / 1024
                    bitmap?.compress(
                        Bitmap.CompressFormat.JPEG,
                        when (pickedMb > 1) {
                            true -> when (pickedMb > 2) {
                                true -> 40
                                else -> 60
                            }
                            else -> 80
                        },
                        fos
                    )
                    fos.flush()
                    fos.close()
                    // File has been written.
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                // Only a non-empty output file counts as a result.
                if (imageFile.exists() && imageFile.length() > 0) {

                    result = imageFile.absolutePath

                    // The processed file is copied onto `path` (for a camera capture, the file
                    // created by createChooserIntent), and the temporary copy under Images is then
                    // deleted.
                    if (copyToSource) {
                        val destination = File(path)
                        imageFile.copyRecursively(destination)
                        Log.d("Driver App", "copied file ${destination.absolutePath}")
                        val deleted = imageFile.delete()
                        Log.d("Driver App", "Delete temp file $deleted")
                    }
                }
                // Frees the pixel memory; the bitmap is not used after this.
                bitmap?.recycle()
                if (copyToSource)
                    result = path
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                result = ""
            }
            result
        }
    }

    /**
     * Decodes the image through a read-only file descriptor; when options are in bounds-only mode,
     * the result is null and only the out fields are filled.
     */
    fun decodeUri(uri: Uri, options: BitmapFactory.Options?) : Bitmap? {
        val pfd = activity.contentResolver.openFileDescriptor(uri, "r")
        val fd = pfd?.fileDescriptor
        val bitmap = if (options != null) {
            BitmapFactory.decodeFileDescriptor(fd, null, options)
        } else {
            BitmapFactory.decodeFileDescriptor(fd)
        }
        pfd?.close()
        return bitmap
    }

    /**
     * Each call creates a fresh empty capture file that the camera writes into through
     * EXTRA_OUTPUT. It returns null when no app can handle either intent.
     */
    fun createChooserIntent(): Intent? {
        val list = ArrayList<Intent>()
        val galleryIntent = Intent(Intent.ACTION_PICK, EXTERNAL_CONTENT_URI)
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        val directoryDCIM = File(activity.getExternalFilesDir(DIRECTORY_DCIM).toString())
        directoryDCIM.mkdirs()  // Creates the directories in the path if they do not exist
        val uploadedPhoto = File(directoryDCIM, "IMG_${System.currentTimeMillis()}.jpg")
        tempPath = uploadedPhoto.absolutePath
        if (uploadedPhoto.exists()) {
            // A file with the same name is deleted, so createNewFile starts from an empty file.
            uploadedPhoto.delete()
        }
        uploadedPhoto.createNewFile()

        photoUri = FileProvider.getUriForFile(
            activity,
            "com.lorvarix.driverapp${activity.getString(R.string.file_provider_name)}",
            uploadedPhoto
        )
        capturePath = uploadedPhoto.absolutePath
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri!!)

        addPackageIntents(activity, galleryIntent, list)
        addPackageIntents(activity, cameraIntent, list)

        var chooserIntent: Intent? = null

        // The last collected intent (a camera app if one exists) becomes the chooser's main
        // target, and the rest are added as initial intents; e.g. two gallery apps and one camera
        // app give one target and two extras.
        if (list.size > 0) {
            chooserIntent = Intent.createChooser(list.removeAt(list.size - 1), activity.getString(R.string.pick_image))
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, list.toTypedArray<Parcelable>())
        }

        return chooserIntent
    }

    /**
     * Runs on the main thread, while compressImage moves to IO. Without a data uri, photoUri!!
     * needs an earlier createChooserIntent call, and the return value is ignored because
     * compressImage overwrites capturePath in place. With a picked uri, nothing is saved to the
     * gallery, and the new file under Images becomes currentPath.
     */
    fun handleImageRequest(data: Intent?, save: Boolean) {
        val handler = ImagePickerErrorHandler()
        val scope = CoroutineScope(Dispatchers.Main + handler)
        scope.launch {
            if (data?.data == null) {
                currentPath = capturePath
                compressImage(currentPath, photoUri!!, save, activity.contentResolver)
            } else {
                photoUri = data.data
                currentPath = photoUri?.path!!
                currentPath =
                    compressImage(currentPath, photoUri!!, false, activity.contentResolver, false)
                val tempPhoto = File(tempPath)
                // A gallery pick leaves the capture file empty, so it is removed.
                if (tempPhoto.length() == 0L) {
                    tempPhoto.delete()
                }
            }
            // photoUri ends up as a file uri of the result, also when the path is empty.
            photoUri = File(currentPath).toUri()
            if (currentPath.isNotEmpty()) {
                onPhotoListener.onImageSelected(currentPath)
            }
        }
    }

    /**
     * Catches exceptions the launched coroutine does not handle, for example a null photoUri, and
     * logs them instead of crashing.
     */
    class ImagePickerErrorHandler : AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            LogPrinter.error("Driver App", "unable to add an image to defect", exception)
        }
    }
}
