package com.prinelix.novel.app.mobile.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function into an [Observer]; equality and hash code follow the wrapped function.
 *
 * @param T The type of the LiveData value
 * @param function The function to invoke when the LiveData value changes
 */
internal class FunctionObserver<T : Any>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    
    override fun onChanged(value: T) {
        function(value)
    }
    
    /**
     * Equality follows the wrapped function, so a new wrapper around the same function matches an
     * observer already registered.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            other !is Observer<*> -> false
            other !is FunctionAdapter -> false
            else -> functionDelegate == other.functionDelegate
        }
    }
    
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Kept consistent with equals, so hash-based lookups also match.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
