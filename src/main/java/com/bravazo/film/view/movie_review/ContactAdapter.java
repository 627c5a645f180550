/*
 * Binds a list of review items into a RecyclerView, drawing null entries as a spinner row and
 * other entries as a review row. The constructor adds a scroll listener to the given RecyclerView
 * that calls the registered load-more listener once the last visible row comes within five rows of
 * the end. It then sets a loading flag so the trigger fires once per batch. The owner must call
 * setLoaded after appending each batch to rearm it. The list field holds the caller's own list, so
 * the owner's later changes show up after a notify call.
 */
package com.bravazo.film.view.movie_review;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bravazo.film.R;
import com.bravazo.film.data.model.item.ReviewDetailItem;
import com.bravazo.film.util.ImageLoader;
import com.bravazo.film.util.TimeAgoLampau;

import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private OnLoadMoreListener onLoadMoreListener;
    private Activity activity;
    /**
     * True from the moment the scroll trigger fires until setLoaded is called; while true,
     * scrolling never calls onLoadMore again.
     */
    private boolean isLoading;
    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private int visibleThreshold = 5;
    /**
     * Both are overwritten on every scroll event and only read inside the listener below.
     */
    private int lastVisibleItem, totalItemCount;
    private TimeAgoLampau timeAgo;

    private ImageLoader imgLoader;

    private List<ReviewDetailItem> reviews;

    public ContactAdapter(RecyclerView recyclerView, List<ReviewDetailItem> reviews, Activity activity) {
        this.reviews = reviews;
        this.activity = activity;
        this.imgLoader = new ImageLoader(this.activity.getApplicationContext());
        this.timeAgo = new TimeAgoLampau(this.activity.getApplicationContext());

        // The RecyclerView must already have a LinearLayoutManager set before this adapter is
        // built; any other manager type fails this cast.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                .getLayoutManager();

        recyclerView
                .addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView,
                                           int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        totalItemCount = linearLayoutManager.getItemCount();
                        lastVisibleItem = linearLayoutManager
                                .findLastVisibleItemPosition();
                        // Example: with 10 items and the last visible position at 5, 10 <= 5 + 5
                        // holds and loading starts; at position 4, 10 <= 9 fails and nothing
                        // happens.
                        if (!isLoading

                                && totalItemCount <= lastVisibleItem + visibleThreshold) {
                            // End has been reached
                            if (onLoadMoreListener != null) {
                                onLoadMoreListener.onLoadMore();
                            }
                            // Set even when no listener is registered, so the adapter counts a
                            // load as pending until setLoaded is called.
                            isLoading = true;
                        }
                    }
                });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry in the list marks a loading row; every non-null entry is shown as a review.
        return reviews.get(position) == null ? VIEW_TYPE_LOADING
                : VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,

                                                      int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        View view;

        if (viewType == VIEW_TYPE_ITEM) {

            view = LayoutInflater.from(activity).inflate(
                    R.layout.item_review, parent, false);
            viewHolder = new UserViewHolder(view);
        } else if (viewType == VIEW_TYPE_LOADING) {

            view = LayoutInflater.from(activity).inflate(R.layout.item_loading, parent, false);
            viewHolder = new LoadingViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UserViewHolder) {
            // Only non-null entries reach here, because UserViewHolder is only created for
            // VIEW_TYPE_ITEM.
            ReviewDetailItem contactItem = reviews.get(position);
            ((UserViewHolder) holder).user.setText(contactItem.user_name);
            ((UserViewHolder) holder).time.setText(timeAgo.timeLampau(contactItem.created));
            ((UserViewHolder) holder).review.setText(contactItem.review);
            ((UserViewHolder) holder).rating.setRating(Float.valueOf(contactItem.rating));

            // The people drawable is passed as the third argument alongside the user's image value
            // and target view.
            imgLoader.loadImageBulet(contactItem.user_image, ((UserViewHolder) holder).imgUser, R.drawable.people);

        } else if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return reviews == null ? 0 : reviews.size();
    }

    /**
     * Must be called after each batch is added; without it the scroll listener never asks for
     * more.
     */
    public void setLoaded() {
        isLoading = false;
    }

    /**
     * Looks up the five views of the item_review layout once per row, so binding only sets their
     * values.
     */
    private class UserViewHolder extends RecyclerView.ViewHolder {

        public TextView user;
        public TextView time;
        public TextView review;
        public RatingBar rating;
        public ImageView imgUser;

        public UserViewHolder(View itemView) {
            super(itemView);

            user = itemView.findViewById(R.id.user_review);
            time = itemView.findViewById(R.id.text_timing);
            review = itemView.findViewById(R.id.text_review_item);
            rating = itemView.findViewById(R.id.rating_review_user);
            imgUser = itemView.findViewById(R.id.image_user);
        }
    }

    /**
     * Row for the item_loading layout; binding only switches its progress bar to indeterminate.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar1);
        }
    }
}
