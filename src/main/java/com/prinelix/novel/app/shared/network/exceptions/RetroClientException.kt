/*
 * Like BillingClientException, it takes one non-null message and keeps no cause.
 */
package com.prinelix.novel.app.shared.network.exceptions

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class RetroClientException(private val customMessage: String) : Exception(customMessage)
