package com.talsanix.fhfusheng;

import static com.talsanix.fhfusheng.TestSupport.clickItem;
import static com.talsanix.fhfusheng.TestSupport.idle;
import static com.talsanix.fhfusheng.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.talsanix.fhfusheng.home.BeautyActivity;
import com.talsanix.fhfusheng.home.BorderActivity;
import com.talsanix.fhfusheng.home.CutActivity;
import com.talsanix.fhfusheng.home.FilterActivity;
import com.talsanix.fhfusheng.home.TagsActivity;
import com.talsanix.fhfusheng.view.CropImageView;
import com.talsanix.fhfusheng.view.sticker.StickerView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;

import sticker.DrawableSticker;

/** The five editors. Each saves its result to the gallery and the works list, then closes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EditorsTest {
    /**
     * A fresh picture file for each test, passed to every editor as the "path" extra.
     */
    private String input;
    private List<ByteArrayOutputStream> gallery;

    @Before
    public void makeInput() throws Exception {
        input = TestSupport.pictureFile();
        gallery = TestSupport.gallery();
    }

    /**
     * "index" picks the item the editor opens with. "all" is 1 when opened from the full list and
     * 0 when opened from a grid item. setup() runs create, start and resume, and idle() then runs
     * posted work so the first state is in place before any assertion.
     */
    private <T extends Activity> T launch(Class<T> editor, int index, int all) {
        Intent intent = new Intent(TestSupport.app(), editor).putExtra("path", input).putExtra("index", index).putExtra("all", all);
        T activity = Robolectric.buildActivity(editor, intent).setup().get();
        idle();
        return activity;
    }

    /** Save: after the 2 s wait the picture is in the gallery and first in ty_list, and the editor closes. */
    private void saveWith(Activity editor, int button) {
        // Taken before saving, so the later inequality proves a new entry went to the head of
        // ty_list rather than an old one staying there.
        String before = TestSupport.firstOf("ty_list");
        editor.findViewById(button).performClick();
        idle();
        // 2100 ms is just past the 2 s wait; a shorter idle would assert before the save finishes.
        TestSupport.idleFor(2100);
        assertTrue("the editor closes after saving", waitFor(editor::isFinishing));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        String saved = TestSupport.firstOf("ty_list");
        assertNotNull(saved);
        assertTrue(!saved.equals(before));
        assertNotNull("the work is a picture", BitmapFactory.decodeFile(saved));
        assertNotNull("and is in the gallery", TestSupport.lastGalleryPicture(gallery));
        assertTrue(new File(saved).length() > 0);
    }

    /** Whether a wait dialog (the filter job at work) is showing. */
    private static boolean working() {
        // A match needs both a WaitDialog and a shown state, so a listed dialog that is not
        // showing does not count.
        for (BaseDialog dialog : BaseDialog.getRunningDialogList()) {
            if (dialog instanceof WaitDialog && dialog.isShow()) {
                return true;
            }
        }
        return false;
    }

    private static boolean sameArt(Drawable drawable, int resId) {
        // Drawables loaded from one resource share a constant state, so equal states mean the same
        // art without comparing pixels. A null drawable is never a match.
        return drawable != null && drawable.getConstantState() == TestSupport.app().getResources().getDrawable(resId, null).getConstantState();
    }

    /*
     * The filters and the beauty effects run on OpenGL ES (GPUImage), which Robolectric does not
     * have: the filter job starts (wait dialog) but its picture cannot be checked here.
     */

    /** With "all" the reset shows and nothing runs until a filter is tapped; the tapped filter is marked and runs; save. */
    @Test
    public void filterSelectsAndSaves() {
        FilterActivity filter = launch(FilterActivity.class, 0, 1);
        assertEquals(View.VISIBLE, filter.findViewById(R.id.btn_cut_cz).getVisibility());
        RecyclerView filters = filter.findViewById(R.id.rc_mbbj_bottom);
        assertEquals(12, filters.getAdapter().getItemCount());
        // Runs any delayed start; working() staying false shows nothing runs before a tap.
        TestSupport.idleFor(600);
        assertFalse(working());

        clickItem(filters, 3);
        assertTrue(working());
        assertEquals(3, filter.selectedIndex);
        // The marked item is the only one with a background on ll_item; unmarked items have none.
        assertNotNull(filters.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.ll_item).getBackground());
        assertNull(filters.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item).getBackground());

        // The GPU job never completes here, so the wait dialog is closed by hand before saving.
        WaitDialog.dismiss();
        saveWith(filter, R.id.btn_save_cut);
    }

    /** A save that fails (no file written, then no gallery entry) ends the wait with 保存失败. */
    @Test
    public void filterSaveFailureEndsWait() throws Exception {
        FilterActivity filter = launch(FilterActivity.class, 0, 1);
        File images = new File(filter.getFilesDir(), "images");
        // A plain file where the images folder should be stops the picture from being written.
        assertTrue("a file where the images folder goes", images.createNewFile());
        // Round 0 fails while writing the file. Before round 1 the blocking file is removed and
        // DoodlePaintTest.Gallery is registered for "media", so round 1 fails at the gallery
        // entry. Both failures must end the wait and leave the editor open.
        for (int round = 0; round < 2; round++) {
            ShadowToast.reset();
            filter.findViewById(R.id.btn_save_cut).performClick();
            TestSupport.idleFor(2100);
            assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
            assertFalse(working());
            assertFalse(filter.isFinishing());
            images.delete();
            Robolectric.buildContentProvider(DoodlePaintTest.Gallery.class).create("media");
        }
    }

    /** Opened from a grid item (no "all") the reset is hidden and the item's filter runs at once. */
    @Test
    public void filterFromGridRunsItsFilter() {
        FilterActivity filter = launch(FilterActivity.class, 5, 0);
        assertEquals(View.GONE, filter.findViewById(R.id.btn_cut_cz).getVisibility());
        // No tap is made; the grid item's filter starts by itself within 600 ms.
        TestSupport.idleFor(600);
        assertTrue(working());
        assertEquals(5, filter.selectedIndex);
    }

    /** Each slider starts the beauty job with its level; save. */
    @Test
    public void beautySlidersAndSave() {
        BeautyActivity beauty = launch(BeautyActivity.class, 0, 0);
        SeekBar smooth = beauty.findViewById(R.id.seek_beauty);
        smooth.setProgress(80);
        // setProgress does not call onStopTrackingTouch, and the job starts on release, so the
        // listener is called directly.
        shadowOf(smooth).getOnSeekBarChangeListener().onStopTrackingTouch(smooth);
        assertTrue(working());
        WaitDialog.dismiss();
        // Lets the dismissed dialog go, so the next working() reflects only the second slider.
        idle();
        SeekBar blemish = beauty.findViewById(R.id.seek_qcxc);
        blemish.setProgress(40);
        shadowOf(blemish).getOnSeekBarChangeListener().onStopTrackingTouch(blemish);
        assertTrue(working());
        WaitDialog.dismiss();

        saveWith(beauty, R.id.btn_cut_save);
    }

    /** Ratio tabs fit the crop frame (original hides it); crop shows the cut picture; save. */
    @Test
    public void cutRatioCropAndSave() {
        CutActivity cut = launch(CutActivity.class, 0, 0);
        CropImageView frame = cut.findViewById(R.id.crop_image_view);
        cut.findViewById(R.id.btn_cut1).performClick();
        assertEquals(View.VISIBLE, frame.getVisibility());
        RectF square = frame.getCropRect();
        assertTrue(square.width() > 0);
        // 0.02 allows for the frame being rounded to whole pixels.
        assertEquals("1:1", 1f, square.width() / square.height(), 0.02f);

        cut.findViewById(R.id.btn_cut3).performClick();
        RectF tall = frame.getCropRect();
        assertEquals("9:16", 9f / 16f, tall.width() / tall.height(), 0.02f);
        cut.findViewById(R.id.btn_cut_cz).performClick();
        RectF reset = frame.getCropRect();
        assertEquals("reset is 4:3", 4f / 3f, reset.width() / reset.height(), 0.02f);
        cut.findViewById(R.id.btn_cut0).performClick();
        assertEquals("original hides the frame", View.GONE, frame.getVisibility());

        // 1:1 is chosen again because "original" hid the frame, and the crop needs it.
        cut.findViewById(R.id.btn_cut1).performClick();
        cut.findViewById(R.id.btn_save_copy).performClick();
        idle();
        ImageView result = cut.findViewById(R.id.iv_result);
        assertEquals(View.VISIBLE, result.getVisibility());
        Bitmap cropped = ((BitmapDrawable) result.getDrawable()).getBitmap();
        // Square within 2 px.
        assertEquals(cropped.getWidth(), cropped.getHeight(), 2);
        assertTrue(cropped.getWidth() < 120 && cropped.getHeight() <= 90);

        // The copy button also ends with the 2 s wait and closes the editor.
        TestSupport.idleFor(2100);
        assertTrue(waitFor(cut::isFinishing));
        assertNotNull(BitmapFactory.decodeFile(TestSupport.firstOf("ty_list")));
    }

    /** 22 frames; the opened and the tapped frame go around the photo; save. */
    @Test
    public void borderFramesAndSave() {
        // Index is zero-based and the art is numbered from one: index 3 shows mbbj_4, and tapped
        // item 9 shows mbbj_10.
        BorderActivity border = launch(BorderActivity.class, 3, 0);
        RecyclerView frames = border.findViewById(R.id.rc_mbbj_bottom);
        assertEquals(22, frames.getAdapter().getItemCount());
        View around = border.findViewById(R.id.rl_cut1);
        assertTrue(sameArt(around.getBackground(), R.mipmap.mbbj_4));

        clickItem(frames, 9);
        assertTrue(sameArt(around.getBackground(), R.mipmap.mbbj_10));

        saveWith(border, R.id.btn_save_mbbj);
    }

    /** 48 stickers; the opened one is placed on the photo, a tapped one replaces it; save. */
    @Test
    public void tagsPlaceStickerAndSave() {
        // Zero-based index again: 2 places ic_tag_3, and tapped item 10 places ic_tag_11.
        TagsActivity tags = launch(TagsActivity.class, 2, 1);
        assertEquals(View.VISIBLE, tags.findViewById(R.id.all_tags_view).getVisibility());
        RecyclerView grid = tags.findViewById(R.id.tags_list);
        assertEquals(48, grid.getAdapter().getItemCount());
        StickerView stickers = tags.findViewById(R.id.sticker_view);
        // The sticker is placed after launch, so this waits for it.
        assertTrue(waitFor(() -> stickers.getStickers().size() == 1));
        assertTrue(sameArt(((DrawableSticker) stickers.getStickers().get(0)).getDrawable(), R.mipmap.ic_tag_3));

        clickItem(grid, 10);
        // Still one sticker: a tap replaces the placed sticker rather than adding another.
        assertEquals(1, stickers.getStickers().size());
        assertTrue(sameArt(((DrawableSticker) stickers.getStickers().get(0)).getDrawable(), R.mipmap.ic_tag_11));

        saveWith(tags, R.id.done_button);
    }

    /** Opened from a grid item (no "all") the sticker grid is hidden but the sticker is placed. */
    @Test
    public void tagsFromGridHidesGrid() {
        // Index 5 places ic_tag_6 even though the grid is hidden.
        TagsActivity tags = launch(TagsActivity.class, 5, 0);
        assertEquals(View.GONE, tags.findViewById(R.id.all_tags_view).getVisibility());
        StickerView stickers = tags.findViewById(R.id.sticker_view);
        assertTrue(waitFor(() -> stickers.getStickers().size() == 1));
        assertTrue(sameArt(((DrawableSticker) stickers.getStickers().get(0)).getDrawable(), R.mipmap.ic_tag_6));
    }
}
