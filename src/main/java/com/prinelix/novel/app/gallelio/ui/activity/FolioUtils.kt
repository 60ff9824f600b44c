package com.prinelix.novel.app.gallelio.ui.activity

import android.app.Activity

/**
 * What the reader does as a sheet or screen over it closes.
 */
object FolioUtils {

    /** Over the reader, the chapter gets the whole screen again: the system bars hide. */
    fun onSheetClosed(activity: Activity?) {
        (activity as? FolioActivity)?.hideSystemUI()
    }
}
