/*
 * Carries a URL and optional title; Java callers may omit title.
 */
package app.events4

data class OpenWebViewEvent @JvmOverloads constructor(val url: String, val title: String? = null)
