/*
 * Returns the first campaign whose promotionType equals moduleId, or null for a null list.
 */
package com.prinelix.novel.app.wallet.model

inline fun List<CampaignModel>?.getModule(moduleId: String?, id: String?): CampaignModel? {
    return this?.find {
        // A non-empty id must also match.
        if (id.isNullOrEmpty().not()) {
            it.promotionType == moduleId && it.id == id
        } else {
            it.promotionType == moduleId
        }
    }
}
