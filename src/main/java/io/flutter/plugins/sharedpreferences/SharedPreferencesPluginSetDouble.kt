package io.flutter.plugins.sharedpreferences

import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit

/**
 * Sets a double value in DataStore Preferences.
 *
 * @param value Double value to be stored.
 * @param key Key for the double value to be stored
 */
internal suspend fun SharedPreferencesPlugin.setDouble(key: String, value: Double) {
    // edit applies the change as one atomic read-modify-write and suspends until it is persisted.
    val doubleKey = doublePreferencesKey(key)

    getSharedPreferencesDataStore(context).edit { prefs ->
        prefs[doubleKey] = value
    }
}
