/*
 * Decodes an image file and re-encodes it as a JPEG in the app's cache directory.
 */
package com.prinelix.novel.app

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

/** The story upload's image compression: a smaller JPEG copy of a picked image. */
object AppVersion {
    /** A JPEG copy of the image at path in the cache, at quality 70, or null when it can't be read. */
    @JvmStatic
    fun compressImage(context: Context, path: String): File? {
        val bitmap = BitmapFactory.decodeFile(path) ?: return null
        // The cache name comes from the source file's name, so photo.png always becomes
        // compressed_photo.png.jpg and a second compression overwrites the first copy.
        val file = File(context.cacheDir, "compressed_" + File(path).name + ".jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 70, it) }
        return file
    }
}
