package com.prinelix.novel.model

import serialization.JsonKeyName

/**
 * Holds authentication_info as a flat string map; absent in JSON leaves it null.
 */
class AuthModel {
    @JsonKeyName("authentication_info")
    var authenticationInfo: Map<String, String>? = null
}
