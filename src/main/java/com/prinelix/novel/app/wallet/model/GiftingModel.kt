package com.prinelix.novel.app.wallet.model

import com.google.gson.annotations.SerializedName as JsonKeyName
import java.io.Serializable

/**
 * Both lists default to empty rather than null, so callers may iterate them without checks;
 * balance and note stay null when absent.
 */
data class GiftingModel(
    @JsonKeyName("profile_details") var profileDetails: ArrayList<ProfileDetails> = arrayListOf(),
    @JsonKeyName("total_coin_balance") var totalCoinBalance: Int? = null,
    @JsonKeyName("thankyou_note_msg") var thankyouNoteMsg: String? = null,
    @JsonKeyName("gift_options") var giftOptions: ArrayList<GiftOptions> = arrayListOf()
) : Serializable
