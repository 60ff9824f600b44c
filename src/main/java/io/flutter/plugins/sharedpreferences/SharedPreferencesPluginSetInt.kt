package io.flutter.plugins.sharedpreferences

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey

/**
 * Sets a long value in DataStore Preferences.
 *
 * @param value Long value to be stored.
 * @param key Key for the long value to be stored
 */
internal suspend fun SharedPreferencesPlugin.setInt(key: String, value: Long) {
    // Stored as a long, so reading it back needs longPreferencesKey with this same name.
    val intKey = longPreferencesKey(key)

    getSharedPreferencesDataStore(context).edit { prefs ->
        prefs[intKey] = value
    }
}
