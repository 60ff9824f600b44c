package dao;

/**
 * DAO over audio_book_table; nothing queries it.
 */
public interface AudioBookDao {
}
