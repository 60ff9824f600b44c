/*
 * Rebuilds a vertical schedule on every bind: one row for each of the two books, then a final
 * step. Each row shows five episode slots with the book's image, labelled "Ep 1" to "Ep 5", and
 * ticks the first count of them. The final step shows both books' images and episode counts. Each
 * knob shows complete or incomplete from the reached flags.
 */
package app.explore.billboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.databinding.DailyScheduleUnlockFinalStepBinding
import app.databinding.DailyScheduleUnlockRowFirstBinding
import app.share.ImageLoader
import com.prinelix.novel.app.models.StoryModel

/**
 * The unlock screen's schedule: one step for each of the two books, with a tick for each of the
 * threshold's episodes listened, and the final step, complete once both books reach the threshold.
 */
class DailyScheduleView2(context: Context) : LinearLayout(context) {

    init {
        orientation = VERTICAL
    }

    fun bind(
        context: Context,
        firstStory: StoryModel,
        secondStory: StoryModel,
        fragment: Fragment,
        firstCount: Int,
        secondCount: Int,
        threshold: Int,
        reachedFirst: Boolean,
        reachedSecond: Boolean
    ) {
        // Clears the previous steps, so binding again replaces the schedule instead of appending
        // three more steps.
        removeAllViews()
        val inflater = LayoutInflater.from(context)
        // Each row inflates straight into this layout, so the call order is the display order:
        // first book, second book, then the final step.
        addStep(context, inflater, firstStory, firstCount, threshold, reachedFirst)
        addStep(context, inflater, secondStory, secondCount, threshold, reachedSecond)
        val last = DailyScheduleUnlockFinalStepBinding.inflate(inflater, this, true)
        last.stepTitle.text = "Get all episodes for free"
        ImageLoader.loadAvatar(context, last.showImage1, firstStory.imageUrl, 0, 0)
        ImageLoader.loadAvatar(context, last.showImage2, secondStory.imageUrl, 0, 0)
        last.showOneCount.text = "${firstStory.tabCount} Episodes"
        last.showTwoCount.text = "${secondStory.tabCount} Episodes"
        // Shows complete only when both reached flags are true; the counts and the threshold play
        // no part here.
        setKnob(last.completeKnob, last.incompleteKnob, reachedFirst && reachedSecond)
    }

    private fun addStep(context: Context, inflater: LayoutInflater, story: StoryModel, count: Int, threshold: Int, reached: Boolean) {
        val row = DailyScheduleUnlockRowFirstBinding.inflate(inflater, this, true)
        row.stepTitle.text = "Listen to $threshold episodes of ${story.title}"
        val images = listOf(row.showImage, row.showImage1, row.showImage2, row.showImage3, row.showImage4)
        val numbers = listOf(row.episodeNumber, row.episodeNumber1, row.episodeNumber2, row.episodeNumber3, row.episodeNumber4)
        val ticks = listOf(row.tickDone, row.tickDone1, row.tickDone2, row.tickDone3, row.tickDone4)
        // There are always five slots, whatever the threshold. With count 3, ticks show on Ep 1 to
        // Ep 3 and are gone on Ep 4 and Ep 5. A count of 5 or more ticks all five slots, and 0 or
        // less ticks none.
        for (i in images.indices) {
            ImageLoader.loadAvatar(context, images[i], story.imageUrl, 0, 0)
            numbers[i].text = "Ep ${i + 1}"
            ticks[i].visibility = if (i < count) View.VISIBLE else View.GONE
        }
        // This knob follows reached alone, so it can show complete while fewer than five ticks are
        // visible.
        setKnob(row.completeKnob, row.incompleteKnob, reached)
    }

    private fun setKnob(complete: View, incomplete: View, done: Boolean) {
        complete.visibility = if (done) View.VISIBLE else View.GONE
        incomplete.visibility = if (done) View.GONE else View.VISIBLE
    }
}
