/*
 * Lists title and description pairs in a RecyclerView, where row i shows mTitles[i] beside
 * mDescs[i]. The arrays are kept as passed, not copied. The row count comes from the titles alone,
 * so the descriptions must be at least as long.
 */
package com.belderen.djscg.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belderen.djscg.R;

public class ProductDescAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Parallel arrays indexed by adapter position.
     */
    private String[] mTitles, mDescs;

    public ProductDescAdapter(String[] titles, String[] descs) {
        this.mTitles = titles;
        this.mDescs = descs;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // attachToRoot is false because the RecyclerView adds the row itself; the parent only
        // supplies layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_pd_detail_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).mKey.setText(mTitles[position]);
        ((ItemViewHolder) holder).mValue.setText(mDescs[position]);
    }

    /**
     * 以审核信息区分不同的条目
     */
    @Override
    public int getItemViewType(int position) {
        // Returns 1 only for an exact match of that title literal and 0 otherwise. Because
        // onCreateViewHolder ignores viewType, both types inflate the same row layout.
        return mTitles[position].equals("审核信息") ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // A null titles array gives an empty list instead of an exception.
        return mTitles != null ? mTitles.length : 0;
    }

    /**
     * Non-static, so each holder keeps a reference to its adapter.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView mKey, mValue;

        public ItemViewHolder(View itemView) {
            super(itemView);
            mKey = itemView.findViewById(R.id.t_title_key);
            mValue = itemView.findViewById(R.id.t_desc);
        }
    }
}
