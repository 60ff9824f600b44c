/*
 * Chooses the plural format only when count is above one, so zero and negative counts get the
 * singular.
 */
package app.ui

object Plurals {
    @JvmStatic
    fun formatPlural(
        count: Int,
        singularSentence: String,
        pluralSentence: String,
        vararg args: Any
    ): String {
        return if (count > 1) {
            String.format(pluralSentence, *args)
        } else {
            String.format(singularSentence, *args)
        }
    }
}
