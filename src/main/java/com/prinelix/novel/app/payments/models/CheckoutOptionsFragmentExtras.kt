/*
 * Carries the checkout parameters from one screen to another as an Android Parcelable: the plan
 * and its amount, the coin count, payment flags, and optional chapter-unlock and UCB data. Callers
 * build an instance only through the nested Builder. The Builder starts from a plan id and an
 * amount, fills defaults for everything else, and build() copies its current values. writeToParcel
 * and CREATOR.createFromParcel must stay in lockstep, writing and reading every field in the same
 * order. Nullable Int and Boolean fields and the two nested parcelables each get a 0/1 presence
 * int ahead of their value.
 */
package com.prinelix.novel.app.payments.models

import androidx.annotation.Keep
import com.prinelix.novel.app.common.payment.UCBData
import com.prinelix.novel.app.wallet.model.ChapterUnlockParams
import kotlinx.parcelize.parcelableCreator

/**
 * The private constructor means instances come only from Builder.build() or from CREATOR while
 * unparcelling.
 */
@Keep
class CheckoutOptionsFragmentExtras private constructor(
    val planId: String,
    val amount: Double,
    val amountOfCoins: Int,
    val planName: String?,
    val moduleName:String,
    val moduleId: String?,
    val screenName:String?,
    val currencyCode:String?,
    val locale:String?,
    val paymentType:Int?,
    val isSubscription: Boolean?,
    val isTrial:Boolean?,
    val isPremium:Boolean?,
    val isRechargedFromUnlock: Boolean,
    val isCoinPayment: Boolean,
    val coupon: String?,
    val rewardsUsed: Boolean,
    val preferredPG: String?,
    val chapterUnlockParams: ChapterUnlockParams?,
    val paymentInitiatedScreen: String?,
    val productId: String?,
    val orderId: String?,
    val ucbData: UCBData?
) : android.os.Parcelable {
    /**
     * Only planId and amount are constructor properties, so the generated equals, hashCode and
     * copy consider just those two. Every setter returns this same builder, so calls can be
     * chained.
     */
    @Keep
    data class Builder(private var planId: String, private var amount: Double) {
        /**
         * Stays -1 unless amountOfCoins() is called, and build() passes it through unchanged.
         */
        private var amountOfCoins = -1
        private var planName: String? = null
        /**
         * Non-null because createFromParcel reads it with !!. moduleName() turns a null argument
         * into "" to keep that guarantee.
         */
        private var moduleName = ""
        private var moduleId: String? = null
        private var screenName: String? = null
        private var currencyCode: String? = null
        private var locale: String? = null
        /**
         * A default of -1 is not the same as null in the parcel. A -1 is written as the flag 1
         * followed by -1, while null is written as a single 0.
         */
        private var paymentType:Int? = -1
        /**
         * These three flags default to false rather than null, so they are parcelled with the
         * presence flag set unless a caller passes null explicitly.
         */
        private var isSubscription: Boolean? = false
        private var isTrial: Boolean? = false
        private var isPremium: Boolean? = false
        private var isRechargedFromUnlock: Boolean = false
        private var isCoinPayment: Boolean = false
        /**
         * Defaults to an empty string, not null. It stays "" after a round trip unless
         * coupon(null) was called.
         */
        private var coupon: String? = ""
        private var rewardsUsed: Boolean = false
        private var preferredPG: String? = null
        private var chapterUnlockParams: ChapterUnlockParams? = null
        private var paymentInitiatedScreen: String? = null
        private var productId: String? = null
        private var orderId: String? = null
        private var ucbData: UCBData? = null

        fun planId(planId: String) = apply { this.planId = planId }
        fun setOrderId(orderId: String?) = apply { this.orderId = orderId }
        /**
         * Takes a non-null value, so once set through this builder the UCB data cannot be reset to
         * null.
         */
        fun setUCBData(ucbData: UCBData) = apply { this.ucbData = ucbData }
        fun amount(amount: Double) = apply { this.amount = amount }
        fun amountOfCoins(amountOfCoins: Int) = apply { this.amountOfCoins = amountOfCoins }
        fun planName(planName: String?) = apply { this.planName = planName }
        fun moduleName(moduleName: String?) = apply { this.moduleName = moduleName ?: "" }
        fun moduleId(moduleId: String?) = apply { this.moduleId = moduleId }
        fun screenName(screenName: String?) = apply { this.screenName = screenName }
        fun currencyCode(currencyCode: String?) = apply { this.currencyCode = currencyCode }
        fun locale(locale: String?) = apply { this.locale = locale }
        fun paymentType(paymentType:Int?) = apply { this.paymentType = paymentType }
        fun isSubscription(isSubscription: Boolean?) = apply { this.isSubscription = isSubscription }
        fun isTrial(isTrial: Boolean?) = apply { this.isTrial = isTrial }
        fun isPremium(isPremium: Boolean?) = apply { this.isPremium = isPremium }
        fun isRechargedFromUnlock(isRechargedFromUnlock: Boolean) = apply { this.isRechargedFromUnlock = isRechargedFromUnlock }
        fun isCoinPayment(isCoinPayment: Boolean) = apply { this.isCoinPayment = isCoinPayment }
        fun coupon(coupon: String?) = apply { this.coupon = coupon }
        fun rewardsUsed(rewardsUsed: Boolean) = apply { this.rewardsUsed = rewardsUsed }
        fun preferredPG(preferredPG: String?) = apply { this.preferredPG = preferredPG }
        fun chapterUnlockParams(chapterUnlockParams: ChapterUnlockParams?) = apply { this.chapterUnlockParams = chapterUnlockParams }
        /**
         * Accepts only a non-null String. If it is never called, the field stays null.
         */
        fun paymentInitiatedScreen(paymentInitiatedScreen: String) = apply { this.paymentInitiatedScreen = paymentInitiatedScreen }
        fun productId(productId: String?) = apply { this.productId = productId }
        /**
         * Copies the builder's current values into a new instance, so later setter calls on the
         * builder do not change instances already built.
         */
        fun build() = CheckoutOptionsFragmentExtras(
            planId = planId,
            amount = amount,
            amountOfCoins = amountOfCoins,
            planName = planName,
            moduleName = moduleName,
            moduleId = moduleId,
            screenName = screenName,
            currencyCode = currencyCode,
            locale = locale,
            paymentType = paymentType,
            isSubscription = isSubscription,
            isTrial = isTrial,
            isPremium = isPremium,
            isRechargedFromUnlock = isRechargedFromUnlock,
            isCoinPayment = isCoinPayment,
            coupon = coupon,
            rewardsUsed = rewardsUsed,
            preferredPG = preferredPG,
            chapterUnlockParams = chapterUnlockParams,
            paymentInitiatedScreen = paymentInitiatedScreen,
            productId = productId,
            orderId = orderId,
            ucbData = ucbData
        )
    }

    /**
     * Returns 0 because nothing written here is flagged as a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the wire format, and createFromParcel reads back in exactly this
     * sequence. Adding, removing or reordering a field on only one side shifts every later read.
     */
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.apply {
            writeString(planId)
            writeDouble(amount)
            writeInt(amountOfCoins)
            writeString(planName)
            writeString(moduleName)
            writeString(moduleId)
            writeString(screenName)
            writeString(currencyCode)
            writeString(locale)
            // Nullable Int: paymentType 3 is written as the ints 1, 3, while null is written as
            // just 0.
            if (paymentType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(paymentType)
            }
            // Nullable Booleans use two ints. For example, true becomes 1, 1, false becomes 1, 0,
            // and null becomes 0.
            if (isSubscription == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isSubscription) 1 else 0)
            }
            if (isTrial == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isTrial) 1 else 0)
            }
            if (isPremium == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isPremium) 1 else 0)
            }
            // Non-null Booleans take a single int each, with no presence flag.
            writeInt(if (isRechargedFromUnlock) 1 else 0)
            writeInt(if (isCoinPayment) 1 else 0)
            writeString(coupon)
            writeInt(if (rewardsUsed) 1 else 0)
            writeString(preferredPG)
            // The presence flag comes first, then the nested object writes its own fields into the
            // same parcel with the same flags.
            chapterUnlockParams?.let {
                writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: writeInt(0)
            writeString(paymentInitiatedScreen)
            writeString(productId)
            writeString(orderId)
            // Same pattern as chapterUnlockParams. createFromParcel reads it back through
            // UCBData.CREATOR.
            ucbData?.let {
                writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: writeInt(0)

        }

    }

    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<CheckoutOptionsFragmentExtras> {
            // Kotlin evaluates the named arguments left to right, so each presence flag is read
            // before its value. The !! on planId and moduleName holds because both are non-null
            // properties and so are never written as null.
            override fun createFromParcel(parcel: android.os.Parcel): CheckoutOptionsFragmentExtras {
                with(parcel) {
                    return CheckoutOptionsFragmentExtras(
                        planId = readString()!!,
                        amount = readDouble(),
                        amountOfCoins = readInt(),
                        planName = readString(),
                        moduleName = readString()!!,
                        moduleId = readString(),
                        screenName = readString(),
                        currencyCode = readString(),
                        locale = readString(),
                        paymentType = if (readInt() == 0) null else readInt(),
                        isSubscription = if (readInt() == 0) null else readInt() != 0,
                        isTrial = if (readInt() == 0) null else readInt() != 0,
                        isPremium = if (readInt() == 0) null else readInt() != 0,
                        isRechargedFromUnlock = readInt() != 0,
                        isCoinPayment = readInt() != 0,
                        coupon = readString(),
                        rewardsUsed = readInt() != 0,
                        preferredPG = readString(),
                        chapterUnlockParams = if (readInt() == 0) null else parcelableCreator<ChapterUnlockParams>().createFromParcel(parcel),
                        paymentInitiatedScreen = readString(),
                        productId = readString(),
                        orderId = readString(),
                        ucbData = if (readInt() != 0) UCBData.CREATOR.createFromParcel(parcel) else null
                    )
                }
            }

            // Returns an empty array of the requested size for the Parcelable framework to fill.
            override fun newArray(size: Int): Array<CheckoutOptionsFragmentExtras?> {
                return arrayOfNulls(size)
            }
        }
    }
}
