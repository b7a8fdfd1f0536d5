/*
 * Renders MainActivity with native graphics, prints each TextView's text depth-first and saves the
 * decor view as a PNG. The optional velnetor.endpoint system property sets the endpoint before the
 * activity is created.
 */
package com.idely.app;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import dev.velnetor.sdk.Velnetor;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

// Starts the app, prints the screen's texts and saves it as target/screen.png.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        if (System.getProperty("velnetor.endpoint") != null) {
            Velnetor.INSTANCE.setEndpoint(System.getProperty("velnetor.endpoint"));
        }
        View screen = Robolectric.setupActivity(MainActivity.class).getWindow().getDecorView();
        // Idles so pending UI work has landed before printing and drawing.
        shadowOf(Looper.getMainLooper()).idle();
        print(screen);
        // The bitmap is sized to the laid-out decor view; createBitmap throws if either side is
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and target must already exist. PNG is
        // lossless, so the quality of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
