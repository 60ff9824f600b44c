package app.repository

import androidx.lifecycle.MutableLiveData as b0_2
import app.ui.LiveDataUtils

/**
 * EmitNullSuspendAlt — передаёт null в liveData через LiveDataUtils.emitValue.
 */
internal class EmitNullSuspendAlt(
    private val liveData: b0_2<Any?>
) : suspend (String) -> Unit {
    override suspend fun invoke(s: String) {
        // The input string is ignored, and the value passed is always null.
        LiveDataUtils.emitValue(liveData, null)
    }
}
