/*
 * A data class that holds one show flag, compared by value.
 */
package app.events

data class InAppDataController(val show: Boolean)
