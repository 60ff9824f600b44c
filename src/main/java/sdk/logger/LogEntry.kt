/*
 * Holds one log record: its type, its time text and its remote message.
 */
package sdk.logger

class LogEntry(
    val logType: String,
    val time: String,
    val remoteMessage: RemoteMessage
)
