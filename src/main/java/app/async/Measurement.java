/*
 * Describes a measured value that may not be ready yet, can be awaited, and carries the time
 * source it was taken against.
 */
package app.async;

import kotlin.Unit;
import kotlin.time.TimeSource;

import kotlin.coroutines.Continuation;

public interface Measurement {

    Double getMeasuredValue();

    Object await(Continuation continuation);

    Boolean isReady();

    TimeSource getTimeSource();

    abstract class AwaitDefaults {
        /**
         * This default does not wait: it returns Unit at once and never reads the measurement or
         * the continuation.
         */
        public static Object awaitDefault(Measurement measurement, Continuation continuation) {
            return Unit.INSTANCE;
        }
    }
}
