/*
 * Runs at launch to sign the device in before handing over to the home page. `onCreate` records
 * the Android ID and a fresh UUID, reports any stored Firebase token, then `checkId` chooses a
 * path. Offline shows a retry button; already logged in opens the home page after two seconds;
 * otherwise `autoLogin` signs in using the Android ID. A successful login stores the token, user
 * id and profile fields in preferences before opening the home page. A rejected login clears them
 * and waits for retry, while an exception clears them and retries on its own after three seconds.
 * Meanwhile it asynchronously stores a new Firebase instance ID and loads a remote-config JSON
 * into preferences, and it finishes itself whenever paused.
 */
package com.bravazo.film;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.bravazo.film.data.api.Service;
import com.bravazo.film.data.local.PreferencesHelper;
import com.bravazo.film.data.model.response.LoginResponse;
import com.bravazo.film.data.model.response.RegisterResponse;
import com.bravazo.film.util.CommonUtils;
import com.bravazo.film.util.GPSTracker;
import com.bravazo.film.view.UserLogPresenter;
import com.bravazo.film.view.home_page.HomepageActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.UUID;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashScreen extends Activity {

    /**
     * Used only to report the stored Firebase token at start-up.
     */
    UserLogPresenter userLog;
    private String uniqueID;
    private String androidID;
    Button retryBtn;
    private GPSTracker gpsTracker;

    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Name of the remote-config value that `getConfigGLobal` parses; its default comes from
     * `R.xml.app_config_global`.
     */
    private static final String CONFIG_GLOBAL = "app_config_global";
    private PreferencesHelper mSharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        mSharedPref = PreferencesHelper.getInstance(getApplicationContext());

        // The string "null" is the default, so a missing value logs as `[null]`.
        Log.e("Firebase", "token ["+mSharedPref.getString("PREF_FIREBASE_ID", "null")+"]");
        Log.e("Firebase", "id ["+mSharedPref.getString("PREF_FIREBASE_REG_ID", "null")+"]");

        String firebaseId = mSharedPref.getString("PREF_FIREBASE_ID","null");
        retryBtn = findViewById(R.id.retryBtn);
        userLog = new UserLogPresenter(this);

        // The literal string "null" stands for "never stored", so only a real stored token is
        // reported.
        if (!firebaseId.equals("null")){
            userLog.userLog("firebase", firebaseId);
        }


        // `androidID` is the identity sent to the login and register calls. `uniqueID` is
        // regenerated on every launch, so `PREF_UNIQUE_ID` is overwritten each time this activity
        // is created.
        androidID = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        uniqueID = UUID.randomUUID().toString();

        mSharedPref.setString("PREF_DEVICE_ID", androidID);
        mSharedPref.setString("PREF_UNIQUE_ID", uniqueID);

        // Runs straight away, without waiting for the Firebase tasks started below.
        checkId();

        retryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the whole check, including the network test, so it also serves after a
                // failed login.
                checkId();
            }
        });

        // Runs asynchronously after the preference reads above, so a token obtained here cannot be
        // the one logged or reported in this same launch.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        // A failed task leaves the previously stored values untouched.
                        if (!task.isSuccessful()) {
                            return;
                        }

                        // Get new Instance ID token
                        String token = task.getResult().getToken();
                        String id = task.getResult().getId();

                        storeRegIdInPref(token, id);
                    }
                });

        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // Developer mode is off here, so `fetchConfigFirebase` keeps its one-hour cache.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        mFirebaseRemoteConfig.setConfigSettings(configSettings);

        // Defaults let `getString` return a value even when no fetch has ever been activated.
        mFirebaseRemoteConfig.setDefaults(R.xml.app_config_global);
        fetchConfigFirebase();

    }

    private void fetchConfigFirebase() {
        // A fetch within this many seconds of the last one is served from cache; developer mode
        // sets it to 0 to force a network fetch.
        long cacheExpiration = 3600; // 1 hour in seconds.


        if (mFirebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }
        mFirebaseRemoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            // After config data is successfully fetched, it must be activated before newly fetched
                            // values are returned.
                            mFirebaseRemoteConfig.activateFetched();
                        }
                        // Called whether or not the fetch succeeded, so on failure it reads the
                        // last activated value or the XML default.
                        getConfigGLobal();
                    }
                });
    }

    private void getConfigGLobal() {
        String configJsonString = mFirebaseRemoteConfig.getString(CONFIG_GLOBAL);
        Log.e("config", configJsonString);
        // "[]" counts as "no config". Any other value must be a JSON object with `image`, `reward`
        // and `version`. All three are read before anything is stored, so a missing or mistyped
        // key throws before any write, and partial config is never saved.
        if (!configJsonString.equalsIgnoreCase("[]")){
            try {
                JSONObject rootObject = new JSONObject(configJsonString);

                Boolean image = rootObject.getBoolean("image");
                Boolean reward = rootObject.getBoolean("reward");
                String version = rootObject.getString("version");

                mSharedPref.setBoolean("PREF_IMAGE_VIEW", image);
                mSharedPref.setBoolean("PREF_REWARD_APP", reward);
                mSharedPref.setString("PREF_APP_VERSION", version);



            } catch (Exception e){
                Log.e("ContentValues", e.getMessage());
            }
        }
    }

    /**
     * Writes straight to the private preferences file "filmbioskop_pref_file". `apply` schedules
     * an asynchronous write, and `commit` then writes the same edits synchronously.
     */
    private void storeRegIdInPref(String token, String id) {
        SharedPreferences pref = this.getApplicationContext().getSharedPreferences("filmbioskop_pref_file", SplashScreen.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("PREF_FIREBASE_ID", token);
        editor.putString("PREF_FIREBASE_REG_ID", id);
        editor.apply();
        editor.commit();
    }

    /**
     * `PREF_IS_LOGGED` defaults to false, so a first launch with a network always goes to
     * `autoLogin`.
     */
    private void checkId() {
            if (CommonUtils.isNetworkConnected(SplashScreen.this)) {
                if(mSharedPref.getBoolean("PREF_IS_LOGGED", false)){
                    goToDashboard();
                }else {
                    autoLogin();
                }
            } else {
                retryBtn.setVisibility(View.VISIBLE);
            }
    }

    /**
     * The two-second wait runs on a background thread so the splash stays on screen. If the sleep
     * is interrupted, the `finally` block still starts `HomepageActivity`, just sooner. Opening
     * the home page pauses this activity, and `onPause` then finishes it.
     */
    void goToDashboard() {
        Thread welcomeThread = new Thread() {

            @Override
            public void run() {
                try {
                    sleep(2000);  //Delay of 2 seconds
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {

                    Intent i = new Intent(SplashScreen.this, HomepageActivity.class);
                    startActivity(i);
                }
            }
        };
        welcomeThread.start();
    }

    /**
     * Same pattern as `goToDashboard`, but waits three seconds and then calls `autoLogin` again
     * from the background thread.
     */
    void goRecheck() {
        Thread welcomeThread = new Thread() {

            @Override
            public void run() {
                try {
                    sleep(3000);  //Delay of 3 seconds
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {

                    autoLogin();
                }
            }
        };
        welcomeThread.start();
    }

    /**
     * Avoids repeating the brand: manufacturer "Acme" with model "Acme X1" gives "Acme X1", and
     * model "X1" gives "Acme X1" too. The prefix test is case-sensitive, so model "acme X1" gives
     * "Acme acme X1".
     */
    private static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return model;
        } else {
            return manufacturer + " " + model;
        }
    }

    /**
     * Ends the splash whenever it leaves the foreground, so Back from the home page does not
     * return here.
     */
    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }

    /**
     * Sends the Android ID in three argument positions, plus the device name. Response codes 200
     * and 206 both lead straight to `autoLogin`. Other codes are only logged, and a network
     * failure is silently ignored.
     */
    private void register() {
        Service.register(
                androidID,
                androidID,
                getDeviceName(),
                androidID,
                "username",
                new Callback<RegisterResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<RegisterResponse> call, @NonNull Response<RegisterResponse> response) {

                        try {
                            RegisterResponse registerResponse = response.body();
                            if (response.isSuccessful() && registerResponse!=null && registerResponse.code == 200) {
                                autoLogin();

                                Log.e("User", "Register Success");
                            } else {
                                if (response.isSuccessful() && registerResponse!=null && registerResponse.code == 206){
                                    autoLogin();
                                }else {
                                    Log.e("User", "Login Failed" + registerResponse.message);
                                }
                            }
                        } catch (Exception e) {
                            Log.e("User", "Login Failed: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<RegisterResponse> call, @NonNull Throwable t) {
                    }
                });
    }

    /**
     * Stores the string "empty" rather than removing the keys, and resets the logged flag so the
     * next `checkId` logs in again.
     */
    private void clearCredential() {
        mSharedPref.setString("PREF_USER_TOKEN", "empty");
        mSharedPref.setString("PREF_USER_ID", "empty");
        mSharedPref.setBoolean("PREF_IS_LOGGED", false);
    }

    /**
     * Signs in with the Android ID in three argument positions. Success means an HTTP success with
     * a body whose `code` is 200; anything else is treated as rejected.
     */
    private void autoLogin() {
        Service.login(
                androidID,
                androidID, getDeviceName(),
                androidID,
                "user",
                "username",
                new Callback<LoginResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<LoginResponse> call, @NonNull Response<LoginResponse> response) {

                        try {
                            LoginResponse loginResponse = response.body();
                            if (response.isSuccessful() && loginResponse!=null && loginResponse.code == 200) {
                                mSharedPref.setString("PREF_USER_TOKEN", loginResponse.data.token);
                                mSharedPref.setString("PREF_USER_ID", loginResponse.data.profile.id);
                                mSharedPref.setBoolean("PREF_IS_LOGGED", true);

                                // The login channel is picked in order: Facebook if `fb_id` is
                                // longer than 5 characters, then Google if `gl_id` is, otherwise
                                // general. For example, `fb_id` "" and `gl_id` "1234567" give
                                // "google", with the Google name and photo stored.
                                if (loginResponse.data.profile.fb_id.length() >5){
                                    mSharedPref.setString("PREF_USER_CHANNEL", "facebook");
                                    mSharedPref.setString("PREF_USER_FIRSTNAME", loginResponse.data.profile.fb_name);
                                    mSharedPref.setString("PREF_USER_IMAGE", loginResponse.data.profile.fb_photo);
                                } else if (loginResponse.data.profile.gl_id.length() >5){
                                    mSharedPref.setString("PREF_USER_CHANNEL", "google");
                                    mSharedPref.setString("PREF_USER_FIRSTNAME", loginResponse.data.profile.gl_name);
                                    mSharedPref.setString("PREF_USER_IMAGE", loginResponse.data.profile.gl_photo);
                                } else {
                                    mSharedPref.setString("PREF_USER_CHANNEL", "general");
                                    mSharedPref.setString("PREF_USER_FIRSTNAME", loginResponse.data.profile.firstname);
                                    mSharedPref.setString("PREF_USER_IMAGE", loginResponse.data.profile.image);
                                }






                                // Reached only after the token, id, login flag and profile fields
                                // have all been written.
                                goToDashboard();

                                Log.e("User", "Login Success");
                            } else {
                                // A rejected login clears stored credentials and shows the retry
                                // button, which tries again.
                                clearCredential();
                                retryBtn.setVisibility(View.VISIBLE);
                                Log.e("User", "Login Failed" + loginResponse.message);
                            }
                        } catch (Exception e) {
                            // Unlike a rejection, a thrown exception does not wait for the button;
                            // it retries by itself after three seconds.
                            clearCredential();
                            goRecheck();
                            Log.e("User", "Login Failed: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<LoginResponse> call, @NonNull Throwable t) {
                        // Credentials stay as they were; the retry button shows, as it does offline.
                        retryBtn.setVisibility(View.VISIBLE);
                        try {
                            Log.e("User", "Login Failed: " + t.getMessage());
                        } catch (Exception e) {
                            Log.e("User", "Login Failed: " + e.getMessage());
                        }
                    }
                });
    }
}
