/*
 * Holds the rewarded-ad screen configuration that Gson fills from JSON keys, and copies it into
 * and out of an Android Parcel by hand. writeToParcel writes the six strings first. It then writes
 * the seven nested modals, each preceded by an int flag: 1 means the modal follows, 0 means it is
 * null. CREATOR reads the values back in exactly that order and passes them positionally to the
 * constructor, so the write order, the read order and the parameter order must all agree.
 */
package com.prinelix.novel.app.ads.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and the coin amount and balance are kept as strings rather than
 * numbers.
 */
data class RewData(
    @field:SerializedName("click_url") val clickUrl: String?,
    @field:SerializedName("image_icon") val imageIcon: String?,
    @field:SerializedName("sub_title") val subTitle: String?,
    @field:SerializedName("title") val title: String?,
    @field:SerializedName("coin_value_per_add_video") val coinValuePerAddVideo: String?,
    @field:SerializedName("current_balance") val currentBalance: String?,
    @field:SerializedName("progress_modal") val progressModal: RewardedPopupModalData?,
    @field:SerializedName("success_modal") val successModal: RewardedPopupModalData?,
    @field:SerializedName("warning_modal") val warningModal: RewardedPopupModalData?,
    @field:SerializedName("retry_modal") val retryModal: RewardedPopupModalData?,
    @field:SerializedName("limit_modal") val limitModal: LimitModalData?,
    @field:SerializedName("success_reader_screen_modal") val readerSuccessModal: RewardedPopupModalData?,
    @field:SerializedName("confirmation_modal") val confirmationModal: RewardedPopupModalData?
) : Parcelable {
    /**
     * The sequence of writes here is the Parcel layout. Adding, removing or reordering a field
     * without the same change in createFromParcel shifts every later read onto the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(clickUrl)
        dest.writeString(imageIcon)
        dest.writeString(subTitle)
        dest.writeString(title)
        dest.writeString(coinValuePerAddVideo)
        dest.writeString(currentBalance)
        // The flag lets the reader decide whether to consume a modal's fields. For example, if
        // progressModal is null, only 0 is written, and the next int read is successModal's flag.
        if (progressModal != null) {
            dest.writeInt(1)
            progressModal.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (successModal != null) {
            dest.writeInt(1)
            successModal.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (warningModal != null) {
            dest.writeInt(1)
            warningModal.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (retryModal != null) {
            dest.writeInt(1)
            retryModal.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        // This slot holds a LimitModalData, not a RewardedPopupModalData, so the reader must use
        // that type's creator at this same position.
        if (limitModal != null) {
            dest.writeInt(1)
            limitModal.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (readerSuccessModal != null) {
            dest.writeInt(1)
            readerSuccessModal.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (confirmationModal != null) {
            dest.writeInt(1)
            confirmationModal.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    /**
     * Nothing in the parcel is a file descriptor, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RewData> {
            // Each nested modal is read through its own generated Parcelize creator, and only when
            // the preceding flag is non-zero.
            override fun createFromParcel(parcel: Parcel): RewData = RewData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<RewardedPopupModalData>().createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else parcelableCreator<RewardedPopupModalData>().createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else parcelableCreator<RewardedPopupModalData>().createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else parcelableCreator<RewardedPopupModalData>().createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else parcelableCreator<LimitModalData>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<RewardedPopupModalData>().createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else parcelableCreator<RewardedPopupModalData>().createFromParcel(
                    parcel
                )
            )

            // Allocates the null-filled array that the Parcelable.Creator contract requires for
            // array unmarshalling.
            override fun newArray(size: Int): Array<RewData?> = arrayOfNulls(size)
        }
    }
}
