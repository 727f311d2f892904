/*
 * Builds the content as one FrameLayout and hands its id to a StackManager, which then makes every
 * screen change. Back goes to the manager first and reaches the default handler, which closes the
 * activity, only when the manager declines.
 */
package com.melrovio.stacklibrary;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

/**
 * An activity that shows its screens as a stack of RootFragments. The screen that
 * getRootFragment returns is the root; Back takes the top screen off, and on the root it closes
 * the activity.
 */
public abstract class RootActivity extends Activity {

    public StackManager manager;

    protected abstract RootFragment getRootFragment();

    /**
     * Runs in onCreate after the stack is made and before the root screen's view is made.
     */
    public void onCreateNow(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        // A generated id lets the manager place screens in this frame without a layout file.
        frame.setId(View.generateViewId());
        setContentView(frame);
        manager = new StackManager(this, frame.getId());
        // The manager exists by now, so a subclass may call setAnim here, and its animations are
        // set before the root transaction is made.
        onCreateNow(savedInstanceState);
        manager.setFragment(getRootFragment());
    }

    /**
     * Sets the animations: nextIn and nextOut when a screen opens, quitIn and quitOut on Back.
     */
    public void setAnim(int nextIn, int nextOut, int quitIn, int quitOut) {
        manager.setAnim(nextIn, nextOut, quitIn, quitOut);
    }

    @Override
    public void onBackPressed() {
        if (!manager.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
