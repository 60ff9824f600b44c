/*
 * A field-less marker; instances differ only by identity, never by data.
 */
package events

class FragmentStoryUploadEvent
