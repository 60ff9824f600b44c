/*
 * Pairs a caught exception with its ErrorType category; both can be reassigned.
 */
package com.prinelix.novel.model

data class Error(var type:ErrorType, var exception: Exception)
