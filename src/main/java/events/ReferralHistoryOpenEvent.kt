/*
 * An open, field-less marker that can be subclassed.
 */
package events

open class ReferralHistoryOpenEvent
