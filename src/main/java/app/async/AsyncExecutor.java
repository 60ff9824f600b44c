/*
 * Declares one asynchronous run over a context map, with two-argument error and success callbacks,
 * resumed through a Kotlin Continuation.
 */
package app.async;

import java.util.Map;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

public interface AsyncExecutor {
    Object execute(final Map context, final Function2 onError, final Function2 onSuccess, Continuation continuation);
}
