/*
 * Holds small platform helpers: one prints a JSONObject with an indent of 4 spaces, and one looks
 * up PackageInfo using the flags API that matches the running Android version.
 */
package core.utils

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import org.json.JSONObject

/**
 * Converts JSON Object to Pretty String
 */
internal fun JSONObject.toPrettyString(): String {
    return this.toString(4)
}

@Suppress("DEPRECATION")
internal fun PackageManager.getPackageInfoCompat(
    packageName: String,
    flags: Int
): PackageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    // From Tiramisu onward, the int flags are wrapped in PackageInfoFlags, and older versions use
    // the deprecated int overload.
    getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
} else {
    getPackageInfo(packageName, flags)
}
