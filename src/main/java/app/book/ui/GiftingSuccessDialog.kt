package app.book.ui

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.SendGiftSuccessDialogBinding
import com.bumptech.glide.Glide
import com.prinelix.novel.app.shared.AppSettings
import com.prinelix.novel.app.wallet.model.GiftingSuccessModel
import bundle.BundleViewModel

/**
 * Confirms a sent gift. Its inputs come from the activity-scoped BundleViewModel under
 * "ARG_SEND_GIFT_SUCCESS_FRAGMENT", not from fragment arguments.
 */
class GiftingSuccessDialog : DialogFragment() {

    lateinit var bundleViewModel: BundleViewModel
    private var _binding: SendGiftSuccessDialogBinding? = null

    private var authorName: String? = null
    private var authorImageUrl: String? = null
    private var giftImageUrl: String? = null
    private var coins: Int? = null
    private var giftingSuccessModel: GiftingSuccessModel? = null
    private var authorTierBadgeUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to the activity, so data the caller stored there before showing
        // the dialog is visible here.
        bundleViewModel = ViewModelProvider(requireActivity()).get(BundleViewModel::class.java)
        // If nothing is stored under the key, or the value is not Args, every field stays null and
        // the views get null text and images.
        val args = bundleViewModel.get("ARG_SEND_GIFT_SUCCESS_FRAGMENT")
            as? GiftingSuccessDialogFactory.Args
        args?.let {
            authorName = it.authorName
            authorImageUrl = it.authorImageUrl
            giftImageUrl = it.giftImageUrl
            authorTierBadgeUrl = it.authorTierBadgeUrl
            coins = it.coins
            giftingSuccessModel = it.giftingSuccessModel
        }
    }

    /**
     * Throws if used before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = SendGiftSuccessDialogBinding.inflate(inflater)
        // The transparent window background lets the layout draw its own shape instead of the
        // default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog window is sized in onStart, after super.onStart(), so the new layout is
        // applied to the shown window.
        resizeDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateViews()
    }

    private fun populateViews() {
        Glide.with(requireContext()).load(giftImageUrl).into(binding.backIcon)
        Glide.with(requireContext()).load(authorTierBadgeUrl).into(binding.giftIcon)
        binding.titleText.text = authorName
        binding.messageText.text = giftingSuccessModel?.thankyouMsg
        Glide.with(requireContext()).load(authorImageUrl).into(binding.senderImage)
        AppSettings.appVersionCode = null
    }

    // Sizes the dialog to 95% of the screen width.
    private fun resizeDialog() {
        // These are whole-display metrics, not the app window. For example, 1080 px wide gives
        // 1026 px. The height wraps the content.
        val displayMetrics = Resources.getSystem().displayMetrics
        val measuredWidth = Rect(
            0, 0, displayMetrics.widthPixels,
            displayMetrics.heightPixels
        )
        val width: Float = measuredWidth.width() * 0.95f
        val height: Float = measuredWidth.height() * 0.95f
        dialog?.window?.setLayout(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }


    companion object GiftingSuccessDialogFactory {

        fun newInstance(): GiftingSuccessDialog {
            val fragment = GiftingSuccessDialog()
            return fragment
        }

        data class Args(
            val authorName: String?,
            val authorImageUrl: String?,
            val giftImageUrl: String?,
            val coins: Int?,
            val giftingSuccessModel: GiftingSuccessModel?,
            val authorTierBadgeUrl: String?,
        ) {
            /**
             * Builds a single-entry map under the same key that onCreate reads back.
             */
            fun toMap(): Map<String, Any?> {
                return mapOf<String, Any?>(
                    "ARG_SEND_GIFT_SUCCESS_FRAGMENT" to this
                )
            }

        }
    }

}
