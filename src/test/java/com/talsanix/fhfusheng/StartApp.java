package com.talsanix.fhfusheng;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.talsanix.fhfusheng.guide.GuideActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as a tap on its launcher icon would, follows the screens it opens and writes a PNG
 * of each into target/screens/&lt;run&gt;/NN-ActivityName.png. Run: mvn -q test -Dtest=StartApp
 * Run "1-first-launch" stops at the agreement dialog; run "2-agree" taps "agree" and goes on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartApp {
    /**
     * Bounds the walk in case screens keep starting one another.
     */
    private static final int MAX_STEPS = 6;
    private File folder;
    /**
     * Numbers the PNGs of one run. JUnit makes a new instance per test, so each run starts again
     * at 01.
     */
    private int shot;

    @Test
    public void firstLaunch() throws Exception {
        run("1-first-launch", false);
    }

    @Test
    public void secondRunAgree() throws Exception {
        run("2-agree", true);
    }

    private void run(String name, boolean agree) throws Exception {
        folder = new File("target/screens", name);
        folder.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // found.get(0) fails if the package declares no launcher activity.
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        // An explicit component is needed because the loop reads next.getComponent().
        launch.setClassName(app, found.get(0).activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent next = launch;
        for (int step = 0; next != null && step < MAX_STEPS; step++) {
            // Robolectric does not start activities itself, so each started intent is built into
            // its activity here.
            Activity activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            idle();
            save(activity);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only a dialog with btn_agree is answered; other dialogs stay as they are.
            if (agree && dialog != null && dialog.isShowing() && dialog.findViewById(R.id.btn_agree) != null) {
                dialog.findViewById(R.id.btn_agree).performClick();
                idle();
            }
            if (activity instanceof GuideActivity) {
                // A user pages to the last guide picture and taps it.
                ViewPager2 pager = activity.findViewById(R.id.view_pager);
                int last = pager.getAdapter().getItemCount() - 1;
                // false jumps without the scroll animation, so the page is in place after one
                // idle().
                pager.setCurrentItem(last, false);
                idle();
                save(activity);
                ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(last).performClick();
                idle();
            }
            // Reads what the screen, or the taps on it, started. null ends the walk.
            next = shadowOf(app).getNextStartedActivity();
        }
        System.out.println("StartApp: " + shot + " screens in " + folder.getAbsolutePath());
    }

    /**
     * Runs what is due on the main thread, letting a few seconds pass so the splash can go on, with
     * short real pauses so that images loading on background threads arrive.
     */
    private static void idle() throws InterruptedException {
        // 10 × 300 ms gives 3 s of main-looper time, with 500 ms of real time for background
        // loads.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Thread.sleep(50);
        }
    }

    /** The activity's window, and a showing dialog's window centred on top of it behind a dim. */
    private void save(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // createBitmap throws on a zero size, which a decor view that was never laid out would
        // give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Skips hidden dialogs and those owned by another activity. Dialogs without an owner
            // are drawn.
            if (!dialog.isShowing() || dialog.getOwnerActivity() != null && dialog.getOwnerActivity() != activity) {
                continue;
            }
            View window = dialog.getWindow().getDecorView();
            // The dialog window may not be laid out yet. It is measured to fit within the
            // screenshot.
            if (window.getWidth() == 0) {
                window.measure(View.MeasureSpec.makeMeasureSpec(bitmap.getWidth(), View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(bitmap.getHeight(), View.MeasureSpec.AT_MOST));
                window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
            }
            // Alpha 128 of 255 dims the screen to about half, beneath each dialog.
            canvas.drawColor(Color.argb(128, 0, 0, 0));
            canvas.save();
            // Centres the dialog. For example, a 720 px wide bitmap and a 600 px window give an x
            // offset of 60.
            canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        // The pre-increment makes the first file "01-…"; %02d keeps the names sorting in order up
        // to 99.
        File file = new File(folder, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
