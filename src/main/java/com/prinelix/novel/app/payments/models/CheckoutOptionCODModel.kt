/*
 * Holds one nullable Boolean named void; it has no SerializedName, so Gson uses the property name
 * as its key.
 */
package com.prinelix.novel.app.payments.models

data class CheckoutOptionCODModel(
        val void: Boolean?
)
