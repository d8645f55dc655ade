/*
 * A FrameLayout wrapping a ViewPager whose adapter reads from the pages list and builds each page
 * through the creator. Auto turning is a self-reposting Runnable on the view's message queue.
 * startTurning clears any pending post and schedules a new one, stopTurning and detaching remove
 * it, and attaching or setPages start it again. One internal page-change listener updates the
 * indicator and forwards each event to the optional outer listener.
 */
package com.cydanix.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged banner: each page's view comes from the holder creator; with auto play on and more than
 * one page it turns to the next page every autoTurningTime ms (wrapping to the first).
 */
public class Banner extends FrameLayout {
    private final ViewPager pager;
    private final List<Object> pages = new ArrayList<>();
    private BannerCreator2 creator;
    private long autoTurningTime = 3000L;
    private boolean autoPlay = true;
    private ViewPager.OnPageChangeListener outerListener;
    private DashPointView indicator;

    /**
     * Each run advances one page and reposts itself, wrapping with a modulo. Example: with 3
     * pages, page 2 goes to (2 + 1) % 3 = 0. If the pages drop to one or none, the chain ends
     * because it does not repost.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % pages.size(), true);
                postDelayed(this, autoTurningTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page is keyed by the view itself, which is the object instantiateItem
                // returns.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Without a creator each page is a blank View. Pages built before setHolderCreator
                // stay blank until the adapter rebuilds them.
                View view = creator != null
                        ? creator.createView(container.getContext(), position, pages.get(position))
                        : new View(container.getContext());
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, so new
                // items passed to setPages replace the old views rather than being matched to
                // them.
                return POSITION_NONE;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                if (outerListener != null) outerListener.onPageScrolled(position, offset, offsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // The indicator follows every selection, whether it comes from a swipe, an auto
                // turn or setCurrentItem.
                if (indicator != null) indicator.setSelectedPosition(position);
                if (outerListener != null) outerListener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (outerListener != null) outerListener.onPageScrollStateChanged(state);
            }
        });
    }

    /** Drives [indicator] from the pages; with [attach] it is also added at the banner's bottom centre. */
    public void setIndicator(DashPointView indicator, boolean attach) {
        this.indicator = indicator;
        if (attach && indicator.getParent() == null) {
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL);
            addView(indicator, lp);
        }
        // Point count and selection are synced immediately, so an indicator set after pages were
        // loaded still shows the right dots. The selection is set after the count because
        // setPointCount resets it to 0.
        indicator.setPointCount(pages.size());
        indicator.setSelectedPosition(pager.getCurrentItem());
    }

    public void setHolderCreator(BannerCreator2 creator) {
        this.creator = creator;
    }

    /** Shows [items] from the first page; turning restarts when auto play is on. */
    public void setPages(List<?> items) {
        // Turning is stopped first so no pending turn runs while the list is being replaced.
        stopTurning();
        pages.clear();
        if (items != null) pages.addAll(items);
        PagerAdapter adapter = pager.getAdapter();
        if (adapter != null) adapter.notifyDataSetChanged();
        // Returns to the first page without animation, even when the current index would still
        // exist in the new list.
        pager.setCurrentItem(0, false);
        if (indicator != null) indicator.setPointCount(pages.size());
        startTurning();
    }

    public long getAutoTurningTime() {
        return autoTurningTime;
    }

    /**
     * A new interval applies from the next scheduled turn; a turn that is already posted keeps its
     * old delay.
     */
    public void setAutoTurningTime(long autoTurningTime) {
        this.autoTurningTime = autoTurningTime;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        // Turning auto play on does not start turning by itself; startTurning, setPages or
        // attaching to a window does.
        if (!autoPlay) stopTurning();
    }

    public void setOuterPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.outerListener = listener;
    }

    public int getCurrentPager() {
        return pager.getCurrentItem();
    }

    public void startTurning() {
        removeCallbacks(turn);
        // Both conditions are checked here, so calling startTurning with one page or with auto
        // play off only clears pending turns.
        if (autoPlay && pages.size() > 1) postDelayed(turn, autoTurningTime);
    }

    public void stopTurning() {
        removeCallbacks(turn);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the callback on detach stops the runnable from reposting after the view has
        // left the window.
        stopTurning();
        super.onDetachedFromWindow();
    }
}
