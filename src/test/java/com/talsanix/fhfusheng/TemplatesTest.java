package com.talsanix.fhfusheng;

import static com.talsanix.fhfusheng.TestSupport.STORAGE;
import static com.talsanix.fhfusheng.TestSupport.className;
import static com.talsanix.fhfusheng.TestSupport.clickItem;
import static com.talsanix.fhfusheng.TestSupport.clickText;
import static com.talsanix.fhfusheng.TestSupport.grant;
import static com.talsanix.fhfusheng.TestSupport.idle;
import static com.talsanix.fhfusheng.TestSupport.nextStarted;
import static com.talsanix.fhfusheng.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import card.picker.CardGalleryResultListener;

import com.bumptech.glide.Helpers;
import com.talsanix.fhfusheng.activity.card.CardActivity;
import com.talsanix.fhfusheng.home.MyLikeActivity;
import com.talsanix.fhfusheng.home.MyProductActivity;
import com.talsanix.fhfusheng.ty.ImageDetailsActivity;
import com.talsanix.fhfusheng.ty.ImagePreviewActivity;
import com.talsanix.fhfusheng.ty.doodle.DoodleActivity;

import java.io.File;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import prefs.AppPrefs;

/** Image preview, likes, works, image details, check-in card. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TemplatesTest {
    /**
     * The first template of kind 4, worked out once when the class loads.
     */
    private static final int TEMPLATE = Helpers.templatePhotos(4).get(0).getResId();

    /** FileProvider keeps the folders of the first test in a static cache; each test has its own. */
    @org.junit.Before
    public void forgetSharedFolders() throws Exception {
        // getDeclaredField throws NoSuchFieldException if FileProvider has no such private static
        // field.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    private static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        // setClass replaces any component already on the intent.
        T activity = Robolectric.buildActivity(screen, intent.setClass(TestSupport.app(), screen)).setup().get();
        idle();
        return activity;
    }

    private static ImagePreviewActivity preview() {
        return launch(ImagePreviewActivity.class, new Intent().putExtra("id", TEMPLATE));
    }

    private static String likes() {
        return AppPrefs.getSp().getString("like_list", null);
    }

    private static boolean sameArt(Drawable drawable, int resId) {
        // Drawables loaded from the same resource share one ConstantState, so this matches by
        // resource. A null drawable never matches.
        return drawable != null && drawable.getConstantState() == TestSupport.app().getResources().getDrawable(resId, null).getConstantState();
    }

    /** The shared picture of a chooser: a content URI of the app's FileProvider that can be read. */
    private static Uri sharedStream(Intent chooser) throws Exception {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual ACTION_SEND intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.talsanix.fhfusheng.fileprovider", uri.getAuthority());
        try (InputStream in = TestSupport.app().getContentResolver().openInputStream(uri)) {
            // read() returns -1 on an empty file, so the shared picture must have content.
            assertTrue(in.read() >= 0);
        }
        return uri;
    }

    /** Like and unlike keep like_list; a later visit shows the template as liked. */
    @Test
    public void likeAndUnlikeKeepLikeList() {
        ImagePreviewActivity first = preview();
        TextView like = first.findViewById(R.id.tv_like);
        // Index 1 is the top drawable (order left, top, right, bottom).
        Drawable notLiked = like.getCompoundDrawables()[1];
        like.performClick();
        // like_list holds an array of template resource ids.
        assertEquals("[" + TEMPLATE + "]", likes());
        assertTrue(sameArt(like.getCompoundDrawables()[1], R.mipmap.ic_favorite_press));

        ImagePreviewActivity again = preview();
        // A new preview reads like_list again, so the like from the first visit must show.
        assertTrue(again.liked);
        again.findViewById(R.id.tv_like).performClick();
        assertEquals("[]", likes());
        assertTrue(sameArt(((TextView) again.findViewById(R.id.tv_like)).getCompoundDrawables()[1], R.mipmap.ic_no_favorite));
        // The art before liking must not already be the liked one.
        assertFalse(notLiked != null && sameArt(notLiked, R.mipmap.ic_favorite_press));
    }

    /** Download saves the template to the gallery and the preview stays; doodle opens the editor on it. */
    @Test
    public void downloadAndDoodle() {
        grant(STORAGE);
        // The gallery is captured before the download so that the picture found afterwards is the
        // new one.
        java.util.List<java.io.ByteArrayOutputStream> gallery = TestSupport.gallery();
        ImagePreviewActivity preview = preview();
        preview.findViewById(R.id.tv_second).performClick();
        idle();
        TestSupport.idleFor(2100);
        assertEquals("下载成功", ShadowToast.getTextOfLatestToast());
        assertFalse(preview.isFinishing());
        assertNotNull("the template is in the gallery", TestSupport.lastGalleryPicture(gallery));

        preview.findViewById(R.id.tv_fifth).performClick();
        // The doodle editor is started for a result, so it is read from that queue.
        Intent editor = shadowOf(preview).getNextStartedActivityForResult().intent;
        assertEquals(DoodleActivity.class.getName(), className(editor));
        boolean carriesTemplate = false;
        // Whatever the key, some extra must be DoodleParams whose imageId is the template.
        for (String key : editor.getExtras().keySet()) {
            Object value = editor.getExtras().get(key);
            carriesTemplate |= value instanceof doodle.DoodleParams && ((doodle.DoodleParams) value).imageId == TEMPLATE;
        }
        assertTrue(carriesTemplate);
        // A result code of -111 must produce the "error" toast.
        shadowOf(preview).receiveResult(editor, -111, new Intent());
        assertEquals("a failed doodle is reported", "error", ShadowToast.getTextOfLatestToast());

        preview.findViewById(R.id.tv_first).performClick();
        assertTrue(preview.isFinishing());
    }

    /** Download without storage access explains first, shows the tip and asks. */
    @Test
    public void downloadAsksForStorage() {
        ImagePreviewActivity preview = preview();
        preview.findViewById(R.id.tv_second).performClick();
        idle();
        clickText(preview, "确定");
        assertEquals(View.VISIBLE, preview.findViewById(R.id.rl_permission_tip).getVisibility());
        // The storage request uses request code 1.
        assertEquals(1, shadowOf(preview).getLastRequestedPermission().requestCode);

        TestSupport.answerPermissions(preview, false);
        assertEquals(View.GONE, preview.findViewById(R.id.rl_permission_tip).getVisibility());
        // The first denial only hides the tip; no toast appears.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** Likes show an empty state, else the liked templates; one opens the preview. */
    @Test
    public void myLikesListLikedTemplates() {
        MyLikeActivity empty = launch(MyLikeActivity.class, new Intent());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.gp_no_like).getVisibility());

        // The list order is kept, so grid position 1 is this second id.
        int second = Helpers.templatePhotos(7).get(3).getResId();
        AppPrefs.getSp().edit().putString("like_list", "[" + TEMPLATE + "," + second + "]").commit();
        MyLikeActivity likes = launch(MyLikeActivity.class, new Intent());
        assertEquals(View.GONE, likes.findViewById(R.id.gp_no_like).getVisibility());
        RecyclerView grid = likes.findViewById(R.id.rc_ckkx);
        assertEquals(2, grid.getAdapter().getItemCount());
        clickItem(grid, 1);
        Intent preview = nextStarted();
        assertEquals(ImagePreviewActivity.class.getName(), className(preview));
        assertEquals(second, preview.getIntExtra("id", 0));
    }

    /** Works show an empty state, else the saved works; one opens the details. */
    @Test
    public void myWorksListSavedWorks() throws Exception {
        MyProductActivity empty = launch(MyProductActivity.class, new Intent());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.gp_no_ty).getVisibility());

        String work = TestSupport.pictureFile();
        // A path to a missing file still gets a grid item, hence a count of 2.
        AppPrefs.getSp().edit().putString("ty_list", new com.google.gson.Gson().toJson(new String[]{work, "/gone.jpg"})).commit();
        MyProductActivity works = launch(MyProductActivity.class, new Intent());
        assertEquals(View.GONE, works.findViewById(R.id.gp_no_ty).getVisibility());
        RecyclerView grid = works.findViewById(R.id.rc_photo);
        assertEquals(2, grid.getAdapter().getItemCount());
        clickItem(grid, 0);
        Intent details = nextStarted();
        assertEquals(ImageDetailsActivity.class.getName(), className(details));
        assertEquals(work, details.getStringExtra("imagePath"));
    }

    /** Details show the work and share it through the chooser; a missing file is reported. */
    @Test
    public void imageDetailsShowAndShare() throws Exception {
        String work = TestSupport.pictureFile();
        File saved = new File(TestSupport.app().getFilesDir(), "images/work.jpg");
        saved.getParentFile().mkdirs();
        // renameTo reports failure by returning false, not by throwing, hence the assert.
        assertTrue(new File(work).renameTo(saved));
        ImageDetailsActivity details = launch(ImageDetailsActivity.class, new Intent().putExtra("imagePath", saved.getPath()));
        assertNotNull(((ImageView) details.findViewById(R.id.photo_view)).getDrawable());

        details.findViewById(R.id.iv_share).performClick();
        sharedStream(nextStarted());

        ImageDetailsActivity missing = launch(ImageDetailsActivity.class, new Intent().putExtra("imagePath", "/no/such.jpg"));
        missing.findViewById(R.id.iv_share).performClick();
        assertEquals("图片文件不存在", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        missing.findViewById(R.id.iv_back).performClick();
        assertTrue(missing.isFinishing());
    }

    /** The card shows today's date and weekday; save records today first in card_list and closes. */
    @Test
    public void cardShowsTodayAndSaves() {
        AppPrefs.getSp().edit().putString("card_list", "[\"2000-01-01\"]").commit();
        java.util.List<java.io.ByteArrayOutputStream> gallery = TestSupport.gallery();
        CardActivity card = launch(CardActivity.class, new Intent());
        Calendar now = Calendar.getInstance();
        // Locale.US keeps the two-digit day in ASCII digits.
        assertEquals(String.format(Locale.US, "%02d", now.get(Calendar.DAY_OF_MONTH)), ((TextView) card.findViewById(R.id.day_text)).getText().toString());
        String[] weekdays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        // DAY_OF_WEEK is 1 for Sunday, so Monday (2) gives weekdays[1], "星期一".
        assertEquals(weekdays[now.get(Calendar.DAY_OF_WEEK) - 1], ((TextView) card.findViewById(R.id.week_text)).getText().toString());
        assertTrue(((TextView) card.findViewById(R.id.quote_text)).getText().length() > 0);
        assertNotNull(((ImageView) card.findViewById(R.id.cat_image)).getDrawable());

        card.findViewById(R.id.save_button).performClick();
        idle();
        TestSupport.idleFor(2100);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertNotNull("the card is in the gallery", TestSupport.lastGalleryPicture(gallery));
        // Today must come first, ahead of the older entry.
        assertEquals(TestSupport.today(), TestSupport.firstOf("card_list"));
        assertTrue(AppPrefs.getSp().getString("card_list", "").contains("2000-01-01"));
        assertTrue(card.isFinishing());
    }

    /** Change picture through the kind picker: a tapped template becomes the card picture. */
    @Test
    public void cardChangePictureFromTemplates() {
        CardActivity card = launch(CardActivity.class, new Intent());
        card.findViewById(R.id.change_button).performClick();
        idle();
        clickText(card, "模板图片");
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        RecyclerView kinds = picker.findViewById(R.id.kind_recycler_view);
        RecyclerView photos = picker.findViewById(R.id.photo_recycler_view);
        // Kind position 2 is expected to list kind 6.
        clickItem(kinds, 2);
        assertEquals(Helpers.templatePhotos(6).size(), photos.getAdapter().getItemCount());
        clickItem(photos, 1);

        // Picking a template also closes the picker.
        assertFalse(picker.isShowing());
        assertTrue(sameArt(((ImageView) card.findViewById(R.id.card_image)).getDrawable(), Helpers.templatePhotos(6).get(1).getResId()));
    }

    /** Change picture from the gallery after storage access; share sends the card. */
    @Test
    public void cardGalleryPictureAndShare() throws Exception {
        CardActivity card = launch(CardActivity.class, new Intent());
        ImageView picture = card.findViewById(R.id.card_image);
        Drawable before = picture.getDrawable();
        card.findViewById(R.id.change_button).performClick();
        idle();
        clickText(card, "从相册选择");
        // The hint shows while the storage request is pending and hides on the answer.
        assertEquals(View.VISIBLE, card.findViewById(R.id.permission_hint).getVisibility());
        TestSupport.pause();
        TestSupport.answerPermissions(card, true);
        idle();
        assertEquals(View.GONE, card.findViewById(R.id.permission_hint).getVisibility());
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity", className(nextStarted()));
        // The gallery result is handed to the card's listener directly, as the picker would
        // deliver it.
        new CardGalleryResultListener(0, card).onResult(TestSupport.picked(TestSupport.pictureFile()));
        // The picture is compared with the one before, so the initial card picture does not count
        // as a change.
        assertTrue(waitFor(() -> picture.getDrawable() != null && picture.getDrawable() != before));

        card.findViewById(R.id.share_button).performClick();
        sharedStream(nextStarted());
    }
}
