/*
 * Three download priorities, declared in order: LOW has ordinal 0 and HIGH has ordinal 2.
 */
package app.identity

/**
 * A download's place in the executor's queue: a higher ordinal runs first.
 */
enum class DownloadPriority {
    LOW,
    MEDIUM,
    HIGH
}
