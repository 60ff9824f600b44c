/*
 * Holds one cached feed's JSON, keyed by feed type and language.
 */
package entity

/**
 * A row of feed_table: a feed's JSON for one feed type and language, keyed by both.
 */
class FeedModel(var feedType: String?, var feedLanguage: String?, var feedData: String?) {
    /**
     * Set once at construction, so later changes to type or language leave it unchanged; a null
     * part is joined as the text "null".
     */
    var feedKey: String? = feedType + "_" + feedLanguage
}
