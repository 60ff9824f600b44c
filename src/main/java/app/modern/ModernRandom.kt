/*
 * Serves random bits from ThreadLocalRandom.
 */
package app.modern

import java.util.concurrent.ThreadLocalRandom
import kotlin.random.Random

/** A random source on the calling thread's ThreadLocalRandom (SDK 34 and newer). */
class ModernRandom : Random() {
    /**
     * Keeps the top bitCount bits of one int. For bitCount 8 the result is 0 to 255. For bitCount
     * 0 the mask is 0, so the result is 0.
     */
    override fun nextBits(bitCount: Int): Int =
        ThreadLocalRandom.current().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)
}
