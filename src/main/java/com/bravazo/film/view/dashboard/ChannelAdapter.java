/*
 * Supplies RecyclerView rows of TV channels from either a TvListItem list or a TvData list, picked
 * by a mode string. It starts in "parcel" mode and reads mItems; setItemsDb replaces the TvData
 * list and accepts any mode value, and every value other than "parcel" reads mTv. getItemCount and
 * onBindViewHolder branch the same way, so bound positions stay within the list being shown. Each
 * row shows a channel logo fetched by its code and reports taps through a listener set beforehand.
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
import com.bravazo.film.data.db.TvData;
import com.bravazo.film.data.model.item.TvListItem;
import com.bravazo.film.util.ImageLoader;
import com.bravazo.film.util.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ItemHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;
    private List<TvListItem> mItems = new ArrayList<>();
    private List<TvData> mTv = new ArrayList<>();
    private String model;
    private ImageLoader imgLoader;

    public ChannelAdapter(Context context) {
        mContext = context;
        this.model = "parcel";
        imgLoader = new ImageLoader(mContext);
        mInflater = LayoutInflater.from(mContext);
    }

    void setItems(List<TvListItem> items) {
        this.mItems = items;
        notifyDataSetChanged();
    }

    /**
     * Passing "parcel" keeps showing mItems, but the TvData list is still replaced.
     */
    void setItemsDb(List<TvData> channel, String model) {
        this.mTv = channel;
        this.model = model;
        notifyDataSetChanged();
    }

    /**
     * Callers must use the getter that matches the current mode, since the position indexes only
     * that list.
     */
    TvListItem getItem(int position) {
        return mItems.get(position);
    }

    TvData getItemDb(int position) {
        return mTv.get(position);
    }

    /**
     * Rows bound before this call get no click handler until they are bound again.
     */
    void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_tv, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, final int position) {
        if (getItemCount() > 0) {
            if (model.equals("parcel")) {
                TvListItem post = mItems.get(position);
                holder.itemTitle.setText(post.img);

                // The logo address is the channel code plus ".png" on a fixed host; the database
                // branch uses getCode the same way.
                imgLoader.loadImage("https://channels.example/bahan/channel/" + post.cname + ".png", holder.itemPoster);

            } else {
                TvData post = mTv.get(position);
                holder.itemTitle.setText(post.getChannel());

                imgLoader.loadImage("https://channels.example/bahan/channel/" + post.getCode() + ".png", holder.itemPoster);
            }

            if (mOnItemClickListener != null) {
                holder.itemParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reports the position captured at bind time, for use with getItem or
                        // getItemDb.
                        mOnItemClickListener.OnItemClick(view, position);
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
            return mTv.size();
        }
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.poster_movie)
        ImageView itemPoster;

        @BindView(R.id.title_movie)
        TextView itemTitle;

        @BindView(R.id.item_tv_parent)
        RelativeLayout itemParent;

        /**
         * ButterKnife.bind fills the three annotated fields through the matching view binding.
         */
        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
