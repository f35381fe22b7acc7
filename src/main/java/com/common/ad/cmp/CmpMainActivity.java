/*
 * Passes straight through to MainActivity. Finishing at once keeps it off the back stack, so back
 * from MainActivity leaves the app.
 */
package com.common.ad.cmp;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.renmebex.developerconsole.MainActivity;

/**
 * The launcher: opens MainActivity with the extras it was started with, then finishes.
 */
public class CmpMainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, MainActivity.class);
        // Extras are copied only when the launch intent has some.
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }
}
