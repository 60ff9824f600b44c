/*
 * Data subclass adding one mutable sample flag; generated equality compares only sample.
 */
package com.prinelix.novel.app.models

data class AddBooksModel(
    var sample: Boolean
): Data()
