/*
 * Holds the caller's list itself, so later changes to that list show through.
 */
package events

import com.prinelix.novel.model.PromoFeedModelEntity

open class LaunchPromoPlayerEvent(val story: ArrayList<PromoFeedModelEntity>)
