/*
 * Bundles a required SendGiftModel with a nullable author name, author image URL, coin count and
 * gift image URL.
 */
package app.events

import com.prinelix.novel.app.wallet.model.SendGiftModel

data class OpenSendGiftSuccessFragmentEvent(
    var sendGiftModel: SendGiftModel,
    val authorName: String?,
    val authorImageUrl: String?,
    val coins: Int?,
    val giftImageUrl: String?
) {
}
