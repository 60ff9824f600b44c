/*
 * Stores the device install id from a Retrofit response through CommonLib, skipping a null or
 * empty id, and then marks the install info as sent.
 */
package app.repository

import android.text.TextUtils
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.DeviceInstallResponseResultWrapper

class DeviceInstallRegistrar() {
    suspend operator fun invoke(result: retrofit2.Response<DeviceInstallResponseResultWrapper>) {
        (result.body() as DeviceInstallResponseResultWrapper?)
            ?.deviceInstallData
            ?.id
            ?.let { id ->
                if (!TextUtils.isEmpty(id)) {
                    CommonLib.setDeviceInstallId(id)
                }
            }
        // This runs even when no id was stored, so a missing body still counts as sent.
        CommonLib.markInstallInfoSent()
    }
}
