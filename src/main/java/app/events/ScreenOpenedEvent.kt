/*
 * Holds no data, so its class is the whole signal.
 */
package app.events

class ScreenOpenedEvent
