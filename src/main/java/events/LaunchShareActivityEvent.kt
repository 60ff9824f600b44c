/*
 * An open, field-less marker that subclasses may extend.
 */
package events

open class LaunchShareActivityEvent
