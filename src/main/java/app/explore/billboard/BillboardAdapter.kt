/*
 * Shows billboard rows in a RecyclerView. Each row is built from a PremierModelWrapper holding a
 * premier model, an optional book and an optional campaign. bindItem fills the data binding and
 * sets which layouts are visible from the premier type and feedType. It loads the image with Glide
 * and wires each clickable view to a private companion handler that receives the adapter. The
 * handlers log through AnalyticsTracker and post CheckoutEvent or OpenBookDetailFragmentEvent on
 * the default EventBus. The adapter's single topSourceModel is shared and rewritten on every bind,
 * so its entityPosition and bookId hold whichever row was bound last.
 */
package app.explore.billboard

import android.animation.Animator
import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PremierViewItemBinding
import app.events.CheckoutEvent
import app.events.OpenBookDetailFragmentEvent
import app.nudge.ViewUtils
import app.share.dimenToPx
import app.share.hide
import app.share.show
import app.viewmodel.ExploreViewModel
import com.bumptech.glide.Glide
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.models.WidgetModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.BookModel
import com.prinelix.novel.model.CampaignModel
import com.prinelix.novel.model.PremierModel
import com.prinelix.novel.model.PremierModelWrapper
import com.prinelix.novel.model.TopSourceModel
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * Adapter for billboard carousel.
 */
