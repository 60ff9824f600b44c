/*
 * Carries share type, an optional story, module and entity context, and integer pricing fields for
 * one request.
 */
package app.events

import com.prinelix.novel.app.models.StoryModel

data class OpenPrimeReferralFragment(
    val shareType: String,
    val showModel: StoryModel?,
    val moduleName: String?,
    val moduleId: String?,
    val screenName: String?,
    val entityId:String?,
    val entityType:String?,
    val waitForSheetTransition: Boolean,
    val paymentType: Int,
    val discountedValue: Int,
    val priceOff: Int,
    val percentOff: Int,
    val planId: Int,
    val redirect: String? = "",
    val isUpgradeFlow: Boolean? = false,
)
