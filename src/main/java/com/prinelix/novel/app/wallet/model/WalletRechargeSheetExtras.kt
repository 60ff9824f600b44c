/*
 * Carries the arguments for a wallet recharge sheet through a Parcel, so they can travel in an
 * Intent or Bundle. Instances come only from Builder, because the main constructor is private, and
 * toBuilder turns an instance back into a Builder for edited copies. writeToParcel and the Parcel
 * constructor form one format and must keep the same field order. CREATOR is the entry point
 * Android uses to rebuild the object.
 */
package com.prinelix.novel.app.wallet.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.prinelix.novel.model.ChapterUnlockParams
import com.prinelix.novel.model.WalletPlan

@Keep
class WalletRechargeSheetExtras private constructor(
    val chapterUnlockParams: ChapterUnlockParams,
    val plans: ArrayList<WalletPlan>,
    val planViewType: Int,
    val preferredPG: String?,
    val rewardPlans: ArrayList<WalletPlan>?,
    val shouldCloseActivity: Boolean
) : Parcelable {

  /**
   * Reads the fields in exactly the order writeToParcel writes them, so a change to either side
   * shifts every later read. The !! throws a NullPointerException if any parcelled element comes
   * back null.
   */
  private constructor(parcel: Parcel) : this(
    parcel.readParcelable(WalletRechargeSheetExtras::class.java.classLoader)!!,
    parcel.readInt().let { size ->
      ArrayList<WalletPlan>(size).apply {
        repeat(size) { add(parcel.readParcelable(WalletRechargeSheetExtras::class.java.classLoader)!!) }
      }
    },
    parcel.readInt(),
    parcel.readString(),
    // A leading 0 marks a missing reward plan list
    if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
      ArrayList<WalletPlan>(size).apply {
        repeat(size) { add(parcel.readParcelable(WalletRechargeSheetExtras::class.java.classLoader)!!) }
      }
    },
    parcel.readInt() != 0
  )

  /**
   * Copies every field so callers can change one value and build again, but both lists are handed
   * over as the same references.
   */
  fun toBuilder(): Builder = Builder(chapterUnlockParams, plans).apply {
    planViewType = this@WalletRechargeSheetExtras.planViewType
    preferredPG = this@WalletRechargeSheetExtras.preferredPG
    rewardPlans = this@WalletRechargeSheetExtras.rewardPlans
    shouldCloseActivity = this@WalletRechargeSheetExtras.shouldCloseActivity
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(chapterUnlockParams, flags)
    parcel.writeInt(plans.size)
    plans.forEach { parcel.writeParcelable(it, flags) }
    parcel.writeInt(planViewType)
    parcel.writeString(preferredPG)
    // A null list writes only 0, while a list of two plans writes 1, then 2, then both plans, so
    // an empty list reads back as empty rather than null.
    if (rewardPlans == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(rewardPlans.size)
      rewardPlans.forEach { parcel.writeParcelable(it, flags) }
    }
    parcel.writeInt(if (shouldCloseActivity) 1 else 0)
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<WalletRechargeSheetExtras> = object : Parcelable.Creator<WalletRechargeSheetExtras> {
      override fun createFromParcel(parcel: Parcel): WalletRechargeSheetExtras = WalletRechargeSheetExtras(parcel)

      override fun newArray(size: Int): Array<WalletRechargeSheetExtras?> = arrayOfNulls(size)
    }
  }

  class Builder(
      private val chapterUnlockParams: ChapterUnlockParams,
      private var plans: ArrayList<WalletPlan>,
  ) {

    /**
     * Without an explicit setting, planViewType is 3 and shouldCloseActivity is true. planViewType
     * has no fluent setter, so callers assign the property directly.
     */
    var planViewType: Int = 3
    var preferredPG: String? = null
    var rewardPlans: ArrayList<WalletPlan>? = null
    var shouldCloseActivity: Boolean = true

    fun plans(plans: ArrayList<WalletPlan>) = apply { this.plans = plans }

    fun preferredPG(preferredPG: String?) = apply { this.preferredPG = preferredPG }

    fun rewardPlans(rewardPlans: ArrayList<WalletPlan>?) = apply { this.rewardPlans = rewardPlans }

    fun shouldCloseActivity(shouldCloseActivity: Boolean) =
      apply { this.shouldCloseActivity = shouldCloseActivity }

    fun build(): WalletRechargeSheetExtras {
      return WalletRechargeSheetExtras(
        chapterUnlockParams = chapterUnlockParams,
        plans = plans,
        planViewType = planViewType,
        preferredPG = preferredPG,
        rewardPlans = rewardPlans,
        shouldCloseActivity = shouldCloseActivity
      )
    }
  }
}
