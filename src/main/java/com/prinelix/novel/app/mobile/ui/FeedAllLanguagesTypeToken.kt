/*
 * Gson type token capturing List<PopularFeedTypeModelByLanguage>, used to deserialize that list.
 */
package com.prinelix.novel.app.mobile.ui

import com.google.gson.reflect.TypeToken
import com.prinelix.novel.model.PopularFeedTypeModelByLanguage

class FeedAllLanguagesTypeToken: TypeToken<List<PopularFeedTypeModelByLanguage>>()
