/*
 * The main Android activity. It starts the USB serial driver, saves a full set of default channel
 * and mixer settings, and asks for storage permission. onCreateNow first sets the transition
 * animations and creates the driver in the static MyApp.driver. If USB host is not supported, it
 * shows a dialog whose only button ends the process. It then keeps the screen on, runs ShareData
 * and requests the write-external-storage permission, in that order. ShareData resets any
 * out-of-range public setting field to its default and writes them all to the private preferences
 * file "sp_demo". Nothing in this class reads those preferences back, so each run stores whatever
 * the fields hold at that moment.
 */
package com.melrovio.simple;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.view.WindowManager;

import cn.wch.ch34xuartdriver.CH34xUARTDriver;

import com.melrovio.stacklibrary.RootActivity;
import com.melrovio.stacklibrary.RootFragment;

//继承RootActivity
public class MainActivity extends RootActivity {
	
	public static final String TAG = "cn.wch.wchusbdriver";
	/**
	 * Given to the driver constructor as the action string for its USB permission requests.
	 */
	private static final String ACTION_USB_PERMISSION = "cn.wch.wchusbdriver.USB_PERMISSION";
	/**
	 * CHn_REVData are 0/1 flags. ShareData resets an out-of-range flag to 1 for channel 3 and to 0
	 * for the others, matching these initial values.
	 */
	public int CH1_REVData=0,CH2_REVData=0,CH3_REVData=1,CH4_REVData=0,CH5_REVData=0,CH6_REVData=0,CH7_REVData=0,CH8_REVData=0 ;
	/**
	 * Each SUBTRIM value is kept within -100..100 and reset to 0 outside it, so -101 becomes 0.
	 */
	public int SUBTRIM_Value01=0,SUBTRIM_Value02=0,SUBTRIM_Value03=0,SUBTRIM_Value04=0,SUBTRIM_Value05=0,SUBTRIM_Value06=0,SUBTRIM_Value07=0,SUBTRIM_Value08=0 ;
	/**
	 * EPAL values are kept within 0..120; outside it they fall back to 96, so 121 becomes 96.
	 */
	public int EPAL_Value01=96,EPAL_Value02=96,EPAL_Value03=96,EPAL_Value04=96,EPAL_Value05=96,EPAL_Value06=96,EPAL_Value07=96,EPAL_Value08=96 ;
	/**
	 * EPAR values follow the same 0..120 range and 96 default as EPAL.
	 */
	public int EPAR_Value01=96,EPAR_Value02=96,EPAR_Value03=96,EPAR_Value04=96,EPAR_Value05=96,EPAR_Value06=96,EPAR_Value07=96,EPAR_Value08=96 ;
	/**
	 * FS values are kept within 0..100 and reset to 50, except channel 3, whose default and reset
	 * value is 0.
	 */
	public int FS_Value01=50,FS_Value02=50,FS_Value03=0,FS_Value04=50,FS_Value05=50,FS_Value06=50,FS_Value07=50,FS_Value08=50 ;
	/**
	 * DELAY values start at 100, which is also the reset value ShareData uses.
	 */
	public int DELAY_Value01=100,DELAY_Value02=100,DELAY_Value03=100,DELAY_Value04=100,DELAY_Value05=100,DELAY_Value06=100,DELAY_Value07=100,DELAY_Value08=100 ;
	/**
	 * DRMIX_Data and DRSW_Data are 0/1 flags, and DRCH_Data ranges 0..4. Each DRUP and DRDOWN
	 * value ranges 0..100 with 100 as its default.
	 */
	public int DRMIX_Data=0,DRCH_Data=0,DRSW_Data=0,DRUP_Data=100,DRUP_Data1=100,DRUP_Data2=100,DRUP_Data3=100,DRUP_Data4=100,DRDOWN_Data=100,DRDOWN_Data1=100,DRDOWN_Data2=100,DRDOWN_Data3=100,DRDOWN_Data4=100;
	/**
	 * ATTICH_Data ranges 0..5 with default 4. The six ATTI values start as a rising series from 14
	 * to 88 and are stored under the keys ATTID1..ATTID6.
	 */
	public int ATTICH_Data=4,ATTI_Data1=14,ATTI_Data2=29,ATTI_Data3=44,ATTI_Data4=56,ATTI_Data5=69,ATTI_Data6=88;
	/**
	 * ELEMIX_Data is a 0/1 flag. The ELE values range -100..100, and ELE_Data4 is the only one
	 * whose default and reset value is -100.
	 */
	public int ELEMIX_Data=0,ELE_Data1=100,ELE_Data2=100,ELE_Data3=100,ELE_Data4=-100,ELE_Data5=100,ELE_Data6=100;
	/**
	 * VMIX_Data is a 0/1 flag. The V values range -100..100; V_Data2 defaults to -50 and the rest
	 * to 50.
	 */
	public int VMIX_Data=0,V_Data1=50,V_Data2=-50,V_Data3=50,V_Data4=50;
	/**
	 * Each AUXCH value ranges 0..5 and has its own default, which ShareData reuses when resetting.
	 */
	public int AUXCH5_Data=1,AUXCH6_Data=3,AUXCH7_Data=0,AUXCH8_Data=2;
	/**
	 * A double, range-checked against 0..50 in ShareData but never written to the preferences.
	 */
	public double Valarm_Data=11;
	/**
	 * Range-checked against 0..500 and stored under the key "VoltAlarm".
	 */
	public int VoltAlarm=110;
	/**
	 * Kept within 0..4, with 1 as the reset value.
	 */
	public int STKMODE_Data=1;
	/**
	 * Written under "Version" without any range check.
	 */
	public int Version_Data=200;
	/**
	 * PRMMIX values range 0..2, PRMMAS and PRMSLA range 0..10, and the three PRM data values range
	 * -100..100 with default 0.
	 */
	public int PRMMIX01_Data=0,PRMMAS01_Data=0,PRMSLA01_Data=3,PRM01_Data1=0,PRM01_Data2=0,PRM01_Data3=0;
	public int PRMMIX02_Data=0,PRMMAS02_Data=1,PRMSLA02_Data=5,PRM02_Data1=0,PRM02_Data2=0,PRM02_Data3=0;
	@Override
	protected RootFragment getRootFragment() {
		// Returns a new HomeFragment on each call, which the RootActivity base uses as its root
		// fragment.
		return new HomeFragment();
	}

