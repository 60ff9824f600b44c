/*
 * Holds process-wide analytics settings in static fields: an events topic name, a batch size of 8,
 * a launch config, a feature flag, and active and initialized switches behind accessors.
 */
package com.prinelix.novel.app;

import com.google.gson.Gson;
import com.prinelix.novel.app.models.LaunchConfigModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AnalyticsConfig {
    public static String eventsTopic = "user_events";
    public static LaunchConfigModel launchConfig;
    final public static int BATCH_SIZE = 8;
    final public static AnalyticsConfig INSTANCE = new AnalyticsConfig();
    private static boolean active;
    private static boolean initialized;
    public static Boolean featureFlag;
    /**
     * The Gson instance is created on first access through Kotlin's lazy delegate, not when the
     * class loads.
     */
    private static final Lazy gson = LazyKt.lazy(AnalyticsConfig::createGson);


    private static Gson createGson() {
        return new Gson();
    }


    private AnalyticsConfig() {
    }

    /**
     * isActive and setActive are instance methods reached through INSTANCE, but they read and
     * write the shared static flag.
     */
    public final boolean isActive() {
        return active;
    }

    public final void setActive(boolean value) {
        active = value;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setInitialized(boolean value) {
        initialized = value;
    }
}
