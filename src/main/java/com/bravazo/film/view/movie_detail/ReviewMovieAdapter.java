/*
 * Shows a movie's reviews, as ReviewDetailItem entries, in a RecyclerView using the same
 * item_review row as the chat-based review list. setItems swaps in a new list and redraws every
 * row. Each bind sets the star rating from the item, tints the stars, loads the reviewer image,
 * and fills in the name, review text and a relative creation time. A row click is passed with its
 * position to the listener, if one was set before binding.
 */
package com.bravazo.film.view.movie_detail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravazo.film.R;
import com.bravazo.film.data.model.item.ReviewDetailItem;
import com.bravazo.film.util.ImageLoader;
import com.bravazo.film.util.OnItemClickListener;
import com.bravazo.film.util.TimeAgoLampau;

import java.util.ArrayList;
import java.util.List;

class ReviewMovieAdapter extends RecyclerView.Adapter <ReviewMovieAdapter.ItemHolder>{
    private Context mContext;
    /**
     * Empty until setItems runs, so the list shows no rows before then.
     */
    private List<ReviewDetailItem> mItems = new ArrayList<>();
    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;
    private ImageLoader imgLoader;
    private TimeAgoLampau timeAgo;

    /**
     * The image loader and the TimeAgoLampau formatter are created once and shared by every row.
     */
    ReviewMovieAdapter(Context context) {
        mContext = context;
        imgLoader = new ImageLoader(mContext);
        timeAgo = new TimeAgoLampau(mContext);
        mInflater = LayoutInflater.from(context);
    }

    ReviewDetailItem getItem(int position) { return mItems.get(position); }

    /**
     * Stores the given list directly rather than copying it, then redraws all rows; passing null
     * makes getItemCount throw.
     */
    void setItems(List<ReviewDetailItem> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    void setOnItemClickListener(OnItemClickListener listener) { mOnItemClickListener = listener; }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_review, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, final int position) {
        if (getItemCount() > 0) {
            ReviewDetailItem item = mItems.get(position);
            RatingBar rBar = holder.ratingBar;
            // The drawable is taken from this row's bar, so the tint below applies only to the
            // rated stars in this row.
            LayerDrawable stars = (LayerDrawable) rBar.getProgressDrawable();
            // item.rating is converted with Float.valueOf, and that value decides how much of the
            // bar is filled.
            rBar.setRating(Float.valueOf(item.rating));
            // Layer 2, the filled part, is tinted yellow; layers 0 and 1 stay gray.
            stars.getDrawable(0).setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
            stars.getDrawable(2).setColorFilter(Color.YELLOW, PorterDuff.Mode.SRC_ATOP);
            stars.getDrawable(1).setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);

            // R.drawable.people is passed as the fallback picture for the reviewer.
            imgLoader.loadImageBulet(item.user_image,holder.imageUser,R.drawable.people);
            holder.name.setText(item.user_name);
            holder.address.setText(item.review);
            // The created value is turned into relative-time text by TimeAgoLampau.timeLampau.
            holder.hours.setText(timeAgo.timeLampau(item.created));

            // With no listener set at bind time, the row gets no click handler.
            if (mOnItemClickListener != null) {
                holder.itemParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is the value captured at bind time.
                        mOnItemClickListener.OnItemClick(view, position);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() { return mItems.size(); }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_parent_review) RelativeLayout itemParent;
        @BindView(R.id.rating_review_user) RatingBar ratingBar;
        @BindView(R.id.user_review) TextView name;
        @BindView(R.id.text_review_item) TextView address;
        @BindView(R.id.text_timing) TextView hours;
        @BindView(R.id.image_user) ImageView imageUser;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
