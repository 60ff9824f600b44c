/*
 * Collects the view model's countdown as Compose state and passes it, along with the counter and
 * the watch counts, to AdAutoPlayComposable.
 */
package autoplay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.ads.streak.AdAutoPlayComposable
import app.rewardedads.RvStreakViewModel

/**
 * The auto-play sheet on the streak's countdown: when it reaches zero the next video plays through
 * onCloseTapped, and the cancel button calls onCancelTapped.
 */
@Composable
fun AdAutoPlayContent(
    viewModel: RvStreakViewModel,
    pageName: String,
    spender: Boolean?,
    rewardedChapters: Int,
    requestedStreak: Int,
    currentWatchCounter: Int,
    onCancelTapped: () -> Unit,
    onCloseTapped: () -> Unit,
) {
    val countdown by viewModel.countdownFlow.collectAsState()
    // Keyed on countdown, the effect reruns only when the value changes. Reaching 0 therefore
    // calls onCloseTapped once, even across recompositions, and a countdown already at 0 when
    // first shown calls it straight away.
    LaunchedEffect(countdown) {
        if (countdown == 0) onCloseTapped()
    }
    AdAutoPlayComposable(
        title = pageName,
        duration = viewModel.counter,
        progress = countdown,
        elapsed = currentWatchCounter,
        total = requestedStreak,
        closeRvStreak = onCancelTapped,
    )
}
