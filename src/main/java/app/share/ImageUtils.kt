/*
 * Gives fixed cache files for crop output, reads a crop result's URI, and turns picked or cropped
 * images into a file path or a Bitmap. Each crop kind uses one fixed file name, so a new profile
 * crop overwrites the last one, and likewise for cover and upload crops. A result is checked
 * against RESULT_OK before anything in it is read.
 */
package app.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.prinelix.novel.app.RadioLyApplication
import java.io.File

/** The images that the cropper hands back: where a crop is written, and the cropped image itself. */
object ImageUtils {

    /** Where the profile picture's crop is written. */
    @JvmStatic
    fun profileOutputUri(context: Context): Uri = Uri.fromFile(File(context.cacheDir, "profile_image.jpg"))

    /** Where the profile cover's crop is written. */
    @JvmStatic
    fun coverOutputUri(context: Context): Uri = Uri.fromFile(File(context.cacheDir, "profile_cover.jpg"))

    /** The cropped image's URI as a string, or null when the crop did not succeed. */
    @JvmStatic
    fun getCroppedUri(context: Context, resultCode: Int, data: Intent?): String? {
        if (resultCode != Activity.RESULT_OK) return null
        // A missing CropResultHelper result or a null uriContent also gives null.
        return CropResultHelper.getActivityResult(data)?.uriContent?.toString()
    }

    /** Where a crop for an upload (show cover, episode image, quote) is written. */
    @JvmStatic
    fun getOutputUri(context: Context): Uri = Uri.fromFile(File(context.cacheDir, "cropped_image.jpg"))

    /** The device's picker for an image (a GIF is an image too). */
    @JvmStatic
    fun getImagePickerIntent(context: Context): Intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")

    /** The file path of the image that a picker or the cropper handed back, or null when it handed back none. */
    @JvmStatic
    fun getPathFromResult(context: Context, resultCode: Int, data: Intent?): String? {
        if (resultCode != Activity.RESULT_OK) return null
        return getPathFromUri(data?.data)
    }

    /** A file path for the image at uri: a file's own path, or a copy in the cache of a content URI's image. */
    @JvmStatic
    fun getPathFromUri(uri: Uri?): String? {
        if (uri == null) return null
        // A URI with no scheme, or with the file scheme, already names a path, so no copy is made.
        if (uri.scheme == null || uri.scheme == "file") return uri.path
        val context = RadioLyApplication.instance
        // Named by the current time, so each call writes a new file, and nothing here deletes it.
        val copy = File(context.cacheDir, "picked_" + System.currentTimeMillis() + ".jpg")
        // If openInputStream gives null, this returns null before any file is written; an
        // exception it throws reaches the caller.
        context.contentResolver.openInputStream(uri)?.use { input -> copy.outputStream().use { input.copyTo(it) } } ?: return null
        return copy.path
    }

    /** The image at uri decoded, or null when it can't be read. */
    @JvmStatic
    fun getBitmapFromUri(context: Context, uri: Uri?): Bitmap? {
        if (uri == null) return null
        // decodeStream gives null for data it can't decode.
        return context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
    }

    /** The cropped image decoded, or null when the crop did not succeed or can't be read. */
    @JvmStatic
    fun getCroppedBitmap(context: Context, resultCode: Int, data: Intent?): Bitmap? {
        // Reuses getCroppedUri, then parses its string back into a Uri in order to open it.
        val uri = getCroppedUri(context, resultCode, data) ?: return null
        return context.contentResolver.openInputStream(Uri.parse(uri))?.use { BitmapFactory.decodeStream(it) }
    }
}
