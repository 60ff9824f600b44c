/*
 * Renders one feed module as a titled card holding a RecyclerView of its entities. The constructor
 * only stores collaborators; bind inflates widget_item, picks a layout manager from the module's
 * orientation, trims the entity list to the number to show and creates a WidgetAdapter. Paging
 * goes through the shared ExploreViewModel: the scroll listener calls loadWidgetPage, and the
 * next-page and replaced-page LiveData results are matched by module id before the adapter appends
 * or replaces items. For the free_novels_this_week module, a Handler-driven countdown ticks every
 * second, stops on detach, resyncs from the stored end time on attach and posts
 * CountdownEndedEvent when it reaches zero.
 */
package com.prinelix.novel.app.mobile.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.CustomTarget;
import com.prinelix.novel.R;
import com.prinelix.novel.app.RadioLyApplication;
import com.prinelix.novel.app.mobile.adapters.WidgetAdapter;
import com.prinelix.novel.app.mobile.utils.EndlessScrollListener;
import com.prinelix.novel.app.models.FeedWidgetPaginationModel;
import com.prinelix.novel.app.models.WidgetModel;
import com.prinelix.novel.model.TopSourceModel;

import java.text.DecimalFormat;
import java.util.ArrayList;

import app.events.CountdownEndedEvent;
import app.events.OpenModuleFragmentEvent;

import org.greenrobot.eventbus.EventBus;

import app.viewmodel.ExploreViewModel;
import app.viewmodel.UserActionViewModel;

import app.share.CenterSnapHelper;
import app.share.VisibilityTracker;

public class WidgetCardsView extends FrameLayout implements View.OnClickListener {

    private Context context;
    private TextView titleView, timerText;
    private ImageButton viewMoreButton;
    private RecyclerView itemList;
    private WidgetAdapter adapter;
    private String orientation;
    private String viewMoreOrientation;
    private WidgetModel widgetModel;
    private boolean newEpisodeCount;
    private String backgroundUrl;
    /**
     * Set only for the free_novels_this_week module; appendNextPage keeps the loader hidden for
     * that module.
     */
    private String lastModuleId = "";
    private RelativeLayout mainLayout;
    private TopSourceModel topSource;
    private String nextUrl;
    private LifecycleOwner lifecycleOwner;
    /**
     * Not used here beyond being handed to the WidgetAdapter.
     */
    private UserActionViewModel itemsPager;
    private boolean hideTitle;
    private VisibilityTracker callback;
    private String entityParentTag = "EntityParentWidget";
    private ImageView freeNovelImage, freeNovelTimerImage;
    private TextView titleTxt;
    private LinearLayout timerLayout;
    private String sectionId;

    /**
     * Absolute end time in epoch milliseconds; null until a countdown is set up, which stops
     * onAttachedToWindow from restarting anything.
     */
    private Long endTimeMillis;
    /**
     * Time left, counted down by the runnable and recomputed from endTimeMillis on reattach.
     */
    private Long remainingMillis;
    /**
     * The no-argument Handler binds to the looper of the thread that builds this view, so ticks
     * run on that thread.
     */
    private Handler timerHandler = new Handler();
    private Runnable timerRunnable;
    DecimalFormat twoDigitFormat;
    private ExploreViewModel viewModel;
    private String listKey;
    /**
     * Nothing is inflated here; every view field stays null until bind runs.
     */
    public WidgetCardsView(@NonNull LifecycleOwner lifecycleOwner,
                           @NonNull Context context, UserActionViewModel itemsPager, ExploreViewModel viewModel, TopSourceModel topSourceModel, boolean hideTitle, String background, VisibilityTracker callback, String sectionId) {
        super(context);
        this.topSource = topSourceModel;
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.itemsPager = itemsPager;
        this.viewModel = viewModel;
        this.hideTitle = hideTitle;
        this.backgroundUrl = background;
        this.callback = callback;
        this.sectionId = sectionId;
    }

    /**
     * The argument is an epoch time in seconds; zero or negative values, or an end time already
     * past, start no countdown.
     */
    private void setupCountdown(long millisInFuture) {
        if (millisInFuture > 0) {
            twoDigitFormat = new DecimalFormat("00");
            // Seconds become milliseconds so they can be compared with System.currentTimeMillis().
            endTimeMillis = millisInFuture * 1000L;
            remainingMillis = endTimeMillis-System.currentTimeMillis();
            if (remainingMillis > 0) {
                startCountdown();
            }
        }
    }

