/*
 * Edits a page of device settings held in public int fields shared by the UI thread, a 100 ms
 * Handler tick and a background readThread. Settings come from SharedPreferences at start, from
 * typed frames the reader decodes off a USB serial port, and from a text file that Load parses at
 * fixed offsets. The tick repaints the widgets when the reader flags a frame, and otherwise copies
 * the DR text into per-channel slots. Write and Save call ShareData to range-check and store every
 * field, then build two fixed-width hex records that Write sends and Save writes to a file.
 */
package com.melrovio.simple;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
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
 * Handles clicks only for the menu buttons registered in onCreateView; every other control gets
 * its own anonymous listener. The readThread writes many of the public fields below from its own
 * thread while the tick reads them on the main thread, and ReadFlag is the one value that tells
 * the tick a new frame has been decoded.
 */
public class Fragment2 extends RootFragment implements View.OnClickListener{

    /**
     * Serial settings passed to SetConfig in UartSetting. onCreateView sets them to 115200 baud, 8
     * data bits, 1 stop bit, parity 0 and flow control 0 before its first UartSetting call, so
     * they must be assigned before any open.
     */
    public int baudRate;
    public byte stopBit;
    public byte dataBit;
    public byte parity;
    public byte flowControl;
    public HomeFragment.readThread handlerThread;
    protected final Object ThreadLock = new Object();
    private Button ExitBT;
    private Button AdvanceBT;
    private Button openButton;
    private Button ReadButton;
    private Button WriteButton;
    private Button SaveButton;
    private Button LoadButton;
    /**
     * UartSetting sets this to 1 once the port is opened and configured. readThread decodes frames
     * only while it is 1, and nothing in this class sets it back, so it stays 1 after a close.
     */
    public byte ServoRsFlag = 0;
    /**
     * Written on the main thread by UartSetting and read in readThread's loop condition. Because
     * it is volatile, a close made on the main thread is seen by the reader, whose loop then ends
     * after its current ReadData call returns.
     */
    private volatile boolean isOpen;
    private String mEditStr;
    private String mEditStr2;
    /**
     * Tick period in milliseconds, used by every postDelayed call. Tick counts are in units of
     * this value: 10 ticks enable the data buttons after about one second, and 25 ticks give the
     * 2.5 s repeat of the read request.
     */
    private int TIME = 100;
    EditText Volt_EdiText;
    /**
     * Raw two-byte voltage reading that readThread stores from buffer bytes 14 and 15. The tick
     * divides it by 10 once and prints the result with one decimal, so a reading of 1234 shows as
     * 12.3 V.
     */
    double Volt_Data = 0;

    EditText DRUP_EditText;
    EditText DRDOWN_EditText;
    public int CH1_Value=1000;
    public int CH2_Value=1000;
    public int CH3_Value=1000;
    public int CH4_Value=1000;
    public int CH5_Value=1000;
    public int CH6_Value=1000;
    public int CH7_Value=1000;
    public int CH8_Value=1000;


    /**
     * One digit per channel, 0 or 1. These are written as characters 1 to 8 of the S record and
     * parsed back one character each. CH3 starts at 1 and the range checks restore 1 for it, while
     * the other channels fall back to 0.
     */
    public int CH1_REVData = 0;
    public int CH2_REVData = 0;
    public int CH3_REVData = 1;
    public int CH4_REVData = 0;
    public int CH5_REVData = 0;
    public int CH6_REVData = 0;
    public int CH7_REVData = 0;
    public int CH8_REVData = 0;


    /**
     * Range -100..100. Records and the 0x55 frame carry each value plus 120, which keeps every
     * field at exactly two hex digits: -100 becomes 20, written "14", and 100 becomes 220, written
     * "dc".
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
     * Range 0..120, default 96. Records add 16, so 96 is written as 112, "70", and the largest
     * value, 120, as "88". The 0x66 frame carries the value with no offset.
     */
    public int EPAL_Value01 = 96;
    public int EPAL_Value02 = 96;
    public int EPAL_Value03 = 96;
    public int EPAL_Value04 = 96;
    public int EPAL_Value05 = 96;
    public int EPAL_Value06 = 96;
    public int EPAL_Value07 = 96;
    public int EPAL_Value08 = 96;

    /**
     * Same range, default, record offset and width as the EPAL fields; the 0x77 frame fills these.
     */
    public int EPAR_Value01 = 96;
    public int EPAR_Value02 = 96;
    public int EPAR_Value03 = 96;
    public int EPAR_Value04 = 96;
    public int EPAR_Value05 = 96;
    public int EPAR_Value06 = 96;
    public int EPAR_Value07 = 96;
    public int EPAR_Value08 = 96;

    /**
     * Range 0..100. The default is 50, except CH3, which defaults to 0. Values are written plus
     * 16, so 0 becomes "10" and 100 becomes "74". The 0x88 frame sets them with no offset.
     */
    public int FS_Value01 = 50;
    public int FS_Value02 = 50;
    public int FS_Value03 = 0;
    public int FS_Value04 = 50;
    public int FS_Value05 = 50;
    public int FS_Value06 = 50;
    public int FS_Value07 = 50;
    public int FS_Value08 = 50;

    /**
     * Range 0..100, default 100. Values are written into the T record plus 16, so 100 becomes 116,
     * "74". Frame 0xa4 sets them unchanged.
     */
    public int DELAY_Value01 = 100;
    public int DELAY_Value02 = 100;
    public int DELAY_Value03 = 100;
    public int DELAY_Value04 = 100;
    public int DELAY_Value05 = 100;
    public int DELAY_Value06 = 100;
    public int DELAY_Value07 = 100;
    public int DELAY_Value08 = 100;

    EditText ATTI_EditText01;
    EditText ATTI_EditText02;
    EditText ATTI_EditText03;
    EditText ATTI_EditText04;
    EditText ATTI_EditText05;
    EditText ATTI_EditText06;
    EditText ELE_EditText01;
    EditText ELE_EditText02;
    EditText ELE_EditText03;
    EditText ELE_EditText04;
    EditText ELE_EditText05;
    EditText ELE_EditText06;
    EditText V_EditText01;
    EditText V_EditText02;
    EditText V_EditText03;
    EditText V_EditText04;


    /**
     * DRMIX_Data and DRSW_Data are 0 or 1, taken from their spinners' text. DRCH_Data, 0..3,
     * selects which of the four up/down slot pairs below the two text fields edit. DRSW_Data is
     * kept in preferences but is not written into either record.
     */
    public int DRMIX_Data = 0;
    public int DRCH_Data = 0;
    public int DRSW_Data = 0;
    /**
     * DRUP_Data and DRDOWN_Data hold the pair for the channel DRCH_Data selects, and only this
     * pair goes into the T record. Slots 1..4 keep each channel's pair. The tick copies the text
     * fields into the selected slot, the DRCH listener shows a slot in the fields, frame 0xa5
     * fills all four slots, and Load fills one.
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
     * ATTICH_Data is a spinner index 0..4, default 4, written as one digit. The six values are
     * 0..100 and are written plus 16 as two hex digits each. Frame 0xa1 sets all seven with no
     * offset.
     */
    public int ATTICH_Data =4;
    public int ATTI_Data1 = 14;
    public int ATTI_Data2 = 29;
    public int ATTI_Data3 = 44;
    public int ATTI_Data4 = 56;
    public int ATTI_Data5 = 69;
    public int ATTI_Data6 = 88;

    /**
     * ELEMIX_Data is 0 or 1. The six values range -100..100 and go into records and frame 0xa2
     * plus 120. They always appear in the order 1, 5, 2, 6, 3, 4, which the encoder, Load and the
     * reader share.
     */
    public int ELEMIX_Data = 0;
    public int ELE_Data1 = 100;
    public int ELE_Data2 = 100;
    public int ELE_Data3 = 100;
    public int ELE_Data4 = -100;
    public int ELE_Data5 = 100;
    public int ELE_Data6 = 100;

    /**
     * VMIX_Data is 0 or 1. The four values range -100..100, and the records add 116 to each, so
     * -100 becomes 16, written "10", and 100 becomes 216, written "d8".
     */
    public int VMIX_Data = 0;
    public int V_Data1 = 50;
    public int V_Data2 =- 50;
    public int V_Data3 = 50;
    public int V_Data4 = 50;

    /**
     * One digit each, 0..5, written as characters 73 to 76 of the S record. The defaults are 1, 3,
     * 0 and 2.
     */
    public int AUXCH5_Data = 1;
    public int AUXCH6_Data = 3;
    public int AUXCH7_Data = 0;
    public int AUXCH8_Data = 2;

    /**
     * VoltAlarm is the stored and transmitted form, in tenths. Valarm_Data is the same value
     * divided by 10, so 110 gives 11.0. Records write VoltAlarm plus 16, which is why ShareData
     * caps it at 239.
     */
    public double Valarm_Data = 11.0;
    public int   VoltAlarm = 110;

    /**
     * Held zero-based. Records write STKMODE_Data plus 1 as one digit. Load and frame 0x99
     * subtract 1 and turn any result below 0 into 1, so a stored "0" reads back as mode index 1.
     */
    public int STKMODE_Data = 1;

    /**
     * Set from bytes 7 and 8 of frame 0x99 and stored in preferences; neither record carries it.
     */
    public int Version_Data = 200;

    /**
     * Two groups with the same shape. The mix, master and slave selectors go into the T record as
     * one digit each. The three values range -100..100 and are written plus 116. Between them,
     * frames 0xa6 and 0xa7 set all twelve fields.
     */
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


    //Spinner
    Spinner DRMIX_Spinner;
    /**
     * The six spinners receive their lists in Fragment2UI_Init. They report choices through the
     * listener classes at the end of the class, which map the shown text to an index field.
     */
    Spinner DRCH_Spinner;
    Spinner DRSW_Spinner;
    Spinner ATTICH_Spinner;
    Spinner ELEMIX_Spinner;
    Spinner VMIX_Spinner;

    /**
     * readThread sets this to a number 1..14 that names the last frame type decoded. The tick only
     * tests whether it is nonzero. If it is, the tick repaints the widgets from the fields and
     * resets it to 0; while it is 0, the tick reads the DR text back instead.
     */
    public int ReadFlag = 0;

    /**
     * Each holds the CharSequence last passed to its field's beforeTextChanged, and the field's
     * editor-action handler checks it. The initial texts match the fields' startup values.
     */
    public CharSequence DRUP_Str = "100";
    public CharSequence DRDOWN_Str = "100";
    public CharSequence ATTI_Str01 = "14";
    public CharSequence ATTI_Str02 = "29";
    public CharSequence ATTI_Str03 = "44";
    public CharSequence ATTI_Str04 = "56";
    public CharSequence ATTI_Str05 = "69";
    public CharSequence ATTI_Str06 = "88";

    public CharSequence ELE_Str01 = "100";
    public CharSequence ELE_Str02 = "100";
    public CharSequence ELE_Str03 = "100";
    public CharSequence ELE_Str04 = "-100";
    public CharSequence ELE_Str05 = "100";
    public CharSequence ELE_Str06 = "100";

    public CharSequence Vtail_Str01 = "50";
    public CharSequence Vtail_Str02 = "-50";
    public CharSequence Vtail_Str03 = "50";
    public CharSequence Vtail_Str04 = "50";



    /**
     * Name of the saved record file. Save and Load both place it under "/model/" on external
     * storage.
     */
    private String fileName = "model01.txt";
    /**
     * savefileStr is the S and T records joined, as last written by Save. getfileStr is the text
     * Load last read back.
     */
    public String savefileStr;
    public String getfileStr;
    public int FileFlag = 0;

    /**
     * The Read button sets ReadTwo to 1. The tick then counts ReadCounter up to 25, sends the read
     * byte once more, and clears both.
     */
    public int ReadTwo = 0;
    public int ReadCounter = 0;
    /**
     * Incremented on every tick and never reset, so it equals 10 exactly once and the data buttons
     * are enabled only on that tick.
     */
    public int TIMER_Counter = 0;
    /**
     * Set by readTxtFromFile: 1 when the file exists, 0 when it does not.
     */
    public int FileExistFlag = 0;

