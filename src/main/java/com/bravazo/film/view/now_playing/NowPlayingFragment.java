/*
 * Shows the now-playing movies for the city saved in preferences as a three-column grid, with a
 * banner ad above or below it in the layout. onViewCreated first asks the local store for that
 * city's movies. If any exist they go straight into the adapter; otherwise the presenter fetches
 * them over the network and returns them through updateViews. The size of that first local result
 * also decides, on every click, whether the detail screen gets a stored movie id or a parcelable
 * network item. mPresenter is set in attachView, so the network branch relies on that having run
 * before onViewCreated.
 */
package com.bravazo.film.view.now_playing;

import android.os.Bundle;
import android.support.annotation.Nullable;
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

public class NowPlayingFragment extends BaseFragment implements NowPlayingMvpView {

    /**
     * Column count shared by the grid layout manager and the item spacing decoration.
     */
    private static final int ITEM_SPAN = 3;
    private NowPlayingAdapter mAdapter;
    private NowPlayingPresenter mPresenter;

    @BindView(R.id.timeline)
    RecyclerView mRecyclerView;

    private PreferencesHelper mSharedPref;

    /**
     * Read once in onViewCreated from PREF_PREMIUM_APP, defaulting to false; decides whether a
     * loaded banner is shown.
     */
    Boolean premiunUser;

    //Adview
    private AdView adView;
    @BindView(R.id.layout_ads)
    RelativeLayout layoutAds;
    private AdRequest adRequest;
    private MovieHandler dbMovie;
    private String cityId, cityName;

    public static NowPlayingFragment newInstance() {
        return new NowPlayingFragment();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        dbMovie = new MovieHandler(getContext());

        mSharedPref = PreferencesHelper.getInstance(getContext());

        premiunUser = mSharedPref.getBoolean("PREF_PREMIUM_APP", false);

        // The banner is built in code, added to layoutAds and requested at once; the listener set
        // further down controls whether layoutAds is visible.
        adView = new AdView(getContext());
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(Config.AD_BANNER);
        layoutAds.addView(adView);

        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // With nothing saved, the city id falls back to "JKT" and the name to "JAKARTA".
        cityId = mSharedPref.getString("PREF_MOVIE_CITY_ID", "JKT");
        cityName = mSharedPref.getString("PREF_MOVIE_CITY_NAME", "JAKARTA");

        // Final so the click listener can read it; its size, fixed at this point, picks both the
        // adapter's data source and the bundle key used on click.
        final List<Movie> nowTotal = dbMovie.getAllData(cityId, true, "null");

        ((HomepageActivity) getActivity()).setToolbarTitle(R.string.title_now_playing);

        ((HomepageActivity) getActivity()).navigationBottomShow("OPEN");

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), ITEM_SPAN);

        // Defaults to false, which makes every row show the placeholder drawable instead of a
        // poster.
        Boolean imgView = mSharedPref.getBoolean("PREF_IMAGE_VIEW", false);

        mAdapter = new NowPlayingAdapter(getContext(), imgView);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new ItemDecorationAlbumColumns(4, ITEM_SPAN));
        mRecyclerView.setNestedScrollingEnabled(false);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {

                Bundle bundle = new Bundle();
                // Must agree with the list the adapter was filled from. For example, with three
                // stored movies found at start, a tap on position 1 sends getItemMovie(1)'s id
                // under arg_movie_item_database. With none found, the whole network item goes as a
                // parcelable under arg_movie_item.
                if (nowTotal.size() > 0) {
                    bundle.putString("arg_movie_item_database", mAdapter.getItemMovie(position).getMovieID());
                } else {
                    bundle.putParcelable("arg_movie_item", mAdapter.getItem(position));
                }

                goToDetailScreen(bundle);
            }
        });
        mRecyclerView.setAdapter(mAdapter);


        Log.e("total film",String.valueOf(nowTotal.size()));

        // The progress dialog wraps a synchronous setItems call here. setItems(nowTotal, "non")
        // moves the adapter onto the Movie list.
        if (nowTotal.size() > 0) {
            showProgressDialog();
            mAdapter.setItems(nowTotal, "non");
            dismissProgressDialog();
        } else {
            // The presenter answers later through updateViews or showErrorMessage; no progress
            // dialog is shown on this path.
            mPresenter.getListNowPlaying(cityId);
        }


        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                try {
                    // Once an ad loads, premium users have the banner area hidden and everyone
                    // else has it shown.
                    if (premiunUser) {
                        layoutAds.setVisibility(View.GONE);
                    } else {
                        layoutAds.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    Log.e("Error", "error");
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                try {
                    // A failed request hides the banner area regardless of the premium flag.
                    layoutAds.setVisibility(View.GONE);
                } catch (Exception e) {
                    Log.e("Error", "error");
                }

            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }
        });

    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_now_playing;
    }

    /**
     * Creates the presenter that onViewCreated calls when no stored movies exist for the city.
     */
    @Override
    protected void attachView() {
        mPresenter = new NowPlayingPresenter(getContext());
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
    public void showErrorMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Network results arrive here and fill the adapter's NowPlayingListItem list through the
     * one-argument setItems.
     */
    @Override
    public void updateViews(List<NowPlayingListItem> items) {
        mAdapter.setItems(items);
    }

    @Override
    public void goToDetailScreen(Bundle bundle) {
        MovieDetailActivity.start(getContext(), bundle);
    }
}
