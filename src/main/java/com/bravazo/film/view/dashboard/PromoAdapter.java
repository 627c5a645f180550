/*
 * Lists promoted apps in a RecyclerView and opens each one on click. setItems supplies the
 * PromoListItem rows. Binding shows the name and category and loads either a placeholder or the
 * item's image URL. Once a click listener has been registered, tapping a row starts the app if it
 * is installed and otherwise opens its store page. The item id serves as the package name for that
 * lookup.
 */
package com.bravazo.film.view.dashboard;

import android.content.ActivityNotFoundException;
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
import com.bravazo.film.data.model.item.PromoListItem;
import com.bravazo.film.util.CommonUtils;
import com.bravazo.film.util.ImageLoader;
import com.bravazo.film.util.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class PromoAdapter extends RecyclerView.Adapter<PromoAdapter.ItemHolder> {

    /**
     * Starts empty so getItemCount and binding work before setItems is called.
     */
    private List<PromoListItem> mItems = new ArrayList<>();
    private Context mContext;
    private ImageLoader imgLoader;

    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;

    public PromoAdapter(Context context) {
        this.mContext = context;
        imgLoader = new ImageLoader(context);
        mInflater = LayoutInflater.from(context);

    }
    void setItems(List<PromoListItem> items){
        mItems = items;
        notifyDataSetChanged();
    }
    PromoListItem getItem(int position){
        return mItems.get(position);
    }
    void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    @Override
    public PromoAdapter.ItemHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_promo,parent,false);
        return new PromoAdapter.ItemHolder(view);
    }
    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(final PromoAdapter.ItemHolder holder, final int position) {
        if(getItemCount() > 0) {
            final PromoListItem item = mItems.get(position);
            holder.itemTitle.setText(item.name);
            holder.itemGenre.setText(item.category);

            String img_url =  item.img_url;
            // Any view_image value other than "no" loads img_url as a 200 by 200 square.
            // view_image must not be null here, because equals is called on it.
            if(item.view_image.equals("no")){
                imgLoader.loadImage(R.drawable.movie, holder.itemPoster, 200, 200);
            }else{
                imgLoader.loadImage(img_url, holder.itemPoster, 200, 200);
            }

            // The registered listener is only checked for presence. The click itself goes to
            // launchPlaystore, not to the listener.
            if (mOnItemClickListener != null) {
                holder.itemParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        launchPlaystore(mContext, item.id);
                    }
                });
            }
        }
    }

    /**
     * Takes a package name and either launches that app or sends the user to its store listing.
     */
    private void launchPlaystore(Context context, String pkgName){
        boolean installed = CommonUtils.isPackageInstalled(context, pkgName);
        if(installed){
            Intent myAppIntent = context.getPackageManager().getLaunchIntentForPackage(pkgName);
            // An installed package with no launcher activity yields a null intent, and then
            // nothing happens.
            if (myAppIntent != null) {
                context.startActivity(myAppIntent);
            }
        }else{
            String strLink = "market://details?id=";
            Uri uri = Uri.parse( strLink + pkgName);
            Intent intentAction = new Intent(Intent.ACTION_VIEW, uri);
            try {
                context.startActivity(intentAction);
                return;
            } catch (ActivityNotFoundException e) {
                Log.e("e",e.getMessage());
            }
        }
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_promo_parent)
        RelativeLayout itemParent;
        @BindView(R.id.poster_promo)
        ImageView itemPoster;
        @BindView(R.id.title_promo)
        TextView itemTitle;
        @BindView(R.id.text_category)
        TextView itemGenre;


        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
