/*
 * Holds a mutable map of assets; the map passed in is stored and exposed as the same object.
 */
package inapp.campaign

class AssetBundle (
    assets: MutableMap<Any, Any>,
) {
    val assets: MutableMap<Any, Any> = assets
}
