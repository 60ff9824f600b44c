/*
 * Exception that carries only a message string, with no wrapped cause.
 */
package com.prinelix.novel.model.exception

class PaymentV3RetrofitException(message: String) : Exception(message)
