/*
 * Carries the "fallback_ip" value from JSON, and @Parcelize lets it pass through Bundles and
 * Intents.
 */
package com.prinelix.novel.app.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class FallbackIpModel(
    @SerializedName("fallback_ip")
    val ip: String
) : Parcelable
