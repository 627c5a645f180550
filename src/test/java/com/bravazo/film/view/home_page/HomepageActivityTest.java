/*
 * Robolectric tests of HomepageActivity. They check that the bottom navigation swaps the fragment
 * in R.id.content and the toolbar title, that drawer items start their screens, that an update
 * notice appears depending on the stored PREF_APP_VERSION, and that logout clears the stored
 * credentials whether or not the API accepts the call. Each test logs a device in through open,
 * which builds the activity from the login intent and lets pending work settle. The helpers
 * section and drawer each drive one navigation control and return what it produced.
 */
package com.bravazo.film.view.home_page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.bravazo.film.NewUserIntroActivity;
import com.bravazo.film.R;
import com.bravazo.film.StandIn;
import com.bravazo.film.data.local.PreferencesHelper;
import com.bravazo.film.view.bonus.BonusActivity;
import com.bravazo.film.view.city.CityFragment;
import com.bravazo.film.view.dashboard.DashboardFragment;
import com.bravazo.film.view.group_movie.GroupMovieFragment;
import com.bravazo.film.view.nearme.NearmeActivity;
import com.bravazo.film.view.notification.NotificationActivity;
import com.bravazo.film.view.setting.SettingActivity;
import com.bravazo.film.view.timeline.TimelineFragment;
import com.bravazo.film.view.tv.TvFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomepageActivityTest {
    private PreferencesHelper prefs;

    @Before
    public void setUp() {
        StandIn.start();
        prefs = StandIn.prefs();
    }

    /**
     * Nothing started during setup is taken off here, so the intro screen is still the first
     * intent that nextStarted returns.
     */
    private HomepageActivity open(String device) {
        Intent home = StandIn.login(device);
        HomepageActivity activity = Robolectric.buildActivity(HomepageActivity.class, home).setup().get();
        StandIn.settle();
        return activity;
    }

    /**
     * Selects a bottom navigation item and returns the fragment now in the content container.
     */
    private Fragment section(HomepageActivity home, int item, String title) {
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(item);
        StandIn.settle();
        String shown = ((TextView) home.findViewById(R.id.toolbar_title)).getText().toString();
        // The title is matched as a regular expression, so "Now Playing|Coming Soon" accepts
        // either title of the movie section. The shown title is passed as the failure message.
        assertTrue(shown, shown.matches(title));
        return home.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private String drawer(HomepageActivity home, int item) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        return StandIn.nextStarted().getComponent().getClassName();
    }

    @Test
    public void theBottomNavigationSwitchesSectionsAndTheDrawerOpensScreens() {
        HomepageActivity home = open("home-nav");
        // The intro start is taken off first so that each drawer check reads its own intent.
        assertEquals(NewUserIntroActivity.class.getName(), StandIn.nextStarted().getComponent().getClassName());

        assertTrue(section(home, R.id.navigation_tv, "TV") instanceof TvFragment);
        assertTrue(section(home, R.id.navigation_timeline, "Timeline") instanceof TimelineFragment);
        // For this device the city section's title is the city name, "JAKARTA".
        assertTrue(section(home, R.id.navigation_city, "JAKARTA") instanceof CityFragment);
        assertTrue(section(home, R.id.navigation_movie, "Now Playing|Coming Soon") instanceof GroupMovieFragment);
        assertTrue(section(home, R.id.navigation_dashboard, "Home") instanceof DashboardFragment);

        assertEquals(NearmeActivity.class.getName(), drawer(home, R.id.nav_nearme));
        assertEquals(NotificationActivity.class.getName(), drawer(home, R.id.nav_notification));
        assertEquals(BonusActivity.class.getName(), drawer(home, R.id.nav_reward));
        assertEquals(SettingActivity.class.getName(), drawer(home, R.id.nav_setting));
    }

    @Test
    public void theUpdateNoticeShowsForAnotherVersionWithItsStoreLinkAndClose() {
        HomepageActivity home = open("home-update");
        // Setting another version after login and then building a fresh activity without an intent
        // makes the notice check run against "9.9.9".
        prefs.setString("PREF_APP_VERSION", "9.9.9");
        home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        View notice = home.findViewById(R.id.frameUpdate);
        assertEquals(View.VISIBLE, notice.getVisibility());

        home.findViewById(R.id.playStore).performClick();
        Intent store = StandIn.nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link points at the app's own package.
        assertEquals("market://details?id=com.bravazo.film", store.getDataString());
        home.findViewById(R.id.btnClose).performClick();
        // Closing only hides the notice on this activity; the stored version is left untouched.
        assertEquals(View.GONE, notice.getVisibility());

        // The test treats "1.2.5" as the app's own version, so a new activity built with it shows
        // no notice.
        prefs.setString("PREF_APP_VERSION", "1.2.5");
        home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        assertEquals(View.GONE, home.findViewById(R.id.frameUpdate).getVisibility());
    }

    @Test
    public void logoutEndsTheSessionAndClearsTheCredentials() throws Exception {
        HomepageActivity home = open("home-logout");
        // The token is read before logout so the API can still be asked about it afterwards.
        String token = prefs.getString("PREF_USER_TOKEN", null);
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_logout, 0);

        // The default of true means that a missing flag counts as still logged in, so the wait
        // ends only when the flag is stored as false.
        StandIn.await(() -> !prefs.getBoolean("PREF_IS_LOGGED", true));
        // Credentials are overwritten with the string "empty" rather than removed.
        assertEquals("empty", prefs.getString("PREF_USER_TOKEN", null));
        assertEquals("empty", prefs.getString("PREF_USER_ID", null));
        // The old token now gets code 401, so logout also ended the session on the API side and
        // not only on the device.
        assertEquals(401, StandIn.endpoint().checkPoint(token, "view").execute().body().code);
    }

    @Test
    public void aLogoutTheApiRefusesStillClearsTheCredentials() {
        HomepageActivity home = open("home-refused");
        // A token the API does not know makes the logout call fail, yet the local credentials must
        // be cleared all the same.
        prefs.setString("PREF_USER_TOKEN", "not-a-session");
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_logout, 0);

        StandIn.await(() -> !prefs.getBoolean("PREF_IS_LOGGED", true));
        assertEquals("empty", prefs.getString("PREF_USER_TOKEN", null));
        assertEquals("empty", prefs.getString("PREF_USER_ID", null));
    }
}
