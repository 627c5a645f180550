/*
 * Shows one TV channel's detail screen. onCreate takes a channel code from one of four intent
 * extras, loads that channel's stream records from the local TvDataHandler store, loads the
 * channel image, and asks the presenter for the programme schedule. The schedule comes back
 * through updateViews and fills TvDetailAdapter. The streaming button hands the first stored
 * record to the YouTube screen or the generic streaming screen, and the share item builds a link
 * from the same code. Two AdMob views sit in separate containers, and updateViews swaps which
 * container shows depending on whether the schedule is empty.
 */
package com.bravazo.film.view.tv_detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bravazo.film.R;
import com.bravazo.film.app.Config;
import com.bravazo.film.data.db.TvData;
import com.bravazo.film.data.db.TvDataHandler;
import com.bravazo.film.data.local.PreferencesHelper;
import com.bravazo.film.data.model.item.ParcelNotifMovie;
import com.bravazo.film.data.model.item.TvDetailListItem;
import com.bravazo.film.data.model.item.TvListItem;
import com.bravazo.film.data.model.item.TvLiveItem;
import com.bravazo.film.view.base.BaseActivity;
import com.bravazo.film.view.livestream.StreamingActivity;
import com.bravazo.film.view.youtube.YoutubeActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

public class TvDetailActivity extends BaseActivity implements TvDetailMvpView{

