/*
 * Chooses the default Random by Android SDK level: ModernRandom when the level is unknown or at
 * least 34, otherwise the parent provider's default.
 */
package app.random

import app.modern.ModernRandom
import app.platform.PlatformRandomProvider
import kotlin.random.Random

open class SdkRandom : PlatformRandomProvider() {
    private fun isSdkUnknownOrAtLeast(version: Int): Boolean {
        val sdkInt = SdkVersion.sdkInt
        return sdkInt == null || sdkInt >= version
    }

    override fun defaultRandom(): Random {
        if (isSdkUnknownOrAtLeast(34)) {
            return ModernRandom()
        }
        return super.defaultRandom()
    }

    // SDK level read through reflection; null when it can't be read or isn't positive
    private object SdkVersion {
        @JvmField
        val sdkInt: Int? = run {
            val version = try {
                // Read by reflection so this also runs off Android, where the class is absent and
                // the result is null.
                Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
            } catch (e: Throwable) {
                null
            }
            // Zero or negative is treated like unreadable, so it also leads to ModernRandom.
            if (version != null && version > 0) version else null
        }
    }
}
