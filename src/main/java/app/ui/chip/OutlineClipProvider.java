/*
 * Builds view outlines, which drive shadows and clipping, and kind chooses both the outline shape
 * and the runtime type of target. Kind 0 copies a Chip drawable's own outline. Kind 1 turns a
 * CircleImageView's border rectangle into a rounded rectangle. Kinds 4, 5, 7 and the default span
 * the whole view as a rounded rectangle whose corner radius is read from the target's owner,
 * dialog or style.
 */
package app.ui.chip;

import popup.CornerHolder;
import popup.MenuHolder;
import popup.ShapeHolder;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.talsanix.fhfusheng.ty.view.CircleImageView;
import com.kongzue.dialogx.dialogs.PopMenu;
import com.kongzue.dialogx.dialogs.PopTip;

import prefs.AppPrefs;
import checks.Preconditions;

// kind 决定 target 的类型以及轮廓的计算方式
public final class OutlineClipProvider extends ViewOutlineProvider {
    /**
     * Not final, so the outline shape can be switched after construction; target must then match
     * the new kind.
     */
    public int kind;
    public final Object target;

    public OutlineClipProvider(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Shortcut that pairs a CircleImageView with kind 1.
     */
    public OutlineClipProvider(CircleImageView circleImageView) {
        this(1, circleImageView);
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (kind) {
            case 0:
                ChipDrawable chipDrawable = (ChipDrawable) ((Chip) target).getChipDrawable();
                if (chipDrawable != null) {
                    chipDrawable.getOutline(outline);
                    return;
                } else {
                    // With no drawable yet, a fully transparent outline makes the view cast no
                    // visible shadow.
                    outline.setAlpha(0.0f);
                    return;
                }
            case 1:
                Rect rect = new Rect();
                ((CircleImageView) target).borderRect.roundOut(rect);
                // A radius of half the width rounds the sides fully; a 100 by 100 border gives
                // radius 50, which is a circle.
                outline.setRoundRect(rect, rect.width() / 2.0f);
                return;
            case 2:
                // 此类型未实现，抛出 NullPointerException
                view.getWidth();
                view.getHeight();
                ((com.bumptech.glide.Helpers) target).getClass();
                throw null;
            case 3:
                view.getWidth();
                view.getHeight();
                ((AppPrefs) target).getClass();
                throw null;
            case 4:
                // The rectangle runs from the view's top-left corner to its current width and
                // height, so it tracks the laid-out size.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ((CornerHolder) target).owner.cornerRadius);
                return;
            case 5:
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ((PopMenu) ((MenuHolder) target).dialog).getRadius());
                return;
            case 6:
                view.getWidth();
                view.getHeight();
                ((Preconditions) target).getClass();
                throw null;
            case 7:
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ((PopTip) ((com.google.android.material.datepicker.PopTipImpl) target).h).getRadius());
                return;
            default:
                // Reached for every kind outside 0 to 7, including negative values, all of which
                // need a ShapeHolder target.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ((ShapeHolder) target).style.radius);
                return;
        }
    }
}
