/*
 * Reads app details through RadioLyApplication.instance. packageInfo is a getter, so every read of
 * versionName or versionCode queries PackageManager again, and the screen sizes come from
 * CommonLib on the same context.
 */
package com.prinelix.novel.app

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import com.prinelix.novel.app.shared.CommonLib

/** The installed app's context, version and screen size, as the ad loaders report them. */
object AppInfo {
    fun getAppContext(): Context = RadioLyApplication.instance

    private val packageInfo
        get() = getAppContext().packageManager.getPackageInfo(getAppContext().packageName, 0)

    val versionName: String? get() = packageInfo.versionName

    val versionCode: Long get() = PackageInfoCompat.getLongVersionCode(packageInfo)

    fun screenWidth(): Int = CommonLib.getScreenWidth(getAppContext())

    object AppVersion {
        fun screenHeight(): Int = CommonLib.getScreenHeightPixels(getAppContext())
    }
}
