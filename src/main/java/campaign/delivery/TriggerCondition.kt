/*
 * Pairs an event name with a JSON condition, using data-class value equality.
 */
package campaign.delivery

import org.json.JSONObject

data class TriggerCondition(
    val eventName: String,
    val condition: JSONObject,
)
