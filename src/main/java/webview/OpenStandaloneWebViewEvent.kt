package webview

/** Opens the url in the app's web view on its own (FeedActivity starts it for result, STAND_ALONE). */
class OpenStandaloneWebViewEvent(val url: String?)
