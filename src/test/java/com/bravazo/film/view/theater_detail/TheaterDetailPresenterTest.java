package com.bravazo.film.view.theater_detail;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.bravazo.film.StandIn;
import com.bravazo.film.data.local.PreferencesHelper;
import com.bravazo.film.data.model.item.TheaterDetailItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TheaterDetailPresenterTest {
    private final List<String> errors = new ArrayList<>();
    private final List<TheaterDetailItem> items = new ArrayList<>();
    private String title;
    private TheaterDetailPresenter presenter;

    @Before
    public void setUp() {
        StandIn.start();
        presenter = new TheaterDetailPresenter(RuntimeEnvironment.getApplication());
        presenter.attachView(new TheaterDetailMvpView() {
            public void updateToolbar(String text) { title = text; }
            public void updateViews(List<TheaterDetailItem> list) { items.addAll(list); }
            public void showProgressDialog() { }
            public void dismissProgressDialog() { }
            public void showErrorMessage(String error) { errors.add(error); }
            public void selesai() { }
            public void goToDetailScreen(Bundle extras) { }
        });
    }

    @Test
    public void aTheatersScheduleReachesTheViewParsed() {
        presenter.getDetailTheater("11");
        StandIn.await(() -> title != null);

        assertEquals("Plaza Senayan XXI", title);
        assertEquals(2, items.size());
        assertEquals("The Last Harbour", items.get(0).title);
        assertEquals("Rp 50.000", items.get(0).ticket);
        assertEquals("-6.2255", PreferencesHelper.getInstance(RuntimeEnvironment.getApplication())
                .getString("PREF_THEATER_GPS_LOT11", null));
    }

    @Test
    public void aCodeOtherThan200ReachesShowErrorMessage() {
        presenter.getDetailTheater("999");
        StandIn.await(() -> !errors.isEmpty());

        assertEquals("Theater not found", errors.get(0));
        assertEquals(0, items.size());
    }
}
