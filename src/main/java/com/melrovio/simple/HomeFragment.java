/*
 * Shows a home screen that opens a USB serial link, reads fixed-layout frames on a background
 * thread, and shows eight channel values and a voltage that a 100 ms timer on the UI thread
 * redraws. The reader thread writes the channel and voltage fields and the timer reads them. The
 * volatile isOpen flag is what ends the reader when the link closes. UartSetting toggles the link:
 * called while closed it opens and configures the port, sends two bytes and starts a reader;
 * called while open it closes the port. Settings are loaded from the "sp_demo" preferences when
 * the view is built, and are range-checked and written back before each menu screen opens.
 */
package com.melrovio.simple;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.melrovio.stacklibrary.RootFragment;

/**
 * Holds every setting as a plain field. GetAllData and ShareData must use the same preference key
 * for each field, or a saved value will not come back on the next load.
 */
public class HomeFragment extends RootFragment implements View.OnClickListener{
    protected final Object ThreadLock = new Object();
    /**
     * Serial parameters, assigned in onCreateView and passed to SetConfig only when the port
     * opens. A change takes effect on the next open through UartSetting.
     */
    public int baudRate ;
    public byte stopBit ;
    public byte dataBit ;
    public byte parity ;
    public byte flowControl;
    /**
     * Gate for frame parsing in readThread: frames are decoded only while this is 1. Within this
     * class it starts at 0, and UartSetting sets it to 1 before it starts a reader.
     */
    public byte ServoRsFlag=0;
    /**
     * Written on the UI thread by UartSetting and read by the reader's loop. Volatile makes a
     * close visible to that loop, so the loop exits at its next check after the current read
     * returns.
     */
    private volatile boolean isOpen=false;
    public readThread handlerThread;
    /**
     * Refresh period in milliseconds, used both for the first post and for each reschedule of the
     * runnable.
     */
    private int TIME=100;
    EditText Volt_EdiText;
    /**
     * Each channel has a pair of bars. The up bar shows how far the value is below 1000, the down
     * bar how far above it, and the idle bar of the pair is held at 1.
     */
    ProgressBar CH1up_Servo;
    ProgressBar CH1down_Servo;
    ProgressBar CH2up_Servo;
    ProgressBar CH2down_Servo;
    ProgressBar CH3up_Servo;
    ProgressBar CH3down_Servo;
    ProgressBar CH4up_Servo;
    ProgressBar CH4down_Servo;
    ProgressBar CH5up_Servo;
    ProgressBar CH5down_Servo;
    ProgressBar CH6up_Servo;
    ProgressBar CH6down_Servo;
    ProgressBar CH7up_Servo;
    ProgressBar CH7down_Servo;
    ProgressBar CH8up_Servo;
    ProgressBar CH8down_Servo;
    /**
     * Raw 16-bit reading taken from a frame whose bytes 12 and 13 are 0xEF 0xEE. The refresh shows
     * it divided by 100 with one decimal, so 1234 appears as "12.3 V".
     */
    double Volt_Data=0;
    /**
     * Each text view shows its channel as a percentage from ValueFromInitialData, not the raw
     * reading.
     */
    TextView CH1_TextView;
    TextView CH2_TextView;
    TextView CH3_TextView;
    TextView CH4_TextView;
    TextView CH5_TextView;
    TextView CH6_TextView;
    TextView CH7_TextView;
    TextView CH8_TextView;
    /**
     * Raw channel readings written by the reader thread, 0..65535 as decoded by byteArrayToInt.
     * The display treats 1000 as centre, so these defaults show 0 and put both bars at 1.
     */
    public int CH1_Value=1000;
    public int CH2_Value=1000;
    public int CH3_Value=1000;
    public int CH4_Value=1000;
    public int CH5_Value=1000;
    public int CH6_Value=1000;
    public int CH7_Value=1000;
    public int CH8_Value=1000;
    /**
     * Per-channel flags kept to 0 or 1 by the range checks. An out-of-range flag is reset to the
     * value declared here, which is 1 for channel 3 and 0 for the others.
     */
    public int CH1_REVData=0;
    public int CH2_REVData=0;
    public int CH3_REVData=1;
    public int CH4_REVData=0;
    public int CH5_REVData=0;
    public int CH6_REVData=0;
    public int CH7_REVData=0;
    public int CH8_REVData=0;
    /**
     * Kept to -100..100 by the range checks, and reset to 0 outside that range.
     */
    public int SUBTRIM_Value01=0;
    public int SUBTRIM_Value02=0;
    public int SUBTRIM_Value03=0;
    public int SUBTRIM_Value04=0;
    public int SUBTRIM_Value05=0;
    public int SUBTRIM_Value06=0;
    public int SUBTRIM_Value07=0;
    public int SUBTRIM_Value08=0;
    /**
     * Kept to 0..120 by the range checks, and reset to 96 outside that range. The same holds for
     * the EPAR fields below.
     */
    public int EPAL_Value01=96;
    public int EPAL_Value02=96;
    public int EPAL_Value03=96;
    public int EPAL_Value04=96;
    public int EPAL_Value05=96;
    public int EPAL_Value06=96;
    public int EPAL_Value07=96;
    public int EPAL_Value08=96;
    public int EPAR_Value01=96;
    public int EPAR_Value02=96;
    public int EPAR_Value03=96;
    public int EPAR_Value04=96;
    public int EPAR_Value05=96;
    public int EPAR_Value06=96;
    public int EPAR_Value07=96;
    public int EPAR_Value08=96;
    /**
     * Kept to 0..100 by the range checks, and reset to the value declared here: 50, or 0 for
     * channel 3.
     */
    public int FS_Value01=50;
    public int FS_Value02=50;
    public int FS_Value03=0;
    public int FS_Value04=50;
    public int FS_Value05=50;
    public int FS_Value06=50;
    public int FS_Value07=50;
    public int FS_Value08=50;
    public int DELAY_Value01=100;
    public int DELAY_Value02=100;
    public int DELAY_Value03=100;
    public int DELAY_Value04=100;
    public int DELAY_Value05=100;
    public int DELAY_Value06=100;
    public int DELAY_Value07=100;
    public int DELAY_Value08=100;

