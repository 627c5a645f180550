/*
 * Shows the TV screen: a grid of channels, a list of what each channel shows now and next, and a
 * banner ad. When the view is created it reads the channel rows cached in the local database. If
 * any exist the grid is filled from them; otherwise the presenter fetches the channel list, and
 * updateViews saves each fetched channel to the database before showing it. The live schedule is
 * requested from the presenter every time. Rows in both lists open the detail screen through
 * goToDetailScreen, with Bundle keys that depend on where the row came from. mPresenter is set
 * only in attachView, so attachView must have run before onViewCreated calls into it.
 */
package com.bravazo.film.view.tv;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.bravazo.film.R;
import com.bravazo.film.app.Config;
import com.bravazo.film.data.db.TvData;
import com.bravazo.film.data.db.TvDataHandler;
import com.bravazo.film.data.local.PreferencesHelper;
import com.bravazo.film.data.model.item.TvListItem;
import com.bravazo.film.data.model.item.TvLiveItem;
import com.bravazo.film.util.ItemDecorationAlbumColumns;
import com.bravazo.film.util.OnItemClickListener;
import com.bravazo.film.util.ProgressDialog;
import com.bravazo.film.view.base.BaseFragment;
import com.bravazo.film.view.home_page.HomepageActivity;
import com.bravazo.film.view.tv_detail.TvDetailActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TvFragment extends BaseFragment implements TvMvpView {

    /**
     * Column count of the channel grid, also passed to the item decoration so spacing matches the
     * columns.
     */
    private static final int ITEM_SPAN = 3;

    private TvPresenter mPresenter;
    private TvAdapter mAdapter;
    private TvLiveAdapter mLiveAdapter;
    private TvDataHandler dbTv;
    private PreferencesHelper mSharedPref;
    /**
     * Read once in onViewCreated; onAdLoaded uses it to keep the banner area hidden for premium
     * users.
     */
    Boolean premiunUser;
    private AdRequest adRequest;

    @BindView(R.id.tv_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.live_recycler_view)
    RecyclerView mLiveRecyclerView;
    @BindView(R.id.layout_ads)
    RelativeLayout layoutAds;

    public static TvFragment newInstance() {
        return new TvFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSharedPref = PreferencesHelper.getInstance(getContext());
        premiunUser = mSharedPref.getBoolean("PREF_PREMIUM_APP", false);

        dbTv = new TvDataHandler(getContext());
        // Snapshot taken once. Both the choice of grid source below and the grid click handler
        // test its size, so they agree on which adapter list a position refers to.
        final List<TvData> tvTotal = dbTv.getAllData();

        AdView mAdView = new AdView(getContext());
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(Config.AD_BANNER);
        layoutAds.addView(mAdView);
        adRequest = new AdRequest.Builder().build();
        // The ad is requested for every user; premium status only changes whether the loaded
        // banner is shown.
        mAdView.loadAd(adRequest);

        ((HomepageActivity) getActivity()).setToolbarTitle(R.string.title_tv);
        ((HomepageActivity) getActivity()).navigationBottomShow("OPEN");

        GridLayoutManager glM = new GridLayoutManager(getContext(), ITEM_SPAN);

        mAdapter = new TvAdapter(getContext());
        mRecyclerView.setLayoutManager(glM);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new ItemDecorationAlbumColumns(4, ITEM_SPAN));
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Cached rows pass the channel code and name as two strings; network items pass
                // the whole item as a Parcelable under a different key.
                if (tvTotal.size() > 0) {
                    final TvData item = mAdapter.getItemDb(position);
                    bundle.putString("arg_tv_item_db", item.getCode());
                    bundle.putString("arg_tv_item_db_title", item.getChannel());
                } else {
                    final TvListItem item = mAdapter.getItem(position);
                    bundle.putParcelable("arg_tv_item", item);
                }
                goToDetailScreen(bundle);
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        // What each channel shows now and next; a row opens the channel.
        mLiveAdapter = new TvLiveAdapter(getContext());
        mLiveAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putParcelable(TvDetailActivity.ARG_TV_LIVE, mLiveAdapter.getItem(position));
                goToDetailScreen(bundle);
            }
        });
        mLiveRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mLiveRecyclerView.setNestedScrollingEnabled(false);
        mLiveRecyclerView.setAdapter(mLiveAdapter);
        // The live schedule is fetched whether or not the channel list came from the cache.
        mPresenter.getLive();

        // A non-empty cache skips the network call entirely. "non" is simply a key other than
        // "parcel", so the adapter reads the database list.
        if (tvTotal.size() > 0) {
            showProgressDialog();
            mAdapter.setItemsDb(tvTotal, "non");
            dismissProgressDialog();
        } else {
            mPresenter.getTv();
        }

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                try {
                    // Even after a successful load, premium users keep the banner area hidden.
                    if (premiunUser) {
                        layoutAds.setVisibility(View.GONE);
                    } else {
                        layoutAds.setVisibility(View.VISIBLE);
                    }
                } catch (Exception ex) {
                    Log.e("Error", "error");
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                try {
                    // A failed ad load hides the area so no empty banner space is left.
                    layoutAds.setVisibility(View.GONE);
                } catch (Exception ex) {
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
        dismissProgressDialog();
    }

    @Override
    protected void attachView() {
        mPresenter = new TvPresenter(getContext());
        mPresenter.attachView(this);
    }

    @Override
    protected void detachView() {
        mPresenter.detachView();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_tv;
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

    @Override
    public void updateViews(List<TvListItem> items) {
        // The channels are written to the database before the grid is filled, so the next time the
        // screen opens it finds a non-empty cache and skips the network.
        addDataTvDB(items);
        mAdapter.setItems(items);
    }

    /**
     * Adds one TvData row per fetched item, each stamped with the same day string. cname is stored
     * as the name and img as the channel, alongside desc, stream and source.
     */
    private void addDataTvDB(List<TvListItem> data) {
        final Date dateNow = Calendar.getInstance().getTime();
        // The pattern gives the day, a short month name and a four-digit year; SimpleDateFormat
        // uses the device's default locale, so the month abbreviation follows the device language.
        final String currentDate = new SimpleDateFormat("dd-MMM-yyyy").format(dateNow);

        int total = data.size();
        // An empty list adds nothing.
        if (total > 0) {
            for (int x = 0; x < total; x++) {
                String name = data.get(x).cname;
                String channel = data.get(x).img;
                String desc = data.get(x).desc;
                String stream = data.get(x).stream;
                String source = data.get(x).source;
                final TvData tv = new TvData(name, channel, desc, stream, source, currentDate);
                dbTv.addData(tv);
            }
        }
    }

    @Override
    public void updateViewLive(List<TvLiveItem> items_tvlive) {
        mLiveAdapter.setItems(items_tvlive);
    }

    @Override
    public void goToDetailScreen(Bundle bundle) {
        TvDetailActivity.start(getContext(), bundle);
    }
}
