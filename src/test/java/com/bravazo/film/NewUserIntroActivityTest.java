/*
 * Robolectric tests for the intro's location-permission slide and its show-once rule. setUp starts
 * StandIn, builds the intro and moves four slides forward, so each test begins on the location
 * slide, index 4 of 6. allowLocation taps that slide's button and answer feeds a permission result
 * back as the system would. The tests check that the pager waits for a grant, that a second
 * refusal brings up the settings card, that a dismissed prompt changes nothing, and that a second
 * homepage start launches no intro.
 */
package com.bravazo.film;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.bravazo.film.view.home_page.HomepageActivity;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NewUserIntroActivityTest {
    /**
     * The single permission that is requested and answered in these tests.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION};

    private NewUserIntroActivity intro;
    private ViewPager pager;

    @Before
    public void setUp() {
        StandIn.start();
        intro = Robolectric.buildActivity(NewUserIntroActivity.class).setup().get();
        pager = StandIn.find(intro.getWindow().getDecorView(), ViewPager.class);
        // Four nextSlide calls reach index 4, the location slide, as the first test asserts.
        for (int i = 0; i < 4; i++) intro.nextSlide();
    }

    /** A tap on the location slide's button, the only button of the slides. */
    private void allowLocation() {
        // Every child page is searched, since the pager keeps neighbouring pages as children whose
        // order need not match the item order.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = StandIn.find(pager.getChildAt(i), android.widget.Button.class);
            if (button != null) button.performClick();
        }
    }

    /** The system's answer to the pending request, as it reaches the activity; none for a dismissed prompt. */
    private void answer(int... result) throws Exception {
        // Activity refuses a new permission request while its private
        // mHasCurrentPermissionsRequest flag is set. Calling the result callback directly never
        // clears it, so reflection clears it and lets the activity ask again.
        Field pending = Activity.class.getDeclaredField("mHasCurrentPermissionsRequest");
        pending.setAccessible(true);
        pending.setBoolean(intro, false);
        // Request code 1 matches the one asserted in the first test; an empty result array stands
        // for a dismissed prompt.
        intro.onRequestPermissionsResult(1, LOCATION, result);
    }

    @Test
    public void theLocationSlideWaitsForThePermissionThenTheIntroFinishes() throws Exception {
        assertEquals(6, intro.getSlides().size());
        assertEquals(4, pager.getCurrentItem());
        // Moving forward before the permission is granted leaves the pager on the location slide.
        intro.nextSlide();
        assertEquals(4, pager.getCurrentItem());

        allowLocation();
        ShadowActivity.PermissionsRequest request = shadowOf(intro).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        // Granting in the shadow application makes later permission checks pass, matching the
        // result passed below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        answer(PackageManager.PERMISSION_GRANTED);
        assertEquals(5, pager.getCurrentItem());

        // nextSlide on the last slide ends the intro.
        intro.nextSlide();
        assertTrue(intro.isFinishing());
    }

    @Test
    public void aRefusedLocationLeadsToTheSettingsCard() throws Exception {
        allowLocation();
        answer(PackageManager.PERMISSION_DENIED);
        // the system may ask once more; refused again, the card to the app's settings shows
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The second refusal is the one that brings up the settings card, while the pager stays on
        // the location slide.
        answer(PackageManager.PERMISSION_DENIED);
        AlertDialog card = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(card);
        assertTrue(card.isShowing());
        assertEquals(4, pager.getCurrentItem());
    }

    @Test
    public void aDismissedPromptKeepsTheLocationSlide() throws Exception {
        allowLocation();
        // An empty result neither advances the pager nor finishes the intro.
        answer();
        assertEquals(4, pager.getCurrentItem());
        assertEquals(false, intro.isFinishing());
    }

    @Test
    public void theIntroShowsOnceAnInstall() {
        android.content.Intent home = StandIn.login("intro-once");
        Robolectric.buildActivity(HomepageActivity.class, home).setup();
        // The first homepage start launches the intro.
        assertEquals(NewUserIntroActivity.class.getName(), StandIn.nextStarted().getComponent().getClassName());
        Robolectric.buildActivity(HomepageActivity.class, home).setup();
        // The second start, once settled, launches nothing, so the intro shows only once.
        StandIn.settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