    /**
     * Wires the page in a fixed order. Views and input types come first, then GetAllData, so the
     * fields hold stored settings before the spinner listeners and Fragment2UI_Init run. After
     * that come the tick, the disabled data buttons, a forced close and reopen of the port, and
     * the storage permission request. The button and text listeners are attached last.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment2, null);
        view.findViewById(R.id.ServoMenuBotton).setOnClickListener(this);
        view.findViewById(R.id.BasicMenuBotten).setOnClickListener(this);
        view.findViewById(R.id.AdvanceMenuBotton).setOnClickListener(this);
        view.findViewById(R.id.VoltMenuBotton).setOnClickListener(this);
        // This page's own menu entry. It receives the click listener above, but it is disabled
        // below and onClick has no case for it.
        AdvanceBT = view.findViewById(R.id.AdvanceMenuBotton);


        openButton = view.findViewById(R.id.open_device);
        Volt_EdiText = view.findViewById(R.id.editText);
        ReadButton = view.findViewById(R.id.ReadDataBotton);
        WriteButton = view.findViewById(R.id.WriteDataBotton);
        SaveButton = view.findViewById(R.id.SaveDataBotton);
        LoadButton = view.findViewById(R.id.LoadDataBotton);
        ExitBT = view.findViewById(R.id.ExitBotton);


        DRMIX_Spinner = view.findViewById(R.id.DRSpinner1);
        DRCH_Spinner = view.findViewById(R.id.DRSpinner2);
        DRSW_Spinner = view.findViewById(R.id.DRSpinner3);
        DRUP_EditText = view.findViewById(R.id.DReditText1);
        DRDOWN_EditText = view.findViewById(R.id.DReditText2);
        // Digits-only input suits the 0..100 range that the DR and ATTI editor handlers enforce.
        // The ELE and V fields below add the signed flag.
        DRUP_EditText.setInputType(InputType.TYPE_CLASS_NUMBER);// int类型
        DRDOWN_EditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        //--------------------ADNABED THROTTLE MIX---------------------
        ATTICH_Spinner = view.findViewById(R.id.ATTISpinner1);
        ATTI_EditText01 = view.findViewById(R.id.ATTIeditText1);
        ATTI_EditText02 = view.findViewById(R.id.ATTIeditText2);
        ATTI_EditText03 = view.findViewById(R.id.ATTIeditText3);
        ATTI_EditText04 = view.findViewById(R.id.ATTIeditText4);
        ATTI_EditText05 = view.findViewById(R.id.ATTIeditText5);
        ATTI_EditText06 = view.findViewById(R.id.ATTIeditText6);
        ATTI_EditText01.setInputType(InputType.TYPE_CLASS_NUMBER);// int类型
        ATTI_EditText02.setInputType(InputType.TYPE_CLASS_NUMBER);
        ATTI_EditText03.setInputType(InputType.TYPE_CLASS_NUMBER);
        ATTI_EditText04.setInputType(InputType.TYPE_CLASS_NUMBER);
        ATTI_EditText05.setInputType(InputType.TYPE_CLASS_NUMBER);
        ATTI_EditText06.setInputType(InputType.TYPE_CLASS_NUMBER);
        //--------------------ELEVATOR MIX---------------------
        ELEMIX_Spinner = view.findViewById(R.id.ELESpinner1);
        ELE_EditText01 = view.findViewById(R.id.ELEeditText1);
        ELE_EditText02 = view.findViewById(R.id.ELEeditText2);
        ELE_EditText03 = view.findViewById(R.id.ELEeditText3);
        ELE_EditText04 = view.findViewById(R.id.ELEeditText4);
        ELE_EditText05 = view.findViewById(R.id.ELEeditText5);
        ELE_EditText06 = view.findViewById(R.id.ELEeditText6);
        // The signed flag lets the keyboard offer a minus sign, since the ELE and V values span
        // -100..100.
        ELE_EditText01.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_SIGNED);// int类型
        ELE_EditText02.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_SIGNED);
        ELE_EditText03.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_SIGNED);
        ELE_EditText04.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_SIGNED);
        ELE_EditText05.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_SIGNED);
        ELE_EditText06.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_SIGNED);
        //--------------------VTAIL MIX---------------------
        VMIX_Spinner = view.findViewById(R.id.VSpinner1);
        V_EditText01 = view.findViewById(R.id.VeditText1);
        V_EditText02 = view.findViewById(R.id.VeditText2);
        V_EditText03 = view.findViewById(R.id.VeditText3);
        V_EditText04 = view.findViewById(R.id.VeditText4);
        V_EditText01.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_SIGNED);// int类型
        V_EditText02.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_SIGNED);
        V_EditText03.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_SIGNED);
        V_EditText04.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_SIGNED);
        //---------------------Data init------------------------------------
        GetAllData();
        // GetAllData, just above, runs before these listeners and before Fragment2UI_Init, so the
        // first selections and texts come from stored settings rather than from the declared
        // defaults.
        DRMIX_Spinner.setOnItemSelectedListener(new Fragment2.DRMIXSelectedListener());
        DRCH_Spinner.setOnItemSelectedListener(new Fragment2.DRCHSelectedListener());
        DRSW_Spinner.setOnItemSelectedListener(new Fragment2.DRSWSelectedListener());
        ATTICH_Spinner.setOnItemSelectedListener(new Fragment2.ATTIMIXSelectedListener());
        ELEMIX_Spinner.setOnItemSelectedListener(new Fragment2.ELEMIXSelectedListener());
        VMIX_Spinner.setOnItemSelectedListener(new Fragment2.VMIXSelectedListener());

        // Fills the spinner lists and text boxes from the fields that GetAllData has just loaded.
        Fragment2UI_Init();
        // Starts the tick. After this first post, the Runnable re-posts itself every TIME ms until
        // removeCallbacks is called.
        handler.postDelayed(runnable, TIME);
        // Read, Write, Save and Load stay disabled until the tick's tenth run, about one second
        // after the view is built.
        AdvanceBT.setEnabled(false);
        ReadButton.setEnabled(false);
        WriteButton.setEnabled(false);
        SaveButton.setEnabled(false);
        LoadButton.setEnabled(false);


        baudRate = 115200;
        stopBit = 1;
        dataBit = 8;
        parity = 0;
        flowControl = 0;
        // Closing first and clearing isOpen makes the UartSetting call below take its open branch,
        // whatever state another page left the driver in.
        MyApp.driver.CloseDevice();
        openButton.setText("CONNECT");
        isOpen = false;

        UartSetting();

        // Save and Load use files on external storage, so the write permission is requested, with
        // request code 1, each time this view is built.
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

        // CONNECT toggles the port: UartSetting opens it when isOpen is false and closes it when
        // isOpen is true, updating this button's text to match.
        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                UartSetting();
            }
        });

        ExitBT.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Ends the whole process at once. ShareData is not called on this path, so
                // text-field edits made since the last page switch, Write or Save are not stored.
                android.os.Process.killProcess(android.os.Process.myPid()); }
        });

        ReadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the single request byte 0x52. Replies arrive on readThread as typed
                // frames. Setting ReadTwo arms the tick to send the same byte again 25 ticks
                // later.
                byte[] ReadHandByte = {0x52};
                ReadTwo = 1;
                int retval = MyApp.driver.WriteData(ReadHandByte, ReadHandByte.length);
                // A negative count from WriteData is the only failure signal here; the handler
                // just shows a toast.
                if (retval < 0 ) {
                    Toast.makeText(getActivity(), "failure!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        WriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Templates for the two records. Only their characters after index 79 and index 76
                // respectively survive the replacements below.
                String frameStr1 = "S00000000787878787878787876767676767676767575757575757875323232323264323201236D2Y";
                String frameStr2 = "T41E2D3C4855680DCDCDCDCDC14096329696674747474747474740074746464646464640135006D2Z";

                // A fixed value, written as the single digit between the V values and the delays.
                // Load skips its position, index 117.
                int MixData = 6;
                // ShareData runs first so the text fields are parsed into the fields and every
                // value is range-checked before encoding. An out-of-range value could otherwise
                // produce a one- or three-digit hex field and shift every later position.
                // ShareData also stores the settings to preferences.
                ShareData();
                // The record carries the stick mode one-based: index 1 is written as "2".
                int STK_Data = STKMODE_Data+1;


                // Builds the 80-character S record. It holds "S" and eight reverse digits, then
                // eight two-digit hex groups each for sub-trim plus 120, EPA left plus 16, EPA
                // right plus 16 and fail-safe plus 16. Four AUX digits, the alarm plus 16 in two
                // hex digits, and the stick digit follow. For example, a sub-trim of -5 gives 115,
                // written "73". These widths hold only while values stay in the ranges ShareData
                // checks.
                String StrAdd1 = "S"+ Integer.toString(CH1_REVData) + Integer.toString(CH2_REVData)+Integer.toString(CH3_REVData)+Integer.toString(CH4_REVData)+
                        Integer.toString(CH5_REVData) + Integer.toString(CH6_REVData)+Integer.toString(CH7_REVData)+Integer.toString(CH8_REVData)+Integer.toHexString(SUBTRIM_Value01+120)+
                        Integer.toHexString(SUBTRIM_Value02+120) +
                        Integer.toHexString(SUBTRIM_Value03+120) +Integer.toHexString(SUBTRIM_Value04+120) +Integer.toHexString(SUBTRIM_Value05+120) +Integer.toHexString(SUBTRIM_Value06+120) +
                        Integer.toHexString(SUBTRIM_Value07+120) +Integer.toHexString(SUBTRIM_Value08+120) +Integer.toHexString(EPAL_Value01+16) +Integer.toHexString(EPAL_Value02+16) +
                        Integer.toHexString(EPAL_Value03+16) +Integer.toHexString(EPAL_Value04+16) +Integer.toHexString(EPAL_Value05+16) +Integer.toHexString(EPAL_Value06+16) +
                        Integer.toHexString(EPAL_Value07+16) +Integer.toHexString(EPAL_Value08+16) +Integer.toHexString(EPAR_Value01+16) +Integer.toHexString(EPAR_Value02+16)+
                        Integer.toHexString(EPAR_Value03+16) +Integer.toHexString(EPAR_Value04+16) +Integer.toHexString(EPAR_Value05+16) +Integer.toHexString(EPAR_Value06+16) +
                        Integer.toHexString(EPAR_Value07+16) +Integer.toHexString(EPAR_Value08+16) +Integer.toHexString(FS_Value01+16) +Integer.toHexString(FS_Value02+16) +
                        Integer.toHexString(FS_Value03+16) +Integer.toHexString(FS_Value04+16) +Integer.toHexString(FS_Value05+16) +Integer.toHexString(FS_Value06+16) +
                        Integer.toHexString(FS_Value07+16) +Integer.toHexString(FS_Value08+16) +
                        Integer.toString(AUXCH5_Data)+Integer.toString(AUXCH6_Data)+Integer.toString(AUXCH7_Data)+Integer.toString(AUXCH8_Data)+
                        Integer.toHexString(VoltAlarm+16)+Integer.toString(STK_Data);
                // The template's own first 80 characters occur at index 0, so replace swaps
                // exactly that prefix for the built record. The template's 81st character stays
                // after it.
                frameStr1 = frameStr1.replace(frameStr1.substring(0, 80),StrAdd1);

                // Builds the 77-character T record: "T", the ATTI channel digit, six ATTI values
                // plus 16, the ELE mix digit, six ELE values plus 120, the V mix digit and four V
                // values plus 116. Then come MixData, eight delays plus 16, the DR mix and DR
                // channel digits, DR up and down plus 16, six PRM values plus 116, and the six PRM
                // selector digits. Each numeric value takes two hex digits.
                StrAdd1 =  "T" + Integer.toString(ATTICH_Data) + Integer.toHexString(ATTI_Data1+16)+Integer.toHexString(ATTI_Data2+16)+Integer.toHexString(ATTI_Data3+16)+Integer.toHexString(ATTI_Data4+16)+
                        Integer.toHexString(ATTI_Data5+16)+Integer.toHexString(ATTI_Data6+16) +
                        Integer.toString(ELEMIX_Data)+Integer.toHexString(ELE_Data1+120) +Integer.toHexString(ELE_Data5+120) +Integer.toHexString(ELE_Data2+120) +Integer.toHexString(ELE_Data6+120) +
                        Integer.toHexString(ELE_Data3+120) +Integer.toHexString(ELE_Data4+120) +Integer.toString(VMIX_Data)+Integer.toHexString(V_Data1+116) +
                        Integer.toHexString(V_Data2+116) +Integer.toHexString(V_Data3+116) +Integer.toHexString(V_Data4+116) +Integer.toString(MixData) +
                        Integer.toHexString(DELAY_Value01+16) +Integer.toHexString(DELAY_Value02+16) +Integer.toHexString(DELAY_Value03+16) +Integer.toHexString(DELAY_Value04+16) +
                        Integer.toHexString(DELAY_Value05+16) +Integer.toHexString(DELAY_Value06+16) +Integer.toHexString(DELAY_Value07+16) +Integer.toHexString(DELAY_Value08+16)+
                        Integer.toString(DRMIX_Data) + Integer.toString(DRCH_Data)+Integer.toHexString(DRUP_Data+16) +Integer.toHexString(DRDOWN_Data+16)+
                        Integer.toHexString(PRM01_Data2+116) +Integer.toHexString(PRM02_Data2+116) +Integer.toHexString(PRM01_Data3+116) +Integer.toHexString(PRM02_Data3+116)+
                        Integer.toHexString(PRM01_Data1+116) +Integer.toHexString(PRM02_Data1+116)+
                        Integer.toString(PRMMAS01_Data)+Integer.toString(PRMMAS02_Data)+Integer.toString(PRMSLA01_Data)+Integer.toString(PRMSLA02_Data)+Integer.toString(PRMMIX01_Data)
                        +Integer.toString(PRMMIX02_Data);

                // Same prefix swap as for the S record, using the 77 characters the T record
                // fills.
                frameStr2 = frameStr2.replace(frameStr2.substring(0, 77),StrAdd1);

                // The records hold only ASCII letters and digits, so getBytes yields one byte per
                // character under the usual default charsets.
                byte[] SendByteOne = frameStr1.getBytes();
                byte[] SendByteTwo = frameStr2.getBytes();
                int retval = MyApp.driver.WriteData(SendByteOne, SendByteOne.length);
                if (retval < 0 ) {
                    Toast.makeText(getActivity(), "failure!", Toast.LENGTH_SHORT).show();
                }
                // An empty countdown from 800000 serves as a pause between the two records. It
                // blocks the main thread, and how long it lasts depends on the device's speed.
                for (float i = 800000; i>1.0f; i = i-1.0f)
                {
                }
                retval = MyApp.driver.WriteData(SendByteTwo, SendByteTwo.length);
                if (retval < 0 ) {
                    Toast.makeText(getActivity(), "failure!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        LoadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same folder Save writes to: the external storage root plus "/model/".
                String path = Environment.getExternalStorageDirectory().getAbsolutePath()+ "/model/";
                getfileStr = readTxtFromFile(path, fileName);
                // readTxtFromFile sets FileExistFlag to 0 when the file is missing, which skips
                // parsing, as does a text too short for both records.
                if(FileExistFlag == 1 && getfileStr.length() >= 158) {
                    int Ldata;
                    // Load parses the saved file at fixed character offsets. Index 0 is 'S', 1..8
                    // are reverse flags, 9..24 are sub-trims, 25..40 are EPA left, 41..56 are EPA
                    // right, 57..72 are fail-safe, 73..76 are AUX, 77..78 are the volt alarm and
                    // 79 is the stick mode. Each offset must match the record built on Save.
                    String testStr = getfileStr.substring(1,2);
                    // Reverse flags are single decimal digits at indexes 1 to 8, read one
                    // character each.
                    CH1_REVData =  Integer.parseInt(testStr);
                    testStr = getfileStr.substring(2,3);
                    CH2_REVData =  Integer.parseInt(testStr);
                    testStr = getfileStr.substring(3,4);
                    CH3_REVData =  Integer.parseInt(testStr);
                    testStr = getfileStr.substring(4,5);
                    CH4_REVData =  Integer.parseInt(testStr);
                    testStr = getfileStr.substring(5,6);
                    CH5_REVData =  Integer.parseInt(testStr);
                    testStr = getfileStr.substring(6,7);
                    CH6_REVData =  Integer.parseInt(testStr);
                    testStr = getfileStr.substring(7,8);
                    CH7_REVData =  Integer.parseInt(testStr);
                    testStr = getfileStr.substring(8,9);
                    CH8_REVData =  Integer.parseInt(testStr);


                    // Each pair of hex digits is parsed base 16 and the write offset removed: "73"
                    // gives 115, and 115 - 120 = -5.
                    Ldata = Integer.valueOf(getfileStr.substring(9, 11), 16);
                    SUBTRIM_Value01 = Ldata - 120;
                    Ldata = Integer.valueOf(getfileStr.substring(11, 13), 16);
                    SUBTRIM_Value02 = Ldata - 120;
                    Ldata = Integer.valueOf(getfileStr.substring(13, 15), 16);
                    SUBTRIM_Value03 = Ldata - 120;
                    Ldata = Integer.valueOf(getfileStr.substring(15, 17), 16);
                    SUBTRIM_Value04 = Ldata - 120;
                    Ldata = Integer.valueOf(getfileStr.substring(17, 19), 16);
                    SUBTRIM_Value05 = Ldata - 120;
                    Ldata = Integer.valueOf(getfileStr.substring(19, 21), 16);
                    SUBTRIM_Value06 = Ldata - 120;
                    Ldata = Integer.valueOf(getfileStr.substring(21, 23), 16);
                    SUBTRIM_Value07 = Ldata - 120;
                    Ldata = Integer.valueOf(getfileStr.substring(23, 25), 16);
                    SUBTRIM_Value08 = Ldata - 120;

                    Ldata = Integer.valueOf(getfileStr.substring(25, 27), 16);
                    // The EPA and fail-safe groups undo the +16 offset: "70" gives 112, then 96.
                    EPAL_Value01 = Ldata - 16;
                    Ldata = Integer.valueOf(getfileStr.substring(27, 29), 16);
                    EPAL_Value02 = Ldata - 16;
                    Ldata = Integer.valueOf(getfileStr.substring(29, 31), 16);
                    EPAL_Value03 = Ldata - 16;
                    Ldata = Integer.valueOf(getfileStr.substring(31, 33), 16);
                    EPAL_Value04 = Ldata - 16;
                    Ldata = Integer.valueOf(getfileStr.substring(33, 35), 16);
                    EPAL_Value05 = Ldata - 16;
                    Ldata = Integer.valueOf(getfileStr.substring(35, 37), 16);
                    EPAL_Value06 = Ldata - 16;
                    Ldata = Integer.valueOf(getfileStr.substring(37, 39), 16);
                    EPAL_Value07 = Ldata - 16;
                    Ldata = Integer.valueOf(getfileStr.substring(39, 41), 16);
                    EPAL_Value08 = Ldata - 16;
                    Ldata = Integer.valueOf(getfileStr.substring(41, 43), 16);
                    EPAR_Value01 = Ldata - 16;
                    Ldata = Integer.valueOf(getfileStr.substring(43, 45), 16);
                    EPAR_Value02 = Ldata - 16;
                    Ldata = Integer.valueOf(getfileStr.substring(45, 47), 16);
                    EPAR_Value03 = Ldata - 16;
                    Ldata = Integer.valueOf(getfileStr.substring(47, 49), 16);
                    EPAR_Value04 = Ldata - 16;
                    Ldata = Integer.valueOf(getfileStr.substring(49, 51), 16);
                    EPAR_Value05 = Ldata - 16;
                    Ldata = Integer.valueOf(getfileStr.substring(51, 53), 16);
                    EPAR_Value06 = Ldata - 16;
                    Ldata = Integer.valueOf(getfileStr.substring(53, 55), 16);
                    EPAR_Value07 = Ldata - 16;
                    Ldata = Integer.valueOf(getfileStr.substring(55, 57), 16);
                    EPAR_Value08 = Ldata - 16;
                    Ldata = Integer.valueOf(getfileStr.substring(57, 59), 16);
                    FS_Value01 = Ldata - 16;
                    Ldata = Integer.valueOf(getfileStr.substring(59, 61), 16);
                    FS_Value02 = Ldata - 16;
                    Ldata = Integer.valueOf(getfileStr.substring(61, 63), 16);
                    FS_Value03 = Ldata - 16;
                    Ldata = Integer.valueOf(getfileStr.substring(63, 65), 16);
                    FS_Value04 = Ldata - 16;
                    Ldata = Integer.valueOf(getfileStr.substring(65, 67), 16);
                    FS_Value05 = Ldata - 16;
                    Ldata = Integer.valueOf(getfileStr.substring(67, 69), 16);
                    FS_Value06 = Ldata - 16;
                    Ldata = Integer.valueOf(getfileStr.substring(69, 71), 16);
                    FS_Value07 = Ldata - 16;
                    Ldata = Integer.valueOf(getfileStr.substring(71, 73), 16);
                    FS_Value08 = Ldata - 16;

                    testStr = getfileStr.substring(73,74);
                    // The AUX selectors are one decimal digit each, at indexes 73 to 76.
                    AUXCH5_Data =  Integer.parseInt(testStr);
                    testStr = getfileStr.substring(74,75);
                    AUXCH6_Data =  Integer.parseInt(testStr);
                    testStr = getfileStr.substring(75,76);
                    AUXCH7_Data =  Integer.parseInt(testStr);
                    testStr = getfileStr.substring(76,77);
                    AUXCH8_Data =  Integer.parseInt(testStr);
                    // "7e" gives 126, less 16 is 110, shown as 11.0 after the division by 10.
                    Ldata = Integer.valueOf(getfileStr.substring(77, 79), 16);
                    VoltAlarm = Ldata - 16;
                    Valarm_Data = VoltAlarm;
                    Valarm_Data = Valarm_Data/10.0f;
                    // A digit "2" gives mode index 1; a "0" gives -1, which the next line turns
                    // into 1.
                    int STK_Data = Integer.parseInt(getfileStr.substring(79,80));
                    STKMODE_Data = STK_Data - 1;
                    if (STKMODE_Data < 0) STKMODE_Data =1;



                    // Index 80 holds the S template's last character and index 81 the "T", so the
                    // T record's fields start at 82. They keep the T record's own order, each 81
                    // characters further on than its position in that record.
                    testStr = getfileStr.substring(82,83);
                    ATTICH_Data = Integer.parseInt(testStr);
                    Ldata = Integer.valueOf(getfileStr.substring(83, 85), 16);
                    ATTI_Data1 = Ldata - 16;
                    Ldata = Integer.valueOf(getfileStr.substring(85, 87), 16);
                    ATTI_Data2 = Ldata - 16;
                    Ldata = Integer.valueOf(getfileStr.substring(87, 89), 16);
                    ATTI_Data3 = Ldata - 16;
                    Ldata = Integer.valueOf(getfileStr.substring(89, 91), 16);
                    ATTI_Data4 = Ldata - 16;
                    Ldata = Integer.valueOf(getfileStr.substring(91, 93), 16);
                    ATTI_Data5 = Ldata - 16;
                    Ldata = Integer.valueOf(getfileStr.substring(93, 95), 16);
                    ATTI_Data6 = Ldata - 16;

                    testStr = getfileStr.substring(95,96);
                    // ELE mix digit at 95, then the six ELE values in record order 1, 5, 2, 6, 3,
                    // 4, each less 120.
                    ELEMIX_Data =  Integer.parseInt(testStr);
                    Ldata = Integer.valueOf(getfileStr.substring(96, 98), 16);
                    ELE_Data1 = Ldata - 120;
                    Ldata = Integer.valueOf(getfileStr.substring(98, 100), 16);
                    ELE_Data5 = Ldata - 120;
                    Ldata = Integer.valueOf(getfileStr.substring(100, 102), 16);
                    ELE_Data2 = Ldata - 120;
                    Ldata = Integer.valueOf(getfileStr.substring(102, 104), 16);
                    ELE_Data6 = Ldata - 120;
                    Ldata = Integer.valueOf(getfileStr.substring(104, 106), 16);
                    ELE_Data3 = Ldata - 120;
                    Ldata = Integer.valueOf(getfileStr.substring(106, 108), 16);
                    ELE_Data4 = Ldata - 120;

                    testStr = getfileStr.substring(108,109);
                    // V mix digit at 108, then four V values at 109..116, each less 116: "10"
                    // gives 16, then -100.
                    VMIX_Data =  Integer.parseInt(testStr);
                    Ldata = Integer.valueOf(getfileStr.substring(109, 111), 16);
                    V_Data1 = Ldata - 116;
                    Ldata = Integer.valueOf(getfileStr.substring(111, 113), 16);
                    V_Data2 = Ldata - 116;
                    Ldata = Integer.valueOf(getfileStr.substring(113, 115), 16);
                    V_Data3 = Ldata - 116;
                    Ldata = Integer.valueOf(getfileStr.substring(115, 117), 16);
                    V_Data4 = Ldata - 116;

                    // Index 117 holds MixData, which is not read back; the delays start at 118.
                    Ldata = Integer.valueOf(getfileStr.substring(118, 120), 16);
                    DELAY_Value01 = Ldata - 16;
                    Ldata = Integer.valueOf(getfileStr.substring(120, 122), 16);
                    DELAY_Value02 = Ldata - 16;
                    Ldata = Integer.valueOf(getfileStr.substring(122, 124), 16);
                    DELAY_Value03 = Ldata - 16;
                    Ldata = Integer.valueOf(getfileStr.substring(124, 126), 16);
                    DELAY_Value04 = Ldata - 16;
                    Ldata = Integer.valueOf(getfileStr.substring(126, 128), 16);
                    DELAY_Value05 = Ldata - 16;
                    Ldata = Integer.valueOf(getfileStr.substring(128, 130), 16);
                    DELAY_Value06 = Ldata - 16;
                    Ldata = Integer.valueOf(getfileStr.substring(130, 132), 16);
                    DELAY_Value07 = Ldata - 16;
                    Ldata = Integer.valueOf(getfileStr.substring(132, 134), 16);
                    DELAY_Value08 = Ldata - 16;

                    testStr = getfileStr.substring(134,135);
                    // The DR mix and DR channel digits sit at 134 and 135, followed by the up and
                    // down values, each less 16.
                    DRMIX_Data =  Integer.parseInt(testStr);
                    testStr = getfileStr.substring(135,136);
                    DRCH_Data =  Integer.parseInt(testStr);

                    Ldata = Integer.valueOf(getfileStr.substring(136, 138), 16);
                    DRUP_Data = Ldata - 16;
                    Ldata = Integer.valueOf(getfileStr.substring(138, 140), 16);
                    DRDOWN_Data = Ldata - 16;
                    // The loaded up/down pair lands in the slot that the loaded DR channel names.
                    // Any channel value above 2 goes to slot 4, and the other slots keep their
                    // current values.
                    if (DRCH_Data == 0) {
                        DRUP_Data1 = DRUP_Data;
                        DRDOWN_Data1 = DRDOWN_Data;
                    } else if (DRCH_Data == 1) {
                        DRUP_Data2 = DRUP_Data;
                        DRDOWN_Data2 = DRDOWN_Data;
                    } else if (DRCH_Data == 2) {
                        DRUP_Data3 = DRUP_Data;
                        DRDOWN_Data3 = DRDOWN_Data;
                    } else {
                        DRUP_Data4 = DRUP_Data;
                        DRDOWN_Data4 = DRDOWN_Data;
                    }

                    // PRM values undo the +116 offset: "74" gives 116, then 0.
                    Ldata = Integer.valueOf(getfileStr.substring(140, 142), 16);
                    PRM01_Data2 = Ldata - 116;
                    Ldata = Integer.valueOf(getfileStr.substring(142, 144), 16);
                    PRM02_Data2 = Ldata - 116;
                    Ldata = Integer.valueOf(getfileStr.substring(144, 146), 16);
                    PRM01_Data3 = Ldata - 116;
                    Ldata = Integer.valueOf(getfileStr.substring(146, 148), 16);
                    PRM02_Data3 = Ldata - 116;
                    Ldata = Integer.valueOf(getfileStr.substring(148, 150), 16);
                    PRM01_Data1 = Ldata - 116;
                    Ldata = Integer.valueOf(getfileStr.substring(150, 152), 16);
                    PRM02_Data1 = Ldata - 116;
                    testStr = getfileStr.substring(152,153);
                    // The six PRM selectors are single digits at 152..157; the length test above
                    // guarantees that index 157 exists.
                    PRMMAS01_Data =  Integer.parseInt(testStr);
                    testStr = getfileStr.substring(153, 154);
                    PRMMAS02_Data = Integer.parseInt(testStr);
                    testStr = getfileStr.substring(154, 155);
                    PRMSLA01_Data = Integer.parseInt(testStr);
                    testStr = getfileStr.substring(155,156);
                    PRMSLA02_Data =  Integer.parseInt(testStr);
                    testStr = getfileStr.substring(156,157);
                    PRMMIX01_Data =  Integer.parseInt(testStr);
                    testStr = getfileStr.substring(157,158);
                    PRMMIX02_Data =  Integer.parseInt(testStr);
                    // Repaints the spinners and text fields from the loaded values. Loading writes
                    // nothing to preferences; the values are stored at the next ShareData call.
                    Fragment2UI_Init();
                }

            }
        });

        /***************FRAGMENT2 SAVE********************************************************/
        SaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast shows before any writing, so it appears even when writeTxtToFile fails
                // and shows its own error toast.
                Toast.makeText(getActivity(), "Save to/model/model01.txt", Toast.LENGTH_SHORT).show();
                String path = Environment.getExternalStorageDirectory().getAbsolutePath()+ "/model/"; //保存路径

