/*
 * Builds a material-intro onboarding flow for first-time users: four fixed slides, a location
 * slide, and a closing slide. The location slide appears only if fine location was not granted
 * when the activity was created. A page-change listener, permission results and activity results
 * all work by swapping the navigation policy through `setNavigation`. With the listener, the
 * location slide blocks going forward until the permission arrives, and the last slide blocks
 * going back. A granted permission moves to the next slide.
 */
package com.bravazo.film;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bravazo.film.util.GPSTracker;
import com.bravazo.film.util.MyContextWrapper;
import com.bravazo.film.util.PermissionChecker;
import com.heinrichreimersoftware.materialintro.app.IntroActivity;
import com.heinrichreimersoftware.materialintro.app.NavigationPolicy;
import com.heinrichreimersoftware.materialintro.slide.SimpleSlide;

public class NewUserIntroActivity extends IntroActivity {

    /**
     * Hands the framework the context returned by `MyContextWrapper.wrap` instead of the raw base,
     * so strings and resources loaded later, such as the slide texts, come through that wrapper.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(MyContextWrapper.wrap(base));
    }

    @SuppressLint("BatteryLife")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the library's back button before any slide is added.
        setButtonBackVisible(false);

        // Only this opening slide carries an image; the others show just a title and description.
        addSlide(new SimpleSlide.Builder()
                .title(getString(R.string.app_name))
                .description(getString(R.string.welcome_dashboard))
                .image(R.drawable.ic_info_logo)
                .background(R.color.colorAccent)
                .scrollable(false)
                .build());

        addSlide(new SimpleSlide.Builder()
                .title(getString(R.string.nowcpmong))
                .description(getString(R.string.nowcpmong_desc))
                .background(R.color.colorAccent)
                .scrollable(false)
                .build());


        addSlide(new SimpleSlide.Builder()
                .title(getString(R.string.cities))
                .description(getString(R.string.cities_desc))
                .background(R.color.colorAccent)
                .scrollable(false)
                .build());

        addSlide(new SimpleSlide.Builder()
                .title(getString(R.string.multi_lang_title))
                .description(getString(R.string.multi_lang))
                .background(R.color.colorAccent)
                .scrollable(false)
                .build());

        // Checked once, at creation: if the permission is granted later, the slide list does not
        // change, and if it was already granted, the flow has one slide fewer.
        if (ActivityCompat.checkSelfPermission(NewUserIntroActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            addSlide(new SimpleSlide.Builder()
                    .title(getString(R.string.need_location))
                    .description(getString(R.string.give_location_access))
                    .background(R.color.colorAccent)
                    .scrollable(false)
                    .buttonCtaLabel(getString(R.string.grand_permission))
                    .buttonCtaClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the system permission dialog with request code 1; the answer
                            // arrives in `onRequestPermissionsResult`.
                            verifyLocationPermissions(NewUserIntroActivity.this);
                        }
                    })
                    .build());
        }



        addSlide(new SimpleSlide.Builder()
                .title(getString(R.string.everything_set))
                .description(getString(R.string.let_happy))
                .background(R.color.colorAccent)
                .scrollable(false)
                .build());


        addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }



            // Indices 0 to 3 are the four fixed slides and allow both directions. With the
            // location slide there are 6 slides: index 4 blocks forward but allows back, and index
            // 5, the last, allows forward but not back. Without it there are 5 slides, so index 4
            // is already the last and gets forward only.
            @Override
            public void onPageSelected(int i) {
                if (i > 3){
                    // Inside this branch `i` is at least 4, so the `i > 0` test always holds and
                    // only the last-slide comparison decides.
                    if (i > 0 && i != getSlides().size() -1){
                        setNavigation(false, true);
                    }
                    else {
                        setNavigation(true, false);
                    }
                } else {
                    setNavigation(true, true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });



    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For request code 4113, a passing `checkIfBatteryOptimizationIgnored` unlocks forward
        // navigation and advances one slide.
        switch (requestCode) {
            case 4113:
                if (checkIfBatteryOptimizationIgnored()) {
                    setNavigation(true, false);
                    nextSlide();
                }
                break;
        }
    }

    /**
     * Returns true on every SDK level, since both branches return true, so the 4113 case above
     * always advances.
     */
    private boolean checkIfBatteryOptimizationIgnored() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return true;
        }

        return true;
    }

    /**
     * Each call replaces the previous policy with one that ignores the page index and returns the
     * two fixed flags. Callers must set the policy again whenever the current page changes.
     */
    private void setNavigation(final boolean forward, final boolean backward) {
        this.setNavigationPolicy(new NavigationPolicy() {
            @Override
            public boolean canGoForward(int i) {
                return forward;
            }

            @Override
            public boolean canGoBackward(int i) {
                return backward;
            }
        });
    }

    /**
     * Static so any activity can use it. It does nothing if the permission is already held, so no
     * result callback follows in that case. Request code 1 is what `onRequestPermissionsResult`
     * below listens for.
     */
    public static void verifyLocationPermissions(Activity activity) {
        // Check if we have location permission
        int permission = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // An empty result array (a dismissed dialog) counts as a refusal.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    // On refusal the flow stays blocked on the location slide, and
                    // `checkPermission` decides how to ask again.
                    checkPermission("location");
                } else {
                    // Granting unlocks forward, disables back and moves past the location slide
                    // automatically.
                    setNavigation(true, false);
                    nextSlide();
                }
                break;
        }
    }

    /**
     * On Android M and above, a failing `checkNow(type)` leads to `requestStoragePermission`,
     * while a passing one asks for location again with code 1. Below M, the location request is
     * repeated only if `GPSTracker` reports it can get a location; otherwise its settings alert is
     * shown. The tracker is created on every call, even on M and above where it goes unused.
     */
    void checkPermission(String type) {
        GPSTracker gpsTracker = new GPSTracker(this);
        final PermissionChecker permissionChecker = PermissionChecker.getInstance(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!permissionChecker.checkNow(type)) {
                permissionChecker.requestStoragePermission();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            }
        } else {
            // Check if GPS enabled
            if (gpsTracker.canGetLocation()) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            } else {
                // Can't get location.
                // GPS or network is not enabled.
                // Ask user to enable GPS/network in settings.
                gpsTracker.showSettingsAlert();
            }
        }

    }
}
