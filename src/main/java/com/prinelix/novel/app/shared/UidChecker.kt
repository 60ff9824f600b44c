package com.prinelix.novel.app.shared

/**
 * False for an empty list; otherwise true if any entry equals the current user id.
 */
fun isCurrentUserInUidList(): Boolean {
    with(AppSettings.currentUid) {
        if (this.isEmpty()) return false
        return this.any {
            it == CommonLib.getUserId()
        }
    }
}