                // Templates for Save. As in Write, only the characters after the replaced prefixes
                // survive.
                String frameStr1 = "S00100000787878787878787870707070707070707070707070707070424210424242424213027E2Y";
                String frameStr2 = "T41E2D3C4855680DCDCDCDCDC1409632A696674747474747474740074746474647464640135006D2Z";

                int MixData = 6;
                ShareData();
                int STK_Data = STKMODE_Data+1;


                // Builds the same S record as Write. Load reads the saved text at fixed offsets,
                // so both builders and Load must change together.
                String StrAdd1 = "S"+ Integer.toString(CH1_REVData) + Integer.toString(CH2_REVData)+Integer.toString(CH3_REVData)+Integer.toString(CH4_REVData)+
                        Integer.toString(CH5_REVData) + Integer.toString(CH6_REVData)+Integer.toString(CH7_REVData)+Integer.toString(CH8_REVData)+Integer.toHexString(SUBTRIM_Value01+120)+
                        Integer.toHexString(SUBTRIM_Value02+120) +
                        Integer.toHexString(SUBTRIM_Value03+120) +Integer.toHexString(SUBTRIM_Value04+120) +Integer.toHexString(SUBTRIM_Value05+120) +Integer.toHexString(SUBTRIM_Value06+120) +
                        Integer.toHexString(SUBTRIM_Value07+120) +Integer.toHexString(SUBTRIM_Value08+120) +Integer.toHexString(EPAL_Value01+16) +Integer.toHexString(EPAL_Value02+16) +
                        Integer.toHexString(EPAL_Value03+16) +Integer.toHexString(EPAL_Value04+16) +Integer.toHexString(EPAL_Value05+16) +Integer.toHexString(EPAL_Value06+16) +
                        Integer.toHexString(EPAL_Value07+16) +Integer.toHexString(EPAL_Value08+16) +Integer.toHexString(EPAR_Value01+16) +Integer.toHexString(EPAR_Value02+16)+
                        Integer.toHexString(EPAR_Value03+16) +Integer.toHexString(EPAR_Value04+16) +Integer.toHexString(EPAR_Value05+16) +Integer.toHexString(EPAR_Value06+16) +
                        Integer.toHexString(EPAR_Value07+16) +Integer.toHexString(EPAR_Value08+16) +Integer.toHexString(FS_Value01+16) +Integer.toHexString(FS_Value02+16) +
                        Integer.toHexString(FS_Value03+16) +Integer.toHexString(FS_Value04+16) +Integer.toHexString(FS_Value05+16) +Integer.toHexString(FS_Value06+16) +
                        Integer.toHexString(FS_Value07+16) +Integer.toHexString(FS_Value08+16) +
                        Integer.toString(AUXCH5_Data)+Integer.toString(AUXCH6_Data)+Integer.toString(AUXCH7_Data)+Integer.toString(AUXCH8_Data)+
                        Integer.toHexString(VoltAlarm+16)+Integer.toString(STK_Data);
                frameStr1 = frameStr1.replace(frameStr1.substring(0, 80),StrAdd1);

