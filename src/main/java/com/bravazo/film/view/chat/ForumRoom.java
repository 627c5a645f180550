/*
 * Runs one forum room backed by the Firebase Realtime Database node chats/forum/<room_name>.
 * onCreate reads the room name, title and partner photo from the launching intent and loads the
 * user's id, name and avatar from preferences. It also attaches a child listener whose events are
 * parsed by append_chat_conversatin into chatMessagesList and shown through a new ForumAdapter.
 * The send button writes a six-field message under a push key and, once the write succeeds,
 * subscribes to and notifies the topic "movie_" plus the room name. A banner ad fills the bottom
 * bar, and onDestroy detaches the listener.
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
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bravazo.film.R;
import com.bravazo.film.app.Config;
import com.bravazo.film.data.local.PreferencesHelper;
import com.bravazo.film.data.model.item.ChatMessage;
import com.bravazo.film.util.GPSTracker;
import com.bravazo.film.util.ImageLoader;
import com.bravazo.film.util.PushNotificationHelper;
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
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ForumRoom extends BaseActivity {

    /**
     * Set once in onCreate from GPSTracker, or to 0,0 when no location can be read.
     */
    LatLng latLng;

    private Button btn_send_msg;
    private EditText input_msg;
    private TextView chat_conversation;

    private String user_name;
    private String image;
    private String uid;
    /**
     * Push key of the message most recently written by sendChat.
     */
    private String temp_key;

    private PreferencesHelper mSharedPref;

    private String room_name;
    private String title_room;
    private String partner_photo;


    private GPSTracker gpsTracker;
    private ForumAdapter chatAdapter;


    @BindView(R.id.messages)
    RecyclerView messages;

    private LinearLayoutManager packLayoutManager;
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



    /**
     * Points at this room's node; sending, both listeners and their removal all go through it, so
     * it is set in onCreate before any of them can run.
     */
    private DatabaseReference root;
    private ChildEventListener messagesListener;
    private PushNotificationHelper pushNotif;

    /**
     * Scratch fields that hold one message's parsed values while append_chat_conversatin builds
     * its ChatMessage.
     */
    private String chat_msg, chat_user_name, chat_type, chat_uid;
    private long chat_time;
    private String chat_img;
    private ChatMessage chatMessage;
    /**
     * Grows by one entry per parsed message and is never cleared; the same instance is handed to
     * every ForumAdapter that showChats creates.
     */
    private ArrayList<ChatMessage> chatMessagesList;
    private ImageLoader imgLoader;

    private AdRequest adRequest;
    private Boolean premiunUser;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_conversation);

        imgLoader = new ImageLoader(this);
        chatMessagesList = new ArrayList<>();

        mSharedPref = PreferencesHelper.getInstance(getApplicationContext());
        pushNotif = new PushNotificationHelper();

        btn_send_msg = findViewById(R.id.button);
        input_msg = findViewById(R.id.chat_text);


        // All three extras must be present: a missing key makes get() return null and toString()
        // throw.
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
            public void onClick(View v) {

                ForumRoom.this.finish();

            }
        });


        mToolbarTitle.setText(title_room);

        // Missing preferences fall back to "0", "unknown" and "unknown", and these values go into
        // every message this user sends.
        uid = mSharedPref.getString("PREF_USER_ID","0");
        user_name = mSharedPref.getString("PREF_USER_FIRSTNAME","unknown");
        image = mSharedPref.getString("PREF_USER_IMAGE","unknown");

        // The literal string "null" marks a partner without a photo, and then no image is loaded.
        if (!partner_photo.equals("null")){
            imgLoader.loadImage(partner_photo,user_image,R.drawable.people);
        }

        // Each child under this node is one message keyed by a push key.
        root = FirebaseDatabase.getInstance().getReference().child("chats").child("forum").child(room_name);

        if (mSharedPref.getString("PREF_USER_CHANNEL","general").equals("general")){
            isRegistered(true);
        }else{
            isRegistered(true);
        }

        gpsTracker = new GPSTracker(this);

        if(gpsTracker.canGetLocation()){

            latLng = new LatLng(gpsTracker.getLatitude(),gpsTracker.getLongitude()) ;

        }else{
            latLng = new LatLng(0,0) ;
        }

        btn_send_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // matches("") is true only for an empty string, so whitespace-only input is still
                // sent.
                if (!input_msg.getText().toString().matches("")){
                    sendChat("text",input_msg.getText().toString());

                }

            }
        });




        // Firebase first replays each existing message as onChildAdded and then reports new ones,
        // so this one listener loads the history and shows live messages. The returned listener is
        // kept so onDestroy can remove it.
        messagesListener = root.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                append_chat_conversatin(dataSnapshot);
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {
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

        // Premium status decides only whether a loaded banner is shown; the ad is requested either
        // way.
        premiunUser = mSharedPref.getBoolean("PREF_PREMIUM_APP", false);
        //AdMob
        MobileAds.initialize(this, Config.ADMOB_ID);
        // The banner is created in code and appended to layoutBottom, whose visibility the
        // listener below switches; INVISIBLE still keeps the bar's space.
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(Config.AD_BANNER);

        layoutBottom.addView(mAdView);

        adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if(premiunUser){
                    layoutBottom.setVisibility(View.INVISIBLE);
                }else {
                    layoutBottom.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                layoutBottom.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when when the user is about to return
                // to the app after tapping on an ad.
            }
        });

    }





    /**
     * Writes one message under a new push key, and because push keys are time-ordered, messages
     * stay in send order. The six field names must match the fields append_chat_conversatin reads
     * by position, so adding, renaming or dropping one breaks that reader. The input box is
     * cleared at once, before the write finishes. The message reaches the list through the child
     * listener, not from here.
     */
    private void sendChat(String type, final String msg) {

        Map<String, Object> map = new HashMap<String, Object>();
        temp_key = root.push().getKey();
        root.updateChildren(map);

        DatabaseReference message_root = root.child(temp_key);
        Map<String, Object> map2 = new HashMap<String, Object>();
        map2.put("uid",uid);
        map2.put("name", user_name);
        map2.put("image", image);
        map2.put("msg", msg);
        map2.put("type", type);
        // Stored as a Long, which append_chat_conversatin casts back with (Long).
        map2.put("time", System.currentTimeMillis());

        // The push notification goes out only after the server accepts the write.
        message_root.updateChildren(map2).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

                pushNotif(msg,false);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {

            }
        });


        input_msg.setText("");

    }

    /**
     * Subscribes this device to the room topic on every call before sending. The sender's id, name
     * and image are read again from preferences, and silentNotif is passed straight through;
     * sendChat always passes false.
     */
    private void pushNotif(String message,Boolean silentNotif){

        FirebaseMessaging.getInstance().subscribeToTopic("movie_"+room_name);

        pushNotif.sendPushNotification("movie_"+room_name,
                mSharedPref.getString("PREF_USER_ID","0"),
                mSharedPref.getString("PREF_USER_FIRSTNAME","unknown"),
                mSharedPref.getString("PREF_USER_IMAGE","unknown"),
                message,
                room_name,
                title_room,

                silentNotif);
    }


    /**
     * True shows the message list and enables sending; false hides the list, shows the social
     * sign-in panel and disables sending.
     */
    private void isRegistered(Boolean b){

        if (b){

            messages.setVisibility(View.VISIBLE);
            layoutSocial.setVisibility(View.INVISIBLE);
            btn_send_msg.setEnabled(true);

        }else {
            btn_send_msg.setEnabled(false);
            messages.setVisibility(View.INVISIBLE);
            layoutSocial.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any type other than "facebook" is treated as Google. Either way, RegisterActivity gets the
     * chosen provider in SOCIAL_CLICK and "nearme" as page.
     */
    private void socialMedia(String type){

        if(type.equals("facebook")){

            Intent intent   = new Intent(ForumRoom.this.getBaseContext(), RegisterActivity.class);
            intent.putExtra("SOCIAL_CLICK","facebook");
            intent.putExtra("page","nearme");
            startActivity(intent);

        }else{

            Intent intent   = new Intent(getBaseContext(), RegisterActivity.class);
            intent.putExtra("SOCIAL_CLICK","google");
            intent.putExtra("page","nearme");
            startActivity(intent);

        }
    }

    private void checkChild(final String name){
        root.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                dataSnapshot.hasChild(name);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }


    /**
     * Builds a new adapter and layout manager on every call over the given list. Because
     * append_chat_conversatin calls it once per event, the whole list is bound again each time a
     * message arrives.
     */
    public void showChats(List<ChatMessage> chatMessageList){

        chatAdapter = new ForumAdapter(chatMessageList, ForumRoom.this, uid);
        messages.setAdapter(chatAdapter);

        packLayoutManager = new LinearLayoutManager (this);
        packLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        messages.setLayoutManager(packLayoutManager);
        chatAdapter.notifyDataSetChanged();

    }

    /**
     * Each event's snapshot is one message node, and the loop takes its children six at a time by
     * position, casting time to Long and the rest to String. A node whose child count is not a
     * multiple of six makes next() throw, and a non-string field fails its cast.
     */
    private  void append_chat_conversatin(DataSnapshot dataSnapshot) {

        // Message fields arrive in key order: image, msg, name, time, type, uid
        Iterator i = dataSnapshot.getChildren().iterator();

        while (i.hasNext()){

            chat_img = (String) ((DataSnapshot)i.next()).getValue();
            chat_msg = (String) ((DataSnapshot)i.next()).getValue();
            chat_user_name = (String) ((DataSnapshot)i.next()).getValue();
            chat_time = (Long) ((DataSnapshot)i.next()).getValue();
            chat_type = (String) ((DataSnapshot)i.next()).getValue();
            chat_uid = (String) ((DataSnapshot)i.next()).getValue();

            chatMessage = new ChatMessage(chat_uid,chat_user_name,chat_msg,chat_img,chat_type,chat_time);

            chatMessagesList.add(chatMessage);

        }
        Log.e("error",""+chatMessagesList.size());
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
        // The forum's messages stop coming to a screen that is gone.
        root.removeEventListener(messagesListener);
        super.onDestroy();
    }

    @Override
    public void onResume(){
        super.onResume();
    }

}
