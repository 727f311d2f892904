/*
 * Robolectric tests of the advanced settings screen, Fragment2. Each test starts a MainActivity
 * with a CH34x attached, opens the screen from home, and drives it through Screens and
 * Transmitter. The tests check what menu moves store, how Read asks for and shows the
 * transmitter's frames, the S and T frames that Write sends and Save stores, what Load restores,
 * the editor range checks, the dual-rate channel switch and the voltage line.
 */
package com.melrovio.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AdvancedTest {

    /**
     * Frame S from the stored defaults: reverse flags, sub-trims 0 (+120), end points 96 (+16),
     * fail-safes 50 and 0 (+16), AUX 1 3 0 2, alarm 110 (+16), stick mode 1 sent as 2, and the
     * template's last character.
     */
    private static final String S = "S00100000" + "78".repeat(8) + "70".repeat(16)
            + "4242104242424242" + "1302" + "7e" + "2" + "Y";

    /**
     * Frame T for pick(): throttle curve on CH7 with point 1 at 20 (+16), ELE mix off with ELE 4
     * at -50 (+120, sent last of 1,5,2,6,3,4), V-tail off with V 2 at 30 (+116), mix digit 6,
     * delays 100 (+16), dual rate on for CH1 with up 80 (+16), the stored PRM defaults, and the
     * template's last four characters.
     */
    private static final String T = "T2" + "24" + "2d3c485568" + "0" + "dcdcdcdcdc" + "46"
            + "0" + "a6" + "92" + "a6a6" + "6" + "74".repeat(8) + "10" + "60" + "74"
            + "74".repeat(6) + "013500" + "6D2Z";

    private MainActivity activity;

    @Before
    public void openAdvanced() {
        activity = Screens.start();
        Transmitter.idle(1000);
        Screens.open(activity, R.id.AdvanceMenuBotton);
    }

    @Test
    public void aMenuMoveStoresEditsAndAdvancedFromHomeShowsThem() {
        // These values are read back from the prefs only after the menu move.
        Screens.type(activity, R.id.ATTIeditText1, "20");
        Screens.pick(activity, R.id.ATTISpinner1, 2);

        Screens.click(activity, R.id.ServoMenuBotton);
        // Spinner position 2 is the entry CH7, which the assertions check after the screen opens
        // again.
        assertTrue(Screens.top(activity) instanceof HomeFragment);
        SharedPreferences sp = Screens.prefs(activity);
        assertEquals(20, sp.getInt("ATTID1", -1));
        assertEquals(2, sp.getInt("ATTICH", -1));

        Transmitter.idle(1000);
        Screens.click(activity, R.id.AdvanceMenuBotton);
        assertTrue(Screens.top(activity) instanceof Fragment2);
        // The untouched editors show their stored defaults: 29, -100, -50 and 100.
        assertEquals("20", Screens.text(activity, R.id.ATTIeditText1));
        assertEquals("29", Screens.text(activity, R.id.ATTIeditText2));
        assertEquals("CH7", Screens.shown(activity, R.id.ATTISpinner1));
        assertEquals("-100", Screens.text(activity, R.id.ELEeditText4));
        assertEquals("-50", Screens.text(activity, R.id.VeditText2));
        assertEquals("100", Screens.text(activity, R.id.DReditText1));
    }

    @Test
    public void readAsksTwiceAndTheFramesShowInTheViews() {
        // Draining first leaves only what Read writes for the next sent().
        Transmitter.sent();
        Screens.click(activity, R.id.ReadDataBotton);
        assertEquals("R", Transmitter.sent());
        // Read writes R at once, nothing more by 2300 ms, and R again by 2600 ms.
        Transmitter.idle(2300);
        assertEquals("", Transmitter.sent());
        Transmitter.idle(300);
        assertEquals("R", Transmitter.sent());

        // Type 0xa1: byte 2 selects spinner position 2, CH7, and the next six bytes fill the six
        // curve editors as they are, 10 to 60.
        receive(() -> Screens.text(activity, R.id.ATTIeditText6).equals("60"),
                0xfe, 12, 0xa1, 2, 10, 20, 30, 40, 50, 60, 0, 0xfe);
        assertEquals("10", Screens.text(activity, R.id.ATTIeditText1));
        assertEquals("30", Screens.text(activity, R.id.ATTIeditText3));
        assertEquals("CH7", Screens.shown(activity, R.id.ATTISpinner1));

        // ELE comes in the order 1,5,2,6,3,4, each +120.
        receive(() -> Screens.text(activity, R.id.ELEeditText4).equals("-40"),
                0xfe, 12, 0xa2, 1, 130, 170, 140, 180, 150, 80, 0, 0xfe);
        // Worked: 130, 140 and 150 less 120 give ELE1 to ELE3, 170 and 180 give ELE5 and ELE6, and
        // the last byte, 80, gives ELE4 = -40; the leading 1 sets the spinner to ACT.
        assertEquals("10", Screens.text(activity, R.id.ELEeditText1));
        assertEquals("20", Screens.text(activity, R.id.ELEeditText2));
        assertEquals("30", Screens.text(activity, R.id.ELEeditText3));
        assertEquals("50", Screens.text(activity, R.id.ELEeditText5));
        assertEquals("60", Screens.text(activity, R.id.ELEeditText6));
        assertEquals("ACT", Screens.shown(activity, R.id.ELESpinner1));

        // V-tail values +100, then the dual-rate mix.
        receive(() -> Screens.text(activity, R.id.VeditText4).equals("90"),
                0xfe, 12, 0xa3, 1, 130, 60, 110, 190, 1, 0, 0, 0xfe);
        // 130, 60, 110 and 190 less 100 give V1 to V4 = 30, -40, 10 and 90; the first byte 1 sets
        // VSpinner1 and the byte after the values sets DRSpinner1 to ACT.
        assertEquals("30", Screens.text(activity, R.id.VeditText1));
        assertEquals("-40", Screens.text(activity, R.id.VeditText2));
        assertEquals("10", Screens.text(activity, R.id.VeditText3));
        assertEquals("ACT", Screens.shown(activity, R.id.VSpinner1));
        assertEquals("ACT", Screens.shown(activity, R.id.DRSpinner1));

        // Up for CH1..CH4, then down for CH1..CH4; CH1 is selected.
        receive(() -> Screens.text(activity, R.id.DReditText1).equals("81"),
                0xfe, 12, 0xa5, 81, 82, 83, 84, 71, 72, 73, 74, 0xfe);
        // With CH1 selected, the editors show CH1's up rate 81 and down rate 71.
        assertEquals("71", Screens.text(activity, R.id.DReditText2));
    }

    @Test
    public void writeSendsFramesSAndTFromTheViews() {
        pick();
        Transmitter.sent();

        Screens.click(activity, R.id.WriteDataBotton);
        // Write sends S then T with no separator between them.
        assertEquals(S + T, Transmitter.sent());
    }

    @Test
    public void writeResetsAnAlarmTooLargeForItsTwoHexDigits() {
        // Alarm 300 (30.0 V), stick mode 1 sent as 2, version 200.
        receive(() -> advanced().VoltAlarm == 300, 0xfe, 12, 0x99, 0x01, 0x2c, 0, 2, 0, 200, 0, 0, 0xfe);
        // 300 + 16 = 316 = 0x13c, three hex digits, so the written S carries the default alarm 7e
        // again and the frames equal those built from the defaults.
        pick();
        Transmitter.sent();

        Screens.click(activity, R.id.WriteDataBotton);
        assertEquals(S + T, Transmitter.sent());
    }

    @Test
    public void writeKeepsTheLastValueOfAnEditorThatHoldsNoNumber() {
        Transmitter.sent();
        Screens.click(activity, R.id.WriteDataBotton);
        String frames = Transmitter.sent();

        // An empty text and a lone minus fall back to MyApp.parseOr's last value, so the second
        // Write must match the first.
        Screens.type(activity, R.id.ATTIeditText1, "");
        Screens.type(activity, R.id.VeditText2, "-");
        Screens.click(activity, R.id.WriteDataBotton);
        assertEquals(frames, Transmitter.sent());
    }

    @Test
    public void loadWithoutAFileChangesNothingAndLoadRestoresWhatSaveStored() throws Exception {
        Screens.type(activity, R.id.ATTIeditText1, "33");
        Screens.click(activity, R.id.LoadDataBotton);
        assertTrue(ShadowToast.showedToast("/model/model01.txt File does not exist"));
        // With no file, Load only shows the toast; the typed 33 stays.
        assertEquals("33", Screens.text(activity, R.id.ATTIeditText1));

        pick();
        // An earlier, longer file: Save leaves none of it behind.
        File file = Screens.modelFile("x".repeat(400));
        Screens.click(activity, R.id.SaveDataBotton);
        assertTrue(ShadowToast.showedToast("Save to/model/model01.txt"));
        // S, T and CRLF in US-ASCII make 164 bytes, and none of the earlier 400 remain.
        assertEquals(S + T + "\r\n", new String(Files.readAllBytes(file.toPath()), StandardCharsets.US_ASCII));

        Screens.type(activity, R.id.ATTIeditText1, "90");
        Screens.type(activity, R.id.ELEeditText4, "5");
        Screens.type(activity, R.id.VeditText2, "-5");
        Screens.type(activity, R.id.DReditText1, "10");
        Screens.pick(activity, R.id.ATTISpinner1, 0);
        Screens.pick(activity, R.id.DRSpinner1, 0);
        Transmitter.idle(200);

        Screens.click(activity, R.id.LoadDataBotton);
        Transmitter.idle(100);
        // Load decodes T back: 0x24 to 20, 0x46 to -50, 0x92 to 30, 0xa6 to 50 and 0x60 to 80,
        // with the same offsets as Write.
        assertEquals("20", Screens.text(activity, R.id.ATTIeditText1));
        assertEquals("-50", Screens.text(activity, R.id.ELEeditText4));
        assertEquals("30", Screens.text(activity, R.id.VeditText2));
        assertEquals("50", Screens.text(activity, R.id.VeditText1));
        assertEquals("80", Screens.text(activity, R.id.DReditText1));
        assertEquals("CH7", Screens.shown(activity, R.id.ATTISpinner1));
        assertEquals("ACT", Screens.shown(activity, R.id.DRSpinner1));
    }

    @Test
    public void anEmptyOrOutOfRangeEntryIsResetOnDone() {
        // ATTIeditText3's default is 44: Done on empty text or 101 restores it, while 100 stands
        // as the largest value kept.
        Screens.enter(activity, R.id.ATTIeditText3, "");
        assertEquals("44", Screens.text(activity, R.id.ATTIeditText3));
        Screens.enter(activity, R.id.ATTIeditText3, "101");
        assertEquals("44", Screens.text(activity, R.id.ATTIeditText3));
        Screens.enter(activity, R.id.ATTIeditText3, "100");
        assertEquals("100", Screens.text(activity, R.id.ATTIeditText3));
        // A lone minus sign in a signed editor holds no number.
        Screens.enter(activity, R.id.ELEeditText4, "-");
        assertEquals("-100", Screens.text(activity, R.id.ELEeditText4));
    }

    @Test
    public void theChannelSpinnerSwitchesWhichDualRatesTheEditorsHold() {
        Screens.type(activity, R.id.DReditText1, "80");
        Screens.type(activity, R.id.DReditText2, "70");
        // Lets a tick copy the two editors into channel 1's slots before the spinner moves.
        Transmitter.idle(100);

        Screens.pick(activity, R.id.DRSpinner2, 2);
        // This channel was never set, so its slot shows the stored 100.
        assertEquals("100", Screens.text(activity, R.id.DReditText1));
        Screens.type(activity, R.id.DReditText1, "60");
        Screens.type(activity, R.id.DReditText2, "50");
        Transmitter.idle(100);

        Screens.pick(activity, R.id.DRSpinner2, 0);
        // Each channel keeps its own up and down pair in separate slots.
        assertEquals("80", Screens.text(activity, R.id.DReditText1));
        assertEquals("70", Screens.text(activity, R.id.DReditText2));
        Screens.pick(activity, R.id.DRSpinner2, 2);
        assertEquals("60", Screens.text(activity, R.id.DReditText1));
        assertEquals("50", Screens.text(activity, R.id.DReditText2));
    }

    @Test
    public void showsTheVoltage() {
        Transmitter.send(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0xef, 0xee, 0x04, 0xd2);
        Transmitter.await(() -> Screens.text(activity, R.id.editText).equals("12.3 V"));
        // 987 is below 10 V: a space keeps the width.
        Transmitter.send(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0xef, 0xee, 0x03, 0xdb);
        // 987 gives 9.8, not 9.9, so the tenths are cut off, not rounded.
        Transmitter.await(() -> Screens.text(activity, R.id.editText).equals(" 9.8 V"));
    }

    /** The values frame T above is built from. */
    private void pick() {
        // Spinner position 2 is CH7 and DRSpinner1 position 1 is ACT, which give T's leading 2 and
        // its dual-rate flag.
        Screens.pick(activity, R.id.ATTISpinner1, 2);
        Screens.type(activity, R.id.ATTIeditText1, "20");
        Screens.type(activity, R.id.ELEeditText4, "-50");
        Screens.type(activity, R.id.VeditText2, "30");
        Screens.pick(activity, R.id.DRSpinner1, 1);
        Screens.type(activity, R.id.DReditText1, "80");
    }

    /**
     * Sends a frame, then waits till the views show it. The reader sets ReadFlag before the fields,
     * and a tick that overlaps it copies the dual-rate editors over the slots just read, so the
     * main looper stays still till the reader has taken the frame.
     */
    private void receive(BooleanSupplier shown, int... frame) {
        // The cast holds only while Fragment2 is the visible screen.
        Fragment2 advanced = advanced();
        Transmitter.send(frame);
        long end = System.currentTimeMillis() + 5000;
        // Polls from the test thread without running the looper; 5 seconds caps the wait if the
        // flag never rises.
        while (advanced.ReadFlag == 0 && System.currentTimeMillis() < end) {
            sleep(5);
        }
        // Gives the reader time to fill the fields after it raises the flag.
        sleep(20);
        Transmitter.await(shown);
    }

    private Fragment2 advanced() {
        return (Fragment2) Screens.top(activity);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of being swallowed.
            throw new AssertionError(e);
        }
    }
}
