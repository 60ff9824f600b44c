/*
 * Wraps a nullable UserModel in a data class, passed as one value.
 */
package app.events

import com.prinelix.novel.app.models.UserModel

data class OpenOtherLibraryFragment(var userModel: UserModel?)
