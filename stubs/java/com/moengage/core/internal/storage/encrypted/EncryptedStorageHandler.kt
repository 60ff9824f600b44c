// Stand-in for MoEngage's encrypted storage module interface (com.moengage:moe-android-sdk, which
// no registry serves); the module itself is not here, so the core finds no handler.
package com.moengage.core.internal.storage.encrypted

import android.content.Context
import android.content.SharedPreferences
import com.moengage.core.internal.model.InstanceMeta

interface EncryptedStorageHandler {
    fun getEncryptedSharedPreference(context: Context, instanceMeta: InstanceMeta): SharedPreferences?
}
