package ads;

/**
 * DAO over watched_ads; nothing queries it.
 */
public interface WatchedAdsDao {
}
