/*
 * Carries a read-only list of script categories from result, which is null when the key is
 * missing.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

class ScriptTopicResponseWrapper {

    @SerializedName(value = "result")
    val scriptCats: List<ScriptCat>? = null

}
