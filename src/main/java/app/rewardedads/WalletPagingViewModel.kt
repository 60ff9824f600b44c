/*
 * Exposes two paged lists of coin records as StateFlows of PagingData: pages is filled from
 * getCoinsHistory and history from getCoinsDetails. Each start method resets its flow to empty and
 * builds a Pager whose PagedListSource starts at page 1 and asks the repository for one page at a
 * time. It then caches the stream in viewModelScope and copies every emission into its state. The
 * two loaders share only the repository and are started independently, and each returns the Job
 * that collects its stream.
 */
package app.rewardedads

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import wallet2.WalletRepository
import app.util.isNullOrEmptyOrNullText
import et.PagedListSource
import et.PagedResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class WalletPagingViewModel(
	private val walletRepository: WalletRepository
) : ViewModel() {


	/**
	 * Starts as empty PagingData, so collectors see an empty list until startPagesLoading emits.
	 */
	private val pagesState = MutableStateFlow<PagingData<Any>>(PagingData.empty())
	val pages: StateFlow<PagingData<Any>> = pagesState.asStateFlow()

	private val historyState = MutableStateFlow<PagingData<Any>>(PagingData.empty())
	val history: StateFlow<PagingData<Any>> = historyState.asStateFlow()

	fun startPagesLoading(): Job =
		viewModelScope.launch {
			// The flow is reset before the new Pager is built, so a previous stream's items are
			// replaced by an empty list while the new source loads.
			pagesState.value = PagingData.empty()
			Pager(
				config = PagingConfig(
					pageSize = 10,
					enablePlaceholders = true
				),
				pagingSourceFactory = {
					PagedListSource(
						1,
						{ _: PagedResult?, _: Int -> null },
						{ result: PagedResult?, page: Int ->
							// Another page follows only while the current page differs from the total
							if (!result?.currentPage.isNullOrEmptyOrNullText() &&
								!result?.totalPages.isNullOrEmptyOrNullText() &&
								result?.currentPage != result?.totalPages
							) page + 1 else null
						}
					) { page: Int ->
						val response = walletRepository.getCoinsHistory(page)
						// A null response makes the loader return null instead of a PagedResult.
						// Both page counts are turned into strings with toString, so the next-key
						// lambda compares them as text: currentPage "3" against totalPages "5"
						// asks for page + 1, while "5" against "5" ends paging.
						if (response != null) {
							// Any result that is not a List becomes an empty list through the safe
							// cast.
							PagedResult(
								response.totalPages.toString(),
								response.currentPage.toString(),
								(response.getResult() as? List<Any>) ?: emptyList()
							)
						} else null
					}
				}
			).flow
				.cachedIn(viewModelScope)
				.collect { pagingData ->
					pagesState.value = pagingData
				}
		}

	fun startHistoryLoading(): Job =
		viewModelScope.launch {
			historyState.value = PagingData.empty()
			Pager(
				config = PagingConfig(
					pageSize = 10,
					enablePlaceholders = true
				),
				pagingSourceFactory = {
					PagedListSource(
						1,
						{ _: PagedResult?, _: Int -> null },
						{ result: PagedResult?, page: Int ->
							// Another page follows only while the current page differs from the total
							if (!result?.currentPage.isNullOrEmptyOrNullText() &&
								!result?.totalPages.isNullOrEmptyOrNullText() &&
								result?.currentPage != result?.totalPages
							) page + 1 else null
						}
					) { page: Int ->
						val response = walletRepository.getCoinsDetails(page)
						if (response != null) {
							PagedResult(
								response.totalPages.toString(),
								response.currentPage.toString(),
								(response.getResult() as? List<Any>) ?: emptyList()
							)
						} else null
					}
				}
			).flow
				.cachedIn(viewModelScope)
				.collect { pagingData ->
					historyState.value = pagingData
				}
		}

	private val pageRequests by lazy { Channel<Unit>(Channel.BUFFERED) }
	private val pageRequestsFlow by lazy { pageRequests.receiveAsFlow() }

	private val refreshRequests by lazy { Channel<Unit>(Channel.BUFFERED) }
	private val refreshRequestsFlow by lazy { refreshRequests.receiveAsFlow() }

	private val collectedPages = arrayListOf<Any>()
	private val collectedHistory = arrayListOf<Any>()

	private var currentPage = -1
	private var lastPage = -1
}
