/*
 * Copies a file or a whole directory tree to a target path, deleting whatever already exists there
 * first and recursing into each child of a directory.
 */
package app.files

import java.io.File
import java.io.IOException

@Throws(IOException::class)
fun File.copyRecursively(target: File) {
    if (!exists()) {
        throw NoSuchFileException(file = this)
    }
    // A target that exists but cannot be deleted stops the copy before anything is written.
    if (target.exists() && !target.delete()) {
        throw FileAlreadyExistsException(
            file = this,
            other = target,
            reason = "Tried to overwrite the destination, but failed to delete it."
        )
    }
    if (isDirectory) {
        if (!target.mkdirs()) {
            throw FileSystemException(
                file = this,
                other = target,
                reason = "Failed to create target directory."
            )
        }
        // Each child is copied to a same-named path under the new directory.
        listFiles()?.forEach { it.copyRecursively(target.resolve(it.name)) }
    } else {
        target.parentFile?.mkdirs()
        inputStream().use { input ->
            target.outputStream().use { output ->
                input.copyTo(output, 8192)
            }
        }
    }
}
