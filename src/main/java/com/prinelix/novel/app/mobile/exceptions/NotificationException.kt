/*
 * Defines an exception that only wraps a cause; Exception derives the message from the cause's
 * toString, or null when the cause is null.
 */
package com.prinelix.novel.app.mobile.exceptions

class NotificationException(cause: Throwable?) : Exception(cause)
