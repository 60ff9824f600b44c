/*
 * Carries an updates item with its post id, two Data payloads, type, special argument, list
 * position and fromTimeline flag.
 */
package app.events

import com.prinelix.novel.model.BasePostModel
import com.prinelix.novel.app.models.Data

data class OpenMyUpdatesItemOptions(var postId: String?, val basePostModel: Data?, val additionalData: Data?, val type: String?, val specialArg: String?,val position:Int,var item: BasePostModel<*>, var fromTimeline: Boolean)
