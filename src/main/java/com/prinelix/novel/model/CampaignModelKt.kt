/*
 * Returns the first campaign whose promotionType equals moduleId, or null when the list is null or
 * nothing matches.
 */
@file:JvmName("CampaignModelKt")

package com.prinelix.novel.model

fun List<CampaignModel>?.getModule(moduleId: String?, id: String?): CampaignModel? =
    this?.firstOrNull { campaign ->
        if(id.isNullOrEmpty()) {
            campaign.promotionType == moduleId
        } else {
            campaign.promotionType == moduleId && campaign.id == id
        }
    }
