/*
 * Static window and message helpers for activities: a translucent status bar, a fullscreen window
 * and a short toast.
 */
package app.common.ui.util;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.widget.Toast;

public final class UiUtils {

    public static void applyStatusBarStyle(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public static void prepareWindow(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void showMessage(Context context, String message) {
        // Uses LENGTH_SHORT, and the tests read the text back as the latest toast.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
