/*
 * Turns SNMP v1 traps from one device family into fault-service trap records. A numeric trap code
 * is chosen by matching the PDU's enterprise OID and specific type, and a second mapping turns
 * that code back into a trap name, which setTrapName stores. createTrapEventData() builds a record
 * from the live trap and inherited state (trapName, trapVarBinds, trapSequencer, infoTrap), and
 * lets alarm-level and alarm-state varbinds override severity and action. The four-argument
 * overload builds a record from supplied varbinds and device details instead. Both return null
 * when the code is unknown or any step throws, and initVarBinds adds an event-source string
 * derived from the ifIndex varbind.
 */
package com.dorvovan.zms.fm.tp.TpOper;

import com.adventnet.snmp.beans.TrapEvent;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.TrapEventHandle;
import com.dorvovan.zms.fm.fs.FsData.FSTrapEventData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapV1VarBindsData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapVarBindsData;

import java.util.Hashtable;

/**
 * BshpV1EventProcessor handles bshp v1 trap.  Overrides:
 * 	
 *  protected void initVarBinds(FSTrapEventData trapData, SnmpVarBind[] varbinds)
 *  protected FSTrapEventData createTrapEventData()
 *  protected FSTrapEventData createTrapEventData(String deviceIp, String deviceName, BaseHandle deviceHandle, SnmpVarBind[] varbinds)
 *  protected boolean verifyAlarmExists(FSTrapEventData trapData) 
 * 																											
 */

public class BshpV1EventProcessor extends TPV1EventProcessor 
{ 
	protected static Hashtable trapOids = null;

	/**
	 * Subtracted from the ifIndex varbind to give the port number, so an ifIndex of 4003 yields
	 * port 3.
	 */
	public static final int INT_BSHP_IFINDEX_BASE = 4000; 
	
	/**
	 * Values of the alarm-level varbind; createTrapEventData maps MINOR (1) to severity 3 and
	 * MAJOR (2) to severity 2.
	 */
	public static final int INT_BSHP_ALARM_MINOR = 1;	
	public static final int INT_BSHP_ALARM_MAJOR = 2;

	/**
	 * Values of the alarm-state varbind; createTrapEventData maps SET (1) to alarm action 1 and
	 * CLEAR (2) to alarm action 2.
	 */
	public static final int INT_BSHP_ALARM_SET = 1;	
	public static final int INT_BSHP_ALARM_CLEAR = 2;
 
		
	/**
	 * No trap is passed here, but getTrapCode reads the inherited trap field, so one must be in
	 * place before codes or names are looked up.
	 */
	public BshpV1EventProcessor()
	{
		
	}
	/**
	 * The trap given here is read later through the inherited trap field by getTrapCode and both
	 * createTrapEventData methods.
	 */
	public BshpV1EventProcessor(TrapEvent trap)
	{
		super(trap);
	}	
	
  
	/**
	 * Takes the enterprise OID from the trap PDU and the trap's specific type, then delegates to
	 * the private lookup, which returns -1 when the pair is not recognised.
	 */
	protected int getTrapCode(){
		String enterpriseOID = trap.getTrapPDU().getEnterprise().toString();
		int specType = trap.getSpecificType();
		return getTrapCode(specType, enterpriseOID);
	}
	
