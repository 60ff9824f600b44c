/*
 * A field-less marker; there is nothing to read from it.
 */
package events

class OpenPlaybackControlsEvent
