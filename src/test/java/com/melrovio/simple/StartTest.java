/*
 * Covers the two ways MainActivity can start. Through Screens.start it leaves home on top with a
 * driver, stored defaults, a storage permission request and no dialog. Through a bare Robolectric
 * build with no USB host feature set, it brings up the unsupported-phone dialog instead.
 */
package com.melrovio.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsHomeWithTheDriverDefaultsAndPermission() {
        MainActivity activity = Screens.start();

        assertTrue(Screens.top(activity) instanceof HomeFragment);
        assertNotNull(MyApp.driver);
        // Each getInt fallback differs from the value expected, so a key that the first start
        // never wrote fails its assertion instead of passing by accident.
        SharedPreferences sp = activity.getSharedPreferences("sp_demo", Context.MODE_PRIVATE);
        assertEquals(1, sp.getInt("CH3_REV", -1));
        assertEquals(96, sp.getInt("CH1_EPAL", -1));
        assertEquals(-100, sp.getInt("ELED4", 0));
        assertEquals(200, sp.getInt("Version", -1));
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void startWithoutUsbHostShowsTheDialog() {
        // No Transmitter.usbHost call comes first, and Robolectric resets the package manager
        // between tests, so FEATURE_USB_HOST is missing here.
        Robolectric.buildActivity(MainActivity.class).setup();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Your phone doesn't support USB HOST, please replace the other phone to try again!",
                shadowOf(dialog).getMessage().toString());
    }
}
