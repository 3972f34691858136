/*
 * An image carousel built in code from a ViewPager with a row of dot views overlaid on it. Callers
 * configure it through the chained setters, then call start(). start() rebuilds one page view per
 * stored entry, one dot per page, and a fresh adapter. A main-looper Handler drives auto-advance
 * by reposting one Runnable, and the pager's page-change listener recolors the dots. Attaching to
 * and detaching from the window restart and stop that loop.
 */
package com.belderen.djscg.utils.Banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.belderen.djscg.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：setImages 后 start()，每 3 秒自动翻页（最后一页后回到第一页）。
 * 点击回调的位置从 1 开始。
 * 只画首页要的样式：底部居中的圆点（样式 1，位置 6），不显示标题。
 */
public class Banner extends FrameLayout {

    /**
     * This is the delay in milliseconds between page turns. It also applies to the first turn
     * after start() or after attach.
     */
    private static final int DELAY_TIME = 3000;

    private final ViewPager viewPager;
    private final LinearLayout indicator;

    /**
     * Holds the entries exactly as setImages received them, of any type the loader accepts. They
     * are passed to displayImage one by one.
     */
    private final List<Object> imageUrls = new ArrayList<>();
    /**
     * imageViews and dots are rebuilt together by start() and stay index-aligned: dot i belongs to
     * page i.
     */
    private final List<View> imageViews = new ArrayList<>();
    private final List<View> dots = new ArrayList<>();

    /**
     * The raw interface type is used here. Without a loader, pages are blank Views.
     */
    private ImageLoaderInterface imageLoader;
    private OnBannerClickListener listener;

    /**
     * Bound to the main looper so the page-turn task always runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            // The count is read on every run. With one page or none, the task ends without
            // reposting, which stops the loop.
            int count = imageViews.size();
            if (count > 1) {
                // With 3 pages, for example: current 2 gives (2+1)%3 = 0, which wraps back to the
                // first page.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
                // The task reposts itself to stay alive, so removeCallbacks(task) is the only way
                // to stop it.
                handler.postDelayed(task, DELAY_TIME);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // The 8 is converted with DensityUtil.dip2px. The indicator uses half of that value for
        // top and bottom padding.
        int padding = DensityUtil.dip2px(context, 8);
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        indicator.setPadding(padding, padding / 2, padding, padding / 2);
        // The indicator is added after the pager, so it draws on top of the pages, anchored
        // bottom-center.
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        // Both swipes and automatic turns go through page selection, so this one listener keeps
        // the dots in step with either.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /**
     * 只有居中（6）一种
     */
    public Banner setIndicatorGravity(int type) {
        return this;
    }

    /**
     * 只有圆点（1）一种
     */
    public Banner setBannerStyle(int bannerStyle) {
        return this;
    }

    /**
     * 点击回调，position 从 1 开始
     */
    public Banner setOnBannerClickListener(OnBannerClickListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        // The list is copied into the internal one, and null simply empties it. Nothing visible
        // changes until start() is called.
        this.imageUrls.clear();
        if (imageUrls != null) {
            this.imageUrls.addAll(imageUrls);
        }
        return this;
    }

    /**
     * 圆点样式不显示标题
     */
    public Banner setBannerTitles(List<String> titles) {
        return this;
    }

    /**
     * 按当前图片重建轮播并开始自动播放
     */
    public Banner start() {
        // The old loop is stopped first so it cannot turn pages while the views and adapter are
        // being replaced.
        stopAutoPlay();
        createImageViews();
        createIndicator();
        // The adapter is created after the views exist, so getCount sees the new list.
        viewPager.setAdapter(new BannerPagerAdapter());
        viewPager.setCurrentItem(0);
        // setCurrentItem(0) reports a selection only when the item actually changes, so the dots
        // are colored directly here.
        updateIndicator(0);
        startAutoPlay();
        return this;
    }

    private void createImageViews() {
        imageViews.clear();
        for (int i = 0; i < imageUrls.size(); i++) {
            View view = null;
            if (imageLoader != null) {
                view = imageLoader.createImageView(getContext());
            }
            // Falls back to a plain View when there is no loader or the loader returns null. This
            // way every entry still gets a page and a dot.
            if (view == null) {
                view = new View(getContext());
            }
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), imageUrls.get(i), view);
            }
            // The index is captured per iteration, so each page reports its own position, shifted
            // by one.
            final int position = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnBannerClick(position + 1);
                    }
                }
            });
            imageViews.add(view);
        }
    }

    private void createIndicator() {
        indicator.removeAllViews();
        dots.clear();
        // Dots are hidden for zero or one page. This matches autoplay, which also needs more than
        // one page.
        indicator.setVisibility(imageViews.size() > 1 ? VISIBLE : GONE);
        int size = DensityUtil.dip2px(getContext(), 6);
        int margin = DensityUtil.dip2px(getContext(), 3);
        for (int i = 0; i < imageViews.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            indicator.addView(dot, lp);
            dots.add(dot);
        }
    }

    private void updateIndicator(int position) {
        for (int i = 0; i < dots.size(); i++) {
            // A new oval drawable is created for every dot on every call. Only the dot at position
            // gets white.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(i == position ? Color.WHITE : Color.parseColor("#88FFFFFF"));
            dots.get(i).setBackground(drawable);
        }
    }

    private void startAutoPlay() {
        // Removing the task first avoids two parallel chains when both start() and
        // onAttachedToWindow run.
        handler.removeCallbacks(task);
        if (imageViews.size() > 1) {
            handler.postDelayed(task, DELAY_TIME);
        }
    }

    private void stopAutoPlay() {
        handler.removeCallbacks(task);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped before super so no page turn is posted for a view that is leaving the window.
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    /**
     * Each page is the prebuilt view itself, and the view also serves as its own key. That is why
     * isViewFromObject compares by identity.
     */
    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = imageViews.get(position);
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes only the view from the pager. The view stays in imageViews and is added
            // again when the page comes back.
            container.removeView((View) object);
        }
    }
}
