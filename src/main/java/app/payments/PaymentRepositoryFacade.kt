package app.payments

import com.prinelix.novel.app.payments.data.model.ValidateTransactionData
import com.prinelix.novel.app.payments.models.BillingAddressModel
import com.prinelix.novel.model.UCBData
import payments.repository.PaymentRepositoryImpl

/**
 * Facade over [PaymentRepositoryImpl] that forwards each call to the repository.
 */
class PaymentRepositoryFacade(private val paymentRepository: PaymentRepositoryImpl) {

    /**
     * Forwards arguments in the same order they are declared; a null paymentMode is sent as an
     * empty string.
     */
    suspend fun createWalletOrder(
        planId: String,
        amount: Double,
        paymentMode: String?,
        showTitle: Boolean,
        subscriptionTitle: String?
    ) =
        paymentRepository.fetchPaymentOptions(
            planId,
            amount,
            paymentMode.orEmpty(),
            showTitle,
            subscriptionTitle
        )

    /**
     * Passes the billing address through unchanged; null order, locale and show ids are sent as
     * empty strings.
     */
    suspend fun createSubscription(
        orderId: String?,
        planId: String,
        amount: Double,
        preferredGateway: String,
        currencyCode: String,
        postalCode: String,
        phoneNumber: String?,
        number: String?,
        addressDetail: BillingAddressModel?,
        eventType: String?,
        showTitle: String?,
        isCouponApplied: Boolean?,
        ucbData: UCBData?
    ) =
        paymentRepository.initiatePaymentGatewayToken(
            orderId.orEmpty(),
            planId,
            amount,
            preferredGateway,
            currencyCode,
            postalCode,
            phoneNumber.orEmpty(),
            number.orEmpty(),
            addressDetail,
            eventType,
            showTitle,
            isCouponApplied,
            ucbData
        )

    /**
     * Validates an order's transaction; the repository receives the arguments in the order
     * orderId, state, txnToken, couponExpiryTimeOffset, planData.
     */
    suspend fun createPaymentOrder(
        orderId: String,
        couponExpiryTimeOffset: Int? = null,
        state: String? = "",
        txnToken: String? = "",
        planData: String? = null
    ): ValidateTransactionData? {
        // Argument order differs from this method's own parameter list, so positional calls here
        // must keep state and txnToken before couponExpiryTimeOffset. Defaults mean an omitted
        // state or txnToken reaches the repository as an empty string, while an omitted planData
        // arrives as null.
        return paymentRepository.validateTransaction(orderId, state.orEmpty(), txnToken.orEmpty(), couponExpiryTimeOffset, planData)
    }
}