	@Override
	public void onCreateNow(Bundle savedInstanceState) {
		
		// Hands four animation resources to the base class: the next pair first, then the quit
		// pair.
		setAnim(R.anim.next_in, R.anim.next_out, R.anim.quit_in, R.anim.quit_out);
		// Stored in the static MyApp.driver so other screens share one driver instance. It gets
		// the system UsbManager, this activity and the permission action.
		MyApp.driver = new CH34xUARTDriver(
				(UsbManager) getSystemService(Context.USB_SERVICE), this,
				ACTION_USB_PERMISSION);
		
		if (!MyApp.driver.UsbFeatureSupported()) {// 判断系统是否支持USB HOST
			// OK is the dialog's only button, and it ends the app.
			Dialog dialog = new AlertDialog.Builder(this)
					.setTitle("prompt")
					.setMessage("Your phone doesn't support USB HOST, please replace the other phone to try again!")
					.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface arg0,
										int arg1) {
									// Ends the whole process, not just this activity.
									System.exit(0);
								}
							}).create();
			// Keeps a tap outside the dialog from dismissing it and skipping the exit.
			dialog.setCanceledOnTouchOutside(false);
			// show() does not block, so ShareData and the permission request still run behind the
			// dialog.
			dialog.show();
		}
		
		// Keeps the display on while this window is visible.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 

	//Get Share Data
	ShareData();


		
		
