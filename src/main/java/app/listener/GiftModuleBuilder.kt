/*
 * Builds a recycler adapter from eleven row binders for wallet, payment and invite content. The
 * Factory creates each binder from the caller's listeners and analytics tracker and passes the
 * same walletListener to several of them. The private constructor means instances can only come
 * from create. The init block registers the binders while the object is still being constructed.
 */
package app.listener

import app.adapters.BannerActions
import app.adapters.InviteAnalyticsBinder
import app.adapters.InviteModule
import app.adapters.InviteUseCaseBinder
import app.adapters.StorePromotionalBannerDelegate
import app.adapters.WalletMoneyDelegate
import app.base.BaseBindingAdapter
import app.base.BaseRecyclerAdapter
import app.store.ModuleBase
import app.store.PaymentStore
import app.store.WalletStore
import app.wallet.items.FreeCoinsOfferItem
import app.wallet.items.WalletPlanItem
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker

class GiftModuleBuilder private constructor(
    private val walletPlanSource: WalletMoneyDelegate,
    private val walletStore: ModuleBase,
    private val walletBinder: FreeCoinsOfferItem,
    private val walletUnlockModule: InviteModule,
    private val walletEventBinder: WalletPlanItem,
    private val paymentBinder: WalletStore,
    private val paymentStore: PaymentStore,
    private val inviteBinder: BannerActions,
    private val inviteStateBinder: InviteUseCaseBinder,
    private val inviteEventBinder: InviteAnalyticsBinder,
    private val inviteUseCaseBinder: StorePromotionalBannerDelegate
) : BaseRecyclerAdapter() {

  /**
   * Returns a new list on each call. walletPlanSource is added seventh here, although it is the
   * first constructor argument.
   */
  override fun createViewBinders(): List<BaseBindingAdapter> {
    val list = arrayListOf<BaseBindingAdapter>()
    list.add(walletStore)
    list.add(walletBinder)
    list.add(walletUnlockModule)
    list.add(walletEventBinder)
    list.add(paymentBinder)
    list.add(paymentStore)
    list.add(walletPlanSource)
    list.add(inviteBinder)
    list.add(inviteStateBinder)
    list.add(inviteEventBinder)
    list.add(inviteUseCaseBinder)
    return list
  }

  /**
   * Primary-constructor properties are assigned before this block runs, so all binder fields are
   * already set when registration happens.
   */
  init {
    registerViewBinders()
  }

  companion object Factory {
    /**
     * walletListener and inviteAnalyticsListener may be null and are passed to the binders
     * unchanged. The nullable enhancedCheckout defaults to false and only reaches
     * WalletMoneyDelegate.
     */
    fun create(
        walletListener: WalletListener? = null,
        firebaseEventUseCase: AnalyticsTracker,
        inviteListener: BannerActions.Listener,
        inviteAnalyticsListener: InviteAnalyticsBinder.Listener? = null,
        enhancedCheckout: Boolean? = false
    ): GiftModuleBuilder {
      return GiftModuleBuilder(
          WalletMoneyDelegate(walletListener, enhancedCheckout),
          ModuleBase(),
          FreeCoinsOfferItem(walletListener),
          InviteModule(walletListener),
          WalletPlanItem(walletListener),
          WalletStore(),
          PaymentStore(),
          BannerActions(inviteListener),
          InviteUseCaseBinder(walletListener),
          InviteAnalyticsBinder(inviteAnalyticsListener, firebaseEventUseCase),
          StorePromotionalBannerDelegate(walletListener, firebaseEventUseCase)
      )
    }
  }
}
