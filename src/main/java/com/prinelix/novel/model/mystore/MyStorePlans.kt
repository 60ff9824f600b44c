/*
 * Wraps a NameValueResponse as either offer plans or store plans, so callers can branch on the
 * sealed subtype while reading the shared plans property. Each subtype parcels only the wrapped
 * response by delegating to its writeToParcel and CREATOR. No subtype marker is written, so the
 * reader must use the matching subtype's CREATOR.
 */
package com.prinelix.novel.model.mystore

import android.os.Parcel
import android.os.Parcelable

import com.prinelix.novel.model.NameValueResponse

sealed class MyStorePlans(val plans: NameValueResponse) : Parcelable {
    /**
     * The base property plans holds the same object as offerPlans.
     */
    data class OfferPlans(val offerPlans: NameValueResponse) : MyStorePlans(offerPlans), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes nothing of its own, so the parcel layout is exactly that of
            // NameValueResponse.
            offerPlans.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OfferPlans> {
        override fun createFromParcel(parcel: Parcel): OfferPlans {
            return OfferPlans(NameValueResponse.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<OfferPlans?> {
            return arrayOfNulls(size)
        }
    }
}

    data class StorePlans(val storePlans: NameValueResponse) : MyStorePlans(storePlans), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            storePlans.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<StorePlans> {
            override fun createFromParcel(parcel: Parcel): StorePlans {
                return StorePlans(NameValueResponse.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<StorePlans?> {
                return arrayOfNulls(size)
            }
        }
    }
}
