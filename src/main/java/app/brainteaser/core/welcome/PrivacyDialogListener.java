/*
 * Answers the consent dialog for the welcome screen: agreeing stores the consent flag and moves
 * straight on to the main screen, while refusing closes the welcome screen without storing
 * anything.
 */
package app.brainteaser.core.welcome;

import android.content.Context;

import com.norladex.brainteaser.activity.WelcomeActivity;

import app.brainteaser.core.dialog.PrivacyDialog;

public class PrivacyDialogListener implements PrivacyDialog.Listener {

    private final WelcomeActivity activity;
    private final PrivacyDialog dialog;

    public PrivacyDialogListener(WelcomeActivity activity, PrivacyDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onAgree() {
        activity.getSharedPreferences("app", Context.MODE_PRIVATE).edit().putBoolean("private_agree", true).apply();
        dialog.dismiss();
        // Runs the task at once instead of posting it, so no wait follows consent.
        new WelcomeDelayedTask(activity).run();
    }

    @Override
    public void onRefuse() {
        dialog.dismiss();
        activity.finish();
    }
}
