/*
 * Logging contract that exposes settings, a log context and channel creation, which may throw
 * InvalidKeyException, plus error and info methods keyed by a channel name.
 */
package app.logging2;

import sdkcore.SdkInstance;

import java.security.InvalidKeyException;

import logcore.LogChannel;
import logcore.LogContext;

public interface Logger {

    SdkInstance getSettings();

    LogContext getContext();

    LogChannel createChannel(LogContext context) throws InvalidKeyException;

    void errorLog(String channel, String message, Throwable error);
    void infoLog(String channel, String message);

    abstract class LoggerDefaults {
        /**
         * Bit value 4 in defaultsMask drops the throwable. Any non-null marker is rejected.
         */
        public static void errorLog(Logger logger, String name, String message, Throwable throwable, int defaultsMask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: errorLog");
            }
            if ((defaultsMask & 4) != 0) {
                throwable = null;
            }

            // Forwards to the instance method with name as the channel. For example, defaultsMask
            // 4 logs name and message with a null throwable; other mask bits have no effect here.
            logger.errorLog(name, message, throwable);
        }
    }
}
