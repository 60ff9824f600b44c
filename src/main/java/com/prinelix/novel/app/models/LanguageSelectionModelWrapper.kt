/*
 * Groups LanguageSelectionModel entries into one reassignable list; unlike its neighbours it has
 * no Gson annotations.
 */
package com.prinelix.novel.app.models

data class LanguageSelectionModelWrapper(
    var listOfModels: List<LanguageSelectionModel>
)
