/*
 * Shows the public timeline and a promo banner. onViewCreated wires the views and starts a Remote
 * Config fetch whose callback builds the banner pager and its dots from a JSON array. It also
 * attaches a Firebase listener to the last ten posts under timeline/public. Each post snapshot
 * becomes an ItemTimeline, is put at the head of the shared timelines list and is handed to
 * TimelineAdapter. The floating button writes a new post under a fresh push key, which then comes
 * back through the same listener until onDestroyView removes it.
 */
package com.bravazo.film.view.timeline;

import android.content.ContentValues;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.bravazo.film.R;
import com.bravazo.film.data.local.PreferencesHelper;
import com.bravazo.film.data.model.item.BannerItem;
import com.bravazo.film.data.model.item.ItemTimeline;
import com.bravazo.film.data.model.item.SliderList;
import com.bravazo.film.util.ImageLoader;
import com.bravazo.film.util.ProgressDialog;
import com.bravazo.film.view.base.BaseFragment;
import com.bravazo.film.view.dashboard.BannerAdapter;
import com.bravazo.film.view.home_page.HomepageActivity;
import com.bravazo.film.view.movie_detail.MovieDetailActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONObject;

public class TimelineFragment extends BaseFragment implements TimelineMvpView {

    @BindView(R.id.timeline)
    RecyclerView mRecyclerView;

    @BindView(R.id.SliderDots)
    LinearLayout sliderDotspanel;

    @BindView(R.id.sliderPager)
    ViewPager viewPager;

    @BindView(R.id.floatingActionButton)
    FloatingActionButton floatingActionButton;

    @BindView(R.id.nestedLayout)
    NestedScrollView nestedLayout;

    @BindView(R.id.layoutBanner)
    RelativeLayout layoutBanner;

    /**
     * Holds the user id, name and image for new posts and the banner image setting; it is set at
     * the start of onViewCreated, before any read.
     */
    private PreferencesHelper mSharedPref;
    /**
     * The last ten posts under timeline/public, kept so that onDestroyView can remove
     * postsListener from the same query.
     */
    private Query myTopPostsQuery;
    private ChildEventListener postsListener;

    private TimelinePresenter mPresenter;
    private TimelineAdapter mAdapter;
    /**
     * The list the adapter is given by reference; append_chat_conversatin inserts into it at index
     * 0.
     */
    private ArrayList<ItemTimeline> timelines;
    private ArrayList<ItemTimeline> timelinesNew;
    private LinearLayoutManager packLayoutManager;
    /**
     * Counts the times the scroll view reaches its bottom, starting at 0.
     */
    private int pagenumber=0;
    private ItemTimeline timeline, timelineNew, lines;
    /**
     * Scratch fields that append_chat_conversatin fills for each post before building its
     * ItemTimeline; temp_key keeps the last push key made by sendChat.
     */
    private String temp_key,uUid,uName,uFoto,uMsg,uType,uComment,uLike;
    private long uTime;
    private DatabaseReference root;

    private BannerAdapter myCustomPagerAdapter;
    private int dotscount,currentPage;
    private ImageView[] dots;
    private int limit=3;
    private ImageLoader imgLoader;
    /**
     * Icon URLs shared with BannerAdapter by reference; getBanner refills this list in place.
     */
    private ArrayList<String> images = new ArrayList<>();
    Timer timer;
    final long DELAY_MS = 500;
    final long PERIOD_MS = 5000;

    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private static final String CONFIG_GLOBAL = "app_config_global";
    /**
     * Remote Config key whose value is a JSON array of banner objects, each with the string fields
     * icon, title, desc, type, launcher and target.
     */
    private static final String CONFIG_PROMO = "app_banner";
    private static final String PROMO_CONFIG_KEY = "app_promo";

    public TimelineFragment() {
    }

    public static TimelineFragment newInstance() {
        return new TimelineFragment();
    }
    List<SliderList> sliderImg;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be set before the banner setting is read below and before sendChat reads user data.
        mSharedPref = PreferencesHelper.getInstance(getContext());

        ((HomepageActivity) getActivity()).setToolbarTitle(R.string.title_timeline);
        ((HomepageActivity) getActivity()).navigationBottomShow("OPEN");
        // Created before the database listener so that append_chat_conversatin has a list to
        // insert into.
        timelines =new ArrayList<>();

        imgLoader = new ImageLoader(getContext());
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // With developer mode off, fetchConfigFirebase keeps its 3600 second cache expiration
        // rather than 0.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        mFirebaseRemoteConfig.setConfigSettings(configSettings);
        // Values from R.xml.app_config_global are returned until a fetched set is activated, so
        // getBanner reads them if the fetch fails.
        mFirebaseRemoteConfig.setDefaults(R.xml.app_config_global);
        // The fetch is asynchronous, and its callback calls getBanner, which uses
        // myCustomPagerAdapter, images and the banner views set up below.
        fetchConfigFirebase();

