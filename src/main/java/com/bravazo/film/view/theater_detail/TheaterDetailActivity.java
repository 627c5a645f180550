/*
 * Shows one theater's detail screen. It loads the premium flag and a banner ad, reads whichever
 * theater reference the caller put in the intent extras, and asks TheaterDetailPresenter to fetch
 * that theater's schedule. The presenter calls back through TheaterDetailMvpView to toggle the
 * progress dialog, fill the adapter with TheaterDetailItem rows, set the toolbar title, or show an
 * error and finish. The chosen theater id and the title returned by the presenter are kept in
 * fields so the share menu can build a link later. Tapping a row opens MovieDetailActivity with
 * that row's item.
 */
package com.bravazo.film.view.theater_detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bravazo.film.R;
import com.bravazo.film.app.Config;
import com.bravazo.film.data.local.PreferencesHelper;
import com.bravazo.film.data.model.item.MovieListItem;
import com.bravazo.film.data.model.item.ParcelNotifMovie;
import com.bravazo.film.data.model.item.TheaterDetailItem;
import com.bravazo.film.data.model.item.TheaterListItem;
import com.bravazo.film.util.CommonUtils;
import com.bravazo.film.util.OnItemClickListener;
import com.bravazo.film.util.ProgressDialog;
import com.bravazo.film.view.base.BaseActivity;
import com.bravazo.film.view.movie_detail.MovieDetailActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.List;

public class TheaterDetailActivity extends BaseActivity implements TheaterDetailMvpView {

