/*
 * Carries a start flag, a time, and an optional uid and session id inside an exception with a
 * fixed message. Equality, hashing and text are written by hand over all four fields, so two
 * instances with the same values compare equal and hash alike, unlike the identity equality that
 * exceptions normally have.
 */
package com.prinelix.novel.app.mobile.exceptions

class UCBWaitTime(private val isStart:Boolean, private val time:Long, private val uid:String?, private val sessionId:String?):Exception("UCB wait time logs"){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UCBWaitTime) return false

        if (isStart != other.isStart) return false
        if (time != other.time) return false
        if (uid != other.uid) return false
        if (sessionId != other.sessionId) return false

        return true
    }

    override fun hashCode(): Int {
        // The 31 multiplier makes field order matter, and a null uid or sessionId contributes 0.
        var result = isStart.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + (uid?.hashCode() ?: 0)
        result = 31 * result + (sessionId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UCBWaitTime(isStart=$isStart, time=$time, uid=$uid, sessionId=$sessionId)"
    }


}
