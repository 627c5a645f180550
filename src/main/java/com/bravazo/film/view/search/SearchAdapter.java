/*
 * RecyclerView adapter that shows a theater's movies, one row per TheaterDetailItem. setItems
 * replaces the whole list and redraws it. onBindViewHolder fills the text views, strips the ticket
 * markup, and loads either a poster or a fixed placeholder, depending on the flag given to the
 * constructor. Row taps are passed, with the row's position, to the listener set through
 * setOnItemClickListener.
 */
package com.bravazo.film.view.search;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravazo.film.R;
import com.bravazo.film.data.model.item.TheaterDetailItem;
import com.bravazo.film.util.OnItemClickListener;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ItemHolder> {

    /**
     * Starts as an empty list, so getItemCount returns 0 until setItems is called.
     */
    private List<TheaterDetailItem> mItems = new ArrayList<>();

    private OnItemClickListener mOnItemClickListener;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * When true, each item's thumb URL is loaded; otherwise the bundled movie drawable is shown.
     */
    private Boolean imgView;

    SearchAdapter(Context context, Boolean imgView) {
        mContext = context;
        this.imgView = imgView;
        mInflater = LayoutInflater.from(context);
    }

    void setItems(List<TheaterDetailItem> items) {
        // Keeps the caller's list object itself. notifyDataSetChanged redraws every row rather
        // than only the ones that changed.
        mItems = items;
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_theater_detail, parent, false);

        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        if (mItems.size() > 0) {
            TheaterDetailItem item = mItems.get(position);

            holder.titleMovie.setText(item.title);
            // Hours arrive as HTML. API 24 and above use the fromHtml overload with a mode flag;
            // older versions only have the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.timeMovie.setText(Html.fromHtml(item.hours, Html.FROM_HTML_MODE_COMPACT));
            } else {
                holder.timeMovie.setText(Html.fromHtml(item.hours));
            }
            holder.genre.setText(item.genre);
            holder.synopsis.setText(item.synopsis);
            // Ticket text is cleaned by plain string replacement: for example, "<p>A<br />B</p>"
            // becomes "A", a newline, then "B". Only these three exact tags are removed, and any
            // other markup stays as literal text.
            String minus1 = item.ticket.replace("<br />", "\n");
            String minus2 = minus1.replace("<p>", "");
            String minus3 = minus2.replace("</p>", "");
            holder.ticket.setText(minus3);

            // Glide loads asynchronously into the recycled ImageView, so the poster can appear
            // after the row's text.
            if(imgView) {
                Glide.with(mContext)
                        .load(item.thumb)
                        .into(holder.posterImage);
            }else{
                Glide.with(mContext).load(R.drawable.movie)
                        .into(holder.posterImage);
            }

                // The listener receives the position captured when the row was bound, and the
                // activity passes it to getItem. The listener has to be set before rows are bound,
                // as the activity does before setAdapter.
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

    TheaterDetailItem getItem(int position) {
        return mItems.get(position);
    }

    void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Holds one row's views; ButterKnife fills them from the inflated item_theater_detail layout.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_theater_detail_parent)
        RelativeLayout itemParent;

        @BindView(R.id.title_movie)
        TextView titleMovie;

        @BindView(R.id.time_movie)
        TextView timeMovie;

        @BindView(R.id.poster_image)
        ImageView posterImage;

        @BindView(R.id.genre)
        TextView genre;

        @BindView(R.id.synopsis)
        TextView synopsis;

        @BindView(R.id.ticket)
        TextView ticket;

        ItemHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
