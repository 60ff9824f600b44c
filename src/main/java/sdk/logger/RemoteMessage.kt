/*
 * Holds a message body together with an optional title, which may be null.
 */
package sdk.logger

class RemoteMessage(val message: String, val title: String?)
