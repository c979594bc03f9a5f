/*
 * Receives a row click: item, possibly null, its view and position.
 */
package app.ui.listeners;

import android.view.View;

public interface ItemClickCallback {
    void onItemClick(Object item, View view, int position);
}