    /**
     * Each switch-like field here is kept to 0 or 1, and DRCH_Data to 0..4. An out-of-range value
     * is reset to 0.
     */
    public int DRMIX_Data=0;
    public int DRCH_Data=0;
    public int DRSW_Data=0;
    /**
     * The DRUP and DRDOWN levels are kept to 0..100, and an out-of-range level is reset to 100.
     */
    public int DRUP_Data=100;
    public int DRUP_Data1=100;
    public int DRUP_Data2=100;
    public int DRUP_Data3=100;
    public int DRUP_Data4=100;
    public int DRDOWN_Data=100;
    public int DRDOWN_Data1=100;
    public int DRDOWN_Data2=100;
    public int DRDOWN_Data3=100;
    public int DRDOWN_Data4=100;
    /**
     * Kept to 0..5. An out-of-range value is reset to 4, not to the 0 declared here.
     */
    public int ATTICH_Data=0;
    /**
     * Points 2 to 6 are kept to 0..100, each reset to its declared value when out of range.
     */
    public int ATTI_Data1=14;
    public int ATTI_Data2=29;
    public int ATTI_Data3=44;
    public int ATTI_Data4=56;
    public int ATTI_Data5=69;
    public int ATTI_Data6=88;
    public int ELEMIX_Data=0;
    /**
     * Kept to -100..100. Each is reset to its declared value, so ELE_Data4 goes back to -100 and
     * the others to 100.
     */
    public int ELE_Data1=100;
    public int ELE_Data2=100;
    public int ELE_Data3=100;
    public int ELE_Data4=-100;
    public int ELE_Data5=100;
    public int ELE_Data6=100;
    public int VMIX_Data=0;
    /**
     * Kept to -100..100 and reset to the declared ±50.
     */
    public int V_Data1=50;
    public int V_Data2=-50;
    public int V_Data3=50;
    public int V_Data4=50;
    /**
     * Each is kept to 0..5 and reset to its own declared value when out of range.
     */
    public int AUXCH5_Data=1;
    public int AUXCH6_Data=3;
    public int AUXCH7_Data=0;
    public int AUXCH8_Data=2;
    /**
     * Derived on load as VoltAlarm / 10 with integer division, so a stored 115 gives 11.0. Only
     * VoltAlarm is written to the store.
     */
    public double Valarm_Data=11;
    /**
     * Kept to 0..500 and reset to 110 when out of range.
     */
    public int VoltAlarm=110;
    /**
     * Kept to 0..4 and reset to 1 when out of range.
     */
    public int STKMODE_Data=1;
    /**
     * Stored and loaded under "Version" with no range check.
     */
    public int Version_Data=200;
    /**
     * The two groups PRM01 and PRM02 each hold a mix selector, two slot numbers and three values.
     * The values are kept to -100..100 and reset to 0.
     */
    public int PRMMIX01_Data=0;
    public int PRMMAS01_Data=0;
    public int PRMSLA01_Data=3;
    public int PRM01_Data1=0;
    public int PRM01_Data2=0;
    public int PRM01_Data3=0;
    public int PRMMIX02_Data=0;
    public int PRMMAS02_Data=1;
    public int PRMSLA02_Data=5;
    public int PRM02_Data1=0;
    public int PRM02_Data2=0;
    public int PRM02_Data3=0;
    private Button openButton;
    private Button ServoBT;
    /**
     * Read, Write, Save and Load, like the Servo button, are disabled in onCreateView, and nothing
     * in this class enables them again.
     */
    private Button ReadButton,WriteButton,ExitBT,LoadButton,SaveButton;
    /**
     * Built with no Looper argument, so it posts to the Looper of the thread that constructs the
     * fragment. The refresh touches views, so that must be the UI thread.
     */
    Handler handler = new Handler();
    /**
     * Redraws the voltage, the eight percentages and the sixteen bars from the fields the reader
     * thread last wrote. It reposts itself, so one post keeps it running until removeCallbacks.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Rescheduling is the first step inside the try, so an exception later in the body
            // (for example a missing view) is only printed and the next tick still runs.
            try {
                //schedule the next refresh
                handler.postDelayed(this, TIME);
                // The cast applies before the division, so the double is truncated first and then
                // divided by 10. For example, 1234.0 gives 123.
                int Data=(int)Volt_Data/10;
                // Three or more digits take the two-digit-integer form. Below 100 a leading space
                // takes the place of the tens digit, so the text keeps the same width.
                if(Data>=100){

                    // Builds the text from single decimal digits. For Data 123 that is 1, 2 and 3,
                    // giving "12.3 V".
                    String vStr = Integer.toString(Data/100 % 10)+Integer.toString(Data/10 % 10)+"."+Integer.toString(Data % 10)+" V";
                    Volt_EdiText.setText(vStr);}

                else{
                    // For Data 85 the digits are 8 and 5, giving " 8.5 V".
                    String vStr = " "+ Integer.toString(Data/10 % 10)+"."+Integer.toString(Data % 10)+" V";
                    Volt_EdiText.setText(vStr);}

                // Converts each raw reading to a percentage around 1000. For example, 1800 shows
                // 100 and 200 shows -100.
                int DispData=ValueFromInitialData(CH1_Value);
                CH1_TextView.setText(String.valueOf(DispData));
                DispData=ValueFromInitialData(CH2_Value);
                CH2_TextView.setText(String.valueOf(DispData));
                DispData=ValueFromInitialData(CH3_Value);
                CH3_TextView.setText(String.valueOf(DispData));
                DispData=ValueFromInitialData(CH4_Value);
                CH4_TextView.setText(String.valueOf(DispData));
                DispData=ValueFromInitialData(CH5_Value);
                CH5_TextView.setText(String.valueOf(DispData));
                DispData=ValueFromInitialData(CH6_Value);
                CH6_TextView.setText(String.valueOf(DispData));
                DispData=ValueFromInitialData(CH7_Value);
                CH7_TextView.setText(String.valueOf(DispData));
                DispData=ValueFromInitialData(CH8_Value);
                CH8_TextView.setText(String.valueOf(DispData));

                // Fills the bar on the side the value lies and holds the other bar at 1. For
                // example, CH1_Value 1200 sets the down bar to 200 and the up bar to 1, while 1000
                // sets both to 1.
                if(CH1_Value<1000){
                    CH1up_Servo.setProgress(1000-CH1_Value);
                    CH1down_Servo.setProgress(1);
                }
                else if(CH1_Value>1000){
                    CH1down_Servo.setProgress(CH1_Value-1000);
                    CH1up_Servo.setProgress(1);
                }
                else {
                    CH1up_Servo.setProgress(1);
                    CH1down_Servo.setProgress(1);
                }
                if(CH2_Value<1000){
                    CH2up_Servo.setProgress(1000-CH2_Value);
                    CH2down_Servo.setProgress(1);
                }
                else if(CH2_Value>1000){
                    CH2down_Servo.setProgress(CH2_Value-1000);
                    CH2up_Servo.setProgress(1);
                }
                else {
                    CH2up_Servo.setProgress(1);
                    CH2down_Servo.setProgress(1);
                }
                if(CH3_Value<1000){
                    CH3up_Servo.setProgress(1000-CH3_Value);
                    CH3down_Servo.setProgress(1);
                }
                else if(CH3_Value>1000){
                    CH3down_Servo.setProgress(CH3_Value-1000);
                    CH3up_Servo.setProgress(1);
                }
                else {
                    CH3up_Servo.setProgress(1);
                    CH3down_Servo.setProgress(1);
                }
                if(CH4_Value<1000){
                    CH4up_Servo.setProgress(1000-CH4_Value);
                    CH4down_Servo.setProgress(1);
                }
                else if(CH4_Value>1000){
                    CH4down_Servo.setProgress(CH4_Value-1000);
                    CH4up_Servo.setProgress(1);
                }
                else {
                    CH4up_Servo.setProgress(1);
                    CH4down_Servo.setProgress(1);
                }
                if(CH5_Value<1000){
                    CH5up_Servo.setProgress(1000-CH5_Value);
                    CH5down_Servo.setProgress(1);
                }
                else if(CH5_Value>1000){
                    CH5down_Servo.setProgress(CH5_Value-1000);
                    CH5up_Servo.setProgress(1);
                }
                else {
                    CH5up_Servo.setProgress(1);
                    CH5down_Servo.setProgress(1);
                }
                if(CH6_Value<1000){
                    CH6up_Servo.setProgress(1000-CH6_Value);
                    CH6down_Servo.setProgress(1);
                }
                else if(CH6_Value>1000){
                    CH6down_Servo.setProgress(CH6_Value-1000);
                    CH6up_Servo.setProgress(1);
                }
                else {
                    CH6up_Servo.setProgress(1);
                    CH6down_Servo.setProgress(1);
                }
                if(CH7_Value<1000){
                    CH7up_Servo.setProgress(1000-CH7_Value);
                    CH7down_Servo.setProgress(1);
                }
                else if(CH7_Value>1000){
                    CH7down_Servo.setProgress(CH7_Value-1000);
                    CH7up_Servo.setProgress(1);
                }
                else {
                    CH7up_Servo.setProgress(1);
                    CH7down_Servo.setProgress(1);
                }
                if(CH8_Value<1000){
                    CH8up_Servo.setProgress(1000-CH8_Value);
                    CH8down_Servo.setProgress(1);
                }
                else if(CH8_Value>1000){
                    CH8down_Servo.setProgress(CH8_Value-1000);
                    CH8up_Servo.setProgress(1);
                }
                else {
                    CH8up_Servo.setProgress(1);
                    CH8down_Servo.setProgress(1);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Builds the screen, loads the saved settings, disables the data buttons and starts the serial
     * link at once. The order matters: the device is closed and isOpen cleared before UartSetting,
     * so that call takes its open path.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's root attributes that need a parent are not
        // applied.
        View inflate = inflater.inflate(R.layout.home_layout, null);

        // All four menu buttons route to onClick. Only three have a case there, so a press on the
        // Servo button does nothing, and that button is disabled below anyway.
        inflate.findViewById(R.id.ServoMenuBotton).setOnClickListener(this);
        inflate.findViewById(R.id.BasicMenuBotten).setOnClickListener(this);
        inflate.findViewById(R.id.AdvanceMenuBotton).setOnClickListener(this);
        inflate.findViewById(R.id.VoltMenuBotton).setOnClickListener(this);
        // Posting before the views are looked up is fine: the runnable runs on this same thread
        // only after this method has returned and every view field is set.
        handler.postDelayed(runnable, TIME);
        Volt_EdiText=inflate.findViewById(R.id.editText);
        openButton = inflate.findViewById(R.id.open_device);
        ServoBT=inflate.findViewById(R.id.ServoMenuBotton);
        ReadButton=inflate.findViewById(R.id.ReadDataBotton);
        WriteButton=inflate.findViewById(R.id.WriteDataBotton);
        SaveButton=inflate.findViewById(R.id.SaveDataBotton);
        LoadButton=inflate.findViewById(R.id.LoadDataBotton);
        ExitBT=inflate.findViewById(R.id.ExitBotton);
        // The serial parameters are set here, before the UartSetting call below uses them in
        // SetConfig.
        baudRate=115200;
        stopBit=1;
        dataBit=8;
        parity=0;
        flowControl=0;

        CH1up_Servo= inflate.findViewById(R.id.progressBar1_up);
        CH1down_Servo= inflate.findViewById(R.id.progressBar1_down);
        CH2up_Servo= inflate.findViewById(R.id.progressBar2_up);
        CH2down_Servo= inflate.findViewById(R.id.progressBar2_down);
        CH3up_Servo= inflate.findViewById(R.id.progressBar3_up);
        CH3down_Servo= inflate.findViewById(R.id.progressBar3_down);
        CH4up_Servo= inflate.findViewById(R.id.progressBar4_up);
        CH4down_Servo= inflate.findViewById(R.id.progressBar4_down);
        CH5up_Servo= inflate.findViewById(R.id.progressBar5_up);
        CH5down_Servo= inflate.findViewById(R.id.progressBar5_down);
        CH6up_Servo= inflate.findViewById(R.id.progressBar6_up);
        CH6down_Servo= inflate.findViewById(R.id.progressBar6_down);
        CH7up_Servo= inflate.findViewById(R.id.progressBar7_up);
        CH7down_Servo= inflate.findViewById(R.id.progressBar7_down);
        CH8up_Servo= inflate.findViewById(R.id.progressBar8_up);
        CH8down_Servo= inflate.findViewById(R.id.progressBar8_down);
        CH1_TextView=inflate.findViewById(R.id.textView);
        CH2_TextView=inflate.findViewById(R.id.textView2);
        CH3_TextView=inflate.findViewById(R.id.textView3);
        CH4_TextView=inflate.findViewById(R.id.textView4);
        CH5_TextView=inflate.findViewById(R.id.textView5);
        CH6_TextView=inflate.findViewById(R.id.textView6);
        CH7_TextView=inflate.findViewById(R.id.textView7);
        CH8_TextView=inflate.findViewById(R.id.textView8);
        // Loads settings before the link opens. It needs getActivity(), so it has to run while the
        // fragment is attached.
        GetAllData();

        ServoBT.setEnabled(false);
        ReadButton.setEnabled(false);
        SaveButton.setEnabled(false);
        WriteButton.setEnabled(false);
        LoadButton.setEnabled(false);

        // Closing first and clearing isOpen means the next UartSetting call always tries a fresh
        // open, whatever state the driver was left in.
        MyApp.driver.CloseDevice();
        openButton.setText("CONNECT");
        isOpen = false;
        UartSetting();

        // Each press toggles the link through UartSetting, and the label switches between CONNECT
        // and DISCONNECT to match.
        openButton.setOnClickListener(new View.OnClickListener() {// 串口设置

            @Override
            public void onClick(View arg0) {
                UartSetting();
            }
        });

        // Ends the process without calling ShareData, so changes made since the last menu press
        // are not stored.
        ExitBT.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });


        return inflate;
    }
    /**
     * Maps a raw reading to a percentage: it subtracts the 1000 centre and scales by 125/1000,
     * truncating toward zero. For example, 1010 gives 10*125/1000 = 1, and 1800 gives 100.
     */
    public int ValueFromInitialData(int value){
        int Data=value-1000;
        int Percent=0;
        // A dead band of ±3 around the centre shows 0, so 997..1003 all display 0.
        if(Data<=3&&Data>=-3)Percent=0;
        else Percent=Data*125/1000;
        return Percent;
    }
    /**
     * Toggles the serial link, choosing the path from isOpen. The open path needs three driver
     * steps in order: the device list, then UartInit, then SetConfig. A failure in either of the
     * first two shows a toast, closes the device and leaves isOpen false. The close path closes
     * the device and clears isOpen, and that ends the running reader.
     */
    public void UartSetting(){
        if(isOpen == false) {// open UART

            // A false result from ResumeUsbList is treated as no usable device, and the open is
            // abandoned.
            if(MyApp.driver.ResumeUsbList() == false)
            {
                Toast.makeText(getActivity(), "Open the equipment failure!", Toast.LENGTH_SHORT).show();
                MyApp.driver.CloseDevice();
            }
            else {
                if(MyApp.driver.UartInit() == false )
                {
                    // Both toasts are queued, so they show one after the other.
                    Toast.makeText(getActivity(), "Device initialization failed!", Toast.LENGTH_SHORT).show();
                    Toast.makeText(getActivity(), "OPEN equipment failure!", Toast.LENGTH_SHORT).show();
                    MyApp.driver.CloseDevice();
                } else {

                    // isOpen must be true before the reader starts. Otherwise its while loop would
                    // find it false and exit at once.
                    isOpen = true;
                    openButton.setText("DISCONNECT");

                    // A failed SetConfig is only reported: the link stays marked open and the
                    // reader still starts.
                    if(MyApp.driver.SetConfig(baudRate, dataBit, stopBit, parity, flowControl) == true)
                    {
                        Toast.makeText(getActivity(),"Serial port Settings successfully!", Toast.LENGTH_SHORT).show();


                    } else {
                        Toast.makeText(getActivity(),"Serial port Settings failure!", Toast.LENGTH_SHORT).show();


                    }
                    ServoRsFlag = 1;
                    // Sends the two ASCII bytes 'W' 'W' once per open. A negative count from
                    // WriteData is reported, but the reader is started anyway.
                    byte[] to_send = {'W','W'};//向串口发送的数据

                    int retval = MyApp.driver.WriteData(to_send, to_send.length);//返回成功发送的字节
                    if(retval<0)Toast.makeText(getActivity(), "Write failure!", Toast.LENGTH_SHORT).show();
                    // Starts a new reader on each successful open. The thread is not kept in
                    // handlerThread, so it can only be stopped through isOpen.
                    new readThread().start();//开启读线程读取串口接收的数据
                }
            }
        } else {
            // Clearing isOpen here is what stops the reader thread; the device close alone does
            // not stop it.
            MyApp.driver.CloseDevice();

            openButton.setText("CONNECT");
            isOpen = false;

        }

    }
    /**
     * Reads frames in a loop while isOpen holds and decodes them into the channel and voltage
     * fields. It reuses one 20-byte buffer, so a short read can leave older bytes past its count.
     */
    class readThread extends Thread {

