/*
 * Drives one settings page for a device reached through the USB serial driver MyApp.driver. The
 * settings sit in public int fields. GetAllData loads them from the "sp_demo" preferences,
 * Fragment3UI_Init shows some of them in spinners and text fields, and ShareData range-checks and
 * stores them. Once UartSetting opens the link, a readThread decodes 20-byte packets into the same
 * fields and sets ReadFlag, and a 100 ms main-thread timer copies them into the views. Write and
 * Save encode the fields as two fixed-width text records, S and T, sent to the device or saved to
 * /model/model01.txt, and Load parses that file back by character offset.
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
 * The settings fields are shared between the main thread, where the timer, click handlers and
 * spinner listeners run, and readThread, which writes them as packets arrive. isOpen is the only
 * field declared volatile.
 */
public class Fragment3 extends RootFragment implements View.OnClickListener{
    /**
     * VoltBT is wired to onClick, which has no case for its id, and onCreateView disables it.
     */
    private Button VoltBT;//电压菜单的按钮
    private Button SaveButton;
    private Button LoadButton;
    /**
     * Its text follows the link state: "CONNECT" while closed and "DISCONNECT" while open. A click
     * toggles the state through UartSetting.
     */
    private Button openButton;

    /**
     * Read, Write, Save and Load start disabled. The timer enables them on its tenth tick, about
     * one second after the view is built.
     */
    private Button ReadButton;
    private Button WriteButton;
    /**
     * Ends the whole app process, not only this page.
     */
    private Button ExitBT;

    /**
     * Serial settings passed to SetConfig. They stay at their Java defaults until onCreateView
     * assigns them, which it does before its first UartSetting call.
     */
    public int baudRate;
    public byte stopBit;
    public byte dataBit;
    public byte parity;
    public byte flowControl;

    /**
     * Only UartSetting changes this flag. readThread loops on it from another thread, which is why
     * it is volatile; clearing it ends that loop once the current ReadData call returns.
     */
    private volatile boolean isOpen;
    public HomeFragment.readThread handlerThread;

    protected final Object ThreadLock = new Object();
    /**
     * UartSetting sets this to 1 after a successful open. readThread decodes packets only while it
     * is 1.
     */
    public byte ServoRsFlag = 0;



    /**
     * Timer period in milliseconds, used by every postDelayed of runnable.
     */
    private int TIME = 100;
    /**
     * Raw 16-bit word from readThread. The timer shows it as (int)Volt_Data / 10 in tenths, so
     * 1100 is displayed as "11.0 V".
     */
    double Volt_Data = 0;

    /**
     * Flags kept at 0 or 1 by the range checks, each sent as one decimal digit. An out-of-range
     * value falls back to these initial values: 1 for channel 3 and 0 for the others.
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
     * Range -100..100. The records hold value+120 in hex, so the values map to 14..dc and always
     * take two digits. Example: -5 becomes 115, which is written "73".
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
     * Range 0..120 with default 96. The records hold value+16 in hex (10..88), so 96 is written
     * "70".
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
     * Same range, default and +16 encoding as the EPAL fields. readThread stores the device's
     * bytes here without any offset.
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
     * Range 0..100 with default 50, except FS_Value03 whose default is 0. The records add 16, so
     * 50 is written "42".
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
     * Range 0..100 with default 100. The records add 16, which makes 100 "74".
     */
    public int DELAY_Value01 = 100;
    public int DELAY_Value02 = 100;
    public int DELAY_Value03 = 100;
    public int DELAY_Value04 = 100;
    public int DELAY_Value05 = 100;
    public int DELAY_Value06 = 100;
    public int DELAY_Value07 = 100;
    public int DELAY_Value08 = 100;

    /**
     * DRMIX_Data and DRSW_Data are 0 or 1, and DRCH_Data is 0..4. The records carry DRCH_Data and
     * the single DRUP_Data/DRDOWN_Data pair. Load copies that pair into the numbered slot
     * DRCH_Data picks, while readThread fills slots 1..4 directly.
     */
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

    /**
     * ATTICH_Data is 0..5 with default 4. The six ATTI values are 0..100, each with its own
     * default, and are written +16, so 14 becomes "1e".
     */
    public int ATTICH_Data = 4;
    public int ATTI_Data1 = 14;
    public int ATTI_Data2 = 29;
    public int ATTI_Data3 = 44;
    public int ATTI_Data4 = 56;
    public int ATTI_Data5 = 69;
    public int ATTI_Data6 = 88;

    /**
     * ELEMIX_Data is 0 or 1. The ELE values range over -100..100 and are written +120. In the
     * records they appear in the order 1, 5, 2, 6, 3, 4, and readThread and Load use that same
     * order.
     */
    public int ELEMIX_Data = 0;
    public int ELE_Data1 = 100;
    public int ELE_Data2 = 100;
    public int ELE_Data3 = 100;
    public int ELE_Data4 = -100;
    public int ELE_Data5 = 100;
    public int ELE_Data6 = 100;

    /**
     * VMIX_Data is 0 or 1. The V values range over -100..100 and are written +116, so -50 becomes
     * "42" and 50 becomes "a6".
     */
    public int VMIX_Data = 0;
    public int V_Data1 = 50;
    public int V_Data2 = -50;
    public int V_Data3 = 50;
    public int V_Data4 = 50;

    /**
     * The AUXCH values are 0..5 and take one decimal digit each. VoltAlarm holds tenths and
     * Valarm_Data the same value divided by 10, so 110 pairs with 11.0. STKMODE_Data is 0-based
     * and is sent as STKMODE_Data+1. Version_Data is displayed but never written into a record.
     */
    public int AUXCH5_Data = 1;
    public int AUXCH6_Data = 3;
    public int AUXCH7_Data = 0;
    public int AUXCH8_Data = 2;
    public double Valarm_Data = 11.0;
    public int VoltAlarm = 110;
    public int STKMODE_Data = 1;
    public int Version_Data = 200;

    /**
     * Two parameter sets. PRMMIX is 0..2, PRMMAS and PRMSLA are spinner positions, and PRM
     * Data1..3 range over -100..100 and are written +116, so 0 becomes "74".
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

    /**
     * readThread sets this to a number from 1 to 14, depending on the packet type it decoded. The
     * timer only tests zero against nonzero, then copies the fields to the views and clears it.
     */
    public int ReadFlag = 0;

    /**
     * Each spinner's position mirrors one field. Fragment3UI_Init and the timer select the
     * position equal to the field, and the field's listener maps the chosen label back to a value.
     */
    Spinner AUXCH5_Spinner;
    Spinner AUXCH6_Spinner;
    Spinner AUXCH7_Spinner;
    Spinner AUXCH8_Spinner;
    Spinner STKMODE_Spinner;
    Spinner PRMMIX01_Spinner;
    Spinner PRMMAS01_Spinner;
    Spinner PRMSLA01_Spinner;
    Spinner PRMMIX02_Spinner;
    Spinner PRMMAS02_Spinner;
    Spinner PRMSLA02_Spinner;


    /**
     * Volt_EdiText only displays the formatted reading. Valarm_EditText shows Valarm_Data and
     * Version_EditText shows Version_Data.
     */
    EditText Volt_EdiText;
    EditText Valarm_EditText;
    EditText Version_EditText;

    /**
     * Signed-number inputs for the six PRM Data fields. ShareData parses them back.
     */
    EditText PRM01_EditText01;
    EditText PRM01_EditText02;
    EditText PRM01_EditText03;
    EditText PRM02_EditText01;
    EditText PRM02_EditText02;
    EditText PRM02_EditText03;



    /**
     * Each holds the CharSequence its field's watcher last received in beforeTextChanged. The
     * matching editor-action check tests its length and parses it.
     */
    public CharSequence Valarm_Str = "11.0";
    public CharSequence PRM01_Str01 = "0";
    public CharSequence PRM01_Str02 = "0";
    public CharSequence PRM01_Str03 = "0";
    public CharSequence PRM02_Str01 = "0";
    public CharSequence PRM02_Str02 = "0";
    public CharSequence PRM02_Str03 = "0";


    /**
     * getfileStr holds the text Load last read and savefileStr the text Save last wrote. Both
     * operations join fileName to the same /model/ directory.
     */
    public String getfileStr;
    public String savefileStr;
    private String fileName = "model01.txt";
    public int FileFlag = 0;
    /**
     * ReadTwo makes the timer send a second 'R' byte. ReadCounter counts ticks toward 25 for that.
     * TIMER_Counter counts all ticks and enables the buttons at 10.
     */
    public int ReadTwo = 0;
    public int ReadCounter = 0;
    public int TIMER_Counter = 0;
    /**
     * Set by readTxtFromFile: 1 when the file exists, 0 when it does not.
     */
    public int FileExistFlag = 0;

