/*
 * Exception subtype that hands its nullable message and cause straight to Exception.
 */
package com.prinelix.novel.network.model

class FragmentTransactionException(message: String?, cause: Throwable?) : Exception(message, cause)
