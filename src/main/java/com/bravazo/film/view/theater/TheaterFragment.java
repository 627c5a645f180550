/*
 * Shows the cinemas of the city saved in shared preferences, each with its distance from the
 * device, and lets the user sort them by name or distance in either direction. On view creation it
 * first reads the cached rows for the city from TheaterHandler. If there are any, they are
 * measured and shown at once; otherwise TheaterPresenter fetches the list and calls back
 * updateViews, which measures the items, caches them and shows them. The sort mode lives in the
 * preference keys "dataModel" and "sortModel": the button handlers write them, and orderBy and
 * orderByDB read them again on every call. Whether the cache was empty at creation decides, for
 * the life of the view, which list type the buttons and item clicks work on.
 */
package com.bravazo.film.view.theater;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bravazo.film.R;
import com.bravazo.film.app.Config;
import com.bravazo.film.data.db.Theater;
import com.bravazo.film.data.db.TheaterHandler;
import com.bravazo.film.data.local.PreferencesHelper;
import com.bravazo.film.data.model.item.TheaterListItem;
import com.bravazo.film.util.CommonUtils;
import com.bravazo.film.util.GPSTracker;
import com.bravazo.film.util.OnItemClickListener;
import com.bravazo.film.util.PermissionChecker;
import com.bravazo.film.util.ProgressDialog;
import com.bravazo.film.view.base.BaseFragment;
import com.bravazo.film.view.home_page.HomepageActivity;
import com.bravazo.film.view.theater_detail.TheaterDetailActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TheaterFragment extends BaseFragment implements TheaterMvpView {

    @BindView(R.id.theater_recycler_view)
    RecyclerView mRecyclerView;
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
    @BindView(R.id.imgDistance)
    ImageView imgDistance;
    @BindView(R.id.imgName)
    ImageView imgName;
    @BindView(R.id.location_access)
    CardView locationAccess;
    @BindView(R.id.btnGPS)
    Button btnGPS;
    @BindView(R.id.layout_ads)
    RelativeLayout layoutAds;

    private TheaterAdapter mAdapter;
    private TheaterPresenter mPresenter;

    private GPSTracker gpsTracker;
    /**
     * Device location as "lat,lng" text, or "0,0" when there is no fix; it is split back into
     * numbers wherever distances are computed.
     */
    private String position;
    /**
     * This and modelSelected only copy the sort preferences; the sorting methods read the
     * preferences themselves, so checkFilter is the only code that refreshes these copies.
     */
    private String sortModelData;
    private String modelSelected;
    private PreferencesHelper mSharedPref;
    /**
     * city is the ID used to pick cached rows and to tag rows saved from the network; cityName
     * only feeds the toolbar title.
     */
    private String city, cityName;

    private TheaterHandler dbTheater;
    /**
     * Read once per view creation; it decides whether the banner container appears after an ad
     * loads.
     */
    Boolean premiunUser;
    private AdRequest adRequest;

    public static TheaterFragment newInstance() {
        return new TheaterFragment();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSharedPref = PreferencesHelper.getInstance(getContext());
        premiunUser = mSharedPref.getBoolean("PREF_PREMIUM_APP", false);

        // The banner is built in code and added to layoutAds; the container's visibility is
        // changed later, only by the listener set at the end of this method.
        AdView adView = new AdView(getContext());
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(Config.AD_BANNER);

        layoutAds.addView(adView);
        adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        dbTheater = new TheaterHandler(getContext());
        // gpsTracker must exist before checkPermission runs, because below Android M that method
        // asks it whether a location is available.
        gpsTracker = new GPSTracker(getContext());

        checkPermission("location");

        if (gpsTracker.canGetLocation()) {
            position = gpsTracker.getLatitude() + "," + gpsTracker.getLongitude();
        } else {
            position = "0,0";//string default zero value
        }

        // Ordering rereads these keys later; changeFilter also writes sortModel back, so any
        // stored value other than "asc" is rewritten as "desc".
        sortModelData = mSharedPref.getString("sortModel", "asc");
        modelSelected = mSharedPref.getString("dataModel", "name");
        city = mSharedPref.getString("PREF_MOVIE_CITY_ID", "JKT");
        cityName = mSharedPref.getString("PREF_MOVIE_CITY_NAME", "JAKARTA");


        // Final because the click listeners below capture it, so a non-empty result fixes the
        // cached path for this view even after fresh data arrives.
        final List<Theater> theaters = dbTheater.getAllData(city);

        if (sortModelData.equals("asc")) {
            changeFilter(true);
        } else {
            changeFilter(false);
        }
        String stringFormatCityName = cityName;
        // Title-cases the city name, for example "JAKARTA" becomes "Jakarta".
        stringFormatCityName = stringFormatCityName.substring(0, 1).toUpperCase() + stringFormatCityName.substring(1).toLowerCase();

        ((HomepageActivity) getActivity())
                .setToolbarTitle(getString(R.string.title_theater, stringFormatCityName));
        ((HomepageActivity) getActivity())
                .navigationBottomShow("OPEN");

        LinearLayoutManager mLinearLayout = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        Boolean dataImageView = mSharedPref.getBoolean("PREF_IMAGE_VIEW", false);
        // The adapter also receives the raw position string alongside the image-view preference.
        mAdapter = new TheaterAdapter(getContext(), dataImageView, position);

        mRecyclerView.setLayoutManager(mLinearLayout);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);

        // Cached path: the distances are recomputed from the current position, because the stored
        // distance belongs to whatever position was used when the row was saved.
        if (theaters.size() > 0) {
            showProgressDialog();
            // position is "lat,lng".
            String[] parts = position.split(",");
            // The order matters here: part 0 is the latitude and part 1 the longitude, matching
            // how position was built above.
            Double longPosition = Double.valueOf(parts[1]);
            Double latPosition = Double.valueOf(parts[0]);

            for (int i = 0; i < theaters.size(); i++) {

                Double lat_db = Double.valueOf(theaters.get(i).getLatitude());
                Double lng_db = Double.valueOf(theaters.get(i).getLongitude());

                CommonUtils.distance(longPosition, latPosition, lat_db, lng_db, "K");

                // SphericalUtil.computeDistanceBetween returns the great-circle distance in meters
                // between the two points.
                Double distanceInMeters = SphericalUtil.computeDistanceBetween(
                        new LatLng(latPosition, longPosition),
                        new LatLng(lat_db, lng_db)
                );

                // Theater keeps the distance as text, which is why orderByDB parses it back with
                // Double.valueOf before comparing.
                theaters.get(i).setDistance(String.valueOf(CommonUtils.round(distanceInMeters, 2)));
            }

            // orderByDB then sorts the list the adapter returns and notifies the adapter, so the
            // first display already follows the saved sort mode.
            mAdapter.setItems(theaters, "db");
            orderByDB(mAdapter.getListTheater());
            dismissProgressDialog();

        } else {
            // Network path: mPresenter is created in attachView, and the fetched list comes back
            // through updateViews.
            mPresenter.getListTheater();
        }

        // Rows from the cache pass only the theater ID to the detail screen, while network items
        // pass the whole item as a Parcelable under a different key.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                if (theaters.size() > 0) {
                    bundle.putString("arg_theater_item_db", mAdapter.getItemTheater(position).getTheaterID());
                } else {
                    bundle.putParcelable("arg_theater_item", mAdapter.getItem(position));
                }
                goToDetailTheaterScreen(bundle);
            }
        });

        mRecyclerView.setAdapter(mAdapter);

        btnName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is saved before sorting because orderBy and orderByDB read it from
                // preferences rather than from a parameter.
                mSharedPref.setString("dataModel", "name");
                if (theaters.size() > 0) {
                    orderByDB(mAdapter.getListTheater());
                } else {
                    orderBy(mAdapter.getList());
                }
            }
        });

        btnDistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSharedPref.setString("dataModel", "near");
                if (theaters.size() > 0) {
                    orderByDB(mAdapter.getListTheater());
                } else {
                    orderBy(mAdapter.getList());
                }
            }
        });

        btnSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the saved direction together with the arrow and label; for example "asc"
                // becomes "desc" and the arrow rotates to 0, after which the current list is
                // re-sorted.
                String sortModel = mSharedPref.getString("sortModel", "asc");
                if (sortModel.equals("asc")) {
                    changeFilter(false);
                    mSharedPref.setString("sortModel", "desc");
                } else {
                    changeFilter(true);
                    mSharedPref.setString("sortModel", "asc");
                }
                if (theaters.size() > 0) {
                    orderByDB(mAdapter.getListTheater());
                } else {
                    orderBy(mAdapter.getList());
                }
            }
        });

        if (scrollTheater != null) {
            // hide the filter bar while scrolling down, show it again when scrolling up
            scrollTheater.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int sX, int sY, int oldX, int oldY) {
                    if (sY > oldY) {
                        filterLayout.animate().translationY(filterLayout.getHeight()).alpha(0);
                    }
                    if (sY < oldY) {
                        filterLayout.animate().translationY(0).alpha(1);
                    }

                }
            });
        }

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                try {
                    // Premium users keep the container hidden even after a successful load; other
                    // users see it only once an ad has actually arrived.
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
                try {
                    // A failed load hides the container so that no empty space is left for the
                    // banner.
                    layoutAds.setVisibility(View.GONE);
                } catch (Exception e) {
                    Log.e("Error", "error");
                }
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLeftApplication() {

            }
        });
    }

    /**
     * Switches between the location prompt card and the filter bar; only the prompt's button
     * starts any action.
     */
    void checkPermission(String permission) {
        final PermissionChecker permissions = PermissionChecker.getInstance(getActivity());

        // From Android M the runtime permission decides which one shows; on older versions only
        // whether GPS can currently supply a location counts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!permissions.checkNow(permission)) {
                // Without access, the prompt card replaces the filter bar, and its button asks
                // PermissionChecker to request the permission.
                locationAccess.setVisibility(View.VISIBLE);
                filterLayout.setVisibility(View.GONE);
                btnGPS.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        permissions.requestStoragePermission();
                    }
                });

            } else {
                locationAccess.setVisibility(View.GONE);
                filterLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (!gpsTracker.canGetLocation()) {
                locationAccess.setVisibility(View.VISIBLE);
                filterLayout.setVisibility(View.GONE);
                // On older versions the button opens the GPS tracker's settings alert instead.
                btnGPS.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gpsTracker.showSettingsAlert();
                    }
                });

            } else {
                locationAccess.setVisibility(View.GONE);
                filterLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * true means ascending: the arrow is rotated to -180 degrees and both the label and the
     * preference become "asc"; false sets 0 degrees and "desc".
     */
    void changeFilter(Boolean data) {
        if (data) {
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
     * Refreshes the cached copies of the two sort preferences from storage.
     */
    void checkFilter() {
        sortModelData = mSharedPref.getString("sortModel", "asc");
        modelSelected = mSharedPref.getString("dataModel", "name");
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_theater;
    }

    @Override
    protected void attachView() {
        // mPresenter is null until this runs, and onViewCreated relies on it on the network path.
        mPresenter = new TheaterPresenter(getContext());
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
    public void showErrorMessage(String error) {
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateViews(List<TheaterListItem> items) {
        String[] parts = position.split(",");
        Double longPosition = Double.valueOf(parts[1]);
        Double latPosition = Double.valueOf(parts[0]);

        Log.e("distance", "source [" + position + "]");

        int sizeArray = items.size();

        for (int i = 0; i < sizeArray; i++) {
            // The field name lotitude is the item's latitude text, and is used as it stands here
            // and when caching.
            Double lat_db = Double.valueOf(items.get(i).lotitude);
            Double lng_db = Double.valueOf(items.get(i).longitude);

            CommonUtils.distance(longPosition, latPosition, lat_db, lng_db, "K");

            Double distanceInMeters = SphericalUtil.computeDistanceBetween(
                    new LatLng(latPosition, longPosition),
                    new LatLng(lat_db, lng_db)
            );
            // Network items hold the distance as a Double, so orderBy compares it without parsing.
            items.get(i).distance = CommonUtils.round(distanceInMeters, 2);
        }
        // The rows are cached before display, so the next view creation for this city finds them
        // and takes the cached path.
        addDataTheaterDB(items);
        mAdapter.setItems(items);
        orderBy(mAdapter.getList());
    }

    /**
     * Turns each fetched item into a Theater row tagged with the current city and the value from
     * CommonUtils.tglNow; the distance is stored as the text form of the Double, for example
     * 1234.57 becomes "1234.57".
     */
    private void addDataTheaterDB(List<TheaterListItem> items) {
        String date = CommonUtils.tglNow();
        int sizeArray = items.size();
        if (sizeArray > 0) {
            for (int i = 0; i < sizeArray; i++) {
                String id = items.get(i).id;
                String name = items.get(i).title;
                String thumb = items.get(i).thumb;
                String address = items.get(i).address;
                String lotitude = items.get(i).lotitude;
                String longitude = items.get(i).longitude;
                String distance = String.valueOf(items.get(i).distance);
                Theater model = new Theater(id, city, name, address, thumb, lotitude, longitude, distance, date);
                dbTheater.addData(model);
            }
        }
    }

    /**
     * Highlights the active mode's label in maroon and the other in white; any other status, such
     * as "building", leaves both colours as they were.
     */
    private void setTheme(String status) {
        if (status.equals("name")) {
            textFilterName.setTextColor(ContextCompat.getColor(getContext(), R.color.redMaroon));
            textFilterDistance.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else if (status.equals("near")) {
            textFilterName.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            textFilterDistance.setTextColor(ContextCompat.getColor(getContext(), R.color.redMaroon));
        }
    }

    /**
     * Sorts the network items by the saved mode, "near" by distance, "name" by title and
     * "building" by the building field. Descending order swaps the comparison arguments. An
     * unknown mode leaves the order unchanged but still notifies the adapter.
     */
    private void orderBy(List<TheaterListItem> record) {
        final String status = mSharedPref.getString("dataModel", "name");
        final String sort = mSharedPref.getString("sortModel", "asc");
        setTheme(status);

        if (status.equals("near")) {
            Collections.sort(record, new Comparator<TheaterListItem>() {
                @Override
                public int compare(TheaterListItem model1, TheaterListItem model2) {
                    Double mItem1 = model1.distance;
                    Double mItem2 = model2.distance;
                    if (sort.equals("asc")) {
                        return mItem1.compareTo(mItem2);
                    } else {
                        return mItem2.compareTo(mItem1);
                    }
                }
            });
        } else if (status.equals("name")) {
            Collections.sort(record, new Comparator<TheaterListItem>() {
                @Override
                public int compare(TheaterListItem model1, TheaterListItem model2) {
                    String mItem1 = model1.title;
                    String mItem2 = model2.title;
                    if (sort.equals("asc")) {
                        // String.compareTo is case-sensitive, so in ascending order "Zeta" sorts
                        // before "alpha", because uppercase letters have lower char values.
                        return mItem1.compareTo(mItem2);
                    } else {
                        return mItem2.compareTo(mItem1);
                    }
                }
            });
        } else if (status.equals("building")) {
            Collections.sort(record, new Comparator<TheaterListItem>() {
                @Override
                public int compare(TheaterListItem model1, TheaterListItem model2) {
                    String mItem1 = model1.building;
                    String mItem2 = model2.building;
                    if (sort.equals("asc")) {
                        return mItem1.compareTo(mItem2);
                    } else {
                        return mItem2.compareTo(mItem1);
                    }
                }
            });
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Same as orderBy for cached rows, except that distance is parsed from its stored text and
     * "building" compares the address.
     */
    private void orderByDB(List<Theater> record) {
        final String status = mSharedPref.getString("dataModel", "name");
        final String sort = mSharedPref.getString("sortModel", "asc");
        setTheme(status);
        if (status.equals("near")) {
            Collections.sort(record, new Comparator<Theater>() {
                @Override
                public int compare(Theater model1, Theater model2) {
                    // Double.valueOf throws NumberFormatException on text that is not a number,
                    // which would abort the whole sort.
                    Double mItem1 = Double.valueOf(model1.getDistance());
                    Double mItem2 = Double.valueOf(model2.getDistance());
                    if (sort.equals("asc")) {
                        return mItem1.compareTo(mItem2);
                    } else {
                        return mItem2.compareTo(mItem1);
                    }
                }
            });
        } else if (status.equals("name")) {
            Collections.sort(record, new Comparator<Theater>() {
                @Override
                public int compare(Theater model1, Theater model2) {
                    String mItem1 = model1.getName();
                    String mItem2 = model2.getName();
                    if (sort.equals("asc")) {
                        return mItem1.compareTo(mItem2);
                    } else {
                        return mItem2.compareTo(mItem1);
                    }
                }
            });
        } else if (status.equals("building")) {
            Collections.sort(record, new Comparator<Theater>() {
                @Override
                public int compare(Theater model1, Theater model2) {
                    String mItem1 = model1.getAddress();
                    String mItem2 = model2.getAddress();
                    if (sort.equals("asc")) {
                        return mItem1.compareTo(mItem2);
                    } else {
                        return mItem2.compareTo(mItem1);
                    }
                }
            });
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void goToDetailTheaterScreen(Bundle params) {
        // Both the cached path and the network path end here, each with the Bundle key its path
        // filled.
        TheaterDetailActivity.start(getContext(), params);
    }

}
