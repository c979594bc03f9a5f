/*
 * Routes taps on the new home fragment by the index fixed at construction. Indexes 0 to 4 store a
 * mode in the fragment's type field before calling requestStorageAccess(0). Index 5 checks camera
 * permissions before opening the photo screen. Indexes 6 and 7 and every other value select tab 0,
 * 1 or 2.
 */
package home.click;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.talsanix.fhfusheng.home.PhotoActivity;
import com.talsanix.fhfusheng.main.fragment.NewHomeFragment;

public final class NewHomeClickListener implements View.OnClickListener {
    public final int index;
    public final NewHomeFragment fragment;

    public NewHomeClickListener(NewHomeFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0: {
                invoke0(this.fragment, v);
                return;
            }
            case 1: {
                invoke1(this.fragment, v);
                return;
            }
            case 2: {
                invoke2(this.fragment, v);
                return;
            }
            case 3: {
                invoke3(this.fragment, v);
                return;
            }
            case 4: {
                invoke4(this.fragment, v);
                return;
            }
            case 5: {
                invoke5(this.fragment, v);
                return;
            }
            case 6: {
                invoke6(this.fragment, v);
                return;
            }
            case 7: {
                invoke7(this.fragment, v);
                return;
            }
            default:
                invoke8(this.fragment, v);
                return;
        }
    }

    private static void invoke0(NewHomeFragment fragment, View it) {
        // Index 0 maps to type 1, index 1 to 2, index 2 to 3, index 3 to 0 and index 4 to 4. Only
        // indexes 0, 1 and 3 also set lastType to 1, while 2 and 4 leave its previous value.
        fragment.type = 1;
        fragment.lastType = 1;
        fragment.requestStorageAccess(0);
    }

    private static void invoke1(NewHomeFragment fragment, View it) {
        fragment.type = 2;
        fragment.lastType = 1;
        fragment.requestStorageAccess(0);
    }

    private static void invoke2(NewHomeFragment fragment, View it) {
        fragment.type = 3;
        fragment.requestStorageAccess(0);
    }

    private static void invoke3(NewHomeFragment fragment, View it) {
        fragment.type = 0;
        fragment.lastType = 1;
        fragment.requestStorageAccess(0);
    }

    private static void invoke4(NewHomeFragment fragment, View it) {
        fragment.type = 4;
        fragment.requestStorageAccess(0);
    }

    private static void invoke5(NewHomeFragment fragment, View it) {
        int index = 0;
        String[] permissions = fragment.cameraPermissions;
        int count = permissions.length;

        // Stops at the first permission not granted and asks for the whole array with code 0
        // through the fragment's helper. Only when all are granted, or the array is empty, does
        // the photo screen open, here with no extras.
        while (index < count) {
            String permission = permissions[index];
            boolean granted = ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                fragment.requestPermissionsForType(permissions, 0);
                return;
            }
            ++index;
        }

        Intent intent = new Intent(fragment.requireContext(), PhotoActivity.class);
        fragment.startActivity(intent);
    }

    private static void invoke6(NewHomeFragment fragment, View it) {
        // Index 6, index 7 and the default map to tab positions 0, 1 and 2.
        fragment.updateTabState(0);
    }

    private static void invoke7(NewHomeFragment fragment, View it) {
        fragment.updateTabState(1);
    }

    private static void invoke8(NewHomeFragment fragment, View it) {
        fragment.updateTabState(2);
    }
}
