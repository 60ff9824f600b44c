/*
 * Three Kotlin suspend lookups as seen from Java: each takes a Continuation and returns either its
 * result or a suspension marker.
 */
package app.repository2;

import kotlin.coroutines.Continuation;

public interface StoryDataSource {
    Object fetchStoriesById(int id, int page, int limit, Continuation continuation);

    Object fetchStoriesByName(String name, int page, int limit, Continuation continuation);

    Object fetchStoryByKey(String key, Continuation continuation);
}
