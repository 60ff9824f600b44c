/*
 * Carries a recommendation payload parsed from JSON by Gson: header, icon, CTA texts and colours,
 * module identifiers, a deep link, an algorithm name and a list of books, each with optional tags.
 * The same tree is made Parcelable by hand. Writing goes top-down: the outer object writes its
 * book list, each book writes its fields and tags, and each tag writes its colour and then its
 * text. Each type's CREATOR reads the same sequence back, so any change to a writeToParcel must be
 * mirrored in its createFromParcel.
 */
package com.prinelix.novel.app.payments.models

import android.os.Parcel
import android.os.Parcelable
import com.prinelix.novel.app.models.BookAuthorInfo
import com.prinelix.novel.app.models.StoryStats
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a missing JSON key or a null string in the parcel comes back as
 * null rather than failing.
 */
data class ExitRecommendationData(
    @field:SerializedName("data") val books: List<ExitBookModelData>?,
    @field:SerializedName("header_text") val headerText: String?,
    @field:SerializedName("icon_url") val iconUrl: String?,
    @field:SerializedName("primary_cta_text") val primaryctaText: String?,
    @field:SerializedName("primary_cta_text_color") val primaryctaTextColor: String?,
    @field:SerializedName("secondary_cta_text") val secondaryctaText: String?,
    @field:SerializedName("secondary_cta_text_color") val secondaryctaTextColor: String?,
    @field:SerializedName("module_name") val moduleName: String?,
    @field:SerializedName("module_id") val moduleId: String?,
    @field:SerializedName("module_position") val modulePosition: String?,
    @field:SerializedName("ad_deep_link") val adDeeplink: String?,
    @field:SerializedName("algo_name") val algoName: String? = ""
) : Parcelable {

    /**
     * entityType is the only var here, so it can be changed after parsing; all other fields are
     * fixed once built.
     */
    data class ExitBookModelData(
        @field:SerializedName("book_id") val bookId: String?,
        @field:SerializedName("description") val bookDesc: String?,
        @field:SerializedName("category_name") val categoryName: String?,
        @field:SerializedName("first_chapter_id") val firstChapterId: String?,
        @field:SerializedName("book_title") val bookTitle: String?,
        @field:SerializedName("image_url") val imageUrl: String?,
        @field:SerializedName("entity_type") var entityType: String?,
        @field:SerializedName("language") val language: String?,
        @field:SerializedName("selected") val selectedByDefault: Boolean = false,
        @field:SerializedName("author_info") val authorInfo: BookAuthorInfo?,
        @field:SerializedName("stats") val stats: StoryStats?,
        @field:SerializedName("views") val views: Long?,
        @field:SerializedName("rating") val ratings: Double?,
        @field:SerializedName("book_tag") val bookTag: List<BookTag>?
    ) : Parcelable {
        /**
         * Both fields are non-null, and the Creator enforces this with !! when reading.
         */
        data class BookTag(
            @field:SerializedName("color") val color: Color,
            @field:SerializedName("text") val text: String,
        ) : Parcelable {
            data class Color(
                @field:SerializedName("background_color") val backgroundColor: String,
                @field:SerializedName("border_color") val borderColor: String,
                @field:SerializedName("text_color") val textColor: String
            ) : Parcelable {

                /**
                 * Writes three strings in the order background, border, text, which is the order
                 * createFromParcel passes them to the constructor.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(backgroundColor)
                    parcel.writeString(borderColor)
                    parcel.writeString(textColor)
                }

                override fun describeContents(): Int = 0

                class Creator : Parcelable.Creator<Color> {
                    /**
                     * Each readString()!! throws NullPointerException if a null string was written
                     * at that position.
                     */
                    override fun createFromParcel(parcel: Parcel): Color = Color(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )

                    override fun newArray(size: Int): Array<Color?> = arrayOfNulls(size)
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Color> = Creator()
                }
            }

            /**
             * The colour is written inline with no presence flag because it is non-null. BookTag's
             * Creator reads it first and then the text.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                color.writeToParcel(parcel, flags)
                parcel.writeString(text)
            }

            override fun describeContents(): Int = 0

            class Creator : Parcelable.Creator<BookTag> {
                override fun createFromParcel(parcel: Parcel): BookTag = BookTag(
                    Color.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!
                )

                override fun newArray(size: Int): Array<BookTag?> = arrayOfNulls(size)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<BookTag> = Creator()
            }
        }

        /**
         * The write order here must match the argument order of createFromParcel exactly. Any
         * shift misaligns every field that follows.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(bookId)
            parcel.writeString(bookDesc)
            parcel.writeString(categoryName)
            parcel.writeString(firstChapterId)
            parcel.writeString(bookTitle)
            parcel.writeString(imageUrl)
            parcel.writeString(entityType)
            parcel.writeString(language)
            // The Boolean is stored as an int, 1 or 0, and is read back as readInt() != 0.
            parcel.writeInt(if (selectedByDefault) 1 else 0)
            // authorInfo and stats go through Java serialization, and readSerializable casts them
            // back to their nullable types.
            parcel.writeSerializable(authorInfo)
            parcel.writeSerializable(stats)
            // Nullable primitives use a presence flag: null writes only 0, while views = 1200
            // writes 1 and then 1200L. The reader checks the flag before reading the value.
            if (views == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeLong(views)
            }
            if (ratings == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeDouble(ratings)
            }
            // The tag list gets a flag, then its size, then each tag back-to-back. For two tags
            // the sequence is 1, 2, then four strings for the first tag and four for the second.
            if (bookTag == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                // Size followed by each element, without per-element markers
                parcel.writeInt(bookTag.size)
                for (tag in bookTag) {
                    tag.writeToParcel(parcel, flags)
                }
            }
        }

        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<ExitBookModelData> {
            /**
             * Kotlin evaluates constructor arguments left to right. That makes these reads consume
             * the parcel in the same order writeToParcel filled it.
             */
            override fun createFromParcel(parcel: Parcel): ExitBookModelData = ExitBookModelData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readSerializable() as BookAuthorInfo?,
                parcel.readSerializable() as StoryStats?,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else {
                    // The stored size sets the loop count, and ArrayList uses it as its initial
                    // capacity.
                    val size = parcel.readInt()
                    val list = ArrayList<BookTag>(size)
                    repeat(size) { list.add(BookTag.CREATOR.createFromParcel(parcel)) }
                    list
                }
            )

            override fun newArray(size: Int): Array<ExitBookModelData?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ExitBookModelData> = Creator()
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The book list uses the same flag-plus-size scheme. An empty list writes 1 then 0 and
        // reads back as an empty list, which stays distinct from null.
        if (books == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(books.size)
            for (data in books) {
                data.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(headerText)
        parcel.writeString(iconUrl)
        parcel.writeString(primaryctaText)
        parcel.writeString(primaryctaTextColor)
        parcel.writeString(secondaryctaText)
        parcel.writeString(secondaryctaTextColor)
        parcel.writeString(moduleName)
        parcel.writeString(moduleId)
        parcel.writeString(modulePosition)
        parcel.writeString(adDeeplink)
        // algoName is written last. A null value reads back as null, not as the constructor
        // default "".
        parcel.writeString(algoName)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ExitRecommendationData> {
        override fun createFromParcel(parcel: Parcel): ExitRecommendationData = ExitRecommendationData(
            if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<ExitBookModelData>(size)
                repeat(size) { list.add(ExitBookModelData.CREATOR.createFromParcel(parcel)) }
                list
            },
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
            parcel.readString()
        )

        /**
         * Returns an array of the requested length filled with nulls, for Parcel's array reading.
         */
        override fun newArray(size: Int): Array<ExitRecommendationData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExitRecommendationData> = Creator()
    }
}
