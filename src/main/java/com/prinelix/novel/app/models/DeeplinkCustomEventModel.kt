/*
 * Parcelable deeplink event record that can pass through Android Intents and Bundles; @Keep stops
 * code shrinking from removing it.
 */
package com.prinelix.novel.app.models

import android.os.Parcelable

import androidx.annotation.Keep

import com.prinelix.novel.app.common.ShareImageModel

import kotlinx.parcelize.Parcelize

/**
 * Only shareImageModel can change after construction.
 */
@Keep
@Parcelize
data class DeeplinkCustomEventModel(
    val moduleName:String?,
    val moduleId:String?,
    val screenName:String?,
    val entityId:String?,
    val entityType:String?,
    val openMicroSheet:Boolean? = false,
    val showId:String? = "",
    val shouldWaitForSheetTransition:Boolean = true,
    var shareImageModel: ShareImageModel? = null
):Parcelable
