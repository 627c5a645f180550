/*
 * onCreate opens the provider sign-in for a result only on a fresh start, so a recreated screen
 * waits for the same result instead of asking again. onActivityResult sends the returned email,
 * name and photo to Service.updateProfile with the stored token. The callback stores the profile
 * only on code 200, and every outcome ends by finishing the screen.
 */
package com.bravazo.film.view.register;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.bravazo.film.data.api.Service;
import com.bravazo.film.data.local.PreferencesHelper;
import com.bravazo.film.data.model.response.LogoutResponse;
import com.bravazo.film.util.ProgressDialog;
import com.bravazo.film.view.setting.SettingActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import signin.ProviderSignInActivity;

/**
 * Connects the user's account with Facebook or Google (SOCIAL_CLICK): signs in with the provider,
 * saves the profile at the API and stores the new channel, name and photo, then returns to the
 * screen that opened it ("page").
 */
public class RegisterActivity extends AppCompatActivity {

    /**
     * Request code that onActivityResult checks to recognise the sign-in result.
     */
    private static final int SIGN_IN = 1;

    private PreferencesHelper mSharedPref;
    private String channel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSharedPref = PreferencesHelper.getInstance(getApplicationContext());
        // Any value other than "facebook", including a missing extra, means Google.
        channel = "facebook".equals(getIntent().getStringExtra("SOCIAL_CLICK")) ? "facebook" : "google";
        if (savedInstanceState == null) {
            startActivityForResult(ProviderSignInActivity.intent(this, channel), SIGN_IN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of other requests are ignored.
        if (requestCode != SIGN_IN) return;
        // A cancelled sign-in or one without data closes the screen with nothing saved.
        if (resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        final String name = data.getStringExtra(ProviderSignInActivity.EXTRA_NAME);
        final String photo = data.getStringExtra(ProviderSignInActivity.EXTRA_PHOTO);
        // Both callbacks dismiss this dialog.
        ProgressDialog.getInstance().show(this);
        // The token falls back to "empty" when none is stored.
        Service.updateProfile(mSharedPref.getString("PREF_USER_TOKEN", "empty"), channel,
                data.getStringExtra(ProviderSignInActivity.EXTRA_EMAIL), name, "", photo,
                new Callback<LogoutResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<LogoutResponse> call, @NonNull Response<LogoutResponse> response) {
                        ProgressDialog.getInstance().dismiss();
                        LogoutResponse r = response.body();
                        // Success needs an HTTP success, a body and code 200; Retrofit gives a
                        // null body for HTTP errors, so those show the fixed fallback text.
                        if (response.isSuccessful() && r != null && r.code == 200) {
                            mSharedPref.setString("PREF_USER_CHANNEL", channel);
                            mSharedPref.setString("PREF_USER_FIRSTNAME", name);
                            mSharedPref.setString("PREF_USER_IMAGE", photo);
                            // The settings screen is shown again, with the account now connected.
                            if ("setting".equals(getIntent().getStringExtra("page"))) {
                                // CLEAR_TOP removes the screens above an existing settings screen
                                // instead of stacking a second one on top.
                                startActivity(new Intent(RegisterActivity.this, SettingActivity.class)
                                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            }
                        } else {
                            // Shows the API's message, or a fixed text when no body came.
                            Toast.makeText(RegisterActivity.this, r != null ? r.message : "Terjadi Kesalahan!", Toast.LENGTH_SHORT).show();
                        }
                        // Finishes on success and failure alike, returning to the opener.
                        finish();
                    }

                    @Override
                    public void onFailure(@NonNull Call<LogoutResponse> call, @NonNull Throwable t) {
                        ProgressDialog.getInstance().dismiss();
                        // A network or conversion failure shows the exception's message.
                        Toast.makeText(RegisterActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }
}
