/*
 * Creates a Google Play BillingClient that sends purchase updates to the given listener with
 * pending purchases enabled; when CommonLib reports India, it also enables user choice billing and
 * forwards each user-choice event through ucbCallback.
 */
package com.prinelix.novel.app.common.payment

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener as BillingUpdatesListener
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.UCBData

class GoogleBillingClientBuilder {

    private fun BillingClient.Builder.postUCBCallbacks(
        getOrderId: () -> String?,
        ucbCallback: (data: UCBData, gpOrderId: String?) -> Unit,
    ) {
        this.enableUserChoiceBilling {
            // Wraps the event's external transaction token and original external transaction ID in
            // UCBData; getOrderId runs per event, so it gives the order ID current then rather
            // than at build time.
            ucbCallback.invoke(UCBData(it.externalTransactionToken, it.originalExternalTransactionId), getOrderId.invoke())
        }
    }

    fun getBillingClient(
        context: Context,
        listener: BillingUpdatesListener,
        getOrderId: () -> String?,
        ucbCallback: (data: UCBData, gpOrderId: String?) -> Unit,
    ): BillingClient {
        val builder = BillingClient.newBuilder(context)
        // Only India gets the UCB callbacks; elsewhere they are skipped.
        if (CommonLib.isIndiaCountry()) {
            builder
                .enablePendingPurchases()
                .setListener(listener)
                .enablePendingPurchases()
            builder.postUCBCallbacks(getOrderId, ucbCallback)
        } else {
            builder
                .setListener(listener)
                .enablePendingPurchases()
        }
        return builder.build()
    }

}
