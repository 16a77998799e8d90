// Stand-in for the in-house commerce SDK's install-guide interstitial (com.eltetix.commerce.adhelper.install.ad):
// shows the plain placeholder ad; a tap closes it.
package com.eltetix.commerce.adhelper.install.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import standin.PlaceholderAd;

public class CustomInteractActivity extends Activity {
    public static void start(Context context, Object apkResource) {
        Intent intent = new Intent(context, CustomInteractActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(PlaceholderAd.view(this, this::finish));
    }
}
