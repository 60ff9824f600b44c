/*
 * Carries a banner, its top source and a feed type, each nullable.
 */
package app.events

import com.prinelix.novel.model.BannerModel
import com.prinelix.novel.model.TopSourceModel

data class SendBannerImpressionEvent(val bannerModel: BannerModel?, val topSourceModel: TopSourceModel?, val feedType:String?)
