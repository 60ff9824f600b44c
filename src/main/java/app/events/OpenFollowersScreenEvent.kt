/*
 * Holds an integer mode that stays reassignable and a fixed, non-null UserModel.
 */
package app.events

import com.prinelix.novel.app.models.UserModel

data class OpenFollowersScreenEvent(var mode : Int, val user : UserModel) {

}