class BillboardAdapter(
    private val context: Context,
    private val premierModelWrapperList: ArrayList<PremierModelWrapper>,
    private val fireBaseEventUseCase: AnalyticsTracker,
    private val exploreViewModel: ExploreViewModel,
    private val feedName: String,
    private val widgetModel: WidgetModel,
    private val isPreview: Boolean,
    private val feedType: String?,
    private val listener: DismissListener,
    private val topSourceModel: TopSourceModel
) : RecyclerView.Adapter<BillboardAdapter.ViewHolder>() {

    /**
     * Read once at construction. It is both the Glide override width and the base for imageHeight.
     */
    private val screenWidth = CommonLib.getScreenWidthPixels(context)
    /**
     * Height is 110% of the width, truncated: a 1080 px screen gives 1188 px.
     */
    private val imageHeight = (screenWidth * 1.10).toInt()

    /**
     * Adds the position to onClickUrl and attaches a top source. It uses a copy of topSourceModel
     * carrying the row's algoName when one exists, otherwise the shared instance itself. It then
     * posts the event to the default EventBus.
     */
    private fun openOnClickUrl(model: PremierModel, algoName:String?, position: Int) {
        val checkoutEvent = buildUrlWithPosition(model.onClickUrl, position)
        // Copying instead of assigning leaves the shared topSourceModel's algoName untouched for
        // the other rows.
        val algoModel = algoName?.let { topSourceModel.copy(algoName = algoName) }
        checkoutEvent.topSource = algoModel ?: topSourceModel
        EventBus.getDefault().post(checkoutEvent)
    }

    /**
     * Always joins with an ampersand, so "a?b=1" at position 3 becomes "a?b=1&entity_position=3".
     * Every caller first checks the URL with TextUtils.isEmpty.
     */
    private fun buildUrlWithPosition(url: String?, position: Int): CheckoutEvent {
        return CheckoutEvent ("$url&entity_position=$position")
    }

    /**
     * Forwards to trackViewClickFull in that tracker's order: bookId, créative, eventName,
     * eventCategory, screenName, position as text, modelName, actionType, shareType. eventName
     * comes before eventCategory there, the reverse of this signature.
     */
    private fun trackBillboardEvent(
        bookId: String?,
        screenName: String?,
        position: Int,
        créative: String?,
        eventCategory: String?,
        eventName: String?,
        campaignName: String?,
        modelName: String?,
        actionType: String?,
        ctaStatus: Boolean,
        shareType:String?
    ) {

        fireBaseEventUseCase.trackViewClickFull(
            bookId, créative, eventName, eventCategory, screenName, position.toString(), modelName, actionType, shareType
        )

    }

    /**
     * Wraps one inflated billboard page. All views are reached through binding.
     */
    inner class ViewHolder(val binding: PremierViewItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            PremierViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        /**
         * Padding is decided when the row is inflated. A row created while the list had a single
         * item keeps zero bottom padding even if items are added later.
         */
        if(premierModelWrapperList.size > 1)
            binding.contentLayout.setPadding(0, 0, 0, 38.dimenToPx())
        /**
         * Image and video views get the same fixed height as the Glide override below, so the
         * bitmap fills the view at its requested size.
         */
        binding.billboardImageview.layoutParams = binding.billboardImageview.layoutParams.apply {
            height = imageHeight
        }

        binding.billboardVideoView.layoutParams = binding.billboardVideoView.layoutParams.apply {
            height = imageHeight
        }
        return ViewHolder(binding)
    }

    /**
     * Undoes what the fade helpers leave behind: alpha at 0 or visibility INVISIBLE. It also
     * detaches the player from the video view, so a recycled row starts without one.
     */
    fun releaseHolder(holder: ViewHolder){
        super.onViewDetachedFromWindow(holder)
        holder.binding.billboardImageview.alpha = 1f
        holder.binding.billboardImageview.show()
        holder.binding.billboardVideoView.player = null
    }


    /**
     * Top-to-bottom gradient from a fixed hex start color to the background color. The overlay is
     * shown and the timer turns dove. It is used by the not-interested path and at the end of
     * fadeInImage when gradient is true.
     */
    fun applyDarkGradient(holder: ViewHolder) {
        val gradientColors = intArrayOf(
            ViewUtils.parseColorSafely("#4f4f4f"), // Starting color
            context.resources.getColor(R.color.background)  // Ending color
        )
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            gradientColors
        )
        holder.binding.contentLayout.background = gradientDrawable
        holder.binding.overlay.show()
        holder.binding.timerText.setTextColor(context.resources.getColor(R.color.dove))
    }

    /**
     * The gradient starts from hexColor. It falls back to LightDark20 when the string is empty or
     * parsing throws. The timer text tries the same hex and falls back to dove on an exception.
     * Unlike the other two color helpers, it hides the overlay.
     */
    fun applyPremierColor(holder: ViewHolder, hexColor: String?) {
        val gradientColors = intArrayOf(
            try {
                if (TextUtils.isEmpty(hexColor)) {
                    context.resources.getColor(R.color.LightDark20)
                } else {
                    ViewUtils.parseColorSafely(hexColor)
                }
            } catch (e: Exception) {
                context.resources.getColor(R.color.LightDark20)
            },
            context.resources.getColor(R.color.background),
        )
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            gradientColors
        )
        holder.binding.contentLayout.background = gradientDrawable
        holder.binding.overlay.hide()
        try {
            holder.binding.timerText.setTextColor(ViewUtils.parseColorSafely(hexColor))
        } catch (e: Exception) {
            holder.binding.timerText.setTextColor(context.resources.getColor(R.color.dove))
        }
    }

    /**
     * Dove-to-background gradient with the overlay shown. fadeOutImage applies it as its fade
     * begins.
     */
    fun applyDefaultColor(holder: ViewHolder) {
        val gradientColors = intArrayOf(
            context.resources.getColor(R.color.dove), // Starting color
            context.resources.getColor(R.color.background)  // Ending color
        )
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            gradientColors
        )
        holder.binding.contentLayout.background = gradientDrawable
        holder.binding.overlay.show()
        holder.binding.timerText.setTextColor(context.resources.getColor(R.color.dove))
    }

    override fun getItemCount(): Int {
        return premierModelWrapperList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindItem(holder,position)
    }

    /**
     * Every detach goes through releaseHolder, so a row scrolled away loses its fade state and
     * player.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        releaseHolder(holder)
    }


    /**
     * Fades the image to full opacity over 1500 ms and makes it visible as the animation starts.
     * When it ends, it applies the dark gradient or the premier color. ViewPropertyAnimator keeps
     * a listener for later animations on the same view, so this listener replaces one set by
     * fadeOutImage.
     */
    fun fadeInImage(holder: ViewHolder, gradient:Boolean, premierHexColor: String?) {
        val animate: ViewPropertyAnimator? =
            holder.binding.billboardImageview.animate().alpha(1f).setDuration(1500)!!.setListener(object :
                Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    holder.binding.billboardImageview.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    if(gradient)applyDarkGradient(holder)
                    else{
                        applyPremierColor(holder, premierHexColor)
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        animate?.start()
    }

    /**
     * Does nothing when the image is already INVISIBLE. Without gradient it hides the image at
     * once with no animation. With gradient it applies the default colors, fades alpha to 0 over
     * 1500 ms, then marks it INVISIBLE. Alpha stays 0 until fadeInImage or releaseHolder restores
     * it.
     */
    fun fadeOutImage(holder: ViewHolder, gradient: Boolean) {
        if(holder.binding.billboardImageview.visibility != View.INVISIBLE) {
            if (!gradient) {
                holder.binding.billboardImageview.visibility = View.INVISIBLE
            } else
                holder.binding.billboardImageview.animate().alpha(0f).setDuration(1500)!!
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            applyDefaultColor(holder)
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            holder.binding.billboardImageview.visibility = View.INVISIBLE
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    })?.start()
        }
    }

    /**
     * Application contexts count as alive, and so does any context that is not an Activity.
     * FragmentActivity is a subclass of Activity, so both activity branches give the same
     * isDestroyed answer. The result decides whether Glide is asked to load, since Glide rejects
     * loads for a destroyed activity.
     */
    fun isContextAlive(context: Context): Boolean {
        return when (context) {
            is Application -> true  // Application context is always alive
            is FragmentActivity -> !context.isDestroyed  // Check if FragmentActivity is destroyed
            is Activity -> !context.isDestroyed  // Check if Activity is destroyed
            else -> true  // Assume other contexts are valid
        }
    }

    fun bindItem(holder: ViewHolder, position: Int) {
        // A wrapper without a premier model returns here. The recycled row then keeps the content
        // and listeners of whatever it showed before.
        val premierModel = premierModelWrapperList[position].premierModel ?: return
        val bookModel = premierModelWrapperList[position].bookModel
        val campaignModel = premierModelWrapperList[position].campaignModel

        // Overwrites the shared top source on every bind. Click handlers that read topSourceModel
        // later see the last bound row, which may differ from the clicked one.
        topSourceModel.entityPosition = "$position"
        topSourceModel.bookId= bookModel?.bookId

        // Set data to the ViewHolder
        holder.binding.premier = premierModel
        holder.binding.book = bookModel
        holder.binding.campaign = campaignModel
        holder.binding.flag = premierModelWrapperList[position].isFake

        // The title binding variable receives the hex color string, not a heading.
        holder.binding.title = premierModel.premierHexColor

        // The timer needs both the flag and a positive expiry; an expiry of 0 hides it.
        if (premierModel.isTimer && premierModel.expiry > 0)
            holder.binding.timerText.show()
        else
            holder.binding.timerText.hide()

        // applyPremierColor further down sets the timer color again with the same fallback, so
        // that later call decides the final color.
        try {
            holder.binding.timerText.setTextColor(ViewUtils.parseColorSafely(premierModel.premierHexColor))
        } catch (e: Exception) {
            holder.binding.timerText.setTextColor(context.resources.getColor(R.color.dove))
        }

        // Handle book model logic. The subscribe toggle acts on the book, so it shows only with one.
        if (bookModel != null) {
            // With a book, actionText goes into durationText and the subscribe toggle is shown.
            // playNowRef is shown with or without a book.
            holder.binding.playNowRefOriginal.show()
            holder.binding.durationText.text = premierModel.actionText
            holder.binding.subscribedImage.show()
            holder.binding.playNowRef.show()
        } else {
            holder.binding.playNowRefOriginal.hide()
            holder.binding.subscribedImage.hide()
            holder.binding.playNowRef.show()
        }

        // Item click listener
        holder.itemView.setOnClickListener { view ->
            onItemClick(premierModel, bookModel, this, campaignModel, position, view)
        }

        // The play button goes to onActionSingleClick: actionClickUrl first, else book detail.
        holder.binding.playNowRef.setOnClickListener { view ->
            onActionSingleClick(premierModel, this, position, bookModel, view)
        }

        // Main heading logic
        if (premierModel.mainHeading.isNullOrEmpty()) {
            holder.binding.mainHeading.hide()
        } else {
            holder.binding.mainHeading.show()
            holder.binding.mainHeading.text = premierModel.mainHeading
        }

        // Runs on every bind. It resets the background and hides the overlay that a not-interested
        // dismissal may have left on this recycled row.
        applyPremierColor(holder, premierModel.premierHexColor)
        // Subheading logic
        if (premierModel.subHeading.isNullOrEmpty()) {
            // An empty subheading hides the whole bottom layout, not just the subtitle.
            holder.binding.bottomLayout.visibility = View.GONE
        } else {
            holder.binding.bottomLayout.visibility = View.VISIBLE
            holder.binding.subtitleText.text = premierModel.subHeading
        }

        // Requests a bitmap at screenWidth by imageHeight, with a solid placeholder in the premier
        // hex color. When the context is dead nothing is loaded, and the view keeps its previous
        // image.
        if (isContextAlive(this.context))
            Glide.with(context)
            .asBitmap()
            .load(premierModel.premierImageUrl)
            .override(screenWidth, imageHeight)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .apply(
                    RequestOptions.placeholderOf(
                        ColorDrawable(
                            ViewUtils.parseColorSafely(
                                premierModel.premierHexColor
                            )
                        )
                    )
                ).into(holder.binding.billboardImageview)

        // "default" shows the footer, "action_feedback" shows the price layout, and
        // "action_single" depends on feedType. Any other type hides all three layouts. The small
        // icon is loaded only when feedType is "novels".
        if (premierModel.type == "default") {
            holder.binding.footerLayout.visibility = View.VISIBLE
            holder.binding.tagLayout.visibility = View.GONE
            holder.binding.priceLayout.visibility = View.GONE

            if(feedType == "novels") {
                if (!premierModel.small_icon_url.isNullOrEmpty()) {
                    holder.binding.singleActionContainerImg.show()
                    Glide.with(context).load(premierModel.small_icon_url!!)
                        .into(holder.binding.singleActionContainerImg)!!
                } else {
                    holder.binding.singleActionContainerImg.hide()
                }
            }
        } else if (premierModel.type == "action_feedback") {
            holder.binding.priceLayout.visibility = View.VISIBLE
            holder.binding.tagLayout.visibility = View.GONE
            holder.binding.footerLayout.visibility = View.GONE
        }else if (premierModel.type == "action_single") {
            holder.binding.priceLayout.visibility = View.GONE
            holder.binding.footerLayout.visibility = View.GONE
            // For novels, the small single-action container is shown, and actionText fills
            // infoText only when it is non-empty.
            if(feedType == "novels"){
                holder.binding.singleActionContainerSmall.show()
                if(!TextUtils.isEmpty(premierModel.actionText)) {
                    holder.binding.infoText.text = premierModel.actionText
                }

                if (!premierModel.small_icon_url.isNullOrEmpty()) {
                    holder.binding.singleActionContainerImg.show()
                    Glide.with(context).load(premierModel.small_icon_url!!)
                        .into(holder.binding.singleActionContainerImg)!!
                } else {
                    holder.binding.singleActionContainerImg.hide()
                }
            }
            else{
                // For other feeds, the tag layout carries actionText on playButton. The small icon
                // is hidden only when actionText is present.
                holder.binding.tagLayout.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(premierModel.actionText)) {
                    holder.binding.singleActionContainerImg.hide()
                    holder.binding.playButton.text = premierModel.actionText
                }
            }
        } else {
            holder.binding.tagLayout.visibility = View.GONE
            holder.binding.priceLayout.visibility = View.GONE
            holder.binding.footerLayout.visibility = View.GONE
        }
        // playNowRefOriginal only reacts when onClickUrl is set; see onSecondaryClick.
        holder.binding.playNowRefOriginal.setOnClickListener { view ->
            onSecondaryClick(premierModel, bookModel, this, campaignModel, position, view)
        }
        // Without a book, no listener is set here, and the toggle was hidden above.
        if(bookModel!=null)
            holder.binding.subscribedImage.setOnClickListener { view ->
                onSubscribeClick(holder, this, bookModel, view)
            }

        // Not interested greys and dims the row, coverHolder marks interest, and captionText
        // restores the row from the not-interested state.
        holder.binding.badgeHolder.setOnClickListener { view ->
            onNotInterestedClick(bookModel, this, position, holder,premierModel,premierModel.premierHexColor,view)
        }

        holder.binding.coverHolder.setOnClickListener { view ->
            onInterestedClick(bookModel, this, position, holder, view)
        }

        holder.binding.captionText.setOnClickListener { view ->
            onInterestedFeedbackClick(holder,premierModel,this, premierModel.premierHexColor,bookModel,view)
        }


        holder.binding.tagLayout.setOnClickListener { view ->
            onActionClick(premierModel, this, campaignModel, position, view)
        }

        holder.binding.singleActionContainerSmall.setOnClickListener { view ->
            onContestClick(premierModel, bookModel, this, campaignModel, position, view)
        }

    }

    /**
     * Called from onNotInterestedClick before the fade-in starts.
     */
    interface DismissListener {
        fun onDismissed()
    }

    /**
     * The handlers live in the companion and receive the adapter explicitly. Kotlin lets a
     * companion reach the class's private members, which is how they call trackBillboardEvent and
     * read its fields.
     */
    companion object {


        /**
         * Reverses the not-interested state: hides ratings, shows the price layout, clears the
         * grayscale filter and reapplies the premier colors with the overlay hidden. A heading
         * left from negativeText is replaced by mainHeading. With a book, it sends "interested"
         * feedback with 3. bookId and entityType must be non-null there, or the !! throws.
         */
        private fun onInterestedFeedbackClick(
            holder: ViewHolder,
            premierModel: PremierModel,
            adapter: BillboardAdapter,
            hexColor: String?,
            bookModel: BookModel?,
            view: View
        ) {
            holder.binding.ratingLayout.visibility = View.GONE
            holder.binding.priceLayout.visibility = View.VISIBLE
            holder.binding.billboardImageview.setColorFilter(null)
            if (premierModel.mainHeading.isNullOrEmpty()) {
                holder.binding.mainHeading.visibility = View.GONE
            } else {
                holder.binding.mainHeading.text = premierModel.mainHeading
            }
            adapter.applyPremierColor(holder, hexColor)
            if (bookModel != null) {
                RadioLyApplication.instance.defaultDataUseCase.sendFeedback(
                    bookModel.bookId!!, bookModel.entityType!!, 3, "interested",
                    screenName = "", moduleName = "", source = "")
            }
        }

        /**
         * Acts only when actionClickUrl is non-empty. It tracks, then posts a CheckoutEvent whose
         * top source is a fresh model carrying only the "billboard_cta" module name. The position
         * is passed unchanged.
         */
        private fun onActionClick(
            premierModel: PremierModel,
            adapter: BillboardAdapter,
            campaignModel: CampaignModel?,
            position: Int,
            view: android.view.View
        ) {
            if (!TextUtils.isEmpty(premierModel.actionClickUrl)) {
                adapter.apply {
                    trackBillboardEvent(premierModel.billBoardId, feedName, position, "billboard", "billboard", "", campaignModel?.name, topSourceModel.moduleName, "", true, "")
                    val event = adapter.buildUrlWithPosition(premierModel.actionClickUrl, position).apply {
                        topSource = TopSourceModel().apply {
                            moduleName = "billboard_cta"
                        }
                    }
                    EventBus.getDefault().post(event)
                }
            }
        }

        /**
         * Same as onActionClick, except the tracked id is contestId, falling back to the book id,
         * and shareType is "billboard".
         */
        private fun onContestClick(
            premierModel: PremierModel,
            bookModel: BookModel?,
            adapter: BillboardAdapter,
            campaignModel: CampaignModel?,
            position: Int,
            view: android.view.View
        ) {
            if (!TextUtils.isEmpty(premierModel.actionClickUrl)) {
                adapter.apply {
                    trackBillboardEvent(premierModel.contestId ?: bookModel?.bookId, feedName, position, "billboard", "billboard", "", campaignModel?.name, topSourceModel.moduleName, "", true, "billboard")
                    val event = adapter.buildUrlWithPosition(premierModel.actionClickUrl, position).apply {
                        topSource = TopSourceModel().apply {
                            moduleName = "billboard_cta"
                        }
                    }
                    EventBus.getDefault().post(event)
                }
            }
        }

        /**
         * Tracking depends on actionClickUrl, but navigation depends on onClickUrl. onClickUrl
         * wins and returns early with position minus one, so row 0 posts entity_position=-1.
         * Without it, a book opens the detail screen. The row's algoName goes into the event,
         * falling back to the shared one. With neither URL nor book, nothing is posted.
         */
        private fun onItemClick(
            premierModel: PremierModel,
            bookModel: BookModel?,
            adapter: BillboardAdapter,
            campaignModel: CampaignModel?,
            position: Int,
            view: android.view.View
        ) {
            if (!TextUtils.isEmpty(premierModel.actionClickUrl)) {
                adapter.apply {
                    trackBillboardEvent(premierModel.contestId ?: bookModel?.bookId, feedName, position, "billboard", "billboard", "", campaignModel?.name, topSourceModel.moduleName, premierModelWrapperList[position].algoName ?: topSourceModel.algoName, true, "billboard")
                }
            }

            if (!TextUtils.isEmpty(premierModel.onClickUrl)) {
                adapter.openOnClickUrl(premierModel, adapter.premierModelWrapperList[position].algoName, position - 1)
                return
            }

            if (bookModel != null) {
                adapter.apply {
                    fireBaseEventUseCase.trackBillboardClicked(topSourceModel)
                    EventBus.getDefault().post(OpenBookDetailFragmentEvent(
                        bookModel.bookId,
                        false,
                        topSourceModel.moduleName,
                        topSourceModel.moduleId,
                        topSourceModel.modulePosition,
                        feedName,
                        algoName = premierModelWrapperList[position].algoName ?: topSourceModel.algoName,
                        entityPosition = position.toString()
                    ))
                }
            }
        }

        /**
         * With actionClickUrl, it posts a CheckoutEvent at position minus one, carrying a copy of
         * the top source with the row's algoName, and tracks the click after posting. Otherwise a
         * book opens the detail screen using the adapter-level algoName rather than the row's.
         */
        private fun onActionSingleClick(
            premierModel: PremierModel,
            adapter: BillboardAdapter,
            position: Int,
            bookModel: BookModel?,
            view: View
        ) {
            if (!TextUtils.isEmpty(premierModel.actionClickUrl)) {
                val destination = adapter.buildUrlWithPosition(premierModel.actionClickUrl, position - 1).apply {
                    topSource = adapter.topSourceModel.copy(algoName = adapter.premierModelWrapperList[position].algoName ?: adapter.topSourceModel.algoName)
                }
                EventBus.getDefault().post(destination)
                adapter.fireBaseEventUseCase.trackBillboardViewClick(
                    premierModel, position, adapter.topSourceModel, adapter.premierModelWrapperList[position].algoName ?: adapter.topSourceModel.algoName
                )
            } else if (bookModel != null) {
                adapter.apply {
                    fireBaseEventUseCase.trackBillboardClicked(topSourceModel)
                    EventBus.getDefault().post(OpenBookDetailFragmentEvent(
                        bookModel.bookId,
                        false,
                        topSourceModel.moduleName,
                        topSourceModel.moduleId,
                        topSourceModel.modulePosition,
                        feedName,
                        algoName = topSourceModel.algoName,
                        entityPosition = position.toString()
                    ))
                }
            }
        }

        private fun onSecondaryClick(
            premierModel: PremierModel,
            bookModel: BookModel?,
            adapter: BillboardAdapter,
            campaignModel: CampaignModel?,
            position: Int,
            view: android.view.View
        ) {
            // Tracks and opens onClickUrl at the unchanged position, unlike onItemClick, which
            // subtracts one.
            if (!TextUtils.isEmpty(premierModel.onClickUrl)) {
                adapter.apply {
                    trackBillboardEvent(premierModel.contestId ?: bookModel?.bookId, feedName, position, "billboard", "billboard", "", campaignModel?.name, topSourceModel.moduleName, "", true, "billboard")
                    openOnClickUrl(premierModel, premierModelWrapperList[position].algoName, position)
                }
                return
            }

            bookModel?.let {
                val topSourceModel = TopSourceModel().apply {
                    screenName = adapter.feedName
                    moduleName = adapter.widgetModel.moduleName.toString()
                }
            }
        }


        private fun onSubscribeClick(
            holder: ViewHolder,
            adapter: BillboardAdapter,
            bookModel: BookModel,
            view: View
        ) {
            // The state lives in the view's tag. Kotlin's toString on a null tag yields "null", so
            // an untagged toggle takes the else branch. The icon and tag flip before the request
            // result arrives. The observe calls need the adapter's context to be a LifecycleOwner,
            // or the cast throws.
            if (holder.binding.subscribedImage.tag.toString().contains("Subscribed")) {

                holder.binding.subscribedImage.visibility = View.VISIBLE
                holder.binding.subscribedImage.tag = "Subscribe"
                holder.binding.subscribedImage.setImageDrawable(
                    adapter.context.resources.getDrawable(R.drawable.ic_add_to_library_white)
                )
                adapter.exploreViewModel.postShowSubscribeUnSubscribeAction(
                    bookModel, 7, " ", "", "", "",
                )
                    .observe(adapter.context as LifecycleOwner, Observer(::onSubscribed))
            } else {
                holder.binding.subscribedImage.tag = "Subscribed"
                holder.binding.subscribedImage.visibility = View.VISIBLE
                holder.binding.subscribedImage.setImageDrawable(
                    adapter.context.resources.getDrawable(R.drawable.ic_added_to_library_grey)
                )

                CommonLib.vibrate(adapter.context)
                adapter.exploreViewModel.postShowSubscribeUnSubscribeAction(
                    bookModel, 3, "premier", "", "", "",
                )
                    .observe(adapter.context as LifecycleOwner, Observer(::onUnsubscribed))
            }
            // Both refresh flags are set after either branch, whatever the request later returns.
            RadioLyApplication.instance.shouldRefreshLibrary = true
            RadioLyApplication.instance.shouldRefreshFeed = true

        }

        private fun onSubscribed(result: Any?) {
        }

        private fun onUnsubscribed(result: Any?) {
        }



        private fun onNotInterestedClick(
            bookModel: BookModel?,
            adapter: BillboardAdapter,
            position: Int,
            holder: ViewHolder,
            premierModel: PremierModel,
            premierHexColor: String?,
            view: View
        ) {
            // Tracks with the fixed screen name "explore_v2", and the book's entityType in the
            // créative slot; that entityType must be non-null.
            if (bookModel != null) {
                adapter.trackBillboardEvent(
                    bookModel.bookId,
                    "explore_v2",
                    position,
                    bookModel.entityType!!,
                    "button",
                    "not_interested",
                    "",
                    adapter.topSourceModel.moduleName,
                    "",
                    false,
                    ""
                )
            }
            // The heading switches to negativeText, ratings show and the price layout hides before
            // the listener is notified.
            holder.binding.mainHeading.text = premierModel.negativeText
            holder.binding.ratingLayout.visibility = View.VISIBLE
            holder.binding.priceLayout.visibility = View.GONE
            adapter.listener.onDismissed()
            // The dark gradient is applied now and again when the 1500 ms fade-in ends. The
            // grayscale filter, with saturation 0, stays until onInterestedFeedbackClick clears
            // it.
            adapter.fadeInImage(holder, true, premierHexColor)
            val grey = ColorMatrix()
            grey.setSaturation(0f)
            val filter = ColorMatrixColorFilter(grey)
            holder.binding.billboardImageview.colorFilter = filter
            adapter.applyDarkGradient(holder)
            if (bookModel != null) {
                RadioLyApplication.instance.defaultDataUseCase.sendFeedback(
                    bookModel.bookId!!,
                    bookModel.entityType!!,
                    3,
                    "not_interested",
                    screenName = "",
                    moduleName = "",
                    source = ""
                )
            }
        }

        /**
         * Tracks "interested" when a book is present and switches the row to the footer layout,
         * hiding tag, price and ratings. Unlike onInterestedFeedbackClick, it sends no feedback.
         */
        private fun onInterestedClick(
            bookModel: BookModel?,
            adapter: BillboardAdapter,
            position: Int,
            holder: ViewHolder,
            view: View
        ) {
            if (bookModel != null) {
                adapter.trackBillboardEvent(
                    bookModel.bookId,
                    "explore_v2",
                    position,
                    bookModel.entityType!!,
                    "button",
                    "interested",
                    "",
                    adapter.topSourceModel.moduleName,
                    "",
                    false,
                    ""
                )
            }
            holder.binding.footerLayout.visibility = View.VISIBLE
            holder.binding.tagLayout.visibility = View.GONE
            holder.binding.priceLayout.visibility = View.GONE
            holder.binding.ratingLayout.visibility = View.GONE
        }
    }

}
