/*
 * Feeds a RecyclerView with up to ten movie rows, each showing title, genre and poster, plus an
 * optional click callback. The rows come from one of two lists: NowPlayingListItem objects set
 * through setItems, or Movie records set through setItemMovies. The model string decides which
 * list getItemCount and onBindViewHolder read. The imgView flag from the constructor decides
 * whether a row shows the real poster or the bundled placeholder drawable.
 */
package com.bravazo.film.view.dashboard;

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

public class DashboardAdapter extends RecyclerView.Adapter<DashboardAdapter.ItemHolder> {

    private List<NowPlayingListItem> mItems = new ArrayList<>();
    private List<Movie> mMovies = new ArrayList<>();
    /**
     * Starts as "parcel", meaning mItems is read; any other value means mMovies is read. Only
     * setItemMovies changes it, and nothing sets it back.
     */
    private String model = "parcel";
    private Context mContext;
    private LayoutInflater mInflater;
    private ImageLoader imgLoader;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Read by unboxing in onBindViewHolder, so it must be non-null before the first row is bound.
     */
    private Boolean imgView;

    public DashboardAdapter(Context context, Boolean img) {
        mContext = context;
        imgView = img;
        imgLoader = new ImageLoader(mContext);
        mInflater = LayoutInflater.from(context);
    }

    void setItems(List<NowPlayingListItem> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    /**
     * After this call, later setItems calls still replace mItems, but the rows go on reading
     * mMovies.
     */
    public void setItemMovies(List<Movie> items) {
        model = "none";
        mMovies = items;
        notifyDataSetChanged();
    }

    NowPlayingListItem getItem(int position) {
        return mItems.get(position);
    }

    public Movie getItemMovie(int position) {
        return mMovies.get(position);
    }

    /**
     * A null argument is ignored, so a listener set earlier stays in place.
     */
    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        if (mItemClickListener != null) {
            this.mOnItemClickListener = mItemClickListener;
        }
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows use one layout; viewType is never read.
        View view = this.mInflater.inflate(R.layout.item_upcoming, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        // getItemCount caps at ten, so position is always below the active list's size and
        // get(position) stays in range.
        if (getItemCount() > 0) {
            if (model.equals("parcel")) {
                NowPlayingListItem item = mItems.get(position);
                holder.itemTitle.setText(item.movie);
                holder.itemGenre.setText(item.genre);
                if (!imgView) {
                    // Both image sizes in this branch (110x157) are smaller than the 200x285 used
                    // for Movie rows.
                    this.imgLoader.loadImage(R.drawable.movie, holder.itemPoster, 110, 157);
                } else {
                    this.imgLoader.loadImage(item.thumb, holder.itemPoster, 110, 157);
                }
            } else {
                Movie item = mMovies.get(position);
                holder.itemTitle.setText(item.getTitle());
                holder.itemGenre.setText(item.getGenre());
                if (!imgView) {
                    this.imgLoader.loadImage(R.drawable.movie, holder.itemPoster, 200, 285);
                } else {
                    this.imgLoader.loadImage(item.getPoster(), holder.itemPoster, 200, 285);
                }
            }
            // The click handler captures the position given at bind time, so OnItemClick reports
            // that index until the row is bound again.
            if (this.mOnItemClickListener != null) {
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
        // Returns the active list's size, capped at 10. For example, 15 items give 10 and 4 items
        // give 4.
        if (model.equals("parcel")) {
            if (mItems.size() >= 10) {
                return 10;
            } else {
                return mItems.size();
            }
        } else {
            if (mMovies.size() >= 10) {
                return 10;
            } else {
                return mMovies.size();
            }
        }
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_nowplaying_parent)
        RelativeLayout itemParent;
        @BindView(R.id.poster_movie)
        ImageView itemPoster;
        @BindView(R.id.title_movie)
        TextView itemTitle;
        @BindView(R.id.text_genre)
        TextView itemGenre;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
