/*
 * Pages a feed forward only, one page per integer key, through the two functions it is given.
 */
package app.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import paging.PagingItems

/**
 * A feed's pages, keyed from initialKey: loadPage fetches the page of a key, and getNextKey reads
 * the next key from that page (null ends the feed).
 */
class FeedPagingSource(
    private val initialKey: Int,
    private val getNextKey: (PagingItems?, Int) -> Int?,
    private val loadPage: suspend (Int) -> Any?
) : PagingSource<Int, Any>() {

    /**
     * A refresh therefore starts again from initialKey, because load treats a null key as the
     * first load.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val key = params.key ?: initialKey
        // A result that is not a PagingItems fails the cast, and the catch turns that into
        // LoadResult.Error. A null page gives an empty page whose next key getNextKey still
        // decides. The previous key is always null, so pages are never prepended.
        return try {
            val page = loadPage(key) as PagingItems?
            LoadResult.Page(page?.data ?: emptyList(), null, getNextKey(page, key))
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
