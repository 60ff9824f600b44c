/*
 * Computes banner ad sizes from the device's ad width and a set of candidate sizes, and pushes
 * age-based metadata to IronSource. getAdaptiveBannerSize pairs the width from AdWidthCalculator
 * with the height chosen by getMaxAdHeight. setAgeRestrictionMetaData reads the user's age on a
 * background coroutine and sets four mediation keys together.
 */
@file:JvmName("AdUtils")

package app.ads2

import adsize.AdWidthCalculator
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.AdSize
import com.ironsource.mediationsdk.IronSource
import com.prinelix.novel.app.AppInfo
import com.prinelix.novel.app.shared.CommonLib
import app.network.api.launchIo
/**
 * Returns an inline adaptive banner size for the current ad width, using the
 * tallest of the given ad sizes as the maximum height.
 */
fun getAdaptiveBannerSize(adSizes: List<AdSize?>): AdSize {
    val adWidth = AdWidthCalculator.getAdWidth(AppInfo.getAppContext())
    val adMetaData = adSizes.let { getMaxAdHeight(it) }
    return AdSize.getInlineAdaptiveBannerAdSize(adWidth, adMetaData)
}

/**
 * Takes the tallest non-null size, with 50 as the floor. Null entries are skipped, and an empty
 * list gives 50. For example, heights 90 and 250 give 250, and a lone height of 32 gives 50.
 */
fun getMaxAdHeight(adSizes: List<AdSize?>): Int {
    var height = 50
    for (size in adSizes) {
        if (size != null) {
            height = if (size.height > height) size.height else height
        }
    }
    return height
}

fun setAgeRestrictionMetaData(viewModel: ViewModel) {
    // The work runs in the view model's scope, so it is cancelled with the view model, and this
    // function returns before any metadata is set.
    viewModel.viewModelScope.launchIo {
        val age = CommonLib.getAge()

        // An age of 18 or lower counts as restricted. All four keys always get the same string
        // value.
        if (age <= 18) {
            IronSource.setMetaData("HyprMX_ageRestricted", "true")
            IronSource.setMetaData("DT_IsChild", "true")
            IronSource.setMetaData("DT_COPPA", "true")
            IronSource.setMetaData("BidMachine_COPPA", "true")
        } else {
            IronSource.setMetaData("HyprMX_ageRestricted", "false")
            IronSource.setMetaData("DT_IsChild", "false")
            IronSource.setMetaData("DT_COPPA", "false")
            IronSource.setMetaData("BidMachine_COPPA", "false")
        }
    }
}
