/*
 * A field-less marker; only the class's type carries any meaning.
 */
package events

class AudioBookCompletionEvent
