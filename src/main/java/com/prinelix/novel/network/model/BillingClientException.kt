/*
 * Exception built from one non-null message, also kept as a private property.
 */
package com.prinelix.novel.network.model

class BillingClientException(private val customMessage: String) : Exception(customMessage)
