/*
 * Supplies theater rows to a RecyclerView from one of two lists, chosen by the source string:
 * TheaterListItem entries when source is "parcel", and Theater entries otherwise. getItemCount and
 * onBindViewHolder both read source, so the list passed to setItems must match it. Each bind fills
 * in the title, address, formatted distance and poster. It also sets the map icon to call openMap,
 * which opens a maps URL from gps to the row's coordinates. Row clicks go to the listener with the
 * bound position.
 */
package com.bravazo.film.view.theater;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.bravazo.film.data.db.Theater;
import com.bravazo.film.data.model.item.TheaterListItem;
import com.bravazo.film.util.CommonUtils;
import com.bravazo.film.util.ImageLoader;
import com.bravazo.film.util.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

class TheaterAdapter extends RecyclerView.Adapter<TheaterAdapter.ItemHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<TheaterListItem> mItems;
    private List<Theater> mTheater;
    private OnItemClickListener mOnItemClickListener;
    private ImageLoader imgLoader;
    private Boolean imgView;
    private String gps;
    // "parcel" shows mItems, any other value shows mTheater
    private String source;
    int AD_TYPE = 0;
    int CONTENT_TYPE = 1;

    TheaterAdapter(Context context, Boolean img, String g) {
        mContext = context;
        // Both lists start empty, so getItemCount returns 0 before any setItems call.
        mItems = new ArrayList<>();
        mTheater = new ArrayList<>();
        source = "parcel";
        imgLoader = new ImageLoader(context);
        // When img is false, every row shows the ic_info_logo drawable instead of the item's
        // thumb.
        imgView = img;
        gps = g;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * This overload leaves source unchanged, so these items only show while source is still
     * "parcel", as the constructor sets it; after a call with another src they stay hidden. The
     * list reference is stored, not copied.
     */
    void setItems(List<TheaterListItem> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    void setItems(List<Theater> items, String src) {
        mTheater = items;
        source = src;
        notifyDataSetChanged();
    }

    List<TheaterListItem> getList() {
        return mItems;
    }

    List<Theater> getListTheater() {
        return mTheater;
    }

    TheaterListItem getItem(int position) {
        return mItems.get(position);
    }

    Theater getItemTheater(int position) {
        return mTheater.get(position);
    }

    void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int v) {
        // The view type argument is ignored; every row uses item_theater. The view is inflated
        // unattached because RecyclerView adds it to the parent itself.
        View itemView = mInflater.inflate(R.layout.item_theater, parent, false);
        return new ItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, final int position) {
        // RecyclerView passes a position within getItemCount, so this check only skips the work
        // when the active list is empty.
        if (getItemCount() > 0) {
            if (source.equals("parcel")) {

                final TheaterListItem item = mItems.get(position);
                holder.itemTitle.setText(item.title);
                holder.itemAddress.setText(item.address);
                holder.itemDistance.setText(CommonUtils.formatNumber(item.distance));

                if (imgView) {
                    imgLoader.loadImage(item.thumb, holder.itemPoster);
                } else {
                    imgLoader.loadImage(R.drawable.ic_info_logo, holder.itemPoster);
                }

                holder.navigateMap.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openMap(item.lotitude, item.longitude);
                    }
                });

            } else {

                final Theater item = mTheater.get(position);
                holder.itemTitle.setText(item.getName());
                holder.itemAddress.setText(item.getAddress());
                holder.itemDistance.setText(CommonUtils.formatNumber(Double.valueOf(item.getDistance())));

                if (imgView) {
                    imgLoader.loadImage(item.getThumb(), holder.itemPoster);
                } else {
                    imgLoader.loadImage(R.drawable.ic_info_logo, holder.itemPoster);
                }

                holder.navigateMap.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openMap(item.getLatitude(), item.getLongitude());
                    }
                });

            }

            if (mOnItemClickListener != null) {
                holder.itemParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured when the row is bound, so the click reports the
                        // index the holder had at that bind.
                        mOnItemClickListener.OnItemClick(v, position);
                    }
                });
            }
        }
    }

    /**
     * Opens a maps URL built from the saved gps start and the theater's "latitude,longitude" as
     * the destination.
     */
    private void openMap(String latitude, String longitude) {
        try {
            // With gps "A", latitude "-6.2" and longitude "106.8", the URL ends
            // saddr=A&daddr=-6.2,106.8; the values are joined as given, without encoding.
            Intent intent = new Intent(
                    android.content.Intent.ACTION_VIEW,
                    Uri.parse("http://maps.google.com/maps?saddr=" + gps + "&daddr="
                            + latitude + "," + longitude));
            mContext.startActivity(intent);
        } catch (Exception e) {
            Log.e("Map", e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // Any source other than "parcel", including one set through the two-argument setItems,
        // counts the Theater list.
        if (source.equals("parcel")) {
            return mItems.size();
        }else {
            return mTheater.size();
        }
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_theater_parent)
        RelativeLayout itemParent;
        @BindView(R.id.poster_movie)
        ImageView itemPoster;
        @BindView(R.id.title_movie)
        TextView itemTitle;
        @BindView(R.id.text_building)
        TextView itemBuilding;
        @BindView(R.id.text_address)
        TextView itemAddress;
        @BindView(R.id.text_distance)
        TextView itemDistance;
        @BindView(R.id.navigate_map)
        ImageView navigateMap;

        ItemHolder(View itemView) {
            super(itemView);
            // Binding fills the @BindView fields from itemView by their ids, so onBindViewHolder
            // can use them directly.
            ButterKnife.bind(this, itemView);
        }
    }
}
