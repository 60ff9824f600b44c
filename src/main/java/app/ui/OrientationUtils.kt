package app.ui

import android.content.pm.ActivityInfo
import androidx.appcompat.app.AppCompatActivity
import com.prinelix.novel.R

/**
 * Sets app requested orientation based on is this app running in Tablet
 */
fun AppCompatActivity.applyTabletOrientation() {
    // isTablet comes from a boolean resource, so its value follows the device's resource
    // qualifiers.
    val isTablet = resources.getBoolean(R.bool.isTablet)
    if (isTablet) {
        // Tablets follow the system's choice of orientation, and all other devices are locked to
        // portrait.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    } else {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}

/** applyTabletOrientation in the form that callers use: OrientationUtils.applyTabletOrientation(activity). */
object OrientationUtils {
    @JvmStatic
    fun applyTabletOrientation(activity: AppCompatActivity) = activity.applyTabletOrientation()

    @JvmStatic
    fun setTabletLandscapeOrientation(activity: AppCompatActivity) = activity.applyTabletOrientation()
}
