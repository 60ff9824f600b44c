/*
 * Carries a nullable link. Its source and custom-event fields are set after construction, and
 * @JvmField exposes all three to Java as plain fields.
 */
package app.events

import com.prinelix.novel.model.DeeplinkCustomEventModel
import com.prinelix.novel.model.TopSourceModel

/**
 * A deep link to open, with where it was tapped.
 */
open class CheckoutEvent(@JvmField val link: String?) {
    @JvmField
    var topSource: TopSourceModel? = null

    @JvmField
    var customEvent: DeeplinkCustomEventModel? = null
}
