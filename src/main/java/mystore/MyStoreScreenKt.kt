/*
 * Builds the coin store screen in Jetpack Compose. MyStoreScreen collects the referrals,
 * screen-state, ad call-to-action and campaign flows from WalletViewModel, derives the title,
 * subtitle and wallet-money flag, and passes them down to MyStoreHeader and PlansScreen. The
 * header shows either a login banner or the balance row. PlansScreen fills one lazy column with
 * the wallet, ad and campaign sections for logged-in users, then expands each store plan group
 * through plansList or specialOffersList. Taps go to caller-supplied lambdas, except the ad row,
 * which tracks a store view and posts an EarnCoinsEvent on the default EventBus.
 */
package mystore

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.prinelix.novel.R
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.wallet.model.RvAdsCta
import com.prinelix.novel.model.Banner
import com.prinelix.novel.model.CampaignModel
import com.prinelix.novel.model.ScreenState
import com.prinelix.novel.model.WalletPlan
import com.prinelix.novel.model.mystore.MyStorePlans
import com.prinelix.novel.resources.R as ResourcesR
import app.payment.components.ConsumeWalletMoney
import app.payment.components.SpecialOffers as OfferPlanItem
import app.payment.components.WalletMoneyScreen
import app.payment.components.CoinsPack as WalletPlanItem
import app.designsystem.base.HorizontalSpacer
import app.designsystem.base.NovelsScaffold
import app.designsystem.base.PlainNovelText
import app.designsystem.base.VerticalSpacer
import app.designsystem.base.centerAlignedTopAppBar
import app.designsystem.base.NovelAsyncImage as novelAsyncImage
import app.designsystem.base.NovelIcon as novelIcon
import app.designsystem.base.novelImage
import app.designsystem.base.NovelLazyColumn as novelLazyColumn
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowLeft
import androidx.compose.material3.Icon
import events.EarnCoinsEvent
import kotlinx.coroutines.delay
import modifiers.clickableWithShape
import org.greenrobot.eventbus.EventBus
import novel.design.AppTheme
import theme.boldTextStyle
import theme.novelFontFamily
import theme.regularTextStyle
import app.util.orZero as floatOrZero
import app.util.orZero as intOrZero
import app.util.isTrue
import app.rewardedads.WalletViewModel

/**
 * Shows campaign banners in a horizontal pager. When the campaign turns on auto slide, it moves
 * forward one page per interval and wraps from the last page to the first. The default pager state
 * reads its page count lazily from the media size, and a null list counts as zero pages. For
 * example, with 3 banners and page 2 showing, the next target is (2 + 1) % 3 = 0.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AdCarousel(
    model: CampaignModel?,
    pagerState: PagerState = rememberPagerState(pageCount = { model?.media?.size.intOrZero() }),
    onOfferWallClick: (Banner) -> Unit,
) {
    // Drag state comes from the pager's own interaction source, so a swipe by the user sets this
    // flag and pauses the auto-advance block below.
    val isDragged by pagerState.interactionSource.collectIsDraggedAsState()
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // Auto-advance only while the user is not interacting and there are banners to show
    if (!isDragged && !isPressed && !model?.media.isNullOrEmpty()) {
        // When the condition above turns false, this effect leaves composition and its coroutine
        // is cancelled. When the condition holds again, a fresh coroutine starts and waits a full
        // interval before the next move. The keys are pagerState and interactionSource, so a
        // change of model alone does not restart a running loop.
        LaunchedEffect(pagerState, interactionSource) {
            // Returns before any wait when auto slide is off, so the pager then moves only by
            // hand.
            if (!(model?.isAutoSlide.isTrue())) {
                return@LaunchedEffect
            }

            // delay takes milliseconds, so autoSlideInterval is read as milliseconds. The first
            // wait here means the first banner stays put for one interval before moving.
            model?.autoSlideInterval?.let { slide ->
                delay(slide.toLong())
            }

            // Runs until the coroutine is cancelled by the effect leaving composition or ends at
            // the flag check after each move.
            while (true) {
                pagerState.animateScrollToPage(
                    (pagerState.currentPage + 1) % model?.media?.size.intOrZero(),
                    animationSpec = spring(),
                )
                // Checks the flag again after every animated move, so the loop stops after at most
                // one more page change once auto slide reads false.
                if (!(model?.isAutoSlide.isTrue())) return@LaunchedEffect
                model?.autoSlideInterval?.let { slide ->
                    delay(slide.toLong())
                }
            }
        }
    }

    HorizontalPager(
        state = pagerState,
        modifier = Modifier.height(AppTheme.dimens.bannerHeight).fillMaxWidth(),
    ) { page ->
        val banner = model?.media?.getOrNull(page)
        // A page index with no matching banner renders an empty page rather than failing.
        if (banner != null) {
            novelAsyncImage(
                model = banner.image,
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(horizontal = AppTheme.dimens.pagePadding)
                        .clickableWithShape(
                            shape = RoundedCornerShape(AppTheme.dimens.horizontalPadding),
                            onClick = { onOfferWallClick(banner) },
                        ),
            )
        }
    }
}

/**
 * Draws the rewarded-ad call to action as one tappable card: the ad image, then the title above
 * the subtitle, then a button-style label pushed to the trailing edge.
 */
