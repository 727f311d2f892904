/*
 * Drives a settings screen for eight channels plus mixing and system options, talking to a serial
 * device through the shared MyApp.driver, and keeps every setting in public fields that all
 * handlers share. Values come in from four places: the sp_demo preferences when the view is built,
 * the reader thread's fixed-position serial frames, the model01.txt file on Load, and the
 * on-screen editors and spinners. Values go out through ShareData to preferences, and through two
 * ASCII frames, S and T, built for Write (sent on the link) and Save (written to the file). A 100
 * ms tick on the main handler copies fields into widgets after a serial read, shows the battery
 * voltage, enables the buttons after about a second and sends the delayed second read request.
 * UartSetting must have opened the link before Read or Write reach the device, and ShareData runs
 * before any frame is built so the frames carry the editors' values after clamping.
 */
package com.melrovio.simple;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Process;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.melrovio.stacklibrary.RootFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Settings fragment. GetAllData clamps each setting field to its allowed range
 * and then reloads all of them from the "sp_demo" shared preferences.
 */
public class Fragment1 extends RootFragment implements View.OnClickListener {

    protected final Object ThreadLock = new Object();
    public HomeFragment.readThread handlerThread;
    /**
     * Gate for the reader thread: it examines received data only while this is 1. UartSetting sets
     * it to 1 just before sending the WW greeting and starting the reader, and nothing in this
     * class sets it back.
     */
    public byte ServoRsFlag = 0;
    /**
     * Serial parameters, set in onCreateView to 115200 baud, 8 data bits, 1 stop bit, no parity
     * and no flow control. UartSetting passes them to SetConfig in the order baudRate, dataBit,
     * stopBit, parity, flowControl.
     */
    public int baudRate;
    public byte stopBit;
    public byte dataBit;
    public byte parity;
    public byte flowControl;
    Bundle savedState;
    /**
     * Each spinner's position is its channel's REV value. The CHnREVSelectedListener classes turn
     * a user choice into CHn_REVData, while FragmentUI_Init and the tick push the field back with
     * setSelection.
     */
    Spinner CH1_REVSpinner, CH2_REVSpinner, CH3_REVSpinner, CH4_REVSpinner, CH5_REVSpinner, CH6_REVSpinner, CH7_REVSpinner, CH8_REVSpinner;
    /**
     * One editor per channel in each of the SUB, EPAL, EPAR, FS and DELAY rows. ShareData parses
     * them into the matching fields, and FragmentUI_Init and the tick write the fields back as
     * decimal text.
     */
    EditText SUB_EditText01, SUB_EditText02, SUB_EditText03, SUB_EditText04, SUB_EditText05, SUB_EditText06, SUB_EditText07, SUB_EditText08;
    EditText EPAL_EditText01, EPAL_EditText02, EPAL_EditText03, EPAL_EditText04, EPAL_EditText05, EPAL_EditText06, EPAL_EditText07, EPAL_EditText08;
    EditText EPAR_EditText01, EPAR_EditText02, EPAR_EditText03, EPAR_EditText04, EPAR_EditText05, EPAR_EditText06, EPAR_EditText07, EPAR_EditText08;
    EditText FS_EditText01, FS_EditText02, FS_EditText03, FS_EditText04, FS_EditText05, FS_EditText06, FS_EditText07, FS_EditText08;
    EditText DELAY_EditText01, DELAY_EditText02, DELAY_EditText03, DELAY_EditText04, DELAY_EditText05, DELAY_EditText06, DELAY_EditText07, DELAY_EditText08;
    /**
     * Shows the battery voltage as text such as "12.3 V". The tick rewrites it on every tick that
     * has no pending read result.
     */
    EditText Volt_EdiText;
    /**
     * Read, Write, Save and Load start disabled in onCreateView and are enabled together on the
     * tenth tick.
     */
    private Button openButton, ReadButton, WriteButton, SaveButton, LoadButton, ServoBT, ExitBT, BasicBT;
    /**
     * volatile because the reader thread tests it before every ReadData call while the main thread
     * flips it in UartSetting. Setting it false is what ends the reader loop.
     */
    private volatile boolean isOpen;
    /**
     * Tick interval in milliseconds for handler.postDelayed. The counters below count ticks, so 10
     * ticks make about one second and 25 make about 2.5 seconds.
     */
    private int TIME = 100;
    /**
     * Raw 16-bit reading stored by the reader thread from a voltage report. The tick divides it by
     * 10 and prints the result with one decimal place, so 1234 shows as "12.3 V".
     */
    public double Volt_Data = 0;
    public int CH1_Value = 1000;
    public int CH2_Value = 1000;
    public int CH3_Value = 1000;
    public int CH4_Value = 1000;
    public int CH5_Value = 1000;
    public int CH6_Value = 1000;
    public int CH7_Value = 1000;
    public int CH8_Value = 1000;
    //**************通道数据和设置****************
    public int CH1_REVData = 0;
    public int CH2_REVData = 0;
    /**
     * Channel 3 alone starts reversed at 1. GetAllData and ShareData also reset it to 1 when it is
     * out of range, and the other channels to 0.
     */
    public int CH3_REVData = 1;
    public int CH4_REVData = 0;
    public int CH5_REVData = 0;
    public int CH6_REVData = 0;
    public int CH7_REVData = 0;
    public int CH8_REVData = 0;
    /**
     * Subtrim values are kept in -100..100 and reset to 0. Frame S, the file and serial frame 0x55
     * all carry them as value + 120, so -100 travels as 20 ("14"), 0 as 120 ("78") and 100 as 220
     * ("dc").
     */
    public int SUBTRIM_Value01 = 0;
    public int SUBTRIM_Value02 = 0;
    public int SUBTRIM_Value03 = 0;
    public int SUBTRIM_Value04 = 0;
    public int SUBTRIM_Value05 = 0;
    public int SUBTRIM_Value06 = 0;
    public int SUBTRIM_Value07 = 0;
    public int SUBTRIM_Value08 = 0;
    /**
     * Left EPA values are kept in 0..120, and 96 is the value restored when out of range.
     */
    //舵量选项
    public int EPAL_Value01 = 96;
    public int EPAL_Value02 = 96;
    public int EPAL_Value03 = 96;
    public int EPAL_Value04 = 96;
    public int EPAL_Value05 = 96;
    public int EPAL_Value06 = 96;
    public int EPAL_Value07 = 96;
    public int EPAL_Value08 = 96;
    /**
     * Right EPA values use the same 0..120 range and 96 default as the left ones.
     */
    //舵量选项
    public int EPAR_Value01 = 96;
    public int EPAR_Value02 = 96;
    public int EPAR_Value03 = 96;
    public int EPAR_Value04 = 96;
    public int EPAR_Value05 = 96;
    public int EPAR_Value06 = 96;
    public int EPAR_Value07 = 96;
    public int EPAR_Value08 = 96;
    /**
     * FS_Value03 starts at 0 while the other channels start at 50. ShareData resets channel 3 to
     * the same 0.
     */
    //失控保护比例
    public int FS_Value01 = 50;
    public int FS_Value02 = 50;
    public int FS_Value03 = 0;
    public int FS_Value04 = 50;
    public int FS_Value05 = 50;
    public int FS_Value06 = 50;
    public int FS_Value07 = 50;
    public int FS_Value08 = 50;
    /**
     * Valid range 0 to 100, default 100. Stored as value + 16 in frame T, so 100 becomes 116
     * ("74").
     */
    //延时选项默认 100 100 100 100 100 100 100 100
    public int DELAY_Value01 = 100;
    public int DELAY_Value02 = 100;
    public int DELAY_Value03 = 100;
    public int DELAY_Value04 = 100;
    public int DELAY_Value05 = 100;
    public int DELAY_Value06 = 100;
    public int DELAY_Value07 = 100;
    public int DELAY_Value08 = 100;
    //**************************************
    //****************辅助设置**************
    /**
     * DRMIX_Data and DRCH_Data go into frame T as single decimal digits. Only the
     * DRUP_Data/DRDOWN_Data pair is sent. The numbered copies 1 to 4 are filled only by Load,
     * which picks the slot from DRCH_Data.
     */
    //差动
    public int DRMIX_Data = 0;
    /**
     * DRCH_Data is kept in 0..4. Load uses it to choose which numbered DRUP/DRDOWN slot gets the
     * pair it reads: 0, 1 and 2 choose slots 1, 2 and 3, and any other value chooses slot 4.
     */
    public int DRCH_Data = 0;
    /**
     * DRSW_Data is kept in 0..1 and stored in preferences, but neither frame nor the file carries
     * it.
     */
    public int DRSW_Data = 0;
    /**
     * DRUP_Data and DRDOWN_Data are kept in 0..100 and reset to 100. Frame T carries each one as
     * value + 16, so 100 goes out as 116 ("74"). Serial frame 0xa5 fills the four numbered slots
     * of each.
     */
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
    /**
     * ATTICH_Data is kept in 0..5. ATTI_Data1..6 are percentages in 0..100, with defaults rising
     * from 14 to 88.
     */
    //衰减设置 百分比
    public int ATTICH_Data = 4;
    public int ATTI_Data1 = 14;
    public int ATTI_Data2 = 29;
    public int ATTI_Data3 = 44;
    public int ATTI_Data4 = 56;
    public int ATTI_Data5 = 69;
    public int ATTI_Data6 = 88;
    /**
     * ELEMIX_Data is a 0..1 switch, and the ELE values are kept in -100..100.
     */
    //升降混控
    public int ELEMIX_Data = 0;
    public int ELE_Data1 = 100;
    public int ELE_Data2 = 100;
    public int ELE_Data3 = 100;
    public int ELE_Data4 = -100;
    public int ELE_Data5 = 100;
    public int ELE_Data6 = 100;
    /**
     * VMIX_Data is a 0..1 switch. The V values are kept in -100..100, and V_Data2 defaults to the
     * negative of the others.
     */
    //V尾混控
    public int VMIX_Data = 0;
    public int V_Data1 = 50;
    public int V_Data2 = -50;
    public int V_Data3 = 50;
    public int V_Data4 = 50;
    //**************************************
    //***************系统设置***************
    //辅助通道选择
    public int AUXCH5_Data = 1;
    /**
     * The four AUX selections are kept in 0..5 and travel as one decimal digit each, both in frame
     * S and in the file. Each has its own reset value: 1, 3, 0 and 2 for channels 5 to 8.
     */
    public int AUXCH6_Data = 3;
    public int AUXCH7_Data = 0;
    public int AUXCH8_Data = 2;
    /**
     * Valarm_Data is derived from VoltAlarm: the initial 110 tenths corresponds to 11. GetAllData
     * recomputes it after loading VoltAlarm.
     */
    //电池电压警报设置
    public double Valarm_Data = 11;
    /**
     * VoltAlarm is the integer that preferences, frame S and serial frame 0x99 carry. Frame S
     * writes it as VoltAlarm + 16 in hex, so 110 goes out as 126 ("7e").
     */
    public int VoltAlarm = 110;
    /**
     * STKMODE_Data is kept in 0..4. Version_Data is read from preferences with no range check.
     */
    //遥控器打遥设置
    public int STKMODE_Data = 1;
    public int Version_Data = 200;
    //**************************************
    //***************程序混控***************
    //程序混控1
    public int PRMMIX01_Data = 0;
    /**
     * The PRM values travel as value + 116 in frame T and the file, but as byte - 100 in serial
     * frame 0xa6. A setting of 0 is therefore "74" in text and byte 100 on the wire.
     */
    public int PRMMAS01_Data = 0;
    public int PRMSLA01_Data = 3;
    public int PRM01_Data1 = 0;
    public int PRM01_Data2 = 0;
    public int PRM01_Data3 = 0;
    /**
     * PRMMIX is 0..2, master and slave are 0..10, and the three PRM values are -100..100. Mix 2
     * defaults to master 1 and slave 5, and mix 1 defaults to master 0 and slave 3.
     */
    //程序混控2
    public int PRMMIX02_Data = 0;
    public int PRMMAS02_Data = 1;
    public int PRMSLA02_Data = 5;
    public int PRM02_Data1 = 0;
    public int PRM02_Data2 = 0;
    public int PRM02_Data3 = 0;
    /**
     * Text returned by readTxtFromFile on the last Load. It is "no01" or "no02" when the file is
     * missing or unreadable.
     */
    public String getfileStr;
    /**
     * The S frame followed directly by the T frame, with no separator, as Save last built it.
     * Load's fixed indexes expect exactly this layout.
     */
    public String savefileStr;
    /**
     * Set by the reader thread to a frame number, 1 to 14, when a settings frame arrives. The tick
     * only tests it against 0, then clears it and refreshes every widget.
     */
    public int ReadFlag = 0;
    /**
     * Each holds the CharSequence last passed to its editor's beforeTextChanged, and the
     * editor-action check reads it. Before any edit the holder keeps the default shown here, which
     * matches its field's initializer.
     */
    public CharSequence SUB_S01 = "0", SUB_S02 = "0", SUB_S03 = "0", SUB_S04 = "0", SUB_S05 = "0", SUB_S06 = "0", SUB_S07 = "0", SUB_S08 = "0";
    public CharSequence EPAL_S01 = "96", EPAL_S02 = "96", EPAL_S03 = "96", EPAL_S04 = "96", EPAL_S05 = "96", EPAL_S06 = "96", EPAL_S07 = "96", EPAL_S08 = "96";
    public CharSequence EPAR_S01 = "96", EPAR_S02 = "96", EPAR_S03 = "96", EPAR_S04 = "96", EPAR_S05 = "96", EPAR_S06 = "96", EPAR_S07 = "96", EPAR_S08 = "96";
    public CharSequence FS_S01 = "50", FS_S02 = "50", FS_S03 = "0", FS_S04 = "50", FS_S05 = "50", FS_S06 = "50", FS_S07 = "50", FS_S08 = "50";
    public CharSequence DELAY_S01 = "100", DELAY_S02 = "100", DELAY_S03 = "100", DELAY_S04 = "100", DELAY_S05 = "100", DELAY_S06 = "100", DELAY_S07 = "100", DELAY_S08 = "100";
    /**
     * Save and Load both use this name under the external storage "/model/" directory.
     */
    private String fileName = "model01.txt";
    //**************************************
    //*****************保存**************
    public int FileFlag = 0;
    /**
     * ReadTwo is set to 1 by the Read button. The tick then counts ticks in ReadCounter and, at
     * 25, sends a second 'R' and clears both.
     */
    public int ReadTwo = 0;
    public int ReadCounter = 0;
    /**
     * Counts ticks since the first post. The buttons are enabled only when it equals exactly 10.
     * It is never reset, so later ticks leave the buttons alone.
     */
    public int TIMER_Counter = 0;
    /**
     * Set to 1 by readTxtFromFile whenever the file exists, even if reading it then fails.
     */
    public int FileExistFlag = 0;
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that constructs the
     * fragment. The runnable relies on that thread because it touches views.
     */
    Handler handler = new Handler();
    /**
     * The tick. It reposts itself first, so an exception thrown later in the body, which is caught
     * below, never stops the loop.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {

            try {
                handler.postDelayed(this, TIME);
                TIMER_Counter++;
                // Testing for equality with 10 runs the enable step once, on the tenth tick after
                // the first post in onCreateView.
                if (TIMER_Counter == 10) {
                    ReadButton.setEnabled(true);
                    WriteButton.setEnabled(true);
                    SaveButton.setEnabled(true);
                    LoadButton.setEnabled(true);
                }
                // no pending read result: show the battery voltage
                if (ReadFlag == 0) {
                    // The cast applies to Volt_Data before the division, so this is integer
                    // division: 1234.0 gives 123 and 95.0 gives 9.
                    int Data = (int) Volt_Data / 10;
                    // Three or more digits print the hundreds and tens before the point and the
                    // units after it, so 123 shows as "12.3 V". The % 10 on each digit keeps only
                    // those three places.
                    if (Data >= 100) {
                        String vStr = Integer.toString((Data / 100) % 10) + Integer.toString((Data / 10) % 10) + "." + Integer.toString(Data % 10) + " V";
                        Volt_EdiText.setText(vStr);
                    } else {
                        // Below 100 a leading space keeps the text the same width: 95 shows as "
                        // 9.5 V" and 5 as " 0.5 V".
                        String vStr = " " + Integer.toString((Data / 10) % 10) + "." + Integer.toString(Data % 10) + " V";
                        Volt_EdiText.setText(vStr);
                    }
                }
                // read
                else {
                    // Any nonzero ReadFlag refreshes every widget, whichever frame set it.
                    // Clearing the flag before copying means a frame that arrives during the copy
                    // schedules another refresh on the next tick.
                    ReadFlag = 0;
                    // The REV field is used directly as the spinner position, so 0 selects the
                    // first item and 1 the second.
                    CH1_REVSpinner.setSelection(CH1_REVData);
                    CH2_REVSpinner.setSelection(CH2_REVData);
                    CH3_REVSpinner.setSelection(CH3_REVData);
                    CH4_REVSpinner.setSelection(CH4_REVData);

                    CH5_REVSpinner.setSelection(CH5_REVData);
                    CH6_REVSpinner.setSelection(CH6_REVData);
                    CH7_REVSpinner.setSelection(CH7_REVData);
                    CH8_REVSpinner.setSelection(CH8_REVData);

                    // Subtrim fields already hold signed values here, because the reader subtracts
                    // 120 when it stores them.
                    SUB_EditText01.setText(String.valueOf(SUBTRIM_Value01));
                    SUB_EditText02.setText(String.valueOf(SUBTRIM_Value02));
                    SUB_EditText03.setText(String.valueOf(SUBTRIM_Value03));
                    SUB_EditText04.setText(String.valueOf(SUBTRIM_Value04));

                    SUB_EditText05.setText(String.valueOf(SUBTRIM_Value05));
                    SUB_EditText06.setText(String.valueOf(SUBTRIM_Value06));
                    SUB_EditText07.setText(String.valueOf(SUBTRIM_Value07));
                    SUB_EditText08.setText(String.valueOf(SUBTRIM_Value08));

                    // EPA, FS and delay values arrive from the serial frames as plain bytes, so
                    // the editors show them exactly as received.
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
                    if (ReadCounter >= 25) {// 2.5 SECOND
                        // Both are cleared before the send, so one Read click produces exactly two
                        // 'R' requests, the second 25 ticks after the first.
                        ReadTwo = 0;
                        ReadCounter = 0;
                        // 'R' read command
                        byte[] ReadHandByte = {82};
                        // Byte 82 is ASCII 'R', the same request the Read button sends.
                        MyApp.driver.WriteData(ReadHandByte, ReadHandByte.length);
                    }

                }


            } catch (Exception e) {
                // The exception is only printed. The next tick was already posted at the top of
                // run, so the loop carries on.
                e.printStackTrace();

            }
        }
    };

    /**
     * Builds the screen. It finds every widget, loads stored settings, fills the widgets, starts
     * the tick, tries to open the serial link, and wires one listener pair per editor. The order
     * matters: widgets are filled only after GetAllData, and the buttons stay disabled until the
     * tick enables them.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Inflated with a null parent, so the XML root's layout parameters are not resolved
        // against a container. The view is returned at the end for the fragment to show.
        View inflate = inflater.inflate(R.layout.fragment1,null);
        // The four menu buttons share this fragment's onClick, which routes by view id. The other
        // buttons get their own anonymous listeners further down.
        inflate.findViewById(R.id.ServoMenuBotton).setOnClickListener(this);
        inflate.findViewById(R.id.BasicMenuBotten).setOnClickListener(this);
        inflate.findViewById(R.id.AdvanceMenuBotton).setOnClickListener(this);
        inflate.findViewById(R.id.VoltMenuBotton).setOnClickListener(this);


        // BasicMenuBotten is registered above and also kept in a field so it can be disabled
        // below.
        BasicBT = inflate.findViewById(R.id.BasicMenuBotten);
        openButton = inflate.findViewById(R.id.open_device);
        Volt_EdiText = inflate.findViewById(R.id.editText);
        ReadButton = inflate.findViewById(R.id.ReadDataBotton);
        WriteButton = inflate.findViewById(R.id.WriteDataBotton);
        SaveButton = inflate.findViewById(R.id.SaveDataBotton);
        LoadButton = inflate.findViewById(R.id.LoadDataBotton);
        ExitBT = inflate.findViewById(R.id.ExitBotton);

        CH1_REVSpinner = inflate.findViewById(R.id.REVSpinner1);
        CH2_REVSpinner = inflate.findViewById(R.id.REVSpinner2);
        CH3_REVSpinner = inflate.findViewById(R.id.REVSpinner3);
        CH4_REVSpinner = inflate.findViewById(R.id.REVSpinner4);
        CH5_REVSpinner = inflate.findViewById(R.id.REVSpinner5);
        CH6_REVSpinner = inflate.findViewById(R.id.REVSpinner6);
        CH7_REVSpinner = inflate.findViewById(R.id.REVSpinner7);
        CH8_REVSpinner = inflate.findViewById(R.id.REVSpinner8);

        SUB_EditText01 = inflate.findViewById(R.id.SUBTRIMeditText1);
        SUB_EditText02 = inflate.findViewById(R.id.SUBTRIMeditText2);
        SUB_EditText03 = inflate.findViewById(R.id.SUBTRIMeditText3);
        SUB_EditText04 = inflate.findViewById(R.id.SUBTRIMeditText4);
        SUB_EditText05 = inflate.findViewById(R.id.SUBTRIMeditText5);
        SUB_EditText06 = inflate.findViewById(R.id.SUBTRIMeditText6);
        SUB_EditText07 = inflate.findViewById(R.id.SUBTRIMeditText7);
        SUB_EditText08 = inflate.findViewById(R.id.SUBTRIMeditText8);

        // Only the subtrim editors accept a sign, because subtrim runs from -100 to 100. The other
        // rows take unsigned numbers, which is why their action checks never test for "-".
        SUB_EditText01.setInputType(InputType.TYPE_CLASS_NUMBER |
                InputType.TYPE_NUMBER_FLAG_SIGNED);
        SUB_EditText02.setInputType(InputType.TYPE_CLASS_NUMBER |
                InputType.TYPE_NUMBER_FLAG_SIGNED);
        SUB_EditText03.setInputType(InputType.TYPE_CLASS_NUMBER |
                InputType.TYPE_NUMBER_FLAG_SIGNED);
        SUB_EditText04.setInputType(InputType.TYPE_CLASS_NUMBER |
                InputType.TYPE_NUMBER_FLAG_SIGNED);
        SUB_EditText05.setInputType(InputType.TYPE_CLASS_NUMBER |
                InputType.TYPE_NUMBER_FLAG_SIGNED);
        SUB_EditText06.setInputType(InputType.TYPE_CLASS_NUMBER |
                InputType.TYPE_NUMBER_FLAG_SIGNED);
        SUB_EditText07.setInputType(InputType.TYPE_CLASS_NUMBER |
                InputType.TYPE_NUMBER_FLAG_SIGNED);
        SUB_EditText08.setInputType(InputType.TYPE_CLASS_NUMBER |
                InputType.TYPE_NUMBER_FLAG_SIGNED);

        EPAL_EditText01 = inflate.findViewById(R.id.EPALeditText1);
        EPAL_EditText02 = inflate.findViewById(R.id.EPALeditText2);
        EPAL_EditText03 = inflate.findViewById(R.id.EPALeditText3);
        EPAL_EditText04 = inflate.findViewById(R.id.EPALeditText4);
        EPAL_EditText05 = inflate.findViewById(R.id.EPALeditText5);
        EPAL_EditText06 = inflate.findViewById(R.id.EPALeditText6);
        EPAL_EditText07 = inflate.findViewById(R.id.EPALeditText7);
        EPAL_EditText08 = inflate.findViewById(R.id.EPALeditText8);

        EPAL_EditText01.setInputType(InputType.TYPE_CLASS_NUMBER);
        EPAL_EditText02.setInputType(InputType.TYPE_CLASS_NUMBER);
        EPAL_EditText03.setInputType(InputType.TYPE_CLASS_NUMBER);
        EPAL_EditText04.setInputType(InputType.TYPE_CLASS_NUMBER);
        EPAL_EditText05.setInputType(InputType.TYPE_CLASS_NUMBER);
        EPAL_EditText06.setInputType(InputType.TYPE_CLASS_NUMBER);
        EPAL_EditText07.setInputType(InputType.TYPE_CLASS_NUMBER);
        EPAL_EditText08.setInputType(InputType.TYPE_CLASS_NUMBER);

        EPAR_EditText01 = inflate.findViewById(R.id.EPAReditText1);
        EPAR_EditText02 = inflate.findViewById(R.id.EPAReditText2);
        EPAR_EditText03 = inflate.findViewById(R.id.EPAReditText3);
        EPAR_EditText04 = inflate.findViewById(R.id.EPAReditText4);
        EPAR_EditText05 = inflate.findViewById(R.id.EPAReditText5);
        EPAR_EditText06 = inflate.findViewById(R.id.EPAReditText6);
        EPAR_EditText07 = inflate.findViewById(R.id.EPAReditText7);
        EPAR_EditText08 = inflate.findViewById(R.id.EPAReditText8);

        EPAR_EditText01.setInputType(InputType.TYPE_CLASS_NUMBER);
        EPAR_EditText02.setInputType(InputType.TYPE_CLASS_NUMBER);
        EPAR_EditText03.setInputType(InputType.TYPE_CLASS_NUMBER);
        EPAR_EditText04.setInputType(InputType.TYPE_CLASS_NUMBER);
        EPAR_EditText05.setInputType(InputType.TYPE_CLASS_NUMBER);
        EPAR_EditText06.setInputType(InputType.TYPE_CLASS_NUMBER);
        EPAR_EditText07.setInputType(InputType.TYPE_CLASS_NUMBER);
        EPAR_EditText08.setInputType(InputType.TYPE_CLASS_NUMBER);

        FS_EditText01 = inflate.findViewById(R.id.FSeditText1);
        FS_EditText02 = inflate.findViewById(R.id.FSeditText2);
        FS_EditText03 = inflate.findViewById(R.id.FSeditText3);
        FS_EditText04 = inflate.findViewById(R.id.FSeditText4);
        FS_EditText05 = inflate.findViewById(R.id.FSeditText5);
        FS_EditText06 = inflate.findViewById(R.id.FSeditText6);
        FS_EditText07 = inflate.findViewById(R.id.FSeditText7);
        FS_EditText08 = inflate.findViewById(R.id.FSeditText8);

        FS_EditText01.setInputType(InputType.TYPE_CLASS_NUMBER);
        FS_EditText02.setInputType(InputType.TYPE_CLASS_NUMBER);
        FS_EditText03.setInputType(InputType.TYPE_CLASS_NUMBER);
        FS_EditText04.setInputType(InputType.TYPE_CLASS_NUMBER);
        FS_EditText05.setInputType(InputType.TYPE_CLASS_NUMBER);
        FS_EditText06.setInputType(InputType.TYPE_CLASS_NUMBER);
        FS_EditText07.setInputType(InputType.TYPE_CLASS_NUMBER);
        FS_EditText08.setInputType(InputType.TYPE_CLASS_NUMBER);

        DELAY_EditText01 = inflate.findViewById(R.id.DELAYeditText1);
        DELAY_EditText02 = inflate.findViewById(R.id.DELAYeditText2);
        DELAY_EditText03 = inflate.findViewById(R.id.DELAYeditText3);
        DELAY_EditText04 = inflate.findViewById(R.id.DELAYeditText4);
        DELAY_EditText05 = inflate.findViewById(R.id.DELAYeditText5);
        DELAY_EditText06 = inflate.findViewById(R.id.DELAYeditText6);
        DELAY_EditText07 = inflate.findViewById(R.id.DELAYeditText7);
        DELAY_EditText08 = inflate.findViewById(R.id.DELAYeditText8);

        DELAY_EditText01.setInputType(InputType.TYPE_CLASS_NUMBER);
        DELAY_EditText02.setInputType(InputType.TYPE_CLASS_NUMBER);
        DELAY_EditText03.setInputType(InputType.TYPE_CLASS_NUMBER);
        DELAY_EditText04.setInputType(InputType.TYPE_CLASS_NUMBER);
        DELAY_EditText05.setInputType(InputType.TYPE_CLASS_NUMBER);
        DELAY_EditText06.setInputType(InputType.TYPE_CLASS_NUMBER);
        DELAY_EditText07.setInputType(InputType.TYPE_CLASS_NUMBER);
        DELAY_EditText08.setInputType(InputType.TYPE_CLASS_NUMBER);

        // Loads the fields from preferences before the spinner listeners and FragmentUI_Init run,
        // so the first widget values come from the stored settings and not from the field
        // initializers.
        GetAllData();

        // The listeners are attached before FragmentUI_Init sets adapters and selections, so the
        // initial selection also passes through them and leaves each CHn_REVData at 0 or 1.
        CH1_REVSpinner.setOnItemSelectedListener(new CH1REVSelectedListener());
        CH2_REVSpinner.setOnItemSelectedListener(new CH2REVSelectedListener());
        CH3_REVSpinner.setOnItemSelectedListener(new CH3REVSelectedListener());
        CH4_REVSpinner.setOnItemSelectedListener(new CH4REVSelectedListener());
        CH5_REVSpinner.setOnItemSelectedListener(new CH5REVSelectedListener());
        CH6_REVSpinner.setOnItemSelectedListener(new CH6REVSelectedListener());
        CH7_REVSpinner.setOnItemSelectedListener(new CH7REVSelectedListener());
        CH8_REVSpinner.setOnItemSelectedListener(new CH8REVSelectedListener());



        // Creates the spinner adapters and fills every editor from the fields. It runs here and
        // again after each Load.
        FragmentUI_Init();
        // Starts the 100 ms tick. onHiddenChanged and onDestroyView remove it again.
        handler.postDelayed(runnable, TIME);

        // BasicBT is disabled here, and the tick never enables it, because it enables only the
        // other four buttons.
        BasicBT.setEnabled(false);
        // These four stay disabled until the tenth tick.
        ReadButton.setEnabled(false);
        WriteButton.setEnabled(false);
        SaveButton.setEnabled(false);
        LoadButton.setEnabled(false);


        // The serial parameters are set before UartSetting below, which passes them to SetConfig
        // when the open succeeds.
        baudRate       = 115200;
        stopBit        = 1;
        dataBit        = 8;
        parity         = 0;
        flowControl    = 0;


        // Closes the driver first so it agrees with isOpen being false. UartSetting then takes its
        // open branch and tries to connect as soon as the screen is built.
        MyApp.driver.CloseDevice();
        openButton.setText("CONNECT");
        isOpen = false;
        UartSetting();

        // Save and Load use external storage, so write permission is requested here with request
        // code 1. requestPermissions returns at once, and the user's answer arrives later.
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

        // The CONNECT button toggles the link: UartSetting opens it when isOpen is false and
        // closes it otherwise.
        openButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UartSetting();
            }
        });

        // killProcess ends the whole app process at once, including the reader thread and the
        // tick.
        ExitBT.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Process.killProcess(Process.myPid());
            }
        });

        // Sends one read request now. Setting ReadTwo makes the tick send a second one 25 ticks
        // later. The answers come back through the reader thread and ReadFlag.
        ReadButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {




                // 0x52 is ASCII 'R'.
                byte[] ReadHandByte = {0x52};
                int retval;
                // ReadTwo is set before the write, so the second request is scheduled even when
                // this one fails.
                ReadTwo = 1;
                // WriteData reports failure with a negative return value, which shows a toast.
                retval = MyApp.driver.WriteData(ReadHandByte, ReadHandByte.length);
                if(retval < 0) {
                    Toast.makeText(getActivity(), "failure!",
                            Toast.LENGTH_SHORT).show();
                }


            }
        });

        // Sends the current settings as two ASCII frames, S then T, with a pause between them. The
        // same fields and layout are used by Save, so the file holds what this handler sends.
        WriteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {


                // Templates whose leading 80 and 77 characters are replaced below. The characters
                // after those counts are kept unchanged in the frames that are sent.
                String frameStr1 = "S00100000787878787878787870707070707070707070707070707070424210424242424213027E2Y";
                String frameStr2 = "T41E2D3C4855680DCDCDCDCDC1409632A696674747474747474740074746474647464640135006D2Z";


                // ShareData first parses the editors into the fields, clamps every field to its
                // range and stores them. Each hex field below is therefore built from an in-range
                // value and comes out as exactly two digits.
                ShareData();
                // The stick mode travels as one digit shifted up by one, so STKMODE_Data 0..4 goes
                // out as 1..5. Load and the reader subtract the one again.
                int STK_Data = STKMODE_Data + 1;

                // Frame S by index: 0 is 'S'; 1-8 are the eight REV digits; 9-24 are the subtrims
                // as value + 120; 25-40 are EPAL, 41-56 EPAR and 57-72 FS, all as value + 16;
                // 73-76 are the four AUX digits; 77-78 are VoltAlarm + 16; 79 is the stick digit.
                // With the field defaults, subtrim 0 gives "78", EPAL 96 gives "70" and FS 50
                // gives "42".
                String StrAdd1 = "S" +Integer.toString(CH1_REVData) + Integer.toString(CH2_REVData) + Integer.toString(CH3_REVData) + Integer.toString(CH4_REVData) +
                                Integer.toString(CH5_REVData) + Integer.toString(CH6_REVData) + Integer.toString(CH7_REVData) + Integer.toString(CH8_REVData)+
                                 Integer.toHexString(SUBTRIM_Value01 + 120) + Integer.toHexString(SUBTRIM_Value02 + 120) + Integer.toHexString(SUBTRIM_Value03 + 120) + Integer.toHexString(SUBTRIM_Value04 + 120) +
                                 Integer.toHexString(SUBTRIM_Value05 + 120) + Integer.toHexString(SUBTRIM_Value06 + 120) + Integer.toHexString(SUBTRIM_Value07 + 120) + Integer.toHexString(SUBTRIM_Value08 + 120) +
                                 Integer.toHexString(EPAL_Value01 + 16) + Integer.toHexString(EPAL_Value02 + 16) + Integer.toHexString(EPAL_Value03 + 16) + Integer.toHexString(EPAL_Value04 + 16) + Integer.toHexString(EPAL_Value05 + 16) + Integer.toHexString(EPAL_Value06 + 16) + Integer.toHexString(EPAL_Value07 + 16) + Integer.toHexString(EPAL_Value08 + 16) +
                                 Integer.toHexString(EPAR_Value01 + 16) + Integer.toHexString(EPAR_Value02 + 16) + Integer.toHexString(EPAR_Value03 + 16) + Integer.toHexString(EPAR_Value04 + 16) + Integer.toHexString(EPAR_Value05 + 16) + Integer.toHexString(EPAR_Value06 + 16) + Integer.toHexString(EPAR_Value07 + 16) + Integer.toHexString(EPAR_Value08 + 16) +
                                 Integer.toHexString(FS_Value01 + 16) + Integer.toHexString(FS_Value02 + 16) + Integer.toHexString(FS_Value03 + 16) + Integer.toHexString(FS_Value04 + 16) + Integer.toHexString(FS_Value05 + 16) + Integer.toHexString(FS_Value06 + 16) + Integer.toHexString(FS_Value07 + 16) + Integer.toHexString(FS_Value08 + 16) +
                                 Integer.toString(AUXCH5_Data)+ Integer.toString(AUXCH6_Data)+ Integer.toString(AUXCH7_Data)+ Integer.toString(AUXCH8_Data)+
                                 Integer.toHexString(VoltAlarm + 16)+ Integer.toString(STK_Data);

                // replace finds the template's own first 80 characters and puts StrAdd1 in their
                // place, leaving the rest of the template as it is.
                frameStr1 = frameStr1.replace(frameStr1.substring(0, 80),StrAdd1);

                // Frame T after 'T': the ATTICH digit; six ATTI as value + 16; the ELEMIX digit;
                // six ELE as value + 120 in the order 1, 5, 2, 6, 3, 4; the VMIX digit; four V as
                // value + 116; the digit 6; eight DELAY as value + 16; the DRMIX and DRCH digits;
                // DRUP and DRDOWN as value + 16; six PRM as value + 116 in the order 01_2, 02_2,
                // 01_3, 02_3, 01_1, 02_1; then the master, slave and mix digits of mix 1 and mix
                // 2.
                String StrAdd2 = "T" + Integer.toString(ATTICH_Data)+  Integer.toHexString(ATTI_Data1 + 16)+ Integer.toHexString(ATTI_Data2 + 16)+ Integer.toHexString(ATTI_Data3 + 16)+ Integer.toHexString(ATTI_Data4 + 16)+
                                  Integer.toHexString(ATTI_Data5 + 16)+ Integer.toHexString(ATTI_Data6 + 16) + Integer.toString(ELEMIX_Data) +  Integer.toHexString(ELE_Data1 + 120)+ Integer.toHexString(ELE_Data5 + 120)+Integer.toHexString(ELE_Data2 + 120)+Integer.toHexString(ELE_Data6 + 120)+Integer.toHexString(ELE_Data3 + 120)+Integer.toHexString(ELE_Data4 + 120)+
                                  Integer.toString(VMIX_Data)+ Integer.toHexString(V_Data1 + 116)+ Integer.toHexString(V_Data2 + 116)+ Integer.toHexString(V_Data3 + 116)+ Integer.toHexString(V_Data4 + 116) + Integer.toString(6)+
                                  Integer.toHexString(DELAY_Value01 + 16) + Integer.toHexString(DELAY_Value02 + 16) + Integer.toHexString(DELAY_Value03 + 16) + Integer.toHexString(DELAY_Value04 + 16) + Integer.toHexString(DELAY_Value05 + 16) + Integer.toHexString(DELAY_Value06 + 16) + Integer.toHexString(DELAY_Value07 + 16) + Integer.toHexString(DELAY_Value08 + 16) +
                                  Integer.toString(DRMIX_Data)+ Integer.toString(DRCH_Data) + Integer.toHexString(DRUP_Data + 16) + Integer.toHexString(DRDOWN_Data + 16) +
                                  Integer.toHexString(PRM01_Data2 + 116) + Integer.toHexString(PRM02_Data2 + 116) + Integer.toHexString(PRM01_Data3 + 116) + Integer.toHexString(PRM02_Data3 + 116) + Integer.toHexString(PRM01_Data1 + 116) + Integer.toHexString(PRM02_Data1 + 116) +
                                  Integer.toString(PRMMAS01_Data)+ Integer.toString(PRMMAS02_Data) + Integer.toString(PRMSLA01_Data)+Integer.toString(PRMSLA02_Data)+ Integer.toString(PRMMIX01_Data)+Integer.toString(PRMMIX02_Data);

                // The same substitution as for frame S, applied to the template's first 77
                // characters.
                frameStr2 = frameStr2.replace(frameStr2.substring(0, 77),StrAdd2);

                // getBytes uses the platform default charset. Every character here is ASCII, so
                // each one becomes a single byte.
                byte[] SendByteOne = frameStr1.getBytes();
                byte[] SendByteTwo = frameStr2.getBytes();

                int retval1;
                int retval2;
                // Frame S goes first. A failure shows a toast, but frame T is still sent
                // afterwards.
                retval1 = MyApp.driver.WriteData(SendByteOne, SendByteOne.length);
                if(retval1 < 0) {
                    Toast.makeText(getActivity(), "failure!",
                            Toast.LENGTH_SHORT).show();

                }
                // An empty loop that counts a float down from 800000. Its only effect is a pause
                // between frame S and frame T, and how long that pause lasts depends on the
                // device's speed.
                for(float i=800000; i > 1;i-=1){};
                retval2 = MyApp.driver.WriteData(SendByteTwo, SendByteTwo.length);
                if(retval2 < 0) {
                    Toast.makeText(getActivity(), "failure!",
                            Toast.LENGTH_SHORT).show();

                }
            }
        });

        // Reads model01.txt and, if the text holds both frames, decodes every field from fixed
        // character positions. It then refreshes the widgets. Nothing is stored in preferences
        // until the next ShareData.
        LoadButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The directory is the external storage root plus "/model/", the same one Save
                // writes to.
                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/model/";
                // readTxtFromFile returns "no01" or "no02" when it fails, and both are far shorter
                // than 158. It also sets FileExistFlag, which the check below reads.
                getfileStr = readTxtFromFile(path, fileName);
                // Parsing happens only when FileExistFlag is 1 and the text holds both frames.
                // Otherwise every field keeps its current value.
                if(FileExistFlag == 1 && getfileStr.length() >= 158){


                    // Frame S starts at index 0, so indexes 1 to 8 are the REV digits that StrAdd1
                    // wrote. Integer.parseInt throws NumberFormatException if any of them is not a
                    // digit.
                    String testStr = getfileStr.substring(1,2);
                    CH1_REVData = Integer.parseInt(testStr);

                    testStr = getfileStr.substring(2,3);
                    CH2_REVData = Integer.parseInt(testStr);

                    testStr = getfileStr.substring(3,4);
                    CH3_REVData = Integer.parseInt(testStr);

                    testStr = getfileStr.substring(4,5);
                    CH4_REVData = Integer.parseInt(testStr);

                    testStr = getfileStr.substring(5,6);
                    CH5_REVData = Integer.parseInt(testStr);

                    testStr = getfileStr.substring(6,7);
                    CH6_REVData = Integer.parseInt(testStr);

                    testStr = getfileStr.substring(7,8);
                    CH7_REVData = Integer.parseInt(testStr);

                    testStr = getfileStr.substring(8,9);
                    CH8_REVData = Integer.parseInt(testStr);

                    //SUBTRIM
                    int Ldata = Integer.valueOf(getfileStr.substring(9,11),16);
                    SUBTRIM_Value01 = Ldata - 120;
                    Ldata = Integer.valueOf(getfileStr.substring(11,13),16);
                    SUBTRIM_Value02 = Ldata - 120;
                    Ldata = Integer.valueOf(getfileStr.substring(13,15),16);
                    SUBTRIM_Value03 = Ldata - 120;
                    Ldata = Integer.valueOf(getfileStr.substring(15,17),16);
                    SUBTRIM_Value04 = Ldata - 120;
                    Ldata = Integer.valueOf(getfileStr.substring(17,19),16);
                    SUBTRIM_Value05 = Ldata - 120;
                    Ldata = Integer.valueOf(getfileStr.substring(19,21),16);
                    SUBTRIM_Value06 = Ldata - 120;
                    Ldata = Integer.valueOf(getfileStr.substring(21,23),16);
                    SUBTRIM_Value07 = Ldata - 120;
                    Ldata = Integer.valueOf(getfileStr.substring(23,25),16);
                    SUBTRIM_Value08 = Ldata - 120;

                    //EPAL
                    Ldata = Integer.valueOf(getfileStr.substring(25,27),16);
                    EPAL_Value01 = Ldata - 16;


                    Ldata = Integer.valueOf(getfileStr.substring(27,29),16);
                    EPAL_Value02 = Ldata - 16;


                    Ldata = Integer.valueOf(getfileStr.substring(29,31),16);
                    EPAL_Value03 = Ldata - 16;


                    Ldata = Integer.valueOf(getfileStr.substring(31,33),16);
                    EPAL_Value04 = Ldata - 16;


                    Ldata = Integer.valueOf(getfileStr.substring(33,35),16);
                    EPAL_Value05 = Ldata - 16;


                    Ldata = Integer.valueOf(getfileStr.substring(35,37),16);
                    EPAL_Value06 = Ldata - 16;


                    Ldata = Integer.valueOf(getfileStr.substring(37,39),16);
                    EPAL_Value07 = Ldata - 16;


                    Ldata = Integer.valueOf(getfileStr.substring(39,41),16);
                    EPAL_Value08 = Ldata - 16;

                    //EPAR
                    Ldata = Integer.valueOf(getfileStr.substring(41,43),16);
                    EPAR_Value01 = Ldata - 16;


                    Ldata = Integer.valueOf(getfileStr.substring(43,45),16);
                    EPAR_Value02 = Ldata - 16;


                    Ldata = Integer.valueOf(getfileStr.substring(45,47),16);
                    EPAR_Value03 = Ldata - 16;


                    Ldata = Integer.valueOf(getfileStr.substring(47,49),16);
                    EPAR_Value04 = Ldata - 16;


                    Ldata = Integer.valueOf(getfileStr.substring(49,51),16);
                    EPAR_Value05 = Ldata - 16;


                    Ldata = Integer.valueOf(getfileStr.substring(51,53),16);
                    EPAR_Value06 = Ldata - 16;


                    Ldata = Integer.valueOf(getfileStr.substring(53,55),16);
                    EPAR_Value07 = Ldata - 16;


                    Ldata = Integer.valueOf(getfileStr.substring(55,57),16);
                    EPAR_Value08 = Ldata - 16;

                    //FS
                    Ldata = Integer.valueOf(getfileStr.substring(57,59),16);
                    FS_Value01 = Ldata - 16;


                    Ldata = Integer.valueOf(getfileStr.substring(59,61),16);
                    FS_Value02 = Ldata - 16;


                    Ldata = Integer.valueOf(getfileStr.substring(61,63),16);
                    FS_Value03 = Ldata - 16;


                    Ldata = Integer.valueOf(getfileStr.substring(63,65),16);
                    FS_Value04 = Ldata - 16;


                    Ldata = Integer.valueOf(getfileStr.substring(65,67),16);
                    FS_Value05 = Ldata - 16;


                    Ldata = Integer.valueOf(getfileStr.substring(67,69),16);
                    FS_Value06 = Ldata - 16;


                    Ldata = Integer.valueOf(getfileStr.substring(69,71),16);
                    FS_Value07 = Ldata - 16;


                    Ldata = Integer.valueOf(getfileStr.substring(71,73),16);
                    FS_Value08 = Ldata - 16;

                    // The four AUX selections are single digits at 73-76, in channel order 5 to 8.
                    testStr = getfileStr.substring(73,74);
                    AUXCH5_Data = Integer.parseInt(testStr);

                    testStr = getfileStr.substring(74,75);
                    AUXCH6_Data = Integer.parseInt(testStr);

                    testStr = getfileStr.substring(75,76);
                    AUXCH7_Data = Integer.parseInt(testStr);

                    testStr = getfileStr.substring(76,77);
                    AUXCH8_Data = Integer.parseInt(testStr);

                    //VoltALarm
                    Ldata = Integer.valueOf(getfileStr.substring(77,79),16);
                    VoltAlarm = Ldata - 16;
                    Valarm_Data = VoltAlarm;
                    Valarm_Data = Valarm_Data/10.0;

                    // Index 79 holds STKMODE_Data + 1. A stored 0 would give -1, and 1 replaces
                    // it.
                    int STK_Data = Integer.parseInt(getfileStr.substring(79,80));
                    STKMODE_Data = STK_Data - 1;
                    if(STKMODE_Data < 0)
                    {
                        STKMODE_Data = 1;
                    }


                    //ATTI_CH
                    testStr = getfileStr.substring(82,83);
                    ATTICH_Data = Integer.parseInt(testStr);

                    //ATTI_Value1
                    Ldata = Integer.valueOf(getfileStr.substring(83,85),16);
                    ATTI_Data1 = Ldata - 16;

                    //ATTI_Value2
                    Ldata = Integer.valueOf(getfileStr.substring(85,87),16);
                    ATTI_Data2 = Ldata - 16;

                    //ATTI_Value3
                    Ldata = Integer.valueOf(getfileStr.substring(87,89),16);
                    ATTI_Data3 = Ldata - 16;

                    //ATTI_Value4
                    Ldata = Integer.valueOf(getfileStr.substring(89,91),16);
                    ATTI_Data4 = Ldata - 16;

                    //ATTI_Value5
                    Ldata = Integer.valueOf(getfileStr.substring(91,93),16);
                    ATTI_Data5 = Ldata - 16;

                    //ATTI_Value6
                    Ldata = Integer.valueOf(getfileStr.substring(93,95),16);
                    ATTI_Data6 = Ldata - 16;

                    //ELE_MIX
                    testStr = getfileStr.substring(95,96);
                    ELEMIX_Data = Integer.parseInt(testStr);

                    //ELE_Data1
                    Ldata = Integer.valueOf(getfileStr.substring(96,98),16);
                    ELE_Data1 = Ldata - 120;

                    //ELE_Data5
                    Ldata = Integer.valueOf(getfileStr.substring(98,100),16);
                    ELE_Data5 = Ldata - 120;

                    //ELE_Data2
                    Ldata = Integer.valueOf(getfileStr.substring(100,102),16);
                    ELE_Data2 = Ldata - 120;

                    //ELE_Data6
                    Ldata = Integer.valueOf(getfileStr.substring(102,104),16);
                    ELE_Data6 = Ldata - 120;

                    //ELE_Data3
                    Ldata = Integer.valueOf(getfileStr.substring(104,106),16);
                    ELE_Data3 = Ldata - 120;

                    //ELE_Data4
                    Ldata = Integer.valueOf(getfileStr.substring(106,108),16);
                    ELE_Data4 = Ldata - 120;

                    //VMIX_Data
                    testStr = getfileStr.substring(108,109);
                    VMIX_Data = Integer.parseInt(testStr);

                    //V_Data1
                    Ldata = Integer.valueOf(getfileStr.substring(109,111),16);
                    V_Data1 = Ldata - 116;

                    //V_Data2
                    Ldata = Integer.valueOf(getfileStr.substring(111,113),16);
                    V_Data2 = Ldata - 116;

                    //V_Data3
                    Ldata = Integer.valueOf(getfileStr.substring(113,115),16);
                    V_Data3 = Ldata - 116;

                    //V_Data4
                    Ldata = Integer.valueOf(getfileStr.substring(115,117),16);
                    V_Data4 = Ldata - 116;

                    //Delay
                    Ldata = Integer.valueOf(getfileStr.substring(118,120),16);
                    DELAY_Value01 = Ldata - 16;

                    Ldata = Integer.valueOf(getfileStr.substring(120,122),16);
                    DELAY_Value02 = Ldata - 16;

                    Ldata = Integer.valueOf(getfileStr.substring(122,124),16);
                    DELAY_Value03 = Ldata - 16;

                    Ldata = Integer.valueOf(getfileStr.substring(124,126),16);
                    DELAY_Value04 = Ldata - 16;

                    Ldata = Integer.valueOf(getfileStr.substring(126,128),16);
                    DELAY_Value05 = Ldata - 16;

                    Ldata = Integer.valueOf(getfileStr.substring(128,130),16);
                    DELAY_Value06 = Ldata - 16;

                    Ldata = Integer.valueOf(getfileStr.substring(130,132),16);
                    DELAY_Value07 = Ldata - 16;

                    Ldata = Integer.valueOf(getfileStr.substring(132,134),16);
                    DELAY_Value08 = Ldata - 16;

                    //DRMIIX
                    testStr = getfileStr.substring(134,135);
                    DRMIX_Data = Integer.parseInt(testStr);

                    //DRCH
                    testStr = getfileStr.substring(135,136);
                    DRCH_Data = Integer.parseInt(testStr);

                    //DRUP
                    Ldata = Integer.valueOf(getfileStr.substring(136,138),16);
                    DRUP_Data = Ldata - 16;
                    //DRDOWN
                    Ldata = Integer.valueOf(getfileStr.substring(138,140),16);
                    DRDOWN_Data = Ldata - 16;

                    // The decoded pair is also copied into the numbered slot chosen by DRCH: 2
                    // fills slot 3, while 3, 4 or any other value fills slot 4.
                    if(DRCH_Data == 0){
                        DRUP_Data1 = DRUP_Data;
                        DRDOWN_Data1 = DRDOWN_Data;
                    }
                    else if(DRCH_Data == 1){
                        DRUP_Data2 = DRUP_Data;
                        DRDOWN_Data2 = DRDOWN_Data;
                    }
                    else if(DRCH_Data == 2){
                        DRUP_Data3 = DRUP_Data;
                        DRDOWN_Data3 = DRDOWN_Data;
                    }
                    else{
                        DRUP_Data4 = DRUP_Data;
                        DRDOWN_Data4 = DRDOWN_Data;
                    }

                    //PRM
                    //PRM0102
                    Ldata = Integer.valueOf(getfileStr.substring(140,142),16);
                    PRM01_Data2 = Ldata - 116;

                    Ldata = Integer.valueOf(getfileStr.substring(142,144),16);
                    PRM02_Data2 = Ldata - 116;

                    Ldata = Integer.valueOf(getfileStr.substring(144,146),16);
                    PRM01_Data3 = Ldata - 116;

                    Ldata = Integer.valueOf(getfileStr.substring(146,148),16);
                    PRM02_Data3 = Ldata - 116;

                    Ldata = Integer.valueOf(getfileStr.substring(148,150),16);
                    PRM01_Data1 = Ldata - 116;

                    Ldata = Integer.valueOf(getfileStr.substring(150,152),16);
                    PRM02_Data1 = Ldata - 116;

                    //PRMMAS0102
                    testStr = getfileStr.substring(152,153);
                    PRMMAS01_Data = Integer.parseInt(testStr);

                    testStr = getfileStr.substring(153,154);
                    PRMMAS02_Data = Integer.parseInt(testStr);

                    //PRMSLA0102
                    testStr = getfileStr.substring(154,155);
                    PRMSLA01_Data = Integer.parseInt(testStr);

                    testStr = getfileStr.substring(155,156);
                    PRMSLA02_Data = Integer.parseInt(testStr);

                    //PRMMIX0102
                    testStr = getfileStr.substring(156,157);
                    PRMMIX01_Data = Integer.parseInt(testStr);

                    testStr = getfileStr.substring(157,158);
                    PRMMIX02_Data = Integer.parseInt(testStr);



                    // Only the spinners and the five editor rows are refreshed. Fields with no
                    // widget on this screen, such as the mixes, change silently and reach
                    // preferences on the next ShareData.
                    FragmentUI_Init();
                }

            }
        });

        // Builds the same two frames as Write and saves them to the file instead of sending them.
        SaveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

               // The toast appears before the write, so a failed write shows it first and then its
               // own error toast.
               Toast.makeText(getActivity(),"Save to /model/model01.txt",
                       Toast.LENGTH_SHORT).show();
                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/model/";
                String frameStr1 = "S00100000787878787878787870707070707070707070707070707070424210424242424213027E2Y";
                String frameStr2 = "T41E2D3C4855680DCDCDCDCDC1409632A696674747474747474740074746474647464640135006D2Z";


                // The same ShareData call and frame building as Write, so the saved text matches
                // what Write would send.
                ShareData();
                int STK_Data = STKMODE_Data + 1;

                String StrAdd1 = "S" +Integer.toString(CH1_REVData) + Integer.toString(CH2_REVData) + Integer.toString(CH3_REVData) + Integer.toString(CH4_REVData) +
                        Integer.toString(CH5_REVData) + Integer.toString(CH6_REVData) + Integer.toString(CH7_REVData) + Integer.toString(CH8_REVData)+
                        Integer.toHexString(SUBTRIM_Value01 + 120) + Integer.toHexString(SUBTRIM_Value02 + 120) + Integer.toHexString(SUBTRIM_Value03 + 120) + Integer.toHexString(SUBTRIM_Value04 + 120) +
                        Integer.toHexString(SUBTRIM_Value05 + 120) + Integer.toHexString(SUBTRIM_Value06 + 120) + Integer.toHexString(SUBTRIM_Value07 + 120) + Integer.toHexString(SUBTRIM_Value08 + 120) +
                        Integer.toHexString(EPAL_Value01 + 16) + Integer.toHexString(EPAL_Value02 + 16) + Integer.toHexString(EPAL_Value03 + 16) + Integer.toHexString(EPAL_Value04 + 16) + Integer.toHexString(EPAL_Value05 + 16) + Integer.toHexString(EPAL_Value06 + 16) + Integer.toHexString(EPAL_Value07 + 16) + Integer.toHexString(EPAL_Value08 + 16) +
                        Integer.toHexString(EPAR_Value01 + 16) + Integer.toHexString(EPAR_Value02 + 16) + Integer.toHexString(EPAR_Value03 + 16) + Integer.toHexString(EPAR_Value04 + 16) + Integer.toHexString(EPAR_Value05 + 16) + Integer.toHexString(EPAR_Value06 + 16) + Integer.toHexString(EPAR_Value07 + 16) + Integer.toHexString(EPAR_Value08 + 16) +
                        Integer.toHexString(FS_Value01 + 16) + Integer.toHexString(FS_Value02 + 16) + Integer.toHexString(FS_Value03 + 16) + Integer.toHexString(FS_Value04 + 16) + Integer.toHexString(FS_Value05 + 16) + Integer.toHexString(FS_Value06 + 16) + Integer.toHexString(FS_Value07 + 16) + Integer.toHexString(FS_Value08 + 16) +
                        Integer.toString(AUXCH5_Data)+ Integer.toString(AUXCH6_Data)+ Integer.toString(AUXCH7_Data)+ Integer.toString(AUXCH8_Data)+
                        Integer.toHexString(VoltAlarm + 16)+ Integer.toString(STK_Data);

                frameStr1 = frameStr1.replace(frameStr1.substring(0, 80),StrAdd1);

                String StrAdd2 = "T" + Integer.toString(ATTICH_Data)+  Integer.toHexString(ATTI_Data1 + 16)+ Integer.toHexString(ATTI_Data2 + 16)+ Integer.toHexString(ATTI_Data3 + 16)+ Integer.toHexString(ATTI_Data4 + 16)+
                        Integer.toHexString(ATTI_Data5 + 16)+ Integer.toHexString(ATTI_Data6 + 16) + Integer.toString(ELEMIX_Data) +  Integer.toHexString(ELE_Data1 + 120)+ Integer.toHexString(ELE_Data5 + 120)+Integer.toHexString(ELE_Data2 + 120)+Integer.toHexString(ELE_Data6 + 120)+Integer.toHexString(ELE_Data3 + 120)+Integer.toHexString(ELE_Data4 + 120)+
                        Integer.toString(VMIX_Data)+ Integer.toHexString(V_Data1 + 116)+ Integer.toHexString(V_Data2 + 116)+ Integer.toHexString(V_Data3 + 116)+ Integer.toHexString(V_Data4 + 116) + Integer.toString(6)+
                        Integer.toHexString(DELAY_Value01 + 16) + Integer.toHexString(DELAY_Value02 + 16) + Integer.toHexString(DELAY_Value03 + 16) + Integer.toHexString(DELAY_Value04 + 16) + Integer.toHexString(DELAY_Value05 + 16) + Integer.toHexString(DELAY_Value06 + 16) + Integer.toHexString(DELAY_Value07 + 16) + Integer.toHexString(DELAY_Value08 + 16) +
                        Integer.toString(DRMIX_Data)+ Integer.toString(DRCH_Data) + Integer.toHexString(DRUP_Data + 16) + Integer.toHexString(DRDOWN_Data + 16) +
                        Integer.toHexString(PRM01_Data2 + 116) + Integer.toHexString(PRM02_Data2 + 116) + Integer.toHexString(PRM01_Data3 + 116) + Integer.toHexString(PRM02_Data3 + 116) + Integer.toHexString(PRM01_Data1 + 116) + Integer.toHexString(PRM02_Data1 + 116) +
                        Integer.toString(PRMMAS01_Data)+ Integer.toString(PRMMAS02_Data) + Integer.toString(PRMSLA01_Data)+Integer.toString(PRMSLA02_Data)+ Integer.toString(PRMMIX01_Data)+Integer.toString(PRMMIX02_Data);

                frameStr2 = frameStr2.replace(frameStr2.substring(0, 77),StrAdd2);

                // The frames are joined with no separator, which Load's fixed indexes rely on.
                // writeTxtToFile adds "\r\n" after them.
                savefileStr = frameStr1 + frameStr2;


                writeTxtToFile(savefileStr,path,fileName);

            }
        });
        // Only beforeTextChanged does any work: it keeps the sequence it receives in SUB_S01 for
        // the editor-action check below. The other two callbacks are empty.
        SUB_EditText01.addTextChangedListener(new TextWatcher()
        {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                SUB_S01 = s;
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Runs when the keyboard action key is pressed in this editor. It replaces invalid text
        // with "0" and returns false, so the default handling of the action still happens.
        SUB_EditText01.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Empty text and a lone minus sign, both possible with signed number input, cannot
                // be parsed, so they become "0" instead.
                if(SUB_S01.length() == 0 || SUB_S01.toString().equals("-")){

                    SUB_EditText01.setText("0");
                }
                else {
                    int value;
                    value = Integer.parseInt(SUB_S01.toString());

                    // The bounds are inclusive: -100 and 100 stay, while 101 or -101 become "0".
                    // Only the editor's text changes here; SUBTRIM_Value01 changes when ShareData
                    // parses the editor.
                    if((value > 100) || (value < -100)){
                        SUB_EditText01.setText("0");
                    }
                }
                return false;
            }
        });

        // Same capture as channel 1, into SUB_S02.
        SUB_EditText02.addTextChangedListener(new TextWatcher()
        {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                SUB_S02 = s;
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Channel 2's check: empty text or "-" becomes "0", and "-40" parses to -40 and stays.
        SUB_EditText02.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(SUB_S02.length() == 0 || SUB_S02.toString().equals("-")){

                    SUB_EditText02.setText("0");
                }
                else {
                    int value;
                    value = Integer.parseInt(SUB_S02.toString());

                    // For example, "-120" is below -100, so the editor is reset to "0".
                    if((value > 100) || (value < -100)){
                        SUB_EditText02.setText("0");
                    }
                }
                return false;
            }
        });


        // Keeps channel 3's latest sequence for the check below.
        SUB_EditText03.addTextChangedListener(new TextWatcher()
        {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                SUB_S03 = s;
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Channel 3: "250" parses to 250, which is above 100, so the text becomes "0".
        SUB_EditText03.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(SUB_S03.length() == 0 || SUB_S03.toString().equals("-")){

                    SUB_EditText03.setText("0");
                }
                else {
                    int value;
                    value = Integer.parseInt(SUB_S03.toString());

                    if((value > 100) || (value < -100)){
                        SUB_EditText03.setText("0");
                    }
                }
                return false;
            }
        });

        // Channel 4's capture, read by its editor-action check.
        SUB_EditText04.addTextChangedListener(new TextWatcher()
        {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                SUB_S04 = s;
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Channel 4: "100" is accepted as the upper limit, and "-100" as the lower one.
        SUB_EditText04.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(SUB_S04.length() == 0 || SUB_S04.toString().equals("-")){

                    SUB_EditText04.setText("0");
                }
                else {
                    int value;
                    value = Integer.parseInt(SUB_S04.toString());

                    if((value > 100) || (value < -100)){
                        SUB_EditText04.setText("0");
                    }
                }
                return false;
            }
        });


        // Channel 5's capture into SUB_S05.
        SUB_EditText05.addTextChangedListener(new TextWatcher()
        {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                SUB_S05 = s;
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Channel 5 uses the same rules: invalid text becomes "0", and the field is updated later
        // by ShareData.
        SUB_EditText05.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(SUB_S05.length() == 0 || SUB_S05.toString().equals("-")){

                    SUB_EditText05.setText("0");
                }
                else {
                    int value;
                    value = Integer.parseInt(SUB_S05.toString());

                    if((value > 100) || (value < -100)){
                        SUB_EditText05.setText("0");
                    }
                }
                return false;
            }
        });

        // Channel 6's capture into SUB_S06.
        SUB_EditText06.addTextChangedListener(new TextWatcher()
        {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                SUB_S06 = s;
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Channel 6: "0" stays; "-" alone becomes "0" rather than being parsed.
        SUB_EditText06.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(SUB_S06.length() == 0 || SUB_S06.toString().equals("-")){

                    SUB_EditText06.setText("0");
                }
                else {
                    int value;
                    value = Integer.parseInt(SUB_S06.toString());

                    if((value > 100) || (value < -100)){
                        SUB_EditText06.setText("0");
                    }
                }
                return false;
            }
        });

        // Channel 7's capture into SUB_S07.
        SUB_EditText07.addTextChangedListener(new TextWatcher()
        {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                SUB_S07 = s;
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Channel 7: "-101" falls just outside the range and becomes "0".
        SUB_EditText07.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(SUB_S07.length() == 0 || SUB_S07.toString().equals("-")){

                    SUB_EditText07.setText("0");
                }
                else {
                    int value;
                    value = Integer.parseInt(SUB_S07.toString());

                    if((value > 100) || (value < -100)){
                        SUB_EditText07.setText("0");
                    }
                }
                return false;
            }
        });

        // Channel 8's capture into SUB_S08.
        SUB_EditText08.addTextChangedListener(new TextWatcher()
        {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                SUB_S08 = s;
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Channel 8: "99" stays. A value outside -100..100 becomes "0".
        SUB_EditText08.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(SUB_S08.length() == 0 || SUB_S08.toString().equals("-")){

                    SUB_EditText08.setText("0");
                }
                else {
                    int value;
                    value = Integer.parseInt(SUB_S08.toString());

                    if((value > 100) || (value < -100)){
                        SUB_EditText08.setText("0");
                    }
                }
                return false;
            }
        });

        // Captures channel 1's left EPA text for the check below. This editor takes unsigned
        // numbers only.
        EPAL_EditText01.addTextChangedListener(new TextWatcher()
        {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                EPAL_S01 = s;
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Left EPA, channel 1: empty text becomes "96", and so does a value above 120.
        EPAL_EditText01.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Unsigned input cannot produce "-", so only empty text needs a guard before
                // parsing.
                if(EPAL_S01.length() == 0){

                    EPAL_EditText01.setText("96");
                }
                else {
                    int value;
                    value = Integer.parseInt(EPAL_S01.toString());

                    // For example, "121" becomes "96", while "0" and "120" stay.
                    if((value > 120) || (value < 0)){
                        EPAL_EditText01.setText("96");
                    }
                }
                return false;
            }
        });

        // Channel 2's left EPA capture.
        EPAL_EditText02.addTextChangedListener(new TextWatcher()
        {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                EPAL_S02 = s;
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Channel 2: "130" is above 120, so the editor is reset to the default "96".
        EPAL_EditText02.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(EPAL_S02.length() == 0){

                    EPAL_EditText02.setText("96");
                }
                else {
                    int value;
                    value = Integer.parseInt(EPAL_S02.toString());

                    if((value > 120) || (value < 0)){
                        EPAL_EditText02.setText("96");
                    }
                }
                return false;
            }
        });

        // Channel 3's left EPA capture.
        EPAL_EditText03.addTextChangedListener(new TextWatcher()
        {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                EPAL_S03 = s;
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Channel 3: "110" is within 0..120 and stays.
        EPAL_EditText03.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(EPAL_S03.length() == 0){

                    EPAL_EditText03.setText("96");
                }
                else {
                    int value;
                    value = Integer.parseInt(EPAL_S03.toString());

                    if((value > 120) || (value < 0)){
                        EPAL_EditText03.setText("96");
                    }
                }
                return false;
            }
        });

        // Channel 4's left EPA capture.
        EPAL_EditText04.addTextChangedListener(new TextWatcher()
        {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                EPAL_S04 = s;
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Channel 4: clearing the editor and pressing the action key restores "96".
        EPAL_EditText04.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(EPAL_S04.length() == 0){

                    EPAL_EditText04.setText("96");
                }
                else {
                    int value;
                    value = Integer.parseInt(EPAL_S04.toString());

                    if((value > 120) || (value < 0)){
                        EPAL_EditText04.setText("96");
                    }
                }
                return false;
            }
        });

        // Channel 5's left EPA capture.
        EPAL_EditText05.addTextChangedListener(new TextWatcher()
        {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                EPAL_S05 = s;
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Channel 5: the check only rewrites the editor, and EPAL_Value05 follows at the next
        // ShareData.
        EPAL_EditText05.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(EPAL_S05.length() == 0){

                    EPAL_EditText05.setText("96");
                }
                else {
                    int value;
                    value = Integer.parseInt(EPAL_S05.toString());

                    if((value > 120) || (value < 0)){
                        EPAL_EditText05.setText("96");
                    }
                }
                return false;
            }
        });

        // Channel 6's left EPA capture.
        EPAL_EditText06.addTextChangedListener(new TextWatcher()
        {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                EPAL_S06 = s;
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Channel 6: "200" becomes "96".
        EPAL_EditText06.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(EPAL_S06.length() == 0){

                    EPAL_EditText06.setText("96");
                }
                else {
                    int value;
                    value = Integer.parseInt(EPAL_S06.toString());

                    if((value > 120) || (value < 0)){
                        EPAL_EditText06.setText("96");
                    }
                }
                return false;
            }
        });

        // Channel 7's left EPA capture.
        EPAL_EditText07.addTextChangedListener(new TextWatcher()
        {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                EPAL_S07 = s;
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Channel 7: "96" itself is in range and stays unchanged.
        EPAL_EditText07.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(EPAL_S07.length() == 0){

                    EPAL_EditText07.setText("96");
                }
                else {
                    int value;
                    value = Integer.parseInt(EPAL_S07.toString());

                    if((value > 120) || (value < 0)){
                        EPAL_EditText07.setText("96");
                    }
                }
                return false;
            }
        });

        // Channel 8's left EPA capture.
        EPAL_EditText08.addTextChangedListener(new TextWatcher()
        {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                EPAL_S08 = s;
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Channel 8: empty or above 120 gives "96", and anything from 0 to 120 is left as typed.
        EPAL_EditText08.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(EPAL_S08.length() == 0){

                    EPAL_EditText08.setText("96");
                }
                else {
                    int value;
                    value = Integer.parseInt(EPAL_S08.toString());

                    if((value > 120) || (value < 0)){
                        EPAL_EditText08.setText("96");
                    }
                }
                return false;
            }
        });

        // Captures channel 1's right EPA text. The right row uses the same 0..120 range and the
        // same "96" reset as the left row.
        EPAR_EditText01.addTextChangedListener(new TextWatcher()
        {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                EPAR_S01 = s;
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Right EPA, channel 1: "125" becomes "96".
        EPAR_EditText01.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // As in the left row, unsigned input leaves empty text as the only case that
                // cannot be parsed.
                if(EPAR_S01.length() == 0){

                    EPAR_EditText01.setText("96");
                }
                else {
                    int value;
                    value = Integer.parseInt(EPAR_S01.toString());

                    if((value > 120) || (value < 0)){
                        EPAR_EditText01.setText("96");
                    }
                }
                return false;
            }
        });

        // Channel 2's right EPA capture.
        EPAR_EditText02.addTextChangedListener(new TextWatcher()
        {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                EPAR_S02 = s;
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Channel 2: "0" is the lower limit and stays.
        EPAR_EditText02.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(EPAR_S02.length() == 0){

                    EPAR_EditText02.setText("96");
                }
                else {
                    int value;
                    value = Integer.parseInt(EPAR_S02.toString());

                    if((value > 120) || (value < 0)){
                        EPAR_EditText02.setText("96");
                    }
                }
                return false;
            }
        });

        // Channel 3's right EPA capture.
        EPAR_EditText03.addTextChangedListener(new TextWatcher()
        {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                EPAR_S03 = s;
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Channel 3: empty text becomes "96".
        EPAR_EditText03.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(EPAR_S03.length() == 0){

                    EPAR_EditText03.setText("96");
                }
                else {
                    int value;
                    value = Integer.parseInt(EPAR_S03.toString());

                    if((value > 120) || (value < 0)){
                        EPAR_EditText03.setText("96");
                    }
                }
                return false;
            }
        });

        // Channel 4's right EPA capture.
        EPAR_EditText04.addTextChangedListener(new TextWatcher()
        {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                EPAR_S04 = s;
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Channel 4: "120" is the upper limit and stays, while "121" does not.
        EPAR_EditText04.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(EPAR_S04.length() == 0){

                    EPAR_EditText04.setText("96");
                }
                else {
                    int value;
                    value = Integer.parseInt(EPAR_S04.toString());

                    if((value > 120) || (value < 0)){
                        EPAR_EditText04.setText("96");
                    }
                }
                return false;
            }
        });

        // Channel 5's right EPA capture.
        EPAR_EditText05.addTextChangedListener(new TextWatcher()
        {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                EPAR_S05 = s;
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Channel 5: an out-of-range value is reset only in the editor, and ShareData clamps the
        // field as well.
        EPAR_EditText05.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(EPAR_S05.length() == 0){

                    EPAR_EditText05.setText("96");
                }
                else {
                    int value;
                    value = Integer.parseInt(EPAR_S05.toString());

                    if((value > 120) || (value < 0)){
                        EPAR_EditText05.setText("96");
                    }
                }
                return false;
            }
        });

        // Channel 6's right EPA capture.
        EPAR_EditText06.addTextChangedListener(new TextWatcher()
        {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                EPAR_S06 = s;
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Channel 6: "150" becomes "96".
        EPAR_EditText06.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(EPAR_S06.length() == 0){

                    EPAR_EditText06.setText("96");
                }
                else {
                    int value;
                    value = Integer.parseInt(EPAR_S06.toString());

                    if((value > 120) || (value < 0)){
                        EPAR_EditText06.setText("96");
                    }
                }
                return false;
            }
        });

        // Channel 7's right EPA capture.
        EPAR_EditText07.addTextChangedListener(new TextWatcher()
        {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                EPAR_S07 = s;
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Channel 7: "64" stays as typed.
        EPAR_EditText07.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(EPAR_S07.length() == 0){

                    EPAR_EditText07.setText("96");
                }
                else {
                    int value;
                    value = Integer.parseInt(EPAR_S07.toString());

                    if((value > 120) || (value < 0)){
                        EPAR_EditText07.setText("96");
                    }
                }
                return false;
            }
        });

        // Channel 8's right EPA capture.
        EPAR_EditText08.addTextChangedListener(new TextWatcher()
        {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                EPAR_S08 = s;
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Channel 8: empty text or a value over 120 restores "96".
        EPAR_EditText08.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(EPAR_S08.length() == 0){

                    EPAR_EditText08.setText("96");
                }
                else {
                    int value;
                    value = Integer.parseInt(EPAR_S08.toString());

                    if((value > 120) || (value < 0)){
                        EPAR_EditText08.setText("96");
                    }
                }
                return false;
            }
        });

        // Captures channel 1's failsafe text. Failsafe editors accept 0..100.
        FS_EditText01.addTextChangedListener(new TextWatcher()
        {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                FS_S01 = s;
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Failsafe, channel 1: empty text or a value outside 0..100 becomes "50".
        FS_EditText01.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(FS_S01.length() == 0){

                    FS_EditText01.setText("50");
                }
                else {
                    int value;
                    value = Integer.parseInt(FS_S01.toString());

                    // For example, "101" becomes "50", while "100" stays.
                    if((value > 100) || (value < 0)){
                        FS_EditText01.setText("50");
                    }
                }
                return false;
            }
        });

        // Channel 2's failsafe capture.
        FS_EditText02.addTextChangedListener(new TextWatcher()
        {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                FS_S02 = s;
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Channel 2: "75" stays, and "300" becomes "50".
        FS_EditText02.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(FS_S02.length() == 0){

                    FS_EditText02.setText("50");
                }
                else {
                    int value;
                    value = Integer.parseInt(FS_S02.toString());

                    if((value > 100) || (value < 0)){
                        FS_EditText02.setText("50");
                    }
                }
                return false;
            }
        });
        // Channel 3's failsafe capture.
        FS_EditText03.addTextChangedListener(new TextWatcher()
        {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                FS_S03 = s;
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Channel 3 resets to "0" instead of "50", matching its field initializer and the clamps
        // in GetAllData and ShareData.
        FS_EditText03.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(FS_S03.length() == 0){

                    FS_EditText03.setText("0");
                }
                else {
                    int value;
                    value = Integer.parseInt(FS_S03.toString());

                    // For example, "120" becomes "0" on this channel.
                    if((value > 100) || (value < 0)){
                        FS_EditText03.setText("0");
                    }
                }
                return false;
            }
        });
        // Channel 4's failsafe capture.
        FS_EditText04.addTextChangedListener(new TextWatcher()
        {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                FS_S04 = s;
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Channel 4: empty text becomes "50".
        FS_EditText04.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(FS_S04.length() == 0){

                    FS_EditText04.setText("50");
                }
                else {
                    int value;
                    value = Integer.parseInt(FS_S04.toString());

                    if((value > 100) || (value < 0)){
                        FS_EditText04.setText("50");
                    }
                }
                return false;
            }
        });

        // Channel 5's failsafe capture.
        FS_EditText05.addTextChangedListener(new TextWatcher()
        {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                FS_S05 = s;
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Channel 5: the editor is corrected here, and FS_Value05 is read from it at the next
        // ShareData.
        FS_EditText05.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(FS_S05.length() == 0){

                    FS_EditText05.setText("50");
                }
                else {
                    int value;
                    value = Integer.parseInt(FS_S05.toString());

                    if((value > 100) || (value < 0)){
                        FS_EditText05.setText("50");
                    }
                }
                return false;
            }
        });

        // Channel 6's failsafe capture.
        FS_EditText06.addTextChangedListener(new TextWatcher()
        {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                FS_S06 = s;
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Channel 6: "0" is accepted as the lower limit.
        FS_EditText06.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(FS_S06.length() == 0){

                    FS_EditText06.setText("50");
                }
                else {
                    int value;
                    value = Integer.parseInt(FS_S06.toString());

                    if((value > 100) || (value < 0)){
                        FS_EditText06.setText("50");
                    }
                }
                return false;
            }
        });

        // Channel 7's failsafe capture.
        FS_EditText07.addTextChangedListener(new TextWatcher()
        {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                FS_S07 = s;
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Channel 7: "999" becomes "50".
        FS_EditText07.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(FS_S07.length() == 0){

                    FS_EditText07.setText("50");
                }
                else {
                    int value;
                    value = Integer.parseInt(FS_S07.toString());

                    if((value > 100) || (value < 0)){
                        FS_EditText07.setText("50");
                    }
                }
                return false;
            }
        });

        // Channel 8's failsafe capture.
        FS_EditText08.addTextChangedListener(new TextWatcher()
        {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                FS_S08 = s;
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Channel 8: the range 0..100 is inclusive, and anything else restores "50".
        FS_EditText08.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(FS_S08.length() == 0){

                    FS_EditText08.setText("50");
                }
                else {
                    int value;
                    value = Integer.parseInt(FS_S08.toString());

                    if((value > 100) || (value < 0)){
                        FS_EditText08.setText("50");
                    }
                }
                return false;
            }
        });

        // Captures channel 1's delay text. Delays are 0..100, and their default is 100.
        DELAY_EditText01.addTextChangedListener(new TextWatcher()
        {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                DELAY_S01 = s;
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Delay, channel 1: empty text or a value outside 0..100 becomes "100".
        DELAY_EditText01.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(DELAY_S01.length() == 0){

                    DELAY_EditText01.setText("100");
                }
                else {
                    int value;
                    value = Integer.parseInt(DELAY_S01.toString());

                    // For example, "150" becomes "100", and "0" stays.
                    if((value > 100) || (value < 0)){
                        DELAY_EditText01.setText("100");
                    }
                }
                return false;
            }
        });

        // Channel 2's delay capture.
        DELAY_EditText02.addTextChangedListener(new TextWatcher()
        {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                DELAY_S02 = s;
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Channel 2: "50" stays as typed.
        DELAY_EditText02.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(DELAY_S02.length() == 0){

                    DELAY_EditText02.setText("100");
                }
                else {
                    int value;
                    value = Integer.parseInt(DELAY_S02.toString());

                    if((value > 100) || (value < 0)){
                        DELAY_EditText02.setText("100");
                    }
                }
                return false;
            }
        });
        // Channel 3's delay capture.
        DELAY_EditText03.addTextChangedListener(new TextWatcher()
        {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                DELAY_S03 = s;
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Channel 3: empty text restores "100".
        DELAY_EditText03.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(DELAY_S03.length() == 0){

                    DELAY_EditText03.setText("100");
                }
                else {
                    int value;
                    value = Integer.parseInt(DELAY_S03.toString());

                    if((value > 100) || (value < 0)){
                        DELAY_EditText03.setText("100");
                    }
                }
                return false;
            }
        });
        // Channel 4's delay capture.
        DELAY_EditText04.addTextChangedListener(new TextWatcher()
        {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                DELAY_S04 = s;
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Channel 4: "101" is just over the limit and becomes "100".
        DELAY_EditText04.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(DELAY_S04.length() == 0){

                    DELAY_EditText04.setText("100");
                }
                else {
                    int value;
                    value = Integer.parseInt(DELAY_S04.toString());

                    if((value > 100) || (value < 0)){
                        DELAY_EditText04.setText("100");
                    }
                }
                return false;
            }
        });

        // Channel 5's delay capture.
        DELAY_EditText05.addTextChangedListener(new TextWatcher()
        {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                DELAY_S05 = s;
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Channel 5: only the editor changes here, and DELAY_Value05 takes the text at the next
        // ShareData.
        DELAY_EditText05.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(DELAY_S05.length() == 0){

                    DELAY_EditText05.setText("100");
                }
                else {
                    int value;
                    value = Integer.parseInt(DELAY_S05.toString());

                    if((value > 100) || (value < 0)){
                        DELAY_EditText05.setText("100");
                    }
                }
                return false;
            }
        });

        // Channel 6's delay capture.
        DELAY_EditText06.addTextChangedListener(new TextWatcher()
        {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                DELAY_S06 = s;
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Channel 6: "100" is the upper limit and stays.
        DELAY_EditText06.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(DELAY_S06.length() == 0){

                    DELAY_EditText06.setText("100");
                }
                else {
                    int value;
                    value = Integer.parseInt(DELAY_S06.toString());

                    if((value > 100) || (value < 0)){
                        DELAY_EditText06.setText("100");
                    }
                }
                return false;
            }
        });

        // Channel 7's delay capture.
        DELAY_EditText07.addTextChangedListener(new TextWatcher()
        {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                DELAY_S07 = s;
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Channel 7: "500" becomes "100".
        DELAY_EditText07.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(DELAY_S07.length() == 0){

                    DELAY_EditText07.setText("100");
                }
                else {
                    int value;
                    value = Integer.parseInt(DELAY_S07.toString());

                    if((value > 100) || (value < 0)){
                        DELAY_EditText07.setText("100");
                    }
                }
                return false;
            }
        });

        // Channel 8's delay capture.
        DELAY_EditText08.addTextChangedListener(new TextWatcher()
        {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                DELAY_S08 = s;
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Channel 8: any value from 0 to 100 stays, and anything else shows "100".
        DELAY_EditText08.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(DELAY_S08.length() == 0){

                    DELAY_EditText08.setText("100");
                }
                else {
                    int value;
                    value = Integer.parseInt(DELAY_S08.toString());

                    if((value > 100) || (value < 0)){
                        DELAY_EditText08.setText("100");
                    }
                }
                return false;
            }
        });

        return inflate;
    }

    /**
     * Turns a hex string into bytes two digits at a time and ignores spaces. "1 A3" gives the
     * digits 1, A and 3; that odd count is padded with a trailing 0, so the result is 0x1A and
     * 0x30. Null input, or input with no non-space characters, returns an empty array.
     */
    private byte[] toByteArray(String hexString) {

        if (hexString != null) {

            // Scratch space for up to 1000 non-space characters.
            char[] NewArray = new char[1000];
            char[] array = hexString.toCharArray();
            int length = 0;

            for (int i = 0; i < array.length; i++) {
                if (array[i] != ' ') {
                    NewArray[length] = array[i];
                    length++;
                }
            }

            int EvenLength = 0;
            // An odd count gets one extra slot, which acts as a low nibble of 0 for the last byte.
            if ((length % 2) == 0) {
                EvenLength = length;
            } else {
                EvenLength = length + 1;
            }

            if (EvenLength != 0) {
                int[] data = new int[EvenLength];
                // The padding slot is the last one, and the loop below fills only the first length
                // slots.
                data[EvenLength - 1] = 0;
                for (int i = 0; i < length; i++) {
                    // A character that is not a hex digit leaves its slot at 0, so "G1" converts
                    // like "01".
                    if ((NewArray[i] >= '0') && (NewArray[i] <= '9')) {
                        data[i] = NewArray[i] - '0';
                    } else if ((NewArray[i] >= 'a') && (NewArray[i] <= 'f')) {
                        data[i] = NewArray[i] - 'a' + 10;
                    } else if ((NewArray[i] >= 'A') && (NewArray[i] <= 'F')) {
                        data[i] = NewArray[i] - 'A' + 10;
                    }
                }
                byte[] byteArray = new byte[EvenLength / 2];
                for (int i = 0; i < EvenLength / 2; i++) {
                    // High nibble first: the digits 1 and A give 1*16 + 10 = 26, which is 0x1A.
                    // The cast to byte makes values above 127 negative, so "FF" becomes -1.
                    byteArray[i] = (byte) (data[i * 2] * 16 + data[i * 2 + 1]);
                }
                return byteArray;
            }
        }
        return new byte[0];
    }

