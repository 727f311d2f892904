package com.melrovio.simple;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.Toast;

import com.melrovio.stacklibrary.RootFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class Fragment1 extends RootFragment implements View.OnClickListener{

    /**
     * readThread parses incoming frames only while this is 1.
     */
    public byte ServoRsFlag = 0x00;
    public double Volt_Data = 0;
    public int CH1_REVData = 0;
    public int CH2_REVData = 0;
    public int CH3_REVData = 1;
    public int CH4_REVData = 0;
    public int CH5_REVData = 0;
    public int CH6_REVData = 0;
    public int CH7_REVData = 0;
    public int CH8_REVData = 0;
    /**
     * Until a matching frame arrives, these defaults are the values in use.
     */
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
    public int DRUP_Data1 = 100;
    public int DRUP_Data2 = 100;
    public int DRUP_Data3 = 100;
    public int DRUP_Data4 = 100;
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
    /**
     * Set by readThread to the kind of the last frame it decoded, 1 to 14.
     */
    public int ReadFlag = 0;
    /**
     * readThread keeps reading only while this is true.
     */
    private boolean isOpen = false;
    /**
     * Set to 1 by readPhoneNumber whenever the file exists, even if reading it then fails.
     */
    public int FileExitFlag = 0;
    Spinner CH1_REVSpinner;
    Spinner CH2_REVSpinner;
    Spinner CH3_REVSpinner;
    Spinner CH4_REVSpinner;
    Spinner CH5_REVSpinner;
    Spinner CH6_REVSpinner;
    Spinner CH7_REVSpinner;
    Spinner CH8_REVSpinner;

    // Writes the text plus a line break at the start of the file, creating it if needed
    private void writeTxtToFile(String strcontent, String filePath, String fileName) {
        // This already creates the file when missing, so the exists check below normally finds it.
        makeFilePath(filePath, fileName);
        String strFilePath = filePath + fileName;
        String strContent = strcontent + "\r\n";
        try {
            File file1 = new File(strFilePath);
            if (!file1.exists()) {
                Log.d("TestFile", "Create the file:" + strFilePath);
                // mkdirs creates every missing parent, unlike makeRootDirectory, which creates
                // only the last level.
                file1.getParentFile().mkdirs();
                file1.createNewFile();
            }
            // Mode "rwd" writes the content through to storage on each write. Starting at offset 0
            // does not shorten the file, so bytes of a longer earlier content remain after the new
            // text.
            RandomAccessFile raf = new RandomAccessFile(file1, "rwd");
            raf.seek(0);
            // getBytes uses the platform default charset.
            raf.write(strContent.getBytes());
            raf.close();
        } catch (Exception e) {
            Log.e("TestFile", "Error on write File:" + e);
        }
    }

    public File makeFilePath(String filePath, String fileName) {
        File file = null;
        makeRootDirectory(filePath);
        try {
            // The path is built by plain concatenation, so filePath has to end with a separator.
            // The returned File is never null, even when creation fails.
            file = new File(filePath + fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    public static void makeRootDirectory(String filePath) {
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                // mkdir creates only the final directory; its parent has to exist already.
                file.mkdir();
            }
        } catch (Exception e) {
            Log.i("error:", "" + e);
        }
    }

    // Returns the first 1024 bytes of the file as text, or "no01" / "no02" when missing or unreadable
    public String readPhoneNumber(String path, String fileName) {
        byte[] Buffer = new byte[1024];
        File file = new File(path + fileName);
        String s;
        if (!file.exists()) {
            FileExitFlag = 0;
            Toast.makeText(getActivity(), "/model/model01.txt File does not exist", Toast.LENGTH_SHORT).show();
            s = "no01";
        } else {
            FileExitFlag = 1;
            try {
                FileInputStream in = new FileInputStream(file);
                // A single read fills at most 1024 bytes, so longer content is cut. An empty file
                // returns -1 and yields an empty string.
                int len = in.read(Buffer);
                in.close();
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                if (len > 0) {
                    outputStream.write(Buffer, 0, len);
                }
                // Decoding uses the platform default charset.
                return new String(outputStream.toByteArray());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Reached only when opening or reading throws; the file exists, but "no02" is
            // returned.
            s = "no02";
        }
        return s;
    }

    // Reads frames from the serial driver and copies their payload into the setting fields
    class readThread extends Thread {

        public void run() {

            byte[] buffer = new byte[20];
            int length;
            int setTemp;
            // The loop keeps reading for as long as isOpen stays true. The fields below are
            // assigned from this thread.
            while (isOpen) {
                length = MyApp.driver.ReadData(buffer, 20);
                // Frames that arrive while ServoRsFlag is not 1 are read and dropped. Only a
                // positive length is checked, and the buffer is reused, so bytes past length keep
                // the values of an earlier read.
                if (length > 0&&ServoRsFlag==1){

                    // The voltage report is recognised by its own two markers at index 12 and 13,
                    // independent of the frame header checks. It is read from offset 14, which
                    // still lies inside the 20-byte buffer.
                    if(buffer[12]==(byte)0xef&&buffer[13]==(byte)0xee){ //voltage report
                        Volt_Data = byteArrayToInt(buffer,14);
                    }

                    // Every settings frame must start with 0xfe, carry 12 at index 1 and the frame
                    // kind at index 2. Only frames whose byte at index 11 is also 0xfe are
                    // accepted. Several kinds can match one read, and ReadFlag keeps the last one.
                    if((buffer[0]==(byte)0xfe)&&(buffer[1]==(byte)12)&&(buffer[2]==(byte)0x44)&&(buffer[11]==(byte)0xfe)){
                        ReadFlag = 1;
                        // Masking with 0xff turns the signed byte into 0..255. For example, byte
                        // 0xF0 reads as -16 in Java but is stored as 240.
                        CH1_REVData = 0x000000ff & ((int)buffer[3]);
                        CH2_REVData = 0x000000ff & ((int)buffer[4]);
                        CH3_REVData = 0x000000ff & ((int)buffer[5]);
                        CH4_REVData = 0x000000ff & ((int)buffer[6]);
                        CH5_REVData = 0x000000ff & ((int)buffer[7]);
                        CH6_REVData = 0x000000ff & ((int)buffer[8]);
                        CH7_REVData = 0x000000ff & ((int)buffer[9]);
                        CH8_REVData = 0x000000ff & ((int)buffer[10]);

                    }
                    if((buffer[0]==(byte)0xfe)&&(buffer[1]==(byte)12)&&(buffer[2]==(byte)0x55)&&(buffer[11]==(byte)0xfe)){
                        ReadFlag = 2;
                        // Subtrim bytes are offset by 120: raw 120 gives 0, raw 0 gives -120, raw
                        // 255 gives 135.
                        SUBTRIM_Value01 = (0x000000ff & ((int)buffer[3]))-120;
                        SUBTRIM_Value02 = (0x000000ff & ((int)buffer[4]))-120;
                        SUBTRIM_Value03 = (0x000000ff & ((int)buffer[5]))-120;
                        SUBTRIM_Value04 = (0x000000ff & ((int)buffer[6]))-120;
                        SUBTRIM_Value05 = (0x000000ff & ((int)buffer[7]))-120;
                        SUBTRIM_Value06 = (0x000000ff & ((int)buffer[8]))-120;
                        SUBTRIM_Value07 = (0x000000ff & ((int)buffer[9]))-120;
                        SUBTRIM_Value08 = (0x000000ff & ((int)buffer[10]))-120;
                    }
                    if((buffer[0]==(byte)0xfe)&&(buffer[1]==(byte)12)&&(buffer[2]==(byte)0x66)&&(buffer[11]==(byte)0xfe)){
                        ReadFlag = 3;
                        EPAL_Value01 = 0x000000ff & ((int)buffer[3]);
                        EPAL_Value02 = 0x000000ff & ((int)buffer[4]);
                        EPAL_Value03 = 0x000000ff & ((int)buffer[5]);
                        EPAL_Value04 = 0x000000ff & ((int)buffer[6]);
                        EPAL_Value05 = 0x000000ff & ((int)buffer[7]);
                        EPAL_Value06 = 0x000000ff & ((int)buffer[8]);
                        EPAL_Value07 = 0x000000ff & ((int)buffer[9]);
                        EPAL_Value08 = 0x000000ff & ((int)buffer[10]);
                    }
                    if((buffer[0]==(byte)0xfe)&&(buffer[1]==(byte)12)&&(buffer[2]==(byte)0x77)&&(buffer[11]==(byte)0xfe)){
                        ReadFlag = 4;
                        EPAR_Value01 = 0x000000ff & ((int)buffer[3]);
                        EPAR_Value02 = 0x000000ff & ((int)buffer[4]);
                        EPAR_Value03 = 0x000000ff & ((int)buffer[5]);
                        EPAR_Value04 = 0x000000ff & ((int)buffer[6]);
                        EPAR_Value05 = 0x000000ff & ((int)buffer[7]);
                        EPAR_Value06 = 0x000000ff & ((int)buffer[8]);
                        EPAR_Value07 = 0x000000ff & ((int)buffer[9]);
                        EPAR_Value08 = 0x000000ff & ((int)buffer[10]);
                    }
                    if((buffer[0]==(byte)0xfe)&&(buffer[1]==(byte)12)&&(buffer[2]==(byte)0x88)&&(buffer[11]==(byte)0xfe)){
                        ReadFlag = 5;
                        FS_Value01 = 0x000000ff & ((int)buffer[3]);
                        FS_Value02 = 0x000000ff & ((int)buffer[4]);
                        FS_Value03 = 0x000000ff & ((int)buffer[5]);
                        FS_Value04 = 0x000000ff & ((int)buffer[6]);
                        FS_Value05 = 0x000000ff & ((int)buffer[7]);
                        FS_Value06 = 0x000000ff & ((int)buffer[8]);
                        FS_Value07 = 0x000000ff & ((int)buffer[9]);
                        FS_Value08 = 0x000000ff & ((int)buffer[10]);
                    }

                    if((buffer[0]==(byte)0xfe)&&(buffer[1]==(byte)12)&&(buffer[2]==(byte)0x99)&&(buffer[11]==(byte)0xfe)){
                        ReadFlag = 6;
                        // The three values are read from offsets 3, 5 and 7. Valarm_Data is
                        // VoltAlarm divided by ten in double arithmetic, so 110 gives 11.0,
                        // matching the field defaults.
                        VoltAlarm = byteArrayToInt(buffer,3);
                        Valarm_Data = VoltAlarm;
                        Valarm_Data = Valarm_Data/10;

                        setTemp = byteArrayToInt(buffer,5);
                        // The stick mode arrives one higher than stored. A raw 0 would give -1,
                        // which is replaced by 1.
                        STKMODE_Data = (setTemp)-1;

                        if( STKMODE_Data<0 ) STKMODE_Data = 1;
                        Version_Data = byteArrayToInt(buffer,7);

                    }

                    // This kind carries only four bytes, so its closing 0xfe is checked at index 7
                    // instead of 11.
                    if((buffer[0]==(byte)0xfe)&&(buffer[1]==(byte)12)&&(buffer[2]==(byte)0xaa)&&(buffer[7]==(byte)0xfe)){
                        ReadFlag = 7;
                        AUXCH5_Data = 0x000000ff & ((int)buffer[3]);
                        AUXCH6_Data = 0x000000ff & ((int)buffer[4]);
                        AUXCH7_Data = 0x000000ff & ((int)buffer[5]);
                        AUXCH8_Data = 0x000000ff & ((int)buffer[6]);
                    }

                    if((buffer[0]==(byte)0xfe)&&(buffer[1]==(byte)12)&&(buffer[2]==(byte)0xa1)&&(buffer[11]==(byte)0xfe)){
                        ReadFlag = 8;
                        ATTICH_Data = 0x000000ff & ((int)buffer[3]);
                        ATTI_Data1 = 0x000000ff & ((int)buffer[4]);
                        ATTI_Data2 = 0x000000ff & ((int)buffer[5]);
                        ATTI_Data3 = 0x000000ff & ((int)buffer[6]);
                        ATTI_Data4 = 0x000000ff & ((int)buffer[7]);
                        ATTI_Data5 = 0x000000ff & ((int)buffer[8]);
                        ATTI_Data6 = 0x000000ff & ((int)buffer[9]);
                    }

                    if((buffer[0]==(byte)0xfe)&&(buffer[1]==(byte)12)&&(buffer[2]==(byte)0xa2)&&(buffer[11]==(byte)0xfe)){
                        ReadFlag = 9;
                        ELEMIX_Data = 0x000000ff & ((int)buffer[3]);
                        // The bytes do not fill ELE_Data1..6 in order. Index 5 goes to ELE_Data5
                        // and index 7 to ELE_Data6, so keep this mapping if the fields are
                        // renumbered.
                        ELE_Data1 = (0x000000ff & ((int)buffer[4]))-120;
                        ELE_Data5 = (0x000000ff & ((int)buffer[5]))-120;
                        ELE_Data2 = (0x000000ff & ((int)buffer[6]))-120;
                        ELE_Data6 = (0x000000ff & ((int)buffer[7]))-120;
                        ELE_Data3 = (0x000000ff & ((int)buffer[8]))-120;
                        ELE_Data4 = (0x000000ff & ((int)buffer[9]))-120;
                    }
                    if((buffer[0]==(byte)0xfe)&&(buffer[1]==(byte)12)&&(buffer[2]==(byte)0xa3)&&(buffer[11]==(byte)0xfe)){
                        ReadFlag = 10;
                        VMIX_Data = 0x000000ff & ((int)buffer[3]);
                        // These four bytes are offset by 100: raw 100 gives 0, raw 50 gives -50.
                        // DRMIX_Data at index 8 is taken without an offset.
                        V_Data1 = (0x000000ff & ((int)buffer[4]))-100;
                        V_Data2 = (0x000000ff & ((int)buffer[5]))-100;
                        V_Data3 = (0x000000ff & ((int)buffer[6]))-100;
                        V_Data4 = (0x000000ff & ((int)buffer[7]))-100;
                        DRMIX_Data = 0x000000ff & ((int)buffer[8]);
                    }
                    if((buffer[0]==(byte)0xfe)&&(buffer[1]==(byte)12)&&(buffer[2]==(byte)0xa4)&&(buffer[11]==(byte)0xfe)){
                        ReadFlag = 11;
                        DELAY_Value01 = 0x000000ff & ((int)buffer[3]);
                        DELAY_Value02 = 0x000000ff & ((int)buffer[4]);
                        DELAY_Value03 = 0x000000ff & ((int)buffer[5]);
                        DELAY_Value04 = 0x000000ff & ((int)buffer[6]);
                        DELAY_Value05 = 0x000000ff & ((int)buffer[7]);
                        DELAY_Value06 = 0x000000ff & ((int)buffer[8]);
                        DELAY_Value07 = 0x000000ff & ((int)buffer[9]);
                        DELAY_Value08 = 0x000000ff & ((int)buffer[10]);
                    }
                    if((buffer[0]==(byte)0xfe)&&(buffer[1]==(byte)12)&&(buffer[2]==(byte)0xa5)&&(buffer[11]==(byte)0xfe)){
                        ReadFlag = 12;
                        DRUP_Data1 = 0x000000ff & ((int)buffer[3]);
                        DRUP_Data2 = 0x000000ff & ((int)buffer[4]);
                        DRUP_Data3 = 0x000000ff & ((int)buffer[5]);
                        DRUP_Data4 = 0x000000ff & ((int)buffer[6]);
                        DRDOWN_Data1 = 0x000000ff & ((int)buffer[7]);
                        DRDOWN_Data2 = 0x000000ff & ((int)buffer[8]);
                        DRDOWN_Data3 = 0x000000ff & ((int)buffer[9]);
                        DRDOWN_Data4 = 0x000000ff & ((int)buffer[10]);
                    }
                    if((buffer[0]==(byte)0xfe)&&(buffer[1]==(byte)12)&&(buffer[2]==(byte)0xa6)&&(buffer[11]==(byte)0xfe)){
                        ReadFlag = 13;
                        // The byte order interleaves the two mixers: index 3 and 4 fill Data2 of
                        // 01 and 02, index 5 and 6 fill Data3, and index 7 and 8 fill Data1.
                        PRM01_Data2 = (0x000000ff & ((int)buffer[3]))-100;
                        PRM02_Data2 = (0x000000ff & ((int)buffer[4]))-100;
                        PRM01_Data3 = (0x000000ff & ((int)buffer[5]))-100;
                        PRM02_Data3 = (0x000000ff & ((int)buffer[6]))-100;
                        PRM01_Data1 = (0x000000ff & ((int)buffer[7]))-100;
                        PRM02_Data1 = (0x000000ff & ((int)buffer[8]))-100;
                        PRMMAS01_Data = 0x000000ff & ((int)buffer[9]);
                        PRMMAS02_Data = 0x000000ff & ((int)buffer[10]);
                    }
                    if((buffer[0]==(byte)0xfe)&&(buffer[1]==(byte)12)&&(buffer[2]==(byte)0xA7)&&(buffer[11]==(byte)0xfe)){
                        ReadFlag = 14;
                        PRMSLA01_Data = 0x000000ff & ((int)buffer[3]);
                        PRMSLA02_Data = 0x000000ff & ((int)buffer[4]);
                        PRMMIX01_Data = 0x000000ff & ((int)buffer[5]);
                        PRMMIX02_Data = 0x000000ff & ((int)buffer[6]);
                    }
                }
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {

        // Each button runs the same two steps first, so the next screen is opened only after they
        // return.
        switch (v.getId()){
            case R.id.ServoMenuBotton:
                UartSetting();
                ShareData();
                open(new HomeFragment());
                break;
            case R.id.AdvanceMenuBotton:
                UartSetting();
                ShareData();
                open(new Fragment2());
                break;
            case R.id.VoltMenuBotton:
                UartSetting();
                ShareData();
                open(new Fragment3());
                break;
        }

    }

    /**
     * Each listener checks the spinner's displayed text. "NORM" stores 0 and any other item stores
     * 1, so relabeling the spinner entries changes the stored value.
     */
    public class CH8REVSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {

        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The spinner field is read instead of the parent argument, so the field must be
            // assigned before the listener fires.
            if (CH8_REVSpinner.getSelectedItem().toString().equals("NORM")) {
                CH8_REVData = 0;
            } else {
                CH8_REVData = 1;
            }
        }

        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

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
