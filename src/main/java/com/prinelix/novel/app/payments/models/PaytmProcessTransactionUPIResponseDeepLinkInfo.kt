package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Deep link for the UPI app; nullable, so callers must handle absence.
 */
data class PaytmProcessTransactionUPIResponseDeepLinkInfo(@JsonKeyName("deepLink") val paymentDeepLink: String?)
