/*
 * A field-less marker; its receivers get no payload.
 */
package events

class SleepTimerCompletedEvent
