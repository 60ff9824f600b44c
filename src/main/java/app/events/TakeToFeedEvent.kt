/*
 * A marker event with no fields; its type is the message.
 */
package app.events

class TakeToFeedEvent
