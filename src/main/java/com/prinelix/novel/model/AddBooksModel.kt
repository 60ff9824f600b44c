package com.prinelix.novel.model

/**
 * sample is the only field added beyond those inherited from Data.
 */
data class AddBooksModel (
    var sample: Boolean
) : Data()
