/*
 * Adds only Serializable to Data and declares no members of its own.
 */
package com.prinelix.novel.model

import com.prinelix.novel.app.models.Data
import java.io.Serializable

class UserCompletionModel : Data(), Serializable {

}
