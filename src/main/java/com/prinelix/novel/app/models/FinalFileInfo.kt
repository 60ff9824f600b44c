/*
 * Serializable pair of a file path and an integer duration.
 */
package com.prinelix.novel.app.models

import java.io.Serializable

data class FinalFileInfo(var path: String, var duration:Int) : Serializable
