/*
 * Plain Exception subclass that carries only the message passed to its constructor.
 */
package com.prinelix.novel.app.payments.exception

class GenericPaymentException(message : String) : Exception(message)
