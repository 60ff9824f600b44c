/*
 * Mutable record of the last shown campaign, the activity name and orientation, and the nudges
 * shown.
 */
package app.inapp.config

import java.util.Collections

class ConfigChangeMeta {
    var lastShownCampaign: InAppConfigMeta? = null
    var activityName: String? = null
    var activityOrientation: Int = -1

    /**
     * The synchronized wrapper locks each single call, including toString, but not iteration.
     */
    val lastShownNudges = Collections.synchronizedList(ArrayList<InAppConfigMeta>())
    override fun toString(): String {
        return "ConfigChangeMeta(lastShownCampaign=$lastShownCampaign, " +
                "activityName=$activityName, " +
                "activityOrientation=$activityOrientation" +
                "lastShownNudges= $lastShownNudges)"
    }
}
