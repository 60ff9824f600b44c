package app.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import paging.PagingItems

/**
 * Pages numbered from 1, each fetched by fetchData; a page with no next link, or no answer, is the
 * last one.
 */
class SimplePagingSource(private val fetchData: suspend (page: Int) -> PagingItems?) : PagingSource<Int, Any>() {

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val page = params.key ?: 1
        return try {
            val items = fetchData(page)
            LoadResult.Page(
                data = items?.data.orEmpty(),
                prevKey = if (page > 1) page - 1 else null,
                nextKey = if (items?.nextPage.isNullOrEmpty()) null else page + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
