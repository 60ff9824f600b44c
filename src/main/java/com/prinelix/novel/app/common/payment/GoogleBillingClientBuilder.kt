package com.prinelix.novel.app.common.payment

import android.content.Context
import billing.BillingUpdatesListener
import com.android.billingclient.api.BillingClient
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.UCBData

class GoogleBillingClientBuilder {

    private fun BillingClient.Builder.postUCBCallbacks(
        getOrderId: () -> String?,
        ucbCallback: (data: UCBData, gpOrderId: String?) -> Unit,
    ) {
        // getOrderId runs when the callback fires, not at registration, so it reports the order id
        // current at that moment.
        this.e {
            ucbCallback.invoke(UCBData(it.a(), it.b()), getOrderId.invoke())
        }
    }

    fun getBillingClient(
        context: Context,
        listener: BillingUpdatesListener,
        getOrderId: () -> String?,
        ucbCallback: (data: UCBData, gpOrderId: String?) -> Unit,
    ): BillingClient {
        val builder = BillingClient.newBuilder(context)
        // Only in India does the builder get the extra b() call and the UCB callbacks; elsewhere
        // both are skipped.
        if (CommonLib.isIndiaCountry()) {
            builder
                .b()
                .f(listener)
                .c()
            builder.postUCBCallbacks(getOrderId, ucbCallback)
        } else {
            builder
                .f(listener)
                .c()
        }
        return builder.build()
    }

}
