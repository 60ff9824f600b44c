/*
 * Holds one chapter record that Gson fills from JSON keys named in @SerializedName, and that can
 * be passed between Android components as a Parcelable or written with Java serialization.
 * writeToParcel writes the fields in a fixed order, and Creator.createFromParcel reads them back
 * in that same order as positional constructor arguments. Nullable Booleans and nested objects are
 * preceded by a presence int: 0 means null, and 1 means the value follows. TemplateDetails uses
 * the same scheme and is written inline. If one field is added, removed or reordered on only one
 * side, every later read is shifted.
 */
package com.prinelix.novel.model

import android.os.Parcel
import android.os.Parcelable
import com.prinelix.novel.app.models.ContestData
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.parcelableCreator

data class ChapterModel(
	@SerializedName("natural_sequence_no")
	val naturalSequenceNumber: Int,
	@SerializedName("chapter_id")
	val chapterId: String?,
	@SerializedName("book_id")
	val bookId: String?,
	@SerializedName("chapter_title")
	val chapterTitle: String?,
	@SerializedName("create_time")
	val createTime: String?,
	@SerializedName("entity_type")
	val entityType: String?,
	@SerializedName("file_url")
	val fileUrl: String?,
	@SerializedName("text_file_url")
	val textFileUrl: String?,
	@SerializedName("is_url_encryption_enabled")
	val isUrlEncryptionEnabled: Boolean?,
	@SerializedName("days_since_upload")
	val daysSince: String,
	@SerializedName("contest")
	val contestData: ContestData?,
	@SerializedName("status")
	val chapterStatus: String,
	@SerializedName("stats")
	val chapterStats: StoryStats?,
	@SerializedName("show_reco")
	val showRecommendation: Boolean? = false,
	@SerializedName("show_rating")
	val showRating: Boolean? = false,
	@SerializedName("unlock_tag")
	val unlockTag: Boolean? = false,
	@SerializedName("is_locked")
	var isLocked: Boolean? = false,
	@SerializedName("is_scheduled_chapter")
	var isScheduledChapter: Boolean? = false,
	@SerializedName("free_tomorrow")
	var isFreeTomorrow: Boolean? = false,
	@SerializedName("lock_message")
	val lockMessage: String? = "",
	@SerializedName("epoch_for_unlock")
	val epochForUnlock: String? = "",
	@SerializedName("coins_to_unlock")
	val coinsToUnlock: String? = "",
	@SerializedName("media_url")
	val mediaUrl: String? = "",
	@SerializedName("content_type")
	val contentType: String? = "",
	@SerializedName("chapter_message")
	val chapterEndMessage: String? = "",
	@SerializedName("free_app_preception")
	var freeAppPreception: Boolean? = false,
	@SerializedName("template_details")
	val templateDetails: TemplateDetails?,
	@SerializedName("increased_staggered_price")
	val increasedStaggeredPrice: String? = "",
	@SerializedName("short_story_flag")
	val shortStoryFlag: Boolean? = false,
	@SerializedName("freemium_details")
	val freemiumDetails: FreemiumDetails? = null,
	@SerializedName("freemium_paywall_screen")
	val freemiumPaywallScreen: Boolean? = null
) : Serializable, Parcelable {
	// Template information nested inside a chapter, with its own parcel format that ChapterModel
	// writes inline behind a presence flag.
	data class TemplateDetails(
		@SerializedName("template_type")
		val templateType: String?,
		@SerializedName("chapter_id")
		val chapterId: String?,
		@SerializedName("book_id")
		val bookId: String?,
		@SerializedName("template_id")
		val templateId: String?,
		@SerializedName("template_eligible")
		val isTemplateEligible: Boolean?
	) : Serializable, Parcelable {

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(templateType)
			parcel.writeString(chapterId)
			parcel.writeString(bookId)
			parcel.writeString(templateId)
			// A nullable Boolean takes two ints: true writes 1,1, false writes 1,0, and null
			// writes only 0.
			if (isTemplateEligible == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(if (isTemplateEligible) 1 else 0)
			}
		}

		override fun describeContents(): Int {
			return 0
		}

		class Creator : Parcelable.Creator<TemplateDetails> {
			override fun createFromParcel(parcel: Parcel): TemplateDetails {
				// The arguments are read in write order; the last expression reads the second int
				// only when the flag is nonzero, so a null consumes exactly one int.
				return TemplateDetails(
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt() != 0)
			}

			override fun newArray(size: Int): Array<TemplateDetails?> {
				return arrayOfNulls(size)
			}
		}

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<TemplateDetails> = Creator()
		}

	}

	// The write order here must match the argument order in Creator.createFromParcel one for one,
	// including the extra flag int before each nullable Boolean and nested object.
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(naturalSequenceNumber)
		dest.writeString(chapterId)
		dest.writeString(bookId)
		dest.writeString(chapterTitle)
		dest.writeString(createTime)
		dest.writeString(entityType)
		dest.writeString(fileUrl)
		dest.writeString(textFileUrl)
		if (isUrlEncryptionEnabled == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(if (isUrlEncryptionEnabled) 1 else 0)
		}
		// daysSince is non-null, and the reader applies !! to it, so a null here would throw when
		// the parcel is read.
		dest.writeString(daysSince)
		// ContestData's own bytes follow the flag and are read by ContestData.CREATOR, so that
		// class must read what its writeToParcel writes.
		if (contestData == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			contestData.writeToParcel(dest, flags)
		}
		dest.writeString(chapterStatus)
		// No presence flag here: writeSerializable encodes the StoryStats object, null included,
		// and the reader casts readSerializable back to StoryStats?.
		dest.writeSerializable(chapterStats)
		if (showRecommendation == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(if (showRecommendation) 1 else 0)
		}
		if (showRating == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(if (showRating) 1 else 0)
		}
		if (unlockTag == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(if (unlockTag) 1 else 0)
		}
		// isLocked is a var, so Kotlin cannot smart-cast it after the null check, and !! is used
		// instead; the other var flags below follow the same pattern.
		if (isLocked == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(if (isLocked!!) 1 else 0)
		}
		if (isScheduledChapter == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(if (isScheduledChapter!!) 1 else 0)
		}
		if (isFreeTomorrow == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(if (isFreeTomorrow!!) 1 else 0)
		}
		// writeString encodes null strings itself, so these six strings need no flag and are read
		// back with six readString calls.
		dest.writeString(lockMessage)
		dest.writeString(epochForUnlock)
		dest.writeString(coinsToUnlock)
		dest.writeString(mediaUrl)
		dest.writeString(contentType)
		dest.writeString(chapterEndMessage)
		if (freeAppPreception == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(if (freeAppPreception!!) 1 else 0)
		}
		if (templateDetails == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			templateDetails.writeToParcel(dest, flags)
		}
		dest.writeString(increasedStaggeredPrice)
		if (shortStoryFlag == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(if (shortStoryFlag) 1 else 0)
		}

		// The flag is followed by FreemiumDetails' own writeToParcel output, but the reader uses
		// parcelableCreator<FreemiumDetails>(), so both must use the same layout.
		if (freemiumDetails == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			freemiumDetails.writeToParcel(dest, flags)
		}

		if (freemiumPaywallScreen == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(if (freemiumPaywallScreen) 1 else 0)
		}
	}

	// 0 declares that the parcel carries no file descriptors.
	override fun describeContents(): Int {
		return 0
	}


	class Creator : Parcelable.Creator<ChapterModel> {
		override fun createFromParcel(parcel: Parcel): ChapterModel {
			// Arguments are positional and follow the write order. For example,
			// isUrlEncryptionEnabled is the ninth argument and consumes one int when null and two
			// otherwise, and the String read after it is daysSince.
			return ChapterModel(
				parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(),
				parcel.readString(), parcel.readString(),  parcel.readString(),
				parcel.readString(),  if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				parcel.readString()!!,
				if (parcel.readInt() == 0) {
					null
				} else {
					// The nested reader consumes ContestData's fields from the same parcel before
					// the read continues with chapterStatus.
					ContestData.CREATOR.createFromParcel(parcel)
				},
				parcel.readString()!!, parcel.readSerializable() as StoryStats?, //chapterStats
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				if (parcel.readInt() == 0) {
					null
				} else {
					TemplateDetails.CREATOR.createFromParcel(parcel)
				},
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				parcel.readInt().let { if (it == 0) null else parcelableCreator<FreemiumDetails>().createFromParcel(parcel) },
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			)

		}

		/**
		 * Used by Parcel for typed arrays; every slot starts as null.
		 */
		override fun newArray(size: Int): Array<ChapterModel?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ChapterModel> = Creator()
	}
}
