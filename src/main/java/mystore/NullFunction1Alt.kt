package mystore

// Callback that ignores its argument and returns null.
internal object NullFunction1Alt : Function1<Any?, Nothing?> {
    /**
     * Same as NullFunction1: any input, including null, yields null.
     */
    override fun invoke(argument: Any?): Nothing? = null
}
