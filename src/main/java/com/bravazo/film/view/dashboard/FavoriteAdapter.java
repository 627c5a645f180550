/*
 * Shows favorite movies in a RecyclerView, with at most ten rows. Callers pass in the list and may
 * swap it later through setItems. Each row inflates the item_upcoming layout, fills in the title
 * and genre, and loads either a placeholder poster or the movie thumbnail, depending on the
 * imgView flag. If a click listener is set before binding, it is attached to the row's parent view
 * and told the row position.
 */
package com.bravazo.film.view.dashboard;

import android.content.Context;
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
import com.bravazo.film.data.db.Favorite;
import com.bravazo.film.util.ImageLoader;
import com.bravazo.film.util.OnItemClickListener;

import java.util.List;

public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.ItemHolder> {

    private List<Favorite> mItems;
    private Context mContext;
    private ImageLoader imgLoader;
    /**
     * When false, every poster shows the bundled movie drawable instead of the item's thumbnail.
     */
    private Boolean imgView;

    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;

    public FavoriteAdapter(Context context, List<Favorite> items, Boolean imgView) {
        this.mItems = items;
        this.mContext = context;
        this.imgView = imgView;
        imgLoader = new ImageLoader(context);
        mInflater = LayoutInflater.from(context);

    }
    /**
     * Replaces the list reference and forces a full rebind; no diff is computed.
     */
    void setItems(List<Favorite> items){
        mItems = items;
        notifyDataSetChanged();
    }
    Favorite getItem(int position){
        return mItems.get(position);
    }
    void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    @Override
    public FavoriteAdapter.ItemHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_upcoming,parent,false);
        return new FavoriteAdapter.ItemHolder(view);
    }
    @Override
    public int getItemCount() {
        // Caps the row count at ten: 15 favorites give 10 rows, and 4 give 4. Positions past the
        // cap are never bound, so any extra items stay in the list but are not shown.
        if (mItems.size() >= 10) {
            return 10;
        } else {
            return mItems.size();
        }
    }

    @Override
    public void onBindViewHolder(final FavoriteAdapter.ItemHolder holder, final int position) {
        if(getItemCount() > 0) {
            final Favorite item = mItems.get(position);
            holder.itemTitle.setText(item.getTitle());
            holder.itemGenre.setText(item.getGenre());

            if (!imgView) {
                imgLoader.loadImage(R.drawable.movie, holder.itemPoster, 200, 285);
            } else {
                imgLoader.loadImage(item.getThumb(), holder.itemPoster, 200, 285);
            }

            // The click handler is attached only when a listener exists. The position it reports
            // is the one captured at bind time.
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

    /**
     * ButterKnife.bind fills the four fields from the row view, matching the ids in the
     * annotations.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_nowplaying_parent)
        RelativeLayout itemParent;
        @BindView(R.id.poster_movie)
        ImageView itemPoster;
        @BindView(R.id.title_movie)
        TextView itemTitle;
        @BindView(R.id.text_genre)
        TextView itemGenre;


        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
