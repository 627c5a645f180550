/*
 * Robolectric tests of the home dashboard. Two tests log a device in, store a city in the
 * preferences and build HomepageActivity from the login intent; they then check the size of each
 * list, the slider, the reward and favorite panels, the screens that tapped items start, and how
 * the review list grows on refresh and on scroll. The other two build UserReviewAdapter and
 * BannerAdapter directly on a plain Activity and bind them by hand, to check that rebinding or
 * replacing data leaves nothing of the earlier data on screen. setUp calls StandIn.start before
 * each test and keeps the PreferencesHelper that open and the review test read and write.
 */
package com.bravazo.film.view.dashboard;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bravazo.film.R;
import com.bravazo.film.StandIn;
import com.bravazo.film.data.api.Endpoint;
import com.bravazo.film.data.local.PreferencesHelper;
import com.bravazo.film.data.model.item.NowPlayingListItem;
import com.bravazo.film.data.model.response.ReviewListingResponse;
import com.bravazo.film.view.home_page.HomepageActivity;
import com.bravazo.film.view.movie_detail.MovieDetailActivity;
import com.bravazo.film.view.tv_detail.TvDetailActivity;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {
    private PreferencesHelper prefs;
    /**
     * Set only by open; list and tap read it, so any test that uses them must call open first.
     */
    private HomepageActivity home;

    @Before
    public void setUp() {
        StandIn.start();
        prefs = StandIn.prefs();
    }

    private void open(String device, String city) {
        Intent intent = StandIn.login(device);
        // The city is written before the activity is built, so the dashboard already finds it
        // during setup.
        prefs.setString("PREF_MOVIE_CITY_ID", city);
        home = Robolectric.buildActivity(HomepageActivity.class, intent).setup().get();
        // Taking this intent off first means the nextStarted calls in the tests return the screens
        // started by their own taps.
        StandIn.nextStarted(); // the intro of a new install
        // The tests' asserts run only after the review list has received at least one item, which
        // marks the dashboard's loading as under way.
        StandIn.await(() -> list(R.id.review_recycler_view).getAdapter().getItemCount() > 0);
    }

    private RecyclerView list(int id) {
        return home.findViewById(id);
    }

    /**
     * Clicks the first visible item of the given list and returns the next started intent, which
     * is this click's only if every earlier start has already been taken.
     */
    private Intent tap(int list) {
        list(list).findViewHolderForAdapterPosition(0).itemView.performClick();
        return StandIn.nextStarted();
    }

    @Test
    public void theDashboardShowsTheCitysListsAndOpensWhatIsTapped() {
        open("dash-lists", "BDG");

        // These counts are the ones the test expects for the dash-lists device with city BDG.
        assertEquals(2, list(R.id.timeline).getAdapter().getItemCount());
        assertEquals(1, list(R.id.comingsoon_recycler_view).getAdapter().getItemCount());
        assertEquals(3, list(R.id.tv_recycler_view).getAdapter().getItemCount());
        assertEquals(2, list(R.id.promo_recycler_view).getAdapter().getItemCount());
        assertEquals(5, ((ViewPager) home.findViewById(R.id.sliderPager)).getAdapter().getCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.reward_layout).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.favorite_layout).getVisibility());

        Intent movie = tap(R.id.timeline);
        assertEquals(MovieDetailActivity.class.getName(), movie.getComponent().getClassName());
        // The movie screen gets the tapped NowPlayingListItem as a parcelable under
        // arg_movie_item, and the first timeline item has id 101.
        assertEquals("101", ((NowPlayingListItem) movie.getParcelableExtra("arg_movie_item")).id);
        assertEquals(TvDetailActivity.class.getName(), tap(R.id.tv_recycler_view).getComponent().getClassName());
        // A promo opens its link as the intent data rather than as a screen inside the app.
        assertEquals("market://details?id=com.example.ticketwallet", tap(R.id.promo_recycler_view).getDataString());
        home.findViewById(R.id.btnReward).performClick();
        // BonusActivity is compared by its full class name string.
        assertEquals("com.bravazo.film.view.bonus.BonusActivity", StandIn.nextStarted().getComponent().getClassName());
    }

    @Test
    public void reviewsLoadMoreAtTheEndAndPullingDownReloads() throws Exception {
        open("dash-reviews", "JKT");
        // The JKT dashboard starts with two review entries.
        assertEquals(2, list(R.id.review_recycler_view).getAdapter().getItemCount());

        Endpoint api = StandIn.endpoint();
        String token = prefs.getString("PREF_USER_TOKEN", null);
        // The same user posts a review on four more movies through the API. Each call must answer
        // code 200, so the refresh below has new data to show.
        for (String movie : new String[]{"103", "104", "201", "202"}) {
            assertEquals(200, api.movieGiveReview(token, movie, "4", "Good", false).execute().body().code);
        }
        // a pull down calls the swiper's refresh listener
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // This reads a private support library field by its name, and it fails if that name is
        // absent. Calling onRefresh directly skips the swipe gesture.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.findViewById(R.id.swiper))).onRefresh();
        // After the reload the list holds five entries, and only the scroll below brings a sixth,
        // so the reload shows a first page of five.
        StandIn.await(() -> list(R.id.review_recycler_view).getAdapter().getItemCount() == 5);

        NestedScrollView scroll = home.findViewById(R.id.dashboard_scroll);
        // Scrolling by the full measured height of the scroll view's only child reaches the
        // bottom, which is what makes the dashboard fetch the next page.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight());
        StandIn.await(() -> list(R.id.review_recycler_view).getAdapter().getItemCount() == 6);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void aReviewCardShowsTheFirstTwoReviewsAndNothingOfTheMovieItLastShowed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Review template in which %s is filled with the reviewer's name.
        String review = "{\"name\":\"%s\",\"review\":\"Nice\",\"created\":\"2026-12-01 10:00:00\"}";
        // Two entries: the first has three reviews, and the second has a zero rating and an empty
        // review array.
        ReviewListingResponse listing = new Gson().fromJson("{\"data\":[{\"title\":\"Three\",\"rating\":{\"rating\":\"4\",\"user_count\":\"3\"},\"review\":["
                + String.format(review, "Ana") + "," + String.format(review, "Budi") + "," + String.format(review, "Citra") + "]},"
                + "{\"title\":\"None\",\"rating\":{\"rating\":\"0\",\"user_count\":\"0\"},\"review\":[]}]}", ReviewListingResponse.class);
        UserReviewAdapter adapter = new UserReviewAdapter(new ArrayList<>(listing.data), activity, false);
        // One holder is created with the view type of item 0 and then bound to both positions,
        // which reproduces how RecyclerView reuses a view.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));

        adapter.onBindViewHolder(holder, 0);
        // Only the first two of the three reviews are shown, so "Citra" appears nowhere on the
        // card.
        assertEquals("Ana", text(holder.itemView, R.id.user_one));
        assertEquals("Budi", text(holder.itemView, R.id.user_two));
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.review_layout_two).getVisibility());
        adapter.onBindViewHolder(holder, 1);
        // Binding the empty entry into the same holder must hide both review layouts; otherwise
        // "Ana" and "Budi" from position 0 would still show.
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.review_layout_one).getVisibility());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.review_layout_two).getVisibility());
    }

    @Test
    public void aBannerPageShowsTheListItWasLastGiven() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        // The pager is made the content view so it is laid out and actually creates the page views
        // that are read below.
        activity.setContentView(pager);
        // The adapter starts with an empty list, so nothing is shown until setItems is called.
        BannerAdapter adapter = new BannerAdapter(activity, new ArrayList<String>(), false);
        pager.setAdapter(adapter);
        NowPlayingListItem movie = new NowPlayingListItem();
        movie.movie = "Kite Season";
        adapter.setItems(Collections.singletonList(movie));
        StandIn.settle();
        assertEquals("Kite Season", text(pager.getChildAt(0), R.id.bannerMovieTitle));

        NowPlayingListItem next = new NowPlayingListItem();
        next.movie = "Coffee and Rain";
        adapter.setItems(Collections.singletonList(next));
        StandIn.settle();
        // After the second setItems call the pager still has exactly one child, and that child
        // shows the new title, so the old page was replaced rather than kept.
        assertEquals(1, pager.getChildCount());
        assertEquals("Coffee and Rain", text(pager.getChildAt(0), R.id.bannerMovieTitle));
    }
}