@Composable
private fun AdContainer(
    modifier: Modifier = Modifier,
    cta: RvAdsCta,
    onClick: () -> Unit,
) {
    // Modifier order matters here. The outer horizontal and bottom padding come before clickable,
    // so they stay outside the touch area. The rounded background and inner padding come after, so
    // taps anywhere on the card, including its inner padding, call onClick.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimens.horizontalPadding)
                .padding(bottom = AppTheme.dimens.adBottomPadding)
                .clickable(onClick = onClick)
                .background(AppTheme.colors.cardBackground, RoundedCornerShape(AppTheme.dimens.cornerRadius))
                .padding(AppTheme.dimens.cornerRadius),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        novelImage(
            painter = painterResource(id = ResourcesR.drawable.ads_image),
            modifier = Modifier.size(width = AppTheme.dimens.iconSize, height = AppTheme.dimens.adImageHeight),
        )
        HorizontalSpacer(AppTheme.dimens.cornerRadius)
        Column {
            PlainNovelText(
                text = cta.title,
                style =
                    boldTextStyle(
                        color = AppTheme.colors.contentPrimary,
                        fontSize = AppTheme.textUnits.small,
                        lineHeight = AppTheme.textUnits.large,
                    ),
            )
            PlainNovelText(
                text = cta.subTitle,
                style =
                    regularTextStyle(
                        color = AppTheme.colors.contentSecondary,
                        fontSize = AppTheme.textUnits.xSmall,
                        lineHeight = AppTheme.textUnits.medium,
                    ),
            )
        }
        // Takes all the leftover width so the button label sits at the end of the row, whatever
        // the length of the texts.
        Spacer(modifier = Modifier.weight(1f))
        // This label is only styled text with no click handler of its own, and a tap on it reaches
        // the row's clickable.
        PlainNovelText(
            modifier =
                Modifier
                    .background(AppTheme.colors.buttonBackground, RoundedCornerShape(AppTheme.dimens.buttonPadding))
                    .padding(horizontal = AppTheme.dimens.compactPadding, vertical = AppTheme.dimens.buttonPadding),
            text = cta.buttonText,
            style =
                boldTextStyle(
                    color = AppTheme.colors.contentPrimary,
                    fontSize = AppTheme.textUnits.small,
                    lineHeight = AppTheme.textUnits.large,
                ),
        )
    }
}

/**
 * Lays out up to two cards side by side: the balance card, left out when showBackButton is true,
 * and the wallet-money panel, which animates in and out with showWalletMoney. Both carry
 * weight(1f), so they share the row width.
 */
