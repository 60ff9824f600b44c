/*
 * Extends Data with a single mutable Boolean field, sample.
 */
package com.prinelix.novel.model

import com.prinelix.novel.app.models.Data

data class AddBooksModel (
    var sample: Boolean
) : Data()
