/*
 * Holds the inputs of a wallet recharge sheet, namely unlock parameters, WalletPlan lists, a view
 * type, preferredPG and flags, and parcels them with an explicit marker for the optional reward
 * list. Instances come from WalletRechargeSheetExtrasBuilder, which needs unlock parameters and
 * plans up front, or from WalletRechargeSheetExtrasCreator reading a parcel. The writer and the
 * creator walk the fields in one order: params, plan count and plans, view type, preferredPG,
 * reward marker and list, close flag, then source screen name.
 */
package com.prinelix.novel.payment.model

import android.os.Parcel
import android.os.Parcelable
import com.prinelix.novel.model.ChapterUnlockParams
import com.prinelix.novel.model.WalletPlan

class WalletRechargeSheetExtras private constructor(
    val chapterUnlockParams: ChapterUnlockParams?,
    val plans: ArrayList<WalletPlan>,
    val planViewType: Int,
    val preferredPG: String?,
    val rewardPlans: ArrayList<WalletPlan>?,
    val shouldCloseActivity: Boolean,
    val sourceScreenName: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(this.chapterUnlockParams, flags)
        dest.writeInt(this.plans.size)
        // Iterator<*> yields untyped elements, so each one is cast back to WalletPlan before
        // writing; the count written just above tells the reader how many parcelables follow.
        val planIterator: Iterator<*> = plans.iterator()
        while (planIterator.hasNext()) {
            val plan = planIterator.next() as WalletPlan
            dest.writeParcelable(plan, flags)
        }
        dest.writeInt(this.planViewType)
        dest.writeString(this.preferredPG)
        // A leading int marks whether the reward list exists: null writes only 0, while a list
        // writes 1, its size and its items. An empty list therefore writes 1 then 0 and comes back
        // as an empty list, not as null.
        if (rewardPlans == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.rewardPlans.size)
            val rewardPlanIterator: Iterator<*> = rewardPlans.iterator()
            while (rewardPlanIterator.hasNext()) {
                val rewardPlan = rewardPlanIterator.next() as WalletPlan
                dest.writeParcelable(rewardPlan, flags)
            }
        }
        dest.writeInt(if (shouldCloseActivity) 1 else 0)
        dest.writeString(sourceScreenName)
    }

    /**
     * The unlock parameters are non-null here even though the built class allows null, so a
     * builder-made instance always has them; plans is handed to the instance as the same list
     * object.
     */
    class WalletRechargeSheetExtrasBuilder(
        private var chapterUnlockParams: ChapterUnlockParams, private var plans: ArrayList<WalletPlan>
    ) {
        /**
         * No builder method changes planViewType, so every built instance carries 3, and only a
         * parcel can yield another value.
         */
        private var planViewType: Int = 3
        private var preferredPG: String? = null
        private var rewardPlans: ArrayList<WalletPlan>? = null
        /**
         * Stays true unless withShouldCloseActivity sets false.
         */
        private var shouldCloseActivity: Boolean = true
        private var sourceScreenName: String? = null

        fun withPreferredPG(preferredPG: String?): WalletRechargeSheetExtrasBuilder {
            this.preferredPG = preferredPG
            return this
        }

        fun withRewardPlans(rewardPlans: ArrayList<WalletPlan>?): WalletRechargeSheetExtrasBuilder {
            this.rewardPlans = rewardPlans
            return this
        }

        fun withSourceScreenName(sourceScreenName: String?): WalletRechargeSheetExtrasBuilder {
            this.sourceScreenName = sourceScreenName
            return this
        }

        fun withShouldCloseActivity(shouldCloseActivity: Boolean): WalletRechargeSheetExtrasBuilder {
            this.shouldCloseActivity = shouldCloseActivity
            return this
        }

        fun build(): WalletRechargeSheetExtras {
            return WalletRechargeSheetExtras(
                this.chapterUnlockParams,
                this.plans,
                this.planViewType,
                this.preferredPG,
                this.rewardPlans,
                this.shouldCloseActivity,
                this.sourceScreenName
            )
        }
    }

    class WalletRechargeSheetExtrasCreator : Parcelable.Creator<WalletRechargeSheetExtras> {
        override fun createFromParcel(parcel: Parcel): WalletRechargeSheetExtras {
            val chapterUnlockParams = parcel.readParcelable<ChapterUnlockParams>(WalletRechargeSheetExtras::class.java.classLoader)
            val planListSize = parcel.readInt()
            // Sized to the written count up front; the loop then reads exactly that many plans,
            // each asserted non-null.
            val plans = ArrayList<WalletPlan>(planListSize)
            for (i in 0 until planListSize) {
                plans.add(parcel.readParcelable<WalletPlan>(WalletRechargeSheetExtras::class.java.classLoader)!!)
            }
            val planViewType = parcel.readInt()
            val preferredPG = parcel.readString()
            // Reads the marker written by writeToParcel. Only a non-zero marker makes the creator
            // read a size and that many plans; otherwise nothing more is consumed here and
            // rewardPlans stays null.
            val hasRewardPlans = parcel.readInt() != 0
            val rewardPlans: ArrayList<WalletPlan>? = if (hasRewardPlans) {
                val rewardListSize = parcel.readInt()
                val list = ArrayList<WalletPlan>(rewardListSize)
                for (i in 0 until rewardListSize) {
                    list.add(parcel.readParcelable<WalletPlan>(WalletRechargeSheetExtras::class.java.classLoader)!!)
                }
                list
            } else {
                null
            }
            // Any non-zero int reads back as true.
            val shouldCloseActivity = parcel.readInt() != 0
            val sourceScreenName = parcel.readString()
            return WalletRechargeSheetExtras(
                chapterUnlockParams,
                plans,
                planViewType,
                preferredPG,
                rewardPlans,
                shouldCloseActivity,
                sourceScreenName
            )
        }

        override fun newArray(size: Int): Array<WalletRechargeSheetExtras?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android looks up the creator through this static field named CREATOR.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WalletRechargeSheetExtras> = WalletRechargeSheetExtrasCreator()
    }
}
