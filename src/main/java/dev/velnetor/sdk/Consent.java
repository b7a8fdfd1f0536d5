package dev.velnetor.sdk;

import android.content.Context;
import android.content.Intent;

public final class Consent {
    private static final String KEY = "consent_at";
    public static final String PREFS = "velnetor";
    public static final String RESULT_ACTION = "dev.velnetor.sdk.CONSENT";
    public static final String EXTRA_GRANTED = "granted";
    public static final Consent INSTANCE = new Consent();

    private Consent() { }

    public final boolean granted(Context context) {
        // Consent is stored as the grant time in milliseconds; a missing key or 0 reads as not
        // granted.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(KEY, 0L) > 0L;
    }

    public final void set$sdk_release(Context context, boolean granted) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putLong(KEY, granted ? System.currentTimeMillis() : 0L).apply();
        // Scoped to this app's package so only its own receivers get the result.
        context.sendBroadcast(new Intent(RESULT_ACTION)
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_GRANTED, granted));
    }
}
