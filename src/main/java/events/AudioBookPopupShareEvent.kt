/*
 * A field-less marker; subscribers match it on its class alone.
 */
package events

class AudioBookPopupShareEvent
