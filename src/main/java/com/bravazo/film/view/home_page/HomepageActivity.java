/*
 * Hosts the app's main sections: a bottom navigation tap, or openSection from a fragment, replaces
 * the content frame with a fresh fragment, while drawer items start other activities or log out.
 * Fragments also set the toolbar title, the bottom bar's visibility and the location menu item
 * through public methods here. On create it shows an update notice when Remote Config's version
 * differs from the build, adds a banner ad and starts the intro once for new users. The presenter
 * is created by BaseActivity before the layout is set and is used for the version and for logout.
 */
package com.bravazo.film.view.home_page;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bravazo.film.BuildConfig;
import com.bravazo.film.NewUserIntroActivity;
import com.bravazo.film.R;
import com.bravazo.film.app.Config;
import com.bravazo.film.data.local.PreferencesHelper;
import com.bravazo.film.util.PermissionChecker;
import com.bravazo.film.util.ProgressDialog;
import com.bravazo.film.view.base.BaseActivity;
import com.bravazo.film.view.bonus.BonusActivity;
import com.bravazo.film.view.city.CityFragment;
import com.bravazo.film.view.custom.CustomBottomNavigationView;
import com.bravazo.film.view.dashboard.DashboardFragment;
import com.bravazo.film.view.group_movie.GroupMovieFragment;
import com.bravazo.film.view.nearme.NearmeActivity;
import com.bravazo.film.view.notification.NotificationActivity;
import com.bravazo.film.view.setting.SettingActivity;
import com.bravazo.film.view.timeline.TimelineFragment;
import com.bravazo.film.view.tv.TvFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import butterknife.BindView;

/**
 * The home: the bottom navigation switches the dashboard, movies, TV, timeline and city screens,
 * and the drawer opens near me, notifications, reward and settings, or logs out.
 */
public class HomepageActivity extends BaseActivity implements HomepageMvpView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.search_toolbar)
    RelativeLayout searchToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.navigation)
    CustomBottomNavigationView mNavigation;
    @BindView(R.id.nav_view)
    NavigationView mNavView;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.appBarCore)
    AppBarLayout appBarCore;
    @BindView(R.id.btnClose)
    ImageButton btnClose;
    @BindView(R.id.frameUpdate)
    FrameLayout frameUpdate;
    @BindView(R.id.playStore)
    ImageView playStore;
    @BindView(R.id.adLayout)
    RelativeLayout parentLayout;

    private HomepagePresenter mPresenter;
    private PreferencesHelper mSharedPref;
    private MenuItem locationItem;
    private boolean locationShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BaseActivity.onCreate runs attachView, so mPresenter exists from here on; views are
        // bound only by the setContentView that follows.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homepage);
        mSharedPref = PreferencesHelper.getInstance(getApplicationContext());

        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // Links the drawer to the toolbar's navigation button; syncState draws its icon for the
        // drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar, R.string.app_name, R.string.app_name);
        mDrawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        mNavView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Closes the drawer for every item, including ones openDrawerItem ignores.
                mDrawerLayout.closeDrawer(GravityCompat.START);
                openDrawerItem(item.getItemId());
                return true;
            }
        });
        mNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                showSection(item.getItemId());
                // Returning true marks the tapped item as selected.
                return true;
            }
        });

        // The version Remote Config names; the notice shows while it differs from this build's.
        String version = mPresenter.getVersion();
        // An empty version string hides the notice just as a matching one does.
        frameUpdate.setVisibility(!version.isEmpty() && !version.equals(BuildConfig.VERSION_NAME) ? View.VISIBLE : View.GONE);
        playStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStore();
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameUpdate.setVisibility(View.GONE);
            }
        });

        // Initializes the ads SDK with the app id before the first banner asks for an ad.
        MobileAds.initialize(this, Config.ADMOB_ID);
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(Config.AD_BANNER);
        parentLayout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());

        // On recreation the FragmentManager restores the section that was showing, so one is added
        // only on a fresh start.
        if (savedInstanceState == null) {
            showSection(R.id.navigation_dashboard);
        }
        if (!mSharedPref.getBoolean("PREF_INTRO_SHOWN", false)) {
            // The flag is saved before the intro starts, so it is launched a single time.
            mSharedPref.setBoolean("PREF_INTRO_SHOWN", true);
            startActivity(new Intent(this, NewUserIntroActivity.class));
        }
    }

    /**
     * Builds a new fragment on each call; ids without a branch, the dashboard's included, fall to
     * DashboardFragment. replace without a back stack means Back leaves the activity rather than
     * returning to the previous section.
     */
    private void showSection(int itemId) {
        Fragment fragment;
        if (itemId == R.id.navigation_movie) {
            fragment = new GroupMovieFragment();
        } else if (itemId == R.id.navigation_tv) {
            fragment = TvFragment.newInstance();
        } else if (itemId == R.id.navigation_timeline) {
            fragment = new TimelineFragment();
        } else if (itemId == R.id.navigation_city) {
            fragment = new CityFragment();
        } else {
            fragment = new DashboardFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }

    /**
     * Selects a section of the bottom navigation, as a tap on it does.
     */
    public void openSection(int itemId) {
        // Goes through the bottom navigation's listener, so showSection runs and the bar's
        // highlight stays in step.
        mNavigation.setSelectedItemId(itemId);
    }

    private void openDrawerItem(int itemId) {
        if (itemId == R.id.nav_nearme) {
            startActivity(new Intent(this, NearmeActivity.class));
        } else if (itemId == R.id.nav_notification) {
            startActivity(new Intent(this, NotificationActivity.class));
        } else if (itemId == R.id.nav_reward) {
            startActivity(new Intent(this, BonusActivity.class));
        } else if (itemId == R.id.nav_setting) {
            startActivity(new Intent(this, SettingActivity.class));
        } else if (itemId == R.id.nav_logout) {
            // Logs out through the presenter, then closes the home; ids without a branch do
            // nothing.
            mPresenter.logingOut();
            finish();
        }
    }

    private void openStore() {
        try {
            // Tries the store app's market link first; if nothing handles it, the web store page
            // for the same application id opens.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID)));
        }
    }

    public void setToolbarTitle(String title) {
        mToolbarTitle.setText(title);
    }

    public void setToolbarTitle(int title) {
        mToolbarTitle.setText(title);
    }

    /**
     * "OPEN" shows the bottom navigation; anything else hides it.
     */
    public void navigationBottomShow(String state) {
        mNavigation.setVisibility("OPEN".equals(state) ? View.VISIBLE : View.GONE);
    }

    /**
     * "location" shows the toolbar's location item, "location_off" hides it.
     */
    public void menuItem(String item) {
        // Kept in a field because the options menu may not exist yet; onCreateOptionsMenu applies
        // the stored value when it does.
        locationShown = "location".equals(item);
        if (locationItem != null) locationItem.setVisible(locationShown);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        locationItem = menu.findItem(R.id.action_location);
        // Applies any state a fragment set through menuItem before the menu was built.
        locationItem.setVisible(locationShown);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_location) {
            PermissionChecker permissionChecker = PermissionChecker.getInstance(this);
            // Asks only when location access is missing; the tap is consumed either way.
            if (!permissionChecker.checkNow("location")) permissionChecker.requestStoragePermission();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer before it can leave the screen.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void attachView() {
        // Called by BaseActivity.onCreate before setContentView, so no view is bound yet at this
        // point.
        mPresenter = new HomepagePresenter(this);
        mPresenter.attachView(this);
    }

    @Override
    protected void detachView() {
        // Called by BaseActivity.onDestroy before the view bindings are released.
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
    public void showErrorMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
