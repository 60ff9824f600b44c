/*
 * Carries an optional bitmap and local path with a required show id.
 */
package app.events

import android.graphics.Bitmap

data class OpenQuoteUploadFragment(
    var bitmap: Bitmap?,
    val localPath: String?,
    var showId: String
)