@Composable
private fun BalanceAndWalletMoney(
    text: String,
    showBackButton: Boolean,
    showWalletMoney: Boolean,
    subText: String,
    onClick: () -> Unit,
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimens.pagePadding),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.cornerRadius),
    ) {
        // The balance card appears only on the screen without a back button. Its tap calls
        // onClick, which MyStoreScreen wires to openWalletDetails.
        if (!showBackButton) {
            // clickableWithShape comes before the inner padding, so the touch ripple fills the
            // whole rounded card and not just its content.
            Row(
                modifier =
                    Modifier
                        .background(AppTheme.colors.cardBackground, RoundedCornerShape(AppTheme.dimens.cornerRadius))
                        .clickableWithShape(
                            shape = RoundedCornerShape(AppTheme.dimens.cornerRadius),
                            onClick = onClick,
                        )
                        .weight(1f)
                        .padding(horizontal = AppTheme.dimens.sectionSpacing, vertical = AppTheme.dimens.compactPadding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                novelImage(
                    painter = painterResource(id = ResourcesR.drawable.coin_large),
                    modifier = Modifier.size(AppTheme.dimens.iconSize),
                )
                HorizontalSpacer(AppTheme.dimens.itemSpacing)
                Column {
                    // The label is fixed text. The text parameter below carries the formatted coin
                    // total built in MyStoreScreen.
                    PlainNovelText(
                        text = "Balance",
                        style =
                            regularTextStyle(
                                color = AppTheme.colors.contentTertiary,
                                fontSize = AppTheme.textUnits.xxSmall,
                                letterSpacing = AppTheme.textUnits.letterSpacing,
                                lineHeight = AppTheme.textUnits.xSmall,
                            ),
                    )
                    VerticalSpacer(AppTheme.dimens.itemSpacing)
                    PlainNovelText(
                        text = text,
                        style =
                            TextStyle(
                                color = AppTheme.colors.headingText,
                                fontSize = AppTheme.textUnits.small,
                                fontWeight = FontWeight.Bold,
                                fontFamily = novelFontFamily(),
                                lineHeight = AppTheme.textUnits.small,
                            ),
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
                novelIcon(
                    painter = painterResource(id = R.drawable.ic_chevron_right_20),
                    modifier = Modifier.size(AppTheme.dimens.smallSpacing),
                    tint = AppTheme.colors.iconTint,
                )
            }
        }
        // The weight is on the AnimatedVisibility wrapper, so the wallet-money panel sizes within
        // the row like the balance card.
        AnimatedVisibility(
            visible = showWalletMoney,
            modifier = Modifier.weight(1f),
        ) {
            WalletMoneyScreen(walletMoney = subText)
        }
    }
}

/**
 * Draws the title of one coin-pack group in bold, on the screen background, with horizontal
 * padding.
 */
@Composable
private fun CoinPacksHeader(text: String) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.background)
                .padding(horizontal = AppTheme.dimens.horizontalPadding),
    ) {
        PlainNovelText(
            text = text,
            style =
                TextStyle(
                    color = AppTheme.colors.headingText,
                    fontSize = AppTheme.textUnits.small,
                    fontWeight = FontWeight.Bold,
                    fontFamily = novelFontFamily(),
                    lineHeight = AppTheme.textUnits.large,
                ),
        )
    }
}

/**
 * Draws a full-width cropped banner image at a fixed height that calls onLoginClick when tapped,
 * shown to users who are not logged in.
 */
@Composable
fun FreeCoinsOnLogIn(onLoginClick: () -> Unit) {
    novelImage(
        painter = painterResource(id = ResourcesR.drawable.store_log_in_banner),
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimens.horizontalPadding)
                .padding(bottom = AppTheme.dimens.horizontalPadding)
                .clickable(onClick = onLoginClick)
                .height(AppTheme.dimens.largeSize),
        contentScale = ContentScale.Crop,
    )
}

