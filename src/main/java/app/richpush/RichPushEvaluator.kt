/*
 * Decides whether a rich push payload can be shown on this device. The collapsed and expanded
 * template type names are read from the JSON string under "moeFeatures" → "richPush". They are
 * checked against SupportedTypes, and any timer type is also checked against the API level. The
 * remaining helpers detect timer types, non-blank default text and a leading image widget, and
 * keep no state apart from the logger.
 */
package app.richpush

import android.os.Build
import android.os.Bundle
import logging.Logger
import org.json.JSONObject
import push.MessagePayload
import app.ads.template.Card
import app.ads.template.DefaultText

internal class RichPushEvaluator(private val logger: Logger) {
    private val tag = "RichPush_5.0.0_Evaluator"

    fun hasDefaultText(defaultText: DefaultText): Boolean {
        // Both fields must be non-blank; whitespace-only text counts as missing.
        return defaultText.title.isNotBlank() && defaultText.message.isNotBlank()
    }

    fun isSupportedPayload(payload: MessagePayload): Boolean {
        // Null here covers an absent key, an absent section or a parse failure alike.
        val isCollapsedTypeSupported =
                getCollapsedType(payload.bundle)
        val isExpandedTypeSupported = getExpandedType(payload.bundle)
        // The API level is passed in, so isSupportedCombination can be called with any value.
        val apiVersion = Build.VERSION.SDK_INT
        return isSupportedCombination(isCollapsedTypeSupported, isExpandedTypeSupported, apiVersion)
    }

    private fun getExpandedType(payload: Bundle): String? {
        return try {
            // Invalid JSON or a missing "richPush" object or "type" string throws, and the catch
            // below turns that into null, the same as an absent section.
            val jsonString = payload.getString("moeFeatures") ?: return null
            val featuresObject = JSONObject(jsonString)
            val richPush = featuresObject.getJSONObject("richPush")
            if (!richPush.has("expanded")) return null
            val expandedCardType = richPush.getJSONObject("expanded")
            expandedCardType.getString("type")
        } catch (e: Throwable) {
            logger.log(1, e) { "$tag getExpandedType() : " }
            null
        }
    }

    private fun getCollapsedType(payload: Bundle): String? {
        return try {
            val jsonString = payload.getString("moeFeatures") ?: return null
            val featuresObject = JSONObject(jsonString)
            val richPush = featuresObject.getJSONObject("richPush")
            if (!richPush.has("collapsed")) return null
            val collapsed = richPush.getJSONObject("collapsed")
            collapsed.getString("type")
        } catch (e: Throwable) {
            logger.log(1, e) { "$tag getCollapsedType() : " }
            null
        }
    }

    fun isSupportedCombination(
        collapsed: String?,
        expanded: String?,
        apiVersion: Int
    ): Boolean {
        // If neither type is present, the payload is unsupported whatever the API level.
        if (collapsed.isNullOrBlank() && expanded.isNullOrBlank()) return false

        // The last two terms make one supported value enough, even when the other is set but not
        // in its set.
        val isValidCombination =
                (expanded.isNullOrBlank() && collapsed in SupportedTypes.collapsed()) || (collapsed
                        .isNullOrBlank() && expanded in SupportedTypes.expanded()) || collapsed in SupportedTypes.collapsed() || expanded in SupportedTypes.expanded()
        if (!isValidCombination) return false

        return isSupportedTimerType(collapsed, expanded, apiVersion)
    }

    private fun isSupportedTimerType(
        collapsed: String?,
        expanded: String?,
        apiVersion: Int
    ): Boolean {
        val containsTimerType =
                "timer" in setOf(collapsed, expanded) || "timerWithProgressbar" in
                setOf(collapsed, expanded)
        // For example, collapsed "timer" on API 23 gives false, on API 24 or above gives true;
        // with no timer type it is true on any API.
        return !containsTimerType || apiVersion >= Build.VERSION_CODES.N
    }

    fun hasTimer(collapsed: String?, expanded: String?): Boolean {
        return when {
            // Unlike isSupportedTimerType, both types must be non-null: collapsed "timer" with
            // expanded null gives false.
            collapsed == null -> false
            expanded == null -> false
            else -> {
                val typeSet = setOf(collapsed, expanded)
                "timer" in typeSet ||
                "timerWithProgressbar" in typeSet
            }
        }
    }

    fun hasTimerWithProgressbar(collapsed: String?, expanded: String?): Boolean {
        return when {
            collapsed == null -> false
            expanded == null -> false
            else -> {
                val typeSet = setOf(collapsed, expanded)
                "timerWithProgressbar" in typeSet
            }
        }
    }

    fun hasImageElement(card: Card): Boolean {
        card.widgets.forEach {
            // Only a widget with id 0 and type "image" counts; an image widget with another id
            // does not.
            if (it.id == 0 && it.type == "image") {
                return true
            }
        }
        return false
    }
}
