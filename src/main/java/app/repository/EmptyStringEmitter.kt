/*
 * Clears a string LiveData by passing null through setValueOnMain, imported here under the alias
 * emitNullable.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.ui.LiveDataUtils.setValueOnMain as emitNullable

class EmptyStringEmitter constructor(
    private val liveData: MutableLiveData<in String?>
) : suspend (String?) -> Unit {
    override suspend operator fun invoke(brandId: String?) {
        emitNullable(liveData, null)
    }
}
