/*
 * Saves OrderInfo rows and reads back the newest one or a stored number.
 */
package app.data.local;

import app.model2.OrderInfo;

public interface ReaderBookDao {
    void insert(OrderInfo book);

    OrderInfo getLatestBook();

    int getLatestSeqNo(final String bookId);
}
