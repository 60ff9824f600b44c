/*
 * Extends Throwable; message is data, deviceId, uid and deeplink joined by single spaces.
 */
package com.prinelix.novel.model.showSelection

class ShowSelectionOpenException(val data: String, val deviceId: String, val uid: String, val deeplink: String) : Throwable("$data $deviceId $uid $deeplink")
