/*
 * Carries no data, so instances differ only by identity.
 */
package app.events

class PaymentCompletedEvent
