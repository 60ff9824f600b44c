/*
 * Sets liveData to null through LiveDataUtils.emitValue on each call.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.ui.LiveDataUtils

/**
 * Passes null to liveData through LiveDataUtils.emitValue.
 */
internal class EmitNullSuspendAlt(
    private val liveData: MutableLiveData<Any?>
) : suspend (String) -> Unit {
    /**
     * The string argument is ignored, so every call has the same effect.
     */
    override suspend fun invoke(s: String) {
        LiveDataUtils.emitValue(liveData, null)
    }
}
