/*
 * Abstract cloneable base state that passes zero to its PlaceholderHolder parent.
 */
package app.bottombar;

import common.PlaceholderHolder;

public abstract class BaseBottomBarState extends PlaceholderHolder implements Cloneable {

    protected BaseBottomBarState() {
        super(0);
    }
}
