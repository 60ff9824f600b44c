/*
 * SDK setup states, from not started to done.
 */
package com.prinelix.novel.ads.model

sealed class SdkInitState {
    data object NotInitialized : SdkInitState()
    data object InitializationInProgress : SdkInitState()
    /**
     * Failure carries a message describing it.
     */
    data class InitializationFailed(val message: String) : SdkInitState()
    data object Initialized : SdkInitState()
}
