/*
 * setArgs merges into one map, and a repeated key keeps the newest value. Nothing is removed, and
 * get gives null both for an absent key and for a stored null.
 */
package bundle

import androidx.lifecycle.ViewModel

/**
 * The arguments an activity hands to the screens it shows, kept by key for as long as the
 * activity lives (so they survive the screens being recreated).
 */
class BundleViewModel : ViewModel() {
    private val args = HashMap<String, Any?>()

    fun setArgs(map: Map<String, Any?>) {
        args.putAll(map)
    }

    fun setBottomSliderArgs(sliderArgs: Map<String, Any?>) = setArgs(sliderArgs)

    fun get(key: String): Any? = args[key]
}
