package com.google.firebase.iid;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Stand-in for Firebase Instance ID, which can't be had here: the id and push token are made
 * once per install and kept in the app's private storage.
 */
public class FirebaseInstanceId {
    private static FirebaseInstanceId sInstance;

    public static synchronized FirebaseInstanceId getInstance() {
        if (sInstance == null) sInstance = new FirebaseInstanceId();
        return sInstance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        SharedPreferences prefs = ActivityThread.currentApplication()
                .getSharedPreferences("firebase_instance_id", Context.MODE_PRIVATE);
        if (!prefs.contains("id")) {
            // The id and token are random values made on the device, so no messaging server knows
            // them or sends to this token.
            prefs.edit()
                    .putString("id", UUID.randomUUID().toString().replace("-", "").substring(0, 22))
                    .putString("token", UUID.randomUUID().toString() + ":" + UUID.randomUUID().toString())
                    .commit();
        }
        final String id = prefs.getString("id", null);
        final String token = prefs.getString("token", null);
        return Tasks.<InstanceIdResult>forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getToken() {
                return token;
            }
        });
    }
}
