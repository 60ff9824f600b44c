/*
 * Groups the fallback reason strings DNS_FAILURE and IO_EX under one annotation type.
 */
package com.prinelix.novel.app.models

/**
 * Retained at runtime, so reflection can see it.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class FallbackReason {
    companion object {
        const val DNS_FAILURE = "DNS_FAILURE"
        const val IO_EX = "IO_EX"
    }
}
