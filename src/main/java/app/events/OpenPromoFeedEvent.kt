package app.events

import com.prinelix.novel.model.PromoFeedModelEntity
import events.LaunchPromoPlayerEvent

/**
 * Opens the promo player on these promos: subscribers of LaunchPromoPlayerEvent receive it.
 */
class OpenPromoFeedEvent(promos: ArrayList<PromoFeedModelEntity>) : LaunchPromoPlayerEvent(promos)
