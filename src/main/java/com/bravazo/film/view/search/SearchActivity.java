/*
 * Screen that loads one theater's schedule and lists its movies. onCreate sets up a banner ad, the
 * toolbar and the list, then picks a theater id from whichever intent extra is present and asks
 * the presenter to fetch that theater's detail. The presenter answers through the SearchMvpView
 * methods: it shows or hides progress, fills the adapter, sets the title or closes the screen. The
 * title it sends is kept in judul and the requested id in theaterId, and the share menu action
 * uses both. Tapping a row opens MovieDetailActivity with that row's item.
 */
package com.bravazo.film.view.search;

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

public class SearchActivity extends BaseActivity implements SearchMvpView {

    /**
     * Intent extra keys read in onCreate: ARG_THETER_ITEM and ARG_THETER_ITEM_MOVIE carry
     * Parcelables, while the DB and MOVIE_THEATER keys carry plain id strings.
     */
    public static final String ARG_THETER_ITEM_DB = "arg_theater_item_db";
    public static final String ARG_THETER_ITEM = "arg_theater_item";
    public static final String ARG_THETER_ITEM_MOVIE = "arg_theater_item_movie";
    public static final String ARG_MOVIE_THEATER_ITEM = "arg_movie_theater_item";

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.theater_detail_recycler_view)
    RecyclerView mRecyclerView;

    private SearchAdapter mAdapter;
    PreferencesHelper mSharedPref;
    private SearchPresenter mPresenter;
    private TheaterListItem mTheaterItem;
    /**
     * theaterDB and theaterMovie hold raw string extras, and theaterId holds the id actually
     * requested, set once in onCreate.
     */
    private String theaterDB, theaterId, theaterTitle, theaterMovie;
    private ParcelNotifMovie parcelNotifMovie;
    private MovieListItem movieListItem;
    /**
     * Starts empty and is replaced only by updateToolbar, so a share tapped before the response
     * arrives builds its subject and link from an empty title.
     */
    private String judul;

    private AdView mAdView;
    private AdRequest adRequest;
    @BindView(R.id.layoutAds)
    LinearLayout layoutAds;
    /**
     * Read once in onCreate, and only used to decide whether a banner that has loaded is shown.
     */
    Boolean premiunUser;

    /**
     * Puts the given bundle into the intent as extras. FLAG_ACTIVITY_NEW_TASK lets a caller pass a
     * context that is not an activity.
     */
    public static void start(Context context, Bundle bundle) {

        Intent starter = new Intent(context, SearchActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.putExtras(bundle);

        context.startActivity(starter);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theater_detail);

        mSharedPref = PreferencesHelper.getInstance(getApplicationContext());
        // Read before the ad listener is installed, because onAdLoaded checks it to hide the
        // banner for premium users.
        premiunUser = mSharedPref.getBoolean("PREF_PREMIUM_APP", false);

        judul = "";

        MobileAds.initialize(this, Config.ADMOB_ID);
        // The banner view is built in code and added into layoutAds, so layoutAds must already be
        // bound when this runs.
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(Config.AD_BANNER);
        layoutAds.addView(mAdView);

        adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                // A premium user's ad is still requested and loaded; only its container is hidden.
                if(premiunUser){
                    layoutAds.setVisibility(View.GONE);
                }else {
                    layoutAds.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load hides the container, so no blank banner space stays on screen.
                layoutAds.setVisibility(View.GONE);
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

        // Five possible sources of the theater id. Only one is used, chosen by the priority order
        // at the end of onCreate.
        Intent intent = getIntent();
        mTheaterItem = intent.getParcelableExtra(ARG_THETER_ITEM);
        movieListItem = intent.getParcelableExtra(ARG_THETER_ITEM_MOVIE);
        parcelNotifMovie = intent.getParcelableExtra("arg_theater_item_notif");
        theaterMovie = intent.getStringExtra(ARG_MOVIE_THEATER_ITEM);
        theaterDB = intent.getStringExtra(ARG_THETER_ITEM_DB);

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
            public void onClick(View view) {
                finish();
            }
        });
        // PREF_IMAGE_VIEW is passed to the adapter and decides whether real posters or a fixed
        // placeholder are loaded.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        Boolean imageView = mSharedPref.getBoolean("PREF_IMAGE_VIEW", false);

        mAdapter = new SearchAdapter(this, imageView);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        // The handler reads the item back from the adapter by position and passes it on under the
        // key arg_movie_item_theater.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                TheaterDetailItem item = mAdapter.getItem(position);

                Bundle bundle = new Bundle();
                bundle.putParcelable("arg_movie_item_theater", item);
                goToDetailScreen(bundle);

            }
        });
        mRecyclerView.setAdapter(mAdapter);

        // Priority order: theater item, notification parcel, movie theater string, DB string, then
        // the movie list item's business_id. For example, if both ARG_THETER_ITEM and
        // ARG_THETER_ITEM_DB are set, only the theater item's id is fetched. mPresenter must
        // already exist here, so attachView has to have run before this point.
        if (mTheaterItem != null) {
            mPresenter.getDetailTheater(mTheaterItem.id);
            theaterId = mTheaterItem.id;

        }else if(parcelNotifMovie != null){
            mPresenter.getDetailTheater(parcelNotifMovie.id);
            theaterId = parcelNotifMovie.id;
        }
        else if(theaterMovie != null){
            mPresenter.getDetailTheater(theaterMovie);
            theaterId = theaterMovie;
        }
        else if(theaterDB != null){
            mPresenter.getDetailTheater(theaterDB);
            theaterId = theaterDB;
        }
        else {
            mPresenter.getDetailTheater(movieListItem.business_id);
            theaterId = movieListItem.business_id;
        }
    }

    /**
     * The presenter calls this after an unsuccessful response, right after the error toast, to
     * close the screen.
     */
    @Override
    public void selesai() {
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    /**
     * Builds a plain-text share with judul as the subject and, as the text, a schedule link made
     * from the given id and judul passed through CommonUtils.parseUrl, then opens a chooser.
     */
    private void shareApp(String url) {

        String shareBody = "https://cinema-app.example/schedule/"+url+"/"+ CommonUtils.parseUrl(judul)+".html";
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, judul);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the share item is handled here; every item, including the home arrow, still goes on
        // to the superclass.
        if (item.getItemId() == R.id.action_share) {
            shareApp(theaterId);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void goToDetailScreen(Bundle bundle) {
        MovieDetailActivity.start(getApplicationContext(), bundle);
    }

    @Override
    protected void attachView() {
        // Creates the presenter and attaches this activity as its view. getDetailTheater checks
        // this attachment, so the fetch in onCreate depends on it.
        mPresenter = new SearchPresenter(this);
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
    public void showErrorMessage(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateToolbar(String title) {
        // Also stores the title in judul so that shareApp can use it.
        mToolbarTitle.setText(title);
        judul = title;
    }

    @Override
    public void updateViews(List<TheaterDetailItem> items) {
        // Hands the whole list to the adapter, which redraws every row.
        mAdapter.setItems(items);
    }

}
