package app.repository

import androidx.lifecycle.MutableLiveData
import app.ui.LiveDataUtils

/**
 * EmitNullSuspend — удерживает ссылку на output (liveData),
 * передаёт в него null через LiveDataUtils.updateValue.
 */
internal class EmitNullSuspend(
    private val liveData: MutableLiveData<Any?>
) : suspend (String) -> Unit {
    override suspend fun invoke(s: String) {
        // The string argument is ignored; every call passes null, whatever input arrives.
        LiveDataUtils.updateValue(liveData, null)
    }
}
