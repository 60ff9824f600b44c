/*
 * Carries no details; receivers get only the event's type.
 */
package app.events

class UploadFailedEvent
