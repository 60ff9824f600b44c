/*
 * Declares storage for chapter downloads keyed by id: insert, single and bulk reads, a LiveData
 * that follows one download, a per-show count, delete, and updates to a download's time, story and
 * status.
 */
package download;

import androidx.lifecycle.LiveData;

import com.prinelix.novel.app.models.StoryModel;

import java.util.List;

import app.player.PlaybackState;

/**
 * Stores each chapter download and its progress.
 */
public interface DownloadDao {
    void insert(PlaybackState download);

    /**
     * Returns null when no download has the id.
     */
    PlaybackState get(String id);

    LiveData<PlaybackState> observe(String id);

    List<PlaybackState> getAll();

    List<PlaybackState> getItems(String showId);

    int count(String showId);

    void delete(String id);

    void updateTime(String id, long time);

    void updateStory(String id, StoryModel story);

    void updateCount(String id, int status);
}
