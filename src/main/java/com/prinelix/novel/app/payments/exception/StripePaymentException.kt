/*
 * Bundles a payment error message with the exception that caused it.
 */
package com.prinelix.novel.app.payments.exception

class StripePaymentException(message: String?, throwable: Throwable?):
    Exception(message, throwable)
