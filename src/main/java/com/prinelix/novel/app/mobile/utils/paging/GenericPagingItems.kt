/*
 * One loaded page of items; a non-null previous or next cursor marks that a neighbouring page
 * exists.
 */
package com.prinelix.novel.app.mobile.utils.paging

class GenericPagingItems<T>(
    val previousPage:String?,
    val nextPage:String?,
    val data:List<T>
)
