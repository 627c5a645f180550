/*
 * Launches SplashScreen under Robolectric against an API server that is started anew for each
 * test, then checks what the launch writes to preferences and which activity it starts. Each test
 * sets or omits a device id and launches the splash. It then waits with StandIn.nextStarted or
 * StandIn.await, which run the main looper until the app's asynchronous login has landed. The
 * cases cover a first install, a repeat launch, a social profile, a refused login, an API that
 * cannot be reached, and an offline start followed by a retry.
 */
package com.bravazo.film;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import apiserver.ApiStandIn;

import com.bravazo.film.data.local.PreferencesHelper;
import com.bravazo.film.view.home_page.HomepageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    /**
     * Handle on the in-process server, used to read the calls it has recorded for a user.
     */
    private ApiStandIn api;
    private PreferencesHelper prefs;

    @Before
    public void setUp() {
        api = StandIn.start();
        // Must come after StandIn.start(), which clears the helper's singleton; fetched earlier,
        // it would be the previous test's helper.
        prefs = StandIn.prefs();
    }

    private SplashScreen launch() {
        // setup() runs the splash through create, start and resume, so its login is already under
        // way, but its callbacks have not run yet when the activity comes back.
        return Robolectric.buildActivity(SplashScreen.class).setup().get();
    }

    @Test
    public void aNewInstallLogsInWithItsDeviceAndOpensTheHome() {
        // A device id must be set for the API to accept the login;
        // aRejectedLoginClearsTheStoredCredentials leaves it unset.
        StandIn.device("splash-new");
        launch();

        // nextStarted keeps running the main looper for up to ten seconds until an activity start
        // is recorded, and fails otherwise.
        assertEquals(HomepageActivity.class.getName(), StandIn.nextStarted().getComponent().getClassName());
        assertTrue(prefs.getBoolean("PREF_IS_LOGGED", false));
        // The default is "empty", so inequality proves that some token was stored.
        assertNotEquals("empty", prefs.getString("PREF_USER_TOKEN", "empty"));
        assertEquals("general", prefs.getString("PREF_USER_CHANNEL", null));
        // Remote Config's defaults
        assertTrue(prefs.getBoolean("PREF_IMAGE_VIEW", false));
        assertTrue(prefs.getBoolean("PREF_REWARD_APP", false));
        assertEquals("1.2.5", prefs.getString("PREF_APP_VERSION", null));
    }

    @Test
    public void theNextLaunchGoesStraightHomeAndReportsThePushToken() {
        StandIn.device("splash-again");
        launch();
        // Takes the first launch's home intent off the queue so that the second launch's start is
        // the next one read.
        StandIn.nextStarted();
        String pushToken = prefs.getString("PREF_FIREBASE_ID", "null");
        // The "null" string is only the default here; any other value means a push token was
        // stored.
        assertNotEquals("null", pushToken);

        // PREF_IS_LOGGED is now true, so this launch takes the already-logged-in path.
        launch();
        StandIn.nextStarted();
        final String userId = prefs.getString("PREF_USER_ID", "");
        // The report starts no activity, so the test polls the server's log for this user until an
        // entry carries "firebase=" and the stored token.
        StandIn.await(() -> api.logsOf(userId).contains("firebase=" + pushToken));
    }

    @Test
    public void theChannelIsTheSocialAccountWhoseIdIsLongerThan5() throws Exception {
        StandIn.device("splash-social");
        launch();
        StandIn.nextStarted();
        // Sets the server-side profile synchronously through the app's own Retrofit endpoint
        // before the next login reads it back.
        StandIn.endpoint().updateProfile(prefs.getString("PREF_USER_TOKEN", ""), "google", "ana@example.com",
                "Ana G", "", "ana.png").execute();

        // Clearing the flag forces the next launch to log in again, which is what copies the
        // updated profile into preferences.
        prefs.setBoolean("PREF_IS_LOGGED", false);
        launch();
        StandIn.nextStarted();
        assertEquals("google", prefs.getString("PREF_USER_CHANNEL", null));
        assertEquals("Ana G", prefs.getString("PREF_USER_FIRSTNAME", null));
        assertEquals("ana.png", prefs.getString("PREF_USER_IMAGE", null));
    }

    @Test
    public void aRejectedLoginClearsTheStoredCredentials() {
        // Without a device id the API refuses the login.
        prefs.setString("PREF_USER_TOKEN", "old-token");
        prefs.setString("PREF_USER_ID", "9");
        // No device call is made here, so the login that starts now is refused.
        View retry = launch().findViewById(R.id.retryBtn);

        // Reads with a null default, so the await ends only once the app has written "empty" over
        // the old token.
        StandIn.await(() -> "empty".equals(prefs.getString("PREF_USER_TOKEN", null)));
        assertEquals("empty", prefs.getString("PREF_USER_ID", null));
        assertEquals(false, prefs.getBoolean("PREF_IS_LOGGED", true));
        assertEquals(View.VISIBLE, retry.getVisibility());
    }

    @Test
    public void aLoginThatCannotReachTheApiKeepsTheCredentials() {
        StandIn.device("splash-unreachable");
        prefs.setString("PREF_USER_TOKEN", "old-token");
        // Overrides the URL that start() set with a loopback port where nothing listens, so the
        // call fails to connect instead of getting a refusal; the next test's start() sets the URL
        // again.
        System.setProperty("film.endpoint", "http://127.0.0.1:1/");
        final View retry = launch().findViewById(R.id.retryBtn);
        StandIn.await(() -> retry.getVisibility() == View.VISIBLE);

        assertEquals("old-token", prefs.getString("PREF_USER_TOKEN", null));
        // Null means the splash started no activity at all after the failed call.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void offlineTheRetryButtonShowsAndATapTriesAgain() {
        StandIn.device("splash-offline");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the test can restore the real connection before tapping retry.
        NetworkInfo connected = cm.getActiveNetworkInfo();
        // The active network now reports DISCONNECTED, so the splash finds itself offline on
        // launch.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        View retry = splash.findViewById(R.id.retryBtn);
        // The splash checks connectivity while launching, so the button is visible right after
        // setup, with no wait needed.
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(false, prefs.getBoolean("PREF_IS_LOGGED", false));

        shadowOf(cm).setActiveNetworkInfo(connected);
        // With the connection restored, the click runs the login again and leads to the home.
        retry.performClick();
        assertEquals(HomepageActivity.class.getName(), StandIn.nextStarted().getComponent().getClassName());
        assertTrue(prefs.getBoolean("PREF_IS_LOGGED", false));
    }
}
