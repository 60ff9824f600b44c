/*
 * The error code becomes the Exception message, and the message text is wrapped in a new Throwable
 * cause.
 */
package com.prinelix.novel.app.shared.network.exceptions

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class GDPRConsentException(errorCode: String?, message: String?) : Exception(errorCode,Throwable(message))
