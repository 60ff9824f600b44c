/*
 * Passes an optional message and cause directly to Exception without adding any behaviour.
 */
package com.prinelix.novel.app.shared.network.exceptions

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class FolioException (
    message: String?,
    cause: Throwable?
) : Exception(message,cause)
