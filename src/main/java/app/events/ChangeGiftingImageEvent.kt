/*
 * Wraps one nullable Boolean; a null value is distinct from false.
 */
package app.events

data class ChangeGiftingImageEvent(
    val isChange: Boolean?
)
