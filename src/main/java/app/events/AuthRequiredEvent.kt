/*
 * Carries no data, so subscribers act on its type alone.
 */
package app.events

class AuthRequiredEvent
