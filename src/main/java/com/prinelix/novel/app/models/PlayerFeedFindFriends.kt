/*
 * Data subtype whose single flag is marked transient, so Gson skips it.
 */
package com.prinelix.novel.app.models

data class PlayerFeedFindFriends(@Transient val value: Boolean) : Data()
