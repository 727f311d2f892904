package com.melrovio.simple;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;
import android.widget.TextView;

/**
 * Finds and works the app's screens and views in the tests.
 */
final class Screens {

    private Screens() {
    }

    /** The screen on top of the stack, the one that shows. */
    static Fragment top(Activity activity) {
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    static void click(Activity activity, int id) {
        top(activity).getView().findViewById(id).performClick();
        Transmitter.idle(0);
    }

    static String text(Activity activity, int id) {
        return ((TextView) top(activity).getView().findViewById(id)).getText().toString();
    }

    static <T extends View> T view(Activity activity, int id) {
        return top(activity).getView().findViewById(id);
    }
}
