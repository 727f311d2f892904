package com.melrovio.simple;
import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.os.Process;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.melrovio.stacklibrary.RootFragment;

/**
 * Fragment holding the eight-channel settings page. It keeps every setting as an int field, sends
 * the settings over the serial driver as two fixed-width ASCII frames ("S" and "T"), saves those
 * same two frames to external storage and parses them back. The Write button, the Save button and
 * the Load parser all depend on one character layout, so a change to any field's width or order
 * must be made in all three places.
 */
public class Fragment1 extends RootFragment implements View.OnClickListener
{
    private Button BasicBT;
    private Button ExitBT;
    private Button LoadButton;
    private Button ReadButton;
    private Button SaveButton;
    private Button WriteButton;
    private Button openButton;
    /**
     * Bound to R.id.editText. Nothing else in this method reads or writes it.
     */
    EditText Volt_EdiText;

    /**
     * Serial parameters. onCreateView sets them before the first UartSetting() call, and the Open
     * button reuses them on every later call.
     */
    public int baudRate;
    public byte dataBit;
    public byte flowControl;
    public String getfileStr;
    /**
     * Set to false right after CloseDevice(), so the page always starts in the disconnected state
     * with the button labelled CONNECT.
     */
    private boolean isOpen;
    public byte parity;
    public String savefileStr;
    public byte stopBit;
    /**
     * Delay in milliseconds before the first run of the posted runnable.
     */
    private int TIME = 100;

    /**
     * One reverse selector per channel, 1 to 8. Each gets its own listener class in onCreateView.
     */
    Spinner CH1_REVSpinner;
    Spinner CH2_REVSpinner;
    Spinner CH3_REVSpinner;
    Spinner CH4_REVSpinner;
    Spinner CH5_REVSpinner;
    Spinner CH6_REVSpinner;
    Spinner CH7_REVSpinner;
    Spinner CH8_REVSpinner;

    /**
     * Subtrim inputs are the only editors that accept a sign, because their range is -100 to 100.
     */
    EditText SUB_EditText01;
    EditText SUB_EditText02;
    EditText SUB_EditText03;
    EditText SUB_EditText04;
    EditText SUB_EditText05;
    EditText SUB_EditText06;
    EditText SUB_EditText07;
    EditText SUB_EditText08;

    EditText EPAL_EditText01;
    EditText EPAL_EditText02;
    EditText EPAL_EditText03;
    EditText EPAL_EditText04;
    EditText EPAL_EditText05;
    EditText EPAL_EditText06;
    EditText EPAL_EditText07;
    EditText EPAL_EditText08;

    EditText EPAR_EditText01;
    EditText EPAR_EditText02;
    EditText EPAR_EditText03;
    EditText EPAR_EditText04;
    EditText EPAR_EditText05;
    EditText EPAR_EditText06;
    EditText EPAR_EditText07;
    EditText EPAR_EditText08;

    EditText FS_EditText01;
    EditText FS_EditText02;
    EditText FS_EditText03;
    EditText FS_EditText04;
    EditText FS_EditText05;
    EditText FS_EditText06;
    EditText FS_EditText07;
    EditText FS_EditText08;

    EditText DELAY_EditText01;
    EditText DELAY_EditText02;
    EditText DELAY_EditText03;
    EditText DELAY_EditText04;
    EditText DELAY_EditText05;
    EditText DELAY_EditText06;
    EditText DELAY_EditText07;
    EditText DELAY_EditText08;

    /**
     * Written to frame S as one decimal digit each, at indices 1 to 8, right after the leading
     * "S". A value of 10 or more would take two characters and shift every later field. Channel 3
     * starts at 1 and the others at 0.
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
     * Valid range -100 to 100, enforced by the subtrim editors. In the frame each value is stored
     * as value + 120 in hex, so -100 becomes 20 ("14"), 0 becomes 120 ("78") and 100 becomes 220
     * ("dc"). Values from -104 to 135 keep the two-digit width that the loader expects.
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
     * Valid range 0 to 120, default 96. Stored as value + 16 in hex: 96 becomes 112 ("70"), 0
     * becomes 16 ("10") and 120 becomes 136 ("88"). The +16 offset keeps every value at two hex
     * digits, because 16 is 0x10.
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
     * Same range, default and +16 encoding as the EPAL values.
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
     * Valid range 0 to 100, encoded as value + 16, so 50 becomes 66 ("42"). Channel 3 defaults to
     * 0 instead of 50, and its editor resets to "0" to match.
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
     * Valid range 0 to 100, default 100. Stored as value + 16 in frame T, so 100 becomes 116
     * ("74").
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
     * DRMIX_Data and DRCH_Data go into frame T as single decimal digits. Only the
     * DRUP_Data/DRDOWN_Data pair is sent. The numbered copies 1 to 4 are filled only by Load,
     * which picks the slot from DRCH_Data.
     */
    public int DRMIX_Data = 0;
    public int DRCH_Data = 0;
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
     * ATTICH_Data is one decimal digit. The ATTI values are stored as value + 16 in hex, so the
     * default 14 becomes 30 ("1e").
     */
    public int ATTICH_Data = 4;
    public int ATTI_Data1 = 14;
    public int ATTI_Data2 = 29;
    public int ATTI_Data3 = 44;
    public int ATTI_Data4 = 56;








