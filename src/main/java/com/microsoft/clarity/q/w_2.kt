package com.microsoft.clarity.q

/**
 * Replaces any value containing "@" with a fixed run of [a] asterisks.
 */
class w_2(@JvmField val a: Int) : (String) -> String {

    override fun invoke(input: String): String {
        return if (input.contains("@")) "*".repeat(a) else input
    }
}
