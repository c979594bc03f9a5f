/*
 * Callback that receives a list of items of any element type.
 */
package app.callback;

import java.util.List;

public interface ListCallback {
    void onItems(List<?> items);
}
