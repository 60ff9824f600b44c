/*
 * Builds the sheet from a RewardAdDataModel read from its arguments and forwards each tap to a
 * RewardSheetCallback supplied through setCallback. newInstance stores the model and shows the
 * sheet in one step. Subclasses override onButton and onClose to send the taps to other callback
 * methods.
 */
package app.ads.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import app.databinding.UnlockDialogBaseBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prinelix.novel.R
import com.prinelix.novel.app.ads.model.RewardAdDataModel

/**
 * Offers a rewarded video for the coins that unlock chapters: the offer's title and sub-title, the
 * coins needed and the balance. The button is the primary action (watch), closing the secondary.
 */
open class RewardAdSheet : BottomSheetDialogFragment() {

    /**
     * The callback lives in a field, not in the arguments, so a sheet that the system recreates
     * has no callback and its taps only dismiss it.
     */
    private var callback: RewardSheetCallback? = null

    fun setCallback(callback: RewardSheetCallback) {
        this.callback = callback
    }

    protected open fun onButton(callback: RewardSheetCallback?) = callback?.onPrimaryClick()

    protected open fun onClose(callback: RewardSheetCallback?) = callback?.onSecondaryClick()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<UnlockDialogBaseBinding>(inflater, R.layout.sheet_rewarded_video_unlock, container, false)
        // A missing parcel leaves every text empty because each read goes through ?.;
        // requireArguments still throws if no arguments were set at all.
        val rewardAd = requireArguments().getParcelable<RewardAdDataModel>("reward_ad")
        binding.tvUnlockTitle.text = rewardAd?.adData?.title
        binding.tvNeedToUnlock.text = rewardAd?.adData?.subTitle
        binding.tvNeedToUnlockValue.text = rewardAd?.coinsToUnlock?.toString().orEmpty()
        binding.tvCurrentBalanceValue.text = rewardAd?.adData?.currentBalance.orEmpty()
        binding.button.text = getString(R.string.watch_video)
        binding.button.setOnClickListener {
            // Both buttons dismiss the sheet before the callback runs.
            dismiss()
            onButton(callback)
        }
        binding.closeDialogImg.setOnClickListener {
            dismiss()
            onClose(callback)
        }
        return binding.root
    }

    companion object {
        /** Shows the sheet for the offer; chapterCount is the number of chapters it unlocks. */
        fun newInstance(rewardAd: RewardAdDataModel, chapterCount: Int, fm: FragmentManager): RewardAdSheet =
            RewardAdSheet().apply {
                // The arguments are set before show so that onCreateView can read them, and unlike
                // the callback they are kept when the sheet is recreated.
                arguments = bundleOf("reward_ad" to rewardAd, "chapter_count" to chapterCount)
                show(fm, "RewardAdSheet")
            }
    }
}
