package com.prinelix.novel.model

/**
 * A failed deferred-deeplink (GCD) call, as reported to Crashlytics: the message names the user,
 * the error and the status; code is the response code.
 */
class GCDApiErrorException(message: String, val code: String) : Exception(message)
