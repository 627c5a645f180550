package com.bravazo.film.view.movie_review;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.bravazo.film.R;
import com.bravazo.film.StandIn;
import com.bravazo.film.data.api.Endpoint;

import com.bravazo.film.data.model.item.ReviewDetailItem;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MovieReviewActivityTest {

    @Test
    @SuppressWarnings("unchecked")
    public void reviewsComeInPagesOf5UntilMoreThan20AreHeld() throws Exception {
        StandIn.start();
        Endpoint api = StandIn.endpoint();
        // 30 different users each review movie 201 once. The rating is 1 + i % 5, which cycles
        // through 1 to 5 (i = 4 gives 5, i = 5 gives 1).
        for (int i = 1; i <= 30; i++) {
            String token = api.login("u", "u", "Viewer " + i, "review-page-" + i, "user", "u").execute().body().data.token;
            api.movieGiveReview(token, "201", String.valueOf(1 + i % 5), "Note " + i, false).execute();
        }
        Bundle extras = new Bundle();
        extras.putString(MovieReviewActivity.ARG_MOVIE_ID, "201");
        extras.putString(MovieReviewActivity.ARG_MOVIE_TITLE, "Starfall");
        MovieReviewActivity reviews = StandIn.open(MovieReviewActivity.class, extras);
        final RecyclerView list = reviews.findViewById(R.id.review_movie_listing);

        // the user scrolls to the end of each page
        StandIn.await(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return list.getAdapter().getItemCount() == 25;
        });
        // After settling, the count must still be 25, so no sixth page arrived.
        StandIn.settle();
        assertEquals(25, list.getAdapter().getItemCount());
        // "contacts" is a private field read by reflection, so renaming it breaks this test.
        Field held = MovieReviewActivity.class.getDeclaredField("contacts");
        held.setAccessible(true);
        Set<String> users = new HashSet<>();
        for (ReviewDetailItem item : (List<ReviewDetailItem>) held.get(reviews)) users.add(item.user_name);
        // 25 different names means no page was loaded twice.
        assertEquals(25, users.size());
    }
}
