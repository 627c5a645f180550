/*
 * Exercises SettingActivity under Robolectric after setUp has started StandIn and logged in the
 * settings account. The first test renames the user through the name dialog. It checks the new
 * name in the preferences both after the activity finishes and after a second login. The second
 * test connects a Google account by walking the intents from SettingActivity to RegisterActivity
 * to ProviderSignInActivity and back, then rebuilds the settings screen from the intent started
 * last.
 */
package com.bravazo.film.view.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bravazo.film.R;
import com.bravazo.film.StandIn;
import com.bravazo.film.data.local.PreferencesHelper;
import com.bravazo.film.view.register.RegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import signin.ProviderSignInActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Preferences of the logged-in user, read after each action to see what the activities stored.
     */
    private PreferencesHelper prefs;

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.login("settings");
        prefs = StandIn.prefs();
    }

    /**
     * Each call builds a new activity through setup, so its views reflect the preferences at that
     * moment.
     */
    private SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
    }

    @Test
    public void theUserRenamesThemselvesAtTheApi() throws Exception {
        SettingActivity settings = open();
        assertEquals(prefs.getString("PREF_USER_FIRSTNAME", null), ((TextView) settings.findViewById(R.id.namecard)).getText().toString());

        settings.findViewById(R.id.namecard).performClick();
        // The click on the name card is expected to open an AlertDialog. getLatestDialog returns
        // the most recent dialog Robolectric recorded.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.nameEdit)).setText("Rina Wati");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The activity finishes once the rename completes, so waiting on isFinishing keeps the
        // preference from being read too early.
        StandIn.await(settings::isFinishing);
        assertEquals("Rina Wati", prefs.getString("PREF_USER_FIRSTNAME", null));
        // A second login with the same account must still yield the new name. This ties the rename
        // to the account rather than only to the local preferences.
        StandIn.login("settings");
        assertEquals("Rina Wati", prefs.getString("PREF_USER_FIRSTNAME", null));
    }

    @Test
    public void aSocialButtonConnectsTheAccountAndComesBackWithItsChannel() {
        SettingActivity settings = open();
        // The social layout is visible here and gone once the connection below succeeds.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.layout_social).getVisibility());
        settings.findViewById(R.id.btn_google).performClick();
        Intent connect = StandIn.nextStarted();
        assertEquals(RegisterActivity.class.getName(), connect.getComponent().getClassName());

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, connect).setup().get();
        // Robolectric records the started-for-result intent instead of launching it. The test
        // therefore builds the provider page itself and later hands its result back by hand.
        Intent provider = shadowOf(register).getNextStartedActivityForResult().intent;
        assertEquals("google", provider.getStringExtra(ProviderSignInActivity.EXTRA_PROVIDER));
        Activity page = Robolectric.buildActivity(ProviderSignInActivity.class, provider).setup().get();
        // The first EditText gets the name, and the email field is taken as the third child of
        // that EditText's parent, so this step depends on the page's view order.
        StandIn.find(page.getWindow().getDecorView(), EditText.class).setText("Rina G");
        ((EditText) ((ViewGroup) StandIn.find(page.getWindow().getDecorView(), EditText.class).getParent()).getChildAt(2)).setText("rina@example.com");
        StandIn.find(page.getWindow().getDecorView(), Button.class).performClick();
        // Delivers the page's result code and intent to RegisterActivity as if the provider page
        // had returned normally.
        shadowOf(register).receiveResult(provider, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());

        StandIn.await(register::isFinishing);
        assertEquals("google", prefs.getString("PREF_USER_CHANNEL", null));
        assertEquals("Rina G", prefs.getString("PREF_USER_FIRSTNAME", null));
        // The intent RegisterActivity started last opens settings again; that screen now hides the
        // social layout and shows the provider's name.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class, StandIn.nextStarted()).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.layout_social).getVisibility());
        assertEquals("Rina G", ((TextView) again.findViewById(R.id.namecard)).getText().toString());
    }
}
