/*
 * Builds and updates a MaterialButton's background from the shape, tint, stroke, ripple and inset
 * fields. updateBackground puts two MaterialShapeDrawables (a transparent inner-stroke shape under
 * the tinted, stroked background) in a LayerDrawable inside an InsetDrawable. It wraps that in a
 * RippleDrawable, sets it on the button and keeps it in layerDrawable. getShapeDrawable and
 * getInnerLayer read layers back out of layerDrawable, so updateStrokeStyle and the non-legacy
 * path of updateShapeAppearance change existing drawables in place and only act after
 * updateBackground has run. Callers set fields first, then call an update method.
 */
package app.button;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.ripple.RippleUtils;
import shape.ShapeHolder;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.ripple.RippleDrawableCompat;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class MaterialButtonHelper {
    /**
     * LEGACY_API is true up to API 22; on those versions updateShapeAppearance rebuilds the whole
     * background instead of updating shapes in place.
     */
    public static final boolean LEGACY_API;
    /**
     * Set to true in the static block, which selects the RippleDrawable layout in updateBackground
     * and getShapeDrawable.
     */
    public static final boolean SUPPORTS_RIPPLE;
    public final MaterialButton button;
    /**
     * Top drawable built by updateBackground, the RippleDrawable; while it is null both layer
     * getters return null.
     */
    public LayerDrawable layerDrawable;
    public int strokeWidth;
    public ShapeAppearanceModel shapeAppearance;
    public ColorStateList rippleColor;
    public ColorStateList strokeColor;
    public PorterDuff.Mode tintMode;
    public ColorStateList backgroundTint;
    public Drawable rippleDrawable;
    public int insetLeft;
    public int insetTop;
    public int insetRight;
    public int insetBottom;
    public int cornerRadius;
    public int elevation;
    public boolean strokeColorEnabled = false;
    public boolean initialized;
    /**
     * When true, setInsets and updateShapeAppearance skip rebuilding the background; setInsets
     * still shifts the padding.
     */
    public boolean skipPadding = false;
    public boolean insetsLocked = false;
    public boolean visible = true;

    static {
        int sdk = Build.VERSION.SDK_INT;
        SUPPORTS_RIPPLE = true;
        LEGACY_API = sdk <= 22;
    }

    public MaterialButtonHelper(MaterialButton materialButton, ShapeAppearanceModel model) {
        button = materialButton;
        shapeAppearance = model;
    }

    /**
     * Returns layer 2 when there are three or more layers, otherwise layer 1, cast to ShapeHolder.
     * With the RippleDrawable from updateBackground this is layer 1, the white mask shape. Fewer
     * than two layers gives null.
     */
    public final ShapeHolder getInnerLayer() {
        LayerDrawable layerDrawable = this.layerDrawable;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
            return (ShapeHolder) (layerDrawable.getNumberOfLayers() > 2
                    ? layerDrawable.getDrawable(2)
                    : layerDrawable.getDrawable(1));
        }
        return null;
    }

    /**
     * Layer 0 of the ripple is the InsetDrawable whose inner LayerDrawable holds the inner stroke
     * and the background. false returns index 1, the tinted and stroked background; true returns
     * index 0, the inner-stroke shape. updateStrokeStyle relies on this mapping. Returns null when
     * layerDrawable is unset or empty.
     */
    public final MaterialShapeDrawable getShapeDrawable(boolean forBackground) {
        LayerDrawable layerDrawable = this.layerDrawable;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
            LayerDrawable layerDrawable2 = SUPPORTS_RIPPLE
                    ? (LayerDrawable) ((InsetDrawable) layerDrawable.getDrawable(0)).getDrawable()
                    : layerDrawable;
            return (MaterialShapeDrawable) layerDrawable2.getDrawable(!forBackground ? 1 : 0);
        }
        return null;
    }

    public final void updateShapeAppearance(ShapeAppearanceModel model) {
        this.shapeAppearance = model;
        // setBackground can replace the view's padding with the new drawable's padding, the
        // InsetDrawable's insets. The four padding values are therefore read before the rebuild
        // and restored after it.
        if (LEGACY_API && !skipPadding) {
            View view = this.button;
            int paddingStart = ViewCompat.getPaddingStart(view);
            int paddingTop = view.getPaddingTop();
            int paddingEnd = ViewCompat.getPaddingEnd(view);
            int paddingBottom = view.getPaddingBottom();
            updateBackground();

            ViewCompat.setPaddingRelative(view, paddingStart, paddingTop, paddingEnd, paddingBottom);
        } else {
            // Otherwise the existing background, inner-stroke and mask shapes take the new model
            // without a rebuild; each getter returns null before updateBackground.
            if (getShapeDrawable(false) != null) {
                getShapeDrawable(false).setShapeAppearanceModel(model);
            }

            if (getShapeDrawable(true) != null) {
                getShapeDrawable(true).setShapeAppearanceModel(model);
            }

            if (getInnerLayer() != null) {
                getInnerLayer().setShapeAppearanceModel(model);
            }
        }
    }

    public final void setInsets(int newRealInsetMarginTop, int newRealInsetBottomMargin) {
        View view = this.button;
        int paddingStart = ViewCompat.getPaddingStart(view);
        int paddingTop = view.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd(view);
        int paddingBottom = view.getPaddingBottom();
        int oldRealInsetMarginTop = this.insetTop;
        int oldRealInsetMarginBottom = this.insetBottom;
        this.insetBottom = newRealInsetBottomMargin;
        this.insetTop = newRealInsetMarginTop;
        if (!skipPadding) {
            updateBackground();
        }
        // Padding moves by the change in each inset, so content keeps its place inside the inset
        // background. Example: paddingTop 20 with insetTop changed from 4 to 10 gives paddingTop
        // 26. Start and end padding are put back unchanged.
        ViewCompat.setPaddingRelative(view, paddingStart, (paddingTop + newRealInsetMarginTop) - oldRealInsetMarginTop, paddingEnd,
                (paddingBottom + newRealInsetBottomMargin) - oldRealInsetMarginBottom);
    }

    /**
     * Rebuilds every background drawable from the current fields and replaces the earlier ones, so
     * changes made directly to the old shape drawables are lost.
     */
    public final void updateBackground() {
        MaterialShapeDrawable defaultBackground = new MaterialShapeDrawable(shapeAppearance);
        MaterialButton materialButton = this.button;
        defaultBackground.initializeElevationOverlay(materialButton.getContext());
        DrawableCompat.setTintList(defaultBackground, backgroundTint);
        PorterDuff.Mode tintMode = this.tintMode;
        if (tintMode != null) {
            DrawableCompat.setTintMode(defaultBackground, tintMode);
        }
        float width = strokeWidth;
        ColorStateList colorStateList = strokeColor;
        defaultBackground.setStroke(width, colorStateList);
        // The inner-stroke shape has a transparent fill and the same stroke width as the
        // background. Its stroke color comes from a themed color attribute only when
        // strokeColorEnabled, otherwise it is transparent. It is the lower layer, drawn under the
        // background.
        MaterialShapeDrawable defaultInnerStroke = new MaterialShapeDrawable(shapeAppearance);
        defaultInnerStroke.setTint(0);
        float innerWidth = strokeWidth;
        int surfaceColor = 0;
        if (strokeColorEnabled) {
            surfaceColor = MaterialColors.getColor(materialButton, 2130903420);
        }
        defaultInnerStroke.setStroke(innerWidth, ColorStateList.valueOf(surfaceColor));
        Drawable background;
        if (SUPPORTS_RIPPLE) {
            rippleDrawable = new MaterialShapeDrawable(shapeAppearance);
            Drawable drawable = rippleDrawable;
            // An opaque white mask lets the ripple cover the whole shape.
            DrawableCompat.setTint(drawable, Color.WHITE);
            // The InsetDrawable is the ripple's content, so it sits at ripple layer 0 as
            // getShapeDrawable expects, and the white shape is the mask at layer 1.
            RippleDrawable ripple = new RippleDrawable(RippleUtils.sanitizeRippleDrawableColor(rippleColor),
                    new InsetDrawable(new LayerDrawable(new Drawable[]{defaultInnerStroke, defaultBackground}),
                            insetLeft, insetTop, insetRight, insetBottom),
                    drawable);
            background = ripple;
            layerDrawable = ripple;
        } else {
            RippleDrawableCompat rippleDrawableCompat = new RippleDrawableCompat(shapeAppearance);
            DrawableCompat.setTintList(rippleDrawableCompat, RippleUtils.sanitizeRippleDrawableColor(rippleColor));
            Drawable maskLayer = rippleDrawableCompat;
            rippleDrawable = maskLayer;
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{defaultInnerStroke, defaultBackground, maskLayer});
            this.layerDrawable = layerDrawable;
            background = new InsetDrawable(layerDrawable, insetLeft, insetTop, insetRight, insetBottom);
        }
        materialButton.setBackground(background);
        // Elevation and drawable state are applied after setBackground, and only to the
        // newly built background shape.
        MaterialShapeDrawable shapeDrawable = getShapeDrawable(false);
        if (shapeDrawable != null) {
            shapeDrawable.setElevation(elevation);
            shapeDrawable.setState(materialButton.getDrawableState());
        }
    }

    /**
     * Updates strokes in place from strokeWidth, strokeColor and strokeColorEnabled, touching the
     * inner stroke only when the background shape exists. Does nothing before updateBackground.
     */
    public final void updateStrokeStyle() {
        MaterialShapeDrawable shapeDrawable = getShapeDrawable(false);
        MaterialShapeDrawable innerStrokeDrawable = getShapeDrawable(true);
        if (shapeDrawable != null) {
            float width = strokeWidth;
            ColorStateList colorStateList = strokeColor;
            shapeDrawable.setStroke(width, colorStateList);
            if (innerStrokeDrawable != null) {
                float innerWidth = strokeWidth;
                int surfaceColor = 0;
                if (strokeColorEnabled) {
                    surfaceColor = MaterialColors.getColor(button, 2130903420);
                }
                innerStrokeDrawable.setStroke(innerWidth, ColorStateList.valueOf(surfaceColor));
            }
        }
    }
}
