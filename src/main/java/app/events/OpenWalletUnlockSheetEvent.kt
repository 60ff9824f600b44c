/*
 * Every field has a default, so an empty constructor call yields false flags and null values.
 */
package app.events

data class OpenWalletUnlockSheetEvent(
    val isOpen: Boolean? = false,
    val paywallScreenName: String? = null,
    val isFromContextualRv: Boolean = false,
    val isForced: Boolean = false,
    val autoUnlockChapterCount: Int? = null,
    val isFromCrv: Boolean = false,
)
