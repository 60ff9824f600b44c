/*
 * Persists StoryRecord rows in daily_schedule, turning each nested StoryModel into text and back
 * with one StoryModelConverter that the insertion adapter and getAll share. clear and insertAll
 * run in separate transactions. Replacing the schedule therefore takes clear followed by
 * insertAll, and a reader between the two calls sees an empty table. getAll returns the rows
 * sorted by their sequence column.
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

import converter.StoryModelConverter;
import db.StoryRecord;

/**
 * Room DAO for daily_schedule; the show is stored as text through the story converter.
 */
public final class DailyScheduleDaoImpl implements DailyScheduleDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<StoryRecord> insertAdapter;

    /**
     * One instance serves both directions: bind writes through it and getAll reads through it.
     */
    private final StoryModelConverter storyConverter = new StoryModelConverter();

    private final SharedSQLiteStatement deleteAllStatement;

    public DailyScheduleDaoImpl(final RoomDatabase database) {
        this.__db = database;
        this.insertAdapter = new EntityInsertionAdapter<StoryRecord>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE lets a record that collides with an existing row on a unique key
                // overwrite that row instead of failing.
                return "INSERT OR REPLACE INTO `daily_schedule` (`show_id`,`show_model`,`sequence`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, StoryRecord entity) {
                if (entity.showId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.showId);
                }
                // A null result from the converter is stored as NULL instead of failing the bind.
                final String _tmp = storyConverter.fromStoryModel(entity.story);
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                // Stored as given. A record whose index was never set writes -1, the StoryRecord
                // default, so it sorts before records placed at 0 or above.
                statement.bindLong(3, entity.getIndex());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so clear empties the whole table.
                return "DELETE FROM daily_schedule";
            }
        };
    }

    // Converter classes that have to be supplied to this DAO: none.
    public static List getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public void clear() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        // The shared statement is released in finally even when the delete throws, so the next
        // clear can acquire it again.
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
    public void insertAll(final StoryRecord... records) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All records share one transaction, so one failing insert rolls back the whole batch.
            insertAdapter.insert(records);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<StoryRecord> getAll() {
        // ORDER BY sequence restores list order from each record's saved index; for example,
        // records saved with indexes 2, 0 and 1 come back as 0, 1, 2.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM daily_schedule ORDER BY sequence", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "show_id");
            final int _cursorIndexOfShowModel = CursorUtil.getColumnIndexOrThrow(_cursor, "show_model");
            final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
            final List<StoryRecord> _result = new ArrayList<StoryRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final StoryRecord _item = new StoryRecord();
                // showId and story are public fields on StoryRecord and are written directly;
                // index goes through its setter.
                _item.showId = _cursor.getString(_cursorIndexOfShowId);
                // The stored text goes back through the same converter that wrote it.
                _item.story = storyConverter.toStoryModel(_cursor.getString(_cursorIndexOfShowModel));
                _item.setIndex(_cursor.getInt(_cursorIndexOfSequence));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }
}
