/*
 * Holds one stored user action. @JvmOverloads lets Java callers leave out the trailing fields that
 * have defaults.
 */
package app.model2

/**
 * A row of action_table: an action (like, library add, read state, …) that the user took on an
 * entity, kept on the device. The id is given by the table.
 */
class CommentLikeState @JvmOverloads constructor(
    var action: Int,
    var entityId: String?,
    var chapterId: String? = null,
    var completion: Int = 0,
    var pageNo: Int = 0,
    var sequenceNo: String? = null,
    var playerProgress: Long? = 0L
) {
    /**
     * Not a constructor parameter, so every new object has id 0 until it is assigned.
     */
    var id: Int = 0
}
