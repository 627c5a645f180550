package com.bravazo.film.data.db;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavoriteHandlerTest {

    @Test
    public void addReadListAndDeleteByMovieId() {
        FavoriteHandler handler = new FavoriteHandler(RuntimeEnvironment.getApplication());
        handler.addFavorite(new Favorite("11", "Ada", "Drama", "About Ada", "ada.jpg"));
        handler.addFavorite(new Favorite("12", "Bo", "Comedy", "About Bo", "bo.jpg"));

        Favorite ada = handler.getFavorite(11);
        assertEquals("Ada", ada.getTitle());
        assertEquals("ada.jpg", ada.getThumb());
        assertEquals(2, handler.getAllFavorites(0).size());
        assertEquals(1, handler.getAllFavorites(12).size());

        handler.deleteFavorite(ada);
        List<Favorite> left = handler.getAllFavorites(0);
        assertEquals(1, left.size());
        assertEquals("12", left.get(0).getMovieID());
    }
}
