/*
 * Lists theaters, as TheaterListItem entries, in a RecyclerView. setItems replaces the list and
 * redraws every row. Each bind fills an item_theater row with the title, building and address, and
 * loads the thumbnail into the poster view. A row click is forwarded with its position to the
 * listener, when one was set before the row was bound.
 */
package com.bravazo.film.view.movie_detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravazo.film.R;
import com.bravazo.film.data.model.item.TheaterListItem;
import com.bravazo.film.util.ImageLoader;
import com.bravazo.film.util.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

class TheaterMovieAdapter extends RecyclerView.Adapter <TheaterMovieAdapter.ItemHolder>{
    private Context mContext;
    /**
     * Empty until setItems, so no rows show before data arrives.
     */
    private List<TheaterListItem> mItems = new ArrayList<>();
    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;
    private ImageLoader imgLoader;

    TheaterMovieAdapter(Context context) {
        mContext = context;
        // A single ImageLoader is shared by every row's poster.
        imgLoader = new ImageLoader(mContext);
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Holds the caller's list object, not a copy, and redraws all rows; a null list makes
     * getItemCount throw.
     */
    void setItems(List<TheaterListItem> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    TheaterListItem getItem(int position) { return mItems.get(position); }

    void setOnItemClickListener(OnItemClickListener listener) { mOnItemClickListener = listener; }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_theater, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, final int position) {
        if (getItemCount() > 0) {
            TheaterListItem item = mItems.get(position);
            holder.itemTitle.setText(item.title);
            holder.itemBuilding.setText(item.building);
            holder.itemAddress.setText(item.address);

            // The thumb value is loaded into the poster view by ImageLoader.loadImage; unlike the
            // review rows, no fallback drawable is passed.
            imgLoader.loadImage(item.thumb,holder.itemPoster);

            // The listener is read at bind time, so a listener set afterwards reaches a row only
            // after it is bound again.
            if (mOnItemClickListener != null) {
                holder.itemParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the position captured when this row was bound.
                        mOnItemClickListener.OnItemClick(view, position);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() { return mItems.size(); }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_theater_parent) RelativeLayout itemParent;
        @BindView(R.id.poster_movie) ImageView itemPoster;
        @BindView(R.id.title_movie) TextView itemTitle;
        @BindView(R.id.text_building) TextView itemBuilding;
        /**
         * Filled by ButterKnife.bind in the constructor; every id must exist in item_theater.
         */
        @BindView(R.id.text_address) TextView itemAddress;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
