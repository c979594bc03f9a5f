package com.talsanix.fhfusheng;

import static com.talsanix.fhfusheng.TestSupport.STORAGE;
import static com.talsanix.fhfusheng.TestSupport.className;
import static com.talsanix.fhfusheng.TestSupport.clickItem;
import static com.talsanix.fhfusheng.TestSupport.grant;
import static com.talsanix.fhfusheng.TestSupport.idle;
import static com.talsanix.fhfusheng.TestSupport.nextStarted;
import static com.talsanix.fhfusheng.TestSupport.stroke;
import static com.talsanix.fhfusheng.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import cn.hzw.imageselector.ImageSelectorActivity;

import com.google.gson.Gson;
import com.talsanix.fhfusheng.main.fragment.TuyaFragment;
import com.talsanix.fhfusheng.ty.ImageDetailsActivity;
import com.talsanix.fhfusheng.ty.doodle.DoodleActivity;
import com.talsanix.fhfusheng.ty.kb.PaintActivity;
import com.talsanix.fhfusheng.ty.tzg.GridPaintActivity;
import com.talsanix.fhfusheng.ty.view.PaintView;

import app.paint.ImageCompat;
import app.paint2.SaveTask;

import dialog.ColorWheelView;
import doodle.DoodleParams;

import java.util.ArrayList;
import java.util.List;

import listener.GalleryResultListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import u1.PenType;

