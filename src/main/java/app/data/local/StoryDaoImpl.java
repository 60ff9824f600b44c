/*
 * Reads and updates story_table for ListingDao, with most queries limited to rows whose type is 0;
 * the type 1 rows in the same table are the ones ShowDaoImpl2.getAudioStories reads. Each read
 * binds its key into a pooled RoomSQLiteQuery, maps the cursor to either StoryEntity objects or a
 * single count, and releases both in a finally block. Each write acquires a shared compiled
 * statement, runs it in a transaction that commits only after setTransactionSuccessful, and then
 * releases the statement for reuse. The story column holds StoryModel as converter text in both
 * directions.
 */
package app.data.local;

import android.database.Cursor;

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

import converter.StoryModelConverter;
import app.model2.StoryEntity;

public final class StoryDaoImpl implements ListingDao {
    /**
     * Shared by every statement and query here, so all their transactions and cursors run against
     * the same database.
     */
    private final RoomDatabase database;

    private final EntityInsertionAdapter<StoryEntity> storyInsertAdapter;

    /**
     * Turns the stored story text back into a StoryModel for each row that is read.
     */
    private final StoryModelConverter storyConverter = new StoryModelConverter();

    private final SharedSQLiteStatement deleteByStoryIdStatement;

    /**
     * Deletes every type 0 row and is run by clearAll.
     */
    private final SharedSQLiteStatement deleteNonShowStatement;

    private final SharedSQLiteStatement deleteShowStoryStatement;

    /**
     * Sets d_id to -1 on every row whose d_id equals the bound value, and is run by moveDownloads.
     */
    private final SharedSQLiteStatement moveDownloadsStatement;

    
    /**
     * Builds all the shared statements once, and Room compiles each SQL string lazily on its first
     * acquire.
     */
    public StoryDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.storyInsertAdapter = new EntityInsertionAdapter<StoryEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `story_table` (`story`,`story_id`,`type`,`d_id`,`time`,`show_id`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, StoryEntity entity) {
                String _tmp = StoryDaoImpl.this.storyConverter.fromStoryModel(entity.getStory());
                if (_tmp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, _tmp);
                }

