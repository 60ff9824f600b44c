package paging

import com.prinelix.novel.app.mobile.utils.paging.GenericPagingItems

/**
 * One page of a paged list: the previous and next page keys and the page's items.
 */
typealias PagingItems = GenericPagingItems<Any>
