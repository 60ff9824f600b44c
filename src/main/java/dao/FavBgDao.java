package dao;

/**
 * DAO over fav_bg_table, which version 30 dropped; nothing queries it.
 */
public interface FavBgDao {
}
