/*
 * Reads and writes CommentLikeState rows in action_table. Inserts go through one
 * EntityInsertionAdapter that binds all eight columns. getEntries and findByName each acquire a
 * pooled query, bind their two keys and hand it to the private query method, which maps every
 * cursor row back to a CommentLikeState and then releases the query. delete reuses one compiled
 * SharedSQLiteStatement. Every write runs in its own database transaction, and every public method
 * first asserts it is not inside a suspending transaction.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.model2.CommentLikeState;

/**
 * Room DAO for action_table; the id is given by the table on insert.
 */
public final class ActionDaoImpl implements ActionDao {
    /**
     * Shared by every method; all transactions, statements and cursors go through this database.
     */
    private final RoomDatabase __db;

    /**
     * Built once in the constructor and reused by insert and insertAll; each entity is bound
     * through bind below before its insert runs.
     */
    private final EntityInsertionAdapter<CommentLikeState> insertAdapter;

    /**
     * One compiled delete shared across calls; delete gives it back with release after each use so
     * the next call can acquire it again.
     */
    private final SharedSQLiteStatement deleteStatement;

    public ActionDaoImpl(final RoomDatabase database) {
        this.__db = database;
        this.insertAdapter = new EntityInsertionAdapter<CommentLikeState>(database) {
            @Override
            public String createQuery() {
                // nullif turns a bound id of 0 into NULL, so the table assigns the id; any other
                // id is written as given. Under OR REPLACE, a row that collides with an existing
                // one on a unique key overwrites it instead of failing.
                return "INSERT OR REPLACE INTO `action_table` (`id`,`action`,`entity_id`,`chapter_id`,`completion`,`sequence_no`,`page_no`,`player_progress`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CommentLikeState entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getAction());
                // The three text columns entity_id, chapter_id and sequence_no each get an
                // explicit bindNull when the entity holds null.
                if (entity.getEntityId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getEntityId());
                }
                if (entity.getChapterId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getChapterId());
                }
                statement.bindLong(5, entity.getCompletion());
                if (entity.getSequenceNo() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getSequenceNo());
                }
                statement.bindLong(7, entity.getPageNo());
                // A null player progress is stored as 0, so this insert never writes NULL into
                // player_progress and a read gives 0 back, not null.
                statement.bindLong(8, entity.getPlayerProgress() == null ? 0L : entity.getPlayerProgress());
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes every row that matches both the entity id and the action, not only the
                // first.
                return "DELETE FROM action_table WHERE entity_id = ? AND `action` = ?";
            }
        };
    }

    // Converter classes that have to be supplied to this DAO: none.
    public static List getRequiredConverters() {
        // The same shared immutable empty list is returned on every call; adding to it throws
        // UnsupportedOperationException.
        return Collections.EMPTY_LIST;
    }

    @Override
    public void insert(final CommentLikeState action) {
        // Room's check that this blocking call is not made from inside a coroutine transaction on
        // the current thread.
        __db.assertNotSuspendingTransaction();
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // write back; otherwise endTransaction commits it.
        __db.beginTransaction();
        try {
            insertAdapter.insert(action);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(final CommentLikeState... actions) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All given rows share one transaction, so if any insert fails none of them is kept;
            // an empty array commits nothing.
            insertAdapter.insert(actions);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<CommentLikeState> getEntries(final String entityId, final int action) {
        // A pooled query with two arguments; the private query method releases it back to the pool
        // after reading.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM action_table WHERE entity_id = ? AND `action` = ?", 2);
        // A null entityId binds NULL, and because entity_id = NULL is never true in SQL, such a
        // call returns an empty list.
        if (entityId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, entityId);
        }
        _statement.bindLong(2, action);
        return query(_statement);
    }

    @Override
    public List<CommentLikeState> findByName(final String entityId, final String chapterId) {
        // Matches on both entity id and chapter id; a null for either one yields no rows, since =
        // NULL never matches.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM action_table WHERE entity_id = ? AND chapter_id = ?", 2);
        if (entityId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, entityId);
        }
        if (chapterId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, chapterId);
        }
        return query(_statement);
    }

    /**
     * Shared reader for getEntries and findByName. It takes ownership of the statement and always
     * releases it, so callers must not use the statement after passing it in.
     */
    private List<CommentLikeState> query(final RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are found by name, so SELECT * works whatever the column order; a missing
            // column makes getColumnIndexOrThrow throw IllegalArgumentException.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
            final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_id");
            final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
            final int _cursorIndexOfCompletion = CursorUtil.getColumnIndexOrThrow(_cursor, "completion");
            final int _cursorIndexOfSequenceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence_no");
            final int _cursorIndexOfPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "page_no");
            final int _cursorIndexOfPlayerProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "player_progress");
            // Sized from the row count so the list does not need to grow while it fills.
            final List<CommentLikeState> _result = new ArrayList<CommentLikeState>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // The constructor takes the page number before the sequence number, which is not
                // the column order, and has no id parameter, so the id is set separately below.
                final CommentLikeState _item = new CommentLikeState(
                        _cursor.getInt(_cursorIndexOfAction),
                        _cursor.isNull(_cursorIndexOfEntityId) ? null : _cursor.getString(_cursorIndexOfEntityId),
                        _cursor.isNull(_cursorIndexOfChapterId) ? null : _cursor.getString(_cursorIndexOfChapterId),
                        _cursor.getInt(_cursorIndexOfCompletion),
                        _cursor.getInt(_cursorIndexOfPageNo),
                        _cursor.isNull(_cursorIndexOfSequenceNo) ? null : _cursor.getString(_cursorIndexOfSequenceNo),
                        _cursor.getLong(_cursorIndexOfPlayerProgress));
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both run on success and when mapping throws, so neither the cursor nor the pooled
            // query is left open.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void delete(final String entityId, final int action) {
        __db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement, or a fresh one while that one is in
        // use; it must be handed back with release.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        if (entityId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, entityId);
        }
        _stmt.bindLong(2, action);
        // Arguments are bound before the transaction opens; the statement is released in finally
        // whether or not the delete succeeds.
        __db.beginTransaction();
        try {
            // The count of deleted rows is discarded, so deleting when nothing matches is not an
            // error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            deleteStatement.release(_stmt);
        }
    }
}