                if (entity.getStoryId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getStoryId());
                }

                statement.bindLong(3, entity.getType());
                statement.bindLong(4, entity.getDId());
                if (entity.getTime() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getTime());
                }

                if (entity.getShowId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getShowId());
                }

            }
        };
        this.deleteByStoryIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM story_table WHERE story_id =?";
            }
        };
        this.deleteNonShowStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Has no placeholder, so it matches every type 0 row and leaves type 1 rows in
                // place.
                return "DELETE FROM story_table WHERE type = 0 ";
            }
        };
        this.deleteShowStoryStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM story_table WHERE type = 0 AND story_id = ?";
            }
        };
        this.moveDownloadsStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // For example, binding 7 turns every row with d_id 7 into d_id -1, and rows with
                // other d_id values are left alone.
                return "UPDATE story_table set d_id=-1 WHERE d_id = ?";
            }
        };
    }

    /**
     * Returns the shared immutable empty list, so any attempt to add to it throws
     * UnsupportedOperationException.
     */
    public static List emptyList() {
        return Collections.EMPTY_LIST;
    }

    /**
     * Counts the type 0 stories in story_table.
     */
    @Override
    public Integer getCount() {
        // count(*) always returns exactly one non-null row, so this method returns 0, not null,
        // when no type 0 row exists.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM story_table WHERE type = 0", 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);

        try {
            if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                return _cursor.getInt(0);
            }
            return null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the type 0 rows whose story_id equals the key, or an empty list when none match.
     */
    @Override
    public List<StoryEntity> getListByKey(String key) {
        // The 1 tells Room that the pooled query needs one bind slot.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM story_table WHERE type = 0 AND story_id = ?", 1);
        // A null key binds SQL NULL, which compares equal to nothing, so a null key returns an
        // empty list.
        if (key == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, key);
        }

        // Room's guard against running this blocking read inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);

        final List<StoryEntity> _result;
        try {
            // Indexes are resolved by name once before the loop, and a missing column throws.
            final int _cursorIndexOfStory = CursorUtil.getColumnIndexOrThrow(_cursor, "story");
            final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "story_id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfDId = CursorUtil.getColumnIndexOrThrow(_cursor, "d_id");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "show_id");
            // Sized to the row count, so an empty result skips the loop and returns an empty list.
            _result = new ArrayList<StoryEntity>(_cursor.getCount());

            while (_cursor.moveToNext()) {
                // Text columns go through an isNull check first so that SQL NULL becomes Java
                // null, and the story text is then passed to the converter.
                final String _tmp = _cursor.isNull(_cursorIndexOfStory) ? null : _cursor.getString(_cursorIndexOfStory);
                final StoryModel _tmpStory = this.storyConverter.toStoryModel(_tmp);
                final String _tmpStoryId = _cursor.isNull(_cursorIndexOfStoryId) ? null : _cursor.getString(_cursorIndexOfStoryId);
                final int _tmpType = _cursor.getInt(_cursorIndexOfType);
                final long _tmpDId = _cursor.getLong(_cursorIndexOfDId);
                final String _tmpTime = _cursor.isNull(_cursorIndexOfTime) ? null : _cursor.getString(_cursorIndexOfTime);
                final String _tmpShowId = _cursor.isNull(_cursorIndexOfShowId) ? null : _cursor.getString(_cursorIndexOfShowId);
                _result.add(new StoryEntity(_tmpStory, _tmpStoryId, _tmpType, _tmpDId, _tmpTime, _tmpShowId));
            }
        } finally {
            // The finally block closes the cursor and returns the pooled query even if a row fails
            // to map.
            _cursor.close();
            _statement.release();
        }

        return _result;
    }

    /**
     * Counts the type 0 stories for one show_id. For example, three type 0 rows and one type 1 row
     * for the same show give 3, and a null key gives 0 because show_id = NULL never matches.
     */
    @Override
    public Integer getCountByKey(String key) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM story_table WHERE show_id =? and type =0", 1);
        if (key == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, key);
        }

        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, _statement, false, null);

        try {
            // count(*) yields one non-null row, so in practice this branch supplies the result.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getInt(0);
            }
            return null;
        } finally {
            cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns a list of at most one element: the type 0 row for the given show_id with the
     * greatest time value, or an empty list when none matches.
     */
    @Override
    public List<StoryEntity> getListByType(String key) {
        // ORDER BY time DESC together with LIMIT 1 keeps only the top row, and when several rows
        // share the greatest time, SQLite picks which one is returned.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM story_table WHERE show_id =? and type =0 order by time desc limit 1", 1);
        if (key == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, key);
        }

        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);

        final List<StoryEntity> _result;
        try {
            final int _cursorIndexOfStory = CursorUtil.getColumnIndexOrThrow(_cursor, "story");
            final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "story_id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfDId = CursorUtil.getColumnIndexOrThrow(_cursor, "d_id");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "show_id");
            _result = new ArrayList<StoryEntity>(_cursor.getCount());

            while (_cursor.moveToNext()) {
                // Rows are mapped exactly as in getListByKey, through the same converter.
                final String _tmp = _cursor.isNull(_cursorIndexOfStory) ? null : _cursor.getString(_cursorIndexOfStory);
                final StoryModel _tmpStory = this.storyConverter.toStoryModel(_tmp);
                final String _tmpStoryId = _cursor.isNull(_cursorIndexOfStoryId) ? null : _cursor.getString(_cursorIndexOfStoryId);
                final int _tmpType = _cursor.getInt(_cursorIndexOfType);
                final long _tmpDId = _cursor.getLong(_cursorIndexOfDId);
                final String _tmpTime = _cursor.isNull(_cursorIndexOfTime) ? null : _cursor.getString(_cursorIndexOfTime);
                final String _tmpShowId = _cursor.isNull(_cursorIndexOfShowId) ? null : _cursor.getString(_cursorIndexOfShowId);
                _result.add(new StoryEntity(_tmpStory, _tmpStoryId, _tmpType, _tmpDId, _tmpTime, _tmpShowId));
            }
        } finally {
            // The cursor and query are released in finally even if the converter throws.
            _cursor.close();
            _statement.release();
        }

        return _result;
    }

    /**
     * Removes all type 0 stories in one transaction, and type 1 rows are kept.
     */
    @Override
    public void clearAll() {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteNonShowStatement.acquire();
        this.database.beginTransaction();
        try {
            // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // delete back.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Releasing the statement in finally lets later calls reuse the compiled statement.
            this.deleteNonShowStatement.release(_stmt);
        }
    }

    /**
     * Detaches every story from the given d_id by setting it to -1, inside one transaction.
     */
    @Override
    public void moveDownloads(int dId) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.moveDownloadsStatement.acquire();
        // The int is widened to long for bindLong, so any int value binds unchanged.
        _stmt.bindLong(1, dId);
        this.database.beginTransaction();
        try {
            // Updates every matching row in a single statement, and a d_id with no matching rows
            // changes nothing.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            // Ends the transaction before releasing the statement, so the update is committed or
            // rolled back first.
            this.database.endTransaction();
            this.moveDownloadsStatement.release(_stmt);
        }
    }
}
