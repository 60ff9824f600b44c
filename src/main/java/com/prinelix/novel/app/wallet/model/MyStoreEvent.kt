/*
 * Defines the closed set of store events: a list of plan views, a reward acknowledgement, or a
 * show id to open.
 */
package com.prinelix.novel.app.wallet.model

import com.prinelix.novel.model.BaseAdapterViewType

/**
 * Since the class is sealed, a when over MyStoreEvent can be exhaustive without an else branch.
 */
sealed class MyStoreEvent {

    class PlansEvent(val viewList: List<BaseAdapterViewType>) : MyStoreEvent()
    /**
     * Only this case is a data class, so it alone gets value equality and copy.
     */
    data class ShowRewardAcknowledgement(val rewards: RewardAcknowledgementResponse) : MyStoreEvent()
    class OpenShowEvent(val showId: String) : MyStoreEvent()
}
