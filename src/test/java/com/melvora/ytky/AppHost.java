package com.melvora.ytky;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Picture;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import android.widget.Toast;

import com.app.util.PrefsUtil;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * Does the host's part for the start command and the job tests: the stand-in server on loopback,
 * the "baseUrl" preference pointed at it, activities started as Android starts them, and what a
 * person sees (the visible texts, a picture of each window), and what the device keeps for the app
 * (its task list, its picture store).
 */
public final class AppHost {

    private AppHost() {
    }

    /** Starts the stand-in server (once per run) and stores its address as the app's "baseUrl". */
    public static String pointAppAtServer() throws IOException {
        String baseUrl = StandInServer.start();
        PrefsUtil.putString(RuntimeEnvironment.getApplication(), "baseUrl", baseUrl);
        // Requests run as they are made, so each answer is on the main looper when idle() returns.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        keepTaskListInStep();
        return baseUrl;
    }

    /** Makes the device's task list name the screen being started, or back on top, as Android's does (the host keeps none). */
    private static void keepTaskListInStep() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
                onActivityResumed(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
                task.topActivity = activity.getComponentName();
                shadowOf(manager).setTasks(Collections.singletonList(task));
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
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

    /**
     * Moves the clock on, for animations and delayed posts, then draws a frame of each window as
     * the screen does (the host draws none, and a pager slides its page in only while drawn).
     */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        for (View window : windows()) {
            Picture frame = new Picture();
            window.draw(frame.beginRecording(Math.max(1, window.getWidth()), Math.max(1, window.getHeight())));
            frame.endRecording();
        }
        idle();
    }

    /** Lets what is due run, then the clock move on 10 ms a step (3 s at most) until the condition holds; answers whether it does. */
    public static boolean runUntil(BooleanSupplier condition) {
        idle();
        for (int step = 0; step < 300 && !condition.getAsBoolean(); step++) {
            advance(10);
        }
        return condition.getAsBoolean();
    }

    /** Lets the app run until the condition holds (answers, delayed posts); fails the test if it never does. */
    public static void waitFor(BooleanSupplier condition) {
        if (!runUntil(condition)) {
            throw new AssertionError("the condition never held");
        }
    }

    /** The text of the toast shown last: the app's own toast view, or a plain one; null if none was shown. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : toast.getView() == null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) toast.getView().findViewById(R.id.tv_toast)).getText().toString();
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

    /** The first visible view under the root that shows the text. */
    public static View findText(View view, String text) {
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
        press(view);
    }

    /**
     * Presses the control as a finger does: a touch at its middle, through its window, after
     * scrolling it into view. Fails when the control isn't shown with a size on screen.
     */
    public static void press(View control) {
        idle();
        Rect seen = new Rect();
        if (control.isShown() && !control.getGlobalVisibleRect(seen)) {
            control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
            idle();
        }
        if (!control.isShown() || !control.getGlobalVisibleRect(seen) || seen.isEmpty()) {
            throw new AssertionError("not shown with a size on screen: " + control);
        }
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent touch = MotionEvent.obtain(now, now, action, seen.exactCenterX(), seen.exactCenterY(), 0);
            control.getRootView().dispatchTouchEvent(touch);
            touch.recycle();
        }
        idle();
    }

    /** The view with the id in the list row (under the root) that shows the text. */
    public static View inRow(View root, String text, int id) {
        View row = findText(root, text);
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(id);
    }

    /** Taps the row or tab that shows the text: the nearest view that listens for clicks. */
    public static void tapRow(String text) {
        View view = viewWithText(text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        press(view);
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

    /** A picture taken with the phone's camera: a file in the picture store, its content readable by its store address. */
    public static File takePicture() throws IOException {
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
        Application app = RuntimeEnvironment.getApplication();
        File picture = new File(app.getExternalCacheDir(), "IMG_" + System.nanoTime() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 120, 200));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Pictures.files.add(picture);
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Pictures.files.size()), () -> {
                    try {
                        return new FileInputStream(picture);
                    } catch (FileNotFoundException e) {
                        throw new IllegalStateException(e);
                    }
                });
        return picture;
    }

    /** The phone's picture store (MediaStore): the pictures taken, newest first, by id, path and name (or the one named). */
    public static class Pictures extends ContentProvider {
        static final List<File> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            String[] columns = projection != null ? projection
                    : new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
            MatrixCursor cursor = new MatrixCursor(columns);
            for (int i = files.size() - 1; i >= 0; i--) {
                File file = files.get(i);
                if (args == null || args[0].equals(file.getName())) {
                    MatrixCursor.RowBuilder row = cursor.newRow();
                    for (String column : columns) {
                        row.add(column.equals(MediaStore.Images.Media._ID) ? (Object) (i + 1)
                                : column.equals(MediaStore.Images.Media.DATA) ? file.getPath() : file.getName());
                    }
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
