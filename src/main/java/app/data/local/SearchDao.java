/*
 * Saves search entries and reads, deletes by id, or clears them.
 */
package app.data.local;

import java.util.List;

import entity.SearchEntity;

public interface SearchDao {
    void insert(SearchEntity searchEntity);

    List getAll();

    void deleteById(String entityId);

    void clearAll();
}
