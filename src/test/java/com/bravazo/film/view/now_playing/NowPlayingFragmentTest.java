package com.bravazo.film.view.now_playing;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.bravazo.film.R;
import com.bravazo.film.StandIn;
import com.bravazo.film.data.model.item.NowPlayingListItem;
import com.bravazo.film.view.comingsoon.ComingsoonFragment;
import com.bravazo.film.view.home_page.HomepageActivity;
import com.bravazo.film.view.movie_detail.MovieDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NowPlayingFragmentTest {
    private HomepageActivity home;

    private RecyclerView grid(Class<? extends Fragment> tab) {
        for (Fragment fragment : home.getSupportFragmentManager().findFragmentById(R.id.content).getChildFragmentManager().getFragments()) {
            if (tab.isInstance(fragment) && fragment.getView() != null) return fragment.getView().findViewById(R.id.timeline);
        }
        return null;
    }

    @Test
    public void theChosenCitysMoviesShowInGridsAndATapOpensTheMovie() {
        StandIn.start();
        Intent intent = StandIn.login("grids");
        StandIn.prefs().setString("PREF_MOVIE_CITY_ID", "BDG");
        home = Robolectric.buildActivity(HomepageActivity.class, intent).setup().get();
        StandIn.nextStarted(); // the intro of a new install
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_movie);
        StandIn.await(() -> grid(NowPlayingFragment.class) != null && grid(ComingsoonFragment.class) != null
                && grid(NowPlayingFragment.class).getAdapter().getItemCount() == 2
                && grid(ComingsoonFragment.class).getAdapter().getItemCount() == 1);
        StandIn.settle();

        grid(NowPlayingFragment.class).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent movie = StandIn.nextStarted();
        assertEquals(MovieDetailActivity.class.getName(), movie.getComponent().getClassName());
        assertEquals("Coffee and Rain", ((NowPlayingListItem) movie.getParcelableExtra("arg_movie_item")).movie);
        grid(ComingsoonFragment.class).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("Starfall", ((NowPlayingListItem) StandIn.nextStarted().getParcelableExtra("arg_movie_item")).movie);
    }
}
