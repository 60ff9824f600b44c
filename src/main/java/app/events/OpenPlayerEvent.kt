/*
 * An empty marker; its arrival alone tells receivers to act.
 */
package app.events

class OpenPlayerEvent
