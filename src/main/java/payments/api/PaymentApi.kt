/*
 * Declares the Retrofit endpoints for payments: starting a gateway transaction, validating it
 * afterwards, and fetching payment options for an amount and plan. Each call suspends and returns
 * the raw Retrofit Response, so callers must check the HTTP status and body themselves.
 */
package payments.api

import com.prinelix.novel.app.payments.data.model.InitiatePaymentGatewayTokenJsonData
import com.prinelix.novel.app.payments.data.model.PaymentOptionsJsonData
import com.prinelix.novel.app.payments.data.model.ValidatePaymentTransactionJsonBody
import com.prinelix.novel.app.payments.data.model.ValidateTransactionJsonData
import com.prinelix.novel.app.payments.models.PaymentGatewayTokenRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PaymentApi {
    @POST("v3/payment/initiate_txn")
    suspend fun initiatePaymentGateway(
        @Body paymentGatewayTokenRequest: PaymentGatewayTokenRequest
    ): Response<InitiatePaymentGatewayTokenJsonData>

    @POST("v3/payment/validate_txn")
    suspend fun validatePaymentTransaction(
        @Body validatePaymentTransactionJsonBody: ValidatePaymentTransactionJsonBody
    ): Response<ValidateTransactionJsonData>

    /**
     * With these defaults, callers can pass only amount and planId. Retrofit leaves a null orderId
     * out of the query, while the empty default showId is still sent as an empty value.
     */
    @GET("v3/payment/payment_options")
    suspend fun getPaymentOptions(
        @Query("amount") amount: Double,
        @Query("plan_id") planId: String,
        @Query("show_id") showId: String = "",
        @Query("show_billing_dialog") showBillingDialog: Boolean = false,
        @Query("order_id") orderId: String? = null,
        @Query("client_side_ucb") clientSideUcb: Boolean = true
    ): Response<PaymentOptionsJsonData>
}
