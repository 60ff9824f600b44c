package app.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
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
        return CropResultHelper.getActivityResult(data)?.uriContent?.toString()
    }

    /** The cropped image decoded, or null when the crop did not succeed or can't be read. */
    @JvmStatic
    fun getCroppedBitmap(context: Context, resultCode: Int, data: Intent?): Bitmap? {
        val uri = getCroppedUri(context, resultCode, data) ?: return null
        return context.contentResolver.openInputStream(Uri.parse(uri))?.use { BitmapFactory.decodeStream(it) }
    }
}
