/*
 * Keeps search entries in search_table, each row holding a SearchModel serialized to text by the
 * static SearchModelConverter methods, an entity id and an integer type. insert, deleteById and
 * clearAll each run one statement inside a transaction on the shared RoomDatabase and roll back if
 * it throws. getAll is a plain read that rebuilds SearchEntity objects from the rows, and it
 * returns only rows whose type is 2, not the whole table.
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

import com.prinelix.novel.model.SearchModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import converter.SearchModelConverter;
import entity.SearchEntity;

public final class SearchDaoImpl implements SearchDao {
    private final RoomDatabase __db;

    /**
     * Reused by every insert; INSERT OR REPLACE makes a row that clashes on a key or unique
     * constraint replace the old one instead of failing.
     */
    private final EntityInsertionAdapter<SearchEntity> insertAdapter;

    private final SharedSQLiteStatement deleteAllStatement;

    private final SharedSQLiteStatement deleteByIdStatement;

    public SearchDaoImpl(final RoomDatabase database) {
        this.__db = database;
        this.insertAdapter = new EntityInsertionAdapter<SearchEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `search_table` (`search_model`,`entity_id`,`type`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                             SearchEntity entity) {
                final String _tmp;
                // The model is turned into text before binding, and a null result binds SQL NULL
                // to search_model.
                _tmp = SearchModelConverter.serialize(entity.getSearchModel());
                if (_tmp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, _tmp);
                }
                if (entity.getEntityId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getEntityId());
                }
                // type is bound with bindLong, so it is never NULL in the row.
                statement.bindLong(3, entity.getType());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM search_table";
                return _query;
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM search_table WHERE entity_id =?";
                return _query;
            }
        };
    }

    // Converter classes that have to be supplied to this DAO: none.
    public static List getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public void insert(final SearchEntity searchEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            insertAdapter.insert(searchEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<SearchEntity> getAll() {
        // The filter is fixed: entries saved with type 1 or 3 are stored but never returned here,
        // while one saved with type 2 is.
        final String _sql = "SELECT * FROM search_table WHERE type = 2";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfSearchModel = CursorUtil.getColumnIndexOrThrow(_cursor, "search_model");
            final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            // The list is presized to the row count; no matching rows give an empty list, not
            // null.
            final List<SearchEntity> _result = new ArrayList<SearchEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SearchModel _tmpSearchModel;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfSearchModel)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfSearchModel);
                }
                // deserialize also receives null when search_model is NULL, which leaves the
                // outcome to the converter.
                _tmpSearchModel = SearchModelConverter.deserialize(_tmp);
                final String _tmpEntityId;
                if (_cursor.isNull(_cursorIndexOfEntityId)) {
                    _tmpEntityId = null;
                } else {
                    _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
                }
                final int _tmpType;
                // Read with getInt and no NULL check, matching the non-null bind on insert.
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final SearchEntity _item;
                _item = new SearchEntity(_tmpSearchModel, _tmpEntityId, _tmpType);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteById(final String entityId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
        int _argIndex = 1;
        // A null id binds NULL, and entity_id = NULL matches no row, so nothing is deleted.
        if (entityId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, entityId);
        }
        __db.beginTransaction();
        try {
            // Removes every row with that entity_id, whatever its type; the shared statement is
            // released in finally so the next call can reuse it.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            deleteByIdStatement.release(_stmt);
        }
    }

    @Override
    public void clearAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        __db.beginTransaction();
        try {
            // Removes all rows of every type, not only the type-2 rows that getAll shows.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }
}