    /**
     * Builds the page. It binds all views and applies input types, resets the serial link, and
     * wires Read, Write, Save, Load and Exit. It also installs the range check for every numeric
     * editor.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View inflate = inflater.inflate(R.layout.fragment1,null);
        // These four menu buttons are handled by this fragment's own onClick, not by anonymous
        // listeners.
        inflate.findViewById(R.id.ServoMenuBotton).setOnClickListener(this);
        inflate.findViewById(R.id.BasicMenuBotten).setOnClickListener(this);
        inflate.findViewById(R.id.AdvanceMenuBotton).setOnClickListener(this);
        inflate.findViewById(R.id.VoltMenuBotton).setOnClickListener(this);


        // BasicMenuBotten is the same view that got this fragment as click listener above. It is
        // disabled further down, so it will not fire until something enables it again.
        BasicBT = (Button) inflate.findViewById(R.id.BasicMenuBotten);
        openButton = (Button) inflate.findViewById(R.id.open_device);
        Volt_EdiText = (EditText) inflate.findViewById(R.id.editText);
        ReadButton = (Button) inflate.findViewById(R.id.ReadDataBotton);
        WriteButton = (Button) inflate.findViewById(R.id.WriteDataBotton);
        SaveButton = (Button) inflate.findViewById(R.id.SaveDataBotton);
        LoadButton = (Button) inflate.findViewById(R.id.LoadDataBotton);
        ExitBT = (Button) inflate.findViewById(R.id.ExitBotton);

        CH1_REVSpinner = (Spinner) inflate.findViewById((R.id.REVSpinner1));
        CH2_REVSpinner = (Spinner) inflate.findViewById((R.id.REVSpinner2));
        CH3_REVSpinner = (Spinner) inflate.findViewById((R.id.REVSpinner3));
        CH4_REVSpinner = (Spinner) inflate.findViewById((R.id.REVSpinner4));
        CH5_REVSpinner = (Spinner) inflate.findViewById((R.id.REVSpinner5));
        CH6_REVSpinner = (Spinner) inflate.findViewById((R.id.REVSpinner6));
        CH7_REVSpinner = (Spinner) inflate.findViewById((R.id.REVSpinner7));
        CH8_REVSpinner = (Spinner) inflate.findViewById((R.id.REVSpinner8));

        SUB_EditText01 =(EditText) inflate.findViewById(R.id.SUBTRIMeditText1);
        SUB_EditText02 =(EditText) inflate.findViewById(R.id.SUBTRIMeditText2);
        SUB_EditText03 =(EditText) inflate.findViewById(R.id.SUBTRIMeditText3);
        SUB_EditText04 =(EditText) inflate.findViewById(R.id.SUBTRIMeditText4);
        SUB_EditText05 =(EditText) inflate.findViewById(R.id.SUBTRIMeditText5);
        SUB_EditText06 =(EditText) inflate.findViewById(R.id.SUBTRIMeditText6);
        SUB_EditText07 =(EditText) inflate.findViewById(R.id.SUBTRIMeditText7);
        SUB_EditText08 =(EditText) inflate.findViewById(R.id.SUBTRIMeditText8);

        // Subtrim accepts a sign, unlike the EPA, failsafe and delay fields below, which take
        // plain digits.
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

        EPAL_EditText01 =(EditText) inflate.findViewById(R.id.EPALeditText1);
        EPAL_EditText02 =(EditText) inflate.findViewById(R.id.EPALeditText2);
        EPAL_EditText03 =(EditText) inflate.findViewById(R.id.EPALeditText3);
        EPAL_EditText04 =(EditText) inflate.findViewById(R.id.EPALeditText4);
        EPAL_EditText05 =(EditText) inflate.findViewById(R.id.EPALeditText5);
        EPAL_EditText06 =(EditText) inflate.findViewById(R.id.EPALeditText6);
        EPAL_EditText07 =(EditText) inflate.findViewById(R.id.EPALeditText7);
        EPAL_EditText08 =(EditText) inflate.findViewById(R.id.EPALeditText8);

        // Plain digits only. The range check below still catches values above 120.
        EPAL_EditText01.setInputType(InputType.TYPE_CLASS_NUMBER);
        EPAL_EditText02.setInputType(InputType.TYPE_CLASS_NUMBER);
        EPAL_EditText03.setInputType(InputType.TYPE_CLASS_NUMBER);
        EPAL_EditText04.setInputType(InputType.TYPE_CLASS_NUMBER);
        EPAL_EditText05.setInputType(InputType.TYPE_CLASS_NUMBER);
        EPAL_EditText06.setInputType(InputType.TYPE_CLASS_NUMBER);
        EPAL_EditText07.setInputType(InputType.TYPE_CLASS_NUMBER);
        EPAL_EditText08.setInputType(InputType.TYPE_CLASS_NUMBER);

        EPAR_EditText01 =(EditText) inflate.findViewById(R.id.EPAReditText1);
        EPAR_EditText02 =(EditText) inflate.findViewById(R.id.EPAReditText2);
        EPAR_EditText03 =(EditText) inflate.findViewById(R.id.EPAReditText3);
        EPAR_EditText04 =(EditText) inflate.findViewById(R.id.EPAReditText4);
        EPAR_EditText05 =(EditText) inflate.findViewById(R.id.EPAReditText5);
        EPAR_EditText06 =(EditText) inflate.findViewById(R.id.EPAReditText6);
        EPAR_EditText07 =(EditText) inflate.findViewById(R.id.EPAReditText7);
        EPAR_EditText08 =(EditText) inflate.findViewById(R.id.EPAReditText8);

        EPAR_EditText01.setInputType(InputType.TYPE_CLASS_NUMBER);
        EPAR_EditText02.setInputType(InputType.TYPE_CLASS_NUMBER);
        EPAR_EditText03.setInputType(InputType.TYPE_CLASS_NUMBER);
        EPAR_EditText04.setInputType(InputType.TYPE_CLASS_NUMBER);
        EPAR_EditText05.setInputType(InputType.TYPE_CLASS_NUMBER);
        EPAR_EditText06.setInputType(InputType.TYPE_CLASS_NUMBER);
        EPAR_EditText07.setInputType(InputType.TYPE_CLASS_NUMBER);
        EPAR_EditText08.setInputType(InputType.TYPE_CLASS_NUMBER);

        FS_EditText01 =(EditText) inflate.findViewById(R.id.FSeditText1);
        FS_EditText02 =(EditText) inflate.findViewById(R.id.FSeditText2);
        FS_EditText03 =(EditText) inflate.findViewById(R.id.FSeditText3);
        FS_EditText04 =(EditText) inflate.findViewById(R.id.FSeditText4);
        FS_EditText05 =(EditText) inflate.findViewById(R.id.FSeditText5);
        FS_EditText06 =(EditText) inflate.findViewById(R.id.FSeditText6);
        FS_EditText07 =(EditText) inflate.findViewById(R.id.FSeditText7);
        FS_EditText08 =(EditText) inflate.findViewById(R.id.FSeditText8);

        FS_EditText01.setInputType(InputType.TYPE_CLASS_NUMBER);
        FS_EditText02.setInputType(InputType.TYPE_CLASS_NUMBER);
        FS_EditText03.setInputType(InputType.TYPE_CLASS_NUMBER);
        FS_EditText04.setInputType(InputType.TYPE_CLASS_NUMBER);
        FS_EditText05.setInputType(InputType.TYPE_CLASS_NUMBER);
        FS_EditText06.setInputType(InputType.TYPE_CLASS_NUMBER);
        FS_EditText07.setInputType(InputType.TYPE_CLASS_NUMBER);
        FS_EditText08.setInputType(InputType.TYPE_CLASS_NUMBER);

        DELAY_EditText01 =(EditText) inflate.findViewById(R.id.DELAYeditText1);
        DELAY_EditText02 =(EditText) inflate.findViewById(R.id.DELAYeditText2);
        DELAY_EditText03 =(EditText) inflate.findViewById(R.id.DELAYeditText3);
        DELAY_EditText04 =(EditText) inflate.findViewById(R.id.DELAYeditText4);
        DELAY_EditText05 =(EditText) inflate.findViewById(R.id.DELAYeditText5);
        DELAY_EditText06 =(EditText) inflate.findViewById(R.id.DELAYeditText6);
        DELAY_EditText07 =(EditText) inflate.findViewById(R.id.DELAYeditText7);
        DELAY_EditText08 =(EditText) inflate.findViewById(R.id.DELAYeditText8);

        DELAY_EditText01.setInputType(InputType.TYPE_CLASS_NUMBER);
        DELAY_EditText02.setInputType(InputType.TYPE_CLASS_NUMBER);
        DELAY_EditText03.setInputType(InputType.TYPE_CLASS_NUMBER);
        DELAY_EditText04.setInputType(InputType.TYPE_CLASS_NUMBER);
        DELAY_EditText05.setInputType(InputType.TYPE_CLASS_NUMBER);
        DELAY_EditText06.setInputType(InputType.TYPE_CLASS_NUMBER);
        DELAY_EditText07.setInputType(InputType.TYPE_CLASS_NUMBER);
        DELAY_EditText08.setInputType(InputType.TYPE_CLASS_NUMBER);

        // Called after every editor is bound and before any listener is attached.
        GetAllData();

        // Each channel's spinner gets its own listener class. They are attached before
        // FragmentUI_Init() runs.
        CH1_REVSpinner.setOnItemSelectedListener(new CH1REVSelectedListener());
        CH2_REVSpinner.setOnItemSelectedListener(new CH2REVSelectedListener());
        CH3_REVSpinner.setOnItemSelectedListener(new CH3REVSelectedListener());
        CH4_REVSpinner.setOnItemSelectedListener(new CH4REVSelectedListener());
        CH5_REVSpinner.setOnItemSelectedListener(new CH5REVSelectedListener());
        CH6_REVSpinner.setOnItemSelectedListener(new CH6REVSelectedListener());
        CH7_REVSpinner.setOnItemSelectedListener(new CH7REVSelectedListener());
        CH8_REVSpinner.setOnItemSelectedListener(new CH8REVSelectedListener());



        // Runs before the buttons are disabled and the serial port is reset.
        FragmentUI_Init();
        // The first run is TIME (100) milliseconds from now.
        handler.postDelayed(runnable, TIME);

        // These five buttons start disabled. Nothing in this method enables them.
        BasicBT.setEnabled(false);
        ReadButton.setEnabled(false);
        WriteButton.setEnabled(false);
        SaveButton.setEnabled(false);
        LoadButton.setEnabled(false);


        // 115200 baud, 8 data bits, 1 stop bit, parity code 0 and flow-control code 0. They must
        // be assigned before UartSetting() below.
        baudRate       = 115200;
        stopBit        = 1;
        dataBit        = 8;
        parity         = 0;
        flowControl    = 0;


        // The device is closed first, and the label and flag are reset, so that UartSetting()
        // always starts from a known disconnected state.
        MyApp.driver.CloseDevice();
        openButton.setText("CONNECT");
        isOpen = false;
        UartSetting();

        // Request code 1. Save and Load both use a folder under external storage, so they need
        // this permission.
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

        // Each press runs UartSetting() again with the serial fields set above.
        openButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UartSetting();
            }
        });

        // Ends the whole app process at once. Other fragments and activities get no lifecycle
        // callbacks.
        ExitBT.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Process.killProcess(Process.myPid());
            }
        });

        // Read sends a one-byte request and does nothing else. Any reply is handled outside this
        // listener.
        ReadButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {




                // 0x52 is the ASCII letter R.
                byte[] ReadHandByte = {(byte) 0x52};
                int retval;
                // Set before the request is written, so the flag is already 1 by the time a reply
                // can be handled.
                ReadTwo = 1;
                retval = MyApp.driver.WriteData(ReadHandByte, ReadHandByte.length);
                // A negative return from WriteData is treated as failure. No retry is made.
                if(retval < 0) {
                    Toast.makeText(getActivity(), "failure!",
                            Toast.LENGTH_SHORT).show();
                }


            }
        });

        // Write builds frame S (81 characters) and frame T from the current fields, then sends
        // them back to back.
        WriteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {


                // Templates. Only their tails survive: everything after index 80 of the first one
                // and after index 76 of the second. The leading parts are overwritten by StrAdd1
                // and StrAdd2.
                String contextStr1 = "S00100000787878787878787870707070707070707070707070707070424210424242424213027E2Y";
                String contextStr2 = "T41E2D3C4855680DCDCDCDCDC1409632A696674747474747474740074746474647464640135006D2Z";


                // ShareData() runs before any field is read for the frames.
                ShareData();
                // The mode goes into the frame as one digit, one higher than STKMODE_Data, so mode
                // 0 is written as "1". Load subtracts the 1 again.
                int STK_Data = STKMODE_Data + 1;

                // Frame S layout, by index. 0 is "S"; 1 to 8 are the reverse digits; 9 to 24 are
                // subtrim (+120, two hex digits each); 25 to 40 are EPAL (+16); 41 to 56 are EPAR
                // (+16); 57 to 72 are failsafe (+16); 73 to 76 are the AUX digits; 77 to 78 are
                // the voltage alarm (+16); 79 is the mode digit. That totals exactly 80 characters
                // only while every field keeps the width given here. toHexString gives lowercase
                // digits.
                String StrAdd1 = "S" +Integer.toString(CH1_REVData) + Integer.toString(CH2_REVData) + Integer.toString(CH3_REVData) + Integer.toString(CH4_REVData) +
                                Integer.toString(CH5_REVData) + Integer.toString(CH6_REVData) + Integer.toString(CH7_REVData) + Integer.toString(CH8_REVData)+
                                 Integer.toHexString(SUBTRIM_Value01 + 120) + Integer.toHexString(SUBTRIM_Value02 + 120) + Integer.toHexString(SUBTRIM_Value03 + 120) + Integer.toHexString(SUBTRIM_Value04 + 120) +
                                 Integer.toHexString(SUBTRIM_Value05 + 120) + Integer.toHexString(SUBTRIM_Value06 + 120) + Integer.toHexString(SUBTRIM_Value07 + 120) + Integer.toHexString(SUBTRIM_Value08 + 120) +
                                 Integer.toHexString(EPAL_Value01 + 16) + Integer.toHexString(EPAL_Value02 + 16) + Integer.toHexString(EPAL_Value03 + 16) + Integer.toHexString(EPAL_Value04 + 16) + Integer.toHexString(EPAL_Value05 + 16) + Integer.toHexString(EPAL_Value06 + 16) + Integer.toHexString(EPAL_Value07 + 16) + Integer.toHexString(EPAL_Value08 + 16) +
                                 Integer.toHexString(EPAR_Value01 + 16) + Integer.toHexString(EPAR_Value02 + 16) + Integer.toHexString(EPAR_Value03 + 16) + Integer.toHexString(EPAR_Value04 + 16) + Integer.toHexString(EPAR_Value05 + 16) + Integer.toHexString(EPAR_Value06 + 16) + Integer.toHexString(EPAR_Value07 + 16) + Integer.toHexString(EPAR_Value08 + 16) +
                                 Integer.toHexString(FS_Value01 + 16) + Integer.toHexString(FS_Value02 + 16) + Integer.toHexString(FS_Value03 + 16) + Integer.toHexString(FS_Value04 + 16) + Integer.toHexString(FS_Value05 + 16) + Integer.toHexString(FS_Value06 + 16) + Integer.toHexString(FS_Value07 + 16) + Integer.toHexString(FS_Value08 + 16) +
                                 Integer.toString(AUXCH5_Data)+ Integer.toString(AUXCH6_Data)+ Integer.toString(AUXCH7_Data)+ Integer.toString(AUXCH8_Data)+
                                 Integer.toHexString(VoltAlarm + 16)+ Integer.toString(STK_Data);

                // The target is the first 80 characters of the template, so it matches once, at
                // the start. The result is StrAdd1 followed by the template's remaining tail. If
                // StrAdd1 is not exactly 80 characters, the frame length changes and Load's
                // offsets no longer line up.
                contextStr1 = contextStr1.replace(contextStr1.substring(0, 80),StrAdd1);

                // Frame T layout, by offset within the frame. 0 is "T"; 1 is ATTICH; 2 to 13 are
                // ATTI 1 to 6 (+16); 14 is ELEMIX; 15 to 26 are ELE in the order 1, 5, 2, 6, 3, 4
                // (+120); 27 is VMIX; 28 to 35 are V 1 to 4 (+116); 36 is a fixed "6"; 37 to 52
                // are delay 1 to 8 (+16); 53 is DRMIX; 54 is DRCH; 55 to 58 are DRUP and DRDOWN
                // (+16); 59 to 70 are the PRM pairs in the order Data2, Data3, Data1 (+116); 71 to
                // 76 are the MAS, SLA and MIX digits. That totals 77 characters.
                String StrAdd2 = "T" + Integer.toString(ATTICH_Data)+  Integer.toHexString(ATTI_Data1 + 16)+ Integer.toHexString(ATTI_Data2 + 16)+ Integer.toHexString(ATTI_Data3 + 16)+ Integer.toHexString(ATTI_Data4 + 16)+
                                  Integer.toHexString(ATTI_Data5 + 16)+ Integer.toHexString(ATTI_Data6 + 16) + Integer.toString(ELEMIX_Data) +  Integer.toHexString(ELE_Data1 + 120)+ Integer.toHexString(ELE_Data5 + 120)+Integer.toHexString(ELE_Data2 + 120)+Integer.toHexString(ELE_Data6 + 120)+Integer.toHexString(ELE_Data3 + 120)+Integer.toHexString(ELE_Data4 + 120)+
                                  Integer.toString(VMIX_Data)+ Integer.toHexString(V_Data1 + 116)+ Integer.toHexString(V_Data2 + 116)+ Integer.toHexString(V_Data3 + 116)+ Integer.toHexString(V_Data4 + 116) + Integer.toString(6)+
                                  Integer.toHexString(DELAY_Value01 + 16) + Integer.toHexString(DELAY_Value02 + 16) + Integer.toHexString(DELAY_Value03 + 16) + Integer.toHexString(DELAY_Value04 + 16) + Integer.toHexString(DELAY_Value05 + 16) + Integer.toHexString(DELAY_Value06 + 16) + Integer.toHexString(DELAY_Value07 + 16) + Integer.toHexString(DELAY_Value08 + 16) +
                                  Integer.toString(DRMIX_Data)+ Integer.toString(DRCH_Data) + Integer.toHexString(DRUP_Data + 16) + Integer.toHexString(DRDOWN_Data + 16) +
                                  Integer.toHexString(PRM01_Data2 + 116) + Integer.toHexString(PRM02_Data2 + 116) + Integer.toHexString(PRM01_Data3 + 116) + Integer.toHexString(PRM02_Data3 + 116) + Integer.toHexString(PRM01_Data1 + 116) + Integer.toHexString(PRM02_Data1 + 116) +
                                  Integer.toString(PRMMAS01_Data)+ Integer.toString(PRMMAS02_Data) + Integer.toString(PRMSLA01_Data)+Integer.toString(PRMSLA02_Data)+ Integer.toString(PRMMIX01_Data)+Integer.toString(PRMMIX02_Data);

                // Same single replacement as frame S, this time over the first 77 characters.
                // StrAdd2 must be exactly 77 characters long.
                contextStr2 = contextStr2.replace(contextStr2.substring(0, 77),StrAdd2);

                // Every character is ASCII, so each character becomes exactly one byte on the
                // wire.
                byte[] SendByteOnce = contextStr1.getBytes();
                byte[] SendByteTwo = contextStr2.getBytes();

                int retval1;
                int retval2;
                // The second frame is still sent when the first one fails. Each failure only shows
                // its own toast.
                retval1 = MyApp.driver.WriteData(SendByteOnce, SendByteOnce.length);
                if(retval1 < 0) {
                    Toast.makeText(getActivity(), "failure!",
                            Toast.LENGTH_SHORT).show();

                }
                for(float i=800000; i < 1;i-=1){};
                // Second frame, checked the same way as the first.
                retval2 = MyApp.driver.WriteData(SendByteTwo, SendByteTwo.length);
                if(retval2 < 0) {
                    Toast.makeText(getActivity(), "failure!",
                            Toast.LENGTH_SHORT).show();

                }
            }
        });

        // Load reads the saved text back into the fields. The text is frame S followed directly by
        // frame T, so frame T's offsets appear here shifted by 81. The text must be at least 158
        // characters long, and each one-digit field must be a decimal digit.
        LoadButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same folder that Save writes to.
                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/model/";
                getfileStr = readPhoneNumber(path, fileName);
                // Parsing happens only when FileExitFlag is 1. Otherwise every field keeps its
                // current value.
                if(FileExitFlag == 1){
                    getfileStr.getBytes();


                    // Index 0 holds the "S" marker and is skipped. Each reverse flag is one
                    // decimal character.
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
                    // Undo the +120 subtrim offset. For example, "14" is 20, and 20 minus 120
                    // gives -100. Integer.valueOf with radix 16 accepts the lowercase digits that
                    // toHexString wrote.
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
                    // Undo the +16 EPA offset. For example, "70" is 112, and 112 minus 16 gives
                    // 96.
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
                    // EPAR uses the same +16 offset, at indices 41 to 56.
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
                    // Failsafe uses the same +16 offset, at indices 57 to 72. For example, "42" is
                    // 66, and 66 minus 16 gives 50.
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

                    // The AUX channel values are single decimal digits at indices 73 to 76.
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
                    // Undo the +16 offset. Valarm_Data then receives the same value scaled down by
                    // 10.
                    VoltAlarm = Ldata - 16;
                    Valarm_Data = VoltAlarm;
                    // For example, "6a" is 106; 106 minus 16 gives 90, and 90 divided by 10.0
                    // gives 9.0.
                    Valarm_Data = Valarm_Data/10.0;

                    // The last character of frame S. It holds STKMODE_Data + 1.
                    int STK_Data = Integer.parseInt(getfileStr.substring(79,80));
                    STKMODE_Data = STK_Data - 1;
                    // A stored digit of 0 would give -1. It is mapped to mode 1 instead.
                    if(STKMODE_Data < 0)
                    {
                        STKMODE_Data = 1;
                    }


                    //ATTI_CH
                    testStr = getfileStr.substring(82,83);
                    // Index 80 is the template tail at the end of frame S, and 81 is the "T"
                    // marker. Both are skipped, so frame T's data starts at 82.
                    ATTICH_Data = Integer.parseInt(testStr);

                    //ATTI_Value1
                    Ldata = Integer.valueOf(getfileStr.substring(83,85),16);
                    // Undo the +16 offset. The default 14 was written as "1e", which is 30.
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
                    // ELEMIX is a single digit, at offset 14 of frame T.
                    ELEMIX_Data = Integer.parseInt(testStr);

                    //ELE_Data1
                    Ldata = Integer.valueOf(getfileStr.substring(96,98),16);
                    // The ELE values are read in the order Write and Save emit them: 1, 5, 2, 6,
                    // 3, 4. Reordering either side mixes up the channels.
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
                    // VMIX is a single digit, at offset 27 of frame T.
                    VMIX_Data = Integer.parseInt(testStr);

                    //V_Data1
                    Ldata = Integer.valueOf(getfileStr.substring(109,111),16);
                    // Undo the +116 offset. For example, "74" is 116, which gives 0. Two hex
                    // digits hold values from -100 to 139.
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
                    // Index 117 holds the fixed "6" that Write and Save insert. It is not read
                    // back, so the delays start at 118.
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
                    // DRMIX and DRCH are single digits, at indices 134 and 135.
                    DRMIX_Data = Integer.parseInt(testStr);

                    //DRCH
                    testStr = getfileStr.substring(135,136);
                    DRCH_Data = Integer.parseInt(testStr);

                    //DRUP
                    Ldata = Integer.valueOf(getfileStr.substring(136,138),16);
                    // Undo the +16 offset. The default 100 was written as "74".
                    DRUP_Data = Ldata - 16;
                    //DRDOWN
                    Ldata = Integer.valueOf(getfileStr.substring(138,140),16);
                    DRDOWN_Data = Ldata - 16;

                    // Only the pair of copies selected by DRCH_Data is updated. The other three
                    // pairs keep their current values.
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
                        // Every value other than 0, 1 or 2, including 3 and above, lands in the
                        // fourth pair.
                        DRUP_Data4 = DRUP_Data;
                        DRDOWN_Data4 = DRDOWN_Data;
                    }

                    //PRM
                    //PRM0102
                    Ldata = Integer.valueOf(getfileStr.substring(140,142),16);
                    // The PRM values are read in the emitted order: Data2, Data3, Data1, with 01
                    // before 02 in each pair. Each one is offset by +116.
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
                    // The MAS, SLA and MIX flags are the last six characters the parser reads, at
                    // indices 152 to 157.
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



                    // Runs only after every field has been parsed, so the UI shows the complete
                    // loaded set.
                    FragmentUI_Init();
                }

            }
        });

        // Save builds the same two frames as Write and stores them together as one string. Keep
        // this builder identical to Write's and to Load's offsets.
        SaveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

               // The toast text is a fixed literal. The file actually written is named by
               // fileName.
               Toast.makeText(getActivity(),"Save to /model/model01.txt",
                       Toast.LENGTH_SHORT).show();
                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/model/";
                String contextStr1 = "S00100000787878787878787870707070707070707070707070707070424210424242424213027E2Y";
                String contextStr2 = "T41E2D3C4855680DCDCDCDCDC1409632A696674747474747474740074746474647464640135006D2Z";


                // Same order as Write: ShareData() first, then the mode is written as STKMODE_Data
                // + 1.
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

                // A single replacement over the first 80 characters, exactly as in Write.
                contextStr1 = contextStr1.replace(contextStr1.substring(0, 80),StrAdd1);

                String StrAdd2 = "T" + Integer.toString(ATTICH_Data)+  Integer.toHexString(ATTI_Data1 + 16)+ Integer.toHexString(ATTI_Data2 + 16)+ Integer.toHexString(ATTI_Data3 + 16)+ Integer.toHexString(ATTI_Data4 + 16)+
                        Integer.toHexString(ATTI_Data5 + 16)+ Integer.toHexString(ATTI_Data6 + 16) + Integer.toString(ELEMIX_Data) +  Integer.toHexString(ELE_Data1 + 120)+ Integer.toHexString(ELE_Data5 + 120)+Integer.toHexString(ELE_Data2 + 120)+Integer.toHexString(ELE_Data6 + 120)+Integer.toHexString(ELE_Data3 + 120)+Integer.toHexString(ELE_Data4 + 120)+
                        Integer.toString(VMIX_Data)+ Integer.toHexString(V_Data1 + 116)+ Integer.toHexString(V_Data2 + 116)+ Integer.toHexString(V_Data3 + 116)+ Integer.toHexString(V_Data4 + 116) + Integer.toString(6)+
                        Integer.toHexString(DELAY_Value01 + 16) + Integer.toHexString(DELAY_Value02 + 16) + Integer.toHexString(DELAY_Value03 + 16) + Integer.toHexString(DELAY_Value04 + 16) + Integer.toHexString(DELAY_Value05 + 16) + Integer.toHexString(DELAY_Value06 + 16) + Integer.toHexString(DELAY_Value07 + 16) + Integer.toHexString(DELAY_Value08 + 16) +
                        Integer.toString(DRMIX_Data)+ Integer.toString(DRCH_Data) + Integer.toHexString(DRUP_Data + 16) + Integer.toHexString(DRDOWN_Data + 16) +
                        Integer.toHexString(PRM01_Data2 + 116) + Integer.toHexString(PRM02_Data2 + 116) + Integer.toHexString(PRM01_Data3 + 116) + Integer.toHexString(PRM02_Data3 + 116) + Integer.toHexString(PRM01_Data1 + 116) + Integer.toHexString(PRM02_Data1 + 116) +
                        Integer.toString(PRMMAS01_Data)+ Integer.toString(PRMMAS02_Data) + Integer.toString(PRMSLA01_Data)+Integer.toString(PRMSLA02_Data)+ Integer.toString(PRMMIX01_Data)+Integer.toString(PRMMIX02_Data);

                // A single replacement over the first 77 characters, exactly as in Write.
                contextStr2 = contextStr2.replace(contextStr2.substring(0, 77),StrAdd2);

                // Frame S is 81 characters, so frame T starts at index 81. Load's offsets depend
                // on that.
                savefileStr = contextStr1 + contextStr2;


                writeTxtToFile(savefileStr,path,fileName);

            }
        });
        // Stores the field's text in SUB_S01. The editor-action check below reads SUB_S01, not the
        // EditText.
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

        // When the IME action fires, empty text is reset to "0", and a value outside -100 to 100
        // is reset to "0". Only the text changes here; SUBTRIM_Value01 is not touched.
        SUB_EditText01.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(SUB_S01.length() == 0){

                    SUB_EditText01.setText("0");
                }
                else {
                    int value;
                    value = Integer.parseInt(SUB_S01.toString());

                    // -100 to 100 encodes as 20 to 220, which keeps two hex digits in frame S.
                    if((value > 100) || (value < -100)){
                        SUB_EditText01.setText("0");
                    }
                }
                // Returning false lets the IME's default handling of the action continue.
                return false;
            }
        });

        // Same capture-and-check pair as channel 1, for subtrim channel 2.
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

        // Empty text or a value outside -100 to 100 resets the field to "0".
        SUB_EditText02.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(SUB_S02.length() == 0){

                    SUB_EditText02.setText("0");
                }
                else {
                    int value;
                    value = Integer.parseInt(SUB_S02.toString());

                    if((value > 100) || (value < -100)){
                        SUB_EditText02.setText("0");
                    }
                }
                return false;
            }
        });


        // Subtrim channel 3 capture.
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

        // Empty text or a value outside -100 to 100 resets the field to "0".
        SUB_EditText03.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(SUB_S03.length() == 0){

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

        // Subtrim channel 4 capture.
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

        // Empty text or a value outside -100 to 100 resets the field to "0".
        SUB_EditText04.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(SUB_S04.length() == 0){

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


        // Subtrim channel 5 capture.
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

        // Empty text or a value outside -100 to 100 resets the field to "0".
        SUB_EditText05.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(SUB_S05.length() == 0){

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

        // Subtrim channel 6 capture.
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

        // Empty text or a value outside -100 to 100 resets the field to "0".
        SUB_EditText06.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(SUB_S06.length() == 0){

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

        // Subtrim channel 7 capture.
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

        // Empty text or a value outside -100 to 100 resets the field to "0".
        SUB_EditText07.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(SUB_S07.length() == 0){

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

        // Subtrim channel 8 capture.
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

        // Empty text or a value outside -100 to 100 resets the field to "0".
        SUB_EditText08.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(SUB_S08.length() == 0){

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

        // Stores the EPAL channel 1 text in EPAL_S01 for the check below.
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

        // Empty text or a value outside 0 to 120 resets the field to the default "96". This range
        // encodes as 16 to 136 ("10" to "88").
        EPAL_EditText01.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(EPAL_S01.length() == 0){

                    EPAL_EditText01.setText("96");
                }
                else {
                    int value;
                    value = Integer.parseInt(EPAL_S01.toString());

                    if((value > 120) || (value < 0)){
                        EPAL_EditText01.setText("96");
                    }
                }
                // False lets the IME's default handling of the action continue.
                return false;
            }
        });

        // EPAL channel 2 capture.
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

        // Empty text or a value outside 0 to 120 resets the field to "96".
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

        // EPAL channel 3 capture.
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

        // Empty text or a value outside 0 to 120 resets the field to "96".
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

        // EPAL channel 4 capture.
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

        // Empty text or a value outside 0 to 120 resets the field to "96".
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

        // EPAL channel 5 capture.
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

        // Empty text or a value outside 0 to 120 resets the field to "96".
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

        // EPAL channel 6 capture.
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

        // Empty text or a value outside 0 to 120 resets the field to "96".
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

        // EPAL channel 7 capture.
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

        // Empty text or a value outside 0 to 120 resets the field to "96".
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

        // EPAL channel 8 capture.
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

        // Empty text or a value outside 0 to 120 resets the field to "96".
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

        // EPAR channel 1 capture. It uses the same 0 to 120 range and "96" default as EPAL.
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

        // Empty text or a value outside 0 to 120 resets the field to "96".
        EPAR_EditText01.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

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

        // EPAR channel 2 capture.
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

        // Empty text or a value outside 0 to 120 resets the field to "96".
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

        // EPAR channel 3 capture.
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

        // Empty text or a value outside 0 to 120 resets the field to "96".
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

        // EPAR channel 4 capture.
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

        // Empty text or a value outside 0 to 120 resets the field to "96".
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

        // EPAR channel 5 capture.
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

        // Empty text or a value outside 0 to 120 resets the field to "96".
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

        // EPAR channel 6 capture.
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

        // Empty text or a value outside 0 to 120 resets the field to "96".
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

        // EPAR channel 7 capture.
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

        // Empty text or a value outside 0 to 120 resets the field to "96".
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

        // EPAR channel 8 capture.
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

        // Empty text or a value outside 0 to 120 resets the field to "96".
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

        // Failsafe channel 1 capture.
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

        // Empty text or a value outside 0 to 100 resets the field to "50". This range encodes as
        // 16 to 116 ("10" to "74").
        FS_EditText01.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(FS_S01.length() == 0){

                    FS_EditText01.setText("50");
                }
                else {
                    int value;
                    value = Integer.parseInt(FS_S01.toString());

                    if((value > 100) || (value < 0)){
                        FS_EditText01.setText("50");
                    }
                }
                // False lets the IME's default handling of the action continue.
                return false;
            }
        });

        // Failsafe channel 2 capture.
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

        // Empty text or a value outside 0 to 100 resets the field to "50".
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
        // Failsafe channel 3 capture.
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

        // Same 0 to 100 range, but this channel resets to "0", matching FS_Value03's starting
        // value of 0.
        FS_EditText03.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(FS_S03.length() == 0){

                    FS_EditText03.setText("0");
                }
                else {
                    int value;
                    value = Integer.parseInt(FS_S03.toString());

                    if((value > 100) || (value < 0)){
                        FS_EditText03.setText("0");
                    }
                }
                return false;
            }
        });
        // Failsafe channel 4 capture.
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

        // Empty text or a value outside 0 to 100 resets the field to "50".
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

        // Failsafe channel 5 capture.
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

        // Empty text or a value outside 0 to 100 resets the field to "50".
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

        // Failsafe channel 6 capture.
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

        // Empty text or a value outside 0 to 100 resets the field to "50".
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

        // Failsafe channel 7 capture.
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

        // Empty text or a value outside 0 to 100 resets the field to "50".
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

        // Failsafe channel 8 capture.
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

        // Empty text or a value outside 0 to 100 resets the field to "50".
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

        // Delay channel 1 capture.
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

        // Empty text or a value outside 0 to 100 resets the field to the default "100". This range
        // encodes as 16 to 116 in frame T.
        DELAY_EditText01.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if(DELAY_S01.length() == 0){

                    DELAY_EditText01.setText("100");
                }
                else {
                    int value;
                    value = Integer.parseInt(DELAY_S01.toString());

                    if((value > 100) || (value < 0)){
                        DELAY_EditText01.setText("100");
                    }
                }
                // False lets the IME's default handling of the action continue.
                return false;
            }
        });

        // Delay channel 2 capture.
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

        // Empty text or a value outside 0 to 100 resets the field to "100".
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
        // Delay channel 3 capture.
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

        // Empty text or a value outside 0 to 100 resets the field to "100".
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
        // Delay channel 4 capture.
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

        // Empty text or a value outside 0 to 100 resets the field to "100".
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

        // Delay channel 5 capture.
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

        // Empty text or a value outside 0 to 100 resets the field to "100".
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

        // Delay channel 6 capture.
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

        // Empty text or a value outside 0 to 100 resets the field to "100".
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

        // Delay channel 7 capture.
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

        // Empty text or a value outside 0 to 100 resets the field to "100".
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

        // Delay channel 8 capture.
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

        // Empty text or a value outside 0 to 100 resets the field to "100".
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

        // The inflated tree is returned only after every listener has been attached.
        return inflate;
    }


}
