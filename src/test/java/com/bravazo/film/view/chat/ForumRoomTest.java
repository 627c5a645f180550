/*
 * Checks a movie's forum with two users who each open it through the movie detail's check-in.
 * Ana's message is expected to trigger a push to the movie's topic. Budi's screen loads the
 * earlier message, and a long press on its sender icon opens a private chat named from the two
 * user ids. Ana's destroyed screen is then checked to receive nothing more.
 */
package com.bravazo.film.view.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import apiserver.ApiStandIn;

import com.bravazo.film.R;
import com.bravazo.film.StandIn;
import com.bravazo.film.data.model.item.ParcelNotifMovie;
import com.bravazo.film.view.movie_detail.MovieDetailActivity;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ForumRoomTest {

    /** The movie's forum, opened by the movie detail's check-in. */
    private static ActivityController<ForumRoom> checkIn() {
        // The movie detail reads this parcel under this key; its id 101 names the forum.
        Bundle movie = new Bundle();
        movie.putParcelable("arg_notification_movie_item", new ParcelNotifMovie("101", "The Last Harbour"));
        final MovieDetailActivity detail = StandIn.open(MovieDetailActivity.class, movie);
        detail.findViewById(R.id.btnMovieCheckin).performClick();
        // The check-in only records a start, so the forum is built from that recorded intent.
        return Robolectric.buildActivity(ForumRoom.class, StandIn.nextStarted()).setup();
    }

    private static void send(ForumRoom forum, String message) {
        // Searches from the window root, so the first EditText found depth first is used.
        StandIn.find(forum.findViewById(R.id.layoutBottom).getRootView(), EditText.class).setText(message);
        forum.findViewById(R.id.button).performClick();
    }

    @Test
    public void aMovieForumSharesMessagesPushesThemAndLeadsToPrivateChat() {
        final ApiStandIn api = StandIn.start();
        // Clearing forum 101 first makes the counts below start from zero.
        FirebaseDatabase.getInstance().getReference().child("chats").child("forum").child("101").setValue(null);
        StandIn.login("forum-ana");
        String ana = StandIn.prefs().getString("PREF_USER_ID", null);
        ActivityController<ForumRoom> anaForum = checkIn();
        send(anaForum.get(), "Who is watching at seven?");
        // The server records each push request body in the order it was sent.
        StandIn.await(() -> api.pushes().size() == 1);
        // The push goes to the topic named from the movie id.
        assertTrue(api.pushes().get(0).contains("\"to\":\"/topics/movie_101\""));
        assertTrue(api.pushes().get(0).contains("Who is watching at seven?"));
        RecyclerView anaMessages = anaForum.get().findViewById(R.id.messages);
        // Destroying the screen here means the count on Ana's list stays at 1 below.
        anaForum.pause().stop().destroy(); // Ana leaves the forum

        StandIn.login("forum-budi");
        String budi = StandIn.prefs().getString("PREF_USER_ID", null);
        final ForumRoom forum = checkIn().get();
        final RecyclerView messages = forum.findViewById(R.id.messages);
        StandIn.await(() -> messages.getAdapter() != null && messages.getAdapter().getItemCount() == 1);
        // Gives the list time to bind the row before its view holder is read.
        StandIn.settle();

        messages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.icon).performLongClick();
        Intent chat = StandIn.nextStarted();
        assertEquals(ChatRoom.class.getName(), chat.getComponent().getClassName());
        // The room name puts the larger numeric id first, joined by an underscore; for example,
        // ids 3 and 12 give "12_3".
        String room = Integer.valueOf(ana) > Integer.valueOf(budi) ? ana + "_" + budi : budi + "_" + ana;
        assertEquals(room, chat.getStringExtra("room_name"));

        // Ana's closed screen takes no more messages
        send(forum, "Me, at seven");
        StandIn.await(() -> messages.getAdapter().getItemCount() == 2);
        // Ana's list was destroyed with one message and stays at one after Budi's new message.
        assertEquals(1, anaMessages.getAdapter().getItemCount());
    }
}
