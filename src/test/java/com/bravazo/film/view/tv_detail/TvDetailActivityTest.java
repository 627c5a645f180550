/*
 * Tests TvDetailActivity after setUp stores two TvData channels. One is marked youtube with a
 * video id, and the other is marked web with a stream address on StandIn's API. open passes a
 * channel code and title as string extras. The tests check the schedule row count, the toolbar
 * title and the share text. They then check that the stream button opens YoutubeActivity or
 * StreamingActivity, or shows a toast for a channel that arrives through ARG_TV_NOTIF with no
 * stored row.
 */
package com.bravazo.film.view.tv_detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bravazo.film.R;
import com.bravazo.film.StandIn;
import com.bravazo.film.data.db.TvData;
import com.bravazo.film.data.db.TvDataHandler;
import com.bravazo.film.data.model.item.ParcelNotifMovie;
import com.bravazo.film.util.CommonUtils;
import com.bravazo.film.view.livestream.StreamingActivity;
import com.bravazo.film.view.youtube.YoutubeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TvDetailActivityTest {

    @Before
    public void setUp() {
        // The running API's url is kept so that the web channel's stream address points at it.
        String api = StandIn.start().url();
        // today's channels as the TV screen stores them
        TvDataHandler channels = new TvDataHandler(RuntimeEnvironment.getApplication());
        // The arguments are the code, the name, a description, the stream source, its kind and
        // CommonUtils.tglNow().
        channels.addData(new TvData("tvri", "TVRI", "Public television", "tvriLive01", "youtube", CommonUtils.tglNow()));
        channels.addData(new TvData("kompas", "Kompas TV", "News", api + "live/kompas.m3u8", "web", CommonUtils.tglNow()));
    }

    private TvDetailActivity open(String code, String title) {
        Bundle extras = new Bundle();
        extras.putString(TvDetailActivity.ARG_TV_ITEM_DB, code);
        extras.putString(TvDetailActivity.ARG_TV_ITEM_DB_TITLE, title);
        return StandIn.open(TvDetailActivity.class, extras);
    }

    @Test
    public void theChannelShowsItsScheduleAndShares() {
        final TvDetailActivity detail = open("tvri", "TVRI");
        // The channel's schedule fills eight rows.
        StandIn.await(() -> ((RecyclerView) detail.findViewById(R.id.movie_detail_recycler_view)).getAdapter().getItemCount() == 8);
        assertEquals("TVRI", ((TextView) detail.findViewById(R.id.toolbar_title)).getText().toString());

        shadowOf(detail).clickMenuItem(R.id.action_share);
        Intent share = StandIn.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text only needs to contain the channel code.
        assertEquals(true, share.getStringExtra(Intent.EXTRA_TEXT).contains("tvri"));
    }

    @Test
    public void theStreamOpensByItsSourceOrIsSaidToBeMissing() {
        // The youtube channel's stored source is passed on as the video id.
        open("tvri", "TVRI").findViewById(R.id.streamingBtn).performClick();
        Intent youtube = StandIn.nextStarted();
        assertEquals(YoutubeActivity.class.getName(), youtube.getComponent().getClassName());
        assertEquals("tvriLive01", youtube.getStringExtra("arg_youtube_id"));

        // The web channel opens StreamingActivity with its stored address as the streaming URL.
        open("kompas", "Kompas TV").findViewById(R.id.streamingBtn).performClick();
        Intent stream = StandIn.nextStarted();
        assertEquals(StreamingActivity.class.getName(), stream.getComponent().getClassName());
        assertEquals(true, stream.getStringExtra("arg_streaming_url").endsWith("live/kompas.m3u8"));

        Bundle banner = new Bundle();
        // The film channel has no stored TvData row, so the stream button shows the toast instead
        // of starting anything.
        banner.putParcelable(TvDetailActivity.ARG_TV_NOTIF, new ParcelNotifMovie("film", "Film Channel"));
        StandIn.open(TvDetailActivity.class, banner).findViewById(R.id.streamingBtn).performClick();
        assertEquals("Streaming not available", ShadowToast.getTextOfLatestToast());
    }
}