    /**
     * Toggles the serial link. When it is closed, the driver's ResumeUsbList and UartInit must
     * both return true; either failure shows a toast and closes the driver. On success the link is
     * marked open, SetConfig is applied, "WW" is sent and a reader thread starts. When the link is
     * open, the driver is closed and isOpen is cleared, which ends the reader's loop.
     */
    public void UartSetting() {
        int retval = 0;

        if (isOpen == false) {
            /************* Open equipment ****************/
            if (MyApp.driver.ResumeUsbList() == false)// ResumeUsbList方法用于枚举CH34X设备以及打开相关设备
            {
                Toast.makeText(getActivity(), "Open the equipment failure!", Toast.LENGTH_SHORT).show();
                MyApp.driver.CloseDevice();
            } else {
                if (MyApp.driver.UartInit() == false)//对串口设备进行初始化操作
                {
                    Toast.makeText(getActivity(), "Device initialization failed!", Toast.LENGTH_SHORT).show();
                    // Both toasts are queued one after the other, so the user sees the two
                    // messages in sequence.
                    Toast.makeText(getActivity(), "OPEN equipment failure!", Toast.LENGTH_SHORT).show();
                    MyApp.driver.CloseDevice();
                } else {
                    /************Device initialization Success*******************/
                    isOpen = true;
                    openButton.setText("DISCONNECT");
                    if (MyApp.driver.SetConfig(baudRate, dataBit, stopBit, parity, flowControl) == true)//配置串口波特率
                    {
                        Toast.makeText(getActivity(), "Serial port Settings successfully!",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "Serial port Settings failure!", Toast.LENGTH_SHORT).show();
                    }
                    byte[] to_send = new byte[2];
                    // ServoRsFlag has to be 1 before the reader starts, because the reader ignores
                    // all data otherwise.
                    ServoRsFlag = 1;
                    // The greeting is the two ASCII bytes 'W' 'W'.
                    to_send[0] = 'W';
                    to_send[1] = 'W';
                    retval = MyApp.driver.WriteData(to_send, to_send.length);
                    if (retval < 0) {
                        Toast.makeText(getActivity(), "Write failure!", Toast.LENGTH_SHORT).show();
                    }
                    // Each successful open starts a new reader. The previous reader ends once
                    // isOpen becomes false when the link is closed.
                    new readThread().start();//开启读线程读取串口接收的数据
                }
            }
        } else {
            // Closing clears isOpen here, and the reader loop tests it before its next ReadData
            // call.
            MyApp.driver.CloseDevice();
            openButton.setText("CONNECT");
            isOpen = false;
        }
    }

