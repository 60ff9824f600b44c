/*
 * Maps the wire strings for author actions on comments to enum constants.
 */
package com.prinelix.novel.app.comments.model

enum class AuthorActionTypes(val type: String) {
    AUTHOR_COMMENT("author_comment"),
    AUTHOR_LIKE("author_like"),
    AUTHOR_UNLIKE("author_unlike"),
    AUTHOR_REPLY("author_reply"),
    COMMENT_EDITED("comment_edited"),
    AUTHOR_PIN_COMMENT("author_pin"),
    AUTHOR_UNPIN_COMMENT("author_unpin"),
    NONE("none");

    companion object {
        fun from(type: String): AuthorActionTypes {
            // Any unmatched string, including a case variant such as "Author_like", yields NONE
            // instead of throwing.
            return entries.firstOrNull { it.type == type } ?: NONE
        }
    }
}
