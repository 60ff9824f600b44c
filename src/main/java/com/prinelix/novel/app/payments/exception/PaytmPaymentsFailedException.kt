/*
 * Exception subclass that holds just a message and adds no fields or behaviour.
 */
package com.prinelix.novel.app.payments.exception

class PaytmPaymentsFailedException(message : String) : Exception(message)
