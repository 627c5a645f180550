/*
 * Shows a name and email form; any provider other than "facebook", null included, is titled
 * Google, and a valid sign-in returns trimmed values with an empty photo.
 */
package signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the Facebook and Google sign-in services, which are not rebuilt here: it stands
 * for the provider's login page, a small form for the account's name and email. Signing in
 * returns RESULT_OK with the account (EXTRA_NAME, EXTRA_EMAIL, EXTRA_PHOTO); going back
 * returns RESULT_CANCELED.
 */
public class ProviderSignInActivity extends Activity {
    public static final String EXTRA_PROVIDER = "provider";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_PHOTO = "photo";

    public static Intent intent(Context context, String provider) {
        return new Intent(context, ProviderSignInActivity.class).putExtra(EXTRA_PROVIDER, provider);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String provider = getIntent().getStringExtra(EXTRA_PROVIDER);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        form.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(this);
        title.setText("Sign in with " + ("facebook".equals(provider) ? "Facebook" : "Google"));
        title.setTextSize(20);
        form.addView(title);
        final EditText name = new EditText(this);
        name.setHint("Name");
        form.addView(name);
        final EditText email = new EditText(this);
        email.setHint("Email");
        form.addView(email);
        Button signIn = new Button(this);
        signIn.setText("Sign in");
        form.addView(signIn);
        setContentView(form);

        signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mail = email.getText().toString().trim();
                // Needs a non-blank name and an email containing "@", or it flags the email field
                // and keeps the form open.
                if (TextUtils.isEmpty(name.getText().toString().trim()) || !mail.contains("@")) {
                    email.setError("A name and an email are needed");
                    return;
                }
                setResult(RESULT_OK, new Intent()
                        .putExtra(EXTRA_NAME, name.getText().toString().trim())
                        .putExtra(EXTRA_EMAIL, mail)
                        .putExtra(EXTRA_PHOTO, ""));
                finish();
            }
        });
    }
}
