/*
 * A field-less marker class that carries no payload at all.
 */
package events

class FlutterActivityEvent
