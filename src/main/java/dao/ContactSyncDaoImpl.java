/*
 * Saves and loads DisplayInfo contacts in contact_sync_table. insertAll pushes a whole list
 * through one insertion adapter inside a single transaction. getAll and getContacts differ only in
 * their SQL and share one private reader. That reader maps each column back onto the same
 * DisplayInfo property the adapter read it from, so a saved contact comes back with the same
 * values.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.model2.DisplayInfo;

/**
 * Room DAO for contact_sync_table. A contact's phone is its subtitle, its name the label, its uid
 * the description and its picture the icon; height marks an app user, width a followed one, and
 * rank and offset hold its book and follower counts.
 */
public final class ContactSyncDaoImpl implements ContactSyncDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<DisplayInfo> insertAdapter;

    public ContactSyncDaoImpl(final RoomDatabase database) {
        this.__db = database;
        this.insertAdapter = new EntityInsertionAdapter<DisplayInfo>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that collides with an existing one on a unique key
                // overwrite it instead of failing, so syncing the same contacts again does not
                // throw.
                return "INSERT OR REPLACE INTO `contact_sync_table` (`phone`,`is_prinelix_user`,`uid`,`fullname`,`image_url`,`followed`,`book_count`,`follower_count`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DisplayInfo entity) {
                // No field has a null branch: the four text getters must return non-null values,
                // because the platform bindString rejects null.
                statement.bindString(1, entity.getSubtitle());
                // Height is written to is_prinelix_user, the column that getContacts tests against
                // 0.
                statement.bindLong(2, entity.getHeight());
                statement.bindString(3, entity.getDescription());
                statement.bindString(4, entity.getLabel());
                statement.bindString(5, entity.getIconUrl());
                statement.bindLong(6, entity.getWidth());
                statement.bindLong(7, entity.getRank());
                statement.bindLong(8, entity.getOffset());
            }
        };
    }

    // Converter classes that have to be supplied to this DAO: none.
    public static List getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public void insertAll(final List<DisplayInfo> contacts) {
        // The whole list is written in one transaction, so a failure on any contact rolls all of
        // them back; an empty list commits nothing.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            insertAdapter.insert(contacts);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<DisplayInfo> getAll() {
        // A query with no arguments, handed straight to the shared reader, which releases it.
        return query(RoomSQLiteQuery.acquire("SELECT * FROM contact_sync_table", 0));
    }

    @Override
    public List<DisplayInfo> getContacts() {
        // Only rows whose flag is exactly 0 qualify: a contact saved with height 1, or with any
        // other nonzero value, is left out.
        return query(RoomSQLiteQuery.acquire("SELECT * FROM contact_sync_table WHERE is_prinelix_user = 0", 0));
    }

    /**
     * Both public reads end here. It closes the cursor and releases the pooled statement even when
     * mapping fails, so callers must not touch the statement afterwards.
     */
    private List<DisplayInfo> query(final RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each index is looked up once by column name before the loop; a missing column throws
            // IllegalArgumentException.
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfIsPrinelixUser = CursorUtil.getColumnIndexOrThrow(_cursor, "is_prinelix_user");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfFullname = CursorUtil.getColumnIndexOrThrow(_cursor, "fullname");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "followed");
            final int _cursorIndexOfBookCount = CursorUtil.getColumnIndexOrThrow(_cursor, "book_count");
            final int _cursorIndexOfFollowerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "follower_count");
            final List<DisplayInfo> _result = new ArrayList<DisplayInfo>(_cursor.getCount());
            // Each row becomes a new DisplayInfo built with the no-argument constructor and filled
            // in through its setters.
            while (_cursor.moveToNext()) {
                final DisplayInfo _item = new DisplayInfo();
                _item.setSubtitle(_cursor.getString(_cursorIndexOfPhone));
                _item.setHeight(_cursor.getInt(_cursorIndexOfIsPrinelixUser));
                _item.setDescription(_cursor.getString(_cursorIndexOfUid));
                _item.setLabel(_cursor.getString(_cursorIndexOfFullname));
                _item.setIconUrl(_cursor.getString(_cursorIndexOfImageUrl));
                _item.setWidth(_cursor.getInt(_cursorIndexOfFollowed));
                _item.setRank(_cursor.getInt(_cursorIndexOfBookCount));
                _item.setOffset(_cursor.getInt(_cursorIndexOfFollowerCount));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
