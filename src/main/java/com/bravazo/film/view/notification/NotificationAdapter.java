/*
 * Adapter for a notification list. Each row inflates item_notification and shows an item's name,
 * content and created text. A tap on the row's parent view is passed to the listener with the
 * position. The fragments set the listener when they create the adapter and later hand in the
 * presenter's list through setItems, which replaces the data and redraws everything.
 */
package com.bravazo.film.view.notification;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravazo.film.R;
import com.bravazo.film.data.model.item.NotificationItem;
import com.bravazo.film.util.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ItemHolder> {

    /**
     * The holder binds its four views with ButterKnife when it is constructed.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.user_review) TextView name;
        @BindView(R.id.text_content) TextView content;
        @BindView(R.id.text_timing) TextView created;
        @BindView(R.id.item_parent) RelativeLayout itemParent;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private LayoutInflater mInflater;

    private OnItemClickListener mOnItemClickListener;
    /**
     * Starts empty, so the list shows no rows before the first setItems.
     */
    private List<NotificationItem> mItems = new ArrayList<>();

    NotificationAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Throws IndexOutOfBoundsException when position is outside the current list.
     */
    NotificationItem getItem(int position) {
        return mItems.get(position);
    }

    /**
     * The given list is stored by reference, not copied. A null list would make getItemCount
     * throw.
     */
    void setItems(List<NotificationItem> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = mInflater.inflate(R.layout.item_notification, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, final int position) {
        // bind Data Here
        if (getItemCount() > 0) {
            NotificationItem item = mItems.get(position);
            holder.name.setText(item.name);
            holder.content.setText(item.content);
            holder.created.setText(item.created);

            // The listener is read at bind time, so rows bound before setOnItemClickListener get
            // no click handler until they are bound again. The position reported is the one
            // captured at that bind.
            if (mOnItemClickListener != null) {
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
        // Row count is simply the size of the current list.
        return mItems.size();
    }
}
