package app.repository

import androidx.lifecycle.MutableLiveData
import app.ui.LiveDataUtils
import com.prinelix.novel.app.models.PendingNotificationModel
import retrofit2.Response

/**
 * Success callback for pending notifications. Sets the [PendingNotificationModel] body on
 * [pendingNotificationModelLiveData]; nothing is set when the body is missing.
 */
internal class PendingNotificationCollector(
	private val pendingNotificationModelLiveData: MutableLiveData<PendingNotificationModel?>,
) {

	/**
	 * Unlike the hierarchical feed collector, a missing body leaves the previous value in place.
	 */
	suspend fun invoke(result: Response<PendingNotificationModel>) {
		val model = result.body()
		if (model != null) {
			LiveDataUtils.setValue(pendingNotificationModelLiveData, model)
		}
	}
}
