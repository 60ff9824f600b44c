/*
 * Reads offline show playback states, a show's recent episode count, or one show.
 */
package app.data.local;

import java.util.List;

import app.model2.ShowPlaybackState;

public interface ShowDao {
    List<ShowPlaybackState> getOfflineShows();

    int getRecentEpisodeCount(String showId);

    ShowPlaybackState getShow(String showId);
}
