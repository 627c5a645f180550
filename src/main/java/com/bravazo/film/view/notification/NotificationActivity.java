/*
 * Hosts the notification screen: a toolbar with a back action, a ViewPager with three tab
 * fragments linked to a TabLayout, and a full-screen popup that any tab can open through
 * openPopup. The view fields are filled by NotificationActivity_ViewBinding and are read in
 * onCreate right after setContentView, so they must be bound by then. The activity also reads a
 * premium flag from preferences, checks the local notification store, and initializes Mobile Ads.
 * It has no presenter of its own, so attachView and detachView do nothing.
 */
package com.bravazo.film.view.notification;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bravazo.film.R;
import com.bravazo.film.app.Config;
import com.bravazo.film.data.db.NotificationHandler;
import com.bravazo.film.data.local.PreferencesHelper;
import com.bravazo.film.util.AdapterFragment;
import com.bravazo.film.view.base.BaseActivity;
import com.google.android.gms.ads.MobileAds;

public class NotificationActivity extends BaseActivity{

    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.toolbar_title) TextView mToolbarTitle;
    @BindView(R.id.text_popup) TextView textPopup;
    @BindView(R.id.popup) RelativeLayout popup;

    /**
     * A local notification store, used here only to log when it holds data.
     */
    NotificationHandler notificationHandler;

    private PreferencesHelper mSharedPref;

    Boolean premiunUser;
    ViewPager viewPager;

    @Override
    protected void attachView() {

    }

    @Override
    protected void detachView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notification);

        mSharedPref = PreferencesHelper.getInstance(getApplicationContext());
        // Defaults to false when the preference has never been written.
        premiunUser = mSharedPref.getBoolean("PREF_PREMIUM_APP", false);

        setSupportActionBar(mToolbar);
        // getSupportActionBar returns null when no action bar is installed, so the styling is
        // skipped in that case.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        }

        // The title is drawn in the custom centered TextView, because the built-in title is
        // switched off above.
        mToolbarTitle.setText(getString(R.string.notifications));
        mToolbarTitle.setGravity(Gravity.CENTER);
        mToolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_white));

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation simply finishes the activity.
                finish();
            }
        });

        viewPager = findViewById(R.id.viewPager);
        // The pager must have its adapter before setupWithViewPager, because the TabLayout builds
        // its tabs from that adapter.
        setupViewPager(viewPager);

        final TabLayout tabs = findViewById(R.id.result_tabs);
        tabs.setupWithViewPager(viewPager);

        notificationHandler = new NotificationHandler(NotificationActivity.this);
        // Only logs when the store is non-empty and changes no state.
        if(notificationHandler.getAllData().size() > 0 ){
            Log.e("data","banyak");
        }

        popup.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A tap anywhere on the overlay hides it.
                closePopup();
            }
        });

        // Mobile Ads is initialized with the app id from Config each time this activity is
        // created.
        MobileAds.initialize(this, Config.ADMOB_ID);
    }

    /**
     * Called by the tab fragments when a row is tapped; it shows the overlay with that row's text.
     */
    public void openPopup(String text) {
        popup.setVisibility(View.VISIBLE);
        textPopup.setText(text);

    }

    public void closePopup() {
        // GONE also removes the overlay from layout, so it no longer blocks touches to the tabs.
        popup.setVisibility(View.GONE);
    }

    private void setupViewPager(ViewPager viewPager) {
        // The order of addFragment sets the tab order: incoming, outgoing, invitation. The
        // fragments are built with their constructors, not newInstance.
        AdapterFragment adapter = new AdapterFragment(getSupportFragmentManager());
        adapter.addFragment(new IncomingFragment(), getString(R.string.incoming));
        adapter.addFragment(new OutgoingFragment(), getString(R.string.outgoing));
        adapter.addFragment(new InvitationFragment(), getString(R.string.invitation));
        viewPager.setAdapter(adapter);
    }





}
