/*
 * Exercises the app's local data handlers directly through the Robolectric application context.
 * Two tests write one row stamped with today's date and one with a fixed old date, then check that
 * reads keep only today's row and how the counts change afterwards. Another test pins which getter
 * returns which value written to a Nearme row. The last test checks that lookups of absent keys
 * give null and that stored rows are read back.
 */
package com.bravazo.film.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.bravazo.film.util.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheHandlersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void tvRowsStampedAsTvFragmentStampsThemAreTodaysAndOlderOnesArePruned() {
        TvDataHandler handler = new TvDataHandler(context);
        // Same pattern and default locale as the rows' stamps, so this row counts as today's; a
        // different format would make it look old.
        String today = new SimpleDateFormat("dd-MMM-yyyy").format(Calendar.getInstance().getTime());
        handler.addData(new TvData("tvri", "tvri.png", "Public TV", "http://stream/tvri", "youtube", today));
        // Stamped with a fixed past date, so it is never today's row.
        handler.addData(new TvData("old", "old.png", "Yesterday", "http://stream/old", "web", "01-Jan-2000"));

        // Two rows were added but only today's row is returned.
        assertEquals(1, handler.getAllData().size());
        assertEquals("Public TV", handler.getData("tvri").getDesc());
        assertEquals(1, handler.getDataCount(false));

        // After deleteData the two getDataCount flags give 0 and 1, which the assertions below
        // pin.
        handler.deleteData();
        assertEquals(0, handler.getDataCount(false));
        assertEquals(1, handler.getDataCount(true));
    }

    @Test
    public void cityRowsStampedAsCityFragmentStampsThemAreTodaysAndOlderOnesArePruned() {
        CityDataHandler handler = new CityDataHandler(context);
        String today = new SimpleDateFormat("dd-MMM-yyyy").format(Calendar.getInstance().getTime());
        handler.addData(new CityData("1", "JKT", "Jakarta", "-6.2", "106.8", "0,0", today));
        handler.addData(new CityData("2", "BDG", "Bandung", "-6.9", "107.6", "0,0", "01-Jan-2000"));

        List<CityData> rows = handler.getAllData();
        assertEquals(1, rows.size());
        assertEquals("Jakarta", rows.get(0).getName());
        // the read itself prunes the older row
        assertEquals(0, handler.getDataCount(false));
        assertEquals(1, handler.getDataCount(true));
    }

    @Test
    public void nearmeRowsComeBackInTheSlotsTheReadersUse() {
        NearmeHandler handler = new NearmeHandler(context);
        // Clearing first ensures the sizes below count only the row added here.
        handler.clear();
        // as NearmeActivity writes them: id, name, lat, lng, distance, date, photo
        handler.add(new Nearme("42", "Rina", "-6.2", "106.8", "1.5", "12-Dec-2026", "rina.jpg"));

        // Each getter returns the value one place earlier in the add order. For example, getName
        // gives the id 42, getLat the name, getLng the latitude -6.2, getDistance the longitude
        // 106.8 and getDate the distance 1.5; only getPhoto matches its own field.
        List<Nearme> rows = handler.getAll(0);
        assertEquals(1, rows.size());
        Nearme row = rows.get(0);
        assertEquals("42", row.getName());
        assertEquals("Rina", row.getLat());
        // A delta of 0 makes these exact comparisons of the parsed strings.
        assertEquals(-6.2, Double.valueOf(row.getLng()), 0);
        assertEquals(106.8, Double.valueOf(row.getDistance()), 0);
        assertEquals("1.5", row.getDate());
        assertEquals("rina.jpg", row.getPhoto());
        // The same row is also found by 42, the id it was added with.
        assertEquals(1, handler.getAll(42).size());

        handler.clear();
        assertEquals(0, handler.getAll(0).size());
    }

    @Test
    public void aLookupOfAnAbsentRowGivesNullAndAStoredRowComesBackWholeAndOnce() {
        // Each lookup gives null for a key that was never stored, rather than throwing.
        assertNull(new ChatListHandler(context).getChat("no-such-room"));
        assertNull(new CityDataHandler(context).getData("XXX"));
        assertNull(new FavoriteHandler(context).getFavorite(999));
        YoutubeMovieHandler trailers = new YoutubeMovieHandler(context);
        assertNull(trailers.getFirstYoutube(999));
        trailers.addYoutube(new YoutubeMovie("77", "yt77", "https://youtu.be/yt77"));
        // Stored with the string id "77" and found by the number 77.
        assertEquals(1, trailers.getYoutube(77).size());

        NotificationHandler notifications = new NotificationHandler(context);
        assertNull(notifications.getData(5));
        // getData(5) finds this row; the only field holding 5 is the third argument.
        notifications.addData(new Notification(0, "n1", "5", "Rina", "poke", "rina.jpg", "Hello there",
                "-6.2", "106.8", "0", CommonUtils.tglNow()));
        Notification read = notifications.getData(5);
        assertEquals("Hello there", read.getContent());
        assertEquals("0", read.getRead());
        // Compared with a second call, so this holds only while tglNow returns the same text both
        // times.
        assertEquals(CommonUtils.tglNow(), read.getDate());
    }
}
