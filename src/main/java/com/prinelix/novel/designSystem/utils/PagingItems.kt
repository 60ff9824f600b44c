/*
 * Lets a lazy list take paged items directly. Both helpers make itemCount slots and draw nothing
 * for a slot whose item is still a null placeholder. itemsIndexed also passes the slot's index.
 */
package com.prinelix.novel.designSystem.utils

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems

/** One lazy item per paged item; reading an item lets the pager load the pages near it. */
fun <T : Any> LazyListScope.items(items: LazyPagingItems<T>, itemContent: @Composable LazyItemScope.(T) -> Unit) =
    items(items.itemCount) { index -> items[index]?.let { itemContent(it) } }

fun <T : Any> LazyListScope.itemsIndexed(
    items: LazyPagingItems<T>,
    itemContent: @Composable LazyItemScope.(T, Int) -> Unit
) = items(items.itemCount) { index -> items[index]?.let { itemContent(it, index) } }
