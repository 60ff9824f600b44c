/*
 * Wraps CropImage.getActivityResult in a named companion for parsing a possibly null crop result
 * Intent.
 */
package app.share

import android.content.Intent
import com.canhub.cropper.CropImage

abstract class CropResultHelper {

    companion object CropResultParser {
        fun getActivityResult(result: Intent?): CropImage.ActivityResult? {
            return CropImage.getActivityResult(result)
        }
    }
}
