/*
 * Data access for the show, download and story tables, implementing DownloadTableDao over one
 * RoomDatabase. The constructor builds the insertion adapters and shared delete statements once,
 * and later calls reuse them. Writes run between beginTransaction, setTransactionSuccessful and
 * endTransaction, so a write that throws is rolled back. Reads acquire a pooled RoomSQLiteQuery,
 * turn each cursor row into a StoryEntity, and release the cursor and query in a finally block.
 * Object-typed fields pass through the converter instances on their way to and from text columns.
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

import dao.DownloadTableDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import converter.ShowMinConverter;
import converter.SourceConverter;
import converter.StoryModelConverter;
import app.player.PlaybackState;
import app.model2.AudioBookEntity;
import app.model2.ShowPlaybackState;
import app.model2.StoryEntity;

public final class ShowDaoImpl2 implements DownloadTableDao {
    /**
     * Shared by every adapter, statement and query in this class, so all their transactions and
     * cursors run against the same database.
     */
    private final RoomDatabase database;

    /**
     * Writes ShowPlaybackState rows into show_table, replacing any row whose key clashes.
     */
    private final EntityInsertionAdapter<ShowPlaybackState> showInsertAdapter;

    /**
     * Writes PlaybackState rows into download_table, replacing on conflict; insertDownload is the
     * caller that uses it.
     */
    private final EntityInsertionAdapter<PlaybackState> downloadInsertAdapter;

    private final EntityInsertionAdapter audioBookInsertAdapter;

    /**
     * Turns the show model into the text bound to the first column of show_table.
     */
    private final ShowMinConverter showMinConverter = new ShowMinConverter();

    /**
     * Turns the top source into the text bound to the sixth column of show_table.
     */
    private final SourceConverter sourceConverter = new SourceConverter();

    /**
     * Converts StoryModel to text when writing download_table and back from text when reading
     * story_table, so both directions must agree on one format.
     */
    private final StoryModelConverter storyConverter = new StoryModelConverter();

    private final SharedSQLiteStatement deleteStoryStatement;

    private final SharedSQLiteStatement deleteDownloadStatement;

    
    /**
     * Builds every adapter and statement up front, and Room compiles each SQL string when it is
     * first acquired or inserted, not here.
     */
    public ShowDaoImpl2(RoomDatabase __db) {
        this.database = __db;
        this.showInsertAdapter = new EntityInsertionAdapter<ShowPlaybackState>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE deletes a row whose key clashes and writes this one in its
                // place, instead of failing. The seven placeholders are filled by position in this
                // column order.
                return "INSERT OR REPLACE INTO `show_table` (`show_min_model`,`show_id`,`available_offline`,`recent_episode_count`,`time`,`first_top_source`,`first_source_saved`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ShowPlaybackState entity) {
                // A null from the converter is bound as SQL NULL, because bindString rejects a
                // null value.
                final String _tmp = ShowDaoImpl2.this.showMinConverter.serialize(entity.showMinModel);
                if (_tmp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, _tmp);
                }

                // Parameter 2, the show_id column, takes the entity's sessionId.
                final String _tmpShowId = entity.sessionId;
                if (_tmpShowId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmpShowId);
                }

                // Parameters 3 to 5 take the current position, the duration and the last-updated
                // value as longs, in that order.
                statement.bindLong(3, entity.getCurrentPosition());
                statement.bindLong(4, entity.getDuration());
                statement.bindLong(5, entity.getLastUpdated());
                final String _tmp_1 = ShowDaoImpl2.this.sourceConverter.serialize(entity.getTopSource());
                if (_tmp_1 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp_1);
                }

                // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
                statement.bindLong(7, entity.isPlaying() ? 1L : 0L);
            }
        };
        this.downloadInsertAdapter = new EntityInsertionAdapter<PlaybackState>(__db) {
            @Override
            public String createQuery() {
                // The twelve placeholders are filled strictly by position, so the first five text
                // columns take the title, author, cover URL, share URL and story id. Reordering
                // either the column list or the bind calls moves values into other columns.
                return "INSERT OR REPLACE INTO `download_table` (`id`,`show_id`,`url`,`etag`,`dir_path`,`status`,`file_name`,`total_bytes`,`downloaded_bytes`,`last_modified_at`,`time`,`story`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PlaybackState entity) {
                if (entity.getTitle() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getTitle());
                }

                if (entity.getAuthor() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getAuthor());
                }

                if (entity.getCoverUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getCoverUrl());
                }

                if (entity.getShareUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getShareUrl());
                }

                if (entity.getStoryId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getStoryId());
                }

                // The sequence number goes into status, which is parameter 6.
                statement.bindLong(6, entity.getSequence());
                if (entity.getSubtitle() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getSubtitle());
                }

                // Parameters 8 to 11 take the start time, end time, listened ms and progress ms as
                // longs, matching total_bytes through time.
                statement.bindLong(8, entity.getStartTime());
                statement.bindLong(9, entity.getEndTime());
                statement.bindLong(10, entity.getListenedMs());
                statement.bindLong(11, entity.getProgressMs());
                // The story model is stored as converter text in the last column, and a null
                // result becomes SQL NULL.
                final String _tmp = ShowDaoImpl2.this.storyConverter.fromStoryModel(entity.getStory());
                if (_tmp == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _tmp);
                }

            }
        };
        this.audioBookInsertAdapter = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `audio_book_table` (`shown_state`,`show_id`,`image_url`,`is_event_sent`,`is_activate_event_sent`,`is_4hours_event_sent`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                bindAudioBook(statement, null);
            }

            // Audio book rows are never bound through this adapter; this always throws.
            public void bindAudioBook(SupportSQLiteStatement statement, AudioBookEntity entity) {
                throw null;
            }
        };
        this.deleteStoryStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Used by deleteStory, which binds the story id to the single placeholder on each
                // call.
                return "DELETE FROM story_table WHERE story_id =?";
            }
        };
        this.deleteDownloadStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM download_table WHERE id =?";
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
     * Runs the interface's default deleteShowsByType inside one transaction. Every statement it
     * issues then commits together, and if it throws, endTransaction runs without
     * setTransactionSuccessful and rolls all of them back.
     */
    @Override
    public void deleteShowsByType(int type) {
        this.database.beginTransaction();

        try {
            DownloadTableDao.super.deleteShowsByType(type);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    /**
     * Loads every story_table row with type 1 into StoryEntity objects, in whatever order SQLite
     * returns them.
     */
    @Override
    public List<StoryEntity> getAudioStories() {
        // The second argument, 0, tells Room this query has no bind parameters.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM story_table WHERE type = 1", 0);
        // Room's guard against running this blocking query inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        // Passing false means the cursor is not copied into memory first, so it stays open until
        // the finally block closes it.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);

        final List<StoryEntity> _result;
        try {
            // Column indexes are looked up by name once, before the loop, and a missing column
            // throws instead of reading the wrong slot.
            final int _cursorIndexOfStory = CursorUtil.getColumnIndexOrThrow(_cursor, "story");
            final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "story_id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfDId = CursorUtil.getColumnIndexOrThrow(_cursor, "d_id");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "show_id");
            // Sized to the row count, so with no matching rows the loop never runs and an empty
            // list is returned.
            _result = new ArrayList<StoryEntity>(_cursor.getCount());

            while (_cursor.moveToNext()) {
                // Nullable text columns are checked with isNull first so that SQL NULL becomes
                // Java null, and the story text is then passed to the converter.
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
            // Closing the cursor and releasing the query in finally returns the pooled
            // RoomSQLiteQuery even when mapping a row throws.
            _cursor.close();
            _statement.release();
        }

        return _result;
    }

    /**
     * Inserts one download row, or replaces the row it clashes with, inside its own transaction.
     */
    @Override
    public void insertDownload(PlaybackState playbackState) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        try {
            this.downloadInsertAdapter.insert(playbackState);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public void deleteStory(final String storyId) {
        this.database.assertNotSuspendingTransaction();
        // Takes the shared compiled statement, which the finally block releases so the next call
        // can reuse it.
        final SupportSQLiteStatement _stmt = this.deleteStoryStatement.acquire();
        // A null id binds SQL NULL, and story_id = NULL is never true in SQL, so a null id deletes
        // no rows.
        if (storyId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, storyId);
        }
        this.database.beginTransaction();
        try {
            // Returns the number of rows deleted, and this method ignores it.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteStoryStatement.release(_stmt);
        }
    }
}
