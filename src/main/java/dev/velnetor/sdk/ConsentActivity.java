package dev.velnetor.sdk;

import M0.d_2;

import T0.A0_2;
import T0.B0_2;
import T0.I_2;

import a.a_2;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import h.j_2;
import h.k_2;
import h.l_2;

public final class ConsentActivity extends l_2 {
    public ConsentActivity() {
        getSavedStateRegistry().c("androidx:appcompat", new j_2(this));
        addOnContextAvailableListener(new k_2(this));
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.velnetor_consent);
        View root = findViewById(R.id.velnetor_root);

        // True only when the night bits of uiMode equal UI_MODE_NIGHT_YES; undefined or no counts
        // as light.
        boolean dark = (getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
        Window window = getWindow();
        a_2 style;
        // API 30 and up uses B0_2, older releases A0_2; both get the inverted night flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            style = new B0_2(window);
        } else {
            style = new A0_2(window);
        }
        style.X(!dark);
        style.W(!dark);

        // Captured once so each insets pass adds bars to the original padding instead of stacking
        // on the last result; top 16 plus a 24 bar gives 40.
        int top = root.getPaddingTop();
        I_2.u(root, (v, insets) -> {
            // 7: status bars, navigation bars and caption bar
            d_2 bars = insets.a.f(7);
            v.setPadding(top + bars.a, top + bars.b, top + bars.c, top + bars.d);
            return insets;
        });

        // Only these buttons store a choice; leaving the screen any other way keeps the previous
        // consent.
        findViewById(R.id.velnetor_accept).setOnClickListener(view -> acceptConsent());
        findViewById(R.id.velnetor_decline).setOnClickListener(view -> declineConsent());
    }

    private void acceptConsent() {
        Consent.INSTANCE.set$sdk_release(this, true);
        finish();
    }

    private void declineConsent() {
        Consent.INSTANCE.set$sdk_release(this, false);
        finish();
    }
}
