/*
 * Four entries, each carrying a lowercase string value: show, story, chapter, book.
 */
package com.prinelix.novel.model

enum class ActionOn(val value: String) {
    Show("show"),
    Story("story"),
    Chapter("chapter"),
    Book("book")
}
