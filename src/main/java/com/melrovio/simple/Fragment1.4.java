package com.melrovio.simple;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.melrovio.stacklibrary.RootFragment;

/**
 * Settings fragment. GetAllData clamps each setting field to its allowed range
 * and then reloads all of them from the "sp_demo" shared preferences.
 */
public class Fragment1 extends RootFragment implements View.OnClickListener {
    //**************通道数据和设置****************
    public int CH1_REVData = 0, CH2_REVData = 0, CH3_REVData = 1, CH4_REVData = 0, CH5_REVData = 0, CH6_REVData = 0, CH7_REVData = 0, CH8_REVData = 0;
    /**
     * Sub-trim values are kept in -100..100 by GetAllData and reset to 0 when outside that range.
     */
    public int SUBTRIM_Value01 = 0, SUBTRIM_Value02 = 0, SUBTRIM_Value03 = 0, SUBTRIM_Value04 = 0, SUBTRIM_Value05 = 0, SUBTRIM_Value06 = 0, SUBTRIM_Value07 = 0, SUBTRIM_Value08 = 0;
    /**
     * Left EPA values are kept in 0..120, and 96 is the value restored when out of range.
     */
    public int EPAL_Value01 = 96, EPAL_Value02 = 96, EPAL_Value03 = 96, EPAL_Value04 = 96, EPAL_Value05 = 96, EPAL_Value06 = 96, EPAL_Value07 = 96, EPAL_Value08 = 96; //舵量选项
    /**
     * Right EPA values use the same 0..120 range and 96 default as the left ones.
     */
    public int EPAR_Value01 = 96, EPAR_Value02 = 96, EPAR_Value03 = 96, EPAR_Value04 = 96, EPAR_Value05 = 96, EPAR_Value06 = 96, EPAR_Value07 = 96, EPAR_Value08 = 96; //舵量选项
    /**
     * Fail-safe ratios are kept in 0..100. Channel 3 defaults to 0 while the others default to 50,
     * and the reset in GetAllData keeps that difference.
     */
    public int FS_Value01 = 50, FS_Value02 = 50, FS_Value03 = 0, FS_Value04 = 50, FS_Value05 = 50, FS_Value06 = 50, FS_Value07 = 50, FS_Value08 = 50;     //失控保护比例
    public int DELAY_Value01 = 100, DELAY_Value02 = 100, DELAY_Value03 = 100, DELAY_Value04 = 100, DELAY_Value05 = 100, DELAY_Value06 = 100, DELAY_Value07 = 100, DELAY_Value08 = 100;//延时选项默认 100 100 100 100 100 100 100 100
    //**************************************
    //****************辅助设置**************
    public int DRMIX_Data = 0, DRCH_Data = 0, DRSW_Data = 0, DRUP_Data = 100, DRUP_Data1 = 100, DRUP_Data2 = 100, DRUP_Data3 = 100, DRUP_Data4 = 100, DRDOWN_Data = 100, DRDOWN_Data1 = 100, DRDOWN_Data2 = 100, DRDOWN_Data3 = 100, DRDOWN_Data4 = 100; //差动
    /**
     * ATTICH_Data is kept in 0..5. ATTI_Data1..6 are percentages in 0..100, with defaults rising
     * from 14 to 88.
     */
    public int ATTICH_Data = 4, ATTI_Data1 = 14, ATTI_Data2 = 29, ATTI_Data3 = 44, ATTI_Data4 = 56, ATTI_Data5 = 69, ATTI_Data6 = 88;//衰减设置 百分比
    /**
     * ELEMIX_Data is a 0..1 switch, and the ELE values are kept in -100..100.
     */
    public int ELEMIX_Data = 0, ELE_Data1 = 100, ELE_Data2 = 100, ELE_Data3 = 100, ELE_Data4 = -100, ELE_Data5 = 100, ELE_Data6 = 100;//升降混控
    /**
     * VMIX_Data is a 0..1 switch. The V values are kept in -100..100, and V_Data2 defaults to the
     * negative of the others.
     */
    public int VMIX_Data = 0, V_Data1 = 50, V_Data2 = -50, V_Data3 = 50, V_Data4 = 50;//V尾混控
    //**************************************
    //***************系统设置***************
    public int AUXCH5_Data = 1, AUXCH6_Data = 3, AUXCH7_Data = 0, AUXCH8_Data = 2;  //辅助通道选择
    /**
     * Valarm_Data is derived from VoltAlarm: the initial 110 tenths corresponds to 11. GetAllData
     * recomputes it after loading VoltAlarm.
     */
    public double Valarm_Data = 11;  //电池电压警报设置
    public int VoltAlarm = 110;
    /**
     * STKMODE_Data is kept in 0..4. Version_Data is read from preferences with no range check.
     */
    public int STKMODE_Data = 1, Version_Data = 200;   //遥控器打遥设置
    //**************************************
    //***************程序混控***************
    public int PRMMIX01_Data = 0, PRMMAS01_Data = 0, PRMSLA01_Data = 3, PRM01_Data1 = 0, PRM01_Data2 = 0, PRM01_Data3 = 0; //程序混控1
    /**
     * PRMMIX is 0..2, master and slave are 0..10, and the three PRM values are -100..100. Mix 2
     * defaults to master 1 and slave 5, and mix 1 defaults to master 0 and slave 3.
     */
    public int PRMMIX02_Data = 0, PRMMAS02_Data = 1, PRMSLA02_Data = 5, PRM02_Data1 = 0, PRM02_Data2 = 0, PRM02_Data3 = 0; //程序混控2
    //**************************************
    //*****************保存**************
    public int FileFlag = 0;
    //**************************************

