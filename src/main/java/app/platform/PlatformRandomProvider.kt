/*
 * Each defaultRandom call wraps a newly seeded java.util.Random; a subclass may return another
 * source.
 */
package app.platform

import kotlin.random.Random
import kotlin.random.asKotlinRandom

/** The provider of the default random source that app.random.SdkRandom refines by SDK level. */
open class PlatformRandomProvider {
    open fun defaultRandom(): Random = java.util.Random().asKotlinRandom()
}
