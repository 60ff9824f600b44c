/*
 * Implements AudioBookDao, which declares no methods, so this class only keeps the RoomDatabase
 * from its constructor and reports that it needs no converters.
 */
package dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

public final class AudioBookDaoImpl implements AudioBookDao {
    private final RoomDatabase __db;

    public AudioBookDaoImpl(final RoomDatabase database) {
        this.__db = database;
    }

    // Converter classes that have to be supplied to this DAO: none.
    public static List getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }
}
