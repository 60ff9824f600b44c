package com.prinelix.novel.app.wallet.model

import com.prinelix.novel.model.BaseAdapterViewType

/**
 * This modal holds the information of a promotional image to be shown on the store page
 */
data class StorePromotionalImage(

    val campaignName: String?,
    val banner: String?,

    val text: String?,
    val timer: Long?,
    val cta: String? =null,
    val aspectRatio: String?,

    /** These holds type of adapter view this should be shown with */
    override val viewType: Int = 21

) : BaseAdapterViewType
