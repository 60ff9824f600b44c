/*
 * Gives the offer wall UI one wallet call and several analytics events, each launched in
 * viewModelScope so it is cancelled when the ViewModel is cleared, and each method returns its
 * Job. The acknowledge result goes from the repository into a private MutableLiveData and is read
 * through a read-only LiveData.
 */
package wallet

import app.analytics3.AnalyticsEventLogger
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prinelix.novel.model.mystore.OfferWallAcknowledgeResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import wallet2.WalletRepository

class OfferWallViewModel(
    private val walletRepository: WalletRepository,
    private val offerWallAnalyticsWrapper: AnalyticsEventLogger
) : ViewModel() {

    /**
     * Only acknowledgeOfferWall writes this; observers get just the read-only view below.
     */
    private val _responseLiveData = MutableLiveData<OfferWallAcknowledgeResponse>()
    val responseLiveData: LiveData<OfferWallAcknowledgeResponse>
        get() = _responseLiveData

    /**
     * The result of acknowledgeOfferWallReward is posted unchanged to responseLiveData. Setting value from
     * viewModelScope runs on the main dispatcher, where LiveData requires it.
     */
    fun acknowledgeOfferWall() = viewModelScope.launch {
        val response = walletRepository.acknowledgeOfferWallReward()
        _responseLiveData.value = response
    }

    /**
     * Only forwards bannerId to the logger; no state in this class changes.
     */
    fun closeBanner(bannerId: String) = viewModelScope.launch {
        offerWallAnalyticsWrapper.trackTapjoyScreenLoad(bannerId)
    }

    /**
     * adFormat defaults to null, so callers with no format details can leave it out.
     */
    fun trackAdEvent(status: String, adUnitId: String, adFormat: Map<String, Any>? = null) =
        viewModelScope.launch {
            offerWallAnalyticsWrapper.trackOfferWallStatus(status, adUnitId, adFormat)
        }

    fun trackPosition(position: Int) = viewModelScope.launch {
        offerWallAnalyticsWrapper.trackCoinsScreenLoad(position)
    }

    fun trackBannerClick(bannerId: String, screenName: String) =
        viewModelScope.launch {
            offerWallAnalyticsWrapper.trackViewClick(bannerId, screenName)
        }


}
