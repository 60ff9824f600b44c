/*
 * Open base holding an in-app instance's ids, container id and supported orientations. Subclasses
 * add fields and prepend them in toString.
 */
package app.inapp.config

open class InAppConfigMeta(
    val instanceId: String,
    val campaignId: String,
    val containerId: Int,
    val supportedOrientations: Set<Int>,
) {
    override fun toString(): String {
        return "InAppConfigMeta(instanceId='$instanceId', campaignId='$campaignId', containerId=$containerId, " +
                "supportedOrientations=$supportedOrientations)"
    }
}
