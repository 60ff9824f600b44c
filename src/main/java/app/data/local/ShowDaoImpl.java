/*
 * Reads ShowPlaybackState objects out of show_table, decoding the text columns show_min_model and
 * first_top_source with one ShowMinConverter and one SourceConverter held by the instance.
 * getOfflineShows and getShow share the same row-to-object mapping, and both require
 * available_offline to equal 1; getShow also has to match one show_id. getRecentEpisodeCount reads
 * a single number for a show_id without that filter. Each read acquires a pooled RoomSQLiteQuery
 * and, in a finally block, closes the cursor and releases the query, so an exception while mapping
 * still frees both.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import converter.ShowMinConverter;
import converter.SourceConverter;
import app.model2.ShowPlaybackState;

public final class ShowDaoImpl implements ShowDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<ShowPlaybackState> insertAdapter;

    /**
     * Shared by every read in this instance to decode show_min_model back into showMinModel.
     */
    private final ShowMinConverter minModelConverter = new ShowMinConverter();

    /**
     * Decodes first_top_source into the value passed to setTopSource.
     */
    private final SourceConverter sourceConverter = new SourceConverter();

    private final SharedSQLiteStatement deleteShowStatement;

    private final SharedSQLiteStatement updateSourceStatement;

    public ShowDaoImpl(final RoomDatabase database) {
        this.__db = database;
        this.insertAdapter = new EntityInsertionAdapter<ShowPlaybackState>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `show_table` (`show_min_model`,`show_id`,`available_offline`,`recent_episode_count`,`time`,`first_top_source`,`first_source_saved`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                             ShowPlaybackState entity) {
                final String _tmp;
                _tmp = ShowDaoImpl.this.minModelConverter.serialize(entity.showMinModel);
                if (_tmp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, _tmp);
                }
                if (entity.sessionId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.sessionId);
                }
                statement.bindLong(3, entity.getCurrentPosition());
                statement.bindLong(4, entity.getDuration());
                statement.bindLong(5, entity.getLastUpdated());
                final String _tmp_1;
                _tmp_1 = ShowDaoImpl.this.sourceConverter.serialize(entity.getTopSource());
                if (_tmp_1 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp_1);
                }
                final int _tmp_2;
                _tmp_2 = entity.isPlaying() ? 1 : 0;
                statement.bindLong(7, _tmp_2);
            }
        };
        this.deleteShowStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM show_table WHERE show_id=?";
                return _query;
            }
        };
        this.updateSourceStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE show_table SET first_top_source =? , first_source_saved = 1  WHERE show_id =?";
                return _query;
            }
        };
    }

    // Converter classes that have to be supplied to this DAO: none.
    public static List getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public List<ShowPlaybackState> getOfflineShows() {
        // The filter compares available_offline with 1, and that column is fed from
        // getCurrentPosition on the way in and into setCurrentPosition on the way out, so only
        // rows whose stored value is exactly 1 come back; a row stored with 0 or 2 is skipped.
        final String _sql = "SELECT * FROM show_table WHERE available_offline = 1";
        // There are zero bind arguments, since the filter value is written into the SQL text.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are looked up by column name once before the loop, so a renamed or missing
            // column throws instead of reading the wrong value.
            final int _cursorIndexOfShowMinModel = CursorUtil.getColumnIndexOrThrow(_cursor, "show_min_model");
            final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "show_id");
            final int _cursorIndexOfAvailableOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "available_offline");
            final int _cursorIndexOfRecentEpisodeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "recent_episode_count");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfTopSource = CursorUtil.getColumnIndexOrThrow(_cursor, "first_top_source");
            final int _cursorIndexOfFirstSourceSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "first_source_saved");
            // The list is presized to the row count; with no offline rows the result is an empty
            // list.
            final List<ShowPlaybackState> _result = new ArrayList<ShowPlaybackState>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ShowPlaybackState _item;
                _item = new ShowPlaybackState();
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfShowMinModel)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfShowMinModel);
                }
                // The converter also receives null when show_min_model is NULL, so it decides
                // whether showMinModel ends up null.
                _item.showMinModel = minModelConverter.deserialize(_tmp);
                // show_id is stored straight into the public sessionId field, with NULL giving
                // null.
                if (_cursor.isNull(_cursorIndexOfShowId)) {
                    _item.sessionId = null;
                } else {
                    _item.sessionId = _cursor.getString(_cursorIndexOfShowId);
                }
                final int _tmpAvailableOffline;
                _tmpAvailableOffline = _cursor.getInt(_cursorIndexOfAvailableOffline);
                // Column-to-setter pairs are available_offline to setCurrentPosition,
                // recent_episode_count to setDuration and time to setLastUpdated; since the filter
                // demands 1, every item returned here gets setCurrentPosition(1).
                _item.setCurrentPosition(_tmpAvailableOffline);
                final int _tmpRecentEpisodeCount;
                _tmpRecentEpisodeCount = _cursor.getInt(_cursorIndexOfRecentEpisodeCount);
                _item.setDuration(_tmpRecentEpisodeCount);
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                // time is read as a long with no NULL check.
                _item.setLastUpdated(_tmpTime);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfTopSource)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfTopSource);
                }
                _item.setTopSource(sourceConverter.deserialize(_tmp_1));
                final boolean _tmpFirstSourceSaved;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfFirstSourceSaved);
                // Any nonzero first_source_saved becomes true: 1 gives setPlaying(true) and 0
                // gives false.
                _tmpFirstSourceSaved = _tmp_2 != 0;
                _item.setPlaying(_tmpFirstSourceSaved);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ShowPlaybackState getShow(final String showId) {
        // Both conditions must hold: a show_id stored with available_offline 0 gives null here
        // even though the row exists, while getRecentEpisodeCount would still find it.
        final String _sql = "SELECT * FROM show_table where show_id = ? AND available_offline = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null showId binds NULL, and show_id = NULL matches nothing, so the result is null.
        if (showId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, showId);
        }
        __db.assertNotSuspendingTransaction();
        // The query runs without copying the cursor and with no cancellation signal, so the cursor
        // must be closed here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfShowMinModel = CursorUtil.getColumnIndexOrThrow(_cursor, "show_min_model");
            final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "show_id");
            final int _cursorIndexOfAvailableOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "available_offline");
            final int _cursorIndexOfRecentEpisodeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "recent_episode_count");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfTopSource = CursorUtil.getColumnIndexOrThrow(_cursor, "first_top_source");
            final int _cursorIndexOfFirstSourceSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "first_source_saved");
            final ShowPlaybackState _result;
            // Only the first row is mapped, and no row gives null; more than one row with the same
            // show_id and available_offline 1 would leave the choice to SQLite.
            if (_cursor.moveToFirst()) {
                _result = new ShowPlaybackState();
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfShowMinModel)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfShowMinModel);
                }
                _result.showMinModel = minModelConverter.deserialize(_tmp);
                if (_cursor.isNull(_cursorIndexOfShowId)) {
                    _result.sessionId = null;
                } else {
                    _result.sessionId = _cursor.getString(_cursorIndexOfShowId);
                }
                final int _tmpAvailableOffline;
                _tmpAvailableOffline = _cursor.getInt(_cursorIndexOfAvailableOffline);
                // These are the same pairs as in getOfflineShows, so currentPosition is always 1
                // on a returned object.
                _result.setCurrentPosition(_tmpAvailableOffline);
                final int _tmpRecentEpisodeCount;
                _tmpRecentEpisodeCount = _cursor.getInt(_cursorIndexOfRecentEpisodeCount);
                _result.setDuration(_tmpRecentEpisodeCount);
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                _result.setLastUpdated(_tmpTime);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfTopSource)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfTopSource);
                }
                // A null top-source string is passed to deserialize unchanged, as in the list
                // read.
                _result.setTopSource(sourceConverter.deserialize(_tmp_1));
                final boolean _tmpFirstSourceSaved;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfFirstSourceSaved);
                _tmpFirstSourceSaved = _tmp_2 != 0;
                _result.setPlaying(_tmpFirstSourceSaved);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getRecentEpisodeCount(final String showId) {
        // There is no available_offline filter, so any row with the show_id counts.
        final String _sql = "SELECT recent_episode_count FROM show_table WHERE show_id= ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (showId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, showId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // Returns 0 when the show has no row, so a missing show and one stored with a count of
            // 0 cannot be told apart; only the first row's value is used.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            // The pooled query goes back only after the cursor is closed, and both run even if
            // getInt throws.
            _statement.release();
        }
    }
}
