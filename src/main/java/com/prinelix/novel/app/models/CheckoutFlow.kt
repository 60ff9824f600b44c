/*
 * Declares a StringDef annotation, kept at runtime, so lint accepts only the three listed checkout
 * flow strings where it is applied.
 */
package com.prinelix.novel.app.models

import androidx.annotation.StringDef

@Retention(AnnotationRetention.RUNTIME)
@StringDef(
    CheckoutFlow.DEFAULT,
    CheckoutFlow.ENHANCED,
    CheckoutFlow.SINGLE_PAGE
)
annotation class CheckoutFlow {
    companion object {
        const val DEFAULT = "DEFAULT"
        const val ENHANCED = "ENHANCED"
        const val SINGLE_PAGE = "SINGLE_PAGE"
    }
}
