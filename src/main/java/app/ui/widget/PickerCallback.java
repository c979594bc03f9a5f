/*
 * Callback a colour picker uses to report a newly chosen pen colour or size level.
 */
package app.ui.widget;

public interface PickerCallback {
    /** 当画笔颜色变化时回调 */
    void onColorSelected(int newColor);

    /** 当画笔大小（档位）变化时回调 */
    void onSizeSelected(int sizeLevel);
}
