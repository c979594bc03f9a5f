package animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class AnimatorUtils {
  public static void playTogetherPadded(AnimatorSet animatorSet, ArrayList<Animator> animators) {
    long totalDuration = 0;
    for(Iterator<Animator> it = animators.iterator(); it.hasNext(); ) {
      Animator animator = it.next();
      // The set's real length is the latest end time of any child, start delay plus duration; for
      // example, delay 100 plus duration 300 against 350 gives 400.
      totalDuration = Math.max(totalDuration, animator.getStartDelay() + animator.getDuration());
    }

    // An empty animator as long as the longest child keeps the set running for the full time.
    Animator placeholderAnimator = ValueAnimator.ofInt(0, 0);
    placeholderAnimator.setDuration(totalDuration);
    // Inserted at index 0 and into the caller's list, so the caller's list grows by one.
    animators.add(0, placeholderAnimator);
    animatorSet.playTogether((Animator[])animators.toArray(new Animator[0]));
  }
}
