package mystore

// Callback that ignores its argument and returns null.
internal object NullFunction1 : Function1<Any?, Nothing?> {
    /**
     * The Nothing? return type means null is the only possible result.
     */
    override fun invoke(argument: Any?): Nothing? = null
}
