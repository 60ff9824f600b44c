/*
 * Wraps the result array of scripts, which stays null when that key is absent.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

class ScriptMaxResponse
{

    @SerializedName(value = "result")
     var result: List<Script>? = null


}