	/**
	 * The superclass must fill the varbind data first, because the ifIndex lookup below reads from
	 * that data. Any missing or unparsable ifIndex ends the method quietly, leaving no eveSource
	 * entry.
	 */
	protected void initVarBinds(FSTrapEventData trapData, SnmpVarBind[] varbinds) {
		super.initVarBinds(trapData, varbinds);
		
		// With null varbinds only the superclass handling happens.
		if ( varbinds != null ) {
			FSTrapVarBindsData data = null;
			String trapDescr = "";
			// Shelf and slot are fixed at 1; only the port varies with the trap.
			int shelf = 1;
			int slot = 1;
			int ifIndex = 0;
			int port = 0;
			int numVarbind = varbinds.length; 
			 
			data = trapData.getVarBindData();
	
			trapDescr = data.getAttrValue("ifIndex");
			if ( trapDescr == null ) 
				return;
			
			try {
				// A non-numeric ifIndex throws NumberFormatException, which the catch below turns
				// into a silent return.
				ifIndex = Integer.parseInt(trapDescr);

				// Worked example: ifIndex 4005 gives port 5, and the string built below is " : .
				// .1.1.5: linkName". An ifIndex between 0 and 3999 passes the check below and
				// gives a negative port.
				port = ifIndex - INT_BSHP_IFINDEX_BASE;
				if ( ifIndex < 0 ) 
					return;
				
				StringBuffer eveSource = new StringBuffer();
				eveSource.append(" : .");
				eveSource.append(" .");
				eveSource.append(shelf);
				eveSource.append(".");
				eveSource.append(slot);
				eveSource.append(".");
				eveSource.append(port);
				eveSource.append(": linkName");

				// The same string goes into the data map under "eveSource" and is also set as a
				// "name=value" varbind entry at position numVarbind+1. With three varbinds, for
				// example, that is position 4.
				data.setValue("eveSource", eveSource.toString());
				
				//Adjust for SnmpVarBind[] carrying
				trapData.setVarBind(numVarbind+1, "eveSource="+eveSource.toString());
				// The trace reports shelf, slot and port from trapData's getters, not the local
				// shelf, slot and port values.
				StringBuffer BshpV1Msg = new StringBuffer();		
				BshpV1Msg.append("BshpV1EventProcessor:initVarBinds shelf=");
				BshpV1Msg.append(trapData.getShelfId());
				BshpV1Msg.append(" slot=");
				BshpV1Msg.append(trapData.getSlotId());
				BshpV1Msg.append(" port=");
				BshpV1Msg.append(trapData.getPortId());			
				Debug.trace("FaultService", 3, BshpV1Msg.toString());	
			} catch (Exception e) {
				return;				
			} 
		}
	}
	
	
	
	
	/**
	 * Uses the trap data to create a trap data object and return it to calling method. 
	 * The added trap (SNMP trap) has to be a trap that the manager is configured to 
	 * process. If not, the method will return null.
	 */
	protected FSTrapEventData createTrapEventData() 
	{
		// Stays null, and is returned as null, if any step below throws.
		FSTrapEventData trapData = null;
		
		try
		{
			trapData = new FSTrapEventData();	
			trapData.setVersion("1");

			// The inherited single-argument initVarBinds runs before any trap fields are read or
			// copied into trapData.
			initVarBinds(trapData); 
			
			// A missing name is raised as an exception so the catch below logs it and returns
			// null.
			if ( trapName == null )
				throw new NullPointerException("Could not retrieve trapName from the Bitstorm-HP Trap " + trap);

			if ( Debug.getLevel("FaultService") >= 3 )
			{
				Debug.trace("FaultService", 3, "Trap name: " + trapName);
				Debug.trace("FaultService", 3, "Trap originating device: " + trap.getRemoteHost());
			}

			// The device name defaults to the sender's address. A trap sequencer, when present,
			// supplies both the name and the device handle, and that handle decides the parent
			// chosen below.
			String deviceName = trap.getRemoteHost();
			BaseHandle deviceHandle = null;
			if ( trapSequencer != null )
			{
				deviceName = trapSequencer.getDeviceName();
				deviceHandle = trapSequencer.getDeviceHandle();
			}  		

			trapData.setName(trapName);

			// The severity taken from the varbinds is only a default; a recognised alarm-level
			// value below overrides it.
			trapData.setSeverity(trapVarBinds.getTrapSeverity());

			trapData.setDescription(((FSTrapV1VarBindsData)trapVarBinds).getDescription());

			trapData.setTimeOfEvent(System.currentTimeMillis());

			trapData.setDeviceIp(trap.getRemoteHost()); 
			trapData.setDeviceName(deviceName);

			trapData.setCommunity(trap.getCommunity());
			trapData.setTrapType(trap.getTrapType());
			trapData.setSpecificType(trap.getSpecificType());
			trapData.setRemoteHost(trap.getRemoteHost());
			trapData.setRemotePort(trap.getRemotePort());
			trapData.setTimestamp(0);
			trapData.setInstanceKey(0);

			// Keeps only the last OID segment with its dot, so ".1.3.6.1.4.1.5504.18.7.1.1.3"
			// becomes ".3". The index > 0 test keeps the whole string when there is no dot or the
			// only dot is the first character.
			String enterprise = trap.getEnterprise();
			int index = enterprise.lastIndexOf(".");
			if ( index > 0 )
				enterprise = enterprise.substring(index);
			trapData.setEnterprise(enterprise);  

			FSTrapVarBindsData varbinddata = trapData.getVarBindsAsData();

			String trapDescr = null;
			// Severity changes only for levels 1 and 2; other numbers and non-numeric text keep
			// the varbind severity, because the parse error is swallowed.
			trapDescr = varbinddata.getAttrValue("BITSTORM-HP-160AlmLevel");
			
			if ( trapDescr != null )
			{
				try {
					int almLevel = Integer.parseInt(trapDescr);
					if ( almLevel == INT_BSHP_ALARM_MINOR) {
						trapData.setSeverity(3);
					} else if ( almLevel == INT_BSHP_ALARM_MAJOR) {
						trapData.setSeverity(2);
					}
				} catch (Exception e) {
					//do nothing
				}
			}			

			trapDescr = null;
			// Alarm action is set only for states 1 and 2; any other value leaves it unset here.
			trapDescr = varbinddata.getAttrValue("BITSTORM-HP-160AlmState");			
			
			if ( trapDescr != null )
			{
				try {
					int state = Integer.parseInt(trapDescr);
					if ( state == INT_BSHP_ALARM_SET) {
						trapData.setAlarmAction(1);
					} else if ( state == INT_BSHP_ALARM_CLEAR) {
						trapData.setAlarmAction(2);
					}
				} catch (Exception e) {
					//do nothing
				}
			}
			
			EntityHandle parentHandle = null;
			// With a known device, the parent entity comes from TPUtil. If that returns null,
			// parentHandle stays null, so the getGroupId call below throws and the catch returns
			// null.
			if ( deviceHandle != null )
			{
				// ask the device to determine the entity which will be the parent to trapHandle
				EntityData data = TPUtil.getEntityData(trapData, deviceHandle);
				if (data != null)
					parentHandle = data.getEntityHandle();
			}
			else
			{
				// A sender with no device handle gets a root parent, and infoTrap is set to true;
				// the trace records that such traps are not logged to the database.
				parentHandle = new RootHandle();
				infoTrap = true;
				Debug.trace("FaultService", 3, "Trap from non-ZMS device - " + deviceName + ", " + trapData.getNameAsString() + " trap will not be logged to database");
			}

			TrapEventHandle trapHandle = (TrapEventHandle)trapData.getHandle();   
			trapHandle.setParentHandle(parentHandle);
			// The trap inherits the group id of its parent entity.
			trapHandle.setGroupId(parentHandle.getGroupId().getCurrentValue());

			// need to get the trap code so
			// the trap data object can retrieve the alarm type from it's properties

			int trapCode = getTrapCode();
			// Only positive codes are accepted; the lookup's -1 for unknown pairs leads to a null
			// return, with a level-2 trace instead of an exception.
			if ( trapCode > 0 )
				trapData.setTrapCode(trapCode);
			else
			{
				Debug.trace("FaultService", 2, "BshpEventProcessor received an unknown trap type (" + trapName + ") on " + ((FSTrapV1VarBindsData)trapVarBinds).getSource());
				return null;
			}

			if ( Debug.getLevel("FaultService") >= 3 )
				Debug.trace("FaultService", 3, "BshpEventProcessor.createTrapEventData(): " + trapName + " on " + ((FSTrapV1VarBindsData)trapVarBinds).getSource() + " was assigned trapCode " + trapCode + " and a handle of type " + parentHandle.getClass().getName());
		}
		catch (Exception e) 
		{
			// Any failure, including the missing-name exception above, is logged and gives a null
			// result.
			Debug.katch("FaultService",e);
			Debug.trace("FaultService", 1, "'" + trap.getRemoteHost() + "' received a trap that is unknown to ZMS: " + this.trap.getTrapDefinition().getName());
			trapData = null;
		}

		return(trapData); 
	}
	
	
	/**
	 * Create a trap data from vbs.
	 *
	 * @param deviceIp
	 * @param deviceName
	 * @param deviceHandle
	 * @param varbinds
	 * @return the created trap data, or null if the trap code is unknown or an error occurred
	 */
	protected FSTrapEventData createTrapEventData(String deviceIp, String deviceName, BaseHandle deviceHandle, SnmpVarBind varbinds[])
	{
		FSTrapEventData trapData = null;
		try {
			trapData = new FSTrapEventData();  

			trapData.setVersion("1");
			// Unlike the no-argument version, this uses the supplied varbinds. The trap code below
			// still comes from the processor's own trap, not from these varbinds.
			initVarBinds(trapData, varbinds);

			int trapCode = getTrapCode();
			// An unrecognised enterprise and specific-type pair gives no record.
			if ( trapCode == -1 )
			{
				trapData = null;
				return trapData;
			}

			trapData.setTrapCode(trapCode);
			// The name derived from the code also serves as the SNMP trap OID value.
			String trapName = getTrapName(trapCode);
			trapData.setName(trapName);
			trapData.setSnmpTrapOID(trapName);
			trapData.setTimeOfEvent(System.currentTimeMillis());

			trapData.setDeviceIp(deviceIp);
			trapData.setDeviceName(deviceName);
			trapData.setTimestamp(0);

			TrapEventHandle trapHandle = (TrapEventHandle)trapData.getHandle();   
			// The device handle must be an EntityHandle and not null; otherwise the cast or the
			// getGroupId call throws, and the catch returns null.
			trapHandle.setParentHandle((EntityHandle)deviceHandle);
			trapHandle.setGroupId(deviceHandle.getGroupId().getCurrentValue());

			Debug.trace("FaultService", 3, "Bitstorm-HP.retrieveAlarmTable created " + trapName + " trap with trapCode " + trapCode);
		} 
		catch (Exception e) 
		{
			Debug.katch("FaultService",e);

			// The failure is logged with the device address before null is returned.
			Debug.trace("FaultService", 1, e + " occurred during Bitstorm alarm resync for " + deviceIp);
			trapData = null;
		}

		return(trapData);
	}
	
	
	/**
	 * Always reports that no matching alarm exists.
	 *
	 * @param trapData
	 * @return false
	 * @throws Exception
	 */
	protected boolean verifyAlarmExists(FSTrapEventData trapData) throws Exception
	{
		try 
		{
			return false;
		}
		catch (Exception e) 
		{
			Debug.katch("FaultService",e);
			throw e;
		}
	} 
	
