package app.repository

import androidx.lifecycle.MutableLiveData
import app.ui.LiveDataUtils
import retrofit2.Response as ServerResTest

/**
 * Success callback that posts the response body to [selectedStoryDeletionLiveData].
 */
internal class ResultCollector<T>(
	private val selectedStoryDeletionLiveData: MutableLiveData<T?>,
) {

	/**
	 * The body is posted as is, so a missing body posts null and clears the previous value.
	 */
	suspend fun invoke(result: ServerResTest<T>) {
		LiveDataUtils.postValue(selectedStoryDeletionLiveData, result.body())
	}
}
