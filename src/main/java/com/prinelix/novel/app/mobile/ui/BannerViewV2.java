/*
 * A horizontally paged banner carousel that wraps a RecyclerView in a FrameLayout and can be
 * filled in one of two ways. bindBanners uses LibraryHeaderAdapter and reports each snapped page
 * to a caller-supplied handler. bindList uses BannerAdapter, posts an impression event for each
 * page shown and records that banner's colour. Both paths set their fields and adapter first, then
 * call initRecyclerView to inflate the layout, attach the pager snap and listener and schedule
 * auto-scrolling. AutoScrollTask runs on a java.util.Timer thread and hops to the UI thread to
 * advance one page while the activity is at least STARTED.
 */
package com.prinelix.novel.app.mobile.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.prinelix.novel.R;
import com.prinelix.novel.app.helpers.SpeedyLinearLayoutManager;
import com.prinelix.novel.app.mobile.adapters.BannerAdapter;
import com.prinelix.novel.app.mobile.adapters.LibraryHeaderAdapter;
import com.prinelix.novel.app.models.BaseEntity;
import com.prinelix.novel.app.shared.CommonLib;
import com.prinelix.novel.model.BannerModel;
import com.prinelix.novel.model.LayoutInfo;
import com.prinelix.novel.model.TopSourceModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.events.SendBannerImpressionEvent;

import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

import app.viewmodel.UserActionViewModel;

import app.share.SnapScrollListener;
import app.share.OnPositionChangedListener;

public class BannerViewV2 extends FrameLayout {

    /**
     * Null when built through the attribute constructor; both bind methods fill it in from their
     * context argument in that case.
     */
    private Context context;

    /**
     * Item list for the bindList path, indexed modulo its size on every page change.
     */
    private List items;
    private ArrayList banners;
    private String pageSource;
    /**
     * When true, the recycler's start and end margins are cleared so it spans the full width.
     */
    private boolean background;
    private Timer scrollTimer;
    private RecyclerView.Adapter adapter;
    private RecyclerView bannerRecycler;

    private TopSourceModel topSource;

    private Function1 clickHandler;
    private Function1 positionHandler;

    /**
     * After any successful page change on the bindList path, both colours hold the current
     * banner's parsed colour, or DKGRAY if parsing failed.
     */
    private int savedColor = Color.WHITE;
    private int bannerColor = Color.WHITE;
    String fragmentType = "";

    Boolean isCompact = false;

