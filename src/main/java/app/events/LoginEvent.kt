/*
 * Carries one login flag; events with equal flags are equal.
 */
package app.events

data class LoginEvent(val login: Boolean)
