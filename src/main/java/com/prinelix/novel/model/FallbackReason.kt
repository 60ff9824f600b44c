/*
 * Groups allowed fallback reason strings on a runtime-retained annotation, each constant's value
 * equal to its name.
 */
package com.prinelix.novel.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Allowed fallback reasons
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class FallbackReason {
    companion object {
        const val DNS_FAILURE = "DNS_FAILURE"
        const val IO_EX = "IO_EX"
    }
}
