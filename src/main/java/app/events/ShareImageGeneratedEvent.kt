/*
 * A marker without fields; receivers need only its type.
 */
package app.events

class ShareImageGeneratedEvent
