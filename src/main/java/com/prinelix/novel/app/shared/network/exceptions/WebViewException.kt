/*
 * Holds only a nullable message, and this constructor offers no way to attach a cause.
 */
package com.prinelix.novel.app.shared.network.exceptions

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class WebViewException(customMessage: String?) : Exception(customMessage)
