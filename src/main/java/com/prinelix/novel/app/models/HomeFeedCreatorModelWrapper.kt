/*
 * A Data subtype that carries a feed's entities, read from the JSON key entities.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName
import com.prinelix.novel.app.models.Data

data class HomeFeedCreatorModelWrapper(
    @SerializedName("entities")
    var listOfEntities: List<BaseEntity<*>>?
) : Data()
