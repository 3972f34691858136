/*
 * Wraps any adapter set on the list in an inner adapter that adds an optional header row and a
 * loading footer, and fires load-more callbacks from scroll events. The header flags, loading flag
 * and listener live in the outer view's fields, which the inner class reads directly; changes to
 * them must go through notifyWrapperChanged to be drawn. Every change, whether from a setter or
 * from the wrapped adapter's own notifications, becomes a full data-set refresh, so partial-update
 * item animations are lost. For grid layouts, a span lookup makes the header and footer full
 * width.
 */
package com.belderen.djscg.views;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belderen.djscg.R;
import com.belderen.djscg.utils.DensityUtil;

/**
 * 可加载更多的 RecyclerView：setAdapter 传入的适配器被包一层，可带一个头部和一个“加载中”尾部。
 * <p>
 * 头部约定（与各调用处一致）：头部开启（setHeaderEnable(true) 或 setHeaderRes）且设了布局时，
 * 内部适配器的 getItemCount() 已经把头部算作一项（数据数 + 1）。头部在位置 0，
 * 外部位置 p（p >= 1）交给内部适配器的位置是 p - 1（onBindViewHolder 与 getItemViewType 都是），
 * 所以 getAdapterPosition() - 1 才是数据下标。没有头部时位置不偏移。
 * <p>
 * 尾部只在 setLoadingMore(true) 期间出现。开启自动加载时，向上滑到最后一项且未在加载中，
 * 就置为加载中并回调 LoadMoreListener.onLoadMore()，调用方在请求结束后 setLoadingMore(false)。
 */
public class LoadMoreRecyclerView extends RecyclerView {

    public interface LoadMoreListener {
        void onLoadMore();
    }

    /** 包装层自己的 viewType，避开内部适配器常用的小整数 */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    /**
     * Sits next to the header type. An inner adapter that returns either reserved value as its own
     * view type would have those rows treated as header or footer.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    private AutoLoadAdapter mAutoLoadAdapter;
    private LoadMoreListener mListener;
    private boolean mIsAutoLoadMore = false;
    /**
     * While true, the scroll listener cannot trigger again; this is what stops repeated onLoadMore
     * calls during one request.
     */
    private boolean mIsLoadingMore = false;
    private boolean mIsHeaderEnable = false;
    /**
     * Zero means no layout, so hasHeader stays false even if the header is enabled.
     */
    private int mHeaderResId = 0;

