/*
 * Every method does nothing by default, so a caller overrides only the taps it handles and ignores
 * the rest.
 */
package app.ads.container

/**
 * What a reward sheet's two buttons do: RewardAdSheet reports onPrimaryClick / onSecondaryClick,
 * RewardAdOfferSheet onWatchClicked / onSkipClicked; a caller overrides the pair of its sheet.
 */
abstract class RewardSheetCallback {
    open fun onPrimaryClick() {}

    open fun onSecondaryClick() {}

    open fun onWatchClicked() {}

    open fun onSkipClicked() {}
}
