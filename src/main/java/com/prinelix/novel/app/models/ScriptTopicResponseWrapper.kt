package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Topic list under "result"; null rather than empty when missing.
 */
class ScriptTopicResponseWrapper {

    @JsonKeyName(value = "result")
    val scriptCats: List<ScriptCat>? = null

}
