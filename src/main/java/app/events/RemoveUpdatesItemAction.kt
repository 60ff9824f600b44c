/*
 * Pairs a post item with its integer position in a list.
 */
package app.events

import com.prinelix.novel.model.BasePostModel

data class RemoveUpdatesItemAction(val item: BasePostModel<*>, val position: Int)
