/*
 * Holds the navigation and tracking values needed to dispatch an action (destination, entity,
 * chapter, source, module and ad fields) and carries them between components as a Parcelable.
 * Instances come only from the nested Builder, because the constructor is private, or from a
 * Parcel through CREATOR. writeToParcel and createFromParcel must handle fields in exactly the
 * same order and with the same encodings. Nullable Boolean, Int and DeeplinkActionModel values are
 * each written as a presence flag followed by the value. Most properties are read-only, but
 * topSourceModel, isSpender, adTransactionId and userAdHash stay mutable after building.
 */
package com.prinelix.novel.app.mobile.notifications

import android.os.Parcel
import android.os.Parcelable
import app.util.orFalse
import com.prinelix.novel.app.ads.model.DeeplinkActionModel
import com.prinelix.novel.model.DeeplinkCustomEventModel
import com.prinelix.novel.model.TopSourceModel

/**
 * Both build() and createFromParcel pass arguments to this constructor by position, so adding or
 * moving a parameter means updating both in the same order.
 */
class ActionDispatcherBuilder private constructor(
    val appDestinationType: String?,
    val entityId: String?,
    val entityType: String?,
    val redirectUrl: String?,
    val chapterId: String?,
    val notificationServerId: String?,
    val source: String?,
    val deeplinkedReviewId: String?,
    val chartImageUrl: String?,
    val charType: String?,
    var topSourceModel: TopSourceModel?,
    val deeplinkCustomEventModel: DeeplinkCustomEventModel?,
    val moduleName: String?,
    val libraryFilterTag: String?,
    val isFromNotification: Boolean?,
    val deeplinkActionModel: DeeplinkActionModel?,
    val entityPosition: String?,
    val algoName: String?,
    val moduleId: String?,
    val modulePosition: String?,
    val isFromFlutter: String?,
    val isFromMyStore: Boolean,
    val screenName: String?,
    val sequenceNumber: Int?,
    val isFromRvStreak: Boolean,
    val placement: String?,
    val pageName: String?,

    var isSpender: Boolean,
    var adTransactionId: String?,
    var userAdHash: String?

) : Parcelable {

    /**
     * Writes every field in constructor order, and createFromParcel reads them back by position.
     * Any reordering here must be mirrored there, or later fields will be read from the wrong
     * slots.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(appDestinationType)
        dest.writeString(entityId)
        dest.writeString(entityType)
        dest.writeString(redirectUrl)
        dest.writeString(chapterId)
        dest.writeString(notificationServerId)
        dest.writeString(source)
        dest.writeString(deeplinkedReviewId)
        dest.writeString(chartImageUrl)
        dest.writeString(charType)
        // topSourceModel goes through Java serialization rather than Parcelable and is read back
        // with readSerializable and a cast.
        dest.writeSerializable(topSourceModel)
        // The reader restores this value using this class's class loader.
        dest.writeParcelable(deeplinkCustomEventModel, flags)
        dest.writeString(moduleName)
        dest.writeString(libraryFilterTag)
        // A nullable Boolean takes two ints: 0 alone for null, or 1 followed by 1 or 0 for the
        // value. For example, false writes 1,0 and null writes only 0.
        if (isFromNotification == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isFromNotification) 1 else 0)
        }
        // Writes a presence flag and then the model's fields inline, without a class name, so the
        // reader must call DeeplinkActionModel.CREATOR directly.
        if (deeplinkActionModel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            deeplinkActionModel.writeToParcel(dest, flags)
        }
        dest.writeString(entityPosition)
        dest.writeString(algoName)
        dest.writeString(moduleId)
        dest.writeString(modulePosition)
        dest.writeString(isFromFlutter)
        // A non-null Boolean is a single int: 1 for true and 0 for false.
        dest.writeInt(if (isFromMyStore) 1 else 0)
        dest.writeString(screenName)
        // Uses the same presence-flag scheme as isFromNotification: null writes 0, and 7 writes
        // 1,7.
        if (sequenceNumber == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sequenceNumber)
        }
        dest.writeInt(if (isFromRvStreak) 1 else 0)
        dest.writeString(placement)
        dest.writeString(pageName)
        // isSpender, adTransactionId and userAdHash come after pageName here, and they are read
        // last as well.
        dest.writeInt(if (isSpender) 1 else 0)
        dest.writeString(adTransactionId)
        dest.writeString(userAdHash)
    }

    /**
     * Returns 0 because no file descriptors are declared among the contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActionDispatcherBuilder> {
            // Kotlin evaluates the constructor arguments left to right, and each read advances the
            // parcel, so the reads follow writeToParcel's order exactly.
            override fun createFromParcel(parcel: Parcel): ActionDispatcherBuilder {
                // For each flagged field, the first readInt is the presence flag, and the second
                // read runs only when that flag is nonzero. For example, ints 1,0 give
                // isFromNotification false, and a single 0 gives null.
                return ActionDispatcherBuilder(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readSerializable() as TopSourceModel?,
                    parcel.readParcelable(ActionDispatcherBuilder::class.java.classLoader),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                    if (parcel.readInt() == 0) null else DeeplinkActionModel.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString()
                )
            }

            // Returns an all-null array of the requested size for the caller to fill, as
            // Parcelable.Creator requires.
            override fun newArray(size: Int): Array<ActionDispatcherBuilder?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Collects values through chained setters, each returning this Builder via apply, and build()
     * passes them by position to the private constructor. entityId and entityType are fixed when
     * the Builder is created and are the only fields used by equals, hashCode and toString.
     */
    class Builder(private var entityId: String?, private var entityType: String?) {

        /**
         * These four strings start as empty strings while the other optional strings start as
         * null, so if one of these four is never set it reaches the built object as "" rather than
         * null.
         */
        private var appDestinationType: String? = ""
        private var chapterId: String? = ""
        private var notificationServerId: String? = ""
        private var source: String? = ""
        private var redirectUrl: String? = null
        private var deeplinkedReviewId: String? = null
        private var chartImageUrl: String? = null
        private var charType: String? = null
        private var moduleName: String? = null
        private var topSourceModel: TopSourceModel? = null
        private var deeplinkCustomEventModel: DeeplinkCustomEventModel? = null
        private var libraryFilterTag: String? = null
        /**
         * Because this field is non-null, a built instance always has isFromNotification set; a
         * null value can only come back from a parcel.
         */
        private var isFromNotification: Boolean = false
        private var deeplinkActionModel: DeeplinkActionModel? = null
        private var entityPosition: String? = null
        private var algoName: String? = null
        private var moduleId: String? = null
        private var modulePosition: String? = null
        private var isFromFlutter: String? = null
        private var isFromMyStore: Boolean = false
        private var screenName: String? = null
        /**
         * Defaults to 0 rather than null, so a built instance carries 0 when the value is never
         * set. Null arises only from a parcel whose flag was 0.
         */
        private var sequenceNumber: Int = 0
        private var isFromRvStreak: Boolean = false
        private var placement: String? = null
        private var pageName: String? = null
        private var isSpender: Boolean = false
        private var adTransactionId: String? = null
        private var userAdHash: String? = null


        fun setTopSourceModel(topSourceModel: TopSourceModel?) = apply { this.topSourceModel = topSourceModel }

        fun setAppDestinationType(type: String?) = apply { this.appDestinationType = type }

        fun setChapterId(chapterId: String?) = apply { this.chapterId = chapterId }

        fun setCharType(charType: String?) = apply { this.charType = charType }

        fun setChartImageUrl(url: String?) = apply { this.chartImageUrl = url }

        fun setDeeplinkActionModel(model:DeeplinkActionModel?) = apply { this.deeplinkActionModel = model }

        fun setDeeplinkCustomEventModel(customEvent: DeeplinkCustomEventModel?) = apply { this.deeplinkCustomEventModel = customEvent }

        fun setDeeplinkedReviewId(reviewId: String?) = apply { this.deeplinkedReviewId = reviewId }

        fun setEntityPosition(position: String?) = apply { this.entityPosition = position }

        fun setIsFromNotification(isFromNotification: Boolean) = apply { this.isFromNotification = isFromNotification }

        fun setLibraryFilterTag(libraryFilterTag: String?) = apply { this.libraryFilterTag = libraryFilterTag }

        fun setModuleName(moduleName: String?) = apply { this.moduleName = moduleName }

        fun setNotificationServerId(id: String?) = apply { this.notificationServerId = id }

        fun setRedirectUrl(redirectUrl: String?) = apply { this.redirectUrl = redirectUrl }

        fun setAdTransactionId(adTransactionId: String?) = apply { this.adTransactionId = adTransactionId }

        fun setAlgoName(algoName: String?) = apply { this.algoName = algoName }

        fun setIsFromFlutter(isFromFlutter: String?) = apply { this.isFromFlutter = isFromFlutter }

        fun setModuleId(moduleId: String?) = apply { this.moduleId = moduleId }

        fun setModulePosition(modulePosition: String?) = apply { this.modulePosition = modulePosition }

        fun setPageName(pageName: String?) = apply { this.pageName = pageName }

        fun setPlacement(placement: String?) = apply { this.placement = placement }

        /**
         * orFalse turns the nullable argument into the non-null Boolean this field requires.
         */
        fun setIsFromRvStreak(isFromRvStreak: Boolean?) = apply { this.isFromRvStreak = isFromRvStreak.orFalse() }

        /**
         * Unlike the other string setters, this one requires a non-null argument, even though the
         * stored field is nullable.
         */
        fun setScreenName(_screenName: String) = apply { this.screenName = _screenName }

        fun setSequenceNumber(sequenceNumber: Int) = apply { this.sequenceNumber = sequenceNumber }

        /**
         * orFalse turns the nullable argument into the non-null Boolean this field requires.
         */
        fun setIsFromMyStore(isFromMyStore: Boolean?) = apply { this.isFromMyStore = isFromMyStore.orFalse() }

        fun setUserAdHash(userAdHash: String?) = apply { this.userAdHash = userAdHash }

        fun setSource(source: String?) = apply { this.source = source }

        /**
         * Creates a fresh instance from the current values on every call, so the builder can be
         * changed and built again. isSpender is always passed as its initial false, because this
         * Builder never reassigns it.
         */
        fun build() = ActionDispatcherBuilder(
            appDestinationType,
            entityId,
            entityType,
            redirectUrl,
            chapterId,
            notificationServerId,
            source,
            deeplinkedReviewId,
            chartImageUrl,
            charType,
            topSourceModel,
            deeplinkCustomEventModel,
            moduleName,
            libraryFilterTag,
            isFromNotification,
            deeplinkActionModel,
            entityPosition,
            algoName,
            moduleId,
            modulePosition,
            isFromFlutter,
            isFromMyStore,
            screenName,
            sequenceNumber,
            isFromRvStreak,
            placement,
            pageName,
            isSpender,
            adTransactionId,
            userAdHash
        )

        /**
         * Equality ignores every setter-assigned value: two builders with the same entityId and
         * entityType are equal even when all their other fields differ.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false

            if (entityId != other.entityId) return false
            if (entityType != other.entityType) return false

            return true
        }

        /**
         * Combines only the two fields that equals compares, using the 31 multiplier and counting
         * null as 0, so the hash stays consistent with equals.
         */
        override fun hashCode(): Int {
            var result = entityId?.hashCode() ?: 0
            result = 31 * result + (entityType?.hashCode() ?: 0)
            return result
        }

        /**
         * Shows only entityId and entityType, matching the fields used for equality.
         */
        override fun toString(): String {
            return "Builder(entityId=$entityId, entityType=$entityType)"
        }

    }

}
