/*
 * Handles taps on the profile fragment: the construction index selects one of seven actions.
 * Indexes 0 and 1 report a click event through the fragment's view model when one is set, then
 * open a web page screen with a title and URL. Index 4 schedules a delayed task, and the remaining
 * indexes each open one screen, with every value outside 0 to 5 falling to the default.
 */
package home.click;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.talsanix.fhfusheng.activity.AboutUsActivity;
import com.talsanix.fhfusheng.activity.SettingsActivity;
import com.talsanix.fhfusheng.home.MyLikeActivity;
import com.talsanix.fhfusheng.home.MyProductActivity;
import com.talsanix.fhfusheng.main.fragment.MineFragment;
import com.velvivel.ctl.common.ui.CommonWebViewActivity;
import com.velvivel.ctl.common.viewmodel.MainViewModel;

public final class MineClickListener implements View.OnClickListener {
   public final int index;
   public final MineFragment fragment;

   public MineClickListener(MineFragment fragment, int index) {
      this.index = index;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View v) {
      switch(this.index) {
         case 0:
            invoke0(this.fragment, v);
            return;
         case 1:
            invoke1(this.fragment, v);
            return;
         case 2:
            invoke2(this.fragment, v);
            return;
         case 3:
            invoke3(this.fragment, v);
            return;
         case 4:
            invoke4(this.fragment, v);
            return;
         case 5:
            invoke5(this.fragment, v);
            return;
         default:
            invoke6(this.fragment, v);
            return;
      }
   }

   private static void invoke0(MineFragment fragment, View it) {
      MainViewModel viewModel = fragment.viewModel;
      // The event report is skipped while the view model is null, but the page opens either way.
      if (viewModel != null) {
         Context context = fragment.requireContext();
         viewModel.reportEvent(context, "userAgreementClick");
      }

      Intent intent = new Intent(fragment.getContext(), CommonWebViewActivity.class);
      // Title and url are the extras the web view screen receives; invoke1 differs only in its
      // event name, title and page path.
      intent.putExtra("title", "用户协议");
      intent.putExtra("url", "https://portal.example/web/pages/hui/polices");
      fragment.startActivity(intent);
   }

   private static void invoke1(MineFragment fragment, View it) {
      MainViewModel viewModel = fragment.viewModel;
      if (viewModel != null) {
         Context context = fragment.requireContext();
         viewModel.reportEvent(context, "privacyClick");
      }

      Intent intent = new Intent(fragment.getContext(), CommonWebViewActivity.class);
      intent.putExtra("title", "隐私政策");
      intent.putExtra("url", "https://portal.example/web/pages/hui/privacy");
      fragment.startActivity(intent);
   }

   private static void invoke2(MineFragment fragment, View it) {
      Intent intent = new Intent(fragment.getActivity(), AboutUsActivity.class);
      fragment.startActivity(intent);
   }

   private static void invoke3(MineFragment fragment, View it) {
      Intent intent = new Intent(fragment.getActivity(), SettingsActivity.class);
      fragment.startActivity(intent);
   }

   private static void invoke4(MineFragment fragment, View it) {
      // A handler on the main looper runs the Runnable 700 ms after the tap rather than at once;
      // the Runnable is built with the fragment, so it still refers to it when it fires.
      Handler handler = new Handler(Looper.getMainLooper());
      Runnable task = (new androidx.constraintlayout.helper.widget.a_2(16, fragment));
      handler.postDelayed(task, 700L);
   }

   private static void invoke5(MineFragment fragment, View it) {
      Intent intent = new Intent(fragment.requireContext(), MyLikeActivity.class);
      fragment.startActivity(intent);
   }

   /**
    * Default branch: index 6 and any index not matched above, negatives included, open
    * MyProductActivity.
    */
   private static void invoke6(MineFragment fragment, View it) {
      Intent intent = new Intent(fragment.requireContext(), MyProductActivity.class);
      fragment.startActivity(intent);
   }

}
