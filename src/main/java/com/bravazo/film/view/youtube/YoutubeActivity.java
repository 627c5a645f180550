/*
 * start() forwards the extras in a new task; onCreate makes a JavaScript-enabled WebView the whole
 * content and loads the embed page for the ARG_YOUTUBE_ID id with autoplay on.
 */
package com.bravazo.film.view.youtube;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Plays a YouTube video, a trailer or a channel's stream, in its embed page.
 */
public class YoutubeActivity extends AppCompatActivity {

    /**
     * Key of the extra holding the video id that is appended to the embed URL.
     */
    public static final String ARG_YOUTUBE_ID = "arg_youtube_id";

    public static void start(Context context, Bundle extras) {
        Intent intent = new Intent(context, YoutubeActivity.class);
        // NEW_TASK lets a caller start this screen from the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        webView.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra(ARG_YOUTUBE_ID) + "?autoplay=1");
    }
}
