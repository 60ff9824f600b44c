package app.data.local;

import java.util.List;

/**
 * Listing lookups by key or type; the counts are boxed Integer.
 */
public interface ListingDao {
    List getListByKey(String key);

    Integer getCountByKey(String key);

    List getListByType(String type);

    Integer getCount();

    /**
     * Deletes every story of type 0.
     */
    void clearAll();

    /**
     * Detaches the stories that point at the given download id.
     */
    void moveDownloads(int dId);
}