                // Builds the same T record as Write, with the same 77-character width Load relies
                // on.
                StrAdd1 =  "T" + Integer.toString(ATTICH_Data) + Integer.toHexString(ATTI_Data1+16)+Integer.toHexString(ATTI_Data2+16)+Integer.toHexString(ATTI_Data3+16)+Integer.toHexString(ATTI_Data4+16)+
                        Integer.toHexString(ATTI_Data5+16)+Integer.toHexString(ATTI_Data6+16) +
                        Integer.toString(ELEMIX_Data)+Integer.toHexString(ELE_Data1+120) +Integer.toHexString(ELE_Data5+120) +Integer.toHexString(ELE_Data2+120) +Integer.toHexString(ELE_Data6+120) +
                        Integer.toHexString(ELE_Data3+120) +Integer.toHexString(ELE_Data4+120) +Integer.toString(VMIX_Data)+Integer.toHexString(V_Data1+116) +
                        Integer.toHexString(V_Data2+116) +Integer.toHexString(V_Data3+116) +Integer.toHexString(V_Data4+116) +Integer.toString(MixData) +
                        Integer.toHexString(DELAY_Value01+16) +Integer.toHexString(DELAY_Value02+16) +Integer.toHexString(DELAY_Value03+16) +Integer.toHexString(DELAY_Value04+16) +
                        Integer.toHexString(DELAY_Value05+16) +Integer.toHexString(DELAY_Value06+16) +Integer.toHexString(DELAY_Value07+16) +Integer.toHexString(DELAY_Value08+16)+
                        Integer.toString(DRMIX_Data) + Integer.toString(DRCH_Data)+Integer.toHexString(DRUP_Data+16) +Integer.toHexString(DRDOWN_Data+16)+
                        Integer.toHexString(PRM01_Data2+116) +Integer.toHexString(PRM02_Data2+116) +Integer.toHexString(PRM01_Data3+116) +Integer.toHexString(PRM02_Data3+116)+
                        Integer.toHexString(PRM01_Data1+116) +Integer.toHexString(PRM02_Data1+116)+
                        Integer.toString(PRMMAS01_Data)+Integer.toString(PRMMAS02_Data)+Integer.toString(PRMSLA01_Data)+Integer.toString(PRMSLA02_Data)+Integer.toString(PRMMIX01_Data)
                        +Integer.toString(PRMMIX02_Data);

                frameStr2 = frameStr2.replace(frameStr2.substring(0, 77),StrAdd1);

                // 保存到SD卡指定文件夹文件
                savefileStr = frameStr1 + frameStr2;
                // The saved text is the 81-character S part followed by the T part, and
                // writeTxtToFile appends a line break. Load needs at least 158 characters of it.
                writeTxtToFile(savefileStr, path, fileName);
            }
        });

//---------------------------R_DR----------------------------------------------------
        /* DR-UP */
        DRUP_EditText.addTextChangedListener(new TextWatcher() {
            // Captures the text as it stands before each change. The editor-action handler below
            // checks this value, not getText().
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                DRUP_Str = s;
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });

        // Runs when the keyboard's action key is pressed. Empty text, or a value outside 0..100,
        // is replaced by 100, the default. Returning false lets the editor's default action still
        // run.
        DRUP_EditText.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                int value;
                if (DRUP_Str.length() == 0){
                    // setText passes through the watcher above, so DRUP_Str is updated to the new
                    // text as well.
                    DRUP_EditText.setText("100");
                }
                else {
                    value= Integer.parseInt(DRUP_Str.toString());
                    if ((value > 100) || (value < 0)) DRUP_EditText.setText("100");
                }

                return false;
            }
        });

        /* DR-DOWN */
        DRDOWN_EditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                DRDOWN_Str = s;
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });

        // Same rule as DR up: empty text or a value outside 0..100 becomes 100.
        DRDOWN_EditText.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                int value;
                if (DRDOWN_Str.length() == 0){
                    DRDOWN_EditText.setText("100");
                }
                else {
                    value= Integer.parseInt(DRDOWN_Str.toString());
                    if ((value > 100) || (value < 0)) DRDOWN_EditText.setText("100");
                }

                return false;
            }
        });
//-------------------------------ATTI---------------------------------------------
        /* ATTI01 */
        ATTI_EditText01.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ATTI_Str01 = s;
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });

        // Each ATTI field has its own fallback for empty or out-of-range input, equal to its
        // initial value: 14, 29, 44, 56, 69 and 88 for fields 1 to 6. All six use the range
        // 0..100.
        ATTI_EditText01.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                int value;
                if (ATTI_Str01.length() == 0){
                    ATTI_EditText01.setText("14");
                }
                else {
                    value = Integer.parseInt(ATTI_Str01.toString());
                    if ((value > 100) || (value < 0)) ATTI_EditText01.setText("14");
                }
                return false;
            }
        });
        /* ATTI02 */
        ATTI_EditText02.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ATTI_Str02 = s;
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });

        ATTI_EditText02.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                int value;
                if (ATTI_Str02.length() == 0){
                    ATTI_EditText02.setText("29");
                }
                else {
                    value = Integer.parseInt(ATTI_Str02.toString());
                    if ((value > 100) || (value< 0)) ATTI_EditText02.setText("29");
                }
                return false;
            }
        });

        /* ATTI03 */
        ATTI_EditText03.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ATTI_Str03 = s;
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });

        ATTI_EditText03.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                int value;
                if (ATTI_Str03.length() == 0){
                    ATTI_EditText03.setText("44");
                }
                else {
                    value = Integer.parseInt(ATTI_Str03.toString());
                    if ((value > 100) || (value< 0)) ATTI_EditText03.setText("44");
                }
                return false;
            }
        });

        /* ATTI04 */
        ATTI_EditText04.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ATTI_Str04 = s;
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });

        ATTI_EditText04.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                int value;
                if (ATTI_Str04.length() == 0){
                    ATTI_EditText04.setText("56");
                }
                else {
                    value = Integer.parseInt(ATTI_Str04.toString());
                    if ((value > 100) || (value< 0)) ATTI_EditText04.setText("56");
                }
                return false;
            }
        });

        /* ATTI05 */
        ATTI_EditText05.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ATTI_Str05 = s;
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });

        ATTI_EditText05.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                int value;
                if (ATTI_Str05.length() == 0){
                    ATTI_EditText05.setText("69");
                }
                else {
                    value = Integer.parseInt(ATTI_Str05.toString());
                    if ((value > 100) || (value< 0)) ATTI_EditText05.setText("69");
                }
                return false;
            }
        });

        /* ATTI06 */
        ATTI_EditText06.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ATTI_Str06 = s;
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });

        ATTI_EditText06.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                int value;
                if (ATTI_Str06.length() == 0){
                    ATTI_EditText06.setText("88");
                }
                else {
                    value = Integer.parseInt(ATTI_Str06.toString());
                    if ((value > 100) || (value< 0)) ATTI_EditText06.setText("88");
                }
                return false;
            }
        });

//-------------------------------ELE---------------------------------------------
        /* ELE01 */
        ELE_EditText01.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ELE_Str01 = s;
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });

        ELE_EditText01.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                int value;
                // ELE and V fields accept a sign, and their range is -100..100. Each one resets to
                // its own default, as does a lone sign.
                if (ELE_Str01.length() == 0 || ELE_Str01.toString().equals("-")){
                    ELE_EditText01.setText("100");
                }
                else {
                    value = Integer.parseInt(ELE_Str01.toString());
                    if ((value > 100) || (value< -100)) ELE_EditText01.setText("100");
                }
                return false;
            }
        });
        /* ELE02 */
        ELE_EditText02.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ELE_Str02 = s;
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });

        ELE_EditText02.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                int value;
                if (ELE_Str02.length() == 0 || ELE_Str02.toString().equals("-")){
                    ELE_EditText02.setText("100");
                }
                else {
                    value = Integer.parseInt(ELE_Str02.toString());
                    if ((value > 100) || (value< -100)) ELE_EditText02.setText("100");
                }
                return false;
            }
        });

        /* ELE03 */
        ELE_EditText03.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ELE_Str03 = s;
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });

        ELE_EditText03.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                int value;
                if (ELE_Str03.length() == 0 || ELE_Str03.toString().equals("-")){
                    ELE_EditText03.setText("100");
                }
                else {
                    value = Integer.parseInt(ELE_Str03.toString());
                    if ((value > 100) || (value< -100)) ELE_EditText03.setText("100");
                }
                return false;
            }
        });

        /* ELE04 */
        ELE_EditText04.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ELE_Str04 = s;
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });

        // Unlike the other ELE fields, this one falls back to -100, its startup value.
        ELE_EditText04.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                int value;
                if (ELE_Str04.length() == 0 || ELE_Str04.toString().equals("-")){
                    ELE_EditText04.setText("-100");
                }
                else {
                    value = Integer.parseInt(ELE_Str04.toString());
                    if ((value > 100) || (value< -100)) ELE_EditText04.setText("-100");
                }
                return false;
            }
        });

        /* ELE05 */
        ELE_EditText05.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ELE_Str05 = s;
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });

        ELE_EditText05.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                int value;
                if (ELE_Str05.length() == 0 || ELE_Str05.toString().equals("-")){
                    ELE_EditText05.setText("100");
                }
                else {
                    value = Integer.parseInt(ELE_Str05.toString());
                    if ((value > 100) || (value< -100)) ELE_EditText05.setText("100");
                }
                return false;
            }
        });

        /* ELE06 */
        ELE_EditText06.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ELE_Str06 = s;
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });

        ELE_EditText06.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                int value;
                if (ELE_Str06.length() == 0 || ELE_Str06.toString().equals("-")){
                    ELE_EditText06.setText("100");
                }
                else {
                    value = Integer.parseInt(ELE_Str06.toString());
                    if ((value > 100) || (value< -100)) ELE_EditText06.setText("100");
                }
                return false;
            }
        });

