package util;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.util.Locale;

import app.functional.NullaryFunction;

import com.talsanix.fhfusheng.dialog.AgreementConfirmDialog;
import com.talsanix.fhfusheng.dialog.AgreementDialog;

/**
 * Companion of the agreement dialogs (kind 8: AgreementDialog, kind 7: AgreementConfirmDialog),
 * and the cache size shown in the settings.
 */
public final class AppHelper {
    public final int kind;

    public AppHelper(int kind, int unused) {
        this.kind = kind;
    }

    /** Kind 8: shows the agreement dialog with its agree and disagree callbacks. */
    public final void showAgreementDialog(FragmentManager fragmentManager, NullaryFunction agree, NullaryFunction disagree) {
        AgreementDialog dialog = new AgreementDialog();
        dialog.agreeCallback = agree;
        dialog.disagreeCallback = disagree;
        // The tag names the dialog in the fragment manager, e.g. for findFragmentByTag.
        dialog.show(fragmentManager, "AgreementDialog");
    }

    /** Kind 7: shows the confirm dialog with its agree and refuse callbacks. */
    public final void showConfirmDialog(FragmentManager fragmentManager, NullaryFunction agree, NullaryFunction refuse) {
        AgreementConfirmDialog dialog = new AgreementConfirmDialog();
        dialog.agreeCallback = agree;
        dialog.refuseCallback = refuse;
        dialog.show(fragmentManager, "AgreementConfirmDialog");
    }

    /** Size of cacheDir and externalCacheDir together, in MB with two decimals. */
    public static String getCacheSize(Context context) {
        // getExternalCacheDir can return null when external storage is not available; folderSize
        // counts null as 0.
        long bytes = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        // Locale.US keeps '.' as the decimal separator. Example: 1572864 bytes gives "1.50".
        return String.format(Locale.US, "%.2f", bytes / (1024.0 * 1024.0));
    }

    /**
     * Sums file lengths recursively. A missing path or a plain file ends the recursion.
     */
    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null when the directory cannot be read; such a directory adds 0.
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }
}
