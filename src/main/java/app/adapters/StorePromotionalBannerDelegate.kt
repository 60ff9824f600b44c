/*
 * Builds a promotional banner row inside a ConstraintLayout, recreating its views on every bind.
 * bindItem adds an ImageView sized by the item's aspect ratio and forwards clicks with the item's
 * cta and campaign name to the listener. It also adds a countdown label when the item carries a
 * positive timer. The end time for each item object is stored in endTimes, and a single
 * CountDownTimer shared by the whole delegate refreshes the most recently created label.
 * createBinding must run before bindItem because it sets the context field that the new views are
 * built with.
 */
package app.adapters

import android.content.Context
import android.os.Build
import android.os.CountDownTimer
import android.os.SystemClock
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import app.base.BaseBindingAdapter
import com.prinelix.novel.R
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.app.wallet.model.StorePromotionalImage
import app.databinding.ItemStorePromotionalImageBinding
import app.listener.WalletListener
import app.share.dimenToPx
import app.share.hide
import app.share.ImageLoader
import androidx.databinding.ViewDataBinding
import com.prinelix.novel.model.BaseAdapterViewType

class StorePromotionalBannerDelegate(
    private val listener: WalletListener?,
    private val firebaseEventUseCase: AnalyticsTracker
) : BaseBindingAdapter() {

    /**
     * Only one countdown runs per delegate; each timed bind cancels and replaces it.
     */
    private var timer: CountDownTimer? = null
    /**
     * Keyed by object identity, so a rebound item keeps its end time, while an equal but separate
     * instance starts a fresh countdown.
     */
    private val endTimes = java.util.IdentityHashMap<StorePromotionalImage, Long>()
    /**
     * Always points at the most recently created label, which is the one the running timer writes
     * to.
     */
    private lateinit var textView: TextView
    private lateinit var context: Context

    override fun getItemLayoutId(): Int {
        return 21
    }

    override fun bindItem(viewBinding: ViewDataBinding, item: BaseAdapterViewType, position: Int) {
        val binding = viewBinding as ItemStorePromotionalImageBinding
        val data = item as StorePromotionalImage
        data.apply {
            binding.apply {
                // Views are rebuilt on each bind, so a recycled row must be cleared or its old
                // banner and label would pile up.
                rootLayout.removeAllViews()
                val imageView = ImageView(context).apply { 
                    id = View.generateViewId()
                    // Height 0 leaves the height to the constraint set, which sets it from the
                    // ratio below.
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
                }
                ImageLoader.loadWithPlaceholder(context, imageView, banner, context.getDrawable(R.drawable.placeholder_home_banner_light))
                rootLayout.addView(imageView)
                if (!aspectRatio.isNullOrEmpty()) {
                    // Pin the banner to the parent's sides and bottom; its height follows the ratio
                    ConstraintSet().apply {
                        clone(rootLayout)
                        connect(imageView.id, 2, R.id.cl_root, 2, 0)
                        connect(imageView.id, 1, R.id.cl_root, 1, 0)
                        connect(imageView.id, 4, R.id.cl_root, 4, 0)
                        // In the "width:height" string, an aspectRatio of 0.5 gives "1: 0.5",
                        // making the height half the width.
                        setDimensionRatio(imageView.id, "1: ${data.aspectRatio}")
                    }.applyTo(rootLayout)
                }
                root.setOnClickListener { listener?.onEvent(cta, campaignName) }
                // The timer value is given in seconds
                data.timer.let {
                    if (it != null && it > 0L) {
                        // The end time is fixed on the first bind, for example now + 90 × 1000 ms
                        // for a timer of 90. A rebind 30 s later reuses that end time instead of
                        // restarting the countdown.
                        val endAt = endTimes.getOrPut(data) { SystemClock.elapsedRealtime() + it * 1000L }
                        // Once the end time has passed, this stays at 0 instead of going negative.
                        val remaining = (endAt - SystemClock.elapsedRealtime()).coerceAtLeast(0L)
                        textView = TextView(context).apply {
                            id = View.generateViewId()
                            layoutParams = ViewGroup.MarginLayoutParams(
                                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                                ViewGroup.MarginLayoutParams.WRAP_CONTENT
                            ).apply {
                                setMargins(8.dimenToPx(), 0, 0, 0)
                            }
                            background = context.getDrawable(R.color.store_promotion_timer_text_color)
                            // Resources.getFont needs API 26, so older devices keep the default
                            // typeface.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                typeface = context.resources.getFont(com.prinelix.novel.resources.R.font.noto_regular)
                            }
                            gravity = Gravity.CENTER_HORIZONTAL
                            setLineSpacing(
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_SP,
                                    4.0f,
                                    context.resources.displayMetrics
                                ),
                                1f
                            )
                            setPadding(
                                8.dimenToPx(),
                                4.dimenToPx(),
                                8.dimenToPx(),
                                4.dimenToPx()
                            )

                            setTextColor(context.getColor(R.color.white))
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                            // Shifted down by 8.dimenToPx() pixels after layout; the constraints
                            // are unaffected.
                            translationY = 8.dimenToPx().toFloat()
                            // The label reads as the item's text, a space, then the formatted
                            // remaining time; the prefix is dropped when the text is null or
                            // empty.
                            text = buildString {
                                if (!data.text.isNullOrEmpty()) {
                                    append(data.text)
                                    append(" ")
                                }
                                // The milliseconds left until this banner's end time are passed
                                // to formatDuration.
                                append(CommonLib.formatDuration(remaining))
                            }
                        }
                        rootLayout.addView(textView)
                        // Place the timer label above the banner, aligned to its start
                        ConstraintSet().apply {
                            clone(rootLayout)
                            connect(textView.id, 3, R.id.cl_root, 3, 0)
                            connect(textView.id, 4, imageView.id, 3, 0)
                            connect(textView.id, 6, imageView.id, 6, 0)
                        }.applyTo(rootLayout)
                        // Cancelling first stops the previous timer from writing to a label that
                        // may belong to another row.
                        this@StorePromotionalBannerDelegate.timer?.cancel()
                        this@StorePromotionalBannerDelegate.timer = null
                        // Ticks about once a second with the milliseconds left. onFinish does
                        // nothing, so the label keeps its last tick's text.
                        this@StorePromotionalBannerDelegate.timer = object : CountDownTimer(remaining, 1000L) {
                            override fun onTick(time: Long) {
                                textView.text = buildString {
                                    if (!data.text.isNullOrEmpty()) {
                                        append(data.text)
                                        append(" ")
                                    }
                                    append(CommonLib.formatDuration(time))
                                }
                            }

                            override fun onFinish() {}
                        }
                        this@StorePromotionalBannerDelegate.timer?.start()
                    } else {
                        // The identity check means only a label that is still a child of this
                        // row's layout gets hidden.
                        if (::textView.isInitialized && textView.parent === rootLayout) {
                            textView.hide()
                        }
                    }
                }

                // Sent on every bind, so scrolling a row back into view logs it again.
                firebaseEventUseCase.trackAssetUpdated(
                    data.campaignName,
                    "my_store_tab_banner",
                    -1,
                )
            }
        }
    }

    override fun createBinding(parent: ViewGroup): ItemStorePromotionalImageBinding {
        // Stored for bindItem, which builds its image and label views with this context.
        context = parent.context
        return ItemStorePromotionalImageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    }
}
