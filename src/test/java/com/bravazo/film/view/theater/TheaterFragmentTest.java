/*
 * Covers the theaters tab of the movie section. setUp logs in and builds HomepageActivity,
 * theatersTab brings up the tab and waits for its three theaters, and tapFirst opens the first row
 * and returns the TheaterDetailActivity intent. The first test calls theatersTab twice: once when
 * the list holds TheaterListItem objects from the API, and once when it holds stored Theater rows.
 * It checks names, sort orders and rounded distances each time. The second test checks the
 * location card and the permission request.
 */
package com.bravazo.film.view.theater;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bravazo.film.R;
import com.bravazo.film.StandIn;
import com.bravazo.film.data.db.Theater;
import com.bravazo.film.data.model.item.TheaterListItem;
import com.bravazo.film.view.home_page.HomepageActivity;
import com.bravazo.film.view.theater_detail.TheaterDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TheaterFragmentTest {
    private HomepageActivity home;

    @Before
    public void setUp() {
        StandIn.start();
        home = Robolectric.buildActivity(HomepageActivity.class, StandIn.login("theaters")).setup().get();
        StandIn.nextStarted(); // the intro of a new install
    }

    /** The Movie section's theaters tab, once its list has loaded. */
    private TheaterAdapter theatersTab() {
        // Going through the dashboard item first means the movie item is selected anew on every
        // call. This is how the first test gets a second, freshly loaded list.
        BottomNavigationView navigation = home.findViewById(R.id.navigation);
        navigation.setSelectedItemId(R.id.navigation_dashboard);
        navigation.setSelectedItemId(R.id.navigation_movie);
        StandIn.settle();
        ((ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(2);
        final RecyclerView list = home.findViewById(R.id.theater_recycler_view);
        // The wait ends only when an adapter exists and holds exactly three theaters.
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        return (TheaterAdapter) list.getAdapter();
    }

    private Intent tapFirst() {
        // Settling first lays out the rows, so position 0 has a view holder to click.
        StandIn.settle();
        ((RecyclerView) home.findViewById(R.id.theater_recycler_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = StandIn.nextStarted();
        assertEquals(TheaterDetailActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void theCitysTheatersComeFromTheApiThenFromTodaysCacheSortedAndMeasured() {
        StandIn.locate(-6.2255, 106.7990); // at Plaza Senayan
        TheaterAdapter fromApi = theatersTab();
        List<String> names = new ArrayList<>();
        for (TheaterListItem theater : fromApi.getList()) names.add(theater.title);
        assertEquals("[Grand Indonesia CGV, Kelapa Gading Cinema, Plaza Senayan XXI]", names.toString());
        home.findViewById(R.id.btnDistance).performClick();
        names.clear();
        // Each distance is divided by 1000 and rounded, so a distance of 4300 prints as 4.
        for (TheaterListItem theater : fromApi.getList()) names.add(theater.title + " " + Math.round(theater.distance / 1000));
        assertEquals("[Plaza Senayan XXI 0, Grand Indonesia CGV 4, Kelapa Gading Cinema 14]", names.toString());
        // After the distance sort, the first row is the nearest theater, and it travels as a
        // TheaterListItem parcelable.
        assertEquals("11", ((TheaterListItem) tapFirst().getParcelableExtra("arg_theater_item")).id);

        TheaterAdapter fromCache = theatersTab();
        names.clear();
        // Cached rows keep the distance as a string, so Double.valueOf is needed before the same
        // division.
        for (Theater theater : fromCache.getListTheater()) names.add(theater.getName() + " " + Math.round(Double.valueOf(theater.getDistance()) / 1000));
        // still sorted by distance, measured from the cached coordinates
        assertEquals("[Plaza Senayan XXI 0, Grand Indonesia CGV 4, Kelapa Gading Cinema 14]", names.toString());
        // the cache keeps each coordinate under its own name
        assertEquals("-6.2255", fromCache.getListTheater().get(0).getLatitude());
        // After btnSort the cached list starts with the theater whose id is 13. Its tap sends only
        // that id under arg_theater_item_db rather than a parcelable.
        home.findViewById(R.id.btnSort).performClick();
        assertEquals("Kelapa Gading Cinema", fromCache.getListTheater().get(0).getName());
        assertEquals("13", tapFirst().getStringExtra("arg_theater_item_db"));
    }

    @Test
    public void theLocationCardShowsWhileThePermissionIsMissing() {
        theatersTab();
        View card = home.findViewById(R.id.location_access);
        // No location permission is granted in this test, so the card stays visible.
        assertEquals(View.VISIBLE, card.getVisibility());
        home.findViewById(R.id.btnGPS).performClick();
        // Pressing btnGPS asks for the permission with request code 1.
        assertEquals(1, org.robolectric.Shadows.shadowOf(home).getLastRequestedPermission().requestCode);
    }
}
