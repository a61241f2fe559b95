package com.melvora.ytky;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.app.util.PrefsUtil;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/**
 * Does the host's part for the start command and the job tests: the stand-in server on loopback,
 * the "baseUrl" preference pointed at it, activities started as Android starts them, and what a
 * person sees (the visible texts, a picture of each window).
 */
public final class AppHost {

    private AppHost() {
    }

    /** Starts the stand-in server (once per run) and stores its address as the app's "baseUrl". */
    public static String pointAppAtServer() throws IOException {
        String baseUrl = StandInServer.start();
        PrefsUtil.putString2(RuntimeEnvironment.getApplication(), "baseUrl", baseUrl);
        // Requests run as they are made, so each answer is on the main looper when idle() returns.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        return baseUrl;
    }

    /** Starts the activity that the manifest names as the launcher, as the home screen does. */
    public static Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        return start(main.setClassName(info.activityInfo.packageName, info.activityInfo.name));
    }

    /** Starts the activity an intent names and brings it to the front. */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Follows the screen that the activity started last, if any. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    /** Lets the main looper run what is due, then waits for background work and answers. */
    public static void idle() {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (shadowOf(Looper.getMainLooper()).isIdle() && i > 2) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                if (shadowOf(Looper.getMainLooper()).isIdle()) {
                    return;
                }
            }
        }
    }

    /** Moves the clock on, for animations and delayed posts. */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        idle();
    }

    /** The windows on screen, bottom first: by window type (activity, dialog, popup), then by age. */
    public static List<View> windows() {
        List<View> windows = new ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews());
        windows.sort(Comparator.comparingInt(v -> ((WindowManager.LayoutParams) v.getLayoutParams()).type));
        return windows;
    }

    /** The windows of one screen, bottom first: its own and the dialogs and popups over it. */
    public static List<View> windows(Activity screen) {
        View decor = screen.getWindow().getDecorView();
        IBinder token = screen.getWindow().getAttributes().token;
        List<View> windows = new ArrayList<>();
        for (View window : windows()) {
            IBinder owner = ((WindowManager.LayoutParams) window.getLayoutParams()).token;
            if (window == decor || owner == token || owner == decor.getWindowToken()) {
                windows.add(window);
            }
        }
        return windows;
    }

    /** The texts a person can read on the screen, topmost window first. */
    public static List<String> visibleTexts(Activity screen) {
        List<View> windows = windows(screen);
        List<String> texts = new ArrayList<>();
        for (int i = windows.size() - 1; i >= 0; i--) {
            collectTexts(windows.get(i), texts);
        }
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Finds the first visible view of the topmost windows that shows the text. */
    public static View viewWithText(String text) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = findText(windows.get(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view that shows the text, as a finger would. */
    public static void tap(String text) {
        View view = viewWithText(text);
        if (view == null) {
            throw new AssertionError("no view shows \"" + text + "\"");
        }
        // A finger on a label reaches the row or button that holds it.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** Draws the screen's windows, bottom first, into one PNG the size of the screen. */
    public static File screenshot(Activity screen, String name) throws IOException {
        List<View> windows = windows(screen);
        View bottom = windows.get(0);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, bottom.getWidth()), Math.max(1, bottom.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows) {
            canvas.save();
            // A smaller window (a dialog) stands in the middle of the screen.
            canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
