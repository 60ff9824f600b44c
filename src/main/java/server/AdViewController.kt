/*
 * Callers mirror the screen's lifecycle: load, pause, resume, then destroy last.
 */
package server

/** A banner ad's view, driven by the screen's lifecycle. */
interface AdViewController {
    fun loadAd()

    fun pause()

    fun resume()

    fun destroy()
}
