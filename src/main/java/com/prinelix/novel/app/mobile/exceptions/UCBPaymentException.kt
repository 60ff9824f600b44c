/*
 * Defines an exception whose message embeds the plan id and error code, with no cause attached.
 */
package com.prinelix.novel.app.mobile.exceptions

class UCBPaymentException(private val planId: String, private val errorCode: Int) :
    Exception("UCB EMPTY SKUDetails planId=$planId errorCode=$errorCode", null)
