/*
 * Robolectric tests of the basic settings screen, Fragment1. They check the stored defaults it
 * shows, how Read asks for and shows the transmitter's frames, the frames that Write sends and
 * Save stores, Load with a file, without one and with an empty one, the editor range checks, the
 * voltage line and Exit. frameS rebuilds frame S from per-channel arrays, so each test states only
 * the channels it changes.
 */
package com.melrovio.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class BasicTest {

    /**
     * End point 96 on all eight channels, the stored default.
     */
    private static final int[] EPA = {96, 96, 96, 96, 96, 96, 96, 96};

    private MainActivity activity;

    private void openBasic() {
        activity = Screens.start();
        // Screens.open waits the second Read needs before it is enabled.
        Screens.open(activity, R.id.BasicMenuBotten);
    }

    /** Frame S as documented by the builder; AUX 1 3 0 2, alarm 110 and mode 1 are the defaults. */
    private static String frameS(int[] rev, int[] sub, int[] epal, int[] epar, int[] fs) {
        StringBuilder s = new StringBuilder("S");
        // One decimal digit per channel's reverse flag.
        for (int r : rev) {
            s.append(r);
        }
        for (int v : sub) {
            // toHexString writes no leading zero, so a value must land in 16 to 255 to give two
            // digits; sub-trims -100 to 100 become 20 to 220.
            s.append(Integer.toHexString(v + 120));
        }
        for (int[] group : new int[][] {epal, epar, fs}) {
            for (int v : group) {
                // End points and fail-safes from 0 to 120 become 16 to 136, 0x10 to 0x88, which
                // are also two digits.
                s.append(Integer.toHexString(v + 16));
            }
        }
        // The tail holds those defaults; 0x7e = 126 is 110 + 16.
        return s.append("13027e2Y").toString();
    }

    @Test
    public void menuSavesTheEditsAndBasicShowsTheStoredSettings() {
        activity = Screens.start();
        Screens.click(activity, R.id.BasicMenuBotten);
        assertTrue(Screens.top(activity) instanceof Fragment1);
        // Read stays disabled until 1000 ms have passed after the screen opens.
        assertFalse(Screens.view(activity, R.id.ReadDataBotton).isEnabled());
        Transmitter.idle(1000);
        assertTrue(Screens.view(activity, R.id.ReadDataBotton).isEnabled());
        // Defaults: channel 3 reversed, sub-trims 0, end points 96, fail-safes 50 except channel 3
        // at 0, delays 100.
        assertEquals("REV", Screens.shown(activity, R.id.REVSpinner3));
        assertEquals("NORM", Screens.shown(activity, R.id.REVSpinner1));
        assertEquals("0", Screens.text(activity, R.id.SUBTRIMeditText1));
        assertEquals("96", Screens.text(activity, R.id.EPALeditText1));
        assertEquals("96", Screens.text(activity, R.id.EPAReditText8));
        assertEquals("0", Screens.text(activity, R.id.FSeditText3));
        assertEquals("50", Screens.text(activity, R.id.FSeditText1));
        assertEquals("100", Screens.text(activity, R.id.DELAYeditText1));

        Screens.type(activity, R.id.EPALeditText1, "110");
        Screens.click(activity, R.id.AdvanceMenuBotton);
        assertTrue(Screens.top(activity) instanceof Fragment2);
        // The menu move stored the edited end point under CH1_EPAL.
        assertEquals(110, Screens.prefs(activity).getInt("CH1_EPAL", -1));

        Transmitter.idle(1000);
        Screens.click(activity, R.id.BasicMenuBotten);
        assertTrue(Screens.top(activity) instanceof Fragment1);
        assertEquals("110", Screens.text(activity, R.id.EPALeditText1));
    }

    @Test
    public void readAsksTwiceAndTheNextTickShowsWhatTheTransmitterSends() {
        openBasic();
        // Drains what the app wrote at start, so only Read's writes remain.
        Transmitter.sent();
        Screens.click(activity, R.id.ReadDataBotton);
        assertEquals("R", Transmitter.sent());
        // The repeat R comes after 2400 ms and by 2500 ms.
        Transmitter.idle(2400);
        assertEquals("", Transmitter.sent());
        Transmitter.idle(100);
        assertEquals("R", Transmitter.sent());

        // Type 0x44: 1 reverses channel 1, and 0 clears channel 3's default reverse.
        Transmitter.send(0xfe, 12, 0x44, 1, 0, 0, 0, 0, 0, 0, 0, 0xfe);
        // Subtrim comes as value + 120.
        Transmitter.send(0xfe, 12, 0x55, 20, 220, 120, 120, 120, 120, 120, 120, 0xfe);
        // End points come without an offset: 120 in this frame's eighth slot shows in
        // EPALeditText8, and 7 in the next frame's second slot shows in EPAReditText2.
        Transmitter.send(0xfe, 12, 0x66, 96, 96, 96, 96, 96, 96, 96, 120, 0xfe);
        Transmitter.send(0xfe, 12, 0x77, 96, 7, 96, 96, 96, 96, 96, 96, 0xfe);
        // Fail-safes are also sent without an offset: the 75 in the third slot goes to
        // FSeditText3.
        Transmitter.send(0xfe, 12, 0x88, 50, 50, 75, 50, 50, 50, 50, 50, 0xfe);
        // Twice, because the reader raises ReadFlag before it fills the fields: a tick in between
        // would copy the old delays, and the repeat's flag brings another copy after them.
        Transmitter.send(0xfe, 12, 0xa4, 100, 100, 100, 100, 40, 100, 100, 100, 0xfe);
        Transmitter.send(0xfe, 12, 0xa4, 100, 100, 100, 100, 40, 100, 100, 100, 0xfe);
        Transmitter.await(() -> Screens.text(activity, R.id.DELAYeditText5).equals("40"));
        assertEquals("REV", Screens.shown(activity, R.id.REVSpinner1));
        assertEquals("NORM", Screens.shown(activity, R.id.REVSpinner3));
        // 20 and 220 less 120.
        assertEquals("-100", Screens.text(activity, R.id.SUBTRIMeditText1));
        assertEquals("100", Screens.text(activity, R.id.SUBTRIMeditText2));
        assertEquals("120", Screens.text(activity, R.id.EPALeditText8));
        assertEquals("7", Screens.text(activity, R.id.EPAReditText2));
        assertEquals("75", Screens.text(activity, R.id.FSeditText3));
    }

    @Test
    public void writeSendsFramesBuiltFromTheEditorsAndSpinners() {
        openBasic();
        Screens.pick(activity, R.id.REVSpinner1, 1);
        Screens.pick(activity, R.id.REVSpinner3, 0);
        Screens.type(activity, R.id.SUBTRIMeditText1, "-100");
        Screens.type(activity, R.id.SUBTRIMeditText8, "100");
        Screens.type(activity, R.id.EPALeditText2, "120");
        Screens.type(activity, R.id.EPAReditText3, "0");
        Screens.type(activity, R.id.FSeditText4, "100");
        Screens.type(activity, R.id.DELAYeditText1, "0");
        Screens.type(activity, R.id.DELAYeditText8, "55");
        Transmitter.sent();

        Screens.click(activity, R.id.WriteDataBotton);
        String sent = Transmitter.sent();
        // Two 81-character frames: S, then T.
        assertEquals(162, sent.length());
        assertEquals(frameS(new int[] {1, 0, 0, 0, 0, 0, 0, 0},
                new int[] {-100, 0, 0, 0, 0, 0, 0, 100},
                new int[] {96, 120, 96, 96, 96, 96, 96, 96},
                new int[] {96, 96, 0, 96, 96, 96, 96, 96},
                new int[] {50, 50, 0, 100, 50, 50, 50, 50}), sent.substring(0, 81));
        // Frame T starts right after S, at index 81.
        assertEquals("T", sent.substring(81, 82));
        // Delays 1 to 8 at offsets 37 to 52 of frame T, as value + 16.
        assertEquals("10" + "74".repeat(6) + "47", sent.substring(81 + 37, 81 + 53));
    }

    @Test
    public void loadRestoresWhatSaveWrote() throws Exception {
        openBasic();
        // Position 1 of a reverse spinner is REV.
        Screens.pick(activity, R.id.REVSpinner2, 1);
        Screens.type(activity, R.id.SUBTRIMeditText2, "-50");
        Screens.type(activity, R.id.EPAReditText5, "110");
        Screens.type(activity, R.id.FSeditText3, "20");
        Screens.type(activity, R.id.DELAYeditText6, "30");
        // An earlier, longer file: Save leaves none of it behind.
        File file = Screens.modelFile("x".repeat(400));
        Screens.click(activity, R.id.SaveDataBotton);
        assertTrue(ShadowToast.showedToast("Save to /model/model01.txt"));
        String content = new String(Files.readAllBytes(file.toPath()), StandardCharsets.US_ASCII);
        // Two frames and CRLF make 164 bytes, so none of the earlier 400 are left.
        assertEquals(81 + 81 + 2, content.length());
        assertTrue(content, content.startsWith(frameS(new int[] {0, 1, 1, 0, 0, 0, 0, 0},
                new int[] {0, -50, 0, 0, 0, 0, 0, 0}, EPA,
                new int[] {96, 96, 96, 96, 110, 96, 96, 96},
                new int[] {50, 50, 20, 50, 50, 50, 50, 50}) + "T"));

        // Every saved field changes, so Load must restore each one.
        Screens.pick(activity, R.id.REVSpinner2, 0);
        Screens.type(activity, R.id.SUBTRIMeditText2, "10");
        Screens.type(activity, R.id.EPAReditText5, "50");
        Screens.type(activity, R.id.FSeditText3, "90");
        Screens.type(activity, R.id.DELAYeditText6, "90");
        Screens.click(activity, R.id.LoadDataBotton);
        assertEquals("REV", Screens.shown(activity, R.id.REVSpinner2));
        assertEquals("-50", Screens.text(activity, R.id.SUBTRIMeditText2));
        assertEquals("110", Screens.text(activity, R.id.EPAReditText5));
        assertEquals("20", Screens.text(activity, R.id.FSeditText3));
        assertEquals("30", Screens.text(activity, R.id.DELAYeditText6));
    }

    @Test
    public void loadWithoutAFileOnlyToasts() throws Exception {
        openBasic();
        Screens.type(activity, R.id.EPALeditText1, "100");
        Screens.pick(activity, R.id.REVSpinner4, 1);

        Screens.click(activity, R.id.LoadDataBotton);
        assertTrue(ShadowToast.showedToast("/model/model01.txt File does not exist"));
        // The typed and picked values survive a Load with no file.
        assertEquals("100", Screens.text(activity, R.id.EPALeditText1));
        assertEquals("REV", Screens.shown(activity, R.id.REVSpinner4));

        // An empty file holds no frames either.
        Screens.modelFile("");
        Screens.click(activity, R.id.LoadDataBotton);
        assertEquals("100", Screens.text(activity, R.id.EPALeditText1));
        assertEquals("REV", Screens.shown(activity, R.id.REVSpinner4));
    }

    @Test
    public void editorsResetAnEmptyOrOutOfRangeEntryToTheDefault() {
        openBasic();
        // EPAL keeps values up to 120: 130 and empty text go back to 96, while 120 stays.
        Screens.enter(activity, R.id.EPALeditText1, "130");
        assertEquals("96", Screens.text(activity, R.id.EPALeditText1));
        Screens.enter(activity, R.id.EPALeditText1, "");
        assertEquals("96", Screens.text(activity, R.id.EPALeditText1));
        Screens.enter(activity, R.id.EPALeditText1, "120");
        assertEquals("120", Screens.text(activity, R.id.EPALeditText1));
        // Channel 3's failsafe default is 0, the others' 50.
        Screens.enter(activity, R.id.FSeditText3, "101");
        assertEquals("0", Screens.text(activity, R.id.FSeditText3));
        // A lone minus sign in a subtrim editor holds no number.
        Screens.enter(activity, R.id.SUBTRIMeditText1, "-");
        assertEquals("0", Screens.text(activity, R.id.SUBTRIMeditText1));
    }

    @Test
    public void writeKeepsTheLastValueOfAnEditorThatHoldsNoNumber() {
        openBasic();
        Transmitter.sent();
        Screens.click(activity, R.id.WriteDataBotton);
        String frames = Transmitter.sent();

        // Both texts fall back to the last parsed value through MyApp.parseOr, so the frames must
        // not change.
        Screens.type(activity, R.id.SUBTRIMeditText1, "-");
        Screens.type(activity, R.id.EPALeditText2, "");
        Screens.click(activity, R.id.WriteDataBotton);
        assertEquals(frames, Transmitter.sent());
    }

    @Test
    public void writeResetsAnAlarmTooLargeForItsTwoHexDigits() {
        openBasic();
        // Alarm 300 (30.0 V), stick mode 1 sent as 2, version 200.
        Transmitter.send(0xfe, 12, 0x99, 0x01, 0x2c, 0, 2, 0, 200, 0, 0, 0xfe);
        // 0x01 and 0x2c make 300.
        Transmitter.await(() -> ((Fragment1) Screens.top(activity)).VoltAlarm == 300);
        Transmitter.sent();

        Screens.click(activity, R.id.WriteDataBotton);
        String sent = Transmitter.sent();
        assertEquals(162, sent.length());
        // 316 = 0x13c needs three digits, so S carries 7e again and matches the frame built from
        // the defaults.
        assertEquals(frameS(new int[] {0, 0, 1, 0, 0, 0, 0, 0}, new int[8], EPA, EPA,
                new int[] {50, 50, 0, 50, 50, 50, 50, 50}), sent.substring(0, 81));
    }

    @Test
    public void voltageShowsInTenthsOfAVolt() {
        openBasic();
        // Before any voltage frame, the line reads 0.0 with a leading space.
        assertEquals(" 0.0 V", Screens.text(activity, R.id.editText));
        // 1234 in the word at bytes 14 and 15.
        Transmitter.send(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0xef, 0xee, 0x04, 0xd2);
        // 0x04d2 = 1234 tenths gives 12.3 V.
        Transmitter.await(() -> Screens.text(activity, R.id.editText).equals("12.3 V"));
        // 950: below 10 V a space stands for the tens digit.
        Transmitter.send(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0xef, 0xee, 0x03, 0xb6);
        Transmitter.await(() -> Screens.text(activity, R.id.editText).equals(" 9.5 V"));
    }

    @Test
    public void exitEndsTheProcess() {
        openBasic();
        Screens.click(activity, R.id.ExitBotton);
        // Exit kills the app's own process, which ShadowProcess records.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
