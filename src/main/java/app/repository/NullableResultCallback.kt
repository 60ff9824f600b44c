/*
 * Posts a response body to a MutableLiveData and clears it on the non-success paths.
 * handleResponseByStatus picks a lambda: the server-error case posts an AppEvent flagged false,
 * and the everyThingElse case posts a plain AppEvent, as network failures do. Each of those sets
 * the LiveData to null, while success stores the body.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.events.AppEvent
import app.network.api.handleResponseByStatus
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.shared.CommonLib
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NullableResultCallback(
    private val liveData: MutableLiveData<Any>
) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        response.handleResponseByStatus(
            onServerError = { postUnlikeAndClear(liveData) },
            everyThingElse = { postEventAndClear(liveData) },
            onSuccess = { handleResponseSuccess(liveData, response) }
        )
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        EventBus.getDefault().post(AppEvent())
        liveData.value = null
    }
}

private fun postUnlikeAndClear(liveData: MutableLiveData<Any>) {
    EventBus.getDefault().post(AppEvent().withFlag(false))
    liveData.value = null
}

private fun postEventAndClear(liveData: MutableLiveData<Any>) {
    EventBus.getDefault().post(AppEvent())
    liveData.value = null
}

private fun handleResponseSuccess(
    liveData: MutableLiveData<Any>,
    response: Response<Any>
) {
    val fcr = FirebaseCrashlytics.getInstance()
    try {
        liveData.value = response.body()

        // The body's toString() text is stored as the feed type source only when a body exists, so
        // a null body posts null without touching that setting.
        if (response.body() != null) {
            CommonLib.setFeedTypeSource(response.body().toString())
        }
    } catch (e: Exception) {
        e.printStackTrace()
        EventBus.getDefault().post(AppEvent())
        liveData.value = null
    } catch (e: Throwable) {
        e.printStackTrace()
        fcr.recordException(e)
    }
}
