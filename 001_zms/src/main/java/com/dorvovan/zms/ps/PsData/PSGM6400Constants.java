/*
 * Declares only public static final String constants, grouped under the short comments above each
 * run, so other code can name device attributes through shared fields instead of repeated
 * literals; the class holds no state and no methods.
 */
package com.dorvovan.zms.ps.PsData;

/**
 * <p><b>PSGM6400Constants</b></p>
 * <p>Description: This is the class which stores attributes
 * specific to GM6400</p>
 */
public class PSGM6400Constants
{
	//GNC Host card
	public static final String SecondaryState = "secondaryState";
	/**
	 * Each of these fields is a compile-time constant, so Java copies its string into every class
	 * that reads it; a changed value reaches those classes only after they are recompiled.
	 */
	public static final String CurrentPrimaryState = "currentPrimaryState";
	public static final String ChannelId = "channelId";
	public static final String SwVersion = "swVersion";
	public static final String HwVersion = "hwVersion";
	public static final String MfgDate = "mfgDate";
	public static final String FgpaVersion = "fgpaVersion";
	public static final String SerialNum = "serialNum";
	public static final String PartNum = "partNum";
	public static final String Clei = "clei";
	public static final String SlipSpeed = "slipSpeed";
	public static final String SysDbVer = "sysDBVer";
	/**
	 * The stored text is "sysDBVer" with a capital DB, so a match made with String.equals, which
	 * is case-sensitive, needs this exact spelling and not one built from the field name.
	 */
	public static final String ItuNumber = "ituNumber";
	/**
	 * The value spells out full words and so differs from the field name; code that matches keys
	 * must go by the string value.
	 */
	public static final String GNC_StandbySwVersion = "gncStandbySoftwareVersion";
	public static final String CpldVersion = "cpldVersion";
	public static final String Dispersion = "dispersion";
	public static final String InsertionLoss = "insertionLoss";
	public static final String GroupId = "groupId";
	public static final String ActiveTimingSource = "activeTimingSource";
	public static final String ActualGain = "actualGain";
	//FacClientCfg 
	public static final String FacName = "facName";
	public static final String FacWavelength = "facWavelength";
	public static final String FacInsertionLoss = "facInsertionLoss";
	//FacClientStatus 
	public static final String FacDescription = "facDescription";
	public static final String FacSecondaryState = "facSecondaryState";
	public static final String FacOprStatus = "facOprStatus";
	public static final String FacLaserStatus = "facLaserStatus";
	public static final String FacClientApsd = "facClientApsd";
	public static final String FacReceiverStatus = "facReceiverStatus";
	public static final String FacSignalLocked = "facSignalLocked";
	/**
	 * Unlike its neighbours in this group, the value has no "fac" prefix, so it is the same string
	 * as any other "status" constant or literal.
	 */
	public static final String Status = "status";
	//Nset Status 
	public static final String ExpRxPower = "expRxPower";
	public static final String ExpTxPower = "expTxPower";
	//Ntrunk Aprstatus
	public static final String LineRxPower = "lineRxPower";
	public static final String LineTxPower = "lineTxPower";
	public static final String InputPower = "inputPower";
	public static final String OutputPower = "outputPower";
	public static final String AprStatus = "aprStatus";
	//Ntrunk RxTrunkStatus
	public static final String RxTrunkStatus = "rxTrunkStatus";
	//NTrunkHath
	public static final String LbcHth = "lbcHth";
	public static final String LtempHth = "ltempHth";
	public static final String LtempLth = "ltempLth";
	//Amp 
	public static final String OperationalState = "operationalState";
	public static final String CaseTemp = "caseTemp";
	//Fac
	public static final String FacItuNum = "facItuNum";
	public static final String FacActualAtten = "facActualAtten";
	public static final String FacActualPower = "facActualPower";
	public static final String FacError = "facError";
	public static final String FacInputPower = "facInputPower";
	public static final String FacTrunkStatus = "facTrunkStatus";
	public static final String FacOpt = "facOpt";
	public static final String FacOpr = "facOpr";
}
