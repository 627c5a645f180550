/*
 * Shows nearby-user records from the local database as RecyclerView rows, reusing the chat row
 * layout. setItems replaces the whole list and redraws it. onCreateViewHolder inflates a row, and
 * ItemHolder binds that row's views. onBindViewHolder fills a row from its record and makes a tap
 * on the row container open a chat room with that user. The adapter's context starts that
 * activity.
 */
package com.bravazo.film.view.nearme;

import android.content.Context;
import android.content.Intent;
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
import com.bravazo.film.data.db.Nearme;
import com.bravazo.film.data.local.PreferencesHelper;
import com.bravazo.film.util.ImageLoader;
import com.bravazo.film.view.chat.ChatRoom;

import java.util.ArrayList;
import java.util.List;

class NearmeAdapter extends RecyclerView.Adapter<NearmeAdapter.ItemHolder> {
    /**
     * Starts empty, so getItemCount is 0 until setItems runs. setItems stores the caller's list
     * reference, and a null list makes getItemCount throw.
     */
    private List<Nearme> mItems = new ArrayList<>();
    private OnListingClickListener mOnItemClickListener;
    private Context context;
    private LayoutInflater mInflater;
    private PreferencesHelper mSharedPref;
    private ImageLoader imgLoader;

    /**
     * The preferences helper, inflater and image loader are made once per adapter and shared by
     * every row.
     */
    NearmeAdapter(Context context) {
        this.context = context;
        mSharedPref = PreferencesHelper.getInstance(context);
        this.mInflater = LayoutInflater.from(context);
        imgLoader = new ImageLoader(context);
    }

    void setOnItemClickListener(OnListingClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    Nearme getItem(int position) {
        return mItems.get(position);
    }

    void setItems(List<Nearme> items) {
        this.mItems = items;
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.list_item_chat, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // Binding is skipped when the list is empty.
        if (getItemCount() > 0) {
            final Nearme item = mItems.get(position);

            Log.e("datanya",item.getDate()+"_"+item.getDistance()+"_"+item.getLat()+"_"+item.getName()+"_"+item.getUserId()+"_"+item.getID()+"_"+mItems.get(position).getPhoto());

            // The name view shows the record's getLat value. The distance view shows getDate
            // followed by "km ", so "3" is shown as "3km ".
            holder.name.setText(item.getLat());
            holder.jarak.setText(item.getDate()+"km ");

            imgLoader.loadImageBulet(item.getPhoto(), holder.user_photo, R.drawable.people);

            holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {

                // Room name is built from both user ids, the larger one first
                String userId = mSharedPref.getString("PREF_USER_ID","0");
                String user = item.getName();
                String room_name;
                // Worked example: a stored id of "7" and a record name of "12" give 7 > 12, which
                // is false, so the room is "12_7". Both strings must parse as integers, or
                // Integer.valueOf throws. "0" is used when no id is stored.
                if (Integer.valueOf(userId) > Integer.valueOf(user)) {
                    room_name = (userId+"_"+user);
                }else{
                    room_name = (user+"_"+userId);
                }


                // The intent is built and started from the adapter's context, which must be able
                // to start activities.
                Intent intent = new Intent(context ,ChatRoom.class);
                intent.putExtra("room_name", room_name);
                // The chat title is the same getLat value shown as the row name.
                intent.putExtra("title_room", item.getLat());
                intent.putExtra("user_image", item.getPhoto());
                context.startActivity(intent);

            }
        });
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * The bound fields are package-private because the generated ViewBinding class assigns them
     * directly when ButterKnife.bind runs in the constructor.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.your_post)
        TextView name;
        @BindView(R.id.jarak)
        TextView jarak;
        @BindView(R.id.container)
        RelativeLayout container;
        @BindView(R.id.user_photo)
        ImageView user_photo;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
