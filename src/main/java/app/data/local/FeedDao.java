/*
 * insert takes a whole FeedModel, while getFeedData returns a String holding the stored JSON, not
 * the model.
 */
package app.data.local;

import entity.FeedModel;

/**
 * Stores each feed's JSON per feed type and language.
 */
public interface FeedDao {
    void clearAll();

    void insert(FeedModel feed);

    /**
     * Returns null when nothing is stored for the type and language.
     */
    String getFeedData(String feedType, String feedLanguage);
}
