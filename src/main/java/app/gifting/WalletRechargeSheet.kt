/*
 * A bottom sheet that offers coin recharge plans and, when the user has a referral reward balance,
 * a wallet row that can be toggled on top of them. Its parcelable extras are read once after
 * creation, and every later step depends on them: plan list, analytics, back handling and purchase
 * routing. A referral observer may prepend the wallet row, and toggling it swaps between regular
 * and reward plans through updatePlans. Picking a plan or the see-more button hands off to the
 * host activity when it is FeedActivity or FolioActivity, or else to
 * CoinsRechargeAndPaymentActivity through intent extras.
 */
package app.gifting

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.FragmentManager
import com.prinelix.novel.model.BaseAdapterViewType
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import app.adapters.BannerActions
import app.base.BaseBottomSheetFragment
import app.databinding.WalletRechargeSheetBinding
import app.events.ScreenOpenedEvent
import com.prinelix.novel.app.gallelio.ui.activity.FolioActivity
import app.listener.GiftModuleBuilder
import app.listener.WalletListener
import app.rewardedads.WalletViewModel
import app.share.getParcelableCompat
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.app.wallet.CoinsRechargeAndPaymentActivity
import com.prinelix.novel.app.models.UserReferralsModel
import com.prinelix.novel.app.wallet.model.WalletMoney
import com.prinelix.novel.model.WalletPlan
import com.prinelix.novel.payment.model.MyStoreFragmentExtras
import com.prinelix.novel.payment.model.WalletRechargeSheetExtras
import org.greenrobot.eventbus.EventBus as c_2

