/*
 * An open, field-less marker, so subclasses can extend it.
 */
package events

open class BottomNavigationEvent
