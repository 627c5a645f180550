/*
 * Shows a list of ChatMessage entries as review rows in a RecyclerView. setItems replaces the
 * whole list and redraws every row. Each bind fills an inflated item_review row with the sender
 * image, user name, message text and a relative time, and hides the row's rating bar. A row click
 * is forwarded with its position to the listener, if one was set before the row was bound.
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
import com.bravazo.film.data.model.item.ChatMessage;
import com.bravazo.film.util.ImageLoader;
import com.bravazo.film.util.OnItemClickListener;
import com.bravazo.film.util.TimeAgo;

import java.util.ArrayList;
import java.util.List;

class ReviewFirebaseAdapter extends RecyclerView.Adapter <ReviewFirebaseAdapter.ItemHolder>{
    private Context mContext;
    /**
     * Starts empty, so getItemCount is 0 until setItems is called.
     */
    private List<ChatMessage> mItems = new ArrayList<>();
    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;
    private ImageLoader imgLoader;
    private TimeAgo timeAgo;

    /**
     * One ImageLoader and one TimeAgo are built per adapter and reused for every row.
     */
    ReviewFirebaseAdapter(Context context) {
        mContext = context;
        imgLoader = new ImageLoader(mContext);
        timeAgo = new TimeAgo(mContext);
        mInflater = LayoutInflater.from(context);
    }

    ChatMessage getItem(int position) { return mItems.get(position); }

    /**
     * Keeps the caller's list object itself, not a copy. Later changes to that list appear only
     * after another notify. A null list makes getItemCount throw.
     */
    void setItems(List<ChatMessage> items) {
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
            ChatMessage item = mItems.get(position);
            // INVISIBLE, not GONE, keeps the bar's space in the row layout while hiding it.
            holder.ratingBar.setVisibility(View.INVISIBLE);
            // The bar's progress drawable is a LayerDrawable. Layer 2, the filled stars, is tinted
            // yellow; layers 0 and 1 are tinted gray.
            LayerDrawable stars = (LayerDrawable) holder.ratingBar.getProgressDrawable();
            stars.getDrawable(0).setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
            stars.getDrawable(2).setColorFilter(Color.YELLOW, PorterDuff.Mode.SRC_ATOP);
            stars.getDrawable(1).setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);

            // The people drawable is passed as a fallback image for the user picture.
            imgLoader.loadImageBulet(item.getImg(),holder.imageUser,R.drawable.people);
            holder.name.setText(item.getUser());
            holder.address.setText(item.getMsg());
            // The message time is shown as text relative to now, through TimeAgo.
            holder.hours.setText(timeAgo.timeAgo(item.getMessageTime()));

            // The listener is checked at bind time, so one set later reaches a row only after that
            // row is bound again.
            if (mOnItemClickListener != null) {
                holder.itemParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reports the position captured when this row was bound.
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
        /**
         * All six fields are filled by ButterKnife.bind in the constructor below, and the ids must
         * exist in item_review.
         */
        @BindView(R.id.image_user) ImageView imageUser;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
