/*
 * Keeps the Config as one JSON string in a private preferences file.
 */
package vo

import android.content.Context
import com.prinelix.novel.app.gallelio.Config
import org.json.JSONObject

/**
 * Keeps the reader's Config in the app's preferences; getSavedConfig is null until one is saved.
 */
object ConfigStore {

    private const val PREFS = "reader_config"
    private const val KEY = "config"

    @JvmStatic
    fun getSavedConfig(context: Context?): Config? {
        // A null context or no saved string gives null; otherwise the JSON is parsed back.
        val json = context?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)?.getString(KEY, null) ?: return null
        return Config(JSONObject(json))
    }

    @JvmStatic
    fun saveConfig(context: Context?, config: Config) {
        // A null context saves nothing; apply writes to disk in the background.
        context?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)?.edit()?.putString(KEY, config.toJson().toString())?.apply()
    }
}
