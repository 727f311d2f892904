package com.melrovio.simple;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.melrovio.stacklibrary.RootFragment;

/**
 * Edits the per-channel settings of eight channels. For each channel there are sub-trim, two
 * end-point values, a fail-safe value and a delay, each held both as an EditText and as an int
 * field. Further mix and switch settings exist only as int fields.
 */
public class Fragment1 extends RootFragment implements View.OnClickListener {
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
     * Initial values below double as the reset targets in ShareData, so a change here must be
     * mirrored there.
     */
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

    /**
     * FS_Value03 starts at 0 while the other channels start at 50. ShareData resets channel 3 to
     * the same 0.
     */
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
    public int ELE_Data1=100;
    public int ELE_Data2=100;
    public int ELE_Data3=100;
    /**
     * ELE_Data4 starts at -100 while the other ELE values start at 100.
     */
    public int ELE_Data4=-100;
    public int ELE_Data5=100;
    public int ELE_Data6=100;
    public int VMIX_Data = 0;
    public int V_Data1=50;
    /**
     * V_Data2 starts at -50 while the other V values start at 50.
     */
    public int V_Data2=-50;
    public int V_Data3=50;
    public int V_Data4=50;

    public int AUXCH5_Data = 1;
    public int AUXCH6_Data = 3;
    public int AUXCH7_Data = 0;
    public int AUXCH8_Data = 2;


