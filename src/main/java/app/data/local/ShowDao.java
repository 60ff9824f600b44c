package app.data.local;

import java.util.List;

import entity.ShowEntity;

/**
 * Read access to cached shows.
 */
public interface ShowDao {
    List getOfflineShows();

    /**
     * Returns 0 when the show is absent.
     */
    int getRecentEpisodeCount(String showId);

    ShowEntity getShow(String showId);
}
