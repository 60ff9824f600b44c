/*
 * Holds an optional quote model, a required book id and an optional image URL.
 */
package app.events

import com.prinelix.novel.model.QuoteShareModel

data class OpenQuoteShareFragment(
    var quoteShareModel: QuoteShareModel?,
    var bookId: String,
    var bookImageUrl : String?
)
