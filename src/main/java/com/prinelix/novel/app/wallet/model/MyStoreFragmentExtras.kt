/*
 * Bundles a recharge flag, optional ChapterUnlockParams and a rewards-used flag into an immutable
 * Parcelable. The constructor is private, so instances come only from Builder or CREATOR, and
 * toBuilder copies one back into a Builder for editing.
 */
package com.prinelix.novel.app.wallet.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.prinelix.novel.model.ChapterUnlockParams

@Keep
class MyStoreFragmentExtras private constructor(val isRecharge: Boolean, val chapterUnlockParams: ChapterUnlockParams?,val rewardsUsed: Boolean): Parcelable {

    /**
     * Setters return this Builder through apply so calls chain, and unset fields stay false or
     * null.
     */
    class Builder() {
        var isRecharge: Boolean =false
        var chapterUnlockParams: ChapterUnlockParams? = null
        var rewardsUsed: Boolean = false

        fun build()=MyStoreFragmentExtras(isRecharge,chapterUnlockParams,rewardsUsed)
        fun chapterUnlockParams(chapterUnlockParams: ChapterUnlockParams?)= apply { this.chapterUnlockParams=chapterUnlockParams }
        fun rewardsUsed(rewardsUsed: Boolean)= apply { this.rewardsUsed=rewardsUsed }
        fun isRecharge(isRecharge: Boolean)= apply { this.isRecharge=isRecharge }
    }

    /**
     * Starts a fresh Builder from this instance's values, so changing one field and building
     * leaves this object untouched.
     */
    fun toBuilder(): Builder {
        val builder=Builder()
        builder.isRecharge=isRecharge
        builder.chapterUnlockParams=chapterUnlockParams
        builder.rewardsUsed=rewardsUsed
        return builder
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans go in as 1 or 0, and createFromParcel reads any non-zero value as true.
        parcel.writeInt(if(isRecharge){1}else{0})
        parcel.writeParcelable(chapterUnlockParams, flags)
        parcel.writeInt(if(rewardsUsed){1}else{0})
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyStoreFragmentExtras> {
        override fun createFromParcel(parcel: Parcel): MyStoreFragmentExtras {
            // This class's loader resolves ChapterUnlockParams, and a null written earlier reads
            // back as null.
            return MyStoreFragmentExtras(
                parcel.readInt() != 0,
                parcel.readParcelable(MyStoreFragmentExtras::class.java.classLoader),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MyStoreFragmentExtras?> {
            return arrayOfNulls(size)
        }
    }
}
