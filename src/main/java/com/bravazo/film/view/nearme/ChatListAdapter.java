/*
 * Shows the stored chat conversations in a RecyclerView and opens a chat room when a row is
 * tapped. setItems replaces the list and redraws it. Each bound row shows the contact's name and
 * last message, plus a photo loaded through ImageLoader with R.drawable.people passed alongside.
 * Tapping the row's container starts ChatRoom with the conversation uid as the room name and the
 * contact's name and photo as extras.
 */
package com.bravazo.film.view.nearme;

import android.content.Context;
import android.content.Intent;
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
import com.bravazo.film.data.db.ChatData;
import com.bravazo.film.data.local.PreferencesHelper;
import com.bravazo.film.util.ImageLoader;
import com.bravazo.film.view.chat.ChatRoom;

import java.util.ArrayList;
import java.util.List;

class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.ItemHolder> {
    private Context context;
    private LayoutInflater mInflater;
    private OnListingClickListener mOnItemClickListener;
    private List<ChatData> mItems = new ArrayList<>();
    /**
     * Obtained once per adapter from the context given to the constructor.
     */
    private PreferencesHelper mSharedPref;
    private ImageLoader imgLoader;

    ChatListAdapter(Context context) {
        this.context = context;
        this.mSharedPref = PreferencesHelper.getInstance(context);
        this.mInflater = LayoutInflater.from(context);
        // A single ImageLoader is created per adapter and reused for every row's photo.
        this.imgLoader = new ImageLoader(context);
    }

    void setOnItemClickListener(final OnListingClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    ChatData getItem(int position) {
        return mItems.get(position);
    }

    void setItems(List<ChatData> items) {
        // Keeps the caller's list itself; the next redraw reads whatever that list holds then.
        this.mItems = items;
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.list_item_chat, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, final int position) {
        if (getItemCount() > 0) {
            final ChatData item = mItems.get(position);
            holder.name.setText(item.getName());
            holder.jarak.setText(item.getLastmsg());
            imgLoader.loadImageBulet(item.getPhoto(), holder.user_photo, R.drawable.people);

            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSharedPref.getString("PREF_USER_ID", "0");
                    // The stored uid is used directly as the chat room name, whereas
                    // NearmeActivity.openChat builds the name from both user ids.
                    String roomName = item.getUid();
                    // The intent is built and started from the adapter's own context.
                    Intent intent = new Intent(context, ChatRoom.class);
                    intent.putExtra("room_name", roomName);
                    intent.putExtra("title_room", item.getName());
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

    static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.container) RelativeLayout container;
        @BindView(R.id.your_post) TextView name;
        @BindView(R.id.jarak) TextView jarak;
        @BindView(R.id.user_photo) ImageView user_photo;
        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
