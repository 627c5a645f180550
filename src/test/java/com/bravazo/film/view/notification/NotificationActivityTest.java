/*
 * Drives the notification screen under Robolectric. One account is created through the Endpoint
 * and a second is logged in through StandIn, and the two exchange three poke calls. The test then
 * builds NotificationActivity and waits until the incoming, outgoing and invitation tabs each list
 * exactly one row. The helper tab finds a tab's list by scanning the fragment manager, and loaded
 * turns that into the readiness check, so both need the notifications field set before they run.
 */
package com.bravazo.film.view.notification;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bravazo.film.R;
import com.bravazo.film.StandIn;
import com.bravazo.film.data.api.Endpoint;
import com.bravazo.film.data.model.response.LoginResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {
    private NotificationActivity notifications;

    /**
     * Returns the recycleNotif list of the first fragment of the given type whose view exists. It
     * returns null while no such fragment has a view, so callers must treat null as not ready yet.
     */
    private RecyclerView tab(Class<? extends Fragment> type) {
        for (Fragment fragment : notifications.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) return fragment.getView().findViewById(R.id.recycleNotif);
        }
        return null;
    }

    /**
     * Calls tab twice, with the first call guarding the second against null. Only a count of
     * exactly one makes it true, so a tab with zero rows or two rows keeps the wait going.
     */
    private boolean loaded(Class<? extends Fragment> type) {
        return tab(type) != null && tab(type).getAdapter().getItemCount() == 1;
    }

    @Test
    public void pokesAndInvitesBetweenTwoUsersFillTheTabsAndATapOpensTheMessage() throws Exception {
        StandIn.start();
        Endpoint api = StandIn.endpoint();
        // Only the token and profile id of this account are used below. The second account's id
        // and token are read back from the preferences that StandIn.login filled.
        LoginResponse ana = api.login("a", "a", "Ana", "notify-ana", "user", "a").execute().body();
        StandIn.login("notify-budi");
        String budi = StandIn.prefs().getString("PREF_USER_ID", null);
        String budiToken = StandIn.prefs().getString("PREF_USER_TOKEN", null);
        // Three calls: two from the first account to the second, with kinds poke and go, and one
        // back with kind poke. The wait below requires each of the three tabs to end up with
        // exactly one row.
        api.poke(ana.data.token, budi, "poke").execute();
        api.poke(ana.data.token, budi, "go").execute();
        api.poke(budiToken, ana.data.profile.id, "poke").execute();

        notifications = Robolectric.buildActivity(NotificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class)).setup().get();
        ((ViewPager) notifications.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Selecting page 2 just before this makes the pager create the page at that position, so
        // the wait can find a view for every tab type.
        StandIn.await(() -> loaded(IncomingFragment.class) && loaded(OutgoingFragment.class) && loaded(InvitationFragment.class));
        StandIn.settle();
        ((ViewPager) notifications.findViewById(R.id.viewPager)).setCurrentItem(0);
        // Going back to page 0 and settling again puts the incoming tab on screen, so its first
        // row has a laid-out view holder to click.
        StandIn.settle();

        // The second account is the one logged in, so the first account's poke is the row clicked
        // here. The popup is expected to name that sender.
        tab(IncomingFragment.class).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(View.VISIBLE, notifications.findViewById(R.id.popup).getVisibility());
        assertEquals("Ana poked you", ((TextView) notifications.findViewById(R.id.text_popup)).getText().toString());
    }
}
