/*
 * Shows TheaterDetailItem rows in a RecyclerView, each with title, hours, genre, synopsis and a
 * poster loaded with Glide. A constructor flag chooses between each item's thumb and a fixed movie
 * drawable for the poster. setItems swaps in a new list and redraws every row. A click listener,
 * if set, receives the view and the row position.
 */
package com.bravazo.film.view.movie_review;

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
import com.bravazo.film.data.model.item.TheaterDetailItem;
import com.bravazo.film.util.OnItemClickListener;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

class MovieReviewAdapter extends RecyclerView.Adapter<MovieReviewAdapter.ItemHolder> {
    private Context mContext;
    /**
     * Unboxed at every bind, so it must not be null.
     */
    private Boolean imgView;
    private LayoutInflater mInflater;
    private List<TheaterDetailItem> mItems = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    MovieReviewAdapter(Context context, Boolean imgViewAct) {
        mContext = context;
        imgView = imgViewAct;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list object rather than a copy, then redraws every row.
     */
    void setItems(List<TheaterDetailItem> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_theater_detail, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, final int position) {
        // With an empty list nothing is bound.
        if (mItems.size() > 0) {
            TheaterDetailItem item = mItems.get(position);

            holder.titleMovie.setText(item.title);
            holder.timeMovie.setText(item.hours);
            holder.genre.setText(item.genre);
            holder.synopsis.setText(item.synopsis);

            if(imgView) {
                Glide.with(mContext).load(item.thumb).into(holder.posterImage);
            }else{
                Glide.with(mContext).load(R.drawable.movie).into(holder.posterImage);
            }

            // The handler is attached at bind time, so a listener set after rows are bound only
            // reaches rows bound later; the position passed is the one captured at that bind.
            if (mOnItemClickListener != null) {
                holder.itemParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnItemClickListener.OnItemClick(view, position);
                    }
                });
            }
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the current list.
     */
    TheaterDetailItem getItem(int position) {
        return mItems.get(position);
    }

    void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, so they are usable as soon as
     * the holder exists.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_theater_detail_parent) RelativeLayout itemParent;
        @BindView(R.id.title_movie) TextView titleMovie;
        @BindView(R.id.time_movie) TextView timeMovie;
        @BindView(R.id.poster_image) ImageView posterImage;
        @BindView(R.id.genre) TextView genre;
        @BindView(R.id.synopsis) TextView synopsis;

        ItemHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }
}
