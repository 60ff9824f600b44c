/*
 * A field-less marker; its class is the whole message.
 */
package events

class SearchHashTagEvent
