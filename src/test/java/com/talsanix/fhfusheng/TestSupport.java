package com.talsanix.fhfusheng;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** What the tests share: running the main looper, waiting for worker threads, input pictures, finding views. */
final class TestSupport {
    private TestSupport() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs what is due on the main thread, with a frame's time for layout passes. */
    static void idle() {
        // Moves the paused main looper's clock on by 20 ms and runs every task due by then. Tasks
        // posted with a longer delay stay queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper until the condition holds (work on other threads posts back), at most 10 s. */
    static boolean waitFor(BooleanSupplier condition) {
        // The deadline is on the wall clock because worker threads run in real time. The looper
        // clock only moves through idle().
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                // This gives worker threads real time to finish between looper runs. Each round
                // also moves the looper on by 20 ms, so delayed main-thread posts come due as
                // well.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag for the caller and reports the condition as not met.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        // One last run after the deadline, so a result posted during the final sleep is still
        // seen.
        idle();
        return condition.getAsBoolean();
    }

    /** The next screen started, leaving out the system's permission dialogs. */
    static Intent nextStarted() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        // Each permission request is recorded as a started intent with this action. Skipping them
        // leaves the screen the app itself opened.
        while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            intent = shadowOf(app()).getNextStartedActivity();
        }
        return intent;
    }

    /**
     * A user's pause between taps: PictureSelector ignores an open within 600 ms of the last one, and
     * its last time is static, so a time left from an earlier test is cleared first.
     */
    static void pause() {
        try {
            // The name must match the library's private static field. If it is renamed there, this
            // throws AssertionError.
            java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // 700 ms is past the 600 ms window.
        idleFor(700);
    }

    static String className(Intent intent) {
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    /** Answers the activity's last permission request as the system's permission dialog does. */
    static void answerPermissions(Activity activity, boolean granted) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            throw new AssertionError("no permission was requested");
        }
        // One result per requested permission, all granted or all denied.
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (granted) {
            // Granted before the result is dispatched, so permission checks made in the callback
            // already see the grant.
            grant(request.requestedPermissions);
        }
        Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // Activity sends a result with this "who" prefix to its permission callback instead of
        // onActivityResult.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, data);
        idle();
    }

    static void grant(String... permissions) {
        shadowOf(app()).grantPermissions(permissions);
    }

    static void deny(String... permissions) {
        shadowOf(app()).denyPermissions(permissions);
    }

    static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /** A 120x90 picture: left half red, right half blue, a green square in the middle. */
    static Bitmap picture() {
        // Red covers x 0..59 and blue x 60..119. The green square spans x 45..74 and y 30..59, so
        // the centre pixel (60,45) is green.
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        canvas.drawRect(0, 0, 60, 90, paint);
        paint.setColor(Color.BLUE);
        canvas.drawRect(60, 0, 120, 90, paint);
        paint.setColor(Color.GREEN);
        canvas.drawRect(45, 30, 75, 60, paint);
        return bitmap;
    }

    static byte[] jpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG is lossy, so decoded colours come back close to the drawn ones, not exact.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        return out.toByteArray();
    }

    /** The input picture as a JPEG file in the app's cache. */
    static String pictureFile() throws Exception {
        // Each call makes a new uniquely named file, so earlier inputs are not overwritten.
        File file = File.createTempFile("input", ".jpg", app().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg(picture()));
        }
        return file.getAbsolutePath();
    }

    static ArrayList<LocalMedia> picked(String path) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setRealPath(path);
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        return list;
    }

    /** The last shown view under root (the newest dialog's, if several) whose text is exactly text, or null. */
    static View findText(View root, String text) {
        View found = null;
        // contentEquals also matches styled text. isShown rules out views that are hidden
        // themselves or under a hidden parent.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            found = root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = findText(group.getChildAt(i), text);
                if (child != null) {
                    // A later match replaces an earlier one, so the deepest, last-added match
                    // wins.
                    found = child;
                }
            }
        }
        return found;
    }

    static View findText(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    /** Clicks a DialogX button (or any shown text) of the activity's window. */
    static void clickText(Activity activity, String text) {
        idleFor(500); // a dialog takes its taps once it has come in
        View view = findText(activity, text);
        if (view == null) {
            throw new AssertionError("no shown view with text " + text);
        }
        View child = view;
        for (android.view.ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            // By here child is the row directly inside the list. Its left and top are relative to
            // the list, so x and y hit the row's centre.
            if (parent instanceof android.widget.AdapterView) {
                // A menu row is tapped with a finger: DialogX menus check the touch and ignore
                // taps within 100 ms (wall clock) of opening.
                try {
                    // A real sleep, because idleFor only moves the looper's clock.
                    Thread.sleep(150);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                View list = (View) parent;
                float x = child.getLeft() + child.getWidth() / 2f;
                float y = child.getTop() + child.getHeight() / 2f;
                long t = SystemClock.uptimeMillis();
                // Down and up share the down time t and are 50 ms apart.
                list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                idleFor(50);
                list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
                idleFor(300);
                return;
            }
            child = (View) parent;
        }
        view.performClick();
        idle();
    }

    /** Lays out the list and clicks the item at position, as a tap would. */
    static void clickItem(RecyclerView list, int position) {
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.scrollToPosition(position);
            // Scrolling takes a layout pass before the holder exists.
            idle();
            holder = list.findViewHolderForAdapterPosition(position);
        }
        if (holder == null) {
            // This lays the list out directly at 720 px wide and up to 6000 px tall, for a list
            // that has no size in its window. A row lying beyond that height still has no holder.
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
            holder = list.findViewHolderForAdapterPosition(position);
        }
        if (holder == null) {
            throw new AssertionError("item " + position + " not laid out");
        }
        holder.itemView.performClick();
        idle();
    }

    /** A finger stroke across view from (x0,y0) to (x1,y1). */
    static void stroke(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        // Five moves in 20% steps, 10 ms apart. From (0,0) to (100,50) the moves fall at (20,10) …
        // (100,50) at t+10 … t+50, and the up comes at t+60.
        for (int i = 1; i <= 5; i++) {
            float f = i / 5f;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * f, y0 + (y1 - y0) * f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x1, y1, 0));
        idle();
    }

    /**
     * The device gallery: what the app writes into new MediaStore pictures lands in these streams
     * (Robolectric numbers inserted rows 1, 2, ... and has no media storage of its own).
     */
    static List<ByteArrayOutputStream> gallery() {
        List<ByteArrayOutputStream> written = new ArrayList<>();
        org.robolectric.shadows.ShadowContentResolver resolver = shadowOf(app().getContentResolver());
        // Only rows 1 to 20 get a stream. A 21st inserted picture is not caught.
        for (int i = 1; i <= 20; i++) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            written.add(out);
            resolver.registerOutputStream(android.net.Uri.parse(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + i), out);
        }
        return written;
    }

    /** The last picture written to the gallery, or null. */
    static Bitmap lastGalleryPicture(List<ByteArrayOutputStream> gallery) {
        Bitmap found = null;
        for (ByteArrayOutputStream out : gallery) {
            // Empty streams are skipped and the last written one wins. If rows 1 and 3 were
            // written, row 3 is decoded.
            if (out.size() > 0) {
                found = android.graphics.BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size());
            }
        }
        return found;
    }

    /** The first entry of a JSON string array pref (ty_list, card_list), or null. */
    static String firstOf(String key) {
        String json = prefs.AppPrefs.getSp().getString(key, null);
        // A missing or empty pref gives null. A value that is not a JSON string array makes Gson
        // throw.
        if (json == null || json.isEmpty()) {
            return null;
        }
        String[] items = new com.google.gson.Gson().fromJson(json, String[].class);
        return items.length == 0 ? null : items[0];
    }

    static String today() {
        // Locale.US keeps the digits ASCII. The date uses the default time zone.
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date());
    }
}