    /**
     * Intent extra keys read in onCreate: the first three carry Parcelables and the last two carry
     * plain id strings.
     */
    public static final String ARG_THETER_ITEM = "arg_theater_item";
    public static final String ARG_THETER_ITEM_MOVIE = "arg_theater_item_movie";
    public static final String ARG_THETER_ITEM_NOTIF = "arg_theater_item_notif";
    public static final String ARG_MOVIE_THEATER_ITEM = "arg_movie_theater_item";
    public static final String ARG_THETER_ITEM_DB = "arg_theater_item_db";

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.theater_detail_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.layoutAds)
    LinearLayout layoutAds;
    private AdView mAdView;
    private AdRequest adRequest;

    /**
     * Read once in onCreate from PREF_PREMIUM_APP, and consulted only when the ad finishes
     * loading.
     */
    Boolean premiunUser;
    PreferencesHelper mSharedPref;

    private TheaterListItem mTheaterItem;
    private MovieListItem movieListItem;
    private ParcelNotifMovie parcelNotifMovie;
    private String theaterMovie;
    private String theaterDB;

    private TheaterDetailAdapter mAdapter;
    private TheaterDetailPresenter mPresenter;

    /**
     * Theater name used as the share subject and link slug; it stays empty until updateToolbar
     * runs.
     */
    private String judul;
    /**
     * Id of the theater being shown, set in onCreate from the first extra present and passed to
     * shareApp.
     */
    private String theaterId;

    public static void start(Context context, Bundle extras) {
        Intent intent = new Intent(context, TheaterDetailActivity.class);
        // The new-task flag lets callers pass a non-Activity context, such as the application
        // context, which startActivity would otherwise reject.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theater_detail);

        mSharedPref = PreferencesHelper.getInstance(getApplicationContext());
        // With the default false, users without the stored flag are treated as non-premium and see
        // the banner.
        premiunUser = mSharedPref.getBoolean("PREF_PREMIUM_APP", false);

        judul = "";

        // The ad view is created in code and added to layoutAds, so layoutAds must already be
        // bound by this point.
        MobileAds.initialize(this, Config.ADMOB_ID);
        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(Config.AD_BANNER);
        layoutAds.addView(mAdView);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The ad is requested for premium users too; their container is only hidden once a
                // load completes.
                if (premiunUser) {
                    layoutAds.setVisibility(View.GONE);
                } else {
                    layoutAds.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Hiding the container on failure keeps an empty banner area from taking space.
                layoutAds.setVisibility(View.GONE);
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

        // Any missing extra leaves its field null, which steers the id selection at the end of
        // onCreate.
        if (getIntent() != null) {
            mTheaterItem = getIntent().getParcelableExtra(ARG_THETER_ITEM);
            movieListItem = getIntent().getParcelableExtra(ARG_THETER_ITEM_MOVIE);
            parcelNotifMovie = getIntent().getParcelableExtra(ARG_THETER_ITEM_NOTIF);
            theaterMovie = getIntent().getStringExtra(ARG_MOVIE_THEATER_ITEM);
            theaterDB = getIntent().getStringExtra(ARG_THETER_ITEM_DB);
        }

        mToolbarTitle.setText("");
        mToolbar.setBackground(getResources().getDrawable(R.drawable.bg_toolbar_transparent));
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        }

        mToolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_white));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        LinearLayoutManager lm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // PREF_IMAGE_VIEW decides whether rows load each item's thumbnail or a fixed placeholder;
        // the default false means the placeholder.
        Boolean imgView = mSharedPref.getBoolean("PREF_IMAGE_VIEW", false);

        mAdapter = new TheaterDetailAdapter(this,imgView);
        mRecyclerView.setLayoutManager(lm);
        mRecyclerView.setHasFixedSize(true);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                // position is the one captured when the row was bound, so it indexes the adapter's
                // current list.
                TheaterDetailItem item = mAdapter.getItem(position);

                Bundle extras = new Bundle();
                extras.putParcelable("arg_movie_item_theater", item);
                goToDetailScreen(extras);
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        // The theater id comes from whichever extra the caller supplied
        if (mTheaterItem != null){
            // The priority is theater item, notification parcel, movie id string, database id
            // string, and finally the movie list item's business_id. For example, when both a
            // notification parcel and a database id are present, the parcel's id wins. mPresenter
            // is assigned only in attachView, so that must run before this point.
            mPresenter.getDetailTheater(mTheaterItem.id);
            theaterId = mTheaterItem.id;
        } else if (parcelNotifMovie != null) {
            mPresenter.getDetailTheater(parcelNotifMovie.id);
            theaterId = parcelNotifMovie.id;
        }else if (theaterMovie != null){
            mPresenter.getDetailTheater(theaterMovie);
            theaterId = theaterMovie;
        }else if (theaterDB != null){
            mPresenter.getDetailTheater(theaterDB);
            theaterId = theaterDB;
        }else{
            mPresenter.getDetailTheater(movieListItem.business_id);
            theaterId = movieListItem.business_id;
        }
    }

    @Override
    public void selesai(){
       // Called by the presenter after a response that is not a success, so the screen closes
       // right after the error toast.
       finish();
    }

    /*share*/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        // Returning true shows the inflated share menu.
        return true;
    }

    private void shareApp(String id){
        // The link combines theaterId with judul passed through CommonUtils.parseUrl; sharing
        // before the detail response arrives uses the empty title.
        String shareBody = "https://films.example/schedule/"+id+"/"+ CommonUtils.parseUrl(judul)+".html";
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, judul);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == R.id.action_share) {
            shareApp(theaterId);
        }
        // The share action still falls through to the superclass, so the superclass result is
        // returned either way.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void goToDetailScreen(Bundle extras) {
        // Uses the application context rather than this activity to start the movie screen.
        MovieDetailActivity.start(getApplicationContext(),extras);
    }

    @Override
    protected void attachView() {
        // The presenter is built here with this activity as the context for its preferences, and
        // then given this view.
        mPresenter = new TheaterDetailPresenter(this);
        mPresenter.attachView(this);
    }

    @Override
    protected void detachView() {
        mPresenter.detachView();
    }

    @Override
    public void showProgressDialog() {
        ProgressDialog.getInstance().show(this);
    }

    @Override
    public void dismissProgressDialog() {
        ProgressDialog.getInstance().dismiss();
    }

    @Override
    public void showErrorMessage(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateToolbar(String title) {
        mToolbarTitle.setText(title);
        // Stored so that later shares use the loaded theater name.
        judul = title;
    }

    @Override
    public void updateViews(List<TheaterDetailItem> items) {
        // Replaces the adapter's whole list and redraws every row.
        mAdapter.setItems(items);
    }
}
