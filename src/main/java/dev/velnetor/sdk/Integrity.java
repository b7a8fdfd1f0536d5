package dev.velnetor.sdk;

import Y0.u_2;

import android.content.Context;
import android.util.Base64;

import java.util.concurrent.TimeUnit;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.text.Charsets;

import t1.c_2;
import t1.h_2;
import t1.j_2;

public final class Integrity {

    public static final Integrity INSTANCE = new Integrity();

    private Integrity() { }

    public final String token(Context context, String nonce) {
        Object token;
        try {
            // The nonce is sent as URL-safe Base64 with no padding or line breaks.
            String encoded = Base64.encodeToString(nonce.getBytes(Charsets.UTF_8),
                    Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            if (encoded == null) {
                throw new NullPointerException("Null nonce");
            }
            h_2 request = new h_2(encoded);
            c_2 client;
            // One client per process, created under the class lock; the application context is
            // preferred so an Activity is not retained.
            synchronized (j_2.class) {
                if (j_2.a == null) {
                    Context appContext = context.getApplicationContext();
                    j_2.a = new c_2(appContext != null ? appContext : context);
                }
                client = j_2.a;
            }
            token = ((t1.i) u_2.f(((t1.b_2) client.d.d()).a(request), TimeUnit.SECONDS)).a;
        } catch (Throwable error) {
            // Errors are caught rather than thrown; a failure result makes this return null.
            token = ResultKt.createFailure(error);
        }
        return token instanceof Result.Failure ? null : (String) token;
    }
}
