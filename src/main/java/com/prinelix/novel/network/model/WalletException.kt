/*
 * Exception subtype that passes its nullable message and cause through unchanged.
 */
package com.prinelix.novel.network.model

class WalletException(message: String?, cause: Throwable?) : Exception(message, cause)
