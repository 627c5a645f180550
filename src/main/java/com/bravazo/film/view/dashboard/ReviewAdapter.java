/*
 * Shows one review card per movie in a RecyclerView, fed by ReviewListingResponse.Data items.
 * Items arrive through setItems, which replaces the list, or addItem, which appends another page
 * to it; both refresh every row. Binding fills in the title, a tinted star rating, a see-all
 * caption, up to two reviews and the all-reviews link. It then loads a placeholder or the
 * thumbnail according to the imgView flag. A registered click listener receives the row position
 * when the card is tapped.
 */
package com.bravazo.film.view.dashboard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravazo.film.R;
import com.bravazo.film.data.local.PreferencesHelper;
import com.bravazo.film.data.model.response.ReviewListingResponse;
import com.bravazo.film.util.ImageLoader;
import com.bravazo.film.util.OnItemClickListener;
import com.bravazo.film.util.TimeAgoLampau;

import java.util.ArrayList;
import java.util.List;

public class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.ItemHolder> {

    /**
     * Starts empty so the adapter can be shown before the first setItems.
     */
    private List<ReviewListingResponse.Data> mItems = new ArrayList<>();
    private Context mContext;
    private ImageLoader imgLoader;
    private PreferencesHelper mSharedPref;
    private TimeAgoLampau timeAgo;
    /**
     * False makes every poster the bundled movie drawable; true loads each item's thumb.
     */
    private Boolean imgView;

    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;

    public ReviewAdapter(Context context, Boolean imgView) {
        this.mContext = context;
        this.imgView = imgView;
        imgLoader = new ImageLoader(context);
        timeAgo = new TimeAgoLampau(context);
        mInflater = LayoutInflater.from(context);

    }
    /**
     * Keeps the caller's list itself, so a later addItem appends into that same list; that list
     * must therefore be mutable.
     */
    void setItems(List<ReviewListingResponse.Data> item){
        mItems = item;
        notifyDataSetChanged();
    }

    void addItem(List<ReviewListingResponse.Data> item){
        // posStart is only logged; for example, 5 held items log a start of 6. The whole list is
        // then rebound, not just the new range.
        int posStart = mItems.size() + 1;
        mItems.addAll(item);
        Log.e("Load", " position start:" + posStart + " position end:" + item.size());
        notifyDataSetChanged();
    }
    ReviewListingResponse.Data getItem(int position){
        return mItems.get(position);
    }

    void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    @Override
    public ReviewAdapter.ItemHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_dashboard_review,parent,false);
        return new ReviewAdapter.ItemHolder(view);
    }

    /**
     * Returns the first `words` whitespace-separated tokens joined by single spaces; for example,
     * "a  b c" with 2 gives "a b". words must not exceed the token count, or indexing past the end
     * of the array throws.
     */
    String getWords(String text, int words) {
        String[] words_ar = text.split("\\s+");
        String output = "";
        for(int i=0;i<words;i++)
        {
            if(i==0) {
                output = words_ar[i];
            }else{
                output+=" "+words_ar[i];
            }
        }
        return output;
    }

    @Override
    public void onBindViewHolder(final ReviewAdapter.ItemHolder holder, final int position) {
        Log.e("Total",String.valueOf(getItemCount()));
        final ReviewListingResponse.Data item = mItems.get(position);

        holder.itemTitle.setText(item.title);

        // The rating bar's progress drawable is a layer list. Layer 0 is the background, layer 1
        // the secondary progress and layer 2 the filled stars, so empty stars are tinted gray and
        // filled ones yellow.
        LayerDrawable stars = (LayerDrawable) holder.ratingReviewUser.getProgressDrawable();
        stars.getDrawable(0).setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(2).setColorFilter(Color.YELLOW, PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(1).setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
        holder.ratingReviewUser.setRating(Float.valueOf(item.rating.rating));

        // Formats the see_all_review string resource with the rating's user count.
        String seeAllReview = mContext.getResources().getString(R.string.see_all_review, item.rating.user_count);
        holder.seeAllRev.setText(seeAllReview);

        // One review fills the first slot, two or more the first two; with none both are hidden,
        // so no text stays from whatever row last used this holder.
        holder.review_layout_one.setVisibility(item.review.isEmpty() ? View.GONE : View.VISIBLE);
        // With exactly one review, the all-reviews layout is hidden here, but the user count check
        // further down sets its final state.
        if(mItems.get(position).review.size() == 1) {
            holder.review_layout_two.setVisibility(View.GONE);
            holder.all_review_layout.setVisibility(View.GONE);
            holder.timeOne.setText( timeAgo.timeLampau(item.review.get(0).created));
            holder.userOne.setText(item.review.get(0).name);
            holder.descOne.setText( item.review.get(0).review);
        }else if(mItems.get(position).review.size() >= 2){
            // a recycled holder may still have the second review hidden
            holder.review_layout_two.setVisibility(View.VISIBLE);
            holder.timeOne.setText( timeAgo.timeLampau(item.review.get(0).created));
            holder.userOne.setText(item.review.get(0).name);
            holder.descOne.setText( item.review.get(0).review);
            holder.timeTwo.setText(timeAgo.timeLampau(item.review.get(1).created));
            holder.userTwo.setText(item.review.get(1).name);
            holder.descTwo.setText( item.review.get(1).review);
        }else{
            // With no reviews, the second slot is hidden as well, joining the first slot, which
            // was already hidden above.
            holder.review_layout_two.setVisibility(View.GONE);
        }

        // Decides the all-reviews link from the number of rating users, not from the review list:
        // a count of 3 shows it, and 2 hides it.
        if(Integer.valueOf(item.rating.user_count) > 2){
            holder.all_review_layout.setVisibility(View.VISIBLE);
        }else{
            holder.all_review_layout.setVisibility(View.GONE);
        }

        if (!imgView) {
            imgLoader.loadImage(R.drawable.movie, holder.itemPoster, 200, 285);
        } else {
            imgLoader.loadImage(item.thumb, holder.itemPoster, 200, 285);
        }


        // The click handler is attached only when a listener is set. The position passed is the
        // one captured when this row was bound.
        if (mOnItemClickListener != null) {
            holder.itemTheaterParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.OnItemClick(v, position);
                }
            });
        }
    }
    /**
     * Counts every held item; unlike the favorites list, there is no cap.
     */
    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Holds the review card views. mLinearLayout is bound but not changed by the adapter.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_theater_parent)
        RelativeLayout itemTheaterParent;
        @BindView(R.id.poster_movie)
        ImageView itemPoster;
        @BindView(R.id.rating_review_user)
        RatingBar ratingReviewUser;
        @BindView(R.id.title_movie)
        TextView itemTitle;
        @BindView(R.id.layout_user_review)
        LinearLayout mLinearLayout;
        @BindView(R.id.see_all_review)
        TextView seeAllRev;
        @BindView(R.id.time_one)
        TextView timeOne;
        @BindView(R.id.user_one)
        TextView userOne;
        @BindView(R.id.desc_one)
        TextView descOne;
        @BindView(R.id.time_two)
        TextView timeTwo;
        @BindView(R.id.user_two)
        TextView userTwo;
        @BindView(R.id.desc_two)
        TextView descTwo;
        @BindView(R.id.review_layout_one)
        RelativeLayout review_layout_one;
        @BindView(R.id.review_layout_two)
        RelativeLayout review_layout_two;
        @BindView(R.id.all_review_layout)
        RelativeLayout all_review_layout;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