//-------------------------------Vtail---------------------------------------------
        /* VTAIL01 */
        V_EditText01.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Vtail_Str01 = s;
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });

        // The four V fields fall back to 50, -50, 50 and 50 respectively, matching their startup
        // values.
        V_EditText01.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                int value;
                if (Vtail_Str01.length() == 0 || Vtail_Str01.toString().equals("-")){
                    V_EditText01.setText("50");
                }
                else {
                    value = Integer.parseInt(Vtail_Str01.toString());
                    if ((value > 100) || (value< -100)) V_EditText01.setText("50");
                }
                return false;
            }
        });
        /* VTAIL02 */
        V_EditText02.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Vtail_Str02 = s;
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });

        // The second V field is the only one with a negative fallback, -50.
        V_EditText02.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                int value;
                if (Vtail_Str02.length() == 0 || Vtail_Str02.toString().equals("-")){
                    V_EditText02.setText("-50");
                }
                else {
                    value = Integer.parseInt(Vtail_Str02.toString());
                    if ((value > 100) || (value< -100)) V_EditText02.setText("-50");
                }
                return false;
            }
        });

        /* VTAIL03 */
        V_EditText03.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Vtail_Str03 = s;
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });

        V_EditText03.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                int value;
                if (Vtail_Str03.length() == 0 || Vtail_Str03.toString().equals("-")){
                    V_EditText03.setText("50");
                }
                else {
                    value = Integer.parseInt(Vtail_Str03.toString());
                    if ((value > 100) || (value< -100)) V_EditText03.setText("50");
                }
                return false;
            }
        });

        /* VTAIL04 */
        V_EditText04.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Vtail_Str04 = s;
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });

        V_EditText04.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                int value;
                if (Vtail_Str04.length() == 0 || Vtail_Str04.toString().equals("-")){
                    V_EditText04.setText("50");
                }
                else {
                    value = Integer.parseInt(Vtail_Str04.toString());
                    if ((value > 100) || (value< -100)) V_EditText04.setText("50");
                }
                return false;
            }
        });

        // The tick posted earlier runs on this same main thread, so it cannot start until this
        // method returns with every listener attached.
        return view;

    }

    /* 两字节(高位在前)转无符号int */
    public static int byteArrayToInt(byte[] in, int offset) {
        // Combines two bytes, high byte first, into an unsigned value 0..65535; masking with 0xff
        // stops a negative byte from sign-extending. Bytes 0x04 and 0xB0 give 4*256 + 176 = 1200.
        // offset + 1 must lie inside the array.
        return (in[offset] & 0xff) << 8 | (in[offset + 1] & 0xff);
    }

    /**
     * Toggles the port. Opening calls ResumeUsbList, UartInit and SetConfig in that order, then
     * writes two bytes and starts a new reader. Closing calls CloseDevice and clears isOpen, which
     * ends the reader.
     */
    public void UartSetting()
    {
        if(!isOpen){
            // A false return closes the driver and leaves isOpen false, so the next call starts
            // again from the beginning.
            if(!MyApp.driver.ResumeUsbList())
            {
                Toast.makeText(getActivity(), "Open the equipment failure!", Toast.LENGTH_SHORT).show();
                MyApp.driver.CloseDevice();
            }
            else{
                // An init failure closes the driver as well, so isOpen stays false and the button
                // keeps its CONNECT text.
                if(!MyApp.driver.UartInit()){
                    Toast.makeText(getActivity(), "Device initialization failed!", Toast.LENGTH_SHORT).show();
                    Toast.makeText(getActivity(), "OPEN equipment failure!", Toast.LENGTH_SHORT).show();
                    MyApp.driver.CloseDevice();

                }
                else{
                    // isOpen must be true before readThread starts, because its loop checks the
                    // flag first and would end at once. It is set even if SetConfig then fails, in
                    // which case only a toast is shown.
                    isOpen = true;
                    openButton.setText("DISCONNECT");
                    if(MyApp.driver.SetConfig(baudRate, dataBit, stopBit, parity, flowControl))
                        Toast.makeText(getActivity(), "Serial port Settings successfully!", Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(getActivity(), "Serial port Settings failure!", Toast.LENGTH_SHORT).show();
                    // Enables frame decoding in readThread.
                    ServoRsFlag = 1;
                    // Two bytes, 0x57 each, are written after configuration. A failed write only
                    // shows a toast, and the reader is still started.
                    byte[] to_send = {0x57,0x57};
                    int retval = MyApp.driver.WriteData(to_send, to_send.length);
                    if(retval<0)
                        Toast.makeText(getActivity(), "Write failure!", Toast.LENGTH_SHORT).show();
                    // Each open starts a fresh reader. A reader from an earlier open ends once a
                    // close clears isOpen and its pending ReadData call returns.
                    new readThread().start();//开启接收线程
                }
            }
        }
        else{
            // After this, readThread sees isOpen false at its next loop check and stops.
            MyApp.driver.CloseDevice();
            openButton.setText("CONNECT");
            isOpen = false;
        }
    }

    /**
     * Attaches the list resources to the six spinners and selects each by its stored index, so
     * each list's order must match the index values the listeners assign. It then loads the DR
     * working pair from the slot for DRCH_Data and shows every numeric field in its text box.
     */
    public void Fragment2UI_Init(){
        ArrayAdapter<CharSequence> DRMIXAdapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.Mixsion, R.layout.my_spinner_textview);
        //为适配器设置下拉列表下拉时的菜单样式。
        DRMIXAdapter.setDropDownViewResource(R.layout.my_spinner_textview);
        //为spinner绑定我们定义好的数据适配器
        DRMIX_Spinner.setAdapter(DRMIXAdapter);
        //数据适配完成
        DRMIX_Spinner.setGravity(Gravity.CENTER_VERTICAL);
        // setSelection uses DRMIX_Data directly as a list position, so the value must be within
        // the list's size.
        DRMIX_Spinner.setSelection(DRMIX_Data);
        //---------------------------------
        ArrayAdapter<CharSequence> DRCHAdapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.DRCH, R.layout.my_spinner_textview);
        //为适配器设置下拉列表下拉时的菜单样式。
        DRCHAdapter.setDropDownViewResource(R.layout.my_spinner_textview);
        //为spinner绑定我们定义好的数据适配器
        DRCH_Spinner.setAdapter(DRCHAdapter);
        //数据适配完成
        DRCH_Spinner.setGravity(Gravity.CENTER_VERTICAL);
        DRCH_Spinner.setSelection(DRCH_Data);
        //---------------------------------
        ArrayAdapter<CharSequence> DRSWAdapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.SWA, R.layout.my_spinner_textview);
        //为适配器设置下拉列表下拉时的菜单样式。
        DRSWAdapter.setDropDownViewResource(R.layout.my_spinner_textview);
        //为spinner绑定我们定义好的数据适配器
        DRSW_Spinner.setAdapter(DRSWAdapter);
        //数据适配完成
        DRSW_Spinner.setGravity(Gravity.CENTER_VERTICAL);
        DRSW_Spinner.setSelection(DRSW_Data);
        //---------------------------------
        ArrayAdapter<CharSequence> ATTICHAdapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.ATTICH, R.layout.my_spinner_textview);
        //为适配器设置下拉列表下拉时的菜单样式。
        ATTICHAdapter.setDropDownViewResource(R.layout.my_spinner_textview);
        //为spinner绑定我们定义好的数据适配器
        ATTICH_Spinner.setAdapter(ATTICHAdapter);
        //数据适配完成
        ATTICH_Spinner.setGravity(Gravity.CENTER_VERTICAL);
        ATTICH_Spinner.setSelection(ATTICH_Data);
        //---------------------------------
        ArrayAdapter<CharSequence> ELEMIXAdapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.Mixsion, R.layout.my_spinner_textview);
        //为适配器设置下拉列表下拉时的菜单样式。
        ELEMIXAdapter.setDropDownViewResource(R.layout.my_spinner_textview);
        //为spinner绑定我们定义好的数据适配器
        ELEMIX_Spinner.setAdapter(ELEMIXAdapter);
        //数据适配完成
        ELEMIX_Spinner.setGravity(Gravity.CENTER_VERTICAL);
        ELEMIX_Spinner.setSelection(ELEMIX_Data);
        //---------------------------------
        ArrayAdapter<CharSequence> VMIXAdapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.Mixsion, R.layout.my_spinner_textview);
        //为适配器设置下拉列表下拉时的菜单样式。
        VMIXAdapter.setDropDownViewResource(R.layout.my_spinner_textview);
        //为spinner绑定我们定义好的数据适配器
        VMIX_Spinner.setAdapter(VMIXAdapter);
        //数据适配完成
        VMIX_Spinner.setGravity(Gravity.CENTER_VERTICAL);
        VMIX_Spinner.setSelection(VMIX_Data);

        // Channels 0..2 pick slots 1..3; any other value picks slot 4.
        if (DRCH_Data == 0) {
            DRUP_Data = DRUP_Data1;
            DRDOWN_Data = DRDOWN_Data1;
        } else if (DRCH_Data == 1) {
            DRUP_Data = DRUP_Data2;
            DRDOWN_Data = DRDOWN_Data2;
        } else if (DRCH_Data == 2) {
            DRUP_Data = DRUP_Data3;
            DRDOWN_Data = DRDOWN_Data3;
        } else {
            DRUP_Data = DRUP_Data4;
            DRDOWN_Data = DRDOWN_Data4;
        }
        // Each setText also passes through the field's TextWatcher, so the matching Str field
        // follows the shown text.
        DRUP_EditText.setText(String.valueOf(DRUP_Data));
        DRDOWN_EditText.setText(String.valueOf(DRDOWN_Data));
        ATTI_EditText01.setText(String.valueOf(ATTI_Data1));
        ATTI_EditText02.setText(String.valueOf(ATTI_Data2));
        ATTI_EditText03.setText(String.valueOf(ATTI_Data3));
        ATTI_EditText04.setText(String.valueOf(ATTI_Data4));
        ATTI_EditText05.setText(String.valueOf(ATTI_Data5));
        ATTI_EditText06.setText(String.valueOf(ATTI_Data6));
        ELE_EditText01.setText(String.valueOf(ELE_Data1));
        ELE_EditText02.setText(String.valueOf(ELE_Data2));
        ELE_EditText03.setText(String.valueOf(ELE_Data3));
        ELE_EditText04.setText(String.valueOf(ELE_Data4));
        ELE_EditText05.setText(String.valueOf(ELE_Data5));
        ELE_EditText06.setText(String.valueOf(ELE_Data6));
        V_EditText01.setText(String.valueOf(V_Data1));
        V_EditText02.setText(String.valueOf(V_Data2));
        V_EditText03.setText(String.valueOf(V_Data3));
        V_EditText04.setText(String.valueOf(V_Data4));
    }


    /**
     * Reads up to 20 bytes per ReadData call for as long as isOpen is true, and matches each read
     * from index 0 against the frame types below. It stores decoded values in the page's fields
     * and sets ReadFlag so the main-thread tick repaints; it never touches views itself.
     */
    class readThread extends Thread {
        @Override
        public void run() {
            // The same buffer is reused for every read, and each check compares bytes at fixed
            // positions in it.
            byte[] buffer = new byte[20];
            while(isOpen){
                int length = MyApp.driver.ReadData(buffer, 20);
                if(length > 0) {
                    if(ServoRsFlag == 1) {
                        // The voltage check is independent of frame type: when bytes 12 and 13
                        // hold 0xef and 0xee, bytes 14 and 15 give the reading, high byte first.
                        if ((buffer[12] == (byte) 0xef) && (buffer[13] == (byte) 0xee))
                            Volt_Data = byteArrayToInt(buffer, 14);
                        // Typed frames start with 0xfe, 0x0c and a type byte, carry payload bytes
                        // from index 3, and mostly end with 0xfe at index 11. Type 0x44 carries
                        // the eight reverse flags in bytes 3..10.
                        if((buffer[0] == (byte)0xfe) && (buffer[1] == (byte)0x0c) && (buffer[2] == (byte)0x44) && (buffer[11] == (byte)0xfe)){ //读取REV数据
                            ReadFlag = 1;
                            CH1_REVData = buffer[3] & 0xFF;
                            CH2_REVData = buffer[4] & 0xFF;
                            CH3_REVData = buffer[5] & 0xFF;
                            CH4_REVData = buffer[6] & 0xFF;
                            CH5_REVData = buffer[7] & 0xFF;
                            CH6_REVData = buffer[8] & 0xFF;
                            CH7_REVData = buffer[9] & 0xFF;
                            CH8_REVData = buffer[10] & 0xFF;
                        }

                        if((buffer[0] == (byte)0xfe) && (buffer[1] == (byte)0x0c) && (buffer[2] == (byte)0x55) && (buffer[11] == (byte)0xfe)){
                            ReadFlag = 2;
                            // Raw bytes carry the sub-trim plus 120, as the records do, so a raw
                            // 115 becomes -5.
                            SUBTRIM_Value01 = (buffer[3]&0xFF)-120;
                            SUBTRIM_Value02 = (buffer[4]&0xFF)-120;
                            SUBTRIM_Value03 = (buffer[5]&0xFF)-120;
                            SUBTRIM_Value04 = (buffer[6]&0xFF)-120;
                            SUBTRIM_Value05 = (buffer[7]&0xFF)-120;
                            SUBTRIM_Value06 = (buffer[8]&0xFF)-120;
                            SUBTRIM_Value07 = (buffer[9]&0xFF)-120;
                            SUBTRIM_Value08 = (buffer[10]&0xFF)-120;
                        }
                        // Type 0x66 carries the eight EPA left values at 3..10, with no offset.
                        if((buffer[0] == (byte)0xfe) && (buffer[1] == (byte)0x0c) && (buffer[2] == (byte)0x66) && (buffer[11] == (byte)0xfe)){
                            ReadFlag = 3;
                            EPAL_Value01 = (buffer[3]&0xFF);
                            EPAL_Value02 = (buffer[4]&0xFF);
                            EPAL_Value03 = (buffer[5]&0xFF);
                            EPAL_Value04 = (buffer[6]&0xFF);
                            EPAL_Value05 = (buffer[7]&0xFF);
                            EPAL_Value06 = (buffer[8]&0xFF);
                            EPAL_Value07 = (buffer[9]&0xFF);
                            EPAL_Value08 = (buffer[10]&0xFF);
                        }
                        // Type 0x77 carries the eight EPA right values at 3..10, with no offset.
                        if((buffer[0] == (byte)0xfe) && (buffer[1] == (byte)0x0c) && (buffer[2] == (byte)0x77) && (buffer[11] == (byte)0xfe)){
                            ReadFlag = 4;
                            EPAR_Value01 = (buffer[3]&0xFF);
                            EPAR_Value02 = (buffer[4]&0xFF);
                            EPAR_Value03 = (buffer[5]&0xFF);
                            EPAR_Value04 = (buffer[6]&0xFF);
                            EPAR_Value05 = (buffer[7]&0xFF);
                            EPAR_Value06 = (buffer[8]&0xFF);
                            EPAR_Value07 = (buffer[9]&0xFF);
                            EPAR_Value08 = (buffer[10]&0xFF);
                        }
                        // Type 0x88 carries the eight fail-safe values at 3..10, with no offset.
                        if((buffer[0] == (byte)0xfe) && (buffer[1] == (byte)0x0c) && (buffer[2] == (byte)0x88) && (buffer[11] == (byte)0xfe)){
                            ReadFlag = 5;
                            FS_Value01 = (buffer[3]&0xFF);
                            FS_Value02 = (buffer[4]&0xFF);
                            FS_Value03 = (buffer[5]&0xFF);
                            FS_Value04 = (buffer[6]&0xFF);
                            FS_Value05 = (buffer[7]&0xFF);
                            FS_Value06 = (buffer[8]&0xFF);
                            FS_Value07 = (buffer[9]&0xFF);
                            FS_Value08 = (buffer[10]&0xFF);
                        }
                        // Type 0x99 holds three big-endian pairs: the alarm at 3..4, the stick
                        // mode at 5..6 and the version at 7..8. An alarm of 0x00 0x6E is 110,
                        // shown as 11.0.
                        if((buffer[0] == (byte)0xfe) && (buffer[1] == (byte)0x0c) && (buffer[2] == (byte)0x99) && (buffer[11] == (byte)0xfe)){
                            ReadFlag = 6;
                            VoltAlarm = byteArrayToInt(buffer,3);  //VOLT ALARM是2字节
                            Valarm_Data = VoltAlarm;
                            Valarm_Data = Valarm_Data/10f;
                            int STK_Data = 0;
                            STK_Data = byteArrayToInt(buffer,5);
                            // The stick mode arrives one-based; a 0 becomes index -1, which is
                            // then turned into 1.
                            STKMODE_Data = (STK_Data-1);
                            if(STKMODE_Data <0) STKMODE_Data =1;
                            Version_Data = byteArrayToInt(buffer,7);
                        }
                        // Type 0xaa has only four payload bytes, so its end marker is checked at
                        // index 7 instead of 11.
                        if((buffer[0] == (byte)0xfe) && (buffer[1] == (byte)0x0c) && (buffer[2] == (byte)0xaa) && (buffer[7] == (byte)0xfe)) {
                            ReadFlag = 7;
                            AUXCH5_Data = buffer[3] & 0xFF;
                            AUXCH6_Data = buffer[4] & 0xFF;
                            AUXCH7_Data = buffer[5] & 0xFF;
                            AUXCH8_Data = buffer[6] & 0xFF;
                        }
                        // Type 0xa1 carries the ATTI channel index at byte 3 and the six ATTI
                        // values at 4..9, with no offset.
                        if((buffer[0] == (byte)0xfe) && (buffer[1] == (byte)0x0c) && (buffer[2] == (byte)0xa1) && (buffer[11] == (byte)0xfe)) {
                            ReadFlag = 8;
                            ATTICH_Data = buffer[3]&0xFF;
                            ATTI_Data1 = buffer[4]&0xFF;
                            ATTI_Data2 = buffer[5]&0xFF;
                            ATTI_Data3 = buffer[6]&0xFF;
                            ATTI_Data4 = buffer[7]&0xFF;
                            ATTI_Data5 = buffer[8]&0xFF;
                            ATTI_Data6 = buffer[9]&0xFF;
                        }
                        // Type 0xa2 carries the mix flag, then the six ELE values plus 120, in the
                        // record order 1, 5, 2, 6, 3, 4.
                        if((buffer[0] == (byte)0xfe) && (buffer[1] == (byte)0x0c) && (buffer[2] == (byte)0xa2) && (buffer[11] == (byte)0xfe)) {
                            ReadFlag = 9;
                            ELEMIX_Data = buffer[3]&0xFF;
                            ELE_Data1 = (buffer[4]&0xFF)-120;
                            ELE_Data5 = (buffer[5]&0xFF)-120;
                            ELE_Data2 = (buffer[6]&0xFF)-120;
                            ELE_Data6 = (buffer[7]&0xFF)-120;
                            ELE_Data3 = (buffer[8]&0xFF)-120;
                            ELE_Data4 = (buffer[9]&0xFF)-120;
                        }
                        // Type 0xa3 carries the V mix flag at 3, four V values at 4..7, each
                        // stored less 100, and the DR mix flag at byte 8.
                        if((buffer[0] == (byte)0xfe) && (buffer[1] == (byte)0x0c) && (buffer[2] == (byte)0xa3) && (buffer[11] == (byte)0xfe)) {
                            ReadFlag = 10;
                            VMIX_Data = buffer[3]&0xFF;
                            V_Data1 = (buffer[4]&0xFF)-100;
                            V_Data2 = (buffer[5]&0xFF)-100;
                            V_Data3 = (buffer[6]&0xFF)-100;
                            V_Data4 = (buffer[7]&0xFF)-100;
                            DRMIX_Data = buffer[8]&0xFF;
                        }
                        // Type 0xa4 carries the eight delay values at 3..10, unchanged.
                        if((buffer[0] == (byte)0xfe) && (buffer[1] == (byte)0x0c) && (buffer[2] == (byte)0xa4) && (buffer[11] == (byte)0xfe)) {
                            ReadFlag = 11;
                            DELAY_Value01 = buffer[3]&0xFF;
                            DELAY_Value02 = buffer[4]&0xFF;
                            DELAY_Value03 = buffer[5]&0xFF;
                            DELAY_Value04 = buffer[6]&0xFF;
                            DELAY_Value05 = buffer[7]&0xFF;
                            DELAY_Value06 = buffer[8]&0xFF;
                            DELAY_Value07 = buffer[9]&0xFF;
                            DELAY_Value08 = buffer[10]&0xFF;
                        }
                        // Type 0xa5 fills all four DR slots at once, with up values at 3..6 and
                        // down values at 7..10. The tick then shows the pair for the current
                        // channel.
                        if((buffer[0] == (byte)0xfe) && (buffer[1] == (byte)0x0c) && (buffer[2] == (byte)0xa5) && (buffer[11] == (byte)0xfe)) {
                            ReadFlag = 12;
                            DRUP_Data1 = buffer[3]&0xFF;
                            DRUP_Data2 = buffer[4]&0xFF;
                            DRUP_Data3 = buffer[5]&0xFF;
                            DRUP_Data4 = buffer[6]&0xFF;
                            DRDOWN_Data1 = buffer[7]&0xFF;
                            DRDOWN_Data2 = buffer[8]&0xFF;
                            DRDOWN_Data3 = buffer[9]&0xFF;
                            DRDOWN_Data4 = buffer[10]&0xFF;
                        }
                        // Type 0xa6 holds the six PRM values, each less 100, in the record order
                        // 01D2, 02D2, 01D3, 02D3, 01D1, 02D1, followed by both master selectors.
                        if((buffer[0] == (byte)0xfe) && (buffer[1] == (byte)0x0c) && (buffer[2] == (byte)0xa6) && (buffer[11] == (byte)0xfe)) {
                            ReadFlag = 13;
                            PRM01_Data2 = (buffer[3]&0xFF)-100;
                            PRM02_Data2 = (buffer[4]&0xFF)-100;
                            PRM01_Data3 = (buffer[5]&0xFF)-100;
                            PRM02_Data3 = (buffer[6]&0xFF)-100;
                            PRM01_Data1 = (buffer[7]&0xFF)-100;
                            PRM02_Data1 = (buffer[8]&0xFF)-100;
                            PRMMAS01_Data = buffer[9]&0xFF;
                            PRMMAS02_Data = buffer[10]&0xFF;
                        }
                        // Type 0xa7 holds the remaining PRM selectors: both slaves, then both mix
                        // settings.
                        if((buffer[0] == (byte)0xfe) && (buffer[1] == (byte)0x0c) && (buffer[2] == (byte)0xa7) && (buffer[11] == (byte)0xfe)) {
                            ReadFlag = 14;
                            PRMSLA01_Data = buffer[3]&0xFF;
                            PRMSLA02_Data = buffer[4]&0xFF;
                            PRMMIX01_Data = buffer[5]&0xFF;
                            PRMMIX02_Data = buffer[6]&0xFF;
                        }
                    }
                }
            }
        }
    }

    /**
     * Range-checks the current field values, then loads each setting from the "sp_demo"
     * preferences written by ShareData.
     */
    private void GetAllData(){
        if(CH1_REVData > 1 || CH1_REVData < 0)
            CH1_REVData = 0;
        if(CH2_REVData > 1 || CH2_REVData < 0)
            CH2_REVData = 0;
        if(CH3_REVData > 1 || CH3_REVData < 0)
            CH3_REVData = 1;
        if(CH4_REVData > 1 || CH4_REVData < 0)
            CH4_REVData = 0;
        if(CH5_REVData > 1 || CH5_REVData < 0)
            CH5_REVData = 0;
        if(CH6_REVData > 1 || CH6_REVData < 0)
            CH6_REVData = 0;
        if(CH7_REVData > 1 || CH7_REVData < 0)
            CH7_REVData = 0;
        if(CH8_REVData > 1 || CH8_REVData < 0)
            CH8_REVData = 0;

        if(SUBTRIM_Value01 > 100 || SUBTRIM_Value01 < -100)
            SUBTRIM_Value01 = 0;
        if(SUBTRIM_Value02 > 100 || SUBTRIM_Value02 < -100)
            SUBTRIM_Value02 =0;
        if(SUBTRIM_Value03 > 100 || SUBTRIM_Value03 < -100)
            SUBTRIM_Value03 = 0;
        if(SUBTRIM_Value04 > 100 || SUBTRIM_Value04 < -100)
            SUBTRIM_Value04 = 0;
        if(SUBTRIM_Value05 > 100 || SUBTRIM_Value05 < -100)
            SUBTRIM_Value05 = 0;
        if(SUBTRIM_Value06 > 100 || SUBTRIM_Value06 < -100)
            SUBTRIM_Value06 = 0;
        if(SUBTRIM_Value07 > 100 || SUBTRIM_Value07 < -100)
            SUBTRIM_Value07 =0;
        if(SUBTRIM_Value08 > 100 || SUBTRIM_Value08 < -100)
            SUBTRIM_Value08 = 0;

        if(EPAL_Value01 > 120 || EPAL_Value01 < 0)
            EPAL_Value01 = 96;
        if(EPAL_Value02 > 120 || EPAL_Value02 < 0)
            EPAL_Value02 = 96;
        if(EPAL_Value03 > 120 || EPAL_Value03 < 0)
            EPAL_Value03 = 96;
        if(EPAL_Value04 > 120 || EPAL_Value04 < 0)
            EPAL_Value04 = 96;
        if(EPAL_Value05 > 120 || EPAL_Value05 < 0)
            EPAL_Value05 = 96;
        if(EPAL_Value06 > 120 || EPAL_Value06 < 0)
            EPAL_Value06 = 96;
        if(EPAL_Value07 > 120 || EPAL_Value07 < 0)
            EPAL_Value07 = 96;
        if(EPAL_Value08 > 120 || EPAL_Value08 < 0)
            EPAL_Value08 = 96;

        if(EPAR_Value01 > 120 || EPAR_Value01 < 0)
            EPAR_Value01 = 96;
        if(EPAR_Value02 > 120 || EPAR_Value02 < 0)
            EPAR_Value02 = 96;
        if(EPAR_Value03 > 120 || EPAR_Value03 < 0)
            EPAR_Value03 = 96;
        if(EPAR_Value04 > 120 || EPAR_Value04 < 0)
            EPAR_Value04 = 96;
        if(EPAR_Value05 > 120 || EPAR_Value05 < 0)
            EPAR_Value05 = 96;
        if(EPAR_Value06 > 120 || EPAR_Value06 < 0)
            EPAR_Value06 = 96;
        if(EPAR_Value07 > 120 || EPAR_Value07 < 0)
            EPAR_Value07 = 96;
        if(EPAR_Value08 > 120 || EPAR_Value08 < 0)
            EPAR_Value08 = 96;

        if(FS_Value01 > 100 || FS_Value01 < 0)
            FS_Value01 = 50;
        if(FS_Value02 > 100 || FS_Value02 < 0)
            FS_Value02 = 50;
        if(FS_Value03 > 100 || FS_Value03 < 0)
            FS_Value03 = 0;
        if(FS_Value04 > 100 || FS_Value04 < 0)
            FS_Value04 = 50;
        if(FS_Value05 > 100 || FS_Value05 < 0)
            FS_Value05 = 50;
        if(FS_Value06 > 100 || FS_Value06 < 0)
            FS_Value06 = 50;
        if(FS_Value07 > 100 || FS_Value07 < 0)
            FS_Value07 =50;
        if(FS_Value08 > 100 || FS_Value08 < 0)
            FS_Value08 = 50;

        if(DELAY_Value01 >100 || DELAY_Value01 < 0)
            DELAY_Value01 = 100;
        if(DELAY_Value01 >100 || DELAY_Value02 < 0)
            DELAY_Value02 = 100;
        if(DELAY_Value01 >100 || DELAY_Value03 < 0)
            DELAY_Value03 = 100;
        if(DELAY_Value01 >100 || DELAY_Value04 < 0)
            DELAY_Value04 = 100;
        if(DELAY_Value01 >100 || DELAY_Value05 < 0)
            DELAY_Value05 = 100;
        if(DELAY_Value01 >100 || DELAY_Value06 < 0)
            DELAY_Value06 = 100;
        if(DELAY_Value01 >100 || DELAY_Value07 < 0)
            DELAY_Value07 = 100;
        if(DELAY_Value01 >100 || DELAY_Value08 < 0)
            DELAY_Value08 = 100;

        if(DRMIX_Data > 1 || DRMIX_Data < 0)
            DRMIX_Data = 0;
        if(DRCH_Data > 4 || DRCH_Data < 0)
            DRCH_Data = 0;
        if(DRSW_Data > 1 || DRSW_Data < 0)
            DRSW_Data = 0;
        if(DRUP_Data > 100 || DRUP_Data < 0)
            DRUP_Data = 100;
        if(DRUP_Data1 > 100 || DRUP_Data1 < 0)
            DRUP_Data1 = 100;
        if(DRUP_Data2 > 100 || DRUP_Data2 < 0)
            DRUP_Data2 = 100;
        if(DRUP_Data3 > 100 || DRUP_Data3 < 0)
            DRUP_Data3 = 100;
        if(DRUP_Data4 > 100 || DRUP_Data4 < 0)
            DRUP_Data4 = 100;

        if(DRDOWN_Data > 100 || DRDOWN_Data < 0)
            DRDOWN_Data = 100;
        if(DRDOWN_Data1 > 100 || DRDOWN_Data1 < 0)
            DRDOWN_Data1 = 100;
        if(DRDOWN_Data2 > 100 || DRDOWN_Data2 < 0)
            DRDOWN_Data2 = 100;
        if(DRDOWN_Data3 > 100 || DRDOWN_Data3 < 0)
            DRDOWN_Data3 = 100;
        if(DRDOWN_Data4 > 100 || DRDOWN_Data4 < 0)
            DRDOWN_Data4 = 100;

        if(ATTICH_Data > 5 || ATTICH_Data < 0)
            ATTICH_Data = 4;
        if(ATTI_Data1 > 100 || ATTICH_Data < 0)
            ATTICH_Data = 14;
        if(ATTI_Data2 > 100 || ATTI_Data2 < 0)
            ATTI_Data2 = 29;
        if(ATTI_Data3 > 100 || ATTI_Data3 < 0)
            ATTI_Data3 = 44;
        if(ATTI_Data4 > 100 || ATTI_Data4 < 0)
            ATTI_Data4 = 56;
        if(ATTI_Data5 > 100 || ATTI_Data5 < 0)
            ATTI_Data5 = 69;
        if(ATTI_Data6 > 100 || ATTI_Data6 < 0)
            ATTI_Data6 = 88;

        if(ELEMIX_Data > 1 || ELEMIX_Data < 0)
            ELEMIX_Data = 0;
        if(ELE_Data1 > 100 || ELE_Data1 < -100)
            ELE_Data1 = 100;
        if(ELE_Data2 > 100 || ELE_Data2 < -100)
            ELE_Data2 = 100;
        if(ELE_Data3 > 100 || ELE_Data3 < -100)
            ELE_Data3 = 100;
        if(ELE_Data4 > 100 || ELE_Data4 < -100)
            ELE_Data4 = -100;
        if(ELE_Data5 > 100 || ELE_Data5 < -100)
            ELE_Data5 = 100;
        if(ELE_Data6 > 100 || ELE_Data6 < -100)
            ELE_Data6 = 100;

        if(VMIX_Data > 1 || VMIX_Data < 0)
            VMIX_Data = 0;
        if(V_Data1 > 100 || V_Data1 < -100)
            V_Data1 = 50;
        if(V_Data2 > 100 || V_Data2 < -100)
            V_Data2 =-50;
        if(V_Data3 > 100 || V_Data3 < -100)
            V_Data3 = 50;
        if(V_Data4 > 100 || V_Data4 < -100)
            V_Data4 = 50;

        if(AUXCH5_Data > 5 || AUXCH5_Data < 0)
            AUXCH5_Data = 1;
        if(AUXCH6_Data > 5 || AUXCH6_Data < 0)
            AUXCH6_Data = 3;
        if(AUXCH7_Data > 5 || AUXCH7_Data < 0)
            AUXCH7_Data = 0;
        if(AUXCH8_Data > 5 || AUXCH8_Data < 0)
            AUXCH8_Data = 2;

        if(Valarm_Data > 50.0f || Valarm_Data < 0)
            Valarm_Data = 11.0f;
        if(VoltAlarm > 500 || VoltAlarm < 0)
            VoltAlarm = 110;
        if(STKMODE_Data > 4 || STKMODE_Data < 0)
            STKMODE_Data = 1;
        if(PRMMIX01_Data > 2 || PRMMAS01_Data < 0)
            PRMMIX01_Data = 0;
        if(PRMMAS01_Data > 10|DELAY_Value08 < 0)
            PRMMAS01_Data = 0;
        if(PRMSLA01_Data > 10|PRMSLA01_Data < 0)
            PRMSLA01_Data = 3;
        if(PRM01_Data1 > 100 || PRM01_Data1 < -100)
            PRM01_Data1 = 0;
        if(PRM01_Data2 > 100 || PRM01_Data2 < -100)
            PRM01_Data2 = 0;
        if(PRM01_Data3 > 100 || PRM01_Data3 < -100)
            PRM01_Data3 = 0;

        if(PRMMIX02_Data > 2 || PRMMIX02_Data < 0)
            PRMMIX02_Data = 0;
        if(PRMMAS02_Data > 10|PRMMAS02_Data < 0)
            PRMMAS02_Data = 1;
        if(PRMSLA02_Data > 10|PRMSLA02_Data < 0)
            PRMSLA02_Data = 5;
        if(PRM02_Data1 > 100 || PRM02_Data1 < -100)
            PRM02_Data1 = 0;
        if(PRM02_Data2 > 100 || PRM02_Data2 < -100)
            PRM02_Data2 = 0;
        if(PRM02_Data3 > 100 || PRM02_Data3 < -100)
            PRM02_Data3 = 0;

        // Uses the same preferences file and keys that ShareData writes. A key never written reads
        // as 0, so before the first ShareData the EPA, delay and DR values come up as 0 rather
        // than their declared defaults.
        SharedPreferences sp = getActivity().getSharedPreferences("sp_demo", Context.MODE_PRIVATE);
        sp.getString("name", null);
        sp.getString("name2", null);
        sp.getInt("age", 0);

        // Sub-trims come from the keys CH1_SUB to CH8_SUB; an absent key gives 0, which is also
        // the sub-trim default.
        SUBTRIM_Value01 = sp.getInt("CH1_SUB", 0);
        SUBTRIM_Value02 = sp.getInt("CH2_SUB", 0);
        SUBTRIM_Value03 = sp.getInt("CH3_SUB", 0);
        SUBTRIM_Value04 = sp.getInt("CH4_SUB", 0);
        SUBTRIM_Value05 = sp.getInt("CH5_SUB", 0);
        SUBTRIM_Value06 = sp.getInt("CH6_SUB", 0);

        SUBTRIM_Value07 = sp.getInt("CH7_SUB", 0);
        SUBTRIM_Value08 = sp.getInt("CH8_SUB", 0);

        CH1_REVData = sp.getInt("CH1_REV", 0);
        CH2_REVData = sp.getInt("CH2_REV", 0);
        CH3_REVData = sp.getInt("CH3_REV", 0);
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

        DRMIX_Data = sp.getInt("DRMIX", 0);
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

        ATTICH_Data = sp.getInt("ATTICH", 0);
        ATTI_Data1 = sp.getInt("ATTID1", 0);
        ATTI_Data2 = sp.getInt("ATTID2", 0);
        ATTI_Data3 = sp.getInt("ATTID3", 0);
        ATTI_Data4 = sp.getInt("ATTID4", 0);
        ATTI_Data5 = sp.getInt("ATTID5", 0);
        ATTI_Data6 = sp.getInt("ATTID6", 0);

        ELEMIX_Data = sp.getInt("ELEMIX", 0);
        ELE_Data1 = sp.getInt("ELED1", 0);
        ELE_Data2 = sp.getInt("ELED2", 0);
        ELE_Data3 = sp.getInt("ELED3", 0);
        ELE_Data4 = sp.getInt("ELED4", 0);
        ELE_Data5 = sp.getInt("ELED5", 0);
        ELE_Data6 = sp.getInt("ELED6", 0);

        VMIX_Data = sp.getInt("VMIX", 0);
        V_Data1 = sp.getInt("VD1", 0);
        V_Data2 = sp.getInt("VD2", 0);
        V_Data3 = sp.getInt("VD3", 0);
        V_Data4 = sp.getInt("VD4", 0);

        AUXCH5_Data = sp.getInt("AUXCH5", 0);
        AUXCH6_Data = sp.getInt("AUXCH6", 0);
        AUXCH7_Data = sp.getInt("AUXCH7", 0);
        AUXCH8_Data = sp.getInt("AUXCH8", 0);

        // The stick mode is stored zero-based, as the field holds it; only the records add 1.
        STKMODE_Data = sp.getInt("STKMODE", 0);

        PRMMIX01_Data = sp.getInt("PRMMIX01", 0);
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

        // The alarm is stored only in tenths, and Valarm_Data is derived from it, so 110 gives
        // 11.0.
        VoltAlarm = sp.getInt("VoltAlarm", 0);
        Valarm_Data = VoltAlarm;
        Valarm_Data = Valarm_Data/10f;
        Version_Data = sp.getInt("Version", 0);

    }

    /**
     * Copies the text fields into the fields, checks ranges and stores every setting in
     * preferences. A text field that holds no number, such as empty text or a lone sign, keeps
     * its field's last value.
     */
    private void ShareData(){
        DRUP_Data = MyApp.parseOr(DRUP_EditText.getText(), DRUP_Data);
        DRDOWN_Data = MyApp.parseOr(DRDOWN_EditText.getText(), DRDOWN_Data);
        ATTI_Data1 = MyApp.parseOr(ATTI_EditText01.getText(), ATTI_Data1);
        ATTI_Data2 = MyApp.parseOr(ATTI_EditText02.getText(), ATTI_Data2);
        ATTI_Data3 = MyApp.parseOr(ATTI_EditText03.getText(), ATTI_Data3);
        ATTI_Data4 = MyApp.parseOr(ATTI_EditText04.getText(), ATTI_Data4);
        ATTI_Data5 = MyApp.parseOr(ATTI_EditText05.getText(), ATTI_Data5);
        ATTI_Data6 = MyApp.parseOr(ATTI_EditText06.getText(), ATTI_Data6);
        ELE_Data1 = MyApp.parseOr(ELE_EditText01.getText(), ELE_Data1);
        ELE_Data2 = MyApp.parseOr(ELE_EditText02.getText(), ELE_Data2);
        ELE_Data3 = MyApp.parseOr(ELE_EditText03.getText(), ELE_Data3);
        ELE_Data4 = MyApp.parseOr(ELE_EditText04.getText(), ELE_Data4);
        ELE_Data5 = MyApp.parseOr(ELE_EditText05.getText(), ELE_Data5);
        ELE_Data6 = MyApp.parseOr(ELE_EditText06.getText(), ELE_Data6);
        V_Data1 = MyApp.parseOr(V_EditText01.getText(), V_Data1);
        V_Data2 = MyApp.parseOr(V_EditText02.getText(), V_Data2);
        V_Data3 = MyApp.parseOr(V_EditText03.getText(), V_Data3);
        V_Data4 = MyApp.parseOr(V_EditText04.getText(), V_Data4);

        // Out-of-range values fall back to the same defaults the fields are declared with, so a
        // value sent in a record fits its fixed width.
        if(CH1_REVData > 1 || CH1_REVData < 0)
            CH1_REVData = 0;
        if(CH2_REVData > 1 || CH2_REVData < 0)
            CH2_REVData = 0;
        if(CH3_REVData > 1 || CH3_REVData < 0)
            CH3_REVData = 1;
        if(CH4_REVData > 1 || CH4_REVData < 0)
            CH4_REVData = 0;
        if(CH5_REVData > 1 || CH5_REVData < 0)
            CH5_REVData = 0;
        if(CH6_REVData > 1 || CH6_REVData < 0)
            CH6_REVData = 0;
        if(CH7_REVData > 1 || CH7_REVData < 0)
            CH7_REVData = 0;
        if(CH8_REVData > 1 || CH8_REVData < 0)
            CH8_REVData = 0;

        if(SUBTRIM_Value01 > 100 || SUBTRIM_Value01 < -100)
            SUBTRIM_Value01 = 0;
        if(SUBTRIM_Value02 > 100 || SUBTRIM_Value02 < -100)
            SUBTRIM_Value02 =0;
        if(SUBTRIM_Value03 > 100 || SUBTRIM_Value03 < -100)
            SUBTRIM_Value03 = 0;
        if(SUBTRIM_Value04 > 100 || SUBTRIM_Value04 < -100)
            SUBTRIM_Value04 = 0;
        if(SUBTRIM_Value05 > 100 || SUBTRIM_Value05 < -100)
            SUBTRIM_Value05 = 0;
        if(SUBTRIM_Value06 > 100 || SUBTRIM_Value06 < -100)
            SUBTRIM_Value06 = 0;
        if(SUBTRIM_Value07 > 100 || SUBTRIM_Value07 < -100)
            SUBTRIM_Value07 =0;
        if(SUBTRIM_Value08 > 100 || SUBTRIM_Value08 < -100)
            SUBTRIM_Value08 = 0;

        if(EPAL_Value01 > 120 || EPAL_Value01 < 0)
            EPAL_Value01 = 96;
        if(EPAL_Value02 > 120 || EPAL_Value02 < 0)
            EPAL_Value02 = 96;
        if(EPAL_Value03 > 120 || EPAL_Value03 < 0)
            EPAL_Value03 = 96;
        if(EPAL_Value04 > 120 || EPAL_Value04 < 0)
            EPAL_Value04 = 96;
        if(EPAL_Value05 > 120 || EPAL_Value05 < 0)
            EPAL_Value05 = 96;
        if(EPAL_Value06 > 120 || EPAL_Value06 < 0)
            EPAL_Value06 = 96;
        if(EPAL_Value07 > 120 || EPAL_Value07 < 0)
            EPAL_Value07 = 96;
        if(EPAL_Value08 > 120 || EPAL_Value08 < 0)
            EPAL_Value08 = 96;

        if(EPAR_Value01 > 120 || EPAR_Value01 < 0)
            EPAR_Value01 = 96;
        if(EPAR_Value02 > 120 || EPAR_Value02 < 0)
            EPAR_Value02 = 96;
        if(EPAR_Value03 > 120 || EPAR_Value03 < 0)
            EPAR_Value03 = 96;
        if(EPAR_Value04 > 120 || EPAR_Value04 < 0)
            EPAR_Value04 = 96;
        if(EPAR_Value05 > 120 || EPAR_Value05 < 0)
            EPAR_Value05 = 96;
        if(EPAR_Value06 > 120 || EPAR_Value06 < 0)
            EPAR_Value06 = 96;
        if(EPAR_Value07 > 120 || EPAR_Value07 < 0)
            EPAR_Value07 = 96;
        if(EPAR_Value08 > 120 || EPAR_Value08 < 0)
            EPAR_Value08 = 96;

        if(FS_Value01 > 100 || FS_Value01 < 0)
            FS_Value01 = 50;
        if(FS_Value02 > 100 || FS_Value02 < 0)
            FS_Value02 = 50;
        if(FS_Value03 > 100 || FS_Value03 < 0)
            FS_Value03 = 0;
        if(FS_Value04 > 100 || FS_Value04 < 0)
            FS_Value04 = 50;
        if(FS_Value05 > 100 || FS_Value05 < 0)
            FS_Value05 = 50;
        if(FS_Value06 > 100 || FS_Value06 < 0)
            FS_Value06 = 50;
        if(FS_Value07 > 100 || FS_Value07 < 0)
            FS_Value07 =50;
        if(FS_Value08 > 100 || FS_Value08 < 0)
            FS_Value08 = 50;

        if(DELAY_Value01 >100 || DELAY_Value01 < 0)
            DELAY_Value01 = 100;
        if(DELAY_Value02 >100 || DELAY_Value02 < 0)
            DELAY_Value02 = 100;
        if(DELAY_Value03 >100 || DELAY_Value03 < 0)
            DELAY_Value03 = 100;
        if(DELAY_Value04 >100 || DELAY_Value04 < 0)
            DELAY_Value04 = 100;
        if(DELAY_Value05 >100 || DELAY_Value05 < 0)
            DELAY_Value05 = 100;
        if(DELAY_Value06 >100 || DELAY_Value06 < 0)
            DELAY_Value06 = 100;
        if(DELAY_Value07 >100 || DELAY_Value07 < 0)
            DELAY_Value07 = 100;
        if(DELAY_Value08 >100 || DELAY_Value08 < 0)
            DELAY_Value08 = 100;

        if(DRMIX_Data > 1 || DRMIX_Data < 0)
            DRMIX_Data = 0;
        if(DRCH_Data > 4 || DRCH_Data < 0)
            DRCH_Data = 0;
        if(DRSW_Data > 1 || DRSW_Data < 0)
            DRSW_Data = 0;
        if(DRUP_Data > 100 || DRUP_Data < 0)
            DRUP_Data = 100;
        if(DRUP_Data1 > 100 || DRUP_Data1 < 0)
            DRUP_Data1 = 100;
        if(DRUP_Data2 > 100 || DRUP_Data2 < 0)
            DRUP_Data2 = 100;
        if(DRUP_Data3 > 100 || DRUP_Data3 < 0)
            DRUP_Data3 = 100;
        if(DRUP_Data4 > 100 || DRUP_Data4 < 0)
            DRUP_Data4 = 100;

        if(DRDOWN_Data > 100 || DRDOWN_Data < 0)
            DRDOWN_Data = 100;
        if(DRDOWN_Data1 > 100 || DRDOWN_Data1 < 0)
            DRDOWN_Data1 = 100;
        if(DRDOWN_Data2 > 100 || DRDOWN_Data2 < 0)
            DRDOWN_Data2 = 100;
        if(DRDOWN_Data3 > 100 || DRDOWN_Data3 < 0)
            DRDOWN_Data3 = 100;
        if(DRDOWN_Data4 > 100 || DRDOWN_Data4 < 0)
            DRDOWN_Data4 = 100;

        // ATTI channel index 0..4 matches the five entries the ATTICH listener can produce; 4 is
        // the default.
        if(ATTICH_Data > 5 || ATTICH_Data < 0)
            ATTICH_Data = 4;
        if(ATTI_Data1 > 100 || ATTI_Data1 < 0)
            ATTI_Data1 = 14;
        if(ATTI_Data2 > 100 || ATTI_Data2 < 0)
            ATTI_Data2 = 29;
        if(ATTI_Data3 > 100 || ATTI_Data3 < 0)
            ATTI_Data3 = 44;
        if(ATTI_Data4 > 100 || ATTI_Data4 < 0)
            ATTI_Data4 = 56;
        if(ATTI_Data5 > 100 || ATTI_Data5 < 0)
            ATTI_Data5 = 69;
        if(ATTI_Data6 > 100 || ATTI_Data6 < 0)
            ATTI_Data6 = 88;

        if(ELEMIX_Data > 1 || ELEMIX_Data < 0)
            ELEMIX_Data = 0;
        if(ELE_Data1 > 100 || ELE_Data1 < -100)
            ELE_Data1 = 100;
        if(ELE_Data2 > 100 || ELE_Data2 < -100)
            ELE_Data2 = 100;
        if(ELE_Data3 > 100 || ELE_Data3 < -100)
            ELE_Data3 = 100;
        if(ELE_Data4 > 100 || ELE_Data4 < -100)
            ELE_Data4 = -100;
        if(ELE_Data5 > 100 || ELE_Data5 < -100)
            ELE_Data5 = 100;
        if(ELE_Data6 > 100 || ELE_Data6 < -100)
            ELE_Data6 = 100;

        if(VMIX_Data > 1 || VMIX_Data < 0)
            VMIX_Data = 0;
        if(V_Data1 > 100 || V_Data1 < -100)
            V_Data1 = 50;
        if(V_Data2 > 100 || V_Data2 < -100)
            V_Data2 =-50;
        if(V_Data3 > 100 || V_Data3 < -100)
            V_Data3 = 50;
        if(V_Data4 > 100 || V_Data4 < -100)
            V_Data4 = 50;

        // AUX values up to 5 keep their single digit in the S record.
        if(AUXCH5_Data > 5 || AUXCH5_Data < 0)
            AUXCH5_Data = 1;
        if(AUXCH6_Data > 5 || AUXCH6_Data < 0)
            AUXCH6_Data = 3;
        if(AUXCH7_Data > 5 || AUXCH7_Data < 0)
            AUXCH7_Data = 0;
        if(AUXCH8_Data > 5 || AUXCH8_Data < 0)
            AUXCH8_Data = 2;

        // 239 + 16 is the most that keeps the alarm's two hex digits in the S record.
        if(Valarm_Data > 23.9 || Valarm_Data < 0)
            Valarm_Data = 11.0f;
        if(VoltAlarm > 239 || VoltAlarm < 0)
            VoltAlarm = 110;
        if(STKMODE_Data > 4 || STKMODE_Data < 0)
            STKMODE_Data = 1;
        if(PRMMIX01_Data > 2 || PRMMAS01_Data < 0)
            PRMMIX01_Data = 0;
        if(PRMMAS01_Data > 10|DELAY_Value08 < 0)
            PRMMAS01_Data = 0;
        if(PRMSLA01_Data > 10|PRMSLA01_Data < 0)
            PRMSLA01_Data = 3;
        if(PRM01_Data1 > 100 || PRM01_Data1 < -100)
            PRM01_Data1 = 0;
        if(PRM01_Data2 > 100 || PRM01_Data2 < -100)
            PRM01_Data2 = 0;
        if(PRM01_Data3 > 100 || PRM01_Data3 < -100)
            PRM01_Data3 = 0;

        if(PRMMIX02_Data > 2 || PRMMIX02_Data < 0)
            PRMMIX02_Data = 0;
        if(PRMMAS02_Data > 10|PRMMAS02_Data < 0)
            PRMMAS02_Data = 1;
        if(PRMSLA02_Data > 10|PRMSLA02_Data < 0)
            PRMSLA02_Data = 5;
        if(PRM02_Data1 > 100 || PRM02_Data1 < -100)
            PRM02_Data1 = 0;
        if(PRM02_Data2 > 100 || PRM02_Data2 < -100)
            PRM02_Data2 = 0;
        if(PRM02_Data3 > 100 || PRM02_Data3 < -100)
            PRM02_Data3 = 0;

        // Same file and keys that GetAllData reads. Renaming a key here without changing it there
        // loses that setting on the next start.
        SharedPreferences sp = getActivity().getSharedPreferences("sp_demo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("name", mEditStr);
        editor.putString("name2", mEditStr2);
        editor.putInt("age", 11);

        // Each field has its own key, and GetAllData reads the same keys back with 0 for any
        // absent one.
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

        editor.putInt("VoltAlarm", VoltAlarm);
        editor.putInt("Version", Version_Data);

        // commit writes synchronously on the calling thread, here the main thread, before the next
        // page opens or the record is built. Its boolean result is not checked.
        editor.commit();

    }

    /** 测试文件写入 */
    private void writeTxtToFile(String strcontent, String filePath, String fileName) {
        //生成文件夹之后，再生成文件，不然会出错
        makeFilePath(filePath, fileName);

        // The path is the folder plus the name with no separator added, so the folder string must
        // end in "/", as both callers' paths do.
        String strFilePath = filePath + fileName;
        // 每次写入时，都换行写
        String strContent = strcontent + "\r\n";
        try {
            File file = new File(strFilePath);
            // makeFilePath has normally created the file already. This branch covers a failure
            // there, and mkdirs also creates any missing parent folders.
            if (!file.exists()) {
                Log.d("TestFile", "Create the file:" + strFilePath);
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            // Mode "rwd" writes each content update synchronously to the storage device before
            // write returns.
            RandomAccessFile raf = new RandomAccessFile(file, "rwd");
            // The file is cut to nothing first, so no bytes of a longer old content remain.
            raf.setLength(0);
            raf.seek(0);
            raf.write(strContent.getBytes());
            raf.close();
        } catch (Exception e) {
            Log.e("TestFile", "Error on write File:" + e);
            // A failure is logged and shown as a toast. The method returns normally, so Save gets
            // no other sign of it.
            Toast.makeText(getActivity(), "Error on write File", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 生成文件
     */
    public File makeFilePath(String filePath, String fileName) {
        // Returns the File object even when createNewFile throws, since the object is built before
        // the attempt.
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
     * 生成文件夹
     */
    public static void makeRootDirectory(String filePath) {
        // mkdir creates only the last folder of the path, so its parent must already exist.
        File file = null;
        try {
            file = new File(filePath);
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {
            Log.i("error:", e + "");
        }
    }

    /**
     * Reads the saved record in one read call of at most 1024 bytes and decodes it with the
     * platform charset. A missing file returns "no01" with FileExistFlag 0. An I/O error returns
     * "no02".
     */
    public String readTxtFromFile(String path, String fileName) {

        //这里定义一次读取的最大字节数
        final int BUFFER_SIZE = 1024;
        //这里创建一个指定大小的缓冲区
        byte[] Buffer = new byte[BUFFER_SIZE];
        String readStr = "";
        //这里的文件路径可以指定为我们上面存储文件的路径
        File file = new File(path + fileName);
        if (!file.exists()) {
            FileExistFlag = 0;
            Toast.makeText(getActivity(), "/model/model01.txt File does not exist" , Toast.LENGTH_SHORT).show();
            return "no01";
        }
        else FileExistFlag = 1;

        FileInputStream in;
        try {
            in = new FileInputStream(file);
            //读取到的字节数
            int len = in.read(Buffer);
            // The stream is closed right after its single read.
            in.close();

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // len is the byte count from that single read, so only the bytes actually read become
            // the string. An empty file gives -1 and an empty string.
            if (len > 0) {
                outputStream.write(Buffer, 0, len);
            }
            readStr = new String(outputStream.toByteArray());
            return readStr;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // On this path FileExistFlag is already 1, but the four-character result fails Load's
        // length test, so nothing is parsed.
        return "no02";
    }

    /*Handle for 100mS*/
    Handler handler = new Handler();
    /**
     * Runs on the main thread every TIME ms. It re-posts itself first, so an exception caught at
     * the end does not stop the chain.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                handler.postDelayed(this, TIME);

                TIMER_Counter++;

                if(TIMER_Counter ==10){
                    ReadButton.setEnabled(true);
                    WriteButton.setEnabled(true);
                    SaveButton.setEnabled(true);
                    LoadButton.setEnabled(true);
                }

                if(ReadFlag == 0) { //搜索电压数据
                    // The cast applies before the division: a Volt_Data of 1234.0 becomes 1234,
                    // then 123 in tenths of a volt.
                    int intVData = (int)Volt_Data/10;
                    // Three or more digits print as tens, units, a point and tenths, so 123 gives
                    // "12.3 V". Fewer digits get a leading space, so 98 gives " 9.8 V".
                    if(intVData >= 100) {
                        String VoltStr = Integer.toString((intVData / 100) % 10) + Integer.toString((intVData / 10) % 10) + "." + Integer.toString(intVData % 10) + " V";
                        Volt_EdiText.setText(VoltStr);
                    }
                    else {
                        String VoltStr = " " + Integer.toString((intVData / 10) % 10) + "." + Integer.toString(intVData % 10) + " V";
                        Volt_EdiText.setText(VoltStr);
                    }

                    // Reads the DR text on every idle tick so the selected slot follows typing.
                    // Empty or non-numeric text throws here; the catch below ends this tick early,
                    // which skips the ReadTwo countdown for that run.
                    DRUP_Data = Integer.parseInt(DRUP_EditText.getText().toString());
                    DRDOWN_Data = Integer.parseInt(DRDOWN_EditText.getText().toString());
                    // Only channels 0..3 copy back; any other value leaves all slots unchanged.
                    if (DRCH_Data == 0) {
                        DRUP_Data1 = DRUP_Data;
                        DRDOWN_Data1 = DRDOWN_Data;
                    } else if (DRCH_Data == 1) {
                        DRUP_Data2 = DRUP_Data;
                        DRDOWN_Data2 = DRDOWN_Data;
                    } else if (DRCH_Data == 2) {
                        DRUP_Data3 = DRUP_Data;
                        DRDOWN_Data3 = DRDOWN_Data;
                    } else if(DRCH_Data == 3){
                        DRUP_Data4 = DRUP_Data;
                        DRDOWN_Data4 = DRDOWN_Data;
                    }


                }
                else{
                    // A frame has arrived since the last tick. The flag is cleared first, so a
                    // frame decoded during the repaint sets it again and is shown on the next
                    // tick.
                    ReadFlag = 0;
                    ATTICH_Spinner.setSelection(ATTICH_Data);
                    ATTI_EditText01.setText(String.valueOf(ATTI_Data1));
                    ATTI_EditText02.setText(String.valueOf(ATTI_Data2));
                    ATTI_EditText03.setText(String.valueOf(ATTI_Data3));
                    ATTI_EditText04.setText(String.valueOf(ATTI_Data4));
                    ATTI_EditText05.setText(String.valueOf(ATTI_Data5));
                    ATTI_EditText06.setText(String.valueOf(ATTI_Data6));
                    ReadFlag = 0;

                    ELEMIX_Spinner.setSelection(ELEMIX_Data);
                    ELE_EditText01.setText(String.valueOf(ELE_Data1));
                    ELE_EditText02.setText(String.valueOf(ELE_Data2));
                    ELE_EditText03.setText(String.valueOf(ELE_Data3));
                    ELE_EditText04.setText(String.valueOf(ELE_Data4));
                    ELE_EditText05.setText(String.valueOf(ELE_Data5));
                    ELE_EditText06.setText(String.valueOf(ELE_Data6));
                    ReadFlag = 0;

                    VMIX_Spinner.setSelection(VMIX_Data);
                    V_EditText01.setText(String.valueOf(V_Data1));
                    V_EditText02.setText(String.valueOf(V_Data2));
                    V_EditText03.setText(String.valueOf(V_Data3));
                    V_EditText04.setText(String.valueOf(V_Data4));

                    DRMIX_Spinner.setSelection(DRMIX_Data);
                    ReadFlag = 0;
                    DRCH_Spinner.setSelection(DRCH_Data);
                    DRSW_Spinner.setSelection(DRSW_Data);

                    // Reloads the working pair from the slot for the current channel, since frame
                    // 0xa5 may have filled the slots.
                    if (DRCH_Data == 0) {
                        DRUP_Data = DRUP_Data1;
                        DRDOWN_Data = DRDOWN_Data1;
                    }
                    if (DRCH_Data == 1) {
                        DRUP_Data = DRUP_Data2;
                        DRDOWN_Data = DRDOWN_Data2;
                    }
                    if (DRCH_Data == 2) {
                        DRUP_Data = DRUP_Data3;
                        DRDOWN_Data = DRDOWN_Data3;
                    }
                    if (DRCH_Data == 3) {
                        DRUP_Data = DRUP_Data4;
                        DRDOWN_Data = DRDOWN_Data4;
                    }
                    // Shows the pair; on the next idle tick the text is read back into the same
                    // slot.
                    DRUP_EditText.setText(String.valueOf(DRUP_Data));
                    DRDOWN_EditText.setText(String.valueOf(DRDOWN_Data));
                }

                // Counts 25 ticks, 2.5 s at a TIME of 100, after a Read press, then sends the
                // request once more.
                if(ReadTwo == 1){
                    ReadCounter++;
                    if(ReadCounter >= 25){ // 25*100mS  2.5S timer
                        ReadTwo = 0;
                        ReadCounter = 0;
                        // 82 is the same byte value, 0x52, that the Read button sends.
                        byte[] ReadHandByte= new byte[]{82};
                        MyApp.driver.WriteData(ReadHandByte, ReadHandByte.length);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The tick runs only while this page shows: it stops when a page opens over this one and
     * starts again when Back shows this one.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Removing the callback first means that showing the page twice never leaves two tick
        // chains running.
        handler.removeCallbacks(runnable);
        if (!hidden) handler.postDelayed(runnable, TIME);
    }

    /**
     * Back takes this page off for good: its tick stops, and an open port is closed, which ends
     * its reader.
     */
    @Override
    public void onDestroyView() {
        // The tick stops before the port closes, so no later tick sends a read request.
        handler.removeCallbacks(runnable);
        if (isOpen) UartSetting();
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // Each page switch first calls UartSetting when the port is open, which closes it. It
        // then stores settings through ShareData before opening the next fragment.
        switch (v.getId()) {
            case R.id.ServoMenuBotton://第一页
                if (isOpen) UartSetting();
                ShareData();
                open(new HomeFragment());
                break;
            case R.id.BasicMenuBotten://第二页
                if (isOpen) UartSetting();
                ShareData();
                open(new Fragment1());
                break;
            case R.id.VoltMenuBotton://第四页
                if (isOpen) UartSetting();
                ShareData();
                open(new Fragment3());
                break;
            default:
                break;
        }
    }

    //选择监听器
    public class DRSWSelectedListener implements AdapterView.OnItemSelectedListener{
        /**
         * Maps by the shown text: "SWA" gives 0 and any other entry gives 1, so renaming entries
         * in the SWA list changes what is stored.
         */
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id){
                if (DRSW_Spinner.getSelectedItem().toString().equals("SWA")) {
                    DRSW_Data = 0;
                }else{
                    DRSW_Data = 1;
                }
        }
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
    //选择监听器
    public class DRCHSelectedListener implements AdapterView.OnItemSelectedListener{
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id){
                // Maps "CH1" to "CH3" to 0..2 and any other text to 3, then shows that channel's
                // stored pair. Both this listener and the tick run on the main thread, so no tick
                // can copy the old channel's text into the new slot between these two steps.
                if (DRCH_Spinner.getSelectedItem().toString().equals("CH1")) {
                    DRCH_Data = 0;
                }else if (DRCH_Spinner.getSelectedItem().toString().equals("CH2")) {
                    DRCH_Data = 1;
                }else if (DRCH_Spinner.getSelectedItem().toString().equals("CH3")) {
                    DRCH_Data = 2;
                }else{
                    DRCH_Data = 3;
                }
                if(DRCH_Data == 0){
                    DRUP_EditText.setText(String.valueOf(DRUP_Data1));
                    DRDOWN_EditText.setText(String.valueOf(DRDOWN_Data1));
                }
                if(DRCH_Data == 1){
                    DRUP_EditText.setText(String.valueOf(DRUP_Data2));
                    DRDOWN_EditText.setText(String.valueOf(DRDOWN_Data2));
                }
                if(DRCH_Data == 2){
                    DRUP_EditText.setText(String.valueOf(DRUP_Data3));
                    DRDOWN_EditText.setText(String.valueOf(DRDOWN_Data3));
                }
                if(DRCH_Data == 3){
                    DRUP_EditText.setText(String.valueOf(DRUP_Data4));
                    DRDOWN_EditText.setText(String.valueOf(DRDOWN_Data4));
                }
        }

        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    //选择监听器1
    public class DRMIXSelectedListener implements AdapterView.OnItemSelectedListener{
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id){
                // "INH" maps to 0 and any other entry to 1.
                if (DRMIX_Spinner.getSelectedItem().toString().equals("INH")) {
                    DRMIX_Data = 0;
                }else{
                    DRMIX_Data = 1;
                }
        }
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    //选择监听器1
    public class ATTIMIXSelectedListener implements AdapterView.OnItemSelectedListener{
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // "CH5" to "CH8" map to 0..3, and any other entry maps to 4, the default index.
            if (ATTICH_Spinner.getSelectedItem().toString().equals("CH5")) {
                    ATTICH_Data = 0;
                }else if (ATTICH_Spinner.getSelectedItem().toString().equals("CH6")) {
                    ATTICH_Data = 1;
                }else if (ATTICH_Spinner.getSelectedItem().toString().equals("CH7")) {
                    ATTICH_Data = 2;
                }else if(ATTICH_Spinner.getSelectedItem().toString().equals("CH8")) {
                    ATTICH_Data = 3;
                }else{
                    ATTICH_Data = 4;
                }
        }
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    //选择监听器1
    public class ELEMIXSelectedListener implements AdapterView.OnItemSelectedListener{
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // "INH" maps to 0 and any other entry to 1, which the T record writes as the ELE mix
            // digit.
            if (ELEMIX_Spinner.getSelectedItem().toString().equals("INH")) {
                    ELEMIX_Data = 0;
                }else{
                    ELEMIX_Data = 1;
                }
        }

        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    //选择监听器1
    public class VMIXSelectedListener implements AdapterView.OnItemSelectedListener{
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // "INH" maps to 0 and any other entry to 1, which the T record writes as the V mix
            // digit.
            if (VMIX_Spinner.getSelectedItem().toString().equals("INH")) {
                    VMIX_Data = 0;
                }else{
                    VMIX_Data = 1;
                }
        }

        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

}