        sliderImg = new ArrayList<>();
        // PREF_IMAGE_VIEW reads as false when the preference was never stored, and BannerAdapter
        // receives it as is.
        Boolean enabled = mSharedPref.getBoolean("PREF_IMAGE_VIEW", false);
        myCustomPagerAdapter = new BannerAdapter(getContext(), images, enabled);
        viewPager.setAdapter(myCustomPagerAdapter);
        mAdapter = new TimelineAdapter(getContext());

        mRecyclerView.setAdapter(mAdapter);

        // The vertical layout lists posts top to bottom, so index 0, the newest post, comes first.
        packLayoutManager = new LinearLayoutManager(getContext());
        packLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(packLayoutManager);

       root =FirebaseDatabase.getInstance().getReference().child("timeline").child("public");
       // limitToLast(10) with no explicit ordering keeps the ten children with the highest keys;
       // push keys grow with time, so these are the ten newest posts.
       myTopPostsQuery =FirebaseDatabase.getInstance().getReference().child("timeline").child("public").limitToLast(10);


       // onChildAdded fires once for each of the existing children and again for each later
       // addition; a changed post is appended again rather than replaced. The listener goes with
       // the view, in onDestroyView.
       postsListener = myTopPostsQuery.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String previousChildKey) {
                // Each snapshot is one post, and its children are that post's fields.
                append_chat_conversatin(dataSnapshot);
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String previousChildKey) {
                append_chat_conversatin(dataSnapshot);
            }

            @Override
            public void onChildRemoved(DataSnapshot snapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot snapshot, String previousChildKey) {

            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });

        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes a new post, which appears in the list only once postsListener reports it
                // back.
                sendChat();

            }
        });

        if (nestedLayout != null) {
            nestedLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // reached the bottom of the scroll content
                    if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                        // The check compares scrollY with content height minus viewport height:
                        // with content 1500 and viewport 600, the count rises when scrollY is
                        // exactly 900.
                        pagenumber = pagenumber + 1;
                    }
                }
            });
        }
    }

    private void fetchConfigFirebase() {
        // Seconds a fetched config stays cached; with developer mode on it would be 0 and every
        // call would go to the server.
        long cacheExpiration = 3600;
        if (mFirebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) { cacheExpiration = 0; }

        // Passing the activity scopes the listener to it, so the callback is dropped once the
        // activity stops.
        mFirebaseRemoteConfig.fetch(cacheExpiration).addOnCompleteListener(getActivity(),
                new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            // Makes the fetched values the ones getString returns; without this
                            // step getBanner would still read the older set.
                            mFirebaseRemoteConfig.activateFetched();
                        }
                        // Runs on failure too, so the banner is built from the active or default
                        // values even without a network.
                        getBanner();
                    }
                });
    }
    private void getBanner() {
        String json = mFirebaseRemoteConfig.getString(CONFIG_PROMO);
        Log.e("banner", json);
        // Text that is exactly "[]" skips parsing altogether, leaving the banner block and its
        // dots as they were.
        if (!json.equalsIgnoreCase("[]")) {
            try {
                JSONArray bannerArray = new JSONArray(json);
                int length = bannerArray.length();
                List<BannerItem> modelsList = new ArrayList<BannerItem>();
                images.clear();
                for (int i = 0; i < length; i++) {
                    // getString throws JSONException on any missing field, which ends the loop and
                    // lands in the catch, with the banners read so far already in images.
                    JSONObject banner = (JSONObject) bannerArray.get(i);
                    String icon     = banner.getString("icon");
                    String title    = banner.getString("title");
                    String desc     = banner.getString("desc");
                    String type     = banner.getString("type");
                    String launcher = banner.getString("launcher");
                    String target   = banner.getString("target");

                    // images is the list the pager adapter was built with, so icons added here
                    // reach it by reference; it was emptied before the loop.
                    images.add(icon);
                    modelsList.add(new BannerItem(icon,title,desc,type,launcher,target));
                    sliderImg.add(new SliderList("0",title,target,type,icon,"",""));
                }

                // Reached with zero items only when the array text is not exactly "[]", for
                // example "[ ]"; the banner block is then hidden.
                if (modelsList.size() > 0) {
                    layoutBanner.setVisibility(View.VISIBLE);
                } else {
                    layoutBanner.setVisibility(View.GONE);
                }
                // The dot count below is read from the adapter after this call.
                myCustomPagerAdapter.setItemBanner(modelsList);

                // SET DOT BANNER
                dotscount = myCustomPagerAdapter.getCount();
                // One dot per page: three banners give three bulet_off dots with 8 px side
                // margins, and the first is then switched to bulet_on.
                dots = new ImageView[dotscount];

                for (int i = 0; i < dotscount; i++) {
                    dots[i] = new ImageView(getContext());
                    dots[i].setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bulet_off));

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    params.setMargins(8, 0, 8, 0);
                    sliderDotspanel.addView(dots[i], params);
                }
                // Guards the case of zero pages, where dots is an empty array.
                if (dots.length > 0)
                    dots[0].setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bulet_on));

            }  catch (Exception e) {
                // Parse errors are only logged, and if the failure comes before setItemBanner the
                // adapter gets no new items.
                Log.e(ContentValues.TAG, e.getMessage());
            }
        }
    }




    private void sendChat(){


        HashMap<String,Object> map     = new HashMap<>();
        // push() makes a new child key on the client that sorts after earlier push keys, so the
        // post lands at the end of timeline/public and inside the limitToLast(10) window.
        temp_key=root.push().getKey();
        root.updateChildren(map);

        DatabaseReference message_root=root.child(temp_key);
        Map<String,Object> map2=new HashMap<>();
        // The stored user id and image fall back to the text "null" when the preference is absent.
        map2.put("uid",mSharedPref.getString("PREF_USER_ID", "null"));

        map2.put("name",mSharedPref.getString("PREF_USER_FIRSTNAME", ""));
        map2.put("image",mSharedPref.getString("PREF_USER_IMAGE", "null"));
        map2.put("msg", "tes aja gan");
        map2.put("type","text");

        // like and comment are stored as strings while time is a number, matching the casts in
        // append_chat_conversatin.
        map2.put("like","23");
        map2.put("comment","21");

        // Milliseconds since the epoch, stored as a number and read back as a long.
        map2.put("time",new Date().getTime());


        // Writes the eight fields under the new key, and the result reaches the list through
        // postsListener.
        message_root.updateChildren(map2).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {

            }
        });

    }
    private void append_chat_conversatin(DataSnapshot dataSnapshot){

        // Iterates over one post's fields, not over posts, because the snapshot is a single post.
        Iterator iterator =dataSnapshot.getChildren().iterator();

        // children come in key order: comment, image, like, msg, name, time, type, uid
        while (iterator.hasNext()){
            // Each pass takes exactly eight children, so a post must hold exactly these eight
            // keys; with fewer, next() throws NoSuchElementException, and a value of the wrong
            // type fails its cast.
            uComment =(String) ((DataSnapshot)iterator.next()).getValue();
            uFoto =(String) ((DataSnapshot)iterator.next()).getValue();
            uLike =(String) ((DataSnapshot)iterator.next()).getValue();
            uMsg =(String)((DataSnapshot)iterator.next()).getValue();
            uName =(String)((DataSnapshot)iterator.next()).getValue();
            // Whole numbers come back from Firebase as Long, which this cast unboxes.
            uTime =(long)((DataSnapshot)iterator.next()).getValue();
            uType =(String)((DataSnapshot)iterator.next()).getValue();
            uUid =(String)((DataSnapshot)iterator.next()).getValue();
            timeline =  new ItemTimeline(uUid,uName,uFoto,uMsg,uType,uLike,uComment,uTime);
            Log.e("jumlh data",""+timelines.size());
            // Posts come oldest first, so each goes on top: the newest leads the list.
            timelines.add(0, timeline);

        }
        Log.e("error","kodenya cuy: "+timelines.size());
        // Hands the same list object to the adapter, so the adapter and this fragment share
        // timelines.
        mAdapter.setItems(timelines);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_timeline;
    }

    @Override
    protected void attachView() {
        // A new presenter is made on every attach, reading preferences through the current
        // context.
        mPresenter = new TimelinePresenter(getContext());
        mPresenter.attachView(this);
    }

    @Override
    protected void detachView() {
        mPresenter.detachView();
    }

    @Override
    public void onDestroyView() {
        // The posts stop coming to a list that is gone.
        myTopPostsQuery.removeEventListener(postsListener);
        super.onDestroyView();
    }

    @Override
    public void showProgressDialog() {
        ProgressDialog.getInstance().show(getContext());
    }

    @Override
    public void dismissProgressDialog() {
        ProgressDialog.getInstance().dismiss();
    }

    @Override
    public void showErrorMessage(String error) {
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateViews(List<ItemTimeline> data) {
        mAdapter.setItems(timelines);
    }

    @Override
    public void goToDetailScreen(Bundle data) {
        MovieDetailActivity.start(getContext(), data);
    }


}