    /**
     * Builds the page in a fixed order: find the views, load fields with GetAllData, attach
     * spinner listeners, fill the views with Fragment3UI_Init, start the timer, then reset and
     * open the serial link. GetAllData must run before Fragment3UI_Init so the views show stored
     * values, and the serial fields must be set before UartSetting reads them.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // With a null root, the root element's XML layout parameters are not applied here. The
        // fragment machinery attaches the returned view.
        View inflate = inflater.inflate(R.layout.fragment3, null);
        // All four menu buttons route to onClick, but only three ids have a case there.
        inflate.findViewById(R.id.ServoMenuBotton).setOnClickListener(this);
        inflate.findViewById(R.id.BasicMenuBotten).setOnClickListener(this);
        inflate.findViewById(R.id.AdvanceMenuBotton).setOnClickListener(this);
        inflate.findViewById(R.id.VoltMenuBotton).setOnClickListener(this);

        // The same view is fetched again so it can be disabled below.
        VoltBT = inflate.findViewById(R.id.VoltMenuBotton);
        openButton =inflate.findViewById(R.id.open_device);
        Volt_EdiText = inflate.findViewById(R.id.editText);

        ReadButton=inflate.findViewById(R.id.ReadDataBotton);
        WriteButton=inflate.findViewById(R.id.WriteDataBotton);
        SaveButton=inflate.findViewById(R.id.SaveDataBotton);
        LoadButton=inflate.findViewById(R.id.LoadDataBotton);
        ExitBT=inflate.findViewById(R.id.ExitBotton);

        AUXCH5_Spinner = inflate.findViewById(R.id.AUXSpinner1);
        AUXCH6_Spinner = inflate.findViewById(R.id.AUXSpinner2);
        AUXCH7_Spinner = inflate.findViewById(R.id.AUXSpinner3);
        AUXCH8_Spinner = inflate.findViewById(R.id.AUXSpinner4);
        Valarm_EditText = inflate.findViewById(R.id.AUXtextView1);
        STKMODE_Spinner = inflate.findViewById(R.id.AUXSpinner5);
        Version_EditText = inflate.findViewById(R.id.AUXtextView2);

        PRMMIX01_Spinner = inflate.findViewById(R.id.PROMSpinner1);
        PRMMAS01_Spinner = inflate.findViewById(R.id.PROMSpinner2);
        PRMSLA01_Spinner = inflate.findViewById(R.id.PROMSpinner3);
        PRM01_EditText01 = inflate.findViewById(R.id.PROMtextView1);
        PRM01_EditText02 = inflate.findViewById(R.id.PROMtextView2);
        PRM01_EditText03 = inflate.findViewById(R.id.PROMtextView3);
        // The signed flag lets the keyboard produce a minus sign, which the -100..100 range needs.
        PRM01_EditText01.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        PRM01_EditText02.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        PRM01_EditText03.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);


        PRMMIX02_Spinner = inflate.findViewById(R.id.PROMSpinner5);
        PRMMAS02_Spinner = inflate.findViewById(R.id.PROMSpinner6);
        PRMSLA02_Spinner = inflate.findViewById(R.id.PROMSpinner7);
        PRM02_EditText01 = inflate.findViewById(R.id.PROMtextView9);
        PRM02_EditText02 = inflate.findViewById(R.id.PROMtextView10);
        PRM02_EditText03 = inflate.findViewById(R.id.PROMtextView11);
        PRM02_EditText01.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        PRM02_EditText02.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        PRM02_EditText03.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);

        // Fields are loaded before any listener is attached or any view is filled.
        GetAllData();


        // Each listener maps its spinner's selected label to one field. The listener classes at
        // the end list the mappings.
        AUXCH5_Spinner.setOnItemSelectedListener(new AUXCH5SelectedListener());
        AUXCH6_Spinner.setOnItemSelectedListener(new AUXCH6SelectedListener());
        AUXCH7_Spinner.setOnItemSelectedListener(new AUXCH7SelectedListener());
        AUXCH8_Spinner.setOnItemSelectedListener(new AUXCH8SelectedListener());
        STKMODE_Spinner.setOnItemSelectedListener(new STKMODESelectedListener());
        PRMMIX01_Spinner.setOnItemSelectedListener(new PROMMIX01SelectedListener());
        PRMMAS01_Spinner.setOnItemSelectedListener(new PROMMAS01SelectedListener());
        PRMSLA01_Spinner.setOnItemSelectedListener(new PROMSLA01SelectedListener());

        PRMMIX02_Spinner.setOnItemSelectedListener(new PROMMIX02SelectedListener());
        PRMMAS02_Spinner.setOnItemSelectedListener(new PROMMAS02SelectedListener());
        PRMSLA02_Spinner.setOnItemSelectedListener(new PROMSLA02SelectedListener());



        // Shows the values GetAllData just loaded.
        Fragment3UI_Init();

        // Starts the timer chain. runnable reposts itself, and onHiddenChanged and onDestroyView
        // remove it.
        handler.postDelayed(runnable, TIME);//每100毫秒执行一次runnable.

        // These buttons stay disabled until the timer's tenth tick.
        VoltBT.setEnabled(false);
        ReadButton.setEnabled(false);
        WriteButton.setEnabled(false);
        SaveButton.setEnabled(false);
        LoadButton.setEnabled(false);

        // 115200 baud, 8 data bits, 1 stop bit, no parity, no flow control. UartSetting passes
        // these values to SetConfig.
        baudRate = 115200;
        stopBit = 1;
        dataBit = 8;
        parity = 0;
        flowControl = 0;


        // Closes any device left open and clears isOpen, so the UartSetting call below takes its
        // open branch.
        MyApp.driver.CloseDevice();
        openButton.setText("CONNECT");
        isOpen = false;

        // First connection attempt. A failure shows a toast and leaves the button at "CONNECT" for
        // a retry.
        UartSetting();


        // Asks at runtime for write access to external storage, which Save and Load use. The call
        // does not wait for the user's answer.
        ActivityCompat.requestPermissions(this.getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);


        // Toggles the link: opens it when closed, closes it when open.
        openButton.setOnClickListener(new View.OnClickListener()   {
            public void onClick(View arg0) {
                UartSetting();
            }
        });

        ExitBT.setOnClickListener(new View.OnClickListener()   {
            public void onClick(View arg0) {

                // Kills this app's own process, so nothing after this line runs.
                int pid = android.os.Process.myPid();
                android.os.Process.killProcess(pid);
            }
        });

        // Sends the one-byte 'R' message and sets ReadTwo, so the timer sends it again after 25
        // ticks, about 2.5 s. Replies arrive through readThread.
        ReadButton.setOnClickListener(new View.OnClickListener()   {
            public void onClick(View arg0) {
                int retval;

                byte[] ReadHandByte = new byte[1];

                ReadHandByte[0] = 82;//'R'
                ReadTwo = 1;
                // A negative WriteData result counts as failure. Zero or a positive result counts
                // as sent.
                retval = MyApp.driver.WriteData(ReadHandByte,ReadHandByte.length);

                if(retval < 0)
                {

                    Toast.makeText(getActivity(), "failure!",Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Checks and stores the fields through ShareData, encodes them as the S and T records and
        // sends the two records one after the other. Save builds the same records, and both must
        // stay in step with the offsets Load parses.
        WriteButton.setOnClickListener(new View.OnClickListener()   {
            public void onClick(View arg0) {
                int retval1,retval2;
                // Templates whose first 80 (S) and 77 (T) characters are replaced below. Only the
                // tails survive: "Y" for S and the last four characters for T. Each record stays
                // 81 characters when every field has its expected width.
                String frameStr1 = "S00000000787878787878787876767676767676767575757575757875323232323264323201236D2Y";
                String frameStr2 = "T41E2D3C4855680DCDCDCDCDC14096329696674747474747474740074746464646464640135006D2Z";
                byte[] SendByteOne,SendByteTwo;


                // ShareData runs first, so every field is in range. That keeps every hex field at
                // exactly two digits, which the fixed offsets depend on.
                ShareData();

                int STK_Data;
                // Stored 0-based and sent 1-based, so STKMODE_Data 1 goes out as 2. Load subtracts
                // 1 again.
                STK_Data = STKMODE_Data+1;
                String StrAdd1 = "S";
                // S record layout: 'S' at 0, REV digits at 1..8, SUBTRIM at 9..24, EPAL at 25..40,
                // EPAR at 41..56, FS at 57..72, AUXCH at 73..76, VoltAlarm at 77..78, stick digit
                // at 79.
                StrAdd1 = StrAdd1 + Integer.toString(CH1_REVData);
                StrAdd1 = StrAdd1 + Integer.toString(CH2_REVData);
                StrAdd1 = StrAdd1 + Integer.toString(CH3_REVData);
                StrAdd1 = StrAdd1 + Integer.toString(CH4_REVData);
                StrAdd1 = StrAdd1 + Integer.toString(CH5_REVData);
                StrAdd1 = StrAdd1 + Integer.toString(CH6_REVData);
                StrAdd1 = StrAdd1 + Integer.toString(CH7_REVData);
                StrAdd1 = StrAdd1 + Integer.toString(CH8_REVData);

                // The +120 offset keeps -100..100 positive and within two hex digits (20..220, hex
                // 14..dc). Load and readThread subtract 120.
                StrAdd1 = StrAdd1 + Integer.toHexString(SUBTRIM_Value01+120);
                StrAdd1 = StrAdd1 + Integer.toHexString(SUBTRIM_Value02+120);
                StrAdd1 = StrAdd1 + Integer.toHexString(SUBTRIM_Value03+120);
                StrAdd1 = StrAdd1 + Integer.toHexString(SUBTRIM_Value04+120);
                StrAdd1 = StrAdd1 + Integer.toHexString(SUBTRIM_Value05+120);
                StrAdd1 = StrAdd1 + Integer.toHexString(SUBTRIM_Value06+120);
                StrAdd1 = StrAdd1 + Integer.toHexString(SUBTRIM_Value07+120);
                StrAdd1 = StrAdd1 + Integer.toHexString(SUBTRIM_Value08+120);

                // The +16 offset moves 0 to hex 10, the first two-digit value, so 0..15 still take
                // two characters. Example: 0 becomes "10" and 120 becomes "88".
                StrAdd1 = StrAdd1 + Integer.toHexString(EPAL_Value01+16);
                StrAdd1 = StrAdd1 + Integer.toHexString(EPAL_Value02+16);
                StrAdd1 = StrAdd1 + Integer.toHexString(EPAL_Value03+16);
                StrAdd1 = StrAdd1 + Integer.toHexString(EPAL_Value04+16);
                StrAdd1 = StrAdd1 + Integer.toHexString(EPAL_Value05+16);
                StrAdd1 = StrAdd1 + Integer.toHexString(EPAL_Value06+16);
                StrAdd1 = StrAdd1 + Integer.toHexString(EPAL_Value07+16);
                StrAdd1 = StrAdd1 + Integer.toHexString(EPAL_Value08+16);

                // Same +16 encoding as EPAL. Default 96 becomes "70".
                StrAdd1 = StrAdd1 + Integer.toHexString(EPAR_Value01+16);
                StrAdd1 = StrAdd1 + Integer.toHexString(EPAR_Value02+16);
                StrAdd1 = StrAdd1 + Integer.toHexString(EPAR_Value03+16);
                StrAdd1 = StrAdd1 + Integer.toHexString(EPAR_Value04+16);
                StrAdd1 = StrAdd1 + Integer.toHexString(EPAR_Value05+16);
                StrAdd1 = StrAdd1 + Integer.toHexString(EPAR_Value06+16);
                StrAdd1 = StrAdd1 + Integer.toHexString(EPAR_Value07+16);
                StrAdd1 = StrAdd1 + Integer.toHexString(EPAR_Value08+16);

                // FS values 0..100 become 10..74 in hex. FS_Value03's default 0 is written "10".
                StrAdd1 = StrAdd1 + Integer.toHexString(FS_Value01+16);
                StrAdd1 = StrAdd1 + Integer.toHexString(FS_Value02+16);
                StrAdd1 = StrAdd1 + Integer.toHexString(FS_Value03+16);
                StrAdd1 = StrAdd1 + Integer.toHexString(FS_Value04+16);
                StrAdd1 = StrAdd1 + Integer.toHexString(FS_Value05+16);
                StrAdd1 = StrAdd1 + Integer.toHexString(FS_Value06+16);
                StrAdd1 = StrAdd1 + Integer.toHexString(FS_Value07+16);
                StrAdd1 = StrAdd1 + Integer.toHexString(FS_Value08+16);

                // Four single decimal digits at characters 73..76.
                StrAdd1 = StrAdd1 + Integer.toString(AUXCH5_Data);
                StrAdd1 = StrAdd1 + Integer.toString(AUXCH6_Data);
                StrAdd1 = StrAdd1 + Integer.toString(AUXCH7_Data);
                StrAdd1 = StrAdd1 + Integer.toString(AUXCH8_Data);
                // ShareData caps VoltAlarm at 239, so adding 16 stays at or below ff. Example: 110
                // becomes 126, written "7e".
                StrAdd1 = StrAdd1 + Integer.toHexString(VoltAlarm+16);
                // Character 79. The template's "Y" follows at 80.
                StrAdd1 = StrAdd1 + Integer.toString(STK_Data);
                // String.replace swaps every occurrence of the 80-character prefix, and in this
                // 81-character string the prefix occurs only once, at the start. The result is
                // StrAdd1 followed by "Y".
                frameStr1 = frameStr1.replace( frameStr1.substring(0,80),StrAdd1);

                // T record layout: 'T' at 0, ATTICH at 1, ATTI at 2..13, ELEMIX at 14, ELE at
                // 15..26, VMIX at 27, V at 28..35, a fixed "6" at 36, DELAY at 37..52, DRMIX at
                // 53, DRCH at 54, DRUP/DRDOWN at 55..58, PRM at 59..70, PRMMAS at 71..72, PRMSLA
                // at 73..74, PRMMIX at 75..76.
                String StrAdd2 = "T";

                StrAdd2 = StrAdd2 + Integer.toString(ATTICH_Data);

                // ATTI values 0..100 plus 16 give hex 10..74. Example: 88 becomes 104, written
                // "68".
                StrAdd2 = StrAdd2 + Integer.toHexString(ATTI_Data1+16);
                StrAdd2 = StrAdd2 + Integer.toHexString(ATTI_Data2+16);
                StrAdd2 = StrAdd2 + Integer.toHexString(ATTI_Data3+16);
                StrAdd2 = StrAdd2 + Integer.toHexString(ATTI_Data4+16);
                StrAdd2 = StrAdd2 + Integer.toHexString(ATTI_Data5+16);
                StrAdd2 = StrAdd2 + Integer.toHexString(ATTI_Data6+16);


                // ELEMIX_Data, one digit, at record position 14.
                StrAdd2 = StrAdd2 + Integer.toString(ELEMIX_Data);


                // +120 as with SUBTRIM. Default 100 becomes 220 ("dc") and -100 becomes 20 ("14").
                StrAdd2 = StrAdd2 + Integer.toHexString(ELE_Data1+120);
                StrAdd2 = StrAdd2 + Integer.toHexString(ELE_Data5+120);
                StrAdd2 = StrAdd2 + Integer.toHexString(ELE_Data2+120);
                StrAdd2 = StrAdd2 + Integer.toHexString(ELE_Data6+120);
                StrAdd2 = StrAdd2 + Integer.toHexString(ELE_Data3+120);
                StrAdd2 = StrAdd2 + Integer.toHexString(ELE_Data4+120);


                // VMIX_Data is one digit. The V values use +116, so -100..100 become 16..216, hex
                // 10..d8.
                StrAdd2 = StrAdd2 + Integer.toString(VMIX_Data);
                StrAdd2 = StrAdd2 + Integer.toHexString(V_Data1+116);
                StrAdd2 = StrAdd2 + Integer.toHexString(V_Data2+116);
                StrAdd2 = StrAdd2 + Integer.toHexString(V_Data3+116);
                StrAdd2 = StrAdd2 + Integer.toHexString(V_Data4+116);
                // Fixed digit at record position 36. Load skips it and starts DELAY at character
                // 118.
                StrAdd2 = StrAdd2 + Integer.toString(6);

                // Default 100 becomes 116, written "74".
                StrAdd2 = StrAdd2 + Integer.toHexString(DELAY_Value01+16);
                StrAdd2 = StrAdd2 + Integer.toHexString(DELAY_Value02+16);
                StrAdd2 = StrAdd2 + Integer.toHexString(DELAY_Value03+16);
                StrAdd2 = StrAdd2 + Integer.toHexString(DELAY_Value04+16);
                StrAdd2 = StrAdd2 + Integer.toHexString(DELAY_Value05+16);
                StrAdd2 = StrAdd2 + Integer.toHexString(DELAY_Value06+16);
                StrAdd2 = StrAdd2 + Integer.toHexString(DELAY_Value07+16);
                StrAdd2 = StrAdd2 + Integer.toHexString(DELAY_Value08+16);

                // Only DRCH_Data and the single DRUP_Data/DRDOWN_Data pair are sent, not the
                // per-slot values.
                StrAdd2 = StrAdd2 + Integer.toString(DRMIX_Data);
                StrAdd2 = StrAdd2 + Integer.toString(DRCH_Data);
                StrAdd2 = StrAdd2 + Integer.toHexString(DRUP_Data+16);
                StrAdd2 = StrAdd2 + Integer.toHexString(DRDOWN_Data+16);

                // PRM values are sent in pairs by index: Data2 of set 01 then set 02, then Data3,
                // then Data1. Load reads them back in this order.
                StrAdd2 = StrAdd2 + Integer.toHexString(PRM01_Data2+116);
                StrAdd2 = StrAdd2 + Integer.toHexString(PRM02_Data2+116);
                StrAdd2 = StrAdd2 + Integer.toHexString(PRM01_Data3+116);
                StrAdd2 = StrAdd2 + Integer.toHexString(PRM02_Data3+116);
                StrAdd2 = StrAdd2 + Integer.toHexString(PRM01_Data1+116);
                StrAdd2 = StrAdd2 + Integer.toHexString(PRM02_Data1+116);

                // Spinner positions, one digit each when they come from the listeners (0..7).
                StrAdd2 = StrAdd2 + Integer.toString(PRMMAS01_Data);
                StrAdd2 = StrAdd2 + Integer.toString(PRMMAS02_Data);
                StrAdd2 = StrAdd2 + Integer.toString(PRMSLA01_Data);
                StrAdd2 = StrAdd2 + Integer.toString(PRMSLA02_Data);
                StrAdd2 = StrAdd2 + Integer.toString(PRMMIX01_Data);
                StrAdd2 = StrAdd2 + Integer.toString(PRMMIX02_Data);


                // As with S, the 77-character prefix occurs once, so the record becomes StrAdd2
                // followed by the template's last four characters.
                frameStr2 = frameStr2.replace( frameStr2.substring(0,77),StrAdd2);

                // getBytes uses the platform default charset. The records hold only ASCII letters
                // and digits, so each character becomes one byte.
                SendByteOne = frameStr1.getBytes();
                SendByteTwo = frameStr2.getBytes();

                // The S record goes first, and the T record follows after the pause below.
                retval1 = MyApp.driver.WriteData(SendByteOne,SendByteOne.length);

                if(retval1 < 0)
                {

                    Toast.makeText(getActivity(), "failure!",Toast.LENGTH_SHORT).show();
                }

                // A busy loop on the click's thread that only pauses between the two writes; its
                // duration depends on the device. float counts exactly in this range, so the loop
                // body runs about 800,000 times.
                for (float i = 800000; i >1; i--) {
                }

                // A failure of either write gets its own toast. The second write is attempted
                // whatever the first returned.
                retval2 = MyApp.driver.WriteData(SendByteTwo,SendByteTwo.length);

                if(retval2 < 0)
                {

                    Toast.makeText(getActivity(), "failure!",Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Reads the file and decodes the S record at characters 0..80 and the T record from 81 by
        // fixed offsets, undoing each Write offset, then refreshes the views. It does not call
        // ShareData, so loaded values reach the preferences only on a later Write, Save or menu
        // click.
        LoadButton.setOnClickListener(new View.OnClickListener()   {
            public void onClick(View arg0) {

                int Ldata,STK_Data;
                String testStr;


                // Same directory as Save, under the external storage root.
                String PhonePath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/model/";
                getfileStr = readTxtFromFile(PhonePath,fileName);

                // When the file is missing, readTxtFromFile sets FileExistFlag to 0 and returns a
                // placeholder, so nothing is parsed. Nor is a text too short for both records, such
                // as an empty file or the placeholder of a failed read.
                if(FileExistFlag == 1 && getfileStr.length() >= 158)
                {
                    // Character 0 is the 'S'. The eight REV digits follow, one character each.
                    testStr = getfileStr.substring(1,2);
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

                    // Two hex characters minus the Write offset. Example: "73" is 115, which gives
                    // -5.
                    Ldata=Integer.valueOf(getfileStr.substring( 9, 11),16).intValue();
                    SUBTRIM_Value01=Ldata-120;

                    Ldata=Integer.valueOf(getfileStr.substring( 11, 13),16).intValue();
                    SUBTRIM_Value02=Ldata-120;

                    Ldata=Integer.valueOf(getfileStr.substring( 13, 15),16).intValue();
                    SUBTRIM_Value03=Ldata-120;

                    Ldata=Integer.valueOf(getfileStr.substring( 15, 17),16).intValue();
                    SUBTRIM_Value04=Ldata-120;

                    Ldata=Integer.valueOf(getfileStr.substring( 17, 19),16).intValue();
                    SUBTRIM_Value05=Ldata-120;

                    Ldata=Integer.valueOf(getfileStr.substring( 19, 21),16).intValue();
                    SUBTRIM_Value06=Ldata-120;

                    Ldata=Integer.valueOf(getfileStr.substring( 21, 23),16).intValue();
                    SUBTRIM_Value07=Ldata-120;

                    Ldata=Integer.valueOf(getfileStr.substring( 23, 25),16).intValue();
                    SUBTRIM_Value08=Ldata-120;

                    // EPAL at characters 25..40, minus 16. Example: "70" is 112, which gives 96.
                    Ldata=Integer.valueOf(getfileStr.substring( 25, 27),16).intValue();
                    EPAL_Value01=Ldata-16;

                    Ldata=Integer.valueOf(getfileStr.substring( 27, 29),16).intValue();
                    EPAL_Value02=Ldata-16;

                    Ldata=Integer.valueOf(getfileStr.substring( 29, 31),16).intValue();
                    EPAL_Value03=Ldata-16;

                    Ldata=Integer.valueOf(getfileStr.substring( 31, 33),16).intValue();
                    EPAL_Value04=Ldata-16;

                    Ldata=Integer.valueOf(getfileStr.substring( 33, 35),16).intValue();
                    EPAL_Value05=Ldata-16;

                    Ldata=Integer.valueOf(getfileStr.substring( 35, 37),16).intValue();
                    EPAL_Value06=Ldata-16;

                    Ldata=Integer.valueOf(getfileStr.substring( 37, 39),16).intValue();
                    EPAL_Value07=Ldata-16;

                    Ldata=Integer.valueOf(getfileStr.substring( 39, 41),16).intValue();
                    EPAL_Value08=Ldata-16;

                    // EPAR at 41..56, decoded the same way as EPAL.
                    Ldata=Integer.valueOf(getfileStr.substring( 41, 43),16).intValue();
                    EPAR_Value01=Ldata-16;

                    Ldata=Integer.valueOf(getfileStr.substring( 43, 45),16).intValue();
                    EPAR_Value02=Ldata-16;

                    Ldata=Integer.valueOf(getfileStr.substring( 45, 47),16).intValue();
                    EPAR_Value03=Ldata-16;

                    Ldata=Integer.valueOf(getfileStr.substring( 47, 49),16).intValue();
                    EPAR_Value04=Ldata-16;

                    Ldata=Integer.valueOf(getfileStr.substring( 49, 51),16).intValue();
                    EPAR_Value05=Ldata-16;

                    Ldata=Integer.valueOf(getfileStr.substring( 51, 53),16).intValue();
                    EPAR_Value06=Ldata-16;

                    Ldata=Integer.valueOf(getfileStr.substring( 53, 55),16).intValue();
                    EPAR_Value07=Ldata-16;

                    Ldata=Integer.valueOf(getfileStr.substring( 55, 57),16).intValue();
                    EPAR_Value08=Ldata-16;

                    // FS at 57..72. Example: "42" is 66, which gives 50.
                    Ldata=Integer.valueOf(getfileStr.substring( 57, 59),16).intValue();
                    FS_Value01=Ldata-16;

                    Ldata=Integer.valueOf(getfileStr.substring( 59, 61),16).intValue();
                    FS_Value02=Ldata-16;

                    Ldata=Integer.valueOf(getfileStr.substring( 61, 63),16).intValue();
                    FS_Value03=Ldata-16;

                    Ldata=Integer.valueOf(getfileStr.substring( 63, 65),16).intValue();
                    FS_Value04=Ldata-16;

                    Ldata=Integer.valueOf(getfileStr.substring( 65, 67),16).intValue();
                    FS_Value05=Ldata-16;

                    Ldata=Integer.valueOf(getfileStr.substring( 67, 69),16).intValue();
                    FS_Value06=Ldata-16;

                    Ldata=Integer.valueOf(getfileStr.substring( 69, 71),16).intValue();
                    FS_Value07=Ldata-16;

                    Ldata=Integer.valueOf(getfileStr.substring( 71, 73),16).intValue();
                    FS_Value08=Ldata-16;

                    // AUXCH digits at characters 73..76.
                    testStr = getfileStr.substring(73,74);
                    AUXCH5_Data = Integer.parseInt(testStr);
                    testStr = getfileStr.substring(74,75);
                    AUXCH6_Data = Integer.parseInt(testStr);
                    testStr = getfileStr.substring(75,76);
                    AUXCH7_Data = Integer.parseInt(testStr);
                    testStr = getfileStr.substring(76,77);
                    AUXCH8_Data = Integer.parseInt(testStr);


                    // Example: "7e" is 126. Minus 16 gives 110, so Valarm_Data becomes 11.0.
                    Ldata=Integer.valueOf(getfileStr.substring( 77, 79),16).intValue();
                    VoltAlarm = Ldata-16;
                    Valarm_Data = VoltAlarm;
                    Valarm_Data = Valarm_Data/10;

                    // A stored "0" would give -1, which is replaced by 1, as readThread also does.
                    STK_Data = Integer.parseInt(getfileStr.substring(79,80));
                    STKMODE_Data = STK_Data - 1;
                    if(STKMODE_Data < 0)
                    {
                        STKMODE_Data = 1;
                    }

                    // Character 80 is the 'Y' ending S and 81 is the 'T' starting T, so the T
                    // fields begin at 82.
                    testStr = getfileStr.substring(82,83);
                    ATTICH_Data = Integer.parseInt(testStr);
                    Ldata=Integer.valueOf(getfileStr.substring( 83, 85),16).intValue();
                    ATTI_Data1 = Ldata-16;

                    Ldata=Integer.valueOf(getfileStr.substring( 85, 87),16).intValue();
                    ATTI_Data2 = Ldata-16;

                    Ldata=Integer.valueOf(getfileStr.substring( 87, 89),16).intValue();
                    ATTI_Data3 = Ldata-16;

                    Ldata=Integer.valueOf(getfileStr.substring( 89, 91),16).intValue();
                    ATTI_Data4 = Ldata-16;

                    Ldata=Integer.valueOf(getfileStr.substring( 91, 93),16).intValue();
                    ATTI_Data5 = Ldata-16;

                    Ldata=Integer.valueOf(getfileStr.substring( 93, 95),16).intValue();
                    ATTI_Data6 = Ldata-16;


                    // ELEMIX at 95, then the ELE values from 96 in the same 1, 5, 2, 6, 3, 4 order
                    // that Write uses.
                    testStr = getfileStr.substring(95,96);
                    ELEMIX_Data = Integer.parseInt(testStr);
                    Ldata=Integer.valueOf(getfileStr.substring( 96, 98),16).intValue();
                    ELE_Data1 = Ldata-120;
                    Ldata=Integer.valueOf(getfileStr.substring( 98, 100),16).intValue();
                    ELE_Data5 = Ldata-120;
                    Ldata=Integer.valueOf(getfileStr.substring( 100, 102),16).intValue();
                    ELE_Data2 = Ldata-120;
                    Ldata=Integer.valueOf(getfileStr.substring( 102, 104),16).intValue();
                    ELE_Data6 = Ldata-120;
                    Ldata=Integer.valueOf(getfileStr.substring( 104, 106),16).intValue();
                    ELE_Data3 = Ldata-120;
                    Ldata=Integer.valueOf(getfileStr.substring( 106, 108),16).intValue();
                    ELE_Data4 = Ldata-120;

                    testStr = getfileStr.substring(108,109);
                    VMIX_Data = Integer.parseInt(testStr);

                    // V values minus 116. Example: "42" is 66, which gives -50.
                    Ldata=Integer.valueOf(getfileStr.substring( 109, 111),16).intValue();
                    V_Data1 = Ldata-116;
                    Ldata=Integer.valueOf(getfileStr.substring( 111, 113),16).intValue();
                    V_Data2 = Ldata-116;
                    Ldata=Integer.valueOf(getfileStr.substring( 113, 115),16).intValue();
                    V_Data3 = Ldata-116;
                    Ldata=Integer.valueOf(getfileStr.substring( 115, 117),16).intValue();
                    V_Data4 = Ldata-116;


                    // Character 117 holds the fixed "6" and is skipped.
                    Ldata=Integer.valueOf(getfileStr.substring( 118, 120),16).intValue();
                    DELAY_Value01 = Ldata-16;
                    Ldata=Integer.valueOf(getfileStr.substring( 120, 122),16).intValue();
                    DELAY_Value02 = Ldata-16;
                    Ldata=Integer.valueOf(getfileStr.substring( 122, 124),16).intValue();
                    DELAY_Value03 = Ldata-16;
                    Ldata=Integer.valueOf(getfileStr.substring( 124, 126),16).intValue();
                    DELAY_Value04 = Ldata-16;
                    Ldata=Integer.valueOf(getfileStr.substring( 126, 128),16).intValue();
                    DELAY_Value05 = Ldata-16;
                    Ldata=Integer.valueOf(getfileStr.substring( 128, 130),16).intValue();
                    DELAY_Value06 = Ldata-16;
                    Ldata=Integer.valueOf(getfileStr.substring( 130, 132),16).intValue();
                    DELAY_Value07 = Ldata-16;
                    Ldata=Integer.valueOf(getfileStr.substring( 132, 134),16).intValue();
                    DELAY_Value08 = Ldata-16;

                    // DRMIX at 134 and DRCH at 135, one digit each.
                    testStr = getfileStr.substring(134,135);
                    DRMIX_Data = Integer.parseInt(testStr);
                    testStr = getfileStr.substring(135,136);
                    DRCH_Data = Integer.parseInt(testStr);

                    Ldata=Integer.valueOf(getfileStr.substring( 136, 138),16).intValue();
                    DRUP_Data = Ldata-16;

                    Ldata=Integer.valueOf(getfileStr.substring( 138, 140),16).intValue();
                    DRDOWN_Data = Ldata-16;

                    // DRCH picks the slot that receives the loaded pair: 0 goes to slot 1, 1 to
                    // slot 2, 2 to slot 3, and any other digit to slot 4. Example: DRCH 2 copies
                    // DRUP_Data into DRUP_Data3.
                    if(DRCH_Data == 0)
                    {
                        DRUP_Data1 = DRUP_Data;
                        DRDOWN_Data1 = DRDOWN_Data;
                    }else if(DRCH_Data == 1)
                    {
                        DRUP_Data2 = DRUP_Data;
                        DRDOWN_Data2 = DRDOWN_Data;
                    }else if(DRCH_Data == 2)
                    {
                        DRUP_Data3 = DRUP_Data;
                        DRDOWN_Data3 = DRDOWN_Data;
                    }else
                    {
                        DRUP_Data4 = DRUP_Data;
                        DRDOWN_Data4 = DRDOWN_Data;
                    }

                    // PRM values at 140..151, in Write's order (Data2, Data3, Data1, set 01 before
                    // 02), each minus 116.
                    Ldata=Integer.valueOf(getfileStr.substring( 140, 142),16).intValue();
                    PRM01_Data2 = Ldata-116;
                    Ldata=Integer.valueOf(getfileStr.substring( 142, 144),16).intValue();
                    PRM02_Data2 = Ldata-116;
                    Ldata=Integer.valueOf(getfileStr.substring( 144, 146),16).intValue();
                    PRM01_Data3 = Ldata-116;
                    Ldata=Integer.valueOf(getfileStr.substring( 146, 148),16).intValue();
                    PRM02_Data3 = Ldata-116;
                    Ldata=Integer.valueOf(getfileStr.substring( 148, 150),16).intValue();
                    PRM01_Data1 = Ldata-116;
                    Ldata=Integer.valueOf(getfileStr.substring( 150, 152),16).intValue();
                    PRM02_Data1 = Ldata-116;


                    // PRMMAS digits at 152..153 and PRMSLA digits at 154..155.
                    testStr = getfileStr.substring(152,153);
                    PRMMAS01_Data = Integer.parseInt(testStr);
                    testStr = getfileStr.substring(153,154);
                    PRMMAS02_Data = Integer.parseInt(testStr);
                    testStr = getfileStr.substring(154,155);
                    PRMSLA01_Data = Integer.parseInt(testStr);
                    testStr = getfileStr.substring(155,156);
                    PRMSLA02_Data = Integer.parseInt(testStr);

                    // PRMMIX digits at 156..157, the last characters the length check requires.
                    testStr = getfileStr.substring(156,157);
                    PRMMIX01_Data = Integer.parseInt(testStr);
                    testStr = getfileStr.substring(157,158);
                    PRMMIX02_Data = Integer.parseInt(testStr);

                    // Refreshes the spinners and text fields. The loaded values are not
                    // range-checked until ShareData runs.
                    Fragment3UI_Init();

                }


            }
        });

        // Builds the same two records as Write and writes them as one line to /model/model01.txt,
        // replacing the file's old content.
        SaveButton.setOnClickListener(new View.OnClickListener()   {
            public void onClick(View arg0) {

                // The toast appears before the write and whatever its result. A failed write shows
                // its own toast from writeTxtToFile.
                Toast.makeText(getActivity(), "Save to /model/model01.txt",Toast.LENGTH_SHORT).show();
                //存入SD卡
                String PhonePath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/model/";//保存路径

                // These templates differ from Write's only in characters that the replace below
                // overwrites. The tails, "Y" and the last four T characters, match Write's.
                String frameStr1 = "S00100000787878787878787870707070707070707070707070707070424210424242424213027E2Y";
                String frameStr2 = "T41E2D3C4855680DCDCDCDCDC1409632A696674747474747474740074746474647464640135006D2Z";

                // Checks and stores the fields first, so the saved text has the widths Load's
                // offsets expect.
                ShareData();

                // Same S encoding as Write. Any change here must be mirrored in Write and in Load.
                int STK_Data;
                STK_Data = STKMODE_Data+1;
                String StrAdd1 = "S";
                StrAdd1 = StrAdd1 + Integer.toString(CH1_REVData);
                StrAdd1 = StrAdd1 + Integer.toString(CH2_REVData);
                StrAdd1 = StrAdd1 + Integer.toString(CH3_REVData);
                StrAdd1 = StrAdd1 + Integer.toString(CH4_REVData);
                StrAdd1 = StrAdd1 + Integer.toString(CH5_REVData);
                StrAdd1 = StrAdd1 + Integer.toString(CH6_REVData);
                StrAdd1 = StrAdd1 + Integer.toString(CH7_REVData);
                StrAdd1 = StrAdd1 + Integer.toString(CH8_REVData);

                StrAdd1 = StrAdd1 + Integer.toHexString(SUBTRIM_Value01+120);
                StrAdd1 = StrAdd1 + Integer.toHexString(SUBTRIM_Value02+120);
                StrAdd1 = StrAdd1 + Integer.toHexString(SUBTRIM_Value03+120);
                StrAdd1 = StrAdd1 + Integer.toHexString(SUBTRIM_Value04+120);
                StrAdd1 = StrAdd1 + Integer.toHexString(SUBTRIM_Value05+120);
                StrAdd1 = StrAdd1 + Integer.toHexString(SUBTRIM_Value06+120);
                StrAdd1 = StrAdd1 + Integer.toHexString(SUBTRIM_Value07+120);
                StrAdd1 = StrAdd1 + Integer.toHexString(SUBTRIM_Value08+120);

                StrAdd1 = StrAdd1 + Integer.toHexString(EPAL_Value01+16);
                StrAdd1 = StrAdd1 + Integer.toHexString(EPAL_Value02+16);
                StrAdd1 = StrAdd1 + Integer.toHexString(EPAL_Value03+16);
                StrAdd1 = StrAdd1 + Integer.toHexString(EPAL_Value04+16);
                StrAdd1 = StrAdd1 + Integer.toHexString(EPAL_Value05+16);
                StrAdd1 = StrAdd1 + Integer.toHexString(EPAL_Value06+16);
                StrAdd1 = StrAdd1 + Integer.toHexString(EPAL_Value07+16);
                StrAdd1 = StrAdd1 + Integer.toHexString(EPAL_Value08+16);

                StrAdd1 = StrAdd1 + Integer.toHexString(EPAR_Value01+16);
                StrAdd1 = StrAdd1 + Integer.toHexString(EPAR_Value02+16);
                StrAdd1 = StrAdd1 + Integer.toHexString(EPAR_Value03+16);
                StrAdd1 = StrAdd1 + Integer.toHexString(EPAR_Value04+16);
                StrAdd1 = StrAdd1 + Integer.toHexString(EPAR_Value05+16);
                StrAdd1 = StrAdd1 + Integer.toHexString(EPAR_Value06+16);
                StrAdd1 = StrAdd1 + Integer.toHexString(EPAR_Value07+16);
                StrAdd1 = StrAdd1 + Integer.toHexString(EPAR_Value08+16);

                StrAdd1 = StrAdd1 + Integer.toHexString(FS_Value01+16);
                StrAdd1 = StrAdd1 + Integer.toHexString(FS_Value02+16);
                StrAdd1 = StrAdd1 + Integer.toHexString(FS_Value03+16);
                StrAdd1 = StrAdd1 + Integer.toHexString(FS_Value04+16);
                StrAdd1 = StrAdd1 + Integer.toHexString(FS_Value05+16);
                StrAdd1 = StrAdd1 + Integer.toHexString(FS_Value06+16);
                StrAdd1 = StrAdd1 + Integer.toHexString(FS_Value07+16);
                StrAdd1 = StrAdd1 + Integer.toHexString(FS_Value08+16);

                StrAdd1 = StrAdd1 + Integer.toString(AUXCH5_Data);
                StrAdd1 = StrAdd1 + Integer.toString(AUXCH6_Data);
                StrAdd1 = StrAdd1 + Integer.toString(AUXCH7_Data);
                StrAdd1 = StrAdd1 + Integer.toString(AUXCH8_Data);
                StrAdd1 = StrAdd1 + Integer.toHexString(VoltAlarm+16);
                StrAdd1 = StrAdd1 + Integer.toString(STK_Data);
                // The prefix occurs once, so frameStr1 becomes StrAdd1 followed by "Y".
                frameStr1 = frameStr1.replace( frameStr1.substring(0,80),StrAdd1);

                // Same T encoding as Write, with the same fixed "6" at position 36.
                String StrAdd2 = "T";

                StrAdd2 = StrAdd2 + Integer.toString(ATTICH_Data);

                StrAdd2 = StrAdd2 + Integer.toHexString(ATTI_Data1+16);
                StrAdd2 = StrAdd2 + Integer.toHexString(ATTI_Data2+16);
                StrAdd2 = StrAdd2 + Integer.toHexString(ATTI_Data3+16);
                StrAdd2 = StrAdd2 + Integer.toHexString(ATTI_Data4+16);
                StrAdd2 = StrAdd2 + Integer.toHexString(ATTI_Data5+16);
                StrAdd2 = StrAdd2 + Integer.toHexString(ATTI_Data6+16);


                StrAdd2 = StrAdd2 + Integer.toString(ELEMIX_Data);


                StrAdd2 = StrAdd2 + Integer.toHexString(ELE_Data1+120);
                StrAdd2 = StrAdd2 + Integer.toHexString(ELE_Data5+120);
                StrAdd2 = StrAdd2 + Integer.toHexString(ELE_Data2+120);
                StrAdd2 = StrAdd2 + Integer.toHexString(ELE_Data6+120);
                StrAdd2 = StrAdd2 + Integer.toHexString(ELE_Data3+120);
                StrAdd2 = StrAdd2 + Integer.toHexString(ELE_Data4+120);


                StrAdd2 = StrAdd2 + Integer.toString(VMIX_Data);
                StrAdd2 = StrAdd2 + Integer.toHexString(V_Data1+116);
                StrAdd2 = StrAdd2 + Integer.toHexString(V_Data2+116);
                StrAdd2 = StrAdd2 + Integer.toHexString(V_Data3+116);
                StrAdd2 = StrAdd2 + Integer.toHexString(V_Data4+116);
                StrAdd2 = StrAdd2 + Integer.toString(6);

                StrAdd2 = StrAdd2 + Integer.toHexString(DELAY_Value01+16);
                StrAdd2 = StrAdd2 + Integer.toHexString(DELAY_Value02+16);
                StrAdd2 = StrAdd2 + Integer.toHexString(DELAY_Value03+16);
                StrAdd2 = StrAdd2 + Integer.toHexString(DELAY_Value04+16);
                StrAdd2 = StrAdd2 + Integer.toHexString(DELAY_Value05+16);
                StrAdd2 = StrAdd2 + Integer.toHexString(DELAY_Value06+16);
                StrAdd2 = StrAdd2 + Integer.toHexString(DELAY_Value07+16);
                StrAdd2 = StrAdd2 + Integer.toHexString(DELAY_Value08+16);

                StrAdd2 = StrAdd2 + Integer.toString(DRMIX_Data);
                StrAdd2 = StrAdd2 + Integer.toString(DRCH_Data);
                StrAdd2 = StrAdd2 + Integer.toHexString(DRUP_Data+16);
                StrAdd2 = StrAdd2 + Integer.toHexString(DRDOWN_Data+16);

                StrAdd2 = StrAdd2 + Integer.toHexString(PRM01_Data2+116);
                StrAdd2 = StrAdd2 + Integer.toHexString(PRM02_Data2+116);
                StrAdd2 = StrAdd2 + Integer.toHexString(PRM01_Data3+116);
                StrAdd2 = StrAdd2 + Integer.toHexString(PRM02_Data3+116);
                StrAdd2 = StrAdd2 + Integer.toHexString(PRM01_Data1+116);
                StrAdd2 = StrAdd2 + Integer.toHexString(PRM02_Data1+116);

                StrAdd2 = StrAdd2 + Integer.toString(PRMMAS01_Data);
                StrAdd2 = StrAdd2 + Integer.toString(PRMMAS02_Data);
                StrAdd2 = StrAdd2 + Integer.toString(PRMSLA01_Data);
                StrAdd2 = StrAdd2 + Integer.toString(PRMSLA02_Data);
                StrAdd2 = StrAdd2 + Integer.toString(PRMMIX01_Data);
                StrAdd2 = StrAdd2 + Integer.toString(PRMMIX02_Data);


                // frameStr2 becomes StrAdd2 followed by the template's last four characters.
                frameStr2 = frameStr2.replace( frameStr2.substring(0,77),StrAdd2);

                // S then T with no separator, so 'T' lands at character 81, where Load expects it.
                // writeTxtToFile appends CR LF, making 164 bytes.
                savefileStr = frameStr1 + frameStr2;
                writeTxtToFile(savefileStr, PhonePath, fileName);

            }
        });

        // Only beforeTextChanged does work here. It keeps the CharSequence it receives in
        // Valarm_Str for the editor-action check below.
        Valarm_EditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Valarm_Str = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // On the keyboard action, an empty field, a lone dot or a value outside 0..500 is set back
        // to "11.0". Returning false leaves the action to the default handling. ShareData later
        // replaces anything above 23.9 with 11.0.
        Valarm_EditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                int StrLength;
                double UserInput;
                StrLength = Valarm_Str.length();
                // Examples: "" and "." are replaced by "11.0", "600" is above 500 and is replaced
                // too, and "12.5" stays as typed.
                if(StrLength == 0 || Valarm_Str.toString().equals("."))
                {
                    Valarm_EditText.setText("11.0");
                }
                else
                {
                    UserInput = Double.parseDouble(Valarm_Str.toString());
                    if( (UserInput > 500) || ( UserInput < 0 ))
                    {
                        Valarm_EditText.setText("11.0");
                    }
                }
                return false;
            }
        });

        // Keeps the received text in PRM01_Str01 for the check below. The other two callbacks do
        // nothing.
        PRM01_EditText01.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                PRM01_Str01 = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // On the keyboard action, an empty field, a lone minus sign or a value outside -100..100
        // is set back to "0", which is the range ShareData enforces. Returning false leaves the
        // action to the default handling.
        PRM01_EditText01.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                int StrLength;
                int UserInput;
                StrLength = PRM01_Str01.length();
                if(StrLength == 0 || PRM01_Str01.toString().equals("-"))
                {
                    PRM01_EditText01.setText("0");
                }
                else
                {
                    // Examples: "150" and "-101" become "0", while "-100" and "45" stay.
                    UserInput = Integer.parseInt(PRM01_Str01.toString());
                    if( (UserInput > 100) || ( UserInput < -100))
                    {
                        PRM01_EditText01.setText("0");
                    }
                }
                return false;
            }
        });

        // Keeps the received text in PRM01_Str02 for this field's editor-action check.
        PRM01_EditText02.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                PRM01_Str02 = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same -100..100 rule on PRM01_Str02: "101" becomes "0" and "100" stays.
        PRM01_EditText02.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                int StrLength;
                int UserInput;
                StrLength = PRM01_Str02.length();
                if(StrLength == 0 || PRM01_Str02.toString().equals("-"))
                {
                    PRM01_EditText02.setText("0");
                }
                else
                {
                    UserInput = Integer.parseInt(PRM01_Str02.toString());
                    if( (UserInput > 100) || ( UserInput < -100))
                    {
                        PRM01_EditText02.setText("0");
                    }
                }
                return false;
            }
        });

        // Keeps the received text in PRM01_Str03 for this field's editor-action check.
        PRM01_EditText03.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                PRM01_Str03 = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same rule on PRM01_Str03: an empty field or a lone "-" becomes "0".
        PRM01_EditText03.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                int StrLength;
                int UserInput;
                StrLength = PRM01_Str03.length();
                if(StrLength == 0 || PRM01_Str03.toString().equals("-"))
                {
                    PRM01_EditText03.setText("0");
                }
                else
                {
                    UserInput = Integer.parseInt(PRM01_Str03.toString());
                    if( (UserInput > 100) || ( UserInput < -100))
                    {
                        PRM01_EditText03.setText("0");
                    }
                }
                return false;
            }
        });

        // Keeps the received text in PRM02_Str01 for this field's editor-action check.
        PRM02_EditText01.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                PRM02_Str01 = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same rule on PRM02_Str01: "-200" becomes "0" and "-20" stays.
        PRM02_EditText01.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                int StrLength;
                int UserInput;
                StrLength = PRM02_Str01.length();
                if(StrLength == 0 || PRM02_Str01.toString().equals("-"))
                {
                    PRM02_EditText01.setText("0");
                }
                else
                {
                    UserInput = Integer.parseInt(PRM02_Str01.toString());
                    if( (UserInput > 100) || ( UserInput < -100))
                    {
                        PRM02_EditText01.setText("0");
                    }
                }
                return false;
            }
        });

        // Keeps the received text in PRM02_Str02 for this field's editor-action check.
        PRM02_EditText02.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                PRM02_Str02 = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same rule on PRM02_Str02: "999" becomes "0".
        PRM02_EditText02.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                int StrLength;
                int UserInput;
                StrLength = PRM02_Str02.length();
                if(StrLength == 0 || PRM02_Str02.toString().equals("-"))
                {
                    PRM02_EditText02.setText("0");
                }
                else
                {
                    UserInput = Integer.parseInt(PRM02_Str02.toString());
                    if( (UserInput > 100) || ( UserInput < -100))
                    {
                        PRM02_EditText02.setText("0");
                    }
                }
                return false;
            }
        });

        // Keeps the received text in PRM02_Str03 for this field's editor-action check.
        PRM02_EditText03.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                PRM02_Str03 = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same rule on PRM02_Str03: "0" and "75" stay and "-" becomes "0".
        PRM02_EditText03.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                int StrLength;
                int UserInput;
                StrLength = PRM02_Str03.length();
                if(StrLength == 0 || PRM02_Str03.toString().equals("-"))
                {
                    PRM02_EditText03.setText("0");
                }
                else
                {
                    UserInput = Integer.parseInt(PRM02_Str03.toString());
                    if( (UserInput > 100) || ( UserInput < -100))
                    {
                        PRM02_EditText03.setText("0");
                    }
                }
                return false;
            }
        });

        // The returned view becomes this fragment's view.
        return inflate;
    }
    /**
     * Joins b[a] and b[a+1] into an unsigned 16-bit big-endian value, high byte first. Both bytes
     * are masked with 0xFF, so negative bytes count as 128..255. Example: 0x04 and 0x4C give 1100.
     * b must hold index a+1.
     */
    public static int byteArrayToInt(byte[] b, int a)
    {
        return   b[a+1] & 0xFF |
                (b[a]   & 0xFF) << 8;
    }

