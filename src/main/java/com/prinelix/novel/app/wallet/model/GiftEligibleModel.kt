package com.prinelix.novel.app.wallet.model

import com.google.gson.annotations.SerializedName as JsonKeyName
import java.io.Serializable

/**
 * Every field is nullable, so a key absent from the payload stays null rather than false;
 * numberOfGifts arrives as text, not a number.
 */
data class GiftEligibleModel(
    @JsonKeyName("eligible") var eligible: Boolean? = null,
    @JsonKeyName("number_of_gifts") var numberOfGifts: String? = null,
    @JsonKeyName("is_first_shown") var isFirstShown: Boolean? = null,
) : Serializable
