/*
 * Implements DownloadDao over download_table with one insertion adapter, four shared write
 * statements and one row mapper. Writes bind their arguments and then go through execute, which
 * wraps the update in a transaction and releases the statement. Reads build a pooled query with
 * byKey or acquire and pass it to query, which calls read and then releases it. observe calls read
 * directly, because its LiveData must keep the query bound across reruns. One StoryModelConverter
 * turns the story into text and back in both directions.
 */
package download;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prinelix.novel.app.models.StoryModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.player.PlaybackState;
import converter.StoryModelConverter;

/**
 * Room DAO for download_table. A download's id is the state's title, its show the author, its url
 * the cover url, its etag the share url, its directory the story id, its file name the subtitle
 * and its status the sequence; start and end time hold the total and downloaded bytes, listenedMs
 * the last modification and progressMs the time it was saved.
 */
public final class DownloadDaoImpl implements DownloadDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<PlaybackState> insertAdapter;

    private final StoryModelConverter storyConverter = new StoryModelConverter();

    /**
     * Each of the four statements is compiled from its SQL by the statement helper and reused;
     * whoever acquires one must release it, which execute does.
     */
    private final SharedSQLiteStatement deleteStatement;

    private final SharedSQLiteStatement updateTimeStatement;

    private final SharedSQLiteStatement updateStoryStatement;

    private final SharedSQLiteStatement updateStatusStatement;

    public DownloadDaoImpl(final RoomDatabase database) {
        this.__db = database;
        this.insertAdapter = new EntityInsertionAdapter<PlaybackState>(database) {
            @Override
            public String createQuery() {
                // Under OR REPLACE, a row that collides with an existing one on a unique key is
                // overwritten, so saving a download again replaces it instead of failing.
                return "INSERT OR REPLACE INTO `download_table` (`id`,`show_id`,`url`,`etag`,`dir_path`,`status`,`file_name`,`total_bytes`,`downloaded_bytes`,`last_modified_at`,`time`,`story`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PlaybackState entity) {
                // Only the story has a null branch; the seven text getters must return non-null
                // values, because the platform bindString rejects null.
                statement.bindString(1, entity.getTitle());
                statement.bindString(2, entity.getAuthor());
                statement.bindString(3, entity.getCoverUrl());
                statement.bindString(4, entity.getShareUrl());
                statement.bindString(5, entity.getStoryId());
                statement.bindLong(6, entity.getSequence());
                statement.bindString(7, entity.getSubtitle());
                statement.bindLong(8, entity.getStartTime());
                statement.bindLong(9, entity.getEndTime());
                statement.bindLong(10, entity.getListenedMs());
                statement.bindLong(11, entity.getProgressMs());
                // A null story, or one the converter turns into null, is stored as NULL.
                final String _tmp = storyConverter.fromStoryModel(entity.getStory());
                if (_tmp == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _tmp);
                }
            }
        };
        this.deleteStatement = statement(database, "DELETE FROM download_table WHERE id = ?");
        this.updateTimeStatement = statement(database, "UPDATE download_table SET time = ? WHERE id = ?");
        this.updateStoryStatement = statement(database, "UPDATE download_table SET story = ? WHERE id = ?");
        this.updateStatusStatement = statement(database, "UPDATE download_table SET status = ? WHERE id = ?");
    }

    /**
     * Wraps a fixed SQL string in a SharedSQLiteStatement, so each write statement needs only its
     * SQL.
     */
    private static SharedSQLiteStatement statement(final RoomDatabase database, final String sql) {
        return new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return sql;
            }
        };
    }

    // Converter classes that have to be supplied to this DAO: none.
    public static List getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public void insert(final PlaybackState download) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            insertAdapter.insert(download);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public PlaybackState get(final String id) {
        // Returns the first match, or null when there is none; a null id also gives null, since id
        // = NULL matches no row.
        final List<PlaybackState> _result = query(byKey("SELECT * FROM download_table WHERE id = ?", id));
        return _result.isEmpty() ? null : _result.get(0);
    }

    @Override
    public LiveData<PlaybackState> observe(final String id) {
        final RoomSQLiteQuery _statement = byKey("SELECT * FROM download_table WHERE id = ?", id);
        // The LiveData reruns call each time a write invalidates download_table, so every insert,
        // update or delete there triggers a fresh read, even one for another id. false means the
        // read is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"download_table"}, false, new Callable<PlaybackState>() {
            @Override
            public PlaybackState call() {
                // Uses read, not query, because query would release the statement after the first
                // run and leave later reruns with a released query.
                final List<PlaybackState> _result = read(_statement);
                return _result.isEmpty() ? null : _result.get(0);
            }

            @Override
            protected void finalize() {
                // The pooled query is returned only when this callable is garbage collected, which
                // ties its lifetime to the LiveData.
                _statement.release();
            }
        });
    }

    @Override
    public List<PlaybackState> getAll() {
        return query(RoomSQLiteQuery.acquire("SELECT * FROM download_table", 0));
    }

    @Override
    public List<PlaybackState> getItems(final String showId) {
        // Sorted ascending by the time column, so the smallest time value comes first.
        return query(byKey("SELECT * FROM download_table WHERE show_id = ? ORDER BY time", showId));
    }

    @Override
    public int count(final String showId) {
        final RoomSQLiteQuery _statement = byKey("SELECT count(*) FROM download_table WHERE show_id = ?", showId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // count(*) always yields one row, so the 0 branch only guards against an empty cursor;
            // the cursor is closed and the query released in finally.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void delete(final String id) {
        // Acquire, then bind, then execute, which runs the delete and hands the statement back.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        bindKey(_stmt, 1, id);
        execute(deleteStatement, _stmt);
    }

    @Override
    public void updateTime(final String id, final long time) {
        final SupportSQLiteStatement _stmt = updateTimeStatement.acquire();
        // Binding follows the SQL's positions: the new value is the first argument and the id the
        // second.
        _stmt.bindLong(1, time);
        bindKey(_stmt, 2, id);
        execute(updateTimeStatement, _stmt);
    }

    @Override
    public void updateStory(final String id, final StoryModel story) {
        final SupportSQLiteStatement _stmt = updateStoryStatement.acquire();
        // A null story sets the column to NULL.
        final String _tmp = storyConverter.fromStoryModel(story);
        if (_tmp == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, _tmp);
        }
        bindKey(_stmt, 2, id);
        execute(updateStoryStatement, _stmt);
    }

    @Override
    public void updateCount(final String id, final int status) {
        final SupportSQLiteStatement _stmt = updateStatusStatement.acquire();
        // The value is written to the status column, which read maps back through setSequence.
        _stmt.bindLong(1, status);
        bindKey(_stmt, 2, id);
        execute(updateStatusStatement, _stmt);
    }

    /**
     * A null key binds NULL; since id = NULL matches no row, such an update or delete changes
     * nothing.
     */
    private static void bindKey(final SupportSQLiteStatement _stmt, final int index, final String key) {
        if (key == null) {
            _stmt.bindNull(index);
        } else {
            _stmt.bindString(index, key);
        }
    }

    /**
     * Acquires a pooled query with one argument and binds the key; whoever receives it owns it and
     * must release it, as query and observe do.
     */
    private static RoomSQLiteQuery byKey(final String sql, final String key) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        if (key == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, key);
        }
        return _statement;
    }

    /**
     * Shared by every write. An update that throws skips setTransactionSuccessful, so
     * endTransaction rolls it back, and the statement is returned in finally either way.
     */
    private void execute(final SharedSQLiteStatement statement, final SupportSQLiteStatement _stmt) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            statement.release(_stmt);
        }
    }

    /**
     * Wraps read with a release, for one-off reads only; the statement cannot be used after this
     * returns.
     */
    private List<PlaybackState> query(final RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        try {
            return read(_statement);
        } finally {
            _statement.release();
        }
    }

    /**
     * Maps every row and closes the cursor, but never releases the statement, leaving that to its
     * caller.
     */
    private List<PlaybackState> read(final RoomSQLiteQuery _statement) {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "show_id");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
            final int _cursorIndexOfDirPath = CursorUtil.getColumnIndexOrThrow(_cursor, "dir_path");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
            final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "total_bytes");
            final int _cursorIndexOfDownloadedBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_bytes");
            final int _cursorIndexOfLastModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_at");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfStory = CursorUtil.getColumnIndexOrThrow(_cursor, "story");
            final List<PlaybackState> _result = new ArrayList<PlaybackState>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PlaybackState _item = new PlaybackState();
                _item.setTitle(_cursor.getString(_cursorIndexOfId));
                _item.setAuthor(_cursor.getString(_cursorIndexOfShowId));
                _item.setCoverUrl(_cursor.getString(_cursorIndexOfUrl));
                _item.setShareUrl(_cursor.getString(_cursorIndexOfEtag));
                _item.setStoryId(_cursor.getString(_cursorIndexOfDirPath));
                _item.setSequence(_cursor.getInt(_cursorIndexOfStatus));
                _item.setSubtitle(_cursor.getString(_cursorIndexOfFileName));
                _item.setStartTime(_cursor.getLong(_cursorIndexOfTotalBytes));
                _item.setEndTime(_cursor.getLong(_cursorIndexOfDownloadedBytes));
                _item.setListenedMs(_cursor.getLong(_cursorIndexOfLastModifiedAt));
                _item.setProgressMs(_cursor.getLong(_cursorIndexOfTime));
                // Only the story column is checked with isNull, so a NULL story reaches the
                // converter as null; the other text columns are read directly.
                _item.setStory(storyConverter.toStoryModel(_cursor.isNull(_cursorIndexOfStory) ? null : _cursor.getString(_cursorIndexOfStory)));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
