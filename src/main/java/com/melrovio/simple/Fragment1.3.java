package com.melrovio.simple;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.melrovio.stacklibrary.RootFragment;

/**
 * Screen for per-channel settings over a USB serial link. Each channel (1 to 8) has a REV spinner
 * and edit texts for SUBTRIM, EPA left/right, FS and DELAY. Each widget is backed by a public int
 * field of the same index.
 */
public class Fragment1 extends RootFragment implements View.OnClickListener {

    public int baudRate;
    public byte dataBit, stopBit, parity, flowControl;
    private boolean isOpen = false;
    private Button openButton;
    public byte ServoRsFlag = 0;

    /**
     * Channel 3 starts with REV index 1 and FS value 0, while the other channels start with 0 and
     * 50.
     */
    public int CH1_REVData = 0, CH2_REVData = 0, CH3_REVData = 1, CH4_REVData = 0,
            CH5_REVData = 0, CH6_REVData = 0, CH7_REVData = 0, CH8_REVData = 0;

    Spinner CH1_REVSpinner, CH2_REVSpinner, CH3_REVSpinner, CH4_REVSpinner,
            CH5_REVSpinner, CH6_REVSpinner, CH7_REVSpinner, CH8_REVSpinner;

    EditText SUB_EditText01, SUB_EditText02, SUB_EditText03, SUB_EditText04,
            SUB_EditText05, SUB_EditText06, SUB_EditText07, SUB_EditText08;

    public int SUBTRIM_Value01 = 0, SUBTRIM_Value02 = 0, SUBTRIM_Value03 = 0, SUBTRIM_Value04 = 0,
            SUBTRIM_Value05 = 0, SUBTRIM_Value06 = 0, SUBTRIM_Value07 = 0, SUBTRIM_Value08 = 0;

    EditText EPAL_EditText01, EPAL_EditText02, EPAL_EditText03, EPAL_EditText04,
            EPAL_EditText05, EPAL_EditText06, EPAL_EditText07, EPAL_EditText08;

    /**
     * The EPA left and right limits all start at 96, and DELAY starts at 100 for every channel.
     */
    public int EPAL_Value01 = 96, EPAL_Value02 = 96, EPAL_Value03 = 96, EPAL_Value04 = 96,
            EPAL_Value05 = 96, EPAL_Value06 = 96, EPAL_Value07 = 96, EPAL_Value08 = 96;

    EditText EPAR_EditText01, EPAR_EditText02, EPAR_EditText03, EPAR_EditText04,
            EPAR_EditText05, EPAR_EditText06, EPAR_EditText07, EPAR_EditText08;

    public int EPAR_Value01 = 96, EPAR_Value02 = 96, EPAR_Value03 = 96, EPAR_Value04 = 96,
            EPAR_Value05 = 96, EPAR_Value06 = 96, EPAR_Value07 = 96, EPAR_Value08 = 96;

    EditText FS_EditText01, FS_EditText02, FS_EditText03, FS_EditText04,
            FS_EditText05, FS_EditText06, FS_EditText07, FS_EditText08;

    public int FS_Value01 = 50, FS_Value02 = 50, FS_Value03 = 0, FS_Value04 = 50,
            FS_Value05 = 50, FS_Value06 = 50, FS_Value07 = 50, FS_Value08 = 50;

    EditText DELAY_EditText01, DELAY_EditText02, DELAY_EditText03, DELAY_EditText04,
            DELAY_EditText05, DELAY_EditText06, DELAY_EditText07, DELAY_EditText08;

    public int DELAY_Value01 = 100, DELAY_Value02 = 100, DELAY_Value03 = 100, DELAY_Value04 = 100,
            DELAY_Value05 = 100, DELAY_Value06 = 100, DELAY_Value07 = 100, DELAY_Value08 = 100;

    /**
     * Turns a hex text into bytes, two digits per byte, with spaces ignored anywhere. Null, empty
     * or all-space input gives an empty array. At most 1000 non-space characters fit in the work
     * buffer.
     */
    private byte[] toByteArray(String hexString) {

        if (hexString != null) {

            char[] NewArray = new char[1000];
            char[] array = hexString.toCharArray();
            int length = 0;

            for (int i = 0; i < array.length; i++) {
                if (array[i] != ' ') {
                    NewArray[length] = array[i];
                    length++;
                }
            }

            // An odd digit count is padded with a trailing zero nibble, so "1 2 a" becomes "12a",
            // then bytes 0x12 and 0xA0.
            int EvenLength = 0;
            if ((length % 2) == 0) {
                EvenLength = length;
            } else {
                EvenLength = length + 1;
            }

            if (EvenLength != 0) {
                int[] data = new int[EvenLength];
                data[EvenLength - 1] = 0;
                // Any character that is not a hex digit keeps the nibble value 0 instead of being
                // rejected.
                for (int i = 0; i < length; i++) {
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
                    // The high nibble comes first: the digits 'A','5' give 10*16+5 = 165, stored
                    // as the signed byte -91.
                    byteArray[i] = (byte) (data[i * 2] * 16 + data[i * 2 + 1]);
                }
                return byteArray;
            }
        }
        return new byte[0];
    }

