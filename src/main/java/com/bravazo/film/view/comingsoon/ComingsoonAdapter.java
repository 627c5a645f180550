/*
 * Feeds movie rows to a RecyclerView from one of two lists: NowPlayingListItem objects from the
 * network or Movie rows from the local database. The model string picks the list: "parcel" (the
 * default) means mItems, and any other value means mMovie. Both getItemCount and onBindViewHolder
 * follow that choice. Each row shows title, genre and a poster, and a click is passed on with the
 * row's position.
 */
package com.bravazo.film.view.comingsoon;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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

public class ComingsoonAdapter extends RecyclerView.Adapter<ComingsoonAdapter.ItemHolder> {
    private ImageLoader imgLoader;
    private List<NowPlayingListItem> mItems;
    private LayoutInflater mInflater;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * When true, each poster is loaded from the item's own image source; when false, every row
     * shows the fixed R.drawable.movie image.
     */
    private Boolean imgView;

    private List<Movie> mMovie;
    /**
     * Starts as "parcel" and changes only through the two-argument setItems.
     */
    private String model;

    public ComingsoonAdapter(Context context, Boolean imgView) {
        this.mItems = new ArrayList<>();
        this.mMovie = new ArrayList<>();
        this.model  = "parcel";

        this.mContext   = context;
        this.imgView    = imgView;
        this.imgLoader  = new ImageLoader(context);
        mInflater       = LayoutInflater.from(context);
    }

    /**
     * Leaves model unchanged, so these items show only while model is still "parcel"; a null list
     * throws at size() before anything is replaced.
     */
    void setItems(List<NowPlayingListItem> items){
        Log.e("masuk",String.valueOf(items.size()));
        mItems  = items;
        notifyDataSetChanged();
    }

    /**
     * Switches model along with the list; passing "parcel" here would make the adapter read mItems
     * and ignore the list just given.
     */
    void setItems(List<Movie> mMovie,String model){
        this.model      = model;

        Log.e("masuk",String.valueOf(mMovie.size()));
        this.mMovie     = mMovie;
        notifyDataSetChanged();
    }

    NowPlayingListItem getItem(int position) {
        return mItems.get(position);
    }

    Movie getItemMovie(int position) {
        return mMovie.get(position);
    }

    void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener    = listener;
    }

    @Override
    public ComingsoonAdapter.ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_now_playing, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ComingsoonAdapter.ItemHolder holder, final int position) {
        // Position comes from the count of the list that model selects, so the get calls below
        // read the matching list.
        if (getItemCount() > 0){
            if (model.equals("parcel")) {
                final NowPlayingListItem data = mItems.get(position);

                holder.itemTitle.setText(data.movie);
                holder.itemGenre.setText(data.genre);

                if (imgView) {
                    imgLoader.loadImage(data.thumb, holder.itemPoster, 200, 285);
                } else {
                    imgLoader.loadImage(R.drawable.movie, holder.itemPoster, 200, 285);
                }
            }else{
                final Movie data = mMovie.get(position);

                holder.itemTitle.setText(data.getTitle());
                holder.itemGenre.setText(data.getGenre());

                if (imgView) {
                    imgLoader.loadImage(data.getPoster(), holder.itemPoster, 200, 285);
                } else {
                    imgLoader.loadImage(R.drawable.movie, holder.itemPoster, 200, 285);
                }
            }

            // The listener is read at bind time. A listener set later reaches only rows bound
            // afterwards, and position is fixed until the row is rebound.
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
        // Any value other than "parcel" counts mMovie, for example the "non" the fragment passes.
        if (model.equals("parcel")) {
            return mItems.size();
        }else{
            return mMovie.size();
        }
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_nowplaying_parent)
        RelativeLayout itemParent;
        @BindView(R.id.poster_movie)
        ImageView itemPoster;
        @BindView(R.id.title_movie)
        TextView itemTitle;
        @BindView(R.id.genre)
        TextView itemGenre;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
