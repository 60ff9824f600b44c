/*
 * Tells whether the current user id appears in AppSettings.currentUid; an empty collection always
 * gives false, and isPrivileged runs the same check.
 */
package com.prinelix.novel.app.shared

fun isCurrentUserInUidList(): Boolean {
    with(AppSettings.currentUid) {
        if (this.isEmpty()) return false
        return this.any {
            it == CommonLib.getUserId()
        }
    }
}

/** isCurrentUserInUidList in the form that callers use: UidChecker.isCurrentUserInUidList(). */
object UidChecker {
    @JvmStatic
    fun isCurrentUserInUidList() = com.prinelix.novel.app.shared.isCurrentUserInUidList()

    @JvmStatic
    fun isPrivileged() = com.prinelix.novel.app.shared.isCurrentUserInUidList()
}