/** Doodle editor, paint board, grid paint board, Tuya tab, image selector. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DoodlePaintTest {
    /**
     * Requested together with the legacy storage permission in these tests.
     */
    private static final String READ_IMAGES = "android.permission.READ_MEDIA_IMAGES";

    /** The device's picture library: the files listed here, newest first. */
    public static class Gallery extends ContentProvider {
        static final List<String> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data", "mime_type", "date_modified"});
            for (int i = 0; i < files.size(); i++) {
                cursor.addRow(new Object[]{i + 1, files.get(i), "image/jpeg", 1000 - i});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        /**
         * Read-only: inserts, deletes and updates change nothing.
         */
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

    private static List<String> gallery(int count) throws Exception {
        // The list is static and outlives each test, so it is emptied first.
        Gallery.files.clear();
        for (int i = 0; i < count; i++) {
            Gallery.files.add(TestSupport.pictureFile());
        }
        // A path with no file behind it, which the selector must leave out. The returned list
        // therefore holds count + 1 entries.
        Gallery.files.add("/sdcard/deleted.jpg");
        // Registered under the "media" authority, which MediaStore queries resolve to.
        Robolectric.buildContentProvider(Gallery.class).create("media");
        return Gallery.files;
    }

    /** Opens the doodle editor the way the camera does, through DoodleActivity.startActivityForResult. */
    private static DoodleActivity doodle(String path) {
        // A plain host activity captures the intent that DoodleActivity.startActivityForResult
        // builds.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DoodleParams params = new DoodleParams();
        params.isFullScreen = true;
        params.imagePath = path;
        params.paintUnitSize = 6;
        params.paintColor = Color.parseColor("#0DB901");
        // Allows two-finger scaling of a selected picture (see SelectionController).
        params.supportScaleItem = true;
        DoodleActivity.startActivityForResult(host, params, 101);
        // The captured intent is replayed to build the editor exactly as it would be started.
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        DoodleActivity editor = Robolectric.buildActivity(DoodleActivity.class, intent).setup().get();
        idle();
        return editor;
    }

    private static void tapSelectorItem(GridView grid, int position) {
        // A GridView has no child views until it is laid out. An exact 720x1280 pass creates the
        // item views when the wanted one is missing.
        if (grid.getChildCount() <= position) {
            grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 720, 1280);
        }
        // Child indexes start at the first visible position, not at 0.
        View item = grid.getChildAt(position - grid.getFirstVisiblePosition());
        grid.performItemClick(item, position, grid.getItemIdAtPosition(position));
        idle();
    }

    /** Draw on a photo, change size in the colour dialog, save: the result path comes back. */
    @Test
    public void doodleDrawResizeAndSave() throws Exception {
        List<java.io.ByteArrayOutputStream> gallery = TestSupport.gallery();
        String input = TestSupport.pictureFile();
        DoodleActivity editor = doodle(input);
        View canvas = editor.doodleCanvas;
        // A horizontal stroke across the middle, from 20% to 80% of the width.
        stroke(canvas, canvas.getWidth() * 0.2f, canvas.getHeight() * 0.5f, canvas.getWidth() * 0.8f, canvas.getHeight() * 0.5f);
        assertEquals(1, editor.doodleCanvas.items.size());

        editor.findViewById(R.id.doodle_color).performClick();
        idle();
        Dialog colours = ShadowDialog.getLatestDialog();
        float size = editor.doodleCanvas.getSize();
        SeekBar seek = colours.findViewById(R.id.color_size_seek);
        // Each plus adds 1, so two taps raise the size by 2 once OK applies it. The text field
        // mirrors the seek bar.
        colours.findViewById(R.id.color_size_plus).performClick();
        colours.findViewById(R.id.color_size_plus).performClick();
        assertEquals(String.valueOf(seek.getProgress()), ((EditText) colours.findViewById(R.id.color_size_text)).getText().toString());
        colours.findViewById(R.id.color_ok).performClick();
        idle();
        assertFalse(colours.isShowing());
        assertEquals(size + 2, editor.doodleCanvas.getSize(), 0.01f);

        // Undo removes the only stroke. A new one is drawn so the save has something to burn in.
        editor.findViewById(R.id.doodle_undo).performClick();
        assertTrue(editor.doodleCanvas.items.isEmpty());
        stroke(canvas, canvas.getWidth() * 0.2f, canvas.getHeight() * 0.5f, canvas.getWidth() * 0.8f, canvas.getHeight() * 0.5f);

        editor.findViewById(R.id.doodle_save).performClick();
        // Saving runs off the main thread; the editor finishes when it is done.
        assertTrue(waitFor(editor::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        String saved = shadowOf(editor).getResultIntent().getStringExtra("key_image_path");
        Bitmap result = BitmapFactory.decodeFile(saved);
        assertNotNull(result);
        // Differing from the input proves the stroke is in the saved pixels.
        assertFalse("the stroke is in the picture", result.sameAs(BitmapFactory.decodeFile(input)));
        assertNotNull("and in the gallery", TestSupport.lastGalleryPicture(gallery));
    }

    /** Leaving without drawing returns 10000 (retake); with a drawing it asks first. */
    @Test
    public void doodleBackAsksOnlyWhenDrawn() throws Exception {
        DoodleActivity clean = doodle(TestSupport.pictureFile());
        clean.findViewById(R.id.doodle_back).performClick();
        assertTrue(clean.isFinishing());
        // With nothing drawn, back leaves at once with 10000.
        assertEquals(10000, shadowOf(clean).getResultCode());

        DoodleActivity drawn = doodle(TestSupport.pictureFile());
        stroke(drawn.doodleCanvas, 100, 100, 200, 200);
        drawn.findViewById(R.id.doodle_back).performClick();
        idle();
        assertFalse(drawn.isFinishing());
        // With a drawing, back asks first; this button confirms, and the result is still 10000.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_enter_btn_02).performClick();
        assertTrue(drawn.isFinishing());
        assertEquals(10000, shadowOf(drawn).getResultCode());
    }

    /** A picture that cannot be read closes the editor with the error result (-111). */
    @Test
    public void doodleOfMissingPictureReportsError() {
        // The editor fails during setup and finishes with -111 before any touch.
        DoodleActivity editor = doodle("/no/such/picture.jpg");
        assertTrue(editor.isFinishing());
        assertEquals(-111, shadowOf(editor).getResultCode());
    }

    /** The picture pen opens the image selector; the picked image becomes an item. */
    @Test
    public void doodleAddsPictureFromSelector() throws Exception {
        List<String> files = gallery(2);
        grant(READ_IMAGES, "android.permission.READ_EXTERNAL_STORAGE");
        DoodleActivity editor = doodle(TestSupport.pictureFile());
        editor.findViewById(R.id.doodle_picture).performClick();
        assertEquals(PenType.BITMAP, editor.doodleCanvas.pen);
        // A stroke that starts and ends on one point is a tap. On empty canvas with nothing
        // selected, it asks for a picture there.
        stroke(editor.doodleCanvas, 150, 150, 150, 150);

        Dialog selector = ShadowDialog.getLatestDialog();
        assertTrue(selector.isShowing());
        GridView grid = selector.findViewById(R.id.selector_grid);
        // The gallery loads asynchronously; 2 entries means the missing path was left out.
        assertTrue("the existing pictures are listed", waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2));
        tapSelectorItem(grid, 1);
        selector.findViewById(R.id.selector_confirm).performClick();
        idle();
        assertFalse(selector.isShowing());
        // The item appears only after the chosen file is decoded, so the test waits.
        assertTrue(waitFor(() -> editor.doodleCanvas.items.size() == 1));
        assertEquals(PenType.BITMAP, editor.doodleCanvas.items.get(0).pen);
        assertNotNull(editor.doodleCanvas.items.get(0).bitmap);
        // The fixture list still holds the two real files plus the missing path.
        assertEquals(2, files.size() - 1);
    }

    /** The selector lists existing gallery pictures, selects up to the maximum and returns the paths. */
    @Test
    public void imageSelectorReturnsUpToMax() throws Exception {
        List<String> files = gallery(3);
        grant(READ_IMAGES, "android.permission.READ_EXTERNAL_STORAGE");
        Intent intent = new Intent(TestSupport.app(), ImageSelectorActivity.class)
                .putExtra(ImageSelectorActivity.KEY_MULTI, true).putExtra(ImageSelectorActivity.KEY_MAX_COUNT, 2);
        ImageSelectorActivity selector = Robolectric.buildActivity(ImageSelectorActivity.class, intent).setup().get();
        GridView grid = selector.findViewById(R.id.selector_grid);
        assertTrue(waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3));

        tapSelectorItem(grid, 0);
        tapSelectorItem(grid, 2);
        tapSelectorItem(grid, 1);
        // Positions 0 and 2 reach the maximum, so the third tap is refused with this toast.
        assertEquals("最多只能选择2项", ShadowToast.getTextOfLatestToast());

        selector.findViewById(R.id.selector_confirm).performClick();
        assertTrue(selector.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());
        ArrayList<String> paths = shadowOf(selector).getResultIntent().getStringArrayListExtra("key_path");
        assertEquals(2, paths.size());
        // Only the first two picks come back, under the key "key_path".
        assertTrue(paths.contains(files.get(0)) && paths.contains(files.get(2)));
    }

    /** Draw, save to the gallery and the works list; an empty board is not saved. */
    @Test
    public void paintBoardDrawAndSave() {
        grant(STORAGE);
        List<java.io.ByteArrayOutputStream> gallery = TestSupport.gallery();
        PaintActivity board = Robolectric.buildActivity(PaintActivity.class).setup().get();
        idle();
        board.findViewById(R.id.paint_save).performClick();
        // An empty board is not saved: a toast is shown and the board stays open.
        assertEquals("请先书写内容", ShadowToast.getTextOfLatestToast());
        assertFalse(board.isFinishing());

        PaintView paper = board.findViewById(R.id.paint_view);
        stroke(paper, 50, 50, 300, 200);
        // hasDrawing turns on with the first stroke; saving depends on it.
        assertTrue(paper.hasDrawing);
        board.findViewById(R.id.paint_save).performClick();
        assertTrue(waitFor(board::isFinishing));
        // The saved file is the first path in the "ty_list" works list.
        String saved = TestSupport.firstOf("ty_list");
        assertNotNull(BitmapFactory.decodeFile(saved));
        assertNotNull(TestSupport.lastGalleryPicture(gallery));
    }

    /** A gallery that cannot be written ends the wait with 保存失败, for either save mode. */
    @Test
    public void paintBoardSaveFailureEndsWait() {
        grant(STORAGE);
        // Fails on any write and on flush, like a full disk.
        java.io.OutputStream full = new java.io.OutputStream() {
            @Override
            public void write(int b) throws java.io.IOException {
                throw new java.io.IOException("full");
            }

            @Override
            public void flush() throws java.io.IOException {
                throw new java.io.IOException("full");
            }
        };
        // Content ids 1 to 20 are all covered, so whichever id the insert gets, writing fails.
        for (int i = 1; i <= 20; i++) {
            shadowOf(TestSupport.app().getContentResolver()).registerOutputStream(Uri.parse(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + i), full);
        }
        PaintActivity board = Robolectric.buildActivity(PaintActivity.class).setup().get();
        idle();
        stroke(board.findViewById(R.id.paint_view), 50, 50, 300, 200);
        board.findViewById(R.id.paint_save).performClick();
        // The button's save fails asynchronously, so the test waits for the toast.
        assertTrue(waitFor(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast())));
        // Reset, so the next check sees only the toast from the direct run.
        ShadowToast.reset();
        // Runs the other save mode directly on this thread.
        new SaveTask(board, 1).run();
        idle();
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        // A failed save leaves the board open.
        assertFalse(board.isFinishing());
    }

    /** The colour dialog's slider follows a colour set after the wheel has been drawn. */
    @Test
    public void colorWheelSliderFollowsSetColor() {
        ColorWheelView wheel = new ColorWheelView(TestSupport.app(), 600, 600);
        Bitmap drawn = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        // Drawn once before the colour is set, so the slider has to follow a change made after
        // drawing.
        wheel.onDraw(new Canvas(drawn));
        wheel.setColor(Color.GREEN);
        wheel.onDraw(new Canvas(drawn));
        int middle = drawn.getPixel(300, (int) (wheel.sliderTop + wheel.sliderBottom) / 2 + 250);
        assertTrue("green, not the first colour (black): " + Integer.toHexString(middle), Color.green(middle) > 240 && Color.red(middle) < 16);
    }

    /** The default-memory wrapper of the image decoder sets the default policy, not low RAM. */
    @Test
    public void imageCompatSetsDefaultMemoryPolicy() throws Exception {
        // An array, so the lambda can write the value it reads.
        int[] policy = {-1};
        // The header listener runs before decoding, which is where the policy can be set and read
        // back.
        ImageDecoder.decodeBitmap(ImageDecoder.createSource(new java.io.File(TestSupport.pictureFile())), (decoder, info, source) -> {
            ImageCompat.useDefaultMemoryPolicy(decoder);
            policy[0] = decoder.getMemorySizePolicy();
        });
        assertEquals(ImageDecoder.MEMORY_POLICY_DEFAULT, policy[0]);
    }

    /** Pen colour and size popup; leaving with a drawing asks for confirmation. */
    @Test
    public void paintBoardPopupAndExitConfirmation() {
        PaintActivity board = Robolectric.buildActivity(PaintActivity.class).setup().get();
        idle();
        board.findViewById(R.id.size_button).performClick();
        idle();
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(board.getWindowManager())).getViews();
        // The popup is added as its own window; the last view in the window manager is the popup.
        View popup = windows.get(windows.size() - 1);
        popup.findViewById(R.id.sign_color_2).performClick();
        popup.findViewById(R.id.sign_size_4).performClick();
        idle();

        PaintView paper = board.findViewById(R.id.paint_view);
        stroke(paper, 50, 50, 300, 200);
        // The midpoint of the stroke from (50,50) to (300,200) is (175,125). OR with 0xFF000000
        // forces full alpha, so only RGB is compared.
        assertEquals("the pen draws in the chosen colour", Color.parseColor("#0DB901"), paper.bitmap.getPixel(175, 125) | 0xFF000000);
        board.findViewById(R.id.paint_back).performClick();
        idle();
        assertFalse(board.isFinishing());
        // The exit confirmation is a view in the decor, not a dialog.
        View exit = board.getWindow().getDecorView().findViewById(R.id.exit_confirm);
        assertNotNull("exit confirmation shown", exit);
        exit.performClick();
        idle();
        assertTrue(board.isFinishing());
    }

    /** A written glyph becomes text; space, new line, delete and clear edit it; save writes the text as an image. */
    @Test
    public void gridPaintWritesAndSaves() {
        grant(STORAGE);
        List<java.io.ByteArrayOutputStream> gallery = TestSupport.gallery();
        GridPaintActivity board = Robolectric.buildActivity(GridPaintActivity.class).setup().get();
        idle();
        EditText text = board.findViewById(R.id.text_input);
        View pad = board.findViewById(R.id.grid_pad);
        stroke(pad, pad.getWidth() * 0.2f, pad.getHeight() * 0.2f, pad.getWidth() * 0.8f, pad.getHeight() * 0.8f);
        // Recognition waits before inserting the glyph, so the clock is advanced. The glyph goes
        // in as U+FFFC, the object replacement character.
        TestSupport.idleFor(900);
        assertEquals("\uFFFC", text.getText().toString());

        board.findViewById(R.id.grid_space).performClick();
        board.findViewById(R.id.grid_enter).performClick();
        // Space then new line; delete then removes only the last character.
        assertEquals("\uFFFC \n", text.getText().toString());
        board.findViewById(R.id.grid_delete).performClick();
        assertEquals("\uFFFC ", text.getText().toString());

        board.findViewById(R.id.grid_clear).performClick();
        idle();
        AlertDialog clear = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button cancels the clear, so the text is unchanged.
        clear.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("\uFFFC ", text.getText().toString());

        // The format is chosen before saving. A PNG file's second byte is 'P', which the gallery
        // check below relies on.
        board.saveFormat = "PNG";
        board.findViewById(R.id.grid_save).performClick();
        assertTrue(waitFor(board::isFinishing));
        assertNotNull(BitmapFactory.decodeFile(TestSupport.firstOf("ty_list")));
        assertNotNull(TestSupport.lastGalleryPicture(gallery));
        assertEquals("the gallery copy is the chosen PNG", 'P', gallery.get(0).toByteArray()[1]);
    }

    /** Clear empties the text; an empty board does not save; leaving with text asks first. */
    @Test
    public void gridPaintClearEmptyAndExit() {
        GridPaintActivity board = Robolectric.buildActivity(GridPaintActivity.class).setup().get();
        idle();
        EditText text = board.findViewById(R.id.text_input);
        View pad = board.findViewById(R.id.grid_pad);
        stroke(pad, 20, 20, 120, 120);
        board.findViewById(R.id.grid_space).performClick();
        // 2 characters: the glyph's U+FFFC plus the space.
        assertEquals(2, text.length());

        board.findViewById(R.id.grid_back).performClick();
        idle();
        assertFalse(board.isFinishing());
        assertNotNull(board.getWindow().getDecorView().findViewById(R.id.exit_confirm));

        board.findViewById(R.id.grid_clear).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, text.length());
        board.findViewById(R.id.grid_save).performClick();
        assertEquals("请先书写内容", ShadowToast.getTextOfLatestToast());
        assertFalse(board.isFinishing());
    }

    /** The Tuya tab opens both boards, doodles a gallery photo, and lists saved works that open their details. */
    @Test
    public void tuyaTabOpensBoardsAndWorks() throws Exception {
        String work = TestSupport.pictureFile();
        // The works list is a JSON array of paths, written before the screen starts so the tab
        // lists it.
        prefs.AppPrefs.getSp().edit().putString("ty_list", new Gson().toJson(new String[]{work})).commit();
        grant(STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        com.google.android.material.bottomnavigation.BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        nav.setSelectedItemId(nav.getMenu().getItem(2).getItemId());
        idle();
        TuyaFragment tuya = (TuyaFragment) main.getSupportFragmentManager().findFragmentByTag("f2");
        View page = tuya.requireView();

        // btn_doodle opens PaintActivity and btn_album opens GridPaintActivity.
        page.findViewById(R.id.btn_doodle).performClick();
        assertEquals(PaintActivity.class.getName(), className(nextStarted()));
        page.findViewById(R.id.btn_album).performClick();
        assertEquals(GridPaintActivity.class.getName(), className(nextStarted()));
        TestSupport.pause();
        page.findViewById(R.id.btn_history).performClick();
        idle();
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity", className(nextStarted()));
        // A picked gallery photo is passed to the editor with a request for its result.
        new GalleryResultListener(3, tuya).onResult(TestSupport.picked(work));
        Intent doodle = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(DoodleActivity.class.getName(), className(doodle));

        // With one stored work, the empty placeholder is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.layout_empty).getVisibility());
        RecyclerView works = page.findViewById(R.id.rv_records);
        assertEquals(1, works.getAdapter().getItemCount());
        clickItem(works, 0);
        Intent details = nextStarted();
        assertEquals(ImageDetailsActivity.class.getName(), className(details));
        // A work's row opens its details with the path under "imagePath".
        assertEquals(work, details.getStringExtra("imagePath"));
    }

    /** Doodling a gallery photo without storage access explains first and asks. */
    @Test
    public void tuyaGalleryAsksForStorage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        com.google.android.material.bottomnavigation.BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        nav.setSelectedItemId(nav.getMenu().getItem(2).getItemId());
        idle();
        TuyaFragment tuya = (TuyaFragment) main.getSupportFragmentManager().findFragmentByTag("f2");
        assertEquals(View.VISIBLE, tuya.requireView().findViewById(R.id.layout_empty).getVisibility());
        tuya.requireView().findViewById(R.id.btn_history).performClick();
        idle();
        // Without storage access nothing is started until the explanation is confirmed.
        assertNull(nextStarted());
        TestSupport.clickText(main, "确定");
        // Confirming shows the permission tip and sends the request.
        assertEquals(View.VISIBLE, tuya.requireView().findViewById(R.id.layout_permission_tip).getVisibility());
        assertNotNull(shadowOf(main).getLastRequestedPermission());
    }
}
