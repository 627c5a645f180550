/*
 * Feeds a RecyclerView of cities from one of two lists: parsed network items or rows from the
 * local city table. The source field picks which list getItemCount and onBindViewHolder read. The
 * three-argument setItems can switch it, while the two-argument one only replaces the network
 * list. Every row uses the same layout, and the row whose code equals the current city code is
 * collapsed rather than removed, so positions still match list indexes.
 */
package com.bravazo.film.view.city;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravazo.film.R;
import com.bravazo.film.data.db.CityData;
import com.bravazo.film.data.model.item.CityListItem;
import com.bravazo.film.util.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

class CityAdapter extends RecyclerView.Adapter<CityAdapter.ItemHolder> {

    /**
     * mItems backs the "parcel" source and mCity every other source; both start empty, so the
     * count is zero until a setItems call.
     */
    private List<CityListItem> mItems;
    private List<CityData> mCity;
    private OnItemClickListener mOnItemClickListener;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * cityMovie is the code of the current city and is set by both setItems calls before any row
     * can be bound.
     */
    private String source, cityMovie;

    CityAdapter(Context context) {
        mItems = new ArrayList<>();
        mContext = context;
        mCity = new ArrayList<>();
        source = "parcel";

        mInflater = LayoutInflater.from(context);
    }

    void setItems(List<CityListItem> items, String cityCode) {
        mItems = items;
        cityMovie = cityCode;
        notifyDataSetChanged();
    }

    /**
     * Redraws all rows without new data, for when a held list was changed in place.
     */
    void notifUpdate(){
        notifyDataSetChanged();
    }

    /**
     * Switching source here, for example to "db", makes later counts and binds read this list.
     */
    void setItems(List<CityData> items, String source, String cityCode){
        mCity = items;
        this.source = source;
        cityMovie = cityCode;
        notifyDataSetChanged();
    }

    CityListItem getItem(int position) {
        return mItems.get(position);
    }

    CityData getItemDb(int position) {
        return mCity.get(position);
    }

    void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_city, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, final int position) {

        if (getItemCount() > 0) {
            if (source.equals("parcel")) {
                CityListItem city = mItems.get(position);
                String cid = city.city_code;
                // The current city's row is set GONE but kept, so with five cities and the current
                // one at index 2, positions 0, 1, 3 and 4 show and clicks still report true
                // indexes.
                if (!cityMovie.equals(cid)) {
                    holder.itemParent.setVisibility(View.VISIBLE);
                    holder.itemTitle.setText(city.city_name);
                    // The click handler keeps the position given at bind time, which stays valid
                    // because every data change here rebinds all rows.
                    if (null != mOnItemClickListener) {
                        holder.itemParent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mOnItemClickListener.OnItemClick(v, position);
                            }
                        });
                    }
                } else {
                    holder.itemParent.setVisibility(View.GONE);
                }

            } else {
                CityData city = mCity.get(position);
                String cid = city.getCode();
                if (!cityMovie.equals(cid)) {
                    holder.itemParent.setVisibility(View.VISIBLE);
                    holder.itemTitle.setText(city.getName());
                    if (null != mOnItemClickListener) {
                        holder.itemParent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mOnItemClickListener.OnItemClick(v, position);
                            }
                        });
                    }
                } else {
                    holder.itemParent.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        // Must pick the same list as onBindViewHolder, or positions would index the wrong one.
        if (source.equals("parcel"))
        return mItems.size();
        else
            return mCity.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_gps)
        TextView itemGps;
        @BindView(R.id.title_city)
        TextView itemTitle;
        @BindView(R.id.item_city_parent)
        RelativeLayout itemParent;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
