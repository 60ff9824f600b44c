/*
 * Declares what the reader UI needs from its host: page bounds and size for a given DisplayUnit,
 * the current book id and chapter index, whether an href resolves to a resource, the reading
 * direction, and the last read position.
 */
package com.prinelix.novel.app.gallelio.ui.activity

import android.graphics.Rect
import com.prinelix.novel.app.gallelio.Config
import com.prinelix.novel.app.gallelio.model.DisplayUnit
import com.prinelix.novel.app.gallelio.model.locators.ReadLocator

/**
 * Callbacks through which reader components query the hosting activity's
 * layout and reading state.
 */
interface FolioActivityCallback {
  fun getPageRect(displayUnit: DisplayUnit): Rect
  fun getPageHeight(displayUnit: DisplayUnit): Int
  fun getPageWidth(displayUnit: DisplayUnit): Int
  fun getBookId(): String
  fun getChapterIndex(): Int
  fun hasResource(href: String): Boolean
  fun onDirectionChange(newDirection: Config.Direction)
  fun getDirection(): Config.Direction?
  fun getLastReadLocator(): ReadLocator
  fun setLastReadLocator(readLocator: ReadLocator?)
}
