package com.fenrebex.citysharehouse;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: the app in its host here. Starts the server stand-in, launches the
 * manifest's launcher activity, lets the clock run through the splash to the main screen, prints
 * what that screen shows and writes target/screen.png. Not a test (surefire's default pattern skips it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestSupport.server();
        Activity splash = TestSupport.launch();
        // The splash's timer opens the main screen after five seconds. The extra 100 ms lets that
        // task fall inside the run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100));
        Activity main = TestSupport.next(splash);
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        View screen = main.getWindow().getDecorView();
        System.out.println("Screen: " + main.getClass().getSimpleName());
        for (String text : TestSupport.texts(screen)) {
            System.out.println("  " + text);
        }
        // Measured and laid out at the bitmap's 480 by 800 size, so the whole screen fits the
        // picture.
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the file can't be created unless
        // target/ exists there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }
}
