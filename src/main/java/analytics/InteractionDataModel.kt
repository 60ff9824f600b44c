/*
 * Holds one timed visit to a screen or background period, with optional entity details.
 */
package analytics

data class InteractionDataModel (
    val instructionId: String,
    var entityType: String?,
    var entityId: String?,
    val enterTs: Long,
    var exitTs: Long,
    var screenName: String? = "",
    var bookId: String? = null
)
