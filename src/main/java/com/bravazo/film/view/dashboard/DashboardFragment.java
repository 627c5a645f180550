/*
 * Builds the dashboard's lists once the view exists, then load() asks DashboardPresenter for
 * config, now playing, coming soon, TV, promos and the first page of reviews. The presenter
 * answers through the DashboardMvpView callbacks below, which fill the adapters and show or hide
 * sections. Reviews page in as the outer NestedScrollView reaches its bottom, guarded by the
 * reviewLoading and reviewEnd flags that load() resets. Now playing and coming soon replies are
 * also written to the local movie store for the chosen city. Favorites come from the local
 * database and are reread on every resume, while the banner slider is built once from Remote
 * Config.
 */
package com.bravazo.film.view.dashboard;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bravazo.film.R;
import com.bravazo.film.app.Config;
import com.bravazo.film.data.db.Favorite;
import com.bravazo.film.data.db.FavoriteHandler;
import com.bravazo.film.data.db.Movie;
import com.bravazo.film.data.db.MovieHandler;
import com.bravazo.film.data.local.PreferencesHelper;
import com.bravazo.film.data.model.item.BannerItem;
import com.bravazo.film.data.model.item.NowPlayingListItem;
import com.bravazo.film.data.model.item.ParcelNotifMovie;
import com.bravazo.film.data.model.item.PromoListItem;
import com.bravazo.film.data.model.item.TvListItem;
import com.bravazo.film.data.model.response.ConfigResponse;
import com.bravazo.film.data.model.response.ReviewListingResponse;
import com.bravazo.film.util.CommonUtils;
import com.bravazo.film.util.OnItemClickListener;
import com.bravazo.film.util.PermissionChecker;
import com.bravazo.film.util.ProgressDialog;
import com.bravazo.film.view.base.BaseFragment;
import com.bravazo.film.view.bonus.BonusActivity;
import com.bravazo.film.view.home_page.HomepageActivity;
import com.bravazo.film.view.movie_detail.MovieDetailActivity;
import com.bravazo.film.view.tv_detail.TvDetailActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * The home's first section: now playing and coming soon in the chosen city, the reward card, TV
 * channels, promoted apps, the user's favorites, the latest reviews (more load as the page is
 * scrolled to its end) and the banner slider. Pulling down reloads it.
 */
public class DashboardFragment extends BaseFragment implements DashboardMvpView {

    /**
     * Passed with every review request; a reply with fewer items than this marks the last page, so
     * with 5 a reply of 3 stops further loading.
     */
    private static final int REVIEW_PAGE = 5;

