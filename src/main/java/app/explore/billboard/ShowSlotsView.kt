/*
 * Manages a horizontal row with a fixed number of show slots, each either empty with a placeholder
 * or filled with a show's artwork. The slots map is the only state. addShow, removeShow and taps
 * on a filled slot's icon change it, then rebuild every child view through refreshSlots and report
 * the new empty position to the listener. Filled slots load artwork with Glide into
 * SlotImageTarget, which then uses Palette to tint or grey out the first two slots. The two
 * mid-count flags are read on each rebuild and each image load, so changes to them take effect at
 * the next refresh.
 */
package app.explore.billboard

import android.animation.LayoutTransition
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.databinding.ScheduleWidgetItemBinding
import com.bumptech.glide.Glide
import com.prinelix.novel.R
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.ShowLikeModelEntity
import java.util.HashMap
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import androidx.palette.graphics.Palette

class ShowSlotsView(
    context: Context,
    val numberOfShows: Int,
    val widgetChangeListener: ShowSlotsListener?,
    val removeAble: Boolean,
    val showMidEpisodes: Boolean,
    var firstPosMidCountZero:Boolean,
    var secondPosMidCountZero:Boolean,) : LinearLayout(context) {

    /**
     * Keys 0 until numberOfShows are created in init, each with a non-null state.
     */
    private var slots: HashMap<Int, WidgetState> = HashMap(numberOfShows)

    init {
        orientation = HORIZONTAL
        // LayoutTransition animates the removal and re-adding of slot views on every refresh.
        layoutTransition = LayoutTransition()
        for (i in 0 until numberOfShows) {
            slots[i] = WidgetState(
                showLikeModelEntity = null,
                scheduleState = SlotState.EMPTY
            )
        }
        // Builds the empty placeholders at construction so the row shows right away.
        refreshSlots(context)
    }

    interface ShowSlotsListener {
        fun onFirstEmptyPositionChanged(emptyPosition: Int)
        fun onShowRemoved(showLikeModelEntity: ShowLikeModelEntity?)
    }

    // #################################################################################
    // Adding and removing shows
    // #################################################################################
    fun addShow(showLikeModelEntity: ShowLikeModelEntity?) {
        // When every slot is filled this is -1 and the show is dropped, but the row is still
        // rebuilt and the listener receives -1.
        val emptyPosition: Int = getFirstEmptyPosition()
        if (emptyPosition != -1) {
            slots[emptyPosition] =
                WidgetState(
                    showLikeModelEntity = showLikeModelEntity,
                    scheduleState = SlotState.FILLED
                )
        }
        refreshSlots(context)
        widgetChangeListener?.onFirstEmptyPositionChanged(getFirstEmptyPosition())
    }

    fun removeShow(emptyPosition: Int) {
        // Indices at or past the slot count are ignored; otherwise the listener receives the
        // removed entity before the slot is cleared.
        if (emptyPosition < slots!!.size) {
            widgetChangeListener?.onShowRemoved(slots[emptyPosition]?.showLikeModelEntity)
            slots[emptyPosition] = WidgetState(null, SlotState.EMPTY)
        }
        refreshSlots(context)
        widgetChangeListener?.onFirstEmptyPositionChanged(getFirstEmptyPosition())
    }

    // #################################################################################
    // Slots view creation
    // #################################################################################
    fun refreshSlots(context: Context) {
        // Every child is recreated from the slots map, so no per-slot view state survives a
        // refresh.
        removeAllViews()
        for (i in 0 until slots.size) {
            val widgetState = slots[i]
            // Iterating by index keeps the child order equal to the slot index.
            val slotView = createSlotView(context, i,
                widgetState?.scheduleState,
                widgetState?.showLikeModelEntity?.imageUrl)
            addView(slotView, i)
            // The negative end margin of 20 dp makes each slot overlap the next one.
            slotView?.layoutParams =
                (slotView?.layoutParams as LayoutParams).apply {
                    marginEnd = CommonLib.dpToPx(-20f).toInt()
                }
        }
    }

    private fun createSlotView(context: Context, index: Int, state: SlotState?,
                               imageUrl: String?): View? {
        val binding = ScheduleWidgetItemBinding
            .inflate(LayoutInflater.from(context), null, false)

        when (state) {
            SlotState.EMPTY -> {
                binding.statusImage.setImageDrawable(getPlaceholder(context, index))
                binding.cardView.cardElevation = 0f
            }
            SlotState.FILLED -> {
                // The remove icon shows only when removeAble is set; its click clears this slot
                // through removeShow.
                if (removeAble) binding.iconImage.visibility = VISIBLE

                // Only positions 0 and 1 get the count text: "0" when their flag is set and "3"
                // otherwise. Other positions keep the text as inflated.
                if (showMidEpisodes) {
                    if(index == 0) {
                        if (firstPosMidCountZero) {
                            binding.timeText.setText("0")
                        } else {
                            binding.timeText.setText("3")
                        }
                        binding.timeText.visibility = VISIBLE
                    }
                    if(index == 1) {
                        if (secondPosMidCountZero) {
                            binding.timeText.setText("0")
                        } else {
                            binding.timeText.setText("3")
                        }
                        binding.timeText.visibility = VISIBLE
                    }
                }
                binding.iconImage.setOnClickListener { onSlotClicked(index,it) }
                // Glide.with(this) ties the request to this view; the bitmap goes to the binding
                // of the slot view created in this pass.
                Glide.with(this).asBitmap().load(imageUrl)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                    .into(SlotImageTarget(binding, index, this, context))
            }
            null -> return null
        }
        return binding.root
    }

    private fun onSlotClicked(index: Int, view: View) {
        removeShow(index)
    }

    /**
     * Returns the key of an empty slot found while iterating the map, or -1 when no slot is empty;
     * both addShow and the listener use this value.
     */
    fun getFirstEmptyPosition(): Int {
        for ((key, value) in slots) {
            if (value!!.scheduleState == SlotState.EMPTY) return key
        }
        return -1
    }

    /**
     * Only indices 0 to 2 have placeholders; any other index gets null and shows no image while
     * empty.
     */
    fun getPlaceholder(context: Context, index: Int): Drawable? {
        when (index) {
            0 -> {
                return context.resources.getDrawable(R.drawable.first_show_placeholder)
            }
            1 -> {
                return context.resources.getDrawable(R.drawable.second_show_placeholder)
            }
            2 -> {
                return context.resources.getDrawable(R.drawable.third_show_placeholder)
            }
        }
        return null
    }

    enum class SlotState {
        EMPTY, FILLED
    }

    /**
     * Equality and hashCode both combine the entity and the state, so two states match only when
     * both agree.
     */
    class WidgetState(val showLikeModelEntity: ShowLikeModelEntity?, val scheduleState: SlotState) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WidgetState) return false
            if (showLikeModelEntity != other.showLikeModelEntity) return false
            return if (scheduleState != other.scheduleState) false else true
        }

        override fun hashCode(): Int {
            var result = showLikeModelEntity?.hashCode() ?: 0
            result = 31 * result + scheduleState.hashCode()
            return result
        }

        override fun toString(): String {
            return "WidgetState(showLikeModelEntity=$showLikeModelEntity, scheduleState=$scheduleState)"
        }
    }

    class SlotImageTarget(
        private val binding: ScheduleWidgetItemBinding,
        private val index: Int,
        private val slotsView: ShowSlotsView,
        private val context: Context) :
        SimpleTarget<Bitmap>() {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            binding.statusImage.setImageBitmap(resource)

            // Palette builds asynchronously and calls back with a palette that may be null, in
            // which case no tint is applied.
            Palette.Builder(resource).generate { palette: Palette? ->
                palette?.let {
                    applyPlaceholderTint(index,
                        slotsView,
                        binding, context, it
                    )
                }
            }
        }

        private fun applyPlaceholderTint(index: Int,
                                         slotsView: ShowSlotsView,
                                         binding: ScheduleWidgetItemBinding,
                                         context: Context,
                                         palette: Palette) {
            // Only indices 0 and 1 are styled. With their flag set, the artwork is made grayscale
            // through zero saturation. Otherwise the icon frame and icon take the artwork's
            // dominant color, or R.color.dove when none is found.
            when (index) {
                0 -> {
                    if (slotsView.firstPosMidCountZero) {
                        val matrix = ColorMatrix()
                        matrix.setSaturation(0f)
                        val filter = ColorMatrixColorFilter(matrix)
                        binding.statusImage.colorFilter = filter
                    } else {
                        binding.iconFrame.backgroundTintList =
                            ColorStateList.valueOf(palette.getDominantColor(context.resources.getColor(R.color.dove)))
                        binding.iconImage.imageTintList =
                            ColorStateList.valueOf(palette.getDominantColor(context.resources.getColor(R.color.dove)))
                    }
                }
                1 -> {
                    if (slotsView.secondPosMidCountZero) {
                        val matrix = ColorMatrix()
                        matrix.setSaturation(0f)
                        val filter = ColorMatrixColorFilter(matrix)
                        binding.statusImage.colorFilter = filter
                    } else {
                        binding.iconFrame.backgroundTintList =
                            ColorStateList.valueOf(palette.getDominantColor(context.resources.getColor(R.color.dove)))
                        binding.iconImage.imageTintList =
                            ColorStateList.valueOf(palette.getDominantColor(context.resources.getColor(R.color.dove)))
                    }
                }
            }
        }
    }
}
