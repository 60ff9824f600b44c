package app.data.local;

import entity.ReaderBook;

/**
 * Stores reading progress per book.
 */
public interface ReaderBookDao {
    void insert(ReaderBook book);

    /**
     * Returns null when the table is empty.
     */
    ReaderBook getLatestBook();

    int getLatestSeqNo(final String bookId);
}
