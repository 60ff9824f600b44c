package app.repository

import androidx.lifecycle.MutableLiveData
import app.ui.LiveDataUtils.emitValue
import com.prinelix.novel.model.QuoteBackImageUrl
import retrofit2.Response as y_2

class QuoteBackImageEmitter(
    private val liveData: MutableLiveData<QuoteBackImageUrl?>
) : suspend (y_2<QuoteBackImageUrl>) -> Unit {
    override suspend operator fun invoke(response: y_2<QuoteBackImageUrl>) {
        // A null body emits nothing, so observers keep their previous image rather than receiving
        // null.
        response.body()?.let {
            emitValue(
                liveData,
                it
            )
        }

    }
}
