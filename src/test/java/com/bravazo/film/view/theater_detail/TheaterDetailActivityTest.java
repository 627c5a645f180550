/*
 * Opens TheaterDetailActivity, and SearchActivity, with each kind of extra a sender can use, and
 * checks the schedule that loads: the toolbar title and the number of movie rows. schedule waits
 * until both are filled and joins them into one string. extras builds the one-entry Bundle that
 * StandIn.open receives. Further tests cover sharing, opening a movie from a row, and the toast
 * shown before the screen closes for an unknown id.
 */
package com.bravazo.film.view.theater_detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bravazo.film.R;
import com.bravazo.film.StandIn;
import com.bravazo.film.data.model.item.MovieListItem;
import com.bravazo.film.data.model.item.ParcelNotifMovie;
import com.bravazo.film.data.model.item.TheaterDetailItem;
import com.bravazo.film.data.model.item.TheaterListItem;
import com.bravazo.film.view.movie_detail.MovieDetailActivity;
import com.bravazo.film.view.search.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TheaterDetailActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    /** The schedule a screen shows once it has loaded: its title and its movies. */
    private static String schedule(final Activity screen) {
        // Both views are read by the await lambda, so the screen must already be open when this
        // runs.
        final RecyclerView list = screen.findViewById(R.id.theater_detail_recycler_view);
        final TextView title = screen.findViewById(R.id.toolbar_title);
        // A title alone is not enough: the row count must also be above zero, so a schedule with
        // no rows never ends the wait.
        StandIn.await(() -> title.getText().length() > 0 && list.getAdapter().getItemCount() > 0);
        // For example, a title T with two rows yields "T: 2".
        return title.getText() + ": " + list.getAdapter().getItemCount();
    }

    /**
     * Strings are stored as strings; any other value is cast to Parcelable, so a value that is
     * neither throws ClassCastException.
     */
    private static Bundle extras(String key, Object value) {
        Bundle bundle = new Bundle();
        if (value instanceof String) bundle.putString(key, (String) value);
        else bundle.putParcelable(key, (android.os.Parcelable) value);
        return bundle;
    }

    @Test
    public void everySenderGetsItsTheatersSchedule() {
        // Only the theater id is filled in: id on the list item, and business_id on the movie
        // item.
        TheaterListItem fromList = new TheaterListItem();
        fromList.id = "11";
        MovieListItem fromMovie = new MovieListItem();
        fromMovie.business_id = "12";

        // Four extras keys, each with its own value type: a TheaterListItem, a MovieListItem, a
        // plain id string and a ParcelNotifMovie. Each must lead to that theater's schedule.
        assertEquals("Plaza Senayan XXI: 2", schedule(StandIn.open(TheaterDetailActivity.class, extras("arg_theater_item", fromList))));
        assertEquals("Grand Indonesia CGV: 2", schedule(StandIn.open(TheaterDetailActivity.class, extras("arg_theater_item_movie", fromMovie))));
        assertEquals("Paris Van Java XXI: 2", schedule(StandIn.open(TheaterDetailActivity.class, extras("arg_movie_theater_item", "21"))));
        assertEquals("Braga Cinema: 1", schedule(StandIn.open(TheaterDetailActivity.class,
                extras("arg_theater_item_notif", new ParcelNotifMovie("22", "Braga")))));
    }

    @Test
    public void theScheduleSharesItsLinkAndARowOpensTheMovie() {
        TheaterDetailActivity detail = StandIn.open(TheaterDetailActivity.class, extras("arg_movie_theater_item", "13"));
        assertEquals("Kelapa Gading Cinema: 1", schedule(detail));
        RecyclerView list = detail.findViewById(R.id.theater_detail_recycler_view);
        TextView times = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.time_movie);
        // The row joins its show times with a comma and a space.
        assertEquals("14:00, 16:20, 21:30", times.getText().toString());

        // The share action starts a chooser, and the chooser's wrapped intent under EXTRA_INTENT
        // carries the text.
        shadowOf(detail).clickMenuItem(R.id.action_share);
        Intent share = StandIn.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is built from the id 13 and the theater name in lower case with hyphens.
        assertEquals("https://films.example/schedule/13/kelapa-gading-cinema.html", share.getStringExtra(Intent.EXTRA_TEXT));

        // A row opens MovieDetailActivity with a TheaterDetailItem whose movieId names that row's
        // movie.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent movie = StandIn.nextStarted();
        assertEquals(MovieDetailActivity.class.getName(), movie.getComponent().getClassName());
        assertEquals("102", ((TheaterDetailItem) movie.getParcelableExtra("arg_movie_item_theater")).movieId);
    }

    @Test
    public void anUnknownTheaterShowsTheApisErrorAndCloses() {
        // The API does not know the id 999. The screen shows the API's message as a toast and
        // finishes, so the wait on isFinishing comes before the toast is read.
        final TheaterDetailActivity detail = StandIn.open(TheaterDetailActivity.class, extras("arg_movie_theater_item", "999"));
        StandIn.await(detail::isFinishing);
        assertEquals("Theater not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchShowsTheScheduleOfTheTheaterItIsGiven() {
        TheaterListItem theater = new TheaterListItem();
        theater.id = "31";
        // SearchActivity, given a theater under ARG_THETER_ITEM, uses the same schedule views, so
        // the schedule helper works on it too.
        assertEquals("Tunjungan Plaza XXI: 1", schedule(StandIn.open(SearchActivity.class, extras(SearchActivity.ARG_THETER_ITEM, theater))));
    }
}
