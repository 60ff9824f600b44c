/*
 * Declares how saved search queries are stored, observed by exact text, and deleted singly or all
 * together.
 */
package app.data.local;

import androidx.lifecycle.LiveData;

import java.util.List;

import entity.SearchQuery;

public interface QueryDao {
    void insert(SearchQuery query);

    LiveData<List<SearchQuery>> observeSuggestions(String query);

    void deleteQuery(String query);

    void clearAll();
}
