/*
 * Holds no cause or data; only its class is signalled.
 */
package app.events

class VideoGenerationFailedEvent
