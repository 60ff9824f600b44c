/*
 * FileProvider subclass with no added behavior.
 */
package com.prinelix.novel.app.helpers

import androidx.core.content.FileProvider

class GenericFileProvider : FileProvider()