    /**
     * Toggles the serial link. When closed, it enumerates, initialises and configures the device,
     * sends the bytes {87, 87}, sets ServoRsFlag and starts a new readThread; a failure before the
     * open succeeds closes the device and leaves isOpen false. When open, it closes the device and
     * clears isOpen, which ends the reader's loop.
     */
    public void UartSetting()
    {
        if (isOpen == false) {
            // A false result means no usable device. The device is closed so the next attempt
            // starts from a clean state.
            if (!MyApp.driver.ResumeUsbList())
            {
                Toast.makeText(getActivity(), "Open the equipment failure!",Toast.LENGTH_SHORT).show();
                MyApp.driver.CloseDevice();
            }
            else
            {
                if(!MyApp.driver.UartInit())
                {
                    Toast.makeText(getActivity(), "Device initialization failed!", Toast.LENGTH_SHORT).show();
                    Toast.makeText(getActivity(), "OPEN equipment failure!", Toast.LENGTH_SHORT).show();
                    MyApp.driver.CloseDevice();

                }
                else
                {
                    // isOpen is set before the reader starts, because readThread leaves its loop
                    // immediately if it finds the flag false.
                    isOpen = true;
                    openButton.setText("DISCONNECT");

                    // A SetConfig failure only shows a toast. The link stays marked open and the
                    // reader still starts.
                    if (MyApp.driver.SetConfig(baudRate, dataBit,
                            stopBit, parity, flowControl)) {
                        Toast.makeText(getActivity(), "Serial port Settings successfully!",Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "Serial port Settings failure!",Toast.LENGTH_SHORT).show();
                    }
                    // Enables packet decoding in readThread.
                    ServoRsFlag = 1;
                    byte[] to_send = {87,87};
                    int retval = MyApp.driver.WriteData(to_send, to_send.length);
                    if(retval < 0)
                    {
                        Toast.makeText(getActivity(), "Write failure!",Toast.LENGTH_SHORT).show();
                    }
                    // Each successful open starts a new reader. An earlier reader stops looping
                    // once it sees isOpen false.
                    new Fragment3.readThread().start();//Enable read thread
                }
            }
        }
        else
        {
            // Closing clears isOpen, which ends the running reader's loop.
            MyApp.driver.CloseDevice();
            openButton.setText("CONNECT");
            isOpen = false;
        }
    }

