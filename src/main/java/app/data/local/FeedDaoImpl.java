/*
 * Stores and reads cached feed payloads in the feed_table SQLite table through Room. insert and
 * clearAll each wrap one write in a transaction on the shared RoomDatabase, so a failed write
 * rolls back instead of leaving partial changes. getFeedData runs a plain read that returns the
 * first matching feed_data string. The insertion adapter and delete statement are built once in
 * the constructor and reused across calls, and every call first asserts that it is not made from
 * inside a suspending transaction.
 */
package app.data.local;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import entity.FeedModel;

public final class FeedDaoImpl implements FeedDao {
    private final RoomDatabase __db;

    /**
     * Built once and reused by every insert; with INSERT OR REPLACE, a row that clashes with an
     * existing one on a key or unique constraint of feed_table is replaced rather than rejected.
     */
    private final EntityInsertionAdapter<FeedModel> insertAdapter;

    private final SharedSQLiteStatement deleteAllStatement;

    public FeedDaoImpl(final RoomDatabase database) {
        this.__db = database;
        this.insertAdapter = new EntityInsertionAdapter<FeedModel>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `feed_table` (`feed_key`,`feed_type`,`feed_language`,`feed_data`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                             FeedModel entity) {
                // Each of the four string fields binds SQL NULL when it is null, so the binding
                // order here must match the placeholder order in the INSERT text: key, type,
                // language, data.
                if (entity.getFeedKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getFeedKey());
                }
                if (entity.getFeedType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFeedType());
                }
                if (entity.getFeedLanguage() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getFeedLanguage());
                }
                if (entity.getFeedData() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getFeedData());
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM feed_table";
                return _query;
            }
        };
    }

    // Converter classes that have to be supplied to this DAO: none.
    public static List getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public void clearAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        // The delete runs inside a transaction; if executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back, and the finally block
        // always hands the shared statement back for reuse.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public void insert(final FeedModel feed) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            insertAdapter.insert(feed);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public String getFeedData(final String feedType, final String feedLanguage) {
        final String _sql = "select feed_data FROM feed_table WHERE feed_type = ? AND feed_language = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null argument binds SQL NULL, and since feed_type = NULL is never true in SQL, a null
        // type or language yields no row and the method returns null.
        if (feedType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, feedType);
        }
        _argIndex = 2;
        if (feedLanguage == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, feedLanguage);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            // Only the first row is read: with two rows for ("news", "en") and no ORDER BY, which
            // feed_data comes back is up to SQLite; a missing row and a row whose feed_data is
            // NULL both give null.
            if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                _result = _cursor.getString(0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
