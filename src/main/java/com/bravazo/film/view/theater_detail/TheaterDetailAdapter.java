/*
 * Feeds theater schedule rows to a RecyclerView. Each TheaterDetailItem is shown as a title,
 * HTML-formatted hours, genre, synopsis, a tag-stripped ticket text and a poster. The list is
 * replaced wholesale through setItems, and row taps are reported by position to the listener the
 * activity registers. The image flag given at construction chooses between remote thumbnails and a
 * bundled placeholder for every row.
 */
package com.bravazo.film.view.theater_detail;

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

class TheaterDetailAdapter extends RecyclerView.Adapter<TheaterDetailAdapter.ItemHolder> {

    /**
     * Starts empty so that getItemCount is 0 before the first setItems.
     */
    private List<TheaterDetailItem> mItems = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;
    private Boolean imgView;

    private OnItemClickListener mOnItemClickListener;

    TheaterDetailAdapter(Context context, Boolean imgView) {
        mContext = context;
        this.imgView = imgView;
        mInflater = LayoutInflater.from(context);
    }

    void setItems(List<TheaterDetailItem> items) {
        // Keeps the caller's list itself rather than a copy, so later changes to that list show up
        // on the next rebind.
        mItems = items;
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_theater_detail, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {

        // The guard matters only for an empty list, where nothing is bound.
        if (mItems.size() > 0) {

            TheaterDetailItem item = mItems.get(position);

            holder.titleMovie.setText(item.title);
            // The flagged fromHtml overload exists from Android N onward; older releases use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.timeMovie.setText(Html.fromHtml(item.hours, Html.FROM_HTML_MODE_COMPACT));
            } else {
                holder.timeMovie.setText(Html.fromHtml(item.hours));
            }
            holder.genre.setText(item.genre);
            holder.synopsis.setText(item.synopsis);
            // Strips paragraph tags and turns line-break tags into newlines; for example, "<p>A<br
            // />B</p>" becomes "A\nB". Any other tags stay in the text.
            holder.ticket.setText(item.ticket.replace("<br />","\n").replace("<p>","").replace("</p>",""));

            // Every row follows the same flag; when it is off, the local movie drawable is shown
            // instead of item.thumb.
            if (imgView) {
                Glide.with(mContext).load(item.thumb).into(holder.posterImage);
            } else {
                Glide.with(mContext).load(R.drawable.movie).into(holder.posterImage);
            }

            // The click handler is attached at bind time, so a listener set after rows are bound
            // reaches them only once they are rebound.
            if (mOnItemClickListener != null) {
                holder.itemParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the position captured at bind time, not a fresh adapter
                        // position.
                        mOnItemClickListener.OnItemClick(v, position);
                    }
                });
            }
        }
    }

    TheaterDetailItem getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the current list.
        return mItems.get(position);
    }

    void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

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
