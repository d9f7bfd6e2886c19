/*
 * Holds the welcome screen's root layout and its container; getRoot returns the root, which the
 * start test checks is shown.
 */
package com.norladex.brainteaser.databinding;

import android.widget.FrameLayout;

public final class ActivityWelcomeBinding {

    public final FrameLayout rootView;
    public final FrameLayout container;

    public ActivityWelcomeBinding(FrameLayout rootView, FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
