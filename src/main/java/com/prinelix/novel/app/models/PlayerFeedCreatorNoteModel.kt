package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2

import com.prinelix.novel.app.comments.model.CommentModel
import com.prinelix.novel.app.models.Data

/**
 * creatorNote is nullable and reassignable, so callers must handle a missing note.
 */
data class PlayerFeedCreatorNoteModel(

    @c_2("creator_note")
    var creatorNote: CommentModel?
    
    ) : Data()