    public double Valarm_Data=11;
    /**
     * Reads the five EditText groups into the int fields. Every field is then range-checked,
     * including those not taken from an EditText, and all of them are written in one commit.
     */
    private void ShareData()//将数据写入共享存储器
    {

         // Integer.parseInt throws NumberFormatException on empty text, a lone sign or any
         // non-digit. All parsing runs before the editor is opened, so one bad field ends the
         // method with nothing stored.
         SUBTRIM_Value01 = Integer.parseInt(SUB_EditText01.getText().toString());
        SUBTRIM_Value02 = Integer.parseInt(SUB_EditText02.getText().toString());
        SUBTRIM_Value03 = Integer.parseInt(SUB_EditText03.getText().toString());
        SUBTRIM_Value04 = Integer.parseInt(SUB_EditText04.getText().toString());
        SUBTRIM_Value05 = Integer.parseInt(SUB_EditText05.getText().toString());
        SUBTRIM_Value06 = Integer.parseInt(SUB_EditText06.getText().toString());
        SUBTRIM_Value07 = Integer.parseInt(SUB_EditText07.getText().toString());
        SUBTRIM_Value08 = Integer.parseInt(SUB_EditText08.getText().toString());

        // These two groups share the range 0..120 with default 96, so a valid entry may exceed
        // 100.
        EPAL_Value01 = Integer.parseInt(EPAL_EditText01.getText().toString());
        EPAL_Value02 = Integer.parseInt(EPAL_EditText02.getText().toString());
        EPAL_Value03 = Integer.parseInt(EPAL_EditText03.getText().toString());
        EPAL_Value04 = Integer.parseInt(EPAL_EditText04.getText().toString());
        EPAL_Value05 = Integer.parseInt(EPAL_EditText05.getText().toString());
        EPAL_Value06 = Integer.parseInt(EPAL_EditText06.getText().toString());
        EPAL_Value07 = Integer.parseInt(EPAL_EditText07.getText().toString());
        EPAL_Value08 = Integer.parseInt(EPAL_EditText08.getText().toString());


        EPAR_Value01 = Integer.parseInt(EPAR_EditText01.getText().toString());
        EPAR_Value02 = Integer.parseInt(EPAR_EditText02.getText().toString());
        EPAR_Value03 = Integer.parseInt(EPAR_EditText03.getText().toString());
        EPAR_Value04 = Integer.parseInt(EPAR_EditText04.getText().toString());
        EPAR_Value05 = Integer.parseInt(EPAR_EditText05.getText().toString());
        EPAR_Value06 = Integer.parseInt(EPAR_EditText06.getText().toString());
        EPAR_Value07 = Integer.parseInt(EPAR_EditText07.getText().toString());
        EPAR_Value08 = Integer.parseInt(EPAR_EditText08.getText().toString());


        FS_Value01 = Integer.parseInt(FS_EditText01.getText().toString());
        FS_Value02 = Integer.parseInt(FS_EditText02.getText().toString());
        FS_Value03 = Integer.parseInt(FS_EditText03.getText().toString());
        FS_Value04 = Integer.parseInt(FS_EditText04.getText().toString());
        FS_Value05 = Integer.parseInt(FS_EditText05.getText().toString());
        FS_Value06 = Integer.parseInt(FS_EditText06.getText().toString());
        FS_Value07 = Integer.parseInt(FS_EditText07.getText().toString());
        FS_Value08 = Integer.parseInt(FS_EditText08.getText().toString());

        DELAY_Value01 = Integer.parseInt(DELAY_EditText01.getText().toString());
        DELAY_Value02 = Integer.parseInt(DELAY_EditText02.getText().toString());
        DELAY_Value03 = Integer.parseInt(DELAY_EditText03.getText().toString());
        DELAY_Value04 = Integer.parseInt(DELAY_EditText04.getText().toString());
        DELAY_Value05 = Integer.parseInt(DELAY_EditText05.getText().toString());
        DELAY_Value06 = Integer.parseInt(DELAY_EditText06.getText().toString());
        DELAY_Value07 = Integer.parseInt(DELAY_EditText07.getText().toString());
        DELAY_Value08 = Integer.parseInt(DELAY_EditText08.getText().toString());

        // Reverse flags are 0 or 1. Channel 3 resets to 1 while the others reset to 0, matching
        // the initializers.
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

        // An out-of-range value is not clamped to the nearest bound. It is replaced by the field's
        // initial default, so 130 typed as EPAL becomes 96, not 120. Keep each reset value equal
        // to its field initializer so a reset and a fresh install give the same setting.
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

        // EPAL range 0..120, reset value 96.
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

        // EPAR uses the same 0..120 range and 96 reset as EPAL. The two groups are checked and
        // stored independently.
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

        // Fail-safe range 0..100. Channel 3 resets to 0 and every other channel to 50.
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

        // Delay range 0..100, reset value 100, the top of the range.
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

        // DRMIX and DRSW are 0 or 1. DRCH allows 0..4.
        if (DRMIX_Data > 1 || DRMIX_Data < 0) {
            DRMIX_Data = 0;
        }
        if (DRCH_Data > 4 || DRCH_Data < 0) {
            DRCH_Data = 0;
        }
        if (DRSW_Data > 1 || DRSW_Data < 0) {
            DRSW_Data = 0;
        }
        // The unsuffixed DRUP and DRDOWN are separate values from the numbered 1..4 ones. Each is
        // stored under its own key and checked on its own.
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

        // ATTICH allows 0..5 and resets to 4.
        if (ATTICH_Data > 5 || ATTICH_Data < 0) {
            ATTICH_Data = 4;
        }
        // Each ATTI point resets to its own default (14, 29, 44, 56, 69, 88), so resetting one
        // point keeps the defaults ascending. No check enforces order among the points themselves.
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

        // ELEMIX is 0 or 1. ELE values span -100..100, and ELE_Data4 resets to -100 while the
        // others reset to 100.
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
        // VMIX is 0 or 1. V values span -100..100, and V_Data2 resets to -50 while the others
        // reset to 50.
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

        // AUX channel sources allow 0..5, with distinct reset values 1, 3, 0 and 2 for channels 5
        // to 8.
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
        // Valarm_Data is a double, allowed 0..50 and reset to 11.
        if (Valarm_Data > 50 || Valarm_Data < 0) {
            Valarm_Data = 11;
        }
        // VoltAlarm allows 0..500 and resets to 110.
        if(VoltAlarm > 500 || VoltAlarm < 0){
            VoltAlarm = 110;
        }
        // STKMODE allows 0..4 and resets to 1.
        if(STKMODE_Data > 4 || STKMODE_Data < 0){
            STKMODE_Data =1;
        }
        // PRMMIX allows 0..2. The master and slave values allow 0..10, and each resets to its own
        // default: 0 and 3 for set 01, 1 and 5 for set 02.
        if(PRMMIX01_Data > 2 || PRMMIX01_Data < 0){
            PRMMIX01_Data =0;
        }
        if(PRMMAS01_Data > 10 | PRMMAS01_Data <0){
            PRMMAS01_Data =0;
        }
        if (PRMSLA01_Data > 10 | PRMSLA01_Data <0){
            PRMSLA01_Data =3;
        }
        // The three PRM values of each set span -100..100 and reset to 0.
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

            // getActivity() returns null while the fragment is detached, so this method must only
            // run while it is attached. Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences sp = getActivity().getSharedPreferences("sp_demo",0);
            SharedPreferences.Editor editor = sp.edit();
            // Every key string here must match the string used by whatever reads "sp_demo".
            // Renaming one strands the old stored value and the reader falls back to its own
            // default. "age" is always written as 11.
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
        editor.putInt("VoltAlarm", VoltAlarm);
        // Version_Data is written as is, without a range check.
        editor.putInt("Version", Version_Data);

            // commit writes synchronously on the calling thread. The values are on disk by the
            // time the method returns, at the cost of blocking that thread.
            editor.commit();


    }
}
