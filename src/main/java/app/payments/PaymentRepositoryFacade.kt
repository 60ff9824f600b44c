package app.payments

import com.prinelix.novel.app.payments.models.BillingAddressModel
import com.prinelix.novel.model.UCBData

/**
 * Facade over [PaymentRepository] that forwards each call to the repository.
 */
class PaymentRepositoryFacade(private val paymentRepository: PaymentRepository) {

    /**
     * Forwards arguments in the same order they are declared; amount is non-null while the other
     * values may be null.
     */
    suspend fun createWalletPayment(
        orderId: String?,
        amount: Double,
        currency: String?,
        shouldUseWalletBalance: Boolean,
        description: String?
    ): Any? =
        paymentRepository.createWalletPayment(
            orderId,
            amount,
            currency,
            shouldUseWalletBalance,
            description
        )

    /**
     * Passes raw card number and CVV through unchanged; nothing here validates, masks or retains
     * them, so any such handling must happen in the repository.
     */
    suspend fun processCardPayment(
        orderId: String?,
        paymentMethodId: String?,
        amount: Double,
        orderCurrency: String?,
        cardIsoCountryCode2: String?,
        cardHolderName: String?,
        cardNumberRaw: String?,
        cardCvv: String?,
        cardBillingAddressData: BillingAddressModel?,
        cardExpiryMonth: String?,
        cardExpiryYear: String?,
        saveCard: Boolean?,
        ucbData: UCBData?
    ): Any? =
        paymentRepository.processCardPayment(
            orderId,
            paymentMethodId,
            amount,
            orderCurrency,
            cardIsoCountryCode2,
            cardHolderName,
            cardNumberRaw,
            cardCvv,
            cardBillingAddressData,
            cardExpiryMonth,
            cardExpiryYear,
            saveCard,
            ucbData
        )

    /**
     * Creates an order; the repository receives the arguments in the order
     * contentId, amount, currency, diamonds, cardType.
     */
    suspend fun createPaymentOrder(
        contentId: String?,
        diamonds: Int? = null,
        amount: String? = "",
        currency: String? = "",
        cardType: String? = null
    ): Any? {
        // Argument order differs from this method's own parameter list, so positional calls here
        // must keep amount and currency before diamonds. Defaults mean an omitted amount or
        // currency reaches the repository as an empty string, while omitted diamonds or cardType
        // arrive as null.
        return paymentRepository.createOrder(contentId, amount, currency, diamonds, cardType)
    }
}
