/*
 * Callback that receives the header's values in one call, each of them nullable.
 */
package listeners

/** Told when the library's header (its animation, greeting, reading hours and book count) is known. */
interface UiState {
    /**
     * Every argument may be null, so implementers must handle values that are absent.
     */
    fun onHeaderUpdated(
        animationUrl: String?,
        greetingTxt: String?,
        weeklyReadingHours: Int?,
        numberOfBooks: Int?,
        replacementImage: String?
    )
}
