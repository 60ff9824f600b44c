package dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

public final class FavBgDaoImpl implements FavBgDao {
    private final RoomDatabase __db;

    public FavBgDaoImpl(final RoomDatabase database) {
        this.__db = database;
    }

    // Converter classes that have to be supplied to this DAO: none.
    public static List getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }
}
