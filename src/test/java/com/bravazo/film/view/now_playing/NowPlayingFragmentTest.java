/*
 * Checks the home screen's movie lists under Robolectric: the dashboard lists of HomepageActivity
 * and, under the movie navigation item, the NowPlayingFragment and ComingsoonFragment grids. One
 * test loads the dashboard for two cities, counts the JKT rows MovieHandler holds, then stops the
 * API and still opens a movie and its trailer from what was stored. The other test shows the grids
 * for a city chosen after start-up and checks the extras a tap puts in the next intent. The
 * helpers share the home field, so dashboard or a direct build must run before grid or showGrids.
 */
package com.bravazo.film.view.now_playing;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bravazo.film.R;
import com.bravazo.film.StandIn;
import com.bravazo.film.data.db.MovieHandler;
import com.bravazo.film.data.model.item.NowPlayingListItem;
import com.bravazo.film.view.comingsoon.ComingsoonFragment;
import com.bravazo.film.view.home_page.HomepageActivity;
import com.bravazo.film.view.movie_detail.MovieDetailActivity;
import com.bravazo.film.view.youtube.YoutubeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class NowPlayingFragmentTest {
    private HomepageActivity home;

    /**
     * Looks inside the child fragments of whatever sits in R.id.content. It returns the timeline
     * list of the first fragment of the given type that has a view, or null before one exists.
     */
    private RecyclerView grid(Class<? extends Fragment> tab) {
        for (Fragment fragment : home.getSupportFragmentManager().findFragmentById(R.id.content).getChildFragmentManager().getFragments()) {
            if (tab.isInstance(fragment) && fragment.getView() != null) return fragment.getView().findViewById(R.id.timeline);
        }
        return null;
    }

    /**
     * Switches to the movie item and waits until both grids exist and hold the given counts.
     * Because grid returns null at first, the null checks must come before getItemCount. The
     * closing settle lets the rows lay out so view holders can be fetched by position.
     */
    private void showGrids(int nowPlaying, int comingSoon) {
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_movie);
        StandIn.await(() -> grid(NowPlayingFragment.class) != null && grid(ComingsoonFragment.class) != null
                && grid(NowPlayingFragment.class).getAdapter().getItemCount() == nowPlaying
                && grid(ComingsoonFragment.class).getAdapter().getItemCount() == comingSoon);
        StandIn.settle();
    }

    /** The home of the chosen city, once its dashboard has shown the city's movies. */
    private void dashboard(Intent intent, String city, int nowPlaying, int comingSoon) {
        // The city is written before the activity is built, because the new dashboard reads it
        // while it loads.
        StandIn.prefs().setString("PREF_MOVIE_CITY_ID", city);
        home = Robolectric.buildActivity(HomepageActivity.class, intent).setup().get();
        // Per city, BDG gives 2 now-playing and 1 coming-soon rows, and JKT gives 3 and 2.
        StandIn.await(() -> ((RecyclerView) home.findViewById(R.id.timeline)).getAdapter().getItemCount() == nowPlaying
                && ((RecyclerView) home.findViewById(R.id.comingsoon_recycler_view)).getAdapter().getItemCount() == comingSoon);
    }

    @Test
    public void theDashboardsMoviesAreStoredPerCityForTheGridsAndTheDetail() {
        ApiStandIn api = StandIn.start();
        Intent intent = StandIn.login("stored");
        dashboard(intent, "BDG", 2, 1);
        StandIn.nextStarted(); // the intro of a new install
        dashboard(intent, "JKT", 3, 2);
        dashboard(intent, "BDG", 2, 1); // a second load on the same day
        // After both cities and a repeat load of BDG, the store holds exactly three rows for JKT
        // when queried with true and the literal string null. That is the same number the JKT
        // dashboard showed.
        assertEquals(3, new MovieHandler(RuntimeEnvironment.getApplication()).getAllData("JKT", true, "null").size());

        // With the API stopped, the grids can only fill from stored rows. The expected counts 2
        // and 1 belong to BDG, the city loaded last.
        api.stop();
        showGrids(2, 1);
        // When the grid is filled from storage, the second row's tap sends only a database id
        // under arg_movie_item_database, and the detail screen is built from that intent.
        grid(NowPlayingFragment.class).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent stored = StandIn.nextStarted();
        assertEquals("104", stored.getStringExtra("arg_movie_item_database"));
        MovieDetailActivity detail = Robolectric.buildActivity(MovieDetailActivity.class, stored).setup().get();
        assertEquals("Coffee and Rain", ((TextView) detail.findViewById(R.id.movie_title)).getText().toString());
        assertEquals("Romance", ((TextView) detail.findViewById(R.id.text_genre)).getText().toString());
        // The trailer button passes the stored trailer id on to YoutubeActivity.
        detail.findViewById(R.id.btnTrailerPlay).performClick();
        assertEquals("dCoffee104", StandIn.nextStarted().getStringExtra(YoutubeActivity.ARG_YOUTUBE_ID));
    }

    @Test
    public void theChosenCitysMoviesShowInGridsAndATapOpensTheMovie() {
        StandIn.start();
        Intent intent = StandIn.login("grids");
        home = Robolectric.buildActivity(HomepageActivity.class, intent).setup().get();
        StandIn.nextStarted(); // the intro of a new install
        // the dashboard stores Jakarta's movies; the grids fetch the city chosen since
        StandIn.prefs().setString("PREF_MOVIE_CITY_ID", "BDG");
        // The counts 2 and 1 are BDG's, so the grids follow the city set after the activity was
        // built.
        showGrids(2, 1);

        // With the API running, the tap passes a whole NowPlayingListItem parcelable under
        // arg_movie_item, not the id-only extra of the stored case.
        grid(NowPlayingFragment.class).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent movie = StandIn.nextStarted();
        assertEquals(MovieDetailActivity.class.getName(), movie.getComponent().getClassName());
        assertEquals("Coffee and Rain", ((NowPlayingListItem) movie.getParcelableExtra("arg_movie_item")).movie);
        // The coming-soon grid uses the same extra key as the now-playing grid.
        grid(ComingsoonFragment.class).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("Starfall", ((NowPlayingListItem) StandIn.nextStarted().getParcelableExtra("arg_movie_item")).movie);
    }
}