        @Override
        public void run() {
            byte[] Rsbuffer = new byte[20];

            while(isOpen==true){

                // Asks for up to 20 bytes. A count below 16, short of a whole frame, leaves every
                // field unchanged.
                int readCount =MyApp.driver.ReadData(Rsbuffer, 20);

                if (readCount >= 16) {

                    // Frame layout: six big-endian 16-bit channels at offsets 0 to 10. Bytes 12 to
                    // 15 carry either a voltage or two more channels.
                    if (ServoRsFlag == 1) {
                        // Each channel takes two bytes, high byte first. For example, bytes 0x03
                        // 0xE8 at offset 0 set CH1_Value to 1000.
                        CH1_Value=byteArrayToInt(Rsbuffer,0);
                        CH2_Value=byteArrayToInt(Rsbuffer,2);
                        CH3_Value=byteArrayToInt(Rsbuffer,4);
                        CH4_Value=byteArrayToInt(Rsbuffer,6);
                        CH5_Value=byteArrayToInt(Rsbuffer,8);
                        CH6_Value=byteArrayToInt(Rsbuffer,10);

                        // The marker 0xEF 0xEE at bytes 12 and 13 makes bytes 14 and 15 the
                        // voltage and leaves CH7 and CH8 as they were. Any other pair is read as
                        // CH7 and CH8, and the voltage keeps its last value.
                        if ((Rsbuffer[12] == (byte) 0xef) && (Rsbuffer[13] == (byte) 0xee)) {
                            Volt_Data = byteArrayToInt(Rsbuffer, 14);
                        } else {
                            CH7_Value = byteArrayToInt(Rsbuffer, 12);
                            CH8_Value = byteArrayToInt(Rsbuffer, 14);
                        }

                    }
                }
            }
        }
    }
    /**
     * Decodes an unsigned big-endian 16-bit value from b[a] and b[a+1], giving 0..65535. The masks
     * stop sign extension, so 0xFF 0xFF gives 65535, not -1. The caller must ensure a+1 is inside
     * the array.
     */
    public static int byteArrayToInt(byte[] b,int a) {
        return   b[a+1] & 0xFF |
                (b[a] & 0xFF) << 8;
    }

