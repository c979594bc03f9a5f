package com.talsanix.fhfusheng;

import static com.talsanix.fhfusheng.TestSupport.STORAGE;
import static com.talsanix.fhfusheng.TestSupport.className;
import static com.talsanix.fhfusheng.TestSupport.clickItem;
import static com.talsanix.fhfusheng.TestSupport.clickText;
import static com.talsanix.fhfusheng.TestSupport.findText;
import static com.talsanix.fhfusheng.TestSupport.grant;
import static com.talsanix.fhfusheng.TestSupport.idle;
import static com.talsanix.fhfusheng.TestSupport.nextStarted;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Helpers;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talsanix.fhfusheng.activity.AboutUsActivity;
import com.talsanix.fhfusheng.activity.SettingsActivity;
import com.talsanix.fhfusheng.activity.card.CardActivity;
import com.talsanix.fhfusheng.home.BeautyActivity;
import com.talsanix.fhfusheng.home.BorderActivity;
import com.talsanix.fhfusheng.home.CutActivity;
import com.talsanix.fhfusheng.home.FilterActivity;
import com.talsanix.fhfusheng.home.MyLikeActivity;
import com.talsanix.fhfusheng.home.MyProductActivity;
import com.talsanix.fhfusheng.home.PhotoActivity;
import com.talsanix.fhfusheng.home.TagsActivity;
import com.talsanix.fhfusheng.home.TkTypeActivity;
import com.talsanix.fhfusheng.main.fragment.HomeFragment;
import com.talsanix.fhfusheng.main.fragment.MineFragment;
import com.talsanix.fhfusheng.main.fragment.NewHomeFragment;
import com.talsanix.fhfusheng.main.fragment.TuyaFragment;
import com.talsanix.fhfusheng.ty.ImagePreviewActivity;
import com.velvivel.ctl.common.ui.CommonWebViewActivity;

import java.io.File;
import java.io.FileOutputStream;

import listener.GalleryResultListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import prefs.AppPrefs;

