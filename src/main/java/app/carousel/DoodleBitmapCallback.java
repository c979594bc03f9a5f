/*
 * Receives picked image paths and places the first one as a bitmap on the doodle canvas of the
 * activity held in activity. With no item set, it creates a bitmap doodle item at x and y, sized
 * and rotated from the canvas, then adds and selects it. Otherwise it swaps the existing item's
 * bitmap and re-centres its pivot. The canvas is refreshed in both cases.
 */
package app.carousel;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.talsanix.fhfusheng.ty.doodle.DoodleActivity;

import java.util.ArrayList;

import u.ImageTransforms;
import u1.DoodleCanvas;
import u1.DoodleItem;
import u1.PenType;
import x1.ResultCallback;

public final class DoodleBitmapCallback implements ResultCallback {
    public float x;
    public float y;
    public Object item;
    public Object activity;

    @Override
    public final void onResult(ArrayList paths) {
        // Only the first path is used; an empty list throws IndexOutOfBoundsException.
        String path = (String) paths.get(0);
        DoodleActivity doodleActivity = (DoodleActivity) this.activity;
        // Decodes at a quarter of the container size by integer division, such as 270 by 480 for a
        // 1080 by 1920 container.
        Bitmap bitmap = ImageTransforms.loadScaledBitmap(doodleActivity.container.getWidth() / 4, doodleActivity.container.getHeight() / 4, path);
        DoodleItem existingItem = (DoodleItem) this.item;
        if (existingItem == null) {
            DoodleCanvas canvas = doodleActivity.doodleCanvas;
            float size = canvas.getSize();
            float itemX = this.x;
            float itemY = this.y;
            // The new item's rotation is the canvas rotation negated.
            int doodleRotation = -canvas.getDoodleRotation();
            DoodleItem newItem = new DoodleItem(canvas, doodleRotation, itemX, itemY);
            newItem.bounds = new Rect();
            newItem.srcRect = new Rect();
            newItem.dstRect = new Rect();
            newItem.pen = PenType.BITMAP;
            newItem.refresh();
            newItem.pivotX = itemX;
            newItem.notifyPropertyChanged(3);
            newItem.pivotY = itemY;
            newItem.notifyPropertyChanged(4);
            newItem.bitmap = bitmap;
            newItem.setSize(size);
            newItem.setLocation(itemX, itemY, true);
            doodleActivity.doodleCanvas.addItem(newItem);
            doodleActivity.selectionController.selectItem(newItem);
        } else {
            existingItem.bitmap = bitmap;
            Rect rect = existingItem.bounds;
            existingItem.computeBounds(rect);
            // Recomputes bounds for the new bitmap, then sets the pivot to their centre offset by
            // the item location. Integer halving drops an odd pixel, so a width of 101 adds 50.
            existingItem.pivotX = existingItem.location.x + rect.width() / 2;
            existingItem.notifyPropertyChanged(3);
            existingItem.pivotY = existingItem.location.y + rect.height() / 2;
            existingItem.notifyPropertyChanged(4);
            existingItem.setScale(existingItem.scale);
            existingItem.refresh();
        }
        doodleActivity.doodleCanvas.refresh();
    }

    @Override
    public final void onCancel() {
    }
}