    /**
     * Attaches a new adapter to each spinner from a string-array resource and selects the position
     * equal to the field's value. Then it writes Valarm_Data, Version_Data and the six PRM values
     * into their text fields. Called from onCreateView and after Load.
     */
    public void Fragment3UI_Init()
    {
        ArrayAdapter<CharSequence> AUXCH5Adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.Switch,R.layout.my_spinner_textview);
        AUXCH5Adapter.setDropDownViewResource(R.layout.my_spinner_textview);
        AUXCH5_Spinner.setAdapter(AUXCH5Adapter);
        AUXCH5_Spinner.setGravity(Gravity.CENTER_VERTICAL);
        // The field value is used directly as the position in the array.
        AUXCH5_Spinner.setSelection(AUXCH5_Data);


        ArrayAdapter<CharSequence> AUXCH6Adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.Switch,R.layout.my_spinner_textview);
        AUXCH6Adapter.setDropDownViewResource(R.layout.my_spinner_textview);
        AUXCH6_Spinner.setAdapter(AUXCH6Adapter);
        AUXCH6_Spinner.setGravity(Gravity.CENTER_VERTICAL);
        AUXCH6_Spinner.setSelection(AUXCH6_Data);



        ArrayAdapter<CharSequence> AUXCH7Adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.Switch,R.layout.my_spinner_textview);
        AUXCH7Adapter.setDropDownViewResource(R.layout.my_spinner_textview);
        AUXCH7_Spinner.setAdapter(AUXCH7Adapter);
        AUXCH7_Spinner.setGravity(Gravity.CENTER_VERTICAL);
        AUXCH7_Spinner.setSelection(AUXCH7_Data);



        ArrayAdapter<CharSequence> AUXCH8Adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.Switch,R.layout.my_spinner_textview);
        AUXCH8Adapter.setDropDownViewResource(R.layout.my_spinner_textview);
        AUXCH8_Spinner.setAdapter(AUXCH8Adapter);
        AUXCH8_Spinner.setGravity(Gravity.CENTER_VERTICAL);
        AUXCH8_Spinner.setSelection(AUXCH8_Data);



        ArrayAdapter<CharSequence> STKMODEAdapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.STMODE,R.layout.my_spinner_textview);
        STKMODEAdapter.setDropDownViewResource(R.layout.my_spinner_textview);
        STKMODE_Spinner.setAdapter(STKMODEAdapter);
        STKMODE_Spinner.setGravity(Gravity.CENTER_VERTICAL);
        // STKMODE_Data is 0-based, so it matches the position directly.
        STKMODE_Spinner.setSelection(STKMODE_Data);


        ArrayAdapter<CharSequence> PRMMIX01Adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.PROMIX,R.layout.my_spinner_textview);
        PRMMIX01Adapter.setDropDownViewResource(R.layout.my_spinner_textview);
        PRMMIX01_Spinner.setAdapter(PRMMIX01Adapter);
        PRMMIX01_Spinner.setGravity(Gravity.CENTER_VERTICAL);
        PRMMIX01_Spinner.setSelection(PRMMIX01_Data);

        ArrayAdapter<CharSequence> PRMMIX02Adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.PROMIX,R.layout.my_spinner_textview);
        PRMMIX02Adapter.setDropDownViewResource(R.layout.my_spinner_textview);
        PRMMIX02_Spinner.setAdapter(PRMMIX02Adapter);
        PRMMIX02_Spinner.setGravity(Gravity.CENTER_VERTICAL);
        PRMMIX02_Spinner.setSelection(PRMMIX02_Data);

        ArrayAdapter<CharSequence> PRMMAS01Adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.Chan,R.layout.my_spinner_textview);
        PRMMAS01Adapter.setDropDownViewResource(R.layout.my_spinner_textview);
        PRMMAS01_Spinner.setAdapter(PRMMAS01Adapter);
        PRMMAS01_Spinner.setGravity(Gravity.CENTER_VERTICAL);
        PRMMAS01_Spinner.setSelection(PRMMAS01_Data);

        ArrayAdapter<CharSequence> PRMMAS02Adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.Chan,R.layout.my_spinner_textview);
        PRMMAS02Adapter.setDropDownViewResource(R.layout.my_spinner_textview);
        PRMMAS02_Spinner.setAdapter(PRMMAS02Adapter);
        PRMMAS02_Spinner.setGravity(Gravity.CENTER_VERTICAL);
        PRMMAS02_Spinner.setSelection(PRMMAS02_Data);

        ArrayAdapter<CharSequence> PRMSLA01Adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.Chan,R.layout.my_spinner_textview);
        PRMSLA01Adapter.setDropDownViewResource(R.layout.my_spinner_textview);
        PRMSLA01_Spinner.setAdapter(PRMSLA01Adapter);
        PRMSLA01_Spinner.setGravity(Gravity.CENTER_VERTICAL);
        PRMSLA01_Spinner.setSelection(PRMSLA01_Data);

        ArrayAdapter<CharSequence> PRMSLA02Adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.Chan,R.layout.my_spinner_textview);
        PRMSLA02Adapter.setDropDownViewResource(R.layout.my_spinner_textview);
        PRMSLA02_Spinner.setAdapter(PRMSLA02Adapter);
        PRMSLA02_Spinner.setGravity(Gravity.CENTER_VERTICAL);
        PRMSLA02_Spinner.setSelection(PRMSLA02_Data);



        // String.valueOf(11.0) gives "11.0". The PRM fields show plain integers such as "-20".
        Valarm_EditText.setText( String.valueOf(Valarm_Data));
        Version_EditText.setText( String.valueOf(Version_Data));
        PRM01_EditText01.setText(String.valueOf(PRM01_Data1));
        PRM01_EditText02.setText(String.valueOf(PRM01_Data2));
        PRM01_EditText03.setText(String.valueOf(PRM01_Data3));
        PRM02_EditText01.setText(String.valueOf(PRM02_Data1));
        PRM02_EditText02.setText(String.valueOf(PRM02_Data2));
        PRM02_EditText03.setText(String.valueOf(PRM02_Data3));




    }

    /**
     * While isOpen holds, reads up to 20 bytes per call and, when ServoRsFlag is 1, matches the
     * buffer against a marker and a set of packet layouts. A packet starts with 0xfe, 0x0c and a
     * type byte at index 2, and ends with 0xfe at index 11, or at index 7 for type 0xaa. Each
     * match writes its fields and sets ReadFlag for the timer.
     */
    class readThread extends Thread {

        public void run() {
            // One 20-byte buffer is reused for every read. The checks below look at fixed indexes
            // up to 15.
            byte[] buffer = new byte[20];
            while (isOpen) {
                int length = MyApp.driver.ReadData(buffer, 20);
                // Zero or a negative count means nothing was read, and the loop tries again.
                if (length <= 0) {

                } else if (ServoRsFlag == 1) {
                    // This check is separate from the packet checks and runs on every read: bytes
                    // 12 and 13 are 0xef and 0xee, and bytes 14..15 carry the value big-endian.
                    if( (buffer[12] == (byte)0xef) && (buffer[13] == (byte)0xee ) ) //电压
                    {
                        Volt_Data = byteArrayToInt(buffer, 14);
                    }

                    // Type 0x44: eight REV flags from bytes 3..10, stored as read.
                    if( (buffer[0] == (byte)0xfe) && (buffer[1] == (byte)0x0c)&& (buffer[2] == (byte)0x44) &&(buffer[11] == (byte)0xfe) )//接收成功 D
                    {
                        ReadFlag = 1;
                        CH1_REVData = buffer[3] & 0xff;
                        CH2_REVData = buffer[4] & 0xff;
                        CH3_REVData = buffer[5] & 0xff;
                        CH4_REVData = buffer[6] & 0xff;
                        CH5_REVData = buffer[7] & 0xff;
                        CH6_REVData = buffer[8] & 0xff;
                        CH7_REVData = buffer[9] & 0xff;
                        CH8_REVData = buffer[10] & 0xff;
                    }

                    // Type 0x55: each byte minus 120, the same offset the records use. A byte of
                    // 115 gives -5.
                    if( (buffer[0] == (byte)0xfe) && (buffer[1] == (byte)0x0c)&& (buffer[2] == (byte)0x55) &&(buffer[11] == (byte)0xfe) )//接收成功 D
                    {
                        ReadFlag = 2;

                        SUBTRIM_Value01 = (buffer[3] & 0xff) - 120;
                        SUBTRIM_Value02 = (buffer[4] & 0xff) - 120;
                        SUBTRIM_Value03 = (buffer[5] & 0xff) - 120;
                        SUBTRIM_Value04 = (buffer[6] & 0xff) - 120;
                        SUBTRIM_Value05 = (buffer[7] & 0xff) - 120;
                        SUBTRIM_Value06 = (buffer[8] & 0xff) - 120;
                        SUBTRIM_Value07 = (buffer[9] & 0xff) - 120;
                        SUBTRIM_Value08 = (buffer[10] & 0xff) - 120;

                    }

                    // Type 0x66: eight EPAL bytes stored without an offset.
                    if( (buffer[0] == (byte)0xfe) && (buffer[1] == (byte)0x0c)&& (buffer[2] == (byte)0x66) &&(buffer[11] == (byte)0xfe) )//接收成功 D
                    {
                        ReadFlag = 3;
                        EPAL_Value01 = buffer[3] & 0xff;
                        EPAL_Value02 = buffer[4] & 0xff;
                        EPAL_Value03 = buffer[5] & 0xff;
                        EPAL_Value04 = buffer[6] & 0xff;
                        EPAL_Value05 = buffer[7] & 0xff;
                        EPAL_Value06 = buffer[8] & 0xff;
                        EPAL_Value07 = buffer[9] & 0xff;
                        EPAL_Value08 = buffer[10] & 0xff;

                    }

                    // Type 0x77: eight EPAR bytes stored without an offset.
                    if( (buffer[0] == (byte)0xfe) && (buffer[1] == (byte)0x0c)&& (buffer[2] == (byte)0x77) &&(buffer[11] == (byte)0xfe) )//接收成功 D
                    {
                        ReadFlag = 4;
                        EPAR_Value01 = buffer[3] & 0xff;
                        EPAR_Value02 = buffer[4] & 0xff;
                        EPAR_Value03 = buffer[5] & 0xff;
                        EPAR_Value04 = buffer[6] & 0xff;
                        EPAR_Value05 = buffer[7] & 0xff;
                        EPAR_Value06 = buffer[8] & 0xff;
                        EPAR_Value07 = buffer[9] & 0xff;
                        EPAR_Value08 = buffer[10] & 0xff;

                    }

                    // Type 0x88: eight FS bytes stored without an offset.
                    if( (buffer[0] == (byte)0xfe) && (buffer[1] == (byte)0x0c)&& (buffer[2] == (byte)0x88) &&(buffer[11] == (byte)0xfe) )//接收成功 D
                    {
                        ReadFlag = 5;
                        FS_Value01 = buffer[3] & 0xff;
                        FS_Value02 = buffer[4] & 0xff;
                        FS_Value03 = buffer[5] & 0xff;
                        FS_Value04 = buffer[6] & 0xff;
                        FS_Value05 = buffer[7] & 0xff;
                        FS_Value06 = buffer[8] & 0xff;
                        FS_Value07 = buffer[9] & 0xff;
                        FS_Value08 = buffer[10] & 0xff;

                    }

                    // Type 0x99 holds three big-endian words: VoltAlarm at 3..4, the 1-based stick
                    // value at 5..6 and Version_Data at 7..8. Example: 0x00, 0x6E gives VoltAlarm
                    // 110 and Valarm_Data 11.0.
                    if( (buffer[0] == (byte)0xfe) && (buffer[1] == (byte)0x0c)&& (buffer[2] == (byte)0x99) &&(buffer[11] == (byte)0xfe) )//接收成功 D
                    {
                        ReadFlag = 6;
                        VoltAlarm = byteArrayToInt(buffer, 3);
                        Valarm_Data = VoltAlarm;
                        Valarm_Data = Valarm_Data/10;

                        int STK_Data;
                        STK_Data = byteArrayToInt(buffer, 5);
                        // A 0 would give -1, which is replaced by 1, matching Load.
                        STKMODE_Data = STK_Data - 1;
                        if(STKMODE_Data < 0)
                        {
                            STKMODE_Data = 1;
                        }

                        Version_Data = byteArrayToInt(buffer, 7);

                    }

                    // Type 0xaa is shorter: four AUXCH bytes at 3..6 and the end marker at index
                    // 7.
                    if( (buffer[0] == (byte)0xfe) && (buffer[1] == (byte)0x0c)&& (buffer[2] == (byte)0xaa) &&(buffer[7] == (byte)0xfe) )//接收成功 D,AUXCH
                    {
                        ReadFlag = 7;
                        AUXCH5_Data = buffer[3] & 0xff;
                        AUXCH6_Data = buffer[4] & 0xff;
                        AUXCH7_Data = buffer[5] & 0xff;
                        AUXCH8_Data = buffer[6] & 0xff;
                    }

                    // Type 0xa1: ATTICH_Data at byte 3 and the six ATTI values at 4..9.
                    if( (buffer[0] == (byte)0xfe) && (buffer[1] == (byte)0x0c)&& (buffer[2] == (byte)0xa1) &&(buffer[11] == (byte)0xfe) )//接收成功 D,AttiDatachannel
                    {
                        ReadFlag = 8;
                        ATTICH_Data = buffer[3] & 0xff;
                        ATTI_Data1 = buffer[4] & 0xff;
                        ATTI_Data2 = buffer[5] & 0xff;
                        ATTI_Data3 = buffer[6] & 0xff;
                        ATTI_Data4 = buffer[7] & 0xff;
                        ATTI_Data5 = buffer[8] & 0xff;
                        ATTI_Data6 = buffer[9] & 0xff;
                    }

                    // Type 0xa2: ELEMIX_Data, then the ELE bytes minus 120 in the 1, 5, 2, 6, 3, 4
                    // order the records use.
                    if( (buffer[0] == (byte)0xfe) && (buffer[1] == (byte)0x0c)&& (buffer[2] == (byte)0xa2) &&(buffer[11] == (byte)0xfe) )//接收成功 D,Elemix
                    {
                        ReadFlag = 9;

                        ELEMIX_Data = buffer[3] & 0xff;

                        ELE_Data1 = (buffer[4] & 0xff)-120;
                        ELE_Data5 = (buffer[5] & 0xff)-120;
                        ELE_Data2 = (buffer[6] & 0xff)-120;
                        ELE_Data6 = (buffer[7] & 0xff)-120;
                        ELE_Data3 = (buffer[8] & 0xff)-120;
                        ELE_Data4 = (buffer[9] & 0xff)-120;

                    }

                    // Type 0xa3: VMIX_Data, four V bytes minus 100, and DRMIX_Data at byte 8.
                    if( (buffer[0] == (byte)0xfe) && (buffer[1] == (byte)0x0c)&& (buffer[2] == (byte)0xa3) &&(buffer[11] == (byte)0xfe) )//接收成功 D,VrAVrBDR
                    {
                        ReadFlag = 10;
                        VMIX_Data = buffer[3] & 0xff;
                        V_Data1 = (buffer[4] & 0xff)-100;
                        V_Data2 = (buffer[5] & 0xff)-100;
                        V_Data3 = (buffer[6] & 0xff)-100;
                        V_Data4 = (buffer[7] & 0xff)-100;

                        DRMIX_Data = buffer[8] & 0xff;
                    }

                    // Type 0xa4: eight DELAY bytes stored without an offset.
                    if( (buffer[0] == (byte)0xfe) && (buffer[1] == (byte)0x0c)&& (buffer[2] == (byte)0xa4) &&(buffer[11] == (byte)0xfe) )//接收成功 D,DelayDatachannel
                    {
                        ReadFlag = 11;
                        DELAY_Value01 = buffer[3] & 0xff;
                        DELAY_Value02 = buffer[4] & 0xff;
                        DELAY_Value03 = buffer[5] & 0xff;
                        DELAY_Value04 = buffer[6] & 0xff;
                        DELAY_Value05 = buffer[7] & 0xff;
                        DELAY_Value06 = buffer[8] & 0xff;
                        DELAY_Value07 = buffer[9] & 0xff;
                        DELAY_Value08 = buffer[10] & 0xff;

                    }

                    // Type 0xa5: fills the per-slot values directly, up values at 3..6 and down
                    // values at 7..10. DRUP_Data and DRDOWN_Data stay as they were.
                    if( (buffer[0] == (byte)0xfe) && (buffer[1] == (byte)0x0c)&& (buffer[2] == (byte)0xa5) &&(buffer[11] == (byte)0xfe) )//接收成功 D,DRUP+DRDOWN
                    {
                        ReadFlag = 12;

                        DRUP_Data1 = buffer[3] & 0xff;
                        DRUP_Data2 = buffer[4] & 0xff;
                        DRUP_Data3 = buffer[5] & 0xff;
                        DRUP_Data4 = buffer[6] & 0xff;

                        DRDOWN_Data1 = buffer[7] & 0xff;
                        DRDOWN_Data2 = buffer[8] & 0xff;
                        DRDOWN_Data3 = buffer[9] & 0xff;
                        DRDOWN_Data4 = buffer[10] & 0xff;

                    }

                    // Type 0xa6: PRM values minus 100, in the record order Data2, Data3, Data1
                    // with set 01 before 02, then PRMMAS01 and PRMMAS02.
                    if( (buffer[0] == (byte)0xfe) && (buffer[1] == (byte)0x0c)&& (buffer[2] == (byte)0xa6) &&(buffer[11] == (byte)0xfe) )//接收成功 D,DataNumALL
                    {
                        ReadFlag = 13;

                        PRM01_Data2 = (buffer[3] & 0xff)-100;
                        PRM02_Data2 = (buffer[4] & 0xff)-100;
                        PRM01_Data3 = (buffer[5] & 0xff)-100;
                        PRM02_Data3 = (buffer[6] & 0xff)-100;
                        PRM01_Data1 = (buffer[7] & 0xff)-100;
                        PRM02_Data1 = (buffer[8] & 0xff)-100;
                        PRMMAS01_Data = buffer[9] & 0xff;
                        PRMMAS02_Data = buffer[10] & 0xff;
                    }

                    // Type 0xa7: PRMSLA01/02 and PRMMIX01/02 at bytes 3..6.
                    if( (buffer[0] == (byte)0xfe) && (buffer[1] == (byte)0x0c)&& (buffer[2] == (byte)0xa7) &&(buffer[11] == (byte)0xfe) )//接收成功 D,DataNumDown
                    {
                        ReadFlag = 14;

                        PRMSLA01_Data = buffer[3] & 0xff;
                        PRMSLA02_Data = buffer[4] & 0xff;
                        PRMMIX01_Data = buffer[5] & 0xff;
                        PRMMIX02_Data = buffer[6] & 0xff;

                    }

                }
            }//end while (isOpen)
        }//end public void run()
    }//    class readThread extends Thread

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The timer runs only while this page shows: it stops when a page opens over this one and
     * starts again when Back shows this one.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Removing first keeps a single timer chain, even when the page is shown twice in a row.
        handler.removeCallbacks(runnable);
        if (!hidden) handler.postDelayed(runnable, TIME);
    }

    /**
     * Back takes this page off for good: its timer stops, and an open connection is closed,
     * which ends its reader.
     */
    @Override
    public void onDestroyView() {
        handler.removeCallbacks(runnable);
        // UartSetting toggles the link, so it is called only while the link is open, to close it.
        if (isOpen) UartSetting();
        super.onDestroyView();
    }

    /**
     * Each menu button closes an open connection through UartSetting. It then saves through
     * ShareData and opens the target page.
     */
    @Override
    public void onClick(View v) {
        // VoltMenuBotton also routes here but matches no case, so its click does nothing.
        switch (v.getId()) {
            case R.id.ServoMenuBotton:
                if (isOpen) UartSetting();
                ShareData();
                open(new HomeFragment());
                break;
            case R.id.BasicMenuBotten:
                if (isOpen) UartSetting();
                ShareData();
                open(new Fragment1());
                break;
            case R.id.AdvanceMenuBotton:
                if (isOpen) UartSetting();
                ShareData();
                open(new Fragment2());
                break;

        }

    }
    /**
     * Applies the same range checks as ShareData, then overwrites every field from the "sp_demo"
     * preferences using ShareData's keys. The checks run before the reads, so the stored values
     * are not re-checked here. A missing key yields 0: on a first run with nothing stored, EPAL
     * becomes 0 rather than 96 and VoltAlarm becomes 0, shown as 0.0.
     */
    private void GetAllData()
    {


        // REV flags must be 0 or 1. Anything else returns to the field's initial value.
        if((CH1_REVData > 1) | (CH1_REVData < 0)) {CH1_REVData = 0;  }
        if((CH2_REVData > 1) | (CH2_REVData < 0)) {CH2_REVData = 0;  }
        if((CH3_REVData > 1) | (CH3_REVData < 0)) {CH3_REVData = 1;  }
        if((CH4_REVData > 1) | (CH4_REVData < 0)) {CH4_REVData = 0;  }
        if((CH5_REVData > 1) | (CH5_REVData < 0)) {CH5_REVData = 0;  }
        if((CH6_REVData > 1) | (CH6_REVData < 0)) {CH6_REVData = 0;  }
        if((CH7_REVData > 1) | (CH7_REVData < 0)) {CH7_REVData = 0;  }
        if((CH8_REVData > 1) | (CH8_REVData < 0)) {CH8_REVData = 0;  }

        // SUBTRIM must stay within -100..100, the range whose +120 encoding fits two hex digits.
        if((SUBTRIM_Value01 > 100) | (SUBTRIM_Value01 < -100)) {SUBTRIM_Value01 = 0;}
        if((SUBTRIM_Value02 > 100) | (SUBTRIM_Value02 < -100)) {SUBTRIM_Value02 = 0;}
        if((SUBTRIM_Value03 > 100) | (SUBTRIM_Value03 < -100)) {SUBTRIM_Value03 = 0;}
        if((SUBTRIM_Value04 > 100) | (SUBTRIM_Value04 < -100)) {SUBTRIM_Value04 = 0;}
        if((SUBTRIM_Value05 > 100) | (SUBTRIM_Value05 < -100)) {SUBTRIM_Value05 = 0;}
        if((SUBTRIM_Value06 > 100) | (SUBTRIM_Value06 < -100)) {SUBTRIM_Value06 = 0;}
        if((SUBTRIM_Value07 > 100) | (SUBTRIM_Value07 < -100)) {SUBTRIM_Value07 = 0;}
        if((SUBTRIM_Value08 > 100) | (SUBTRIM_Value08 < -100)) {SUBTRIM_Value08 = 0;}

        // EPAL and EPAR must be 0..120. The fallback is 96.
        if((EPAL_Value01 > 120) | (EPAL_Value01 < 0)) {EPAL_Value01 = 96;}
        if((EPAL_Value02 > 120) | (EPAL_Value02 < 0)) {EPAL_Value02 = 96;}
        if((EPAL_Value03 > 120) | (EPAL_Value03 < 0)) {EPAL_Value03 = 96;}
        if((EPAL_Value04 > 120) | (EPAL_Value04 < 0)) {EPAL_Value04 = 96;}
        if((EPAL_Value05 > 120) | (EPAL_Value05 < 0)) {EPAL_Value05 = 96;}
        if((EPAL_Value06 > 120) | (EPAL_Value06 < 0)) {EPAL_Value06 = 96;}
        if((EPAL_Value07 > 120) | (EPAL_Value07 < 0)) {EPAL_Value07 = 96;}
        if((EPAL_Value08 > 120) | (EPAL_Value08 < 0)) {EPAL_Value08 = 96;}

        if((EPAR_Value01 > 120) | (EPAR_Value01 < 0)) {EPAR_Value01 = 96;}
        if((EPAR_Value02 > 120) | (EPAR_Value02 < 0)) {EPAR_Value02 = 96;}
        if((EPAR_Value03 > 120) | (EPAR_Value03 < 0)) {EPAR_Value03 = 96;}
        if((EPAR_Value04 > 120) | (EPAR_Value04 < 0)) {EPAR_Value04 = 96;}
        if((EPAR_Value05 > 120) | (EPAR_Value05 < 0)) {EPAR_Value05 = 96;}
        if((EPAR_Value06 > 120) | (EPAR_Value06 < 0)) {EPAR_Value06 = 96;}
        if((EPAR_Value07 > 120) | (EPAR_Value07 < 0)) {EPAR_Value07 = 96;}
        if((EPAR_Value08 > 120) | (EPAR_Value08 < 0)) {EPAR_Value08 = 96;}

        // FS must be 0..100. FS_Value03 falls back to 0 and the others to 50.
        if((FS_Value01>100) | (FS_Value01<0)) {FS_Value01 = 50;}
        if((FS_Value02>100) | (FS_Value02<0)) {FS_Value02 = 50;}
        if((FS_Value03>100) | (FS_Value03<0)) {FS_Value03 = 0;}
        if((FS_Value04>100) | (FS_Value04<0)) {FS_Value04 = 50;}
        if((FS_Value05>100) | (FS_Value05<0)) {FS_Value05 = 50;}
        if((FS_Value06>100) | (FS_Value06<0)) {FS_Value06 = 50;}
        if((FS_Value07>100) | (FS_Value07<0)) {FS_Value07 = 50;}
        if((FS_Value08>100) | (FS_Value08<0)) {FS_Value08 = 50;}

        if((DELAY_Value01 > 100) |(DELAY_Value01 < 0)) {DELAY_Value01= 100; }
        if((DELAY_Value02 > 100) |(DELAY_Value02 < 0)) {DELAY_Value02= 100; }
        if((DELAY_Value03 > 100) |(DELAY_Value03 < 0)) {DELAY_Value03= 100; }
        if((DELAY_Value04 > 100) |(DELAY_Value04 < 0)) {DELAY_Value04= 100; }
        if((DELAY_Value05 > 100) |(DELAY_Value05 < 0)) {DELAY_Value05= 100; }
        if((DELAY_Value06 > 100) |(DELAY_Value06 < 0)) {DELAY_Value06= 100; }
        if((DELAY_Value07 > 100) |(DELAY_Value07 < 0)) {DELAY_Value07= 100; }
        if((DELAY_Value08 > 100) |(DELAY_Value08 < 0)) {DELAY_Value08= 100; }

        if((DRMIX_Data > 1) | (DRMIX_Data < 0)) {DRMIX_Data = 0;  }
        // DRCH_Data may be 0..4. Load maps 3 and 4 to slot 4.
        if((DRCH_Data > 4) | (DRCH_Data < 0)) {DRCH_Data = 0;  }

        if((DRSW_Data > 1) | (DRSW_Data < 0)) {DRSW_Data = 0;  }
        if((DRUP_Data > 100) | (DRUP_Data < 0)) {DRUP_Data = 100;}
        if((DRUP_Data1 > 100) | (DRUP_Data1 < 0)) {DRUP_Data1 = 100;}
        if((DRUP_Data2 > 100) | (DRUP_Data2 < 0)) {DRUP_Data2 = 100;}
        if((DRUP_Data3 > 100) | (DRUP_Data3 < 0)) {DRUP_Data3 = 100;}
        if((DRUP_Data4 > 100) | (DRUP_Data4 < 0)) {DRUP_Data4 = 100;}
        if((DRDOWN_Data > 100) | (DRDOWN_Data < 0)) {DRDOWN_Data = 100;}
        if((DRDOWN_Data1 > 100) | (DRDOWN_Data1 < 0)) {DRDOWN_Data1 = 100;}
        if((DRDOWN_Data2 > 100) | (DRDOWN_Data2 < 0)) {DRDOWN_Data2 = 100;}
        if((DRDOWN_Data3 > 100) | (DRDOWN_Data3 < 0)) {DRDOWN_Data3 = 100;}
        if((DRDOWN_Data4 > 100) | (DRDOWN_Data4 < 0)) {DRDOWN_Data4 = 100;}

        // ATTICH_Data must be 0..5. Each ATTI value falls back to its own default.
        if((ATTICH_Data > 5) | (ATTICH_Data < 0)) {ATTICH_Data = 4;  }
        if((ATTI_Data1 > 100) | (ATTI_Data1 < 0)) {ATTI_Data1 = 14;  }
        if((ATTI_Data2 > 100) | (ATTI_Data2 < 0)) {ATTI_Data2 = 29;  }
        if((ATTI_Data3 > 100) | (ATTI_Data3 < 0)) {ATTI_Data3 = 44;  }
        if((ATTI_Data4 > 100) | (ATTI_Data4 < 0)) {ATTI_Data4 = 56;  }
        if((ATTI_Data5 > 100) | (ATTI_Data5 < 0)) {ATTI_Data5 = 69;  }
        if((ATTI_Data6 > 100) | (ATTI_Data6 < 0)) {ATTI_Data6 = 88;  }

        if((ELEMIX_Data > 1) | (ELEMIX_Data < 0)) {ELEMIX_Data = 0;  }
        if((ELE_Data1 > 100) | (ELE_Data1 < -100)) {ELE_Data1 = 100;  }
        if((ELE_Data2 > 100) | (ELE_Data2 < -100)) {ELE_Data2 = 100;  }
        if((ELE_Data3 > 100) | (ELE_Data3 < -100)) {ELE_Data3 = 100;  }
        if((ELE_Data4 > 100) | (ELE_Data4 < -100)) {ELE_Data4 = -100;  }
        if((ELE_Data5 > 100) | (ELE_Data5 < -100)) {ELE_Data5 = 100;  }
        if((ELE_Data6 > 100) | (ELE_Data6 < -100)) {ELE_Data6 = 100;  }

        if((VMIX_Data > 1) | (VMIX_Data < 0)) {VMIX_Data = 0;  }
        if((V_Data1 > 100) | (V_Data1 < -100)) {V_Data1 = 50;  }
        if((V_Data2 > 100) | (V_Data2 < -100)) {V_Data2 = -50;  }
        if((V_Data3 > 100) | (V_Data3 < -100)) {V_Data3 = 50;  }
        if((V_Data4 > 100) | (V_Data4 < -100)) {V_Data4 = 50;  }

        // AUXCH values must be 0..5, each with its own fallback.
        if((AUXCH5_Data > 5) | (AUXCH5_Data < 0)) {AUXCH5_Data = 1;  }
        if((AUXCH6_Data > 5) | (AUXCH6_Data < 0)) {AUXCH6_Data = 3;  }
        if((AUXCH7_Data > 5) | (AUXCH7_Data < 0)) {AUXCH7_Data = 0;  }
        if((AUXCH8_Data > 5) | (AUXCH8_Data < 0)) {AUXCH8_Data = 2;  }
        // The limits here, 50 and 500, are wider than ShareData's, which are 23.9 and 239.
        if((Valarm_Data > 50) | (Valarm_Data < 0)) {Valarm_Data = 11.0;  }
        if((VoltAlarm > 500) | (VoltAlarm < 0)) {VoltAlarm = 110;  }
        if((STKMODE_Data > 4) | (STKMODE_Data < 0)) {STKMODE_Data = 1;  }

        if((PRMMIX01_Data > 2) | (PRMMIX01_Data < 0)) {PRMMIX01_Data = 0;  }
        if((PRMMAS01_Data > 10) | (PRMMAS01_Data < 0)) {PRMMAS01_Data = 0;  }
        if((PRMSLA01_Data > 10) | (PRMSLA01_Data < 0)) {PRMSLA01_Data = 3;  }
        if((PRM01_Data1 > 100) | (PRM01_Data1 < -100)) {PRM01_Data1 = 0;  }
        if((PRM01_Data2 > 100) | (PRM01_Data2 < -100)) {PRM01_Data2 = 0;  }
        if((PRM01_Data3 > 100) | (PRM01_Data3 < -100)) {PRM01_Data3 = 0;  }

        if((PRMMIX02_Data > 2) | (PRMMIX02_Data < 0)) {PRMMIX02_Data = 0;  }
        if((PRMMAS02_Data > 10) | (PRMMAS02_Data < 0)) {PRMMAS02_Data = 1;  }
        if((PRMSLA02_Data > 10) | (PRMSLA02_Data < 0)) {PRMSLA02_Data = 5;  }
        if((PRM02_Data1 > 100) | (PRM02_Data1 < -100)) {PRM02_Data1 = 0;  }
        if((PRM02_Data2 > 100) | (PRM02_Data2 < -100)) {PRM02_Data2 = 0;  }
        if((PRM02_Data3 > 100) | (PRM02_Data3 < -100)) {PRM02_Data3 = 0;  }


        // Same preferences file and keys as ShareData. A key that was never stored returns the 0
        // default.
        SharedPreferences sp = getActivity().getSharedPreferences("sp_demo", Context.MODE_PRIVATE);
        sp.getString("name", null);
        sp.getString("name2", null);
        sp.getInt("age", 0);

        SUBTRIM_Value01 = sp.getInt("CH1_SUB", 0);
        SUBTRIM_Value02 = sp.getInt("CH2_SUB", 0);
        SUBTRIM_Value03 = sp.getInt("CH3_SUB", 0);
        SUBTRIM_Value04 = sp.getInt("CH4_SUB", 0);
        SUBTRIM_Value05 = sp.getInt("CH5_SUB", 0);
        SUBTRIM_Value06 = sp.getInt("CH6_SUB", 0);
        SUBTRIM_Value07 = sp.getInt("CH7_SUB", 0);
        SUBTRIM_Value08 = sp.getInt("CH8_SUB", 0);

        CH1_REVData = sp.getInt("CH1_REV", 0) ;
        CH2_REVData = sp.getInt("CH2_REV", 0) ;
        CH3_REVData = sp.getInt("CH3_REV", 0) ;
        CH4_REVData = sp.getInt("CH4_REV", 0) ;
        CH5_REVData = sp.getInt("CH5_REV", 0) ;
        CH6_REVData = sp.getInt("CH6_REV", 0) ;
        CH7_REVData = sp.getInt("CH7_REV", 0) ;
        CH8_REVData = sp.getInt("CH8_REV", 0) ;

        EPAL_Value01 = sp.getInt("CH1_EPAL", 0) ;
        EPAL_Value02 = sp.getInt("CH2_EPAL", 0) ;
        EPAL_Value03 = sp.getInt("CH3_EPAL", 0) ;
        EPAL_Value04 = sp.getInt("CH4_EPAL", 0) ;
        EPAL_Value05 = sp.getInt("CH5_EPAL", 0) ;
        EPAL_Value06 = sp.getInt("CH6_EPAL", 0) ;
        EPAL_Value07 = sp.getInt("CH7_EPAL", 0) ;
        EPAL_Value08 = sp.getInt("CH8_EPAL", 0) ;


        EPAR_Value01 = sp.getInt("CH1_EPAR", 0) ;
        EPAR_Value02 = sp.getInt("CH2_EPAR", 0) ;
        EPAR_Value03 = sp.getInt("CH3_EPAR", 0) ;
        EPAR_Value04 = sp.getInt("CH4_EPAR", 0) ;
        EPAR_Value05 = sp.getInt("CH5_EPAR", 0) ;
        EPAR_Value06 = sp.getInt("CH6_EPAR", 0) ;
        EPAR_Value07 = sp.getInt("CH7_EPAR", 0) ;
        EPAR_Value08 = sp.getInt("CH8_EPAR", 0) ;

        FS_Value01 = sp.getInt("CH1_FS", 0) ;
        FS_Value02 = sp.getInt("CH2_FS", 0) ;
        FS_Value03 = sp.getInt("CH3_FS", 0) ;
        FS_Value04 = sp.getInt("CH4_FS", 0) ;
        FS_Value05 = sp.getInt("CH5_FS", 0) ;
        FS_Value06 = sp.getInt("CH6_FS", 0) ;
        FS_Value07 = sp.getInt("CH7_FS", 0) ;
        FS_Value08 = sp.getInt("CH8_FS", 0) ;


        DELAY_Value01 = sp.getInt("CH1_DELAY", 0) ;
        DELAY_Value02 = sp.getInt("CH2_DELAY", 0) ;
        DELAY_Value03 = sp.getInt("CH3_DELAY", 0) ;
        DELAY_Value04 = sp.getInt("CH4_DELAY", 0) ;
        DELAY_Value05 = sp.getInt("CH5_DELAY", 0) ;
        DELAY_Value06 = sp.getInt("CH6_DELAY", 0) ;
        DELAY_Value07 = sp.getInt("CH7_DELAY", 0) ;
        DELAY_Value08 = sp.getInt("CH8_DELAY", 0) ;


        DRMIX_Data = sp.getInt("DRMIX", 0) ;
        DRCH_Data = sp.getInt("DRCH", 0) ;
        DRSW_Data = sp.getInt("DRSW", 0) ;
        // DRUP and DRDOWN hold the pair used in the records. DRUP01..04 and DRDOWN01..04 hold the
        // per-slot values.
        DRUP_Data = sp.getInt("DRUP", 0) ;
        DRDOWN_Data = sp.getInt("DRDOWN", 0) ;
        DRUP_Data1 = sp.getInt("DRUP01", 0) ;
        DRUP_Data2 = sp.getInt("DRUP02", 0) ;
        DRUP_Data3 = sp.getInt("DRUP03", 0) ;
        DRUP_Data4 = sp.getInt("DRUP04", 0) ;
        DRDOWN_Data1 = sp.getInt("DRDOWN01", 0) ;
        DRDOWN_Data2 = sp.getInt("DRDOWN02", 0) ;
        DRDOWN_Data3 = sp.getInt("DRDOWN03", 0) ;
        DRDOWN_Data4 = sp.getInt("DRDOWN04", 0) ;

        ATTICH_Data = sp.getInt("ATTICH", 0) ;
        ATTI_Data1 = sp.getInt("ATTID1", 0) ;
        ATTI_Data2 = sp.getInt("ATTID2", 0) ;
        ATTI_Data3 = sp.getInt("ATTID3", 0) ;
        ATTI_Data4 = sp.getInt("ATTID4", 0) ;
        ATTI_Data5 = sp.getInt("ATTID5", 0) ;
        ATTI_Data6 = sp.getInt("ATTID6", 0) ;

        ELEMIX_Data = sp.getInt("ELEMIX", 0) ;
        ELE_Data1 = sp.getInt("ELED1", 0) ;
        ELE_Data2 = sp.getInt("ELED2", 0) ;
        ELE_Data3 = sp.getInt("ELED3", 0) ;
        ELE_Data4 = sp.getInt("ELED4", 0) ;
        ELE_Data5 = sp.getInt("ELED5", 0) ;
        ELE_Data6 = sp.getInt("ELED6", 0) ;

        VMIX_Data = sp.getInt("VMIX", 0) ;
        V_Data1 = sp.getInt("VD1", 0) ;
        V_Data2 = sp.getInt("VD2", 0) ;
        V_Data3 = sp.getInt("VD3", 0) ;
        V_Data4 = sp.getInt("VD4", 0) ;


        // AUXCH values are stored as their spinner positions.
        AUXCH5_Data = sp.getInt("AUXCH5", 0);
        AUXCH6_Data = sp.getInt("AUXCH6", 0);
        AUXCH7_Data = sp.getInt("AUXCH7", 0);
        AUXCH8_Data = sp.getInt("AUXCH8", 0);

        // Stored 0-based, as the spinner position.
        STKMODE_Data = sp.getInt("STKMODE", 0) ;

        PRMMIX01_Data = sp.getInt("PRMMIX01", 0) ;
        PRMMAS01_Data = sp.getInt("PRMMAS01", 0) ;
        PRMSLA01_Data = sp.getInt("PRMSLA01", 0) ;
        PRM01_Data1 = sp.getInt("PRM01D1", 0) ;
        PRM01_Data2 = sp.getInt("PRM01D2", 0) ;
        PRM01_Data3 = sp.getInt("PRM01D3", 0) ;

        PRMMIX02_Data = sp.getInt("PRMMIX02", 0) ;
        PRMMAS02_Data = sp.getInt("PRMMAS02", 0) ;
        PRMSLA02_Data = sp.getInt("PRMSLA02", 0) ;
        PRM02_Data1 = sp.getInt("PRM02D1", 0) ;
        PRM02_Data2 = sp.getInt("PRM02D2", 0) ;
        PRM02_Data3 = sp.getInt("PRM02D3", 0) ;

        // Only the integer in tenths is stored. Valarm_Data is rebuilt from it, so 115 gives 11.5.
        VoltAlarm = sp.getInt("VoltAlarm", 0) ;
        Valarm_Data = VoltAlarm;
        Valarm_Data = Valarm_Data/10;
        Version_Data = sp.getInt("Version", 0) ;

    }

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs this fragment.
     */
    Handler handler = new android.os.Handler();
    /**
     * Timer tick every TIME ms. It counts ticks to enable the buttons, either shows the voltage
     * text or pushes newly read fields into the views, and sends the delayed second 'R' byte.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // handler自带方法实现定时器

            try {
                // Reposted before the work below, so the chain continues even if that work throws.
                // The catch at the end keeps such an exception from escaping.
                handler.postDelayed(this, TIME);
                int i;
                String Str;
                TIMER_Counter++;
                // Only the tenth tick, about one second in, enables the buttons. The counter keeps
                // rising, so this check never fires again.
                if(TIMER_Counter == 10)
                {
                    ReadButton.setEnabled(true);
                    WriteButton.setEnabled(true);
                    SaveButton.setEnabled(true);
                    LoadButton.setEnabled(true);
                }
                // The two branches alternate: a tick with new data refreshes the views instead of
                // the voltage text.
                if(ReadFlag == 0)
                {

                    // The cast binds before the division. Volt_Data 1100 gives i = 110, shown as
                    // "11.0 V". i = 85 takes the else branch and shows " 8.5 V" with a leading
                    // space. Values of 1000 or more keep their last three digits.
                    i = (int)Volt_Data /10;
                    if(i >= 100)
                    {
                        Str = Integer.toString((i/100)%10) + Integer.toString((i/10)%10) + "." +
                                Integer.toString(i%10) + " V";
                        Volt_EdiText.setText( Str);
                    }
                    else
                    {
                        Str = " " + Integer.toString((i/10)%10) + "." +
                                Integer.toString(i%10) + " V";
                        Volt_EdiText.setText( Str);
                    }
                }
                else
                {
                    // Cleared before the views update. A packet that arrives meanwhile sets it
                    // again and is shown on a later tick.
                    ReadFlag = 0;
                    Valarm_EditText.setText(String.valueOf(Valarm_Data));
                    Version_EditText.setText(String.valueOf(Version_Data));
                    STKMODE_Spinner.setSelection(STKMODE_Data);
                    AUXCH5_Spinner.setSelection(AUXCH5_Data);
                    AUXCH6_Spinner.setSelection(AUXCH6_Data);
                    AUXCH7_Spinner.setSelection(AUXCH7_Data);
                    AUXCH8_Spinner.setSelection(AUXCH8_Data);

                    PRMMIX01_Spinner.setSelection(PRMMIX01_Data);
                    PRMMAS01_Spinner.setSelection(PRMMAS01_Data);
                    PRMSLA01_Spinner.setSelection(PRMSLA01_Data);
                    PRM01_EditText01.setText(String.valueOf(PRM01_Data1));
                    PRM01_EditText02.setText(String.valueOf(PRM01_Data2));
                    PRM01_EditText03.setText(String.valueOf(PRM01_Data3));



                    PRMMIX02_Spinner.setSelection(PRMMIX02_Data);
                    PRMMAS02_Spinner.setSelection(PRMMAS02_Data);
                    PRMSLA02_Spinner.setSelection(PRMSLA02_Data);
                    PRM02_EditText01.setText(String.valueOf(PRM02_Data1));
                    PRM02_EditText02.setText(String.valueOf(PRM02_Data2));
                    PRM02_EditText03.setText(String.valueOf(PRM02_Data3));
                }

                // Set by the Read button. After 25 ticks, about 2.5 s, one more 'R' byte is sent
                // and both counters reset.
                if(ReadTwo == 1)
                {
                    ReadCounter++;
                    if(ReadCounter >= 25)
                    {
                        ReadTwo = 0;
                        ReadCounter = 0;

                        byte[] ReadHandByte = new byte[1];

                        ReadHandByte[0] = 82;//'R'
                        MyApp.driver.WriteData(ReadHandByte,ReadHandByte.length);
                    }
                }




            } catch (Exception e) {
                // Any exception from the views or the driver is printed and ends this tick only,
                // because the next run is already queued.
                e.printStackTrace();
            }
        }
    };


    /**
     * 讀取/model/model01.txt文檔
     */
    public String readTxtFromFile(String PhonePath, String fileName) {
        // Returns the file's contents as a String, decoded with the default charset. Only one
        // read() into a 1024-byte buffer is made, so at most the first 1024 bytes come back. A
        // missing file sets FileExistFlag to 0 and returns "no01". Otherwise the flag is 1, and an
        // I/O error returns "no02".
        byte[] Buffer = new byte[1024];
        String readStr = null;
        // PhonePath already ends in "/", so plain concatenation forms the full path.
        File file = new File(PhonePath+fileName);
        if(!file.exists())
        {
            FileExistFlag = 0;
            Toast.makeText(getActivity(), "/model/model01.txt File does not exist", Toast.LENGTH_SHORT).show();
            readStr = "no01";

        }else
        {
            FileExistFlag = 1;
            try {
                // FileInputStream can still throw FileNotFoundException when the file exists but
                // cannot be opened. That gives "no02" with FileExistFlag still 1.
                FileInputStream in = new FileInputStream(file);
                // Save writes 164 bytes, two 81-character records plus CR LF, well within the
                // buffer.
                int len = in.read(Buffer);
                in.close();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // An empty file gives -1 and an empty string.
                if (len > 0) {
                    out.write(Buffer, 0, len);
                }
                readStr = new String(out.toByteArray());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                readStr = "no02";
            } catch (IOException e) {
                e.printStackTrace();
                readStr = "no02";
            }
        }
        return readStr;
    }

    /**
     * Truncates the file and rewrites it with strcontent plus CR LF. makeFilePath first creates
     * the directory and the file. Errors are logged and shown as a toast, not thrown.
     */
    private void writeTxtToFile(String strcontent, String filePath, String fileName) {
        //生成文件夹之后，再生成文件，不然会出错
        makeFilePath(filePath, fileName);

        // filePath ends in "/", so plain concatenation forms the full path.
        String strFilePath = filePath+fileName;
        // 每次写入时，都换行写
        String strContent = strcontent + "\r\n";
        try {
            File file = new File(strFilePath);
            // This only runs if makeFilePath could not create the file. mkdirs then creates every
            // missing parent, unlike makeRootDirectory's single-level mkdir.
            if (!file.exists()) {
                Log.d("TestFile", "Create the file:" + strFilePath);
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            // "rwd" pushes content writes through to storage. The file is cut to nothing first, so
            // the result matches the new content even when the old one was longer.
            RandomAccessFile raf = new RandomAccessFile(file, "rwd");
            raf.setLength(0);
            raf.seek(0);
            // Writes the whole text in one call. For a Save that is 164 bytes.
            raf.write(strContent.getBytes());
            raf.close();
        } catch (Exception e) {
            Log.e("TestFile", "Error on write File:" + e);
            Toast.makeText(getActivity(), "Error on write File", Toast.LENGTH_SHORT).show();
        }
    }

    //生成文件
    public File makeFilePath(String filePath, String fileName) {
        // Returns the File even when createNewFile fails, since the exception is only printed.
        // writeTxtToFile does not use the result.
        File file = null;
        makeRootDirectory(filePath);
        try {
            file = new File(filePath + fileName);
            if (!file.exists()) {
                // createNewFile does nothing and returns false if the file appears in the
                // meantime.
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    //生成文件夹
    public static void makeRootDirectory(String filePath) {
        // mkdir creates only the last path element, so the parent directory must already exist.
        // Its boolean result is not checked.
        File file = null;
        try {
            file = new File(filePath);
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {
            Log.i("error:", e+"");
        }
    }

    /**
     *  就是共享数据库
     *  第一步:获得SharedPreferences对象<br/>
     *	第二步:获得Editor对象<br/>
     *  第三步:以键值对的形式添加数据<br/>
     *	第四步:提交<br/>
     */
    private void ShareData( )
    {

        // Parses the six PRM fields and the alarm field, resets every out-of-range value to its
        // default, then writes everything to preferences. An EditText that holds no number, such
        // as empty text or a lone sign or dot, keeps its field's last value.
        PRM01_Data1 = MyApp.parseOr(PRM01_EditText01.getText(), PRM01_Data1);
        PRM01_Data2 = MyApp.parseOr(PRM01_EditText02.getText(), PRM01_Data2);
        PRM01_Data3 = MyApp.parseOr(PRM01_EditText03.getText(), PRM01_Data3);
        PRM02_Data1 = MyApp.parseOr(PRM02_EditText01.getText(), PRM02_Data1);
        PRM02_Data2 = MyApp.parseOr(PRM02_EditText02.getText(), PRM02_Data2);
        PRM02_Data3 = MyApp.parseOr(PRM02_EditText03.getText(), PRM02_Data3);

        // parseOr returns the field's current value when the text holds no number, as the comment
        // above says.
        Valarm_Data = MyApp.parseOr(Valarm_EditText.getText(), Valarm_Data);
        // Computed before the checks below and truncated by the cast: 11.5 gives 115 and 11.55
        // gives 115. Example of a reset: 24.0 gives 240, then both checks fire, leaving 11.0 and
        // 110.
        VoltAlarm = (int)(Valarm_Data*10);
        // The same checks and fallbacks as GetAllData, except for the tighter limits on
        // Valarm_Data and VoltAlarm.
        if((CH1_REVData > 1) | (CH1_REVData < 0)) {CH1_REVData = 0;  }
        if((CH2_REVData > 1) | (CH2_REVData < 0)) {CH2_REVData = 0;  }
        if((CH3_REVData > 1) | (CH3_REVData < 0)) {CH3_REVData = 1;  }
        if((CH4_REVData > 1) | (CH4_REVData < 0)) {CH4_REVData = 0;  }
        if((CH5_REVData > 1) | (CH5_REVData < 0)) {CH5_REVData = 0;  }
        if((CH6_REVData > 1) | (CH6_REVData < 0)) {CH6_REVData = 0;  }
        if((CH7_REVData > 1) | (CH7_REVData < 0)) {CH7_REVData = 0;  }
        if((CH8_REVData > 1) | (CH8_REVData < 0)) {CH8_REVData = 0;  }

        if((SUBTRIM_Value01 > 100) | (SUBTRIM_Value01 < -100)) {SUBTRIM_Value01 = 0;}
        if((SUBTRIM_Value02 > 100) | (SUBTRIM_Value02 < -100)) {SUBTRIM_Value02 = 0;}
        if((SUBTRIM_Value03 > 100) | (SUBTRIM_Value03 < -100)) {SUBTRIM_Value03 = 0;}
        if((SUBTRIM_Value04 > 100) | (SUBTRIM_Value04 < -100)) {SUBTRIM_Value04 = 0;}
        if((SUBTRIM_Value05 > 100) | (SUBTRIM_Value05 < -100)) {SUBTRIM_Value05 = 0;}
        if((SUBTRIM_Value06 > 100) | (SUBTRIM_Value06 < -100)) {SUBTRIM_Value06 = 0;}
        if((SUBTRIM_Value07 > 100) | (SUBTRIM_Value07 < -100)) {SUBTRIM_Value07 = 0;}
        if((SUBTRIM_Value08 > 100) | (SUBTRIM_Value08 < -100)) {SUBTRIM_Value08 = 0;}

        if((EPAL_Value01 > 120) | (EPAL_Value01 < 0)) {EPAL_Value01 = 96;}
        if((EPAL_Value02 > 120) | (EPAL_Value02 < 0)) {EPAL_Value02 = 96;}
        if((EPAL_Value03 > 120) | (EPAL_Value03 < 0)) {EPAL_Value03 = 96;}
        if((EPAL_Value04 > 120) | (EPAL_Value04 < 0)) {EPAL_Value04 = 96;}
        if((EPAL_Value05 > 120) | (EPAL_Value05 < 0)) {EPAL_Value05 = 96;}
        if((EPAL_Value06 > 120) | (EPAL_Value06 < 0)) {EPAL_Value06 = 96;}
        if((EPAL_Value07 > 120) | (EPAL_Value07 < 0)) {EPAL_Value07 = 96;}
        if((EPAL_Value08 > 120) | (EPAL_Value08 < 0)) {EPAL_Value08 = 96;}

        if((EPAR_Value01 > 120) | (EPAR_Value01 < 0)) {EPAR_Value01 = 96;}
        if((EPAR_Value02 > 120) | (EPAR_Value02 < 0)) {EPAR_Value02 = 96;}
        if((EPAR_Value03 > 120) | (EPAR_Value03 < 0)) {EPAR_Value03 = 96;}
        if((EPAR_Value04 > 120) | (EPAR_Value04 < 0)) {EPAR_Value04 = 96;}
        if((EPAR_Value05 > 120) | (EPAR_Value05 < 0)) {EPAR_Value05 = 96;}
        if((EPAR_Value06 > 120) | (EPAR_Value06 < 0)) {EPAR_Value06 = 96;}
        if((EPAR_Value07 > 120) | (EPAR_Value07 < 0)) {EPAR_Value07 = 96;}
        if((EPAR_Value08 > 120) | (EPAR_Value08 < 0)) {EPAR_Value08 = 96;}

        if((FS_Value01>100) | (FS_Value01<0)) {FS_Value01 = 50;}
        if((FS_Value02>100) | (FS_Value02<0)) {FS_Value02 = 50;}
        if((FS_Value03>100) | (FS_Value03<0)) {FS_Value03 = 0;}
        if((FS_Value04>100) | (FS_Value04<0)) {FS_Value04 = 50;}
        if((FS_Value05>100) | (FS_Value05<0)) {FS_Value05 = 50;}
        if((FS_Value06>100) | (FS_Value06<0)) {FS_Value06 = 50;}
        if((FS_Value07>100) | (FS_Value07<0)) {FS_Value07 = 50;}
        if((FS_Value08>100) | (FS_Value08<0)) {FS_Value08 = 50;}

        if((DELAY_Value01 > 100) |(DELAY_Value01 < 0)) {DELAY_Value01= 100; }
        if((DELAY_Value02 > 100) |(DELAY_Value02 < 0)) {DELAY_Value02= 100; }
        if((DELAY_Value03 > 100) |(DELAY_Value03 < 0)) {DELAY_Value03= 100; }
        if((DELAY_Value04 > 100) |(DELAY_Value04 < 0)) {DELAY_Value04= 100; }
        if((DELAY_Value05 > 100) |(DELAY_Value05 < 0)) {DELAY_Value05= 100; }
        if((DELAY_Value06 > 100) |(DELAY_Value06 < 0)) {DELAY_Value06= 100; }
        if((DELAY_Value07 > 100) |(DELAY_Value07 < 0)) {DELAY_Value07= 100; }
        if((DELAY_Value08 > 100) |(DELAY_Value08 < 0)) {DELAY_Value08= 100; }

        // DRCH_Data may be 0..4. DRSW_Data is checked and stored here but not placed in either
        // record.
        if((DRMIX_Data > 1) | (DRMIX_Data < 0)) {DRMIX_Data = 0;  }
        if((DRCH_Data > 4) | (DRCH_Data < 0)) {DRCH_Data = 0;  }
        if((DRSW_Data > 1) | (DRSW_Data < 0)) {DRSW_Data = 0;  }
        if((DRUP_Data > 100) | (DRUP_Data < 0)) {DRUP_Data = 100;}
        if((DRUP_Data1 > 100) | (DRUP_Data1 < 0)) {DRUP_Data1 = 100;}
        if((DRUP_Data2 > 100) | (DRUP_Data2 < 0)) {DRUP_Data2 = 100;}
        if((DRUP_Data3 > 100) | (DRUP_Data3 < 0)) {DRUP_Data3 = 100;}
        if((DRUP_Data4 > 100) | (DRUP_Data4 < 0)) {DRUP_Data4 = 100;}
        if((DRDOWN_Data > 100) | (DRDOWN_Data < 0)) {DRDOWN_Data = 100;}
        if((DRDOWN_Data1 > 100) | (DRDOWN_Data1 < 0)) {DRDOWN_Data1 = 100;}
        if((DRDOWN_Data2 > 100) | (DRDOWN_Data2 < 0)) {DRDOWN_Data2 = 100;}
        if((DRDOWN_Data3 > 100) | (DRDOWN_Data3 < 0)) {DRDOWN_Data3 = 100;}
        if((DRDOWN_Data4 > 100) | (DRDOWN_Data4 < 0)) {DRDOWN_Data4 = 100;}

        if((ATTICH_Data > 5) | (ATTICH_Data < 0)) {ATTICH_Data = 4;  }
        if((ATTI_Data1 > 100) | (ATTI_Data1 < 0)) {ATTI_Data1 = 14;  }
        if((ATTI_Data2 > 100) | (ATTI_Data2 < 0)) {ATTI_Data2 = 29;  }
        if((ATTI_Data3 > 100) | (ATTI_Data3 < 0)) {ATTI_Data3 = 44;  }
        if((ATTI_Data4 > 100) | (ATTI_Data4 < 0)) {ATTI_Data4 = 56;  }
        if((ATTI_Data5 > 100) | (ATTI_Data5 < 0)) {ATTI_Data5 = 69;  }
        if((ATTI_Data6 > 100) | (ATTI_Data6 < 0)) {ATTI_Data6 = 88;  }

        if((ELEMIX_Data > 1) | (ELEMIX_Data < 0)) {ELEMIX_Data = 0;  }
        if((ELE_Data1 > 100) | (ELE_Data1 < -100)) {ELE_Data1 = 100;  }
        if((ELE_Data2 > 100) | (ELE_Data2 < -100)) {ELE_Data2 = 100;  }
        if((ELE_Data3 > 100) | (ELE_Data3 < -100)) {ELE_Data3 = 100;  }
        if((ELE_Data4 > 100) | (ELE_Data4 < -100)) {ELE_Data4 = -100;  }
        if((ELE_Data5 > 100) | (ELE_Data5 < -100)) {ELE_Data5 = 100;  }
        if((ELE_Data6 > 100) | (ELE_Data6 < -100)) {ELE_Data6 = 100;  }

        if((VMIX_Data > 1) | (VMIX_Data < 0)) {VMIX_Data = 0;  }
        if((V_Data1 > 100) | (V_Data1 < -100)) {V_Data1 = 50;  }
        if((V_Data2 > 100) | (V_Data2 < -100)) {V_Data2 = -50;  }
        if((V_Data3 > 100) | (V_Data3 < -100)) {V_Data3 = 50;  }
        if((V_Data4 > 100) | (V_Data4 < -100)) {V_Data4 = 50;  }

        if((AUXCH5_Data > 5) | (AUXCH5_Data < 0)) {AUXCH5_Data = 1;  }
        if((AUXCH6_Data > 5) | (AUXCH6_Data < 0)) {AUXCH6_Data = 3;  }
        if((AUXCH7_Data > 5) | (AUXCH7_Data < 0)) {AUXCH7_Data = 0;  }
        if((AUXCH8_Data > 5) | (AUXCH8_Data < 0)) {AUXCH8_Data = 2;  }
        // 239 + 16 is the most that keeps the alarm's two hex digits in the S record.
        if((Valarm_Data > 23.9) | (Valarm_Data < 0)) {Valarm_Data = 11.0;  }
        if((VoltAlarm > 239) | (VoltAlarm < 0)) {VoltAlarm = 110;  }
        // STKMODE_Data may be 0..4, so the 1-based digit sent by Write is 1..5.
        if((STKMODE_Data > 4) | (STKMODE_Data < 0)) {STKMODE_Data = 1;  }

        if((PRMMIX01_Data > 2) | (PRMMIX01_Data < 0)) {PRMMIX01_Data = 0;  }
        // PRMMAS and PRMSLA are allowed up to 10. The spinner listeners only produce 0..7.
        if((PRMMAS01_Data > 10) | (PRMMAS01_Data < 0)) {PRMMAS01_Data = 0;  }
        if((PRMSLA01_Data > 10) | (PRMSLA01_Data < 0)) {PRMSLA01_Data = 3;  }
        if((PRM01_Data1 > 100) | (PRM01_Data1 < -100)) {PRM01_Data1 = 0;  }
        if((PRM01_Data2 > 100) | (PRM01_Data2 < -100)) {PRM01_Data2 = 0;  }
        if((PRM01_Data3 > 100) | (PRM01_Data3 < -100)) {PRM01_Data3 = 0;  }

        if((PRMMIX02_Data > 2) | (PRMMIX02_Data < 0)) {PRMMIX02_Data = 0;  }
        if((PRMMAS02_Data > 10) | (PRMMAS02_Data < 0)) {PRMMAS02_Data = 1;  }
        if((PRMSLA02_Data > 10) | (PRMSLA02_Data < 0)) {PRMSLA02_Data = 5;  }
        if((PRM02_Data1 > 100) | (PRM02_Data1 < -100)) {PRM02_Data1 = 0;  }
        if((PRM02_Data2 > 100) | (PRM02_Data2 < -100)) {PRM02_Data2 = 0;  }
        if((PRM02_Data3 > 100) | (PRM02_Data3 < -100)) {PRM02_Data3 = 0;  }

        // The keys written here are the keys GetAllData reads. Renaming one on only one side loses
        // that setting on the next start.
        SharedPreferences sp = getActivity().getSharedPreferences("sp_demo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        editor.putInt("age", 11) ;

        // SUBTRIM values are stored as the signed numbers, without the +120 record offset.
        editor.putInt("CH1_SUB", SUBTRIM_Value01) ;
        editor.putInt("CH2_SUB", SUBTRIM_Value02) ;
        editor.putInt("CH3_SUB", SUBTRIM_Value03) ;
        editor.putInt("CH4_SUB", SUBTRIM_Value04) ;
        editor.putInt("CH5_SUB", SUBTRIM_Value05) ;
        editor.putInt("CH6_SUB", SUBTRIM_Value06) ;
        editor.putInt("CH7_SUB", SUBTRIM_Value07) ;
        editor.putInt("CH8_SUB", SUBTRIM_Value08) ;

        editor.putInt("CH1_REV", CH1_REVData) ;
        editor.putInt("CH2_REV", CH2_REVData) ;
        editor.putInt("CH3_REV", CH3_REVData) ;
        editor.putInt("CH4_REV", CH4_REVData) ;
        editor.putInt("CH5_REV", CH5_REVData) ;
        editor.putInt("CH6_REV", CH6_REVData) ;
        editor.putInt("CH7_REV", CH7_REVData) ;
        editor.putInt("CH8_REV", CH8_REVData) ;

        editor.putInt("CH1_EPAL", EPAL_Value01) ;
        editor.putInt("CH2_EPAL", EPAL_Value02) ;
        editor.putInt("CH3_EPAL", EPAL_Value03) ;
        editor.putInt("CH4_EPAL", EPAL_Value04) ;
        editor.putInt("CH5_EPAL", EPAL_Value05) ;
        editor.putInt("CH6_EPAL", EPAL_Value06) ;
        editor.putInt("CH7_EPAL", EPAL_Value07) ;
        editor.putInt("CH8_EPAL", EPAL_Value08) ;

        editor.putInt("CH1_EPAR", EPAR_Value01) ;
        editor.putInt("CH2_EPAR", EPAR_Value02) ;
        editor.putInt("CH3_EPAR", EPAR_Value03) ;
        editor.putInt("CH4_EPAR", EPAR_Value04) ;
        editor.putInt("CH5_EPAR", EPAR_Value05) ;
        editor.putInt("CH6_EPAR", EPAR_Value06) ;
        editor.putInt("CH7_EPAR", EPAR_Value07) ;
        editor.putInt("CH8_EPAR", EPAR_Value08) ;

        editor.putInt("CH1_FS", FS_Value01) ;
        editor.putInt("CH2_FS", FS_Value02) ;
        editor.putInt("CH3_FS", FS_Value03) ;
        editor.putInt("CH4_FS", FS_Value04) ;
        editor.putInt("CH5_FS", FS_Value05) ;
        editor.putInt("CH6_FS", FS_Value06) ;
        editor.putInt("CH7_FS", FS_Value07) ;
        editor.putInt("CH8_FS", FS_Value08) ;

        editor.putInt("CH1_DELAY", DELAY_Value01) ;
        editor.putInt("CH2_DELAY", DELAY_Value02) ;
        editor.putInt("CH3_DELAY", DELAY_Value03) ;
        editor.putInt("CH4_DELAY", DELAY_Value04) ;
        editor.putInt("CH5_DELAY", DELAY_Value05) ;
        editor.putInt("CH6_DELAY", DELAY_Value06) ;
        editor.putInt("CH7_DELAY", DELAY_Value07) ;
        editor.putInt("CH8_DELAY", DELAY_Value08) ;


        editor.putInt("DRMIX", DRMIX_Data) ;
        editor.putInt("DRCH", DRCH_Data) ;
        editor.putInt("DRSW", DRSW_Data) ;
        editor.putInt("DRUP", DRUP_Data) ;
        editor.putInt("DRUP01", DRUP_Data1) ;
        editor.putInt("DRUP02", DRUP_Data2) ;
        editor.putInt("DRUP03", DRUP_Data3) ;
        editor.putInt("DRUP04", DRUP_Data4) ;
        editor.putInt("DRDOWN", DRDOWN_Data) ;
        editor.putInt("DRDOWN01", DRDOWN_Data1) ;
        editor.putInt("DRDOWN02", DRDOWN_Data2) ;
        editor.putInt("DRDOWN03", DRDOWN_Data3) ;
        editor.putInt("DRDOWN04", DRDOWN_Data4) ;


        editor.putInt("ATTICH", ATTICH_Data) ;
        editor.putInt("ATTID1", ATTI_Data1) ;
        editor.putInt("ATTID2", ATTI_Data2) ;
        editor.putInt("ATTID3", ATTI_Data3) ;
        editor.putInt("ATTID4", ATTI_Data4) ;
        editor.putInt("ATTID5", ATTI_Data5) ;
        editor.putInt("ATTID6", ATTI_Data6) ;

        editor.putInt("ELEMIX", ELEMIX_Data) ;
        editor.putInt("ELED1", ELE_Data1) ;
        editor.putInt("ELED2", ELE_Data2) ;
        editor.putInt("ELED3", ELE_Data3) ;
        editor.putInt("ELED4", ELE_Data4) ;
        editor.putInt("ELED5", ELE_Data5) ;
        editor.putInt("ELED6", ELE_Data6) ;

        editor.putInt("VMIX", VMIX_Data) ;
        editor.putInt("VD1", V_Data1) ;
        editor.putInt("VD2", V_Data2) ;
        editor.putInt("VD3", V_Data3) ;
        editor.putInt("VD4", V_Data4) ;

        editor.putInt("AUXCH5", AUXCH5_Data) ;
        editor.putInt("AUXCH6", AUXCH6_Data) ;
        editor.putInt("AUXCH7", AUXCH7_Data) ;
        editor.putInt("AUXCH8", AUXCH8_Data) ;


        editor.putInt("STKMODE", STKMODE_Data) ;

        editor.putInt("PRMMIX01", PRMMIX01_Data) ;
        editor.putInt("PRMMAS01", PRMMAS01_Data) ;
        editor.putInt("PRMSLA01", PRMSLA01_Data) ;
        editor.putInt("PRM01D1", PRM01_Data1) ;
        editor.putInt("PRM01D2", PRM01_Data2) ;
        editor.putInt("PRM01D3", PRM01_Data3) ;

        editor.putInt("PRMMIX02", PRMMIX02_Data) ;
        editor.putInt("PRMMAS02", PRMMAS02_Data) ;
        editor.putInt("PRMSLA02", PRMSLA02_Data) ;
        editor.putInt("PRM02D1", PRM02_Data1) ;
        editor.putInt("PRM02D2", PRM02_Data2) ;
        editor.putInt("PRM02D3", PRM02_Data3) ;


        // Only VoltAlarm is stored. GetAllData rebuilds Valarm_Data from it by dividing by 10.
        editor.putInt("VoltAlarm", VoltAlarm) ;
        editor.putInt("Version", Version_Data) ;
        // commit writes synchronously on the calling thread. Its boolean result is not used.
        editor.commit();



    }
    /**
     * Maps the selected label to AUXCH5_Data: SWA to 0, SWB to 1, VrA to 2, VrB to 3 and any other
     * label to 4. It reads the spinner's selected item rather than pos, so the value depends on
     * the label text, not on its position in the array.
     */
    public class AUXCH5SelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // An item was selected. You can retrieve the selected item using
            // parent.getItemAtPosition(pos)

            if(AUXCH5_Spinner.getSelectedItem().toString().equals("SWA"))
            {
                AUXCH5_Data = 0;
            }
            else if(AUXCH5_Spinner.getSelectedItem().toString().equals("SWB"))
            {
                AUXCH5_Data = 1;
            }
            else if(AUXCH5_Spinner.getSelectedItem().toString().equals("VrA"))
            {
                AUXCH5_Data = 2;
            }
            else if(AUXCH5_Spinner.getSelectedItem().toString().equals("VrB"))
            {
                AUXCH5_Data = 3;
            }
            else
            {
                AUXCH5_Data = 4;
            }


        }
        /**
         * Leaves AUXCH5_Data unchanged.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Another interface callback
        }

    }
    /**
     * Same label mapping as AUXCH5SelectedListener, written to AUXCH6_Data.
     */
    public class AUXCH6SelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // An item was selected. You can retrieve the selected item using
            // parent.getItemAtPosition(pos)

            if(AUXCH6_Spinner.getSelectedItem().toString().equals("SWA"))
            {
                AUXCH6_Data = 0;
            }
            else if(AUXCH6_Spinner.getSelectedItem().toString().equals("SWB"))
            {
                AUXCH6_Data = 1;
            }
            else if(AUXCH6_Spinner.getSelectedItem().toString().equals("VrA"))
            {
                AUXCH6_Data = 2;
            }
            else if(AUXCH6_Spinner.getSelectedItem().toString().equals("VrB"))
            {
                AUXCH6_Data = 3;
            }
            else
            {
                AUXCH6_Data = 4;
            }


        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Another interface callback
        }

    }
    /**
     * Same label mapping, written to AUXCH7_Data. Any label other than the four named ones gives
     * 4.
     */
    public class AUXCH7SelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // An item was selected. You can retrieve the selected item using
            // parent.getItemAtPosition(pos)

            if(AUXCH7_Spinner.getSelectedItem().toString().equals("SWA"))
            {
                AUXCH7_Data = 0;
            }
            else if(AUXCH7_Spinner.getSelectedItem().toString().equals("SWB"))
            {
                AUXCH7_Data = 1;
            }
            else if(AUXCH7_Spinner.getSelectedItem().toString().equals("VrA"))
            {
                AUXCH7_Data = 2;
            }
            else if(AUXCH7_Spinner.getSelectedItem().toString().equals("VrB"))
            {
                AUXCH7_Data = 3;
            }
            else
            {
                AUXCH7_Data = 4;
            }

        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Another interface callback
        }

    }
    /**
     * Same label mapping, written to AUXCH8_Data.
     */
    public class AUXCH8SelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // An item was selected. You can retrieve the selected item using
            // parent.getItemAtPosition(pos)

            if(AUXCH8_Spinner.getSelectedItem().toString().equals("SWA"))
            {
                AUXCH8_Data = 0;
            }
            else if(AUXCH8_Spinner.getSelectedItem().toString().equals("SWB"))
            {
                AUXCH8_Data = 1;
            }
            else if(AUXCH8_Spinner.getSelectedItem().toString().equals("VrA"))
            {
                AUXCH8_Data = 2;
            }
            else if(AUXCH8_Spinner.getSelectedItem().toString().equals("VrB"))
            {
                AUXCH8_Data = 3;
            }
            else
            {
                AUXCH8_Data = 4;
            }


        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Another interface callback
        }

    }

    /**
     * Maps the labels "1", "2" and "3" to 0, 1 and 2, and any other label to 3. Write sends the
     * value plus 1, so "2" goes out as the digit 2.
     */
    public class STKMODESelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // An item was selected. You can retrieve the selected item using
            // parent.getItemAtPosition(pos)

            if(STKMODE_Spinner.getSelectedItem().toString().equals("1"))
            {
                STKMODE_Data = 0;
            }
            else if(STKMODE_Spinner.getSelectedItem().toString().equals("2"))
            {
                STKMODE_Data = 1;
            }
            else if(STKMODE_Spinner.getSelectedItem().toString().equals("3"))
            {
                STKMODE_Data = 2;
            }
            else
            {
                STKMODE_Data = 3;
            }

        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Another interface callback
        }

    }
    /**
     * Maps INH to 0, OFF to 1 and any other label to 2, which fits the 0..2 check in ShareData.
     */
    public class PROMMIX01SelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // An item was selected. You can retrieve the selected item using
            // parent.getItemAtPosition(pos)

            if(PRMMIX01_Spinner.getSelectedItem().toString().equals("INH"))
            {
                PRMMIX01_Data = 0;
            }
            else if(PRMMIX01_Spinner.getSelectedItem().toString().equals("OFF"))
            {
                PRMMIX01_Data = 1;
            }
            else
            {
                PRMMIX01_Data = 2;
            }
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Another interface callback
        }

    }
    /**
     * Maps CH1 through CH7 to 0 through 6 and any other label to 7, so the value stays one digit
     * in the T record.
     */
    public class PROMMAS01SelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // An item was selected. You can retrieve the selected item using
            // parent.getItemAtPosition(pos)

            if(PRMMAS01_Spinner.getSelectedItem().toString().equals("CH1"))
            {
                PRMMAS01_Data = 0;
            }
            else if(PRMMAS01_Spinner.getSelectedItem().toString().equals("CH2"))
            {
                PRMMAS01_Data = 1;
            }
            else if(PRMMAS01_Spinner.getSelectedItem().toString().equals("CH3"))
            {
                PRMMAS01_Data = 2;
            }
            else if(PRMMAS01_Spinner.getSelectedItem().toString().equals("CH4"))
            {
                PRMMAS01_Data = 3;
            }
            else if(PRMMAS01_Spinner.getSelectedItem().toString().equals("CH5"))
            {
                PRMMAS01_Data = 4;
            }
            else if(PRMMAS01_Spinner.getSelectedItem().toString().equals("CH6"))
            {
                PRMMAS01_Data = 5;
            }
            else if(PRMMAS01_Spinner.getSelectedItem().toString().equals("CH7"))
            {
                PRMMAS01_Data = 6;
            }
            else
            {
                PRMMAS01_Data = 7;
            }
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Another interface callback
        }

    }
    /**
     * Same CH1..CH7 mapping, written to PRMSLA01_Data. Any other label gives 7.
     */
    public class PROMSLA01SelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // An item was selected. You can retrieve the selected item using
            // parent.getItemAtPosition(pos)

            if(PRMSLA01_Spinner.getSelectedItem().toString().equals("CH1"))
            {
                PRMSLA01_Data = 0;
            }
            else if(PRMSLA01_Spinner.getSelectedItem().toString().equals("CH2"))
            {
                PRMSLA01_Data = 1;
            }
            else if(PRMSLA01_Spinner.getSelectedItem().toString().equals("CH3"))
            {
                PRMSLA01_Data = 2;
            }
            else if(PRMSLA01_Spinner.getSelectedItem().toString().equals("CH4"))
            {
                PRMSLA01_Data = 3;
            }
            else if(PRMSLA01_Spinner.getSelectedItem().toString().equals("CH5"))
            {
                PRMSLA01_Data = 4;
            }
            else if(PRMSLA01_Spinner.getSelectedItem().toString().equals("CH6"))
            {
                PRMSLA01_Data = 5;
            }
            else if(PRMSLA01_Spinner.getSelectedItem().toString().equals("CH7"))
            {
                PRMSLA01_Data = 6;
            }
            else
            {
                PRMSLA01_Data = 7;
            }
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Another interface callback
        }

    }
    /**
     * Same INH/OFF mapping as PROMMIX01SelectedListener, written to PRMMIX02_Data.
     */
    public class PROMMIX02SelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // An item was selected. You can retrieve the selected item using
            // parent.getItemAtPosition(pos)

            if(PRMMIX02_Spinner.getSelectedItem().toString().equals("INH"))
            {
                PRMMIX02_Data = 0;
            }
            else if(PRMMIX02_Spinner.getSelectedItem().toString().equals("OFF"))
            {
                PRMMIX02_Data = 1;
            }
            else
            {
                PRMMIX02_Data = 2;
            }
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Another interface callback
        }

    }
    /**
     * Same CH1..CH7 mapping, written to PRMMAS02_Data.
     */
    public class PROMMAS02SelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // An item was selected. You can retrieve the selected item using
            // parent.getItemAtPosition(pos)

            if(PRMMAS02_Spinner.getSelectedItem().toString().equals("CH1"))
            {
                PRMMAS02_Data = 0;
            }
            else if(PRMMAS02_Spinner.getSelectedItem().toString().equals("CH2"))
            {
                PRMMAS02_Data = 1;
            }
            else if(PRMMAS02_Spinner.getSelectedItem().toString().equals("CH3"))
            {
                PRMMAS02_Data = 2;
            }
            else if(PRMMAS02_Spinner.getSelectedItem().toString().equals("CH4"))
            {
                PRMMAS02_Data = 3;
            }
            else if(PRMMAS02_Spinner.getSelectedItem().toString().equals("CH5"))
            {
                PRMMAS02_Data = 4;
            }
            else if(PRMMAS02_Spinner.getSelectedItem().toString().equals("CH6"))
            {
                PRMMAS02_Data = 5;
            }
            else if(PRMMAS02_Spinner.getSelectedItem().toString().equals("CH7"))
            {
                PRMMAS02_Data = 6;
            }
            else
            {
                PRMMAS02_Data = 7;
            }
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Another interface callback
        }

    }
    /**
     * Same CH1..CH7 mapping, written to PRMSLA02_Data.
     */
    public class PROMSLA02SelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // An item was selected. You can retrieve the selected item using
            // parent.getItemAtPosition(pos)

            if(PRMSLA02_Spinner.getSelectedItem().toString().equals("CH1"))
            {
                PRMSLA02_Data = 0;
            }
            else if(PRMSLA02_Spinner.getSelectedItem().toString().equals("CH2"))
            {
                PRMSLA02_Data = 1;
            }
            else if(PRMSLA02_Spinner.getSelectedItem().toString().equals("CH3"))
            {
                PRMSLA02_Data = 2;
            }
            else if(PRMSLA02_Spinner.getSelectedItem().toString().equals("CH4"))
            {
                PRMSLA02_Data = 3;
            }
            else if(PRMSLA02_Spinner.getSelectedItem().toString().equals("CH5"))
            {
                PRMSLA02_Data = 4;
            }
            else if(PRMSLA02_Spinner.getSelectedItem().toString().equals("CH6"))
            {
                PRMSLA02_Data = 5;
            }
            else if(PRMSLA02_Spinner.getSelectedItem().toString().equals("CH7"))
            {
                PRMSLA02_Data = 6;
            }
            else
            {
                PRMSLA02_Data = 7;
            }
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Another interface callback
        }

    }


}
