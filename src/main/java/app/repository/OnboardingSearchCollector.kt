/*
 * Emits the onboarding search wrapper to the LiveData only when it holds at least one story. A
 * missing body, null stories or an empty list each emit null instead.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.ui.LiveDataUtils
import com.prinelix.novel.app.onboarding.model.OnboardingSearchResultWrapper
import retrofit2.Response

class OnboardingSearchCollector(private val liveData: MutableLiveData<Any?>) {

    suspend fun start(response: Response<OnboardingSearchResultWrapper>) {
        val wrapper = response.body()

        if (!wrapper?.stories.isNullOrEmpty()) {

            LiveDataUtils.emitValue(liveData, wrapper)

        } else {

            LiveDataUtils.emitValue(liveData, null)
        }
    }

}
