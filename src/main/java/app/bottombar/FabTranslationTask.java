/*
 * Callback subclass pairing a bottom app bar with an integer offset, both fixed at construction;
 * FabDetachCallback reaches the bar through this object.
 */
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

    @Override
    public void A(FloatingActionButton fab) {
    }
  }
