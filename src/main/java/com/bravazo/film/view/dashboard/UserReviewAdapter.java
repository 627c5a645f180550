/*
 * Shows a paged list of movie review cards, each with a title, a star rating, up to two user
 * reviews, a see-all line and a poster. Any null entry in the list becomes a spinner row instead.
 * The caller owns the list passed to the constructor. getItemViewType routes null entries to the
 * loading layout and binds every other entry through ReviewViewHolder. setMaxBefore records how
 * many rows existed before a load, so only rows past that count fade in when bound. Row clicks go
 * to the OnItemClickListener with the bound position.
 */
package com.bravazo.film.view.dashboard;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravazo.film.R;
import com.bravazo.film.data.model.response.ReviewListingResponse;
import com.bravazo.film.util.ImageLoader;
import com.bravazo.film.util.OnItemClickListener;
import com.bravazo.film.util.TimeAgoLampau;

import java.util.ArrayList;
import java.util.List;

public class UserReviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    /**
     * May be null, in which case getItemCount reports zero. Null elements inside it are
     * placeholders for the loading row.
     */
    private List<ReviewListingResponse.Data> reviews;
    private ImageLoader imgLoader;
    private TimeAgoLampau timeAgo;
    private Activity activity;
    private Boolean imgView;

    /**
     * totalItemCount is not the list size: it holds the value from setMaxBefore and starts at 0.
     */
    private int lastVisibleItem, visibleThreshold = 5, totalItemCount;
    private boolean isLoading;

    private OnLoadMoreListener onLoadMoreListener;
    private OnItemClickListener mOnItemClickListener;

    public UserReviewAdapter(ArrayList<ReviewListingResponse.Data> reviews, Activity activity, Boolean imgView) {
        this.reviews = reviews;
        this.activity = activity;
        this.imgView = imgView;
        this.totalItemCount = 0;
        imgLoader = new ImageLoader(this.activity.getApplicationContext());
        timeAgo = new TimeAgoLampau(this.activity.getApplicationContext());
    }

    /**
     * Takes the row count from before new rows were appended. For example, setMaxBefore(10) makes
     * positions 10 and up fade in, while positions 0 to 9 bind without animation.
     */
    public void setMaxBefore(int max) {
        this.totalItemCount = max;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    @Override
    public int getItemViewType(int position) {
        // A null element marks the loading footer. For a list [a, b, null], positions 0 and 1 are
        // review cards and position 2 is the spinner.
        return reviews.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The view type from getItemViewType picks the layout: item_dashboard_review for a review
        // card, item_loading for the spinner.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_dashboard_review, parent, false);
            return new ReviewViewHolder(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ReviewViewHolder) {
            final ReviewListingResponse.Data dataList = reviews.get(position);
            final ReviewViewHolder mReviewViewHolder = (ReviewViewHolder) holder;

            // Rows past the pre-load count get a two-second decelerating fade-in. When
            // totalItemCount is 0 the check becomes position > -1, so every row fades in.
            if ((position > totalItemCount - 1)) {
                // Animation
                Animation fadeIn = new AlphaAnimation(0, 1);   //  Fade in
                fadeIn.setInterpolator(new DecelerateInterpolator());
                fadeIn.setDuration(2000);

                Animation fadeOut = new AlphaAnimation(1, 0);  // Fade out
                fadeOut.setInterpolator(new AccelerateInterpolator());
                fadeOut.setStartOffset(1000);
                fadeOut.setDuration(1000);

                AnimationSet animSet = new AnimationSet(false);
                animSet.addAnimation(fadeIn);
                mReviewViewHolder.itemTheaterParent.setAnimation(animSet);
            }

            // Title
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // API 24 and later use the flags form of Html.fromHtml, and older releases use the
                // single-argument form. Either way, HTML markup in the title is rendered rather
                // than shown as raw text.
                mReviewViewHolder.itemTitle.setText(Html.fromHtml(dataList.title, Html.FROM_HTML_MODE_COMPACT));
            }else {
                mReviewViewHolder.itemTitle.setText(Html.fromHtml(dataList.title));
            }



            // Rating category loader
            RatingBar _ratingCategory = mReviewViewHolder.ratingReviewUser;
            _ratingCategory.setRating(Float.valueOf(dataList.rating.rating));
            // The default RatingBar drawable stacks background, secondary progress and progress as
            // layers 0 to 2. Filled stars therefore turn yellow and the rest gray. The cast
            // requires the bar's progress drawable to be a LayerDrawable.
            LayerDrawable stars_rating_category = (LayerDrawable) _ratingCategory.getProgressDrawable();
            stars_rating_category.getDrawable(0).setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
            stars_rating_category.getDrawable(2).setColorFilter(Color.YELLOW, PorterDuff.Mode.SRC_ATOP);
            stars_rating_category.getDrawable(1).setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);

            /** Rating All Review Category */
            // Text Description
            String review = activity.getResources().getString(R.string.see_all_review, dataList.rating.user_count);
            // The see_all_review string is formatted with the movie's reviewer count.
            mReviewViewHolder.seeAllRev.setText(review);

            /** Review List */
            // One review fills the first slot, two or more the first two; with none both are
            // hidden, so no text stays from a recycled holder.
            mReviewViewHolder.review_layout_one.setVisibility(dataList.review.isEmpty() ? View.GONE : View.VISIBLE);
            // A single review fills slot one and hides slot two. all_review_layout is hidden here
            // as well, but the user_count check below decides its final visibility.
            if (reviews.get(position).review.size() == 1) {
                // Display only one review
                mReviewViewHolder.review_layout_two.setVisibility(View.GONE);
                mReviewViewHolder.all_review_layout.setVisibility(View.GONE);

                mReviewViewHolder.timeOne.setText(timeAgo.timeLampau(dataList.review.get(0).created));
                mReviewViewHolder.userOne.setText(dataList.review.get(0).name);
                mReviewViewHolder.descOne.setText(dataList.review.get(0).review);
            } else if (reviews.get(position).review.size() >= 2) {
                // A recycled holder may still have the second review hidden
                mReviewViewHolder.review_layout_two.setVisibility(View.VISIBLE);

                // With two or more reviews, the first two fill the slots in list order. Any
                // further entries are not shown in the card.
                mReviewViewHolder.timeOne.setText(timeAgo.timeLampau(dataList.review.get(0).created));
                mReviewViewHolder.userOne.setText(dataList.review.get(0).name);
                mReviewViewHolder.descOne.setText(dataList.review.get(0).review);

                mReviewViewHolder.timeTwo.setText(timeAgo.timeLampau(dataList.review.get(1).created));
                mReviewViewHolder.userTwo.setText(dataList.review.get(1).name);
                mReviewViewHolder.descTwo.setText(dataList.review.get(1).review);
            } else {
                // With no reviews, slot two is hidden along with slot one.
                mReviewViewHolder.review_layout_two.setVisibility(View.GONE);
            }


            /** All review layout section */
            if (Integer.valueOf(dataList.rating.user_count) > 2) {
                // More than two reviewers is more than the two slots can hold, so the see-all
                // section appears. For example, user_count 3 shows it and 2 hides it.
                mReviewViewHolder.all_review_layout.setVisibility(View.VISIBLE);
            } else {
                mReviewViewHolder.all_review_layout.setVisibility(View.GONE);
            }

            // Poster loader
            if(!imgView) {
                // With imgView false, the poster is the bundled movie drawable and no thumb is
                // loaded. Both paths pass a size of 200 by 285.
                imgLoader.loadImage(R.drawable.movie, mReviewViewHolder.itemPoster, 200, 285);
            } else {
                imgLoader.loadImage(dataList.thumb, mReviewViewHolder.itemPoster, 200, 285);
            }

            // The click captures this bind's position. Rebinding a recycled holder replaces the
            // listener with one for the new position.
            if (mOnItemClickListener != null) {
                mReviewViewHolder.itemTheaterParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnItemClickListener.OnItemClick(view, position);
                    }
                });
            }


        } else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder mLoadingViewHolder = (LoadingViewHolder) holder;
            // The loading row only needs its progress bar set to spin indefinitely.
            mLoadingViewHolder.progressBar.setIndeterminate(true);
        }
    }

    ReviewListingResponse.Data getItem(int position) {
        return reviews.get(position);
    }

    @Override
    public int getItemCount() {
        return reviews == null ? 0 : reviews.size();
    }

    public void setLoading(Boolean loading) {
        isLoading = loading;
    }


    /**
     * Holds the views of a review card. ButterKnife.bind fills the fields through the matching
     * binding class, which throws if an id is missing.
     */
    static class ReviewViewHolder extends RecyclerView.ViewHolder {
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

        // Review section
        @BindView(R.id.time_one)TextView timeOne;
        @BindView(R.id.user_one)TextView userOne;
        @BindView(R.id.desc_one)TextView descOne;
        @BindView(R.id.time_two)TextView timeTwo;
        @BindView(R.id.user_two)TextView userTwo;
        @BindView(R.id.desc_two)TextView descTwo;
        @BindView(R.id.review_layout_one)RelativeLayout review_layout_one;
        @BindView(R.id.review_layout_two)RelativeLayout review_layout_two;

        // All review layout section
        @BindView(R.id.all_review_layout)RelativeLayout all_review_layout;

        public ReviewViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The spinner row's single view is looked up directly, without ButterKnife.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar1);
        }
    }
}
