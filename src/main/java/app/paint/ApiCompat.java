/*
 * Static helpers that each make one platform call on the object passed in. They cover permission
 * checks for network state and media location, a permission request from the grid paint activity,
 * setters on a StaticLayout.Builder, and layer gravity and size on a LayerDrawable. None of them
 * holds state.
 */
package app.paint;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.LayerDrawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;

import com.talsanix.fhfusheng.ty.tzg.GridPaintActivity;

public abstract class ApiCompat {
    public static int checkAccessNetworkStatePermission(Context context) {
        // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED from
        // Context.checkSelfPermission; the other two checks below return the same way.
        return context.checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE);
    }

    public static int checkChangeNetworkStatePermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.CHANGE_NETWORK_STATE);
    }

    public static int checkMediaLocationPermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.ACCESS_MEDIA_LOCATION);
    }

    public static void requestActivityPermissions(GridPaintActivity gridPaintActivity, String[] permissions) {
        // Always uses request code 1, so the activity's result callback sees 1 for every request
        // made here.
        gridPaintActivity.requestPermissions(permissions, 1);
    }

    public static void setHyphenation(StaticLayout.Builder builder, int frequency) {
        // The frequency takes Layout.HYPHENATION_FREQUENCY_* values; NONE turns hyphenation off.
        builder.setHyphenationFrequency(frequency);
    }

    public static void setTextDirection(StaticLayout.Builder builder, TextDirectionHeuristic textDirectionHeuristic) {
        builder.setTextDirection(textDirectionHeuristic);
    }

    public static void applyAlignment(StaticLayout.Builder builder, Layout.Alignment alignment) {
        builder.setAlignment(alignment);
    }

    public static void applyEllipsize(StaticLayout.Builder builder, TextUtils.TruncateAt truncateAt) {
        builder.setEllipsize(truncateAt);
    }

    public static void applyIncludePad(StaticLayout.Builder builder, boolean includePad) {
        builder.setIncludePad(includePad);
    }

    /**
     * spacingAdd is an extra offset in pixels and spacingMult multiplies the line height, so 0 and
     * 1 keep the default spacing.
     */
    public static void applyLineSpacing(StaticLayout.Builder builder, float spacingAdd, float spacingMult) {
        builder.setLineSpacing(spacingAdd, spacingMult);
    }

    public static void applyMaxLines(StaticLayout.Builder builder, int maxLines) {
        // Lines past maxLines are dropped, and the last kept line is ellipsized if applyEllipsize
        // set a mode.
        builder.setMaxLines(maxLines);
    }

    public static void applyTextDirection(StaticLayout.Builder builder, TextDirectionHeuristic textDirectionHeuristic) {
        builder.setTextDirection(textDirectionHeuristic);
    }

    public static void centerLayer(LayerDrawable layerDrawable) {
        // Centres layer index 1; that layer must exist.
        layerDrawable.setLayerGravity(1, Gravity.CENTER);
    }

    public static StaticLayout.Builder obtainLayoutBuilder(CharSequence charSequence, int end, TextPaint textPaint, int width) {
        // Lays out the text from index 0 to end at the given width.
        return StaticLayout.Builder.obtain(charSequence, 0, end, textPaint, width);
    }

    public static void setLayerSize(LayerDrawable layerDrawable, int width, int height) {
        // Sets the width and height of layer index 1, the same layer that centerLayer centres;
        // that layer must exist.
        layerDrawable.setLayerSize(1, width, height);
    }
}
