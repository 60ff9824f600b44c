// Stand-in for MoEngage's SDK logger (com.moengage:moe-android-sdk, which no registry serves):
// the SDK's own code in the tree logs through it; the lines go to logcat.
package com.moengage.core.internal.logger

import android.util.Log

class Logger {
    companion object {
        fun print(logLevel: Int = 3, throwable: Throwable? = null, message: () -> String) {
            if (throwable != null) Log.e("MoEngage", message(), throwable)
            else Log.println(if (logLevel <= 1) Log.ERROR else Log.DEBUG, "MoEngage", message())
        }
    }
}
