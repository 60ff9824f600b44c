/*
 * Groups a list of LanguageSelectionModel entries into one value object.
 */
package com.prinelix.novel.model

data class LanguageSelectionModelWrapper(
    var listOfModels: List<LanguageSelectionModel>
)
