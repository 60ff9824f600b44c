/*
 * Delivers episode analytics results to a MutableLiveData and signals other outcomes over the
 * default EventBus. handleResponseByStatus picks one of three lambdas: the server-error case posts
 * an AppEvent flagged true, and the everyThingElse case posts a plain AppEvent, as a network
 * failure does. Success stores the body's result.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.events.AppEvent
import app.network.api.handleResponseByStatus
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.models.EpisodeAnalyticsParentModel
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EpisodeAnalyticsCallback(
    private val liveData: MutableLiveData<Any>
) : Callback<EpisodeAnalyticsParentModel> {

    override fun onResponse(
        call: Call<EpisodeAnalyticsParentModel>,
        response: Response<EpisodeAnalyticsParentModel>
    ) {
        response.handleResponseByStatus(
            onServerError = { postPlayStarted() },
            everyThingElse = { postPlayStopped() },
            onSuccess = { handleEpisodeAnalytics(liveData, response) }
        )
    }

    override fun onFailure(call: Call<EpisodeAnalyticsParentModel>, t: Throwable) {
        EventBus.getDefault().post(AppEvent())
    }
}

private fun postPlayStarted() {
    EventBus.getDefault().post(AppEvent().withFlag(true))
}

private fun postPlayStopped() {
    EventBus.getDefault().post(AppEvent())
}

private fun handleEpisodeAnalytics(
    liveData: MutableLiveData<Any>,
    response: Response<EpisodeAnalyticsParentModel>
) {
    val fcr = FirebaseCrashlytics.getInstance()
    try {
        // A null body leaves the LiveData holding null. Setting value directly relies on the
        // callback arriving on the main thread, and an Exception here becomes a plain AppEvent.
        liveData.value = response.body()?.result
    } catch (e: Exception) {
        e.printStackTrace()
        EventBus.getDefault().post(AppEvent())
    } catch (e: Throwable) {
        e.printStackTrace()
        fcr.recordException(e)
    }
}
