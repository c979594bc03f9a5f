/*
 * Handles taps on the home fragment: the index given at construction picks one of six actions,
 * each of which starts an activity, shows a message or requests permissions through the fragment
 * passed in. Indexes 0 to 3 open the same type screen with a differing "type" extra, and index 4
 * opens the check-in card screen unless today's card is already recorded. Every other index,
 * negative ones included, runs the camera flow, which opens the watermark photo screen only after
 * each listed permission is granted.
 */
package home.click;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.talsanix.fhfusheng.activity.card.CardActivity;
import com.talsanix.fhfusheng.home.PhotoActivity;
import com.talsanix.fhfusheng.home.TkTypeActivity;
import com.talsanix.fhfusheng.main.fragment.HomeFragment;

public final class HomeClickListener implements View.OnClickListener {
    public final int index;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment fragment, int index) {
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
            default: {
                invoke5(this.fragment, v);
                return;
            }
        }
    }

    private static void invoke0(HomeFragment fragment, View view) {
        Intent intent = new Intent(fragment.requireContext(), TkTypeActivity.class);
        // The extra equals the switch index (0 through 3), so TkTypeActivity receives 0 for index
        // 0, 1 for index 1, and so on.
        intent.putExtra("type", 0);
        fragment.startActivity(intent);
    }

    private static void invoke1(HomeFragment fragment, View view) {
        Intent intent = new Intent(fragment.requireContext(), TkTypeActivity.class);
        intent.putExtra("type", 1);
        fragment.startActivity(intent);
    }

    private static void invoke2(HomeFragment fragment, View view) {
        Intent intent = new Intent(fragment.requireContext(), TkTypeActivity.class);
        intent.putExtra("type", 2);
        fragment.startActivity(intent);
    }

    private static void invoke3(HomeFragment fragment, View view) {
        Intent intent = new Intent(fragment.requireContext(), TkTypeActivity.class);
        intent.putExtra("type", 3);
        fragment.startActivity(intent);
    }

    private static void invoke4(HomeFragment fragment, View view) {
        // hasTodayCard is read at tap time; when it is set, only a toast saying today's check-in
        // is done appears and no screen opens.
        if (fragment.hasTodayCard) {
            Toast.makeText(fragment.requireContext(), "今日已签到！", Toast.LENGTH_SHORT).show();
        } else {
            fragment.startActivity(new Intent(fragment.requireContext(), CardActivity.class));
        }
    }

    // Opens the watermark camera once every camera permission is granted, otherwise requests them.
    private static void invoke5(HomeFragment fragment, View view) {
        String[] permissions = fragment.permissions;

        for (String permission : permissions) {
            boolean granted = ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                // While permissionDenied is still 0, the in-page permission panel is shown; once
                // it is nonzero, a toast points the user to the system settings instead.
                if (fragment.permissionDenied == 0) {
                    fragment.getViewBinding().layoutPermission.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(fragment.requireContext(), "请到设置页面打开对应权限", Toast.LENGTH_SHORT).show();
                }

                fragment.getViewBinding().permissionText.setText("使用完整相机功能需要获取您的相机相关权限，以保证拍摄功能正常使用。");
                StringBuilder builder = (new StringBuilder()).append("---------->requestPerm type=");
                builder.append(0);
                builder.append(", permission=");
                builder.append(permissions);
                String message = builder.toString();
                Log.e("--------->", message);
                // The whole array is requested with request code 0 and the method then returns, so
                // the photo screen is not opened on this tap even if the user grants everything.
                fragment.requestPermissions(permissions, 0);

                return;
            }
        }

        // Reached only when no permission is missing, which includes an empty array;
        // isWaterMark=true is passed along to PhotoActivity.
        Intent intent = new Intent(fragment.requireContext(), PhotoActivity.class);
        intent.putExtra("isWaterMark", true);
        fragment.startActivity(intent);
    }

}
