/*
 * Binds a RecyclerView feed of BaseEntity items (stories, shows, books, topics, promo statuses and
 * an add-books tile) and picks each row's layout from the item's type plus the adapter's
 * layoutType, isCompact, isTwoColumn, isBookFeed and gridColumns settings. The constructor works
 * out pixel sizes from the screen width once. getItemViewType, onCreateViewHolder and
 * onBindViewHolder then choose a numbered view type, inflate and size a row for it, and fill that
 * row. Bound rows attach LiveData observers for play progress and episode counts, and click
 * listeners that rewrite the shared topSource before they post EventBus events and log analytics.
 * Removals posted to feedListener.postResult drop items here and add them to the application's
 * cachedResults, and every new adapter filters those out; visible rows are mapped back to
 * positions through positionByTag to log impressions.
 */
package com.prinelix.novel.app.mobile.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.prinelix.novel.FeedActivity;
import com.prinelix.novel.R;
import com.prinelix.novel.app.RadioLyApplication;
import com.prinelix.novel.app.models.BaseEntity;
import com.prinelix.novel.app.models.ModuleModel;
import com.prinelix.novel.app.models.StoryModel;
import com.prinelix.novel.app.shared.CommonLib;
import com.prinelix.novel.model.BookModel;
import com.prinelix.novel.model.PopularFeedTypeModelByLanguage;
import com.prinelix.novel.model.PromoFeedModelEntity;
import com.prinelix.novel.model.TopSourceModel;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import app.events.OpenBookDetailFragmentEvent;
import app.events.OpenEditStoryFragmentEvent;
import app.events.OpenModuleFragmentEvent;
import app.events.OpenPopularFeedFragment;
import app.events.OpenPromoFeedEvent;
import app.events.PlayerQueueClickEvent;
import app.events.ShowClickEvent;
import app.events.StoryImageTransition;
import app.events.StoryWithTopSource;

import org.greenrobot.eventbus.EventBus;

import app.model2.CommentLikeState;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.viewmodel.UserActionViewModel;

