/*
 * Shows the privacy consent layout as a dialog that back or outside taps cannot close, routing the
 * agree and refuse buttons to listener and opening the policy page in WebViewActivity with a url
 * and title taken from string resources.
 */
package app.brainteaser.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.norladex.brainteaser.R;
import com.norladex.brainteaser.activity.WebViewActivity;

public class PrivacyDialog extends Dialog {

    public interface Listener {
        void onAgree();

        void onRefuse();
    }

    /**
     * Must be set before either button is pressed, since the click handlers call it directly.
     */
    public Listener listener;

    public PrivacyDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_privacy);
        setCancelable(false);
        findViewById(R.id.agree).setOnClickListener(view -> listener.onAgree());
        findViewById(R.id.refuse).setOnClickListener(view -> listener.onRefuse());
        findViewById(R.id.policy).setOnClickListener(view -> context.startActivity(
                new Intent(context, WebViewActivity.class)
                        .putExtra("url", context.getString(R.string.privacy_url))
                        .putExtra("title", context.getString(R.string.privacy_title))));
    }
}
