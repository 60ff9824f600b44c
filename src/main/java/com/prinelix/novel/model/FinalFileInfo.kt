/*
 * Pairs a file path with an integer duration and is Java-serializable.
 */
package com.prinelix.novel.model

import java.io.Serializable

data class FinalFileInfo(var path: String, var duration: Int) : Serializable
