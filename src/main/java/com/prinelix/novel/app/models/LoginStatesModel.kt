package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Fields with defaults fall back to empty values when absent, but statesColor and skipLogin have
 * none and must be supplied.
 */
data class LoginStatesModel(
    @c_2("onb_image_url")
    val imageUrl: String? = "",

    @c_2("intro_text")
    val introText: String? = "",

    @c_2("states")
    val states: ArrayList<String>? = arrayListOf(),

    @c_2("default_states")
    val defaultStates: ArrayList<String>? = arrayListOf(),

    @c_2("status")
    val status: Int? = 0,

    @c_2("states_color")
    val statesColor: StatesColor,

    @c_2("skip_login")
    val skipLogin: Boolean

) {
    class StatesColor(
        @c_2("phone_number")
        val phoneNumber: String? = ""
    )
}
