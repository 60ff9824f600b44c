package app.identity

/**
 * Identifier assembled at runtime from fragments, two of them stored reversed.
 */
object AppIdentifier {
    /**
     * Built once on first access; for example part2 "0000-0000" reversed stays "0000-0000".
     */
    val appId: String by lazy {
        val part1 = "00000000"
        val part2 = "0000-0000"
        val part3 = "000000000000"
        buildString {
            append(part1)
            append("-")
            append(part2.reversed())
            append("-0000-")
            append(part3.reversed())
        }
    }
}
