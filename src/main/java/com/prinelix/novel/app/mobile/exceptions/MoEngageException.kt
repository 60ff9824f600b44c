/*
 * Defines an exception that carries a required message and an optional cause, and also keeps the
 * message as a private field.
 */
package com.prinelix.novel.app.mobile.exceptions

class MoEngageException(private val customMessage: String, cause: Throwable?) :
    Exception(customMessage, cause)
