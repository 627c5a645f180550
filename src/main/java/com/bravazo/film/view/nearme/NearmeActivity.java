/*
 * Hosts the near-me screen. It reads the device position, asks NearmePresenter for nearby people
 * at that point, and shows map, list and chat tabs in a ViewPager. The position reaches the map
 * tab as lat/lng arguments. Presenter results arrive in onSuccess, which replaces the
 * NearmeHandler cache with the new listings. openChat starts a ChatRoom whose name comes from the
 * two user ids, and the refresh menu item restarts the activity to fetch again.
 */
package com.bravazo.film.view.nearme;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bravazo.film.R;
import com.bravazo.film.data.db.Nearme;
import com.bravazo.film.data.db.NearmeHandler;
import com.bravazo.film.data.local.PreferencesHelper;
import com.bravazo.film.data.model.item.NearmeItem;
import com.bravazo.film.util.AdapterFragment;
import com.bravazo.film.util.CommonUtils;
import com.bravazo.film.util.GPSTracker;
import com.bravazo.film.util.ProgressDialog;
import com.bravazo.film.view.base.BaseActivity;
import com.bravazo.film.view.chat.ChatRoom;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class NearmeActivity extends BaseActivity implements NearmeMvpView {
    protected NearmeHandler nearmeHandler;
    LatLng latLng;
    /**
     * Premium flag read from preferences in onCreate, false when the key is unset.
     */
    Boolean premiunUser;
    ViewPager viewPager;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.toolbar_title) TextView mToolbarTitle;
    private NearmePresenter mPresenter;

    private PreferencesHelper mSharedPref;
    private AdView mAdView;

    private GPSTracker gpsTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_nearme);
        nearmeHandler = new NearmeHandler(this);
        mSharedPref = PreferencesHelper.getInstance(getApplicationContext());
        premiunUser = mSharedPref.getBoolean("PREF_PREMIUM_APP", false);

        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        }
        mToolbarTitle.setText(getString(R.string.title_nearme));
        mToolbarTitle.setGravity(Gravity.CENTER);
        mToolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_white));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        gpsTracker = new GPSTracker(this);

        // Without a location fix the position falls back to 0.0, 0.0, and that point is still sent
        // to the presenter and to the map tab.
        if (gpsTracker.canGetLocation()) {
            latLng = new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude());
        } else {
            latLng = new LatLng(0.00, 0.00);
        }

        // mPresenter is assigned only in attachView, so that must have run before this call.
        mPresenter.getNearme(String.valueOf(latLng.latitude), String.valueOf(latLng.longitude));

        // Only the map tab receives these coordinates, as doubles under the keys lat and lng.
        Bundle bundle = new Bundle();
        bundle.putDouble("lat", latLng.latitude);
        bundle.putDouble("lng", latLng.longitude);
        viewPager = findViewById(R.id.viewPager);
        setupViewPager(viewPager, bundle);

        TabLayout tabLayout = findViewById(R.id.result_tabs);
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_nearme, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Refresh starts a fresh NearmeActivity and finishes this one, so onCreate runs again with
        // a new location reading and a new request.
        if (id == R.id.action_refresh) {
            Intent intent = new Intent(this, NearmeActivity.class);
            startActivity(intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Tab order follows the addFragment calls: map, then list, then chat, with titles taken from
     * string resources.
     */
    private void setupViewPager(ViewPager viewPager, Bundle bundle) {
        AdapterFragment adapter = new AdapterFragment(getSupportFragmentManager());
        OnMapFragment mapFragment = new OnMapFragment();
        mapFragment.setArguments(bundle);
        adapter.addFragment(mapFragment, getString(R.string.on_map));
        adapter.addFragment(new OnListFragment(), getString(R.string.on_list));
        adapter.addFragment(new ChatListFragment(), getString(R.string.chat));
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onSuccess(List<NearmeItem> listings) {
        // An empty result leaves the previous cache untouched; otherwise the cache is cleared and
        // rebuilt so it holds only the latest listings.
        if (listings.size() > 0) {
            nearmeHandler.clear();
            // One timestamp from CommonUtils.tglNow is shared by every row stored in this batch.
            String now = CommonUtils.tglNow();
            for (int i = 0; i < listings.size(); i++) {
                Log.e("foto", listings.get(i).photo);
                nearmeHandler.add(
                        new Nearme(
                                listings.get(i).id,
                                listings.get(i).name,
                                listings.get(i).lat,
                                listings.get(i).lng,
                                listings.get(i).distance,
                                now,
                                listings.get(i).photo));
            }
        }
    }

    /**
     * Room names put the larger numeric id first so both users get the same name: user 12 chatting
     * with 7 gives 12_7, and user 3 with 7 gives 7_3. Both ids must be integer text, or
     * Integer.valueOf throws NumberFormatException; a missing user id defaults to "0".
     */
    public void openChat(String id, String title, String foto) {
        String roomName;
        String userId = mSharedPref.getString("PREF_USER_ID", "0");
        if (Integer.valueOf(userId) > Integer.valueOf(id)) {
            roomName = userId + "_" + id;
        } else {
            roomName = id + "_" + userId;
        }
        Intent intent = new Intent(this, ChatRoom.class);
        intent.putExtra("room_name", roomName);
        intent.putExtra("title_room", title);
        intent.putExtra("user_image", foto);
        startActivity(intent);
    }

    @Override
    public void onPokeSuccess(String message) {
        showErrorMessage(message);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void attachView() {
        mPresenter = new NearmePresenter(this);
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
}
