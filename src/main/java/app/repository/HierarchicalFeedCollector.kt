package app.repository

import androidx.lifecycle.MutableLiveData
import app.ui.LiveDataUtils
import com.prinelix.novel.model.HierarchicalFeedModelWrapper
import retrofit2.Response

/**
 * Success callback for the hierarchical feed. Sets the [HierarchicalFeedModelWrapper] body on
 * [hierarchicalFeedModelLiveData], or `null` when the body is missing.
 */
internal class HierarchicalFeedCollector(
    private val hierarchicalFeedModelLiveData: MutableLiveData<HierarchicalFeedModelWrapper?>,
) {

    /**
     * A missing body sets null, so an earlier feed is cleared rather than kept.
     */
    suspend fun invoke(result: Response<HierarchicalFeedModelWrapper>) {
        val model = result.body()
        if (model != null) {
            LiveDataUtils.setValue(hierarchicalFeedModelLiveData, model)
        } else {
            LiveDataUtils.setValue(hierarchicalFeedModelLiveData, null)
        }
    }
}
