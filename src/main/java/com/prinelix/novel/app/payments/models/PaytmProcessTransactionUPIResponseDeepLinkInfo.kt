/*
 * Carries the nullable UPI deep link read from the "deepLink" JSON key.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PaytmProcessTransactionUPIResponseDeepLinkInfo(@SerializedName("deepLink") val paymentDeepLink: String?)
