/*
 * Maps type strings to content kinds; fromType returns null for a null or unknown string.
 */
package content.type

enum class ContentType(val type: String) {
    TEXT_VIDEO("text-video"),
    TEXT_IMAGE("text-image"),
    TEXT("text");

    companion object {
        fun fromType(type: String?): ContentType? {
            return entries.find { it.type == type }
        }
    }
}