/**
 * Switches with an animation between the balance row for logged-in users and the login banner for
 * everyone else, on the screen background below a top padding.
 */
@Composable
private fun MyStoreHeader(
    modifier: Modifier = Modifier,
    showBackButton: Boolean,
    showWalletMoney: Boolean,
    isLoggedIn: Boolean,
    onLoginClick: () -> Unit,
    subText: String,
    text: String,
    onClick: () -> Unit,
) {
    Column(
        modifier =
            modifier
                .background(AppTheme.colors.background)
                .padding(top = AppTheme.dimens.sectionSpacing),
    ) {
        // When the user is logged in, has a back button and no wallet money, this branch draws
        // nothing, so the header shrinks to its top padding.
        AnimatedContent(targetState = isLoggedIn, label = "") { loggedIn ->
            if (loggedIn) {
                // With a back button the balance row is only needed for the wallet money part
                if (!showBackButton || showWalletMoney) {
                    BalanceAndWalletMoney(text, showBackButton, showWalletMoney, subText, onClick)
                }
            } else {
                FreeCoinsOnLogIn(onLoginClick)
            }
        }
    }
}

/**
 * Top-level store screen. It reads its data from the view model's state flows and the login flag
 * from CommonLib, and forwards plan, promo, wallet, login, offer-wall and wallet-detail actions to
 * the caller's lambdas.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyStoreScreen(
    viewModel: WalletViewModel,
    showBackButton: Boolean,
    onBackPress: () -> Unit,
    onPlanClick: (WalletPlan) -> Unit,
    onPromoClick: (String) -> Unit,
    useWalletMoney: (Boolean) -> Unit,
    onLoginClick: () -> Unit,
    onOfferWallClick: (Banner) -> Unit,
    openWalletDetails: () -> Unit,
) {
    // referrals may be null. intOrZero and orEmpty then turn the coin balance into 0 and the
    // subtitle into an empty string, so the header still renders.
    val referrals by viewModel.referralsFlow.collectAsState()
    val context = LocalContext.current
    // Fills the total_coins string resource with the coin balance. A null balance is formatted as
    // 0.
    val title = String.format(context.getString(R.string.total_coins), referrals?.totalCoinBalance.intOrZero())
    val subTitle = referrals?.rewardBalance.orEmpty()
    val screenState by viewModel.screenStateFlow.collectAsState()
    val ctaState by viewModel.rvAdsCtaFlow.collectAsState()
    // Keyed on referrals, so the flag is worked out again each time a new referrals value arrives.
    // An amount of 9.0 shows wallet money, 8.99 hides it, and a null amount becomes 0 and hides
    // it.
    val showWalletMoney by remember(referrals) {
        mutableStateOf(referrals?.amount.floatOrZero() >= 9.0f)
    }
    // Read from CommonLib on each composition and passed to both the header and the plan list, so
    // both agree on login state within one pass.
    val isLoggedInState = CommonLib.isLoggedIn()
    val campaignState by viewModel.campaignFlow.collectAsState()

    NovelsScaffold(
        topBar = {
            AnimatedContent(targetState = showBackButton, label = "") { showBack ->
                if (showBack) {
                    centerAlignedTopAppBar(
                        title = { PlainNovelText(text = "My Store") },
                        navigationIcon = {
                            Icon(
                                imageVector = Icons.AutoMirrored.Outlined.KeyboardArrowLeft,
                                contentDescription = null,
                                modifier =
                                    Modifier
                                        .clickable(onClick = onBackPress)
                                        .padding(AppTheme.dimens.horizontalPadding)
                                        .size(AppTheme.dimens.backIconSize),
                                tint = AppTheme.colors.contentPrimary,
                            )
                        },
                        colors =
                            TopAppBarDefaults.centerAlignedTopAppBarColors(
                                containerColor = AppTheme.colors.background,
                            ),
                    )
                } else {
                    PlainNovelText(
                        text = "My Store",
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = AppTheme.dimens.pagePadding,
                                    top = AppTheme.dimens.smallSpacing,
                                    bottom = AppTheme.dimens.sectionSpacing,
                                ),
                        style =
                            TextStyle(
                                color = AppTheme.colors.headingText,
                                fontSize = AppTheme.textUnits.large,
                                fontWeight = FontWeight.Bold,
                                fontFamily = novelFontFamily(),
                                lineHeight = AppTheme.textUnits.xLarge,
                            ),
                    )
                }
            }
        },
        containerColor = AppTheme.colors.background,
    ) { innerPadding ->
        Column(modifier = Modifier.padding(innerPadding).fillMaxSize()) {
            // The header gets the already-derived title, subtitle and wallet flag. Only the login
            // flag drives this animation.
            AnimatedContent(targetState = isLoggedInState, label = "") { loggedIn ->
                MyStoreHeader(
                    showBackButton = showBackButton,
                    showWalletMoney = showWalletMoney,
                    isLoggedIn = loggedIn,
                    onLoginClick = onLoginClick,
                    subText = subTitle,
                    text = title,
                    onClick = openWalletDetails,
                )
            }
            VerticalSpacer(AppTheme.dimens.sectionSpacing)
            // The plan list gets the same showBackButton, login and wallet flags as the header, so
            // sections hidden in one place match the other.
            PlansScreen(
                showBackButton = showBackButton,
                isLoggedIn = isLoggedInState,
                coinPlans = screenState,
                useWalletMoney = useWalletMoney,
                onPlanClick = onPlanClick,
                showWalletMoney = showWalletMoney,
                ad = ctaState,
                onPromoClick = onPromoClick,
                campaign = campaignState,
                onOfferWallClick = onOfferWallClick,
                onAdClick = {
                    viewModel.trackStoreView()
                    EventBus.getDefault().post(
                        EarnCoinsEvent(viewModel.getRewardAdData(), "my_store_tab", null, "my_store_tab", true),
                    )
                },
            )
        }
    }
}

/**
 * Builds the scrolling body in a fixed order. For logged-in users it adds the wallet toggle, the
 * ad row and the campaign carousel. Then, for all users, it adds the plan groups from coinPlans. A
 * bottom content padding keeps the last item clear of the screen edge.
 */
