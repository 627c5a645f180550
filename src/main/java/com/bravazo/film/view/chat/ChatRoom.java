/*
 * Shows one private chat room stored in Firebase under chats/private/<room_name>, with the room
 * name, title and partner photo taken from the launching intent. A child listener on that node
 * sends every added or changed message through append_chat_conversatin, which appends it to
 * chatMessagesList, updates the local chat list row through chatSet and rebuilds the adapter via
 * showChats. Sending writes a new child under a pushed key, and the listener then brings it back
 * into the list. The end-chat menu item deletes the room, onDestroy detaches the listener, and a
 * banner ad fills the bottom bar.
 */
package com.bravazo.film.view.chat;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bravazo.film.R;
import com.bravazo.film.app.Config;
import com.bravazo.film.data.db.ChatData;
import com.bravazo.film.data.db.ChatListHandler;
import com.bravazo.film.data.local.PreferencesHelper;
import com.bravazo.film.data.model.item.ChatMessage;
import com.bravazo.film.util.GPSTracker;
import com.bravazo.film.util.ImageLoader;
import com.bravazo.film.view.base.BaseActivity;
import com.bravazo.film.view.register.RegisterActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ChatRoom extends BaseActivity {

    @BindView(R.id.messages)
    RecyclerView messages;

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.info_text)
    TextView info_text;

    @BindView(R.id.btn_facebook)
    AppCompatButton btn_fb;

    @BindView(R.id.btn_google)
    AppCompatButton btn_gl;

    @BindView(R.id.layout_social)
    LinearLayout layoutSocial;

    @BindView(R.id.user_image)
    ImageView user_image;

    @BindView(R.id.back_arrow)
    ImageView back_arrow;

    @BindView(R.id.layoutBottom)
    LinearLayout layoutBottom;

    private PreferencesHelper mSharedPref;
    private ChatAdapter chatAdapter;
    private LinearLayoutManager packLayoutManager;
    private Button btn_send_msg;
    private EditText input_msg;
    private DatabaseReference root;
    private ChildEventListener messagesListener;
    private String temp_key;
    private String uid, user_name, room_name, image, title_room, partner_photo;
    /**
     * Grows with every accepted message and is handed whole to each new adapter; nothing in this
     * class removes entries.
     */
    private ArrayList<ChatMessage> chatMessagesList;

    /**
     * Fields of the last parsed message, overwritten on each accepted call to
     * append_chat_conversatin.
     */
    private String uMsg, uName, uUid, uFoto, uType;
    private long uTime;
    private ChatMessage chatMessage;
    private ImageLoader imgLoader;
    private GPSTracker gpsTracker;
    private TextView chat_conversation;
    private Boolean premiunUser;
    private List<ChatData> chats;
    private ChatListHandler chatDb;
    private ChatData chat ;
    private AdRequest adRequest;
    LatLng latLng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_conversation);
        imgLoader = new ImageLoader(this);
        chatMessagesList = new ArrayList<>();
        mSharedPref = PreferencesHelper.getInstance(getApplicationContext());
        chatDb = new ChatListHandler(this);
        btn_send_msg = findViewById(R.id.button);
        input_msg = findViewById(R.id.chat_text);
        // All three extras must be present, or get(...).toString() throws and the screen fails to
        // open.
        room_name = getIntent().getExtras().get("room_name").toString();
        title_room = getIntent().getExtras().get("title_room").toString();
        partner_photo = getIntent().getExtras().get("user_image").toString();
        info_text.setText(getString(R.string.must_social_connect,title_room));

        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        }
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mToolbarTitle.setText(title_room);
        // Defaults apply when nothing is stored; a uid of 0 is then what messages are compared
        // with to mark the user's own.
        uid = mSharedPref.getString("PREF_USER_ID", "0");
        user_name = mSharedPref.getString("PREF_USER_FIRSTNAME", "unknown");
        image = mSharedPref.getString("PREF_USER_IMAGE", "unknown");

        // A partner photo equal to the text null leaves user_image as the layout set it.
        if (!partner_photo.equals("null")) {
            imgLoader.loadImageBulet(partner_photo, user_image, R.drawable.people);
        }


        root = FirebaseDatabase.getInstance().getReference().child("chats").child("private").child(room_name);
        String channel = mSharedPref.getString("PREF_USER_CHANNEL", "general");
        // Both branches pass true, so the message list is shown and the social sign-in layout
        // hidden whatever the channel.
        if (channel.equals("general")) {
            isRegistered(true);
        } else {
            isRegistered(true);
        }
        gpsTracker = new GPSTracker(this);
        // Without a location fix the position is 0,0.
        if (gpsTracker.canGetLocation()) {
            latLng = new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude());
        } else {
            latLng = new LatLng(0, 0);
        }

        btn_send_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // matches("") is true only for empty text, so a message made of spaces is still
                // sent.
                if (!input_msg.getText().toString().matches("")) {
                    sendChat("text", input_msg.getText().toString());
                }
            }
        });

        // The returned listener is kept so onDestroy can remove it. Firebase calls onChildAdded
        // once for each existing message when the listener is attached, then once for each new
        // one.
        messagesListener = root.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                append_chat_conversatin(dataSnapshot);


            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {
                // A changed message is parsed and appended as a further entry; entries already in
                // the list stay as they are.
                append_chat_conversatin(dataSnapshot);
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        btn_fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                socialMedia("facebook");
            }
        });
        btn_gl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                socialMedia("google");
            }
        });
        // Read before the ad loads; the listener uses it to hide the bar for premium users even
        // after a successful load.
        premiunUser = mSharedPref.getBoolean("PREF_PREMIUM_APP", false);
        // Ads are initialised before the banner is created and added to the bottom layout; the
        // layout's visibility is set only once the load succeeds or fails.
        MobileAds.initialize(this, Config.ADMOB_ID);
        AdView mAdViewBottom = new AdView(this);
        mAdViewBottom.setAdSize(AdSize.BANNER);
        mAdViewBottom.setAdUnitId(Config.AD_BANNER);
        layoutBottom.addView(mAdViewBottom);
        adRequest = new AdRequest.Builder().build();
        mAdViewBottom.loadAd(adRequest);
        mAdViewBottom.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (premiunUser) {
                    layoutBottom.setVisibility(View.INVISIBLE);
                } else {
                    layoutBottom.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                layoutBottom.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

            }
        });


    }

    /**
     * Upserts the local chat list row for this room: if the lookup, the update or the log line
     * throws, a new row with the same room name, title, image and last message is added instead.
     */
    private void chatSet(String room_name, String title_room, String image, String message){
        try {
            ChatData chatData = chatDb.getChat(room_name);

            chatDb.updateData(room_name, title_room, image,message);
            Log.e("user",chatData.getName());
        }catch (Exception e){
            chatDb.add(new ChatData(room_name,title_room,image,message));
            Log.e("chatset", e.getMessage());
        }
    }


    private void sendChat(String type, String message) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // push() creates a new unique child key, so each message gets its own node under the room.
        temp_key = root.push().getKey();
        root.updateChildren(map);

        DatabaseReference message_root = root.child(temp_key);
        Map<String, Object> map2 = new HashMap<String, Object>();

        // These six keys match what append_chat_conversatin reads back; time is stored as a number
        // of milliseconds since the epoch, which the reader requires.
        map2.put("uid", uid);
        map2.put("name", user_name);
        map2.put("image", image);
        map2.put("msg", message);
        map2.put("type", type);
        map2.put("time", new Date().getTime());
        // The local row gets this text before the remote write completes, and the input is cleared
        // without waiting for the result.
        chatSet( room_name, title_room,partner_photo,message);
        message_root.updateChildren(map2).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
            }
        });

        input_msg.setText("");

    }

    /**
     * true shows the messages and enables sending; false hides them, disables the send button and
     * shows the social sign-in buttons.
     */
    private void isRegistered(Boolean state) {
        if (state) {
            messages.setVisibility(View.VISIBLE);
            layoutSocial.setVisibility(View.INVISIBLE);
            btn_send_msg.setEnabled(true);
        } else {
            btn_send_msg.setEnabled(false);
            messages.setVisibility(View.INVISIBLE);
            layoutSocial.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens RegisterActivity with the chosen provider; any value other than facebook is sent as
     * google.
     */
    private void socialMedia(String value) {
        if (value.equals("facebook")) {
            Intent intent = new Intent(getBaseContext(), RegisterActivity.class);
            intent.putExtra("SOCIAL_CLICK", "facebook");
            intent.putExtra("page", "nearme");
            startActivity(intent);
        } else {
            Intent intent = new Intent(getBaseContext(), RegisterActivity.class);
            intent.putExtra("SOCIAL_CLICK", "google");
            intent.putExtra("page", "nearme");
            startActivity(intent);
        }
    }

    private void checkChild(final String nameChild) {

        root.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                boolean contain = dataSnapshot.hasChild(nameChild);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }


    /**
     * Creates a new adapter and layout manager on each call, then scrolls to the last item once
     * the list has been laid out.
     */
    public void showChats(List<ChatMessage> chatMessages) {
        chatAdapter = new ChatAdapter(chatMessages, this, uid);
        messages.setAdapter(chatAdapter);
        packLayoutManager = new LinearLayoutManager(this);
        packLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        messages.setLayoutManager(packLayoutManager);
        chatAdapter.notifyDataSetChanged();
        // Posting the scroll defers it until the new adapter has laid out its rows.
        messages.post(new Runnable() {
            @Override
            public void run() {
                messages.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_chat, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Setting the value to null removes the whole room remotely, and the chat list's row,
            // keyed by the room name, goes too.
            case R.id.end_chat:
                root.setValue(null);
                // A failure deleting the local row is only logged, and the screen still closes.
                try{chatDb.delete(room_name);}catch (Exception e){ Log.e("error", e.getMessage());}

                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void append_chat_conversatin(DataSnapshot dataSnapshot) {

        // Message fields are read by key: image, msg, name, time, type, uid
        Object foto = dataSnapshot.child("image").getValue();
        Object msg = dataSnapshot.child("msg").getValue();
        Object name = dataSnapshot.child("name").getValue();
        Object time = dataSnapshot.child("time").getValue();
        Object type = dataSnapshot.child("type").getValue();
        Object userId = dataSnapshot.child("uid").getValue();

        // A message is kept only if all six fields exist with the expected types; time may come
        // back as any Number, so longValue takes it. Otherwise nothing is added, yet the list is
        // still redrawn.
        if (foto instanceof String && msg instanceof String && name instanceof String
                && time instanceof Number && type instanceof String && userId instanceof String) {
            uFoto = (String) foto;
            uMsg = (String) msg;
            uName = (String) name;
            uTime = ((Number) time).longValue();
            uType = (String) type;
            uUid = (String) userId;

            chatMessage = new ChatMessage(uUid, uName, uMsg, uFoto, uType, uTime);
            chatMessagesList.add(chatMessage);
            chatSet(room_name, title_room, partner_photo,uMsg);
        }
        Log.e("error", "" + chatMessagesList.size());
        // Every incoming message builds a new adapter and layout manager over the whole list, so
        // loading n messages means n rebuilds.
        showChats(chatMessagesList);

    }

    @Override
    protected void attachView() {

    }

    @Override
    protected void detachView() {

    }

    @Override
    protected void onDestroy() {
        // The room's messages stop coming to a screen that is gone.
        root.removeEventListener(messagesListener);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
