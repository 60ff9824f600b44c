/*
 * Keeps one SharedPreferences per file name in a process-wide ConcurrentHashMap. On the first
 * request for a name, it opens the file in MODE_PRIVATE through the application context. Later
 * requests for that name are served from the map.
 */
package preferences

import android.content.Context
import android.content.SharedPreferences
import com.prinelix.novel.app.RadioLyApplication
import java.util.concurrent.ConcurrentHashMap

abstract class SharedPrefsCache {

    companion object {

        private var lastIndex = -1

        private val prefsByName = ConcurrentHashMap<String, SharedPreferences>()

        @JvmStatic
        fun getPreferences(argSharedPrefName: String): SharedPreferences {
            // A name that is missing, or whose entry reads back as null, is opened and stored
            // again. Two threads asking for a new name at once may each open it, and the last map
            // write wins.
            if (prefsByName.containsKey(argSharedPrefName)) {
                return prefsByName[argSharedPrefName] ?: createPreferences(
                    RadioLyApplication.getContext(),
                    argSharedPrefName
                )
            }
            return createPreferences(RadioLyApplication.getContext(), argSharedPrefName)
        }

        private fun createPreferences(context: Context, argSharedPrefName: String): SharedPreferences {
            val localPrefs =
                context.getSharedPreferences(argSharedPrefName, Context.MODE_PRIVATE)
            prefsByName[argSharedPrefName] = localPrefs
            return localPrefs
        }

    }
}
