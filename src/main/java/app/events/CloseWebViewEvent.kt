/*
 * An empty marker event; posting an instance is the whole message.
 */
package app.events

class CloseWebViewEvent
