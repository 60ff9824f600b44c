/*
 * Carries an exit-screen recommendation payload (a list of books plus header text, icon, two
 * call-to-action labels and colours, module identifiers and an ad deep link) that Gson fills from
 * JSON and Android passes between components as Parcelables. Each nested level
 * (ExitRecommendationData, ExitBookModelData, BookTag, Color) writes its fields in one fixed order
 * and reads them back in the same order in its Parcel constructor. Outer writers call each nested
 * writeToParcel, and outer readers call the matching nested CREATOR, so the whole tree travels as
 * one flat stream. Nullable lists and boxed numbers get a leading 0/1 int so that null survives
 * the round trip.
 */
package com.prinelix.novel.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Parcelable model whose fields are mapped from JSON keys by the SerializedName annotations; the Parcel
 * layout written below must match the read order of the Parcel constructor exactly, field for
 * field.
 */
data class ExitRecommendationData(
    @SerializedName("data")
    val books: List<ExitBookModelData>?,
    @SerializedName("header_text")
    val headerText: String?,
    @SerializedName("icon_url")
    val iconUrl: String?,
    @SerializedName("primary_cta_text")
    val primaryctaText: String?,
    @SerializedName("primary_cta_text_color")
    val primaryctaTextColor: String?,
    @SerializedName("secondary_cta_text")
    val secondaryctaText: String?,
    @SerializedName("secondary_cta_text_color")
    val secondaryctaTextColor: String?,
    @SerializedName("module_name")
    val moduleName: String?,
    @SerializedName("module_id")
    val moduleId: String?,
    @SerializedName("module_position")
    val modulePosition: String?,
    @SerializedName("ad_deep_link")
    val adDeeplink: String?,
    @SerializedName("algo_name")
    val algoName: String? = ""
) : Parcelable {
    /**
     * Arguments are evaluated left to right, so the reads below consume the stream in the same
     * order writeToParcel produced it. Here algoName receives whatever readString returns, so a
     * null written for it stays null rather than taking the empty-string default.
     */
    constructor(parcel: Parcel) : this(
        // presence flag, then size, then each book
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<ExitBookModelData>(size).apply {
                // Each book consumes exactly its own fields from the shared parcel, leaving the
                // cursor on the next book or on headerText.
                repeat(size) { add(ExitBookModelData.CREATOR.createFromParcel(parcel)) }
            }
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
    ) {
    }

    /**
     * Example: two books gives 1, 2, book one's fields, book two's fields, then the eleven
     * strings. An empty list gives 1, 0, which reads back as an empty list rather than null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list is written as a single 0 with no size, matching the reader, which skips the
        // size read when the flag is 0.
        if (books == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(books.size)
            for (data in books) {
                data.writeToParcel(dest, flags)
            }
        }
        // The eleven strings follow the list in constructor order; writeString accepts null, so
        // absent JSON values pass through unchanged.
        dest.writeString(headerText)
        dest.writeString(iconUrl)
        dest.writeString(primaryctaText)
        dest.writeString(primaryctaTextColor)
        dest.writeString(secondaryctaText)
        dest.writeString(secondaryctaTextColor)
        dest.writeString(moduleName)
        dest.writeString(moduleId)
        dest.writeString(modulePosition)
        dest.writeString(adDeeplink)
        dest.writeString(algoName)
    }

    /**
     * No field holds a file descriptor, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field, which the Android
     * Parcel machinery looks up reflectively to rebuild the object.
     */
    companion object CREATOR : Parcelable.Creator<ExitRecommendationData> {
        override fun createFromParcel(parcel: Parcel): ExitRecommendationData {
            return ExitRecommendationData(parcel)
        }

        override fun newArray(size: Int): Array<ExitRecommendationData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * One recommended book; its parcel form is eight strings, a selection flag, two serialized
     * objects, two flagged numbers and a flagged tag list, in that order.
     */
    data class ExitBookModelData(
        @SerializedName("book_id")
        val bookId: String?,
        @SerializedName("description")
        val bookDesc: String?,
        @SerializedName("category_name")
        val categoryName: String?,
        @SerializedName("first_chapter_id")
        val firstChapterId: String?,
        @SerializedName("book_title")
        val bookTitle: String?,
        @SerializedName("image_url")
        val imageUrl: String?,
        @SerializedName("entity_type")
        var entityType: String?,
        @SerializedName("language")
        val language: String?,
        @SerializedName("selected")
        val selectedByDefault: Boolean = false,
        @SerializedName("author_info")
        val authorInfo: BookAuthorInfo?,
        @SerializedName("stats")
        val stats: StoryStats?,
        @SerializedName("views")
        val views: Long?,
        @SerializedName("rating")
        val ratings: Double?,
        @SerializedName("book_tag")
        val bookTag: List<BookTag>?
    ) : Parcelable {

        /**
         * selectedByDefault is rebuilt from an int, with any non-zero value meaning true.
         */
        constructor(parcel: Parcel) : this(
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
            // presence flag, then size, then each tag
            if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                ArrayList<BookTag>(size).apply {
                    // Each tag reads its Color first, then its text, so the tag list must be the
                    // last item in a book's parcel data.
                    repeat(size) { add(BookTag.CREATOR.createFromParcel(parcel)) }
                }
            }
        ) {
        }

        /**
         * Order here must match the read order in the Parcel constructor above; inserting a field
         * in only one place shifts every later read.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(bookId)
            dest.writeString(bookDesc)
            dest.writeString(categoryName)
            dest.writeString(firstChapterId)
            dest.writeString(bookTitle)
            dest.writeString(imageUrl)
            dest.writeString(entityType)
            dest.writeString(language)
            dest.writeInt(if (selectedByDefault) 1 else 0)
            // writeSerializable takes a Serializable, so authorInfo and stats are stored as
            // serialized objects and cast back on read; a null writes a null marker and reads back
            // as null.
            dest.writeSerializable(authorInfo)
            dest.writeSerializable(stats)
            // Example: views = 42 writes 1 then 42L; views = null writes only 0, and the reader
            // then skips readLong.
            if (views == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(views)
            }
            // Same flag-then-value scheme as views, using a double.
            if (ratings == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeDouble(ratings)
            }
            // Same presence flag, size and per-item layout as the outer books list.
            if (bookTag == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(bookTag.size)
                for (tag in bookTag) {
                    tag.writeToParcel(dest, flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Tag shown on a book card: a Color triple followed by the label text.
         */
        data class BookTag(
            @SerializedName("color")
            val color: Color,
            @SerializedName("text")
            val text: String
        ) : Parcelable {
            /**
             * Both fields are non-null, so a null string read from the parcel throws through the
             * !! assertion instead of building a tag.
             */
            constructor(parcel: Parcel) : this(
                Color.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            ) {
            }

            /**
             * Color goes first because the constructor reads Color before text.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                color.writeToParcel(dest, flags)
                dest.writeString(text)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<BookTag> {
                override fun createFromParcel(parcel: Parcel): BookTag {
                    return BookTag(parcel)
                }

                override fun newArray(size: Int): Array<BookTag?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * Background, border and text colour values kept as strings, written and read in that
             * order.
             */
            data class Color(
                @SerializedName("background_color")
                val backgroundColor: String,
                @SerializedName("border_color")
                val borderColor: String,
                @SerializedName("text_color")
                val textColor: String
            ) : Parcelable {
                /**
                 * Reads the three strings in declaration order; a null in any slot fails the !!
                 * assertion.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                ) {
                }

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(backgroundColor)
                    dest.writeString(borderColor)
                    dest.writeString(textColor)
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object CREATOR : Parcelable.Creator<Color> {
                    override fun createFromParcel(parcel: Parcel): Color {
                        return Color(parcel)
                    }

                    override fun newArray(size: Int): Array<Color?> {
                        return arrayOfNulls(size)
                    }
                }

            }

        }

        /**
         * Static CREATOR for books, used by the outer reader to rebuild each list entry.
         */
        companion object CREATOR : Parcelable.Creator<ExitBookModelData> {
            override fun createFromParcel(parcel: Parcel): ExitBookModelData {
                return ExitBookModelData(parcel)
            }

            override fun newArray(size: Int): Array<ExitBookModelData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
