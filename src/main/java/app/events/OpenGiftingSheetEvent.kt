/*
 * Carries three nullable ids; only bookId is var and can be reassigned later.
 */
package app.events

data class OpenGiftingSheetEvent(
    var bookId : String?,
    val chapterId: String?,
    val authorUID: String?
) {
}
