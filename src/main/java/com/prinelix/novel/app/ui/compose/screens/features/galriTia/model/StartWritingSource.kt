/*
 * Gives each of the two places a start-writing action comes from a fixed label.
 */
package com.prinelix.novel.app.ui.compose.screens.features.galriTia.model

sealed class StartWritingSource(val name: String) {
    object Header : StartWritingSource("header")
    object Footer : StartWritingSource("bottom")
}
