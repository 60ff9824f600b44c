package app.repository

import androidx.lifecycle.MutableLiveData
import app.ui.LiveDataUtils

/**
 * Holds liveData and passes null to it through LiveDataUtils.updateValue.
 */
internal class EmitNullSuspend(
    private val liveData: MutableLiveData<Any?>
) : suspend (String) -> Unit {
    override suspend fun invoke(s: String) {
        // The string argument is ignored; every call passes null, whatever input arrives.
        LiveDataUtils.updateValue(liveData, null)
    }
}
