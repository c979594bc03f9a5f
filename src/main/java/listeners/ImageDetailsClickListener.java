/*
 * Closes the image details screen or shares the image at the activity's imagePath, depending on
 * the action code; sharing goes through a FileProvider content URI and a system chooser.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.talsanix.fhfusheng.ty.ImageDetailsActivity;

import java.io.File;

// Action 0 closes the screen, any other action shares the image file.
public final class ImageDetailsClickListener implements View.OnClickListener {
  public final ImageDetailsActivity activity;
  public final int action;

  public ImageDetailsClickListener(ImageDetailsActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    int action = this.action;
    ImageDetailsActivity activity = this.activity;
    switch(action) {
      case 0: {
        int code = ImageDetailsActivity.DEFAULT_MODE;
        activity.finish();
        return;
      }
      default: {
        int code = ImageDetailsActivity.DEFAULT_MODE;
        File file = new File(activity.imagePath);
        // A missing file only shows a short toast and stops before any URI is built.
        if(!file.exists()) {
          Toast.makeText(activity, "图片文件不存在", 0).show();
          return;
        }
        // The authority must match a FileProvider the app declares, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen app read the content
        // URI.
        intent.addFlags(1);
        activity.startActivity(Intent.createChooser(intent, "分享图片"));
        return;
      }
    }
  }
}
