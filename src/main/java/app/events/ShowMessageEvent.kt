package app.events

/**
 * A null message shows the plain loader; a message shows it in the progress dialog.
 */
open class ShowMessageEvent(@JvmField val message: String? = null)
