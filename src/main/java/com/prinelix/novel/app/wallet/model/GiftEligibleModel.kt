/*
 * Holds the gift-eligibility flags that Gson maps from JSON, and is Serializable for Java
 * serialization.
 */
package com.prinelix.novel.app.wallet.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON stays null;
 * numberOfGifts arrives as a String, not a number.
 */
data class GiftEligibleModel(
    @SerializedName("eligible") var eligible: Boolean? = null,
    @SerializedName("number_of_gifts") var numberOfGifts: String? = null,
    @SerializedName("is_first_shown") var isFirstShown: Boolean? = null,
) : Serializable
