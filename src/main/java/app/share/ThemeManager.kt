/*
 * Maps a theme preference string to AppCompat's default night mode. "default" follows the system
 * and "battery" uses auto-battery. Any other string leaves the current mode unchanged.
 */
package app.share

import androidx.appcompat.app.AppCompatDelegate

object ThemeManager {

    fun applyTheme(theme: String) {
        when (theme) {
            "default" -> AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            )
            "light" -> AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_NO
            )
            "dark" -> AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_YES
            )
            "battery" -> AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
            )
        }
    }
}
