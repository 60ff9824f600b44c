/*
 * A field-less marker; every instance is interchangeable with any other.
 */
package events

class AudioBookPopupCloseEvent
