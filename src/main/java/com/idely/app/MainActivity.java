/*
 * Runs the app's single screen: it starts the SDK with the partner key, holds the current consent
 * state, keeps that state in step with consent-result broadcasts, and hands the composed
 * MainContent the actions below. The button calls toggle to start, stop or ask for consent, and
 * calls withdraw to revoke it.
 */
package com.idely.app;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import app.sharing.ui.MainContent;

import dev.velnetor.sdk.Consent;
import dev.velnetor.sdk.Status;
import dev.velnetor.sdk.Velnetor;

import runtime.UiComposer;
import runtime.ValueHolder;

/**
 * The app's one screen. enabled holds whether the user has given consent.
 */
public final class MainActivity extends Activity {
    private static final String PARTNER_KEY = "idely-sparelink";

    /**
     * Created in onCreate from the SDK's saved consent, then overwritten by every consent-result
     * broadcast.
     */
    public ValueHolder enabled;
    private final BroadcastReceiver consentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            enabled.setValue(intent.getBooleanExtra(Consent.EXTRA_GRANTED, false));
        }
    };

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        Velnetor.INSTANCE.init(this, PARTNER_KEY);
        // The SDK must be initialised before hasConsent is asked. enabled must exist before the
        // receiver is registered, or an early broadcast would write to a null holder.
        enabled = new ValueHolder(Velnetor.INSTANCE.hasConsent());
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering this action, so only broadcasts
        // sent inside the app change enabled.
        registerReceiver(consentReceiver, new IntentFilter(Consent.RESULT_ACTION), Context.RECEIVER_NOT_EXPORTED);
        UiComposer.setContent(this, new MainContent(this, 1));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(consentReceiver);
        super.onDestroy();
    }

    // Start earning when stopped (asking for consent first), otherwise stop.
    public void toggle() {
        Velnetor velnetor = Velnetor.INSTANCE;
        // Any state other than STOPPED counts as running, so the same button press stops it.
        if (velnetor.getStatus().getValue() != Status.STOPPED) {
            velnetor.stop();
        } else if (velnetor.hasConsent()) {
            velnetor.start();
        } else {
            velnetor.requestConsent(this);
        }
    }

    public void withdraw() {
        Velnetor.INSTANCE.revokeConsent();
    }
}
