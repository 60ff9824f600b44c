/*
 * Adapts a page-number fetch to Paging 3. Each load fetches one page, then asks the two key
 * functions for the neighbouring keys from that page's result.
 */
package et

import androidx.paging.PagingSource
import androidx.paging.PagingState

/**
 * Loads pages from [firstPage] on through [fetch]; [prevKey] and [nextKey] give the keys around a
 * loaded page (null ends the list that way). A null page loads as an empty page.
 */
class PagedListSource(
    private val firstPage: Int,
    private val prevKey: (PagedResult?, Int) -> Int?,
    private val nextKey: (PagedResult?, Int) -> Int?,
    private val fetch: suspend (Int) -> PagedResult?
) : PagingSource<Int, Any>() {

    /**
     * Null makes every refresh start again from firstPage rather than near the last position
     * viewed.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        // The first load has no key, so it uses firstPage; later loads use the key that prevKey or
        // nextKey returned.
        val page = params.key ?: firstPage
        return try {
            val result = fetch(page)
            // The key functions see the raw, possibly null result together with the requested page
            // number.
            LoadResult.Page(result?.result.orEmpty(), prevKey(result, page), nextKey(result, page))
        } catch (e: Exception) {
            // Any exception thrown by fetch is turned into an error result, so Paging shows a load
            // error instead of crashing.
            LoadResult.Error(e)
        }
    }
}
