/*
 * Bundles globalDelay, a DndTime and a list of campaigns into one value.
 */
package campaign.delivery

data class SyncData(
    val globalDelay: Long,
    val dndTime: DndTime,
    val campaigns: List<Campaign>
)
