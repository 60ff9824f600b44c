/*
 * Implements the empty watched-ads DAO by holding the Room database it was built with, and reports
 * that it needs no type converters.
 */
package ads;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

public final class WatchedAdsDaoImpl implements WatchedAdsDao {
    private final RoomDatabase __db;

    public WatchedAdsDaoImpl(final RoomDatabase database) {
        this.__db = database;
    }

    // Converter classes that have to be supplied to this DAO: none.
    public static List getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }
}
