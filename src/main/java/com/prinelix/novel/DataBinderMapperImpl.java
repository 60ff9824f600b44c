/*
 * Maps an inflated layout's root view to the generated binding class that belongs to that layout,
 * for the data binding runtime. A static table first turns each R.layout resource id into a local
 * number from 1 to 337. getDataBinder looks a layout up there, reads the root view's tag, and
 * passes the number to one of seven batch methods, each a switch over a run of local numbers.
 * Every case checks that the tag is exactly "layout/<layout name>_0" and then builds the matching
 * binding on that view, or throws IllegalArgumentException. getLayoutId goes the other way, from
 * such a tag back to a resource id, and collectDependencies hands the runtime one further mapper
 * to consult.
 */
package com.prinelix.novel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.LibraryBinding;
import app.databinding.LoginFragmentBinding;
import app.databinding.HomeBinding;
import app.databinding.LoginBinding;
import app.databinding.LoginBinding2;
import app.databinding.LoginBinding3;
import app.databinding.LoginBinding4;
import app.databinding.ToolbarRecyclerBinding;
import app.databinding.SignUpBinding;
import app.databinding.BookOpenBinding;
import app.databinding.EmptyLibraryBinding;
import app.databinding.DebugSettingsBinding;
import app.databinding.LoginBinding5;
import app.databinding.LoginDialogBinding;
import app.databinding.PlaybackSpeedControlBinding;
import app.databinding.SwipeStoryItemBinding;
import app.databinding.SearchBarBinding2;
import app.databinding.BannerBinding;
import app.databinding.BannerBinding2;
import app.databinding.ShowDetailBinding;
import app.databinding.EpisodeItemBinding;
import app.databinding.FrameContainerBinding;
import app.databinding.BookItemBinding;
import app.databinding.ReportDialogBinding;
import app.databinding.CommentListBinding;
import app.databinding.CommentsBinding2;
import app.databinding.EpisodeDownloadItemBinding;
import app.databinding.BulkDownloadBinding;
import app.databinding.CancelSubscriptionDialogBinding;
import app.databinding.CancelSurveyBinding;
import app.databinding.SingleImageBinding4;
import app.databinding.CategorySheetBinding;
import app.databinding.TopicItemBinding;
import app.databinding.ChapterItemBinding2;
import app.databinding.ChapterItemBinding4;
import app.databinding.FooterBinding2;
import app.databinding.VipImageBinding;
import app.databinding.BankListBinding;
import app.databinding.BankListBinding2;
import app.databinding.PaypalPaymentBinding;
import app.databinding.FooterBinding;
import app.databinding.UpiCollectPaymentBinding;
import app.databinding.RazorPayCheckoutBinding;
import app.databinding.CheckoutOptionBinding;
import app.databinding.CommentBoxBinding;
import app.databinding.ReviewCommentBinding;
import app.databinding.SuggestionBinding;
import app.databinding.CommentRepliesBinding;
import app.databinding.OfferDialogBinding;
import app.databinding.CommunityCommentsBinding;
import app.databinding.SupportBinding2;
import app.databinding.CountryPickerBinding;
import app.databinding.CountryCodeBinding;
import app.databinding.CoverImageBinding;
import app.databinding.EditShowScreenBinding;
import app.databinding.EpisodeCardBinding;
import app.databinding.StepProgressBinding;
import app.databinding.EpisodeStepsBinding;
import app.databinding.CompletionBinding;
import app.databinding.EpisodeStepBinding;
import app.databinding.UnlockAnimationBinding;
import app.databinding.ReaderSettingsBinding;
import app.databinding.NotificationPrefsBinding2;
import app.databinding.DropdownDialogBinding;
import app.databinding.EmptyFrameBinding;
import app.databinding.EnterNumberBinding;
import app.databinding.EnterOtpBinding2;
import app.databinding.EpisodeAnalyticsBinding2;
import app.databinding.ChipBinding;
import app.databinding.EpisodeListSheetBinding;
import app.databinding.LoginScreenBinding;
import app.databinding.RecommendedShowBinding;
import app.databinding.ExploreNovelBinding;
import app.databinding.HomeBinding3;
import app.databinding.NovelTitleBinding;
import app.databinding.FaqItemBinding2;
import app.databinding.ChartItemBinding;
import app.databinding.FeedBinding;
import app.databinding.OnboardingBinding;
import app.databinding.FriendsInviteBinding;
import app.databinding.ReaderScreenBinding;
import app.databinding.FolioDrawerBinding2;
import app.databinding.GalleLioBinding;
import app.databinding.FollowUserItemBinding;
import app.databinding.ProgressListBinding;
import app.databinding.HomeBinding2;
import app.databinding.CommentProgressBinding2;
import app.databinding.BalanceSheetBinding;
import app.databinding.TitleDescriptionBinding2;
import app.databinding.LoadNextChapterBinding;
import app.databinding.ExploreBooksBinding;
import app.databinding.RecommendationStripBinding;
import app.databinding.SupportBinding;
import app.databinding.WebViewBinding;
import app.databinding.ListProgressBinding;
import app.databinding.ProgressOverlayBinding;
import app.databinding.WalletBinding;
import app.databinding.FeedbackRatingBinding;
import app.databinding.WebViewBinding2;
import app.databinding.AdContainerBinding;
import app.databinding.ChapterInfoBinding;
import app.databinding.AgeVerificationBinding2;
import app.databinding.LoginPromptBinding;
import app.databinding.InviteBinding2;
import app.databinding.PaymentMethodBinding;
import app.databinding.SpecialOfferBinding;
import app.databinding.CoinsDateBinding;
import app.databinding.BannerCardBinding;
import app.databinding.CoinOfferItemBinding;
import app.databinding.CoinsItemBinding;
import app.databinding.SingleViewBinding;
import app.databinding.TextItemBinding;
import app.databinding.InviteBinding;
import app.databinding.BannerHeaderBinding;
import app.databinding.PromoCodeBinding;
import app.databinding.CoinBalanceBinding;
import app.databinding.CountdownBannerBinding;
import app.databinding.RecyclerViewBinding2;
import app.databinding.ShowItemBinding;
import app.databinding.ImageItemBinding;
import app.databinding.NeedHelpBinding;
import app.databinding.SpecialOfferBinding2;
import app.databinding.EmptyLayoutBinding;
import app.databinding.ImageSliderBinding;
import app.databinding.StoryImageBinding2;
import app.databinding.IconTextItemBinding;
import app.databinding.CommentItemBinding3;
import app.databinding.ItemTitleBinding;
import app.databinding.WalletItemBinding;
import app.databinding.WebViewBinding3;
import app.databinding.LeaveDialogBinding;
import app.databinding.LeaveDialogBinding2;
import app.databinding.CommentProgressBinding;
import app.databinding.SingleTextBinding;
import app.databinding.CommentInputBinding2;
import app.databinding.NoCommentsBinding;
import app.databinding.MenuItemsBinding;
import app.databinding.ShimmerPlaceholderBinding;
import app.databinding.CommentItemBinding2;
import app.databinding.BannerCardBinding2;
import app.databinding.SubscribedShowBinding2;
import app.databinding.ShowItemBinding3;
import app.databinding.ShowItemBinding4;
import app.databinding.LibraryOptionsBinding;
import app.databinding.LeaveConfirmBinding;
import app.databinding.ShowStatsBinding;
import app.databinding.ProgressLoaderBinding;
import app.databinding.CloseDescriptionBinding;
import app.databinding.SubscriptionBinding;
import app.databinding.MenuItemBinding;
import app.databinding.VipPlanBinding;
import app.databinding.PlanPickerBinding;
import app.databinding.ContinueReadBinding;
import app.databinding.PlanDetailsBinding2;
import app.databinding.MyBooksBindingImpl;
import app.databinding.LibraryCtaBinding;
import app.databinding.MyLibraryBinding;
import app.databinding.ShowOptionsBinding;
import app.databinding.EpisodeUploadBinding;
import app.databinding.NoResultBinding;
import app.databinding.NotificationPrefsBinding;
import app.databinding.CoinOfferBinding;
import app.databinding.ShowImageBinding;
import app.databinding.ShowLikeBinding;
import app.databinding.SwipeAnimBinding;
import app.databinding.BookImageBinding;
import app.databinding.FrameContainerBinding3;
import app.databinding.CategorySheetBindingImpl;
import app.databinding.TopicItemBinding2;
import app.databinding.SearchBinding;
import app.databinding.ShowSelectableBinding;
import app.databinding.SelectShowBinding;
import app.databinding.ImageFrameBinding;
import app.databinding.OtherLibraryBinding;
import app.databinding.ShowItemBinding2;
import app.databinding.AddressBinding;
import app.databinding.PaymentFormBinding;
import app.databinding.PaymentWebBinding;
import app.databinding.BankItemBinding;
import app.databinding.PaymentStatusBinding2;
import app.databinding.OtpBindingImpl;
import app.databinding.PaymentPlanBinding;
import app.databinding.EmptyStateBinding;
import app.databinding.PlaybackSpeedListBinding;
import app.databinding.PlaybackSpeedBinding;
import app.databinding.ShowBannerBinding;
import app.databinding.ShowBannerBinding2;
import app.databinding.TopShowRatingBinding;
import app.databinding.CommentsBinding;
import app.databinding.PlayerCommentsBinding;
import app.databinding.CtaBinding;
import app.databinding.FeedbackBinding;
import app.databinding.CarouselHeaderBinding;
import app.databinding.LinearContainerBindingImpl;
import app.databinding.ShowCardBinding;
import app.databinding.PlayStorePromptBinding;
import app.databinding.Top50SectionBinding;
import app.databinding.RankingItemBinding;
import app.databinding.QuoteBinding;
import app.databinding.ShowCardItemBinding;
import app.databinding.RecommendShowBinding;
import app.databinding.RecommendationBinding;
import app.databinding.AgeVerificationBinding;
import app.databinding.BookPairBinding;
import app.databinding.SmartReaderBinding;
import app.databinding.SettingsPrefsBinding;
import app.databinding.VipCongratsBindingImpl;
import app.databinding.PrimeWebBinding;
import app.databinding.TrialPlanBinding;
import app.databinding.PopularLibraryBinding;
import app.databinding.ChartsBinding;
import app.databinding.RankingShowItemBinding;
import app.databinding.RankingUserRowBindingImpl;
import app.databinding.SelectedQuoteBindingImpl;
import app.databinding.BillboardBinding;
import app.databinding.ViewPagerBinding;
import app.databinding.VideoPreviewBinding;
import app.databinding.PreviewPlayerBinding;
import app.databinding.ItemListRowBinding;
import app.databinding.PreviewItemBindingImpl;
import app.databinding.PrimeWebViewBinding;
import app.databinding.PolicyWebViewBindingImpl;
import app.databinding.BadgeBindingImpl;
import app.databinding.PspAppItemBinding;
import app.databinding.SearchFragmentBinding2;
import app.databinding.QuoteCommentRowBindingImpl;
import app.databinding.QuoteOverlayBindingImpl;
import app.databinding.QuoteShareBinding2;
import app.databinding.RateShowBinding;
import app.databinding.FeedbackDialogBinding;
import app.databinding.ShowDetailBinding2;
import app.databinding.ShowDetailBinding3;
import app.databinding.HistoryChipsBindingImpl;
import app.databinding.RecommendedShowItemBinding;
import app.databinding.UserProfileCardBindingImpl;
import app.databinding.ReferralHistoryBindingImpl;
import app.databinding.NoRepliesBinding;
import app.databinding.CommentItemBinding;
import app.databinding.ReplyBoxBindingImpl;
import app.databinding.ShowDetailBindingImpl;
import app.databinding.TitleDescriptionBinding;
import app.databinding.ResetPasswordBinding2;
import app.databinding.GetPocketVipBinding;
import app.databinding.PostUpdateBinding;
import app.databinding.ReviewOptionsBinding2;
import app.databinding.AdWebViewBindingImpl;
import app.databinding.CoinBalanceDialogBinding;
import app.databinding.TitleSubtitleBindingImpl;
import app.databinding.LockOverlayBindingImpl;
import app.databinding.SimpleLinearBinding;
import app.databinding.ScheduleMakerBinding2;
import app.databinding.TopFansRankingBinding;
import app.databinding.ShowRankingBindingImpl;
import app.databinding.TopFansBinding;
import app.databinding.ShowSlateBinding;
import app.databinding.ShowSelectBinding;
import app.databinding.ScheduleSheetBinding;
import app.databinding.CollectionListBinding;
import app.databinding.CollectionWidgetBindingImpl;
import app.databinding.SearchBarBinding;
import app.databinding.SearchAppBarBindingImpl;
import app.databinding.UserResultsBindingImpl;
import app.databinding.UploadCoverBinding;
import app.databinding.GiftThanksBinding;
import app.databinding.AppInfoBinding;
import app.databinding.UnlockDialogBindingImpl;
import app.databinding.FaqBinding;
import app.databinding.UnlockAuthorBinding;
import app.databinding.UnlockTitleBinding;
import app.databinding.SuccessBinding;
import app.databinding.UnlockDialogBinding;
import app.databinding.UnlockBindingImpl;
import app.databinding.SuccessDialogBinding;
import app.databinding.UnlockTimerBindingImpl;
import app.databinding.ShowItemBindingImpl;
import app.databinding.ReviewsBinding;
import app.databinding.SelectedShowImageBinding;
import app.databinding.ShowOptionBinding;
import app.databinding.PromoOnboardingBindingImpl;
import app.databinding.SelectBookBinding;
import app.databinding.CreatorShowBinding;
import app.databinding.SuggestionShowBinding;
import app.databinding.PlanDetailsBinding;
import app.databinding.SleepTimerBinding2;
import app.databinding.SleepTimerBindingImpl;
import app.databinding.BannerItemBinding;
import app.databinding.LanguageSelectionBindingImpl;
import app.databinding.ReportFormBindingImpl;
import app.databinding.FollowListBinding;
import app.databinding.SubscribedShowBinding;
import app.databinding.UnlockTimerBinding;
import app.databinding.LikeTextBindingImpl;
import app.databinding.ShowImageBinding2;
import app.databinding.RecommendShowBinding2;
import app.databinding.TagFeedBinding;
import app.databinding.TagFeedBinding2;
import app.databinding.TagTitleBinding;
import app.databinding.SingleTextBindingImpl;
import app.databinding.ShareSelectionBinding;
import app.databinding.OptionsMenuBindingImpl;
import app.databinding.FanRankItemBinding;
import app.databinding.StoryImageBinding;
import app.databinding.ExploreTopicBinding;
import app.databinding.TransHistoryBinding;
import app.databinding.TitleTimeBindingImpl;
import app.databinding.EmptyLayoutBinding2;
import app.databinding.TrialTextsBinding;
import app.databinding.ShareAppBinding;
import app.databinding.LockOverlayBinding;
import app.databinding.ScratchCardItemBinding;
import app.databinding.ContinueReadingBindingImpl;
import app.databinding.OptionsRowsBinding;
import app.databinding.CtaBindingImpl;
import app.databinding.FeedPostItemBinding;
import app.databinding.PostCardBinding;
import app.databinding.FeedPostBinding;
import app.databinding.PostItemBinding;
import app.databinding.PostItemBinding2;
import app.databinding.PostItemBinding3;
import app.databinding.RecommendedFollowersBinding;
import app.databinding.UpdatePostBinding;
import app.databinding.UpiCollectTimerBindingImpl;
import app.databinding.UserItemBinding;
import app.databinding.EpisodeCardBinding2;
import app.databinding.ExploreItemListBinding;
import app.databinding.SettingsBindingImpl;
import app.databinding.SettingsFragmentBindingImpl;
import app.databinding.EditProfileBinding;
import app.databinding.UserProfileBinding;
import app.databinding.RadioRowContentBinding;
import app.databinding.RecommendedShowBinding2;
import app.databinding.FeedItemWithHeaderBinding;
import app.databinding.MediaPreviewBinding;
import app.databinding.RedCarpetBinding;
import app.databinding.LottieLoadingBinding;
import app.databinding.WebViewBindingImpl;
import app.databinding.FreeNovelItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no instance state. Every method reads only its arguments and the static table below, and
 * nothing in this class writes to that table after the static initializer, so any instance gives
 * the same answers as any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers begin at 1, not 0, because SparseIntArray.get returns 0 for a key it lacks.
   * getDataBinder and getLayoutId test for a value above 0, so a layout numbered 0 would look
   * unmapped. Number 1 also opens the range 1 to 50 that createBindingBatch1 serves. The constant
   * is named after the layout file activity_explore, while the binding built for it is
   * LibraryBinding, so go by the case and not by the name.
   */
  private static final int LAYOUT_ACTIVITYEXPLORE = 1;

  private static final int LAYOUT_ACTIVITYFIREBASEPHONEAUTH = 2;

  private static final int LAYOUT_ACTIVITYMAINNEW = 3;

  private static final int LAYOUT_ACTIVITYPHONENUMBERLOGIN = 4;

  private static final int LAYOUT_ACTIVITYROWLOGIN = 5;

  private static final int LAYOUT_ACTIVITYROWSIGNUP = 6;

  private static final int LAYOUT_ACTIVITYROWSIGNUPPASSWORD = 7;

  private static final int LAYOUT_ACTIVITYSEARCH = 8;

  private static final int LAYOUT_ACTIVITYWALKTHROUGH = 9;

  private static final int LAYOUT_ADDBOOKROW = 10;

  private static final int LAYOUT_ADDTOSTORIESEMPTYCTA = 11;

  private static final int LAYOUT_ADMINCONTROLSACTIVITY = 12;

  private static final int LAYOUT_AGEVERIFYPOPUP = 13;

  private static final int LAYOUT_ALREADYEXISTINGACCOUNTSHEET = 14;

  private static final int LAYOUT_AUDIOPLAYERCONTROLSFRAGMENT = 15;

  private static final int LAYOUT_AUTOPLAYCTALAYOUT = 16;

  private static final int LAYOUT_AUTOSUGGESTROW = 17;

  private static final int LAYOUT_BANNERVIEWPARENT = 18;

  private static final int LAYOUT_BANNERVIEWROW = 19;

  private static final int LAYOUT_BOOKDETAILSCREEN = 20;

  private static final int LAYOUT_BOOKLISTITEM = 21;

  private static final int LAYOUT_BOOKLISTPLACEHOLDER = 22;

  private static final int LAYOUT_BOOKRECOMMENDATION = 23;

  private static final int LAYOUT_BOTTOMSHEETCOMMENTREPORT = 24;

  private static final int LAYOUT_BOTTOMSHEETFORCOMMENTREPLIES = 25;

  private static final int LAYOUT_BOTTOMSHEETREADALLCOMMENTS = 26;

  private static final int LAYOUT_BULKDOWNLOADROW = 27;

  private static final int LAYOUT_BULKSHOWDOWNLOADFRAGMENT = 28;

  private static final int LAYOUT_CANCELSUBSCRIPTIONFRAGMENT = 29;

  private static final int LAYOUT_CANCELSUBSCRIPTIONREASONFRAGMENT = 30;

  private static final int LAYOUT_CAROUSELVIEW = 31;

  private static final int LAYOUT_CATEGORYSELECTBOTTOMSHEET = 32;

  private static final int LAYOUT_CATEGORYUPLOADITEMROW = 33;

  private static final int LAYOUT_CHAPTERITEM = 34;

  private static final int LAYOUT_CHAPTERITEMVIEW = 35;

  private static final int LAYOUT_CHECKOUTOPTIONFOOTER = 36;

  private static final int LAYOUT_CHECKOUTOPTIONHEADER = 37;

  private static final int LAYOUT_CHECKOUTOPTIONNETBANKINGALLBANKS = 38;

  private static final int LAYOUT_CHECKOUTOPTIONNETBANKINGTOPBANKS = 39;

  private static final int LAYOUT_CHECKOUTOPTIONPAYPAL = 40;

  private static final int LAYOUT_CHECKOUTOPTIONPRIVACYPOLICY = 41;

  private static final int LAYOUT_CHECKOUTOPTIONUPICOLLECTROW = 42;

  private static final int LAYOUT_CHECKOUTOPTIONSFRAG = 43;

  private static final int LAYOUT_CHECKOUTOPTIONSHEADERVIEW = 44;

  private static final int LAYOUT_COMMENTLAYOUTNEW = 45;

  private static final int LAYOUT_COMMENTMADELAYOUTNEW = 46;

  private static final int LAYOUT_COMMENTUSERTAGSPOPUPWINDOW = 47;

  private static final int LAYOUT_COMMENTVIEWALLLAYOUTNEW = 48;

  private static final int LAYOUT_COMMONBOTTOMSLIDER = 49;

  /**
   * Number 50 closes the first batch: (50 - 1) / 50 = 0 in integer division, so getDataBinder
   * still sends it to createBindingBatch1.
   */
  private static final int LAYOUT_COMMUNITYCOMMENTSLAYOUT = 50;

  /**
   * Number 51 opens the second batch, since (51 - 1) / 50 = 1. A number that moves across this
   * boundary must have its case moved into createBindingBatch2 as well. Otherwise the router calls
   * a batch whose switch lacks that case, and the result is null.
   */
  private static final int LAYOUT_CONTACTSUPPORTFRAG = 51;

  private static final int LAYOUT_COUNTRYPICKERSHEET = 52;

  private static final int LAYOUT_COUNTRYVIEW = 53;

  private static final int LAYOUT_COVERIMAGESELECTROW = 54;

  private static final int LAYOUT_CREATEEDITSHOWNEW = 55;

  private static final int LAYOUT_DAILYSCHEDULEHOMEFEEDVIEW = 56;

  private static final int LAYOUT_DAILYSCHEDULEUNLOCKFINALSTEP = 57;

  private static final int LAYOUT_DAILYSCHEDULEUNLOCKROWFIRST = 58;

  private static final int LAYOUT_DAILYSCHEDULEUNLOCKSCREEN = 59;

  private static final int LAYOUT_DAILYSCHEDULEUNLOCKSECONDSTEP = 60;

  private static final int LAYOUT_DAILYSCHEDULEUNLOCKED = 61;

  private static final int LAYOUT_DISPLAYSETTINGSBOTTOMSHEET = 62;

  private static final int LAYOUT_DOWNLOADPREFERENCESSCREEN = 63;

  private static final int LAYOUT_DROPDOWNSELECTIONLAYOUT = 64;

  private static final int LAYOUT_EMPTYGRIDROW = 65;

  private static final int LAYOUT_ENTERNUMBERFRAGMENT = 66;

  private static final int LAYOUT_ENTEROTPFRAGMENT = 67;

  private static final int LAYOUT_EPISODEANALYTICSSCREEN = 68;

  private static final int LAYOUT_EPISODELISTITEM = 69;

  private static final int LAYOUT_EPISODENAVIGATIONSHEET = 70;

  private static final int LAYOUT_EXISTINGUSERACTIVITY = 71;

  private static final int LAYOUT_EXITRECOMMENDATIONITEMVIEW = 72;

  private static final int LAYOUT_EXPLORECHAPTERBODY = 73;

  private static final int LAYOUT_EXPLOREFRAGMENT = 74;

  private static final int LAYOUT_EXPLORENOVELHEADER = 75;

  private static final int LAYOUT_FAQITEMVIEW = 76;

  private static final int LAYOUT_FEEDCHARTSROW = 77;

  private static final int LAYOUT_FEEDGENERICLAYOUT = 78;

  private static final int LAYOUT_FILLDETAILSSCREEN = 79;

  private static final int LAYOUT_FINDFRIENDSNEW = 80;

  private static final int LAYOUT_FOLIOACTIVITY = 81;

  private static final int LAYOUT_FOLIODRAWER = 82;

  private static final int LAYOUT_FOLIOPAGEFRAGMENT = 83;

  private static final int LAYOUT_FOLLOWITEMROW = 84;

  private static final int LAYOUT_FRAGMENTEXPLORE = 85;

  private static final int LAYOUT_FRAGMENTIMPLICITPLAYLIST = 86;

  private static final int LAYOUT_FRAGMENTLOADING = 87;

  private static final int LAYOUT_FRAGMENTMYSTORE = 88;

  private static final int LAYOUT_FRAGMENTNOVELSEXPLORE = 89;

  private static final int LAYOUT_FRAGMENTNOVELSEXPLOREFOOTER = 90;

  private static final int LAYOUT_FRAGMENTNOVELSEXPLOREHEADER = 91;

  private static final int LAYOUT_FRAGMENTRECOMMENDATION = 92;

  private static final int LAYOUT_FRAGMENTSUPPORT = 93;

  private static final int LAYOUT_FRAGMENTTAPJOYWEBVIEW = 94;

  private static final int LAYOUT_FRAGMENTUPNEXT = 95;

  private static final int LAYOUT_FRAGMENTWALKTHROUGH = 96;

  private static final int LAYOUT_FRAGMENTWALLETTRANSACTION = 97;

  private static final int LAYOUT_FULLSCREENRATINGLAYOUT = 98;

  private static final int LAYOUT_FULLSCREENWEBVIEW = 99;

  /**
   * Number 100 is the last one createBindingBatch2 serves: (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_IMAGEADWIDGETLAYOUT = 100;

  /**
   * Number 101 starts createBindingBatch3's range, as (101 - 1) / 50 = 2.
   */
  private static final int LAYOUT_IMPLICITPLAYLISTBOTTOMSHEET = 101;

  private static final int LAYOUT_INTERMEDIATEAGESCREEN = 102;

  private static final int LAYOUT_INTERMEDIATELOGINSCREEN = 103;

  private static final int LAYOUT_INVITATIONROW = 104;

  private static final int LAYOUT_ITEMBILLINGPAYMENTMETHOD = 105;

  private static final int LAYOUT_ITEMCOINONETIMEPURCHASE = 106;

  private static final int LAYOUT_ITEMCOINPURCHASETRANSACTION = 107;

  private static final int LAYOUT_ITEMCOINSUBSCRIPTIONPURCHASE = 108;

  private static final int LAYOUT_ITEMCOINUNLOCK = 109;

  private static final int LAYOUT_ITEMCOINUSAGETRANSACTION = 110;

  private static final int LAYOUT_ITEMEMPTYSPACEVIEW = 111;

  private static final int LAYOUT_ITEMHEADERTEXTVIEW = 112;

  private static final int LAYOUT_ITEMINVITEFRIEND = 113;

  private static final int LAYOUT_ITEMMODALBANNER = 114;

  private static final int LAYOUT_ITEMMYSTOREPROMOCODE = 115;

  private static final int LAYOUT_ITEMMYWALLETBALANCE = 116;

  private static final int LAYOUT_ITEMNUDGE = 117;

  private static final int LAYOUT_ITEMSHOWWIDGET = 118;

  private static final int LAYOUT_ITEMSHOWWIDGETITEM = 119;

  private static final int LAYOUT_ITEMSTOREBACKGROUND = 120;

  private static final int LAYOUT_ITEMSTOREHELP = 121;

  private static final int LAYOUT_ITEMSTOREPLAN = 122;

  private static final int LAYOUT_ITEMSTOREPROMOTIONALIMAGE = 123;

  private static final int LAYOUT_ITEMSTOREPROMOTIONALIMAGECAROUSEL = 124;

  private static final int LAYOUT_ITEMSTORIESSHARE = 125;

  private static final int LAYOUT_ITEMSUPPORTSECTION = 126;

  private static final int LAYOUT_ITEMUSERCOMMENT = 127;

  private static final int LAYOUT_ITEMWALLETEMPTYTRANSACTION = 128;

  private static final int LAYOUT_ITEMWALLETMONEY = 129;

  private static final int LAYOUT_ITEMWEBVIEW = 130;

  private static final int LAYOUT_ITSALMOSTDONEPOPUP = 131;

  private static final int LAYOUT_ITSALMOSTDONEVIDEOFEED = 132;

  private static final int LAYOUT_JUSTALOADER = 133;

  private static final int LAYOUT_LANGUAGESELECTIONCHIP = 134;

  private static final int LAYOUT_LAYOUTINPUTEDITCOMMENTBOX = 135;

  private static final int LAYOUT_LAYOUTNOCOMMENTS = 136;

  private static final int LAYOUT_LAYOUTPOPUPMENUDARK = 137;

  private static final int LAYOUT_LAYOUTSHIMMERLOADINGCOMMENTS = 138;

  private static final int LAYOUT_LAYOUTUSERCOMMENTV2 = 139;

  private static final int LAYOUT_LIBRECOVIEW = 140;

  private static final int LAYOUT_LIBRARYADAPTERGRIDROWNEW = 141;

  private static final int LAYOUT_LIBRARYADAPTERGRIDROWNOVEL = 142;

  private static final int LAYOUT_LIBRARYADAPTERGRIDROWVERTICAL = 143;

  private static final int LAYOUT_LIBRARYMENUDIALOG = 144;

  private static final int LAYOUT_LIBRARYSHOWREMOVE = 145;

  private static final int LAYOUT_LIKESANDVIEWSCONTAINER = 146;

  private static final int LAYOUT_LOADERLAYOUT = 147;

  private static final int LAYOUT_LONGTEXTBOTTOMSHEET = 148;

  private static final int LAYOUT_MANAGESUBSCRIPTIONLAYOUT = 149;

  /**
   * 150 still falls in the third batch, (150 - 1) / 50 = 2, while 151 below moves to the fourth.
   */
  private static final int LAYOUT_MENUITEMPOPUPCOMMENTS = 150;

  /**
   * Opens createBindingBatch4's range of 151 to 200: (151 - 1) / 50 = 3.
   */
  private static final int LAYOUT_MICROPLANVIEW = 151;

  private static final int LAYOUT_MICROTRANSACTIONSHEET = 152;

  private static final int LAYOUT_MINIPLAYERLAYOUT = 153;

  private static final int LAYOUT_MULTIPLEPLANROWV2 = 154;

  private static final int LAYOUT_MYBOOKSFRAGMENT = 155;

  private static final int LAYOUT_MYLIBRARYCTAANIMATION = 156;

  private static final int LAYOUT_MYLIBRARYFRAGMENT = 157;

  private static final int LAYOUT_MYLIBRARYOPTIONMENU = 158;

  private static final int LAYOUT_NEWFRAGMENTUPLOADDETAIL = 159;

  private static final int LAYOUT_NORESULTTOSHOWROW = 160;

  private static final int LAYOUT_NOTIFICATIONPREFERSCREEN = 161;

  private static final int LAYOUT_NOVELFULLUNLOCKCTA = 162;

  private static final int LAYOUT_NOVELLIKEITEM = 163;

  private static final int LAYOUT_NOVELLIKESCREEN = 164;

  private static final int LAYOUT_NOVELSWIPEDIALOGLAYOUT = 165;

  private static final int LAYOUT_NOVELSEXPLOREBOOKVIEW = 166;

  private static final int LAYOUT_ONBOARDINGSTEPS = 167;

  /**
   * The constant keeps the layout's own spelling, onboardin_category_selection_sheet, with the
   * underscores removed and the letters upper-cased. That is the same rule every constant here
   * follows.
   */
  private static final int LAYOUT_ONBOARDINCATEGORYSELECTIONSHEET = 168;

  private static final int LAYOUT_ONBOARDINGCATEGORYSELECTIONITEM = 169;

  private static final int LAYOUT_ONBOARDINGSEARCHRESULTSCREEN = 170;

  private static final int LAYOUT_ONBOARDINGSELECTEDSHOWSROW = 171;

  private static final int LAYOUT_ONBOARDINGSHOWFEEDFRAGMENT = 172;

  /**
   * Named after the layout oonb_item, as it stands, and built as an ImageFrameBinding in
   * createBindingBatch4.
   */
  private static final int LAYOUT_OONBITEM = 173;

  private static final int LAYOUT_OTHERSLIBRARYFRAGMENT = 174;

  private static final int LAYOUT_OTHERSLIBRARYROW = 175;

  private static final int LAYOUT_PAYMENTFORMCODEFRAMGENT = 176;

  private static final int LAYOUT_PAYMENTFORMPAYPALFRAG = 177;

  private static final int LAYOUT_PAYMENTFORMWEBVIEWFRAG = 178;

  private static final int LAYOUT_PAYMENTNETBANKINGROW = 179;

  private static final int LAYOUT_PAYMENTSTATUSFRAG = 180;

  private static final int LAYOUT_PAYTMUSERAUTHFRAG = 181;

  private static final int LAYOUT_PAYTMWALLETERRORFRAG = 182;

  private static final int LAYOUT_PLACEHOLDERIMAGE = 183;

  private static final int LAYOUT_PLAYBACKSPEEDCONTROLSFRAGMENT = 184;

  private static final int LAYOUT_PLAYBACKSPEEDROW = 185;

  private static final int LAYOUT_PLAYERBANNERVIEWROW = 186;

  private static final int LAYOUT_PLAYERCITYTRENDINGWIDGET = 187;

  private static final int LAYOUT_PLAYERFEEDBOOKREVIEWWIDGET = 188;

  private static final int LAYOUT_PLAYERFEEDCOMMENTSWIDGET = 189;

  private static final int LAYOUT_PLAYERFEEDCREATORNOTE = 190;

  private static final int LAYOUT_PLAYERFEEDFINDFRIENDSWIDGET = 191;

  private static final int LAYOUT_PLAYERFEEDINTERESTEDWIDGET = 192;

  private static final int LAYOUT_PLAYERFEEDMOREFROMCREATOR = 193;

  private static final int LAYOUT_PLAYERFEEDMOREFROMCREATORINVISIBLEITEMROW = 194;

  private static final int LAYOUT_PLAYERFEEDMOREFROMCREATORROW = 195;

  private static final int LAYOUT_PLAYERFEEDPLAYSTOREREVIEW = 196;

  private static final int LAYOUT_PLAYERFEEDPOCKETTOP50 = 197;

  private static final int LAYOUT_PLAYERFEEDPOCKETTOPROW = 198;

  private static final int LAYOUT_PLAYERFEEDQUOTESWIDGET = 199;

  /**
   * 200 is the last number of the fourth batch: (200 - 1) / 50 = 3.
   */
  private static final int LAYOUT_PLAYERFEEDRECOMMENDATIONGRIDROW = 200;

  /**
   * 201 starts createBindingBatch5's range: (201 - 1) / 50 = 4.
   */
  private static final int LAYOUT_PLAYERFEEDRECOMMENDATIONVERTICALROW = 201;

  private static final int LAYOUT_PLAYERFEEDRECOMMENDEDVERTICAL = 202;

  private static final int LAYOUT_PLAYERFEEDSHOWAGEWIDGET = 203;

  private static final int LAYOUT_PLAYERFEEDSIMILLARBOOKWIDGET = 204;

  private static final int LAYOUT_PLAYERFEEDSMARTREADERWIDGET = 205;

  private static final int LAYOUT_PLAYERPREFERENCESFRAGMENT = 206;

  private static final int LAYOUT_POCKETVIPAWARDFRAG = 207;

  private static final int LAYOUT_POCKETVIPFRAGMENT = 208;

  private static final int LAYOUT_POCKETVIPNATIVEFRAGMENT = 209;

  private static final int LAYOUT_POPULARBOOKFRAGMENT = 210;

  private static final int LAYOUT_POPULARBOOKSINDIVIDUALFRAGMENT = 211;

  private static final int LAYOUT_POPULARFEEDROW = 212;

  private static final int LAYOUT_POPULARUSERSFEEDROW = 213;

  private static final int LAYOUT_POSTQUOTEFRAGMENT = 214;

  private static final int LAYOUT_PREMIERVIEWITEMLAYOUT = 215;

  private static final int LAYOUT_PREMIERVIEWLAYOUT = 216;

  private static final int LAYOUT_PREVIEWFEEDFRAGMENT = 217;

  private static final int LAYOUT_PREVIEWFEEDITEMROW = 218;

  private static final int LAYOUT_PREVIEWFEEDWIDGETINNERLAYOUT = 219;

  private static final int LAYOUT_PREVIEWSHOWFEEDITEMROW = 220;

  private static final int LAYOUT_PRIMEV2FRAGMENT = 221;

  private static final int LAYOUT_PRIVACYPOLICYSCREEN = 222;

  private static final int LAYOUT_PROFILEBADGEROW = 223;

  private static final int LAYOUT_PSPAPPITEMROW = 224;

  private static final int LAYOUT_QUERYSEARCHFRAGMENT = 225;

  private static final int LAYOUT_QUOTEITEMROW = 226;

  private static final int LAYOUT_QUOTELIKEITEM = 227;

  private static final int LAYOUT_QUOTESHAREFRAGMENT = 228;

  private static final int LAYOUT_RATETHESHOWSCREEN = 229;

  private static final int LAYOUT_RATINGPOPUPV2 = 230;

  private static final int LAYOUT_READALLCOMMENTSLAYOUT = 231;

  private static final int LAYOUT_READALLREVIEWSFRAGMENTLAYOUT = 232;

  private static final int LAYOUT_RECENTSERACHHISTORYROW = 233;

  private static final int LAYOUT_RECOMENDEDSHOWLIBRARYROW = 234;

  private static final int LAYOUT_RECOMMENDEDFOLLOWERITEMROW = 235;

  private static final int LAYOUT_REFERRALHISTORYFRAGMENT = 236;

  private static final int LAYOUT_REPLIESEMPTYCTA = 237;

  private static final int LAYOUT_REPLIESLAYOUTROW = 238;

  private static final int LAYOUT_REPLYLLAYOUTNEW = 239;

  private static final int LAYOUT_REPORTCONTENTFRAGMENT = 240;

  private static final int LAYOUT_REPORTCONTENTITEM = 241;

  private static final int LAYOUT_RESETPASSWORD = 242;

  private static final int LAYOUT_RESTRICTDOWNLOADSHEET = 243;

  private static final int LAYOUT_REVIEWINUSERPROFILEROW = 244;

  private static final int LAYOUT_REVIEWOPTIONS = 245;

  private static final int LAYOUT_REWARDEDADVIEW = 246;

  private static final int LAYOUT_REWARDEDADSSUCCESSV2POPUP = 247;

  private static final int LAYOUT_REWARDEDSTATUSPOPUP = 248;

  private static final int LAYOUT_RVADSCTA = 249;

  /**
   * 250 closes the fifth batch: (250 - 1) / 50 = 4.
   */
  private static final int LAYOUT_SCHEDULEMAKERFILLEDLAYOUT = 250;

  /**
   * 251 starts createBindingBatch6's range: (251 - 1) / 50 = 5.
   */
  private static final int LAYOUT_SCHEDULEMAKERLAYOUT = 251;

  private static final int LAYOUT_SCHEDULESHOWSELECTIONROWDOUBLE = 252;

  private static final int LAYOUT_SCHEDULESHOWSELECTIONROWSINGLE = 253;

  private static final int LAYOUT_SCHEDULESHOWSELECTIONROWTRIPLE = 254;

  private static final int LAYOUT_SCHEDULEWIDGETINDIVIDUALCOMPONENT = 255;

  private static final int LAYOUT_SCHEDULEWIDGETINDIVIDUALCOMPONENTCATEGORYFIRST = 256;

  private static final int LAYOUT_SCHEDULEDDETAILDIALOGFRAGMENT = 257;

  private static final int LAYOUT_SEARCHENTITYCOLLECTIONLISTLAYOUT = 258;

  private static final int LAYOUT_SEARCHENTITYWIDGETLAYOUT = 259;

  private static final int LAYOUT_SEARCHFRAGMENT = 260;

  private static final int LAYOUT_SEARCHFRAGMENTV2LAYOUT = 261;

  private static final int LAYOUT_SEARCHV2USERRESULTWIDGET = 262;

  private static final int LAYOUT_SELECTCOVERFRAGMENT = 263;

  private static final int LAYOUT_SENDGIFTSUCCESSDIALOG = 264;

  private static final int LAYOUT_SHARESHEETITEM = 265;

  private static final int LAYOUT_SHEETBLOCKEDCONTENT = 266;

  private static final int LAYOUT_SHEETFAQ = 267;

  private static final int LAYOUT_SHEETGIFTING = 268;

  private static final int LAYOUT_SHEETLOGINUNLOCK = 269;

  private static final int LAYOUT_SHEETPAYMENTFAILED = 270;

  private static final int LAYOUT_SHEETREWARDEDVIDEOUNLOCK = 271;

  private static final int LAYOUT_SHEETWALLETRECHARGE = 272;

  private static final int LAYOUT_SHEETWALLETRECHARGED = 273;

  private static final int LAYOUT_SHEETWALLETUNLOCK = 274;

  private static final int LAYOUT_SHOWCREATIONLISTROW = 275;

  private static final int LAYOUT_SHOWDETAILFEEDCOMMENTWIDGET = 276;

  private static final int LAYOUT_SHOWLIKEITEM = 277;

  private static final int LAYOUT_SHOWLONGCLICKOPTIONS = 278;

  private static final int LAYOUT_SHOWPROMOFRAGMENT = 279;

  private static final int LAYOUT_SHOWSELECTFORPOSTACTION = 280;

  private static final int LAYOUT_SHOWSELECTIONROW = 281;

  private static final int LAYOUT_SHOWSUGGESTIONROW = 282;

  private static final int LAYOUT_SINGLEPLANROWV2 = 283;

  private static final int LAYOUT_SLEEPTIMERCONTROLSFRAGMENT = 284;

  private static final int LAYOUT_SLEEPTIMERROW = 285;

  private static final int LAYOUT_SLIDERVIEW = 286;

  private static final int LAYOUT_STANDALONELANGUAGESELECTION = 287;

  private static final int LAYOUT_SUBMITREPORTFRAGMENT = 288;

  private static final int LAYOUT_SUBSCRIPTIONDETAILFRAGMENT = 289;

  private static final int LAYOUT_SUBSCRIPTIONSHOWROW = 290;

  private static final int LAYOUT_SUCCESSTRANSACTIONSHEET = 291;

  private static final int LAYOUT_SUPERLIKESHEET = 292;

  private static final int LAYOUT_SUPERSHOWFEEDROW = 293;

  private static final int LAYOUT_TAGFEEDADAPTERROW = 294;

  private static final int LAYOUT_TAGFEEDFRAGMENTLAYOUT = 295;

  private static final int LAYOUT_TAGFEEDPAGERADAPTERROW = 296;

  private static final int LAYOUT_TAGVIEW = 297;

  private static final int LAYOUT_TAGVIEWIMPLICIT = 298;

  private static final int LAYOUT_TEXTSELECTION = 299;

  /**
   * 300 is the last number the sixth batch takes: (300 - 1) / 50 = 5.
   */
  private static final int LAYOUT_TIMELINEOPTIONSVIEW = 300;

  /**
   * 301 starts createBindingBatch7. That batch is the only one not filled to fifty: it covers 301
   * to 337, which is thirty-seven numbers.
   */
  private static final int LAYOUT_TOPFANROW = 301;

  private static final int LAYOUT_TOPICITEM = 302;

  private static final int LAYOUT_TOPICLAYOUT = 303;

  private static final int LAYOUT_TRANSACTIONHISTORYLAYOUT = 304;

  private static final int LAYOUT_TRANSACTIONHISTORYROW = 305;

  private static final int LAYOUT_TRENDINGROW = 306;

  private static final int LAYOUT_TRIALPLANLAYOUT = 307;

  private static final int LAYOUT_UNIVERSALSHARESHEET = 308;

  private static final int LAYOUT_UNLOCKEPISODEADAPTER = 309;

  private static final int LAYOUT_UNLOCKEDSCRATCHCARDPOPUP = 310;

  private static final int LAYOUT_UPNEXTITEMVIEW = 311;

  private static final int LAYOUT_UPADTECARDSOPTIONS = 312;

  private static final int LAYOUT_UPDATECARDFINDFRIENDSROW = 313;

  private static final int LAYOUT_UPDATECARDFOLLOWING = 314;

  private static final int LAYOUT_UPDATECARDOFFICIALQUOTESHARE = 315;

  private static final int LAYOUT_UPDATECARDOFFICIALREVIEWSHARE = 316;

  private static final int LAYOUT_UPDATECARDQUOTEUPLOADED = 317;

  private static final int LAYOUT_UPDATECARDRATING = 318;

  private static final int LAYOUT_UPDATECARDREADING = 319;

  private static final int LAYOUT_UPDATECARDRECOMMENDEDFOLLOWERSROW = 320;

  private static final int LAYOUT_UPDATECARDUPLOADED = 321;

  private static final int LAYOUT_UPICOLLECTTIMERFRAG = 322;

  private static final int LAYOUT_USERCOMMENTTAGSUGGESTIONRAW = 323;

  private static final int LAYOUT_USEREPISODEROW = 324;

  private static final int LAYOUT_USERPAGERADAPTERSHOWROW = 325;

  private static final int LAYOUT_USERPREFERENCECATEGORYLAYOUT = 326;

  private static final int LAYOUT_USERPREFERENCESSCREEN = 327;

  private static final int LAYOUT_USERPROFILEEDITNEW = 328;

  private static final int LAYOUT_USERPROFILESCREEN = 329;

  private static final int LAYOUT_USERRESULTGRID = 330;

  private static final int LAYOUT_USERSHOWROW = 331;

  private static final int LAYOUT_VIDEOFEEDWIDGETINNERLAYOUT = 332;

  private static final int LAYOUT_VIDEOSHOWFEEDITEMROW = 333;

  private static final int LAYOUT_VIPPREMIERSHEET = 334;

  private static final int LAYOUT_WALLETACTIVITY = 335;

  private static final int LAYOUT_WEBVIEWTABFRAGMENT = 336;

  /**
   * 337 is the highest number in use and equals the table's initial capacity below. A new layout
   * numbered 338 to 350 would still route to createBindingBatch7, so its case would belong there.
   * From 351 on, (351 - 1) / 50 = 7 has no case in getDataBinder's switch, and the lookup returns
   * null.
   */
  private static final int LAYOUT_WIDGETITEM = 337;

  /**
   * Maps each generated resource id from R.layout (the key) to one of the local numbers above (the
   * value). The capacity of 337 matches the number of puts, so the array is sized once and does
   * not grow while the initializer runs. SparseIntArray keeps its keys sorted and finds them by
   * binary search, so each lookup takes about nine comparisons over 337 entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(337);

  static {
    // Keys are the ids the resource compiler assigns, so this block must run before any lookup. It
    // does, because it is the class's static initializer. SparseIntArray sorts keys itself, so the
    // alphabetical order of these lines is only for reading. Putting the same resource id twice
    // would replace the earlier value. Two constants with one value would give a batch switch
    // duplicate case labels, which does not compile.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_explore, LAYOUT_ACTIVITYEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_firebase_phone_auth, LAYOUT_ACTIVITYFIREBASEPHONEAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_new, LAYOUT_ACTIVITYMAINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_number_login, LAYOUT_ACTIVITYPHONENUMBERLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_row_login, LAYOUT_ACTIVITYROWLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_row_sign_up, LAYOUT_ACTIVITYROWSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_row_sign_up_password, LAYOUT_ACTIVITYROWSIGNUPPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_walkthrough, LAYOUT_ACTIVITYWALKTHROUGH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_book_row, LAYOUT_ADDBOOKROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_to_stories_empty_cta, LAYOUT_ADDTOSTORIESEMPTYCTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.admin_controls_activity, LAYOUT_ADMINCONTROLSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.age_verify_popup, LAYOUT_AGEVERIFYPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.already_existing_account_sheet, LAYOUT_ALREADYEXISTINGACCOUNTSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_player_controls_fragment, LAYOUT_AUDIOPLAYERCONTROLSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auto_play_cta_layout, LAYOUT_AUTOPLAYCTALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auto_suggest_row, LAYOUT_AUTOSUGGESTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_view_parent, LAYOUT_BANNERVIEWPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_view_row, LAYOUT_BANNERVIEWROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_detail_screen, LAYOUT_BOOKDETAILSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_list_item, LAYOUT_BOOKLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_list_placeholder, LAYOUT_BOOKLISTPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_recommendation, LAYOUT_BOOKRECOMMENDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_comment_report, LAYOUT_BOTTOMSHEETCOMMENTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_for_comment_replies, LAYOUT_BOTTOMSHEETFORCOMMENTREPLIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_read_all_comments, LAYOUT_BOTTOMSHEETREADALLCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bulk_download_row, LAYOUT_BULKDOWNLOADROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bulk_show_download_fragment, LAYOUT_BULKSHOWDOWNLOADFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cancel_subscription_fragment, LAYOUT_CANCELSUBSCRIPTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cancel_subscription_reason_fragment, LAYOUT_CANCELSUBSCRIPTIONREASONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carousel_view, LAYOUT_CAROUSELVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_select_bottomsheet, LAYOUT_CATEGORYSELECTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_upload_item_row, LAYOUT_CATEGORYUPLOADITEMROW);
    // chapter_item gets 34 and chapter_item_view on the next line gets 35, so the two neighbouring
    // names reach different cases in createBindingBatch1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chapter_item, LAYOUT_CHAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chapter_item_view, LAYOUT_CHAPTERITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_option_footer, LAYOUT_CHECKOUTOPTIONFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_option_header, LAYOUT_CHECKOUTOPTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_option_netbanking_all_banks, LAYOUT_CHECKOUTOPTIONNETBANKINGALLBANKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_option_netbanking_top_banks, LAYOUT_CHECKOUTOPTIONNETBANKINGTOPBANKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_option_paypal, LAYOUT_CHECKOUTOPTIONPAYPAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_option_privacy_policy, LAYOUT_CHECKOUTOPTIONPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_option_upi_collect_row, LAYOUT_CHECKOUTOPTIONUPICOLLECTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_options_frag, LAYOUT_CHECKOUTOPTIONSFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_options_header_view, LAYOUT_CHECKOUTOPTIONSHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_layout_new, LAYOUT_COMMENTLAYOUTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_made_layout_new, LAYOUT_COMMENTMADELAYOUTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_user_tags_popup_window, LAYOUT_COMMENTUSERTAGSPOPUPWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_view_all_layout_new, LAYOUT_COMMENTVIEWALLLAYOUTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_bottom_slider, LAYOUT_COMMONBOTTOMSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_comments_layout, LAYOUT_COMMUNITYCOMMENTSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_support_frag, LAYOUT_CONTACTSUPPORTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.country_picker_sheet, LAYOUT_COUNTRYPICKERSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.country_view, LAYOUT_COUNTRYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cover_image_select_row, LAYOUT_COVERIMAGESELECTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_edit_show_new, LAYOUT_CREATEEDITSHOWNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.daily_schedule_home_feed_view, LAYOUT_DAILYSCHEDULEHOMEFEEDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.daily_schedule_unlock_final_step, LAYOUT_DAILYSCHEDULEUNLOCKFINALSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.daily_schedule_unlock_row_first, LAYOUT_DAILYSCHEDULEUNLOCKROWFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.daily_schedule_unlock_screen, LAYOUT_DAILYSCHEDULEUNLOCKSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.daily_schedule_unlock_second_step, LAYOUT_DAILYSCHEDULEUNLOCKSECONDSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.daily_schedule_unlocked, LAYOUT_DAILYSCHEDULEUNLOCKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.display_settings_bottomsheet, LAYOUT_DISPLAYSETTINGSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.download_preferences_screen, LAYOUT_DOWNLOADPREFERENCESSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dropdown_selection_layout, LAYOUT_DROPDOWNSELECTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_grid_row, LAYOUT_EMPTYGRIDROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.enter_number_fragment, LAYOUT_ENTERNUMBERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.enter_otp_fragment, LAYOUT_ENTEROTPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.episode_analytics_screen, LAYOUT_EPISODEANALYTICSSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.episode_list_item, LAYOUT_EPISODELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.episode_navigation_sheet, LAYOUT_EPISODENAVIGATIONSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.existing_user_activity, LAYOUT_EXISTINGUSERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exit_recommendation_item_view, LAYOUT_EXITRECOMMENDATIONITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.explore_chapter_body, LAYOUT_EXPLORECHAPTERBODY);
    // explore_fragment maps to 74. fragment_explore, a few lines down, is a different resource id
    // and maps to 85. The two look alike but are separate keys.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.explore_fragment, LAYOUT_EXPLOREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.explore_novel_header, LAYOUT_EXPLORENOVELHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.faq_item_view, LAYOUT_FAQITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_charts_row, LAYOUT_FEEDCHARTSROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_generic_layout, LAYOUT_FEEDGENERICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fill_details_screen, LAYOUT_FILLDETAILSSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.find_friends_new, LAYOUT_FINDFRIENDSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folio_activity, LAYOUT_FOLIOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folio_drawer, LAYOUT_FOLIODRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folio_page_fragment, LAYOUT_FOLIOPAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_item_row, LAYOUT_FOLLOWITEMROW);
    // fragment_explore maps to 85, routed by (85 - 1) / 50 = 1 to createBindingBatch2, where it
    // builds a ProgressListBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explore, LAYOUT_FRAGMENTEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_implicit_playlist, LAYOUT_FRAGMENTIMPLICITPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loading, LAYOUT_FRAGMENTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_store, LAYOUT_FRAGMENTMYSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_novels_explore, LAYOUT_FRAGMENTNOVELSEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_novels_explore_footer, LAYOUT_FRAGMENTNOVELSEXPLOREFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_novels_explore_header, LAYOUT_FRAGMENTNOVELSEXPLOREHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommendation, LAYOUT_FRAGMENTRECOMMENDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_support, LAYOUT_FRAGMENTSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tap_joy_web_view, LAYOUT_FRAGMENTTAPJOYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_up_next, LAYOUT_FRAGMENTUPNEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_walkthrough, LAYOUT_FRAGMENTWALKTHROUGH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet_transaction, LAYOUT_FRAGMENTWALLETTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.full_screen_rating_layout, LAYOUT_FULLSCREENRATINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fullscreen_webview, LAYOUT_FULLSCREENWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_ad_widget_layout, LAYOUT_IMAGEADWIDGETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.implicit_playlist_bottom_sheet, LAYOUT_IMPLICITPLAYLISTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.intermediate_age_screen, LAYOUT_INTERMEDIATEAGESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.intermediate_login_screen, LAYOUT_INTERMEDIATELOGINSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invitation_row, LAYOUT_INVITATIONROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_billing_payment_method, LAYOUT_ITEMBILLINGPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coin_one_time_purchase, LAYOUT_ITEMCOINONETIMEPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coin_purchase_transaction, LAYOUT_ITEMCOINPURCHASETRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coin_subscription_purchase, LAYOUT_ITEMCOINSUBSCRIPTIONPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coin_unlock, LAYOUT_ITEMCOINUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coin_usage_transaction, LAYOUT_ITEMCOINUSAGETRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_space_view, LAYOUT_ITEMEMPTYSPACEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header_text_view, LAYOUT_ITEMHEADERTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invite_friend, LAYOUT_ITEMINVITEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_modal_banner, LAYOUT_ITEMMODALBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_store_promo_code, LAYOUT_ITEMMYSTOREPROMOCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_wallet_balance, LAYOUT_ITEMMYWALLETBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nudge, LAYOUT_ITEMNUDGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_show_widget, LAYOUT_ITEMSHOWWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_show_widget_item, LAYOUT_ITEMSHOWWIDGETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_background, LAYOUT_ITEMSTOREBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_help, LAYOUT_ITEMSTOREHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_plan, LAYOUT_ITEMSTOREPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_promotional_image, LAYOUT_ITEMSTOREPROMOTIONALIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_promotional_image_carousel, LAYOUT_ITEMSTOREPROMOTIONALIMAGECAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stories_share, LAYOUT_ITEMSTORIESSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_support_section, LAYOUT_ITEMSUPPORTSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_comment, LAYOUT_ITEMUSERCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallet_empty_transaction, LAYOUT_ITEMWALLETEMPTYTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallet_money, LAYOUT_ITEMWALLETMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_web_view, LAYOUT_ITEMWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.its_almost_done_popup, LAYOUT_ITSALMOSTDONEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.its_almost_done_video_feed, LAYOUT_ITSALMOSTDONEVIDEOFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.just_a_loader, LAYOUT_JUSTALOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.language_selection_chip, LAYOUT_LANGUAGESELECTIONCHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_input_edit_comment_box, LAYOUT_LAYOUTINPUTEDITCOMMENTBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_comments, LAYOUT_LAYOUTNOCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_popup_menu_dark, LAYOUT_LAYOUTPOPUPMENUDARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shimmer_loading_comments, LAYOUT_LAYOUTSHIMMERLOADINGCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_comment_v2, LAYOUT_LAYOUTUSERCOMMENTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_reco_view, LAYOUT_LIBRECOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.library_adapter_grid_row_new, LAYOUT_LIBRARYADAPTERGRIDROWNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.library_adapter_grid_row_novel, LAYOUT_LIBRARYADAPTERGRIDROWNOVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.library_adapter_grid_row_vertical, LAYOUT_LIBRARYADAPTERGRIDROWVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.library_menu_dialog, LAYOUT_LIBRARYMENUDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.library_show_remove, LAYOUT_LIBRARYSHOWREMOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.likes_and_views_container, LAYOUT_LIKESANDVIEWSCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loader_layout, LAYOUT_LOADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.long_text_bottom_sheet, LAYOUT_LONGTEXTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.manage_subscription_layout, LAYOUT_MANAGESUBSCRIPTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_item_popup_comments, LAYOUT_MENUITEMPOPUPCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.micro_plan_view, LAYOUT_MICROPLANVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.micro_transaction_sheet, LAYOUT_MICROTRANSACTIONSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mini_player_layout, LAYOUT_MINIPLAYERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multiple_plan_row_v2, LAYOUT_MULTIPLEPLANROWV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_books_fragment, LAYOUT_MYBOOKSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_library_cta_animation, LAYOUT_MYLIBRARYCTAANIMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_library_fragment, LAYOUT_MYLIBRARYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_library_option_menu, LAYOUT_MYLIBRARYOPTIONMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_fragment_upload_detail, LAYOUT_NEWFRAGMENTUPLOADDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_result_to_show_row, LAYOUT_NORESULTTOSHOWROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_prefer_screen, LAYOUT_NOTIFICATIONPREFERSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_full_unlock_cta, LAYOUT_NOVELFULLUNLOCKCTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_like_item, LAYOUT_NOVELLIKEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_like_screen, LAYOUT_NOVELLIKESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_swipe_dialog_layout, LAYOUT_NOVELSWIPEDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novels_explore_book_view, LAYOUT_NOVELSEXPLOREBOOKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.on_boarding_steps, LAYOUT_ONBOARDINGSTEPS);
    // The resource name is spelled onboardin_category_selection_sheet. Renaming the layout file
    // would change the R.layout field name, so this put and the tag literal in createBindingBatch4
    // would both have to follow.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboardin_category_selection_sheet, LAYOUT_ONBOARDINCATEGORYSELECTIONSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_category_selection_item, LAYOUT_ONBOARDINGCATEGORYSELECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_search_result_screen, LAYOUT_ONBOARDINGSEARCHRESULTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_selected_shows_row, LAYOUT_ONBOARDINGSELECTEDSHOWSROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_show_feed_fragment, LAYOUT_ONBOARDINGSHOWFEEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.oonb_item, LAYOUT_OONBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.others_library_fragment, LAYOUT_OTHERSLIBRARYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.others_library_row, LAYOUT_OTHERSLIBRARYROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_form_code_framgent, LAYOUT_PAYMENTFORMCODEFRAMGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_form_paypal_frag, LAYOUT_PAYMENTFORMPAYPALFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_form_web_view_frag, LAYOUT_PAYMENTFORMWEBVIEWFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_netbanking_row, LAYOUT_PAYMENTNETBANKINGROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_status_frag, LAYOUT_PAYMENTSTATUSFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.paytm_user_auth_frag, LAYOUT_PAYTMUSERAUTHFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.paytm_wallet_error_frag, LAYOUT_PAYTMWALLETERRORFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.placeholder_image, LAYOUT_PLACEHOLDERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playback_speed_controls_fragment, LAYOUT_PLAYBACKSPEEDCONTROLSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playback_speed_row, LAYOUT_PLAYBACKSPEEDROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_banner_view_row, LAYOUT_PLAYERBANNERVIEWROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_city_trending_widget, LAYOUT_PLAYERCITYTRENDINGWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_feed_book_review_widget, LAYOUT_PLAYERFEEDBOOKREVIEWWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_feed_comments_widget, LAYOUT_PLAYERFEEDCOMMENTSWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_feed_creator_note, LAYOUT_PLAYERFEEDCREATORNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_feed_find_friends_widget, LAYOUT_PLAYERFEEDFINDFRIENDSWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_feed_interested_widget, LAYOUT_PLAYERFEEDINTERESTEDWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_feed_more_from_creator, LAYOUT_PLAYERFEEDMOREFROMCREATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_feed_more_from_creator_invisible_item_row, LAYOUT_PLAYERFEEDMOREFROMCREATORINVISIBLEITEMROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_feed_more_from_creator_row, LAYOUT_PLAYERFEEDMOREFROMCREATORROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_feed_play_store_review, LAYOUT_PLAYERFEEDPLAYSTOREREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_feed_pocket_top_50, LAYOUT_PLAYERFEEDPOCKETTOP50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_feed_pocket_top_row, LAYOUT_PLAYERFEEDPOCKETTOPROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_feed_quotes_widget, LAYOUT_PLAYERFEEDQUOTESWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_feed_recommendation_grid_row, LAYOUT_PLAYERFEEDRECOMMENDATIONGRIDROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_feed_recommendation_vertical_row, LAYOUT_PLAYERFEEDRECOMMENDATIONVERTICALROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_feed_recommended_vertical, LAYOUT_PLAYERFEEDRECOMMENDEDVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_feed_show_age_widget, LAYOUT_PLAYERFEEDSHOWAGEWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_feed_simillar_book_widget, LAYOUT_PLAYERFEEDSIMILLARBOOKWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_feed_smart_reader_widget, LAYOUT_PLAYERFEEDSMARTREADERWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_preferences_fragment, LAYOUT_PLAYERPREFERENCESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pocket_vip_award_frag, LAYOUT_POCKETVIPAWARDFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pocket_vip_fragment, LAYOUT_POCKETVIPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pocket_vip_native_fragment, LAYOUT_POCKETVIPNATIVEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popular_book_fragment, LAYOUT_POPULARBOOKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popular_books_individual_fragment, LAYOUT_POPULARBOOKSINDIVIDUALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popular_feed_row, LAYOUT_POPULARFEEDROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popular_users_feed_row, LAYOUT_POPULARUSERSFEEDROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_quote_fragment, LAYOUT_POSTQUOTEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.premier_view_item_layout, LAYOUT_PREMIERVIEWITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.premier_view_layout, LAYOUT_PREMIERVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_feed_fragment, LAYOUT_PREVIEWFEEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_feed_item_row, LAYOUT_PREVIEWFEEDITEMROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_feed_widget_inner_layout, LAYOUT_PREVIEWFEEDWIDGETINNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_show_feed_item_row, LAYOUT_PREVIEWSHOWFEEDITEMROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prime_v2_fragment, LAYOUT_PRIMEV2FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.privacy_policy_screen, LAYOUT_PRIVACYPOLICYSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_badge_row, LAYOUT_PROFILEBADGEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.psp_app_item_row, LAYOUT_PSPAPPITEMROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.query_search_fragment, LAYOUT_QUERYSEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quote_item_row, LAYOUT_QUOTEITEMROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quote_like_item, LAYOUT_QUOTELIKEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quote_share_fragment, LAYOUT_QUOTESHAREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rate_the_show_screen, LAYOUT_RATETHESHOWSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rating_popup_v2, LAYOUT_RATINGPOPUPV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.read_all_comments_layout, LAYOUT_READALLCOMMENTSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.read_all_reviews_fragment_layout, LAYOUT_READALLREVIEWSFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recent_serach_history_row, LAYOUT_RECENTSERACHHISTORYROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recomended_show_library_row, LAYOUT_RECOMENDEDSHOWLIBRARYROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommended_follower_item_row, LAYOUT_RECOMMENDEDFOLLOWERITEMROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.referral_history_fragment, LAYOUT_REFERRALHISTORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.replies_empty_cta, LAYOUT_REPLIESEMPTYCTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.replies_layout_row, LAYOUT_REPLIESLAYOUTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.replyl_layout_new, LAYOUT_REPLYLLAYOUTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_content_fragment, LAYOUT_REPORTCONTENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_content_item, LAYOUT_REPORTCONTENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reset_password, LAYOUT_RESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.restrict_download_sheet, LAYOUT_RESTRICTDOWNLOADSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.review_in_user_profile_row, LAYOUT_REVIEWINUSERPROFILEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.review_options, LAYOUT_REVIEWOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rewarded_ad_view, LAYOUT_REWARDEDADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rewarded_ads_success_v2_popup, LAYOUT_REWARDEDADSSUCCESSV2POPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rewarded_status_popup, LAYOUT_REWARDEDSTATUSPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_ads_cta, LAYOUT_RVADSCTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_maker_filled_layout, LAYOUT_SCHEDULEMAKERFILLEDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_maker_layout, LAYOUT_SCHEDULEMAKERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_show_selection_row_double, LAYOUT_SCHEDULESHOWSELECTIONROWDOUBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_show_selection_row_single, LAYOUT_SCHEDULESHOWSELECTIONROWSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_show_selection_row_triple, LAYOUT_SCHEDULESHOWSELECTIONROWTRIPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_widget_individual_component, LAYOUT_SCHEDULEWIDGETINDIVIDUALCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_widget_individual_component_category_first, LAYOUT_SCHEDULEWIDGETINDIVIDUALCOMPONENTCATEGORYFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scheduled_detail_dialog_fragment, LAYOUT_SCHEDULEDDETAILDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_entity_collection_list_layout, LAYOUT_SEARCHENTITYCOLLECTIONLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_entity_widget_layout, LAYOUT_SEARCHENTITYWIDGETLAYOUT);
    // search_fragment (260) and search_fragment_v2_layout (261) are separate entries, so each
    // reaches its own case in createBindingBatch6.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_fragment, LAYOUT_SEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_fragment_v2_layout, LAYOUT_SEARCHFRAGMENTV2LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_v2_user_result_widget, LAYOUT_SEARCHV2USERRESULTWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_cover_fragment, LAYOUT_SELECTCOVERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.send_gift_success_dialog, LAYOUT_SENDGIFTSUCCESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_sheet_item, LAYOUT_SHARESHEETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_blocked_content, LAYOUT_SHEETBLOCKEDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_faq, LAYOUT_SHEETFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_gifting, LAYOUT_SHEETGIFTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_login_unlock, LAYOUT_SHEETLOGINUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_payment_failed, LAYOUT_SHEETPAYMENTFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_rewarded_video_unlock, LAYOUT_SHEETREWARDEDVIDEOUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_wallet_recharge, LAYOUT_SHEETWALLETRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_wallet_recharged, LAYOUT_SHEETWALLETRECHARGED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_wallet_unlock, LAYOUT_SHEETWALLETUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_creation_list_row, LAYOUT_SHOWCREATIONLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_detail_feed_comment_widget, LAYOUT_SHOWDETAILFEEDCOMMENTWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_like_item, LAYOUT_SHOWLIKEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_long_click_options, LAYOUT_SHOWLONGCLICKOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_promo_fragment, LAYOUT_SHOWPROMOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_select_for_post_action, LAYOUT_SHOWSELECTFORPOSTACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_selection_row, LAYOUT_SHOWSELECTIONROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_suggestion_row, LAYOUT_SHOWSUGGESTIONROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_plan_row_v2, LAYOUT_SINGLEPLANROWV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sleep_timer_controls_fragment, LAYOUT_SLEEPTIMERCONTROLSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sleep_timer_row, LAYOUT_SLEEPTIMERROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slider_view, LAYOUT_SLIDERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.standalone_language_selection, LAYOUT_STANDALONELANGUAGESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.submit_report_fragment, LAYOUT_SUBMITREPORTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscription_detail_fragment, LAYOUT_SUBSCRIPTIONDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscription_show_row, LAYOUT_SUBSCRIPTIONSHOWROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.success_transaction_sheet, LAYOUT_SUCCESSTRANSACTIONSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.super_like_sheet, LAYOUT_SUPERLIKESHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.super_show_feed_row, LAYOUT_SUPERSHOWFEEDROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tag_feed_adapter_row, LAYOUT_TAGFEEDADAPTERROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tag_feed_fragment_layout, LAYOUT_TAGFEEDFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tag_feed_pager_adapter_row, LAYOUT_TAGFEEDPAGERADAPTERROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tag_view, LAYOUT_TAGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tag_view_implicit, LAYOUT_TAGVIEWIMPLICIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_selection, LAYOUT_TEXTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timeline_options_view, LAYOUT_TIMELINEOPTIONSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_fan_row, LAYOUT_TOPFANROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topic_item, LAYOUT_TOPICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topic_layout, LAYOUT_TOPICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transaction_history_layout, LAYOUT_TRANSACTIONHISTORYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transaction_history_row, LAYOUT_TRANSACTIONHISTORYROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trending_row, LAYOUT_TRENDINGROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trial_plan_layout, LAYOUT_TRIALPLANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.universal_share_sheet, LAYOUT_UNIVERSALSHARESHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unlock_episode_adapter, LAYOUT_UNLOCKEPISODEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unlocked_scratch_card_popup, LAYOUT_UNLOCKEDSCRATCHCARDPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.up_next_item_view, LAYOUT_UPNEXTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upadte_cards_options, LAYOUT_UPADTECARDSOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_card_find_friends_row, LAYOUT_UPDATECARDFINDFRIENDSROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_card_following, LAYOUT_UPDATECARDFOLLOWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_card_official_quote_share, LAYOUT_UPDATECARDOFFICIALQUOTESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_card_official_review_share, LAYOUT_UPDATECARDOFFICIALREVIEWSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_card_quote_uploaded, LAYOUT_UPDATECARDQUOTEUPLOADED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_card_rating, LAYOUT_UPDATECARDRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_card_reading, LAYOUT_UPDATECARDREADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_card_recommended_followers_row, LAYOUT_UPDATECARDRECOMMENDEDFOLLOWERSROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_card_uploaded, LAYOUT_UPDATECARDUPLOADED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upi_collect_timer_frag, LAYOUT_UPICOLLECTTIMERFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_comment_tag_suggestion_raw, LAYOUT_USERCOMMENTTAGSUGGESTIONRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_episode_row, LAYOUT_USEREPISODEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_pager_adapter_show_row, LAYOUT_USERPAGERADAPTERSHOWROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_preference_category_layout, LAYOUT_USERPREFERENCECATEGORYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_preferences_screen, LAYOUT_USERPREFERENCESSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profile_edit_new, LAYOUT_USERPROFILEEDITNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profile_screen, LAYOUT_USERPROFILESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_result_grid, LAYOUT_USERRESULTGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_show_row, LAYOUT_USERSHOWROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_feed_widget_inner_layout, LAYOUT_VIDEOFEEDWIDGETINNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_show_feed_item_row, LAYOUT_VIDEOSHOWFEEDITEMROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_premier_sheet, LAYOUT_VIPPREMIERSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_activity, LAYOUT_WALLETACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webview_tab_fragment, LAYOUT_WEBVIEWTABFRAGMENT);
    // Last of the 337 entries. A layout with no put here maps to 0, and both getDataBinder
    // overloads and getLayoutId then treat it as unknown to this mapper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_item, LAYOUT_WIDGETITEM);
  }

  /**
   * The data binding runtime also consults each mapper returned here. Layouts this class answers
   * with null or 0 are then tried against the base-adapters mapper from the androidx library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new list and a new mapper instance are built on every call, so callers never share or
    // mutate a list held by this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Serves local numbers 1 to 50. getDataBinder has already checked the tag for null before
   * calling. Every successful case returns a freshly constructed binding over the given root, so
   * calling it twice for one view builds two bindings.
   */
  private final ViewDataBinding createBindingBatch1(DataBindingComponent component, View view, int VIEW_ID, Object tag) {
    // Switches on the local number rather than the resource id. The local numbers are compile-time
    // constants, which case labels require, and the lookup table translates resource ids into
    // them.
    switch(VIEW_ID) {
      // Every case follows one pattern: compare the tag to the exact string "layout/<layout
      // name>_0", build the binding on a match, and throw otherwise. Calling equals on the literal
      // keeps the comparison valid for any tag object, because a non-String tag is simply unequal.
      case LAYOUT_ACTIVITYEXPLORE: {
        if ("layout/activity_explore_0".equals(tag)) {
          // Trace: R.layout.activity_explore maps to 1, and (1 - 1) / 50 = 0 sends it here. A root
          // tagged "layout/activity_explore_0" then yields a LibraryBinding built with the given
          // component and view.
          return new LibraryBinding(component, (View) view);
        }
        // A root whose tag names another layout, or names this layout with a suffix other than _0,
        // ends here. String concatenation puts the tag's toString, or "null", into the message,
        // which shows what the view actually carried.
        throw new IllegalArgumentException("The tag for activity_explore is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYFIREBASEPHONEAUTH: {
        if ("layout/activity_firebase_phone_auth_0".equals(tag)) {
          return new LoginFragmentBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for activity_firebase_phone_auth is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMAINNEW: {
        if ("layout/activity_main_new_0".equals(tag)) {
          // Trace for activity_main_new: local number 3, (3 - 1) / 50 = 0, batch 1, tag
          // "layout/activity_main_new_0", result HomeBinding.
          return new HomeBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for activity_main_new is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPHONENUMBERLOGIN: {
        if ("layout/activity_phone_number_login_0".equals(tag)) {
          // activity_phone_number_login is local number 4 and builds LoginBinding. The next three
          // cases build LoginBinding2, LoginBinding3 and LoginBinding4 for three different
          // layouts.
          return new LoginBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_number_login is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYROWLOGIN: {
        if ("layout/activity_row_login_0".equals(tag)) {
          return new LoginBinding2(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for activity_row_login is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYROWSIGNUP: {
        if ("layout/activity_row_sign_up_0".equals(tag)) {
          return new LoginBinding3(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for activity_row_sign_up is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYROWSIGNUPPASSWORD: {
        if ("layout/activity_row_sign_up_password_0".equals(tag)) {
          // activity_row_sign_up_password is local number 7 but builds LoginBinding4. The digit in
          // a binding class name is unrelated to the local number.
          return new LoginBinding4(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for activity_row_sign_up_password is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          // activity_search: 8, then (8 - 1) / 50 = 0, then this case, which builds a
          // ToolbarRecyclerBinding when the tag is "layout/activity_search_0".
          return new ToolbarRecyclerBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYWALKTHROUGH: {
        if ("layout/activity_walkthrough_0".equals(tag)) {
          return new SignUpBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for activity_walkthrough is invalid. Received: " + tag);
      }
      case LAYOUT_ADDBOOKROW: {
        if ("layout/add_book_row_0".equals(tag)) {
          return new BookOpenBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for add_book_row is invalid. Received: " + tag);
      }
      case LAYOUT_ADDTOSTORIESEMPTYCTA: {
        if ("layout/add_to_stories_empty_cta_0".equals(tag)) {
          return new EmptyLibraryBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for add_to_stories_empty_cta is invalid. Received: " + tag);
      }
      case LAYOUT_ADMINCONTROLSACTIVITY: {
        if ("layout/admin_controls_activity_0".equals(tag)) {
          // admin_controls_activity is number 12 and builds DebugSettingsBinding. The pairing
          // comes only from this case, not from any shared naming.
          return new DebugSettingsBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for admin_controls_activity is invalid. Received: " + tag);
      }
      case LAYOUT_AGEVERIFYPOPUP: {
        if ("layout/age_verify_popup_0".equals(tag)) {
          return new LoginBinding5(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for age_verify_popup is invalid. Received: " + tag);
      }
      case LAYOUT_ALREADYEXISTINGACCOUNTSHEET: {
        if ("layout/already_existing_account_sheet_0".equals(tag)) {
          return new LoginDialogBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for already_existing_account_sheet is invalid. Received: " + tag);
      }
      case LAYOUT_AUDIOPLAYERCONTROLSFRAGMENT: {
        if ("layout/audio_player_controls_fragment_0".equals(tag)) {
          // audio_player_controls_fragment, number 15, builds PlaybackSpeedControlBinding.
          // playback_speed_controls_fragment (184) builds a different class,
          // PlaybackSpeedListBinding, in batch 4.
          return new PlaybackSpeedControlBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for audio_player_controls_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_AUTOPLAYCTALAYOUT: {
        if ("layout/auto_play_cta_layout_0".equals(tag)) {
          return new SwipeStoryItemBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for auto_play_cta_layout is invalid. Received: " + tag);
      }
      case LAYOUT_AUTOSUGGESTROW: {
        if ("layout/auto_suggest_row_0".equals(tag)) {
          return new SearchBarBinding2(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for auto_suggest_row is invalid. Received: " + tag);
      }
      case LAYOUT_BANNERVIEWPARENT: {
        if ("layout/banner_view_parent_0".equals(tag)) {
          return new BannerBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for banner_view_parent is invalid. Received: " + tag);
      }
      case LAYOUT_BANNERVIEWROW: {
        if ("layout/banner_view_row_0".equals(tag)) {
          return new BannerBinding2(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for banner_view_row is invalid. Received: " + tag);
      }
      case LAYOUT_BOOKDETAILSCREEN: {
        if ("layout/book_detail_screen_0".equals(tag)) {
          // book_detail_screen (20) builds ShowDetailBinding. ShowDetailBinding2,
          // ShowDetailBinding3 and ShowDetailBindingImpl belong to read_all_comments_layout (231),
          // read_all_reviews_fragment_layout (232) and report_content_fragment (240), so pick the
          // class from the case and not from the name.
          return new ShowDetailBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for book_detail_screen is invalid. Received: " + tag);
      }
      case LAYOUT_BOOKLISTITEM: {
        if ("layout/book_list_item_0".equals(tag)) {
          return new EpisodeItemBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for book_list_item is invalid. Received: " + tag);
      }
      case LAYOUT_BOOKLISTPLACEHOLDER: {
        if ("layout/book_list_placeholder_0".equals(tag)) {
          return new FrameContainerBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for book_list_placeholder is invalid. Received: " + tag);
      }
      case LAYOUT_BOOKRECOMMENDATION: {
        if ("layout/book_recommendation_0".equals(tag)) {
          return new BookItemBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for book_recommendation is invalid. Received: " + tag);
      }
      case LAYOUT_BOTTOMSHEETCOMMENTREPORT: {
        if ("layout/bottomsheet_comment_report_0".equals(tag)) {
          return new ReportDialogBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_comment_report is invalid. Received: " + tag);
      }
      case LAYOUT_BOTTOMSHEETFORCOMMENTREPLIES: {
        if ("layout/bottomsheet_for_comment_replies_0".equals(tag)) {
          return new CommentListBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_for_comment_replies is invalid. Received: " + tag);
      }
      case LAYOUT_BOTTOMSHEETREADALLCOMMENTS: {
        if ("layout/bottomsheet_read_all_comments_0".equals(tag)) {
          // bottomsheet_read_all_comments (26) builds CommentsBinding2.
          // player_feed_comments_widget (189) builds the plain CommentsBinding in batch 4.
          return new CommentsBinding2(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_read_all_comments is invalid. Received: " + tag);
      }
      case LAYOUT_BULKDOWNLOADROW: {
        if ("layout/bulk_download_row_0".equals(tag)) {
          return new EpisodeDownloadItemBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for bulk_download_row is invalid. Received: " + tag);
      }
      case LAYOUT_BULKSHOWDOWNLOADFRAGMENT: {
        if ("layout/bulk_show_download_fragment_0".equals(tag)) {
          return new BulkDownloadBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for bulk_show_download_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_CANCELSUBSCRIPTIONFRAGMENT: {
        if ("layout/cancel_subscription_fragment_0".equals(tag)) {
          return new CancelSubscriptionDialogBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for cancel_subscription_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_CANCELSUBSCRIPTIONREASONFRAGMENT: {
        if ("layout/cancel_subscription_reason_fragment_0".equals(tag)) {
          return new CancelSurveyBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for cancel_subscription_reason_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_CAROUSELVIEW: {
        if ("layout/carousel_view_0".equals(tag)) {
          // carousel_view is number 31: (31 - 1) / 50 = 0, and the match builds
          // SingleImageBinding4.
          return new SingleImageBinding4(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for carousel_view is invalid. Received: " + tag);
      }
      case LAYOUT_CATEGORYSELECTBOTTOMSHEET: {
        if ("layout/category_select_bottomsheet_0".equals(tag)) {
          // category_select_bottomsheet (32) builds CategorySheetBinding.
          // onboardin_category_selection_sheet (168) builds CategorySheetBindingImpl in
          // createBindingBatch4, and the two cases are independent.
          return new CategorySheetBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for category_select_bottomsheet is invalid. Received: " + tag);
      }
      case LAYOUT_CATEGORYUPLOADITEMROW: {
        if ("layout/category_upload_item_row_0".equals(tag)) {
          return new TopicItemBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for category_upload_item_row is invalid. Received: " + tag);
      }
      case LAYOUT_CHAPTERITEM: {
        if ("layout/chapter_item_0".equals(tag)) {
          return new ChapterItemBinding2(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for chapter_item is invalid. Received: " + tag);
      }
      case LAYOUT_CHAPTERITEMVIEW: {
        if ("layout/chapter_item_view_0".equals(tag)) {
          // chapter_item_view (35) builds ChapterItemBinding4, while chapter_item (34) just above
          // builds ChapterItemBinding2.
          return new ChapterItemBinding4(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for chapter_item_view is invalid. Received: " + tag);
      }
      case LAYOUT_CHECKOUTOPTIONFOOTER: {
        if ("layout/checkout_option_footer_0".equals(tag)) {
          return new FooterBinding2(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for checkout_option_footer is invalid. Received: " + tag);
      }
      case LAYOUT_CHECKOUTOPTIONHEADER: {
        if ("layout/checkout_option_header_0".equals(tag)) {
          return new VipImageBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for checkout_option_header is invalid. Received: " + tag);
      }
      case LAYOUT_CHECKOUTOPTIONNETBANKINGALLBANKS: {
        if ("layout/checkout_option_netbanking_all_banks_0".equals(tag)) {
          return new BankListBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for checkout_option_netbanking_all_banks is invalid. Received: " + tag);
      }
      case LAYOUT_CHECKOUTOPTIONNETBANKINGTOPBANKS: {
        if ("layout/checkout_option_netbanking_top_banks_0".equals(tag)) {
          return new BankListBinding2(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for checkout_option_netbanking_top_banks is invalid. Received: " + tag);
      }
      case LAYOUT_CHECKOUTOPTIONPAYPAL: {
        if ("layout/checkout_option_paypal_0".equals(tag)) {
          return new PaypalPaymentBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for checkout_option_paypal is invalid. Received: " + tag);
      }
      case LAYOUT_CHECKOUTOPTIONPRIVACYPOLICY: {
        if ("layout/checkout_option_privacy_policy_0".equals(tag)) {
          // checkout_option_privacy_policy (41) builds FooterBinding, while checkout_option_footer
          // (36) builds FooterBinding2.
          return new FooterBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for checkout_option_privacy_policy is invalid. Received: " + tag);
      }
      case LAYOUT_CHECKOUTOPTIONUPICOLLECTROW: {
        if ("layout/checkout_option_upi_collect_row_0".equals(tag)) {
          return new UpiCollectPaymentBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for checkout_option_upi_collect_row is invalid. Received: " + tag);
      }
      case LAYOUT_CHECKOUTOPTIONSFRAG: {
        if ("layout/checkout_options_frag_0".equals(tag)) {
          return new RazorPayCheckoutBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for checkout_options_frag is invalid. Received: " + tag);
      }
      case LAYOUT_CHECKOUTOPTIONSHEADERVIEW: {
        if ("layout/checkout_options_header_view_0".equals(tag)) {
          return new CheckoutOptionBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for checkout_options_header_view is invalid. Received: " + tag);
      }
      case LAYOUT_COMMENTLAYOUTNEW: {
        if ("layout/comment_layout_new_0".equals(tag)) {
          return new CommentBoxBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for comment_layout_new is invalid. Received: " + tag);
      }
      case LAYOUT_COMMENTMADELAYOUTNEW: {
        if ("layout/comment_made_layout_new_0".equals(tag)) {
          return new ReviewCommentBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for comment_made_layout_new is invalid. Received: " + tag);
      }
      case LAYOUT_COMMENTUSERTAGSPOPUPWINDOW: {
        if ("layout/comment_user_tags_popup_window_0".equals(tag)) {
          return new SuggestionBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for comment_user_tags_popup_window is invalid. Received: " + tag);
      }
      case LAYOUT_COMMENTVIEWALLLAYOUTNEW: {
        if ("layout/comment_view_all_layout_new_0".equals(tag)) {
          // comment_view_all_layout_new is 48: (48 - 1) / 50 = 0, and the match builds
          // CommentRepliesBinding.
          return new CommentRepliesBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for comment_view_all_layout_new is invalid. Received: " + tag);
      }
      case LAYOUT_COMMONBOTTOMSLIDER: {
        if ("layout/common_bottom_slider_0".equals(tag)) {
          return new OfferDialogBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for common_bottom_slider is invalid. Received: " + tag);
      }
      case LAYOUT_COMMUNITYCOMMENTSLAYOUT: {
        if ("layout/community_comments_layout_0".equals(tag)) {
          // community_comments_layout is number 50, the last in this batch, and (50 - 1) / 50 = 0
          // still routes it here.
          return new CommunityCommentsBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for community_comments_layout is invalid. Received: " + tag);
      }
    }
    // Reached only when the number has no case here. getDataBinder sends only 1 to 50 to this
    // method, and each of those has a case, so along that path every call returns a binding or
    // throws.
    return null;
  }

  /**
   * Serves local numbers 51 to 100, with the same tag-check-then-construct pattern as the first
   * batch.
   */
  private final ViewDataBinding createBindingBatch2(DataBindingComponent component, View view, int VIEW_ID, Object tag) {
    switch(VIEW_ID) {
      case LAYOUT_CONTACTSUPPORTFRAG: {
        if ("layout/contact_support_frag_0".equals(tag)) {
          // contact_support_frag is 51, the first number here: (51 - 1) / 50 = 1. It builds
          // SupportBinding2, while fragment_support (93) builds SupportBinding further down this
          // batch.
          return new SupportBinding2(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for contact_support_frag is invalid. Received: " + tag);
      }
      case LAYOUT_COUNTRYPICKERSHEET: {
        if ("layout/country_picker_sheet_0".equals(tag)) {
          return new CountryPickerBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for country_picker_sheet is invalid. Received: " + tag);
      }
      case LAYOUT_COUNTRYVIEW: {
        if ("layout/country_view_0".equals(tag)) {
          // country_view (53) builds CountryCodeBinding. country_picker_sheet (52) builds
          // CountryPickerBinding in the case above.
          return new CountryCodeBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for country_view is invalid. Received: " + tag);
      }
      case LAYOUT_COVERIMAGESELECTROW: {
        if ("layout/cover_image_select_row_0".equals(tag)) {
          return new CoverImageBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for cover_image_select_row is invalid. Received: " + tag);
      }
      case LAYOUT_CREATEEDITSHOWNEW: {
        if ("layout/create_edit_show_new_0".equals(tag)) {
          return new EditShowScreenBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for create_edit_show_new is invalid. Received: " + tag);
      }
      case LAYOUT_DAILYSCHEDULEHOMEFEEDVIEW: {
        if ("layout/daily_schedule_home_feed_view_0".equals(tag)) {
          // daily_schedule_home_feed_view (56) builds EpisodeCardBinding. user_episode_row (324)
          // builds EpisodeCardBinding2 in batch 7.
          return new EpisodeCardBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for daily_schedule_home_feed_view is invalid. Received: " + tag);
      }
      case LAYOUT_DAILYSCHEDULEUNLOCKFINALSTEP: {
        if ("layout/daily_schedule_unlock_final_step_0".equals(tag)) {
          return new StepProgressBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for daily_schedule_unlock_final_step is invalid. Received: " + tag);
      }
      case LAYOUT_DAILYSCHEDULEUNLOCKROWFIRST: {
        if ("layout/daily_schedule_unlock_row_first_0".equals(tag)) {
          return new EpisodeStepsBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for daily_schedule_unlock_row_first is invalid. Received: " + tag);
      }
      case LAYOUT_DAILYSCHEDULEUNLOCKSCREEN: {
        if ("layout/daily_schedule_unlock_screen_0".equals(tag)) {
          // daily_schedule_unlock_screen, number 59, builds CompletionBinding when tagged
          // "layout/daily_schedule_unlock_screen_0".
          return new CompletionBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for daily_schedule_unlock_screen is invalid. Received: " + tag);
      }
      case LAYOUT_DAILYSCHEDULEUNLOCKSECONDSTEP: {
        if ("layout/daily_schedule_unlock_second_step_0".equals(tag)) {
          return new EpisodeStepBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for daily_schedule_unlock_second_step is invalid. Received: " + tag);
      }
      case LAYOUT_DAILYSCHEDULEUNLOCKED: {
        if ("layout/daily_schedule_unlocked_0".equals(tag)) {
          return new UnlockAnimationBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for daily_schedule_unlocked is invalid. Received: " + tag);
      }
      case LAYOUT_DISPLAYSETTINGSBOTTOMSHEET: {
        if ("layout/display_settings_bottomsheet_0".equals(tag)) {
          return new ReaderSettingsBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for display_settings_bottomsheet is invalid. Received: " + tag);
      }
      case LAYOUT_DOWNLOADPREFERENCESSCREEN: {
        if ("layout/download_preferences_screen_0".equals(tag)) {
          // download_preferences_screen (63) builds NotificationPrefsBinding2.
          // notification_prefer_screen (161) builds NotificationPrefsBinding in
          // createBindingBatch4.
          return new NotificationPrefsBinding2(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for download_preferences_screen is invalid. Received: " + tag);
      }
      case LAYOUT_DROPDOWNSELECTIONLAYOUT: {
        if ("layout/dropdown_selection_layout_0".equals(tag)) {
          return new DropdownDialogBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for dropdown_selection_layout is invalid. Received: " + tag);
      }
      case LAYOUT_EMPTYGRIDROW: {
        if ("layout/empty_grid_row_0".equals(tag)) {
          return new EmptyFrameBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for empty_grid_row is invalid. Received: " + tag);
      }
      case LAYOUT_ENTERNUMBERFRAGMENT: {
        if ("layout/enter_number_fragment_0".equals(tag)) {
          return new EnterNumberBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for enter_number_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_ENTEROTPFRAGMENT: {
        if ("layout/enter_otp_fragment_0".equals(tag)) {
          // enter_otp_fragment is 67: (67 - 1) / 50 = 1, and the match builds EnterOtpBinding2.
          return new EnterOtpBinding2(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for enter_otp_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_EPISODEANALYTICSSCREEN: {
        if ("layout/episode_analytics_screen_0".equals(tag)) {
          return new EpisodeAnalyticsBinding2(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for episode_analytics_screen is invalid. Received: " + tag);
      }
      case LAYOUT_EPISODELISTITEM: {
        if ("layout/episode_list_item_0".equals(tag)) {
          return new ChipBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for episode_list_item is invalid. Received: " + tag);
      }
      case LAYOUT_EPISODENAVIGATIONSHEET: {
        if ("layout/episode_navigation_sheet_0".equals(tag)) {
          return new EpisodeListSheetBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for episode_navigation_sheet is invalid. Received: " + tag);
      }
      case LAYOUT_EXISTINGUSERACTIVITY: {
        if ("layout/existing_user_activity_0".equals(tag)) {
          // existing_user_activity (71) builds LoginScreenBinding.
          return new LoginScreenBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for existing_user_activity is invalid. Received: " + tag);
      }
      case LAYOUT_EXITRECOMMENDATIONITEMVIEW: {
        if ("layout/exit_recommendation_item_view_0".equals(tag)) {
          return new RecommendedShowBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for exit_recommendation_item_view is invalid. Received: " + tag);
      }
      case LAYOUT_EXPLORECHAPTERBODY: {
        if ("layout/explore_chapter_body_0".equals(tag)) {
          return new ExploreNovelBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for explore_chapter_body is invalid. Received: " + tag);
      }
      case LAYOUT_EXPLOREFRAGMENT: {
        if ("layout/explore_fragment_0".equals(tag)) {
          // explore_fragment (74) builds HomeBinding3, while fragment_explore (85) builds
          // ProgressListBinding. Swapping the two tag literals would make each layout throw.
          return new HomeBinding3(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for explore_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_EXPLORENOVELHEADER: {
        if ("layout/explore_novel_header_0".equals(tag)) {
          return new NovelTitleBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for explore_novel_header is invalid. Received: " + tag);
      }
      case LAYOUT_FAQITEMVIEW: {
        if ("layout/faq_item_view_0".equals(tag)) {
          return new FaqItemBinding2(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for faq_item_view is invalid. Received: " + tag);
      }
      case LAYOUT_FEEDCHARTSROW: {
        if ("layout/feed_charts_row_0".equals(tag)) {
          return new ChartItemBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for feed_charts_row is invalid. Received: " + tag);
      }
      case LAYOUT_FEEDGENERICLAYOUT: {
        if ("layout/feed_generic_layout_0".equals(tag)) {
          // feed_generic_layout is 78 and builds FeedBinding when tagged
          // "layout/feed_generic_layout_0".
          return new FeedBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for feed_generic_layout is invalid. Received: " + tag);
      }
      case LAYOUT_FILLDETAILSSCREEN: {
        if ("layout/fill_details_screen_0".equals(tag)) {
          return new OnboardingBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for fill_details_screen is invalid. Received: " + tag);
      }
      case LAYOUT_FINDFRIENDSNEW: {
        if ("layout/find_friends_new_0".equals(tag)) {
          return new FriendsInviteBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for find_friends_new is invalid. Received: " + tag);
      }
      case LAYOUT_FOLIOACTIVITY: {
        if ("layout/folio_activity_0".equals(tag)) {
          // folio_activity (81) builds ReaderScreenBinding. folio_drawer (82) and
          // folio_page_fragment (83) follow with their own classes.
          return new ReaderScreenBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for folio_activity is invalid. Received: " + tag);
      }
      case LAYOUT_FOLIODRAWER: {
        if ("layout/folio_drawer_0".equals(tag)) {
          return new FolioDrawerBinding2(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for folio_drawer is invalid. Received: " + tag);
      }
      case LAYOUT_FOLIOPAGEFRAGMENT: {
        if ("layout/folio_page_fragment_0".equals(tag)) {
          // folio_page_fragment is 83: (83 - 1) / 50 = 1, and the match builds GalleLioBinding.
          return new GalleLioBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for folio_page_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_FOLLOWITEMROW: {
        if ("layout/follow_item_row_0".equals(tag)) {
          return new FollowUserItemBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for follow_item_row is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTEXPLORE: {
        if ("layout/fragment_explore_0".equals(tag)) {
          return new ProgressListBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for fragment_explore is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTIMPLICITPLAYLIST: {
        if ("layout/fragment_implicit_playlist_0".equals(tag)) {
          return new HomeBinding2(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for fragment_implicit_playlist is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTLOADING: {
        if ("layout/fragment_loading_0".equals(tag)) {
          return new CommentProgressBinding2(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for fragment_loading is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMYSTORE: {
        if ("layout/fragment_my_store_0".equals(tag)) {
          return new BalanceSheetBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_store is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTNOVELSEXPLORE: {
        if ("layout/fragment_novels_explore_0".equals(tag)) {
          // fragment_novels_explore (89) builds TitleDescriptionBinding2. report_content_item
          // (241) builds TitleDescriptionBinding in batch 5.
          return new TitleDescriptionBinding2(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for fragment_novels_explore is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTNOVELSEXPLOREFOOTER: {
        if ("layout/fragment_novels_explore_footer_0".equals(tag)) {
          return new LoadNextChapterBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for fragment_novels_explore_footer is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTNOVELSEXPLOREHEADER: {
        if ("layout/fragment_novels_explore_header_0".equals(tag)) {
          return new ExploreBooksBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for fragment_novels_explore_header is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTRECOMMENDATION: {
        if ("layout/fragment_recommendation_0".equals(tag)) {
          return new RecommendationStripBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommendation is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSUPPORT: {
        if ("layout/fragment_support_0".equals(tag)) {
          return new SupportBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for fragment_support is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTTAPJOYWEBVIEW: {
        if ("layout/fragment_tap_joy_web_view_0".equals(tag)) {
          return new WebViewBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for fragment_tap_joy_web_view is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTUPNEXT: {
        if ("layout/fragment_up_next_0".equals(tag)) {
          return new ListProgressBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for fragment_up_next is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTWALKTHROUGH: {
        if ("layout/fragment_walkthrough_0".equals(tag)) {
          return new ProgressOverlayBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for fragment_walkthrough is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTWALLETTRANSACTION: {
        if ("layout/fragment_wallet_transaction_0".equals(tag)) {
          // fragment_wallet_transaction is 97 and builds WalletBinding.
          return new WalletBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallet_transaction is invalid. Received: " + tag);
      }
      case LAYOUT_FULLSCREENRATINGLAYOUT: {
        if ("layout/full_screen_rating_layout_0".equals(tag)) {
          return new FeedbackRatingBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for full_screen_rating_layout is invalid. Received: " + tag);
      }
      case LAYOUT_FULLSCREENWEBVIEW: {
        if ("layout/fullscreen_webview_0".equals(tag)) {
          // fullscreen_webview (99) builds WebViewBinding2. item_web_view (130) builds
          // WebViewBinding3 and webview_tab_fragment (336) builds WebViewBindingImpl.
          return new WebViewBinding2(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for fullscreen_webview is invalid. Received: " + tag);
      }
      case LAYOUT_IMAGEADWIDGETLAYOUT: {
        if ("layout/image_ad_widget_layout_0".equals(tag)) {
          // image_ad_widget_layout is 100, the last number here: (100 - 1) / 50 = 1. It builds
          // AdContainerBinding.
          return new AdContainerBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for image_ad_widget_layout is invalid. Received: " + tag);
      }
    }
    // As in the first batch, getDataBinder sends only 51 to 100 here and each has a case, so this
    // null is not reached from that path.
    return null;
  }

  /**
   * Serves local numbers 101 to 150.
   */
  private final ViewDataBinding createBindingBatch3(DataBindingComponent component, View view, int VIEW_ID, Object tag) {
    switch(VIEW_ID) {
      case LAYOUT_IMPLICITPLAYLISTBOTTOMSHEET: {
        if ("layout/implicit_playlist_bottom_sheet_0".equals(tag)) {
          // implicit_playlist_bottom_sheet is 101: (101 - 1) / 50 = 2, the first number of this
          // batch. It builds ChapterInfoBinding.
          return new ChapterInfoBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for implicit_playlist_bottom_sheet is invalid. Received: " + tag);
      }
      case LAYOUT_INTERMEDIATEAGESCREEN: {
        if ("layout/intermediate_age_screen_0".equals(tag)) {
          return new AgeVerificationBinding2(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for intermediate_age_screen is invalid. Received: " + tag);
      }
      case LAYOUT_INTERMEDIATELOGINSCREEN: {
        if ("layout/intermediate_login_screen_0".equals(tag)) {
          // intermediate_login_screen (103) builds LoginPromptBinding.
          return new LoginPromptBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for intermediate_login_screen is invalid. Received: " + tag);
      }
      case LAYOUT_INVITATIONROW: {
        if ("layout/invitation_row_0".equals(tag)) {
          return new InviteBinding2(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for invitation_row is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBILLINGPAYMENTMETHOD: {
        if ("layout/item_billing_payment_method_0".equals(tag)) {
          // item_billing_payment_method is 105 and builds PaymentMethodBinding when the tag
          // matches.
          return new PaymentMethodBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for item_billing_payment_method is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMCOINONETIMEPURCHASE: {
        if ("layout/item_coin_one_time_purchase_0".equals(tag)) {
          return new SpecialOfferBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for item_coin_one_time_purchase is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMCOINPURCHASETRANSACTION: {
        if ("layout/item_coin_purchase_transaction_0".equals(tag)) {
          return new CoinsDateBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for item_coin_purchase_transaction is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMCOINSUBSCRIPTIONPURCHASE: {
        if ("layout/item_coin_subscription_purchase_0".equals(tag)) {
          return new BannerCardBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for item_coin_subscription_purchase is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMCOINUNLOCK: {
        if ("layout/item_coin_unlock_0".equals(tag)) {
          return new CoinOfferItemBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for item_coin_unlock is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMCOINUSAGETRANSACTION: {
        if ("layout/item_coin_usage_transaction_0".equals(tag)) {
          // item_coin_usage_transaction (110) builds CoinsItemBinding.
          // item_coin_purchase_transaction (107) builds CoinsDateBinding.
          return new CoinsItemBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for item_coin_usage_transaction is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMEMPTYSPACEVIEW: {
        if ("layout/item_empty_space_view_0".equals(tag)) {
          return new SingleViewBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for item_empty_space_view is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMHEADERTEXTVIEW: {
        if ("layout/item_header_text_view_0".equals(tag)) {
          return new TextItemBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for item_header_text_view is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMINVITEFRIEND: {
        if ("layout/item_invite_friend_0".equals(tag)) {
          return new InviteBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for item_invite_friend is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMMODALBANNER: {
        if ("layout/item_modal_banner_0".equals(tag)) {
          // item_modal_banner, number 114, builds BannerHeaderBinding.
          return new BannerHeaderBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for item_modal_banner is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMMYSTOREPROMOCODE: {
        if ("layout/item_my_store_promo_code_0".equals(tag)) {
          return new PromoCodeBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for item_my_store_promo_code is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMMYWALLETBALANCE: {
        if ("layout/item_my_wallet_balance_0".equals(tag)) {
          return new CoinBalanceBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for item_my_wallet_balance is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMNUDGE: {
        if ("layout/item_nudge_0".equals(tag)) {
          return new CountdownBannerBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for item_nudge is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSHOWWIDGET: {
        if ("layout/item_show_widget_0".equals(tag)) {
          // item_show_widget (118) builds RecyclerViewBinding2, and its neighbour
          // item_show_widget_item (119) builds ShowItemBinding.
          return new RecyclerViewBinding2(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for item_show_widget is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSHOWWIDGETITEM: {
        if ("layout/item_show_widget_item_0".equals(tag)) {
          return new ShowItemBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for item_show_widget_item is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSTOREBACKGROUND: {
        if ("layout/item_store_background_0".equals(tag)) {
          return new ImageItemBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for item_store_background is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSTOREHELP: {
        if ("layout/item_store_help_0".equals(tag)) {
          return new NeedHelpBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for item_store_help is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSTOREPLAN: {
        if ("layout/item_store_plan_0".equals(tag)) {
          return new SpecialOfferBinding2(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for item_store_plan is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSTOREPROMOTIONALIMAGE: {
        if ("layout/item_store_promotional_image_0".equals(tag)) {
          // item_store_promotional_image (123) builds EmptyLayoutBinding. trending_row (306)
          // builds EmptyLayoutBinding2 in batch 7.
          return new EmptyLayoutBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for item_store_promotional_image is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSTOREPROMOTIONALIMAGECAROUSEL: {
        if ("layout/item_store_promotional_image_carousel_0".equals(tag)) {
          return new ImageSliderBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for item_store_promotional_image_carousel is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSTORIESSHARE: {
        if ("layout/item_stories_share_0".equals(tag)) {
          return new StoryImageBinding2(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for item_stories_share is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSUPPORTSECTION: {
        if ("layout/item_support_section_0".equals(tag)) {
          return new IconTextItemBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for item_support_section is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMUSERCOMMENT: {
        if ("layout/item_user_comment_0".equals(tag)) {
          return new CommentItemBinding3(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for item_user_comment is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMWALLETEMPTYTRANSACTION: {
        if ("layout/item_wallet_empty_transaction_0".equals(tag)) {
          return new ItemTitleBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for item_wallet_empty_transaction is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMWALLETMONEY: {
        if ("layout/item_wallet_money_0".equals(tag)) {
          return new WalletItemBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for item_wallet_money is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMWEBVIEW: {
        if ("layout/item_web_view_0".equals(tag)) {
          // item_web_view is 130: (130 - 1) / 50 = 2. It builds WebViewBinding3.
          return new WebViewBinding3(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for item_web_view is invalid. Received: " + tag);
      }
      case LAYOUT_ITSALMOSTDONEPOPUP: {
        if ("layout/its_almost_done_popup_0".equals(tag)) {
          return new LeaveDialogBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for its_almost_done_popup is invalid. Received: " + tag);
      }
      case LAYOUT_ITSALMOSTDONEVIDEOFEED: {
        if ("layout/its_almost_done_video_feed_0".equals(tag)) {
          return new LeaveDialogBinding2(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for its_almost_done_video_feed is invalid. Received: " + tag);
      }
      case LAYOUT_JUSTALOADER: {
        if ("layout/just_a_loader_0".equals(tag)) {
          // just_a_loader (133) builds CommentProgressBinding, while fragment_loading (87) builds
          // CommentProgressBinding2.
          return new CommentProgressBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for just_a_loader is invalid. Received: " + tag);
      }
      case LAYOUT_LANGUAGESELECTIONCHIP: {
        if ("layout/language_selection_chip_0".equals(tag)) {
          // language_selection_chip (134) builds SingleTextBinding. tag_view_implicit (298) builds
          // SingleTextBindingImpl in batch 6.
          return new SingleTextBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for language_selection_chip is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTINPUTEDITCOMMENTBOX: {
        if ("layout/layout_input_edit_comment_box_0".equals(tag)) {
          return new CommentInputBinding2(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for layout_input_edit_comment_box is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTNOCOMMENTS: {
        if ("layout/layout_no_comments_0".equals(tag)) {
          return new NoCommentsBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for layout_no_comments is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTPOPUPMENUDARK: {
        if ("layout/layout_popup_menu_dark_0".equals(tag)) {
          return new MenuItemsBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for layout_popup_menu_dark is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTSHIMMERLOADINGCOMMENTS: {
        if ("layout/layout_shimmer_loading_comments_0".equals(tag)) {
          return new ShimmerPlaceholderBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for layout_shimmer_loading_comments is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTUSERCOMMENTV2: {
        if ("layout/layout_user_comment_v2_0".equals(tag)) {
          // layout_user_comment_v2 (139) builds CommentItemBinding2. item_user_comment (127)
          // builds CommentItemBinding3 and replies_layout_row (238) builds CommentItemBinding.
          return new CommentItemBinding2(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for layout_user_comment_v2 is invalid. Received: " + tag);
      }
      case LAYOUT_LIBRECOVIEW: {
        if ("layout/lib_reco_view_0".equals(tag)) {
          return new BannerCardBinding2(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for lib_reco_view is invalid. Received: " + tag);
      }
      case LAYOUT_LIBRARYADAPTERGRIDROWNEW: {
        if ("layout/library_adapter_grid_row_new_0".equals(tag)) {
          return new SubscribedShowBinding2(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for library_adapter_grid_row_new is invalid. Received: " + tag);
      }
      case LAYOUT_LIBRARYADAPTERGRIDROWNOVEL: {
        if ("layout/library_adapter_grid_row_novel_0".equals(tag)) {
          return new ShowItemBinding3(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for library_adapter_grid_row_novel is invalid. Received: " + tag);
      }
      case LAYOUT_LIBRARYADAPTERGRIDROWVERTICAL: {
        if ("layout/library_adapter_grid_row_vertical_0".equals(tag)) {
          return new ShowItemBinding4(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for library_adapter_grid_row_vertical is invalid. Received: " + tag);
      }
      case LAYOUT_LIBRARYMENUDIALOG: {
        if ("layout/library_menu_dialog_0".equals(tag)) {
          return new LibraryOptionsBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for library_menu_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_LIBRARYSHOWREMOVE: {
        if ("layout/library_show_remove_0".equals(tag)) {
          // library_show_remove is 145 and builds LeaveConfirmBinding.
          return new LeaveConfirmBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for library_show_remove is invalid. Received: " + tag);
      }
      case LAYOUT_LIKESANDVIEWSCONTAINER: {
        if ("layout/likes_and_views_container_0".equals(tag)) {
          return new ShowStatsBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for likes_and_views_container is invalid. Received: " + tag);
      }
      case LAYOUT_LOADERLAYOUT: {
        if ("layout/loader_layout_0".equals(tag)) {
          return new ProgressLoaderBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for loader_layout is invalid. Received: " + tag);
      }
      case LAYOUT_LONGTEXTBOTTOMSHEET: {
        if ("layout/long_text_bottom_sheet_0".equals(tag)) {
          return new CloseDescriptionBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for long_text_bottom_sheet is invalid. Received: " + tag);
      }
      case LAYOUT_MANAGESUBSCRIPTIONLAYOUT: {
        if ("layout/manage_subscription_layout_0".equals(tag)) {
          return new SubscriptionBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for manage_subscription_layout is invalid. Received: " + tag);
      }
      case LAYOUT_MENUITEMPOPUPCOMMENTS: {
        if ("layout/menu_item_popup_comments_0".equals(tag)) {
          // menu_item_popup_comments is 150, the last here: (150 - 1) / 50 = 2. It builds
          // MenuItemBinding.
          return new MenuItemBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for menu_item_popup_comments is invalid. Received: " + tag);
      }
    }
    // Not reached from getDataBinder, which sends only 101 to 150 here, each with a case.
    return null;
  }

  /**
   * Serves local numbers 151 to 200.
   */
  private final ViewDataBinding createBindingBatch4(DataBindingComponent component, View view, int VIEW_ID, Object tag) {
    switch(VIEW_ID) {
      case LAYOUT_MICROPLANVIEW: {
        if ("layout/micro_plan_view_0".equals(tag)) {
          // micro_plan_view is 151: (151 - 1) / 50 = 3. It builds VipPlanBinding.
          return new VipPlanBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for micro_plan_view is invalid. Received: " + tag);
      }
      case LAYOUT_MICROTRANSACTIONSHEET: {
        if ("layout/micro_transaction_sheet_0".equals(tag)) {
          return new PlanPickerBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for micro_transaction_sheet is invalid. Received: " + tag);
      }
      case LAYOUT_MINIPLAYERLAYOUT: {
        if ("layout/mini_player_layout_0".equals(tag)) {
          return new ContinueReadBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for mini_player_layout is invalid. Received: " + tag);
      }
      case LAYOUT_MULTIPLEPLANROWV2: {
        if ("layout/multiple_plan_row_v2_0".equals(tag)) {
          return new PlanDetailsBinding2(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for multiple_plan_row_v2 is invalid. Received: " + tag);
      }
      case LAYOUT_MYBOOKSFRAGMENT: {
        if ("layout/my_books_fragment_0".equals(tag)) {
          // my_books_fragment (155) builds MyBooksBindingImpl, constructed directly with the
          // component and view like every other class here.
          return new MyBooksBindingImpl(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for my_books_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_MYLIBRARYCTAANIMATION: {
        if ("layout/my_library_cta_animation_0".equals(tag)) {
          return new LibraryCtaBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for my_library_cta_animation is invalid. Received: " + tag);
      }
      case LAYOUT_MYLIBRARYFRAGMENT: {
        if ("layout/my_library_fragment_0".equals(tag)) {
          return new MyLibraryBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for my_library_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_MYLIBRARYOPTIONMENU: {
        if ("layout/my_library_option_menu_0".equals(tag)) {
          return new ShowOptionsBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for my_library_option_menu is invalid. Received: " + tag);
      }
      case LAYOUT_NEWFRAGMENTUPLOADDETAIL: {
        if ("layout/new_fragment_upload_detail_0".equals(tag)) {
          return new EpisodeUploadBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for new_fragment_upload_detail is invalid. Received: " + tag);
      }
      case LAYOUT_NORESULTTOSHOWROW: {
        if ("layout/no_result_to_show_row_0".equals(tag)) {
          return new NoResultBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for no_result_to_show_row is invalid. Received: " + tag);
      }
      case LAYOUT_NOTIFICATIONPREFERSCREEN: {
        if ("layout/notification_prefer_screen_0".equals(tag)) {
          return new NotificationPrefsBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for notification_prefer_screen is invalid. Received: " + tag);
      }
      case LAYOUT_NOVELFULLUNLOCKCTA: {
        if ("layout/novel_full_unlock_cta_0".equals(tag)) {
          // novel_full_unlock_cta, number 162, builds CoinOfferBinding.
          return new CoinOfferBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for novel_full_unlock_cta is invalid. Received: " + tag);
      }
      case LAYOUT_NOVELLIKEITEM: {
        if ("layout/novel_like_item_0".equals(tag)) {
          return new ShowImageBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for novel_like_item is invalid. Received: " + tag);
      }
      case LAYOUT_NOVELLIKESCREEN: {
        if ("layout/novel_like_screen_0".equals(tag)) {
          return new ShowLikeBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for novel_like_screen is invalid. Received: " + tag);
      }
      case LAYOUT_NOVELSWIPEDIALOGLAYOUT: {
        if ("layout/novel_swipe_dialog_layout_0".equals(tag)) {
          return new SwipeAnimBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for novel_swipe_dialog_layout is invalid. Received: " + tag);
      }
      case LAYOUT_NOVELSEXPLOREBOOKVIEW: {
        if ("layout/novels_explore_book_view_0".equals(tag)) {
          return new BookImageBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for novels_explore_book_view is invalid. Received: " + tag);
      }
      case LAYOUT_ONBOARDINGSTEPS: {
        if ("layout/on_boarding_steps_0".equals(tag)) {
          // on_boarding_steps (167) builds FrameContainerBinding3. book_list_placeholder (22)
          // builds FrameContainerBinding.
          return new FrameContainerBinding3(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for on_boarding_steps is invalid. Received: " + tag);
      }
      case LAYOUT_ONBOARDINCATEGORYSELECTIONSHEET: {
        if ("layout/onboardin_category_selection_sheet_0".equals(tag)) {
          return new CategorySheetBindingImpl(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for onboardin_category_selection_sheet is invalid. Received: " + tag);
      }
      case LAYOUT_ONBOARDINGCATEGORYSELECTIONITEM: {
        if ("layout/onboarding_category_selection_item_0".equals(tag)) {
          return new TopicItemBinding2(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for onboarding_category_selection_item is invalid. Received: " + tag);
      }
      case LAYOUT_ONBOARDINGSEARCHRESULTSCREEN: {
        if ("layout/onboarding_search_result_screen_0".equals(tag)) {
          return new SearchBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for onboarding_search_result_screen is invalid. Received: " + tag);
      }
      case LAYOUT_ONBOARDINGSELECTEDSHOWSROW: {
        if ("layout/onboarding_selected_shows_row_0".equals(tag)) {
          return new ShowSelectableBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for onboarding_selected_shows_row is invalid. Received: " + tag);
      }
      case LAYOUT_ONBOARDINGSHOWFEEDFRAGMENT: {
        if ("layout/onboarding_show_feed_fragment_0".equals(tag)) {
          return new SelectShowBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for onboarding_show_feed_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_OONBITEM: {
        if ("layout/oonb_item_0".equals(tag)) {
          // oonb_item is 173: (173 - 1) / 50 = 3. It builds ImageFrameBinding.
          return new ImageFrameBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for oonb_item is invalid. Received: " + tag);
      }
      case LAYOUT_OTHERSLIBRARYFRAGMENT: {
        if ("layout/others_library_fragment_0".equals(tag)) {
          return new OtherLibraryBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for others_library_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_OTHERSLIBRARYROW: {
        if ("layout/others_library_row_0".equals(tag)) {
          return new ShowItemBinding2(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for others_library_row is invalid. Received: " + tag);
      }
      case LAYOUT_PAYMENTFORMCODEFRAMGENT: {
        if ("layout/payment_form_code_framgent_0".equals(tag)) {
          // payment_form_code_framgent (176) builds AddressBinding. The literal must match the
          // resource name character for character, exactly as spelled here, or every root of this
          // layout fails the check.
          return new AddressBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for payment_form_code_framgent is invalid. Received: " + tag);
      }
      case LAYOUT_PAYMENTFORMPAYPALFRAG: {
        if ("layout/payment_form_paypal_frag_0".equals(tag)) {
          return new PaymentFormBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for payment_form_paypal_frag is invalid. Received: " + tag);
      }
      case LAYOUT_PAYMENTFORMWEBVIEWFRAG: {
        if ("layout/payment_form_web_view_frag_0".equals(tag)) {
          return new PaymentWebBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for payment_form_web_view_frag is invalid. Received: " + tag);
      }
      case LAYOUT_PAYMENTNETBANKINGROW: {
        if ("layout/payment_netbanking_row_0".equals(tag)) {
          // payment_netbanking_row is 179 and builds BankItemBinding.
          return new BankItemBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for payment_netbanking_row is invalid. Received: " + tag);
      }
      case LAYOUT_PAYMENTSTATUSFRAG: {
        if ("layout/payment_status_frag_0".equals(tag)) {
          return new PaymentStatusBinding2(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for payment_status_frag is invalid. Received: " + tag);
      }
      case LAYOUT_PAYTMUSERAUTHFRAG: {
        if ("layout/paytm_user_auth_frag_0".equals(tag)) {
          return new OtpBindingImpl(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for paytm_user_auth_frag is invalid. Received: " + tag);
      }
      case LAYOUT_PAYTMWALLETERRORFRAG: {
        if ("layout/paytm_wallet_error_frag_0".equals(tag)) {
          return new PaymentPlanBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for paytm_wallet_error_frag is invalid. Received: " + tag);
      }
      case LAYOUT_PLACEHOLDERIMAGE: {
        if ("layout/placeholder_image_0".equals(tag)) {
          // placeholder_image (183) builds EmptyStateBinding.
          return new EmptyStateBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for placeholder_image is invalid. Received: " + tag);
      }
      case LAYOUT_PLAYBACKSPEEDCONTROLSFRAGMENT: {
        if ("layout/playback_speed_controls_fragment_0".equals(tag)) {
          return new PlaybackSpeedListBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for playback_speed_controls_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_PLAYBACKSPEEDROW: {
        if ("layout/playback_speed_row_0".equals(tag)) {
          // playback_speed_row (185) builds PlaybackSpeedBinding, one line below the controls
          // fragment's PlaybackSpeedListBinding.
          return new PlaybackSpeedBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for playback_speed_row is invalid. Received: " + tag);
      }
      case LAYOUT_PLAYERBANNERVIEWROW: {
        if ("layout/player_banner_view_row_0".equals(tag)) {
          return new ShowBannerBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for player_banner_view_row is invalid. Received: " + tag);
      }
      case LAYOUT_PLAYERCITYTRENDINGWIDGET: {
        if ("layout/player_city_trending_widget_0".equals(tag)) {
          return new ShowBannerBinding2(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for player_city_trending_widget is invalid. Received: " + tag);
      }
      case LAYOUT_PLAYERFEEDBOOKREVIEWWIDGET: {
        if ("layout/player_feed_book_review_widget_0".equals(tag)) {
          return new TopShowRatingBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for player_feed_book_review_widget is invalid. Received: " + tag);
      }
      case LAYOUT_PLAYERFEEDCOMMENTSWIDGET: {
        if ("layout/player_feed_comments_widget_0".equals(tag)) {
          // player_feed_comments_widget is 189: (189 - 1) / 50 = 3. It builds CommentsBinding.
          return new CommentsBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for player_feed_comments_widget is invalid. Received: " + tag);
      }
      case LAYOUT_PLAYERFEEDCREATORNOTE: {
        if ("layout/player_feed_creator_note_0".equals(tag)) {
          return new PlayerCommentsBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for player_feed_creator_note is invalid. Received: " + tag);
      }
      case LAYOUT_PLAYERFEEDFINDFRIENDSWIDGET: {
        if ("layout/player_feed_find_friends_widget_0".equals(tag)) {
          return new CtaBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for player_feed_find_friends_widget is invalid. Received: " + tag);
      }
      case LAYOUT_PLAYERFEEDINTERESTEDWIDGET: {
        if ("layout/player_feed_interested_widget_0".equals(tag)) {
          return new FeedbackBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for player_feed_interested_widget is invalid. Received: " + tag);
      }
      case LAYOUT_PLAYERFEEDMOREFROMCREATOR: {
        if ("layout/player_feed_more_from_creator_0".equals(tag)) {
          return new CarouselHeaderBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for player_feed_more_from_creator is invalid. Received: " + tag);
      }
      case LAYOUT_PLAYERFEEDMOREFROMCREATORINVISIBLEITEMROW: {
        if ("layout/player_feed_more_from_creator_invisible_item_row_0".equals(tag)) {
          // player_feed_more_from_creator_invisible_item_row (194) builds
          // LinearContainerBindingImpl.
          return new LinearContainerBindingImpl(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for player_feed_more_from_creator_invisible_item_row is invalid. Received: " + tag);
      }
      case LAYOUT_PLAYERFEEDMOREFROMCREATORROW: {
        if ("layout/player_feed_more_from_creator_row_0".equals(tag)) {
          return new ShowCardBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for player_feed_more_from_creator_row is invalid. Received: " + tag);
      }
      case LAYOUT_PLAYERFEEDPLAYSTOREREVIEW: {
        if ("layout/player_feed_play_store_review_0".equals(tag)) {
          return new PlayStorePromptBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for player_feed_play_store_review is invalid. Received: " + tag);
      }
      case LAYOUT_PLAYERFEEDPOCKETTOP50: {
        if ("layout/player_feed_pocket_top_50_0".equals(tag)) {
          return new Top50SectionBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for player_feed_pocket_top_50 is invalid. Received: " + tag);
      }
      case LAYOUT_PLAYERFEEDPOCKETTOPROW: {
        if ("layout/player_feed_pocket_top_row_0".equals(tag)) {
          return new RankingItemBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for player_feed_pocket_top_row is invalid. Received: " + tag);
      }
      case LAYOUT_PLAYERFEEDQUOTESWIDGET: {
        if ("layout/player_feed_quotes_widget_0".equals(tag)) {
          // player_feed_quotes_widget, number 199, builds QuoteBinding.
          return new QuoteBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for player_feed_quotes_widget is invalid. Received: " + tag);
      }
      case LAYOUT_PLAYERFEEDRECOMMENDATIONGRIDROW: {
        if ("layout/player_feed_recommendation_grid_row_0".equals(tag)) {
          // player_feed_recommendation_grid_row is 200, the last number here: (200 - 1) / 50 = 3.
          // It builds ShowCardItemBinding.
          return new ShowCardItemBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for player_feed_recommendation_grid_row is invalid. Received: " + tag);
      }
    }
    // Not reached from getDataBinder, which routes only 151 to 200 here, all of them with cases.
    return null;
  }

  /**
   * Serves local numbers 201 to 250.
   */
  private final ViewDataBinding createBindingBatch5(DataBindingComponent component, View view, int VIEW_ID, Object tag) {
    switch(VIEW_ID) {
      case LAYOUT_PLAYERFEEDRECOMMENDATIONVERTICALROW: {
        if ("layout/player_feed_recommendation_vertical_row_0".equals(tag)) {
          // player_feed_recommendation_vertical_row is 201: (201 - 1) / 50 = 4. It builds
          // RecommendShowBinding. tag_feed_adapter_row (294) builds RecommendShowBinding2.
          return new RecommendShowBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for player_feed_recommendation_vertical_row is invalid. Received: " + tag);
      }
      case LAYOUT_PLAYERFEEDRECOMMENDEDVERTICAL: {
        if ("layout/player_feed_recommended_vertical_0".equals(tag)) {
          return new RecommendationBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for player_feed_recommended_vertical is invalid. Received: " + tag);
      }
      case LAYOUT_PLAYERFEEDSHOWAGEWIDGET: {
        if ("layout/player_feed_show_age_widget_0".equals(tag)) {
          return new AgeVerificationBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for player_feed_show_age_widget is invalid. Received: " + tag);
      }
      case LAYOUT_PLAYERFEEDSIMILLARBOOKWIDGET: {
        if ("layout/player_feed_simillar_book_widget_0".equals(tag)) {
          // player_feed_simillar_book_widget (204) builds BookPairBinding. The tag literal keeps
          // the resource's own spelling.
          return new BookPairBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for player_feed_simillar_book_widget is invalid. Received: " + tag);
      }
      case LAYOUT_PLAYERFEEDSMARTREADERWIDGET: {
        if ("layout/player_feed_smart_reader_widget_0".equals(tag)) {
          return new SmartReaderBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for player_feed_smart_reader_widget is invalid. Received: " + tag);
      }
      case LAYOUT_PLAYERPREFERENCESFRAGMENT: {
        if ("layout/player_preferences_fragment_0".equals(tag)) {
          // player_preferences_fragment (206) builds SettingsPrefsBinding.
          return new SettingsPrefsBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for player_preferences_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_POCKETVIPAWARDFRAG: {
        if ("layout/pocket_vip_award_frag_0".equals(tag)) {
          return new VipCongratsBindingImpl(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for pocket_vip_award_frag is invalid. Received: " + tag);
      }
      case LAYOUT_POCKETVIPFRAGMENT: {
        if ("layout/pocket_vip_fragment_0".equals(tag)) {
          return new PrimeWebBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for pocket_vip_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_POCKETVIPNATIVEFRAGMENT: {
        if ("layout/pocket_vip_native_fragment_0".equals(tag)) {
          return new TrialPlanBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for pocket_vip_native_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_POPULARBOOKFRAGMENT: {
        if ("layout/popular_book_fragment_0".equals(tag)) {
          return new PopularLibraryBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for popular_book_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_POPULARBOOKSINDIVIDUALFRAGMENT: {
        if ("layout/popular_books_individual_fragment_0".equals(tag)) {
          // popular_books_individual_fragment is 211 and builds ChartsBinding.
          return new ChartsBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for popular_books_individual_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_POPULARFEEDROW: {
        if ("layout/popular_feed_row_0".equals(tag)) {
          return new RankingShowItemBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for popular_feed_row is invalid. Received: " + tag);
      }
      case LAYOUT_POPULARUSERSFEEDROW: {
        if ("layout/popular_users_feed_row_0".equals(tag)) {
          return new RankingUserRowBindingImpl(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for popular_users_feed_row is invalid. Received: " + tag);
      }
      case LAYOUT_POSTQUOTEFRAGMENT: {
        if ("layout/post_quote_fragment_0".equals(tag)) {
          // post_quote_fragment (214) builds SelectedQuoteBindingImpl.
          return new SelectedQuoteBindingImpl(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for post_quote_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_PREMIERVIEWITEMLAYOUT: {
        if ("layout/premier_view_item_layout_0".equals(tag)) {
          return new BillboardBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for premier_view_item_layout is invalid. Received: " + tag);
      }
      case LAYOUT_PREMIERVIEWLAYOUT: {
        if ("layout/premier_view_layout_0".equals(tag)) {
          return new ViewPagerBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for premier_view_layout is invalid. Received: " + tag);
      }
      case LAYOUT_PREVIEWFEEDFRAGMENT: {
        if ("layout/preview_feed_fragment_0".equals(tag)) {
          // preview_feed_fragment, number 217, builds VideoPreviewBinding.
          return new VideoPreviewBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for preview_feed_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_PREVIEWFEEDITEMROW: {
        if ("layout/preview_feed_item_row_0".equals(tag)) {
          return new PreviewPlayerBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for preview_feed_item_row is invalid. Received: " + tag);
      }
      case LAYOUT_PREVIEWFEEDWIDGETINNERLAYOUT: {
        if ("layout/preview_feed_widget_inner_layout_0".equals(tag)) {
          return new ItemListRowBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for preview_feed_widget_inner_layout is invalid. Received: " + tag);
      }
      case LAYOUT_PREVIEWSHOWFEEDITEMROW: {
        if ("layout/preview_show_feed_item_row_0".equals(tag)) {
          return new PreviewItemBindingImpl(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for preview_show_feed_item_row is invalid. Received: " + tag);
      }
      case LAYOUT_PRIMEV2FRAGMENT: {
        if ("layout/prime_v2_fragment_0".equals(tag)) {
          return new PrimeWebViewBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for prime_v2_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_PRIVACYPOLICYSCREEN: {
        if ("layout/privacy_policy_screen_0".equals(tag)) {
          // privacy_policy_screen (222) builds PolicyWebViewBindingImpl.
          return new PolicyWebViewBindingImpl(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for privacy_policy_screen is invalid. Received: " + tag);
      }
      case LAYOUT_PROFILEBADGEROW: {
        if ("layout/profile_badge_row_0".equals(tag)) {
          return new BadgeBindingImpl(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for profile_badge_row is invalid. Received: " + tag);
      }
      case LAYOUT_PSPAPPITEMROW: {
        if ("layout/psp_app_item_row_0".equals(tag)) {
          return new PspAppItemBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for psp_app_item_row is invalid. Received: " + tag);
      }
      case LAYOUT_QUERYSEARCHFRAGMENT: {
        if ("layout/query_search_fragment_0".equals(tag)) {
          return new SearchFragmentBinding2(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for query_search_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_QUOTEITEMROW: {
        if ("layout/quote_item_row_0".equals(tag)) {
          // quote_item_row is 226: (226 - 1) / 50 = 4. It builds QuoteCommentRowBindingImpl.
          return new QuoteCommentRowBindingImpl(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for quote_item_row is invalid. Received: " + tag);
      }
      case LAYOUT_QUOTELIKEITEM: {
        if ("layout/quote_like_item_0".equals(tag)) {
          return new QuoteOverlayBindingImpl(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for quote_like_item is invalid. Received: " + tag);
      }
      case LAYOUT_QUOTESHAREFRAGMENT: {
        if ("layout/quote_share_fragment_0".equals(tag)) {
          return new QuoteShareBinding2(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for quote_share_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_RATETHESHOWSCREEN: {
        if ("layout/rate_the_show_screen_0".equals(tag)) {
          return new RateShowBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for rate_the_show_screen is invalid. Received: " + tag);
      }
      case LAYOUT_RATINGPOPUPV2: {
        if ("layout/rating_popup_v2_0".equals(tag)) {
          // rating_popup_v2 (230) builds FeedbackDialogBinding.
          return new FeedbackDialogBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for rating_popup_v2 is invalid. Received: " + tag);
      }
      case LAYOUT_READALLCOMMENTSLAYOUT: {
        if ("layout/read_all_comments_layout_0".equals(tag)) {
          return new ShowDetailBinding2(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for read_all_comments_layout is invalid. Received: " + tag);
      }
      case LAYOUT_READALLREVIEWSFRAGMENTLAYOUT: {
        if ("layout/read_all_reviews_fragment_layout_0".equals(tag)) {
          return new ShowDetailBinding3(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for read_all_reviews_fragment_layout is invalid. Received: " + tag);
      }
      case LAYOUT_RECENTSERACHHISTORYROW: {
        if ("layout/recent_serach_history_row_0".equals(tag)) {
          // recent_serach_history_row (233) builds HistoryChipsBindingImpl. Its tag literal keeps
          // the resource name's spelling.
          return new HistoryChipsBindingImpl(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for recent_serach_history_row is invalid. Received: " + tag);
      }
      case LAYOUT_RECOMENDEDSHOWLIBRARYROW: {
        if ("layout/recomended_show_library_row_0".equals(tag)) {
          return new RecommendedShowItemBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for recomended_show_library_row is invalid. Received: " + tag);
      }
      case LAYOUT_RECOMMENDEDFOLLOWERITEMROW: {
        if ("layout/recommended_follower_item_row_0".equals(tag)) {
          return new UserProfileCardBindingImpl(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for recommended_follower_item_row is invalid. Received: " + tag);
      }
      case LAYOUT_REFERRALHISTORYFRAGMENT: {
        if ("layout/referral_history_fragment_0".equals(tag)) {
          return new ReferralHistoryBindingImpl(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for referral_history_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_REPLIESEMPTYCTA: {
        if ("layout/replies_empty_cta_0".equals(tag)) {
          return new NoRepliesBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for replies_empty_cta is invalid. Received: " + tag);
      }
      case LAYOUT_REPLIESLAYOUTROW: {
        if ("layout/replies_layout_row_0".equals(tag)) {
          // replies_layout_row is 238 and builds CommentItemBinding.
          return new CommentItemBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for replies_layout_row is invalid. Received: " + tag);
      }
      case LAYOUT_REPLYLLAYOUTNEW: {
        if ("layout/replyl_layout_new_0".equals(tag)) {
          return new ReplyBoxBindingImpl(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for replyl_layout_new is invalid. Received: " + tag);
      }
      case LAYOUT_REPORTCONTENTFRAGMENT: {
        if ("layout/report_content_fragment_0".equals(tag)) {
          // report_content_fragment (240) builds ShowDetailBindingImpl, not one of the
          // ShowDetailBinding classes used by 20, 231 and 232.
          return new ShowDetailBindingImpl(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for report_content_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_REPORTCONTENTITEM: {
        if ("layout/report_content_item_0".equals(tag)) {
          return new TitleDescriptionBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for report_content_item is invalid. Received: " + tag);
      }
      case LAYOUT_RESETPASSWORD: {
        if ("layout/reset_password_0".equals(tag)) {
          // reset_password, number 242, builds ResetPasswordBinding2.
          return new ResetPasswordBinding2(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for reset_password is invalid. Received: " + tag);
      }
      case LAYOUT_RESTRICTDOWNLOADSHEET: {
        if ("layout/restrict_download_sheet_0".equals(tag)) {
          return new GetPocketVipBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for restrict_download_sheet is invalid. Received: " + tag);
      }
      case LAYOUT_REVIEWINUSERPROFILEROW: {
        if ("layout/review_in_user_profile_row_0".equals(tag)) {
          return new PostUpdateBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for review_in_user_profile_row is invalid. Received: " + tag);
      }
      case LAYOUT_REVIEWOPTIONS: {
        if ("layout/review_options_0".equals(tag)) {
          return new ReviewOptionsBinding2(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for review_options is invalid. Received: " + tag);
      }
      case LAYOUT_REWARDEDADVIEW: {
        if ("layout/rewarded_ad_view_0".equals(tag)) {
          // rewarded_ad_view (246) builds AdWebViewBindingImpl.
          return new AdWebViewBindingImpl(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for rewarded_ad_view is invalid. Received: " + tag);
      }
      case LAYOUT_REWARDEDADSSUCCESSV2POPUP: {
        if ("layout/rewarded_ads_success_v2_popup_0".equals(tag)) {
          return new CoinBalanceDialogBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for rewarded_ads_success_v2_popup is invalid. Received: " + tag);
      }
      case LAYOUT_REWARDEDSTATUSPOPUP: {
        if ("layout/rewarded_status_popup_0".equals(tag)) {
          return new TitleSubtitleBindingImpl(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for rewarded_status_popup is invalid. Received: " + tag);
      }
      case LAYOUT_RVADSCTA: {
        if ("layout/rv_ads_cta_0".equals(tag)) {
          // rv_ads_cta (249) builds LockOverlayBindingImpl. unlock_episode_adapter (309) builds
          // LockOverlayBinding in batch 7.
          return new LockOverlayBindingImpl(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for rv_ads_cta is invalid. Received: " + tag);
      }
      case LAYOUT_SCHEDULEMAKERFILLEDLAYOUT: {
        if ("layout/schedule_maker_filled_layout_0".equals(tag)) {
          // schedule_maker_filled_layout is 250, the last here: (250 - 1) / 50 = 4. It builds
          // SimpleLinearBinding.
          return new SimpleLinearBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for schedule_maker_filled_layout is invalid. Received: " + tag);
      }
    }
    // Not reached from getDataBinder, which routes only 201 to 250 here, each with a case.
    return null;
  }

  /**
   * Serves local numbers 251 to 300.
   */
  private final ViewDataBinding createBindingBatch6(DataBindingComponent component, View view, int VIEW_ID, Object tag) {
    switch(VIEW_ID) {
      case LAYOUT_SCHEDULEMAKERLAYOUT: {
        if ("layout/schedule_maker_layout_0".equals(tag)) {
          // schedule_maker_layout is 251: (251 - 1) / 50 = 5. It builds ScheduleMakerBinding2.
          return new ScheduleMakerBinding2(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for schedule_maker_layout is invalid. Received: " + tag);
      }
      case LAYOUT_SCHEDULESHOWSELECTIONROWDOUBLE: {
        if ("layout/schedule_show_selection_row_double_0".equals(tag)) {
          // schedule_show_selection_row_double (252) builds TopFansRankingBinding, _single (253)
          // builds ShowRankingBindingImpl, and _triple (254) builds TopFansBinding. Three similar
          // layouts, three distinct classes.
          return new TopFansRankingBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for schedule_show_selection_row_double is invalid. Received: " + tag);
      }
      case LAYOUT_SCHEDULESHOWSELECTIONROWSINGLE: {
        if ("layout/schedule_show_selection_row_single_0".equals(tag)) {
          return new ShowRankingBindingImpl(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for schedule_show_selection_row_single is invalid. Received: " + tag);
      }
      case LAYOUT_SCHEDULESHOWSELECTIONROWTRIPLE: {
        if ("layout/schedule_show_selection_row_triple_0".equals(tag)) {
          return new TopFansBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for schedule_show_selection_row_triple is invalid. Received: " + tag);
      }
      case LAYOUT_SCHEDULEWIDGETINDIVIDUALCOMPONENT: {
        if ("layout/schedule_widget_individual_component_0".equals(tag)) {
          return new ShowSlateBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for schedule_widget_individual_component is invalid. Received: " + tag);
      }
      case LAYOUT_SCHEDULEWIDGETINDIVIDUALCOMPONENTCATEGORYFIRST: {
        if ("layout/schedule_widget_individual_component_category_first_0".equals(tag)) {
          return new ShowSelectBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for schedule_widget_individual_component_category_first is invalid. Received: " + tag);
      }
      case LAYOUT_SCHEDULEDDETAILDIALOGFRAGMENT: {
        if ("layout/scheduled_detail_dialog_fragment_0".equals(tag)) {
          // scheduled_detail_dialog_fragment (257) builds ScheduleSheetBinding.
          return new ScheduleSheetBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for scheduled_detail_dialog_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_SEARCHENTITYCOLLECTIONLISTLAYOUT: {
        if ("layout/search_entity_collection_list_layout_0".equals(tag)) {
          return new CollectionListBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for search_entity_collection_list_layout is invalid. Received: " + tag);
      }
      case LAYOUT_SEARCHENTITYWIDGETLAYOUT: {
        if ("layout/search_entity_widget_layout_0".equals(tag)) {
          return new CollectionWidgetBindingImpl(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for search_entity_widget_layout is invalid. Received: " + tag);
      }
      case LAYOUT_SEARCHFRAGMENT: {
        if ("layout/search_fragment_0".equals(tag)) {
          // search_fragment (260) builds SearchBarBinding. auto_suggest_row (17) builds
          // SearchBarBinding2 in batch 1.
          return new SearchBarBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for search_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_SEARCHFRAGMENTV2LAYOUT: {
        if ("layout/search_fragment_v2_layout_0".equals(tag)) {
          return new SearchAppBarBindingImpl(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for search_fragment_v2_layout is invalid. Received: " + tag);
      }
      case LAYOUT_SEARCHV2USERRESULTWIDGET: {
        if ("layout/search_v2_user_result_widget_0".equals(tag)) {
          return new UserResultsBindingImpl(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for search_v2_user_result_widget is invalid. Received: " + tag);
      }
      case LAYOUT_SELECTCOVERFRAGMENT: {
        if ("layout/select_cover_fragment_0".equals(tag)) {
          return new UploadCoverBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for select_cover_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_SENDGIFTSUCCESSDIALOG: {
        if ("layout/send_gift_success_dialog_0".equals(tag)) {
          return new GiftThanksBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for send_gift_success_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_SHARESHEETITEM: {
        if ("layout/share_sheet_item_0".equals(tag)) {
          // share_sheet_item is 265 and builds AppInfoBinding.
          return new AppInfoBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for share_sheet_item is invalid. Received: " + tag);
      }
      case LAYOUT_SHEETBLOCKEDCONTENT: {
        if ("layout/sheet_blocked_content_0".equals(tag)) {
          // sheet_blocked_content (266) builds UnlockDialogBindingImpl.
          // sheet_rewarded_video_unlock (271) builds UnlockDialogBinding.
          return new UnlockDialogBindingImpl(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for sheet_blocked_content is invalid. Received: " + tag);
      }
      case LAYOUT_SHEETFAQ: {
        if ("layout/sheet_faq_0".equals(tag)) {
          return new FaqBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for sheet_faq is invalid. Received: " + tag);
      }
      case LAYOUT_SHEETGIFTING: {
        if ("layout/sheet_gifting_0".equals(tag)) {
          return new UnlockAuthorBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for sheet_gifting is invalid. Received: " + tag);
      }
      case LAYOUT_SHEETLOGINUNLOCK: {
        if ("layout/sheet_login_unlock_0".equals(tag)) {
          return new UnlockTitleBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for sheet_login_unlock is invalid. Received: " + tag);
      }
      case LAYOUT_SHEETPAYMENTFAILED: {
        if ("layout/sheet_payment_failed_0".equals(tag)) {
          // sheet_payment_failed (270) builds SuccessBinding.
          return new SuccessBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for sheet_payment_failed is invalid. Received: " + tag);
      }
      case LAYOUT_SHEETREWARDEDVIDEOUNLOCK: {
        if ("layout/sheet_rewarded_video_unlock_0".equals(tag)) {
          return new UnlockDialogBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for sheet_rewarded_video_unlock is invalid. Received: " + tag);
      }
      case LAYOUT_SHEETWALLETRECHARGE: {
        if ("layout/sheet_wallet_recharge_0".equals(tag)) {
          // sheet_wallet_recharge is 272: (272 - 1) / 50 = 5. It builds UnlockBindingImpl.
          return new UnlockBindingImpl(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for sheet_wallet_recharge is invalid. Received: " + tag);
      }
      case LAYOUT_SHEETWALLETRECHARGED: {
        if ("layout/sheet_wallet_recharged_0".equals(tag)) {
          return new SuccessDialogBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for sheet_wallet_recharged is invalid. Received: " + tag);
      }
      case LAYOUT_SHEETWALLETUNLOCK: {
        if ("layout/sheet_wallet_unlock_0".equals(tag)) {
          // sheet_wallet_unlock (274) builds UnlockTimerBindingImpl. success_transaction_sheet
          // (291) builds UnlockTimerBinding.
          return new UnlockTimerBindingImpl(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for sheet_wallet_unlock is invalid. Received: " + tag);
      }
      case LAYOUT_SHOWCREATIONLISTROW: {
        if ("layout/show_creation_list_row_0".equals(tag)) {
          // show_creation_list_row (275) builds ShowItemBindingImpl, separate from the numbered
          // ShowItemBinding classes.
          return new ShowItemBindingImpl(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for show_creation_list_row is invalid. Received: " + tag);
      }
      case LAYOUT_SHOWDETAILFEEDCOMMENTWIDGET: {
        if ("layout/show_detail_feed_comment_widget_0".equals(tag)) {
          return new ReviewsBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for show_detail_feed_comment_widget is invalid. Received: " + tag);
      }
      case LAYOUT_SHOWLIKEITEM: {
        if ("layout/show_like_item_0".equals(tag)) {
          return new SelectedShowImageBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for show_like_item is invalid. Received: " + tag);
      }
      case LAYOUT_SHOWLONGCLICKOPTIONS: {
        if ("layout/show_long_click_options_0".equals(tag)) {
          return new ShowOptionBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for show_long_click_options is invalid. Received: " + tag);
      }
      case LAYOUT_SHOWPROMOFRAGMENT: {
        if ("layout/show_promo_fragment_0".equals(tag)) {
          // show_promo_fragment, number 279, builds PromoOnboardingBindingImpl.
          return new PromoOnboardingBindingImpl(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for show_promo_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_SHOWSELECTFORPOSTACTION: {
        if ("layout/show_select_for_post_action_0".equals(tag)) {
          return new SelectBookBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for show_select_for_post_action is invalid. Received: " + tag);
      }
      case LAYOUT_SHOWSELECTIONROW: {
        if ("layout/show_selection_row_0".equals(tag)) {
          return new CreatorShowBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for show_selection_row is invalid. Received: " + tag);
      }
      case LAYOUT_SHOWSUGGESTIONROW: {
        if ("layout/show_suggestion_row_0".equals(tag)) {
          return new SuggestionShowBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for show_suggestion_row is invalid. Received: " + tag);
      }
      case LAYOUT_SINGLEPLANROWV2: {
        if ("layout/single_plan_row_v2_0".equals(tag)) {
          // single_plan_row_v2 (283) builds PlanDetailsBinding. multiple_plan_row_v2 (154) builds
          // PlanDetailsBinding2.
          return new PlanDetailsBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for single_plan_row_v2 is invalid. Received: " + tag);
      }
      case LAYOUT_SLEEPTIMERCONTROLSFRAGMENT: {
        if ("layout/sleep_timer_controls_fragment_0".equals(tag)) {
          return new SleepTimerBinding2(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for sleep_timer_controls_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_SLEEPTIMERROW: {
        if ("layout/sleep_timer_row_0".equals(tag)) {
          // sleep_timer_row (285) builds SleepTimerBindingImpl. sleep_timer_controls_fragment
          // (284) builds SleepTimerBinding2 in the case above.
          return new SleepTimerBindingImpl(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for sleep_timer_row is invalid. Received: " + tag);
      }
      case LAYOUT_SLIDERVIEW: {
        if ("layout/slider_view_0".equals(tag)) {
          return new BannerItemBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for slider_view is invalid. Received: " + tag);
      }
      case LAYOUT_STANDALONELANGUAGESELECTION: {
        if ("layout/standalone_language_selection_0".equals(tag)) {
          // standalone_language_selection is 287 and builds LanguageSelectionBindingImpl.
          return new LanguageSelectionBindingImpl(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for standalone_language_selection is invalid. Received: " + tag);
      }
      case LAYOUT_SUBMITREPORTFRAGMENT: {
        if ("layout/submit_report_fragment_0".equals(tag)) {
          return new ReportFormBindingImpl(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for submit_report_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_SUBSCRIPTIONDETAILFRAGMENT: {
        if ("layout/subscription_detail_fragment_0".equals(tag)) {
          return new FollowListBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for subscription_detail_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_SUBSCRIPTIONSHOWROW: {
        if ("layout/subscription_show_row_0".equals(tag)) {
          // subscription_show_row (290) builds SubscribedShowBinding. library_adapter_grid_row_new
          // (141) builds SubscribedShowBinding2.
          return new SubscribedShowBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for subscription_show_row is invalid. Received: " + tag);
      }
      case LAYOUT_SUCCESSTRANSACTIONSHEET: {
        if ("layout/success_transaction_sheet_0".equals(tag)) {
          return new UnlockTimerBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for success_transaction_sheet is invalid. Received: " + tag);
      }
      case LAYOUT_SUPERLIKESHEET: {
        if ("layout/super_like_sheet_0".equals(tag)) {
          return new LikeTextBindingImpl(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for super_like_sheet is invalid. Received: " + tag);
      }
      case LAYOUT_SUPERSHOWFEEDROW: {
        if ("layout/super_show_feed_row_0".equals(tag)) {
          return new ShowImageBinding2(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for super_show_feed_row is invalid. Received: " + tag);
      }
      case LAYOUT_TAGFEEDADAPTERROW: {
        if ("layout/tag_feed_adapter_row_0".equals(tag)) {
          // tag_feed_adapter_row is 294: (294 - 1) / 50 = 5. It builds RecommendShowBinding2.
          return new RecommendShowBinding2(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for tag_feed_adapter_row is invalid. Received: " + tag);
      }
      case LAYOUT_TAGFEEDFRAGMENTLAYOUT: {
        if ("layout/tag_feed_fragment_layout_0".equals(tag)) {
          return new TagFeedBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for tag_feed_fragment_layout is invalid. Received: " + tag);
      }
      case LAYOUT_TAGFEEDPAGERADAPTERROW: {
        if ("layout/tag_feed_pager_adapter_row_0".equals(tag)) {
          // tag_feed_pager_adapter_row (296) builds TagFeedBinding2. tag_feed_fragment_layout
          // (295) builds TagFeedBinding.
          return new TagFeedBinding2(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for tag_feed_pager_adapter_row is invalid. Received: " + tag);
      }
      case LAYOUT_TAGVIEW: {
        if ("layout/tag_view_0".equals(tag)) {
          return new TagTitleBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for tag_view is invalid. Received: " + tag);
      }
      case LAYOUT_TAGVIEWIMPLICIT: {
        if ("layout/tag_view_implicit_0".equals(tag)) {
          return new SingleTextBindingImpl(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for tag_view_implicit is invalid. Received: " + tag);
      }
      case LAYOUT_TEXTSELECTION: {
        if ("layout/text_selection_0".equals(tag)) {
          return new ShareSelectionBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for text_selection is invalid. Received: " + tag);
      }
      case LAYOUT_TIMELINEOPTIONSVIEW: {
        if ("layout/timeline_options_view_0".equals(tag)) {
          // timeline_options_view is 300, the last here: (300 - 1) / 50 = 5. It builds
          // OptionsMenuBindingImpl.
          return new OptionsMenuBindingImpl(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for timeline_options_view is invalid. Received: " + tag);
      }
    }
    // Not reached from getDataBinder, which routes only 251 to 300 here, each with a case.
    return null;
  }

  /**
   * Serves local numbers 301 to 337, the shortest run of the seven batches.
   */
  private final ViewDataBinding createBindingBatch7(DataBindingComponent component, View view, int VIEW_ID, Object tag) {
    switch(VIEW_ID) {
      case LAYOUT_TOPFANROW: {
        if ("layout/top_fan_row_0".equals(tag)) {
          // top_fan_row is 301: (301 - 1) / 50 = 6. It builds FanRankItemBinding.
          return new FanRankItemBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for top_fan_row is invalid. Received: " + tag);
      }
      case LAYOUT_TOPICITEM: {
        if ("layout/topic_item_0".equals(tag)) {
          return new StoryImageBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for topic_item is invalid. Received: " + tag);
      }
      case LAYOUT_TOPICLAYOUT: {
        if ("layout/topic_layout_0".equals(tag)) {
          return new ExploreTopicBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for topic_layout is invalid. Received: " + tag);
      }
      case LAYOUT_TRANSACTIONHISTORYLAYOUT: {
        if ("layout/transaction_history_layout_0".equals(tag)) {
          return new TransHistoryBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for transaction_history_layout is invalid. Received: " + tag);
      }
      case LAYOUT_TRANSACTIONHISTORYROW: {
        if ("layout/transaction_history_row_0".equals(tag)) {
          // transaction_history_row (305) builds TitleTimeBindingImpl, while
          // transaction_history_layout (304) builds TransHistoryBinding.
          return new TitleTimeBindingImpl(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for transaction_history_row is invalid. Received: " + tag);
      }
      case LAYOUT_TRENDINGROW: {
        if ("layout/trending_row_0".equals(tag)) {
          return new EmptyLayoutBinding2(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for trending_row is invalid. Received: " + tag);
      }
      case LAYOUT_TRIALPLANLAYOUT: {
        if ("layout/trial_plan_layout_0".equals(tag)) {
          return new TrialTextsBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for trial_plan_layout is invalid. Received: " + tag);
      }
      case LAYOUT_UNIVERSALSHARESHEET: {
        if ("layout/universal_share_sheet_0".equals(tag)) {
          return new ShareAppBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for universal_share_sheet is invalid. Received: " + tag);
      }
      case LAYOUT_UNLOCKEPISODEADAPTER: {
        if ("layout/unlock_episode_adapter_0".equals(tag)) {
          return new LockOverlayBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for unlock_episode_adapter is invalid. Received: " + tag);
      }
      case LAYOUT_UNLOCKEDSCRATCHCARDPOPUP: {
        if ("layout/unlocked_scratch_card_popup_0".equals(tag)) {
          // unlocked_scratch_card_popup, number 310, builds ScratchCardItemBinding.
          return new ScratchCardItemBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for unlocked_scratch_card_popup is invalid. Received: " + tag);
      }
      case LAYOUT_UPNEXTITEMVIEW: {
        if ("layout/up_next_item_view_0".equals(tag)) {
          return new ContinueReadingBindingImpl(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for up_next_item_view is invalid. Received: " + tag);
      }
      case LAYOUT_UPADTECARDSOPTIONS: {
        if ("layout/upadte_cards_options_0".equals(tag)) {
          // upadte_cards_options (312) builds OptionsRowsBinding. The literal carries the
          // resource's spelling, which must match the view's tag exactly.
          return new OptionsRowsBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for upadte_cards_options is invalid. Received: " + tag);
      }
      case LAYOUT_UPDATECARDFINDFRIENDSROW: {
        if ("layout/update_card_find_friends_row_0".equals(tag)) {
          return new CtaBindingImpl(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for update_card_find_friends_row is invalid. Received: " + tag);
      }
      case LAYOUT_UPDATECARDFOLLOWING: {
        if ("layout/update_card_following_0".equals(tag)) {
          return new FeedPostItemBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for update_card_following is invalid. Received: " + tag);
      }
      case LAYOUT_UPDATECARDOFFICIALQUOTESHARE: {
        if ("layout/update_card_official_quote_share_0".equals(tag)) {
          return new PostCardBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for update_card_official_quote_share is invalid. Received: " + tag);
      }
      case LAYOUT_UPDATECARDOFFICIALREVIEWSHARE: {
        if ("layout/update_card_official_review_share_0".equals(tag)) {
          return new FeedPostBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for update_card_official_review_share is invalid. Received: " + tag);
      }
      case LAYOUT_UPDATECARDQUOTEUPLOADED: {
        if ("layout/update_card_quote_uploaded_0".equals(tag)) {
          // update_card_quote_uploaded (317) builds PostItemBinding. update_card_rating (318) and
          // update_card_reading (319) build PostItemBinding2 and PostItemBinding3.
          return new PostItemBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for update_card_quote_uploaded is invalid. Received: " + tag);
      }
      case LAYOUT_UPDATECARDRATING: {
        if ("layout/update_card_rating_0".equals(tag)) {
          return new PostItemBinding2(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for update_card_rating is invalid. Received: " + tag);
      }
      case LAYOUT_UPDATECARDREADING: {
        if ("layout/update_card_reading_0".equals(tag)) {
          return new PostItemBinding3(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for update_card_reading is invalid. Received: " + tag);
      }
      case LAYOUT_UPDATECARDRECOMMENDEDFOLLOWERSROW: {
        if ("layout/update_card_recommended_followers_row_0".equals(tag)) {
          return new RecommendedFollowersBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for update_card_recommended_followers_row is invalid. Received: " + tag);
      }
      case LAYOUT_UPDATECARDUPLOADED: {
        if ("layout/update_card_uploaded_0".equals(tag)) {
          return new UpdatePostBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for update_card_uploaded is invalid. Received: " + tag);
      }
      case LAYOUT_UPICOLLECTTIMERFRAG: {
        if ("layout/upi_collect_timer_frag_0".equals(tag)) {
          return new UpiCollectTimerBindingImpl(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for upi_collect_timer_frag is invalid. Received: " + tag);
      }
      case LAYOUT_USERCOMMENTTAGSUGGESTIONRAW: {
        if ("layout/user_comment_tag_suggestion_raw_0".equals(tag)) {
          // user_comment_tag_suggestion_raw is 323 and builds UserItemBinding.
          return new UserItemBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for user_comment_tag_suggestion_raw is invalid. Received: " + tag);
      }
      case LAYOUT_USEREPISODEROW: {
        if ("layout/user_episode_row_0".equals(tag)) {
          return new EpisodeCardBinding2(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for user_episode_row is invalid. Received: " + tag);
      }
      case LAYOUT_USERPAGERADAPTERSHOWROW: {
        if ("layout/user_pager_adapter_show_row_0".equals(tag)) {
          return new ExploreItemListBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for user_pager_adapter_show_row is invalid. Received: " + tag);
      }
      case LAYOUT_USERPREFERENCECATEGORYLAYOUT: {
        if ("layout/user_preference_category_layout_0".equals(tag)) {
          return new SettingsBindingImpl(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for user_preference_category_layout is invalid. Received: " + tag);
      }
      case LAYOUT_USERPREFERENCESSCREEN: {
        if ("layout/user_preferences_screen_0".equals(tag)) {
          // user_preferences_screen (327) builds SettingsFragmentBindingImpl.
          // user_preference_category_layout (326) builds SettingsBindingImpl.
          return new SettingsFragmentBindingImpl(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for user_preferences_screen is invalid. Received: " + tag);
      }
      case LAYOUT_USERPROFILEEDITNEW: {
        if ("layout/user_profile_edit_new_0".equals(tag)) {
          return new EditProfileBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for user_profile_edit_new is invalid. Received: " + tag);
      }
      case LAYOUT_USERPROFILESCREEN: {
        if ("layout/user_profile_screen_0".equals(tag)) {
          return new UserProfileBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for user_profile_screen is invalid. Received: " + tag);
      }
      case LAYOUT_USERRESULTGRID: {
        if ("layout/user_result_grid_0".equals(tag)) {
          // user_result_grid, number 330, builds RadioRowContentBinding.
          return new RadioRowContentBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for user_result_grid is invalid. Received: " + tag);
      }
      case LAYOUT_USERSHOWROW: {
        if ("layout/user_show_row_0".equals(tag)) {
          return new RecommendedShowBinding2(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for user_show_row is invalid. Received: " + tag);
      }
      case LAYOUT_VIDEOFEEDWIDGETINNERLAYOUT: {
        if ("layout/video_feed_widget_inner_layout_0".equals(tag)) {
          return new FeedItemWithHeaderBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for video_feed_widget_inner_layout is invalid. Received: " + tag);
      }
      case LAYOUT_VIDEOSHOWFEEDITEMROW: {
        if ("layout/video_show_feed_item_row_0".equals(tag)) {
          // video_show_feed_item_row (333) builds MediaPreviewBinding.
          return new MediaPreviewBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for video_show_feed_item_row is invalid. Received: " + tag);
      }
      case LAYOUT_VIPPREMIERSHEET: {
        if ("layout/vip_premier_sheet_0".equals(tag)) {
          return new RedCarpetBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for vip_premier_sheet is invalid. Received: " + tag);
      }
      case LAYOUT_WALLETACTIVITY: {
        if ("layout/wallet_activity_0".equals(tag)) {
          return new LottieLoadingBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for wallet_activity is invalid. Received: " + tag);
      }
      case LAYOUT_WEBVIEWTABFRAGMENT: {
        if ("layout/webview_tab_fragment_0".equals(tag)) {
          // webview_tab_fragment (336) builds WebViewBindingImpl.
          return new WebViewBindingImpl(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for webview_tab_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_WIDGETITEM: {
        if ("layout/widget_item_0".equals(tag)) {
          // widget_item is 337, the highest number: (337 - 1) / 50 = 6. It builds
          // FreeNovelItemBinding.
          return new FreeNovelItemBinding(component, (View) view);
        }
        throw new IllegalArgumentException("The tag for widget_item is invalid. Received: " + tag);
      }
    }
    // Not reached from getDataBinder, which routes only 301 to 337 here, each with a case.
    return null;
  }

  /**
   * Single-root entry point. It returns the binding for a listed layout, returns null for an
   * unlisted one, and throws when a listed layout's root has no tag or the wrong one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id missing from the table comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only listed layouts go further. Every other id falls through to the final null, which tells
    // the caller this mapper has no binding for it.
    if(localizedLayoutId > 0) {
      // This is the view's single untyped tag, not a keyed one. Each batch compares it against a
      // "layout/<name>_0" string.
      final Object tag = view.getTag();
      // Checked once here, so a missing tag gives this message. Without the check, the batch would
      // compare null, fail equals and throw IllegalArgumentException reporting "Received: null".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // each batch method handles a run of 50 consecutive layout ids
      switch((localizedLayoutId - 1) / 50) {
        // Numbers 1 to 50; for example 26 gives (26 - 1) / 50 = 0.
        case 0: {
          return createBindingBatch1(component, view, localizedLayoutId, tag);
        }
        // Numbers 51 to 100; for example 75 gives 74 / 50 = 1.
        case 1: {
          return createBindingBatch2(component, view, localizedLayoutId, tag);
        }
        // Numbers 101 to 150; for example 130 gives 129 / 50 = 2.
        case 2: {
          return createBindingBatch3(component, view, localizedLayoutId, tag);
        }
        // Numbers 151 to 200; for example 176 gives 175 / 50 = 3.
        case 3: {
          return createBindingBatch4(component, view, localizedLayoutId, tag);
        }
        // Numbers 201 to 250; for example 226 gives 225 / 50 = 4.
        case 4: {
          return createBindingBatch5(component, view, localizedLayoutId, tag);
        }
        // Numbers 251 to 300; for example 286 gives 285 / 50 = 5.
        case 5: {
          return createBindingBatch6(component, view, localizedLayoutId, tag);
        }
        // Numbers 301 to 337; 337 gives 336 / 50 = 6. No higher case is needed, because no local
        // number exceeds 337.
        case 6: {
          return createBindingBatch7(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for resource ids absent from the table. Every number from 1 to 337 falls into one of
    // the seven cases, so a listed layout never gets here.
    return null;
  }

  /**
   * Overload for a layout bound over an array of root views rather than one view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table lookup as the single-view overload, with 0 meaning unlisted.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the rest of the array is never read.
      final Object tag = views[0].getTag();
      // A listed layout whose first view lacks a tag gets the same RuntimeException as in the
      // single-view overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every call that does not throw ends here, for listed and unlisted layouts alike, so this
    // overload never returns a binding.
    return null;
  }

  /**
   * A bound root's tag is "layout/<name>_0"; the layout it names counts only when this mapper lists
   * it. DataBindingUtil.bind(View) uses this to find the layout of an inflated view.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null test comes first, so startsWith is never called on null. "layout/" ends in a slash
    // and "_0" starts with an underscore, so the two cannot overlap. Any tag passing both tests
    // therefore has at least nine characters, which keeps the substring bounds below valid.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // Strips the seven-character "layout/" prefix and the two-character "_0" suffix, then reads
      // the static int field of that name from R.layout by reflection. getInt takes null because
      // the field is static. For "layout/widget_item_0", which is 20 characters long, substring(7,
      // 18) gives "widget_item". A tag of exactly "layout/_0" gives the empty name, for which
      // getField finds no field.
      int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // Returns the resource id itself, not the local number. A name that R.layout declares but
      // the table does not list gives 0, so this method answers only for layouts this mapper can
      // build.
      return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      // NoSuchFieldException and IllegalAccessException both extend ReflectiveOperationException.
      // A name with no matching field, or one that cannot be read, therefore gives 0 instead of
      // propagating an exception.
      return 0;
    }
  }

  /**
   * The bindings take their variables through their setters and no BR ids are generated, so no id
   * has a name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The same result comes back for every localId, including 0 and negative values, so callers
    // must handle null.
    return null;
  }
}
