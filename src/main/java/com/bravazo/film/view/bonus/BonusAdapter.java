/*
 * Feeds the leaderboard list to a RecyclerView, and each row shows an item's id and reward in one
 * random color. The activity hands over the parsed list through setItems. RecyclerView then asks
 * for row views and binds items by position.
 */
package com.bravazo.film.view.bonus;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravazo.film.R;
import com.bravazo.film.data.model.item.LeaderboardItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

class BonusAdapter extends RecyclerView.Adapter<BonusAdapter.ItemHolder> {

    private LayoutInflater mInflater;
    /**
     * Starts empty, so getItemCount returns 0 and no rows show before the first setItems.
     */
    private List<LeaderboardItem> mItems = new ArrayList<>();

    static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.t_id)
        TextView name;
        @BindView(R.id.t_reward)
        TextView reward;


        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    BonusAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    LeaderboardItem getItem(int position) {
        return mItems.get(position);
    }

    /**
     * Keeps the caller's list itself rather than a copy, then redraws every row.
     */
    void setItems(List<LeaderboardItem> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_list_leaderboard, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // Rows are only requested for positions below getItemCount, so this guard only skips
        // binding when the list is empty.
        if (getItemCount() > 0) {
            LeaderboardItem item = mItems.get(position);

            Log.e("binding", item.reward);
            // A new opaque color, with each channel from 0 to 255, is drawn on every bind. A row's
            // color therefore changes whenever it is bound again, for example after setItems.
            Random rnd = new Random();
            int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
            holder.name.setText(item.id);
            holder.name.setTextColor(color);
            holder.reward.setText(item.reward);
            holder.reward.setTextColor(color);
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
