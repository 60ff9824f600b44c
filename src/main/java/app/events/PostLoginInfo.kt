/*
 * Pairs a post-login user model with a tag and an optional redirect link, exposed to Java as plain
 * fields.
 */
package app.events

import com.prinelix.novel.app.models.PostLoginUsrModel

class PostLoginInfo(@JvmField val postLoginUsrModel: PostLoginUsrModel, @JvmField val tag:String, @JvmField val redirectLink: String? = null) {
}
