/*
 * Shows one row per MovieListItem in the theater row layout, filled with its business, address and
 * hours. setItems swaps the whole list and refreshes every row. An optional listener set through
 * setOnItemClickListener receives the clicked row's view and position.
 */
package com.bravazo.film.view.movie_detail;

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

class MovieDetailAdapter extends RecyclerView.Adapter<MovieDetailAdapter.ItemHolder> {


    private LayoutInflater mInflater;
    /**
     * Starts empty, so getItemCount returns zero before setItems is first called.
     */
    private List<MovieListItem> mItems = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    MovieDetailAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    MovieListItem getItem(int position) {
        return mItems.get(position);
    }

    /**
     * Keeps the caller's list itself rather than a copy and redraws every row. Edits the caller
     * makes to that list later show only once the adapter is notified again.
     */
    void setItems(List<MovieListItem> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    /**
     * Set this before rows are bound: onBindViewHolder attaches a click handler only when a
     * listener is already present, so rows bound earlier gain one only when rebound.
     */
    void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }


    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.item_list_theater, parent, false);
        return new ItemHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        if (getItemCount() > 0) {
            final MovieListItem item = mItems.get(position);
            holder.name.setText(item.business);
            holder.address.setText(item.address);
            holder.hours.setText(item.hours);

            if (mOnItemClickListener != null) {
                holder.itemParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the position given at bind time. Because setItems rebinds all
                        // rows, that position indexes the current list and can be passed to
                        // getItem.
                        mOnItemClickListener.OnItemClick(v,position);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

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
}
