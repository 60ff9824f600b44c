/*
 * Emits a quote back image URL to its LiveData through emitValue.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.ui.LiveDataUtils.emitValue
import com.prinelix.novel.model.QuoteBackImageUrl
import retrofit2.Response

class QuoteBackImageEmitter(
    private val liveData: MutableLiveData<QuoteBackImageUrl?>
) : suspend (Response<QuoteBackImageUrl>) -> Unit {
    override suspend operator fun invoke(response: Response<QuoteBackImageUrl>) {
        // A null body emits nothing and leaves the previous value in place.
        response.body()?.let {
            emitValue(
                liveData,
                it
            )
        }

    }
}
