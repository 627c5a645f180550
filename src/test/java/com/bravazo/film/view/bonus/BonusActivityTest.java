/*
 * Checks the bonus screen's point counter and leaderboard against the server. Other users and
 * their points are created through the API first. The test then opens the screen, taps the watch
 * button twice, and reopens the screen to read the ranked leaderboard. Helpers wait on the points
 * text and the button so that each step sees the result of the one before.
 */
package com.bravazo.film.view.bonus;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bravazo.film.R;
import com.bravazo.film.StandIn;
import com.bravazo.film.data.api.Endpoint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BonusActivityTest {
    private BonusActivity bonus;

    @Before
    public void setUp() {
        StandIn.start();
        // Logs the test's own device in through the splash, which stores the user's token and
        // first name in preferences.
        StandIn.login("bonus");
    }

    private void open() {
        bonus = Robolectric.buildActivity(BonusActivity.class, new Intent(RuntimeEnvironment.getApplication(), BonusActivity.class)).setup().get();
        // An empty points text means the screen has not loaded them from the server yet.
        StandIn.await(() -> points().length() > 0);
    }

    private String points() {
        return ((TextView) bonus.findViewById(R.id.points)).getText().toString();
    }

    private void watch() {
        // Captured before the click so that the await below ends only when the count changes.
        final String before = points();
        StandIn.await(() -> bonus.findViewById(R.id.button).getVisibility() == View.VISIBLE);
        bonus.findViewById(R.id.button).performClick();
        StandIn.await(() -> !points().equals(before));
    }

    /** The leaderboard's rows as the screen shows them: "name points". */
    private String leaderboard() {
        final RecyclerView list = bonus.findViewById(R.id.view_leaderboard);
        // Gives the list time to bind its rows; a row that has not been bound has no view holder
        // to read.
        StandIn.settle();
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            rows.append(((TextView) row.findViewById(R.id.t_id)).getText()).append(" ")
                    .append(((TextView) row.findViewById(R.id.t_reward)).getText()).append(";");
        }
        return rows.toString();
    }

    @Test
    public void pointsAddUpAndTheLeaderboardRanksThem() throws Exception {
        Endpoint api = StandIn.endpoint();
        // Each login creates another user, and the returned token is used to credit that user's
        // points.
        String bea = api.login("b", "b", "Bea", "bonus-bea", "user", "b").execute().body().data.token;
        api.savePoint(bea, "15").execute();
        String cici = api.login("c", "c", "Cici", "bonus-cici", "user", "c").execute().body().data.token;
        api.savePoint(cici, "30").execute();
        // The name the splash stored for this device, as the leaderboard should show it.
        String me = StandIn.prefs().getString("PREF_USER_FIRSTNAME", null);

        open();
        assertEquals("0", points());
        watch();
        // Each watch adds 10, so the count goes 0, then 10, then 20.
        assertEquals("10", points());
        watch();
        assertEquals("20", points());
        // Building a new activity fetches the leaderboard after both awards have been made.
        open();
        // Ranked by points, highest first: 30, then 20, then 15.
        assertEquals("Cici 30;" + me + " 20;Bea 15;", leaderboard());
    }
}
