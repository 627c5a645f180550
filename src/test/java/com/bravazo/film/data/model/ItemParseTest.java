/*
 * Feeds hand-written JSON through Gson into the app's response types and checks what each item
 * parser builds from them. The first test covers how many trailers each movie has, including none;
 * the second checks that theater coordinates are copied as the server sends them.
 */
package com.bravazo.film.data.model;

import static org.junit.Assert.assertEquals;

import com.bravazo.film.data.model.item.NowPlayingListItem;
import com.bravazo.film.data.model.item.ReviewListItem;
import com.bravazo.film.data.model.item.TheaterListItem;
import com.bravazo.film.data.model.response.NowPlayingListingResponse;
import com.bravazo.film.data.model.response.TheaterListingResponse;
import com.google.gson.Gson;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemParseTest {
    private final Gson gson = new Gson();

    @Test
    public void nowPlayingTakesTheFirstTrailerOrNone() {
        // Four movies: two trailers, one trailer object with no id, an empty trailer list, and no
        // trailer list at all.
        NowPlayingListingResponse response = gson.fromJson("{\"code\":200,\"data\":["
                + "{\"movie_id\":\"7\",\"title\":\"Ada\",\"genre\":\"Drama\",\"youtube\":[{\"youtube_id\":\"abc\"},{\"youtube_id\":\"def\"}]},"
                + "{\"movie_id\":\"8\",\"title\":\"Bo\",\"youtube\":[{}]},"
                + "{\"movie_id\":\"9\",\"title\":\"Cy\",\"youtube\":[]},{\"movie_id\":\"10\",\"title\":\"Di\"}]}", NowPlayingListingResponse.class);

        // One item comes out per movie, in input order, and each item keeps only the first
        // trailer's id.
        List<NowPlayingListItem> items = NowPlayingListItem.parse(response);
        assertEquals(4, items.size());
        assertEquals("7", items.get(0).id);
        assertEquals("Ada", items.get(0).movie);
        assertEquals("abc", items.get(0).youtube);
        // A trailer object without youtube_id still gives "", not null.
        assertEquals("", items.get(1).youtube);
        // a movie with no trailer, listed empty or not at all
        assertEquals("", items.get(2).youtube);
        assertEquals("", items.get(3).youtube);
        // ReviewListItem parses the same response and follows the same trailer rule.
        List<ReviewListItem> rows = ReviewListItem.parse(response);
        assertEquals("abc", rows.get(0).youtube);
        assertEquals("", rows.get(2).youtube);
        assertEquals("Di", rows.get(3).movie);
    }

    @Test
    public void theaterParseKeepsTheCoordinatesTheServerSends() {
        // The key is spelled "lotitude", matching the field the parser reads.
        TheaterListingResponse response = gson.fromJson("{\"code\":200,\"data\":[{\"id\":\"3\",\"name\":\"Plaza\","
                + "\"lotitude\":\"-6.2\",\"longitude\":\"106.8\"}]}", TheaterListingResponse.class);

        TheaterListItem item = TheaterListItem.parse(response).get(0);
        assertEquals("Plaza", item.title);
        assertEquals("-6.2", item.lotitude);
        assertEquals("106.8", item.longitude);
        // Parsing leaves distance at 0, since no location is involved.
        assertEquals(0d, item.distance, 0);
    }
}