    /**
     * Runs the range checks on the values currently held in the fields, then overwrites each of
     * those fields with the value stored in "sp_demo". The stored values are kept as read, with no
     * check after loading.
     */
    private void GetAllData() {

        // Each check resets a value outside its range to that field's declared default.
        if ((CH1_REVData > 1) || (CH1_REVData < 0)) CH1_REVData = 0;
        if ((CH2_REVData > 1) || (CH2_REVData < 0)) CH2_REVData = 0;
        if ((CH3_REVData > 1) || (CH3_REVData < 0)) CH3_REVData = 1;
        if ((CH4_REVData > 1) || (CH4_REVData < 0)) CH4_REVData = 0;
        if ((CH5_REVData > 1) || (CH5_REVData < 0)) CH5_REVData = 0;
        if ((CH6_REVData > 1) || (CH6_REVData < 0)) CH6_REVData = 0;
        if ((CH7_REVData > 1) || (CH7_REVData < 0)) CH7_REVData = 0;
        if ((CH8_REVData > 1) || (CH8_REVData < 0)) CH8_REVData = 0;
        if ((SUBTRIM_Value01 > 100) || (SUBTRIM_Value01 < -100))
            SUBTRIM_Value01 = 0;
        if ((SUBTRIM_Value02 > 100) || (SUBTRIM_Value02 < -100))
            SUBTRIM_Value02 = 0;
        if ((SUBTRIM_Value03 > 100) || (SUBTRIM_Value03 < -100))
            SUBTRIM_Value03 = 0;
        if ((SUBTRIM_Value04 > 100) || (SUBTRIM_Value04 < -100))
            SUBTRIM_Value04 = 0;
        if ((SUBTRIM_Value05 > 100) || (SUBTRIM_Value05 < -100))
            SUBTRIM_Value05 = 0;
        if ((SUBTRIM_Value06 > 100) || (SUBTRIM_Value06 < -100))
            SUBTRIM_Value06 = 0;
        if ((SUBTRIM_Value07 > 100) || (SUBTRIM_Value07 < -100))
            SUBTRIM_Value07 = 0;
        if ((SUBTRIM_Value08 > 100) || (SUBTRIM_Value08 < -100))
            SUBTRIM_Value08 = 0;
        if ((EPAL_Value01 > 120) || (EPAL_Value01 < 0)) EPAL_Value01 = 96;
        if ((EPAL_Value02 > 120) || (EPAL_Value02 < 0)) EPAL_Value02 = 96;
        if ((EPAL_Value03 > 120) || (EPAL_Value03 < 0)) EPAL_Value03 = 96;
        if ((EPAL_Value04 > 120) || (EPAL_Value04 < 0)) EPAL_Value04 = 96;
        if ((EPAL_Value05 > 120) || (EPAL_Value05 < 0)) EPAL_Value05 = 96;
        if ((EPAL_Value06 > 120) || (EPAL_Value06 < 0)) EPAL_Value06 = 96;
        if ((EPAL_Value07 > 120) || (EPAL_Value07 < 0)) EPAL_Value07 = 96;
        if ((EPAL_Value08 > 120) || (EPAL_Value08 < 0)) EPAL_Value08 = 96;
        if ((EPAR_Value01 > 120) || (EPAR_Value01 < 0)) EPAR_Value01 = 96;
        if ((EPAR_Value02 > 120) || (EPAR_Value02 < 0)) EPAR_Value02 = 96;
        if ((EPAR_Value03 > 120) || (EPAR_Value03 < 0)) EPAR_Value03 = 96;
        if ((EPAR_Value04 > 120) || (EPAR_Value04 < 0)) EPAR_Value04 = 96;
        if ((EPAR_Value05 > 120) || (EPAR_Value05 < 0)) EPAR_Value05 = 96;
        if ((EPAR_Value06 > 120) || (EPAR_Value06 < 0)) EPAR_Value06 = 96;
        if ((EPAR_Value07 > 120) || (EPAR_Value07 < 0)) EPAR_Value07 = 96;
        if ((EPAR_Value08 > 120) || (EPAR_Value08 < 0)) EPAR_Value08 = 96;
        if ((FS_Value01 > 100) || (FS_Value01 < 0)) FS_Value01 = 50;
        if ((FS_Value02 > 100) || (FS_Value02 < 0)) FS_Value02 = 50;
        if ((FS_Value03 > 100) || (FS_Value03 < 0)) FS_Value03 = 0;
        if ((FS_Value04 > 100) || (FS_Value04 < 0)) FS_Value04 = 50;
        if ((FS_Value05 > 100) || (FS_Value05 < 0)) FS_Value05 = 50;
        if ((FS_Value06 > 100) || (FS_Value06 < 0)) FS_Value06 = 50;
        if ((FS_Value07 > 100) || (FS_Value07 < 0)) FS_Value07 = 50;
        if ((FS_Value08 > 100) || (FS_Value08 < 0)) FS_Value08 = 50;
        if ((DELAY_Value01 > 100) || (DELAY_Value01 < 0))
            DELAY_Value01 = 100;
        if ((DELAY_Value01 > 100) || (DELAY_Value02 < 0))
            DELAY_Value02 = 100;
        if ((DELAY_Value01 > 100) || (DELAY_Value03 < 0))
            DELAY_Value03 = 100;
        if ((DELAY_Value01 > 100) || (DELAY_Value04 < 0))
            DELAY_Value04 = 100;
        if ((DELAY_Value01 > 100) || (DELAY_Value05 < 0))
            DELAY_Value05 = 100;
        if ((DELAY_Value01 > 100) || (DELAY_Value06 < 0))
            DELAY_Value06 = 100;
        if ((DELAY_Value01 > 100) || (DELAY_Value07 < 0))
            DELAY_Value07 = 100;
        if ((DELAY_Value01 > 100) || (DELAY_Value08 < 0))
            DELAY_Value08 = 100;
        if ((DRMIX_Data > 1) || (DRMIX_Data < 0)) DRMIX_Data = 0;
        if ((DRCH_Data > 4) || (DRCH_Data < 0)) DRCH_Data = 0;
        if ((DRSW_Data > 1) || (DRSW_Data < 0)) DRSW_Data = 0;
        if ((DRUP_Data > 100) || (DRUP_Data < 0)) DRUP_Data = 100;
        if ((DRUP_Data1 > 100) || (DRUP_Data1 < 0)) DRUP_Data1 = 100;
        if ((DRUP_Data2 > 100) || (DRUP_Data2 < 0)) DRUP_Data2 = 100;
        if ((DRUP_Data3 > 100) || (DRUP_Data3 < 0)) DRUP_Data3 = 100;
        if ((DRUP_Data4 > 100) || (DRUP_Data4 < 0)) DRUP_Data4 = 100;
        if ((DRDOWN_Data > 100) || (DRDOWN_Data < 0))
            DRDOWN_Data = 100;
        if ((DRDOWN_Data1 > 100) || (DRDOWN_Data1 < 0))
            DRDOWN_Data1 = 100;
        if ((DRDOWN_Data2 > 100) || (DRDOWN_Data2 < 0))
            DRDOWN_Data2 = 100;
        if ((DRDOWN_Data3 > 100) || (DRDOWN_Data3 < 0))
            DRDOWN_Data3 = 100;
        if ((DRDOWN_Data4 > 100) || (DRDOWN_Data4 < 0))
            DRDOWN_Data4 = 100;
        if ((ATTICH_Data > 5) || (ATTICH_Data < 0)) ATTICH_Data = 4;
        if ((ATTI_Data1 > 100) || (ATTICH_Data < 0)) ATTICH_Data = 14;
        if ((ATTI_Data2 > 100) || (ATTI_Data2 < 0)) ATTI_Data2 = 29;
        if ((ATTI_Data3 > 100) || (ATTI_Data3 < 0)) ATTI_Data3 = 44;
        if ((ATTI_Data4 > 100) || (ATTI_Data4 < 0)) ATTI_Data4 = 56;
        if ((ATTI_Data5 > 100) || (ATTI_Data5 < 0)) ATTI_Data5 = 69;
        if ((ATTI_Data6 > 100) || (ATTI_Data6 < 0)) ATTI_Data6 = 88;
        if ((ELEMIX_Data > 1) || (ELEMIX_Data < 0)) ELEMIX_Data = 0;
        if ((ELE_Data1 > 100) || (ELE_Data1 < -100)) ELE_Data1 = 100;
        if ((ELE_Data2 > 100) || (ELE_Data2 < -100)) ELE_Data2 = 100;
        if ((ELE_Data3 > 100) || (ELE_Data3 < -100)) ELE_Data3 = 100;
        if ((ELE_Data4 > 100) || (ELE_Data4 < -100)) ELE_Data4 = -100;
        if ((ELE_Data5 > 100) || (ELE_Data5 < -100)) ELE_Data5 = 100;
        if ((ELE_Data6 > 100) || (ELE_Data6 < -100)) ELE_Data6 = 100;
        if ((VMIX_Data > 1) || (VMIX_Data < 0)) VMIX_Data = 0;
        if ((V_Data1 > 100) || (V_Data1 < -100)) V_Data1 = 50;
        if ((V_Data2 > 100) || (V_Data2 < -100)) V_Data2 = -50;
        if ((V_Data3 > 100) || (V_Data3 < -100)) V_Data3 = 50;
        if ((V_Data4 > 100) || (V_Data4 < -100)) V_Data4 = 50;
        if ((AUXCH5_Data > 5) || (AUXCH5_Data < 0)) AUXCH5_Data = 1;
        if ((AUXCH6_Data > 5) || (AUXCH6_Data < 0)) AUXCH6_Data = 3;
        if ((AUXCH7_Data > 5) || (AUXCH7_Data < 0)) AUXCH7_Data = 0;
        if ((AUXCH8_Data > 5) || (AUXCH8_Data < 0)) AUXCH8_Data = 2;
        if ((Valarm_Data > 50) || (Valarm_Data < 0)) Valarm_Data = 11;
        if ((VoltAlarm > 500) || (VoltAlarm < 0)) VoltAlarm = 110;
        if ((STKMODE_Data > 4) || (STKMODE_Data < 0)) STKMODE_Data = 1;
        if (((PRMMIX01_Data > 2) | (PRMMAS01_Data < 0)))
            PRMMIX01_Data = 0;
        if (((PRMMAS01_Data > 10) | (DELAY_Value08 < 0)))
            PRMMAS01_Data = 0;
        if (((PRMSLA01_Data > 10) | (PRMSLA01_Data < 0)))
            PRMSLA01_Data = 3;
        if ((PRM01_Data1 > 100) || (PRM01_Data1 < -100))
            PRM01_Data1 = 0;
        if ((PRM01_Data2 > 100) || (PRM01_Data2 < -100))
            PRM01_Data2 = 0;
        if ((PRM01_Data3 > 100) || (PRM01_Data3 < -100))
            PRM01_Data3 = 0;

        if (((PRMMIX02_Data > 2) | (PRMMIX02_Data < 0)))
            PRMMIX02_Data = 0;
        if (((PRMMAS02_Data > 10) | (PRMMAS02_Data < 0)))
            PRMMAS02_Data = 1;
        if (((PRMSLA02_Data > 10) | (PRMSLA02_Data < 0)))
            PRMSLA02_Data = 5;
        if ((PRM02_Data1 > 100) || (PRM02_Data1 < -100))
            PRM02_Data1 = 0;
        if ((PRM02_Data2 > 100) || (PRM02_Data2 < -100))
            PRM02_Data2 = 0;
        if ((PRM02_Data3 > 100) || (PRM02_Data3 < -100))
            PRM02_Data3 = 0;

        // Private preferences file "sp_demo", shared with ShareData. A key that is absent reads as
        // 0, not as the field's declared default.
        SharedPreferences sp = getActivity().getSharedPreferences("sp_demo", Context.MODE_PRIVATE);
        String name1 = sp.getString("name", null);
        String name2 = sp.getString("name2", null);
        int age = sp.getInt("age", 0);
        //读取主界面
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
        // With no saved settings this gives 0, where the declared default is 96. The same holds
        // for the other fields whose declared default is not 0.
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

        //读取高级界面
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
        // VoltAlarm is the stored value; Valarm_Data is rebuilt from it by integer division before
        // being widened to double, so 119 gives 11.0.
        VoltAlarm = sp.getInt("VoltAlarm", 0);
        Valarm_Data = VoltAlarm / 10;
        // Read last; it is stored by ShareData under the same key.
        Version_Data = sp.getInt("Version", 0);
    }
    /**
     * Brings each field into its range, then writes every setting to "sp_demo" under the keys
     * GetAllData reads. For example, EPAL_Value01 at 130 is stored as 96.
     */
    private void ShareData() {

        // These checks run before the writes, so the store only receives values that have passed
        // them.
        if ((CH1_REVData > 1) || (CH1_REVData < 0)) CH1_REVData = 0;
        if ((CH2_REVData > 1) || (CH2_REVData < 0)) CH2_REVData = 0;
        if ((CH3_REVData > 1) || (CH3_REVData < 0)) CH3_REVData = 1;
        if ((CH4_REVData > 1) || (CH4_REVData < 0)) CH4_REVData = 0;
        if ((CH5_REVData > 1) || (CH5_REVData < 0)) CH5_REVData = 0;
        if ((CH6_REVData > 1) || (CH6_REVData < 0)) CH6_REVData = 0;
        if ((CH7_REVData > 1) || (CH7_REVData < 0)) CH7_REVData = 0;
        if ((CH8_REVData > 1) || (CH8_REVData < 0)) CH8_REVData = 0;
        if ((SUBTRIM_Value01 > 100) || (SUBTRIM_Value01 < -100))
            SUBTRIM_Value01 = 0;
        if ((SUBTRIM_Value02 > 100) || (SUBTRIM_Value02 < -100))
            SUBTRIM_Value02 = 0;
        if ((SUBTRIM_Value03 > 100) || (SUBTRIM_Value03 < -100))
            SUBTRIM_Value03 = 0;
        if ((SUBTRIM_Value04 > 100) || (SUBTRIM_Value04 < -100))
            SUBTRIM_Value04 = 0;
        if ((SUBTRIM_Value05 > 100) || (SUBTRIM_Value05 < -100))
            SUBTRIM_Value05 = 0;
        if ((SUBTRIM_Value06 > 100) || (SUBTRIM_Value06 < -100))
            SUBTRIM_Value06 = 0;
        if ((SUBTRIM_Value07 > 100) || (SUBTRIM_Value07 < -100))
            SUBTRIM_Value07 = 0;
        if ((SUBTRIM_Value08 > 100) || (SUBTRIM_Value08 < -100))
            SUBTRIM_Value08 = 0;
        if ((EPAL_Value01 > 120) || (EPAL_Value01 < 0)) EPAL_Value01 = 96;
        if ((EPAL_Value02 > 120) || (EPAL_Value02 < 0)) EPAL_Value02 = 96;
        if ((EPAL_Value03 > 120) || (EPAL_Value03 < 0)) EPAL_Value03 = 96;
        if ((EPAL_Value04 > 120) || (EPAL_Value04 < 0)) EPAL_Value04 = 96;
        if ((EPAL_Value05 > 120) || (EPAL_Value05 < 0)) EPAL_Value05 = 96;
        if ((EPAL_Value06 > 120) || (EPAL_Value06 < 0)) EPAL_Value06 = 96;
        if ((EPAL_Value07 > 120) || (EPAL_Value07 < 0)) EPAL_Value07 = 96;
        if ((EPAL_Value08 > 120) || (EPAL_Value08 < 0)) EPAL_Value08 = 96;
        if ((EPAR_Value01 > 120) || (EPAR_Value01 < 0)) EPAR_Value01 = 96;
        if ((EPAR_Value02 > 120) || (EPAR_Value02 < 0)) EPAR_Value02 = 96;
        if ((EPAR_Value03 > 120) || (EPAR_Value03 < 0)) EPAR_Value03 = 96;
        if ((EPAR_Value04 > 120) || (EPAR_Value04 < 0)) EPAR_Value04 = 96;
        if ((EPAR_Value05 > 120) || (EPAR_Value05 < 0)) EPAR_Value05 = 96;
        if ((EPAR_Value06 > 120) || (EPAR_Value06 < 0)) EPAR_Value06 = 96;
        if ((EPAR_Value07 > 120) || (EPAR_Value07 < 0)) EPAR_Value07 = 96;
        if ((EPAR_Value08 > 120) || (EPAR_Value08 < 0)) EPAR_Value08 = 96;
        if ((FS_Value01 > 100) || (FS_Value01 < 0)) FS_Value01 = 50;
        if ((FS_Value02 > 100) || (FS_Value02 < 0)) FS_Value02 = 50;
        if ((FS_Value03 > 100) || (FS_Value03 < 0)) FS_Value03 = 0;
        if ((FS_Value04 > 100) || (FS_Value04 < 0)) FS_Value04 = 50;
        if ((FS_Value05 > 100) || (FS_Value05 < 0)) FS_Value05 = 50;
        if ((FS_Value06 > 100) || (FS_Value06 < 0)) FS_Value06 = 50;
        if ((FS_Value07 > 100) || (FS_Value07 < 0)) FS_Value07 = 50;
        if ((FS_Value08 > 100) || (FS_Value08 < 0)) FS_Value08 = 50;
        if ((DELAY_Value01 > 100) || (DELAY_Value01 < 0))
            DELAY_Value01 = 100;
        if ((DELAY_Value01 > 100) || (DELAY_Value02 < 0))
            DELAY_Value02 = 100;
        if ((DELAY_Value01 > 100) || (DELAY_Value03 < 0))
            DELAY_Value03 = 100;
        if ((DELAY_Value01 > 100) || (DELAY_Value04 < 0))
            DELAY_Value04 = 100;
        if ((DELAY_Value01 > 100) || (DELAY_Value05 < 0))
            DELAY_Value05 = 100;
        if ((DELAY_Value01 > 100) || (DELAY_Value06 < 0))
            DELAY_Value06 = 100;
        if ((DELAY_Value01 > 100) || (DELAY_Value07 < 0))
            DELAY_Value07 = 100;
        if ((DELAY_Value01 > 100) || (DELAY_Value08 < 0))
            DELAY_Value08 = 100;
        if ((DRMIX_Data > 1) || (DRMIX_Data < 0)) DRMIX_Data = 0;
        if ((DRCH_Data > 4) || (DRCH_Data < 0)) DRCH_Data = 0;
        if ((DRSW_Data > 1) || (DRSW_Data < 0)) DRSW_Data = 0;
        if ((DRUP_Data > 100) || (DRUP_Data < 0)) DRUP_Data = 100;
        if ((DRUP_Data1 > 100) || (DRUP_Data1 < 0)) DRUP_Data1 = 100;
        if ((DRUP_Data2 > 100) || (DRUP_Data2 < 0)) DRUP_Data2 = 100;
        if ((DRUP_Data3 > 100) || (DRUP_Data3 < 0)) DRUP_Data3 = 100;
        if ((DRUP_Data4 > 100) || (DRUP_Data4 < 0)) DRUP_Data4 = 100;
        if ((DRDOWN_Data > 100) || (DRDOWN_Data < 0))
            DRDOWN_Data = 100;
        if ((DRDOWN_Data1 > 100) || (DRDOWN_Data1 < 0))
            DRDOWN_Data1 = 100;
        if ((DRDOWN_Data2 > 100) || (DRDOWN_Data2 < 0))
            DRDOWN_Data2 = 100;
        if ((DRDOWN_Data3 > 100) || (DRDOWN_Data3 < 0))
            DRDOWN_Data3 = 100;
        if ((DRDOWN_Data4 > 100) || (DRDOWN_Data4 < 0))
            DRDOWN_Data4 = 100;
        // An out-of-range ATTICH_Data becomes 4 here as well, matching GetAllData.
        if ((ATTICH_Data > 5) || (ATTICH_Data < 0)) ATTICH_Data = 4;
        if ((ATTI_Data1 > 100) || (ATTICH_Data < 0)) ATTICH_Data = 14;
        if ((ATTI_Data2 > 100) || (ATTI_Data2 < 0)) ATTI_Data2 = 29;
        if ((ATTI_Data3 > 100) || (ATTI_Data3 < 0)) ATTI_Data3 = 44;
        if ((ATTI_Data4 > 100) || (ATTI_Data4 < 0)) ATTI_Data4 = 56;
        if ((ATTI_Data5 > 100) || (ATTI_Data5 < 0)) ATTI_Data5 = 69;
        if ((ATTI_Data6 > 100) || (ATTI_Data6 < 0)) ATTI_Data6 = 88;
        if ((ELEMIX_Data > 1) || (ELEMIX_Data < 0)) ELEMIX_Data = 0;
        if ((ELE_Data1 > 100) || (ELE_Data1 < -100)) ELE_Data1 = 100;
        if ((ELE_Data2 > 100) || (ELE_Data2 < -100)) ELE_Data2 = 100;
        if ((ELE_Data3 > 100) || (ELE_Data3 < -100)) ELE_Data3 = 100;
        if ((ELE_Data4 > 100) || (ELE_Data4 < -100)) ELE_Data4 = -100;
        if ((ELE_Data5 > 100) || (ELE_Data5 < -100)) ELE_Data5 = 100;
        if ((ELE_Data6 > 100) || (ELE_Data6 < -100)) ELE_Data6 = 100;
        if ((VMIX_Data > 1) || (VMIX_Data < 0)) VMIX_Data = 0;
        if ((V_Data1 > 100) || (V_Data1 < -100)) V_Data1 = 50;
        if ((V_Data2 > 100) || (V_Data2 < -100)) V_Data2 = -50;
        if ((V_Data3 > 100) || (V_Data3 < -100)) V_Data3 = 50;
        if ((V_Data4 > 100) || (V_Data4 < -100)) V_Data4 = 50;
        if ((AUXCH5_Data > 5) || (AUXCH5_Data < 0)) AUXCH5_Data = 1;
        if ((AUXCH6_Data > 5) || (AUXCH6_Data < 0)) AUXCH6_Data = 3;
        if ((AUXCH7_Data > 5) || (AUXCH7_Data < 0)) AUXCH7_Data = 0;
        if ((AUXCH8_Data > 5) || (AUXCH8_Data < 0)) AUXCH8_Data = 2;
        // Valarm_Data is checked but not written, since the store keeps only VoltAlarm and
        // GetAllData rebuilds the other from it.
        if ((Valarm_Data > 50) || (Valarm_Data < 0)) Valarm_Data = 11;
        if ((VoltAlarm > 500) || (VoltAlarm < 0)) VoltAlarm = 110;
        if ((STKMODE_Data > 4) || (STKMODE_Data < 0)) STKMODE_Data = 1;
        if (((PRMMIX01_Data > 2) | (PRMMAS01_Data < 0)))
            PRMMIX01_Data = 0;
        if (((PRMMAS01_Data > 10) | (DELAY_Value08 < 0)))
            PRMMAS01_Data = 0;
        if (((PRMSLA01_Data > 10) | (PRMSLA01_Data < 0)))
            PRMSLA01_Data = 3;
        if ((PRM01_Data1 > 100) || (PRM01_Data1 < -100))
            PRM01_Data1 = 0;
        if ((PRM01_Data2 > 100) || (PRM01_Data2 < -100))
            PRM01_Data2 = 0;
        if ((PRM01_Data3 > 100) || (PRM01_Data3 < -100))
            PRM01_Data3 = 0;

        if (((PRMMIX02_Data > 2) | (PRMMIX02_Data < 0)))
            PRMMIX02_Data = 0;
        if (((PRMMAS02_Data > 10) | (PRMMAS02_Data < 0)))
            PRMMAS02_Data = 1;
        if (((PRMSLA02_Data > 10) | (PRMSLA02_Data < 0)))
            PRMSLA02_Data = 5;
        if ((PRM02_Data1 > 100) || (PRM02_Data1 < -100))
            PRM02_Data1 = 0;
        if ((PRM02_Data2 > 100) || (PRM02_Data2 < -100))
            PRM02_Data2 = 0;
        if ((PRM02_Data3 > 100) || (PRM02_Data3 < -100))
            PRM02_Data3 = 0;

        // Same file name and mode as GetAllData; the two must match for a save to be read back.
        SharedPreferences sp = getActivity().getSharedPreferences("sp_demo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("age", 11);
        //保存主界面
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
        //保存高级界面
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
        // Only the tenfold value is stored; Valarm_Data is not written.
        editor.putInt("VoltAlarm", VoltAlarm);

        editor.putInt("Version", Version_Data);

        // commit writes synchronously and returns only when the write is done, so the values are
        // on disk before onClick opens the next screen.
        editor.commit();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The refresh runs only while this screen shows: it stops when a screen opens over this one
     * and starts again when Back shows this one.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Removing first keeps only one refresh chain queued, even if this is called twice with
        // the same state.
        handler.removeCallbacks(runnable);
        if (!hidden) handler.postDelayed(runnable, TIME);
    }

    /**
     * Back takes this screen off for good: its refresh stops, and an open port is closed, which
     * ends its reader.
     */
    @Override
    public void onDestroyView() {
        handler.removeCallbacks(runnable);
        // Called only when open, because UartSetting toggles: on a closed link it would try to
        // open one instead.
        if (isOpen) UartSetting();
        super.onDestroyView();
    }

    /**
     * Each menu button first closes an open connection through UartSetting, then saves every
     * setting, then opens its screen.
     */
    @Override
    public void onClick(View v) {
        // Only three ids have a case here, so the Servo button, though registered, does nothing.
        switch (v.getId()) {

            case R.id.BasicMenuBotten:
                // Closing first clears isOpen, so the reader thread ends before this screen is
                // replaced.
                if (isOpen) UartSetting();
                // Saving comes before open, so the store holds the current values when the new
                // screen is created.
                ShareData();
                open(new Fragment1());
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


}
