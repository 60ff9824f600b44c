/*
 * Groups an app's icon, name and package name, all nullable and without Gson annotations.
 */
package com.prinelix.novel.app.payments.models

import android.graphics.drawable.Drawable

data class UPIExtraAppDetailModel(
    val iconUri: Drawable?,
    val name: String?,
    val packageName: String?
)
