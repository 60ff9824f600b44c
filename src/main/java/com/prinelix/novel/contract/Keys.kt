package com.prinelix.novel.contract

import android.net.Uri

/**
 * Query selections use NAME = ? against the provider at CONTENT_URI.
 */
object Keys {

    const val PROVIDER_NAME = "com.prinelix.novel.admin_provider"
    const val PATH = "toggles"
    private const val URL = "content://$PROVIDER_NAME/$PATH"
    val CONTENT_URI: Uri = Uri.parse(URL)
    const val NAME = "key_name"
    const val ID = "id"
    const val VALUE = "value"

}
