/*
 * Event carrying a URL to open and the id of its banner.
 */
package com.prinelix.novel.model.events

data class OpenWebViewFragmentEvent(val url: String, val bannerId: String)