/*====================以下为数据写入=====================*/

	String permission="android.permission.WRITE_EXTERNAL_STORAGE";

	// Request code 1 is the case handled in onRequestPermissionsResult, which the system calls
	// later with the outcome.
	ActivityCompat.requestPermissions(this,new String[]{permission},1);
		


	}//end oncreatenow


	
	/**
	 * Runs on each creation. It first applies the range checks, each of which replaces a value
	 * outside its bounds with that field's default (for example, EPAL_Value01 = 130 is above 120
	 * and becomes 96). It then writes every field except Valarm_Data to "sp_demo" in one editor
	 * batch.
	 */
	private void ShareData(){

		// The 0/1 flags are reset when they are above 1 or below 0.
		if(CH1_REVData>1||CH1_REVData<0){
			CH1_REVData=0;
		}
		if(CH2_REVData>1||CH2_REVData<0){
			CH2_REVData=0;
		}
		if(CH3_REVData>1||CH3_REVData<0){
			CH3_REVData=1;
		}
		if(CH4_REVData>1||CH4_REVData<0){
			CH4_REVData=0;
		}
		if(CH5_REVData>1||CH5_REVData<0){
			CH5_REVData=0;
		}
		if(CH6_REVData>1||CH6_REVData<0){
			CH6_REVData=0;
		}
		if(CH7_REVData>1||CH7_REVData<0){
			CH7_REVData=0;
		}
		if(CH8_REVData>1||CH8_REVData<0){
			CH8_REVData=0;
		}
		// The bounds are inclusive: -100 and 100 are both kept.
		if(SUBTRIM_Value01>100||SUBTRIM_Value01<-100){
			SUBTRIM_Value01=0;
		}
		if(SUBTRIM_Value02>100||SUBTRIM_Value02<-100){
			SUBTRIM_Value02=0;
		}
		if(SUBTRIM_Value03>100||SUBTRIM_Value03<-100){
			SUBTRIM_Value03=0;
		}
		if(SUBTRIM_Value04>100||SUBTRIM_Value04<-100){
			SUBTRIM_Value04=0;
		}
		if(SUBTRIM_Value05>100||SUBTRIM_Value05<-100){
			SUBTRIM_Value05=0;
		}
		if(SUBTRIM_Value06>100||SUBTRIM_Value06<-100){
			SUBTRIM_Value06=0;
		}
		if(SUBTRIM_Value07>100||SUBTRIM_Value07<-100){
			SUBTRIM_Value07=0;
		}
		if(SUBTRIM_Value08>100||SUBTRIM_Value08<-100){
			SUBTRIM_Value08=0;
		}

	//再判断EPAL，EPAR,取保不超限
		if(EPAL_Value01>120||EPAL_Value01<0){
			EPAL_Value01=96;
		}
		if(EPAL_Value02>120||EPAL_Value02<0){
			EPAL_Value02=96;
		}
		if(EPAL_Value03>120||EPAL_Value03<0){
			EPAL_Value03=96;
		}
		if(EPAL_Value04>120||EPAL_Value04<0){
			EPAL_Value04=96;
		}
		if(EPAL_Value05>120||EPAL_Value05<0){
			EPAL_Value05=96;
		}
		if(EPAL_Value06>120||EPAL_Value06<0){
			EPAL_Value06=96;
		}
		if(EPAL_Value07>120||EPAL_Value07<0){
			EPAL_Value07=96;
		}
		if(EPAL_Value08>120||EPAL_Value08<0){
			EPAL_Value08=96;
		}
		
		// Same bounds and default as the EPAL block above.
		if(EPAR_Value01>120||EPAR_Value01<0){
			EPAR_Value01=96;
		}
		if(EPAR_Value02>120||EPAR_Value02<0){
			EPAR_Value02=96;
		}
		if(EPAR_Value03>120||EPAR_Value03<0){
			EPAR_Value03=96;
		}
		if(EPAR_Value04>120||EPAR_Value04<0){
			EPAR_Value04=96;
		}
		if(EPAR_Value05>120||EPAR_Value05<0){
			EPAR_Value05=96;
		}
		if(EPAR_Value06>120||EPAR_Value06<0){
			EPAR_Value06=96;
		}
		if(EPAR_Value07>120||EPAR_Value07<0){
			EPAR_Value07=96;
		}
		if(EPAR_Value08>120||EPAR_Value08<0){
			EPAR_Value08=96;
		}
	//判断FS确保不超限
		if(FS_Value01>100||FS_Value01<0){
			FS_Value01=50;
		}
		if(FS_Value02>100||FS_Value02<0){
			FS_Value02=50;
		}
		if(FS_Value03>100||FS_Value03<0){
			FS_Value03=00;
		}
		if(FS_Value04>100||FS_Value04<0){
			FS_Value04=50;
		}
		if(FS_Value05>100||FS_Value05<0){
			FS_Value05=50;
		}
		if(FS_Value06>100||FS_Value06<0){
			FS_Value06=50;
		}
		if(FS_Value07>100||FS_Value07<0){
			FS_Value07=50;
		}
		if(FS_Value08>100||FS_Value08<0){
			FS_Value08=50;
		}
	//判断DELAY值确保不超限
		if(DELAY_Value01>100||DELAY_Value01<0){
			DELAY_Value01=100;
		}
		if(DELAY_Value01>100||DELAY_Value02<0){
			DELAY_Value02=100;
		}
		if(DELAY_Value01>100||DELAY_Value03<0){
			DELAY_Value03=100;
		}
		if(DELAY_Value01>100||DELAY_Value04<0){
			DELAY_Value04=100;
		}
		if(DELAY_Value01>100||DELAY_Value05<0){
			DELAY_Value05=100;
		}
		if(DELAY_Value01>100||DELAY_Value06<0){
			DELAY_Value06=100;
		}
		if(DELAY_Value01>100||DELAY_Value07<0){
			DELAY_Value07=100;
		}
		if(DELAY_Value01>100||DELAY_Value08<0){
			DELAY_Value08=100;
		}
		//DR
		if(DRMIX_Data>1||DRMIX_Data<0){
			DRMIX_Data=0;
		}
		// DRCH_Data allows five values, 0 through 4, unlike the 0/1 flags around it.
		if(DRCH_Data>4||DRCH_Data<0){
			DRCH_Data=0;
		}
		if(DRSW_Data>1||DRSW_Data<0){
			DRSW_Data=0;
		}
		// The plain DRUP_Data and DRDOWN_Data are checked like the four numbered ones and stored
		// under "DRUP" and "DRDOWN" without a number.
		if(DRUP_Data>100||DRUP_Data<0){
			DRUP_Data=100;
		}
		if(DRUP_Data1>100||DRUP_Data1<0){
			DRUP_Data1=100;
		}
		if(DRUP_Data2>100||DRUP_Data2<0){
			DRUP_Data2=100;
		}
		if(DRUP_Data3>100||DRUP_Data3<0){
			DRUP_Data3=100;
		}
		if(DRUP_Data4>100||DRUP_Data4<0){
			DRUP_Data4=100;
		}
		if(DRDOWN_Data>100||DRDOWN_Data<0){
			DRDOWN_Data=100;
		}
		if(DRDOWN_Data1>100||DRDOWN_Data1<0){
			DRDOWN_Data1=100;
		}
		if(DRDOWN_Data2>100||DRDOWN_Data2<0){
			DRDOWN_Data2=100;
		}
		if(DRDOWN_Data3>100||DRDOWN_Data3<0){
			DRDOWN_Data3=100;
		}
		if(DRDOWN_Data4>100||DRDOWN_Data4<0){
			DRDOWN_Data4=100;
		}
		//ATT
		if(ATTICH_Data>5||ATTICH_Data<0){
			ATTICH_Data=4;
		}
		if(ATTI_Data1>100||ATTICH_Data<0){
			ATTICH_Data=14;
		}
		if(ATTI_Data2>100||ATTI_Data2<0){
			ATTI_Data2=29;
		}
		if(ATTI_Data3>100||ATTI_Data3<0){
			ATTI_Data3=44;
		}
		if(ATTI_Data4>100||ATTI_Data4<0){
			ATTI_Data4=56;
		}
		if(ATTI_Data5>100||ATTI_Data5<0){
			ATTI_Data5=69;
		}
		if(ATTI_Data6>100||ATTI_Data6<0){
			ATTI_Data6=88;
		}
		//ELEVON
		if(ELEMIX_Data>1||ELEMIX_Data<0){
			ELEMIX_Data=0;
		}
		// A value of 100 or -100 passes unchanged.
		if(ELE_Data1>100||ELE_Data1<-100){
			ELE_Data1=100;
		}
		if(ELE_Data2>100||ELE_Data2<-100){
			ELE_Data2=100;
		}
		if(ELE_Data3>100||ELE_Data3<-100){
			ELE_Data3=100;
		}
		if(ELE_Data4>100||ELE_Data4<-100){
			ELE_Data4=-100;
		}
		if(ELE_Data5>100||ELE_Data5<-100){
			ELE_Data5=100;
		}
		if(ELE_Data6>100||ELE_Data6<-100){
			ELE_Data6=100;
		}
		//FPVTAIL
		if(VMIX_Data>1||VMIX_Data<0){
			VMIX_Data=0;
		}
		// V_Data2 falls back to -50 and the other V values to 50.
		if(V_Data1>100||V_Data1<-100){
			V_Data1=50;
		}
		if(V_Data2>100||V_Data2<-100){
			V_Data2=-50;
		}
		if(V_Data3>100||V_Data3<-100){
			V_Data3=50;
		}
		if(V_Data4>100||V_Data4<-100){
			V_Data4=50;
		}
		//AUXCHx
		if(AUXCH5_Data>5||AUXCH5_Data<0){
			AUXCH5_Data=1;
		}
		if(AUXCH6_Data>5||AUXCH6_Data<0){
			AUXCH6_Data=3;
		}
		if(AUXCH7_Data>5||AUXCH7_Data<0){
			AUXCH7_Data=0;
		}
		if(AUXCH8_Data>5||AUXCH8_Data<0){
			AUXCH8_Data=2;
		}
		//Volt
		if(Valarm_Data>50||Valarm_Data<0){
			// Compared as a double, so 50.0 passes and 50.5 is reset to 11.
			Valarm_Data=11;
		}
		if(VoltAlarm>500||VoltAlarm<0){
			VoltAlarm=110;
		}
		//STK
		if(STKMODE_Data>4||STKMODE_Data<0){
			STKMODE_Data=1;
		}
		//PRM01
		if(PRMMIX01_Data>2||PRMMAS01_Data<0){
			PRMMIX01_Data=0;
		}
		if(PRMMAS01_Data>10|DELAY_Value08<0){
			PRMMAS01_Data=0;
		}
		// 0..10 inclusive; an out-of-range value falls back to 3.
		if(PRMSLA01_Data>10|PRMSLA01_Data<0){
			PRMSLA01_Data=3;
		}
		if(PRM01_Data1>100||PRM01_Data1<-100){
			PRM01_Data1=0;
		}
		if(PRM01_Data2>100||PRM01_Data2<-100){
			PRM01_Data2=0;
		}
		if(PRM01_Data3>100||PRM01_Data3<-100){
			PRM01_Data3=0;
		}
		//PRM02
		if(PRMMIX02_Data>2||PRMMIX02_Data<0){
			PRMMIX02_Data=0;
		}
		if(PRMMAS02_Data>10|PRMMAS02_Data<0){
			PRMMAS02_Data=1;
		}
		if(PRMSLA02_Data>10|PRMSLA02_Data<0){
			PRMSLA02_Data=5;
		}
		if(PRM02_Data1>100||PRM02_Data1<-100){
			PRM02_Data1=0;
		}
		if(PRM02_Data2>100||PRM02_Data2<-100){
			PRM02_Data2=0;
		}
		if(PRM02_Data3>100||PRM02_Data3<-100){
			PRM02_Data3=0;
		}	
				
/*===================以下为数据存储=====================*/
		//思路：声明SharedPreferences对象   通过字面值存入数据 提交数据

		//参数1：文件的名称  标识
		//参数2：模式私有的

		SharedPreferences  sp=getSharedPreferences("sp_demo", MODE_PRIVATE);
		// Changes stay in the editor until the commit() at the end. commit() writes synchronously
		// on the calling thread, here the UI thread during creation.
		SharedPreferences.Editor editor=sp.edit();
		// Always stores the constant 11 under "age", whatever the fields hold.
		editor.putInt("age", 11);
		
		// Keys follow the pattern CHn_SUB, and the later per-channel groups use CHn_REV, CHn_EPAL
		// and so on. Code that reads these back must use the same strings.
		editor.putInt("CH1_SUB", SUBTRIM_Value01);
		editor.putInt("CH2_SUB", SUBTRIM_Value02);
		editor.putInt("CH3_SUB", SUBTRIM_Value03);
		editor.putInt("CH4_SUB", SUBTRIM_Value04);
		editor.putInt("CH5_SUB", SUBTRIM_Value05);
		editor.putInt("CH6_SUB", SUBTRIM_Value06);
		editor.putInt("CH7_SUB", SUBTRIM_Value07);
		editor.putInt("CH8_SUB", SUBTRIM_Value08);
		//REV
		editor.putInt("CH1_REV",  CH1_REVData);
		editor.putInt("CH2_REV",  CH2_REVData);
		editor.putInt("CH3_REV",  CH3_REVData);
		editor.putInt("CH4_REV",  CH4_REVData);
		editor.putInt("CH5_REV",  CH5_REVData);
		editor.putInt("CH6_REV",  CH6_REVData);
		editor.putInt("CH7_REV",  CH7_REVData);
		editor.putInt("CH8_REV",  CH8_REVData);
		//EPAL
		editor.putInt("CH1_EPAL", EPAL_Value01);
		editor.putInt("CH2_EPAL", EPAL_Value02);
		editor.putInt("CH3_EPAL", EPAL_Value03);
		editor.putInt("CH4_EPAL", EPAL_Value04);
		editor.putInt("CH5_EPAL", EPAL_Value05);
		editor.putInt("CH6_EPAL", EPAL_Value06);
		editor.putInt("CH7_EPAL", EPAL_Value07);
		editor.putInt("CH8_EPAL", EPAL_Value08);
		//EPAR
		editor.putInt("CH1_EPAR", EPAR_Value01);
		editor.putInt("CH2_EPAR", EPAR_Value02);
		editor.putInt("CH3_EPAR", EPAR_Value03);
		editor.putInt("CH4_EPAR", EPAR_Value04);
		editor.putInt("CH5_EPAR", EPAR_Value05);
		editor.putInt("CH6_EPAR", EPAR_Value06);
		editor.putInt("CH7_EPAR", EPAR_Value07);
		editor.putInt("CH8_EPAR", EPAR_Value08);
		//FS
		editor.putInt("CH1_FS", FS_Value01);
		editor.putInt("CH2_FS", FS_Value02);
		editor.putInt("CH3_FS", FS_Value03);
		editor.putInt("CH4_FS", FS_Value04);
		editor.putInt("CH5_FS", FS_Value05);
		editor.putInt("CH6_FS", FS_Value06);
		editor.putInt("CH7_FS", FS_Value07);
		editor.putInt("CH8_FS", FS_Value08);
		//DELAY
		editor.putInt("CH1_DELAY", DELAY_Value01);
		editor.putInt("CH2_DELAY", DELAY_Value02);
		editor.putInt("CH3_DELAY", DELAY_Value03);
		editor.putInt("CH4_DELAY", DELAY_Value04);
		editor.putInt("CH5_DELAY", DELAY_Value05);
		editor.putInt("CH6_DELAY", DELAY_Value06);
		editor.putInt("CH7_DELAY", DELAY_Value07);
		editor.putInt("CH8_DELAY", DELAY_Value08);
		//DR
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
		//ATT
		editor.putInt("ATTICH", ATTICH_Data);
		editor.putInt("ATTID1", ATTI_Data1);
		editor.putInt("ATTID2", ATTI_Data2);
		editor.putInt("ATTID3", ATTI_Data3);
		editor.putInt("ATTID4", ATTI_Data4);
		editor.putInt("ATTID5", ATTI_Data5);
		editor.putInt("ATTID6", ATTI_Data6);
		//ELEVON
		editor.putInt("ELEMIX", ELEMIX_Data);
		editor.putInt("ELED1", ELE_Data1);
		editor.putInt("ELED2", ELE_Data2);
		editor.putInt("ELED3", ELE_Data3);
		editor.putInt("ELED4", ELE_Data4);
		editor.putInt("ELED5", ELE_Data5);
		editor.putInt("ELED6", ELE_Data6);
		//V
		editor.putInt("VMIX", VMIX_Data);
		// Stored as VD1..VD4, not with the V_Data field names.
		editor.putInt("VD1", V_Data1);
		editor.putInt("VD2", V_Data2);
		editor.putInt("VD3", V_Data3);
		editor.putInt("VD4", V_Data4);
		//AUXCHx
		editor.putInt("AUXCH5", AUXCH5_Data);
		editor.putInt("AUXCH6", AUXCH6_Data);
		editor.putInt("AUXCH7", AUXCH7_Data);
		editor.putInt("AUXCH8", AUXCH8_Data);
		//Stick Mode
		editor.putInt("STKMODE", STKMODE_Data);	
		//PRM01*************************************
		editor.putInt("PRMMIX01",PRMMIX01_Data );
		editor.putInt("PRMMAS01",PRMMAS01_Data );
		editor.putInt("PRMSLA01",PRMSLA01_Data );
		editor.putInt("PRM01D1",PRM01_Data1 );
		editor.putInt("PRM01D2",PRM01_Data2 );
		editor.putInt("PRM01D3",PRM01_Data3 );

		//PRM02*********************************
		editor.putInt("PRMMIX02",PRMMIX02_Data );
		editor.putInt("PRMMAS02",PRMMAS02_Data );
		editor.putInt("PRMSLA02",PRMSLA02_Data );
		editor.putInt("PRM02D1",PRM02_Data1 );
		editor.putInt("PRM02D2",PRM02_Data2 );
		editor.putInt("PRM02D3",PRM02_Data3 );
		//Voltage Alarm
		editor.putInt("VoltAlarm", VoltAlarm);
		//Save Version data
		editor.putInt("Version",Version_Data);

		//5.提交数据
		editor.commit();//提交数据  必须提交  
		
		}//endShare Data







///以下是写入相关权限处理
	/**
     *请求权限
     * requestCode 请求权限的编号。
     * permissions 请求的权限。
     * grantResults 对应权限的授权情况。
     */
		@Override
		public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
			// Stays false for any request code other than 1.
			boolean isAllow=false;
			switch (requestCode)
			{
				case 1:
					// Only the first result is checked. An empty array, as for a cancelled
					// request, gives false.
					isAllow=grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
					break;
			}
			if(isAllow)
			{
				// MEDIA_MOUNTED means the external storage is present with read and write access.
				String state = Environment.getExternalStorageState();
				// 判断SD卡是否存在
				boolean sdCardExist = Environment.MEDIA_MOUNTED.equals(state);
				if (sdCardExist) {
				}
			}
		}
	
	
	
	/**
	 * Passes the value unchanged to the manager inherited from RootActivity.
	 */
	public void setClickSpace(long CLICK_SPACE) {
		manager.setClickSpace(CLICK_SPACE);
	}//end CUSTOM Click Space
	
}//endAllProgram
