/*
 * Persists search queries in query_table, each row holding the query text, a time string and a
 * model serialized to text by a QueryModelConverter. The writes (insert, deleteQuery, clearAll)
 * each run in their own transaction on the shared RoomDatabase and roll back if the statement
 * throws. observeSuggestions returns LiveData backed by Room's invalidation tracker, which reruns
 * the read whenever query_table changes, so inserts and deletes made through this class refresh
 * any active observer.
 */
package app.data.local;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prinelix.novel.app.models.QueryAutoSuggestSearchModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import converter.QueryModelConverter;
import entity.SearchQuery;

public final class QueryDaoImpl implements QueryDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<SearchQuery> insertAdapter;

    /**
     * One converter instance is shared by the insert binding and the LiveData read, turning the
     * model into the string stored in query_model and back again.
     */
    private final QueryModelConverter converter = new QueryModelConverter();

    /**
     * Compiled once and reused; acquire and release must be paired, which deleteQuery does in its
     * finally block.
     */
    private final SharedSQLiteStatement deleteQueryStatement;

    private final SharedSQLiteStatement deleteAllStatement;

    public QueryDaoImpl(final RoomDatabase database) {
        this.__db = database;
        // With INSERT OR REPLACE, saving a query that clashes with an existing row on a key or
        // unique constraint replaces that row instead of failing.
        this.insertAdapter = new EntityInsertionAdapter<SearchQuery>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `query_table` (`query`,`time`,`query_model`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                             SearchQuery entity) {
                if (entity.getQuery() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getQuery());
                }
                if (entity.getTime() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTime());
                }
                final String _tmp;
                // The model is serialized before binding; if the converter returns null, the
                // column gets SQL NULL.
                _tmp = QueryDaoImpl.this.converter.serialize(entity.getQueryModel());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
            }
        };
        this.deleteQueryStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM query_table WHERE `query` =?";
                return _query;
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM query_table";
                return _query;
            }
        };
    }

    // Converter classes that have to be supplied to this DAO: none.
    public static List getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public void insert(final SearchQuery query) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            insertAdapter.insert(query);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<SearchQuery>> observeSuggestions(final String query) {
        // Matching is exact equality on the query text, not a prefix search, so "harr" does not
        // find a row stored as "harry".
        final String _sql = "SELECT * FROM query_table WHERE `query` = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        // The tracker watches query_table, and false means the read is not wrapped in a
        // transaction; the callable runs again each time the table is invalidated while the
        // LiveData is active.
        return __db.getInvalidationTracker().createLiveData(new String[]{"query_table"}, false, new Callable<List<SearchQuery>>() {
            @Override
            public List<SearchQuery> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up by name once per run, so a missing column
                    // throws instead of reading the wrong field.
                    final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "query");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfQueryModel = CursorUtil.getColumnIndexOrThrow(_cursor, "query_model");
                    // The list is presized to the row count; with no match it stays empty rather
                    // than null.
                    final List<SearchQuery> _result = new ArrayList<SearchQuery>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpQuery;
                        if (_cursor.isNull(_cursorIndexOfQuery)) {
                            _tmpQuery = null;
                        } else {
                            _tmpQuery = _cursor.getString(_cursorIndexOfQuery);
                        }
                        final String _tmpTime;
                        if (_cursor.isNull(_cursorIndexOfTime)) {
                            _tmpTime = null;
                        } else {
                            _tmpTime = _cursor.getString(_cursorIndexOfTime);
                        }
                        final QueryAutoSuggestSearchModel _tmpQueryModel;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfQueryModel)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfQueryModel);
                        }
                        // Deserialization is called even when query_model is NULL, so the
                        // converter decides what a null string becomes.
                        _tmpQueryModel = converter.deserialize(_tmp);
                        final SearchQuery _item;
                        _item = new SearchQuery(_tmpQuery, _tmpTime, _tmpQueryModel);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query is released only when the callable itself is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void deleteQuery(final String query) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteQueryStatement.acquire();
        int _argIndex = 1;
        // A null query binds NULL, and query = NULL matches nothing, so the delete removes no
        // rows.
        if (query == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, query);
        }
        __db.beginTransaction();
        try {
            // Deletes every row whose text equals the argument; the transaction rolls back if this
            // throws, and the statement is returned for reuse either way.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            deleteQueryStatement.release(_stmt);
        }
    }

    @Override
    public void clearAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        // Empties the whole table in one transaction, so an observer from observeSuggestions sees
        // an empty list on its next rerun.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }
}
