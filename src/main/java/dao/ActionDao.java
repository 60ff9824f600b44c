/*
 * Stores CommentLikeState rows keyed by entity id. Reads and deletes select rows by entity id plus
 * an int action code, except findByName, which uses a chapter id.
 */
package dao;

import java.util.List;

import app.model2.CommentLikeState;

/**
 * Stores the actions that the user took on entities.
 */
public interface ActionDao {
    void insert(CommentLikeState action);

    void insertAll(CommentLikeState... actions);

    List<CommentLikeState> getEntries(String entityId, int action);

    List<CommentLikeState> findByName(String entityId, String chapterId);

    void delete(String entityId, int action);
}