	/**
	 * Fetching alarms is not supported for this device; only a trace message is written.
	 */
	public void fetchAlarmsFromDevice(String deviceIp, String deviceName, String communityName, BaseData device) throws Exception
	{
		Debug.trace("FaultService", 3, "BshpV1EventProcessor - fetch alarm from device is not supported for device " + deviceName);
	}

	/**
	 * The match is an exact string comparison, so the OID must include its leading dot and have no
	 * trailing text. Example: enterprise ending ".1" with specific type 5 gives 904, while any
	 * unmatched enterprise or type leaves -1.
	 */
	private int getTrapCode(int specificType, String enterpriseOID) {
		int trapCode = -1;
		
		// Specific types 1 to 8 map in order to codes 900 to 907.
		if(enterpriseOID.equals(".1.3.6.1.4.1.5504.18.7.1.1.1")){
			switch(specificType){
			case 1:
				trapCode = 900;
				//bshpHouseKeeping1Alarm TRAP-TYPE; 
				break;
			case 2:
				trapCode = 901;
				//bshpHouseKeeping2Alarm TRAP-TYPE; 
				break;
			case 3:
				trapCode = 902;
				//bshpHouseKeeping3Alarm TRAP-TYPE; 
				break;
			case 4:
				trapCode = 903;
				//bshpHouseKeeping4Alarm TRAP-TYPE; 
				break;
			case 5:
				trapCode = 904;
				//bshpFanErrorAlarm TRAP-TYPE; 
				break;
			case 6:
				trapCode = 905;
				//bshpSelfTestFailedAlarm TRAP-TYPE; 
				break;
			case 7:
				trapCode = 906;
				//bshpTemperatureAboveThresholdAlarm TRAP-TYPE; 
				break;
			case 8:
				trapCode = 907;
				//bshpTemperatureBelowThresholdAlarm TRAP-TYPE; 
				break;
			}
		}
		else if(enterpriseOID.equals(".1.3.6.1.4.1.5504.18.7.1.1.2")){
			// The only recognised specific type here is 1, giving 908.
			switch(specificType){
			case 1:
				trapCode = 908;
				//bshpGigabitEthernetLossOfSigAlarm TRAP-TYPE; 
				break;
			}			
		}
		else if(enterpriseOID.equals(".1.3.6.1.4.1.5504.18.7.1.1.3")){
			// Types 1 to 5 give 909 to 913, types 8 to 18 give 916 to 926, and 21 and 22 give 927
			// and 928. Types 6, 7, 19 and 20 stay at -1, and codes 914 and 915 are not produced by
			// this method.
			switch(specificType){
			case 1:
				trapCode = 909;
				//bshpXDSLLossOfFrameAlarm TRAP-TYPE; 
				break;
			case 2:
				trapCode = 910;
				//bshpXDSLLossOfSigAlarm TRAP-TYPE; 
				break;
			case 3:
				trapCode = 911;
				//bshpXDSLLossOfSigQualityAlarm TRAP-TYPE; 
				break;
			case 4:
				trapCode = 912;
				//bshpXDSLLossOfLinkAlarm TRAP-TYPE; 
				break;
			case 5:
				trapCode = 913;
				//bshpXDSLDataInitFailureAlarm TRAP-TYPE; 
				break;
			case 8:
				trapCode = 916;
				//bshpXDSLExcSeverelyErrSecAlarm TRAP-TYPE; 
				break;
			case 9:
				trapCode = 917;
				//bshpXDSLNoCellDelOnSlowChannleAlarm TRAP-TYPE; 
				break;
			case 10:
				trapCode = 918;
				//bshpXDSLLossOfCellDelOnSlowChannelAlarm TRAP-TYPE; 
				break;
			case 11:
				trapCode = 919;
				//bshpXDSLNoCellDelOnFastChannleAlarm TRAP-TYPE; 
				break;
			case 12:
				trapCode = 920;
				//bshpXDSLLossOfCellDelOnFastChannelAlarm TRAP-TYPE; 
				break;
			case 13:
				trapCode = 921;
				//bshpXDSLFELossOfFramingAlarm TRAP-TYPE; 
				break;
			case 14:
				trapCode = 922;
				//bshpXDSLFELossOfSigAlarm TRAP-TYPE; 
				break;
			case 15:
				trapCode = 923;
				//bshpXDSLFELossOfPowerFailureAlarm TRAP-TYPE; 
				break;
			case 16:
				trapCode = 924;
				//bshpXDSLFELossOfSigQualityAlarm TRAP-TYPE;
				break;
			case 17:
				trapCode = 925;
				//bshpXDSLFENoPeerVTUPresentAlarm TRAP-TYPE;
				break;
			case 18:
				trapCode = 926;
				//bshpXDSLFEExcSeverelyErrSecAlarm TRAP-TYPE;
				break;
			case 21:
				trapCode = 927;
				//bshpXDSLFENoCellDelOnFastChannelAlarm TRAP-TYPE;
				break;
			case 22:
				trapCode = 928;
				//bshpXDSLFELossOfCellDelOnFastChannelAlarm TRAP-TYPE;
				break;				
			}			
		}
		return trapCode;
	}
	
