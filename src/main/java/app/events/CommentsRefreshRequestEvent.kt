/*
 * Holds no fields, so receivers act on the event's type alone.
 */
package app.events

class CommentsRefreshRequestEvent
