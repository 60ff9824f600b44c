/*
 * Translates numeric screen tags into event-style screen names through a fixed table, passing any
 * unlisted tag through unchanged, and splits the phone number from CommonLib into its dial code
 * and the rest. Both functions keep no state. The phone split reads the country code, the
 * dial-code map and the phone number afresh on each call.
 */
package com.prinelix.novel.app.shared

/**
 * Maps numeric screen tags to screen names and splits the stored phone number.
 */
object ScreenTags {

    // Unknown tags are returned unchanged.
    fun toScreenName(tag: String): String = when (tag) {
        "2" -> "home_screen_load"
        "3" -> "novels"
        "4" -> "subscription_screen_load"
        "5" -> "explore_screen_load"
        "6" -> "show_detail_screen_load"
        "7" -> "upload_story_detail_screen_load"
        "8" -> "profile_edit_screen_load"
        "9" -> "contest_screen_load"
        "10" -> "invite_screen_load"
        "11" -> "wallet_screen_load"
        "12" -> "player_screen_load"
        "13" -> "home_screen_for_you_load"
        "14" -> "home_screen_trending_load"
        "15" -> "home_screen_latest_load"
        "16" -> "search_screen_load"
        "17" -> "lisening_history_screen_load"
        "18" -> "my_user_screen_load"
        "19" -> "gullak_screen_load"
        "20" -> "search_user_tab_screen_load"
        "21" -> "audio_statuses_tab_screen_load"
        "22" -> "audio_statues_full_screen_load"
        "23" -> "language_selection_screen_load"
        "24" -> "module_detail_screen_load"
        "25" -> "effects_screen_load"
        "26" -> "select_bg_screen_load"
        "27" -> "cat_music_screen_load"
        "28" -> "record_screen_load"
        "29" -> "contest_list_screen_load"
        "30" -> "script_list_screen_load"
        "31" -> "script_screen_load"
        "33" -> "offline_full_screen_load"
        "35" -> "on_boarding_category_screen"
        "39" -> "recomended_screen_load"
        "40" -> "landing_page_screen"
        "42" -> "my_downloads"
        "43" -> "bulk_download_screen"
        "44" -> "download_preferences_fragment"
        "45" -> "notification_preferences_fragment"
        "46" -> "privacy_policy_fragment"
        "47" -> "user_preference_fragment"
        "48" -> "episode_analytics_fragment"
        "49" -> "referral_page_fragment"
        "50" -> "referral_history_fragment"
        "51" -> "enter_number_fragment"
        "52" -> "enter_otp_fragment"
        "53" -> "fill_details_screen"
        "54" -> "onboarding_feed_screen"
        "55" -> "fan_invite_screen"
        "56" -> "my_books_screen"
        "57" -> "my_updates_screen"
        "59" -> "book_detail"
        "60" -> "pwa_write_screen"
        "62" -> "report_novel_screen"
        "63" -> "submit_report_screen"
        else -> tag
    }

    // Returns the dial code and the phone number without it, or null when no dial code is known.
    fun getPhoneTagPair(): Pair<String, String>? {
        // The dial code is looked up by the current country code. A country with no entry in the
        // map returns null before the phone number is read, so callers must handle the null.
        val code = com.prinelix.novel.app.shared.CommonLib.getCountryDialCodes()[com.prinelix.novel.app.shared.CommonLib.getCountryCode()]
            ?: return null
        // removePrefix strips the code only when it is a leading match. For example, with code
        // "+91", "+919876543210" becomes "9876543210", while "9876543210" comes back unchanged.
        val number = com.prinelix.novel.app.shared.CommonLib.getPhoneNumber().removePrefix(code)
        // The first value is the dial code and the second is the number with that code removed.
        return Pair(code, number)
    }
}