    public LoadMoreRecyclerView(Context context) {
        super(context);
        init();
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls (dy > 0) can trigger, so a list short enough to need no
                // scrolling never loads more from here.
                if (dy <= 0 || !mIsAutoLoadMore || mIsLoadingMore || mListener == null
                        || mAutoLoadAdapter == null) {
                    return;
                }
                int last = findLastVisibleItemPosition();
                // Compares with the wrapper's count, which includes the header. For example, a
                // header plus 20 rows gives 21 items, so reaching position 20 triggers.
                if (last >= 0 && last == mAutoLoadAdapter.getItemCount() - 1) {
                    // The flag is set before the callback, so the footer is added and no further
                    // scroll can trigger again, even if the listener returns at once.
                    setLoadingMore(true);
                    mListener.onLoadMore();
                }
            }
        });
    }

    private int findLastVisibleItemPosition() {
        LayoutManager lm = getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            // GridLayoutManager 也是 LinearLayoutManager
            return ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            // Each span reports its own last visible item, and the highest of them is the end of
            // the list. Passing null lets the layout manager allocate the array.
            int[] positions = ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null);
            int max = -1;
            for (int p : positions) {
                max = Math.max(max, p);
            }
            return max;
        }
        // Any other layout manager gives -1, so auto-load never fires for it.
        return -1;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Null detaches the list and turns notifyWrapperChanged and the scroll trigger into
        // no-ops.
        if (adapter == null) {
            mAutoLoadAdapter = null;
            super.setAdapter(null);
            return;
        }
        // Each call builds a new wrapper, so getAdapter() returns the wrapper, not the adapter
        // passed in.
        mAutoLoadAdapter = new AutoLoadAdapter(adapter);
        super.setAdapter(mAutoLoadAdapter);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        // The span lookup is wrapped only at this point, so a lookup set on the grid after
        // setLayoutManager replaces it and the header and footer lose full width.
        if (layout instanceof GridLayoutManager) {
            // 头部、尾部占满一行
            final GridLayoutManager grid = (GridLayoutManager) layout;
            // The previous lookup still sizes ordinary rows, but it receives wrapper positions,
            // which include the header offset.
            final GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (mAutoLoadAdapter != null) {
                        int type = mAutoLoadAdapter.getItemViewType(position);
                        if (type == TYPE_HEADER || type == TYPE_FOOTER) {
                            return grid.getSpanCount();
                        }
                    }
                    return lookup.getSpanSize(position);
                }
            });
        }
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        mListener = listener;
    }

    public void setAutoLoadMoreEnable(boolean autoLoadMore) {
        mIsAutoLoadMore = autoLoadMore;
    }

    /**
     * 是否处于加载更多中（加载中时列表末尾显示“加载中”）
     */
    public void setLoadingMore(boolean loadingMore) {
        // A repeat of the current value is ignored, so it causes no extra full refresh.
        if (mIsLoadingMore == loadingMore) {
            return;
        }
        mIsLoadingMore = loadingMore;
        notifyWrapperChanged();
    }

    public boolean isLoadingMore() {
        return mIsLoadingMore;
    }

    /**
     * Leaves the stored layout id in place, so turning the header back on restores the same
     * header.
     */
    public void setHeaderEnable(boolean enable) {
        mIsHeaderEnable = enable;
        notifyWrapperChanged();
    }

    /**
     * 设置头部布局，同时开启头部
     */
    public void setHeaderRes(@LayoutRes int headerResId) {
        mHeaderResId = headerResId;
        mIsHeaderEnable = true;
        notifyWrapperChanged();
    }

    /**
     * 数据变化后刷新整个列表
     */
    public void notifyDataSetChanged() {
        notifyWrapperChanged();
    }

    private void notifyWrapperChanged() {
        if (mAutoLoadAdapter == null) {
            return;
        }
        if (isComputingLayout()) {
            // 布局/滚动回调中不能直接通知，放到下一帧
            post(new Runnable() {
                @Override
                public void run() {
                    // Checked again because the adapter may be cleared before the posted runnable
                    // runs.
                    if (mAutoLoadAdapter != null) {
                        mAutoLoadAdapter.notifyDataSetChanged();
                    }
                }
            });
        } else {
            mAutoLoadAdapter.notifyDataSetChanged();
        }
    }

    private boolean hasHeader() {
        // Needs both the flag and a nonzero layout id; setHeaderEnable(true) alone shows no
        // header.
        return mIsHeaderEnable && mHeaderResId != 0;
    }

    private class AutoLoadAdapter extends Adapter<ViewHolder> {

        /**
         * Raw type, so any holder type can pass through; this is why bind and recycle suppress
         * unchecked warnings.
         */
        private final Adapter mInternalAdapter;

        AutoLoadAdapter(Adapter adapter) {
            mInternalAdapter = adapter;
            // 调用方直接通知内部适配器时，整体刷新
            mInternalAdapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyWrapperChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyWrapperChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyWrapperChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyWrapperChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyWrapperChanged();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyWrapperChanged();
                }
            });
        }

        /** 有头部时内部数量已含头部一项 */
        private int innerRows() {
            int count = mInternalAdapter.getItemCount();
            // Clamped at zero, so an empty inner adapter with the header on gives 0 rows instead
            // of -1, leaving just the header.
            return hasHeader() ? Math.max(count - 1, 0) : count;
        }

        @Override
        public int getItemCount() {
            // For example, with the header on, an inner count of 11 and loading in progress: 1 +
            // 10 + 1 = 12 rows, with the footer at position 11.
            return (hasHeader() ? 1 : 0) + innerRows() + (mIsLoadingMore ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (hasHeader() && position == 0) {
                return TYPE_HEADER;
            }
            int innerPosition = hasHeader() ? position - 1 : position;
            // Any position past the inner rows is the footer; there is only one such position,
            // because the count adds at most one footer row.
            if (innerPosition >= innerRows()) {
                return TYPE_FOOTER;
            }
            return mInternalAdapter.getItemViewType(innerPosition);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                // A new header view is inflated for each header holder, using the parent for
                // layout params without attaching to it.
                View header = LayoutInflater.from(parent.getContext()).inflate(mHeaderResId, parent, false);
                return new SimpleViewHolder(header);
            }
            if (viewType == TYPE_FOOTER) {
                TextView footer = new TextView(parent.getContext());
                int padding = DensityUtil.dip2px(parent.getContext(), 12);
                footer.setPadding(padding, padding, padding, padding);
                footer.setGravity(Gravity.CENTER);
                footer.setText(R.string.loading);
                // Layout params are set explicitly so the footer fills the width and wraps its
                // text height.
                footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return new SimpleViewHolder(footer);
            }
            return mInternalAdapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Header and footer have nothing to bind, because their content is fixed when they are
            // created.
            int type = getItemViewType(position);
            if (type == TYPE_HEADER || type == TYPE_FOOTER) {
                return;
            }
            mInternalAdapter.onBindViewHolder(holder, hasHeader() ? position - 1 : position);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(ViewHolder holder) {
            // Holders the wrapper created are not forwarded, so the inner adapter only ever
            // recycles holders it made itself.
            if (!(holder instanceof SimpleViewHolder)) {
                mInternalAdapter.onViewRecycled(holder);
            }
        }
    }

    /**
     * Plain holder for the header and footer; onViewRecycled uses its class to tell these rows
     * apart from inner holders.
     */
    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
