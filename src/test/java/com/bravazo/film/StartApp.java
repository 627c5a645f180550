/*
 * Runs the whole start once so it can be looked at, with no assertions. It starts the server and
 * launches the splash with a launcher intent. It then builds the home from the intent the splash
 * started and waits until the timeline has children. Finally it prints the texts that are shown
 * and renders the window's decor view into a 1080 by 2160 PNG.
 */
package com.bravazo.film;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravazo.film.view.home_page.HomepageActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): the API stand-in on 127.0.0.1, then the app launched as the launcher does,
 * under Robolectric, until the home shows the dashboard; prints the screen's texts and saves its
 * picture to target/start-screen.png. Run on its own with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("API stand-in on " + StandIn.start().url());
        StandIn.device("start-device");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashScreen.class.getName());
        Robolectric.buildActivity(SplashScreen.class, launcher).setup();
        // Robolectric only records the splash's start of the home, so the home is built here from
        // that recorded intent.
        Activity home = Robolectric.buildActivity(HomepageActivity.class, StandIn.nextStarted()).setup().get();
        final View screen = home.getWindow().getDecorView();
        // The timeline fills asynchronously; zero children means the dashboard's data has not
        // arrived yet.
        StandIn.await(() -> ((ViewGroup) screen.findViewById(R.id.timeline)).getChildCount() > 0);

        print(screen);
        // An explicit exact measure and layout give the decor view the bitmap's full 1080 by 2160
        // size before drawing, so the picture is filled edge to edge.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2160, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 2160);
        Bitmap picture = Bitmap.createBitmap(1080, 2160, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, and FileOutputStream throws if target
        // does not exist there.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/start-screen.png");
    }

    /**
     * Walks the tree depth first and prints each non-empty text. A view that is not shown is
     * skipped together with its whole subtree, so hidden texts never print.
     */
    private static void print(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
