/*
 * Robolectric tests of MovieDetailActivity, opened the way a notification does, with a
 * ParcelNotifMovie extra. They check the movie's info, theaters and review summary, the prompt to
 * write a first review, giving and editing a review through its dialog, leaving the screen before
 * the API answers, toggling the favorite heart against the local database and the dashboard, and
 * the intents for the trailer, sharing and the schedule. open logs a device in and stores the
 * screen in detail. The helpers text, list and review all read or drive that screen.
 */
package com.bravazo.film.view.movie_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bravazo.film.R;
import com.bravazo.film.StandIn;
import com.bravazo.film.data.db.FavoriteHandler;
import com.bravazo.film.data.model.item.MovieListItem;
import com.bravazo.film.data.model.item.ParcelNotifMovie;
import com.bravazo.film.view.home_page.HomepageActivity;
import com.bravazo.film.view.movie_theater.MovieTheaterActivity;
import com.bravazo.film.view.theater_detail.TheaterDetailActivity;
import com.bravazo.film.view.youtube.YoutubeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MovieDetailActivityTest {
    private MovieDetailActivity detail;

    @Before
    public void setUp() {
        StandIn.start();
    }

    /**
     * The extra only carries the id; the title "a movie" is never shown, and the tests expect the
     * real title that comes from the loaded data.
     */
    private void open(String device, String movieId) {
        StandIn.login(device);
        Bundle bundle = new Bundle();
        bundle.putParcelable("arg_notification_movie_item", new ParcelNotifMovie(movieId, "a movie"));
        detail = StandIn.open(MovieDetailActivity.class, bundle);
    }

    private String text(int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private RecyclerView list(int id) {
        return detail.findViewById(id);
    }

    /**
     * The rating is set on the bar before the button is pressed. The note goes into the only
     * EditText of the newest dialog, and the positive button sends the review.
     */
    private void review(float rating, String note) {
        ((RatingBar) detail.findViewById(R.id.myRatingBar)).setRating(rating);
        detail.findViewById(R.id.btnGiveReview).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        StandIn.find(dialog.getWindow().getDecorView(), EditText.class).setText(note);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void theMovieItsTheatersAndItsReviewsShow() {
        open("detail-info", "101");
        // Both lists are awaited together: three theaters and three reviews for movie 101.
        StandIn.await(() -> list(R.id.movie_detail_recycler_view).getAdapter().getItemCount() == 3
                && list(R.id.review_summary_recycle).getAdapter().getItemCount() == 3);
        assertEquals("The Last Harbour", text(R.id.movie_title));
        assertEquals("The Last Harbour", text(R.id.toolbar_title));
        assertEquals("Drama", text(R.id.text_genre));
        // The summary joins the review count 3 with the rating written to one decimal, 4.0.
        assertEquals("See all 3 reviews (rating 4.0)", text(R.id.text_review_all));

        list(R.id.movie_detail_recycler_view).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent schedule = StandIn.nextStarted();
        assertEquals(TheaterDetailActivity.class.getName(), schedule.getComponent().getClassName());
        MovieListItem theater = schedule.getParcelableExtra("arg_theater_item_movie");
        // Position 0 may hold any of the three theaters, so id and name are each only checked to
        // be one of the expected values.
        assertTrue(theater.business_id.matches("11|12|21"));
        assertTrue(theater.business.matches("Plaza Senayan XXI|Grand Indonesia CGV|Paris Van Java XXI"));
    }

    @Test
    public void aMovieWithNoReviewAsksForTheFirst() {
        open("detail-first", "202");
        // Movie 202 has no reviews, so the summary invites the first one.
        StandIn.await(() -> text(R.id.text_review_all).equals("No review yet. Be the first!"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.cardReview).getVisibility());
    }

    @Test
    public void aReviewIsGivenShownAsTheUsersAndEditedInPlace() {
        open("detail-review", "104");
        StandIn.await(() -> detail.findViewById(R.id.cardReview).getVisibility() == View.VISIBLE);

        review(4, "Sweet and rainy");
        // Once the review is saved, the user's own review layout shows and the card for writing a
        // review is hidden.
        StandIn.await(() -> detail.findViewById(R.id.layout_my_review).getVisibility() == View.VISIBLE);
        assertEquals("Sweet and rainy", text(R.id.myReviewMovie));
        assertEquals(View.GONE, detail.findViewById(R.id.cardReview).getVisibility());

        // edit_mode reopens the review input for the existing review.
        detail.findViewById(R.id.edit_mode).performClick();
        review(2, "Too much rain");
        StandIn.await(() -> text(R.id.myReviewMovie).equals("Too much rain"));
        assertEquals(2f, ((RatingBar) detail.findViewById(R.id.myRatingBar)).getRating(), 0);
        // The edit replaces the review instead of adding one: the count stays at 1 and the rating
        // follows the new value, 2.0.
        assertEquals("See all 1 reviews (rating 2.0)", text(R.id.text_review_all));
    }

    @Test
    public void leavingBeforeTheReviewIsAnsweredIsQuiet() throws Exception {
        StandIn.login("detail-leave");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetailActivity.class)
                .putExtra("arg_notification_movie_item", new ParcelNotifMovie("104", "a movie"));
        // The controller is kept so the screen can be paused, stopped and destroyed on demand.
        ActivityController<MovieDetailActivity> screen = Robolectric.buildActivity(MovieDetailActivity.class, intent).setup();
        detail = screen.get();
        StandIn.await(() -> detail.findViewById(R.id.cardReview).getVisibility() == View.VISIBLE);

        review(4, "Left early");
        // the dialog's button sends the review; the screen is left once the API has it, before its reply is handled
        String token = StandIn.prefs().getString("PREF_USER_TOKEN", null);
        // Polls the API up to 100 times, with one main looper task and a 100 ms sleep per round,
        // which is about ten seconds at most, and stops as soon as the review detail answers 200.
        for (int i = 0; i < 100 && StandIn.endpoint().movieReviewDetail(token, "104", "0", "5").execute().body().code != 200; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            Thread.sleep(100);
        }
        // The screen is destroyed after the API has the review but before the activity handles the
        // reply. The test passes if delivering that reply throws nothing.
        screen.pause().stop().destroy();
        StandIn.settle(); // the reply comes to a screen that is gone
    }

    @Test
    public void theHeartAddsAndRemovesTheFavorite() {
        open("detail-heart", "103");
        StandIn.await(() -> text(R.id.movie_title).equals("Kite Season"));
        // Reads the same local favorites database as the activity, through the application
        // context.
        FavoriteHandler favorites = new FavoriteHandler(RuntimeEnvironment.getApplication());

        detail.findViewById(R.id.loveButton).performClick();
        assertEquals("Kite Season", favorites.getAllFavorites(103).get(0).getTitle());
        // A HomepageActivity built after the tap lists the favorite, and its favorite panel is
        // shown.
        final HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        StandIn.await(() -> ((RecyclerView) home.findViewById(R.id.favorite_recycler_view)).getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, home.findViewById(R.id.favorite_layout).getVisibility());

        detail.findViewById(R.id.loveButton).performClick();
        // A second tap on the heart removes the entry, leaving no favorites.
        assertEquals(0, favorites.getAllFavorites(0).size());
    }

    @Test
    public void theTrailerPlaysTheShareCarriesTheLinkAndTheScheduleOpens() {
        open("detail-trailer", "101");
        StandIn.await(() -> text(R.id.movie_title).equals("The Last Harbour"));

        detail.findViewById(R.id.btnTrailerPlay).performClick();
        Intent trailer = StandIn.nextStarted();
        assertEquals(YoutubeActivity.class.getName(), trailer.getComponent().getClassName());
        assertEquals("aHarbour101", trailer.getStringExtra("arg_youtube_id"));

        detail.findViewById(R.id.share_movie).performClick();
        // Sharing goes through a chooser whose EXTRA_INTENT holds the send intent. The link is
        // built from id 101 and the title in lower case with hyphens.
        Intent share = StandIn.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://films.example/movie/101/the-last-harbour.html", share.getStringExtra(Intent.EXTRA_TEXT));

        detail.findViewById(R.id.btnMovieSchedule).performClick();
        Intent schedule = StandIn.nextStarted();
        assertEquals(MovieTheaterActivity.class.getName(), schedule.getComponent().getClassName());
        assertEquals("101", schedule.getStringExtra("arg_movie_id"));
    }
}
