/*
 * Backs the schedule RecyclerView: setItems swaps in a new list of programme entries and redraws
 * every row. Each row shows one entry's program name and time through an ItemHolder whose views
 * Butter Knife binds.
 */
package com.bravazo.film.view.tv_detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravazo.film.R;
import com.bravazo.film.data.model.item.TvDetailListItem;

import java.util.ArrayList;
import java.util.List;

class TvDetailAdapter extends RecyclerView.Adapter<TvDetailAdapter.ItemHolder> {

    private List<TvDetailListItem> mItems;
    private LayoutInflater mInflater;

    TvDetailAdapter(Context context) {
        // Starts empty, so getItemCount returns 0 before the first setItems.
        mItems = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
    }

    void setItems(List<TvDetailListItem> items) {
        // Keeps the caller's list itself rather than a copy. It must not be null, because
        // getItemCount calls size on it.
        mItems = items;
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.item_list_acara, parent, false);
        return new ItemHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // program schedule list
        if (mItems.size() > 0) {
            TvDetailListItem item = mItems.get(position);

            holder.name.setText(item.program);
            holder.hours.setText(item.time);
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        ItemHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills name and hours before onBindViewHolder ever reads
            // them.
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.parent_movie_detail)
        RelativeLayout itemParent;

        @BindView(R.id.theater_name)
        TextView name;

        @BindView(R.id.time_play)
        TextView hours;
    }
}
