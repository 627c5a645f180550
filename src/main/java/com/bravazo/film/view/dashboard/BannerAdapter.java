/*
 * Feeds a ViewPager of banner pages from one of four lists, picked by the mode string that the
 * last setter stored. The constructor starts in "parcel" mode with empty now-playing, YouTube and
 * movie lists. setItemMovies, setItemYoutube and setItemBanner switch the mode and refresh the
 * pager, while setItems only swaps the now-playing list. getCount and instantiateItem branch on
 * the same mode, so each page reads from the list that was counted. Image taps act only in
 * "firebase" mode, where setParser routes by banner type to a web page, another app or its store
 * listing, or a movie, theater or TV detail screen.
 */
package com.bravazo.film.view.dashboard;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravazo.film.R;
import com.bravazo.film.data.db.Movie;
import com.bravazo.film.data.db.YoutubeMovie;
import com.bravazo.film.data.model.item.BannerItem;
import com.bravazo.film.data.model.item.NowPlayingListItem;
import com.bravazo.film.data.model.item.ParcelNotifMovie;
import com.bravazo.film.util.CommonUtils;
import com.bravazo.film.util.ImageLoader;
import com.bravazo.film.util.OnItemClickListener;
import com.bravazo.film.view.movie_detail.MovieDetailActivity;
import com.bravazo.film.view.theater_detail.TheaterDetailActivity;
import com.bravazo.film.view.tv_detail.TvDetailActivity;
import com.bravazo.film.view.webview.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends PagerAdapter {

    List<String> images;
    List<NowPlayingListItem> nowpplay;
    List<BannerItem> banners;
    List<YoutubeMovie> mYoutube;
    List<Movie> mMovie;
    Context context;
    private ImageLoader imgLoader;
    LayoutInflater layoutInflater;
    private OnItemClickListener mOnItemClickListener;
    /**
     * When false, every page shows the local movie drawable instead of a remote image, whatever
     * the mode.
     */
    private Boolean imgView;
    /**
     * Holds "parcel", "youtube", "firebase" or "none"; getCount and instantiateItem treat any
     * value other than the first three as the movie list.
     */
    private String model;

    public BannerAdapter(Context context, List<String> images, Boolean imgView) {
        this.context = context;
        imgLoader = new ImageLoader(context);
        this.images = images;
        this.imgView = imgView;
        this.model = "parcel";
        nowpplay = new ArrayList<>();
        mYoutube = new ArrayList<>();
        mMovie = new ArrayList<>();
        // Used by instantiateItem to build each page from the banner layout.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Leaves the mode unchanged, so this list is shown only while the mode is still "parcel", that
     * is, before any other setter has run.
     */
    void setItems(List<NowPlayingListItem> items) {
        this.nowpplay = items;
        notifyDataSetChanged();
    }

    void setItemMovies(List<Movie> items) {
        this.model = "none";
        this.mMovie = items;
        notifyDataSetChanged();
    }

    /**
     * Switches to YouTube mode, where pages show only a video thumbnail with blank title and
     * genre.
     */
    void setItemYoutube(List<YoutubeMovie> items) {
        this.model = "youtube";
        this.mYoutube = items;
        notifyDataSetChanged();
    }

    /**
     * The banner list stays null until this runs; it is also the only place that sets "firebase"
     * mode, so getCount never measures a null list.
     */
    public void setItemBanner(List<BannerItem> items) {
        this.model = "firebase";
        this.banners = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (model.equals("parcel")) {
            return nowpplay.size();
        } else if (model.equals("youtube")) {
            return mYoutube.size();
        } else if (model.equals("firebase")) {
            return banners.size();
        } else {
            return mMovie.size();
        }
    }

    /**
     * Every page is made anew after a setter, so none keeps the content of an old list or mode.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Passing false returns the page root itself, which is added to the container once below
        // and then returned as the page key.
        View view = layoutInflater.inflate(R.layout.item_banner, container, false);

        ImageView imageView = view.findViewById(R.id.imageView);
        final TextView genreBanner = view.findViewById(R.id.bannerGenre);
        final TextView titleBanner = view.findViewById(R.id.bannerMovieTitle);
        final RelativeLayout moveToMovieDetail = view.findViewById(R.id.parent_movie_go);

        // Branches on the same mode as getCount; for example, in "youtube" mode with three items,
        // positions 0 to 2 index mYoutube.
        if (model.equals("parcel")) {
            titleBanner.setText(nowpplay.get(position).movie);
            genreBanner.setText(nowpplay.get(position).genre);
            if (imgView) {
                // Builds a YouTube thumbnail address from the now-playing item's video id.
                imgLoader.loadImage("https://img.youtube.com/vi/"
                        + nowpplay.get(position).youtube + "/0.jpg", imageView, true);
            } else {
                imgLoader.loadImage(R.drawable.movie, imageView, true);
            }
        } else if (model.equals("youtube")) {
            // YouTube and banner pages carry no title or genre, so both labels are cleared rather
            // than left empty by default.
            titleBanner.setText("");
            genreBanner.setText("");
            if (imgView) {
                imgLoader.loadImage("https://img.youtube.com/vi/"
                        + mYoutube.get(position).getYoutubeID() + "/0.jpg", imageView, true);
            } else {
                imgLoader.loadImage(R.drawable.movie, imageView, true);
            }
        } else if (model.equals("firebase")) {
            titleBanner.setText("");
            genreBanner.setText("");
            if (imgView) {
                imgLoader.loadImage(banners.get(position).getIcon(), imageView, true);
            } else {
                imgLoader.loadImage(R.drawable.movie, imageView, true);
            }
        } else {
            titleBanner.setText(mMovie.get(position).getTitle());
            genreBanner.setText(mMovie.get(position).getGenre());
            if (imgView) {
                imgLoader.loadImage(mMovie.get(position).getPoster(), imageView, true);
            } else {
                imgLoader.loadImage(R.drawable.movie, imageView, true);
            }
        }

        // Fades the image from transparent to opaque over 3000 ms each time a page is created.
        Animation myFadeInAnimation = new AlphaAnimation(0, 1);
        myFadeInAnimation.setDuration(3000);
        imageView.setAnimation(myFadeInAnimation);

        // The page must be in the container before it is returned, because isViewFromObject
        // matches a page by the identity of this view.
        container.addView(view);

        moveToMovieDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The captured position stays valid because getItemPosition makes the pager rebuild every
        // page after a setter replaces the list.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only banner items carry a click target
                if (model.equals("firebase")) {
                    setParser(banners.get(position));
                }
            }
        });
        return view;
    }

    /**
     * Matches the banner type exactly, and an unknown type does nothing; for type "app" the target
     * is read as a package name.
     */
    private void setParser(BannerItem items) {
        if (items.getType().equals("web")) {
            Bundle bundle = new Bundle();
            bundle.putString("title",items.getTitle());
            bundle.putString("url",items.getTarget());
            WebActivity.start(context,bundle);
        } else if (items.getType().equals("app")) {
            // If the package is installed but has no launch intent, the tap does nothing.
            if (CommonUtils.isPackageInstalled(context,items.getTarget())) {
                Intent i = context.getPackageManager().getLaunchIntentForPackage(items.getTarget());
                if (i != null) {
                    context.startActivity(i);
                }
            } else {
                // When the package is missing, opens its store listing; if no app can handle that
                // link, the error is logged instead of crashing.
                String url = "market://details?id=" + items.getTarget();
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    context.startActivity(i);
                } catch (ActivityNotFoundException e) {
                    Log.e("e",e.getMessage());
                }
            }
        } else if (items.getType().equals("movie")) {
            goToMovieDetail(items.getTarget(),items.getTitle());
        } else if (items.getType().equals("theater")) {
            goToTheaterDetail(items.getTarget(),items.getTitle());
        } else if (items.getType().equals("tv")) {
            goToTvDetail(items.getTarget(),items.getTitle());
        }
    }

    /**
     * Each detail helper wraps the target id and title in a ParcelNotifMovie, under the bundle key
     * that its screen reads.
     */
    private void goToTvDetail(String tvItem, String tvTitle) {
        ParcelNotifMovie post = new ParcelNotifMovie(tvItem, tvTitle);
        Bundle bundle = new Bundle();
        bundle.putParcelable("arg_tv_notif", post);
        TvDetailActivity.start(context, bundle);
    }

    private void goToMovieDetail(String tvItem,String tvTitle) {
        ParcelNotifMovie post = new ParcelNotifMovie(tvItem, tvTitle);
        Bundle bundle = new Bundle();
        bundle.putParcelable("arg_notification_movie_item", post);
        MovieDetailActivity.start(context, bundle);
    }

    private void goToTheaterDetail(String tvItem, String tvTitle) {
        ParcelNotifMovie post = new ParcelNotifMovie(tvItem, tvTitle);
        Bundle bundle = new Bundle();
        bundle.putParcelable("arg_theater_item_notif", post);
        TheaterDetailActivity.start(context, bundle);
    }

    /**
     * Always reads the now-playing list, whatever the current mode.
     */
    public NowPlayingListItem getItem(int item) {
        return nowpplay.get(item);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page root returned by instantiateItem, detached here so the pager can
        // drop it.
        container.removeView((RelativeLayout) object);
    }

}
