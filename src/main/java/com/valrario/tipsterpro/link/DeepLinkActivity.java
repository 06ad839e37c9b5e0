package com.valrario.tipsterpro.link;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import bolts.AppLinks;

import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.ui.SplashActivity;

/**
 * Intercepts the deep link click and forwards to SplashActivity
 */
public class DeepLinkActivity extends FragmentActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_loading);

        Intent intent = getIntent();

        Uri intentData = intent.getData();
        Log.d("deeplink", "DeepLinkActivity uri: " + intentData);
        // Null unless the intent carries an App Links target URL.
        Uri targetUri = AppLinks.getTargetUrlFromInboundIntent(this, intent);
        // The whole host must equal the dynamic link host exactly.
        if (targetUri != null && "links.app.example".equals(targetUri.getHost())) {
            // The target is a dynamic link
            // Re-route the request to Google Play services
            Intent invite = new Intent(Intent.ACTION_VIEW, targetUri);
            // Limits resolution to Google Play services. If it is absent, the link falls through
            // to the splash screen.
            invite.setPackage("com.google.android.gms");
            if (invite.resolveActivity(getPackageManager()) != null) {
                startActivity(invite);
                // Returns without finish(), so this activity stays in the back stack.
                return;
            }
        }

        // Otherwise, reroute the request to Splash screen
        Intent splashIntent = new Intent(intent);
        // Keeps the incoming action, data and extras; only the target component changes.
        splashIntent.setComponent(new ComponentName(this, SplashActivity.class));
        startActivity(splashIntent);

        finish();
    }

}
