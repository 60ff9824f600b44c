package com.prinelix.novel.app.models

import qa.c_2

/**
 * Wraps the created comment under the "result" key.
 */
data class CommentCreateResponseModelWrapper(
    @c_2("result") var result: CommentCreateResponseModel?)
