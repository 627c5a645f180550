/*
 * Feeds a RecyclerView grid of now-playing movies from one of two lists: NowPlayingListItem
 * objects from the network, or Movie rows from local storage. The model field picks the source. It
 * starts as "parcel", so at first the one-argument setItems and getItem serve the network list.
 * The two-argument setItems replaces model with its string, after which getItemCount and
 * onBindViewHolder read mMovie. Each row shows title, genre and either the item's poster or a
 * fixed drawable, and a row click is reported to the listener with its bound position.
 */
package com.bravazo.film.view.now_playing;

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
import com.bravazo.film.data.db.Movie;
import com.bravazo.film.data.model.item.NowPlayingListItem;
import com.bravazo.film.util.ImageLoader;
import com.bravazo.film.util.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

class NowPlayingAdapter extends RecyclerView.Adapter<NowPlayingAdapter.ItemHolder> {

    /**
     * True makes each row load the item's own poster; false gives every row the bundled movie
     * drawable.
     */
    private Boolean imgView;
    private LayoutInflater mInflater;
    private Context mContext;
    private ImageLoader imgLoader;
    private List<NowPlayingListItem> mItems = new ArrayList<>();
    private List<Movie> mMovie = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    /**
     * Exactly "parcel" means mItems drives counting and binding; any other value means mMovie
     * does.
     */
    private String model = "parcel";

    NowPlayingAdapter(Context context, Boolean imageView) {
        mContext = context;
        imgLoader = new ImageLoader(context);
        imgView = imageView;
        mInflater = LayoutInflater.from(context);
    }

    void setItems(List<NowPlayingListItem> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    /**
     * The fragment passes "non", so after this call positions count mMovie rather than mItems.
     */
    void setItems(List<Movie> items, String db) {
        model = db;
        mMovie = items;
        notifyDataSetChanged();
    }

    /**
     * Positions match this list only while model is "parcel"; otherwise they index mMovie and may
     * fall outside mItems.
     */
    NowPlayingListItem getItem(int position) {

        return mItems.get(position);
    }

    Movie getItemMovie(int position) {

        return mMovie.get(position);
    }

    void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_now_playing, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, final int position) {

        // getItemCount reads the same list chosen below, so binding is skipped when that list is
        // empty.
        if (getItemCount() > 0) {
            if (model.equals("parcel")) {
                NowPlayingListItem item = mItems.get(position);
                holder.itemTitle.setText(item.movie);
                holder.itemGenre.setText(item.genre);
                if (imgView) {
                    // Both sources and the placeholder are requested at the same 200 by 285 size,
                    // so rows keep a uniform poster area.
                    imgLoader.loadImage(item.thumb, holder.itemPoster, 200, 285);
                } else {
                    imgLoader.loadImage(R.drawable.movie, holder.itemPoster, 200, 285);
                }
            } else {
                Movie movie = mMovie.get(position);
                holder.itemTitle.setText(movie.getTitle());
                holder.itemGenre.setText(movie.getGenre());
                if (imgView) {
                    imgLoader.loadImage(movie.getPoster(), holder.itemPoster, 200, 285);
                } else {
                    imgLoader.loadImage(R.drawable.movie, holder.itemPoster, 200, 285);
                }
            }
            // The click handler captures the position given to this call; rows bound while no
            // listener is set get no new handler.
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

        if (model.equals("parcel")) {
            return mItems.size();
        } else {
            return mMovie.size();
        }

    }

    /**
     * Holds the four row views; ButterKnife.bind fills the annotated fields by id when the holder
     * is created.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_nowplaying_parent)
        RelativeLayout itemParent;

        @BindView(R.id.poster_movie)
        ImageView itemPoster;

        @BindView(R.id.title_movie)
        TextView itemTitle;

        @BindView(R.id.genre)
        TextView itemGenre;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
