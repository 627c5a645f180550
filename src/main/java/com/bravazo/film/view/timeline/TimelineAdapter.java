/*
 * Feeds a RecyclerView with timeline posts. setItems swaps in a list and redraws,
 * onCreateViewHolder inflates item_timeline rows bound through ButterKnife, and onBindViewHolder
 * fills each row with the post's relative date, user name, user image and a static map image. The
 * list starts empty, so nothing is drawn before setItems is called.
 */
package com.bravazo.film.view.timeline;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravazo.film.R;
import com.bravazo.film.data.model.item.ItemTimeline;
import com.bravazo.film.util.ImageLoader;
import com.bravazo.film.util.OnItemClickListener;
import com.bravazo.film.util.TimeAgo;

import java.util.ArrayList;
import java.util.List;

public class TimelineAdapter extends RecyclerView.Adapter<TimelineAdapter.ItemHolder> {
    private List<ItemTimeline> mItems = new ArrayList<>();

    private Context mContext;
    private LayoutInflater mInflater;
    private TimeAgo timeAgo;
    private OnItemClickListener mOnItemClickListener;
    private ImageLoader imgLoader;
    private String model = "parcel";

    public TimelineAdapter(Context context) {
        this.mContext = context;
        this.timeAgo  = new TimeAgo(context);
        this.imgLoader = new ImageLoader(context);
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list object itself, not a copy, so later changes the caller makes to it
     * show up after the next notify.
     */
    void setItems(List<ItemTimeline> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the current list.
     */
    ItemTimeline getItem(int position) {
        return mItems.get(position);
    }


    void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but with attachToRoot false gives the row the parent's layout
        // params while leaving the attaching to RecyclerView.
        View view = mInflater.inflate(R.layout.item_timeline, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
     if (getItemCount() > 0) {
        final ItemTimeline timeline = mItems.get(position);
         holder.post_date.setText(timeAgo.timeAgo(timeline.getPostdate()));
         holder.your_post.setText(timeline.getUsername());

         imgLoader.loadImageBulet(timeline.getUserimage(),holder.my_photo,R.drawable.people);

         // The URL is the same for every row and does not depend on the post, so each row shows
         // the same map.
         imgLoader.loadImage("https://api.mapbox.com/styles/v1/mapbox/streets-v11/static/"
                 +"url-https%3A%2F%2Fcinema-app.example%2Fbahan%2Fmarker.png"
                 +"("+"106.813764,-6.214214"+")"+ "/"
                 +"106.813764,-6.214214"+","+"18"+"/"+"1000x300?access_token=YOUR_MAPBOX_ACCESS_TOKEN",holder.mapView);

        if (mOnItemClickListener != null) {
        }
    }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.my_photo)
        ImageView my_photo;

        @BindView(R.id.post_date)
        TextView post_date;

        @BindView(R.id.map)
        ImageView mapView;

        @BindView(R.id.your_post)
        TextView your_post;



        ItemHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through TimelineAdapter$ItemHolder_ViewBinding, so a
            // missing view id throws here.
            ButterKnife.bind(this, itemView);
        }
    }
}