@Composable
fun PlansScreen(
    modifier: Modifier = Modifier,
    showBackButton: Boolean,
    isLoggedIn: Boolean,
    coinPlans: ScreenState<*>,
    useWalletMoney: (Boolean) -> Unit,
    onPlanClick: (WalletPlan) -> Unit,
    showWalletMoney: Boolean,
    ad: RvAdsCta?,
    onPromoClick: (String) -> Unit,
    campaign: CampaignModel?,
    onOfferWallClick: (Banner) -> Unit,
    onAdClick: () -> Unit,
) {
    // Remembered here and passed to ConsumeWalletMoney as a MutableState, so the toggle keeps its
    // value across recompositions but goes back to false when PlansScreen leaves composition.
    val isWalletMoneyUsed = remember { mutableStateOf(false) }
    novelLazyColumn(
        modifier =
            modifier.fillMaxWidth(),
        contentPadding = PaddingValues(bottom = AppTheme.dimens.largeSize),
        content = {
            if (isLoggedIn) {
                // Wallet Section
                if (showWalletMoney) {
                    // This item appears only when MyStoreScreen found a wallet amount of at least
                    // 9.0. useWalletMoney reports the toggle to the caller.
                    item {
                        VerticalSpacer(AppTheme.dimens.walletTopSpacing)
                        ConsumeWalletMoney(
                            modifier = Modifier.padding(horizontal = AppTheme.dimens.horizontalPadding),
                            consumeWalletMoney = isWalletMoneyUsed,
                            useWalletMoney = useWalletMoney,
                        )
                        VerticalSpacer(AppTheme.dimens.smallSpacing)
                    }
                }

                // Campaign/Ads Section
                if (!showBackButton && ad != null) {
                    // The ad row shows only on the screen without a back button, and only once the
                    // view model has emitted a call to action.
                    item {
                        AdContainer(cta = ad, onClick = onAdClick)
                    }
                }

                if (campaign != null) {
                    // The carousel uses its default pager state, so its page count follows the
                    // campaign's media list.
                    item {
                        AdCarousel(
                            model = campaign,
                            onOfferWallClick = { banner -> onOfferWallClick(banner) },
                        )
                        VerticalSpacer(AppTheme.dimens.sectionSpacing)
                    }
                }
            }

            // Plans Section
            (coinPlans.data as List<MyStorePlans>?)?.forEach { item ->
                when (item) {
                    is MyStorePlans.OfferPlans ->
                        specialOffersList(
                            plans = item,
                            onPlanClick = onPlanClick,
                        )

                    is MyStorePlans.StorePlans -> plansList(
                        plans = item,
                        onPlanClick = onPlanClick,
                    )
                    // Null entries in the data list add nothing. Every other entry, in list order,
                    // expands into a header plus one item per plan through the helpers below. A
                    // null data list shows no plans.
                    null -> {}
                }
            }
        },
    )
}

