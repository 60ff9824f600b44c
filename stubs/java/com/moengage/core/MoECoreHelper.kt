// Stand-in for MoEngage's core helper (com.moengage:moe-android-sdk, which no registry serves).
// There is no MoEngage account here, so a logout has no user data to clear.
package com.moengage.core

import android.content.Context

object MoECoreHelper {
    fun logoutUser(context: Context) {
    }
}
