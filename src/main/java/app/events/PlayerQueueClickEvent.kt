/*
 * A marker event without fields; its meaning comes from its type.
 */
package app.events

class PlayerQueueClickEvent
