/*
 * Defines an exception type with no message or extra fields.
 */
package com.prinelix.novel.app.offline.api.exceptions

class ServerSideException : Exception()
