/*
 * A field-less marker; it holds nothing beyond its own type.
 */
package events

class ContentFailedEvent
