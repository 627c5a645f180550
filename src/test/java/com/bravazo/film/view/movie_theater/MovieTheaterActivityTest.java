/*
 * Tests of MovieTheaterActivity. The first reaches it the way the app does: it opens movie 101's
 * detail, taps the schedule button, and reuses the started intent's extras. It then checks the
 * sort buttons, the distance text, the directions link and the tap that opens a theater's
 * schedule. The second test clears a static field and opens the screen with only a movie id,
 * checking that it does not finish itself. Both tests hold the open screen in screen, which the
 * helpers names and list read.
 */
package com.bravazo.film.view.movie_theater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bravazo.film.R;
import com.bravazo.film.StandIn;
import com.bravazo.film.data.db.TheaterMovie;
import com.bravazo.film.data.model.item.ParcelNotifMovie;
import com.bravazo.film.view.movie_detail.MovieDetailActivity;
import com.bravazo.film.view.theater_detail.TheaterDetailActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MovieTheaterActivityTest {
    private MovieTheaterActivity screen;

    /**
     * Returns the theater titles in the adapter's current order, so each assert checks the order
     * after a button click.
     */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (TheaterMovie theater : ((MovieTheaterAdapter) list().getAdapter()).getListTheater()) names.add(theater.getTitle());
        return names;
    }

    private RecyclerView list() {
        return screen.findViewById(R.id.movie_theater);
    }

    @Test
    public void theMoviesTheatersSortByNameOrDistanceAndOpenTheirSchedule() {
        StandIn.start();
        StandIn.login("movie-theaters");
        // The location is set before the screens open, so the distances are computed from it.
        StandIn.locate(-6.2000, 106.8166);
        Bundle movie = new Bundle();
        movie.putParcelable("arg_notification_movie_item", new ParcelNotifMovie("101", "The Last Harbour"));
        final MovieDetailActivity detail = StandIn.open(MovieDetailActivity.class, movie);
        StandIn.await(() -> ((RecyclerView) detail.findViewById(R.id.movie_detail_recycler_view)).getAdapter().getItemCount() == 3);
        detail.findViewById(R.id.btnMovieSchedule).performClick();
        Intent schedule = StandIn.nextStarted();

        screen = StandIn.open(MovieTheaterActivity.class, schedule.getExtras());
        StandIn.settle();
        // The initial order is alphabetical. Each click of btnSort then reverses whatever order is
        // current, and btnDistance applies the distance order.
        assertEquals("[Grand Indonesia CGV, Paris Van Java XXI, Plaza Senayan XXI]", names().toString());
        screen.findViewById(R.id.btnSort).performClick();
        assertEquals("[Plaza Senayan XXI, Paris Van Java XXI, Grand Indonesia CGV]", names().toString());
        screen.findViewById(R.id.btnDistance).performClick();
        assertEquals("[Paris Van Java XXI, Plaza Senayan XXI, Grand Indonesia CGV]", names().toString());
        screen.findViewById(R.id.btnSort).performClick();
        assertEquals("[Grand Indonesia CGV, Plaza Senayan XXI, Paris Van Java XXI]", names().toString());

        // Settling lets the rows rebind after the last reorder before a row's view is read.
        StandIn.settle();
        TextView distance = list().findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.text_distance);
        // The theater now at position 2 must show its distance as a three-digit number starting
        // with 1, one decimal, and "km".
        assertTrue(distance.getText().toString(), distance.getText().toString().matches("1[0-9][0-9]\\.[0-9] km"));

        list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.navigate_map).performClick();
        Intent directions = StandIn.nextStarted();
        // The directions intent for the first row carries that theater's coordinates in its data.
        assertTrue(directions.getDataString(), directions.getDataString().contains("-6.1951,106.8208"));

        list().findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent theater = StandIn.nextStarted();
        assertEquals(TheaterDetailActivity.class.getName(), theater.getComponent().getClassName());
        // The theater's id is passed as a string under arg_movie_theater_item.
        assertEquals("12", theater.getStringExtra("arg_movie_theater_item"));
    }

    @Test
    public void theScheduleOpensFromAPlainIntentInANewProcess() throws Exception {
        StandIn.start();
        // mContext is a static field, so setting it through reflection with a null target clears
        // it for the whole process.
        Field started = MovieTheaterActivity.class.getDeclaredField("mContext");
        started.setAccessible(true);
        started.set(null, null); // start() has not run in this process
        Bundle movie = new Bundle();
        movie.putString(MovieTheaterActivity.ARG_MOVIE_ID, "101");
        screen = StandIn.open(MovieTheaterActivity.class, movie);
        // Opened with only ARG_MOVIE_ID in the extras, the screen must stay open rather than
        // finish itself.
        assertFalse(screen.isFinishing());
    }
}
