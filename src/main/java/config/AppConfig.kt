package config

/**
 * Settings of a run. Each starts from the JVM system property of its own name (for example
 * -DapiHostOverride=localhost:8443) and is null when that is unset.
 */
object AppConfig {
    /** Host (and port) that ApiHosts answers in place of its own, e.g. "localhost:8443". */
    @JvmField
    var apiHostOverride: String? = System.getProperty("apiHostOverride")

    /** Device id that UserPrefs.getDeviceId answers in place of the device's own. */
    @JvmField
    var deviceIdOverride: String? = System.getProperty("deviceIdOverride")
}
