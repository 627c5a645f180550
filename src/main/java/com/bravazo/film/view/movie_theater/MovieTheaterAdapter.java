/*
 * Feeds a RecyclerView with theater screenings, one row per TheaterMovie, along with the user's
 * current coordinates for directions. setItems swaps in a new list and coordinate pair, then
 * redraws everything. onCreateViewHolder inflates a row whose views ItemHolder binds through
 * ButterKnife. onBindViewHolder fills in the title, the HTML-rendered showtimes, the address, the
 * formatted distance and the poster, then attaches click handlers. The navigation icon passes the
 * theater's position and the stored coordinates to openMap, which launches a directions intent.
 */
package com.bravazo.film.view.movie_theater;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import com.bravazo.film.data.db.TheaterMovie;
import com.bravazo.film.util.CommonUtils;
import com.bravazo.film.util.OnItemClickListener;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

class MovieTheaterAdapter extends RecyclerView.Adapter<MovieTheaterAdapter.ItemHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Starts empty, so getItemCount returns 0 before the first setItems call.
     */
    private List<TheaterMovie> mItems = new ArrayList<>();
    /**
     * Current position as a two-element array, read in openMap as gps[0] latitude and gps[1]
     * longitude; it stays null until setItems supplies it.
     */
    private String[] gps;
    /**
     * Chooses the row artwork: true loads each item's thumbnail URL, false shows the bundled movie
     * drawable on every row.
     */
    private Boolean imgView;

    MovieTheaterAdapter(Context context, Boolean haveImage) {
        this.mContext = context;
        this.imgView = haveImage;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up on the next bind.
     */
    void setItems(List<TheaterMovie> items, String[] latlng) {
        this.mItems = items;
        this.gps = latlng;
        notifyDataSetChanged();
    }

    List<TheaterMovie> getListTheater() {
        return mItems;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_movie_theater, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        if (mItems.size() > 0) {
            final TheaterMovie item = mItems.get(position);
            holder.titleMovie.setText(item.getTitle());
            // FROM_HTML_MODE_COMPACT exists only from Android N (API 24); older devices use the
            // single-argument fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.waktu.setText(Html.fromHtml(item.getTime(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                holder.waktu.setText(Html.fromHtml(item.getTime()));
            }
            holder.alamat.setText(item.getAddress());
            // The distance goes through Double.valueOf before CommonUtils.formatNumber turns it
            // into display text.
            holder.distance.setText(CommonUtils.formatNumber(Double.valueOf(item.getDistance())));

            if (imgView) {
                Glide.with(mContext).load(item.getThumb()).into(holder.posterImage);
            } else {
                Glide.with(mContext).load(R.drawable.movie).into(holder.posterImage);
            }

            // Row clicks are wired only if a listener was set before this row was bound, and the
            // listener receives the position captured at bind time.
            if (mOnItemClickListener != null) {
                holder.itemParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.OnItemClick(v, position);
                    }
                });
            }

            holder.navigateMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openMap(item.getLatitude(), item.getLongitude());
                }
            });

        }
    }

    TheaterMovie getItem(int position) {
        return mItems.get(position);
    }

    void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    /**
     * Builds a maps URL with saddr set to the stored gps pair and daddr set to the theater, e.g.
     * saddr=-6.2,106.8&daddr=-6.3,106.9, and lets the system pick an app for ACTION_VIEW. Any
     * exception, such as no app handling the intent, is logged instead of crashing.
     */
    private void openMap(String latitude, String longitude) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://maps.google.com/maps?saddr=" + gps[0] + "," + gps[1] + "&daddr=" + latitude + "," + longitude));
            mContext.startActivity(intent);
        } catch (Exception e) {
            Log.e("Map", e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_parent) RelativeLayout itemParent;
        @BindView(R.id.title_movie) TextView titleMovie;
        @BindView(R.id.text_building) TextView alamat;
        @BindView(R.id.poster_movie) ImageView posterImage;
        @BindView(R.id.text_address) TextView waktu;
        @BindView(R.id.text_distance) TextView distance;
        @BindView(R.id.navigate_map) ImageView navigateMap;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
