/*
 * Carries a single nullable book id string, so null is an allowed value.
 */
package app.events

data class OpenRechargeSheetEvent(
    val bookID : String?
) {
}
