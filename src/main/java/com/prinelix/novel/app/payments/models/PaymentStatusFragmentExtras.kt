/*
 * Carries the details of a payment outcome as a Parcelable so they can be passed between Android
 * components. These include plan, currency, PayPal identifiers, coin and coupon data, chapter
 * unlock parameters and the order id. Because the constructor is private, instances come only from
 * Builder.build or from Creator reading a Parcel. writeToParcel and createFromParcel share one
 * fixed field order. Nullable Boolean and Double fields are written with a leading presence int.
 */
package com.prinelix.novel.app.payments.models

import android.os.Parcel
import android.os.Parcelable
import com.prinelix.novel.model.ChapterUnlockParams

class PaymentStatusFragmentExtras private constructor(
    val planType: Int,
    val currencyCode: String?,
    val paypalTid: String?,
    val paypalOrderId: String?,
    val paypalSubscriptionId: String?,
    val isCoinPayment: Boolean,
    val isRechargedFromUnlock: Boolean?,
    val coinAmount: Int,
    val moduleName: String?,
    val coupon: String?,
    val rewardsUsed: Boolean,
    val googlePaymentPending: Boolean,
    val planAmount: Double?,
    val chapterUnlockParams: ChapterUnlockParams?,
    val sourceScreenName: String?,
    val orderId: String?,
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor that needs special marshalling.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each setter assigns one field and returns the same Builder through apply, so calls chain and
     * the last call for a field wins. planType is -1 when never set.
     */
    data class Builder(
        private var planType: Int = -1
    ) {
        /**
         * Unset string fields default to an empty string rather than null, except sourceScreenName
         * and orderId, which default to null. Passing null explicitly replaces the empty default.
         */
        private var currencyCode: String? = ""
        private var paypalTid: String? = ""
        private var paypalOrderId: String? = ""
        private var paypalSubscriptionId: String? = ""
        private var isCoinPayment: Boolean = false
        private var isRechargedFromUnlock: Boolean? = false
        private var coinAmount: Int = 0
        private var moduleName: String = ""
        private var coupon: String? = ""
        private var rewardsUsed: Boolean = false
        private var googlePaymentPending: Boolean = false
        private var preRenderFailedPaymentUI: Boolean? = false
        private var planAmount: Double? = 0.0
        private var chapterUnlockParams: ChapterUnlockParams? = null
        private var sourceScreenName: String? = null
        private var orderId: String? = null

        fun planType(planType: Int) = apply { this.planType = planType }
        fun currencyCode(currencyCode: String?) = apply { this.currencyCode = currencyCode }
        fun paypalTid(paypalTid: String?) = apply { this.paypalTid = paypalTid }
        fun paypalOrderId(paypalOrderId: String?) = apply { this.paypalOrderId = paypalOrderId }
        fun paypalSubscriptionId(paypalSubscriptionId: String?) =
            apply { this.paypalSubscriptionId = paypalSubscriptionId }

        /**
         * A null argument is stored as false because the target field is non-nullable.
         */
        fun isCoinPayment(isCoinPayment: Boolean?) =
            apply { this.isCoinPayment = isCoinPayment ?: false }

        /**
         * Unlike isCoinPayment, a null here is kept and later encoded with a presence flag in
         * writeToParcel.
         */
        fun isRechargedFromUnlock(isRechargedFromUnlock: Boolean?) =
            apply { this.isRechargedFromUnlock = isRechargedFromUnlock }

        fun coinAmount(coinAmount: Int) = apply { this.coinAmount = coinAmount }
        fun moduleName(moduleName: String) = apply { this.moduleName = moduleName }
        fun coupon(coupon: String?) = apply { this.coupon = coupon }
        fun rewardsUsed(rewardsUsed: Boolean) = apply { this.rewardsUsed = rewardsUsed }
        fun googlePendingPayment(googlePaymentPending: Boolean) =
            apply { this.googlePaymentPending = googlePaymentPending }

        fun preRenderFailedPaymentUI(preRenderFailedPaymentUI: Boolean?) =
            apply { this.preRenderFailedPaymentUI = preRenderFailedPaymentUI }

        fun planAmount(planAmount: Double?) = apply { this.planAmount = planAmount }
        fun chapterUnlockParams(chapterUnlockParams: ChapterUnlockParams?) =
            apply { this.chapterUnlockParams = chapterUnlockParams }

        fun setSourceScreenName(sourceScreenName: String?) =
            apply { this.sourceScreenName = sourceScreenName }

        fun setOrderId(orderId: String?) = apply { this.orderId = orderId }

        /**
         * Copies the builder's current values into a new instance, so later changes to the builder
         * do not affect objects already built.
         */
        fun build(): PaymentStatusFragmentExtras {
            return PaymentStatusFragmentExtras(
                planType,
                currencyCode,
                paypalTid,
                paypalOrderId,
                paypalSubscriptionId,
                isCoinPayment,
                isRechargedFromUnlock,
                coinAmount,
                moduleName,
                coupon,
                rewardsUsed,
                googlePaymentPending,
                planAmount,
                chapterUnlockParams,
                sourceScreenName,
                orderId,
            )
        }
    }

    /**
     * Writes fields in exactly the order createFromParcel reads them. Adding or reordering a field
     * here without mirroring it there shifts every later read. Booleans are written as the ints 1
     * or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(planType)
        dest.writeString(currencyCode)
        dest.writeString(paypalTid)
        dest.writeString(paypalOrderId)
        dest.writeString(paypalSubscriptionId)
        dest.writeInt(if (isCoinPayment) 1 else 0)
        // A nullable Boolean takes one or two ints: 0 alone for null, otherwise 1 followed by the
        // value. So true writes 1,1 and false writes 1,0.
        if (isRechargedFromUnlock == null) dest.writeInt(0) else {
            dest.writeInt(1); dest.writeInt(if (isRechargedFromUnlock) 1 else 0)
        }
        dest.writeInt(coinAmount)
        dest.writeString(moduleName)
        dest.writeString(coupon)
        dest.writeInt(if (rewardsUsed) 1 else 0)
        dest.writeInt(if (googlePaymentPending) 1 else 0)
        // The same presence scheme applies to the Double: null writes only 0, while 49.99 writes 1
        // followed by the double 49.99.
        if (planAmount == null) dest.writeInt(0) else {
            dest.writeInt(1); dest.writeDouble(planAmount!!)
        }
        dest.writeParcelable(chapterUnlockParams, flags)
        dest.writeString(sourceScreenName)
        dest.writeString(orderId)
    }

    class Creator : Parcelable.Creator<PaymentStatusFragmentExtras> {
        override fun createFromParcel(parcel: Parcel): PaymentStatusFragmentExtras {
            val planType = parcel.readInt()
            val currencyCode = parcel.readString()
            val paypalTid = parcel.readString()
            val paypalOrderId = parcel.readString()
            val paypalSubscriptionId = parcel.readString()
            val isCoinPayment = parcel.readInt() != 0
            // Reads the presence int first and consumes a second int as the value only when the
            // first is non-zero, matching the layout written above.
            val isRechargedFromUnlock: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val coinAmount = parcel.readInt()
            val moduleName = parcel.readString()
            val coupon = parcel.readString()
            val rewardsUsed = parcel.readInt() != 0
            val googlePaymentPending = parcel.readInt() != 0
            val planAmount: Double? = if (parcel.readInt() == 0) null else parcel.readDouble()
            // Passes this class's class loader so the nested ChapterUnlockParams type can be
            // resolved while unparcelling.
            val chapterUnlockParams = parcel.readParcelable<ChapterUnlockParams>(PaymentStatusFragmentExtras::class.java.classLoader)
            val sourceScreenName = parcel.readString()
            val orderId = parcel.readString()
            return PaymentStatusFragmentExtras(
                planType,
                currencyCode,
                paypalTid,
                paypalOrderId,
                paypalSubscriptionId,
                isCoinPayment,
                isRechargedFromUnlock,
                coinAmount,
                moduleName,
                coupon,
                rewardsUsed,
                googlePaymentPending,
                planAmount,
                chapterUnlockParams,
                sourceScreenName,
                orderId,
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<PaymentStatusFragmentExtras?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentStatusFragmentExtras> = Creator()
    }
}
