/*
 * Gson maps the response's top-level body key onto the BIN lookup body.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

data class PaytmFetchBINDetailsResponseWrapper(@SerializedName("body") val paytmFetchBINDetailsResponseBody: PaytmFetchBINDetailsResponseBody)
