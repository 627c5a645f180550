/*
 * Tests of the NearmeActivity screen. The first logs in a second user, Bea, through the API at the
 * same coordinates the device is then located at. It opens the screen, refreshes it through the
 * menu, taps Bea on the map, and checks the distance shown, the poke and invitation toasts and the
 * notifications she receives. It also checks the chat room that both the map and the list tab
 * open. The second test checks that two users who open a chat with each other get the same room
 * name. The helpers inTab and tap read views from a tab fragment and send taps to them.
 */
package com.bravazo.film.view.nearme;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bravazo.film.R;
import com.bravazo.film.StandIn;
import com.bravazo.film.data.api.Endpoint;
import com.bravazo.film.data.db.NearmeHandler;
import com.bravazo.film.data.model.response.LoginResponse;
import com.bravazo.film.view.chat.ChatRoom;
import com.google.android.gms.maps.MapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NearmeActivityTest {
    private NearmeActivity near;

    /**
     * Returns the view with the given id from the first attached fragment of the given class, or
     * null when no such fragment is attached.
     */
    private View inTab(Class<? extends Fragment> tab, int id) {
        for (Fragment fragment : near.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) return fragment.getView().findViewById(id);
        }
        return null;
    }

    /**
     * A down event and an up event at the same point and time make a single tap.
     */
    private void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void peopleNearShowOnTheMapAndTheListAndArePokedInvitedAndChattedWith() throws Exception {
        StandIn.start();
        Endpoint api = StandIn.endpoint();
        LoginResponse bea = api.login("b", "b", "Bea", "near-b", "user", "b").execute().body();
        // The test relies on this call, with Bea's token and the coordinates used by locate below,
        // to place Bea next to the user.
        api.getNearme(bea.data.token, "-6.2000", "106.8000").execute();
        StandIn.locate(-6.2000, 106.8000);
        StandIn.login("near-a");
        String me = StandIn.prefs().getString("PREF_USER_ID", null);

        NearmeActivity first = StandIn.open(NearmeActivity.class, new Bundle());
        // The screen's first load must leave exactly one person in the local NearmeHandler store.
        StandIn.await(() -> new NearmeHandler(RuntimeEnvironment.getApplication()).getAll(0).size() == 1);
        shadowOf(first).clickMenuItem(R.id.action_refresh);
        // The refresh item starts a new NearmeActivity, and the rest of the test runs on that
        // instance.
        near = Robolectric.buildActivity(NearmeActivity.class, StandIn.nextStarted()).setup().get();
        StandIn.settle();

        MapView map = (MapView) inTab(OnMapFragment.class, R.id.mapView);
        tap(map, map.getWidth() / 2f, map.getHeight() / 2f); // Bea stands where the user does
        assertEquals("Bea", ((TextView) inTab(OnMapFragment.class, R.id.your_post)).getText().toString());
        // Both users share the same coordinates, so the distance is zero, written with two
        // decimals and "Km".
        assertEquals("0.00 Km", ((TextView) inTab(OnMapFragment.class, R.id.jarak)).getText().toString());

        inTab(OnMapFragment.class, R.id.poke).performClick();
        StandIn.await(() -> "Poke sent to Bea".equals(ShadowToast.getTextOfLatestToast()));
        inTab(OnMapFragment.class, R.id.ajak).performClick();
        StandIn.await(() -> "Invitation sent to Bea".equals(ShadowToast.getTextOfLatestToast()));
        // After the poke and the invitation, Bea has one notification of type "in" and one of type
        // "go".
        assertEquals(1, api.getNotification(bea.data.token, "in").execute().body().data.size());
        assertEquals(1, api.getNotification(bea.data.token, "go").execute().body().data.size());

        // The room name is the larger id, an underscore, then the smaller id. The ids are compared
        // as integers, so with ids 7 and 12 the name is "12_7", whereas a string comparison would
        // put "7" first.
        String room = Integer.valueOf(me) > Integer.valueOf(bea.data.profile.id) ? me + "_" + bea.data.profile.id : bea.data.profile.id + "_" + me;
        inTab(OnMapFragment.class, R.id.chat).performClick();
        Intent chat = StandIn.nextStarted();
        assertEquals(ChatRoom.class.getName(), chat.getComponent().getClassName());
        assertEquals(room, chat.getStringExtra("room_name"));

        RecyclerView list = (RecyclerView) inTab(OnListFragment.class, R.id.recycleNotif);
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent fromList = StandIn.nextStarted();
        assertEquals(room, fromList.getStringExtra("room_name"));
        // An item tapped in the list also passes the other user's name under title_room.
        assertEquals("Bea", fromList.getStringExtra("title_room"));
    }

    @Test
    public void bothUsersNameTheirPrivateRoomAlikeTheLargerIdFirst() {
        StandIn.start();
        StandIn.login("room-a");
        // The user id is overwritten after login so that both sides of one pair can be tried on
        // the same screen.
        StandIn.prefs().setString("PREF_USER_ID", "7");
        near = StandIn.open(NearmeActivity.class, new Bundle());
        near.openChat("12", "Twelve", "");
        assertEquals("12_7", StandIn.nextStarted().getStringExtra("room_name"));
        StandIn.prefs().setString("PREF_USER_ID", "12");
        near.openChat("7", "Seven", "");
        // With the roles swapped, user 12 opening a chat with 7 gets the same "12_7", so both
        // users join one room.
        assertEquals("12_7", StandIn.nextStarted().getStringExtra("room_name"));
    }
}