/** Main screen, its tabs, Mine rows and settings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainTabsTest {
    /**
     * Started intents are compared with this class name; the picker runs no further, since
     * Robolectric only records the activities that get started.
     */
    private static final String PICKER = "com.luck.picture.lib.basic.PictureSelectorSupporterActivity";
    private MainActivity main;

    /**
     * Keeps the activity in the field that page() and answerPermissions() use, so every test must
     * call this first.
     */
    private MainActivity launch() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** Taps bottom navigation item page and returns the page's fragment. */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T page(int page) {
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        // Selects by menu position, so the test expects menu item n to show pager page n.
        nav.setSelectedItemId(nav.getMenu().getItem(page).getItemId());
        idle();
        // FragmentStateAdapter tags each page fragment "f" plus its item id, which this treats as
        // the position. The result is null if the page has not been created, hence the idle()
        // before the lookup.
        return (T) main.getSupportFragmentManager().findFragmentByTag("f" + page);
    }

    private void answerPermissions(boolean granted) {
        TestSupport.answerPermissions(main, granted);
    }

    private static View view(Fragment fragment, int id) {
        return fragment.requireView().findViewById(id);
    }

    /** The bottom navigation switches the four pages, Tuya among them. */
    @Test
    public void bottomNavigationSwitchesPages() {
        launch();
        ViewPager2 pager = main.findViewById(R.id.view_pager);
        Class<?>[] pages = {NewHomeFragment.class, HomeFragment.class, TuyaFragment.class, MineFragment.class};
        // Page 0 is current after launch, so going from the last page down makes each selection an
        // actual change.
        for (int i = pages.length - 1; i >= 0; i--) {
            Fragment fragment = page(i);
            assertEquals(i, pager.getCurrentItem());
            assertTrue(pages[i].getSimpleName(), pages[i].isInstance(fragment));
            // ViewPager2 keeps off-screen pages only STARTED, so RESUMED shows this fragment is
            // the one in view.
            assertTrue(fragment.isResumed());
        }
    }

    /** Hot / Tags / More switch their grids. */
    @Test
    public void newHomeSubTabsSwitchGrids() {
        launch();
        NewHomeFragment home = page(0);
        // Hot comes last so that switching back to it is checked too. tabs[t] pairs with shown[t]
        // as {grid, layout}.
        int[] tabs = {R.id.tab_tags, R.id.tab_more, R.id.tab_hot};
        int[][] shown = {{R.id.rv_tags, R.id.layout_tags}, {R.id.rv_more, R.id.layout_more}, {R.id.rv_hot, R.id.layout_hot}};
        // All three grids are checked on each tab: exactly the one in shown[t][0] may be visible.
        int[] grids = {R.id.rv_hot, R.id.rv_tags, R.id.rv_more};
        for (int t = 0; t < tabs.length; t++) {
            view(home, tabs[t]).performClick();
            for (int grid : grids) {
                boolean expected = grid == shown[t][0];
                assertEquals("tab " + t + " grid " + grid, expected, view(home, grid).getVisibility() == View.VISIBLE);
            }
            assertEquals(View.VISIBLE, view(home, shown[t][1]).getVisibility());
        }
    }

    /** A Hot item asks nothing when storage is granted, opens the picker, then the filter editor with index and flag. */
    @Test
    public void hotItemPicksPhotoIntoFilter() {
        // Granted before launch, so no explanation dialog comes up and the first started intent is
        // the picker.
        grant(STORAGE);
        launch();
        NewHomeFragment home = page(0);
        TestSupport.pause();
        clickItem((RecyclerView) view(home, R.id.rv_hot), 1);
        assertEquals(PICKER, className(nextStarted()));

        // The picker result is handed to the listener directly, as the picker would deliver it.
        new GalleryResultListener(2, home).onResult(TestSupport.picked("/sdcard/DCIM/a.jpg"));
        Intent editor = nextStarted();
        assertEquals(FilterActivity.class.getName(), className(editor));
        assertEquals("/sdcard/DCIM/a.jpg", editor.getStringExtra("path"));
        // Hot position 1 is expected to open filter index 8, so Hot positions are not filter
        // indexes.
        assertEquals(8, editor.getIntExtra("index", -1));
        // A grid item passes all=0, while the tool buttons below pass 1.
        assertEquals(0, editor.getIntExtra("all", -1));
    }

    /** More and Tags items open the border and sticker editors at the tapped index. */
    @Test
    public void moreAndTagsItemsOpenTheirEditors() {
        grant(STORAGE);
        launch();
        NewHomeFragment home = page(0);
        view(home, R.id.tab_more).performClick();
        TestSupport.pause();
        clickItem((RecyclerView) view(home, R.id.rv_more), 4);
        // Consumes the picker intent so the next one read is the editor.
        nextStarted();
        new GalleryResultListener(2, home).onResult(TestSupport.picked("/p/b.jpg"));
        Intent border = nextStarted();
        assertEquals(BorderActivity.class.getName(), className(border));
        // Here the index is the tapped position itself (4), unlike in the Hot grid.
        assertEquals(4, border.getIntExtra("index", -1));

        view(home, R.id.tab_tags).performClick();
        TestSupport.pause();
        clickItem((RecyclerView) view(home, R.id.rv_tags), 7);
        assertEquals(PICKER, className(nextStarted()));
        new GalleryResultListener(2, home).onResult(TestSupport.picked("/p/c.jpg"));
        Intent tags = nextStarted();
        assertEquals(TagsActivity.class.getName(), className(tags));
        assertEquals(7, tags.getIntExtra("index", -1));
        assertEquals("/p/c.jpg", tags.getStringExtra("path"));
    }

    /** Each of the five tool buttons opens its own editor; "all" is set by those that show everything. */
    @Test
    public void toolButtonsOpenTheirEditors() {
        grant(STORAGE);
        launch();
        NewHomeFragment home = page(0);
        // The two arrays pair by position, and the ids do not name their editors: btn_more opens
        // the filter editor.
        int[] buttons = {R.id.btn_more, R.id.btn_kjt, R.id.btn_matting, R.id.btn_handwriting, R.id.btn_split};
        Class<?>[] editors = {FilterActivity.class, TagsActivity.class, BorderActivity.class, BeautyActivity.class, CutActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            TestSupport.pause();
            view(home, buttons[i]).performClick();
            idle();
            assertEquals(PICKER, className(nextStarted()));
            // A distinct path per round ensures an intent left over from an earlier button cannot
            // pass.
            new GalleryResultListener(2, home).onResult(TestSupport.picked("/p/" + i + ".jpg"));
            Intent editor = nextStarted();
            assertEquals(editors[i].getName(), className(editor));
            assertEquals(0, editor.getIntExtra("index", -1));
            assertEquals("/p/" + i + ".jpg", editor.getStringExtra("path"));
            // the tools open the editor with all its choices (the last two keep the flag as set)
            assertEquals(1, editor.getIntExtra("all", -1));
        }
    }

    /** New home permissions: explanation dialog, tip panel with the request, hidden on the answer; once denied a toast. */
    @Test
    public void newHomeStoragePermissionFlow() {
        launch();
        NewHomeFragment home = page(0);
        view(home, R.id.btn_more).performClick();
        idle();
        // Without storage access the first tap only explains. Nothing starts and nothing is
        // requested yet.
        assertNotNull(findText(main, "打开相册需要读写权限，去授权"));
        assertNull(nextStarted());
        clickText(main, "确定");
        assertEquals(View.VISIBLE, view(home, R.id.layout_permission_tip).getVisibility());
        // The system request comes only after "确定", together with the tip panel.
        assertArrayEquals(STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions);

        // The first denial hides the tip and opens nothing.
        answerPermissions(false);
        assertEquals(View.GONE, view(home, R.id.layout_permission_tip).getVisibility());
        assertNull(nextStarted());

        view(home, R.id.btn_more).performClick();
        idle();
        clickText(main, "确定");
        assertEquals("请到设置页面打开对应权限", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, view(home, R.id.layout_permission_tip).getVisibility());

        TestSupport.pause();
        answerPermissions(true);
        assertEquals("granted storage opens the picker", PICKER, className(nextStarted()));
    }

    /** The camera button asks for the camera, then opens the plain camera. */
    @Test
    public void newHomeCameraButtonOpensCamera() {
        launch();
        NewHomeFragment home = page(0);
        // The camera is requested at once, with no explanation dialog, unlike storage.
        view(home, R.id.btn_album).performClick();
        idle();
        assertNull(nextStarted());
        assertEquals(View.VISIBLE, view(home, R.id.layout_permission_tip).getVisibility());
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(main).getLastRequestedPermission().requestedPermissions);

        answerPermissions(true);
        Intent camera = nextStarted();
        assertEquals(PhotoActivity.class.getName(), className(camera));
        assertFalse(camera.getBooleanExtra("isWaterMark", false));
        // Once granted, the next tap opens the camera directly.
        view(home, R.id.btn_album).performClick();
        assertEquals(PhotoActivity.class.getName(), className(nextStarted()));
    }

    /** A category chip changes the template grid; a template opens the preview. */
    @Test
    public void homeChipsChangeTemplatesAndOpenPreview() {
        launch();
        HomeFragment home = page(1);
        RecyclerView photos = (RecyclerView) view(home, R.id.rv_photo);
        // The initial chip shows kind 4. Chip 1 shows kind 7 and chip 4 shows kind 8, so chip
        // positions are not kind numbers.
        assertEquals(Helpers.templatePhotos(4).size(), photos.getAdapter().getItemCount());

        clickItem((RecyclerView) view(home, R.id.rv_kind), 1);
        assertEquals(Helpers.templatePhotos(7).size(), photos.getAdapter().getItemCount());
        clickItem((RecyclerView) view(home, R.id.rv_kind), 4);
        assertEquals(Helpers.templatePhotos(8).size(), photos.getAdapter().getItemCount());

        clickItem(photos, 2);
        Intent preview = nextStarted();
        assertEquals(ImagePreviewActivity.class.getName(), className(preview));
        // The preview receives the resource id of the tapped template in the current kind (8).
        assertEquals(Helpers.templatePhotos(8).get(2).getResId(), preview.getIntExtra("id", 0));
    }

    /** The four text-category buttons open their lists; a list item opens the preview. */
    @Test
    public void textCategoriesOpenListsAndPreview() {
        launch();
        HomeFragment home = page(1);
        int[] buttons = {R.id.btn_create, R.id.btn_camera, R.id.btn_album, R.id.btn_water_mark};
        // The type extra equals the button's position in buttons, so that order matters.
        for (int type = 0; type < 4; type++) {
            view(home, buttons[type]).performClick();
            Intent list = nextStarted();
            assertEquals(TkTypeActivity.class.getName(), className(list));
            assertEquals(type, list.getIntExtra("type", -1));
        }

        // Type 2 is expected to be titled "早安" and to list kind 2.
        TkTypeActivity morning = Robolectric.buildActivity(TkTypeActivity.class,
                new Intent(TestSupport.app(), TkTypeActivity.class).putExtra("type", 2)).setup().get();
        idle();
        assertEquals("早安", ((TextView) morning.findViewById(R.id.title_text)).getText().toString());
        RecyclerView grid = morning.findViewById(R.id.photo_list);
        assertEquals(Helpers.templatePhotos(2).size(), grid.getAdapter().getItemCount());
        clickItem(grid, 3);
        Intent preview = nextStarted();
        assertEquals(ImagePreviewActivity.class.getName(), className(preview));
        assertEquals(Helpers.templatePhotos(2).get(3).getResId(), preview.getIntExtra("id", 0));
    }

    /** Without today's card the check-in button opens the card. */
    @Test
    public void checkInOpensCard() {
        launch();
        HomeFragment home = page(1);
        view(home, R.id.btn_more).performClick();
        assertEquals(CardActivity.class.getName(), className(nextStarted()));
    }

    /** Once today's card is saved the button only says so; yesterday's card does not count. */
    @Test
    public void checkInOncePerDay() {
        // A card from a past day only: check-in must still open the card.
        AppPrefs.getSp().edit().putString("card_list", "[\"2000-01-01\"]").commit();
        launch();
        HomeFragment home = page(1);
        view(home, R.id.btn_more).performClick();
        assertEquals(CardActivity.class.getName(), className(nextStarted()));

        // Today's entry is written first, and a fresh launch rereads card_list.
        AppPrefs.getSp().edit().putString("card_list", "[\"" + TestSupport.today() + "\",\"2000-01-01\"]").commit();
        launch();
        home = page(1);
        view(home, R.id.btn_more).performClick();
        // With today's card saved nothing opens; only the toast appears.
        assertNull(nextStarted());
        assertEquals("今日已签到！", ShadowToast.getTextOfLatestToast());
    }

    /** The watermark button asks for the camera (tip, then toast once denied), then opens the watermark camera. */
    @Test
    public void watermarkButtonOpensWatermarkCamera() {
        launch();
        HomeFragment home = page(1);
        view(home, R.id.btn_banner).performClick();
        idle();
        // The camera tip shows with the request, without a dialog. Denying hides it.
        assertEquals(View.VISIBLE, view(home, R.id.layout_permission).getVisibility());
        answerPermissions(false);
        assertEquals(View.GONE, view(home, R.id.layout_permission).getVisibility());
        assertNull(nextStarted());

        // After a denial the tap toasts but still requests, so granting opens the watermark
        // camera.
        view(home, R.id.btn_banner).performClick();
        idle();
        assertEquals("请到设置页面打开对应权限", ShadowToast.getTextOfLatestToast());
        answerPermissions(true);
        Intent camera = nextStarted();
        assertEquals(PhotoActivity.class.getName(), className(camera));
        assertTrue(camera.getBooleanExtra("isWaterMark", false));
    }

    /** The Mine rows open the agreement, privacy, About, Settings, likes and works, and the update check says it is current. */
    @Test
    public void mineRowsOpenTheirScreens() {
        launch();
        MineFragment mine = page(3);
        // item_privacy is expected to open the user agreement and item_agreement the privacy
        // policy; the titles are what is checked.
        view(mine, R.id.item_privacy).performClick();
        Intent agreement = nextStarted();
        assertEquals(CommonWebViewActivity.class.getName(), className(agreement));
        assertEquals("用户协议", agreement.getStringExtra("title"));
        view(mine, R.id.item_agreement).performClick();
        assertEquals("隐私政策", nextStarted().getStringExtra("title"));

        // The rows pair with screens by position, not by id name.
        int[] rows = {R.id.item_contact, R.id.item_feedback, R.id.item_share, R.id.item_version};
        Class<?>[] screens = {AboutUsActivity.class, SettingsActivity.class, MyLikeActivity.class, MyProductActivity.class};
        for (int i = 0; i < rows.length; i++) {
            view(mine, rows[i]).performClick();
            assertEquals(screens[i].getName(), className(nextStarted()));
        }

        view(mine, R.id.item_about).performClick();
        // The "current version" toast is expected only after time passes, so the clock is moved on
        // first.
        TestSupport.idleFor(800);
        assertEquals("当前为最新版本!", ShadowToast.getTextOfLatestToast());
    }

    /** About shows the app's version and back closes it. */
    @Test
    public void aboutShowsVersion() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("版本V1.0.0", ((TextView) about.findViewById(R.id.version_text)).getText().toString());
        about.findViewById(R.id.back).performClick();
        assertTrue(about.isFinishing());
    }

    /** Settings show the cache size in MB; a tap clears the cache and shows the new size. */
    @Test
    public void settingsClearCache() throws Exception {
        // 2 * 1024 * 1024 = 2,097,152 bytes must read as "2MB", so the size uses 1024-based
        // megabytes. The regex also accepts "2.0MB".
        File cached = new File(TestSupport.app().getCacheDir(), "glide/blob.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2 * 1024 * 1024]);
        }
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        TextView size = settings.findViewById(R.id.cache_text);
        assertTrue(size.getText().toString(), size.getText().toString().matches("2(\\.0+)?MB"));

        size.performClick();
        // The tap must delete the file itself, not just reset the label.
        assertFalse(cached.exists());
        assertTrue(size.getText().toString(), size.getText().toString().matches("0(\\.0+)?MB"));
    }
}
