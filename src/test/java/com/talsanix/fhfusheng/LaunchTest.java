package com.talsanix.fhfusheng;

import static com.talsanix.fhfusheng.TestSupport.className;
import static com.talsanix.fhfusheng.TestSupport.idle;
import static com.talsanix.fhfusheng.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.text.Spanned;
import android.view.KeyEvent;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.talsanix.fhfusheng.activity.SplashActivity;
import com.talsanix.fhfusheng.guide.GuideActivity;
import com.talsanix.fhfusheng.service.FsfhStartService;
import com.velvivel.ctl.common.ui.CommonWebViewActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import prefs.AppPrefs;

/** Splash and agreement, splash ad, guide, web page, start service. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchTest {

    /**
     * idle() runs posted work, so the agreement dialog or the next activity is present when this
     * returns.
     */
    private SplashActivity launch() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        return controller.get();
    }

    /**
     * Fails unless the latest dialog exists and is still showing.
     */
    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog is shown", dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * An absent key reads as false, so a fresh install counts as not agreed.
     */
    private static boolean agreed() {
        return AppPrefs.getSp().getBoolean("show_agreement", false);
    }

    /** The first launch asks for agreement; agree records it and goes on to the guide. */
    @Test
    public void firstLaunchAgreeRecordsAndGoesOn() {
        SplashActivity splash = launch();
        Dialog dialog = shownDialog();
        assertNotNull(dialog.findViewById(R.id.tv_agreement_text));
        // Back is sent as a full down and up pair, since a dialog handles back on key-up.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertTrue("back does not close it", dialog.isShowing());
        assertNull("nothing starts before agreeing", nextStarted());

        dialog.findViewById(R.id.btn_agree).performClick();
        idle();

        assertTrue(agreed());
        assertFalse(dialog.isShowing());
        assertEquals(GuideActivity.class.getName(), className(nextStarted()));
        assertTrue(splash.isFinishing());
        assertFalse("nothing makes a user VIP", AppPrefs.isVipUser());
    }

    /** The two links of the agreement text open the user agreement and the privacy page. */
    @Test
    public void agreementLinksOpenWebPages() {
        launch();
        TextView text = shownDialog().findViewById(R.id.tv_agreement_text);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        // getSpans promises no order, so the links are sorted by start position, putting the
        // agreement link before the privacy link.
        Arrays.sort(links, (a, b) -> spanned.getSpanStart(a) - spanned.getSpanStart(b));
        assertEquals(2, links.length);
        assertEquals("《用户协议》", spanned.subSequence(spanned.getSpanStart(links[0]), spanned.getSpanEnd(links[0])).toString());
        assertEquals("《隐私政策》", spanned.subSequence(spanned.getSpanStart(links[1]), spanned.getSpanEnd(links[1])).toString());

        links[0].onClick(text);
        Intent agreement = nextStarted();
        assertEquals(CommonWebViewActivity.class.getName(), className(agreement));
        assertEquals("用户协议", agreement.getStringExtra("title"));
        // Only the scheme is checked, not a fixed address.
        assertTrue(agreement.getStringExtra("url").startsWith("http"));
        links[1].onClick(text);
        Intent privacy = nextStarted();
        assertEquals("隐私政策", privacy.getStringExtra("title"));
        assertFalse(privacy.getStringExtra("url").equals(agreement.getStringExtra("url")));
        assertFalse("reading the pages is not agreeing", agreed());
    }

    /** Disagree asks again; refusing there leaves the app without recording anything. */
    @Test
    public void disagreeThenRefuseLeavesTheApp() {
        SplashActivity splash = launch();
        // Disagreeing opens a second, confirming dialog instead of leaving at once.
        shownDialog().findViewById(R.id.btn_disagree).performClick();
        idle();
        Dialog confirm = shownDialog();
        assertFalse(splash.isFinishing());

        // The confirming dialog reuses the btn_disagree id for its refuse button.
        confirm.findViewById(R.id.btn_disagree).performClick();
        idle();

        assertTrue(splash.isFinishing());
        assertFalse(agreed());
        assertNull(nextStarted());
    }

    /** Agreeing in the confirm dialog goes on as a first agree does. */
    @Test
    public void disagreeThenAgreeGoesOn() {
        SplashActivity splash = launch();
        shownDialog().findViewById(R.id.btn_disagree).performClick();
        idle();
        shownDialog().findViewById(R.id.btn_agree).performClick();
        idle();

        assertTrue(agreed());
        assertEquals(GuideActivity.class.getName(), className(nextStarted()));
        assertTrue(splash.isFinishing());
    }

    /** A later launch shows no agreement and goes to the main screen; the guide is for the first run only. */
    @Test
    public void laterLaunchGoesToMainScreen() {
        launch();
        shownDialog().findViewById(R.id.btn_agree).performClick();
        idle();
        assertEquals(GuideActivity.class.getName(), className(nextStarted()));
        // Clears the first launch's dialog so the null check below sees only the second launch.
        ShadowDialog.reset();

        // Agreement is now stored, so this launch skips both the dialog and the guide.
        SplashActivity second = launch();
        assertNull("no agreement the second time", ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), className(nextStarted()));
        assertTrue(second.isFinishing());
    }

    /** Three guide pages; only a tap on the last leads to the main screen; back does not leave. */
    @Test
    public void guideLastPageLeadsToMain() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        idle();
        ViewPager2 pager = guide.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getItemCount());
        // The pager's first child is its internal RecyclerView, which holds the page views.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);

        pages.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertNull(nextStarted());
        guide.onBackPressed();
        assertFalse(guide.isFinishing());

        // No smooth scroll, so page 2 is laid out on the next idle without an animation.
        pager.setCurrentItem(2, false);
        idle();
        pages.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        assertEquals(MainActivity.class.getName(), className(nextStarted()));
        assertTrue(guide.isFinishing());
    }

    /** The web page shows the title, loads the URL, and back closes it. */
    @Test
    public void webPageShowsTitleAndLoadsUrl() {
        Intent intent = new Intent(TestSupport.app(), CommonWebViewActivity.class)
                .putExtra("title", "用户协议").putExtra("url", "https://legal.example/web/pages/polices");
        CommonWebViewActivity web = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        idle();
        assertEquals("用户协议", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        WebView view = web.findViewById(R.id.web_view);
        assertEquals("https://legal.example/web/pages/polices", shadowOf(view).getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());

        web.findViewById(R.id.iv_back).performClick();
        assertTrue(web.isFinishing());
    }

    /** The start service is declared, starts, and stops itself. */
    @Test
    public void startServiceStopsItself() throws Exception {
        // getServiceInfo throws if the service is missing from the manifest, so this line is the
        // check that it is declared.
        TestSupport.app().getPackageManager().getServiceInfo(new ComponentName(TestSupport.app(), FsfhStartService.class), 0);
        FsfhStartService service = Robolectric.buildService(FsfhStartService.class).create().get();
        // Runs posted work, so a stop requested after create is also seen.
        idle();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
