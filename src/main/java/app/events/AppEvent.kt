/*
 * Holds a flag and a tag; both setters return the event, so calls chain.
 */
package app.events

class AppEvent {
    var flag: Boolean = false
    var tag: String? = null

    fun withFlag(flag: Boolean) = apply { this.flag = flag }

    fun withTag(tag: String) = apply { this.tag = tag }
}
