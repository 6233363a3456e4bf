/*
 * Runs one full launch in a fixed order. The replacement server starts before the activity is
 * built, so requests sent at startup get answers. The screen is given time to settle before its
 * texts are printed and its drawing is saved. Only then are the application singleton and its
 * stored countries checked.
 */
package com.elririo.telemedia.bride.lybuzz;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the replacement backend, launches BridelyBuzz inside
 * BridelyBuzzApplication, prints the text of its first screen and writes a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void start() throws Exception {
        AppTestSupport.startServer();
        BridelyBuzz activity = Robolectric.buildActivity(BridelyBuzz.class).setup().get();
        AppTestSupport.settle(500);
        View window = activity.getWindow().getDecorView();
        for (String text : AppTestSupport.texts(window)) {
            System.out.println(text);
        }
        // The bitmap takes the decor view's laid-out size, so the view must already have been
        // measured and laid out.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        OutputStream out = new FileOutputStream(new File("target/start.png"));
        try {
            // compress returns false when the PNG could not be written, and the finally block
            // closes the stream in either case.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        } finally {
            out.close();
        }
        assertTrue(BridelyBuzzApplication.getInstance() != null);
        // More than 200 countries shows that the data store holds the country list after launch,
        // not just an empty store.
        assertTrue(BridelyBuzzApplication.dataStore.getCountries().size() > 200);
    }
}