/**
 * Draws the title of one special-offers group. It matches the coin-pack header except for its
 * larger font size and line height.
 */
@Composable
private fun SpecialOffersHeader(text: String) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.background)
                .padding(horizontal = AppTheme.dimens.horizontalPadding),
    ) {
        PlainNovelText(
            text = text,
            style =
                TextStyle(
                    color = AppTheme.colors.headingText,
                    fontSize = AppTheme.textUnits.medium,
                    fontWeight = FontWeight.Bold,
                    fontFamily = novelFontFamily(),
                    lineHeight = AppTheme.textUnits.xLarge,
                ),
        )
    }
}

/**
 * Adds one coin-pack group to the lazy list: a header item, one item per plan, and a trailing
 * spacer item. For example, 3 plans add 5 lazy items.
 */
private fun LazyListScope.plansList(
    plans: MyStorePlans.StorePlans,
    onPlanClick: (WalletPlan) -> Unit
) {
    item {
        CoinPacksHeader(text = plans.plans.name)
    }

    val plansList = plans.plans.planList
    // No keys are given, so plans are tracked by position and a reorder reuses item state by
    // index. Each plan item holds a spacer, the plan card, a divider and a small spacer, and its
    // tap passes that plan to onPlanClick.
    items(plansList) { plan ->
        VerticalSpacer(AppTheme.dimens.sectionSpacing)
        WalletPlanItem(
            modifier = Modifier.padding(horizontal = AppTheme.dimens.horizontalPadding),
            plan = plan,
            onClick = { onPlanClick(plan) },
        )
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = AppTheme.dimens.horizontalPadding),
            color = AppTheme.colors.divider,
        )
        VerticalSpacer(AppTheme.dimens.itemSpacing)
    }
    item {
        VerticalSpacer(AppTheme.dimens.sectionSpacing)
    }
}

/**
 * Adds one special-offers group: a header item, then one item per offer plan. It has no divider
 * and no trailing spacer item, so 3 plans add 4 lazy items.
 */
private fun LazyListScope.specialOffersList(
    plans: MyStorePlans.OfferPlans,
    onPlanClick: (WalletPlan) -> Unit
) {
    item {
        SpecialOffersHeader(text = plans.plans.name)
    }

    val planList = plans.plans.planList
    // Each offer plan is wrapped in vertical spacers, and its tap passes that plan to the same
    // onPlanClick used for coin packs.
    items(planList) { plan ->
        VerticalSpacer(AppTheme.dimens.sectionSpacing)
        OfferPlanItem(
            modifier = Modifier.padding(horizontal = AppTheme.dimens.horizontalPadding),
            plan = plan,
            onClick = { onPlanClick(plan) },
        )
        VerticalSpacer(AppTheme.dimens.smallSpacing)
    }
}
