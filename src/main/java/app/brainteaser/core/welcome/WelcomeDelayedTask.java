/*
 * Opens the main screen and finishes the welcome activity so that back from the main screen does
 * not return to it; it is run either at once or after a delay.
 */
package app.brainteaser.core.welcome;

import android.content.Intent;

import com.norladex.brainteaser.activity.MainActivity;
import com.norladex.brainteaser.activity.WelcomeActivity;

public class WelcomeDelayedTask implements Runnable {

    private final WelcomeActivity activity;

    public WelcomeDelayedTask(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
