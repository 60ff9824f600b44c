/*
 * Gathers one response's categories, popular and recommended script lists and a banner widget, and
 * leaves each one null when its key is absent.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

class ScriptsResponse
{

    @SerializedName(value = "result")
     var scriptCats: List<ScriptCat>? = null

    @SerializedName(value = "popular_scripts")
     var popularScripts: List<Script>? = null

    @SerializedName(value = "recommended_scripts")
     var recoScripts: List<Script>? = null

    @SerializedName(value = "banner")
     var banner: WidgetModel? = null
}
