/*
 * Wraps one non-null UserModel; as a plain class, instances compare by reference.
 */
package app.events

import com.prinelix.novel.app.models.UserModel

class UserProfileHolder  (
   val userModel: UserModel
)
