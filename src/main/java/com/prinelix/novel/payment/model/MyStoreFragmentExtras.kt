/*
 * Carries a recharge flag, optional chapter-unlock parameters, a rewards-used flag and a source
 * screen name, and moves them through a Parcel. The constructor is private, so instances come from
 * MyStoreFragmentExtrasBuilder.build or from the creator held in CREATOR; toBuilder goes the other
 * way and seeds a new builder from an existing instance. writeToParcel and createFromParcel must
 * keep one field order: int, parcelable, int, string.
 */
package com.prinelix.novel.payment.model

import android.os.Parcel
import android.os.Parcelable
import com.prinelix.novel.model.ChapterUnlockParams

class MyStoreFragmentExtras private constructor(
    val isRecharge: Boolean,
    val chapterUnlockParams: ChapterUnlockParams?,
    val rewardsUsed: Boolean,
    val sourceScreenName: String?,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Seeds a fresh builder through its set methods with isRecharge, chapterUnlockParams and
     * rewardsUsed, so a caller can change some values and build a new instance.
     */
    fun toBuilder(): MyStoreFragmentExtrasBuilder {
        val builder = MyStoreFragmentExtrasBuilder()
        builder.setRecharge(isRecharge)
        builder.setChapterUnlockParams(chapterUnlockParams)
        builder.setRewardsUsed(rewardsUsed)
        return builder
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans go out as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (isRecharge) 1 else 0)
        // writeParcelable on a (possibly) null object is safe in Parcel API
        dest.writeParcelable(chapterUnlockParams, flags)
        dest.writeInt(if (rewardsUsed) 1 else 0)
        // Last field in the stream, so the creator reads it last; readString returns null when
        // null was written.
        dest.writeString(sourceScreenName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyStoreFragmentExtras> = MyStoreFragmentExtrasCreator()
    }

    /** Builder */
    class MyStoreFragmentExtrasBuilder {
        private var recharge: Boolean = false
        private var chapterUnlockParams: ChapterUnlockParams? = null
        private var rewardsUsed: Boolean = false
        private var sourceScreenName: String? = ""

        /**
         * Uses whatever values are set at call time; recharge and rewardsUsed default to false and
         * chapterUnlockParams to null.
         */
        fun build(): MyStoreFragmentExtras {
            return MyStoreFragmentExtras(
                recharge,
                chapterUnlockParams,
                rewardsUsed,
                sourceScreenName
            )
        }

        fun withChapterUnlockParams(params: ChapterUnlockParams?): MyStoreFragmentExtrasBuilder {
            chapterUnlockParams = params
            return this
        }

        fun withRecharge(isRecharge: Boolean): MyStoreFragmentExtrasBuilder {
            recharge = isRecharge
            return this
        }

        fun withRewardsUsed(used: Boolean): MyStoreFragmentExtrasBuilder {
            rewardsUsed = used
            return this
        }

        /**
         * The set methods change the same fields as the with methods but return nothing, so they
         * cannot be chained; toBuilder relies on them.
         */
        fun setChapterUnlockParams(params: ChapterUnlockParams?) {
            chapterUnlockParams = params
        }

        fun setRecharge(isRecharge: Boolean) {
            recharge = isRecharge
        }

        fun setRewardsUsed(used: Boolean) {
            rewardsUsed = used
        }

        fun withSourceScreenName(name: String): MyStoreFragmentExtrasBuilder {
            sourceScreenName = name
            return this
        }
    }

    /** Parcelable Creator */
    class MyStoreFragmentExtrasCreator : Parcelable.Creator<MyStoreFragmentExtras> {
        override fun createFromParcel(parcel: Parcel): MyStoreFragmentExtras {
            val recharge = parcel.readInt() != 0
            // Passing this class's loader lets the parcel resolve the concrete ChapterUnlockParams
            // class, and a null that was written comes back as null.
            val params: ChapterUnlockParams? =
                parcel.readParcelable(
                    MyStoreFragmentExtras::class.java.classLoader
                )
            val rewardsUsed = parcel.readInt() != 0
            val sourceScreenName = parcel.readString()
            return MyStoreFragmentExtras(recharge, params, rewardsUsed, sourceScreenName)
        }

        override fun newArray(size: Int): Array<MyStoreFragmentExtras?> =
            arrayOfNulls(size)
    }
}
