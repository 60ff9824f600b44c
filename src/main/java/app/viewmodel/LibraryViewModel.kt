package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData as b0_2
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.events.ScreenOpenedEvent
import app.models.NovelListItem
import app.paging.FeedPagingSource
import app.ui.LiveDataUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.ads.model.ExternalAdModel
import com.prinelix.novel.app.payments.models.BillingAddressModel
import com.prinelix.novel.app.wallet.model.ReaderScreenExtras
import com.prinelix.novel.model.BookModel
import com.prinelix.novel.model.UCBData
import com.prinelix.novel.model.library.LibraryTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import org.greenrobot.eventbus.EventBus

class LibraryViewModel : ViewModel() {

    private suspend fun submitCardPurchase(
        livedata: b0_2<Any>,
        customerId: String, planId: String, amount: Double, currency: String,
        paymentMethod: String, description: String, orderId: String, transactionId: String,
        billingAddress: BillingAddressModel, email: String, phone: String,
        saveCard: Boolean?, ucbData: UCBData?
    ) = LiveDataUtils.postSuspend(livedata,
        paymentUseCase().processCardPayment(customerId, planId, amount, currency, paymentMethod, description, orderId, transactionId, billingAddress, email, phone, saveCard, ucbData))

    private suspend fun submitWalletPurchase(
        livedata: b0_2<Any>,
        customerId: String, amount: Double, currency: String, isRecurring: Boolean, planId: String
    ) = LiveDataUtils.postSuspend(livedata,
        paymentUseCase().createWalletPayment(customerId, amount, currency, isRecurring, planId))

    private fun filterOtherBook(item: NovelListItem, book: BookModel) =
        (item as? NovelListItem.BookItem)?.book?.bookId != book.bookId

    private fun filterOtherBookAlt(item: NovelListItem, book: BookModel) =
        (item as? NovelListItem.BookItem)?.book?.bookId != book.bookId

    /**
     * Records uncaught coroutine failures in Crashlytics instead of letting them crash the
     * process.
     */
    class CrashlyticsExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) { FirebaseCrashlytics.getInstance().recordException(exception) }
    }

    // "-1" marks that there is no further page
    private fun parsePageKey(nextKey: String?, pageIndex: Int): Int? {
        // "-1" must be checked before parsing, since toIntOrNull would turn it into a real page
        // key and paging would never end; a null or non-numeric key also yields null and ends
        // paging.
        if (nextKey == "-1") return null
        return nextKey?.toIntOrNull()
    }

    private fun createPagingFlow(
        externalAdModel: ExternalAdModel?
    ) = FeedPagingSource(
        0,
        getNextKey = { params, pageIndex -> parsePageKey(params?.nextKey, pageIndex) },
        loadPage = { pageIndex: Int -> return@FeedPagingSource loadFeedPage(pageIndex, externalAdModel) }
    )

    private suspend fun loadFeedPage(pageIndex: Int, externalAdModel: ExternalAdModel?): Any? {
        val feedModel = genericUseCase().fetchFeedPage(
            pageIndex,
            libraryTab.value.keyName,
            sortBy.value.keyName
        )
        // The feed model is stored before the list is saved, because the saved list is read back
        // from libraryFeedModel rather than from the fetched page.
        storeFeedModel(feedModel)
        libraryFeedModel?.models?.let {
            // A copy of the models is saved, so later changes to the stored feed model do not
            // alter the saved list.
            saveLibraryList(ArrayList(it))
        }
        return feedModel?.toPagingItem(pageIndex, externalAdModel)
    }

    private suspend fun loadLibraryFeed(externalAdModel: ExternalAdModel?) {
        // With an external ad model each page requests 13 items instead of 10, e.g. room for extra
        // ad slots alongside the feed items.
        val itemsPerPage = if (externalAdModel == null) 10 else 13
        Pager(
            config = PagingConfig(pageSize = itemsPerPage, enablePlaceholders = true),
            pagingSourceFactory = { createPagingFlow(externalAdModel) }
        ).flow.cachedIn(viewModelScope).collect(LibraryFeedCollector(this))
    }

    private class LibraryFeedCollector(private val vm: LibraryViewModel) : FlowCollector<PagingData<*>> {
        override suspend fun emit(value: PagingData<*>) = updateTabList(value)
        private fun updateTabList(value: PagingData<*>) {
            // Only the tab selected when a page arrives receives it; data for another tab is
            // dropped, not queued.
            when (vm.libraryTab.value) {
                LibraryTab.History -> vm.historyProgressState.value = value
                LibraryTab.MyList -> vm.libraryProgressState.value = value
            }
            // The screen-opened event is posted on every emission, not just the first.
            EventBus.getDefault().post(ScreenOpenedEvent())
        }
    }

    private suspend fun loadGiftInvite(
        scope: CoroutineScope,
        userId: String?, bookId: String?,
        fetchInvite: Boolean,
        adSource: String, soundtrackWithAds: String, autoNextWithAds: String
    ) {
        // Eligibility is fetched only when both ids are non-empty; otherwise it stays null in the
        // extras.
        val deferredEligibility = if (!userId.isNullOrEmpty() && !bookId.isNullOrEmpty())
            scope.async { EligibilityFetcher().invoke(userId, bookId) }
        else null

        val deferredInvite = if (fetchInvite)
            // Both fetches run at the same time in the given scope; awaiting afterwards waits for
            // the slower one, and a failure in either is thrown at its await.
            scope.async { InviteTemplateFetcher().invoke(bookId, adSource, soundtrackWithAds, autoNextWithAds) }
        else null

        val eligibility = deferredEligibility?.await()
        val invite      = deferredInvite?.await()?.firstOrNull()

        // With no invite, or an empty template list, the style falls back to an empty string.
        inviteStyle = invite?.style ?: ""
        // postValue is used so the extras can be published from a background coroutine.
        readerExtras.postValue(ReaderScreenExtras(eligibility, invite))
    }

    private inner class EligibilityFetcher { suspend operator fun invoke(userId: String, bookId: String) = genericUseCase().fetchLibrary(userId, bookId) }

    private inner class InviteTemplateFetcher { suspend operator fun invoke(bookId: String?, adSource: String, soundtrackWithAds: String, autoNextWithAds: String) = genericUseCase().fetchStoreItems(bookId, adSource, soundtrackWithAds, autoNextWithAds) }
}