    /**
     * Each tick formats remainingMillis, then either stops or reposts itself one second later.
     */
    private void startCountdown() {
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // For example, 3,725,400 ms gives 1 hour, 2 minutes and 5 seconds, shown as
                    // "01h : 02m : 05s ".
                    int seconds = (int) ((remainingMillis / 1000) % 60);
                    int minutes = (int) ((remainingMillis / (1000 * 60)) % 60);
                    // Hours are the whole hours remaining and are not wrapped.
                    int hours = (int) (remainingMillis / (1000 * 60 * 60));

                    timerText.setText(twoDigitFormat.format(hours)+"h : "+twoDigitFormat.format(minutes)+"m : "+twoDigitFormat.format(seconds)+"s ");

                    // Compares the text just set with the all-zero string. On a match it stops and
                    // posts CountdownEndedEvent with the module position parsed as an int;
                    // otherwise it counts down. Starting from 3,725,400, the display reads zero
                    // once 400 ms remain.
                    if (timerText.getText().equals("00h : 00m : 00s ")) {
                        // Countdown complete
                        timerHandler.removeCallbacks(timerRunnable);
                        EventBus.getDefault().post(new CountdownEndedEvent(Integer.parseInt(topSource.getModulePosition())));
                    } else {
                        // Subtracting a fixed second, rather than reading the clock, can drift
                        // from real time; onAttachedToWindow resyncs it.
                        remainingMillis -= 1000; // decrement by 1 second
                        timerHandler.postDelayed(this, 1000); // re-run this method every 1 second
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // A zero delay shows the first value straight away instead of after a second.
        timerHandler.postDelayed(timerRunnable, 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Recomputes the time left from the fixed end time, so time spent detached is counted. If
        // the end has passed, nothing is reposted and no CountdownEndedEvent is sent.
        if (timerRunnable != null && endTimeMillis != null) {
            timerHandler.removeCallbacks(timerRunnable);
            remainingMillis = endTimeMillis - System.currentTimeMillis();
            if (remainingMillis > 0) {
                timerHandler.post(timerRunnable);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing pending ticks stops the runnable while the view is off screen.
        if (timerRunnable != null) {
            timerHandler.removeCallbacks(timerRunnable);
        }
        super.onDetachedFromWindow();
    }


    /**
     * Every bound card observes the same LiveData, so results for other modules return early
     * before nextUrl is touched.
     */
    private void appendNextPage(WidgetModel widgetModel, FeedWidgetPaginationModel feedWidgetPaginationModel) {
        try {
            if (!widgetModel.getModuleId().equals(feedWidgetPaginationModel.getResult().getModuleId())) {
                return;
            }
            nextUrl = feedWidgetPaginationModel.getNextUrl();
            if (widgetModel.getModuleId().equals(feedWidgetPaginationModel.getResult().getModuleId())
                    && !widgetModel.getEntities().contains(feedWidgetPaginationModel.getResult().getEntities())) {
                adapter.appendItems(feedWidgetPaginationModel.getResult().getEntities());
                adapter.setLoaderVisible(false);
            }
            // A non-empty next URL shows the loader, except for the free-novels module recorded in
            // lastModuleId.
            if (nextUrl != null && nextUrl.length() > 0) {
                adapter.setLoaderVisible(true);
                if (widgetModel.getModuleId().equals(lastModuleId)) {
                    adapter.setLoaderVisible(false);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Replaces the adapter's items only for a non-null result from this card's module, with no
     * change to nextUrl.
     */
    private void updateWithNextPage(WidgetModel widgetModel, FeedWidgetPaginationModel feedWidgetPaginationModel) {
        if(feedWidgetPaginationModel.getResult() != null && widgetModel.getModuleId().equals(feedWidgetPaginationModel.getResult().getModuleId()) && !widgetModel.getEntities().contains(feedWidgetPaginationModel.getResult().getEntities())){
            adapter.replaceItems(feedWidgetPaginationModel.getResult().getEntities());
            adapter.setLoaderVisible(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Title and view-more both post the same OpenModuleFragmentEvent with the card's model,
        // topSource and view-more orientation.
        if (v.getId() == R.id.item_titile || v.getId() == R.id.view_more) {
                OpenModuleFragmentEvent openModuleFragmentEvent = new OpenModuleFragmentEvent(
                        widgetModel, null, topSource, viewMoreOrientation, false
                );
                // Carries the list key through to whatever opens the module screen.
                openModuleFragmentEvent.listKey = listKey;
                EventBus.getDefault().post(openModuleFragmentEvent);
        }
    }

    /**
     * Must run before the countdown, paging or click paths, since they use the views and adapter
     * set here.
     */
    public void bind(WidgetModel widgetModel, String listKey, RecyclerView.RecycledViewPool pool) {
        this.widgetModel = widgetModel;
        this.listKey = listKey;
        // Each call adds another inflated widget_item as a child, and the findViewById calls below
        // return the first match.
        addView(LayoutInflater.from(context).inflate(R.layout.widget_item, null));
        titleView = findViewById(R.id.item_titile);
        viewMoreButton = findViewById(R.id.view_more);
        itemList = findViewById(R.id.item_list);
        freeNovelImage = findViewById(R.id.free_novel_img);
        freeNovelTimerImage = findViewById(R.id.free_novel_timer_img);
        timerText = findViewById(R.id.timer_txt);
        timerLayout = findViewById(R.id.timer_layout);
        mainLayout = findViewById(R.id.main_layout);
        titleTxt = findViewById(R.id.title_txt);
        // A missing showWidgetTitle flag counts as true.
        boolean isShowTitle = widgetModel.getLayoutInfo().isShowWidgetTitle() == null || widgetModel.getLayoutInfo().isShowWidgetTitle();
        // Non-clickable modules hide view-more here, but the else branch below makes it visible
        // again for modules that are not free_novels_this_week.
        if (widgetModel.isIs_clickable()) {
            titleView.setOnClickListener(this);
            viewMoreButton.setOnClickListener(this);
        } else {
            viewMoreButton.setVisibility(GONE);
        }

        // getModuleAliasName must be non-null, or this equals call throws.
        if(widgetModel.getModuleAliasName().equals("free_novels_this_week")){
            lastModuleId = widgetModel.getModuleId();
            titleTxt.setText(widgetModel.getModuleName());
            titleTxt.setVisibility(VISIBLE);
            titleView.setVisibility(GONE);
            timerLayout.setVisibility(VISIBLE);
            freeNovelImage.setVisibility(VISIBLE);
            viewMoreButton.setVisibility(GONE);
            // A free-novels module loads its background into mainLayout as a bitmap; a cleared
            // load leaves the last background in place.
            Glide.with(context).asBitmap().load(widgetModel.getFreeNovelsModuleInfo().getFreeImageBackground()).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> dataSource) {
                    applyBackground(resource, dataSource);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
                public void applyBackground(Bitmap bitmap, Transition<? super Bitmap> dataSource) {
                    mainLayout.setBackground(new BitmapDrawable(context.getResources(), bitmap));
                }
            });
            Glide.with(context).load(widgetModel.getFreeNovelsModuleInfo().getModuleImageUrl()).into(freeNovelImage);
            Glide.with(context).load(widgetModel.getFreeNovelsModuleInfo().getTimerImage()).into(freeNovelTimerImage);
            // A value containing "day" is shown as text as it is; any other value must parse as a
            // long of epoch seconds, or Long.parseLong throws out of bind.
            if (widgetModel.getFreeNovelsModuleInfo().getEpochTimer().contains("day")){
                timerText.setText(widgetModel.getFreeNovelsModuleInfo().getEpochTimer() + " ");
            }else {
                setupCountdown(Long.parseLong(widgetModel.getFreeNovelsModuleInfo().getEpochTimer()));
            }
        }
        else {
            titleTxt.setVisibility(GONE);
            titleView.setVisibility(VISIBLE);
            timerLayout.setVisibility(GONE);
            viewMoreButton.setVisibility(VISIBLE);
            freeNovelImage.setVisibility(GONE);
        }
        titleView.setText(widgetModel.getModuleName());
        orientation = widgetModel.getLayoutInfo().getOrientation();
        viewMoreOrientation = widgetModel.getLayoutInfo().getViewMoreOrientation();
        newEpisodeCount = widgetModel.getLayoutInfo().isNewEpisodeCount();
        // An empty string keeps the OpenModuleFragmentEvent argument non-null.
        if(viewMoreOrientation == null)
            viewMoreOrientation = "";
        // Hiding the title also hides view-more, for the free-novels layout too.
        if (!isShowTitle || hideTitle) {
            titleView.setVisibility(GONE);
            viewMoreButton.setVisibility(GONE);
        }
        RecyclerView.LayoutManager manager;
        int defaultCount = widgetModel.getLayoutInfo().getItemToShow();
        int spanCount = widgetModel.getLayoutInfo().getSpanCount();
        int customSpanCount = widgetModel.getLayoutInfo().getGridSpan();
        // A non-zero gridSpan overrides spanCount; for example, spanCount 2 and gridSpan 3 give 3
        // columns.
        spanCount = customSpanCount != 0 ? customSpanCount : spanCount;
        boolean isLarge = widgetModel.getLayoutInfo().isLarge();
        // The horizontal layout cannot scroll, so only the items that fit are visible.
        if ("horizontal".equals(orientation)) {
            manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }

                @Override
                public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                    // An IndexOutOfBoundsException thrown during layout is caught and ignored, as
                    // in every manager below.
                    try {
                        super.onLayoutChildren(recycler, state);
                    } catch (IndexOutOfBoundsException e) {
                    }
                }
            };
        } else if ("horizontal_list".equals(orientation)) {
            // horizontal_list drops side margins and, when a background URL is set, loads it as
            // the list's background.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) itemList.getLayoutParams();
            if (!TextUtils.isEmpty(backgroundUrl)) {
                Glide.with(context).asBitmap().load(backgroundUrl).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> dataSource) {
                        applyBackground(resource, dataSource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }

                    public void applyBackground(Bitmap bitmap, Transition<? super Bitmap> dataSource) {
                        itemList.setBackground(new BitmapDrawable(context.getResources(), bitmap));
                    }
                });
            }
            params.leftMargin = 0;
            params.rightMargin = 0;
            itemList.setLayoutParams(params);
            ((SimpleItemAnimator) itemList.getItemAnimator()).setSupportsChangeAnimations(false);
            // With new-episode counts, six or fewer visible items become a 3-column grid; for
            // example, itemToShow 10 with 5 entities gives displayCount 5, so a grid is used.
            if (newEpisodeCount) {
                int displayCount = Math.min(defaultCount, widgetModel.getEntities().size());
                if (displayCount <= 6) {
                    // Changing orientation to "grid" changes what the adapter receives and makes
                    // the horizontal_list check after layout setup fail, so view-more can be
                    // hidden.
                    orientation = "grid";
                    int gridSpan = 3;
                    manager = new GridLayoutManager(context, gridSpan) {
                        @Override
                        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                            try {
                                super.onLayoutChildren(recycler, state);
                            } catch (IndexOutOfBoundsException e) {
                            }
                        }
                    };
                    spanCount = gridSpan;
                } else {
                    manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                        @Override
                        public boolean canScrollHorizontally() {
                            return true;
                        }

                        @Override
                        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                            try {
                                super.onLayoutChildren(recycler, state);
                            } catch (IndexOutOfBoundsException e) {
                            }
                        }
                    };
                }
            } else {
                manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                    @Override
                    public boolean canScrollHorizontally() {
                        return true;
                    }

                    @Override
                    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                        try {
                            super.onLayoutChildren(recycler, state);
                        } catch (IndexOutOfBoundsException e) {
                        }
                    }
                };
            }
        } else if ("vertical".equals(orientation)) {
            // The vertical list is not scrollable itself.
            manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                    try {
                        super.onLayoutChildren(recycler, state);
                    } catch (IndexOutOfBoundsException e) {
                    }
                }
            };
        } else if ("status".equals(orientation)) {
            // status is a scrollable horizontal row with no side margins.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) itemList.getLayoutParams();
            params.leftMargin = 0;
            params.rightMargin = 0;
            itemList.setLayoutParams(params);
            manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return true;
                }

                @Override
                public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                    try {
                        super.onLayoutChildren(recycler, state);
                    } catch (IndexOutOfBoundsException e) {
                    }
                }
            };
        } else {
            // Any other orientation becomes a non-scrolling grid with 10-pixel side margins and
            // spanCount columns.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) itemList.getLayoutParams();
            params.leftMargin = 10;
            params.rightMargin = 10;
            itemList.setLayoutParams(params);
            manager = new GridLayoutManager(context, spanCount) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                    try {
                        super.onLayoutChildren(recycler, state);
                    } catch (IndexOutOfBoundsException e) {
                    }
                }
            };
        }

        try {
            // The list is trimmed only when there are more entities than itemToShow and this is
            // not the last module. For example, 4 to show with 10 entities at position 2 of 5
            // modules shows 4, while at position 4 of 5 all 10 are shown and view-more is hidden.
            int pos = Integer.parseInt(topSource.getModulePosition());
            if (defaultCount < widgetModel.getEntities().size() && topSource.getTotalModules() != pos + 1) {
            } else {
                defaultCount = widgetModel.getEntities().size();
                // horizontal_list keeps view-more and the title click even when every entity is
                // shown.
                if (!orientation.equals("horizontal_list")){
                    viewMoreButton.setVisibility(GONE);
                    titleView.setOnClickListener(null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If the position does not parse or anything else throws, the count is just capped at
            // the list size.
            defaultCount = Math.min(defaultCount, widgetModel.getEntities().size());
        }
        itemList.setLayoutManager(manager);

        try {
            // A zero change duration makes item updates apply without a fade.
            itemList.getItemAnimator().setChangeDuration(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Center snapping needs both the remote-config flag and the large horizontal-list variant.
        if(RadioLyApplication.instance.remoteConfig.getBoolean("snap_items_in_feed_recyclerview") && widgetModel.getLayoutInfo().isHorizontalListLargeVariant())
            new CenterSnapHelper().attachToRecyclerView(itemList);

        // subList is a view of the model's list. The copy keeps adapter appends out of
        // widgetModel.
        ArrayList subList = new ArrayList<>(widgetModel.getEntities().subList(0, defaultCount));
        // The orientation passed here may already be rewritten to "grid" by the new-episode
        // branch.
        adapter = new WidgetAdapter(lifecycleOwner, context, subList, widgetModel.getModuleAliasName(), itemsPager, orientation, topSource, isLarge, spanCount, widgetModel.getLayoutInfo().isHorizontalListLargeVariant(), newEpisodeCount, backgroundUrl, listKey);
        // Both observers live as long as lifecycleOwner and are added again on each bind.
        viewModel.getNextPageResult().observe(lifecycleOwner, feedWidgetPaginationModel -> {
            appendNextPage(widgetModel, feedWidgetPaginationModel);
        });

        viewModel.getReplacedPageResult().observe(lifecycleOwner, feedWidgetPaginationModel -> {
            updateWithNextPage(widgetModel, feedWidgetPaginationModel);
        });

        // Whether the adapter shows a trailing progress item depends on the layout's showProgress
        // flag.
        adapter.setHasMore(widgetModel.getLayoutInfo().isShowProgress());
        if (pool != null) {
            // A shared pool lets cards with the same item types reuse each other's views.
            itemList.setRecycledViewPool(pool);
        }

        itemList.setItemViewCacheSize(3);
        itemList.setAdapter(adapter);
        // A vertical list gets endless loading only when it is the last module, since a
        // non-scrolling list inside the feed pages only at the bottom.
        if ("vertical".equals(orientation)) {
            if (topSource.getTotalModules() - 1 != Integer.parseInt(topSource.getModulePosition())) {
                return;
            }
        }
        itemList.addOnScrollListener(new EndlessScrollListener() {

            @Override
            public void onLoadMore(int currentPage, int totalItemsCount) {
                // The adapter's current item count is the offset; vertical modules fetch 40 items
                // per page and all others fetch 10.
                viewModel.loadWidgetPage(widgetModel.getModuleId(), listKey, currentPage, adapter.getItemCount(), "vertical".equals(orientation) ? 40 : 10);
            }

            @Override
            public void onScrollChanged(RecyclerView view, int dx, int dy) {

            }
        });
    }

}