import app.share.ImageLoader;
import app.share.VisibilityTracker;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class WidgetAdapter extends BasePostAdapter {


    /**
     * Pixel sizes shared by every instance, computed once when the class is initialised from the
     * CommonLib.dpToPx results for the given numbers.
     */
    static int smallSpacing = (int) CommonLib.dpToPx(8);
    static int rowMargin = (int) CommonLib.dpToPx(8);
    static int topicImageSize = (int) CommonLib.dpToPx(100);
    public static int compactImageSize = (int) CommonLib.dpToPx(75);
    /**
     * Subtracted from a cell's width and height when the inner image is sized, so each grid or
     * horizontal cell keeps a gap around its image.
     */
    private static int imagePadding = (int) CommonLib.dpToPx(14);
    /**
     * Zero; onBindViewHolder applies it as the bottom margin of non-vertical story rows, which
     * clears any margin a reused row carried.
     */
    private static int bottomMargin = (int) CommonLib.dpToPx(0);
    private static int gridItemHeightLarge = (int) CommonLib.dpToPx(72);
    static int smallImageSize = (int) CommonLib.dpToPx(72);
    /**
     * When true, getItemCount reports one row past the items and getItemViewType returns 4 for it,
     * which onCreateViewHolder turns into the loader row.
     */
    private boolean showLoader;
    /**
     * getItemViewType and onCreateViewHolder set this to true for the vertical view types, and
     * nothing in this class sets it back to false. Once any vertical item is typed or created,
     * every later bind takes the vertical branches.
     */
    private boolean isVerticalLayout;
    private boolean hasMore;
    private boolean showPlayBadge;
    /**
     * The share of a cell's width that is added to it to give tall book image heights, and the
     * share of a book height used as its width in book feeds; with 0.5 a 360-pixel cell gets a
     * 540-pixel image and a 180-pixel book width.
     */
    private double scaleFactor = 0.5;
    /**
     * Adapter position of the row treated as playing, or -1 for none; that story row is drawn in
     * crimson, and while it is set, story clicks go down the player-queue path in playStory.
     */
    private int playingPosition = -1;
    private boolean isQueueLocked;
    /**
     * Untyped list whose elements are cast to BaseEntity wherever they are read. The constructor
     * keeps the caller's list object, so the removals, appends and refills done here change that
     * list too.
     */
    public List items;
    private final String layoutType;
    private final boolean isCompact;
    private int gridColumns;
    private boolean isBookFeed;
    private boolean isTwoColumn;
    private Context context;
    private UserActionViewModel feedListener;
    private LifecycleOwner lifecycleOwner;
    /**
     * A single TopSourceModel shared by every row. Each click handler overwrites its entity type,
     * position and ids before it posts events, so its fields describe only the most recent click.
     */
    private final TopSourceModel topSource;
    /**
     * Parsed from topSource in the constructor and handed to the impression tracker as this
     * module's position; it stays 0 when topSource has an empty value.
     */
    private int modulePosition;
    private String feedCategory;
    private String feedSource;

    /**
     * Status rows are square at the screen width divided by 3.75, and their row height adds
     * dpToPx(16) below the image for text.
     */
    private final int radioImageSize;
    private final int radioItemHeight;
    /**
     * A third and a half of the screen width, the base cell widths for three-column and two-column
     * grids; the column width fields below copy them.
     */
    private final int thirdScreenWidth;
    private final int halfScreenWidth;
    
    // Width constants
    private final int threeColumnWidth;
    private final int twoColumnWidth;
    private final int threeColumnItemWidth;
    private final int twoColumnItemWidth;
    /**
     * horizontalItemWidth, coverWidth and horizontalBookSize always hold the same value, set from
     * the screen width divided by 1.92 in two-column mode and by 2.8 otherwise.
     */
    private final int horizontalItemWidth;
    private final int coverWidth;
    private final int horizontalBookSize;
    private final int rowWidth;
    
    // Height constants
    private final int threeColumnRowHeight;
    private final int horizontalRowHeight;
    private final int threeColumnExpandedHeight;
    private final int coverExpandedHeight;
    private final int horizontalRowHeightAlt;
    private final int listRowHeight;
    
    // Image/Other dimensions
    private final int threeColumnImageHeight;
    private final int horizontalBookImageHeight;
    private final int twoColumnImageHeight;
    private final int horizontalBookHeight;
    private final int threeColumnBookHeight;
    /**
     * Book widths in book feeds are half of the matching book heights, which gives the narrow
     * covers that rows of type 12 and the book-feed Glide overrides use.
     */
    private final int horizontalBookWidthExpanded;
    private final int threeColumnBookWidth;
    private final int twoColumnBookHeight;
    private final int twoColumnBookWidth;
    private final int twoColumnRowHeight;
    private final int twoColumnExpandedRowHeight;
    private final int twoColumnBookRowHeight;
    
    private String screenName;
    private boolean isPlaysOverCreator;

    /**
     * Maps the tag of a bound book or show row (its title) to the adapter position it was bound
     * at, so reportVisibleShows can turn visible views back into items. Weak keys let an entry
     * disappear once nothing else holds its title string, and the row's tag holds that same string
     * while the row shows the item. Two items with the same title map to whichever was bound last.
     */
    private final WeakHashMap positionByTag = new WeakHashMap<>();

    /**
     * Preconditions: topSource and feedListener must be non-null, context must also be a
     * LifecycleOwner because observeRemovals casts it, and topSource's module position must be
     * empty or numeric text, otherwise Integer.parseInt throws NumberFormatException.
     */
    public WidgetAdapter(LifecycleOwner lifecycleOwner, Context context, List items, String feedSource, UserActionViewModel feedListener, String layoutType, TopSourceModel topSource, boolean isCompact, int gridColumns, boolean isTwoColumn, boolean isBookFeed, String screenName, String category) {
        this.items = items;
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.topSource = topSource;
        if (!TextUtils.isEmpty(topSource.getModulePosition())) {
            this.modulePosition = Integer.parseInt(topSource.getModulePosition());
        }
        this.layoutType = layoutType;
        this.feedListener = feedListener;
        this.isCompact = isCompact;
        this.gridColumns = gridColumns;
        this.isBookFeed = isBookFeed;
        this.isTwoColumn = isTwoColumn;
        this.feedCategory = category;
        this.feedSource = feedSource;

        // When getScreenWidthPixels returns 1080, radioImageSize is (int)(1080 / 3.75) = 288, and
        // radioItemHeight is 288 plus the dpToPx(16) strip.
        this.radioImageSize = (int) (CommonLib.getScreenWidthPixels(context) / 3.75);
        this.radioItemHeight = radioImageSize + ((int) CommonLib.dpToPx(16));

        // The cast binds before the division, so integer division applies: 1080 gives 360 here and
        // 540 on the next line, and 1081 also gives 360.
        this.thirdScreenWidth = (int) CommonLib.getScreenWidthPixels(context) / 3;
        this.halfScreenWidth = (int) CommonLib.getScreenWidthPixels(context) / 2;

        this.threeColumnWidth = this.thirdScreenWidth;
        this.twoColumnWidth = this.halfScreenWidth;
        this.threeColumnItemWidth = this.threeColumnWidth;
        this.twoColumnItemWidth = this.twoColumnWidth;

        // Two-column mode makes horizontal cells just over half the screen ((int)(1080 / 1.92) =
        // 562); otherwise they are about a third ((int)(1080 / 2.8) = 385).
        if (isTwoColumn) {
            int commonSize = (int) (CommonLib.getScreenWidthPixels(context) / 1.92);
            this.horizontalItemWidth = commonSize;
            this.coverWidth = this.horizontalItemWidth;
            this.horizontalBookSize = this.horizontalItemWidth;
        } else {
            int commonSize = (int) (CommonLib.getScreenWidthPixels(context) / 2.8);
            this.horizontalItemWidth = commonSize;
            this.coverWidth = this.horizontalItemWidth;
            this.horizontalBookSize = this.horizontalItemWidth;
        }
        
        // Vertical rows span the screen width minus dpToPx(18).
        this.rowWidth = CommonLib.getScreenWidthPixels(context) - (int) CommonLib.dpToPx(18);

        // Row heights leave less room for text below the image in book feeds
        if (isBookFeed) {
            // Each height adds a text allowance to an image height, dpToPx(33) in book feeds and
            // dpToPx(56) otherwise. Expanded heights add half the width again: a 360-pixel
            // three-column cell becomes 360 + 180 plus the allowance.
            this.threeColumnRowHeight = threeColumnItemWidth + (int) CommonLib.dpToPx(33);
            this.horizontalRowHeight = horizontalItemWidth + (int) CommonLib.dpToPx(33);
            this.threeColumnExpandedHeight = threeColumnItemWidth + ((int) (threeColumnItemWidth * scaleFactor)) + (int) CommonLib.dpToPx(33);
            this.coverExpandedHeight = coverWidth + ((int) (coverWidth * scaleFactor)) + (int) CommonLib.dpToPx(33);
            this.horizontalRowHeightAlt = coverWidth + (int) CommonLib.dpToPx(33);
            this.listRowHeight = threeColumnItemWidth + (((int) CommonLib.dpToPx(33)));
        } else {
            this.threeColumnRowHeight = threeColumnItemWidth + (int) CommonLib.dpToPx(56);
            this.horizontalRowHeight = horizontalItemWidth + (int) CommonLib.dpToPx(56);
            this.threeColumnExpandedHeight = threeColumnItemWidth + ((int) (threeColumnItemWidth * scaleFactor)) + (int) CommonLib.dpToPx(56);
            this.coverExpandedHeight = coverWidth + ((int) (coverWidth * scaleFactor)) + (int) CommonLib.dpToPx(56);
            this.horizontalRowHeightAlt = coverWidth + (int) CommonLib.dpToPx(56);
            this.listRowHeight = threeColumnItemWidth + (((int) CommonLib.dpToPx(56)));
        }

        // Image heights are 1.5 times the cell width, so a 1080 screen gives 360 + 180 = 540 and
        // 540 + 270 = 810. Book heights take the plain width, and book widths take half of it, 180
        // and 270.
        this.threeColumnImageHeight = threeColumnItemWidth + ((int) (threeColumnItemWidth * scaleFactor));
        this.horizontalBookImageHeight = coverWidth + ((int) (coverWidth * scaleFactor));
        this.twoColumnImageHeight = twoColumnItemWidth + ((int) (twoColumnItemWidth * scaleFactor));
        this.horizontalBookHeight = horizontalBookSize;
        this.threeColumnBookHeight = threeColumnItemWidth;
        this.horizontalBookWidthExpanded = (int) (horizontalBookHeight * scaleFactor);
        this.threeColumnBookWidth = (int) (threeColumnBookHeight * scaleFactor);
        this.twoColumnBookHeight = twoColumnItemWidth;
        this.twoColumnBookWidth = (int) (twoColumnBookHeight * scaleFactor);
        // Two-column row heights always add the dpToPx(56) allowance, whatever isBookFeed is,
        // unlike the three-column and horizontal heights above; twoColumnBookRowHeight reuses this
        // value.
        this.twoColumnRowHeight = twoColumnItemWidth + (int) CommonLib.dpToPx(56);
        this.twoColumnExpandedRowHeight = twoColumnItemWidth + ((int) (twoColumnItemWidth * scaleFactor)) + (int) CommonLib.dpToPx(56);
        this.twoColumnBookRowHeight = twoColumnRowHeight;

        this.screenName = screenName;
        // The removal observer is registered first. Then any entity already in the application's
        // cachedResults (removed earlier through removeEntity, here or in another adapter) is
        // taken out of the passed list by equality, so this adapter does not show it.
        observeRemovals();
        if (RadioLyApplication.getInstance().cachedResults != null && RadioLyApplication.getInstance().cachedResults.size() > 0) {
            this.items.removeAll(RadioLyApplication.getInstance().cachedResults);
        }

        // initImpressionTracking and getImpressionTracker come from BasePostAdapter, and a
        // listener is added only when a tracker exists. The listener gives the tracker this
        // adapter's attached views and module position, and receives the views the tracker finds
        // visible.
        initImpressionTracking();
        if (getImpressionTracker() != null) {
            getImpressionTracker().addListener(new VisibilityTracker.VisibilityListener() {

                @Override
                public void onViewsVisible(List list) {
                    reportVisibleShows(list);
                }

                @Override
                public List getViews() {
                    return WidgetAdapter.this.getAttachedViews();
                }
                @Override
                public int getPosition() {
                    return modulePosition;
                }
            });
        }

        // Read once per adapter from remote config. True makes book and show rows in non-compact
        // layouts show a play or view count in the subtitle instead of the creator's name.
        isPlaysOverCreator = RadioLyApplication.instance.firebaseRemoteConfig.getBoolean("plays_over_creator_in_feed");
    }

    /**
     * Each visible view's tag is looked up in positionByTag, and views whose tag is unknown get -1
     * and are skipped. A StoryModel whose entityType is "show" logs a show impression, a book logs
     * a book impression with feedCategory, and any other data logs nothing. Story rows are tagged
     * with their mediaUrl, which is never put in the map, so they resolve to -1 unless a title
     * happens to match.
     */
    private void reportVisibleShows(List list) {
        int position = -1;
        for (View visibleView : (List<View>) list) {
            if (positionByTag.containsKey(visibleView.getTag())) {
                position = (int) positionByTag.get(visibleView.getTag());
            } else {
                position = -1;
            }
            if (position != -1 && items != null) {
                if (((BaseEntity)items.get(position)).data instanceof StoryModel) {
                    StoryModel story = (StoryModel)((BaseEntity)items.get(position)).data;
                    if (story.entityType.equals("show")) {
                        feedListener.fireBaseEventUseCase.logShowImpression(story, position, topSource);
                    }
                } else  if (((BaseEntity)items.get(position)).data instanceof BookModel) {
                    BookModel bookModel = (BookModel)((BaseEntity)items.get(position)).data;
                    feedListener.getFireBaseEventUseCase().logBookImpression(bookModel, topSource, feedCategory);
                }
            }
        }
    }

    /**
     * Handles a story row click, and the path depends on whether playingPosition marks a row (-1
     * means none).
     */
    private void playStory(StoryModel storyModel, int position, View v) {

        // Queue path: topSource is pointed at the player's queue module at position "0", with the
        // playing row rather than the clicked one as entity position, and the method returns
        // before the normal play path.
        if (playingPosition > -1) {
            topSource.setScreenName("player");
            topSource.setModuleName("queue");
            topSource.setModulePosition("0");

            topSource.setEntityType("story");
            topSource.setEntityPosition(String.valueOf(playingPosition));

            // The clicked story alone is posted as a one-item list only when the related-story
            // test is on and isQueueLocked is false.
            if(CommonLib.isRelatedStoryAbEnabled() && !isQueueLocked) {
                List list = new ArrayList(1);
                list.add(storyModel);
                feedListener.postTopSourceList(list, 0, topSource);
            }

            EventBus.getDefault().post(new PlayerQueueClickEvent());

            // The log gets the clicked position, while topSource carries playingPosition.
            feedListener.getFireBaseEventUseCase().logQueueStoryClick(storyModel, position, "player_queue");
            return;
        }


        // Sets the flag on the model object that items also holds, so any later read of this item
        // sees it.
        storyModel.setPlay(true);
        if (feedListener.isLoggedIn) {
            if (context instanceof Activity) {
                ((FeedActivity) context).getCurrentFragment();
            }
            // Logged-in users get the rest of the feed from the clicked row onward. With 10 items
            // and a click on position 3, items 3 to 9 go into a new list that is posted with start
            // index 0; subList excludes its end index, so items.size() still includes the last
            // item.
            feedListener.postStoryListAction(new ArrayList(items.subList(position, items.size())), 0, topSource);

        } else {
            if (context instanceof Activity) {
                ((FeedActivity) context).getCurrentFragment();
            }
            // Users who are not logged in get only the clicked story, posted as a one-item list
            // with start index 0.
            List list = new ArrayList(1);
            list.add(storyModel);
            feedListener.postTopSourceList(list, 0, topSource);
        }

    }

    /**
     * Assumes the holder is a StoryViewHolder, and passes its image on so the share action can
     * start its transition from that image.
     */
    private void showStoryMenu(StoryModel story, int position, RecyclerView.ViewHolder holder, View v) {
        ImageView storyImage = ((WidgetAdapter.StoryViewHolder) holder).storyImage;
        showPopupMenu(v, story, position, storyImage);
    }

    /**
     * elementList arrives already holding the clicked entity, and every item whose entity id
     * differs is appended in feed order: with items A, B and C and a click on B, the event gets
     * [B, A, C]. Every item's data is cast to PromoFeedModelEntity, so the list must hold only
     * promo entries.
     */
    private void openPromoFeed(PromoFeedModelEntity entity, ArrayList elementList, View v) {
        for (BaseEntity feedEntity : (List<BaseEntity>) items) {
            PromoFeedModelEntity promoFeedTypeEntity = (PromoFeedModelEntity) feedEntity.data;
            if (!promoFeedTypeEntity.getEntityId().equals(entity.getEntityId()))
                elementList.add(promoFeedTypeEntity);
        }

        EventBus.getDefault().post(new OpenPromoFeedEvent(elementList));
    }

    /**
     * Logs the add-books click, reads the "popular_feed_config_by_language" remote config string
     * as JSON listing feed types per language, and opens the popular feed for the user's preferred
     * language.
     */
    private void openContinuePlaying(View view) {
        feedListener.getFireBaseEventUseCase().logAddBooksClick();

        // Any exception, such as malformed JSON or a null parse result reaching the loop, is
        // caught and ignored, so the tile then does nothing beyond the log call above.
        try {
            String configString = RadioLyApplication.instance.firebaseRemoteConfig.getString("popular_feed_config_by_language");
            List<PopularFeedTypeModelByLanguage> configList = RadioLyApplication.getInstance().getGson().fromJson(configString, new TypeToken<List<PopularFeedTypeModelByLanguage>>() {

            }.getType());

            List popularFeedTypeModelByLanguageList = null;

            // Each entry whose language code is contained in the preferred language overwrites the
            // previous pick, so the last matching entry in the config wins; when nothing matches,
            // no event is posted.
            for (PopularFeedTypeModelByLanguage langItem : configList) {
                String langCode = langItem.getLanguage();
                if (CommonLib.getPreferredLanguage().contains(langCode)) {
                    popularFeedTypeModelByLanguageList = langItem.getPopularFeedTypeModels();
                }
            }

            if (popularFeedTypeModelByLanguageList != null) {
                // A copy of the chosen list is posted with the source "continue_playing"; the
                // other arguments are empty strings or null.
                EventBus.getDefault().post(new OpenPopularFeedFragment(
                        new ArrayList<>(popularFeedTypeModelByLanguageList),
                        "",
                        "",
                        null,
                        "continue_playing",null, null));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Stamps the book's entity type and the clicked position onto topSource, then posts the detail
     * event with topSource's module fields as they stand at that moment.
     */
    private void openBook(BookModel bookModel, int position, String freeNoveMsg, View v) {
        bookModel.setEntityType("book");
        topSource.setEntityPosition(String.valueOf(position));
        String algoName = topSource.getAlgoName();
        // The book's own algorithm name takes the place of the module's unless it is null, empty
        // or the text "null".
        if (bookModel.getAlgoName() != null && !"".equals(bookModel.getAlgoName()) && !"null".equals(bookModel.getAlgoName()))
            algoName = bookModel.getAlgoName();
        EventBus.getDefault().post(new OpenBookDetailFragmentEvent(bookModel.getBookId(), false, topSource.getModuleName(), topSource.getModuleId(), topSource.getModulePosition(), topSource.getScreenName(), freeNoveMsg,algoName, topSource.getEntityPosition(),
                false,false,bookModel.getSourceModuleDetails()));
        // These topSource fields are not passed to the detail event; they are set so that
        // logBookClick below records the book, its category and its id.
        topSource.setEntityType("book");
        topSource.setFeedCategory(feedCategory);
        topSource.setBookId(bookModel.getBookId());
        feedListener.getFireBaseEventUseCase().logBookClick(bookModel, position, topSource);
    }

    /**
     * pair.first is stored as the id of the show's last played story. The one-slot arrays exist
     * because the lambdas that fill them need effectively final references. A non-empty id starts
     * a story lookup, tracked in watched so the next bind stops it, and its result lands in
     * firstStory[0]; a null or empty id hides the progress shimmer. Until the lookup answers,
     * firstStory[0] stays null and clicks open the show with its episode list unchanged.
     */
    private void bindFirstStory(String[][] shows, StoryModel[] firstStory, StoryViewHolder widgetAdapterHolder,Pair pair) {
        shows[0][0] = (String) pair.first;
        if(!TextUtils.isEmpty(shows[0][0])) {
            LiveData storyData = RadioLyApplication.getInstance().getUserUseCase().getStory(shows[0][0]);
            widgetAdapterHolder.watched.add(storyData);
            storyData.observe(lifecycleOwner, (storyResult) -> {
                firstStory[0] = ((StoryModel) storyResult);
            });
        } else {
            widgetAdapterHolder.getShimmer().setVisibility(View.GONE);
        }
    }


    /**
     * Once the last played story has loaded, the show's episode list is replaced by that single
     * story and nextPtr is reset to 0 so playback starts there, and nextStoryExists is set.
     * Recency-based shows get this only when their list is non-empty and starts with a radio
     * story; other shows get it whenever their list is non-null.
     */
    private void openShow(StoryModel[] firstStory, StoryModel storyModel, int position, View v) {
        boolean nextStoryExists = false;
        if (firstStory[0] != null) {
            if (storyModel.isRecencyBased()) {
                if(storyModel.storyModelList != null && storyModel.storyModelList.size() > 0 &&
                        "radio".equals(storyModel.storyModelList.get(0).getStoryType())) {
                    storyModel.storyModelList.clear();
                    storyModel.storyModelList.add(firstStory[0]);
                    storyModel.nextPtr = 0;
                    nextStoryExists = true;
                }
            } else if (storyModel.storyModelList != null) {
                storyModel.storyModelList.clear();
                storyModel.storyModelList.add(firstStory[0]);
                storyModel.nextPtr = 0;
                nextStoryExists = true;
            }
        }

        // topSource then records the show type, the show's storyId under bookId and the row
        // position, before the event is posted and the click is logged.
        topSource.setEntityType("show");
        topSource.setBookId(storyModel.storyId);

        topSource.setEntityPosition(String.valueOf(position));
        ShowClickEvent showClickEvent = new ShowClickEvent(storyModel, false, topSource);

        // The event's flag stays false when the stored story had not loaded yet or the list was
        // left as it was.
        showClickEvent.setNextStoryExists(nextStoryExists);
        EventBus.getDefault().post(showClickEvent);
        feedListener.getFireBaseEventUseCase().logShowClick(storyModel, position, topSource);
    }

    /**
     * Rewrites the episode list under the same rules as openShow without recording whether it did,
     * then posts the show together with topSource instead of opening it. Returning true consumes
     * the long press, so Android does not also deliver a click for it.
     */
    private boolean onShowLongClick(StoryModel[] firstStory, StoryModel storyModel, int position, View v) {
        if (firstStory[0] != null) {
            if (storyModel.isRecencyBased()) {
                if(storyModel.storyModelList != null && storyModel.storyModelList.size() > 0 &&
                        "radio".equals(storyModel.storyModelList.get(0).getStoryType())) {
                    storyModel.storyModelList.clear();
                    storyModel.storyModelList.add(firstStory[0]);
                    storyModel.nextPtr = 0;
                }
            } else if (storyModel.storyModelList != null) {
                storyModel.storyModelList.clear();
                storyModel.storyModelList.add(firstStory[0]);
                storyModel.nextPtr = 0;
            }
        }

        topSource.setEntityType("show");
        topSource.setBookId(storyModel.storyId);
        topSource.setEntityPosition(String.valueOf(position));
        StoryWithTopSource storyWithTopSource = new StoryWithTopSource(storyModel,topSource);

        EventBus.getDefault().post(storyWithTopSource);
        return true;
    }

    /**
     * badgeCount is the last known episode count, and the gap to the show's current count is shown
     * as new episodes. With 5 known of 8 the label reads "3 New Episodes", 1 known of 20 gives 19,
     * capped to "9 New Episodes", and a gap of one reads "1 New Episode". A count of 0, or one not
     * below the current total, hides the label.
     */
    private void bindNewEpisodesBadge(StoryModel storyModel, RecyclerView.ViewHolder holder,Integer badgeCount) {
        if (badgeCount > 0 && badgeCount < storyModel.episodesCountOfShow) {
            ((StoryViewHolder) holder).userName.setVisibility(View.VISIBLE);
            int badgeDiff = storyModel.episodesCountOfShow - badgeCount;
            if (badgeDiff > 9)
                badgeDiff = 9;

            if (badgeDiff==1){
                ((StoryViewHolder) holder).userName.setText(badgeDiff + " New Episode");
            }else{
                ((StoryViewHolder) holder).userName.setText(badgeDiff + " New Episodes");
            }

            ((StoryViewHolder) holder).userName.setTextColor(context.getResources().getColor(R.color.crimson500));
        } else {
            ((StoryViewHolder) holder).userName.setVisibility(View.GONE);
        }
    }

    /**
     * Only an entity that was actually found and removed from items is added to the application's
     * cachedResults, so an entity this adapter never held is not recorded here. Exceptions are
     * caught and ignored.
     */
    private void removeEntity(BaseEntity entity) {
        try {
            if (entity != null) {
                if (items.remove(entity)) {
                    ((List) RadioLyApplication.getInstance().cachedResults).add(entity);
                    notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Edit and share post events, and delete first asks for confirmation. Every item returns true,
     * which marks the menu click as handled, ids not matched here included.
     */
    private boolean handleStoryMenuItem(StoryModel story, ImageView storyImage, int position, MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.item_edit_story) {
            EventBus.getDefault().post(new OpenEditStoryFragmentEvent(story));
        } else if (id == R.id.item_share_story) {
            StoryImageTransition storyImageTransition = new StoryImageTransition(story, storyImage);
            storyImageTransition.setSelected(true);
            EventBus.getDefault().post(storyImageTransition);
        } else if (id == R.id.item_delete_story) {
            if (context != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // With setCancelable(false), back presses and outside taps do not close the
                // dialog. Cancel closes it; Delete asks feedListener to delete the story, removes
                // the row at the position captured when the row was bound, and redraws the whole
                // list.
                builder.setCancelable(false).setMessage("Do you really want to delete this audio?").setNegativeButton("Cancel", (dialog, which) -> dialog.cancel()).setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        feedListener.deleteStory(story);
                        items.remove(position);
                        notifyDataSetChanged();
                    }
                });
                builder.create().show();
            }
        }

        return true;
    }

    /**
     * context is cast to LifecycleOwner for the observer, so the observer lives with that owner.
     * Each adapter built on the same feedListener adds its own observer, so one posted removal is
     * applied by all of them.
     */
    private void observeRemovals() {
        feedListener.postResult.observe((LifecycleOwner) context, (removed) -> {
            BaseEntity entity = (BaseEntity)removed;
            removeEntity(entity);
        });
    }

    /**
     * Runs after the view processes its pending messages. Text longer than 40 characters is cut to
     * half its length, at most 120, and "..." is added before HTML parsing: 100 characters keep
     * 50, 300 keep 120 and 41 keep 20. Text of 40 characters or fewer is parsed whole.
     */
    private void setHtmlText(TextView textView, String text) {
        textView.post(()->{
            String subText;
            if (text.length() > 40) {
                subText = text.substring(0, Math.min(120, text.length() / 2));
                textView.setText(Html.fromHtml(subText + "...", Html.FROM_HTML_MODE_COMPACT));
            } else {
                textView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
            }
        });
    }

    /**
     * New rows are announced as an insert starting at the old item count, so 10 items plus 5 new
     * ones notifies positions 10 to 14. When nothing was added, the whole list is redrawn instead.
     */
    public void appendItems(List newItems) {
        int startPosition = items.size();
        items.addAll(newItems);
        int sizeIncrease = items.size() - startPosition;
        if (sizeIncrease > 0) {
            notifyItemRangeInserted(startPosition, sizeIncrease);
        } else {
            notifyDataSetChanged();
        }
    }

    public void refreshList() {
        notifyDataSetChanged();
    }

    /**
     * The flag is set before notifying, so counts already include or exclude the loader. With 10
     * items, showing it notifies an insert at 11 - 1 = 10, and hiding it notifies a removal at the
     * new count, 10.
     */
    public void setLoaderVisible(boolean visible) {
        showLoader = visible;
        if (visible) {
            notifyItemInserted(getItemCount() - 1);
        } else {
            notifyItemRemoved(getItemCount());
        }
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * The menu is anchored to the tapped view, and selections go to handleStoryMenuItem with the
     * story, image and position from the row's bind.
     */
    public void showPopupMenu(View v, StoryModel storyModel, int position, ImageView storyImage) {

        PopupMenu popup = new PopupMenu(context, v);
        popup.setOnMenuItemClickListener(item -> {
            return handleStoryMenuItem(storyModel, storyImage, position, item);
        });

        popup.inflate(R.menu.edit_story_menu);

        popup.show();

    }

    /**
     * Refills the existing list object instead of swapping references, so the list passed to the
     * constructor changes as well, then redraws every row.
     */
    public void replaceItems(List newItems) {
        items.clear();
        items.addAll(newItems);
        refreshList();
    }

    /**
     * A null list gives 0 even with the loader on; otherwise the loader adds one row after the
     * last item.
     */
    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size() + (showLoader ? 1 : 0);
    }

    /**
     * While showLoader is set, the last position is the loader (4). Other positions map by item
     * type. Books become 8 (compact vertical), 9 (vertical), 12 (book feed), 10 (two-column) or
     * 11; any other type becomes 1, 0, 7 (status layout), 6 (two-column) or 2. Checks run in that
     * order, so a horizontal two-column book in a book feed gets 12, and vertical results also set
     * isVerticalLayout.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1 && showLoader) {
            return 4;
        }

        String itemType = "";
        // Any failure while reading the type, such as an element that is not a BaseEntity, leaves
        // it empty, and an empty type falls into the non-book branch.
        try {
            itemType = ((BaseEntity)items.get(position)).getType();
        } catch (Exception e) {
        }

        if(itemType.equalsIgnoreCase("book")) {
            if(layoutType.equals("vertical") && isCompact) {
                isVerticalLayout = true;
                return 8;
            } else if(layoutType.equals("vertical")) {
                isVerticalLayout = true;
                return 9;
            } else if(isBookFeed) {
                return 12;
            } else if(isTwoColumn) {
                return 10;
            } else {
                return 11;
            }
        } else {
            if(layoutType.equals("vertical") && isCompact) {
                isVerticalLayout = true;
                return 1;
            } else if(layoutType.equals("vertical")) {
                isVerticalLayout = true;
                return 0;
            } else if(layoutType.equals("status")) {
                return 7;
            } else if(isTwoColumn) {
                return 6;
            } else {
                return 2;
            }
        }
    }

    /**
     * Reads the position from the holder instead of using index, and the click lambdas capture
     * that value, so handlers act on the position the row had when it was bound. The holder's
     * class must match the item's type: RadioViewHolder for status, BookViewHolder for book, and
     * StoryViewHolder for everything else, topic and add_books included.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        int position = holder.getAdapterPosition();
        // The loader row has nothing to bind, whether recognised by view type or by holder class.
        if (getItemViewType(position) == 4) {
            return;
        } else if (holder instanceof WidgetAdapter.LoaderViewHolder) {
            return;
        }

        BaseEntity item= (BaseEntity)this.items.get(position);
        if (item != null) {
            RadioViewHolder radioViewHolder = null;
            StoryViewHolder storyViewHolder = null;
            BookViewHolder bookViewHolder = null;

            if (item.getType().equalsIgnoreCase("status")) {
                radioViewHolder = (RadioViewHolder) holder;
            } else if (item.getType().equalsIgnoreCase("book")) {
                bookViewHolder = (BookViewHolder) holder;
            } else {
                storyViewHolder = (StoryViewHolder) holder;
                // The lookups made for the row's last bind stop first, so they cannot mark the row
                // once it shows another item.
                for (LiveData lookup : storyViewHolder.watched) lookup.removeObservers(lifecycleOwner);
                storyViewHolder.watched.clear();
            }

            // A type that matches no case below keeps the views from the holder's previous item;
            // for story holders only the old observers were cleared above.
            switch (item.getType()) {
                case "status":
                    RadioViewHolder finalRadioViewHolder = radioViewHolder;
                    PromoFeedModelEntity promoEntity = (PromoFeedModelEntity) item.data;
                    // The avatar border defaults to crimson and takes the entity's hex color when
                    // it parses; any parse failure keeps the default.
                    ImageLoader.loadAvatar(context, finalRadioViewHolder.getRadioImage(), promoEntity.getShowImageUrl(), 0, 0);
                    int borderColor = context.getResources().getColor(R.color.crimson500);
                    try {
                        borderColor = Color.parseColor(promoEntity.getStoryHex());
                    } catch (Exception e) {
                    }
                    finalRadioViewHolder.getRadioImage().setBorderColor(borderColor);
                    finalRadioViewHolder.getRadioImage().setBorderWidth(CommonLib.dpToPx(3));
                    // elementList starts openPromoFeed off with the clicked entity, and each click
                    // gets a fresh copy, so entries appended on one click do not build up into the
                    // next.
                    ArrayList elementList = new ArrayList<>();
                    elementList.add(promoEntity);
                    holder.itemView.setOnClickListener(v -> {
                        openPromoFeed(promoEntity, new ArrayList<>(elementList), v);
                    });
                    break;

                case "story":
                    StoryViewHolder storyHolder = storyViewHolder;
                    StoryModel finalStory = (StoryModel) item.data;

                    storyHolder.storyTitle.setText(finalStory.getTitle().trim());
                    storyHolder.storyImage.setVisibility(View.VISIBLE);
                    // vipTag
                    if(storyHolder.getVipTag() != null) {
                        storyHolder.getVipTag().setVisibility(View.GONE);
                    }

                    // Story rows are tagged with their media URL, which positionByTag never
                    // receives, so impressions are not logged for them.
                    holder.itemView.setTag(finalStory.mediaUrl);

                    storyHolder.getLiveTag().setVisibility(View.INVISIBLE);

                    // Only the row at playingPosition is drawn in crimson; every other row gets
                    // the default text colors, which also resets a reused row.
                    if (position == playingPosition) {
                        storyHolder.userName.setTextColor(context.getResources().getColor(R.color.crimson500));
                        storyHolder.storyTitle.setTextColor(context.getResources().getColor(R.color.crimson500));
                    } else {
                        storyHolder.userName.setTextColor(context.getResources().getColor(R.color.text300));
                        storyHolder.storyTitle.setTextColor(context.getResources().getColor(R.color.text500));
                    }

                    holder.itemView.setOnClickListener(v -> {
                        playStory(finalStory, position, v);
                    });

                    storyHolder.getPlayStaticIcon().setVisibility(View.VISIBLE);

                    // Vertical story rows show the overflow menu only when showPlayBadge is set.
                    // Compact rows load square images at a third of the screen width, plain
                    // vertical rows at smallImageSize, and both show plays and release time.
                    if (isVerticalLayout) {
                        if (showPlayBadge) {
                            storyHolder.getPopupMenu().setVisibility(View.VISIBLE);
                        } else {
                            storyHolder.getPopupMenu().setVisibility(View.GONE);
                        }

                        if(layoutType.equals("vertical") && isCompact) {
                            ImageLoader.loadTransformed(context, storyHolder.storyImage, finalStory.imageUrl, null, context.getResources().getDrawable(R.drawable.placeholder_shows_light), thirdScreenWidth, thirdScreenWidth);
                        } else if(layoutType.equals("vertical")) {
                            ImageLoader.loadTransformed(context, storyHolder.storyImage, finalStory.imageUrl, null, context.getResources().getDrawable(R.drawable.placeholder_shows_light), smallImageSize, smallImageSize);
                        }

                        storyHolder.totalPlay.setText(CommonLib.formatCount(finalStory.getStoryStats().getTotalPlays()) + " plays");
                        storyHolder.releaseTime.setText(finalStory.daysSince);
                        storyHolder.releaseTime.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icon_calender), null, null, null);
                        storyHolder.getPopupMenu().setOnClickListener(v -> {
                            showStoryMenu(finalStory, position, holder, v);
                        });

                    } else {
                        // Horizontal lists load square images at horizontalItemWidth. Two- and
                        // three-column grids both request thirdScreenWidth squares, and any other
                        // column count loads no image here.
                        if("horizontal_list".equals(layoutType)) {
                            ImageLoader.loadTransformed(context, storyHolder.storyImage, finalStory.imageUrl, null, context.getResources().getDrawable(R.drawable.placeholder_shows_light), horizontalItemWidth, horizontalItemWidth);
                        } else {
                            if (gridColumns == 3) {
                                ImageLoader.loadTransformed(context, storyHolder.storyImage, finalStory.imageUrl, null, context.getResources().getDrawable(R.drawable.placeholder_shows_light), thirdScreenWidth, thirdScreenWidth);
                            } else if (gridColumns == 2) {
                                ImageLoader.loadTransformed(context, storyHolder.storyImage, finalStory.imageUrl, null, context.getResources().getDrawable(R.drawable.placeholder_shows_light), thirdScreenWidth, thirdScreenWidth);
                            }
                        }
                        // The row's margin is changed in place and the params are set again so the
                        // view lays out with a zero bottom margin.
                        final ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                        params.setMargins(0, 0, 0, bottomMargin);
                        holder.itemView.setLayoutParams(params);
                    }

                    // Progress is hidden first so that a reused row does not show the previous
                    // item's progress before the lookup below answers.
                    storyHolder.getShimmer().setVisibility(View.GONE);

                    // The observer turns the first returned state's completion into the progress
                    // bar. Radio stories keep progress hidden, and a null or empty result leaves
                    // it hidden.
                    LiveData userUpdates = feedListener.getUserUpdates(finalStory.storyId, 4);
                    storyHolder.watched.add(userUpdates);
                    userUpdates.observe(lifecycleOwner, (updates) -> {
                        List<CommentLikeState> response = (List<CommentLikeState>) updates;
                        if (response != null && response.size() > 0) {
                            if(finalStory.getStoryType() != null && finalStory.getStoryType().equals("radio")) {
                                storyHolder.getShimmer().setVisibility(View.GONE);
                            } else {
                                int progress = response.get(0).getCompletion();
                                storyHolder.getShimmer().setVisibility(View.VISIBLE);
                                storyHolder.getProgressBar().setProgress(progress);
                            }
                        }
                    });

                    break;

                case "book":

                    BookViewHolder finalBookModelHolder = bookViewHolder;
                    BookModel bookModel = (BookModel) item.data;
                    String freeNoveMsg = item.freeNovelMessage;
                    finalBookModelHolder.storyTitle.setText(bookModel.getBookTitle().trim());
                    finalBookModelHolder.storyImage.setVisibility(View.VISIBLE);
                    finalBookModelHolder.getPlayStaticIcon().setVisibility(View.INVISIBLE);

                    // Book rows are tagged with their title, and the title is mapped to this
                    // position so reportVisibleShows can log a book impression when the row is
                    // visible.
                    holder.itemView.setTag(bookModel.getBookTitle());
                    positionByTag.put(bookModel.getBookTitle(), position);

                    // The free tag is shown with an icon loaded through Glide when a URL is
                    // present and hidden otherwise; any exception is caught and leaves the tag as
                    // it was.
                    try {
                        if (bookModel.getFreeNoveIconUrl() != null && bookModel.getFreeNoveIconUrl().length() > 0) {
                            finalBookModelHolder.getFreeTag().setVisibility(View.VISIBLE);
                            Glide.with(context).load(bookModel.getFreeNoveIconUrl()).into(finalBookModelHolder.getFreeTag());
                        } else {
                            finalBookModelHolder.getFreeTag().setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                    }

                    holder.itemView.setOnClickListener(v -> {
                        openBook(bookModel,position,freeNoveMsg,v);
                    });

                    // Book feeds hide both title and subtitle; other feeds show both and pick the
                    // subtitle text below.
                    if(this.isBookFeed) {
                        finalBookModelHolder.userName.setVisibility(View.GONE);
                        finalBookModelHolder.storyTitle.setVisibility(View.GONE);
                    } else {
                        finalBookModelHolder.userName.setVisibility(View.VISIBLE);
                        finalBookModelHolder.storyTitle.setVisibility(View.VISIBLE);

                        // With plays-over-creator on, compact vertical rows still show the author
                        // name. Other rows show the view count when it is above 0, fall back to
                        // the author name, and keep the old text when neither exists.
                        if(isPlaysOverCreator) {
                            if(isVerticalLayout && isCompact) {
                                finalBookModelHolder.userName.setText(bookModel.getAuthorInfo().getFullName());
                            } else {
                                if(bookModel.getBookStats() != null && bookModel.getBookStats().getTotalPlays() > 0)
                                    finalBookModelHolder.userName.setText(CommonLib.formatCount(bookModel.getBookStats().getTotalPlays()) + " views");
                                else  if(bookModel.getAuthorInfo() != null){
                                    finalBookModelHolder.userName.setText(bookModel.getAuthorInfo().getFullName());
                                }

                            }
                        } else {
                            // Without that flag the author name is shown, and a failure while
                            // reading it is printed and leaves the previous text.
                            try {
                                finalBookModelHolder.userName.setText(bookModel.getAuthorInfo().getFullName());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        finalBookModelHolder.userName.setTextColor(context.getResources().getColor(R.color.text300));
                    }

                    // Non-vertical covers are loaded through Glide with a fixed override size. On
                    // a 1080 screen, three-column book feeds request 180 by 360 and other
                    // three-column rows 360 by 540. Two-column rows request 540 wide in both
                    // modes, 540 high in book feeds and 810 otherwise. Horizontal book feeds
                    // request half of horizontalItemWidth by horizontalItemWidth, and other
                    // horizontal rows coverWidth by 1.5 times that.
                    if (!isVerticalLayout) {
                        if("horizontal_list".equals(layoutType)) {
                            Glide.with(context).load(bookModel.getImageUrl()).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)).apply(new RequestOptions().override(isBookFeed ? this.horizontalBookWidthExpanded : this.coverWidth, isBookFeed ? this.horizontalBookHeight : this.horizontalBookImageHeight)).transition(DrawableTransitionOptions.withCrossFade(200)).into(finalBookModelHolder.storyImage);
                        } else {
                            if (gridColumns == 3) {
                                Glide.with(context).load(bookModel.getImageUrl()).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)).apply(new RequestOptions().override(isBookFeed ? this.threeColumnBookWidth : this.threeColumnWidth, isBookFeed ? this.threeColumnBookHeight : this.threeColumnImageHeight)).transition(DrawableTransitionOptions.withCrossFade(200)).into(finalBookModelHolder.storyImage);
                            } else if (gridColumns == 2) {
                                Glide.with(context).load(bookModel.getImageUrl()).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)).apply(new RequestOptions().override(isBookFeed ? this.twoColumnItemWidth : this.twoColumnWidth, isBookFeed ? this.twoColumnBookHeight : this.twoColumnImageHeight)).transition(DrawableTransitionOptions.withCrossFade(200)).into(finalBookModelHolder.storyImage);
                            }
                        }
                    } else {
                        // Vertical book rows show the view count, the description and the rating,
                        // then load the cover without an override size.
                        if(bookModel.getBookStats() != null) {
                            finalBookModelHolder.totalPlay.setText(CommonLib.formatCount(bookModel.getBookStats().getTotalPlays()) + " views");
                        }

                        if (finalBookModelHolder.getRecommendDesc() != null) {
                            if (!TextUtils.isEmpty(bookModel.getDescription())) {
                                finalBookModelHolder.getRecommendDesc().setVisibility(View.VISIBLE);
                                setHtmlText(finalBookModelHolder.getRecommendDesc(), bookModel.getDescription());
                            } else {
                                finalBookModelHolder.getRecommendDesc().setVisibility(View.GONE);
                            }
                        }

                        if (finalBookModelHolder.getShowRating() != null) {
                             // A present rating is shown as stored. The tint color comes from
                             // CommonLib's config lookup, keyed by the rating's string form, and a
                             // missing color hides the badge.
                             if(bookModel.getBookStats() != null) {
                                 // Unrated books are shown with a rating of 5
                                 if(bookModel.getBookStats().getAverageRating() <= 0.0f) {
                                     finalBookModelHolder.getShowRating().setText(String.valueOf(5.0));
                                     String colorHex = CommonLib.getColorHexFromConfig(String.valueOf(5));
                                     if (colorHex != null) {
                                         finalBookModelHolder.getShowRating().setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(colorHex)));
                                     } else {
                                         finalBookModelHolder.getShowRating().setVisibility(View.GONE);
                                     }
                                 } else {
                                     finalBookModelHolder.getShowRating().setText(String.valueOf(bookModel.getBookStats().getAverageRating()));
                                     String colorHex = CommonLib.getColorHexFromConfig(String.valueOf(bookModel.getBookStats().getAverageRating()));
                                     if (colorHex != null) {
                                         finalBookModelHolder.getShowRating().setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(colorHex)));
                                     } else {
                                         finalBookModelHolder.getShowRating().setVisibility(View.GONE);
                                     }
                                 }
                             } else {
                                 // Books without stats display 5.0 and use the color for "5", the
                                 // same as unrated books.
                                 finalBookModelHolder.getShowRating().setText(String.valueOf(5.0));
                                 String colorHex = CommonLib.getColorHexFromConfig(String.valueOf(5));
                                 if (colorHex != null) {
                                     finalBookModelHolder.getShowRating().setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(colorHex)));
                                 } else {
                                     finalBookModelHolder.getShowRating().setVisibility(View.GONE);
                                 }
                             }
                        }

                        Glide.with(context).load(bookModel.getImageUrl()).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)).transition(DrawableTransitionOptions.withCrossFade(200)).into(finalBookModelHolder.storyImage);
                    }

                    break;

                case "topic":
                    StoryViewHolder widgetAdapterHolder = (StoryViewHolder) holder;
                    ModuleModel moduleModelFinalRef = (ModuleModel) item.data;
                    widgetAdapterHolder.storyTitle.setText(moduleModelFinalRef.topicName.trim());
                    widgetAdapterHolder.storyImage.setVisibility(View.VISIBLE);
                    // Topic images are forced into a topicImageSize square and the subtitle is
                    // hidden; the image loads over a grey placeholder.
                    final ViewGroup.MarginLayoutParams paramsTopicImage = (ViewGroup.MarginLayoutParams) widgetAdapterHolder.storyImage.getLayoutParams();
                    paramsTopicImage.height = paramsTopicImage.width = topicImageSize;
                    widgetAdapterHolder.userName.setVisibility(View.GONE);
                    widgetAdapterHolder.storyImage.setLayoutParams(paramsTopicImage);

                    ImageLoader.loadTransformed(context, widgetAdapterHolder.storyImage, moduleModelFinalRef.moduleImage, null, new ColorDrawable(context.getResources().getColor(R.color.grey300)), topicImageSize, topicImageSize);

                    holder.itemView.setOnClickListener(v -> {
                        // Topic clicks open the module with a fresh TopSourceModel and empty
                        // strings, not with this adapter's shared topSource.
                        EventBus.getDefault().post(new OpenModuleFragmentEvent(null, moduleModelFinalRef, new TopSourceModel(), "", false));
                    });

                    break;

                case "show":
                    StoryViewHolder finalStoryViewHolder = (StoryViewHolder) holder;
                    StoryModel story = (StoryModel) item.data;

                    finalStoryViewHolder.storyTitle.setText(story.getTitle().trim());
                    finalStoryViewHolder.storyImage.setVisibility(View.VISIBLE);

                    finalStoryViewHolder.getPlayStaticIcon().setVisibility(View.INVISIBLE);


                    holder.itemView.setTag(story.getTitle());
                    positionByTag.put(story.getTitle(), position);

                    // The live tag is shown only when the show's first episode is a radio story; a
                    // missing or empty episode list hides it.
                    if(story.storyModelList != null ) {
                        if(story.storyModelList.size() > 0) {
                            if(story.storyModelList.get(0).getStoryType() != null
                                    && story.storyModelList.get(0).getStoryType().equals("radio")) {
                                finalStoryViewHolder.getLiveTag().setVisibility(View.VISIBLE);
                            } else {
                                finalStoryViewHolder.getLiveTag().setVisibility(View.INVISIBLE);
                            }
                        } else {
                            finalStoryViewHolder.getLiveTag().setVisibility(View.INVISIBLE);
                        }
                    } else {
                        finalStoryViewHolder.getLiveTag().setVisibility(View.INVISIBLE);
                    }

                    // One-slot holders that the lookup observers fill and the click lambdas read
                    // later.
                    StoryModel[] firstStory = new StoryModel[1];
                    String shows[][] = new String[1][1];
                    finalStoryViewHolder.getShimmer().setVisibility(View.GONE);
                    // Progress is played * 100 / total with integer division, so 3 of 12 gives 25
                    // and 1 of 3 gives 33. A show with no episodes or nothing played hides it
                    // (which also keeps the division away from zero), and so does a radio first
                    // episode. A non-null empty episode list leaves the shimmer as it was set
                    // before the lookup.
                    LiveData playedEpisodes = RadioLyApplication.getInstance().getUserUseCase().getPlayedEpisodeCount(story.showId);
                    finalStoryViewHolder.watched.add(playedEpisodes);
                    playedEpisodes.observe(lifecycleOwner, (playedCount) -> {
                                Integer lastKnownCount = (Integer) playedCount;
                                if(story.episodesCountOfShow == 0) {
                                    finalStoryViewHolder.getShimmer().setVisibility(View.GONE);
                                } else {

                                    if(lastKnownCount == 0) {
                                        finalStoryViewHolder.getShimmer().setVisibility(View.GONE);
                                    } else {
                                        if (story.storyModelList != null) {
                                            if (story.storyModelList.size() > 0) {
                                                if (story.storyModelList.get(0).getStoryType() != null
                                                        && story.storyModelList.get(0).getStoryType().equals("radio")) {
                                                    finalStoryViewHolder.getShimmer().setVisibility(View.GONE);
                                                } else {
                                                    int progress = lastKnownCount * 100 / story.episodesCountOfShow;
                                                    finalStoryViewHolder.getShimmer().setVisibility(View.VISIBLE);
                                                    finalStoryViewHolder.getProgressBar().setProgress(progress);
                                                }
                                            }

                                        } else {
                                            int progress = lastKnownCount * 100 / story.episodesCountOfShow;
                                            finalStoryViewHolder.getShimmer().setVisibility(View.VISIBLE);
                                            finalStoryViewHolder.getProgressBar().setProgress(progress);
                                        }
                                    }
                                }
                            });

                    // The last played story id for this show feeds bindFirstStory, which fills
                    // firstStory for the click handlers.
                    LiveData lastPlayedStory = RadioLyApplication.getInstance().getUserUseCase().getLastPlayedStoryId(story.showId);
                    finalStoryViewHolder.watched.add(lastPlayedStory);
                    lastPlayedStory.observe(lifecycleOwner, (lastPlayed) -> {
                        bindFirstStory(shows, firstStory, finalStoryViewHolder,(Pair) lastPlayed);
                    });

                    // Click and long press share firstStory, so each uses whatever story the
                    // lookup has delivered by the time of the tap.
                    holder.itemView.setOnClickListener(v -> {
                        openShow(firstStory, story, position, v);
                    });

                    holder.itemView.setOnLongClickListener(v -> {
                        return onShowLongClick(firstStory, story, position, v);
                    });

                    // Book feeds hide the title and watch the last known episode count, which
                    // drives the new-episodes label in the subtitle view.
                    if(this.isBookFeed) {
                        finalStoryViewHolder.storyTitle.setVisibility(View.GONE);

                        LiveData knownEpisodes = feedListener.getLastKnownEpisodeCount(story.showId);
                        finalStoryViewHolder.watched.add(knownEpisodes);
                        knownEpisodes.observe(lifecycleOwner, (newCount) -> {
                            bindNewEpisodesBadge(story,holder,(Integer) newCount);
                        });
                    } else {
                        finalStoryViewHolder.userName.setVisibility(View.VISIBLE);
                        finalStoryViewHolder.storyTitle.setVisibility(View.VISIBLE);

                        // The subtitle shows the play count when plays-over-creator is on and the
                        // row is not compact vertical; otherwise it shows the creator's name.
                        if(isPlaysOverCreator) {
                            if(isVerticalLayout && isCompact) {
                                finalStoryViewHolder.userName.setText(story.userInfo.getFullName());
                            } else {
                                finalStoryViewHolder.userName.setText(CommonLib.formatCount(story.getStoryStats().getTotalPlays()) + " Plays");
                            }
                        } else {
                            finalStoryViewHolder.userName.setText(story.userInfo.getFullName());
                        }

                        finalStoryViewHolder.userName.setTextColor(context.getResources().getColor(R.color.text300));
                    }

                    // Non-vertical show images load as squares sized the same way as story rows;
                    // vertical rows instead show plays, the description and the rating, and pass 0
                    // for both image sizes.
                    if (!isVerticalLayout) {
                        if("horizontal_list".equals(layoutType)) {
                            ImageLoader.loadTransformed(context, finalStoryViewHolder.storyImage, story.imageUrl, null, context.getResources().getDrawable(R.drawable.placeholder_shows_light), horizontalItemWidth, horizontalItemWidth);
                        } else {
                            if (gridColumns == 3) {
                                ImageLoader.loadTransformed(context, finalStoryViewHolder.storyImage, story.imageUrl, null, context.getResources().getDrawable(R.drawable.placeholder_shows_light), thirdScreenWidth, thirdScreenWidth);
                            } else if (gridColumns == 2) {
                                ImageLoader.loadTransformed(context, finalStoryViewHolder.storyImage, story.imageUrl, null, context.getResources().getDrawable(R.drawable.placeholder_shows_light), thirdScreenWidth, thirdScreenWidth);
                            }
                        }
                    } else {
                        finalStoryViewHolder.totalPlay.setText(CommonLib.formatCount(story.getStoryStats().getTotalPlays()) + " plays");

                        if (finalStoryViewHolder.getRecommendDesc() != null) {
                            if (!TextUtils.isEmpty(story.getShowDescription())) {
                                finalStoryViewHolder.getRecommendDesc().setVisibility(View.VISIBLE);
                                setHtmlText(finalStoryViewHolder.getRecommendDesc(), story.getShowDescription());
                            } else {
                                finalStoryViewHolder.getRecommendDesc().setVisibility(View.GONE);
                            }
                        }

                        // The average rating is shown as stored, with a tint from CommonLib's
                        // config lookup; a missing color hides the badge.
                        if (finalStoryViewHolder.getShowRating() != null) {
                            finalStoryViewHolder.getShowRating().setText(String.valueOf(story.getStoryStats().getAverageRating()));
                            String colorHex = CommonLib.getColorHexFromConfig(String.valueOf(story.getStoryStats().getAverageRating()));
                            if (colorHex != null) {
                                finalStoryViewHolder.getShowRating().setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(colorHex)));
                            } else {
                                finalStoryViewHolder.getShowRating().setVisibility(View.GONE);
                            }
                        }

                        ImageLoader.loadTransformed(context, finalStoryViewHolder.storyImage, story.imageUrl, null, context.getResources().getDrawable(R.drawable.placeholder_shows_light), 0, 0);
                    }

                    // vipTag
                    if(finalStoryViewHolder.getVipTag() != null) {
                        // A paywalled show gets the VIP badge even if it is also premium, premium
                        // alone gets the premium badge, and other shows hide it; layouts without
                        // the badge view skip this.
                        if (story.isPayWallEnabled) {
                            finalStoryViewHolder.getVipTag().setVisibility(View.VISIBLE);
                            finalStoryViewHolder.getVipTag().setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_vip_boxed));
                        } else if (story.isPremium) {
                            finalStoryViewHolder.getVipTag().setVisibility(View.VISIBLE);
                            finalStoryViewHolder.getVipTag().setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_premium_boxed));
                        } else {
                            finalStoryViewHolder.getVipTag().setVisibility(View.GONE);
                        }
                    }

                    break;
                // The add-books tile shows fixed artwork on a flat card and hides title, subtitle,
                // play icon and badge.
                case "add_books":
                    storyViewHolder.storyImage.setImageDrawable(context.getResources().getDrawable(R.drawable.add_books_whole_image));
                    storyViewHolder.getImageWrapper().setCardElevation(0);
                    storyViewHolder.getPlayStaticIcon().setVisibility(View.GONE);
                    storyViewHolder.storyTitle.setVisibility(View.GONE);
                    storyViewHolder.userName.setVisibility(View.GONE);
                    // vipTag
                    if(storyViewHolder.getVipTag() != null) {
                        storyViewHolder.getVipTag().setVisibility(View.GONE);
                    }

                    // The tile's row is sized square to its cell: horizontalItemWidth in
                    // horizontal lists, a third of the screen in three-column grids and half of it
                    // (540 on a 1080 screen) in two-column grids.
                    if("horizontal_list".equals(layoutType)) {
                        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                        params.height = params.width = this.horizontalItemWidth;
                        holder.itemView.setLayoutParams(params);
                    } else {
                        if (gridColumns == 3) {
                            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                            params.height = params.width = this.thirdScreenWidth;
                            holder.itemView.setLayoutParams(params);
                        } else if (gridColumns == 2) {
                            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                            params.height = params.width = this.halfScreenWidth;
                            holder.itemView.setLayoutParams(params);
                        }
                    }

                    // Tapping the tile opens the popular feed chosen from the language config.
                    storyViewHolder.itemView.setOnClickListener(v -> {
                        openContinuePlaying(v);
                    });

                    break;
            }
        }
    }

    /**
     * Inflates and sizes a row for a type returned by getItemViewType. Types 4, 7 and 8 to 12
     * return their own holders, while 0, 1, 2 and 6 continue past the switch to a StoryViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        StoryViewHolder widgetAdapterHolder = null;

        switch (viewType) {
            case 0:
                // Creating a vertical row also marks the whole adapter as vertical for later
                // binds.
                isVerticalLayout = true;
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_vertical_small, parent, false);

                // Vertical rows are rowWidth wide with rowMargin above and below, and wrap their
                // content in height.
                ViewGroup.MarginLayoutParams params = new ConstraintLayout.LayoutParams(this.rowWidth, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, rowMargin, 0, rowMargin);
                view.setLayoutParams(params);
                break;
            case 1:
                isVerticalLayout = true;
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vertical_recommendation_feed_row, parent, false);
                break;
            case 2:
            case 6:
                // Types 2 and 6 share a layout. In horizontal lists the cell is
                // horizontalItemWidth by horizontalRowHeight, and its square image is imagePadding
                // smaller, e.g. 562 minus the padding in two-column mode on a 1080 screen.
                if("horizontal_list".equals(layoutType)) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.square_story_show_item_new, parent, false);
                    view.setLayoutParams(new RecyclerView.LayoutParams(this.horizontalItemWidth, this.horizontalRowHeight));

                    FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams) view.findViewById(R.id.story_image).getLayoutParams();
                    imageParams.width = this.horizontalItemWidth - imagePadding;
                    imageParams.height = this.horizontalItemWidth - imagePadding;
                    view.findViewById(R.id.story_image).setLayoutParams(imageParams);
                } else {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_grid_row, parent,false);
                    // Grid cells take the column width and that row height, with a square image
                    // inset by imagePadding; any other column count keeps the sizes from the
                    // inflated layout.
                    if (gridColumns == 2) {
                        view.setLayoutParams(new RecyclerView.LayoutParams(this.twoColumnWidth, this.twoColumnRowHeight));

                        FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams) view.findViewById(R.id.story_image).getLayoutParams();
                        imageParams.width = this.twoColumnWidth - imagePadding;
                        imageParams.height = this.twoColumnWidth - imagePadding;
                        view.findViewById(R.id.story_image).setLayoutParams(imageParams);
                    } else if (gridColumns == 3) {
                        view.setLayoutParams(new RecyclerView.LayoutParams(this.threeColumnWidth, this.threeColumnRowHeight));

                        FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams) view.findViewById(R.id.story_image).getLayoutParams();
                        imageParams.width = this.threeColumnWidth - imagePadding;
                        imageParams.height = this.threeColumnWidth - imagePadding;
                        view.findViewById(R.id.story_image).setLayoutParams(imageParams);
                    }
                }
                break;
            case 4:
                // In horizontal lists the loader takes one third-width cell at listRowHeight;
                // elsewhere it spans three cells (1080 on a 1080 screen) at half that height.
                View loaderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_loader_layout, parent, false);
                if("horizontal_list".equals(layoutType)) {
                    loaderView.setLayoutParams(new RecyclerView.LayoutParams(this.threeColumnItemWidth, this.listRowHeight));
                } else {
                    loaderView.setLayoutParams(new RecyclerView.LayoutParams(this.threeColumnItemWidth*3, this.listRowHeight/2));
                }
                return new LoaderViewHolder(loaderView);
            case 7:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.radio_grid_feed, parent, false);
                // Status rows are radioImageSize by radioItemHeight, and the circular image is
                // imagePadding smaller in each direction.
                view.setLayoutParams(new RecyclerView.LayoutParams(this.radioImageSize, this.radioItemHeight));

                FrameLayout.LayoutParams radioImageParams = (FrameLayout.LayoutParams) view.findViewById(R.id.radio_image_small).getLayoutParams();
                radioImageParams.width = this.radioImageSize - imagePadding;
                radioImageParams.height = this.radioImageSize - imagePadding;
                view.findViewById(R.id.radio_image_small).setLayoutParams(radioImageParams);

                return new WidgetAdapter.RadioViewHolder(view);
            // Compact vertical book rows keep the sizes from their inflated layout.
            case 8:
                isVerticalLayout = true;
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vertical_recommendation_feed_book_row, parent, false);
                return new BookViewHolder(view);
            case 9:
                isVerticalLayout = true;
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_vertical_small_book, parent, false);

                ViewGroup.MarginLayoutParams verticalSmallBookParams = new ConstraintLayout.LayoutParams(this.rowWidth, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                verticalSmallBookParams.setMargins(0, rowMargin, 0, rowMargin);
                view.setLayoutParams(verticalSmallBookParams);
                return new BookViewHolder(view);
            case 10:
            case 11:
                // Types 10 and 11 in horizontal lists size only the image, coverWidth wide and 1.5
                // times that high, each minus imagePadding; the row keeps its inflated size.
                if("horizontal_list".equals(layoutType)) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.square_story_show_item_book_new, parent, false);

                    FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams) view.findViewById(R.id.story_image).getLayoutParams();
                    imageParams.width = this.coverWidth - imagePadding;
                    imageParams.height = this.horizontalBookImageHeight - imagePadding;
                    view.findViewById(R.id.story_image).setLayoutParams(imageParams);

                    return new BookViewHolder(view);
                } else {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_grid_row, parent, false);

                    // book width matches episode width, while height extends
                    if (gridColumns == 2) {
                        // On a 1080 screen the cell is 540 wide and twoColumnExpandedRowHeight
                        // high, and its image area is 540 by 810, each minus imagePadding.
                        view.setLayoutParams(new RecyclerView.LayoutParams(this.twoColumnItemWidth, this.twoColumnExpandedRowHeight));

                        FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams) view.findViewById(R.id.story_image).getLayoutParams();
                        imageParams.width = this.twoColumnItemWidth - imagePadding;
                        imageParams.height = this.twoColumnImageHeight - imagePadding;
                        view.findViewById(R.id.story_image).setLayoutParams(imageParams);
                    } else if (gridColumns == 3) {
                        // Three columns give a 360-wide cell at threeColumnExpandedHeight with a
                        // 360 by 540 image area, each minus imagePadding.
                        view.setLayoutParams(new RecyclerView.LayoutParams(this.threeColumnWidth, this.threeColumnExpandedHeight));

                        FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams) view.findViewById(R.id.story_image).getLayoutParams();
                        imageParams.width = this.threeColumnWidth - imagePadding;
                        imageParams.height = this.threeColumnImageHeight - imagePadding;
                        view.findViewById(R.id.story_image).setLayoutParams(imageParams);
                    }

                    return new BookViewHolder(view);
                }
            // Book-feed rows: in horizontal lists the image takes the full horizontalBookSize
            // width without padding, its height minus imagePadding, and sits at the start edge.
            case 12:
                if("horizontal_list".equals(layoutType)) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.square_story_show_item_book_new, parent, false);

                    FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams) view.findViewById(R.id.story_image).getLayoutParams();
                    imageParams.width = this.horizontalBookSize;
                    imageParams.height = this.horizontalBookHeight - imagePadding;
                    imageParams.gravity = Gravity.START;
                    view.findViewById(R.id.story_image).setLayoutParams(imageParams);

                    return new BookViewHolder(view);
                } else {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_grid_row, parent, false);

                    // both book height and width, both reduced to match episode height
                    if (gridColumns == 2) {
                        // On a 1080 screen the cell is 540 wide and the image 270 wide by 540
                        // minus imagePadding; three columns give 180 by 360 minus imagePadding.
                        view.setLayoutParams(new RecyclerView.LayoutParams(this.twoColumnItemWidth, this.twoColumnBookRowHeight));

                        FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams) view.findViewById(R.id.story_image).getLayoutParams();
                        imageParams.width = this.twoColumnBookWidth;
                        imageParams.height = this.twoColumnBookHeight - imagePadding;
                        view.findViewById(R.id.story_image).setLayoutParams(imageParams);
                    } else if (gridColumns == 3) {
                        view.setLayoutParams(new RecyclerView.LayoutParams(this.threeColumnItemWidth, this.threeColumnRowHeight));

                        FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams) view.findViewById(R.id.story_image).getLayoutParams();
                        imageParams.width = this.threeColumnBookWidth;
                        imageParams.height = this.threeColumnBookHeight - imagePadding;
                        view.findViewById(R.id.story_image).setLayoutParams(imageParams);
                    }

                    return new BookViewHolder(view);
                }
        }

        // Types 0, 1, 2 and 6 end here and share the story holder.
        widgetAdapterHolder = new StoryViewHolder(view);
        return widgetAdapterHolder;
    }

    /**
     * Looks up every view that any story layout may contain. findViewById returns null for ids the
     * inflated layout lacks, which is why binds check the VIP tag, description and rating before
     * use.
     */
    public static class StoryViewHolder extends RecyclerView.ViewHolder {
        public TextView storyTitle;
        public TextView userName;
        public TextView totalPlay;
        public TextView releaseTime;
        public ImageView storyImage;
        private LinearLayout popupMenu;
        private ImageView playStaticIcon;
        private ProgressBar playedProgress;
        private View shimmer;
        private View liveTag;
        private TextView recommendDesc;
        private CardView imageWrapper;
        private TextView showRating;
        private ImageView vipTag;
        // The lookups of the row's last bind, whose observers the next bind removes.
        final List<LiveData> watched = new ArrayList<>();

        public StoryViewHolder(View itemView) {
            super(itemView);
            storyImage = (ImageView) itemView.findViewById(R.id.story_image);
            storyTitle = (TextView) itemView.findViewById(R.id.story_title);
            userName = (TextView) itemView.findViewById(R.id.user_name);
            totalPlay = (TextView) itemView.findViewById(R.id.total_play);
            releaseTime = (TextView) itemView.findViewById(R.id.release_time);
            popupMenu = (LinearLayout) itemView.findViewById(R.id.popup_menu);
            playStaticIcon = (ImageView) itemView.findViewById(R.id.play_static_icon);
            playedProgress = (ProgressBar) itemView.findViewById(R.id.played_progress);
            shimmer = itemView.findViewById(R.id.shimmer);
            liveTag = itemView.findViewById(R.id.live_tag);
            recommendDesc = itemView.findViewById(R.id.recommend_show_desc);
            imageWrapper = itemView.findViewById(R.id.image_wrapper);
            showRating = itemView.findViewById(R.id.show_rating);
            vipTag = itemView.findViewById(R.id.vip_tag);
        }

        public LinearLayout getPopupMenu() {
            return popupMenu;
        }

        public View getLiveTag() {
            return liveTag;
        }

        public View getShimmer() {
            return shimmer;
        }

        public ImageView getPlayStaticIcon() {
            return playStaticIcon;
        }

        public ProgressBar getProgressBar() {
            return playedProgress;
        }

        public TextView getRecommendDesc() {
            return recommendDesc;
        }

        public CardView getImageWrapper() {
            return imageWrapper;
        }

        public TextView getShowRating() {
            return showRating;
        }

        public ImageView getVipTag() {
            return vipTag;
        }
    }

    /**
     * Uses the same view lookups as StoryViewHolder plus the free tag, and exposes getters only
     * for the views that book binds use.
     */
    public static class BookViewHolder extends RecyclerView.ViewHolder {
        public TextView storyTitle;
        public TextView userName;
        public TextView totalPlay;
        public TextView releaseTime;
        public ImageView storyImage;
        private ImageView freeTag;
        private LinearLayout popupMenu;
        private ImageView playStaticIcon;
        private ProgressBar playedProgress;
        private View shimmer;
        private View liveTag;
        private TextView recommendDesc;
        private CardView imageWrapper;
        private TextView showRating;
        private ImageView vipTag;

        public BookViewHolder(View itemView) {
            super(itemView);
            storyImage = (ImageView) itemView.findViewById(R.id.story_image);
            storyTitle = (TextView) itemView.findViewById(R.id.story_title);
            userName = (TextView) itemView.findViewById(R.id.user_name);
            totalPlay = (TextView) itemView.findViewById(R.id.total_play);
            releaseTime = (TextView) itemView.findViewById(R.id.release_time);
            popupMenu = (LinearLayout) itemView.findViewById(R.id.popup_menu);
            playStaticIcon = (ImageView) itemView.findViewById(R.id.play_static_icon);
            playedProgress = (ProgressBar) itemView.findViewById(R.id.played_progress);
            shimmer = itemView.findViewById(R.id.shimmer);
            liveTag = itemView.findViewById(R.id.live_tag);
            recommendDesc = itemView.findViewById(R.id.recommend_show_desc);
            imageWrapper = itemView.findViewById(R.id.image_wrapper);
            showRating = itemView.findViewById(R.id.show_rating);
            vipTag = itemView.findViewById(R.id.vip_tag);
            freeTag = itemView.findViewById(R.id.free_tag);
        }

        public ImageView getFreeTag() {
            return freeTag;
        }

        public ImageView getPlayStaticIcon() {
            return playStaticIcon;
        }

        public TextView getRecommendDesc() {
            return recommendDesc;
        }

        public TextView getShowRating() {
            return showRating;
        }

    }

    /**
     * Holds the circular avatar that status rows bind the promo image and its colored border into.
     */
    public static class RadioViewHolder extends RecyclerView.ViewHolder {
        private CircularImageView radioImage;

        public RadioViewHolder(View itemView) {
            super(itemView);
            radioImage = (CircularImageView) itemView.findViewById(R.id.radio_image_small);
        }

        public CircularImageView getRadioImage() {
            return radioImage;
        }
    }

    /**
     * Holds the loader row's progress bar; onBindViewHolder returns before touching it.
     */
    public static class LoaderViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        LoaderViewHolder(View itemView) {
            super(itemView);
            this.progressBar = (ProgressBar) itemView.findViewById(R.id.prog_loader);
        }
    }

}
