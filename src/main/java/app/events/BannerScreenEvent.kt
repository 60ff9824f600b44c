/*
 * Holds a banner id and a screen string; @JvmField makes both plain public fields to Java callers.
 */
package app.events

class BannerScreenEvent(
    @JvmField val bannerId: String,
    @JvmField val screen: String
) {
}
