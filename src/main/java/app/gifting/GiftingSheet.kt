package app.gifting

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import app.base.BaseBottomSheetFragment
import app.databinding.GiftingSheetBinding
import app.events.ChangeGiftingImageEvent
import app.events.OpenSendGiftSuccessFragmentEvent
import com.prinelix.novel.app.gallelio.ui.activity.FolioActivity
import com.prinelix.novel.app.gallelio.ui.activity.FolioUtils
import app.listener.GiftAdapter
import com.prinelix.novel.app.mobile.exceptions.FolioException
import app.rewardedads.WalletViewModel
import com.prinelix.novel.app.shared.AppSettings
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import app.util.NetworkStatus
import com.prinelix.novel.app.wallet.model.GiftingModel
import com.prinelix.novel.app.wallet.model.SendGiftModel
import com.prinelix.novel.model.ChapterUnlockParams
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/**
 * Bottom sheet that lists an author's gift options in a three-column grid and reacts to option
 * taps through GiftOptionListener. Its action button works in one of two modes: it sends the gift
 * when the coin balance covers the chosen option's price, or it opens a coin top-up flow when it
 * does not. The chosen option's index is kept in AppSettings.appVersionCode, so setupViews,
 * onIndexChanged, the button click and the close paths all read and reset the same shared value.
 */
