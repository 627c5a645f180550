/*
 * Plays a streamed URL: start() copies the caller's extras into a new-task intent, and onCreate
 * makes a VideoView the whole screen, attaches playback controls and starts the URL under
 * ARG_STREAMING_URL at once.
 */
package com.bravazo.film.view.livestream;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays a TV channel's live stream.
 */
public class StreamingActivity extends AppCompatActivity {

    /**
     * Key of the extra holding the stream URL, read once in onCreate and parsed with Uri.parse.
     */
    public static final String ARG_STREAMING_URL = "arg_streaming_url";

    public static void start(Context context, Bundle extras) {
        Intent intent = new Intent(context, StreamingActivity.class);
        // NEW_TASK lets a context that is not an activity, such as the application context, start
        // this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra(ARG_STREAMING_URL)));
        videoView.start();
    }
}
