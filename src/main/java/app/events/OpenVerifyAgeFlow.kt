/*
 * Carries a nullable redirectTo string as its only field.
 */
package app.events

data class OpenVerifyAgeFlow(var redirectTo: String?)
