/*
 * Tracks the screens in its own deque beside the FragmentManager. setFragment adds the root,
 * addFragment hides the current screen and adds the next over it, and onBackPressed removes the
 * top and shows the one beneath. No transaction here goes on the FragmentManager back stack, so
 * this deque alone decides what Back does.
 */
package com.melrovio.stacklibrary;

import android.app.Activity;
import android.os.SystemClock;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The stack of screens of a RootActivity, shown in one container view.
 */
public class StackManager {

    private final Activity activity;
    private final int containerId;
    /**
     * The top of the deque is the screen that shows; the root stays at the bottom and is never
     * popped.
     */
    private final Deque<RootFragment> stack = new ArrayDeque<>();
    private int nextIn, nextOut, quitIn, quitOut;
    /**
     * Least time between two opens, in milliseconds; a sooner open is ignored.
     */
    private long clickSpace = 500;
    /**
     * -1 means nothing has opened yet, so the first open is never throttled.
     */
    private long lastOpen = -1;

    public StackManager(Activity activity, int containerId) {
        this.activity = activity;
        this.containerId = containerId;
    }

    public void setClickSpace(long clickSpace) {
        this.clickSpace = clickSpace;
    }

    public void setAnim(int nextIn, int nextOut, int quitIn, int quitOut) {
        this.nextIn = nextIn;
        this.nextOut = nextOut;
        this.quitIn = quitIn;
        this.quitOut = quitOut;
    }

    /**
     * Shows the root screen.
     */
    public void setFragment(RootFragment root) {
        activity.getFragmentManager().beginTransaction().add(containerId, root).commit();
        stack.push(root);
    }

    /**
     * Opens to over from, unless the previous open came less than the click space ago.
     */
    public void addFragment(RootFragment from, RootFragment to) {
        long now = SystemClock.uptimeMillis();
        // With the 500 ms default, opens at 1000 and 1300 leave the second dropped because 300 <
        // 500, and lastOpen stays 1000, so an open at 1500 goes through.
        if (lastOpen >= 0 && now - lastOpen < clickSpace) {
            return;
        }
        lastOpen = now;
        activity.getFragmentManager().beginTransaction().setCustomAnimations(nextIn, nextOut)
                .hide(from).add(containerId, to).commit();
        // A screen is pushed only when its transaction was made, so the deque matches what shows.
        stack.push(to);
    }

    /**
     * Takes the top screen off and shows the one below; false when only the root is left.
     */
    public boolean onBackPressed() {
        if (stack.size() <= 1) {
            return false;
        }
        RootFragment top = stack.pop();
        // Enter animation quitIn applies to the screen shown below, exit animation quitOut to the
        // one removed.
        activity.getFragmentManager().beginTransaction().setCustomAnimations(quitIn, quitOut)
                .remove(top).show(stack.peek()).commit();
        return true;
    }
}
