/*
 * Holds one shared, mutable set of feature switches. getInstance returns the same object whatever
 * context it is given, so a change to isFullMenuEnabled is seen everywhere.
 */
package config

import android.content.Context

/** The app's feature switches. The full bottom menu, with the write tab, is on unless turned off. */
class FeatureConfig private constructor() {

    var isFullMenuEnabled = true

    companion object {
        private val instance = FeatureConfig()

        @JvmStatic
        fun getInstance(context: Context): FeatureConfig = instance
    }
}
