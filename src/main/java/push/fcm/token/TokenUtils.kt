package push.fcm.token

/**
 * Tokens containing "|ID|" lose their first seven characters, so "ab|ID|xyz" becomes "xyz"; all
 * other tokens come back unchanged.
 */
internal fun stripIdPrefix(token: String): String {
    var idToken = token

    if (token.isNotBlank() && token.contains("|ID|")) {
        // Skip the first 7 characters of an ID-prefixed token
        idToken = token.substring(7)
    }

    return idToken
}
