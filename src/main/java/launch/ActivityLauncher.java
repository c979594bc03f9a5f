/*
 * Starts an activity from an Intent, tagging its result with requestCode.
 */
package launch;

import android.content.Intent;

import androidx.annotation.RecentlyNonNull;

public interface ActivityLauncher {
    void startActivityForResult(@RecentlyNonNull Intent intent, int requestCode);
}
