/*
 * Defines an exception type with no message and no cause, identified only by its class.
 */
package com.prinelix.novel.app.mobile.exceptions

class BureauDiscoveryFailedException: Exception()