	/**
	 * Reverse of the code lookup. Any unlisted code, including -1, yields a descriptive string
	 * rather than null, for example "Unknown - Trap Code = -1".
	 */
	private String getTrapName(int trapCode) {
		switch(trapCode){
		case 900:
			return "bshpHouseKeeping1Alarm";
			//bshpHouseKeeping1Alarm TRAP-TYPE; 
		case 901:
			return "bshpHouseKeeping2Alarm";
			//bshpHouseKeeping2Alarm TRAP-TYPE; 
		case 902:
			return "bshpHouseKeeping3Alarm";
			//bshpHouseKeeping3Alarm TRAP-TYPE; 
		case 903:
			return "bshpHouseKeeping4Alarm";
			//bshpHouseKeeping4Alarm TRAP-TYPE; 
		case 904:
			return "bshpFanErrorAlarm";
			//bshpFanErrorAlarm TRAP-TYPE; 
		case 905:
			return "bshpSelfTestFailedAlarm";
			//bshpSelfTestFailedAlarm TRAP-TYPE; 
		case 906:
			return "bshpTemperatureAboveThresholdAlarm";
			//bshpTemperatureAboveThresholdAlarm TRAP-TYPE; 
		case 907:
			return "bshpTemperatureBelowThresholdAlarm";
			//bshpTemperatureBelowThresholdAlarm TRAP-TYPE; 
		case 908:
			return "bshpGigabitEthernetLossOfSigAlarm";
			//bshpGigabitEthernetLossOfSigAlarm TRAP-TYPE;
		case 909:
			return "bshpXDSLLossOfFrameAlarm";
			//bshpXDSLLossOfFrameAlarm TRAP-TYPE; 
		case 910:
			return "bshpXDSLLossOfSigAlarm";
			//bshpXDSLLossOfSigAlarm TRAP-TYPE; 
		case 911:
			return "bshpXDSLLossOfSigQualityAlarm";
			//bshpXDSLLossOfSigQualityAlarm TRAP-TYPE; 
		case 912:
			return "bshpXDSLLossOfLinkAlarm";
			//bshpXDSLLossOfLinkAlarm TRAP-TYPE; 
		case 913:
			return "bshpXDSLDataInitFailureAlarm";
			//bshpXDSLDataInitFailureAlarm TRAP-TYPE; 
		case 914:
			return "bshpXDSLConfigInitFailureAlarm";
			//bshpXDSLConfigInitFailureAlarm TRAP-TYPE;
 		case 915:
 			return "bshpXDSLProtocalInitFailureAlarm";
 			//bshpXDSLProtocalInitFailureAlarm TRAP-TYPE;
		case 916:
			return "bshpXDSLExcSeverelyErrSecAlarm";
			//bshpXDSLExcSeverelyErrSecAlarm TRAP-TYPE; 
		case 917:
			return "bshpXDSLNoCellDelOnSlowChannleAlarm";
			//bshpXDSLNoCellDelOnSlowChannleAlarm TRAP-TYPE; 
		case 918:
			return "bshpXDSLLossOfCellDelOnSlowChannelAlarm";
			//bshpXDSLLossOfCellDelOnSlowChannelAlarm TRAP-TYPE; 
		case 919:
			return "bshpXDSLNoCellDelOnFastChannleAlarm";
			//bshpXDSLNoCellDelOnFastChannleAlarm TRAP-TYPE;
		case 920:
			return "bshpXDSLLossOfCellDelOnFastChannelAlarm";
			//bshpXDSLLossOfCellDelOnFastChannelAlarm TRAP-TYPE;
		case 921:
			return "bshpXDSLFELossOfFramingAlarm";
			//bshpXDSLFELossOfFramingAlarm TRAP-TYPE;
		case 922:
			return "bshpXDSLFELossOfSigAlarm";
			//bshpXDSLFELossOfSigAlarm TRAP-TYPE;  
		case 923:
			return "bshpXDSLFELossOfPowerFailureAlarm";
			//bshpXDSLFELossOfPowerFailureAlarm TRAP-TYPE; 
		case 924:
			return "bshpXDSLFELossOfSigQualityAlarm";
			//bshpXDSLFELossOfSigQualityAlarm TRAP-TYPE; 
		case 925:
			return "bshpXDSLFENoPeerVTUPresentAlarm";
			//bshpXDSLFENoPeerVTUPresentAlarm TRAP-TYPE;
		case 926:
			return "bshpXDSLFEExcSeverelyErrSecAlarm";
			//bshpXDSLFEExcSeverelyErrSecAlarm TRAP-TYPE;
		case 927:
			return "bshpXDSLFENoCellDelOnFastChannelAlarm";
			//bshpXDSLFENoCellDelOnFastChannelAlarm TRAP-TYPE;
		case 928:
			return "bshpXDSLFELossOfCellDelOnFastChannelAlarm";
			//bshpXDSLFELossOfCellDelOnFastChannelAlarm TRAP-TYPE;

		default:
			return ("Unknown - Trap Code = " + trapCode);
		}
	}	
	
	/**
	 * Without a trap the existing trapName is left untouched. An unrecognised trap gets the
	 * "Unknown - Trap Code = -1" text as its name, not null.
	 */
	protected void setTrapName() 
	{
		if ( trap == null )
			return;

		int trapCode = getTrapCode();
		trapName = getTrapName(trapCode);

		Debug.trace("FaultService", 3, "Trap name - " + trapName + "has been set.");
	}
	

}
