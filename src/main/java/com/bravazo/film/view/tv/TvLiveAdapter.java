/*
 * Feeds the live schedule list: one row per channel showing its name and the titles and times of
 * the current and next programme. setItems replaces the whole list and redraws it. A click reports
 * only the row position, which the fragment turns back into an item with getItem before opening
 * the detail screen.
 */
package com.bravazo.film.view.tv;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravazo.film.R;
import com.bravazo.film.data.model.item.TvLiveItem;
import com.bravazo.film.util.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TvLiveAdapter extends RecyclerView.Adapter<TvLiveAdapter.ItemHolder> {
    private Context mContext;
    /**
     * Starts empty, so the list shows no rows until setItems runs.
     */
    private List<TvLiveItem> mItems = new ArrayList<>();
    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;

    public TvLiveAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    void setItems(List<TvLiveItem> items) {
        // The caller's list is kept as is, not copied; a null list would make getItemCount throw.
        mItems = items;
        notifyDataSetChanged();
    }

    /**
     * The position must be within the list most recently passed to setItems.
     */
    TvLiveItem getItem(int position) {
        return mItems.get(position);
    }

    void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.item_live, parent, false);
        return new ItemHolder(view);

    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {

        if (getItemCount() > 0) {
            final TvLiveItem item = mItems.get(position);
            // Each text field is copied straight from the item with no formatting; a null field
            // shows as empty text.
            holder.itemTitle.setText(item.name);
            holder.nowTitle.setText(item.now_prog);
            holder.nowTime.setText(item.now_time);
            holder.nextTitle.setText(item.next_prog);
            holder.nextTime.setText(item.next_time);

            if (mOnItemClickListener != null) {
                // The listener is replaced on every bind and keeps the position captured at bind
                // time, so a recycled row reports its current position.
                holder.itemParentLive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.OnItemClick(v, position);
                    }
                });
            }
        }

    }

    @Override
    public int getItemCount() {
        // Count comes straight from the current list; there is no separate empty or loading state.
        return mItems.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_live_parent)
        LinearLayout itemParentLive;
        @BindView(R.id.title_channel)
        TextView itemTitle;
        @BindView(R.id.now_title)
        TextView nowTitle;
        @BindView(R.id.now_time)
        TextView nowTime;
        @BindView(R.id.next_title)
        TextView nextTitle;
        @BindView(R.id.next_time)
        TextView nextTime;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
