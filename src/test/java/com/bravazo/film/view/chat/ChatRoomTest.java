/*
 * Runs a private chat between two users, each logged in through the splash, with both screens open
 * on one room and the messages passing through Firebase Realtime Database. It checks that messages
 * arrive live and that the near-me chat list lists the room and opens it again. It also checks
 * that tapping a message copies it and that a destroyed screen stops receiving. Last, it checks
 * that ending the chat removes the room locally and under chats/private in the database.
 */
package com.bravazo.film.view.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.bravazo.film.R;
import com.bravazo.film.StandIn;
import com.bravazo.film.data.db.ChatListHandler;
import com.bravazo.film.view.nearme.ChatListFragment;
import com.bravazo.film.view.nearme.NearmeActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChatRoomTest {

    /**
     * Builds the chat screen with the three extras it reads and runs it to resumed, returning the
     * controller so that a caller can later destroy it.
     */
    private static ActivityController<ChatRoom> screen(String room, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatRoom.class)
                .putExtra("room_name", room).putExtra("title_room", title).putExtra("user_image", "null");
        return Robolectric.buildActivity(ChatRoom.class, intent).setup();
    }

    private static ChatRoom open(String room, String title) {
        return screen(room, title).get();
    }

    private static void send(ChatRoom chat, String message) {
        // Searches the whole window from the root, so the first EditText found depth first is
        // used.
        StandIn.find(chat.findViewById(R.id.layoutBottom).getRootView(), EditText.class).setText(message);
        chat.findViewById(R.id.button).performClick();
    }

    private static RecyclerView messages(ChatRoom chat) {
        return chat.findViewById(R.id.messages);
    }

    @Test
    public void twoUsersChatLiveAndEndingTheChatRemovesTheRoom() {
        StandIn.start();
        final String room = "chat-test-room";
        // Clears the room in the database first, so the message counts below start from zero.
        FirebaseDatabase.getInstance().getReference().child("chats").child("private").child(room).setValue(null);
        StandIn.login("chat-ana");
        final ChatRoom ana = open(room, "Budi");
        send(ana, "Movie tonight?");

        // Switches the stored identity to Budi while Ana's screen stays open.
        StandIn.login("chat-budi");
        ActivityController<ChatRoom> budiScreen = screen(room, "Ana");
        final ChatRoom budi = budiScreen.get();
        // The adapter is checked for null because it may not be set before the first data arrives.
        StandIn.await(() -> messages(budi).getAdapter() != null && messages(budi).getAdapter().getItemCount() == 1);
        send(budi, "Yes, at eight");
        // Ana's list receives Budi's reply live, which brings it to two messages.
        StandIn.await(() -> messages(ana).getAdapter().getItemCount() == 2);

        ChatListHandler chats = new ChatListHandler(RuntimeEnvironment.getApplication());
        // The local chat list keeps the room's latest message.
        assertEquals("Yes, at eight", chats.getChat(room).getLastmsg());
        // the chat list of near me lists the room and opens it again
        NearmeActivity near = Robolectric.buildActivity(NearmeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NearmeActivity.class)).setup().get();
        ((ViewPager) near.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Gives the newly selected page time to create its fragment and bind its rows.
        StandIn.settle();
        RecyclerView chatList = null;
        // The chat list fragment is found by type among all the pager's fragments.
        for (Fragment tab : near.getSupportFragmentManager().getFragments()) {
            if (tab instanceof ChatListFragment) chatList = tab.getView().findViewById(R.id.recycleNotif);
        }
        chatList.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(room, StandIn.nextStarted().getStringExtra("room_name"));

        StandIn.settle();
        // Position 1 is Budi's reply; a tap on its text copies it to the clipboard.
        TextView text = messages(ana).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.chat_text);
        text.performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Yes, at eight", clipboard.getText().toString());

        // Budi leaves: his closed screen takes no more messages
        RecyclerView budiMessages = messages(budi);
        budiScreen.pause().stop().destroy();
        send(ana, "See you there");
        StandIn.await(() -> messages(ana).getAdapter().getItemCount() == 3);
        // Budi's destroyed screen stays at two messages even though Ana's has three.
        assertEquals(2, budiMessages.getAdapter().getItemCount());

        shadowOf(ana).clickMenuItem(R.id.end_chat);
        // The local chat list is emptied right after the menu click.
        assertEquals(0, chats.getAll(0).size());
        final boolean[] gone = new boolean[1];
        // Reads chats/private once. If the read is cancelled, gone stays false and the await times
        // out.
        FirebaseDatabase.getInstance().getReference().child("chats").child("private").addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                gone[0] = !snapshot.hasChild(room);
            }

            public void onCancelled(DatabaseError error) {
            }
        });
        StandIn.await(() -> gone[0]);
    }
}
