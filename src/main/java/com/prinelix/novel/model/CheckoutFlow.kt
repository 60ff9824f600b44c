/*
 * A runtime-retained annotation whose companion lists the three checkout flow names as string
 * constants.
 */
package com.prinelix.novel.model

@Retention(AnnotationRetention.RUNTIME)
annotation class CheckoutFlow {
    companion object {
        const val DEFAULT = "DEFAULT"
        const val SINGLE_PAGE = "SINGLE_PAGE"
        const val ENHANCED = "ENHANCED"
    }
}
