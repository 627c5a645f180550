/*
 * Shows the cities a user can pick as the movie city and stores the pick in preferences.
 * onViewCreated reads the saved city and fills the list from the local city table when it has
 * rows. Otherwise it asks CityPresenter to fetch them, and the presenter later calls updateViews
 * to cache and show them. A tap saves the city's code and name, retitles the toolbar and reloads
 * the list so the new city is hidden. A card with a button appears when location access is
 * missing.
 */
package com.bravazo.film.view.city;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;

import com.bravazo.film.R;
import com.bravazo.film.data.db.CityData;
import com.bravazo.film.data.db.CityDataHandler;
import com.bravazo.film.data.local.PreferencesHelper;
import com.bravazo.film.data.model.item.CityListItem;
import com.bravazo.film.util.GPSTracker;
import com.bravazo.film.util.OnItemClickListener;
import com.bravazo.film.util.PermissionChecker;
import com.bravazo.film.util.ProgressDialog;
import com.bravazo.film.view.base.BaseFragment;
import com.bravazo.film.view.home_page.HomepageActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class CityFragment extends BaseFragment implements CityMvpView {

    @BindView(R.id.city_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.location_access)
    CardView locationAccess;
    @BindView(R.id.btnGPS)
    Button btnGPS;

    private PreferencesHelper mSharedPref;
    private CityPresenter mPresenter;
    private CityDataHandler dbCity;
    private CityAdapter mAdapter;
    private String cityName, cityMovie, position;
    private GPSTracker gpsTracker;

    public static CityFragment newInstance() {
        return new CityFragment();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_city;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSharedPref = PreferencesHelper.getInstance(getContext());
        dbCity = new CityDataHandler(getContext());
        // Read once here; the click handler keeps this same list, so its size decides the branch
        // for the life of the view.
        final List<CityData> cities = dbCity.getAllData();

        cityMovie = mSharedPref.getString("PREF_MOVIE_CITY_ID", "JKT");
        cityName = mSharedPref.getString("PREF_MOVIE_CITY_NAME", "JAKARTA");

        gpsTracker = new GPSTracker(getContext());
        checkPermission("location");
        if (gpsTracker.canGetLocation()) {
            // Joined as "lat,lng", so -6.2 and 106.8 give "-6.2,106.8"; "0,0" is used when no fix
            // can be had.
            position = gpsTracker.getLatitude() + "," + gpsTracker.getLongitude();
        } else {
            position = "0,0";
        }

        ((HomepageActivity) getActivity()).setToolbarTitle(cityName);
        ((HomepageActivity) getActivity()).menuItem("location");

        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mAdapter = new CityAdapter(getContext());
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {

                // A non-empty table means the adapter was filled from it, so getItemDb matches the
                // position; otherwise the adapter holds network items.
                if (cities.size() > 0) {
                    CityData city = mAdapter.getItemDb(position);
                    mSharedPref.setString("PREF_MOVIE_CITY_ID", city.getCode());
                    mSharedPref.setString("PREF_MOVIE_CITY_NAME", city.getName());
                    ((HomepageActivity) getActivity()).setToolbarTitle(city.getName());
                    cityMovie = city.getCode();
                    // Re-sets the same rows with the new code so the chosen city collapses and the
                    // previous one shows again; the toast reuses showErrorMessage to echo the
                    // name.
                    mAdapter.setItems(cities, "db", cityMovie);
                    showErrorMessage(city.getName());
                } else {
                    CityListItem city = mAdapter.getItem(position);
                    mSharedPref.setString("PREF_MOVIE_CITY_ID", city.city_code);
                    mSharedPref.setString("PREF_MOVIE_CITY_NAME", city.city_name);
                    ((HomepageActivity) getActivity()).setToolbarTitle(city.city_name);
                    // Refetches with the clicked city, so the list hides the newly chosen one.
                    cityMovie = city.city_code;
                    mPresenter.getListCity(cityMovie);
                    showErrorMessage(city.city_name);
                }
            }
        });

        mRecyclerView.setAdapter(mAdapter);
        // A stored table avoids the network; with none, the fetch passes the saved code, which the
        // presenter hands back as the code to hide.
        if (cities.size() > 0) {
            mAdapter.setItems(cities, "db", cityMovie);

        } else mPresenter.getListCity(cityMovie);
    }

    /**
     * Sorts ascending by distance parsed as a double, so "2.5" and "0.8" put 0.8 first, and a
     * non-numeric distance throws NumberFormatException. The refresh only shows the new order if
     * this list is the one the adapter holds.
     */
    private void orderByDB(List<CityData> cityData) {
        Collections.sort(cityData, new Comparator<CityData>() {
            public int compare(CityData a, CityData b) {
                Double aa = Double.valueOf(a.getDistance());
                Double bb = Double.valueOf(b.getDistance());
                int diff = aa.compareTo(bb);
                return (diff);
            }
        });
        mAdapter.notifyDataSetChanged();
    }

    void checkPermission(String tag) {
        final PermissionChecker permissionChecker = PermissionChecker.getInstance(getActivity());
        // From Android 6, location is a runtime permission, so the card depends on it. On earlier
        // versions the permission is granted at install, so the card depends on whether GPS can
        // give a location, and its button opens the settings prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!permissionChecker.checkNow(tag)) {    //ask for permission only if have not had it
                locationAccess.setVisibility(View.VISIBLE);
                btnGPS.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        permissionChecker.requestStoragePermission();
                    }
                });
            } else {
                locationAccess.setVisibility(View.GONE);
            }
        } else {
            if (!gpsTracker.canGetLocation()) {
                locationAccess.setVisibility(View.VISIBLE);
                btnGPS.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gpsTracker.showSettingsAlert();
                    }
                });
            } else {
                locationAccess.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void attachView() {
        // The presenter is built here; getListCity in onViewCreated and in the click handler
        // relies on it being set.
        mPresenter = new CityPresenter(getContext());
        mPresenter.attachView(this);
    }

    @Override
    protected void detachView() {
        ((HomepageActivity) getActivity()).menuItem("location_off");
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

    @Override
    public void updateViews(List<CityListItem> cityListItem, String type) {
        // Caches before display; type is the city code given to getListCity, so the adapter hides
        // that city.
        addDataCityDB(cityListItem);
        mAdapter.setItems(cityListItem, type);
    }

    // Caches the fetched cities locally, stamped with today's date
    private void addDataCityDB(List<CityListItem> cityListItem) {
        Date time = Calendar.getInstance().getTime();
        // The pattern is day, abbreviated month and year in the default locale, so the stored
        // string varies with the device language.
        String today = new SimpleDateFormat("dd-MMM-yyyy").format(time);
        int size = cityListItem.size();
        // A refetch after a tap brings the same cities again: today's rows are kept once.
        if (size > 0 && dbCity.getDataCount(true) == 0) {
            for (int i = 0; i < size; i++) {
                String cityId = cityListItem.get(i).city_id;
                String cityCode = cityListItem.get(i).city_code;
                String latitude = cityListItem.get(i).latitude;
                String longitude = cityListItem.get(i).longitude;
                String cityName = cityListItem.get(i).city_name;
                CityData data = new CityData(cityId, cityCode, cityName, latitude, longitude, "0,0", today);
                dbCity.addData(data);
            }
        }
    }

}
