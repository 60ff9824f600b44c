package app.repository

import androidx.lifecycle.MutableLiveData
import app.ui.LiveDataUtils
import retrofit2.Response

/**
 * Success callback that posts the response body to [selectedStoryDeletionLiveData].
 */
internal class ResultCollector<T>(
	private val selectedStoryDeletionLiveData: MutableLiveData<T?>,
) {

	/**
	 * The body is posted as is, so a missing body posts null and clears the previous value.
	 */
	suspend fun invoke(result: Response<T>) {
		LiveDataUtils.postValue(selectedStoryDeletionLiveData, result.body())
	}
}
