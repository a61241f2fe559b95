package com.melvora.ytky;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): runs the app as its host does, from the manifest's launcher against
 * the stand-in server, and for each screen it opens prints the visible texts and writes a picture
 * to target/screens. It accepts the permission statement, as a first-time user does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("server: " + AppHost.pointAppAtServer());
        Activity screen = AppHost.launch();
        show(screen, 1);
        AppHost.tap("同意");
        AppHost.advance(1500);
        for (int i = 2; (screen = AppHost.next(screen)) != null && i < 6; i++) {
            show(screen, i);
        }
    }

    private static void show(Activity screen, int n) throws Exception {
        String name = n + "-" + screen.getClass().getSimpleName();
        System.out.println(name + ": " + AppHost.visibleTexts(screen) + " -> " + AppHost.screenshot(screen, name));
    }
}
