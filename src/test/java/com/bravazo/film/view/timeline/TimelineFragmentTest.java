/*
 * Tests the timeline section of HomepageActivity against the Firebase Realtime Database path
 * timeline/public, which setUp empties before building the screen. One test taps each of the five
 * slider banners and checks the intent each one starts. Another writes twelve posts and expects
 * the newest ten, newest first; it then posts one through the floating button and confirms the
 * post reaches the database. The last test leaves and reopens the timeline to check that only the
 * new list receives posts. post writes through the same reference the screen reads, and poster
 * reads a row's author by binding a fresh view holder.
 */
package com.bravazo.film.view.timeline;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bravazo.film.R;
import com.bravazo.film.StandIn;
import com.bravazo.film.data.model.item.ParcelNotifMovie;
import com.bravazo.film.view.home_page.HomepageActivity;
import com.bravazo.film.view.movie_detail.MovieDetailActivity;
import com.bravazo.film.view.theater_detail.TheaterDetailActivity;
import com.bravazo.film.view.tv_detail.TvDetailActivity;
import com.bravazo.film.view.webview.WebActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimelineFragmentTest {
    private HomepageActivity home;
    /**
     * Shared by setUp, post and the listener check in the posting test.
     */
    private DatabaseReference posts;

    @Before
    public void setUp() {
        StandIn.start();
        posts = FirebaseDatabase.getInstance().getReference().child("timeline").child("public");
        // Clearing the path before the activity is built keeps posts from an earlier test out of
        // the list.
        posts.setValue(null);
        home = Robolectric.buildActivity(HomepageActivity.class, StandIn.login("timeline")).setup().get();
        StandIn.nextStarted(); // the intro of a new install
    }

    private void openTimeline() {
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_timeline);
        StandIn.settle();
    }

    /** A tap on the picture of a banner, as the slider shows it. */
    private Intent tapBanner(int position) {
        ViewPager slider = home.findViewById(R.id.sliderPager);
        PagerAdapter banners = slider.getAdapter();
        // Each page is created straight from the adapter instead of by scrolling, so any banner
        // position can be tapped whether or not the pager has laid it out.
        View page = (View) banners.instantiateItem(slider, position);
        page.findViewById(R.id.imageView).performClick();
        return StandIn.nextStarted();
    }

    @Test
    public void eachBannerOpensWhatItsTypeNames() {
        openTimeline();
        // There are five banners, one for each destination checked below.
        assertEquals(5, ((ViewPager) home.findViewById(R.id.sliderPager)).getAdapter().getCount());

        Intent web = tapBanner(0);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://cinema-app.example/news", web.getStringExtra("url"));
        // The second banner's intent is identified only by its data string, a market link.
        assertEquals("market://details?id=com.example.ticketwallet", tapBanner(1).getDataString());
        Intent movie = tapBanner(2);
        assertEquals(MovieDetailActivity.class.getName(), movie.getComponent().getClassName());
        // Movie, theater and TV banners each pass a ParcelNotifMovie under their own key, and its
        // id names the item.
        assertEquals("101", ((ParcelNotifMovie) movie.getParcelableExtra("arg_notification_movie_item")).id);
        Intent theater = tapBanner(3);
        assertEquals(TheaterDetailActivity.class.getName(), theater.getComponent().getClassName());
        assertEquals("11", ((ParcelNotifMovie) theater.getParcelableExtra("arg_theater_item_notif")).id);
        Intent tv = tapBanner(4);
        assertEquals(TvDetailActivity.class.getName(), tv.getComponent().getClassName());
        assertEquals("tvri", ((ParcelNotifMovie) tv.getParcelableExtra("arg_tv_notif")).id);
    }

    /** Who wrote the post at a place in the list, as its row shows it. */
    private static String poster(RecyclerView list, int position) {
        // Creating and binding a holder by hand reads any position, including ones off screen.
        // View type 0 is used for every position.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, position);
        return ((TextView) row.itemView.findViewById(R.id.your_post)).getText().toString();
    }

    /**
     * Post i gets uid "u" plus i, a name and message numbered i, and time 1000 times i, so a
     * larger i is newer; post 12, for example, has time 12000. push adds it under a new child key.
     */
    private void post(int i) {
        Map<String, Object> post = new HashMap<>();
        post.put("uid", "u" + i);
        post.put("name", "Poster " + i);
        post.put("image", "");
        post.put("msg", "Post " + i);
        post.put("type", "text");
        post.put("like", "0");
        post.put("comment", "0");
        post.put("time", 1000L * i);
        posts.push().setValue(post);
    }

    @Test
    public void theNewestTenPostsShowNewestFirstAndTheButtonPostsOne() {
        // All twelve posts are written before the timeline opens.
        for (int i = 1; i <= 12; i++) post(i);
        openTimeline();
        final RecyclerView list = home.findViewById(R.id.timeline);
        // Only ten of the twelve posts show, so the list keeps the newest ten.
        StandIn.await(() -> list.getAdapter().getItemCount() == 10);
        // Position i should hold poster 12 minus i. Position 0 is 12 and position 9 is 3, so posts
        // 1 and 2 are the ones left out.
        for (int i = 0; i < 10; i++) assertEquals("Poster " + (12 - i), poster(list, i));

        // The first name set here is what the new post shows as its author.
        StandIn.prefs().setString("PREF_USER_FIRSTNAME", "Me");
        home.findViewById(R.id.floatingActionButton).performClick();
        // The new post goes on top, pushing the previous newest post to position 1.
        StandIn.await(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("Me", poster(list, 0));
        assertEquals("Poster 12", poster(list, 1));
        final String userId = StandIn.prefs().getString("PREF_USER_ID", null);
        // A one-element array lets the anonymous listener set a flag that the await lambda reads.
        // The flag becomes true if any child's uid equals the logged-in user's id.
        final boolean[] posted = new boolean[1];
        posts.addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot post : snapshot.getChildren()) posted[0] |= userId.equals(post.child("uid").getValue());
            }

            public void onCancelled(DatabaseError error) {
            }
        });
        StandIn.await(() -> posted[0]);
    }

    @Test
    public void aTimelineLeftNoLongerTakesPosts() {
        // Opening the timeline, leaving through the dashboard item and opening it again gives a
        // second list. The first list is kept to check that it stays empty.
        openTimeline();
        RecyclerView left = home.findViewById(R.id.timeline);
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_dashboard);
        openTimeline();
        final RecyclerView list = home.findViewById(R.id.timeline);
        post(1);
        StandIn.await(() -> list.getAdapter().getItemCount() == 1);
        // The old list still shows no rows after the new post, so the timeline that was left no
        // longer receives posts.
        assertEquals(0, left.getAdapter().getItemCount());
    }
}
