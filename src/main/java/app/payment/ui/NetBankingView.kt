/*
 * Builds the net-banking section of a checkout screen as a vertical list: a header, then up to
 * five tappable bank rows. With the "paytm" gateway the caller's top banks are shown as given.
 * With "razorpay" the bank list comes asynchronously from the Razorpay SDK: it is parsed from
 * JSON, merged with the caller's top banks by code prefix, then rendered. Taps are reported
 * through PaymentProcessListener with the bank code and gateway name. Failures are recorded to
 * Crashlytics rather than shown.
 */
package app.payment.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.payments.exception.RazorpayPaymentsFailedException
import com.prinelix.novel.app.payments.models.NetBankingBankDetailModel
import com.prinelix.novel.app.shared.CommonLib
import com.razorpay.PaymentMethodsCallback
import com.razorpay.Razorpay
import app.databinding.CheckoutOptionsHeaderBinding
import app.databinding.NetBankingTopBanksBinding
import app.share.ImageLoader
import org.json.JSONObject
import app.payment.PaymentProcessListener

class NetBankingView @JvmOverloads constructor(
    context: Context,
) : LinearLayout(context) {

    companion object {}

    /**
     * 48dp converted once to pixels and used as both width and height for every bank logo load.
     */
    private val avatarSizePx = CommonLib.dpToPx(48f).toInt()

    /**
     * Vertical so the header and bank block stack top to bottom in the order they are added.
     */
    init {
        orientation = LinearLayout.VERTICAL
    }

    /**
     * Each call appends views and removes none, so calling it twice shows two headers and two bank
     * blocks.
     */
    fun showBankOptions(
        listOfTopBanks: List<NetBankingBankDetailModel>,
        paymentProcessListener: PaymentProcessListener,
        preferredGateway: String,
        razorpayInstance: Razorpay?
    ) {
        // The header is added synchronously, before any bank data exists. Any other gateway value,
        // or a null Razorpay instance, leaves only the header.
        addHeader()
        // The top banks are passed through unmatched, so their count decides which row branch
        // renderBanks takes.
        if (preferredGateway == "paytm") {
            renderBanks(listOfTopBanks, paymentProcessListener, preferredGateway)
        } else if (preferredGateway == "razorpay") {
            // The rows are rendered later, inside this callback, so the header shows first and the
            // banks appear only when the SDK answers.
            razorpayInstance?.getPaymentMethods(object : PaymentMethodsCallback {
                // On error the failure is only logged with the user id, and no bank rows are
                // added.
                override fun onError(error: String) {
                    FirebaseCrashlytics.getInstance()
                        .recordException(RazorpayPaymentsFailedException("razorpay getPaymentMethods onError for ${CommonLib.getUserId()}"))
                }

                override fun onPaymentMethodsReceived(result: String?) {
                    result?.let {
                        try {
                            val allBanks = arrayListOf<NetBankingBankDetailModel>()
                            val jsonObject = JSONObject(it)
                            // Expects a "netbanking" object whose keys are bank codes and whose
                            // values are display names; a missing key throws and lands in the
                            // catch below.
                            var jsonObjet1 = jsonObject.getJSONObject("netbanking")
                            var keys = jsonObjet1.keys()
                            while (keys.hasNext()) {
                                val key = keys.next()
                                // Each value is cast to String, so a non-string entry throws and
                                // skips rendering for the whole list.
                                val value = jsonObjet1[key] as String
                                // The key is also used to ask the SDK for a logo URL, and a null
                                // URL becomes an empty string.
                                allBanks.add(
                                    NetBankingBankDetailModel(
                                        value,
                                        key,
                                        razorpayInstance.getBankLogoUrl(key) ?: ""
                                    )
                                )

                            }
                            // Only the merged list, at most five entries on the normal path, is
                            // rendered, not every bank the SDK returned.
                            renderBanks(
                                buildMatchedBanks(listOfTopBanks, allBanks),
                                paymentProcessListener,
                                preferredGateway
                            )
                        } catch (e: Exception) {
                            // Any parse or build failure is recorded and nothing is rendered,
                            // leaving just the header.
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    } ?: run {
                        // A null result is logged as its own case so it can be told apart from an
                        // SDK error.
                        FirebaseCrashlytics.getInstance()
                            .recordException(RazorpayPaymentsFailedException("razorpay getPaymentMethods empty result for ${CommonLib.getUserId()}"))
                    }
                }

            })
        }
    }


    /**
     * Builds the display list one slot at a time from the Razorpay list, preferring the caller's
     * top bank at the same index when its code matches. Because a matched top bank has its code
     * overwritten, the caller's model object is changed in place.
     */
    private fun buildMatchedBanks(
        topBanks: List<NetBankingBankDetailModel>,
        list: List<NetBankingBankDetailModel>
    ): List<NetBankingBankDetailModel> {
        val matchedBanks = arrayListOf<NetBankingBankDetailModel>()
        try {
            // Caps the slots at five: 8 Razorpay banks give max 4 and indices 0..4, while 3 give
            // max 2 and three slots. An empty list gives max -1, the range is empty, and an empty
            // list is returned.
            var max = (list.size - 1).coerceAtMost(4)
            for (bankIndex in 0..max) {

                // A top bank is used, with the Razorpay code, only when its code starts with the
                // first two characters of a Razorpay bank code; otherwise the Razorpay bank is used
                var found: NetBankingBankDetailModel? = null
                // Once the top banks run out, the remaining slots take Razorpay banks directly.
                if (topBanks.size > bankIndex) {
                    val txnBank = topBanks[bankIndex]
                    for (index in list.indices) {
                        val razorPayBank = list[index]
                        // Scans every Razorpay bank in order and stops at the first prefix hit.
                        // For example, top code "ABX" and Razorpay code "ABCD" compare "ABX" with
                        // "AB" and match. A Razorpay code shorter than two characters makes slice
                        // throw.
                        if (txnBank.code.startsWith(razorPayBank.code.slice(0..1))) {
                            found = txnBank
                            // The Razorpay code replaces the top bank's code, so later taps report
                            // the code the Razorpay SDK knows.
                            found.code = razorPayBank.code
                            break
                        }
                    }

                }
                // Without a match the slot takes the Razorpay bank at the same index, not the bank
                // whose prefix was compared.
                matchedBanks.add(found ?: list[bankIndex])
            }
        } catch (e: Exception) {
            // After an exception, the whole Razorpay list is appended to whatever slots were
            // already filled, so the result can exceed five entries.
            matchedBanks.addAll(list);
        } finally {
            // Returning from finally means the method always yields the list and never lets an
            // exception escape.
            return matchedBanks
        }
    }

    /**
     * Inflates one bank block and fills rows only for list sizes 1 to 5. Any other size, including
     * 0, matches no branch, so no row is made visible here and only the block itself is added.
     */
    private fun renderBanks(
        list: List<NetBankingBankDetailModel>, paymentProcessListener: PaymentProcessListener,
        selectedGateway: String
    ) {
        // A fresh binding is inflated on every call, so rows from an earlier call are never reused
        // or cleared.
        val bankView = NetBankingTopBanksBinding.inflate(LayoutInflater.from(context))
        // The frame tap reports the gateway through onWalletSelected, separately from the per-bank
        // row taps.
        bankView.bankFrame.setOnClickListener {
            paymentProcessListener.onWalletSelected(selectedGateway)
        }
        // Bank n goes to row n+1 and to avatar and label n. For example, the first bank fills
        // bankRow2, avatarImage1 and label1.
        when (list.size) {
            1 -> {
                var bank1Data = list[0]
                bankView.bankRow2.visibility = View.VISIBLE
                // The bank code is kept in the row tag, and the click handler reads it back from
                // there rather than from the model.
                bankView.bankRow2.tag = bank1Data.code
                ImageLoader.loadSized(
                    context,
                    bankView.avatarImage1,
                    bank1Data.imageUrl,
                    avatarSizePx,
                    avatarSizePx
                )
                bankView.label1.text = bank1Data.name
                // The tag is read at click time, so changing a row's tag later changes the code
                // that is reported.
                bankView.bankRow2.setOnClickListener {
                    paymentProcessListener.onNetBankingSelected(
                        bankView.bankRow2.tag.toString(),
                        selectedGateway
                    )
                }
            }

            // Each larger count repeats the smaller case's rows and adds one more, so a change to
            // one row must be made in every branch.
            2 -> {
                var bank1Data = list[0]
                bankView.bankRow2.visibility = View.VISIBLE
                bankView.bankRow2.tag = bank1Data.code
                ImageLoader.loadSized(
                    context,
                    bankView.avatarImage1,
                    bank1Data.imageUrl,
                    avatarSizePx,
                    avatarSizePx
                )
                bankView.label1.text = bank1Data.name
                bankView.bankRow2.setOnClickListener {
                    paymentProcessListener.onNetBankingSelected(
                        bankView.bankRow2.tag.toString(),
                        selectedGateway
                    )
                }

                var bank2Data = list[1]
                bankView.bankRow3.visibility = View.VISIBLE
                bankView.bankRow3.tag = bank2Data.code
                ImageLoader.loadSized(
                    context,
                    bankView.avatarImage2,
                    bank2Data.imageUrl,
                    avatarSizePx,
                    avatarSizePx
                )
                bankView.label2.text = bank2Data.name
                bankView.bankRow3.setOnClickListener {
                    paymentProcessListener.onNetBankingSelected(
                        bankView.bankRow3.tag.toString(),
                        selectedGateway
                    )
                }
            }

            // Three banks fill rows 2 to 4.
            3 -> {
                var bank1Data = list[0]
                bankView.bankRow2.visibility = View.VISIBLE
                bankView.bankRow2.tag = bank1Data.code
                ImageLoader.loadSized(
                    context,
                    bankView.avatarImage1,
                    bank1Data.imageUrl,
                    avatarSizePx,
                    avatarSizePx
                )
                bankView.label1.text = bank1Data.name
                bankView.bankRow2.setOnClickListener {
                    paymentProcessListener.onNetBankingSelected(
                        bankView.bankRow2.tag.toString(),
                        selectedGateway
                    )
                }

                var bank2Data = list[1]
                bankView.bankRow3.visibility = View.VISIBLE
                bankView.bankRow3.tag = bank2Data.code
                ImageLoader.loadSized(
                    context,
                    bankView.avatarImage2,
                    bank2Data.imageUrl,
                    avatarSizePx,
                    avatarSizePx
                )
                bankView.label2.text = bank2Data.name
                bankView.bankRow3.setOnClickListener {
                    paymentProcessListener.onNetBankingSelected(
                        bankView.bankRow3.tag.toString(),
                        selectedGateway
                    )
                }

                var bank3Data = list[2]
                bankView.bankRow4.visibility = View.VISIBLE
                bankView.bankRow4.tag = bank3Data.code
                ImageLoader.loadSized(
                    context,
                    bankView.avatarImage3,
                    bank3Data.imageUrl,
                    avatarSizePx,
                    avatarSizePx
                )
                bankView.label3.text = bank3Data.name
                bankView.bankRow4.setOnClickListener {
                    paymentProcessListener.onNetBankingSelected(
                        bankView.bankRow4.tag.toString(),
                        selectedGateway
                    )
                }
            }

            // Four banks fill rows 2 to 5.
            4 -> {
                var bank1Data = list[0]
                bankView.bankRow2.visibility = View.VISIBLE
                bankView.bankRow2.tag = bank1Data.code
                ImageLoader.loadSized(
                    context,
                    bankView.avatarImage1,
                    bank1Data.imageUrl,
                    avatarSizePx,
                    avatarSizePx
                )
                bankView.label1.text = bank1Data.name
                bankView.bankRow2.setOnClickListener {
                    paymentProcessListener.onNetBankingSelected(
                        bankView.bankRow2.tag.toString(),
                        selectedGateway
                    )
                }

                var bank2Data = list[1]
                bankView.bankRow3.visibility = View.VISIBLE
                bankView.bankRow3.tag = bank2Data.code
                ImageLoader.loadSized(
                    context,
                    bankView.avatarImage2,
                    bank2Data.imageUrl,
                    avatarSizePx,
                    avatarSizePx
                )
                bankView.label2.text = bank2Data.name
                bankView.bankRow3.setOnClickListener {
                    paymentProcessListener.onNetBankingSelected(
                        bankView.bankRow3.tag.toString(),
                        selectedGateway
                    )
                }

                var bank3Data = list[2]
                bankView.bankRow4.visibility = View.VISIBLE
                bankView.bankRow4.tag = bank3Data.code
                ImageLoader.loadSized(
                    context,
                    bankView.avatarImage3,
                    bank3Data.imageUrl,
                    avatarSizePx,
                    avatarSizePx
                )
                bankView.label3.text = bank3Data.name
                bankView.bankRow4.setOnClickListener {
                    paymentProcessListener.onNetBankingSelected(
                        bankView.bankRow4.tag.toString(),
                        selectedGateway
                    )
                }

                var bank4Data = list[3]
                bankView.bankRow5.visibility = View.VISIBLE
                bankView.bankRow5.tag = bank4Data.code
                ImageLoader.loadSized(
                    context,
                    bankView.avatarImage4,
                    bank4Data.imageUrl,
                    avatarSizePx,
                    avatarSizePx
                )
                bankView.label4.text = bank4Data.name
                bankView.bankRow5.setOnClickListener {
                    paymentProcessListener.onNetBankingSelected(
                        bankView.bankRow5.tag.toString(),
                        selectedGateway
                    )
                }
            }

            // Five banks, the most the matching step returns, fill rows 2 to 6.
            5 -> {
                var bank1Data = list[0]
                bankView.bankRow2.visibility = View.VISIBLE
                bankView.bankRow2.tag = bank1Data.code
                ImageLoader.loadSized(
                    context,
                    bankView.avatarImage1,
                    bank1Data.imageUrl,
                    avatarSizePx,
                    avatarSizePx
                )
                bankView.label1.text = bank1Data.name
                bankView.bankRow2.setOnClickListener {
                    paymentProcessListener.onNetBankingSelected(
                        bankView.bankRow2.tag.toString(),
                        selectedGateway
                    )
                }

                var bank2Data = list[1]
                bankView.bankRow3.visibility = View.VISIBLE
                bankView.bankRow3.tag = bank2Data.code
                ImageLoader.loadSized(
                    context,
                    bankView.avatarImage2,
                    bank2Data.imageUrl,
                    avatarSizePx,
                    avatarSizePx
                )
                bankView.label2.text = bank2Data.name
                bankView.bankRow3.setOnClickListener {
                    paymentProcessListener.onNetBankingSelected(
                        bankView.bankRow3.tag.toString(),
                        selectedGateway
                    )
                }

                var bank3Data = list[2]
                bankView.bankRow4.visibility = View.VISIBLE
                bankView.bankRow4.tag = bank3Data.code
                ImageLoader.loadSized(
                    context,
                    bankView.avatarImage3,
                    bank3Data.imageUrl,
                    avatarSizePx,
                    avatarSizePx
                )
                bankView.label3.text = bank3Data.name
                bankView.bankRow4.setOnClickListener {
                    paymentProcessListener.onNetBankingSelected(
                        bankView.bankRow4.tag.toString(),
                        selectedGateway
                    )
                }

                var bank4Data = list[3]
                bankView.bankRow5.visibility = View.VISIBLE
                bankView.bankRow5.tag = bank4Data.code
                ImageLoader.loadSized(
                    context,
                    bankView.avatarImage4,
                    bank4Data.imageUrl,
                    avatarSizePx,
                    avatarSizePx
                )
                bankView.label4.text = bank4Data.name
                bankView.bankRow5.setOnClickListener {
                    paymentProcessListener.onNetBankingSelected(
                        bankView.bankRow5.tag.toString(),
                        selectedGateway
                    )
                }

                var bank5Data = list[4]
                bankView.bankRow6.visibility = View.VISIBLE
                bankView.bankRow6.tag = bank5Data.code
                ImageLoader.loadSized(
                    context,
                    bankView.avatarImage5,
                    bank5Data.imageUrl,
                    avatarSizePx,
                    avatarSizePx
                )
                bankView.label5.text = bank5Data.name
                bankView.bankRow6.setOnClickListener {
                    paymentProcessListener.onNetBankingSelected(
                        bankView.bankRow6.tag.toString(),
                        selectedGateway
                    )
                }
            }
        }
        // The block goes after whatever is already in this layout, normally below the header added
        // earlier.
        this.addView(bankView.root)
    }

    /**
     * Public and unguarded, so each call adds another header, as every showBankOptions call does.
     */
    fun addHeader() {
        val netBankingHeaderLayout =
            CheckoutOptionsHeaderBinding.inflate(LayoutInflater.from(context))
        // The heading text is a fixed string here, not a resource.
        netBankingHeaderLayout.headerText.text = "Netbanking"
        this.addView(netBankingHeaderLayout.root)
    }

}
