/*
 * Opens the home's city tab after a fresh login and checks the city list against the server's
 * three cities. A tap on a city is expected to store it as the chosen city, retitle the toolbar
 * and hide its row. The location card is expected to ask for the permission while it is missing.
 * Each test relies on StandIn.start() giving it a new install with the same seeded data.
 */
package com.bravazo.film.view.city;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bravazo.film.R;
import com.bravazo.film.StandIn;
import com.bravazo.film.data.local.PreferencesHelper;
import com.bravazo.film.view.home_page.HomepageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
public class CityFragmentTest {
    private HomepageActivity home;
    private PreferencesHelper prefs;

    @Before
    public void setUp() {
        StandIn.start();
        prefs = StandIn.prefs();
        // login returns the home intent that the splash started, and the home is built from it.
        home = Robolectric.buildActivity(HomepageActivity.class, StandIn.login("city")).setup().get();
        // A new install's home also starts an intro screen; taking it off the queue leaves later
        // starts to be read next.
        StandIn.nextStarted(); // the intro of a new install
    }

    private RecyclerView openCities() {
        BottomNavigationView navigation = home.findViewById(R.id.navigation);
        // Selecting the dashboard first makes the city item a change of selection even when the
        // cities are already shown, so the city list is built again.
        navigation.setSelectedItemId(R.id.navigation_dashboard);
        navigation.setSelectedItemId(R.id.navigation_city);
        // The view may not exist until the city fragment is attached, hence the null check before
        // reading the adapter.
        StandIn.await(() -> home.findViewById(R.id.city_recycler_view) != null
                && ((RecyclerView) home.findViewById(R.id.city_recycler_view)).getAdapter().getItemCount() == 3);
        StandIn.settle();
        return home.findViewById(R.id.city_recycler_view);
    }

    /** The visible rows' names, the chosen city's row being hidden. */
    private String shown(RecyclerView list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (row.getVisibility() == View.VISIBLE) names.append(((TextView) row.findViewById(R.id.title_city)).getText()).append(";");
        }
        return names.toString();
    }

    private String title() {
        return ((TextView) home.findViewById(R.id.toolbar_title)).getText().toString();
    }

    @Test
    public void aTappedCityBecomesTheOneEveryListUses() {
        RecyclerView list = openCities();
        // Jakarta is the chosen city at first, so its row is hidden, and Bandung is at position 1.
        assertEquals("Bandung;Surabaya;", shown(list));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("BDG", prefs.getString("PREF_MOVIE_CITY_ID", null));
        // The toolbar shows the name of the city just chosen.
        assertEquals("Bandung", title());
        StandIn.settle();
        // Jakarta's row is visible again and Bandung's is hidden now.
        assertEquals("Jakarta;Surabaya;", shown(list));

        list = openCities(); // today's cache
        assertEquals("Jakarta;Surabaya;", shown(list));
        // Position 2 is Surabaya; the row order does not change with the choice.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("SBY", prefs.getString("PREF_MOVIE_CITY_ID", null));
        assertEquals("Surabaya", prefs.getString("PREF_MOVIE_CITY_NAME", null));
        StandIn.settle();
        assertEquals("Jakarta;Bandung;", shown(list));
    }

    @Test
    public void theLocationCardAsksForThePermissionWhileItIsMissing() {
        openCities();
        assertEquals(View.VISIBLE, home.findViewById(R.id.location_access).getVisibility());
        home.findViewById(R.id.btnGPS).performClick();
        // The button's permission request uses request code 1.
        assertEquals(1, shadowOf(home).getLastRequestedPermission().requestCode);
    }
}
