package com.melrovio.simple;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.melrovio.stacklibrary.RootFragment;

/**
 * Fragment that holds the settings for eight channels, both as int fields and as the CharSequence
 * text shown in the views. It refreshes the views from a Handler loop that runs on the looper of
 * the thread that creates the fragment.
 */
public class Fragment1 extends RootFragment implements View.OnClickListener {

    protected final Object ThreadLock = new Object();
    public HomeFragment.readThread handlerThread;
    public byte ServoRsFlag = 0;
    public int baudRate;
    public byte stopBit;
    public byte dataBit;
    public byte parity;
    public byte flowControl;
    Bundle savedState;
    Spinner CH1_REVSpinner, CH2_REVSpinner, CH3_REVSpinner, CH4_REVSpinner, CH5_REVSpinner, CH6_REVSpinner, CH7_REVSpinner, CH8_REVSpinner;
    EditText SUB_EditText01, SUB_EditText02, SUB_EditText03, SUB_EditText04, SUB_EditText05, SUB_EditText06, SUB_EditText07, SUB_EditText08;
    EditText EPAL_EditText01, EPAL_EditText02, EPAL_EditText03, EPAL_EditText04, EPAL_EditText05, EPAL_EditText06, EPAL_EditText07, EPAL_EditText08;
    EditText EPAR_EditText01, EPAR_EditText02, EPAR_EditText03, EPAR_EditText04, EPAR_EditText05, EPAR_EditText06, EPAR_EditText07, EPAR_EditText08;
    EditText FS_EditText01, FS_EditText02, FS_EditText03, FS_EditText04, FS_EditText05, FS_EditText06, FS_EditText07, FS_EditText08;
    EditText DELAY_EditText01, DELAY_EditText02, DELAY_EditText03, DELAY_EditText04, DELAY_EditText05, DELAY_EditText06, DELAY_EditText07, DELAY_EditText08;
    EditText Volt_EdiText;
    private Button openButton, ReadButton, WriteButton, SaveButton, LoadButton, ServoBT, ExitBT, BasicBT;
    private boolean isOpen;
    /**
     * Loop period in milliseconds. The 1 s and 2.5 s delays below are counted in ticks of this
     * length.
     */
    private int TIME = 100;
    public double Volt_Data = 0;
    public int CH1_Value = 1000;
    public int CH2_Value = 1000;
    public int CH3_Value = 1000;
    public int CH4_Value = 1000;
    public int CH5_Value = 1000;
    public int CH6_Value = 1000;
    public int CH7_Value = 1000;
    public int CH8_Value = 1000;
    public int CH1_REVData = 0;
    public int CH2_REVData = 0;
    public int CH3_REVData = 1;
    public int CH4_REVData = 0;
    public int CH5_REVData = 0;
    public int CH6_REVData = 0;
    public int CH7_REVData = 0;
    public int CH8_REVData = 0;
    public int SUBTRIM_Value01 = 0;
    public int SUBTRIM_Value02 = 0;
    public int SUBTRIM_Value03 = 0;
    public int SUBTRIM_Value04 = 0;
    public int SUBTRIM_Value05 = 0;
    public int SUBTRIM_Value06 = 0;
    public int SUBTRIM_Value07 = 0;
    public int SUBTRIM_Value08 = 0;
    public int EPAL_Value01 = 96;
    public int EPAL_Value02 = 96;
    public int EPAL_Value03 = 96;
    public int EPAL_Value04 = 96;
    public int EPAL_Value05 = 96;
    public int EPAL_Value06 = 96;
    public int EPAL_Value07 = 96;
    public int EPAL_Value08 = 96;
    public int EPAR_Value01 = 96;
    public int EPAR_Value02 = 96;
    public int EPAR_Value03 = 96;
    public int EPAR_Value04 = 96;
    public int EPAR_Value05 = 96;
    public int EPAR_Value06 = 96;
    public int EPAR_Value07 = 96;
    public int EPAR_Value08 = 96;
    public int FS_Value01 = 50;
    public int FS_Value02 = 50;
    public int FS_Value03 = 0;
    public int FS_Value04 = 50;
    public int FS_Value05 = 50;
    public int FS_Value06 = 50;
    public int FS_Value07 = 50;
    public int FS_Value08 = 50;
    public int DELAY_Value01 = 100;
    public int DELAY_Value02 = 100;
    public int DELAY_Value03 = 100;
    public int DELAY_Value04 = 100;
    public int DELAY_Value05 = 100;
    public int DELAY_Value06 = 100;
    public int DELAY_Value07 = 100;
    public int DELAY_Value08 = 100;
    public int DRMIX_Data = 0;
    public int DRCH_Data = 0;
    public int DRSW_Data = 0;
    public int DRUP_Data = 100;
    public int DRUP_Data1 = 100;
    public int DRUP_Data2 = 100;
    public int DRUP_Data3 = 100;
    public int DRUP_Data4 = 100;
    public int DRDOWN_Data = 100;
    public int DRDOWN_Data1 = 100;
    public int DRDOWN_Data2 = 100;
    public int DRDOWN_Data3 = 100;
    public int DRDOWN_Data4 = 100;
    public int ATTICH_Data = 4;
    public int ATTI_Data1 = 14;
    public int ATTI_Data2 = 29;
    public int ATTI_Data3 = 44;
    public int ATTI_Data4 = 56;
    public int ATTI_Data5 = 69;
    public int ATTI_Data6 = 88;
    public int ELEMIX_Data = 0;
    public int ELE_Data1 = 100;
    public int ELE_Data2 = 100;
    public int ELE_Data3 = 100;
    public int ELE_Data4 = -100;
    public int ELE_Data5 = 100;
    public int ELE_Data6 = 100;
    public int VMIX_Data = 0;
    public int V_Data1 = 50;
    public int V_Data2 = -50;
    public int V_Data3 = 50;
    public int V_Data4 = 50;
    public int AUXCH5_Data = 1;
    public int AUXCH6_Data = 3;
    public int AUXCH7_Data = 0;
    public int AUXCH8_Data = 2;
    public double Valarm_Data = 11;
    public int VoltAlarm = 110;
    public int STKMODE_Data = 1;
    public int Version_Data = 200;
    public int PRMMIX01_Data = 0;
    public int PRMMAS01_Data = 0;
    public int PRMSLA01_Data = 3;
    public int PRM01_Data1 = 0;
    public int PRM01_Data2 = 0;
    public int PRM01_Data3 = 0;
    public int PRMMIX02_Data = 0;
    public int PRMMAS02_Data = 1;
    public int PRMSLA02_Data = 5;
    public int PRM02_Data1 = 0;
    public int PRM02_Data2 = 0;
    public int PRM02_Data3 = 0;
    public String getfileStr;
    public String savefileStr;
    public int ReadFlag = 0;
    /**
     * The text defaults match the int defaults above, including the 0 for channel 3 failsafe.
     */
    public CharSequence SUB_S01 = "0", SUB_S02 = "0", SUB_S03 = "0", SUB_S04 = "0", SUB_S05 = "0", SUB_S06 = "0", SUB_S07 = "0", SUB_S08 = "0";
    public CharSequence EPAL_S01 = "96", EPAL_S02 = "96", EPAL_S03 = "96", EPAL_S04 = "96", EPAL_S05 = "96", EPAL_S06 = "96", EPAL_S07 = "96", EPAL_S08 = "96";
    public CharSequence EPAR_S01 = "96", EPAR_S02 = "96", EPAR_S03 = "96", EPAR_S04 = "96", EPAR_S05 = "96", EPAR_S06 = "96", EPAR_S07 = "96", EPAR_S08 = "96";
    public CharSequence FS_S01 = "50", FS_S02 = "50", FS_S03 = "0", FS_S04 = "50", FS_S05 = "50", FS_S06 = "50", FS_S07 = "50", FS_S08 = "50";
    public CharSequence DELAY_S01 = "100", DELAY_S02 = "100", DELAY_S03 = "100", DELAY_S04 = "100", DELAY_S05 = "100", DELAY_S06 = "100", DELAY_S07 = "100", DELAY_S08 = "100";
    private String fileName = "model01.txt";
    public int FileFlag = 0;
    public int ReadTwo = 0;
    public int ReadCounter = 0;
    public int TIMER_Counter = 0;
    public int FileExitFlag = 0;
    Handler handler = new Handler();
    /**
     * Runs once per tick. It enables the buttons after the startup delay, then either shows the
     * voltage or copies a pending read result into the views. It also sends the delayed read
     * command when one is requested.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {

            try {
                // Rescheduling comes first so the loop keeps ticking every TIME ms even when a
                // later step throws and the exception is caught below.
                handler.postDelayed(this, TIME);
                TIMER_Counter++;
                // The check is an exact match, so the buttons are enabled once, about 1 s after
                // the loop starts (10 ticks × 100 ms). Later ticks leave the buttons alone.
                if (TIMER_Counter == 10) {
                    ReadButton.setEnabled(true);
                    WriteButton.setEnabled(true);
                    SaveButton.setEnabled(true);
                    LoadButton.setEnabled(true);
                }
                // no pending read result: show the battery voltage
                if (ReadFlag == 0) {
                    // The cast applies to Volt_Data before the division, so this is integer
                    // division that drops the remainder. For example, 1234.0 becomes 123, which is
                    // shown as "12.3 V".
                    int Data = (int) Volt_Data / 10;
                    if (Data >= 100) {
                        // Digits are built by hand from Data: hundreds, tens, a dot, then units.
                        // For example, 123 gives "12.3 V".
                        String vStr = Integer.toString((Data / 100) % 10) + Integer.toString((Data / 10) % 10) + "." + Integer.toString(Data % 10) + " V";
                        Volt_EdiText.setText("" + vStr);
                    } else {
                        // Below 100 the tens digit is replaced by a leading space, so the text
                        // keeps the same width. For example, 95 is shown as " 9.5 V".
                        String vStr = " " + Integer.toString((Data / 10) % 10) + "." + Integer.toString(Data % 10) + " V";
                        Volt_EdiText.setText("" + vStr);
                    }
                }
                // read
                else {
                    // The flag is cleared before the views are filled, so one read result is
                    // copied into the views only once. The next tick goes back to showing the
                    // voltage.
                    ReadFlag = 0;
                    // Each REVData value is used as a spinner position, so it must be a valid
                    // index in that spinner's adapter.
                    CH1_REVSpinner.setSelection(CH1_REVData);
                    CH2_REVSpinner.setSelection(CH2_REVData);
                    CH3_REVSpinner.setSelection(CH3_REVData);
                    CH4_REVSpinner.setSelection(CH4_REVData);

                    CH5_REVSpinner.setSelection(CH5_REVData);
                    CH6_REVSpinner.setSelection(CH6_REVData);
                    CH7_REVSpinner.setSelection(CH7_REVData);
                    CH8_REVSpinner.setSelection(CH8_REVData);

                    SUB_EditText01.setText(String.valueOf(SUBTRIM_Value01));
                    SUB_EditText02.setText(String.valueOf(SUBTRIM_Value02));
                    SUB_EditText03.setText(String.valueOf(SUBTRIM_Value03));
                    SUB_EditText04.setText(String.valueOf(SUBTRIM_Value04));

                    SUB_EditText05.setText(String.valueOf(SUBTRIM_Value05));
                    SUB_EditText06.setText(String.valueOf(SUBTRIM_Value06));
                    SUB_EditText07.setText(String.valueOf(SUBTRIM_Value07));
                    SUB_EditText08.setText(String.valueOf(SUBTRIM_Value08));

                    EPAL_EditText01.setText(String.valueOf(EPAL_Value01));
                    EPAL_EditText02.setText(String.valueOf(EPAL_Value02));
                    EPAL_EditText03.setText(String.valueOf(EPAL_Value03));
                    EPAL_EditText04.setText(String.valueOf(EPAL_Value04));
                    EPAL_EditText05.setText(String.valueOf(EPAL_Value05));
                    EPAL_EditText06.setText(String.valueOf(EPAL_Value06));
                    EPAL_EditText07.setText(String.valueOf(EPAL_Value07));
                    EPAL_EditText08.setText(String.valueOf(EPAL_Value08));

                    EPAR_EditText01.setText(String.valueOf(EPAR_Value01));
                    EPAR_EditText02.setText(String.valueOf(EPAR_Value02));
                    EPAR_EditText03.setText(String.valueOf(EPAR_Value03));
                    EPAR_EditText04.setText(String.valueOf(EPAR_Value04));
                    EPAR_EditText05.setText(String.valueOf(EPAR_Value05));
                    EPAR_EditText06.setText(String.valueOf(EPAR_Value06));
                    EPAR_EditText07.setText(String.valueOf(EPAR_Value07));
                    EPAR_EditText08.setText(String.valueOf(EPAR_Value08));

                    FS_EditText01.setText(String.valueOf(FS_Value01));
                    FS_EditText02.setText(String.valueOf(FS_Value02));
                    FS_EditText03.setText(String.valueOf(FS_Value03));
                    FS_EditText04.setText(String.valueOf(FS_Value04));
                    FS_EditText05.setText(String.valueOf(FS_Value05));
                    FS_EditText06.setText(String.valueOf(FS_Value06));
                    FS_EditText07.setText(String.valueOf(FS_Value07));
                    FS_EditText08.setText(String.valueOf(FS_Value08));

                    DELAY_EditText01.setText(String.valueOf(DELAY_Value01));
                    DELAY_EditText02.setText(String.valueOf(DELAY_Value02));
                    DELAY_EditText03.setText(String.valueOf(DELAY_Value03));
                    DELAY_EditText04.setText(String.valueOf(DELAY_Value04));
                    DELAY_EditText05.setText(String.valueOf(DELAY_Value05));
                    DELAY_EditText06.setText(String.valueOf(DELAY_Value06));
                    DELAY_EditText07.setText(String.valueOf(DELAY_Value07));
                    DELAY_EditText08.setText(String.valueOf(DELAY_Value08));

                }
                //read 2步驟

                if (ReadTwo == 1) {
                    ReadCounter++;
                    // 25 ticks × 100 ms gives the 2.5 s wait before the second read step is sent.
                    if (ReadCounter >= 25) {// 2.5 SECOND
                        // Both are reset before the write, so the command goes out only once per
                        // request, even if WriteData throws.
                        ReadTwo = 0;
                        ReadCounter = 0;
                        // 'R' read command
                        byte[] ReadHandByte = {82};
                        // A single byte, 82 ('R'), is sent through the shared driver.
                        MyApp.driver.WriteData(ReadHandByte, ReadHandByte.length);
                    }

                }


            } catch (Exception e) {
                // Any failure in a tick is only logged. Because the next tick was already posted,
                // polling carries on.
                e.printStackTrace();

            }
        }
    };


}
