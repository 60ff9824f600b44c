package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only the "bankForm" key is mapped from the response body; other keys are ignored.
 */
data class PaytmProcessTransactionNetBankingResponseBody(@field:c_2("bankForm") val paytmProcessTransactionNetBankingResponseBankForm: PaytmProcessTransactionNetBankingResponseBankForm)
