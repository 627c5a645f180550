package com.bravazo.film.util;

import android.util.Log;

import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends a forum message to the subscribers of its topic through the push service's HTTP send
 * API. The service is the one the system property film.endpoint names, when set.
 */
public class PushNotificationHelper {

    private static final String PUSH_SERVER = "https://fcm.googleapis.com/";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final OkHttpClient client = new OkHttpClient();

    /**
     * A silent push carries only the data; otherwise it also shows the room's title and the
     * message as a notification.
     */
    public void sendPushNotification(String topic, String uid, String name, String image, String msg,
                                     String roomName, String titleRoom, Boolean silent) {
        JsonObject data = new JsonObject();
        data.addProperty("uid", uid);
        data.addProperty("name", name);
        data.addProperty("image", image);
        data.addProperty("msg", msg);
        data.addProperty("room_name", roomName);
        data.addProperty("title_room", titleRoom);
        JsonObject body = new JsonObject();
        // The send API addresses topics by the /topics/ prefix.
        body.addProperty("to", "/topics/" + topic);
        body.add("data", data);
        // silent is unboxed, so null throws NullPointerException.
        if (!silent) {
            JsonObject notification = new JsonObject();
            notification.addProperty("title", titleRoom);
            // The text reads as the name, a colon, then the message.
            notification.addProperty("body", name + ": " + msg);
            body.add("notification", notification);
        }
        Request request = new Request.Builder()
                .url(System.getProperty("film.endpoint", PUSH_SERVER) + "fcm/send")
                .post(RequestBody.create(JSON, body.toString()))
                .build();
        // The call is sent asynchronously and its callbacks run on OkHttp's threads. A failure is
        // only logged, never retried.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("Push", "not sent: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is not read, but the response must be closed to free its connection.
                response.close();
            }
        });
    }
}
