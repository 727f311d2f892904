package com.melrovio.stacklibrary;

import android.app.Fragment;

/**
 * A screen on the stack of a RootActivity.
 */
public class RootFragment extends Fragment {

    /**
     * Puts the given screen on top of the stack, over this one.
     */
    public void open(RootFragment fragment) {
        ((RootActivity) getActivity()).manager.addFragment(this, fragment);
    }
}
