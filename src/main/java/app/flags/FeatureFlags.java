/*
 * Three mutable static switches, each false until some code assigns it.
 */
package app.flags;

public abstract class FeatureFlags {
    public static boolean enableLogging;
    public static boolean enableStrictMode;
    public static boolean enableTracing;
}
