package app.nudge

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Collects a [Flow] between the [Lifecycle.Event.ON_START] and [Lifecycle.Event.ON_STOP]
 * events of the associated [LifecycleOwner], cancelling the collection when the owner is stopped.
 *
 * Usage:
 * ```
 * LifecycleFlowCollector(
 *     lifecycleOwner = this,
 *     flow = myFlow,
 *     collector = { log -> /* process log */ }
 * )
 * ```
 *
 * @param lifecycleOwner The [LifecycleOwner] whose lifecycle will control the collection.
 * @param flow The [Flow] to collect.
 * @param collector Suspend lambda to handle each emitted item from the flow.
 * @param T The type of items emitted by the flow.
 */
class LifecycleFlowCollector<T>(
    lifecycleOwner: LifecycleOwner,
    private val flow: Flow<T>,
    private val collector: suspend (T) -> Unit
) {
    private var collectJob: Job? = null

    init {
        // The observer is never removed; the lifecycle drops it when the owner is destroyed.
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { source, event -> onLifecycleEvent(source, event) })
    }

    /**
     * Starts collecting the flow on [Lifecycle.Event.ON_START] and cancels the job on [Lifecycle.Event.ON_STOP].
     *
     * @param source The [LifecycleOwner] emitting the event.
     * @param event The [Lifecycle.Event] triggered.
     */
    private fun onLifecycleEvent(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                // The job is launched in lifecycleScope, so it is also cancelled on destroy even
                // if ON_STOP never arrives.
                collectJob = source.lifecycleScope.launch {
                    flow.collect { item -> collector(item) }
                }
            }
            Lifecycle.Event.ON_STOP -> {
                // Cancelling on stop means items emitted while stopped are not collected. The next
                // ON_START collects the flow again from its start, so a cold flow replays.
                collectJob?.cancel()
                collectJob = null
            }
            else -> {

            }
        }
    }
}
