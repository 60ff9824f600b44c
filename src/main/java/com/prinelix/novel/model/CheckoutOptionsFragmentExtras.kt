/*
 * Carries checkout and payment details between screens as an Android Parcelable, built through the
 * nested Builder because the constructor is private. Builder holds a default for every optional
 * field, and build() copies the current values into an immutable instance. writeToParcel and
 * CREATOR.createFromParcel share one wire format in which fields are written and read in the same
 * fixed order, so adding, removing or reordering a field must be done in both places together.
 * Nullable Int, Boolean and nested Parcelable fields are preceded by an int presence flag, while
 * nullable Strings go through Parcel's own writeString/readString.
 */
package com.prinelix.novel.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Private, so instances come only from Builder.build() or from CREATOR when unparcelling.
 */
class CheckoutOptionsFragmentExtras private constructor(
    val planId: String,
    val amount: Double,
    val amountOfCoins: Int,
    val planName: String?,
    val moduleName: String?,
    val moduleId: String?,
    val screenName: String?,
    val sourceScreenName: String?,
    val currencyCode: String?,
    val locale: String?,
    val paymentType: Int?,
    val isSubscription: Boolean?,
    val isTrial: Boolean?,
    val isPremium: Boolean?,
    val isRechargedFromUnlock: Boolean,
    val isCoinPayment: Boolean,
    val coupon: String?,
    val rewardsUsed: Boolean,
    val preferredPG: String?,
    val chapterUnlockParams: ChapterUnlockParams?,
    val paymentInitiatedScreen: String?,
    val productId: String?,
    val orderId: String?,
    val ucbData: UCBData?,
    val bookId: String?,
) : Parcelable {
    /**
     * Parcelable Stuff below:
     */
    override fun describeContents() = 0

    /**
     * Writes all 25 fields in constructor order; createFromParcel must consume them in exactly
     * this sequence, otherwise every later read is shifted and returns the wrong value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(planId)
        dest.writeDouble(amount)
        dest.writeInt(amountOfCoins)
        dest.writeString(planName)
        dest.writeString(moduleName)
        dest.writeString(moduleId)
        dest.writeString(screenName)
        dest.writeString(sourceScreenName)
        dest.writeString(currencyCode)
        dest.writeString(locale)

        // Presence flag: a lone 0 means null, while 1 is followed by the value. For example, the
        // Builder default -1 is written as 1 then -1, and on reading, a first int of 0 becomes
        // null.
        if (paymentType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(paymentType)
        }
        // Same flag scheme for nullable Booleans, with the value stored as 1 or 0: isSubscription
        // = false writes 1, 0, while null writes only 0.
        if (isSubscription == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isSubscription) 1 else 0)
        }
        if (isTrial == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isTrial) 1 else 0)
        }
        if (isPremium == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isPremium) 1 else 0)
        }
        // Non-null Booleans need no flag and go out as a single 1 or 0, which is read back with !=
        // 0.
        dest.writeInt(if (isRechargedFromUnlock) 1 else 0)
        dest.writeInt(if (isCoinPayment) 1 else 0)
        dest.writeString(coupon)
        dest.writeInt(if (rewardsUsed) 1 else 0)
        dest.writeString(preferredPG)
        // After the flag, the nested object writes its own fields into the same parcel; the reader
        // rebuilds it with parcelableCreator, so both sides must agree on ChapterUnlockParams'
        // layout.
        if (chapterUnlockParams == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            chapterUnlockParams.writeToParcel(dest, flags)
        }
        dest.writeString(paymentInitiatedScreen)
        dest.writeString(productId)
        dest.writeString(orderId)
        // Same flag-then-body pattern, read back through UCBData.CREATOR.
        if (ucbData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            ucbData.writeToParcel(dest, flags)
        }
        // bookId is written last, so its read is also the final one in createFromParcel.
        dest.writeString(bookId)

    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckoutOptionsFragmentExtras> {
            // Kotlin evaluates arguments left to right, which keeps each read aligned with the
            // write order; the !! turns readString's nullable result into the non-null planId that
            // was written.
            override fun createFromParcel(parcel: Parcel) = CheckoutOptionsFragmentExtras(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<ChapterUnlockParams>().createFromParcel(
                    parcel
                ),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else UCBData.CREATOR.createFromParcel(parcel),
                parcel.readString(),
            )

            // Returns a null-filled array of the requested size, as Parcelable.Creator requires
            // for typed arrays.
            override fun newArray(size: Int): Array<CheckoutOptionsFragmentExtras?> {
                return arrayOfNulls(size)
            }
        }
    }

    /*
    Builder for this class
     */
    data class Builder(
        private var planId: String,
        private var amount: Double,
    ) {
        /**
         * Defaults used when a setter is not called: -1 for amountOfCoins and paymentType, "" for
         * moduleName and coupon, false for the Boolean flags, and null elsewhere; these values are
         * what get parcelled. Because only planId and amount are constructor properties, the data
         * class's generated equals, hashCode and copy ignore every other field.
         */
        private var amountOfCoins: Int = -1
        private var planName: String? = null
        private var moduleName: String? = ""
        private var moduleId: String? = null
        private var screenName: String? = null
        private var sourceScreenName: String? = null
        private var currencyCode: String? = null
        private var locale: String? = null
        private var paymentType: Int? = -1
        private var isSubscription: Boolean? = false
        private var isTrial: Boolean? = false
        private var isPremium: Boolean? = false
        private var isRechargedFromUnlock: Boolean = false
        private var isCoinPayment: Boolean = false
        private var coupon: String? = ""
        private var rewardsUsed: Boolean = false
        private var preferredPG: String? = null
        private var chapterUnlockParams: ChapterUnlockParams? = null
        private var paymentInitiatedScreen: String? = null
        private var productId: String? = null
        private var orderId: String? = null
        private var ucbData: UCBData? = null
        private var bookId: String? = null

        fun amount(amount: Double) = apply { this.amount = amount }

        fun amountOfCoins(amountOfCoins: Int) = apply { this.amountOfCoins = amountOfCoins }

        /**
         * Copies the current state into a new instance and leaves the builder unchanged, so more
         * setters followed by another build() give a separate object.
         */
        fun build() = CheckoutOptionsFragmentExtras(
            planId = planId,
            amount = amount,
            amountOfCoins = amountOfCoins,
            planName = planName,
            moduleName = moduleName,
            moduleId = moduleId,
            screenName = screenName,
            sourceScreenName = sourceScreenName,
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
            ucbData = ucbData,
            bookId = bookId
        )

        fun chapterUnlockParams(chapterUnlockParams: ChapterUnlockParams?) =
            apply { this.chapterUnlockParams = chapterUnlockParams }

        /**
         * Unlike moduleName, coupon(null) stores null, replacing the "" default.
         */
        fun coupon(coupon: String?) = apply { this.coupon = coupon }

        fun currencyCode(currencyCode: String?) = apply { this.currencyCode = currencyCode }

        fun isCoinPayment(isCoinPayment: Boolean) =
            apply { this.isCoinPayment = isCoinPayment }

        /**
         * Passing null replaces the false default and is parcelled as a lone 0 flag;
         * isSubscription and isTrial behave the same way.
         */
        fun isPremium(isPremium: Boolean?) = apply { this.isPremium = isPremium }

        fun isRechargedFromUnlock(isRechargedFromUnlock: Boolean) =
            apply { this.isRechargedFromUnlock = isRechargedFromUnlock }

        fun isSubscription(isSubscription: Boolean?) = apply { this.isSubscription = isSubscription }

        fun isTrial(isTrial: Boolean?) = apply { this.isTrial = isTrial }

        fun locale(locale: String?) = apply { this.locale = locale }

        fun moduleId(moduleId: String?) = apply { this.moduleId = moduleId }

        /**
         * A null argument is stored as "", so together with the "" default, moduleName from a
         * Builder is never null.
         */
        fun moduleName(moduleName: String?) =
            apply { this.moduleName = if (moduleName == null) "" else moduleName }

        /**
         * Takes a non-null String, so this setter cannot reset paymentInitiatedScreen to null.
         */
        fun paymentInitiatedScreen(paymentInitiatedScreen: String) =
            apply { this.paymentInitiatedScreen = paymentInitiatedScreen }

        /**
         * paymentType(null) replaces the -1 default with null, which is parcelled as flag 0 alone.
         */
        fun paymentType(paymentType: Int?) = apply { this.paymentType = paymentType }

        fun planId(planId: String) = apply { this.planId = planId }

        fun planName(planName: String?) = apply { this.planName = planName }

        fun preferredPG(preferredPG: String?) = apply { this.preferredPG = preferredPG }

        fun productId(productId: String?) = apply { this.productId = productId }

        fun rewardsUsed(rewardsUsed: Boolean) = apply { this.rewardsUsed = rewardsUsed }

        fun screenName(screenName: String?) = apply { this.screenName = screenName }

        fun setBookId(id:String?) = apply { this.bookId = id }
        fun setOrderId(orderId: String?) = apply { this.orderId = orderId }

        fun setSourceScreenName(sourceScreenName: String?) =
            apply { this.sourceScreenName = sourceScreenName }

        /**
         * Accepts only a non-null UCBData; ucbData stays null unless this setter is called, and
         * once set it is parcelled behind a 1 flag.
         */
        fun setUCBData(ucbData: UCBData) =
            apply { this.ucbData = ucbData }
    }
}
