/*
 * With a null banner, hide does nothing, and nothing here shows the banner again.
 */
package banner

import android.view.View

/** Holds the feed's bottom banner; hide() takes it off the screen (the banner's close button). */
class BannerManager(private val banner: View?) {
    fun hide() {
        banner?.visibility = View.GONE
    }
}
