/*
 * Carries the tapped story, whether to show the paywall, and the source. The sender sets the
 * remaining flags after construction. All of them start false except openMicroSheet and
 * rechargeEvent, which start null, so an unset openMicroSheet can be told apart from an explicit
 * false.
 */
package app.events

import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.model.TopSourceModel
import app.events4.WalletRechargedEvent

/**
 * A story tapped somewhere; the flags say where from and what the opened screen does first.
 */
class ShowClickEvent(
    val story: StoryModel,
    val showPaywall: Boolean,
    val topSourceModel: TopSourceModel
) {
    var isFromRecency: Boolean = false
    var isFromOnboarding: Boolean = false
    var isRecencyBased: Boolean = false
    var isFirstStoryFound: Boolean = false
    var nextStoryExists: Boolean = false
    var openMicroSheet: Boolean? = null
    var shouldOpen: Boolean = false
    var playback: Boolean = false
    var rechargeEvent: WalletRechargedEvent? = null
}
