/*
 * The flag defaults to true; data-class equality compares only that flag.
 */
package events

data class OpenSleepTimerControlsEvent(val open: Boolean = true)
