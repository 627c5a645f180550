/*
 * Shows the coming-soon movies for the city saved in preferences in a grid, with a banner ad. On
 * view creation it first reads the stored movies for that city from the local database. If there
 * are any, they go straight to the adapter; otherwise the presenter fetches the list from the
 * network and returns it through updateViews. A row click opens the detail screen with either a
 * database movie id or the parcelable network item. Whether the ad container is shown is decided
 * in the ad listener.
 */
package com.bravazo.film.view.comingsoon;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.bravazo.film.R;
import com.bravazo.film.app.Config;
import com.bravazo.film.data.db.Movie;
import com.bravazo.film.data.db.MovieHandler;
import com.bravazo.film.data.local.PreferencesHelper;
import com.bravazo.film.data.model.item.NowPlayingListItem;
import com.bravazo.film.util.ItemDecorationAlbumColumns;
import com.bravazo.film.util.OnItemClickListener;
import com.bravazo.film.util.ProgressDialog;
import com.bravazo.film.view.base.BaseFragment;
import com.bravazo.film.view.home_page.HomepageActivity;
import com.bravazo.film.view.movie_detail.MovieDetailActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class ComingsoonFragment extends BaseFragment implements ComingsoonMvpView {

    /**
     * Column count of the grid, also passed to the column spacing decoration.
     */
    private static final int ITEM_SPAN              = 3;
    private PreferencesHelper mSharedPref;
    private MovieHandler dbMovie;
    private ComingsoonAdapter mAdapter;
    private ComingsoonPresenter mPresenter;
    private DividerItemDecoration dividerOne;
    private DividerItemDecoration dividerTwo;
    private String cityId,cityName;

    /**
     * Read on each view creation, but consulted only when an ad finishes loading.
     */
    Boolean premiunUser;

    private AdRequest adRequest;
    @BindView(R.id.timeline)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_ads)
    RelativeLayout layoutAds;

    public static ComingsoonFragment newInstance() {
        return new ComingsoonFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);

        mSharedPref = PreferencesHelper.getInstance(getContext());
        dbMovie     = new MovieHandler(getContext());
        premiunUser = mSharedPref.getBoolean("PREF_PREMIUM_APP", false);

        // The banner is built and loaded for every user; premiunUser only decides in onAdLoaded
        // whether layoutAds stays visible.
        AdView adView = new AdView(getContext());
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(Config.AD_BANNER);

        layoutAds.addView(adView);

        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        cityId  = mSharedPref.getString("PREF_MOVIE_CITY_ID", "JKT");
        cityName = mSharedPref.getString("PREF_MOVIE_CITY_NAME", "JAKARTA");

        // Decides the data source for this view: a non-empty list means database mode, and an
        // empty one means a network request. The click handler checks the same list to pick which
        // bundle to send.
        final List<Movie> comingTotal   = dbMovie.getAllData(cityId, false,"null");

        // Set Toolbar Title
        ((HomepageActivity) getActivity()).setToolbarTitle(R.string.title_comingsoon);
        ((HomepageActivity) getActivity()).navigationBottomShow("OPEN");

        GridLayoutManager manager   = new GridLayoutManager(getContext(), ITEM_SPAN);

        Boolean imageView   = mSharedPref.getBoolean("PREF_IMAGE_VIEW", false);

        mAdapter    = new ComingsoonAdapter(getContext(), imageView);

        mRecyclerView.setLayoutManager(manager);

        mRecyclerView.addItemDecoration(new ItemDecorationAlbumColumns(4, ITEM_SPAN));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(View clickedView, int position) {
                Bundle detailBundle = new Bundle();
                // In database mode the movie id goes under "arg_movie_item_database". Otherwise
                // the whole NowPlayingListItem goes under "arg_movie_item" as a parcelable.
                if(comingTotal.size()>0) {
                    detailBundle.putString("arg_movie_item_database",mAdapter.getItemMovie(position).getMovieID());
                }else {
                    detailBundle.putParcelable("arg_movie_item", mAdapter.getItem(position));
                }
                goToDetailScreen(detailBundle);
            }
        });

        mRecyclerView.setAdapter(mAdapter);

        Log.e("total film",String.valueOf(comingTotal.size()));

        if (comingTotal.size()>0){
            showProgressDialog();
            // "non" moves the adapter to its Movie list; any value other than "parcel" would do
            // the same.
            mAdapter.setItems(comingTotal, "non");
            dismissProgressDialog();
        }else {
            // mPresenter exists only after attachView has run. The presenter shows its own
            // progress dialog and answers through updateViews or showErrorMessage.
            mPresenter.getListComingsoon(cityId);
        }

        // Premium users or a failed load leave layoutAds hidden, and a loaded ad shows it for
        // everyone else. Exceptions in these callbacks are logged and dropped.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                try {
                    if (premiunUser) {
                        layoutAds.setVisibility(View.GONE);
                    } else {
                        layoutAds.setVisibility(View.VISIBLE);
                    }
                } catch (Exception err) {
                    Log.e("Error", "error");
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

                try {
                    layoutAds.setVisibility(View.GONE);
                }catch (Exception err){
                    Log.e("Error", "error");
                }
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_comingsoon;
    }

    @Override
    protected void attachView() {
        // A new presenter is made on each attach and bound to this view; detachView releases it.
        mPresenter  = new ComingsoonPresenter(getContext());
        mPresenter.attachView(this);
    }

    @Override
    protected void detachView() {
        mPresenter.detachView();
    }

    @Override
    public void showProgressDialog() {
        ProgressDialog.getInstance().show(getContext());
    }

    @Override
    public void dismissProgressDialog() {
        ProgressDialog.getInstance().dismiss();
    }

    @Override
    public void showErrorMessage(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateViews(List<NowPlayingListItem> items) {
        // Network results use the one-argument setItems, so they display only while the adapter is
        // still in "parcel" mode.
        mAdapter.setItems(items);
    }

    @Override
    public void goToDetailScreen(Bundle bundle) {
        MovieDetailActivity.start(getContext(), bundle);
    }
}
