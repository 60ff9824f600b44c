/*
 * A field-less marker; its type is the entire signal it sends.
 */
package events

class FlutterEngineEvent
