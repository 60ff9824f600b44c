/*
 * Collects parsed toggle values, where null means absent or unparsable; featureFlag starts as
 * false instead, until a row sets it.
 */
package com.prinelix.novel.contract

data class AdminControls(
    val api: String? = null,
    val paymentApi: String? = null,
    val deviceId: String? = null,
    val disableSecureFlag: Boolean? = null,
    val uid: String? = null,
    val locale: String? = null,
    val writeTabUrl: String? = null,
    val deviceCreateTime: Long? = null,
    val featureFlag: Boolean? = false
)
