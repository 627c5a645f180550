/*
 * Feeds the channel grid from one of two lists: channel items fetched from the network or TvData
 * rows read from the local database. The string in model picks the source. setItems selects the
 * network list with "parcel", and setItemsDb stores whatever key the caller passes, so any other
 * key reads the database list. getItemCount and onBindViewHolder both branch on that key. The
 * click listener receives only the row position, which the caller must map back through getItem or
 * getItemDb for the same source.
 */
package com.bravazo.film.view.tv;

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
import com.bravazo.film.data.db.TvData;
import com.bravazo.film.data.model.item.TvListItem;
import com.bravazo.film.util.ImageLoader;
import com.bravazo.film.util.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TvAdapter extends RecyclerView.Adapter<TvAdapter.ItemHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;
    private List<TvListItem> mItems = new ArrayList<>();
    private List<TvData> mTv = new ArrayList<>();
    private ImageLoader imgLoader;
    /**
     * Null until a setter runs; getItemCount then reports zero, so no row is bound before data
     * arrives.
     */
    private String model;

    public TvAdapter(Context context) {
        mContext = context;
        imgLoader = new ImageLoader(mContext);
        mInflater = LayoutInflater.from(context);
    }

    void setItems(List<TvListItem> items) {
        mItems = items;
        // items from the network are read from mItems, which the "parcel" model selects
        model = "parcel";
        notifyDataSetChanged();
    }

    /**
     * Any key other than "parcel" makes the grid read mTv.
     */
    void setItemsDb(List<TvData> items, String model_data) {
        mTv = items;
        model = model_data;
        notifyDataSetChanged();
    }

    TvListItem getItem(int position) {
        return mItems.get(position);
    }

    /**
     * Only valid after setItemsDb; before that mTv is the empty list and any position throws.
     */
    TvData getItemDb(int position) {
        return mTv.get(position);
    }

    void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.item_tv, parent, false);
        return new ItemHolder(view);

    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {

        // A positive count means a setter has already run, so model is non-null when it is
        // compared below.
        if (getItemCount() > 0) {
            if (model.equals("parcel")) {
                final TvListItem item = mItems.get(position);
                // For network items the img field is shown as the title, and cname plus a .png
                // suffix names the channel logo fetched into the poster view.
                holder.itemTitle.setText(item.img);
                imgLoader.loadImage("https://cdn.example/bahan/channel/" + item.cname +".png", holder.itemPoster);
            } else {
                final TvData item = mTv.get(position);
                holder.itemTitle.setText(item.getChannel());
                imgLoader.loadImage("https://cdn.example/bahan/channel/" + item.getCode() +".png", holder.itemPoster);
            }

            if (mOnItemClickListener != null) {
                // A fresh listener is set on every bind, replacing the one from the holder's
                // earlier position; it carries the position captured at bind time.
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
        // A null key means no source has been chosen yet, so the grid stays empty.
        if(model != null) {
            if(model.equals("parcel")) {
                return mItems.size();
            }else {
                return mTv.size();
            }
        }
        return 0;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_tv_parent)
        RelativeLayout itemParent;
        @BindView(R.id.poster_movie)
        ImageView itemPoster;
        @BindView(R.id.title_movie)
        TextView itemTitle;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
