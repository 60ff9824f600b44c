/*
 * On each app open, removes stored HTML campaign assets once the last clear is more than fifteen
 * minutes old, then asks the in-app controller to handle the app open and show an in-app. The
 * last-clear timestamp is read and written through a DeliveryHandler fetched once when the handler
 * is built. Clearing loads every stored campaign, maps it to a payload, keeps only the HTML ones
 * and passes their ids to HtmlAssetRemover. Any throwable is logged and not rethrown.
 */
package campaign

import android.content.Context
import app.inapp.InAppInstanceRegistry
import app.trigger.CampaignMapper
import app.trigger.DeliveryHandler
import app.trigger.HtmlAssetRemover
import sdk.SdkInstance
import core.utils.TimeUtils
import types.CampaignType

internal class AppOpenHandler(
    private val context: Context,
    private val sdkInstance: SdkInstance
) {

    private val logTag = "InApp_8.0.0_AppOpenHandler"

    private val repository: DeliveryHandler =
        InAppInstanceRegistry.getDeliveryHandler(context, sdkInstance)

    fun onAppOpen() {
        try {
            sdkInstance.logger.print { "$logTag onAppOpen() : Processing app open" }

            val currentTime = TimeUtils.getCurrentTimeSeconds()

            if (isCacheExpired(currentTime)) {
                clearHtmlAssetsCache()
                // The timestamp is saved only after removal returns, so if removal throws, the old
                // time stays and the next app open tries again.
                repository.setLastHtmlCacheTime(currentTime)
            }

            InAppInstanceRegistry.getController(sdkInstance).onAppOpen(context)
            InAppInstanceRegistry.getController(sdkInstance).showInApp(context)
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$logTag onAppOpen() : " }
        }
    }

    private fun isCacheExpired(currentTime: Long): Boolean {
        // Times are in seconds. With a last clear at 1000 and a TTL of 900, the cache expires only
        // when the current time is greater than 1900; at exactly 1900 it is not yet expired.
        return repository.getLastHtmlCacheTime() + HTML_CACHE_TTL < currentTime
    }

    // Removes the stored assets of all HTML campaigns
    private fun clearHtmlAssetsCache() {
        sdkInstance.logger.print { "$logTag clearHtmlAssetsCache() : clearing html assets" }

        val allHtmlCampaigns = repository.getAllCampaigns()
        val inAppHtmlCampaigns = CampaignMapper().toCampaigns(allHtmlCampaigns)

        val applicableHtmlMetaList = inAppHtmlCampaigns.filter { campaignPayload ->
            campaignPayload.campaignMeta.campaignType == CampaignType.HTML
        }

        // toSet drops duplicate campaign ids before they reach the remover.
        val htmlCampaignIds = applicableHtmlMetaList.map {
            it.campaignMeta.campaignId
        }.toSet()

        HtmlAssetRemover(
            context = context,
            sdkInstance = sdkInstance
        ).removeAssets(htmlCampaignIds)
    }

    companion object {
        private const val HTML_CACHE_TTL = 15 * 60L // 15 Minutes
    }
}