    /**
     * Toggles the serial link. The first call opens, initialises and configures the port. The next
     * call closes it.
     */
    public void UartSetting() {
        int retval = 0;

        if (isOpen == false) {
            /************* Open equipment ****************/
            if (MyApp.driver.ResumeUsbList() == false)// ResumeUsbList方法用于枚举CH34X设备以及打开相关设备
            {
                Toast.makeText(getActivity(), "Open the equipment failure!", Toast.LENGTH_SHORT).show();
                // Closes whatever the enumeration may have left half open, so the next attempt
                // starts fresh.
                MyApp.driver.CloseDevice();
            } else {
                if (MyApp.driver.UartInit() == false)//对串口设备进行初始化操作
                {
                    // isOpen stays false here, so pressing the button again retries the whole open
                    // sequence.
                    Toast.makeText(getActivity(), "Device initialization failed!", Toast.LENGTH_SHORT).show();
                    Toast.makeText(getActivity(), "OPEN equipment failure!", Toast.LENGTH_SHORT).show();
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
                    // The flag is raised before the "WW" bytes go out and before the read thread
                    // starts. A write failure only shows a toast and does not undo it.
                    ServoRsFlag = 1;
                    to_send[0] = 'W';
                    to_send[1] = 'W';
                    retval = MyApp.driver.WriteData(to_send, to_send.length);
                    if (retval < 0) {
                        Toast.makeText(getActivity(), "Write failure!", Toast.LENGTH_SHORT).show();
                    }
                    // Each successful open starts a new reader, so the device must be closed
                    // before it is opened again.
                    new readThread().start();//开启读线程读取串口接收的数据
                }
            }
        } else {
            MyApp.driver.CloseDevice();
            openButton.setText("CONNECT");
            isOpen = false;
        }
    }

    /**
     * Reads two bytes big-endian as an unsigned value from 0 to 65535, e.g. {0x01, 0x2C} gives
     * 300. The caller must ensure offset+1 is inside the array.
     */
    public static int byteArrayToInt(byte[] b, int offset) {
        return b[offset + 1] & 0xFF | (b[offset] & 0xFF) << 8;
    }

    /**
     * Copies the current field values into the widgets. It expects every spinner and edit text to
     * be assigned already, and the values to be set before the call, because the widgets are not
     * read back here.
     */
    private void FragmentUI_Init() {

        ArrayAdapter<CharSequence> ch1revAdapter = ArrayAdapter.createFromResource(
                getActivity(), R.array.Revsion, R.layout.my_spinner_textview);
        ch1revAdapter.setDropDownViewResource(R.layout.my_spinner_textview);
        CH1_REVSpinner.setAdapter(ch1revAdapter);
        // 0x10 is Gravity.CENTER_VERTICAL.
        CH1_REVSpinner.setGravity(0x10);
        // The REV value is used as an index into R.array.Revsion and must be smaller than that
        // array's length.
        CH1_REVSpinner.setSelection(CH1_REVData);

        ArrayAdapter<CharSequence> ch2revAdapter = ArrayAdapter.createFromResource(
                getActivity(), R.array.Revsion, R.layout.my_spinner_textview);
        ch2revAdapter.setDropDownViewResource(R.layout.my_spinner_textview);
        CH2_REVSpinner.setAdapter(ch2revAdapter);
        CH2_REVSpinner.setGravity(0x10);
        CH2_REVSpinner.setSelection(CH2_REVData);

        ArrayAdapter<CharSequence> ch3revAdapter = ArrayAdapter.createFromResource(
                getActivity(), R.array.Revsion, R.layout.my_spinner_textview);
        ch3revAdapter.setDropDownViewResource(R.layout.my_spinner_textview);
        CH3_REVSpinner.setAdapter(ch3revAdapter);
        CH3_REVSpinner.setGravity(0x10);
        CH3_REVSpinner.setSelection(CH3_REVData);

        ArrayAdapter<CharSequence> ch4revAdapter = ArrayAdapter.createFromResource(
                getActivity(), R.array.Revsion, R.layout.my_spinner_textview);
        ch4revAdapter.setDropDownViewResource(R.layout.my_spinner_textview);
        CH4_REVSpinner.setAdapter(ch4revAdapter);
        CH4_REVSpinner.setGravity(0x10);
        CH4_REVSpinner.setSelection(CH4_REVData);

        ArrayAdapter<CharSequence> ch5revAdapter = ArrayAdapter.createFromResource(
                getActivity(), R.array.Revsion, R.layout.my_spinner_textview);
        ch5revAdapter.setDropDownViewResource(R.layout.my_spinner_textview);
        CH5_REVSpinner.setAdapter(ch5revAdapter);
        CH5_REVSpinner.setGravity(0x10);
        CH5_REVSpinner.setSelection(CH5_REVData);

        ArrayAdapter<CharSequence> ch6revAdapter = ArrayAdapter.createFromResource(
                getActivity(), R.array.Revsion, R.layout.my_spinner_textview);
        ch6revAdapter.setDropDownViewResource(R.layout.my_spinner_textview);
        CH6_REVSpinner.setAdapter(ch6revAdapter);
        CH6_REVSpinner.setGravity(0x10);
        CH6_REVSpinner.setSelection(CH6_REVData);

        ArrayAdapter<CharSequence> ch7revAdapter = ArrayAdapter.createFromResource(
                getActivity(), R.array.Revsion, R.layout.my_spinner_textview);
        ch7revAdapter.setDropDownViewResource(R.layout.my_spinner_textview);
        CH7_REVSpinner.setAdapter(ch7revAdapter);
        CH7_REVSpinner.setGravity(0x10);
        CH7_REVSpinner.setSelection(CH7_REVData);

        ArrayAdapter<CharSequence> ch8revAdapter = ArrayAdapter.createFromResource(
                getActivity(), R.array.Revsion, R.layout.my_spinner_textview);
        ch8revAdapter.setDropDownViewResource(R.layout.my_spinner_textview);
        CH8_REVSpinner.setAdapter(ch8revAdapter);
        CH8_REVSpinner.setGravity(0x10);
        CH8_REVSpinner.setSelection(CH8_REVData);

        /***** Init UI **********************/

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
}
