/*
 * Logging contract with a per-level loggable check and a log call that takes a tag, message,
 * message type and throwable.
 */
package app.logging;

public interface Logger2 {
    boolean isLoggable(final int level);

    void log(final int level, final String tag, final String msg, final String msgType, final Throwable throwable);
}
