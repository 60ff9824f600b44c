/*
 * Paging 3 source that numbers pages from 1 and fetches each one through a suspend callback. Only
 * whether each cursor in the response is null is used to decide the neighbouring keys; the cursor
 * text itself is ignored.
 */
package com.prinelix.novel.app.mobile.utils.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

class GenericPagingSource<T : Any>(
    private val callApi:suspend (Int) -> GenericPagingItems<T>?
): PagingSource<Int,T>(){
    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val pageIndex = params.key ?: 1

        return try{
            // This call runs inside the try, so its exceptions are turned into LoadResult.Error.
            val response=callApi(pageIndex)
            LoadResult.Page(
                data=response?.data ?:emptyList(),
                prevKey=if(response?.previousPage==null) null else pageIndex-1,
                nextKey=if(response?.nextPage!=null) pageIndex+1 else null
            )
        }catch (e:Exception){
            LoadResult.Error(e)
        }
    }

}
