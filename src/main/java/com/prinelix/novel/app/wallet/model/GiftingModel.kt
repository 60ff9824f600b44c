/*
 * Maps a gifting payload from JSON, made of profile entries, the total coin balance, a thank-you
 * note and a list of GiftOptions.
 */
package com.prinelix.novel.app.wallet.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The two lists start empty, so an omitted key gives an empty list, while the scalar fields stay
 * null.
 */
data class GiftingModel(
    @SerializedName("profile_details") var profileDetails: ArrayList<ProfileDetails> = arrayListOf(),
    @SerializedName("total_coin_balance") var totalCoinBalance: Int? = null,
    @SerializedName("thankyou_note_msg") var thankyouNoteMsg: String? = null,
    @SerializedName("gift_options") var giftOptions: ArrayList<GiftOptions> = arrayListOf()
) : Serializable