    public BannerViewV2(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Reads adapter, fragmentType, isCompact, background and scrollTimer, so callers set those
     * first.
     */
    private void initRecyclerView() {

        View view = LayoutInflater.from(context).inflate(R.layout.banner_view_parent, null);
        addView(view);

        bannerRecycler = (RecyclerView) view.findViewById(R.id.banner_rv);

        // Library headers get no top padding; others reserve 56dp when compact or 124dp otherwise.
        if(!fragmentType.equalsIgnoreCase("library")) {
            int topPadding = (int) (isCompact ? CommonLib.dpToPx(56.0F) : CommonLib.dpToPx(124.0F));
            bannerRecycler.setPadding(0, topPadding, 0, 0);
        }

        if (background) {
            // Assumes the inflated recycler sits in a FrameLayout, since its params are cast to
            // that type.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bannerRecycler.getLayoutParams();
            params.setMarginStart(0);
            params.setMarginEnd(0);
            bannerRecycler.setLayoutParams(params);
        }

        bannerRecycler.setLayoutManager(new SpeedyLinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(bannerRecycler);
        SnapScrollListener scrollListener = new SnapScrollListener(snapHelper, SnapScrollListener.Behavior.NOTIFY_ON_SCROLL, new OnPositionChangedListener() {
            @Override
            public void onPositionChanged(int position) {

                // Library mode forwards the raw snapped position to positionHandler and skips
                // impressions and colours.
                if (fragmentType != null && fragmentType.equalsIgnoreCase("library")) {
                    positionHandler.invoke(position);
                } else {
                    try {
                        // The modulo maps adapter positions back onto the list, so with 3 items
                        // position 7 reads item 1; an empty list or bad cast is swallowed by the
                        // outer catch.
                        BannerModel module = (BannerModel) ((BaseEntity) items.get(position % items.size())).data;
                        if (module != null) {
                            EventBus.getDefault().post(new SendBannerImpressionEvent(module, topSource, pageSource));

                            // Both branches end the same way: parse the banner colour, fall back
                            // to DKGRAY on any exception, and copy the result into savedColor.
                            if (savedColor == Color.WHITE) {
                                savedColor = Color.DKGRAY;

                                try {
                                    bannerColor = Color.parseColor(((BannerModel) module).getBannerColor());

                                } catch (Exception e) {
                                    bannerColor = Color.DKGRAY;
                                }
                                savedColor = bannerColor;
                            } else {
                                try {
                                    bannerColor = Color.parseColor(((BannerModel) module).getBannerColor());

                                } catch (Exception e) {
                                    bannerColor = Color.DKGRAY;
                                }
                                savedColor = bannerColor;
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            }
        });


        // apply the scroll listener to the items / banner recyclerview
        bannerRecycler.setHasFixedSize(true);
        bannerRecycler.addOnScrollListener(scrollListener);

        bannerRecycler.setAdapter(adapter);
        // Auto-scroll needs a timer and at least two items: first tick after 2000 ms, then every
        // 5000 ms.
        if (scrollTimer != null && items.size() > 1) {
            try {
                scrollTimer.schedule(new AutoScrollTask(bannerRecycler), 2000, 5000);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Binds the library-header variant, with background forced on so the list runs edge to edge.
     */
    public void bindBanners(Context currContext, ArrayList baseEntityArrayList, String fragmentType, Timer timer, Function1 clickHandler, Function1 positionHandler) {
        this.banners = baseEntityArrayList;
        this.clickHandler = clickHandler;
        this.positionHandler = positionHandler;
        this.fragmentType =  fragmentType;
        background = true;
        // Keeps a context set by the first constructor and only falls back to the argument when
        // none exists.
        if (context == null) {
            context = currContext;
        }

        adapter = new LibraryHeaderAdapter(banners, this.clickHandler);
        initRecyclerView();
        // The timer is stored only after initRecyclerView has run, and this block then schedules
        // on it. Timer.schedule throws IllegalStateException if the timer is cancelled or the task
        // has already been scheduled, and that exception is ignored here.
        this.scrollTimer = timer;
        if (scrollTimer != null && banners.size() > 1) {
            try {
                this.scrollTimer.schedule(new AutoScrollTask(bannerRecycler), 2000, 5000);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Binds the impression-tracking variant. fragmentType is not a parameter, so setFragmentType
     * must run earlier if the adapter and the padding rule should see it.
     */
    public void bindList(List _items, LayoutInfo info, Context currContext, String pageSource, String firebaseEventSource, Timer timer, UserActionViewModel viewModel, TopSourceModel topSource, Boolean isCompact) {
        if (context == null) {
            context = currContext;
        }
        background = info.isBackground();
        this.pageSource = pageSource;
        this.scrollTimer = timer;
        this.items = _items;
        this.topSource = topSource;
        this.isCompact = isCompact;

        adapter = new BannerAdapter(currContext, _items, background, viewModel, firebaseEventSource, fragmentType, topSource);
        initRecyclerView();
    }

    public BannerViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Also pushes the new type into an existing BannerAdapter, so it may be called after bindList
     * as well.
     */
    public void setFragmentType(String fragmentType) {
        this.fragmentType = fragmentType;

        if(adapter instanceof BannerAdapter){
            ((BannerAdapter) adapter).setFragmentType(fragmentType);
        }

    }

    float lastX = 0, lastY = 0;
    int scrollOffset = 0;
    /**
     * A synthetic ACTION_UP at (0,0), created once and reused by every auto-scroll tick.
     */
    MotionEvent cancelEvent = MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 0, 0, 0);

    /**
     * Holds the RecyclerView weakly so the timer does not keep a detached view alive.
     */
    class AutoScrollTask extends TimerTask {

        private WeakReference<RecyclerView> recyclerRef;
        private int index = -1;
        private int scrollPosition = 0;

        public AutoScrollTask(RecyclerView recyclerView) {
            recyclerRef = new WeakReference<RecyclerView>(recyclerView);

        }

        private void scrollNext() {
            // Ticks are skipped unless the context is an AppCompatActivity in at least the STARTED
            // state, so nothing scrolls while the screen is stopped.
            if (context instanceof androidx.appcompat.app.AppCompatActivity) {
                if (((androidx.appcompat.app.AppCompatActivity) context).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    try {
                        // The target starts at the last visible position, so if that is 4 the next
                        // scroll goes to 5.
                        if (recyclerRef != null && recyclerRef.get() != null && recyclerRef.get().getLayoutManager() != null && ((LinearLayoutManager) recyclerRef.get().getLayoutManager()).findFirstVisibleItemPosition() != RecyclerView.NO_POSITION)
                            scrollPosition = ((LinearLayoutManager) recyclerRef.get().getLayoutManager()).findLastVisibleItemPosition();

                        if (recyclerRef != null && recyclerRef.get() != null && recyclerRef.get().getScrollState() != RecyclerView.SCROLL_STATE_DRAGGING) {
                            // While the user is dragging nothing happens. During a fling it sends
                            // the cancel event instead of scrolling.
                            if (recyclerRef.get().getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
                                recyclerRef.get().dispatchTouchEvent(cancelEvent);
                            } else {
                                recyclerRef.get().smoothScrollToPosition(++scrollPosition);
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            }
        }

        /**
         * Timer threads can't touch views, so the work is posted to the UI thread; context must be
         * an Activity here.
         */
        @Override
        public void run() {
            ((Activity) context).runOnUiThread(() -> scrollNext());
        }
    }
}
