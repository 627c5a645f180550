package com.bravazo.film;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiStandIn;

import com.bravazo.film.data.api.Endpoint;
import com.bravazo.film.data.api.ServiceGenerator;
import com.bravazo.film.data.local.PreferencesHelper;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * The API stand-in started in-process on a free port, anew for each test, with film.endpoint pointing the app at it,
 * and a bounded wait that runs the main looper until the app's callbacks have done their work.
 */
public class StandIn {
    /**
     * Only one server at a time; start() stops the previous test's before making the next.
     */
    private static ApiStandIn api;

    public static synchronized ApiStandIn start() {
        try {
            // a new server for each test, with the seed's data and nothing of the last test's
            if (api != null) api.stop();
            // Port 0 lets the system pick a free port; url() then carries the port actually bound.
            api = new ApiStandIn().start(0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // Set after the server is up so the address holds its real port.
        System.setProperty("film.endpoint", api.url());
        // Each test is a new install: the app's preferences helper must not keep the last one's.
        try {
            // Relies on the private field being named sInstance; if it is renamed, every test
            // fails here with an IllegalStateException.
            java.lang.reflect.Field instance = PreferencesHelper.class.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return api;
    }

    public static PreferencesHelper prefs() {
        // After start() has cleared the instance, this builds a new helper for the current
        // application.
        return PreferencesHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Logs a device in through the app's own launch; gives the home's intent. */
    public static Intent login(String androidId) {
        device(androidId);
        // Needs start() first; the first activity the splash starts is returned, and a caller that
        // wants a later one must call nextStarted() again.
        Robolectric.buildActivity(SplashScreen.class).setup();
        return nextStarted();
    }

    /** The app's API, for a test's own calls that prepare the data it needs. */
    public static Endpoint endpoint() {
        return ServiceGenerator.createService(Endpoint.class);
    }

    /** Runs the main looper for a while, for callbacks whose effect can't be waited on. */
    public static void settle() {
        // One second of wall time, which is about 25 rounds of await's 20 ms idle and 20 ms sleep.
        long end = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > end);
    }

    /** The device allows the app its location and is at this place. */
    public static void locate(double latitude, double longitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    /** An activity of the app, started with the extras its sender gives it. */
    public static <T extends android.app.Activity> T open(Class<T> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The first view of a type in a tree, depth first. */
    public static <T> T find(View view, Class<T> type) {
        // The view itself is checked before its children, so a match at the root wins; null when
        // the tree has none.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The next activity the app starts, once it has. */
    public static Intent nextStarted() {
        final Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent, so each start is returned once; the one-slot
        // array carries it out of the lambda.
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The device's id, as a device has one (Robolectric's has none). */
    public static void device(String androidId) {
        // Must run before the splash launches, since the login reads the id then.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
    }

    public static void await(Callable<Boolean> done) {
        // Ten seconds in all: at most about 250 rounds of 20 ms idle plus 20 ms sleep.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!done.call()) {
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for the app");
                // the app's clock moves on with the wait, so its delayed work comes due
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                // The real sleep gives background threads, such as network calls, time to finish
                // between looper runs.
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
