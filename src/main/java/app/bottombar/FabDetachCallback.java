/*
 * Callback subclass that keeps a FabTranslationTask and reaches the bottom app bar through that
 * task when C is called.
 */
package app.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;

public class FabDetachCallback extends com.bumptech.glide.c_2 {

    public final FabTranslationTask task;

    public FabDetachCallback(FabTranslationTask task) {
      this.task = task;
    }

    @Override
    public void C() {
      task.bar.getClass();
    }
  }
