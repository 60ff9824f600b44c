/*
 * Holds one shared instance, made by a private constructor whose init block calls f(true).
 */
package builtins

internal class FallbackBuiltIns private constructor() : qx.g_2(jz.f_2("FallbackBuiltIns")) {

    companion object {
        val instance: qx.g_2 = FallbackBuiltIns()
    }

    override fun M(): vx.c_2.a_2 = vx.c_2.a_2.a

    init {
        f(true)
    }
}
