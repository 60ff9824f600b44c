/*
 * Maps the JSON that configures the login screen to Kotlin properties, with the Gson keys given by
 * the annotations.
 */
package com.prinelix.novel.model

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
     * Nested object read from the states_color key, holding a phone number colour value.
     */
    class StatesColor(
        @SerializedName("phone_number")
        val phoneNumber: String? = ""
    )
}
