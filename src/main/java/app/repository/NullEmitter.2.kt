package app.repository

import androidx.lifecycle.MutableLiveData
import app.ui.LiveDataUtils.emitValue

class NullEmitter constructor(
    private val liveData: MutableLiveData<Any?>
) : suspend (String?) -> Unit {
    /**
     * Ignores the argument and emits null through the shared emit helper.
     */
    override suspend operator fun invoke(brandId: String?) {
        emitValue(liveData, null)
    }
}
