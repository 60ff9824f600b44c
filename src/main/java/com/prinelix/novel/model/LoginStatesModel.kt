package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * statesColor and skipLogin have no defaults, so they must always be supplied.
 */
data class LoginStatesModel(
    @JsonKeyName("onb_image_url")
    val imageUrl: String? = "",
    @JsonKeyName("intro_text")
    val introText: String? = "",
    @JsonKeyName("states")
    val states: ArrayList<String>? = arrayListOf(),
    @JsonKeyName("default_states")
    val defaultStates: ArrayList<String>? = arrayListOf(),
    @JsonKeyName("status")
    val status: Int? = 0,
    @JsonKeyName("states_color")
    val statesColor: StatesColor,
    @JsonKeyName("skip_login")
    val skipLogin: Boolean
) {
    /**
     * Holds only the phone number color, which defaults to an empty string when absent.
     */
    class StatesColor(
        @JsonKeyName("phone_number")
        val phoneNumber: String? = ""
    )
}
