/*
 * Converts trigger conditions to JSON: triggerToJson turns each condition of a group into an
 * object via conditionToJson and nests the array under primary_condition, included_filters,
 * filters.
 */
package app.trigger

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import com.moengage.inapp.internal.model.ConditionGroup
import com.moengage.inapp.internal.model.TriggerCondition

object TriggerJson {

    @Throws(JSONException::class)
    fun conditionToJson(triggerCondition: TriggerCondition) = JSONObject().apply {
        put("action_name", triggerCondition.actionName())
        // Missing or empty attributes are written as an empty object
        put("attributes", triggerCondition.attributes().run {
            if (this == null || length() == 0) JSONObject() else triggerCondition.attributes()
        })
    }

    @Throws(JSONException::class)
    fun triggerToJson(conditionGroup: ConditionGroup?) = when (conditionGroup) {
        null -> null
        else -> JSONObject().apply {
            val jsonArray = JSONArray()
            // Array order follows the order returned by conditions().
            for (condition in conditionGroup.conditions()) {
                jsonArray.put(condition.let { conditionToJson(it) })
            }
            put("primary_condition", JSONObject().apply {
                put("included_filters", JSONObject().apply {
                    put("filters", jsonArray)
                })
            })
        }
    }

}