    /**
     * Intent extra keys read in onCreate: the first three carry parcelable items and the last two
     * carry strings. The title extra is only read on the database-id path, and if several items
     * are present, the first non-null one in onCreate's order wins.
     */
    public static final String ARG_TV_ITEM = "arg_tv_item";
    public static final String ARG_TV_LIVE = "arg_tv_live";
    public static final String ARG_TV_NOTIF = "arg_tv_notif";
    public static final String ARG_TV_ITEM_DB = "arg_tv_item_db";
    public static final String ARG_TV_ITEM_DB_TITLE = "arg_tv_item_db_title";


    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.movie_detail_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.streamingBtn)
    Button streamingBtn;

    @BindView(R.id.channelGbr)
    ImageView channelGbr;

    @BindView(R.id.adBesar)
    LinearLayout adBesar;

    @BindView(R.id.adKecil)
    LinearLayout adKecil;

    ImageView imgChannel;

    private AdRequest adRequest;
    private AdRequest adRequestBesar;


    /**
     * The new-task flag lets callers pass a non-Activity context such as the application context,
     * which startActivity otherwise rejects.
     */
    public static void start(Context context, Bundle bundle) {
        Intent starter = new Intent(context, TvDetailActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    private TvDetailPresenter mPresenter;
    private TvDetailAdapter mAdapter;
    private TvListItem tvListItem;
    private TvLiveItem tvLiveItem;
    private ParcelNotifMovie tvNotif;
    private TvDataHandler dbTv;
    /**
     * Stream records for the current channel, replaced in onCreate from getDataList; the streaming
     * button only reads index 0.
     */
    private List<TvData> tv;
    private String tvDBId;
    private String tvDBTitle;

    /**
     * Read once in onCreate, so a later change to the premium flag has no effect until the screen
     * is recreated; it only hides the small banner.
     */
    Boolean premiunUser;
    PreferencesHelper mSharedPref;

    /**
     * Channel code chosen in onCreate and reused by the share action; it stays null when none of
     * the four extras is present.
     */
    private String tvCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_detail);

        dbTv = new TvDataHandler(getApplicationContext());
        // Starts empty so that the size checks below and in the streaming button still work when
        // no extra matched and getDataList is never called.
        tv = new ArrayList<>();

        mSharedPref = PreferencesHelper.getInstance(getApplicationContext());
        premiunUser = mSharedPref.getBoolean("PREF_PREMIUM_APP", false);

        MobileAds.initialize(this, Config.ADMOB_ID);

        // admob kecil
        final AdView mAdView = new AdView(this);
        // Small banner: SMART_BANNER fits the screen width, and it goes into adKecil, which must
        // already be bound when this line runs.
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(Config.AD_BANNER);
        this.adKecil.addView(mAdView);

        adRequest = new AdRequest
                .Builder()
                .build();

        mAdView.loadAd(adRequest);

        // The large banner uses the same ad unit in the MEDIUM_RECTANGLE size and goes into
        // adBesar.
        final AdView adViewBesar = new AdView(this);

        adViewBesar.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adViewBesar.setAdUnitId(Config.AD_BANNER);
        this.adBesar.addView(adViewBesar);

        adRequestBesar = new AdRequest
                .Builder()
                .build();

        adViewBesar.loadAd(adRequestBesar);

        if (getIntent() != null) {
            tvListItem = getIntent().getParcelableExtra(ARG_TV_ITEM);
            tvLiveItem = getIntent().getParcelableExtra(ARG_TV_LIVE);
            tvNotif = getIntent().getParcelableExtra(ARG_TV_NOTIF);
            tvDBId = getIntent().getStringExtra(ARG_TV_ITEM_DB);
            tvDBTitle = getIntent().getStringExtra(ARG_TV_ITEM_DB_TITLE);
        }

        // Priority is list item, then live item, then notification, then database id. Each branch
        // sets the stored records, the share code and the toolbar title from its object. For
        // example, a live item with channel "abc" loads the records for "abc" and sets tvCode to
        // "abc".
        if (tvListItem != null) {
            tv = dbTv.getDataList(tvListItem.cname);
            this.tvCode = tvListItem.cname;
            mToolbarTitle.setText(tvListItem.img);
        } else if (tvLiveItem != null) {
            tv = dbTv.getDataList(tvLiveItem.channel);
            this.tvCode = tvLiveItem.channel;
            mToolbarTitle.setText(tvLiveItem.name);
        } else if (tvNotif != null) {
            tv = dbTv.getDataList(tvNotif.id);
            this.tvCode = tvNotif.id;
            mToolbarTitle.setText(tvNotif.id);
        } else if (tvDBId != null) {
            mToolbarTitle.setText(tvDBTitle);
            this.tvCode = tvDBId;
            tv = dbTv.getDataList(tvDBId);
        }

        // Only logs when a record exists, since get(0) would throw on an empty list.
        if (tv.size() > 0) {
            Log.e("Channel", tv.get(0).getSource());
            Log.e("URL", tv.get(0).getStream());
        }

        setSupportActionBar(mToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        }

        mToolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_white));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Vertical, non-reversed list; nested scrolling is off, so the list takes no part in a
        // parent's nested scroll.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this,  LinearLayoutManager.VERTICAL, false);
        mAdapter = new TvDetailAdapter(this);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mAdapter);

        String path = "";

        // The code is chosen again, but here a live item is checked before a list item. It forms
        // the image path (code plus ".png" under a fixed base) and starts the schedule request.
        // mPresenter must already be set by attachView, or getDetail would throw.
        if (tvLiveItem != null) {
            path = "https://films.example/bahan/channel/" + tvLiveItem.channel + ".png";
            mPresenter.getDetail(tvLiveItem.channel);
        } else if (tvListItem != null) {
            path = "https://films.example/bahan/channel/" + tvListItem.cname + ".png";
            mPresenter.getDetail(tvListItem.cname);
        } else if (tvNotif != null) {
            path = "https://films.example/bahan/channel/" + tvNotif.id + ".png";
            mPresenter.getDetail(tvNotif.id);
        } else if (tvDBId != null) {
            path = "https://films.example/bahan/channel/" + tvDBId + ".png";
            mPresenter.getDetail(tvDBId);
        }

        Log.e("img","path:"+path);

        // Loads the image as a center-cropped bitmap; the RESOURCE disk cache stores the
        // transformed result rather than the raw download.
        Glide.with(getApplicationContext())
                .asBitmap()
                .load(path)
                .apply(RequestOptions.centerCropTransform().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(channelGbr);

        streamingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first record plays. A source of "youtube" sends its stream value as a
                // YouTube id, and any other source sends it as a streaming URL. With no records, a
                // toast says streaming is unavailable.
                if (tv.size() > 0) {
                    Log.e("Channel", tv.get(0).getSource());
                    if (tv.get(0).getSource().equals("youtube")) {
                        goStreaming(tv.get(0).getStream(), true);
                    } else {
                        goStreaming(tv.get(0).getStream(), false);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Streaming not available", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // listener ad admob kecil
        mAdView.setAdListener(new AdListener(){

            @Override
            public void onAdLoaded() {
                // Premium users never see the small banner even after it loads; everyone loses it
                // when loading fails.
                if (premiunUser) {
                    mAdView.setVisibility(View.GONE);
                } else {
                    mAdView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                mAdView.setVisibility(View.GONE);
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

        // listener ad admob besar
        adViewBesar.setAdListener(new AdListener(){

            @Override
            public void onAdLoaded() {
                // The large banner ignores the premium flag, and updateViews separately switches
                // its container's visibility.
                adViewBesar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                adViewBesar.setVisibility(View.GONE);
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }



    private void shareApp(String shortUrl){

        // Shares the channel page link, the code plus ".html" under the site's tv path, through
        // the system chooser.
        String url = "https://films.example/tv/"+shortUrl+".html";
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.open_in_playstore));
        shareIntent.putExtra(Intent.EXTRA_TEXT, url);
        startActivity(Intent.createChooser(shareIntent, "Share via"));

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem){
        // Only the share item is handled here; every selection still goes to super, and its result
        // is returned.
        if(( menuItem.getItemId()) == R.id.action_share){
            shareApp(tvCode);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    private void goStreaming(String stream_url, Boolean isYoutubeUrl) {

        Bundle bundle = new Bundle();

        // The stream value goes under the bundle key for the chosen screen, and both screens are
        // started with the application context.
        if (isYoutubeUrl) {
            // Youtube streaming url
            bundle.putString("arg_youtube_id", stream_url);

            YoutubeActivity.start(getApplicationContext(), bundle);
        } else {
            bundle.putString("arg_streaming_url", stream_url);
            StreamingActivity.start(getApplicationContext(), bundle);
        }
    }

    @Override
    protected void attachView() {
        // getDetail in onCreate depends on this presenter having been created and attached first.
        mPresenter = new TvDetailPresenter(this);
        mPresenter.attachView(this);
    }

    @Override
    protected void detachView() {
        mPresenter.detachView();
    }

    @Override
    public void showProgressDialog() {
    }

    @Override
    public void dismissProgressDialog() {
    }

    @Override
    public void showErrorMessage(String message) {
        // Presenter errors, including network failure messages, show as a short toast.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateViews(List<TvDetailListItem> items) {
        // A non-empty schedule fills the list, shows the small banner container and hides the
        // large one. An empty schedule leaves the list unchanged and shows the large container
        // instead. Each AdView can still be hidden by its own load listener.
        if (items.size() > 0) {
            mAdapter.setItems(items);

            adKecil.setVisibility(View.VISIBLE);
            adBesar.setVisibility(View.GONE);
        } else {
            adKecil.setVisibility(View.GONE);
            adBesar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateHeader(String nowProgram, String nextProgram, String channel) {

    }
}
