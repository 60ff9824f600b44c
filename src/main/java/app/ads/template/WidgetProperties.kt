/*
 * Holds a JSONObject of widget properties. The secondary constructor reuses the other instance's
 * object instead of copying it, and toString embeds the JSON text.
 */
package app.ads.template

import org.json.JSONObject

open class WidgetProperties(
    private val properties: JSONObject,
) {
    override fun toString(): String {
        return "WidgetProperties(" +
                "'properties':$properties" +
                ")"
    }

    constructor(widgetProperties: WidgetProperties) : this(
        properties = widgetProperties.properties
    )
}
