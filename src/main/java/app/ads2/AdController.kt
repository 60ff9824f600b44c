/*
 * An implementer starts loading in loadAd and displays the ad in show.
 */
package app.ads2

/** A full-screen ad: loading starts when it is built, and show() shows it once it has loaded. */
interface AdController {
    fun loadAd()

    fun show()
}
