/*
 * Lists the theaters in the saved city that show one movie, read from a local database, with each
 * theater's distance from the device, and lets the user reorder them by name or by distance,
 * ascending or descending. onCreate reads the movie id and title from the launch extras, loads the
 * rows, computes distances from the GPS fix, gives the rows to the adapter and sorts them through
 * orderByDB. The sort key ("dataModel") and direction ("sortModel") live in shared preferences, so
 * each button writes the preference first and orderByDB reads it back; the choice survives
 * restarts. Which of two banners is shown depends on whether any theater was found.
 */
package com.bravazo.film.view.movie_theater;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bravazo.film.R;
import com.bravazo.film.app.Config;
import com.bravazo.film.data.db.TheaterMovie;
import com.bravazo.film.data.db.TheaterMovieHandler;
import com.bravazo.film.data.local.PreferencesHelper;
import com.bravazo.film.util.CommonUtils;
import com.bravazo.film.util.GPSTracker;
import com.bravazo.film.util.OnItemClickListener;
import com.bravazo.film.view.base.BaseActivity;
import com.bravazo.film.view.theater_detail.TheaterDetailActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MovieTheaterActivity extends BaseActivity {



    private int movieID;
    private String movieTitle;

    /**
     * Intent extra key; the movie id must be stored as a String holding an integer, because
     * onCreate reads it with getStringExtra and parses it.
     */
    public static final String ARG_MOVIE_ID = "arg_movie_id";

    public static final String ARG_MOVIE_TITLE = "arg_movie_title";


    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.movie_theater)
    RecyclerView mRecyclerView;

    @BindView(R.id.adBesar)
    LinearLayout adBesar;

    @BindView(R.id.adKecil)
    LinearLayout adKecil;

    @BindView(R.id.scroll_theater)
    NestedScrollView scrollTheater;

    @BindView(R.id.filter_layout)
    LinearLayout filterLayout;

    @BindView(R.id.textFilterDistance)
    TextView textFilterDistance;

    @BindView(R.id.textFilterName)
    TextView textFilterName;

    @BindView(R.id.textFilterSort)
    TextView textFilterSort;

    @BindView(R.id.btnDistance)
    RelativeLayout btnDistance;

    @BindView(R.id.btnName)
    RelativeLayout btnName;

    @BindView(R.id.btnSort)
    RelativeLayout btnSort;

    @BindView(R.id.btnFilter)
    RelativeLayout btnFilter;

    @BindView(R.id.imgSortNew)
    ImageView imgSort;

    @BindView(R.id.imgName)
    ImageView imgName;

    @BindView(R.id.imgDistance)
    ImageView imgDistance;


    /**
     * Holds the list that orderByDB sorts in place and then refreshes.
     */
    MovieTheaterAdapter mAdapter;

    PreferencesHelper mSharedPref;

    /**
     * Static, so it is shared by every instance and holds whatever context start was last called
     * with.
     */
    private static Context mContext;

    private TheaterMovieHandler database;

    /**
     * position is "latitude,longitude" as text; sortModelData and modelSelected only hold the
     * preference values read in onCreate.
     */
    private String cityID, modelSelected, position, sortModelData;

    private GPSTracker gpsTracker;

    private AdRequest adRequest;

    private AdRequest adRequestBesar;

    /**
     * Whether this is empty decides the layout and guards every re-sort in the button handlers.
     */
    private List<TheaterMovie> theaters;

    /**
     * Read from PREF_PREMIUM_APP; only the small banner's listener checks it.
     */
    Boolean premiunUser;

    public MovieTheaterActivity() {
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start this screen; extras must
     * carry ARG_MOVIE_ID and ARG_MOVIE_TITLE.
     */
    public static void start(Context context, Bundle extras) {
        mContext = context;
        Intent intent = new Intent(context, MovieTheaterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_theater);
        // The SDK is initialized before either banner requests an ad.
        MobileAds.initialize(this, Config.ADMOB_ID);

        // Small smart banner goes into adKecil and starts loading at once; its visibility listener
        // is attached later, once the row count is known.
        final AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(Config.AD_BANNER);
        adKecil.addView(mAdView);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Medium-rectangle banner for adBesar, using the same ad unit id as the small one.
        final AdView adViewBesar = new AdView(this);
        adViewBesar.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adViewBesar.setAdUnitId(Config.AD_BANNER);
        adBesar.addView(adViewBesar);
        adRequestBesar = new AdRequest.Builder().build();
        adViewBesar.loadAd(adRequestBesar);

        mSharedPref = PreferencesHelper.getInstance(getApplicationContext());

        premiunUser = mSharedPref.getBoolean("PREF_PREMIUM_APP", false);
        // With no saved city the query uses "JKT".
        cityID = mSharedPref.getString("PREF_MOVIE_CITY_ID", "JKT");

        // The screen's own context, so a plain intent or a restarted process finds the location too.
        gpsTracker = new GPSTracker(this);

        // With no fix the user is placed at 0,0, so every distance is then measured from that
        // point.
        if (gpsTracker.canGetLocation())
            position = gpsTracker.getLatitude() + "," + gpsTracker.getLongitude();
        else
            position = "0,0";

        // Defaults are ascending by name the first time the screen opens.
        sortModelData = mSharedPref.getString("sortModel", "asc");
        modelSelected = mSharedPref.getString("dataModel", "name");

        // changeFilter also writes "sortModel" back and sets the arrow and label to match the
        // stored direction.
        if (sortModelData.equals("asc"))
            changeFilter(true);
        else
            changeFilter(false);

        if (getIntent() != null) {
            // The id arrives as text and is parsed; a non-numeric value throws
            // NumberFormatException.
            movieID = Integer.valueOf(getIntent().getStringExtra(ARG_MOVIE_ID));
            movieTitle = getIntent().getStringExtra(ARG_MOVIE_TITLE);
        }

        database = new TheaterMovieHandler(this);
        // Rows are filtered by the movie id, passed back as text, and by the city id.
        theaters = database.getAllData(String.valueOf(movieID), cityID);
        // With results, the filter bar and small banner show and the large banner is hidden.
        if (theaters.size() > 0) {
            filterLayout.setVisibility(View.VISIBLE);
            adKecil.setVisibility(View.VISIBLE);
            adBesar.setVisibility(View.GONE);

            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // A premium user gets the small banner hidden even after it loads.
                    if (premiunUser)
                        mAdView.setVisibility(View.GONE);
                    else
                        mAdView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    mAdView.setVisibility(View.GONE);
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

        } else {
            // With no results the large banner takes the list's place; the filter bar stays
            // visible.
            filterLayout.setVisibility(View.VISIBLE);
            adKecil.setVisibility(View.GONE);
            adBesar.setVisibility(View.VISIBLE);

            adViewBesar.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Shown as soon as it loads, with no premiunUser check.
                    adViewBesar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    adViewBesar.setVisibility(View.GONE);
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

        mToolbarTitle.setText(movieTitle);

        // Transparent background so the toolbar draws over the screen's own content.
        mToolbar.setBackground(getResources().getDrawable(R.drawable.bg_toolbar_transparent));

        setSupportActionBar(mToolbar);

        // The support action bar can be null, hence the check before changing title and up-arrow
        // settings.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        }

        // The icon is set again on the toolbar itself, and a tap closes the screen instead of
        // going through the action bar's up handling.
        mToolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_white));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);


        // PREF_IMAGE_VIEW is passed to the adapter; default false.
        Boolean imageView = mSharedPref.getBoolean("PREF_IMAGE_VIEW", false);

        mAdapter = new MovieTheaterAdapter(this, imageView);

        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setHasFixedSize(true);
        // With nested scrolling off, the list is scrolled by the outer NestedScrollView, whose
        // listener drives the filter bar animation.
        mRecyclerView.setNestedScrollingEnabled(false);


        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                // The tapped row's theater id is passed to the detail screen under
                // "arg_movie_theater_item".
                TheaterMovie item = mAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("arg_movie_theater_item", item.getTheaterID());
                goToDetailScreen(bundle);
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        // pos[0] is latitude and pos[1] longitude; the same array goes to the adapter.
        String[] pos = position.split(",");
        if (theaters.size() > 0) {
            for (int i = 0; i < theaters.size(); i++) {
                Double userLat = Double.valueOf(pos[0]);
                Double userLng = Double.valueOf(pos[1]);
                Double theaterLat = Double.valueOf(theaters.get(i).getLatitude());
                Double theaterLng = Double.valueOf(theaters.get(i).getLongitude());

                // SphericalUtil returns metres along the great circle between the two points.
                Double distance = SphericalUtil.computeDistanceBetween(new LatLng(userLat, userLng), new LatLng(theaterLat, theaterLng));

                // Stored as text, which is why the distance comparator parses it back to Double.
                theaters.get(i).setDistance(String.valueOf(CommonUtils.round(distance, 2)));
            }
            mAdapter.setItems(theaters, pos);


            // The first sort uses the preferences already normalised above.
            orderByDB(mAdapter.getListTheater());
        }

        btnName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the preference changes here; orderByDB reads it and recolours the labels.
                mSharedPref.setString("dataModel", "name");
                if (theaters.size() > 0) {
                    orderByDB(mAdapter.getListTheater());
                }
            }
        });

        btnDistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSharedPref.setString("dataModel", "near");
                if (theaters.size() > 0) {
                    orderByDB(mAdapter.getListTheater());
                }
            }
        });

        btnSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the stored direction and flips it; changeFilter already writes the new
                // value, so the setString calls after it store the same value again.
                String sorts = mSharedPref.getString("sortModel", "asc");
                if (sorts.equals("asc")) {
                    changeFilter(false);
                    mSharedPref.setString("sortModel", "desc");
                } else {
                    changeFilter(true);
                    mSharedPref.setString("sortModel", "asc");
                }
                if (theaters.size() > 0) {
                    orderByDB(mAdapter.getListTheater());
                }
            }
        });

        // Scrolling down slides the filter bar down by its own height and fades it out; scrolling
        // up brings it back; equal positions change nothing.
        if (scrollTheater != null) {
            scrollTheater.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (scrollY > oldScrollY) {
                        //Scroll Down
                        filterLayout.animate().translationY(filterLayout.getHeight()).alpha(0.0f);
                    }
                    if (scrollY < oldScrollY) {
                        //Scroll Up
                        filterLayout.animate().translationY(0).alpha(1.0f);
                    }

                }
            });
        }

    }

    /**
     * Empty: this screen does nothing in the base class's attach and detach hooks.
     */
    @Override
    protected void attachView() {

    }

    @Override
    protected void detachView() {

    }
    /**
     * Highlights the active sort key in redMaroon and the other in white; any other value, such as
     * "building", leaves both colours unchanged.
     */
    private void setTheme(String modelSelected) {
        if (modelSelected.equals("name")) {
            textFilterName.setTextColor(ContextCompat.getColor(this, R.color.redMaroon));
            textFilterDistance.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (modelSelected.equals("near")) {
            textFilterName.setTextColor(ContextCompat.getColor(this, R.color.white));
            textFilterDistance.setTextColor(ContextCompat.getColor(this, R.color.redMaroon));
        }
    }

    /**
     * Sorts the given list in place by the stored key and direction; descending swaps the
     * comparator's arguments. Distances are parsed to Double: ascending, "1.5" then comes before
     * "12.0", where text comparison would put "12.0" first. Names use String.compareTo, which is
     * case-sensitive, so "Zeta" sorts before "alpha". An unknown key leaves the order unchanged.
     */
    private void orderByDB(List<TheaterMovie> listTheater) {
        final String filter = mSharedPref.getString("dataModel", "name");
        final String sorting = mSharedPref.getString("sortModel", "asc");


        setTheme(filter);
        if (filter.equals("near")) {
            Collections.sort(listTheater, new Comparator<TheaterMovie>() {
                @Override
                public int compare(TheaterMovie o1, TheaterMovie o2) {
                    Double first = Double.valueOf(o1.getDistance());
                    Double second = Double.valueOf(o2.getDistance());
                    if (sorting.equals("asc")) {
                        return first.compareTo(second);
                    } else {
                        return second.compareTo(first);
                    }
                }
            });
        } else if (filter.equals("name")) {
            Collections.sort(listTheater, new Comparator<TheaterMovie>() {
                @Override
                public int compare(TheaterMovie o1, TheaterMovie o2) {
                    String first = o1.getTitle();
                    String second = o2.getTitle();
                    if (sorting.equals("asc")) {
                        return first.compareTo(second);
                    } else {
                        return second.compareTo(first);
                    }
                }
            });
        } else if (filter.equals("building")) {
            // Sorts by address; none of the buttons shown here store "building".
            Collections.sort(listTheater, new Comparator<TheaterMovie>() {
                @Override
                public int compare(TheaterMovie o1, TheaterMovie o2) {
                    String first = o1.getAddress();
                    String second = o2.getAddress();
                    if (sorting.equals("asc")) {
                        return first.compareTo(second);
                    } else {
                        return second.compareTo(first);
                    }
                }
            });
        }
        // The adapter only redraws the new order if this list is the one it displays.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * true means ascending with the arrow turned -180 degrees; false means descending at 0. Each
     * call also stores the direction.
     */
    void changeFilter(Boolean value) {
        if (value) {
            imgSort.setRotation(-180);
            mSharedPref.setString("sortModel", "asc");
            textFilterSort.setText("asc");
        } else {
            imgSort.setRotation(0);
            mSharedPref.setString("sortModel", "desc");
            textFilterSort.setText("desc");

        }
    }

    /**
     * Uses the application context rather than this activity to launch the detail screen.
     */
    private void goToDetailScreen(Bundle bundle) {
        TheaterDetailActivity.start(getApplicationContext(), bundle);
    }

}
