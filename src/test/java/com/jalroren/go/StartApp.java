/*
 * Starts the app in Robolectric against a local backend and shows its first screen. A class-level
 * step skips the whole class unless -Dstart=true is given. That step also starts the backend on a
 * free port and points pos.base_url at it before any activity exists. The test launches
 * LoadingActivity and lets two seconds of main-looper time pass. It then prints every visible
 * non-blank text and writes a PNG of the window.
 */
package com.jalroren.go;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalroren.go.view.LoadingActivity;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import backend.BackendServer;

/**
 * The start command (mvn -B -o test -Dtest=StartApp -Dstart=true): starts the backend stand-in on
 * localhost, lets Robolectric create the application and launch LoadingActivity as Android would,
 * and shows the first screen after the splash: its texts on stdout and target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Boolean.getBoolean is true only when the property is "true", ignoring case. Otherwise
        // the assumption fails and the test is skipped, not failed.
        Assume.assumeTrue(Boolean.getBoolean("start"));
        // Port 0 lets the system choose a free port; baseUrl() then carries the chosen one.
        System.setProperty("pos.base_url", BackendServer.start(0).baseUrl());
    }

    @Test
    public void start() throws Exception {
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // Advances the looper's clock by two seconds so delayed work posted by the splash can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View screen = activity.getWindow().getDecorView();
        printTexts(screen);
        // With the w360dp-h640dp-xhdpi qualifiers (xhdpi is 2x), the decor view measures 720 by
        // 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start-screen.png");
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Depth-first walk, so texts print in the order the view tree holds them.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
