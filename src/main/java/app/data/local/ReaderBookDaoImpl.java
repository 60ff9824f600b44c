/*
 * Stores OrderInfo objects as rows of reader_book and reads them back, with each getter written to
 * a fixed column and each setter fed from that same column on the way out. insert writes one row
 * inside a transaction using INSERT OR REPLACE. getLatestBook returns the row with the largest
 * last_updated value, and getLatestSeqNo returns the latest_seq_no of a given book_id. Both reads
 * use pooled RoomSQLiteQuery objects that are released in finally blocks after the cursor is
 * closed.
 */
package app.data.local;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import app.model2.OrderInfo;

public final class ReaderBookDaoImpl implements ReaderBookDao {
    private final RoomDatabase __db;

    /**
     * Created once in the constructor and reused by every insert; a row that clashes on a key or
     * unique constraint replaces the existing one.
     */
    private final EntityInsertionAdapter<OrderInfo> insertAdapter;

    public ReaderBookDaoImpl(final RoomDatabase database) {
        this.__db = database;
        this.insertAdapter = new EntityInsertionAdapter<OrderInfo>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `reader_book` (`book_id`,`latest_seq_no`,`latest_chap_id`,`last_updated`,`algo_name`,`module_id`,`module_name`,`chapter_title`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                             OrderInfo entity) {
                // Column mapping: orderId to book_id, quantity to latest_seq_no, amountText to
                // latest_chap_id, createdAt to last_updated, currency to algo_name, status to
                // module_id, paymentUrl to module_name and couponCode to chapter_title;
                // getLatestBook reverses the same pairs.
                if (entity.getOrderId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getOrderId());
                }
                // quantity and createdAt are bound directly with bindLong, so they are never NULL
                // in the row; an int quantity such as 7 is widened to the long 7.
                statement.bindLong(2, entity.getQuantity());
                if (entity.getAmountText() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getAmountText());
                }
                statement.bindLong(4, entity.getCreatedAt());
                if (entity.getCurrency() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getCurrency());
                }
                if (entity.getStatus() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getStatus());
                }
                if (entity.getPaymentUrl() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getPaymentUrl());
                }
                if (entity.getCouponCode() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getCouponCode());
                }
            }
        };
    }

    // Converter classes that have to be supplied to this DAO: none.
    public static List getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public void insert(final OrderInfo book) {
        __db.assertNotSuspendingTransaction();
        // If the bind or the insert throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the insert back.
        __db.beginTransaction();
        try {
            insertAdapter.insert(book);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public OrderInfo getLatestBook() {
        // Sorting by last_updated descending with limit 1 picks the row whose createdAt was
        // largest: of rows stored with 100 and 250, the one with 250 comes back. Ties leave the
        // choice to SQLite.
        final String _sql = "SELECT * FROM reader_book order by  last_updated desc limit 1";
        // There are no arguments, so the pooled query is acquired with zero bind slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
            final int _cursorIndexOfLatestSeqNo = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_seq_no");
            final int _cursorIndexOfLatestChapId = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_chap_id");
            final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated");
            final int _cursorIndexOfAlgoName = CursorUtil.getColumnIndexOrThrow(_cursor, "algo_name");
            final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "module_id");
            final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "module_name");
            final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_title");
            final OrderInfo _result;
            // An empty table gives null rather than an object with default fields.
            if (_cursor.moveToFirst()) {
                _result = new OrderInfo();
                final String _tmpBookId;
                if (_cursor.isNull(_cursorIndexOfBookId)) {
                    _tmpBookId = null;
                } else {
                    _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
                }
                _result.setOrderId(_tmpBookId);
                final int _tmpLatestSeqNo;
                // latest_seq_no and last_updated are read with getInt and getLong without a NULL
                // check, unlike the string columns, which map NULL to null.
                _tmpLatestSeqNo = _cursor.getInt(_cursorIndexOfLatestSeqNo);
                _result.setQuantity(_tmpLatestSeqNo);
                final String _tmpLatestChapId;
                if (_cursor.isNull(_cursorIndexOfLatestChapId)) {
                    _tmpLatestChapId = null;
                } else {
                    _tmpLatestChapId = _cursor.getString(_cursorIndexOfLatestChapId);
                }
                _result.setAmountText(_tmpLatestChapId);
                final long _tmpLastUpdated;
                _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
                _result.setCreatedAt(_tmpLastUpdated);
                final String _tmpAlgoName;
                if (_cursor.isNull(_cursorIndexOfAlgoName)) {
                    _tmpAlgoName = null;
                } else {
                    _tmpAlgoName = _cursor.getString(_cursorIndexOfAlgoName);
                }
                _result.setCurrency(_tmpAlgoName);
                final String _tmpModuleId;
                if (_cursor.isNull(_cursorIndexOfModuleId)) {
                    _tmpModuleId = null;
                } else {
                    _tmpModuleId = _cursor.getString(_cursorIndexOfModuleId);
                }
                _result.setStatus(_tmpModuleId);
                final String _tmpModuleName;
                if (_cursor.isNull(_cursorIndexOfModuleName)) {
                    _tmpModuleName = null;
                } else {
                    _tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
                }
                _result.setPaymentUrl(_tmpModuleName);
                final String _tmpChapterTitle;
                if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
                    _tmpChapterTitle = null;
                } else {
                    _tmpChapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
                }
                _result.setCouponCode(_tmpChapterTitle);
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
    public int getLatestSeqNo(final String bookId) {
        final String _sql = "SELECT latest_seq_no FROM reader_book WHERE book_id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null bookId binds NULL, and book_id = NULL matches nothing, so the method returns 0.
        if (bookId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bookId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // Reads column 0 of the first row only; when no row matches the result is 0, so a
            // missing book and one stored with latest_seq_no 0 look the same to callers.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            // The cursor is closed before the pooled query is released, and both happen even if
            // reading throws.
            _statement.release();
        }
    }
}
