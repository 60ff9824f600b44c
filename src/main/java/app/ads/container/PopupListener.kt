/*
 * An implementer receives one of two events, and neither event carries any data.
 */
package app.ads.container

/** What a reward's success popup tells its host: closed, or its call to action tapped. */
interface PopupListener {
    fun onClosed()

    fun onCtaClicked()
}
