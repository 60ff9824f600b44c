package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Home payload; each section may be null independently if its key is absent.
 */
class ScriptsResponse
{

    @JsonKeyName(value = "result")
     var scriptCats: List<ScriptCat>? = null

    @JsonKeyName(value = "popular_scripts")
     var popularScripts: List<Script>? = null

    @JsonKeyName(value = "recommended_scripts")
     var recoScripts: List<Script>? = null

    @JsonKeyName(value = "banner")
     var banner: WidgetModel? = null
}