class WalletRechargeSheet :
	BaseBottomSheetFragment<WalletRechargeSheetBinding, WalletViewModel>(), WalletListener,
	BannerActions.Listener {
	
	/**
	 * Stays null unless the referral amount is positive and reward plans exist; its checked flag
	 * is forwarded as the rewards-used value on every purchase path, defaulting to false.
	 */
	private var walletMoney: WalletMoney? = null
	private lateinit var extras: WalletRechargeSheetExtras
	lateinit var firebaseEventUseCase: AnalyticsTracker
	private lateinit var planAdapter: GiftModuleBuilder
	
	override fun onPreCreate() {
		super.onPreCreate()
		// Injection runs before creation so firebaseEventUseCase is set by the time the view is
		// set up.
		RadioLyApplication.getInstance().getAppComponent().inject(this)
	}
	
	override fun onPostCreate() {
		super.onPostCreate()

		(requireArguments().getParcelableCompat(ARG_REQUEST, WalletRechargeSheetExtras::class.java)
			?: return dismiss()).also { extras = it }
	}
	
	override fun onPreViewCreated() {
		super.onPreViewCreated()
		// With the sheet not cancelable, back presses reach onBackKeyPressed through this key
		// listener instead of closing the dialog directly.
		isCancelable = false
		dialog?.setOnKeyListener { _, keyCode, event -> onBackKeyPressed(keyCode, event) }
		firebaseEventUseCase.logPopUpView(
			"coin_selection_pop_up", sourceScreenName
		)

		// The adapter must be created first, because the referral observer's updatePlans call
		// writes into planAdapter.
		setupPlanList()
		bindSeeMoreButton()
		observeReferrals()
	}

	private fun setupPlanList() {
		planAdapter = GiftModuleBuilder.create(this, firebaseEventUseCase, this)
		getBinding().amountList.adapter = planAdapter
		// Each plan's viewType is set from the extras in place before the plans are handed to the
		// adapter.
		planAdapter.setItems(extras.plans.map { it.apply { viewType = extras.planViewType } })
	}


	private fun bindSeeMoreButton() {
		getBinding().rechargeButton.setOnClickListener cta@{
			firebaseEventUseCase.logCtaClick(
				SEE_MORE_PLANS_CTA, WALLET_RECHARGE_SHEET_KEY, null
			)

			// FeedActivity can open the store itself, so the sheet closes and stops; other hosts
			// get the standalone recharge activity.
			if (activity is FeedActivity) {
				dismiss()
				(activity as FeedActivity).openMyStore(
					MyStoreFragmentExtras.MyStoreFragmentExtrasBuilder().withRecharge(true)
						.withChapterUnlockParams(extras.chapterUnlockParams)
						.withRewardsUsed(walletMoney?.checked ?: false).build()
				)
				return@cta
			}

			val intent = Intent(activity, CoinsRechargeAndPaymentActivity::class.java)
			intent.putExtra("INTENT_TYPE", 2)
			intent.putExtra("isRecharge", true)
			intent.putExtra("bookIdToUnlock", extras.chapterUnlockParams?.bookId)
			intent.putExtra(
				"episodeCountToUnlock", extras.chapterUnlockParams?.chapterCountToUnlock
			)
			intent.putExtra("storyIdToUnlock", extras.chapterUnlockParams?.chapterId)
			intent.putExtra("entityId", extras.chapterUnlockParams?.entityId)
			intent.putExtra("entityType", extras.chapterUnlockParams?.entityType)

			activity?.startActivityForResult(
				intent, 3252
			)
		}
	}
	
	private fun observeReferrals() {
		RadioLyApplication.getInstance().getUserRepository().fetchUserReferrals()
			.observe(viewLifecycleOwner) referrals@{ response ->
			val data = response as? UserReferralsModel ?: return@referrals
			
			// A null amount becomes 0f, so no wallet row is shown; for example, an amount of 25
			// gives 25f and adds the row, unchecked, ahead of the regular plans.
			val money = data.amount?.toFloat() ?: 0f
			if (money > 0) {
				// The wallet row is only offered when there are reward plans to switch to on
				// toggle.
				if (extras.rewardPlans.isNullOrEmpty()) return@referrals
				
				walletMoney = WalletMoney(
					amount = money,
					balance = data.rewardBalance.orEmpty(),
					walletIcon = data.rewardProps?.walletIcon,
					checked = false
				)
				updatePlans(extras.plans, walletMoney)
			}
		}
	}

	private fun onBackKeyPressed(keyCode: Int, event: KeyEvent?): Boolean {
		when (keyCode) {
			KeyEvent.KEYCODE_BACK -> {
				// The back key is always consumed here, either finishing the whole activity or
				// only closing this dialog, as the extras decide.
				if (extras.shouldCloseActivity) {
					activity?.finish()
				} else {
					dialog?.dismiss()
				}
				return true
			}
		}
		return false
	}

	override fun onError(ctaText: String) {
		// Nothing to do for this sheet.
	}

	override fun onPlanSelected(plan: WalletPlan) {
		super.onPlanSelected(plan)
		firebaseEventUseCase.logCtaClick(
			ONE_TIME_PURCHASE_CTA, WALLET_RECHARGE_SHEET_KEY, plan.productId
		)

		// Only the FeedActivity branch dismisses the sheet before handing off; the FolioActivity
		// branch leaves it open.
		if (activity is FeedActivity) {
			dismiss()
			(activity as? FeedActivity)?.startCoinPurchase(
				WALLET_RECHARGE_SHEET_KEY,
				extras.sourceScreenName,
				plan,
				true,
				extras.chapterUnlockParams,
				walletMoney?.checked ?: false,
				extras.preferredPG
			)
		} else if (activity is FolioActivity) {
			(activity as? FolioActivity)?.openPaymentForPlan(
				WALLET_RECHARGE_SHEET_KEY,
				extras.sourceScreenName,
				plan,
				true,
				extras.chapterUnlockParams,
				walletMoney?.checked ?: false,
				extras.preferredPG
			)
		} else {
			val intent = Intent(activity, CoinsRechargeAndPaymentActivity::class.java)
			intent.putExtra(
				"INTENT_TYPE", 1
			)
			intent.putExtra("moduleName", WALLET_RECHARGE_SHEET_KEY)
			intent.putExtra("plan", plan)
			intent.putExtra("isRechargedFromUnlock", true)
			intent.putExtra("bookIdToUnlock", extras.chapterUnlockParams?.bookId)
			intent.putExtra(
				"episodeCountToUnlock", extras.chapterUnlockParams?.chapterCountToUnlock
			)
			intent.putExtra("entityId", extras.chapterUnlockParams?.entityId)
			intent.putExtra("entityType", extras.chapterUnlockParams?.entityType)
			intent.putExtra("rewardsUsed", walletMoney?.checked ?: false)
			intent.putExtra("preferredPG", extras.preferredPG)
			intent.putExtra("source_screen_name", extras.sourceScreenName)
			activity?.startActivityForResult(
				intent, 3252
			)
		}
	}

	override fun onDismiss(dialog: DialogInterface) {
		super.onDismiss(dialog)
		// Each dismissal, however caused, posts a ScreenOpenedEvent on the default EventBus.
		c_2.getDefault().post(ScreenOpenedEvent())
	}

	/**
	 * Called when the wallet row is toggled: when checked, with a wallet present and reward plans
	 * available, the reward plans are shown; otherwise the regular plans are shown, keeping the
	 * wallet row whenever it exists.
	 */
	override fun onProgress(checked: Boolean, amount: Float) {
		super.onProgress(checked, amount)
		walletMoney?.checked = checked
		if (checked && walletMoney != null && !extras.rewardPlans.isNullOrEmpty()) {
			updatePlans(extras.rewardPlans, walletMoney)
		} else if (walletMoney != null) {
			updatePlans(extras.plans, walletMoney)
		} else {
			updatePlans(extras.plans, null)
		}
	}
	
	/**
	 * Rebuilds the whole adapter list with the wallet row first when given, then the plans; a null
	 * or empty list leaves only the wallet row.
	 */
	private fun updatePlans(
		list: ArrayList<WalletPlan>?, money: WalletMoney?
	) {
		val items = ArrayList<BaseAdapterViewType>()
		
		if (money != null) {
			items.add(money)
		}
		
		list?.map { it.apply { viewType = extras.planViewType } }
		
		if (!list.isNullOrEmpty()) items.addAll(list)
		
		planAdapter.setItems(items)
	}
	
	override fun getViewModelClass(): Class<WalletViewModel> = WalletViewModel::class.java
	override fun getTheme(): Int = R.style.NovelBottomSheetDialogTheme
	override fun createBinding(): WalletRechargeSheetBinding =
		WalletRechargeSheetBinding.inflate(
			layoutInflater
		)
	
	companion object {
		// Kept in the companion rather than the instance; newInstance sets it before show, and it
		// is read for the pop-up view event.
		private var sourceScreenName: String? = ""

		private const val ARG_REQUEST = "arg_request"
		const val WALLET_RECHARGE_SHEET_KEY = "coin_selection_modal"
		const val SEE_MORE_PLANS_CTA = "see_more_plans_cta"
		const val ONE_TIME_PURCHASE_CTA = "one_time_purchase_cta"
		
		// Builds the sheet with the extras in its arguments, records the source screen and shows
		// it at once under a fixed tag.
		fun newInstance(
			request: WalletRechargeSheetExtras, fm: FragmentManager, sourceScreenName: String?
		) =
			WalletRechargeSheet().also { sheet ->
				sheet.arguments = Bundle().also { it.putParcelable(ARG_REQUEST, request) }
				this.sourceScreenName = sourceScreenName
				sheet.show(fm, "WalletRechargeSheet")
			}
	}
}
