package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Wraps a script list under the "result" key; null when absent.
 */
class ScriptMaxResponse
{

    @JsonKeyName(value = "result")
     var result: List<Script>? = null


}
