/*
 * Mutable wrapper whose commentModel can be swapped after construction; no data-class equality.
 */
package app.events

import com.prinelix.novel.app.comments.model.CommentModel

class CommentModelHolder(var commentModel: CommentModel)
