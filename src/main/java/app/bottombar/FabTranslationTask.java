package app.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabTranslationTask extends com.bumptech.glide.c_2 {
    public final BottomAppBar bar;
    public final int offset;

    public FabTranslationTask(BottomAppBar bottomAppBar, int offset) {
      this.bar = bottomAppBar;
      this.offset = offset;
    }

    /**
     * Sets the FAB's X translation from bar.f(offset), then hands fab.k a callback that points
     * back at this task.
     */
    @Override
    public void A(FloatingActionButton fab) {
      int m = BottomAppBar.m;
      fab.setTranslationX(bar.f(offset));
      fab.k(new FabDetachCallback(this), true);
    }
  }