    /**
     * Reads two bytes as a big-endian unsigned 16-bit value: 0x04 then 0xD2 gives 4*256 + 210 =
     * 1234. Masking with 0xFF stops sign extension, so 0xFF counts as 255 and not -1. offset + 1
     * must lie inside the array.
     */
    public static int byteArrayToInt(byte[] b, int offset) {
        return b[offset + 1] & 0xFF | (b[offset] & 0xFF) << 8;
    }

    /**
     * Gives each REV spinner a new adapter over R.array.Revsion and selects the item at
     * CHn_REVData, then writes every editor row from its field. It runs at creation and after
     * Load, while the tick updates the same widgets without new adapters.
     */
    private void FragmentUI_Init() {

        ArrayAdapter<CharSequence> ch1revAdapter = ArrayAdapter.createFromResource(
                getActivity(), R.array.Revsion, R.layout.my_spinner_textview);
        ch1revAdapter.setDropDownViewResource(R.layout.my_spinner_textview);
        CH1_REVSpinner.setAdapter(ch1revAdapter);
        CH1_REVSpinner.setGravity(Gravity.CENTER_VERTICAL);
        // The field is used as the item position, so it must be a valid index into
        // R.array.Revsion.
        CH1_REVSpinner.setSelection(CH1_REVData);

        ArrayAdapter<CharSequence> ch2revAdapter = ArrayAdapter.createFromResource(
                getActivity(), R.array.Revsion, R.layout.my_spinner_textview);
        ch2revAdapter.setDropDownViewResource(R.layout.my_spinner_textview);
        CH2_REVSpinner.setAdapter(ch2revAdapter);
        CH2_REVSpinner.setGravity(Gravity.CENTER_VERTICAL);
        CH2_REVSpinner.setSelection(CH2_REVData);

        ArrayAdapter<CharSequence> ch3revAdapter = ArrayAdapter.createFromResource(
                getActivity(), R.array.Revsion, R.layout.my_spinner_textview);
        ch3revAdapter.setDropDownViewResource(R.layout.my_spinner_textview);
        CH3_REVSpinner.setAdapter(ch3revAdapter);
        CH3_REVSpinner.setGravity(Gravity.CENTER_VERTICAL);
        CH3_REVSpinner.setSelection(CH3_REVData);

        ArrayAdapter<CharSequence> ch4revAdapter = ArrayAdapter.createFromResource(
                getActivity(), R.array.Revsion, R.layout.my_spinner_textview);
        ch4revAdapter.setDropDownViewResource(R.layout.my_spinner_textview);
        CH4_REVSpinner.setAdapter(ch4revAdapter);
        CH4_REVSpinner.setGravity(Gravity.CENTER_VERTICAL);
        CH4_REVSpinner.setSelection(CH4_REVData);

        ArrayAdapter<CharSequence> ch5revAdapter = ArrayAdapter.createFromResource(
                getActivity(), R.array.Revsion, R.layout.my_spinner_textview);
        ch5revAdapter.setDropDownViewResource(R.layout.my_spinner_textview);
        CH5_REVSpinner.setAdapter(ch5revAdapter);
        CH5_REVSpinner.setGravity(Gravity.CENTER_VERTICAL);
        CH5_REVSpinner.setSelection(CH5_REVData);

        ArrayAdapter<CharSequence> ch6revAdapter = ArrayAdapter.createFromResource(
                getActivity(), R.array.Revsion, R.layout.my_spinner_textview);
        ch6revAdapter.setDropDownViewResource(R.layout.my_spinner_textview);
        CH6_REVSpinner.setAdapter(ch6revAdapter);
        CH6_REVSpinner.setGravity(Gravity.CENTER_VERTICAL);
        CH6_REVSpinner.setSelection(CH6_REVData);

        ArrayAdapter<CharSequence> ch7revAdapter = ArrayAdapter.createFromResource(
                getActivity(), R.array.Revsion, R.layout.my_spinner_textview);
        ch7revAdapter.setDropDownViewResource(R.layout.my_spinner_textview);
        CH7_REVSpinner.setAdapter(ch7revAdapter);
        CH7_REVSpinner.setGravity(Gravity.CENTER_VERTICAL);
        CH7_REVSpinner.setSelection(CH7_REVData);

        ArrayAdapter<CharSequence> ch8revAdapter = ArrayAdapter.createFromResource(
                getActivity(), R.array.Revsion, R.layout.my_spinner_textview);
        ch8revAdapter.setDropDownViewResource(R.layout.my_spinner_textview);
        CH8_REVSpinner.setAdapter(ch8revAdapter);
        CH8_REVSpinner.setGravity(Gravity.CENTER_VERTICAL);
        CH8_REVSpinner.setSelection(CH8_REVData);

        /***** Init UI **********************/

        SUB_EditText01.setText(String.valueOf(SUBTRIM_Value01));
        // The editors get their fields as decimal text. The first call, from onCreateView, runs
        // before the TextWatchers are added there.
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

    //**************************************

    private void GetAllData() {
        // A REV value is a spinner position, so only 0 and 1 pass. Channel 3 resets to 1 and the
        // others to 0.
        if ((CH1_REVData > 1) || (CH1_REVData < 0)) {
            CH1_REVData = 0;
        }
        if ((CH2_REVData > 1) || (CH2_REVData < 0)) {
            CH2_REVData = 0;
        }
        if ((CH3_REVData > 1) || (CH3_REVData < 0)) {
            CH3_REVData = 1;
        }
        if ((CH4_REVData > 1) || (CH4_REVData < 0)) {
            CH4_REVData = 0;
        }
        if ((CH5_REVData > 1) || (CH5_REVData < 0)) {
            CH5_REVData = 0;
        }
        if ((CH6_REVData > 1) || (CH6_REVData < 0)) {
            CH6_REVData = 0;
        }
        if ((CH7_REVData > 1) || (CH7_REVData < 0)) {
            CH7_REVData = 0;
        }
        if ((CH8_REVData > 1) || (CH8_REVData < 0)) {
            CH8_REVData = 0;
        }     //通道反向
        // Subtrims pass in -100..100 inclusive, and anything else becomes 0.
        if ((SUBTRIM_Value01 > 100) || (SUBTRIM_Value01 < -100)) {
            SUBTRIM_Value01 = 0;
        }
        if ((SUBTRIM_Value02 > 100) || (SUBTRIM_Value02 < -100)) {
            SUBTRIM_Value02 = 0;
        }
        if ((SUBTRIM_Value03 > 100) || (SUBTRIM_Value03 < -100)) {
            SUBTRIM_Value03 = 0;
        }
        if ((SUBTRIM_Value04 > 100) || (SUBTRIM_Value04 < -100)) {
            SUBTRIM_Value04 = 0;
        }
        if ((SUBTRIM_Value05 > 100) || (SUBTRIM_Value05 < -100)) {
            SUBTRIM_Value05 = 0;
        }
        if ((SUBTRIM_Value06 > 100) || (SUBTRIM_Value06 < -100)) {
            SUBTRIM_Value06 = 0;
        }
        if ((SUBTRIM_Value07 > 100) || (SUBTRIM_Value07 < -100)) {
            SUBTRIM_Value07 = 0;
        }
        if ((SUBTRIM_Value08 > 100) || (SUBTRIM_Value08 < -100)) {
            SUBTRIM_Value08 = 0;
        }      //微调
        // Left EPA passes in 0..120, and anything else becomes 96.
        if ((EPAL_Value01 > 120) || (EPAL_Value01 < 0)) {
            EPAL_Value01 = 96;
        }
        if ((EPAL_Value02 > 120) || (EPAL_Value02 < 0)) {
            EPAL_Value02 = 96;
        }
        if ((EPAL_Value03 > 120) || (EPAL_Value03 < 0)) {
            EPAL_Value03 = 96;
        }
        if ((EPAL_Value04 > 120) || (EPAL_Value04 < 0)) {
            EPAL_Value04 = 96;
        }
        if ((EPAL_Value05 > 120) || (EPAL_Value05 < 0)) {
            EPAL_Value05 = 96;
        }
        if ((EPAL_Value06 > 120) || (EPAL_Value06 < 0)) {
            EPAL_Value06 = 96;
        }
        if ((EPAL_Value07 > 120) || (EPAL_Value07 < 0)) {
            EPAL_Value07 = 96;
        }
        if ((EPAL_Value08 > 120) || (EPAL_Value08 < 0)) {
            EPAL_Value08 = 96;
        }      //EPA
        // Right EPA uses the same 0..120 range and the same reset to 96.
        if ((EPAR_Value01 > 120) || (EPAR_Value01 < 0)) {
            EPAR_Value01 = 96;
        }
        if ((EPAR_Value02 > 120) || (EPAR_Value02 < 0)) {
            EPAR_Value02 = 96;
        }
        if ((EPAR_Value03 > 120) || (EPAR_Value03 < 0)) {
            EPAR_Value03 = 96;
        }
        if ((EPAR_Value04 > 120) || (EPAR_Value04 < 0)) {
            EPAR_Value04 = 96;
        }
        if ((EPAR_Value05 > 120) || (EPAR_Value05 < 0)) {
            EPAR_Value05 = 96;
        }
        if ((EPAR_Value06 > 120) || (EPAR_Value06 < 0)) {
            EPAR_Value06 = 96;
        }
        if ((EPAR_Value07 > 120) || (EPAR_Value07 < 0)) {
            EPAR_Value07 = 96;
        }
        if ((EPAR_Value08 > 120) || (EPAR_Value08 < 0)) {
            EPAR_Value08 = 96;
        }      //EPA
        // Failsafe passes in 0..100. Channel 3 resets to 0 and the others to 50.
        if ((FS_Value01 > 100) || (FS_Value01 < 0)) {
            FS_Value01 = 50;
        }
        if ((FS_Value02 > 100) || (FS_Value02 < 0)) {
            FS_Value02 = 50;
        }
        if ((FS_Value03 > 100) || (FS_Value03 < 0)) {
            FS_Value03 = 0;
        }
        if ((FS_Value04 > 100) || (FS_Value04 < 0)) {
            FS_Value04 = 50;
        }
        if ((FS_Value05 > 100) || (FS_Value05 < 0)) {
            FS_Value05 = 50;
        }
        if ((FS_Value06 > 100) || (FS_Value06 < 0)) {
            FS_Value06 = 50;
        }
        if ((FS_Value07 > 100) || (FS_Value07 < 0)) {
            FS_Value07 = 50;
        }
        if ((FS_Value08 > 100) || (FS_Value08 < 0)) {
            FS_Value08 = 50;
        }       //失控保护
        if ((DELAY_Value01 > 100) || (DELAY_Value01 < 0)) {
            DELAY_Value01 = 100;
        }
        if ((DELAY_Value01 > 100) || (DELAY_Value02 < 0)) {
            DELAY_Value02 = 100;
        }
        if ((DELAY_Value01 > 100) || (DELAY_Value03 < 0)) {
            DELAY_Value03 = 100;
        }
        if ((DELAY_Value01 > 100) || (DELAY_Value04 < 0)) {
            DELAY_Value04 = 100;
        }
        if ((DELAY_Value01 > 100) || (DELAY_Value05 < 0)) {
            DELAY_Value05 = 100;
        }
        if ((DELAY_Value01 > 100) || (DELAY_Value06 < 0)) {
            DELAY_Value06 = 100;
        }
        if ((DELAY_Value01 > 100) || (DELAY_Value07 < 0)) {
            DELAY_Value07 = 100;
        }
        if ((DELAY_Value01 > 100) || (DELAY_Value08 < 0)) {
            DELAY_Value08 = 100;
        }      //延时
        // The DR switches must be 0 or 1, DRCH must be 0..4, and every DR rate must be 0..100 or
        // it resets to 100.
        if ((DRMIX_Data > 1) || (DRMIX_Data < 0)) {
            DRMIX_Data = 0;
        }
        if ((DRCH_Data > 4) || (DRCH_Data < 0)) {
            DRCH_Data = 0;
        }
        if ((DRSW_Data > 1) || (DRSW_Data < 0)) {
            DRSW_Data = 0;
        }
        if ((DRUP_Data > 100) || (DRUP_Data < 0)) {
            DRUP_Data = 100;
        }
        if ((DRUP_Data1 > 100) || (DRUP_Data1 < 0)) {
            DRUP_Data1 = 100;
        }
        if ((DRUP_Data2 > 100) || (DRUP_Data2 < 0)) {
            DRUP_Data2 = 100;
        }
        if ((DRUP_Data3 > 100) || (DRUP_Data3 < 0)) {
            DRUP_Data3 = 100;
        }
        if ((DRUP_Data4 > 100) || (DRUP_Data4 < 0)) {
            DRUP_Data4 = 100;
        }
        if ((DRDOWN_Data > 100) || (DRDOWN_Data < 0)) {
            DRDOWN_Data = 100;
        }
        if ((DRDOWN_Data1 > 100) || (DRDOWN_Data1 < 0)) {
            DRDOWN_Data1 = 100;
        }
        if ((DRDOWN_Data2 > 100) || (DRDOWN_Data2 < 0)) {
            DRDOWN_Data2 = 100;
        }
        if ((DRDOWN_Data3 > 100) || (DRDOWN_Data3 < 0)) {
            DRDOWN_Data3 = 100;
        }
        if ((DRDOWN_Data4 > 100) || (DRDOWN_Data4 < 0)) {
            DRDOWN_Data4 = 100;
        }       //辅助设置
        //*******************衰减设置***************************
        if ((ATTICH_Data > 5) || (ATTICH_Data < 0)) {
            ATTICH_Data = 4;
        }
        if ((ATTI_Data1 > 100) || (ATTICH_Data < 0)) {
            ATTICH_Data = 14;
        }
        // ATTI 2 to 6 reset to their own initializers, 29 up to 88, when outside 0..100.
        if ((ATTI_Data2 > 100) || (ATTI_Data2 < 0)) {
            ATTI_Data2 = 29;
        }
        if ((ATTI_Data3 > 100) || (ATTI_Data3 < 0)) {
            ATTI_Data3 = 44;
        }
        if ((ATTI_Data4 > 100) || (ATTI_Data4 < 0)) {
            ATTI_Data4 = 56;
        }
        if ((ATTI_Data5 > 100) || (ATTI_Data5 < 0)) {
            ATTI_Data5 = 69;
        }
        if ((ATTI_Data6 > 100) || (ATTI_Data6 < 0)) {
            ATTI_Data6 = 88;
        }      //衰减设置
        //*****************升降混控*****************************
        if ((ELEMIX_Data > 1) || (ELEMIX_Data < 0)) {
            ELEMIX_Data = 0;
        }
        // ELE values pass in -100..100. ELE_Data4 resets to -100 and the others to 100.
        if ((ELE_Data1 > 100) || (ELE_Data1 < -100)) {
            ELE_Data1 = 100;
        }
        if ((ELE_Data2 > 100) || (ELE_Data2 < -100)) {
            ELE_Data2 = 100;
        }
        if ((ELE_Data3 > 100) || (ELE_Data3 < -100)) {
            ELE_Data3 = 100;
        }
        if ((ELE_Data4 > 100) || (ELE_Data4 < -100)) {
            ELE_Data4 = -100;
        }
        if ((ELE_Data5 > 100) || (ELE_Data5 < -100)) {
            ELE_Data5 = 100;
        }
        if ((ELE_Data6 > 100) || (ELE_Data6 < -100)) {
            ELE_Data6 = 100;
        }        //升降混控
        //*****************V尾混控*****************************
        if ((VMIX_Data > 1) || (VMIX_Data < 0)) {
            VMIX_Data = 0;
        }
        // V values pass in -100..100. V_Data2 resets to -50 and the others to 50.
        if ((V_Data1 > 100) || (V_Data1 < -100)) {
            V_Data1 = 50;
        }
        if ((V_Data2 > 100) || (V_Data2 < -100)) {
            V_Data2 = -50;
        }
        if ((V_Data3 > 100) || (V_Data3 < -100)) {
            V_Data3 = 50;
        }
        if ((V_Data4 > 100) || (V_Data4 < -100)) {
            V_Data4 = 50;
        }
        //*****************系统设置*****************************
        if ((AUXCH5_Data > 5) || (AUXCH5_Data < 0)) {
            AUXCH5_Data = 1;
        }
        if ((AUXCH6_Data > 5) || (AUXCH6_Data < 0)) {
            AUXCH6_Data = 3;
        }
        if ((AUXCH7_Data > 5) || (AUXCH7_Data < 0)) {
            AUXCH7_Data = 0;
        }
        if ((AUXCH8_Data > 5) || (AUXCH8_Data < 0)) {
            AUXCH8_Data = 2;
        }
        if ((Valarm_Data > 50.0) || (Valarm_Data < 0.0)) {
            Valarm_Data = 11.0;
        }
        if ((VoltAlarm > 500) || (VoltAlarm < 0)) {
            VoltAlarm = 110;
        }
        // The stick mode must be 0..4, and it resets to 1 otherwise.
        if ((STKMODE_Data > 4) || (STKMODE_Data < 0)) {
            STKMODE_Data = 1;
        }

        //*****************程序混控********************************
        if ((PRMMIX01_Data > 2) || (PRMMAS01_Data < 0)) {
            PRMMIX01_Data = 0;
        }
        if ((PRMMAS01_Data > 10) | (DELAY_Value08 < 0)) {
            PRMMAS01_Data = 0;
        }
        // | on two booleans evaluates both sides but gives the same result as ||. An out-of-range
        // slave becomes 3.
        if ((PRMSLA01_Data > 10) | (PRMSLA01_Data < 0)) {
            PRMSLA01_Data = 3;
        }
        // Each PRM value passes in -100..100 and resets to 0.
        if ((PRM01_Data1 > 100) || (PRM01_Data1 < -100)) {
            PRM01_Data1 = 0;
        }
        if ((PRM01_Data2 > 100) || (PRM01_Data2 < -100)) {
            PRM01_Data2 = 0;
        }
        if ((PRM01_Data3 > 100) || (PRM01_Data3 < -100)) {
            PRM01_Data3 = 0;
        }

        // Mix 2's mode must be 0..2, its master and slave 0..10 (reset to 1 and 5), and its PRM
        // values -100..100.
        if ((PRMMIX02_Data > 2) || (PRMMIX02_Data < 0)) {
            PRMMIX02_Data = 0;
        }
        if ((PRMMAS02_Data > 10) | (PRMMAS02_Data < 0)) {
            PRMMAS02_Data = 1;
        }
        if ((PRMSLA02_Data > 10) | (PRMSLA02_Data < 0)) {
            PRMSLA02_Data = 5;
        }
        if ((PRM02_Data1 > 100) || (PRM02_Data1 < -100)) {
            PRM02_Data1 = 0;
        }
        if ((PRM02_Data2 > 100) || (PRM02_Data2 < -100)) {
            PRM02_Data2 = 0;
        }
        if ((PRM02_Data3 > 100) || (PRM02_Data3 < -100)) {
            PRM02_Data3 = 0;
        }
        //*******************从文件读取值！************************
        SharedPreferences sp = getActivity().getSharedPreferences("sp_demo", Context.MODE_PRIVATE);   //获取指定文件
        sp.getString("name", null);    //读取，String 类型，键是name，值默认为null
        sp.getString("name2", null);
        sp.getInt("age", 0);    //读取，int类型
        // Every key is read with a default of 0. On a first run, before any ShareData commit,
        // fields such as EPAL and DELAY therefore read 0 rather than their initializers 96 and
        // 100.
        SUBTRIM_Value01 = sp.getInt("CH1_SUB", 0);        //获取SUBTRIM_Value01值
        SUBTRIM_Value02 = sp.getInt("CH2_SUB", 0);
        SUBTRIM_Value03 = sp.getInt("CH3_SUB", 0);
        SUBTRIM_Value04 = sp.getInt("CH4_SUB", 0);
        SUBTRIM_Value05 = sp.getInt("CH5_SUB", 0);
        SUBTRIM_Value06 = sp.getInt("CH6_SUB", 0);
        SUBTRIM_Value07 = sp.getInt("CH7_SUB", 0);
        SUBTRIM_Value08 = sp.getInt("CH8_SUB", 0);
        // The REV keys hold what ShareData last stored, and FragmentUI_Init then uses them as
        // spinner positions.
        CH1_REVData = sp.getInt("CH1_REV", 0);
        CH2_REVData = sp.getInt("CH2_REV", 0);
        CH3_REVData = sp.getInt("CH3_REV", 0);    //获取CH3_REVData值
        CH4_REVData = sp.getInt("CH4_REV", 0);
        CH5_REVData = sp.getInt("CH5_REV", 0);
        CH6_REVData = sp.getInt("CH6_REV", 0);
        CH7_REVData = sp.getInt("CH7_REV", 0);
        CH8_REVData = sp.getInt("CH8_REV", 0);
        EPAL_Value01 = sp.getInt("CH1_EPAL", 0);
        EPAL_Value02 = sp.getInt("CH2_EPAL", 0);
        EPAL_Value03 = sp.getInt("CH3_EPAL", 0);
        EPAL_Value04 = sp.getInt("CH4_EPAL", 0);
        EPAL_Value05 = sp.getInt("CH5_EPAL", 0);
        EPAL_Value06 = sp.getInt("CH6_EPAL", 0);
        EPAL_Value07 = sp.getInt("CH7_EPAL", 0);
        EPAL_Value08 = sp.getInt("CH8_EPAL", 0);
        EPAR_Value01 = sp.getInt("CH1_EPAR", 0);
        EPAR_Value02 = sp.getInt("CH2_EPAR", 0);
        EPAR_Value03 = sp.getInt("CH3_EPAR", 0);
        EPAR_Value04 = sp.getInt("CH4_EPAR", 0);
        EPAR_Value05 = sp.getInt("CH5_EPAR", 0);
        EPAR_Value06 = sp.getInt("CH6_EPAR", 0);
        EPAR_Value07 = sp.getInt("CH7_EPAR", 0);
        EPAR_Value08 = sp.getInt("CH8_EPAR", 0);
        FS_Value01 = sp.getInt("CH1_FS", 0);
        FS_Value02 = sp.getInt("CH2_FS", 0);
        FS_Value03 = sp.getInt("CH3_FS", 0);
        FS_Value04 = sp.getInt("CH4_FS", 0);
        FS_Value05 = sp.getInt("CH5_FS", 0);
        FS_Value06 = sp.getInt("CH6_FS", 0);
        FS_Value07 = sp.getInt("CH7_FS", 0);
        FS_Value08 = sp.getInt("CH8_FS", 0);
        DELAY_Value01 = sp.getInt("CH1_DELAY", 0);
        DELAY_Value02 = sp.getInt("CH2_DELAY", 0);
        DELAY_Value03 = sp.getInt("CH3_DELAY", 0);
        DELAY_Value04 = sp.getInt("CH4_DELAY", 0);
        DELAY_Value05 = sp.getInt("CH5_DELAY", 0);
        DELAY_Value06 = sp.getInt("CH6_DELAY", 0);
        DELAY_Value07 = sp.getInt("CH7_DELAY", 0);
        DELAY_Value08 = sp.getInt("CH8_DELAY", 0);
        // Both the DR pair and the four numbered slots are read back, and each has its own key.
        DRMIX_Data = sp.getInt("DRMIX", 0);//差动设置
        DRCH_Data = sp.getInt("DRCH", 0);
        DRSW_Data = sp.getInt("DRSW", 0);
        DRUP_Data = sp.getInt("DRUP", 0);
        DRDOWN_Data = sp.getInt("DRDOWN", 0);
        DRUP_Data1 = sp.getInt("DRUP01", 0);
        DRUP_Data2 = sp.getInt("DRUP02", 0);
        DRUP_Data3 = sp.getInt("DRUP03", 0);
        DRUP_Data4 = sp.getInt("DRUP04", 0);
        DRDOWN_Data1 = sp.getInt("DRDOWN01", 0);
        DRDOWN_Data2 = sp.getInt("DRDOWN02", 0);
        DRDOWN_Data3 = sp.getInt("DRDOWN03", 0);
        DRDOWN_Data4 = sp.getInt("DRDOWN04", 0);
        // The attenuation channel and the six percentages come back under the ATTICH and ATTID1..6
        // keys.
        ATTICH_Data = sp.getInt("ATTICH", 0);
        ATTI_Data1 = sp.getInt("ATTID1", 0);
        ATTI_Data2 = sp.getInt("ATTID2", 0);
        ATTI_Data3 = sp.getInt("ATTID3", 0);
        ATTI_Data4 = sp.getInt("ATTID4", 0);
        ATTI_Data5 = sp.getInt("ATTID5", 0);
        ATTI_Data6 = sp.getInt("ATTID6", 0);
        // The elevator mix switch and its six values use the ELEMIX and ELED1..6 keys.
        ELEMIX_Data = sp.getInt("ELEMIX", 0);
        ELE_Data1 = sp.getInt("ELED1", 0);
        ELE_Data2 = sp.getInt("ELED2", 0);
        ELE_Data3 = sp.getInt("ELED3", 0);
        ELE_Data4 = sp.getInt("ELED4", 0);
        ELE_Data5 = sp.getInt("ELED5", 0);
        ELE_Data6 = sp.getInt("ELED6", 0);
        // The V-tail switch and its four values use the VMIX and VD1..4 keys.
        VMIX_Data = sp.getInt("VMIX", 0);
        V_Data1 = sp.getInt("VD1", 0);
        V_Data2 = sp.getInt("VD2", 0);
        V_Data3 = sp.getInt("VD3", 0);
        V_Data4 = sp.getInt("VD4", 0);
        // The AUX selections for channels 5 to 8.
        AUXCH5_Data = sp.getInt("AUXCH5", 0);
        AUXCH6_Data = sp.getInt("AUXCH6", 0);
        AUXCH7_Data = sp.getInt("AUXCH7", 0);
        AUXCH8_Data = sp.getInt("AUXCH8", 0);
        STKMODE_Data = sp.getInt("STKMODE", 0);//打遥模式
        PRMMIX01_Data = sp.getInt("PRMMIX01", 0);//程序混控
        PRMMAS01_Data = sp.getInt("PRMMAS01", 0);
        PRMSLA01_Data = sp.getInt("PRMSLA01", 0);
        PRM01_Data1 = sp.getInt("PRM01D1", 0);
        PRM01_Data2 = sp.getInt("PRM01D2", 0);
        PRM01_Data3 = sp.getInt("PRM01D3", 0);
        PRMMIX02_Data = sp.getInt("PRMMIX02", 0);
        PRMMAS02_Data = sp.getInt("PRMMAS02", 0);
        PRMSLA02_Data = sp.getInt("PRMSLA02", 0);
        PRM02_Data1 = sp.getInt("PRM02D1", 0);
        PRM02_Data2 = sp.getInt("PRM02D2", 0);
        PRM02_Data3 = sp.getInt("PRM02D3", 0);
        VoltAlarm = sp.getInt("VoltAlarm", 0);
        // The division by 10 is done on the double, so 115 gives 11.5 and not 11.
        Valarm_Data = VoltAlarm;
        Valarm_Data = Valarm_Data / 10;
        Version_Data = sp.getInt("Version", 0);
        FileFlag = sp.getInt("FileFlag", 0);
    }

    /**
     * Copies the five editor rows into their fields, clamps every setting to its range, and
     * commits all of them to the sp_demo preferences. Write and Save call it before building
     * frames, and each menu button calls it before leaving, so what is sent, saved and stored all
     * agree.
     */
    private void ShareData()//将数据写入共享存储器
    {

         // An editor that holds no number, such as empty text or a lone sign, keeps the field's
         // last value.
         SUBTRIM_Value01 = MyApp.parseOr(SUB_EditText01.getText(), SUBTRIM_Value01);
        SUBTRIM_Value02 = MyApp.parseOr(SUB_EditText02.getText(), SUBTRIM_Value02);
        SUBTRIM_Value03 = MyApp.parseOr(SUB_EditText03.getText(), SUBTRIM_Value03);
        SUBTRIM_Value04 = MyApp.parseOr(SUB_EditText04.getText(), SUBTRIM_Value04);
        SUBTRIM_Value05 = MyApp.parseOr(SUB_EditText05.getText(), SUBTRIM_Value05);
        SUBTRIM_Value06 = MyApp.parseOr(SUB_EditText06.getText(), SUBTRIM_Value06);
        SUBTRIM_Value07 = MyApp.parseOr(SUB_EditText07.getText(), SUBTRIM_Value07);
        SUBTRIM_Value08 = MyApp.parseOr(SUB_EditText08.getText(), SUBTRIM_Value08);

        EPAL_Value01 = MyApp.parseOr(EPAL_EditText01.getText(), EPAL_Value01);
        EPAL_Value02 = MyApp.parseOr(EPAL_EditText02.getText(), EPAL_Value02);
        EPAL_Value03 = MyApp.parseOr(EPAL_EditText03.getText(), EPAL_Value03);
        EPAL_Value04 = MyApp.parseOr(EPAL_EditText04.getText(), EPAL_Value04);
        EPAL_Value05 = MyApp.parseOr(EPAL_EditText05.getText(), EPAL_Value05);
        EPAL_Value06 = MyApp.parseOr(EPAL_EditText06.getText(), EPAL_Value06);
        EPAL_Value07 = MyApp.parseOr(EPAL_EditText07.getText(), EPAL_Value07);
        EPAL_Value08 = MyApp.parseOr(EPAL_EditText08.getText(), EPAL_Value08);


        EPAR_Value01 = MyApp.parseOr(EPAR_EditText01.getText(), EPAR_Value01);
        EPAR_Value02 = MyApp.parseOr(EPAR_EditText02.getText(), EPAR_Value02);
        EPAR_Value03 = MyApp.parseOr(EPAR_EditText03.getText(), EPAR_Value03);
        EPAR_Value04 = MyApp.parseOr(EPAR_EditText04.getText(), EPAR_Value04);
        EPAR_Value05 = MyApp.parseOr(EPAR_EditText05.getText(), EPAR_Value05);
        EPAR_Value06 = MyApp.parseOr(EPAR_EditText06.getText(), EPAR_Value06);
        EPAR_Value07 = MyApp.parseOr(EPAR_EditText07.getText(), EPAR_Value07);
        EPAR_Value08 = MyApp.parseOr(EPAR_EditText08.getText(), EPAR_Value08);


        FS_Value01 = MyApp.parseOr(FS_EditText01.getText(), FS_Value01);
        FS_Value02 = MyApp.parseOr(FS_EditText02.getText(), FS_Value02);
        FS_Value03 = MyApp.parseOr(FS_EditText03.getText(), FS_Value03);
        FS_Value04 = MyApp.parseOr(FS_EditText04.getText(), FS_Value04);
        FS_Value05 = MyApp.parseOr(FS_EditText05.getText(), FS_Value05);
        FS_Value06 = MyApp.parseOr(FS_EditText06.getText(), FS_Value06);
        FS_Value07 = MyApp.parseOr(FS_EditText07.getText(), FS_Value07);
        FS_Value08 = MyApp.parseOr(FS_EditText08.getText(), FS_Value08);

        DELAY_Value01 = MyApp.parseOr(DELAY_EditText01.getText(), DELAY_Value01);
        DELAY_Value02 = MyApp.parseOr(DELAY_EditText02.getText(), DELAY_Value02);
        DELAY_Value03 = MyApp.parseOr(DELAY_EditText03.getText(), DELAY_Value03);
        DELAY_Value04 = MyApp.parseOr(DELAY_EditText04.getText(), DELAY_Value04);
        DELAY_Value05 = MyApp.parseOr(DELAY_EditText05.getText(), DELAY_Value05);
        DELAY_Value06 = MyApp.parseOr(DELAY_EditText06.getText(), DELAY_Value06);
        DELAY_Value07 = MyApp.parseOr(DELAY_EditText07.getText(), DELAY_Value07);
        DELAY_Value08 = MyApp.parseOr(DELAY_EditText08.getText(), DELAY_Value08);

        // The REV fields are not parsed from any editor. They hold whatever the spinner listeners,
        // a serial read or Load last set.
        if (CH1_REVData > 1 || CH1_REVData < 0) {
            CH1_REVData = 0;
        }
        if (CH2_REVData > 1 || CH2_REVData < 0) {
            CH2_REVData = 0;
        }
        if (CH3_REVData > 1 || CH3_REVData < 0) {
            CH3_REVData = 1;
        }
        if (CH4_REVData > 1 || CH4_REVData < 0) {
            CH4_REVData = 0;
        }
        if (CH5_REVData > 1 || CH5_REVData < 0) {
            CH5_REVData = 0;
        }
        if (CH6_REVData > 1 || CH6_REVData < 0) {
            CH6_REVData = 0;
        }
        if (CH7_REVData > 1 || CH7_REVData < 0) {
            CH7_REVData = 0;
        }
        if (CH8_REVData > 1 || CH8_REVData < 0) {
            CH8_REVData = 0;
        }

        // Clamping runs after parsing. An editor showing 150 therefore stores 0 in the field,
        // while the editor keeps showing 150 until FragmentUI_Init or the tick rewrites it.
        if (SUBTRIM_Value01 > 100 || SUBTRIM_Value01 < -100) {
            SUBTRIM_Value01 = 0;
        }
        if (SUBTRIM_Value02 > 100 || SUBTRIM_Value02 < -100) {
            SUBTRIM_Value02 = 0;
        }
        if (SUBTRIM_Value03 > 100 || SUBTRIM_Value03 < -100) {
            SUBTRIM_Value03 = 0;
        }
        if (SUBTRIM_Value04 > 100 || SUBTRIM_Value04 < -100) {
            SUBTRIM_Value04 = 0;
        }
        if (SUBTRIM_Value05 > 100 || SUBTRIM_Value05 < -100) {
            SUBTRIM_Value05 = 0;
        }
        if (SUBTRIM_Value06 > 100 || SUBTRIM_Value06 < -100) {
            SUBTRIM_Value06 = 0;
        }
        if (SUBTRIM_Value07 > 100 || SUBTRIM_Value07 < -100) {
            SUBTRIM_Value07 = 0;
        }
        if (SUBTRIM_Value08 > 100 || SUBTRIM_Value08 < -100) {
            SUBTRIM_Value08 = 0;
        }

        // For example, 121 becomes 96, while 0 and 120 stay. Plus 16 in frame S then gives
        // 16..136, always two hex digits.
        if (EPAL_Value01 > 120 || EPAL_Value01 < 0) {
            EPAL_Value01 = 96;
        }
        if (EPAL_Value02 > 120 || EPAL_Value02 < 0) {
            EPAL_Value02 = 96;
        }
        if (EPAL_Value03 > 120 || EPAL_Value03 < 0) {
            EPAL_Value03 = 96;
        }
        if (EPAL_Value04 > 120 || EPAL_Value04 < 0) {
            EPAL_Value04 = 96;
        }
        if (EPAL_Value05 > 120 || EPAL_Value05 < 0) {
            EPAL_Value05 = 96;
        }
        if (EPAL_Value06 > 120 || EPAL_Value06 < 0) {
            EPAL_Value06 = 96;
        }
        if (EPAL_Value07 > 120 || EPAL_Value07 < 0) {
            EPAL_Value07 = 96;
        }
        if (EPAL_Value08 > 120 || EPAL_Value08 < 0) {
            EPAL_Value08 = 96;
        }

        // Right EPA is clamped the same way, so it too encodes as two hex digits.
        if (EPAR_Value01 > 120 || EPAR_Value01 < 0) {
            EPAR_Value01 = 96;
        }
        if (EPAR_Value02 > 120 || EPAR_Value02 < 0) {
            EPAR_Value02 = 96;
        }
        if (EPAR_Value03 > 120 || EPAR_Value03 < 0) {
            EPAR_Value03 = 96;
        }
        if (EPAR_Value04 > 120 || EPAR_Value04 < 0) {
            EPAR_Value04 = 96;
        }
        if (EPAR_Value05 > 120 || EPAR_Value05 < 0) {
            EPAR_Value05 = 96;
        }
        if (EPAR_Value06 > 120 || EPAR_Value06 < 0) {
            EPAR_Value06 = 96;
        }
        if (EPAR_Value07 > 120 || EPAR_Value07 < 0) {
            EPAR_Value07 = 96;
        }
        if (EPAR_Value08 > 120 || EPAR_Value08 < 0) {
            EPAR_Value08 = 96;
        }

        // Failsafe 0..100 plus 16 gives 16..116 in frame S. Channel 3 resets to 0 and the others
        // to 50.
        if (FS_Value01 > 100 || FS_Value01 < 0) {
            FS_Value01 = 50;
        }
        if (FS_Value02 > 100 || FS_Value02 < 0) {
            FS_Value02 = 50;
        }
        if (FS_Value03 > 100 || FS_Value03 < 0) {
            FS_Value03 = 0;
        }
        if (FS_Value04 > 100 || FS_Value04 < 0) {
            FS_Value04 = 50;
        }
        if (FS_Value05 > 100 || FS_Value05 < 0) {
            FS_Value05 = 50;
        }
        if (FS_Value06 > 100 || FS_Value06 < 0) {
            FS_Value06 = 50;
        }
        if (FS_Value07 > 100 || FS_Value07 < 0) {
            FS_Value07 = 50;
        }
        if (FS_Value08 > 100 || FS_Value08 < 0) {
            FS_Value08 = 50;
        }

        // Delays 0..100 plus 16 give 16..116 in frame T, so 100 is "74".
        if (DELAY_Value01 > 100 || DELAY_Value01 < 0) {
            DELAY_Value01 = 100;
        }
        if (DELAY_Value02 > 100 || DELAY_Value02 < 0) {
            DELAY_Value02 = 100;
        }
        if (DELAY_Value03 > 100 || DELAY_Value03 < 0) {
            DELAY_Value03 = 100;
        }
        if (DELAY_Value04 > 100 || DELAY_Value04 < 0) {
            DELAY_Value04 = 100;
        }
        if (DELAY_Value05 > 100 || DELAY_Value05 < 0) {
            DELAY_Value05 = 100;
        }
        if (DELAY_Value06 > 100 || DELAY_Value06 < 0) {
            DELAY_Value06 = 100;
        }
        if (DELAY_Value07 > 100 || DELAY_Value07 < 0) {
            DELAY_Value07 = 100;
        }
        if (DELAY_Value08 > 100 || DELAY_Value08 < 0) {
            DELAY_Value08 = 100;
        }

        // DRCH 0..4 keeps the frame T digit single. The DR rates 0..100 plus 16 stay two hex
        // digits.
        if (DRMIX_Data > 1 || DRMIX_Data < 0) {
            DRMIX_Data = 0;
        }
        if (DRCH_Data > 4 || DRCH_Data < 0) {
            DRCH_Data = 0;
        }
        if (DRSW_Data > 1 || DRSW_Data < 0) {
            DRSW_Data = 0;
        }
        if (DRUP_Data > 100 || DRUP_Data < 0) {
            DRUP_Data = 100;
        }
        if (DRUP_Data1 > 100 || DRUP_Data1 < 0) {
            DRUP_Data1 = 100;
        }
        if (DRUP_Data2 > 100 || DRUP_Data2 < 0) {
            DRUP_Data2 = 100;
        }
        if (DRUP_Data3 > 100 || DRUP_Data3 < 0) {
            DRUP_Data3 = 100;
        }
        if (DRUP_Data4 > 100 || DRUP_Data4 < 0) {
            DRUP_Data4 = 100;
        }
        if (DRDOWN_Data > 100 || DRDOWN_Data < 0) {
            DRDOWN_Data = 100;
        }
        if (DRDOWN_Data1 > 100 || DRDOWN_Data1 < 0) {
            DRDOWN_Data1 = 100;
        }
        if (DRDOWN_Data2 > 100 || DRDOWN_Data2 < 0) {
            DRDOWN_Data2 = 100;
        }
        if (DRDOWN_Data3 > 100 || DRDOWN_Data3 < 0) {
            DRDOWN_Data3 = 100;
        }
        if (DRDOWN_Data4 > 100 || DRDOWN_Data4 < 0) {
            DRDOWN_Data4 = 100;
        }

        // ATTICH stays within 0..5. Each percentage resets to its own initializer when outside
        // 0..100.
        if (ATTICH_Data > 5 || ATTICH_Data < 0) {
            ATTICH_Data = 4;
        }
        if (ATTI_Data1 > 100 || ATTI_Data1 < 0) {
            ATTI_Data1 = 14;
        }
        if (ATTI_Data2 > 100 || ATTI_Data2 < 0) {
            ATTI_Data2 = 29;
        }
        if (ATTI_Data3 > 100 || ATTI_Data3 < 0) {
            ATTI_Data3 = 44;
        }
        if (ATTI_Data4 > 100 || ATTI_Data4 < 0) {
            ATTI_Data4 = 56;
        }
        if (ATTI_Data5 > 100 || ATTI_Data5 < 0) {
            ATTI_Data5 = 69;
        }
        if (ATTI_Data6 > 100 || ATTI_Data6 < 0) {
            ATTI_Data6 = 88;
        }

        // ELE values -100..100 plus 120 give 20..220, so "14" to "dc" in frame T.
        if (ELEMIX_Data > 1 || ELEMIX_Data < 0) {
            ELEMIX_Data = 0;
        }
        if (ELE_Data1 > 100 || ELE_Data1 < -100) {
            ELE_Data1 = 100;
        }
        if (ELE_Data2 > 100 || ELE_Data2 < -100) {
            ELE_Data2 = 100;
        }
        if (ELE_Data3 > 100 || ELE_Data3 < -100) {
            ELE_Data3 = 100;
        }
        if (ELE_Data4 > 100 || ELE_Data4 < -100) {
            ELE_Data4 = -100;
        }
        if (ELE_Data5 > 100 || ELE_Data5 < -100) {
            ELE_Data5 = 100;
        }
        if (ELE_Data6 > 100 || ELE_Data6 < -100) {
            ELE_Data6 = 100;
        }
        // V values -100..100 plus 116 give 16..216, so "10" to "d8" in frame T.
        if (VMIX_Data > 1 || VMIX_Data < 0) {
            VMIX_Data = 0;
        }
        if (V_Data1 > 100 || V_Data1 < -100) {
            V_Data1 = 50;
        }
        if (V_Data2 > 100 || V_Data2 < -100) {
            V_Data2 = -50;
        }
        if (V_Data3 > 100 || V_Data3 < -100) {
            V_Data3 = 50;
        }
        if (V_Data4 > 100 || V_Data4 < -100) {
            V_Data4 = 50;
        }

        // The AUX selections stay within 0..5, so each one is a single digit in frame S.
        if (AUXCH5_Data > 5 || AUXCH5_Data < 0) {
            AUXCH5_Data = 1;
        }
        if (AUXCH6_Data > 5 || AUXCH6_Data < 0) {
            AUXCH6_Data = 3;
        }
        if (AUXCH7_Data > 5 || AUXCH7_Data < 0) {
            AUXCH7_Data = 0;
        }
        if (AUXCH8_Data > 5 || AUXCH8_Data < 0) {
            AUXCH8_Data = 2;
        }
        // Valarm_Data is a double, allowed 0..23.9 and reset to 11.
        if (Valarm_Data > 23.9 || Valarm_Data < 0) {
            Valarm_Data = 11;
        }
        // VoltAlarm allows 0..239, which with its +16 keeps two hex digits in frame S, and
        // resets to 110.
        if(VoltAlarm > 239 || VoltAlarm < 0){
            VoltAlarm = 110;
        }
        // 0..4 keeps STKMODE_Data + 1 a single digit from 1 to 5 in frame S.
        if(STKMODE_Data > 4 || STKMODE_Data < 0){
            STKMODE_Data =1;
        }
        // The mix mode must be 0..2, the master and slave 0..10, and the PRM values -100..100.
        // Plus 116, those give 16..216 in frame T.
        if(PRMMIX01_Data > 2 || PRMMIX01_Data < 0){
            PRMMIX01_Data =0;
        }
        // | on two booleans evaluates both sides but gives the same result as ||.
        if(PRMMAS01_Data > 10 | PRMMAS01_Data <0){
            PRMMAS01_Data =0;
        }
        if (PRMSLA01_Data > 10 | PRMSLA01_Data <0){
            PRMSLA01_Data =3;
        }
        if(PRM01_Data1 > 100 || PRM01_Data1 <-100){
            PRM01_Data1=0;
        }
        if(PRM01_Data2 > 100 || PRM01_Data2 <-100){
            PRM01_Data2=0;
        }
        if(PRM01_Data3 > 100 || PRM01_Data3 <-100){
            PRM01_Data3=0;
        }
        if(PRMMIX02_Data > 2 || PRMMIX02_Data <0){
            PRMMIX02_Data =0;
        }
        if(PRMMAS02_Data > 10 | PRMMAS02_Data <0){
            PRMMAS02_Data =1;
        }
        if (PRMSLA02_Data > 10 | PRMSLA02_Data <0){
            PRMSLA02_Data =5;
        }
        if(PRM02_Data1 > 100 || PRM02_Data1 <-100){
            PRM02_Data1=0;
        }
        if(PRM02_Data2 > 100 || PRM02_Data2 <-100){
            PRM02_Data2=0;
        }
        if(PRM02_Data3 > 100 || PRM02_Data3 <-100){
            PRM02_Data3=0;
        }

            // Mode 0 is MODE_PRIVATE, so this is the same preferences file that GetAllData reads.
            SharedPreferences sp = getActivity().getSharedPreferences("sp_demo",0);
            SharedPreferences.Editor editor = sp.edit();
            // The "age" key always gets 11. GetAllData reads it and discards the result.
            editor.putInt("age", 11);
            editor.putInt("CH1_SUB", SUBTRIM_Value01);
            editor.putInt("CH2_SUB", SUBTRIM_Value02);
            editor.putInt("CH3_SUB", SUBTRIM_Value03);
            editor.putInt("CH4_SUB", SUBTRIM_Value04);
            editor.putInt("CH5_SUB", SUBTRIM_Value05);
            editor.putInt("CH6_SUB", SUBTRIM_Value06);
            editor.putInt("CH7_SUB", SUBTRIM_Value07);
            editor.putInt("CH8_SUB", SUBTRIM_Value08);
            editor.putInt("CH1_REV", CH1_REVData);
            editor.putInt("CH2_REV", CH2_REVData);
            editor.putInt("CH3_REV", CH3_REVData);
            editor.putInt("CH4_REV", CH4_REVData);
            editor.putInt("CH5_REV", CH5_REVData);
            editor.putInt("CH6_REV", CH6_REVData);
            editor.putInt("CH7_REV", CH7_REVData);
            editor.putInt("CH8_REV", CH8_REVData);
            editor.putInt("CH1_EPAL", EPAL_Value01);
            editor.putInt("CH2_EPAL", EPAL_Value02);
            editor.putInt("CH3_EPAL", EPAL_Value03);
            editor.putInt("CH4_EPAL", EPAL_Value04);
            editor.putInt("CH5_EPAL", EPAL_Value05);
            editor.putInt("CH6_EPAL", EPAL_Value06);
            editor.putInt("CH7_EPAL", EPAL_Value07);
            editor.putInt("CH8_EPAL", EPAL_Value08);
            editor.putInt("CH1_EPAR", EPAR_Value01);
            editor.putInt("CH2_EPAR", EPAR_Value02);
            editor.putInt("CH3_EPAR", EPAR_Value03);
            editor.putInt("CH4_EPAR", EPAR_Value04);
            editor.putInt("CH5_EPAR", EPAR_Value05);
            editor.putInt("CH6_EPAR", EPAR_Value06);
            editor.putInt("CH7_EPAR", EPAR_Value07);
            editor.putInt("CH8_EPAR", EPAR_Value08);
            editor.putInt("CH1_FS", FS_Value01);
            editor.putInt("CH2_FS", FS_Value02);
            editor.putInt("CH3_FS", FS_Value03);
            editor.putInt("CH4_FS", FS_Value04);
            editor.putInt("CH5_FS", FS_Value05);
            editor.putInt("CH6_FS", FS_Value06);
            editor.putInt("CH7_FS", FS_Value07);
            editor.putInt("CH8_FS", FS_Value08);
            editor.putInt("CH1_DELAY", DELAY_Value01);
            editor.putInt("CH2_DELAY", DELAY_Value02);
            editor.putInt("CH3_DELAY", DELAY_Value03);
            editor.putInt("CH4_DELAY", DELAY_Value04);
            editor.putInt("CH5_DELAY", DELAY_Value05);
            editor.putInt("CH6_DELAY", DELAY_Value06);
            editor.putInt("CH7_DELAY", DELAY_Value07);
            editor.putInt("CH8_DELAY", DELAY_Value08);
            editor.putInt("DRMIX", DRMIX_Data);
            editor.putInt("DRCH", DRCH_Data);
            editor.putInt("DRSW", DRSW_Data);
            editor.putInt("DRUP", DRUP_Data);
            editor.putInt("DRUP01", DRUP_Data1);
            editor.putInt("DRUP02", DRUP_Data2);
            editor.putInt("DRUP03", DRUP_Data3);
            editor.putInt("DRUP04", DRUP_Data4);
            editor.putInt("DRDOWN", DRDOWN_Data);
            editor.putInt("DRDOWN01", DRDOWN_Data1);
            editor.putInt("DRDOWN02", DRDOWN_Data2);
            editor.putInt("DRDOWN03", DRDOWN_Data3);
            editor.putInt("DRDOWN04", DRDOWN_Data4);
            editor.putInt("ATTICH", ATTICH_Data);
            editor.putInt("ATTID1", ATTI_Data1);
            editor.putInt("ATTID2", ATTI_Data2);
            editor.putInt("ATTID3", ATTI_Data3);
            editor.putInt("ATTID4", ATTI_Data4);
            editor.putInt("ATTID5", ATTI_Data5);
            editor.putInt("ATTID6", ATTI_Data6);
            editor.putInt("ELEMIX", ELEMIX_Data);
            editor.putInt("ELED1", ELE_Data1);
            editor.putInt("ELED2", ELE_Data2);
            editor.putInt("ELED3", ELE_Data3);
            editor.putInt("ELED4", ELE_Data4);
            editor.putInt("ELED5", ELE_Data5);
            editor.putInt("ELED6", ELE_Data6);
            editor.putInt("VMIX", VMIX_Data);
            editor.putInt("VD1", V_Data1);
            editor.putInt("VD2", V_Data2);
            editor.putInt("VD3", V_Data3);
            editor.putInt("VD4", V_Data4);

            editor.putInt("AUXCH5", AUXCH5_Data);
            editor.putInt("AUXCH6", AUXCH6_Data);
            editor.putInt("AUXCH7", AUXCH7_Data);
            editor.putInt("AUXCH8", AUXCH8_Data);

        editor.putInt("STKMODE", STKMODE_Data);
        editor.putInt("PRMMIX01", PRMMIX01_Data);
        editor.putInt("PRMMAS01", PRMMAS01_Data);
        editor.putInt("PRMSLA01", PRMSLA01_Data);
        editor.putInt("PRM01D1", PRM01_Data1);
        editor.putInt("PRM01D2", PRM01_Data2);
        editor.putInt("PRM01D3", PRM01_Data3);
        editor.putInt("PRMMIX02", PRMMIX02_Data);
        editor.putInt("PRMMAS02", PRMMAS02_Data);
        editor.putInt("PRMSLA02", PRMSLA02_Data);
        editor.putInt("PRM02D1", PRM02_Data1);
        editor.putInt("PRM02D2", PRM02_Data2);
        editor.putInt("PRM02D3", PRM02_Data3);
        // Only VoltAlarm is stored. Valarm_Data is recomputed from it in GetAllData.
        editor.putInt("VoltAlarm", VoltAlarm);
        // Version_Data is written back as it was read. In this class only serial frame 0x99
        // changes it.
        editor.putInt("Version", Version_Data);

            // commit writes synchronously on the calling thread and returns a success boolean,
            // which is not used here.
            editor.commit();


    }

    // Writes the text plus a line break at the start of the file, creating it if needed
    private void writeTxtToFile(String strcontent, String filePath, String fileName) {
        // makeFilePath has already made the directory and the file, so the exists check below
        // normally finds the file in place.
        makeFilePath(filePath, fileName);
        String strFilePath = filePath + fileName;
        // "\r\n" ends the text. Load reads by index and needs only the first 158 characters, so
        // the line break does not affect parsing.
        String strContent = strcontent + "\r\n";
        try {
            File file1 = new File(strFilePath);
            if (!file1.exists()) {
                Log.d("TestFile", "Create the file:" + strFilePath);
                // mkdirs creates any missing parents, unlike the single-level mkdir in
                // makeRootDirectory.
                file1.getParentFile().mkdirs();
                file1.createNewFile();
            }
            // Mode "rwd" writes the content through to storage on each write. The file is cut to
            // nothing first, so no bytes of a longer earlier content remain after the new text.
            RandomAccessFile raf = new RandomAccessFile(file1, "rwd");
            raf.setLength(0);
            raf.seek(0);
            raf.write(strContent.getBytes());
            raf.close();
        } catch (Exception e) {
            // Any failure in creating, truncating or writing ends up here as a log entry and a
            // toast.
            Log.e("TestFile", "Error on write File:" + e);
            Toast.makeText(getActivity(), "Error on write File", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Makes the directory with makeRootDirectory, then creates the empty file if it is missing,
     * and returns the File either way. An exception from createNewFile is printed, and the File
     * object is still returned.
     */
    public File makeFilePath(String filePath, String fileName) {
        File file = null;
        makeRootDirectory(filePath);
        try {
            file = new File(filePath + fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Creates one directory if it does not exist, and logs exceptions instead of throwing them.
     */
    public static void makeRootDirectory(String filePath) {
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                // mkdir creates only the last directory in the path, so its parent, here the
                // external storage root, must already exist.
                file.mkdir();
            }
        } catch (Exception e) {
            Log.i("error:", "" + e);
        }
    }

    // Returns the first 1024 bytes of the file as text, or "no01" / "no02" when missing or unreadable
    public String readTxtFromFile(String path, String fileName) {
        // 1024 bytes holds the saved frames and the line break. Anything the single read below
        // does not return is ignored.
        byte[] Buffer = new byte[1024];
        File file = new File(path + fileName);
        String s;
        if (!file.exists()) {
            FileExistFlag = 0;
            Toast.makeText(getActivity(), "/model/model01.txt File does not exist", Toast.LENGTH_SHORT).show();
            s = "no01";
        } else {
            FileExistFlag = 1;
            try {
                FileInputStream in = new FileInputStream(file);
                // A single read call. For an empty file it returns -1, which leaves the output
                // empty and makes the result the empty string.
                int len = in.read(Buffer);
                in.close();
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                if (len > 0) {
                    outputStream.write(Buffer, 0, len);
                }
                // new String uses the platform default charset, which turns Save's ASCII frames
                // into one character per byte.
                return new String(outputStream.toByteArray());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Reached only after one of the exceptions above. FileExistFlag stays 1, but "no02" is
            // too short for Load to parse.
            s = "no02";
        }
        return s;
    }

    // Reads frames from the serial driver and copies their payload into the setting fields
    class readThread extends Thread {

        /**
         * Loops while isOpen is true, with one ReadData call per pass. Data is examined only when
         * the call returned bytes and ServoRsFlag is 1.
         */
        public void run() {

            // Each ReadData fills at most 20 bytes from index 0. Every check below looks at fixed
            // positions, so a frame is recognised only when it starts at the first byte of a read.
            byte[] buffer = new byte[20];
            int length;
            int STK_Data;
            while (isOpen) {
                length = MyApp.driver.ReadData(buffer, 20);
                if (length > 0&&ServoRsFlag==1){

                    if(buffer[12]==(byte)0xef&&buffer[13]==(byte)0xee){ //voltage report
                        // The voltage is the big-endian pair at bytes 14 and 15. 0x04 0xD2 gives
                        // 1234, which the tick shows as "12.3 V".
                        Volt_Data = byteArrayToInt(buffer,14);
                    }

                    // Settings frames share one shape: 0xFE at byte 0, 12 at byte 1, a type byte
                    // at byte 2, payload from byte 3, and 0xFE at byte 11. Type 0x44 carries the
                    // eight REV values, masked with 0xFF so each reads as 0..255.
                    if((buffer[0]==(byte)0xfe)&&(buffer[1]==(byte)12)&&(buffer[2]==(byte)0x44)&&(buffer[11]==(byte)0xfe)){
                        // Each type sets its own number here, from 1 for 0x44 up to 14 for 0xA7.
                        // The checks are separate ifs, but the type byte lets only one of them
                        // match.
                        ReadFlag = 1;
                        CH1_REVData = 0x000000ff & buffer[3];
                        CH2_REVData = 0x000000ff & buffer[4];
                        CH3_REVData = 0x000000ff & buffer[5];
                        CH4_REVData = 0x000000ff & buffer[6];
                        CH5_REVData = 0x000000ff & buffer[7];
                        CH6_REVData = 0x000000ff & buffer[8];
                        CH7_REVData = 0x000000ff & buffer[9];
                        CH8_REVData = 0x000000ff & buffer[10];

                    }
                    // Type 0x55 carries the subtrims as byte - 120, so byte 120 gives 0 and byte
                    // 20 gives -100.
                    if((buffer[0]==(byte)0xfe)&&(buffer[1]==(byte)12)&&(buffer[2]==(byte)0x55)&&(buffer[11]==(byte)0xfe)){
                        ReadFlag = 2;
                        SUBTRIM_Value01 = (0x000000ff & buffer[3])-120;
                        SUBTRIM_Value02 = (0x000000ff & buffer[4])-120;
                        SUBTRIM_Value03 = (0x000000ff & buffer[5])-120;
                        SUBTRIM_Value04 = (0x000000ff & buffer[6])-120;
                        SUBTRIM_Value05 = (0x000000ff & buffer[7])-120;
                        SUBTRIM_Value06 = (0x000000ff & buffer[8])-120;
                        SUBTRIM_Value07 = (0x000000ff & buffer[9])-120;
                        SUBTRIM_Value08 = (0x000000ff & buffer[10])-120;
                    }
                    // Type 0x66 carries left EPA as plain bytes, so 96 arrives as byte 96. No
                    // range check is applied here; ShareData clamps later.
                    if((buffer[0]==(byte)0xfe)&&(buffer[1]==(byte)12)&&(buffer[2]==(byte)0x66)&&(buffer[11]==(byte)0xfe)){
                        ReadFlag = 3;
                        EPAL_Value01 = 0x000000ff & buffer[3];
                        EPAL_Value02 = 0x000000ff & buffer[4];
                        EPAL_Value03 = 0x000000ff & buffer[5];
                        EPAL_Value04 = 0x000000ff & buffer[6];
                        EPAL_Value05 = 0x000000ff & buffer[7];
                        EPAL_Value06 = 0x000000ff & buffer[8];
                        EPAL_Value07 = 0x000000ff & buffer[9];
                        EPAL_Value08 = 0x000000ff & buffer[10];
                    }
                    // Type 0x77 carries right EPA as plain bytes.
                    if((buffer[0]==(byte)0xfe)&&(buffer[1]==(byte)12)&&(buffer[2]==(byte)0x77)&&(buffer[11]==(byte)0xfe)){
                        ReadFlag = 4;
                        EPAR_Value01 = 0x000000ff & buffer[3];
                        EPAR_Value02 = 0x000000ff & buffer[4];
                        EPAR_Value03 = 0x000000ff & buffer[5];
                        EPAR_Value04 = 0x000000ff & buffer[6];
                        EPAR_Value05 = 0x000000ff & buffer[7];
                        EPAR_Value06 = 0x000000ff & buffer[8];
                        EPAR_Value07 = 0x000000ff & buffer[9];
                        EPAR_Value08 = 0x000000ff & buffer[10];
                    }
                    // Type 0x88 carries the eight failsafe values as plain bytes.
                    if((buffer[0]==(byte)0xfe)&&(buffer[1]==(byte)12)&&(buffer[2]==(byte)0x88)&&(buffer[11]==(byte)0xfe)){
                        ReadFlag = 5;
                        FS_Value01 = 0x000000ff & buffer[3];
                        FS_Value02 = 0x000000ff & buffer[4];
                        FS_Value03 = 0x000000ff & buffer[5];
                        FS_Value04 = 0x000000ff & buffer[6];
                        FS_Value05 = 0x000000ff & buffer[7];
                        FS_Value06 = 0x000000ff & buffer[8];
                        FS_Value07 = 0x000000ff & buffer[9];
                        FS_Value08 = 0x000000ff & buffer[10];
                    }

                    // Type 0x99 holds three big-endian pairs: VoltAlarm at bytes 3-4, the stick
                    // mode plus one at 5-6, and Version_Data at 7-8. Bytes 0x00 0x6E give
                    // VoltAlarm 110 and Valarm_Data 11.0.
                    if((buffer[0]==(byte)0xfe)&&(buffer[1]==(byte)12)&&(buffer[2]==(byte)0x99)&&(buffer[11]==(byte)0xfe)){
                        ReadFlag = 6;
                        VoltAlarm = byteArrayToInt(buffer,3);
                        Valarm_Data = VoltAlarm;
                        Valarm_Data = Valarm_Data/10;

                        STK_Data = byteArrayToInt(buffer,5);
                        STKMODE_Data = STK_Data - 1;

                        // A stick value of 0 would give -1, so 1 replaces it, as Load does.
                        if( STKMODE_Data<0 ) STKMODE_Data = 1;
                        Version_Data = byteArrayToInt(buffer,7);

                    }

                    // Type 0xAA is shorter: four AUX bytes at 3-6 and the closing 0xFE already at
                    // byte 7.
                    if((buffer[0]==(byte)0xfe)&&(buffer[1]==(byte)12)&&(buffer[2]==(byte)0xaa)&&(buffer[7]==(byte)0xfe)){
                        ReadFlag = 7;
                        AUXCH5_Data = 0x000000ff & buffer[3];
                        AUXCH6_Data = 0x000000ff & buffer[4];
                        AUXCH7_Data = 0x000000ff & buffer[5];
                        AUXCH8_Data = 0x000000ff & buffer[6];
                    }

                    // Type 0xA1 carries ATTICH at byte 3 and the six ATTI percentages at bytes
                    // 4-9. Byte 10 is not read.
                    if((buffer[0]==(byte)0xfe)&&(buffer[1]==(byte)12)&&(buffer[2]==(byte)0xa1)&&(buffer[11]==(byte)0xfe)){
                        ReadFlag = 8;
                        ATTICH_Data = 0x000000ff & buffer[3];
                        ATTI_Data1 = 0x000000ff & buffer[4];
                        ATTI_Data2 = 0x000000ff & buffer[5];
                        ATTI_Data3 = 0x000000ff & buffer[6];
                        ATTI_Data4 = 0x000000ff & buffer[7];
                        ATTI_Data5 = 0x000000ff & buffer[8];
                        ATTI_Data6 = 0x000000ff & buffer[9];
                    }

                    // Type 0xA2 carries ELEMIX and then the ELE values as byte - 120, in the order
                    // 1, 5, 2, 6, 3, 4 that frame T also uses.
                    if((buffer[0]==(byte)0xfe)&&(buffer[1]==(byte)12)&&(buffer[2]==(byte)0xa2)&&(buffer[11]==(byte)0xfe)){
                        ReadFlag = 9;
                        ELEMIX_Data = 0x000000ff & buffer[3];
                        ELE_Data1 = (0x000000ff & buffer[4])-120;
                        ELE_Data5 = (0x000000ff & buffer[5])-120;
                        ELE_Data2 = (0x000000ff & buffer[6])-120;
                        ELE_Data6 = (0x000000ff & buffer[7])-120;
                        ELE_Data3 = (0x000000ff & buffer[8])-120;
                        ELE_Data4 = (0x000000ff & buffer[9])-120;
                    }
                    // Type 0xA3 carries VMIX, the four V values as byte - 100 (byte 150 gives 50),
                    // and DRMIX at byte 8.
                    if((buffer[0]==(byte)0xfe)&&(buffer[1]==(byte)12)&&(buffer[2]==(byte)0xa3)&&(buffer[11]==(byte)0xfe)){
                        ReadFlag = 10;
                        VMIX_Data = 0x000000ff & buffer[3];
                        V_Data1 = (0x000000ff & buffer[4])-100;
                        V_Data2 = (0x000000ff & buffer[5])-100;
                        V_Data3 = (0x000000ff & buffer[6])-100;
                        V_Data4 = (0x000000ff & buffer[7])-100;
                        DRMIX_Data = 0x000000ff & buffer[8];
                    }
                    // Type 0xA4 carries the eight delays as plain bytes.
                    if((buffer[0]==(byte)0xfe)&&(buffer[1]==(byte)12)&&(buffer[2]==(byte)0xa4)&&(buffer[11]==(byte)0xfe)){
                        ReadFlag = 11;
                        DELAY_Value01 = 0x000000ff & buffer[3];
                        DELAY_Value02 = 0x000000ff & buffer[4];
                        DELAY_Value03 = 0x000000ff & buffer[5];
                        DELAY_Value04 = 0x000000ff & buffer[6];
                        DELAY_Value05 = 0x000000ff & buffer[7];
                        DELAY_Value06 = 0x000000ff & buffer[8];
                        DELAY_Value07 = 0x000000ff & buffer[9];
                        DELAY_Value08 = 0x000000ff & buffer[10];
                    }
                    // Type 0xA5 fills the four numbered DRUP slots from bytes 3-6 and the four
                    // DRDOWN slots from bytes 7-10. It does not touch the DRUP_Data/DRDOWN_Data
                    // pair.
                    if((buffer[0]==(byte)0xfe)&&(buffer[1]==(byte)12)&&(buffer[2]==(byte)0xa5)&&(buffer[11]==(byte)0xfe)){
                        ReadFlag = 12;
                        DRUP_Data1 = 0x000000ff & buffer[3];
                        DRUP_Data2 = 0x000000ff & buffer[4];
                        DRUP_Data3 = 0x000000ff & buffer[5];
                        DRUP_Data4 = 0x000000ff & buffer[6];
                        DRDOWN_Data1 = 0x000000ff & buffer[7];
                        DRDOWN_Data2 = 0x000000ff & buffer[8];
                        DRDOWN_Data3 = 0x000000ff & buffer[9];
                        DRDOWN_Data4 = 0x000000ff & buffer[10];
                    }
                    // Type 0xA6 carries the six PRM values as byte - 100, in the same order as
                    // frame T, followed by the two masters.
                    if((buffer[0]==(byte)0xfe)&&(buffer[1]==(byte)12)&&(buffer[2]==(byte)0xa6)&&(buffer[11]==(byte)0xfe)){
                        ReadFlag = 13;
                        PRM01_Data2 = (0x000000ff & buffer[3])-100;
                        PRM02_Data2 = (0x000000ff & buffer[4])-100;
                        PRM01_Data3 = (0x000000ff & buffer[5])-100;
                        PRM02_Data3 = (0x000000ff & buffer[6])-100;
                        PRM01_Data1 = (0x000000ff & buffer[7])-100;
                        PRM02_Data1 = (0x000000ff & buffer[8])-100;
                        PRMMAS01_Data = 0x000000ff & buffer[9];
                        PRMMAS02_Data = 0x000000ff & buffer[10];
                    }
                    // Type 0xA7 carries the two slaves and the two mix modes at bytes 3-6.
                    if((buffer[0]==(byte)0xfe)&&(buffer[1]==(byte)12)&&(buffer[2]==(byte)0xA7)&&(buffer[11]==(byte)0xfe)){
                        ReadFlag = 14;
                        PRMSLA01_Data = 0x000000ff & buffer[3];
                        PRMSLA02_Data = 0x000000ff & buffer[4];
                        PRMMIX01_Data = 0x000000ff & buffer[5];
                        PRMMIX02_Data = 0x000000ff & buffer[6];
                    }
                }
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The tick runs only while this screen shows: it stops when a screen opens over this one and
     * starts again when Back shows this one.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Removing the pending tick first keeps at most one tick queued, so showing the screen
        // twice does not double the rate.
        handler.removeCallbacks(runnable);
        if (!hidden) handler.postDelayed(runnable, TIME);
    }

    /**
     * Back takes this screen off for good: its tick stops, and an open link is closed, which ends
     * its reader.
     */
    @Override
    public void onDestroyView() {
        handler.removeCallbacks(runnable);
        // UartSetting toggles the link, so it is called only while the link is open, to close it
        // rather than reopen it.
        if (isOpen) UartSetting();
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {

        // Each button runs the same two steps first, so the next screen is opened only after they
        // return: an open link is closed, and the settings are stored.
        switch (v.getId()){
            // The three cases differ only in the fragment they open. BasicMenuBotten has no case,
            // so a click on it does nothing here.
            case R.id.ServoMenuBotton:
                if (isOpen) UartSetting();
                ShareData();
                open(new HomeFragment());
                break;
            case R.id.AdvanceMenuBotton:
                if (isOpen) UartSetting();
                ShareData();
                open(new Fragment2());
                break;
            case R.id.VoltMenuBotton:
                if (isOpen) UartSetting();
                ShareData();
                open(new Fragment3());
                break;
        }

    }

    /**
     * Sets CH8_REVData from the chosen item's text: "NORM" gives 0, and any other item gives 1,
     * whatever its position.
     */
    public class CH8REVSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {

        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (CH8_REVSpinner.getSelectedItem().toString().equals("NORM")) {
                CH8_REVData = 0;
            } else {
                CH8_REVData = 1;
            }
        }

        /**
         * No selection leaves CH8_REVData as it was.
         */
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Channel 7: "NORM" maps to 0 and every other item to 1. The value reaches preferences at the
     * next ShareData.
     */
    public class CH7REVSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {

        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (CH7_REVSpinner.getSelectedItem().toString().equals("NORM")) {
                CH7_REVData = 0;
            } else {
                CH7_REVData = 1;
            }
        }

        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Channel 6: the text comparison is exact, so only the item whose text is "NORM" gives 0.
     */
    public class CH6REVSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {

        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (CH6_REVSpinner.getSelectedItem().toString().equals("NORM")) {
                CH6_REVData = 0;
            } else {
                CH6_REVData = 1;
            }
        }

        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Channel 5: a user choice or a setSelection from the tick or FragmentUI_Init ends up here and
     * rewrites CH5_REVData.
     */
    public class CH5REVSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {

        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (CH5_REVSpinner.getSelectedItem().toString().equals("NORM")) {
                CH5_REVData = 0;
            } else {
                CH5_REVData = 1;
            }
        }

        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Channel 4: selecting any item other than "NORM" stores 1.
     */
    public class CH4REVSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {

        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (CH4_REVSpinner.getSelectedItem().toString().equals("NORM")) {
                CH4_REVData = 0;
            } else {
                CH4_REVData = 1;
            }
        }

        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Channel 3 maps the same way, even though its field starts at 1.
     */
    public class CH3REVSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {

        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (CH3_REVSpinner.getSelectedItem().toString().equals("NORM")) {
                CH3_REVData = 0;
            } else {
                CH3_REVData = 1;
            }
        }

        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Channel 2: "NORM" gives 0, and anything else gives 1.
     */
    public class CH2REVSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {

        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (CH2_REVSpinner.getSelectedItem().toString().equals("NORM")) {
                CH2_REVData = 0;
            } else {
                CH2_REVData = 1;
            }
        }

        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Channel 1: reads the spinner field directly rather than the parent argument. The result is
     * the same, because this listener is attached only to CH1_REVSpinner.
     */
    public class CH1REVSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {

        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (CH1_REVSpinner.getSelectedItem().toString().equals("NORM")) {
                CH1_REVData = 0;
            } else {
                CH1_REVData = 1;
            }
        }

        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
}
