/*
 * Exercises the volt screen, Fragment3. It checks that the screen shows stored settings and keeps
 * edits across menu visits. It sends read requests and fills the controls from the frames that
 * come back. It writes and saves its values as two 81-character frames, S and T, loads them again
 * and shows the voltage. Incoming frames go in through Transmitter.send, and outgoing text comes
 * back through Transmitter.sent. Each test drains sent first, so only the action under test is
 * compared.
 */
package com.melrovio.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class VoltTest {

    private MainActivity activity;

    @Before
    public void start() {
        activity = Screens.start();
    }

    @Test
    public void showsTheStoredSettingsAndKeepsEditsAcrossTheMenu() {
        Fragment volt = openVolt();
        assertEquals("SWB", Screens.shown(activity, R.id.AUXSpinner1));
        assertEquals("VrB", Screens.shown(activity, R.id.AUXSpinner2));
        assertEquals("SWA", Screens.shown(activity, R.id.AUXSpinner3));
        assertEquals("VrA", Screens.shown(activity, R.id.AUXSpinner4));
        assertEquals("2", Screens.shown(activity, R.id.AUXSpinner5));
        assertEquals("11.0", Screens.text(activity, R.id.AUXtextView1));
        assertEquals("200", Screens.text(activity, R.id.AUXtextView2));
        assertEquals("CH4", Screens.shown(activity, R.id.PROMSpinner3));
        assertEquals("CH2", Screens.shown(activity, R.id.PROMSpinner6));

        // Leaving by another menu button stores the edits. The alarm goes into preferences as
        // tenths, so 9.5 becomes 95, and the mix value is stored as entered.
        Screens.enter(activity, R.id.AUXtextView1, "9.5");
        Screens.enter(activity, R.id.PROMtextView2, "-20");
        Screens.click(activity, R.id.ServoMenuBotton);
        assertTrue(Screens.top(activity) instanceof HomeFragment);
        assertEquals(95, Screens.prefs(activity).getInt("VoltAlarm", 0));
        assertEquals(-20, Screens.prefs(activity).getInt("PRM01D2", 0));

        Transmitter.idle(1000);
        // Reopening makes a new Fragment3, so the values shown must come back from preferences,
        // not from the old views.
        assertNotSame(volt, openVolt());
        assertEquals("9.5", Screens.text(activity, R.id.AUXtextView1));
        assertEquals("-20", Screens.text(activity, R.id.PROMtextView2));
    }

    @Test
    public void channel4DualRateOutlastsAVisitToVolt() {
        Screens.click(activity, R.id.AdvanceMenuBotton);
        Transmitter.idle(1000);
        // Index 3 of DRSpinner2 shows CH4. The idles let the advanced screen take in the typed
        // rates before the menu changes.
        Screens.pick(activity, R.id.DRSpinner2, 3);
        ((EditText) Screens.view(activity, R.id.DReditText1)).setText("70");
        ((EditText) Screens.view(activity, R.id.DReditText2)).setText("60");
        Transmitter.idle(200);

        // A visit to Volt and back must neither overwrite nor reset the DRUP04 and DRDOWN04
        // values.
        openVolt();
        Screens.click(activity, R.id.AdvanceMenuBotton);
        assertTrue(Screens.top(activity) instanceof Fragment2);
        assertEquals(70, Screens.prefs(activity).getInt("DRUP04", 0));
        assertEquals(60, Screens.prefs(activity).getInt("DRDOWN04", 0));
        Transmitter.idle(100);
        assertEquals("CH4", Screens.shown(activity, R.id.DRSpinner2));
        assertEquals("70", Screens.text(activity, R.id.DReditText1));
        assertEquals("60", Screens.text(activity, R.id.DReditText2));
    }

    @Test
    public void readAsksTwiceAndShowsTheFrames() {
        openVolt();
        // Draining first discards whatever opening the screen sent.
        Transmitter.sent();
        Screens.click(activity, R.id.ReadDataBotton);
        assertEquals("R", Transmitter.sent());
        // No second R comes within 2 s of the first, and one comes in the next 600 ms. So the
        // repeat falls between 2000 and 2600 ms after the click.
        Transmitter.idle(2000);
        assertEquals("", Transmitter.sent());
        Transmitter.idle(600);
        assertEquals("R", Transmitter.sent());

        // Alarm 95 (9.5), stick mode 3 and version 300, each a big-endian word.
        Transmitter.send(0xfe, 0x0c, 0x99, 0x00, 0x5f, 0x00, 0x03, 0x01, 0x2c, 0, 0, 0xfe);
        // Every frame begins and ends with 0xfe, with 0x0c next and its kind third: 0x99, 0xaa,
        // 0xa6 and 0xa7 in turn.
        Transmitter.await(() -> Screens.text(activity, R.id.AUXtextView1).equals("9.5"));
        assertEquals("3", Screens.shown(activity, R.id.AUXSpinner5));
        assertEquals("300", Screens.text(activity, R.id.AUXtextView2));

        Transmitter.send(0xfe, 0x0c, 0xaa, 4, 2, 1, 0, 0xfe);
        // AUX codes map as 0 SWA, 1 SWB, 2 VrA, 3 VrB and 4 OFF, which is the same mapping the
        // 4302 of the write test uses.
        Transmitter.await(() -> Screens.shown(activity, R.id.AUXSpinner1).equals("OFF"));
        assertEquals("VrA", Screens.shown(activity, R.id.AUXSpinner2));
        assertEquals("SWB", Screens.shown(activity, R.id.AUXSpinner3));
        assertEquals("SWA", Screens.shown(activity, R.id.AUXSpinner4));

        // Mix values with +100: -20, 30, 10, 100, -100, 55 in the order 01/02 second, third,
        // first; then the two masters.
        Transmitter.send(0xfe, 0x0c, 0xa6, 80, 130, 110, 200, 0, 155, 6, 7, 0xfe);
        Transmitter.await(() -> Screens.text(activity, R.id.PROMtextView2).equals("-20"));
        assertEquals("30", Screens.text(activity, R.id.PROMtextView10));
        assertEquals("10", Screens.text(activity, R.id.PROMtextView3));
        assertEquals("100", Screens.text(activity, R.id.PROMtextView11));
        assertEquals("-100", Screens.text(activity, R.id.PROMtextView1));
        assertEquals("55", Screens.text(activity, R.id.PROMtextView9));
        // The two master bytes 6 and 7 show as CH7 and CH8, so a channel index n shows as CH(n +
        // 1).
        assertEquals("CH7", Screens.shown(activity, R.id.PROMSpinner2));
        assertEquals("CH8", Screens.shown(activity, R.id.PROMSpinner6));

        Transmitter.send(0xfe, 0x0c, 0xa7, 0, 1, 2, 1, 0, 0, 0, 0, 0xfe);
        // In frame 0xa7, 1 shows as ON and 0 as OFF, and the channel indices 0 and 1 show as CH1
        // and CH2.
        Transmitter.await(() -> Screens.shown(activity, R.id.PROMSpinner1).equals("ON"));
        assertEquals("OFF", Screens.shown(activity, R.id.PROMSpinner5));
        assertEquals("CH1", Screens.shown(activity, R.id.PROMSpinner3));
        assertEquals("CH2", Screens.shown(activity, R.id.PROMSpinner7));
    }

    @Test
    public void writeSendsTheEditedValuesInFramesSAndT() {
        openVolt();
        Transmitter.sent();
        // Index 4 of AUXSpinner1 is OFF, and index 3 of AUXSpinner5 is stick mode 4.
        Screens.pick(activity, R.id.AUXSpinner1, 4);
        Screens.pick(activity, R.id.AUXSpinner5, 3);
        Screens.enter(activity, R.id.AUXtextView1, "9.5");
        Screens.enter(activity, R.id.PROMtextView1, "-20");

        Screens.click(activity, R.id.WriteDataBotton);
        // Both frames come back as one string: S fills the first 81 characters and T the rest.
        String frames = Transmitter.sent();
        // AUX OFF(4),VrB,SWA,VrA; alarm 95 + 16 = 0x6f; stick mode "4" goes out as index 3 + 1.
        assertEquals(frameS("4302", "6f", 4), frames.substring(0, 81));
        String t = frames.substring(81);
        assertEquals(81, t.length());
        // Mix values + 116 in the order 01/02 second, third, first (-20 is 0x60), then masters
        // 0,1, slaves 3,5 and modes 0,0.
        assertEquals("747474746074" + "013500", t.substring(59, 77));
    }

    @Test
    public void writeResetsAnAlarmTooLargeForItsTwoHexDigits() {
        openVolt();
        // 30.0 is 300 tenths, and 300 + 16 needs three hex digits, so Write resets the alarm. The
        // expected 7e is 110 + 16, from the 11.0 default, and the AUX and stick digits stay as
        // stored.
        Screens.enter(activity, R.id.AUXtextView1, "30.0");
        Transmitter.sent();

        Screens.click(activity, R.id.WriteDataBotton);
        assertEquals(frameS("1302", "7e", 2), Transmitter.sent().substring(0, 81));
    }

    @Test
    public void writeKeepsTheLastValueOfAnEditorThatHoldsNoNumber() {
        openVolt();
        Transmitter.sent();
        // The first write records the frames built from the stored values, as the reference to
        // compare against.
        Screens.click(activity, R.id.WriteDataBotton);
        String frames = Transmitter.sent();

        // With a lone minus in a mix editor and an empty alarm editor, Write must send exactly the
        // frames of the first click.
        Screens.type(activity, R.id.PROMtextView1, "-");
        Screens.type(activity, R.id.AUXtextView1, "");
        Screens.click(activity, R.id.WriteDataBotton);
        assertEquals(frames, Transmitter.sent());
    }

    @Test
    public void saveThenLoadBringsBackTheSavedValues() throws Exception {
        openVolt();
        // With no model file yet, Load only shows a toast, and every control keeps its value.
        Screens.click(activity, R.id.LoadDataBotton);
        assertTrue(ShadowToast.showedToast("/model/model01.txt File does not exist"));
        assertEquals("11.0", Screens.text(activity, R.id.AUXtextView1));
        assertEquals("VrA", Screens.shown(activity, R.id.AUXSpinner4));
        // An empty file holds no frames either.
        Screens.modelFile("");
        Screens.click(activity, R.id.LoadDataBotton);
        assertEquals("11.0", Screens.text(activity, R.id.AUXtextView1));

        Screens.enter(activity, R.id.AUXtextView1, "9.5");
        Screens.pick(activity, R.id.AUXSpinner4, 4);
        Screens.enter(activity, R.id.PROMtextView11, "55");
        // An earlier, longer file: Save leaves none of it behind.
        File model = Screens.modelFile("x".repeat(400));
        Screens.click(activity, R.id.SaveDataBotton);
        String file = new String(Files.readAllBytes(model.toPath()), StandardCharsets.US_ASCII);
        // The file holds frames S and T plus two more characters, so none of the 400 earlier
        // characters are left behind.
        assertEquals(81 + 81 + 2, file.length());
        // The alarm is 95 + 16 = 0x6f. Index 4 of AUXSpinner4 gives the last digit of 1304, and
        // the stick digit stays 2.
        assertEquals(frameS("1304", "6f", 2), file.substring(0, 81));
        // The second PRM02 value, 55 + 116 = 0xab, sits fourth among the mix values of T.
        assertEquals("747474ab7474", file.substring(81 + 59, 81 + 71));

        // All three values change before Load, which proves that Load takes them from the file and
        // not from the screen.
        Screens.enter(activity, R.id.AUXtextView1, "12.0");
        Screens.pick(activity, R.id.AUXSpinner4, 0);
        Screens.enter(activity, R.id.PROMtextView11, "0");
        Screens.click(activity, R.id.LoadDataBotton);
        assertEquals("9.5", Screens.text(activity, R.id.AUXtextView1));
        assertEquals("OFF", Screens.shown(activity, R.id.AUXSpinner4));
        assertEquals("55", Screens.text(activity, R.id.PROMtextView11));
    }

    @Test
    public void aMixEditorResetsAnEmptyOrOutOfRangeEntry() {
        openVolt();
        // Mix editors accept -100 to 100. Both 101 and an empty entry fall back to 0, while the
        // alarm editor given "." keeps its 11.0.
        Screens.enter(activity, R.id.PROMtextView1, "-100");
        assertEquals("-100", Screens.text(activity, R.id.PROMtextView1));
        Screens.enter(activity, R.id.PROMtextView1, "101");
        assertEquals("0", Screens.text(activity, R.id.PROMtextView1));
        Screens.enter(activity, R.id.PROMtextView1, "");
        assertEquals("0", Screens.text(activity, R.id.PROMtextView1));
        // A lone sign or dot holds no number.
        Screens.enter(activity, R.id.PROMtextView1, "-");
        assertEquals("0", Screens.text(activity, R.id.PROMtextView1));
        Screens.enter(activity, R.id.AUXtextView1, ".");
        assertEquals("11.0", Screens.text(activity, R.id.AUXtextView1));
    }

    @Test
    public void showsTheVoltage() {
        openVolt();
        Transmitter.send(0x03, 0xe8, 0x03, 0xe8, 0x03, 0xe8, 0x03, 0xe8, 0x03, 0xe8, 0x03, 0xe8,
                0xef, 0xee, 0x04, 0xd2);
        // The wait lasts up to 5 s of real time, because the frame reaches the screen only after
        // the looper has run.
        Transmitter.await(() -> Screens.text(activity, R.id.editText).equals("12.3 V"));
    }

    /**
     * Opens the screen through its menu button and fails the test at once if anything other than
     * Fragment3 comes up.
     */
    private Fragment openVolt() {
        Fragment volt = Screens.open(activity, R.id.VoltMenuBotton);
        assertTrue(volt instanceof Fragment3);
        return volt;
    }

    /**
     * Frame S with the stored defaults of the other screens: reverse flags, subtrims + 120,
     * end points + 16 and failsafes + 16 in hex, then the AUX digits, the alarm, the stick digit
     * and the template's tail "Y".
     */
    private static String frameS(String aux, String alarm, int stick) {
        // The parts add up to 9 + 16 + 32 + 16 + 4 + 2 + 1 + 1 = 81 characters. With aux 1302,
        // alarm 7e and stick 2, the result is the frame for the untouched stored screen.
        return "S00100000" + "78".repeat(8) + "70".repeat(16) + "4242104242424242"
                + aux + alarm + stick + "Y";
    }
}
