/*
 * Shows a rewards screen with the user's point total, a reward text, an optional leaderboard list,
 * a banner ad and a button that plays a rewarded video ad for points. The activity only forwards
 * user actions and ad events to BonusPresenter, which calls the server and answers through the
 * BonusMvpView callbacks. A button press asks the server through checkClick. Its success calls
 * showIklan, which plays the video if it has loaded. The video's reward is sent back with
 * savePoint, and after that the points and leaderboard are fetched again. The language and premium
 * state are read from preferences once, in onCreate.
 */
package com.bravazo.film.view.bonus;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bravazo.film.R;
import com.bravazo.film.app.Config;
import com.bravazo.film.data.local.PreferencesHelper;
import com.bravazo.film.data.model.item.LeaderboardItem;
import com.bravazo.film.util.ProgressDialog;
import com.bravazo.film.view.base.BaseActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.List;

public class BonusActivity extends BaseActivity implements BonusMvpView, RewardedVideoAdListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.view_leaderboard)
    RecyclerView mRecyclerView;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.adLayout)
    RelativeLayout layoutAds;
    @BindView(R.id.points)
    TextView points;
    @BindView(R.id.title_leaderboard)
    TextView leaderboard;
    @BindView(R.id.lay_leaderboard)
    LinearLayout layLeaderboard;
    @BindView(R.id.hadiah)
    TextView hadiah;
    @BindView(R.id.nested)
    NestedScrollView nestedScrollView;

    private PreferencesHelper mSharedPref;
    /**
     * Language code read from preferences, defaulting to "in". onSuccessCheck shows the *in texts
     * only when it equals "in", and the *en texts for any other value.
     */
    private String lang;
    private BonusPresenter mPresenter;
    /**
     * The single rewarded video ad. It is loaded in onCreate, loaded again each time a video
     * closes, and follows the activity's resume, pause and destroy.
     */
    private RewardedVideoAd mRewardedVideoAd;
    private AdRequest adRequest;
    /**
     * Premium flag read once in onCreate. When it is true the banner container stays hidden even
     * after an ad loads.
     */
    Boolean premiunUser;

    private BonusAdapter mAdapter;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonus);

        mSharedPref = PreferencesHelper.getInstance(getApplicationContext());
        lang = mSharedPref.getString("PREF_USER_LANG", "in");
        premiunUser = mSharedPref.getBoolean("PREF_PREMIUM_APP", false);

        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        }

        mToolbarTitle.setText(getString(R.string.title_reward));
        mToolbarTitle.setGravity(Gravity.CENTER);

        mToolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_white));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The listener is set before the first load, so onRewardedVideoAdLoaded can make the play
        // button visible once a video is ready.
        MobileAds.initialize(this, Config.ADMOB_ID);
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        // A press does not play the ad directly: the server is asked first, and only its code 200
        // answer leads to showIklan.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkClick();
            }
        });
        LinearLayoutManager llmRecommended = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);


        mAdapter = new BonusAdapter(BonusActivity.this);

        mRecyclerView.setLayoutManager(llmRecommended);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);

        mRecyclerView.setAdapter(mAdapter);

        // mPresenter is only assigned in attachView, so attachView must already have run by this
        // point. Both requests answer asynchronously, through onSuccessLeaderboard and
        // onSuccessCheck.
        mPresenter.getLeaderboard();
        // The "view" model makes the presenter answer with onSuccessCheck instead of showIklan.
        checkPoints("view");

        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(Config.AD_BANNER);
        layoutAds.addView(adView);
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The container becomes visible only when an ad loads and the user isn't premium. A failed
        // load hides it.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (premiunUser)
                    layoutAds.setVisibility(View.GONE);
                else
                    layoutAds.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                layoutAds.setVisibility(View.GONE);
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


    private void checkPoints(String model) {
        mPresenter.checkPoint(model);
    }

    private void checkClick() {
        mPresenter.checkClick();
    }

    /**
     * Does nothing if the video hasn't finished loading, so a press before then shows no ad and no
     * message.
     */
    private void showRewardedVideo() {
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }

    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd(Config.AD_REWARD,
                new AdRequest.Builder().build());
    }

    @Override
    public void showIklan() {
        showRewardedVideo();
    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    /**
     * Loads the next video as soon as this one closes, so the button can play another.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideoAd();
    }

    @Override
    public void onRewarded(RewardItem reward) {
        // Sends the reward amount to the server as text; for example, an amount of 10 becomes
        // "10". A successful save comes back through onSuccess.
        savePoint(String.valueOf(reward.getAmount()));
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoAdLoaded() {
        button.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * Shows the R.string.success_point text filled with the saved points as a short toast, then
     * fetches the totals again. The presenter also reloads the leaderboard on the same success.
     */
    @Override
    public void onSuccess(String points) {
        showErrorMessage(getResources().getString(R.string.success_point, points));
        checkPoints("view");
    }

    @Override
    public void onSuccessLeaderboard(List<LeaderboardItem> items) {
        mAdapter.setItems(items);
    }

    @Override
    public void onSuccessCheck(String point, String infoin, String infoen, String leaderboardin, String leaderboarden) {
        points.setText(point);
        // The server marks "no leaderboard" with the text "null". Only leaderboarden is checked,
        // and the result decides visibility for both languages.
        if (leaderboarden.equals("null"))
            layLeaderboard.setVisibility(View.GONE);
        else
            layLeaderboard.setVisibility(View.VISIBLE);

        if (lang.equals("in")) {
            hadiah.setText(infoin);
            leaderboard.setText(leaderboardin);
        } else {
            hadiah.setText(infoen);
            leaderboard.setText(leaderboarden);
        }
    }

    @Override
    public void onResume() {
        // The rewarded ad is paused, resumed and destroyed together with the activity, each time
        // before the superclass call.
        mRewardedVideoAd.resume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        mRewardedVideoAd.pause(this);
        super.onPause();
    }

    private void savePoint(String point) {
        mPresenter.savePoint(point);
    }

    @Override
    public void onDestroy() {
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }


    @Override
    protected void attachView() {
        // The presenter is created here rather than in onCreate, and onCreate relies on it being
        // set.
        mPresenter = new BonusPresenter(this);
        mPresenter.attachView(this);
    }

    @Override
    protected void detachView() {
        mPresenter.detachView();
    }

    @Override
    public void showProgressDialog() {
        ProgressDialog.getInstance().show(this);
    }

    @Override
    public void dismissProgressDialog() {
        ProgressDialog.getInstance().dismiss();
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