class GiftingSheet : BaseBottomSheetFragment<GiftingSheetBinding, WalletViewModel>(),
    GiftOptionListener {

    /**
     * Set to the tapped index only when that option is affordable, and to 0 when the first check
     * in setupViews passes.
     */
    private var selectedPosition: Int = 0
    /**
     * Filled, together with the three ids below, from the fragment arguments in onPostCreate.
     */
    private var giftingModel: GiftingModel? = null
    private var authorId : String ?=null
    private var chapterId : String ?=null
    private var bookId: String ?= null

    @Inject
    lateinit var useCase: AnalyticsTracker

    private lateinit var adapter: GiftAdapter

    override fun getViewModelClass(): Class<WalletViewModel>? = null

    /**
     * Back handling is done by a key listener because isCancelable is false, which stops the sheet
     * from being cancelled in the usual way.
     */
    override fun onPreViewCreated() {
        super.onPreViewCreated()
        isCancelable = false
        // Only the back key is consumed, by returning true; any other key returns false and passes
        // through.
        dialog?.setOnKeyListener(DialogInterface.OnKeyListener { di, i, event ->
            if (i == KeyEvent.KEYCODE_BACK) {
                // Clearing the stored index makes the next opening start at option 0, because
                // every reader here falls back to 0 when the value is null.
                AppSettings.appVersionCode = null
                EventBus.getDefault().post(ChangeGiftingImageEvent(true))
                dialog?.dismiss()
                return@OnKeyListener true
            }
            false
        })
        // setupViews reads giftingModel, so the arguments must already be unpacked; if
        // giftingModel is null, no adapter is created and the labels show null values.
        setupViews()
    }

    companion object Factory {

        /**
         * The sheet is shown right away on fm under the tag "GiftingSheet", so callers get back an
         * instance that is already shown; the argument keys must match those read in onPostCreate.
         */
        fun newInstance(
            giftingModel: GiftingModel,
            fm: FragmentManager,
            authorId: String, chapterId:String, bookId:String
        ): GiftingSheet {
            return GiftingSheet().apply {
                arguments = Bundle().apply {
                    putSerializable("gifting_model", giftingModel)
                    putString("author_id", authorId)
                    putString("chapter_id", chapterId)
                    putString("book_id", bookId)
                }
            }.also {
                it.show(fm, "GiftingSheet")
            }
        }
    }

    override fun onPostCreate() {
        super.onPostCreate()
        // The cast throws if the "gifting_model" argument is missing, because null is not a
        // GiftingModel.
        giftingModel = requireArguments().getSerializable("gifting_model") as GiftingModel
        authorId = requireArguments().getString("author_id")
        chapterId = requireArguments().getString("chapter_id")
        bookId = requireArguments().getString("book_id")
    }

    override fun onPreCreate() {
        super.onPreCreate()
        // Injection fills the @Inject fields such as useCase, and runs in onPreCreate so they are
        // set early.
        RadioLyApplication.radioLyApplicationInstance.radioLyComponent.inject(this)
    }

    override fun createBinding(): GiftingSheetBinding =
        GiftingSheetBinding.inflate(layoutInflater)

    override val defaultState: Int = BottomSheetBehavior.STATE_EXPANDED


    private fun setupViews() {
        try {

            // Only the grid setup checks for a context; the Glide calls below still use
            // requireContext.
            if (context != null) {
                val gridLayoutManager = GridLayoutManager(requireContext(), 3)

                getBinding().optionsList.apply {
                    layoutManager = gridLayoutManager
                }

                giftingModel?.let {
                    adapter = GiftAdapter(requireContext(), it, this)
                }
                getBinding().optionsList.apply {
                    adapter = this@GiftingSheet.adapter
                }
            }

            // Both images come from the first profileDetails entry: the cover uses its tier badge
            // URL and the avatar its imageUrl. An empty list gives null for both.
            Glide.with(requireContext()).load(giftingModel?.profileDetails?.firstOrNull()?.authorTierBadgeUrl).into(getBinding().coverImage)
            getBinding().titleText.text = giftingModel?.profileDetails?.firstOrNull()?.fullname
            getBinding().nameText.text = giftingModel?.thankyouNoteMsg
            Glide.with(requireContext()).load(giftingModel?.profileDetails?.firstOrNull()?.imageUrl).into(getBinding().avatarImage)
            // For a totalCoinBalance of 120 this shows "Balance 120"; a null balance shows
            // "Balance null".
            getBinding().messageText.text = "Balance ${giftingModel?.totalCoinBalance}"
            // The price is looked up at the stored index, or 0 when none is stored. For example, a
            // price of 50 against a balance of 120 gives 50 <= 120, which is true, so the label is
            // "Send Gift"; a price of 200 gives false and "Get More Coins". A missing price or
            // balance counts as 0.
            val appVersionCode = (giftingModel?.giftOptions?.get(AppSettings.appVersionCode ?: 0)?.coins ?: 0) <= (giftingModel?.totalCoinBalance?:0)
            when(appVersionCode){
                true ->{    getBinding().ctaButton.text = "Send Gift"
                    getBinding().ctaButton.setTextColor(resources.getColor(R.color.white))
                    getBinding().ctaButton.setBackgroundColor(resources.getColor(R.color.send_gift_btn_color))
                    selectedPosition = 0}
                false ->{    getBinding().ctaButton.text = "Get More Coins"
                    getBinding().ctaButton.setTextColor(resources.getColor(R.color.white))
                    getBinding().ctaButton.setBackgroundColor(resources.getColor(R.color.green_button))

                }
            }

            getBinding().closeImage.setOnClickListener {
                AppSettings.appVersionCode = null
                EventBus.getDefault().post(ChangeGiftingImageEvent(true))
                dismiss()
            }

            // The mode is taken from the button label, so the literal "Send Gift" set in
            // setupViews and onIndexChanged must stay identical to this check.
            getBinding().ctaButton.setOnClickListener {
                if(getBinding().ctaButton.text.equals("Send Gift"))
                {
                    try {
                        // Defaulting to 0 lets the option lookups below resolve when no option was
                        // tapped.
                        if(AppSettings.appVersionCode==null) AppSettings.appVersionCode = 0
                        val se = SendGiftModel(authorId , chapterId ,bookId, AppSettings.appVersionCode?.let { giftingModel?.giftOptions?.get(it) }?.coins, giftingModel?.profileDetails?.firstOrNull()?.authorTierBadgeUrl)
                        // Posts the SendGiftModel along with the author's name, avatar, the
                        // option's price and its gift image URL for a subscriber to display.
                        EventBus.getDefault().post(OpenSendGiftSuccessFragmentEvent(se,giftingModel?.profileDetails?.firstOrNull()?.fullname,giftingModel?.profileDetails?.firstOrNull()?.imageUrl,AppSettings.appVersionCode?.let { giftingModel?.giftOptions?.get(it) }?.coins,AppSettings.appVersionCode?.let { giftingModel?.giftOptions?.get(it) }?.giftImageUrl))
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(FolioException("click -> send gift",e))
                    }
                }else {
                    try {
                        // The top-up path runs only when refreshConnectivity reports a connection;
                        // otherwise only a toast is shown.
                        if (NetworkStatus.from(RadioLyApplication.radioLyApplicationInstance)
                                .refreshConnectivity()
                        ) {
                            if(AppSettings.appVersionCode==null) AppSettings.appVersionCode = 0
                            // coins still missing for the selected gift
                            val balance = ((AppSettings.appVersionCode?.let { giftingModel?.giftOptions?.get(it)?.coins } ?: 0) - (giftingModel?.totalCoinBalance?: 0))
                            val addCoinReq = ChapterUnlockParams.Builder(
                                balance
                            )
                            val chapterUnlock = addCoinReq.bookId(bookId)
                                .chapterId(bookId)
                                .entityId(chapterId)
                                .entityType("chapter")
                                .build()
                            (activity as FolioActivity).openChapterUnlock(chapterUnlock,null,"from_gifting_sheet","from_gifting_sheet")
                        } else {
                            CommonLib.showToast(getString(R.string.no_internet_connection))
                        }
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(FolioException("click -> add coin",e))
                    }
                }
                // The dismiss runs after both branches, including after a recorded exception or
                // the no-network toast.
                dismiss()
            }

            // ChangeGiftingImageEvent(true) is posted each time the views are set up, as well as
            // on every close path.
            EventBus.getDefault().post(ChangeGiftingImageEvent(true))
        } catch (e: Exception) {
        }
    }



    /**
     * Applies the same affordability rule as setupViews to the tapped option. The index is stored
     * even when the option is unaffordable, so the top-up branch computes the shortfall for that
     * option.
     */
    override fun onIndexChanged(pos: Int) {
        super.onIndexChanged(pos)

        when((giftingModel?.giftOptions?.get(pos)?.coins ?: 0) <= (giftingModel?.totalCoinBalance?:0)){
            true ->{    getBinding().ctaButton.text = "Send Gift"
                getBinding().ctaButton.setTextColor(resources.getColor(R.color.white))
                getBinding().ctaButton.setBackgroundColor(resources.getColor(R.color.send_gift_btn_color))
                selectedPosition = pos}
            false ->{    getBinding().ctaButton.text = "Get More Coins"
                getBinding().ctaButton.setTextColor(resources.getColor(R.color.white))
                getBinding().ctaButton.setBackgroundColor(resources.getColor(R.color.green_button))
            }
        }
        // remember the chosen gift option
        AppSettings.appVersionCode = pos
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // AppSettings.isOfflineMode is cleared whenever this view is destroyed.
        AppSettings.isOfflineMode = false
    }



    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Passes the host activity, which is null if the fragment is no longer attached.
        FolioUtils.onSheetClosed(this.activity)
    }
}
