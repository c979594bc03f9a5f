/*
 * Scroll listener that asks the image selector activity (mode 0) or the fragment (any other mode)
 * to load more images as the user nears the end of the loaded list. It skips the request while a
 * load is running or once the end has been reached.
 */
package picker;

import android.widget.AbsListView;

import cn.hzw.imageselector.ImageSelectorActivity;

import selector.ImageSelectorFragment;

public final class ScrollLoadListener implements AbsListView.OnScrollListener {
    public final Object target;
    public final int mode;

    public ScrollLoadListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScroll(AbsListView absListView, int i, int i2, int i3) {
        int i4 = this.mode;
        Object obj = this.target;
        // load more once the visible range is within 10 items of the end
        switch (i4) {
            case 0:
                if (!((ImageSelectorActivity) obj).loading && !((ImageSelectorActivity) obj).reachedEnd) {
                    ImageSelectorActivity imageSelectorActivity = (ImageSelectorActivity) obj;
                    // i is the first visible position and i2 the number of visible items; for
                    // example, first position 80, 12 visible and 100 loaded gives 102 >= 100, so
                    // loading starts. onScroll can fire many times near the end, so avoiding
                    // repeat requests depends on the loading and reachedEnd checks above.
                    if ((i + i2) + 10 >= imageSelectorActivity.imagePaths.size()) {
                        ((ImageSelectorActivity) obj).loadMore();
                        return;
                    }
                    return;
                }
                return;
            default:
                if (!((ImageSelectorFragment) obj).loading && !((ImageSelectorFragment) obj).reachedEnd) {
                    ImageSelectorFragment fragment = (ImageSelectorFragment) obj;
                    if ((i + i2) + 10 >= fragment.imagePaths.size()) {
                        ((ImageSelectorFragment) obj).loadMore();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScrollStateChanged(AbsListView absListView, int i) {
    }
}
