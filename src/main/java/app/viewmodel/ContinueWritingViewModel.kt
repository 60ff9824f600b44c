/*
 * Loads continue-writing details into a read-only state flow for the screen, and reports views and
 * clicks both to analytics and, as JSON user updates, through the use case. fetchContinueWriting
 * is the entry point: a null response produces an error state, and a non-null one is stored before
 * a viewed update is sent. Every public call launches in viewModelScope, so its work stops when
 * the ViewModel is cleared.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.FirebaseEventTracker
import app.util.orFalse
import com.prinelix.novel.app.AnalyticsConfig
import com.prinelix.novel.app.gallelio.model.ContinueWritingResponse
import com.prinelix.novel.app.gallelio.model.ContinueWritingUserUpdate
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.DefaultDataUseCase
import com.prinelix.novel.model.ScreenState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ContinueWritingViewModel(
    private val genericUseCase: DefaultDataUseCase,
    private val analyticsWrapper: FirebaseEventTracker
) : ViewModel() {

    companion object

    private val screenStateFlow = MutableStateFlow(ScreenState<ContinueWritingResponse>())
    val screenStateReadOnly = screenStateFlow.asStateFlow()

    fun fetchContinueWriting() = viewModelScope.launch {
        val response = genericUseCase.fetchContinueWritingDetails()

        // A null response leaves the state with false, the string "Error" and no data, replacing
        // any earlier data, and no viewed update is sent.
        if (response == null) {
            screenStateFlow.update { currentState ->
                currentState.copy(false, "Error", null)
            }
        } else {
            screenStateFlow.update { currentState ->
                currentState.copy(false, null, response)
            }
            sendViewedUpdate()
        }
    }

    fun isContinueWritingEligible(): Boolean {
        // If launchConfig is null, the safe call yields null before orFalse is applied.
        return AnalyticsConfig.launchConfig?.continueWritingEligible.orFalse()
    }

    /**
     * This runs only after a successful fetch, so a failed load logs no screen view.
     */
    private fun sendViewedUpdate() = viewModelScope.launch {
        analyticsWrapper.logScreenLoad()

        val viewedUpdate = ContinueWritingUserUpdate(
            CommonLib.getUserId() ?: "",
            "viewed"
        ).toJsonObject()
        genericUseCase.submitJsonBody(viewedUpdate)
    }

    /**
     * This is launched apart from the fetch, so a click is logged and posted whether or not the
     * screen data loaded.
     */
    fun trackClick(viewId: String) = viewModelScope.launch {
        analyticsWrapper.logViewClick(viewId)
        val clickUpdate = ContinueWritingUserUpdate(
            CommonLib.getUserId() ?: "",
            "clicked"
        ).toJsonObject()
        genericUseCase.submitJsonBody(clickUpdate)
    }
}
