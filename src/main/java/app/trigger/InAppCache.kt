/*
 * Keeps in-app campaign state in memory for the trigger flow. loadFromRepository replaces the
 * campaign list, in-app IDs, pending campaigns, position-grouped nudges and test campaign from a
 * DeliveryHandler, all mapped by one CampaignMapper. addCampaignId and removeCampaignId file
 * campaign IDs under the screen name current at call time and mirror them in a screen-independent
 * seen set, which isCampaignSeen reads. Callers fill and clear the nudge-position and test-event
 * queues, and several collections are wrapped with Collections.synchronized wrappers.
 */
package app.trigger

import logging.Logger
import app.inapp.ScreenData
import app.inapp.ScreenNames
import meta.ConfigMeta
import meta.MetaData
import java.lang.ref.WeakReference
import java.util.Collections
import nudge.CampaignPosition
import campaign.Campaign
import testinapp.CampaignMeta
import testinapp.TestInAppEvent

internal class InAppCache {

    private val tag = "InApp_8.0.0_InAppCache"

    /**
     * Replaced wholesale on each load rather than merged, so campaigns dropped from the repository
     * disappear here too.
     */
    var campaigns: List<Campaign> = emptyList()
        private set

    var inAppIds: Set<String> = emptySet()
        private set

    private var pendingCampaigns: List<Campaign> = emptyList()

    val cachedEntries: MutableList<Any> = mutableListOf()

    val shownIds = mutableSetOf<String>()

    val meta: MetaData?
        get() = null

    val config: ConfigMeta?
        get() = null

    /** Campaign IDs tracked per screen name */
    val campaignIdsByScreen: MutableMap<String, MutableSet<String>> =
        Collections.synchronizedMap(mutableMapOf())

    /**
     * Spans all screens: a campaign ID stays here until removeCampaignId is called, whichever
     * screen it was filed under.
     */
    val seenCampaignIds: MutableSet<String> =
        Collections.synchronizedSet(mutableSetOf())

    /** Nudge positions queued for later processing */
    val pendingNudges: MutableList<CampaignPosition> =
        Collections.synchronizedList(mutableListOf())

    /** Queued test in-app events */
    val testEvents: MutableList<TestInAppEvent> =
        Collections.synchronizedList(mutableListOf())

    var testCampaign: Campaign? = null

    var testCampaignMeta: CampaignMeta? = null

    var screenData: ScreenData? = null

    var activeIds: Set<String> = emptySet()

    var campaignMap: MutableMap<String, Campaign> = Collections.synchronizedMap(mutableMapOf())
        private set

    /**
     * Keyed by each campaign's campaignMeta.position; each load swaps in the map built by
     * groupNudgesByPosition.
     */
    var nudgesByPosition: MutableMap<CampaignPosition, MutableList<Campaign>> =
        Collections.synchronizedMap(mapOf<CampaignPosition, MutableList<Campaign>>())
        private set

    var activityRef: WeakReference<Any?> = WeakReference(null)
        private set

    var initialized = false

    // ── load ──────────────────────────────────────────────────────────────

    /**
     * Loads all campaign data from [dataRepositoryHandler] into this cache.
     */
    fun loadFromRepository(dataRepositoryHandler: DeliveryHandler) {
        // One mapper serves every mapping step and is passed on to updateTestCampaign.
        val mapper = CampaignMapper()
        campaigns = mapper.mapCampaigns(dataRepositoryHandler.getCampaigns())
        inAppIds = dataRepositoryHandler.getInAppIds()
        pendingCampaigns = mapper.mapCampaigns(dataRepositoryHandler.getPendingCampaigns())
        nudgesByPosition = groupNudgesByPosition(mapper.mapCampaigns(dataRepositoryHandler.getNudges()))
        updateTestCampaign(dataRepositoryHandler, mapper)
    }

    /**
     * Buckets campaigns by position and keeps input order within each bucket. For example,
     * [A(top), B(bottom), C(top)] gives {top: [A, C], bottom: [B]}, and an empty list gives an
     * empty map.
     */
    private fun groupNudgesByPosition(
        campaignList: List<Campaign>
    ): MutableMap<CampaignPosition, MutableList<Campaign>> {

        val nudgeMap = mutableMapOf<CampaignPosition, MutableList<Campaign>>()

        for (campaign in campaignList) {
            if (nudgeMap.containsKey(campaign.campaignMeta.position)) {
                nudgeMap[campaign.campaignMeta.position]?.add(campaign)
            } else {
                val list = mutableListOf<Campaign>()
                list.add(campaign)
                nudgeMap[campaign.campaignMeta.position] = list
            }
        }
        return nudgeMap
    }

    private fun updateTestCampaign(
        dataRepositoryHandler: DeliveryHandler,
        mapper: CampaignMapper
    ) {
        Logger.print { "${tag} updateTestInAppCampaignIfExists() : ${dataRepositoryHandler.description}" }

        // Overwritten on every load, including with null.
        testCampaignMeta = dataRepositoryHandler.getTestCampaignMeta()

        // If the meta or its campaignId is null, testCampaign keeps whatever value an earlier load
        // left.
        testCampaignMeta?.campaignId?.let { campaignId ->
            val customTestCampaign = dataRepositoryHandler.getCampaignRecord(campaignId)
            // The meta names a campaign that has no record, so any stale test campaign is cleared.
            if (customTestCampaign == null) {
                Logger.print(1) { "${tag} updateTestInAppCampaignIfExists() : Test Campaign not found in Meta Response" }
                testCampaign = null
            } else {
                testCampaign = mapper.toCampaign(customTestCampaign)
            }
        }
    }
    /**
     * Adds a campaign ID to the current screen's tracking set.
     * Also marks it in [seenCampaignIds].
     */
    fun addCampaignId(campaignId: String) {
        // The ID is filed under whichever screen is current now, not the screen that showed the
        // campaign.
        val screenName = ScreenNames.getCurrentScreen()
        // The first ID seen for a screen creates that screen's set.
        if (campaignIdsByScreen.containsKey(screenName)) {
            campaignIdsByScreen[screenName]?.add(campaignId)
        } else {
            campaignIdsByScreen[screenName] = mutableSetOf(campaignId)
        }
        seenCampaignIds.add(campaignId)
    }

    /**
     * Removes a campaign ID from the current screen's tracking set.
     */
    fun removeCampaignId(campaignId: String) {
        // Only the current screen's set is touched, so an ID filed under another screen stays
        // there. It still leaves seenCampaignIds, after which isCampaignSeen returns false.
        campaignIdsByScreen[ScreenNames.getCurrentScreen()]?.remove(campaignId)
        seenCampaignIds.remove(campaignId)
    }

    fun addTestEvent(event: TestInAppEvent){
        testEvents.add(event)
    }

    fun isCampaignSeen(campaignId: String): Boolean {
        return seenCampaignIds.contains(campaignId)
    }

    /**
     * Adds a nudge position request for later processing.
     */
    fun addPendingNudge(position: CampaignPosition) {
        // Appended as a list entry, so the same position can be queued more than once.
        pendingNudges.add(position)
    }

    /**
     * Clears all pending nudge positions.
     */
    fun clearPendingNudges() {
        pendingNudges.clear()
    }

    fun clearTestEvents() {
        testEvents.clear()
    }
}
