package com.prinelix.novel.app.wallet.model

import com.prinelix.novel.model.Banner
import com.prinelix.novel.model.BaseAdapterViewType

/**
 * This modal holds the information of a carousel of promotional images to be shown on the store page
 */
data class StorePromotionalImageCarousel(

    val name: String?,

    /** This holds the list of images to be shown in the carousel */
    val media: List<Banner>,

    /** denotes if carousel should auto slide or not */
    val isAutoSlide: Boolean = true,

    /** denotes auto slide delta time */
    val autoSlideInterval: Long? = null,

    /** This holds the aspect ratio of the media to be used */
    val aspectRatio: String? = null,

    /** These holds type of adapter view this should be shown with */
    override val viewType: Int = 22

) : BaseAdapterViewType
