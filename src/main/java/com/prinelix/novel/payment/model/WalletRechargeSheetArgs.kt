/*
 * Packs the inputs of a wallet recharge sheet into a Parcel and back: unlock parameters, a list of
 * plans, planViewType, preferredPG, reward plans, a close-activity flag, and the paywall, source
 * screen and novel names. writeToParcel and WalletRechargeSheetArgsCreator.createFromParcel share
 * one fixed field order, and CREATOR hands that creator to Android.
 */
package com.prinelix.novel.payment.model

import android.os.Parcel
import android.os.Parcelable
import com.prinelix.novel.model.ChapterUnlockParams
import com.prinelix.novel.model.NameValueResponse

/**
 * chapterUnlockParams is declared non-null, but readParcelable can return null when the parcel
 * carries null, and the read then fails.
 */
data class WalletRechargeSheetArgs(
    val chapterUnlockParams: ChapterUnlockParams,
    val plans: List<Parcelable>,
    val planViewType : Int,
    val preferredPG : String?,
    val rewardPlans: NameValueResponse?,
    val shouldCloseActivity: Boolean,
    val paywallScreenName: String?,
    val paywallName: String?,
    val sourceScreenName: String?,
    val novelId:String?
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(chapterUnlockParams, flags)
        // The list goes out as its size followed by each element; for example, two plans give the
        // int 2 and then two parcelables, and the reader loops that many times.
        dest.writeInt(plans.size)
        plans.forEach { dest.writeParcelable(it, flags) }
        dest.writeInt(planViewType)
        dest.writeString(preferredPG)
        dest.writeParcelable(rewardPlans, flags)
        dest.writeInt(if (shouldCloseActivity) 1 else 0)
        dest.writeString(paywallScreenName)
        dest.writeString(paywallName)
        dest.writeString(sourceScreenName)
        dest.writeString(novelId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class WalletRechargeSheetArgsCreator : Parcelable.Creator<WalletRechargeSheetArgs> {
        override fun createFromParcel(parcel: Parcel): WalletRechargeSheetArgs {
            // Constructor arguments are read in exactly the order writeToParcel wrote them, so
            // moving one write without its read shifts every later value.
            return WalletRechargeSheetArgs(
                parcel.readParcelable<ChapterUnlockParams>(WalletRechargeSheetArgs::class.java.classLoader)!!,
                mutableListOf<Parcelable>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(parcel.readParcelable<Parcelable>(WalletRechargeSheetArgs::class.java.classLoader)!!)
                    }
                },
                parcel.readInt(),
                parcel.readString(),
                parcel.readParcelable(WalletRechargeSheetArgs::class.java.classLoader),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WalletRechargeSheetArgs?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field so Android can find the creator under the name CREATOR.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WalletRechargeSheetArgs> = WalletRechargeSheetArgsCreator()
    }
}
