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
         * Bit value 4 in i drops the throwable. Any non-null obj is rejected.
         */
        public static void errorLog(Logger logger, String name, String message, Throwable throwable, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: errorLog");
            }
            if ((i & 4) != 0) {
                throwable = null;
            }

            logger.errorLog(name, message, throwable);
        }
    }
}
