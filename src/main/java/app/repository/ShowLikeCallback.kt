/*
 * Delivers a show-like response to a MutableLiveData and updates onboarding state in CommonLib.
 * handleResponseByStatus chooses between three lambdas: an AppEvent flagged false for the
 * server-error case, a plain AppEvent for the everyThingElse case, and handleShowLike for success.
 * A network failure reaches an empty onFailure and signals nothing.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.events.AppEvent
import app.network.api.handleResponseByStatus
import app.util.isTrue
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.ShowLikeModelWrapper
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShowLikeCallback(
    private val liveData: MutableLiveData<Any>
) : Callback<ShowLikeModelWrapper> {

    override fun onResponse(
        call: Call<ShowLikeModelWrapper>,
        response: Response<ShowLikeModelWrapper>
    ) {
        response.handleResponseByStatus(
            onServerError = { postUnlike() },
            everyThingElse = { postEvent() },
            onSuccess = { handleShowLike(response, liveData) }
        )
    }

    override fun onFailure(call: Call<ShowLikeModelWrapper>, t: Throwable) {
    }
}
private fun postUnlike() {
    EventBus.getDefault().post(AppEvent().withFlag(false))
}

private fun postEvent() {
    EventBus.getDefault().post(AppEvent())
}

private fun handleShowLike(
    response: Response<ShowLikeModelWrapper>,
    liveData: MutableLiveData<Any>
) {
    val fcr = FirebaseCrashlytics.getInstance()
    try {
        // A null body posts nothing, records no call time and leaves onboarding state alone.
        if (response.body() != null) {
            liveData.value = response.body()

            CommonLib.setRecentOnboardingCallTime(System.currentTimeMillis())

            // This path only ever stores true, so a response reporting false leaves the stored
            // value as it was.
            if (response.body()?.isIntraOnboardingDone.isTrue()) {
                CommonLib.setIntraOnboardingDone(true)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        EventBus.getDefault().post(AppEvent())
    } catch (e: Throwable) {
        e.printStackTrace()
        fcr.recordException(e)
    }
}