    private void GetAllData() {
        // Call this only while the fragment is attached, because getActivity() returns null
        // otherwise and the preference read below would throw. The range checks act on the values
        // the fields hold before the load. Every field read afterwards takes the stored value as
        // it is.
        if ((CH1_REVData > 1) || (CH1_REVData < 0)) {
            CH1_REVData = 0;
        }
        if ((CH2_REVData > 1) || (CH2_REVData < 0)) {
            CH2_REVData = 0;
        }
        // Channel 3 resets to 1, matching its field default, while the other reverse flags reset
        // to 0.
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
        // Bounds are inclusive. An out-of-range value goes back to its field's initial default
        // rather than to the nearest bound, so an EPAL of 130 becomes 96, not 120.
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
        if ((DRMIX_Data > 1) || (DRMIX_Data < 0)) {
            DRMIX_Data = 0;
        }
        // DRCH_Data allows 0..4, unlike the 0..1 switches on either side of it.
        if ((DRCH_Data > 4) || (DRCH_Data < 0)) {
            DRCH_Data = 0;
        }
        if ((DRSW_Data > 1) || (DRSW_Data < 0)) {
            DRSW_Data = 0;
        }
        // Every DRUP and DRDOWN value is kept in 0..100 and resets to 100.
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
        // Each attenuation percentage resets to its own field default, so the rising order 29, 44,
        // 56, 69, 88 is restored.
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
        if ((ELE_Data1 > 100) || (ELE_Data1 < -100)) {
            ELE_Data1 = 100;
        }
        if ((ELE_Data2 > 100) || (ELE_Data2 < -100)) {
            ELE_Data2 = 100;
        }
        if ((ELE_Data3 > 100) || (ELE_Data3 < -100)) {
            ELE_Data3 = 100;
        }
        // ELE_Data4 resets to -100, its field default, while the other ELE values reset to 100.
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
            // Each AUX channel selection is kept in 0..5 and resets to its own default: 1, 3, 0
            // and 2 for channels 5 to 8.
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
        // This 0..500 range in tenths matches the 0.0..50.0 range checked for Valarm_Data just
        // above, since 500 / 10 = 50.0.
        if ((VoltAlarm > 500) || (VoltAlarm < 0)) {
            VoltAlarm = 110;
        }
        // An out-of-range stick mode goes back to 1, the field default, not to 0.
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
        if ((PRMSLA01_Data > 10) | (PRMSLA01_Data < 0)) {
            PRMSLA01_Data = 3;
        }
        if ((PRM01_Data1 > 100) || (PRM01_Data1 < -100)) {
            PRM01_Data1 = 0;
        }
        if ((PRM01_Data2 > 100) || (PRM01_Data2 < -100)) {
            PRM01_Data2 = 0;
        }
        if ((PRM01_Data3 > 100) || (PRM01_Data3 < -100)) {
            PRM01_Data3 = 0;
        }

        // Mix 2 is checked against its own fields, with master resetting to 1 and slave to 5.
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
        // Each read falls back to 0 when its key is absent, not to the field's initial value. With
        // empty preferences, EPAL_Value01 becomes 0 instead of 96, CH3_REVData becomes 0 instead
        // of 1, and DELAY_Value01 becomes 0 instead of 100.
        SUBTRIM_Value01 = sp.getInt("CH1_SUB", 0);        //获取SUBTRIM_Value01值
        SUBTRIM_Value02 = sp.getInt("CH2_SUB", 0);
        SUBTRIM_Value03 = sp.getInt("CH3_SUB", 0);
        SUBTRIM_Value04 = sp.getInt("CH4_SUB", 0);
        SUBTRIM_Value05 = sp.getInt("CH5_SUB", 0);
        SUBTRIM_Value06 = sp.getInt("CH6_SUB", 0);
        SUBTRIM_Value07 = sp.getInt("CH7_SUB", 0);
        SUBTRIM_Value08 = sp.getInt("CH8_SUB", 0);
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
        // VoltAlarm holds the alarm threshold in tenths. The division works on the double, so a
        // stored 115 gives 11.5, not 11.
        Valarm_Data = VoltAlarm;
        Valarm_Data = Valarm_Data / 10;
        Version_Data = sp.getInt("Version", 0);
        // FileFlag is read last with no range check and is 0 when the key is absent.
        FileFlag = sp.getInt("FileFlag", 0);
    }

}
