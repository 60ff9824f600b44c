/*
 * Declares download writes, reads of the stored audio stories and deletion by story id. Its one
 * default method builds deletion by type from the list read and single deletes.
 */
package dao;

import java.util.List;

import app.model2.StoryEntity;
import app.player.PlaybackState;

/**
 * Writes downloads and reads the stored audio stories.
 */
public interface DownloadTableDao {
    /**
     * Deletes the stored audio stories whose type is the given one.
     */
    default void deleteShowsByType(int type) {
        // Reads the whole list first, then deletes each match with its own deleteStory call. No
        // shared transaction ties these deletions together, so a failure partway leaves the
        // earlier ones done.
        for (StoryEntity story : getAudioStories()) {
            // An exact type match is required, so a type no story has deletes nothing.
            if (story.getType() == type) {
                deleteStory(story.getStoryId());
            }
        }
    }

    List<StoryEntity> getAudioStories();

    void insertDownload(PlaybackState playbackState);

    void deleteStory(String storyId);
}
