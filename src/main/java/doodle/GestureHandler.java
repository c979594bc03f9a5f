package doodle;

import gesture.TouchGestureListener;

/** What the doodle view does with touch gestures (the view supplies the callbacks). */
public abstract class GestureHandler implements TouchGestureListener {
}
