/*
 * Keeps the title, message text and icon views found by id in one chat row, plus the row itself as
 * container, so binding needs no lookups; a layout lacking an id leaves that field null.
 */
package com.bravazo.film.view.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravazo.film.R;

public class ChatItemViewHolder extends RecyclerView.ViewHolder {

    TextView titleView, descView;
    ImageView imageRowView;
    View container;
    ChatItemViewHolder(View itemView) {
        super(itemView);
        this.container = itemView;
        titleView = itemView.findViewById(R.id.title);
        descView = itemView.findViewById(R.id.chat_text);
        imageRowView = itemView.findViewById(R.id.icon);
    }
}
