/*
 * Data subtype wrapping a single nullable creator note, parsed as a CommentModel from the
 * creator_note key.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

import com.prinelix.novel.app.comments.model.CommentModel
import com.prinelix.novel.app.models.Data

data class PlayerFeedCreatorNoteModel(

    @SerializedName("creator_note")
    var creatorNote: CommentModel?
    
    ) : Data()
