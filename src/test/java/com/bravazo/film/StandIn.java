package com.bravazo.film;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import apiserver.ApiStandIn;

import java.util.concurrent.Callable;

/**
 * The API stand-in started in-process on a free port, with film.endpoint pointing the app at it,
 * and a bounded wait that runs the main looper until the app's callbacks have done their work.
 */
public class StandIn {
    private static ApiStandIn api;

    public static synchronized ApiStandIn start() {
        try {
            if (api == null) api = new ApiStandIn().start(0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("film.endpoint", api.url());
        return api;
    }

    /** The device's id, as a device has one (Robolectric's has none). */
    public static void device(String androidId) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
    }

    public static void await(Callable<Boolean> done) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!done.call()) {
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for the app");
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