    @BindView(R.id.timeline)
    RecyclerView mRecyclerView;
    @BindView(R.id.comingsoon_recycler_view)
    RecyclerView mRecyclerViewComingsoon;
    @BindView(R.id.promo_recycler_view)
    RecyclerView mRecyclerViewPromo;
    @BindView(R.id.tv_recycler_view)
    RecyclerView mRecyclerViewTv;
    @BindView(R.id.promo_layout)
    LinearLayout layoutPromo;
    @BindView(R.id.see_comingsoon)
    TextView mComingsoon;
    @BindView(R.id.see_playing)
    TextView mplaying;
    @BindView(R.id.see_tv_2)
    TextView seeTv;
    @BindView(R.id.see_app)
    TextView seeApp;
    @BindView(R.id.sliderPager)
    ViewPager viewPager;
    @BindView(R.id.SliderDots)
    LinearLayout sliderDotspanel;
    @BindView(R.id.title_city)
    TextView titleCity;
    @BindView(R.id.review_recycler_view)
    RecyclerView reviewRecyclerView;
    @BindView(R.id.favorite_recycler_view)
    RecyclerView favoriteRecycle;
    @BindView(R.id.progress_end)
    ProgressBar progressEnd;
    @BindView(R.id.location_access)
    CardView locationAccess;
    @BindView(R.id.reward_layout)
    CardView rewardLayout;
    @BindView(R.id.btnGPS)
    Button btnGPS;
    @BindView(R.id.layout_tv)
    LinearLayout layoutTV;
    @BindView(R.id.layout_ads)
    RelativeLayout layoutAds;
    @BindView(R.id.favorite_layout)
    LinearLayout favoriteLayout;
    @BindView(R.id.layoutBanner)
    RelativeLayout layoutBanner;
    @BindView(R.id.btnReward)
    Button btnReward;
    @BindView(R.id.swiper)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.text_reward)
    TextView textReward;

    /**
     * Created in attachView, which BaseFragment calls from onCreateView, so it exists before
     * onViewCreated runs load().
     */
    private DashboardPresenter mPresenter;
    private PreferencesHelper mSharedPref;
    private DashboardAdapter mAdapter;
    private UpcomingAdapter mUpcomingAdapter;
    private PromoAdapter mPromoAdapter;
    private ChannelAdapter mChannelAdapter;
    private FavoriteAdapter mFavoriteAdapter;
    private UserReviewAdapter mReviewAdapter;
    /**
     * Passed to UserReviewAdapter at creation; load() clears it and updateReviewViews appends to
     * it, each followed by notifyDataSetChanged.
     */
    private final ArrayList<ReviewListingResponse.Data> reviews = new ArrayList<>();
    /**
     * Index of the last review page requested: load() resets it to 0 and each loadMoreReviews call
     * raises it by one before asking.
     */
    private int reviewPage;
    /**
     * True while a review request is out, so repeated scroll events at the bottom send no
     * duplicates; cleared by updateReviewViews or hideLoadMore.
     */
    private boolean reviewLoading;
    /**
     * Set once a reply is empty or short; loadMoreReviews then stops asking until load() clears
     * it.
     */
    private boolean reviewEnd;
    /**
     * Read once when the view is created, so a city chosen later applies the next time this view
     * is built; it goes to the movie requests and is stored with each cached movie.
     */
    private String cityId;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_dashboard;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSharedPref = PreferencesHelper.getInstance(getContext());
        // Read once here and handed to the adapters; setConfigDefault may store a new value, but
        // the adapters built here get only this one.
        Boolean imgView = mSharedPref.getBoolean("PREF_IMAGE_VIEW", false);
        // Falls back to JKT and JAKARTA when no city has been saved yet.
        cityId = mSharedPref.getString("PREF_MOVIE_CITY_ID", "JKT");
        titleCity.setText(mSharedPref.getString("PREF_MOVIE_CITY_NAME", "JAKARTA"));

        // The host must be HomepageActivity; any other activity fails this cast.
        final HomepageActivity home = (HomepageActivity) getActivity();
        home.setToolbarTitle(R.string.title_dashboard);
        home.navigationBottomShow("OPEN");

        mAdapter = new DashboardAdapter(getContext(), imgView);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                openMovie(mAdapter.getItem(position));
            }
        });
        setList(mRecyclerView, mAdapter);

        mUpcomingAdapter = new UpcomingAdapter(getContext(), imgView);
        mUpcomingAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                openMovie(mUpcomingAdapter.getItem(position));
            }
        });
        setList(mRecyclerViewComingsoon, mUpcomingAdapter);

        mChannelAdapter = new ChannelAdapter(getContext());
        mChannelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putParcelable(TvDetailActivity.ARG_TV_ITEM, mChannelAdapter.getItem(position));
                TvDetailActivity.start(getContext(), bundle);
            }
        });
        setList(mRecyclerViewTv, mChannelAdapter);

        mPromoAdapter = new PromoAdapter(getContext());
        // With a listener set, a tap on a promo opens its app or the app's store page.
        mPromoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
            }
        });
        setList(mRecyclerViewPromo, mPromoAdapter);
        seeApp.setVisibility(View.GONE);

        // Starts with the favorites present now; onResume rereads them and sets the section's
        // visibility, which this line does not.
        mFavoriteAdapter = new FavoriteAdapter(getContext(), new FavoriteHandler(getContext()).getAllFavorites(0), imgView);
        mFavoriteAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                openMovieById(mFavoriteAdapter.getItem(position).getMovieID(), mFavoriteAdapter.getItem(position).getTitle());
            }
        });
        setList(favoriteRecycle, mFavoriteAdapter);

        mReviewAdapter = new UserReviewAdapter(reviews, getActivity(), imgView);
        mReviewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                openMovieById(mReviewAdapter.getItem(position).id, mReviewAdapter.getItem(position).title);
            }
        });
        reviewRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        reviewRecyclerView.setAdapter(mReviewAdapter);
        ((NestedScrollView) view.findViewById(R.id.dashboard_scroll)).setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The largest scroll is the content height minus the viewport height; with content
                // of 3000 px and a 1200 px viewport this fires from scrollY 1800 on, and it keeps
                // firing while the bottom is held, which the flags in loadMoreReviews absorb.
                if (scrollY >= v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) loadMoreReviews();
            }
        });

        mplaying.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                home.openSection(R.id.navigation_movie);
            }
        });
        mComingsoon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                home.openSection(R.id.navigation_movie);
            }
        });
        seeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                home.openSection(R.id.navigation_tv);
            }
        });
        btnReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), BonusActivity.class));
            }
        });
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // load() only sends the requests, so the spinner is cleared at once rather than
                // when the replies arrive.
                load();
                swipeLayout.setRefreshing(false);
            }
        });

        // A banner ad is added to layoutAds in code, with the ad unit from Config.
        AdView adView = new AdView(getContext());
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(Config.AD_BANNER);
        layoutAds.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());

        checkPermission();
        showBanners(imgView);
        load();
    }

    /**
     * Every list set up here scrolls horizontally; reviews get a vertical manager of their own.
     */
    private void setList(RecyclerView list, RecyclerView.Adapter adapter) {
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
    }

    private void load() {
        // Uses the stored reward flag until checkConfigApp answers and setConfigDefault updates
        // it.
        rewardLayout.setVisibility(mSharedPref.getBoolean("PREF_REWARD_APP", false) ? View.VISIBLE : View.GONE);
        mPresenter.checkConfigApp();
        mPresenter.getListNowPlaying(cityId);
        mPresenter.getListUpcoming(cityId);
        mPresenter.getTv();
        mPresenter.promoApp();
        // Clearing and notifying before page 0 is asked keeps old reviews from showing beside new
        // ones; reviewLoading is set so scroll events cannot ask page 1 before page 0 returns.
        reviews.clear();
        mReviewAdapter.notifyDataSetChanged();
        reviewPage = 0;
        reviewEnd = false;
        reviewLoading = true;
        mPresenter.getListReview(reviewPage, REVIEW_PAGE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads on every resume, so favorites changed in another screen show on return; an empty
        // list hides the whole section.
        List<Favorite> favorites = new FavoriteHandler(getContext()).getAllFavorites(0);
        mFavoriteAdapter.setItems(favorites);
        favoriteLayout.setVisibility(favorites.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void loadMoreReviews() {
        // Skips while a request is out or after the last page, so at most one page is pending at a
        // time.
        if (reviewLoading || reviewEnd) return;
        reviewLoading = true;
        progressEnd.setVisibility(View.VISIBLE);
        // Pre-increment: after load() asked page 0, the first call here asks page 1.
        mPresenter.getListReview(++reviewPage, REVIEW_PAGE);
    }

    /**
     * The location card shows while the permission is missing; its button asks for it.
     */
    private void checkPermission() {
        final PermissionChecker permissionChecker = PermissionChecker.getInstance(getActivity());
        // Runtime permissions exist from API 23 (M); below it the card stays hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !permissionChecker.checkNow("location")) {
            locationAccess.setVisibility(View.VISIBLE);
            btnGPS.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    permissionChecker.requestStoragePermission();
                }
            });
        } else {
            locationAccess.setVisibility(View.GONE);
        }
    }

    /**
     * The banners of Remote Config's app_banner, read as TimelineFragment reads them.
     */
    private void showBanners(Boolean imgView) {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // Defaults come from app_config_global, so app_banner has a value even before any fetch.
        remoteConfig.setDefaults(R.xml.app_config_global);
        try {
            JSONArray array = new JSONArray(remoteConfig.getString("app_banner"));
            List<BannerItem> banners = new ArrayList<>();
            List<String> images = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject banner = array.getJSONObject(i);
                images.add(banner.getString("icon"));
                // Each banner needs icon, title, desc, type, launcher and target; a missing key
                // throws JSONException, caught below, and hides the whole slider.
                banners.add(new BannerItem(banner.getString("icon"), banner.getString("title"), banner.getString("desc"),
                        banner.getString("type"), banner.getString("launcher"), banner.getString("target")));
            }
            BannerAdapter adapter = new BannerAdapter(getContext(), images, imgView);
            viewPager.setAdapter(adapter);
            adapter.setItemBanner(banners);
            // An empty array hides the slider but still reaches the dot setup, which then adds
            // none.
            layoutBanner.setVisibility(banners.isEmpty() ? View.GONE : View.VISIBLE);

            // One dot per banner, the first drawn on to match page 0.
            final ImageView[] dots = new ImageView[banners.size()];
            for (int i = 0; i < dots.length; i++) {
                dots[i] = new ImageView(getContext());
                dots[i].setImageDrawable(ContextCompat.getDrawable(getContext(), i == 0 ? R.drawable.bulet_on : R.drawable.bulet_off));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // These margins are raw pixels, not dp.
                params.setMargins(8, 0, 8, 0);
                sliderDotspanel.addView(dots[i], params);
            }
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Redraws every dot so only the selected page's is on; with 3 banners and page
                    // 2 chosen, dots 0 and 1 go off and dot 2 on.
                    for (int i = 0; i < dots.length; i++) {
                        dots[i].setImageDrawable(ContextCompat.getDrawable(getContext(), i == position ? R.drawable.bulet_on : R.drawable.bulet_off));
                    }
                }
            });
        } catch (Exception e) {
            // Any failure from parsing to layout hides the slider and logs the message instead of
            // ending the screen.
            layoutBanner.setVisibility(View.GONE);
            Log.e("banner", String.valueOf(e.getMessage()));
        }
    }

    /**
     * Now playing and coming soon items travel whole under arg_movie_item.
     */
    private void openMovie(NowPlayingListItem item) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("arg_movie_item", item);
        goToDetailMovie(bundle);
    }

    /**
     * Favorites and reviews carry only an id and a title, wrapped in a ParcelNotifMovie under
     * arg_notification_movie_item.
     */
    private void openMovieById(String id, String title) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("arg_notification_movie_item", new ParcelNotifMovie(id, title));
        goToDetailMovie(bundle);
    }

    @Override
    protected void attachView() {
        // Runs from BaseFragment.onCreateView before onViewCreated, so views are bound but not yet
        // set up.
        mPresenter = new DashboardPresenter(getContext());
        mPresenter.attachView(this);
    }

    @Override
    protected void detachView() {
        // Called from BaseFragment.onDestroyView, before the bindings are released.
        mPresenter.detachView();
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
    public void setConfigDefault(ConfigResponse.Data config) {
        // Stored for the next time a view is built; only the reward card changes now.
        mSharedPref.setBoolean("PREF_IMAGE_VIEW", config.image);
        mSharedPref.setBoolean("PREF_REWARD_APP", config.reward);
        rewardLayout.setVisibility(config.reward ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateViews(List<NowPlayingListItem> item) {
        mAdapter.setItems(item);
        // Each now playing reply is also cached as type 2 for the current cityId.
        storeMovies(item, "2");
    }

    /**
     * Keeps the city's movies of today for the Movie tab's grids and the detail; type "2" is now
     * playing and "1" coming soon.
     */
    private void storeMovies(List<NowPlayingListItem> items, String type) {
        MovieHandler handler = new MovieHandler(getContext());
        for (NowPlayingListItem item : items) {
            handler.addData(new Movie(item.id, item.movie, item.thumb, item.synopsis, item.cast, item.genre,
                    item.producer, item.production, item.writer, item.duration, item.rate, item.youtube,
                    CommonUtils.tglNow(), type, cityId));
        }
    }

    @Override
    public void updateViewsPromo(List<PromoListItem> item) {
        mPromoAdapter.setItems(item);
        // An empty promo list hides the promo section.
        layoutPromo.setVisibility(item.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void updateViewsUpcoming(List<NowPlayingListItem> item) {
        mUpcomingAdapter.setItems(item);
        // Coming soon replies are cached the same way, as type 1.
        storeMovies(item, "1");
    }

    @Override
    public void updateViewsChannel(List<TvListItem> item) {
        mChannelAdapter.setItems(item);
        // An empty channel list hides the TV section.
        layoutTV.setVisibility(item.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void updateReviewViews(ArrayList<ReviewListingResponse.Data> item) {
        // An empty page ends paging; hideLoadMore clears the spinner and the loading flag.
        if (item.isEmpty()) {
            hideLoadMore();
            reviewEnd = true;
            return;
        }
        // Given the count held before this page is appended; with page 0's five reviews shown,
        // page 1 passes 5.
        mReviewAdapter.setMaxBefore(reviews.size());
        reviews.addAll(item);
        mReviewAdapter.notifyDataSetChanged();
        progressEnd.setVisibility(View.GONE);
        reviewLoading = false;
        // A short page is the last: 5 items leave paging open, 3 end it.
        reviewEnd = item.size() < REVIEW_PAGE;
    }

    @Override
    public void hideLoadMore() {
        // Leaves reviewEnd as it is, so after this a further scroll to the bottom may ask again.
        progressEnd.setVisibility(View.GONE);
        reviewLoading = false;
    }

    @Override
    public void goToDetailMovie(Bundle item) {
        MovieDetailActivity.start(getContext(), item);
    }

    @Override
    public void showErrorMessage(String error) {
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }
}
