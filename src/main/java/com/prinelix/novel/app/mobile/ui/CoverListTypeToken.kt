/*
 * Gson type token capturing List<String>, used to parse the cover image list.
 */
package com.prinelix.novel.app.mobile.ui

import com.google.gson.reflect.TypeToken

class CoverListTypeToken: TypeToken<List<String>>()
