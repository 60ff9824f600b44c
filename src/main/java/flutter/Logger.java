/*
 * Static logging facade over android.util.Log. Error, warn and wtf calls forward to Log, while
 * debug, verbose, info and log have empty bodies and discard their input.
 */
package flutter;

import android.util.Log;

public abstract class Logger {

    /**
     * None of the methods shown read this value, so changing it alters no output here.
     */
    public static int level = 5;

    /**
     * Empty body, so debug messages are dropped whatever level holds.
     */
    public static void debug(String tag, String message) {
    }

    public static void verbose(String tag, String message) {
    }

    public static void error(String tag, String message) {

        Log.e( tag, message );
    }

    public static void errorWithThrowable(String tag, String message, Throwable throwable) {

        Log.e( tag, message, throwable );
    }

    public static void info(String tag, String message) {
    }

    public static void warn(String tag, String message) {

        Log.w( tag, message );
    }

    public static void warnWithThrowable(String tag, String message, Throwable throwable) {

        Log.w( tag, message, throwable );
    }

    public static void log(int logLevel, String tag, String message) {
    }

    /**
     * Returns the throwable's stack trace as text without writing anything to the log.
     */
    public static String stackTraceOf(Throwable throwable) {

        return Log.getStackTraceString( throwable );
    }

    public static void logWtf(String tag, String message) {

        Log.wtf( tag, message );
    }

}
