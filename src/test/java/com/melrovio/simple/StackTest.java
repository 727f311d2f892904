/*
 * Checks how MainActivity stacks its menu screens. A menu click puts its fragment on top and hides
 * the one below. Back pops one level, and Back on home finishes the activity. Only the visible
 * fragment keeps its handler runnable posted. Menu clicks that come closer together than the click
 * space are dropped. Each test starts from a fresh activity that Screens.start makes in the
 * @Before method.
 */
package com.melrovio.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StackTest {

    private MainActivity activity;

    @Before
    public void start() {
        activity = Screens.start();
    }

    @Test
    public void menuOpensOnTopAndBackReturnsHome() {
        Fragment home = Screens.top(activity);

        Screens.click(activity, R.id.BasicMenuBotten);
        assertTrue(Screens.top(activity) instanceof Fragment1);
        assertTrue(home.isHidden());

        activity.onBackPressed();
        // Idling for zero time still runs the work that Back posted to the main looper, so the pop
        // has happened before the fragments are counted.
        Transmitter.idle(0);
        assertSame(home, Screens.top(activity));
        // A count of one means the popped Fragment1 was removed from the manager, not just hidden.
        assertEquals(1, activity.getFragmentManager().getFragments().size());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlyTheShownScreenTicksAndBackClosesTheLinkOfTheScreenItTakesOff() {
        HomeFragment home = (HomeFragment) Screens.top(activity);
        Fragment1 basic = (Fragment1) Screens.open(activity, R.id.BasicMenuBotten);
        Fragment2 advanced = (Fragment2) Screens.open(activity, R.id.AdvanceMenuBotton);
        Fragment3 volt = (Fragment3) Screens.open(activity, R.id.VoltMenuBotton);
        // After three opens Fragment3 is on top, so every covered screen must have taken its
        // runnable off its handler.
        assertFalse(home.handler.hasCallbacks(home.runnable));
        assertFalse(basic.handler.hasCallbacks(basic.runnable));
        assertFalse(advanced.handler.hasCallbacks(advanced.runnable));
        assertTrue(volt.handler.hasCallbacks(volt.runnable));

        activity.onBackPressed();
        // The idle lets the pop and what it posts run, so Fragment2 has posted its runnable again
        // before the check.
        Transmitter.idle(500);
        assertFalse(volt.handler.hasCallbacks(volt.runnable));
        assertTrue(advanced.handler.hasCallbacks(advanced.runnable));
        // WriteData gives -1 when no connection or out endpoint is open, so a negative count shows
        // that taking Fragment3 off closed the link it had open.
        assertTrue(MyApp.driver.WriteData(new byte[] {1}, 1) < 0);
    }

    @Test
    public void aSecondOpenWithinTheClickSpaceIsIgnored() {
        // With a 2000 ms space, the Advanced click 1000 ms after the Basic click is ignored and
        // home stays on top. After another 1000 ms the same click goes through.
        activity.setClickSpace(2000);
        Screens.click(activity, R.id.BasicMenuBotten);
        activity.onBackPressed();
        Transmitter.idle(1000);

        Screens.click(activity, R.id.AdvanceMenuBotton);
        assertTrue(Screens.top(activity) instanceof HomeFragment);

        Transmitter.idle(1000);
        Screens.click(activity, R.id.AdvanceMenuBotton);
        assertTrue(Screens.top(activity) instanceof Fragment2);
        assertFalse(activity.isFinishing());
    }
}
