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
}
