package com.talsanix.fhfusheng;

import static com.talsanix.fhfusheng.TestSupport.STORAGE;
import static com.talsanix.fhfusheng.TestSupport.className;
import static com.talsanix.fhfusheng.TestSupport.clickText;
import static com.talsanix.fhfusheng.TestSupport.findText;
import static com.talsanix.fhfusheng.TestSupport.grant;
import static com.talsanix.fhfusheng.TestSupport.idle;
import static com.talsanix.fhfusheng.TestSupport.nextStarted;
import static com.talsanix.fhfusheng.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.task.DispatchRunnable;
import app.ui.listeners.PhotoActivityHolder;

import camera.CameraEventDispatcher;
import camera.CapturedPicture;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.talsanix.fhfusheng.home.PhotoActivity;
import com.talsanix.fhfusheng.ty.doodle.DoodleActivity;

import doodle.DoodleParams;

import java.io.File;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import results.PickResultHandler;

/** The camera screen. CameraView cannot take a picture here, so its picture callback is fed a JPEG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CameraTest {

    /** The camera screen is reached once the camera is granted. */
    private static PhotoActivity launch(boolean waterMark) {
        // Granted before building, so the screen goes to the camera instead of asking.
        grant(Manifest.permission.CAMERA);
        // isWaterMark chooses between the plain mode and the watermark mode.
        Intent intent = new Intent(TestSupport.app(), PhotoActivity.class).putExtra("isWaterMark", waterMark);
        PhotoActivity activity = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** What CameraView does when a picture is taken: the screen's camera listener gets the result. */
    private static void takePicture(PhotoActivity activity) {
        // A JPEG of the test picture is passed as the captured result.
        CapturedPicture picture = new CapturedPicture(false, 0, TestSupport.jpeg(TestSupport.picture()), PictureFormat.JPEG);
        // Goes through the same dispatcher CameraView results use, with this activity as its only
        // listener.
        new DispatchRunnable(DispatchRunnable.TYPE_BITMAP_PICTURE_RESULT, picture,
                new CameraEventDispatcher(Collections.singletonList(new PhotoActivityHolder(activity)), Collections.emptyList())).run();
        // Keeping the picture finishes asynchronously. photoStatus 2 is the kept-picture state
        // these tests check.
        assertTrue("the picture is kept", waitFor(() -> activity.photoStatus == 2));
    }

    private static View view(PhotoActivity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * The extra's key is not assumed: the first DoodleParams value found is used, and the failure
     * lists all extras.
     */
    private static DoodleParams paramsOf(Intent intent) {
        Bundle extras = intent.getExtras();
        for (String key : extras.keySet()) {
            if (extras.get(key) instanceof DoodleParams) {
                return (DoodleParams) extras.get(key);
            }
        }
        throw new AssertionError("no DoodleParams in " + extras);
    }

    /** Plain mode: a taken picture is kept, and the shutter hands it to the doodle editor. */
    @Test
    public void plainPictureGoesToDoodle() {
        PhotoActivity camera = launch(false);
        assertEquals(View.GONE, view(camera, R.id.water_mark_layout).getVisibility());
        takePicture(camera);
        assertTrue(new File(camera.photoPath).length() > 0);
        // The gallery button is hidden while a picture is kept.
        assertEquals(View.GONE, view(camera, R.id.gallery_button).getVisibility());

        // With a picture kept, the shutter opens the editor instead of shooting.
        view(camera, R.id.shutter_button).performClick();
        ShadowActivity.IntentForResult doodle = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(DoodleActivity.class.getName(), className(doodle.intent));
        assertEquals(camera.photoPath, paramsOf(doodle.intent).imagePath);
        // The camera stays open to receive the editor's result.
        assertFalse(camera.isFinishing());

        // Back from the editor without saving: ready for the next picture
        shadowOf(camera).receiveResult(doodle.intent, 10000, null);
        idle();
        // Status 0 is previewing again, and the gallery button returns.
        assertEquals(0, camera.photoStatus);
        assertEquals(View.VISIBLE, view(camera, R.id.gallery_button).getVisibility());
    }

    /** Watermark mode: date, time and weekday, the location, and the shutter saves to the gallery. */
    @Test
    public void watermarkShowsClockAndSaves() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(116.39);
        here.setLatitude(39.91);
        LocationManager locations = (LocationManager) TestSupport.app().getSystemService(Context.LOCATION_SERVICE);
        // The last known location is set before launch, so the screen can read it on start.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        PhotoActivity camera = launch(true);
        assertEquals(View.VISIBLE, view(camera, R.id.water_mark_layout).getVisibility());
        // The coordinates text shows the longitude first.
        assertTrue(((TextView) view(camera, R.id.location_text)).getText().toString().startsWith("经纬：116.39"));
        TextView date = (TextView) view(camera, R.id.tv_date);
        // The date text is filled in by a ticking clock, so the test waits instead of reading it
        // at once.
        assertTrue("the clock ticks", waitFor(() -> date.getText().toString().startsWith("时间：")));
        assertTrue(((TextView) view(camera, R.id.tv_time)).getText().toString().contains("星期"));
        assertTrue(((TextView) view(camera, R.id.tv_address)).getText().toString().startsWith("地址："));
        TextView weather = (TextView) view(camera, R.id.tv_weather);
        // The weather arrives asynchronously. The pattern wants a description ending in a
        // temperature in °C, then the wind, then the pressure as digits.
        assertTrue("the weather for the place: " + weather.getText(), waitFor(() -> weather.getText().toString().matches("天气：\\S+-?\\d+°C, .+，气压：\\d+")));

        takePicture(camera);
        java.util.List<java.io.ByteArrayOutputStream> gallery = TestSupport.gallery();
        view(camera, R.id.shutter_button).performClick();
        idle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertNotNull("the picture is in the gallery", TestSupport.lastGalleryPicture(gallery));
        // Watermark mode saves and closes, and starts no editor.
        assertTrue(camera.isFinishing());
        assertNull("no doodle in watermark mode", shadowOf(camera).getNextStartedActivityForResult());
    }

    /** Without location access the watermark screen shows the tip and asks for it. */
    @Test
    public void watermarkAsksForLocation() {
        PhotoActivity camera = launch(true);
        assertEquals(View.VISIBLE, view(camera, R.id.permission_layout).getVisibility());
        ShadowActivity.PermissionsRequest request = shadowOf(camera).getLastRequestedPermission();
        // The location request uses code 2000 and puts fine location first.
        assertEquals(2000, request.requestCode);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);

        // Any answer, even a denial, hides the permission tip.
        TestSupport.answerPermissions(camera, false);
        assertEquals(View.GONE, view(camera, R.id.permission_layout).getVisibility());
    }

    /** Flip switches the lens while previewing, not once a picture is kept; back closes. */
    @Test
    public void flipAndBack() {
        PhotoActivity camera = launch(false);
        CameraView cameraView = (CameraView) view(camera, R.id.camera_view);
        Facing before = cameraView.getFacing();
        // While previewing, the next button swaps to the other lens.
        view(camera, R.id.next_button).performClick();
        idle();
        assertEquals(before == Facing.BACK ? Facing.FRONT : Facing.BACK, cameraView.getFacing());

        takePicture(camera);
        // Once a picture is kept, the next button leaves the lens unchanged.
        Facing kept = cameraView.getFacing();
        view(camera, R.id.next_button).performClick();
        assertEquals(kept, cameraView.getFacing());

        view(camera, R.id.back_button).performClick();
        assertTrue(camera.isFinishing());
    }

    /** A gallery picture instead of a taken one, after the storage prompt. */
    @Test
    public void pickFromGalleryInstead() throws Exception {
        PhotoActivity camera = launch(false);
        // Without storage access, the gallery button first shows an explanation dialog; confirming
        // it requests STORAGE.
        view(camera, R.id.gallery_button).performClick();
        idle();
        assertNotNull(findText(camera, "打开图库需要读写权限，去授权"));
        clickText(camera, "确定");
        assertEquals(View.VISIBLE, view(camera, R.id.permission_layout).getVisibility());
        assertArrayEquals(STORAGE, shadowOf(camera).getLastRequestedPermission().requestedPermissions);

        TestSupport.pause();
        TestSupport.answerPermissions(camera, true);
        idle();
        assertEquals(View.GONE, view(camera, R.id.permission_layout).getVisibility());
        // Granting opens the picture selector's activity.
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity", className(nextStarted()));

        // The selector's result is fed to the handler directly; a picked picture is kept like a
        // taken one.
        new PickResultHandler(1, camera).onResult(TestSupport.picked(TestSupport.pictureFile()));
        assertEquals(2, camera.photoStatus);
        assertTrue(new File(camera.photoPath).exists());
        view(camera, R.id.shutter_button).performClick();
        // A picked picture goes to the editor like a taken one.
        assertEquals(DoodleActivity.class.getName(), className(shadowOf(camera).getNextStartedActivityForResult().intent));
    }
}
