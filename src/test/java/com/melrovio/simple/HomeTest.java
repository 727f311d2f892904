/*
 * Robolectric tests of the home screen. With a CH34x attached, the app opens the link at start and
 * writes WW. A channel frame moves each channel's bars and number label, and a voltage frame
 * updates the voltage text. The connect button closes and reopens the link. Without an attached
 * device, opening fails with a toast and the button offers CONNECT.
 */
package com.melrovio.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** Channels 1 to 8 at 1800, 200, 1002 and 1000, in the frame's big-endian words. */
    private static final int[] CHANNELS = {0x07, 0x08, 0x00, 0xc8, 0x03, 0xea, 0x03, 0xe8,
            0x03, 0xe8, 0x03, 0xe8, 0x03, 0xe8, 0x03, 0xe8};

    @Test
    public void connectsAndShowsChannelsAndVoltage() {
        MainActivity activity = Screens.start();
        assertEquals("DISCONNECT", Screens.text(activity, R.id.open_device));
        assertEquals("WW", Transmitter.sent());

        Transmitter.send(CHANNELS);
        Transmitter.await(() -> Screens.text(activity, R.id.textView).equals("100"));
        ProgressBar up = Screens.view(activity, R.id.progressBar1_up);
        ProgressBar down = Screens.view(activity, R.id.progressBar1_down);
        // 1800 is 800 above 1000: the label reads 100 and the down bar 800.
        assertEquals(1, up.getProgress());
        assertEquals(800, down.getProgress());
        // Below the centre the up bar moves; within 3 of it the number stays 0.
        assertEquals("-100", Screens.text(activity, R.id.textView2));
        assertEquals(800, ((ProgressBar) Screens.view(activity, R.id.progressBar2_up)).getProgress());
        assertEquals("0", Screens.text(activity, R.id.textView3));

        // Six channel words at 1000, then 0xef 0xee and 0x04d2 = 1234, which shows as 12.3 V.
        Transmitter.send(0x03, 0xe8, 0x03, 0xe8, 0x03, 0xe8, 0x03, 0xe8, 0x03, 0xe8, 0x03, 0xe8,
                0xef, 0xee, 0x04, 0xd2);
        Transmitter.await(() -> Screens.text(activity, R.id.editText).equals("12.3 V"));
    }

    @Test
    public void theButtonClosesAndOpensTheLink() {
        MainActivity activity = Screens.start();
        Transmitter.sent();

        Screens.click(activity, R.id.open_device);
        assertEquals("CONNECT", Screens.text(activity, R.id.open_device));
        // With the link closed, a write returns a value below zero.
        assertTrue(MyApp.driver.WriteData(new byte[] {1}, 1) < 0);

        Screens.click(activity, R.id.open_device);
        assertEquals("DISCONNECT", Screens.text(activity, R.id.open_device));
        // Reopening writes WW again, as at start.
        assertEquals("WW", Transmitter.sent());
    }

    @Test
    public void withNoDeviceTheOpenFails() {
        Transmitter.usbHost();
        // Unlike Screens.start, nothing calls attach here, so MainActivity finds no CH34x to open.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(ShadowToast.showedToast("Open the equipment failure!"));
        assertEquals("CONNECT", Screens.text(activity, R.id.open_device));
    }
}
