/*
 * Feeds a RecyclerView with at most ten movie rows, each showing a title, a genre and a poster.
 * Rows come from one of two lists: NowPlayingListItem entries from setItems, or Movie records from
 * setItemMovies. The model string picks which list getItemCount and onBindViewHolder read. Each
 * row is inflated from item_upcoming and its views are reached through ItemHolder. A click on a
 * row passes the bound position to the listener set beforehand.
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
import com.bravazo.film.data.local.PreferencesHelper;
import com.bravazo.film.data.model.item.NowPlayingListItem;
import com.bravazo.film.util.ImageLoader;
import com.bravazo.film.util.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class UpcomingAdapter extends RecyclerView.Adapter<UpcomingAdapter.ItemHolder> {
    private List<NowPlayingListItem> mItems = new ArrayList<>();
    private List<Movie> mMovies = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private PreferencesHelper mSharedPref;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Starts as "parcel", which reads mItems; setItemMovies changes it to "none". Nothing in this
     * class sets it back, so a list passed to setItems after that is stored but not shown.
     */
    private String model;
    private  ImageLoader imgLoader;
    /**
     * When false, every poster shows the bundled movie drawable instead of the item's own image.
     */
    private Boolean imgView;

    public UpcomingAdapter(Context context, Boolean imgView) {
        mContext = context;
        this.model = "parcel";
        this.imgLoader = new ImageLoader(context);
        this.imgView = imgView;

        mInflater = LayoutInflater.from(context);
    }

    void setItems(List<NowPlayingListItem> items) {
        mItems = items;
        notifyDataSetChanged();
    }
    void setItemMovies(List<Movie> items) {
        this.model = "none";
        mMovies = items;
        notifyDataSetChanged();
    }

    NowPlayingListItem getItem(int position) {
        return mItems.get(position);
    }
    Movie getItemMovie(int position) {
        return mMovies.get(position);
    }

    void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_upcoming, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, final int position) {

        // Positions handed in come from getItemCount, so the get calls below stay within the first
        // ten entries of the selected list.
        if(this.getItemCount() > 0) {

            if(this.model.equals("parcel")){
                final NowPlayingListItem item = mItems.get(position);
                holder.itemTitle.setText(item.movie);
                holder.itemGenre.setText(item.genre);

                //START Poster Load

                if(!imgView) {
                    imgLoader.loadImage(R.drawable.movie, holder.itemPoster, 200, 285);
                } else {
                    imgLoader.loadImage(item.thumb, holder.itemPoster, 200, 285);
                }

            }else{
                final Movie item = mMovies.get(position);
                holder.itemTitle.setText(item.getTitle());
                holder.itemGenre.setText(item.getGenre());

                //START Poster Load

                if(!imgView)
                    imgLoader.loadImage(R.drawable.movie, holder.itemPoster, 200, 285);
                else {
                    imgLoader.loadImage(item.getPoster(), holder.itemPoster, 200, 285);
                }

            }


            // The listener is read at bind time, so a listener set later reaches a row only when
            // that row is bound again. The click reports the position captured in this bind.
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

    @Override
    public int getItemCount() {
        // Caps the row count at ten for whichever list is selected: a list of 25 gives 10 rows, a
        // list of 4 gives 4, and an empty list gives none.
        if(model.equals("parcel")) {
            if (mItems.size() >= 10) {
                return 10;
            } else return mItems.size();
        } else {
            if (mMovies.size() >= 10) {
                return 10;
            } else return mMovies.size();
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
