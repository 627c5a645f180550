/*
 * Shows the signed-in user's stored name and picture, lets the user rename themselves in a dialog,
 * and offers Facebook or Google buttons that open RegisterActivity. onCreate reads the stored
 * first name, image and channel, and the channel decides whether the social block is visible. A
 * confirmed rename goes through updateData to SettingPresenter.updateProfile, which reports back
 * through this activity's SettingMvpView methods. onSuccess shows a toast and closes the screen.
 * mPresenter is only assigned in attachView, so a rename relies on that having run.
 */
package com.bravazo.film.view.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bravazo.film.R;
import com.bravazo.film.data.local.PreferencesHelper;
import com.bravazo.film.util.ImageLoader;
import com.bravazo.film.util.ProgressDialog;
import com.bravazo.film.view.base.BaseActivity;
import com.bravazo.film.view.register.RegisterActivity;

public class SettingActivity extends BaseActivity implements SettingMvpView {
    /**
     * Compared with the word count in showUpdateName's finish button; because of the OR there,
     * only blank input (0 words) ends up failing it.
     */
    private static final int MINIMAL_WORDS_REVIEW = 5;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.namecard)
    TextView nameCard;
    @BindView(R.id.btn_facebook)
    AppCompatButton facebook;
    @BindView(R.id.btn_google)
    AppCompatButton google;
    @BindView(R.id.user_image)
    ImageView userImage;
    @BindView(R.id.layout_social)
    LinearLayout layoutSocial;
    @BindView(R.id.garis_atas)
    View garisAtas;

    private SettingAdapter mRegisterAdapter;
    private SettingPresenter mPresenter;
    private PreferencesHelper mSharedPref;
    /**
     * Name read from preferences in onCreate ("no data" when none is stored); it prefills the
     * rename dialog and is not refreshed after a rename, since onSuccess closes the activity.
     */
    private String firstname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        mSharedPref = PreferencesHelper.getInstance(getApplicationContext());
        firstname = mSharedPref.getString("PREF_USER_FIRSTNAME", "no data");
        String imageurl = mSharedPref.getString("PREF_USER_IMAGE", "null");
        // The "general" default falls to the else branch below, so users with no stored channel
        // see the social buttons.
        String channel = mSharedPref.getString("PREF_USER_CHANNEL", "general");
        new ImageLoader(this).loadImageBulet(imageurl, userImage, R.drawable.people);
        Log.e("nama", firstname);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        }
        mToolbarTitle.setText(firstname);
        mToolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_white));
        // The up arrow just finishes this activity and returns to whatever screen is beneath it.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        nameCard.setText(firstname);

        nameCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUpdateName();
            }
        });

        // Tapping the picture opens the same rename dialog as tapping the name; no picture editor
        // is reached from here.
        userImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUpdateName();
            }
        });


        // Facebook and Google users get the whole social block hidden (both buttons, their layout
        // and the divider); both branches do the same, and any other channel value shows it.
        if (channel.equals("facebook")) {
            google.setVisibility(View.GONE);
            layoutSocial.setVisibility(View.GONE);
            garisAtas.setVisibility(View.GONE);
            facebook.setVisibility(View.GONE);
        } else if (channel.equals("google")) {
            google.setVisibility(View.GONE);
            layoutSocial.setVisibility(View.GONE);
            garisAtas.setVisibility(View.GONE);
            facebook.setVisibility(View.GONE);
        } else {
            google.setVisibility(View.VISIBLE);
            layoutSocial.setVisibility(View.VISIBLE);
            garisAtas.setVisibility(View.VISIBLE);
            facebook.setVisibility(View.VISIBLE);
        }

        google.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                socialMedia("google");
            }
        });

        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                socialMedia("facebook");
            }
        });
    }

    /**
     * Any value other than "facebook" is treated as Google; both paths open RegisterActivity with
     * SOCIAL_CLICK naming the provider and page set to "setting".
     */
    private void socialMedia(String media) {
        if (media.equals("facebook")) {
            Intent i = new Intent(getBaseContext(), RegisterActivity.class);
            i.putExtra("SOCIAL_CLICK", "facebook");
            i.putExtra("page", "setting");
            startActivity(i);
        } else {
            Intent i = new Intent(getBaseContext(), RegisterActivity.class);
            i.putExtra("SOCIAL_CLICK", "google");
            i.putExtra("page", "setting");
            startActivity(i);
        }
    }

    /**
     * Builds a dialog around form_setting that back or an outside tap cannot close; only the
     * cancel and finish buttons dismiss it.
     */
    private void showUpdateName() {
        LayoutInflater inflater = getLayoutInflater();
        View alertLayout = inflater.inflate(R.layout.form_setting, null);
        AlertDialog.Builder confirm = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog);
        confirm.setTitle(getString(R.string.change_name));
        confirm.setView(alertLayout);
        confirm.setCancelable(false);
        confirm.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        final EditText nameEdit = alertLayout.findViewById(R.id.nameEdit);
        nameEdit.setText(firstname);
        // Puts the cursor after the prefilled name so typing appends instead of inserting at the
        // start.
        nameEdit.setSelection(nameEdit.getText().length());
        confirm.setPositiveButton(getString(R.string.finish), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                String s = nameEdit.getText().toString();
                String trim = s.trim();

                // Splits the trimmed text on runs of whitespace: "  red  blue " trims to "red
                // blue" and gives 2. Blank text is set to 0 directly, because splitting "" would
                // return one element.
                int wordsCount = trim.isEmpty() ? 0 : trim.split("\\s+").length;
                // With the OR, any input with a word passes, so the word minimum applies only when
                // the text is blank; the untrimmed text is what gets sent.
                if (!trim.isEmpty() || wordsCount >= MINIMAL_WORDS_REVIEW) {
                    // Only the name carries user input: channel goes as "general" and email, phone
                    // and picture as the text "null", and on success the presenter stores
                    // "general" and "null" as the user's channel and image.
                    updateData("general", "null", s, "null", "null");
                } else {
                    showErrorMessage(getString(R.string.minimal_5_words));
                }

            }
        });

        // A failure creating or showing the dialog is only logged, so the user then sees nothing.
        try {
            AlertDialog al = confirm.create();
            al.show();
        } catch (Exception e) {
            Log.e("error", "Error dialog");
        }

    }

    /**
     * Forwards unchanged to the presenter; mPresenter must already be set by attachView, or this
     * throws NullPointerException.
     */
    private void updateData(String channel, String email, String fullname, String phone, String picture) {
        mPresenter.updateProfile(channel,email, fullname, phone, picture);
    }

    /**
     * Reads the premium flag, false when it was never stored.
     */
    public Boolean getSettingBoolean() {
        return mSharedPref.getBoolean("PREF_PREMIUM_APP", false);
    }

    @Override
    public void onSuccess() {
        showErrorMessage(getResources().getString(R.string.success_change_name));
        finish();
    }

    @Override
    protected void attachView() {
        // A fresh presenter on every attach, given this activity as Context so it reads the same
        // preferences as onCreate.
        mPresenter = new SettingPresenter(this);
        mPresenter.attachView(this);
    }

    @Override
    protected void detachView() {
        mPresenter.detachView();
    }

    @Override
    public void showProgressDialog() {
        // Goes through the shared ProgressDialog instance, so show and dismiss here act on the
        // same dialog.
        ProgressDialog.getInstance().show(this);
    }

    @Override
    public void dismissProgressDialog() {
        ProgressDialog.getInstance().dismiss();
    }


    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

}
