/*
 * Holds a Gson-mapped login screen response: image URL, intro text, two string state lists, a
 * status code, a nested color object and a skip-login flag.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class LoginStatesModel(
    @SerializedName("onb_image_url")
    val imageUrl: String? = "",

    @SerializedName("intro_text")
    val introText: String? = "",

    @SerializedName("states")
    val states: ArrayList<String>? = arrayListOf(),

    @SerializedName("default_states")
    val defaultStates: ArrayList<String>? = arrayListOf(),

    @SerializedName("status")
    val status: Int? = 0,

    @SerializedName("states_color")
    val statesColor: StatesColor,

    @SerializedName("skip_login")
    val skipLogin: Boolean

) {
    /**
     * Maps only the phone_number key of the states_color JSON object.
     */
    class StatesColor(
        @SerializedName("phone_number")
        val phoneNumber: String? = ""
    )
}
