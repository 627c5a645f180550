/*
 * Shows a list of MovieListItem rows in the item_list_theater layout, each with its business,
 * address and hours. setItems swaps in a new list and redraws every row; an optional click
 * listener reports the tapped row's position. The list starts empty, so no rows appear until
 * setItems is called.
 */
package com.bravazo.film.view.setting;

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
import com.bravazo.film.data.model.item.MovieListItem;
import com.bravazo.film.util.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.ItemHolder> {

    /**
     * Holds the caller's list by reference after setItems, so later changes to that list show up
     * here without any notify call.
     */
    private List<MovieListItem> mItems = new ArrayList<>();
    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;

    static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.parent_movie_detail)
        LinearLayout itemParent;
        @BindView(R.id.theater_name)
        TextView name;
        @BindView(R.id.theater_address)
        TextView address;
        @BindView(R.id.time_play)
        TextView hours;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    SettingAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    MovieListItem getItem(int position) {
        return mItems.get(position);
    }

    /**
     * commentList must not be null, since getItemCount calls size() on it.
     */
    void setItems(List<MovieListItem> commentList) {
        mItems = commentList;
        notifyDataSetChanged();
    }

    void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = mInflater.inflate(R.layout.item_list_theater, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, final int position) {
        // The check only skips binding when the list is empty.
        if (getItemCount() > 0) {
            final MovieListItem item = mItems.get(position);

            holder.name.setText(item.business);
            holder.address.setText(item.address);
            holder.hours.setText(item.hours);

            // The listener is read at bind time: one set after rows are bound only reaches rows
            // bound afterwards, and each click reports the position captured when its row was
            // bound.
            if (mOnItemClickListener != null) {
                holder.itemParent.setOnClickListener(new View.OnClickListener() {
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
        return mItems.size();
    }
}
