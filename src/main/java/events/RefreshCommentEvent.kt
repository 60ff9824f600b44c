/*
 * A field-less marker; any instance serves the same purpose.
 */
package events

class RefreshCommentEvent
