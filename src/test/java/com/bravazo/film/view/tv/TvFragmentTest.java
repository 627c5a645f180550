/*
 * Checks the TV section of HomepageActivity. openTv selects it and waits for three channels in
 * tv_recycler_view and three live entries in live_recycler_view. tap clicks a row and returns the
 * TvDetailActivity intent it starts. The single test opens the section twice: the first load sends
 * TvListItem and TvLiveItem parcelables, and the second sends plain strings for a stored channel.
 */
package com.bravazo.film.view.tv;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bravazo.film.R;
import com.bravazo.film.StandIn;
import com.bravazo.film.data.model.item.TvListItem;
import com.bravazo.film.data.model.item.TvLiveItem;
import com.bravazo.film.view.home_page.HomepageActivity;
import com.bravazo.film.view.tv_detail.TvDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TvFragmentTest {
    private HomepageActivity home;

    /**
     * The list is looked up on every call, because the views are replaced whenever the section is
     * rebuilt.
     */
    private RecyclerView list(int id) {
        return home.findViewById(id);
    }

    private void openTv() {
        BottomNavigationView navigation = home.findViewById(R.id.navigation);
        // Selecting the dashboard item first makes the TV item a fresh selection, even on the
        // second call.
        navigation.setSelectedItemId(R.id.navigation_dashboard);
        navigation.setSelectedItemId(R.id.navigation_tv);
        // The wait ends only when both lists hold exactly three rows.
        StandIn.await(() -> list(R.id.live_recycler_view) != null && list(R.id.tv_recycler_view).getAdapter().getItemCount() == 3
                && list(R.id.live_recycler_view).getAdapter().getItemCount() == 3);
        // Settling lays out the rows, so view holders exist for tap to click.
        StandIn.settle();
    }

    private Intent tap(int id, int position) {
        list(id).findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent intent = StandIn.nextStarted();
        assertEquals(TvDetailActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void theChannelsComeFromTheApiThenTodaysCacheWithWhatIsOnNowAndNext() {
        StandIn.start();
        home = Robolectric.buildActivity(HomepageActivity.class, StandIn.login("tv")).setup().get();
        StandIn.nextStarted(); // the intro of a new install
        openTv();

        // The second channel row passes a TvListItem whose cname is the channel code.
        assertEquals("kompas", ((TvListItem) tap(R.id.tv_recycler_view, 1).getParcelableExtra("arg_tv_item")).cname);
        TextView channel = list(R.id.live_recycler_view).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title_channel);
        TextView now = list(R.id.live_recycler_view).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.now_title);
        TextView next = list(R.id.live_recycler_view).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.next_title);
        assertEquals("TVRI", channel.getText().toString());
        // The on-now and next texts are not compared; the test only checks that both are filled.
        assertEquals(now.getText().length() > 0 && next.getText().length() > 0, true);
        assertEquals("tvri", ((TvLiveItem) tap(R.id.live_recycler_view, 0).getParcelableExtra("arg_tv_live")).channel);

        openTv();
        Intent fromCache = tap(R.id.tv_recycler_view, 2);
        // On the second load the tap sends the channel's code and title as two strings, not as a
        // parcelable.
        assertEquals("film", fromCache.getStringExtra("arg_tv_item_db"));
        assertEquals("Film Channel", fromCache.getStringExtra("arg_tv_item_db_title"));
    }
}
