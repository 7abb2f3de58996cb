package com.dorvovan.zms.fm.tp.TpOper;

import com.adventnet.snmp.beans.TrapEvent;
import com.adventnet.snmp.mibs.LeafSyntax;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceCardHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDevicePhysicalHandle;
import com.dorvovan.zms.common.handles.TrapEventHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZSimpleString;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSGponOnuPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapEventData;
import com.dorvovan.zms.fm.fs.FsOper.FSUtil;
import com.dorvovan.zms.ms.MsOper.MSOper;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSProtocol;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSSnmpProtocol;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

/*
 * <p>Title: OmciEventProcessor </p>
 * <p>Description: Supports processing traps from GPON ONUs with OMCI ONTs.  OMCI alarms are kept
 * against PseudoDevice handles created below the ONU physical, so that alarms no longer reported
 * by the ONT can be cleared.
 * </p>
 */

public class OmciEventProcessor extends TPEventProcessor {
	
	// OMCI alarm ids of the ONT class (class id 256)
	public static final transient int NONE_ALARM_ID              = -1;
	public static final transient int EQPT_ALARM_ID              = 0;
	public static final transient int POWERING_ALARM_ID          = 1;
	public static final transient int BATTERY_MISSING_ALARM_ID   = 2;
	public static final transient int BATTERY_FAILURE_ALARM_ID   = 3;
	public static final transient int BATTERY_LOW_ALARM_ID       = 4;
	public static final transient int PHYSICAL_INTRUSION_ALARM_ID = 5;
	public static final transient int ONT_SELF_TEST_FAILURE_ALARM_ID = 6;
	
	// OMCI alarm ids of the LAN (class id 11) and CES (class id 12) classes
	public static final transient int OMCI_LAN_LOS_ALARM_ID = 0;
	public static final transient int OMCI_CES_LOS_ALARM_ID = 1;
	public static final transient int OMCI_CES_LOF_ALARM_ID = 2;
    public static final transient int OMCI_CES_RAI_ALARM_ID = 4;
    public static final transient int OMCI_CES_2M_REC_ALARM_ID = 13;
    public static final transient int OMCI_CES_2M_AIS_ALARM_ID = 14;
    public static final transient int OMCI_CES_15M_REC_ALARM_ID = 15;
    public static final transient int OMCI_CES_15M_AIS_ALARM_ID = 16;
	
	private CSDeviceData deviceData; // Used for retrieving device data during asynchronous trap processing
	
	//Parent handle of the last processed OMCI alarm
	private PseudoDevicePhysicalHandle asyncTrapParentHandle = null;
	
	//PseudoDevice handle of the ONT of the last processed OMCI alarms trap, used to find traps to clear
	private PseudoDeviceHandle asyncTrapOntHandle = null;


	public OmciEventProcessor()
	{	super();
	}
	
	public OmciEventProcessor(TrapEvent aTrap)
	{
		super(aTrap);
	}
	
	/*
	 * <p>Method   : processTrap </p>
	 * <p>Arguments: </p>
	 * <p>Returns  : void </p>
	 * <p>Throws   : </p>  
	 * <p>Description: Processes the received trap into OMCI alarm events and clears the
	 * stored alarms of the same ONT that are no longer active.
	 * </p>
	 */
	public void processTrap() {
		try {
		    // Convert trap data to string
			String traptxt = mibOper.toString(trap.getTrapPDU());
			trapLog.LogToFile((Object) traptxt);

		    // Get device data from trap - if ip address does not exist, ignore
			String deviceIp = trap.getRemoteHost();
			
			//
			// Get the trap sequencer for this device. If one does not exist, create one.
			//
			trapSequencer = TrapSequencerCache.get(deviceIp);
			if (trapSequencer == null)
			{
				deviceData = TPUtil.getDeviceData(deviceIp);
				if (deviceData == null) 
				{
					return;
				}
					
				trapSequencer = new TPTrapSequencer(deviceData);
				TrapSequencerCache.add(deviceIp, trapSequencer);
			}
			else
			{
				// The sequencer may come from the cache while this processor has no device data
				// yet, so the data is loaded here as well.
				if (deviceData == null) {
					deviceData = TPUtil.getDeviceData(deviceIp);
				}
			}
			
			List trapDataEvents = createTraps();
                
			//
			// Null result means trap was ignored - don't process it
			//
			if (trapDataEvents == null)
			{
				return;
			}	

			//Process any new or corrected events
			processTraps(trapDataEvents);
			
			//Retrieve all corresponding traps that are to be cleared
	        if(asyncTrapOntHandle != null) {
	        	List clearTrapDataEvents = getClearTraps(asyncTrapOntHandle, trapDataEvents);
	        	processTraps(clearTrapDataEvents);
	        } else {
	        	Debug.trace("FaultService", 1, 
	        			"An omci trap was received and asyncTrapOntHandle is null.  The active traps are \n"+trapDataEvents);
	        }
		} catch (Exception ex) {
			Debug.trace("FaultService", 1,"An exception occurred processing " + trap);
			Debug.katch("FaultService", ex);
		}

	}


	/**
	 * Method   : initVarBinds
	 * Arguments: FSTrapEventData trapData - Trap data
	 * 			  SnmpVarBind [] varbinds - Varbinds from trap
	 * Returns  : void
	 * Throws   : 
	 * 
	 * Description: 
	 *   Initializes a FS trap event object varbind list from an SnmpVarBind object list.
	 */
	protected void initVarBinds(FSTrapEventData trapData, SnmpVarBind [] varbinds)
	{
		SnmpVarBind varbind = null;
		String attrName = null;
		String attrValue = null;
		String instance = null;
		MibNode mibNode = null;
		LeafSyntax leaf = null;
		int i = 0;			
		try
		{
			SnmpString snmpStr = null;
			Vector indexMibNodes = null;
			Vector indexVars = null;		
			int varBindSize = varbinds.length;
			
			for(i=0; i < varBindSize; i ++)
			{			
				//Process varbind OID instance
				varbind = varbinds[i];
				mibNode = mibOper.getMibNode(varbind.getObjectID());
				
				//Skip varbinds whose OID is not in the loaded MIBs
				if( mibNode == null )
				{
					Debug.trace("FaultService", 1,
							"OID "+varbind.getObjectID().toString()+" not found in MIBs, ignoring this trap varbind");
					continue;
				} 
				
				attrName = mibNode.getLabel();
						
				instance = mibOper.getInstanceString(varbind.getObjectID(),mibNode);
				leaf = mibNode.getSyntax();	
				indexMibNodes = mibNode.getIndexes(mibOper);
					
				// For table entries, the raw instance suffix is replaced by the decoded index
				// values, each prefixed with ".", for example ".5".
				if(indexMibNodes != null && instance != null && instance.length() != 0) // in case of table entry
				{
					indexVars = leaf.decodeInstanceString(instance, indexMibNodes);
					instance = "";
					
					for (int j=0; j < indexVars.size(); j ++)
					{
						instance = instance + "." + ((SnmpVar)indexVars.get(j)).toString();
					}
				}
						
				if(instance != null)
				{
					attrName = attrName + instance;
				}
						
				//Process varbind value
				if (leaf.getType() == 3) // string syntax
				{
					snmpStr = new SnmpString(varbind.getVariable().toString());
					attrValue = snmpStr.toByteString();
				}
				else
				{					
					attrValue = varbind.getVariable().toString();
				}
				
				//The alarm action varbind is always stored as active (1)
				if (attrName.indexOf("dorvovanTrapAlarmAction") >= 0 )
				{
					attrValue = String.valueOf(1);
				}
				
				//attach varbind to log entry
				trapData.setVarBind(i+1, attrName + "=" + attrValue);
				
				if(Debug.getLevel("FaultService") >= 3)
					Debug.trace("FaultService", 3, "VarBind" + (i+1) + ": " + attrName + " = " + attrValue);
			}
			trapVarBinds = trapData.getVarBindsAsData();
		} 
		catch (Exception e)
		{
			// Any failure stops parsing at the current varbind. Earlier varbinds stay set, but
			// trapVarBinds is not refreshed.
			Debug.trace("FaultService", 1, 
				e + " occurred while parsing varbind " + varbinds[i]);
		}
	}
	
	

	//////////////////////////////////////////////////////////////////////////////////
	// Protected Methods
	//////////////////////////////////////////////////////////////////////////////////
	
	/*
	 * <p>Method   : createTraps </p>
	 * <p>Description: Processes an incoming OMCI alarms trap into a list of trap events </p>
	 * <p>Arguments: </p>
	 * <p>Returns  : List of trap events, null if the trap is from a non-ZMS device </p>
	 * <p>Throws   : </p>
	 */
	protected List createTraps()
	{
		FSTrapEventData trapData = null;
		String deviceName = null;
		SnmpOID trapOid = null;
		String trapName = null;
	    List trapDataList = new LinkedList();

		try {
			trapData = new FSTrapEventData();

			//Populate traps with common data
			int version = trap.getVersion();
			// Versions 0 and 1 are stored one higher, so 0 becomes 1 and 1 becomes 2. Version 2
			// and above are stored as is.
			if(version < 2) // No need to map version 2 to 3
				version++; 
				
	 	    trapData.setVersion(String.valueOf(version));
	        
	        //get varbinds from trap
	    	initVarBinds(trapData);

			trapOid = new SnmpOID(trapVarBinds.getTrapOID());
			
			deviceName = trap.getRemoteHost();
			
	    	BaseHandle deviceHandle = null;
	        if (trapSequencer != null)
	        {
		        deviceName = trapSequencer.getDeviceName();
		        deviceHandle = trapSequencer.getDeviceHandle();
	        }

			trapData.setSeverity(trapVarBinds.getTrapSeverity());
			trapData.setDescription("");
			trapData.setCommunity(trap.getCommunity());		
			trapData.setSnmpTrapOID(trapVarBinds.getTrapOID());
			trapData.setProviderId(trapVarBinds.getProviderId());
			trapData.setTimeOfEvent(System.currentTimeMillis());
			trapData.setEnterprise(trap.getEnterprise());
			trapData.setTrapType(trap.getTrapType());
			trapData.setSpecificType(trap.getSpecificType());
			trapData.setRemoteHost(trap.getRemoteHost());
			trapData.setRemotePort(trap.getRemotePort());
			trapData.setDeviceIp(trap.getRemoteHost());
			trapData.setDeviceName(deviceName);
			trapData.setTimestamp(0);
			trapData.setInstanceKey(0);
			trapData.setName("dorvovanGponOmciOnuAlarmsTrap");

			//Get the physical ONU for the trap
            CSGponOnuPhysicalData onuData = null;
            if(deviceHandle != null) {
            	onuData = getOnuData(trapData, deviceHandle);
            }
            asyncTrapOntHandle = null;
            if(onuData != null) {
            	EntityHandle onuH = onuData.getEntityHandle();
            	asyncTrapOntHandle = new PseudoDeviceHandle();
            	asyncTrapOntHandle.setParentHandle(onuH);
            	asyncTrapOntHandle.setGroupId(onuH.getGroup());
            	asyncTrapOntHandle.setHandleId(1);
            }
	        
            //Get OMCI alarm data trap list
			List trapList = getTrapList(trapVarBinds.getValueAsString(GPON_OMCI_ONU_ALARMS_TEXT_OID), onuData);
			
			//Process all OMCI alarm traps 
			for(Iterator iter=trapList.iterator(); iter.hasNext(); ) {

			    //get the alarm information from the data
				OmciTrapInfo omciTrapInfo = (OmciTrapInfo)iter.next();
				int trapCode = getTrapCode(omciTrapInfo.classId, omciTrapInfo.alarmId);

				// Each alarm gets its own copy of the common trap data so that per-alarm varbinds
				// and codes do not leak between events.
				FSTrapEventData omciTrapData = new FSTrapEventData(trapData);
				omciTrapData.setTrapCode(trapCode);
				
			    //A null deviceHandle indicates a trap from a non-ZMS device.
			    if (deviceHandle == null)
                {
			        if (Debug.getLevel("FaultService") >= 3) {
			            Debug.trace("FaultService", 3,
                            "Trap from non-ZMS device - " + deviceName + ", " + omciTrapData.getNameAsString() +
                            " trap will not be logged to database");
			        }
                    return null;
                }

			    //OMCI alarms are maintained against a PseudoDevice Handle when the ONU physical is found
			    if(onuData != null) {
			    	// Overwritten on every alarm, so after the loop it holds the parent of the
			    	// last alarm.
			    	asyncTrapParentHandle = getTrapParentHandle(onuData, omciTrapInfo);
			    
				     //Capture activate alarm in database
				    setOmciTrapVarBinds(omciTrapData, omciTrapInfo, onuData);
				    truncateGponAlarmText(omciTrapData);
			    }

			    // Attach the PseudoDevice to the trap
			    TrapEventHandle trapEventHandle = (TrapEventHandle) omciTrapData.getHandle();
				// When the ONU physical was not found, this parent is left from an earlier trap or
				// is still null.
				trapEventHandle.setParentHandle(asyncTrapParentHandle);
				trapEventHandle.setGroupId(asyncTrapParentHandle.getGroupId().getCurrentValue());

				//add this trap to the return list
				trapDataList.add(omciTrapData);
	
	            if (Debug.getLevel("FaultService") >= 3)
	            {
	                StringBuffer msg = new StringBuffer("Trap Received : ");
	                msg.append(trapName);
	                msg.append(" for ");
	                msg.append(omciTrapData.getHandle());

	                //Add the attribute value list
	                msg.append(" [");
	                msg.append(omciTrapData.getAttrList());
	                msg.append("]");
	                
	                Debug.trace("FaultService", 3, msg.toString());
	            }
			} //end loop through alarm list
            

		} catch (Exception ex) {
			// An exception occurred creating event - log it and move on
			SnmpVarBind[] vb = (SnmpVarBind[])trap.getTrapPDU().
				getVariableBindings().toArray(new SnmpVarBind[0]);
			String um = getCreateTrapErrMsg(deviceName, trap.getRemoteHost(), trapOid, trapName, vb, ex);
			Debug.trace("FaultService", 1, um);
			asyncTrapOntHandle = null;
		}
		return trapDataList;
	}
	
	/*
	 * <p>Method   : createTraps </p>
	 * <p>Description: Builds trap events from the OMCI alarms text retrieved from the ONT.</p>
	 * <p>Arguments: </p>
	 * <p>Returns  : List of trap events </p>
	 * <p>Throws   : </p>
	 */
	protected List createTraps(String alarmText, CSGponOnuPhysicalData onuPhy)
	{
		FSTrapEventData trapData = null;
	    List trapDataList = new LinkedList();

		try {
			trapData = new FSTrapEventData();

			//Populate traps with common data
 	        trapData.setVersion("2");
 	        
	        //get common data from the device and physical handle 
	        EntityHandle devH = onuPhy.getEntityHandle().getHandle("Device");

			trapData.setSeverity(4);
			trapData.setDescription("");
			trapData.setCommunity("ZmsTrapPrivate");		
			trapData.setSnmpTrapOID("dorvovanGponOmciOnuAlarmsTrap");
			trapData.setName("dorvovanGponOmciOnuAlarmsTrap");			
			trapData.setProviderId(0);
			trapData.setTimeOfEvent(System.currentTimeMillis());
			trapData.setEnterprise(".iso.org.dod.internet.mgmt.mib-2");
			trapData.setTrapType(0);
			trapData.setSpecificType(0);
            trapData.setRemoteHost(MSOper.getDeviceIp(devH.getHandleId()));
            trapData.setRemotePort(162);
			trapData.setAlarmAction(1);
            trapData.setDeviceIp(MSOper.getDeviceIp(devH.getHandleId()));
            trapData.setDeviceName(MSOper.getDeviceName(devH.getHandleId()));
			trapData.setTimestamp(0);
			trapData.setInstanceKey(0);
			
			//Get OMCI alarm data trap list and process them
			List trapList = getTrapList(alarmText, onuPhy);
			for(Iterator iter=trapList.iterator(); iter.hasNext(); ) {
			    //get the alarm information from the data
				OmciTrapInfo omciTrapInfo = (OmciTrapInfo)iter.next();
				int trapCode = getTrapCode(omciTrapInfo.classId, omciTrapInfo.alarmId);
				
				//copy common data to this trap event
				FSTrapEventData omciTrapData = new FSTrapEventData(trapData);
				omciTrapData.setTrapCode(trapCode);

				//Get the pseudo device parent handle
				EntityHandle parentHandle = (EntityHandle)getTrapParentHandle(onuPhy, omciTrapInfo);
				
				String ifIndex = onuPhy.getIfIndex().getCurrentValueAsString();
			    setOmciTrapVarBinds(omciTrapData, omciTrapInfo, onuPhy);
			    
			    //Add GPON specific values so table parsing will work.
			    omciTrapData.setVarBind(20, "ifIndex."+ifIndex+"="+ifIndex);
		    	omciTrapData.setVarBind(19, "ifAlias."+ifIndex+"="+onuPhy.getName().getCurrentValueAsString());

				omciTrapData.setVarBind(18, 
						"dorvovanGponOltOnuConfigSerialNoVendorId."+ifIndex+"="+onuPhy.getSerialNoVendorId().getCurrentValueAsString());
				omciTrapData.setVarBind(17,
						"dorvovanGponOltOnuConfigSerialNoVendorSpecific."+ifIndex+"="+onuPhy.getSerialNoVendorSpecific().getCurrentValueAsString());
				truncateGponAlarmText(omciTrapData);

			    // Add the PseudoDevice parent to the trap
			    TrapEventHandle trapEventHandle = (TrapEventHandle) omciTrapData.getHandle();
				trapEventHandle.setParentHandle(parentHandle);
				trapEventHandle.setGroupId(parentHandle.getGroupId().getCurrentValue());
				
				//add this trap to the return list
				trapDataList.add(omciTrapData);
	
	            if (Debug.getLevel("FaultService") >= 3)
	            {
	                StringBuffer msg = new StringBuffer("dorvovanGponOmciOnuAlarmsTrap");
	                msg.append(" Received : ");
	                msg.append(" for ");
	                msg.append(omciTrapData.getHandle());
	                msg.append(" [");
	                msg.append(omciTrapData.getAttrList());
	                msg.append("]");
	                
	                Debug.trace("FaultService", 3, msg.toString());
	            }
			} //end loop through alarm list
            
		} catch (Exception ex) {
			Debug.katch("FaultService", ex);
			return null;
		}
		return trapDataList;
	}
	
	public void checkTrapExists(FSTrapEventData trapData, Vector existingTraps,
			Vector newTraps) throws Exception
	{
		Debug.trace("FaultService", 3, 
				"OmciEventProcessor.checkTrapExists is not implemented.");
	}

	public void fetchAlarmsFromDevice(BaseData ont) throws Exception
	{
		Debug.trace("FaultService", 3, 
				"OmciEventProcessor.fetchAlarmsFromDevice is not implemented.");
	}

	public void fetchAlarmsFromDevice(String deviceIp, String deviceName,
			String communityName, BaseData ont) throws Exception
	{
		Debug.trace("FaultService", 3, 
				"OmciEventProcessor.fetchAlarmsFromDevice is not implemented.");
	}

	public boolean foundMatchingAlarmOnDevice(FSTrapEventData trapData)
			throws Exception
	{
		Debug.trace("FaultService", 3, 
				"OmciEventProcessor.foundMatchingAlarmOnDevice is not implemented.");
		return false;
	}
	
	//////////////////////////////////////////////////////////////////////////////////
	//
	// Public Methods
	//
	//////////////////////////////////////////////////////////////////////////////////

	/*
	 * <p>Method   : synchronizeOmciOntAlarms </p>
	 * <p>Description: Synchronize the stored alarms with the alarms on the ONT.</p>
	 * <p>Arguments: 														 </p>
	 * <p>Returns  : 														 </p>
	 * <p>Throws   : 														 </p>
	 */
	public void synchronizeOmciOntAlarms (CSGponOnuPhysicalData onuPhy) throws Exception {
		EntityHandle devH = onuPhy.getEntityHandle().getHandle("Device");
		CSDeviceData devData = (CSDeviceData) FSUtil.getFromDS(devH, "FaultService");
		
		synchronizeOmciOntAlarms(onuPhy, devData);
	}
	
	/*
	 * <p>Method   : synchronizeOmciOntAlarms </p>
	 * <p>Description: Synchronize the stored alarms with the alarms on the ONT.</p>
	 * <p>Arguments: 														 </p>
	 * <p>Returns  : 														 </p>
	 * <p>Throws   : 														 </p>
	 */
	public void synchronizeOmciOntAlarms (CSGponOnuPhysicalData onuPhy, CSDeviceData devData) throws Exception {
		
		ZInteger ifIndex = onuPhy.getIfIndex();
		// An ifIndex of 0 cannot address the ONT's alarms text OID, so this is rejected before any
		// SNMP traffic is sent.
		if (ifIndex == null || ifIndex.getCurrentValue() == 0) {
			throw new ZMSException("Fetch alarms from ONT called on an ONU without an ifIndex : "+onuPhy.getHandle());
		}
		
		if(!onuPhy.hasOmciOnt()) {
			throw new ZMSException("Fetch alarms from ONT called on an ONU without an OMCI ONT : "+onuPhy.getHandle());
		}
		
		//Get the alarm text from the ONT; nothing is processed if it is missing or starts with 65535
		String alarmText = retrieveOntAlarmText(onuPhy, devData.getDeviceIP(), devData.getPrefCommName());
		// A missing text, which includes any SNMP failure, or one starting with "65535" leaves the
		// stored alarms untouched rather than clearing them all.
		if(alarmText == null || alarmText.startsWith("65535")) {
			return;
		}
		
		//Process any alarms from the ONU
		List activeTrapList = createTraps(alarmText, onuPhy);
		if(activeTrapList == null) {
			return;
		}
		
		//Clear any alarms that no longer exist
		EntityHandle onuH = onuPhy.getEntityHandle();
    	// Mirrors the PseudoDevice handle (id 1 under the ONU physical) built in
    	// getTrapParentHandle. Querying at this level therefore finds stored traps of every class
    	// and entity for the ONT.
    	PseudoDeviceHandle ontH = new PseudoDeviceHandle();
    	ontH.setParentHandle(onuH);
    	ontH.setGroupId(onuH.getGroup());
    	ontH.setHandleId(1);
    	
    	// Clears are sent before the active alarms so that listeners see stale alarms removed
    	// before the current ones are reasserted.
    	List clearTrapList = getClearTraps(ontH, activeTrapList);
    	processTraps(clearTrapList);
    	
    	//Process any active alarms
    	processTraps(activeTrapList);
	}
	
	/*
	 * <p>Method   : retrieveOntAlarmText </p>
	 * <p>Description: Retrieve the OMCI alarms text of the ONT from its device.</p>
	 * <p>Arguments: 														 </p>
	 * <p>Returns  : 														 </p>
	 * <p>Throws   : 														 </p>
	 */
	public static String retrieveOntAlarmText (CSGponOnuPhysicalData onuPhy) throws Exception {
		EntityHandle devH = onuPhy.getEntityHandle().getHandle("Device");
		CSDeviceData devData = (CSDeviceData) FSUtil.getFromDS(devH, "FaultService");
		
		// Uses the device IP and preferred community from the stored device data of the ONU's
		// device.
		return retrieveOntAlarmText(onuPhy, devData.getDeviceIP(), devData.getPrefCommName());
	}
	
	/*
	 * <p>Method   : retrieveOntAlarmText </p>
	 * <p>Description: Retrieve the OMCI alarms text of the ONT over SNMP, null on failure.</p>
	 * <p>Arguments: 														 </p>
	 * <p>Returns  : 														 </p>
	 * <p>Throws   : 														 </p>
	 */
	public static String retrieveOntAlarmText (CSGponOnuPhysicalData onuPhy, ZIPAddress deviceIp, ZString deviceCommunity) throws Exception {
		String omciAlarmsText = null;
		
		try {
			//Prepare SNMP protocol object to send to the GPON ONT interface on the device
			NWSDeviceInfo deviceInfo = new NWSDeviceInfo(deviceIp, deviceCommunity, deviceCommunity);
			// The OID is the alarms text column indexed by the ONU ifIndex, for example
			// "dorvovanGponOmciOnuAlarmsText.5".
			String omciAlarmsOid = "dorvovanGponOmciOnuAlarmsText"+"."+onuPhy.getIfIndex().getCurrentValueAsString();
			NWSSnmpProtocol snmp = new NWSSnmpProtocol(deviceInfo);
			snmp.addToDeviceRep(omciAlarmsOid, null);
			
			//send the request to the device
			snmp.sendToDevice(NWSProtocol.GET);
					
			//Retrieve the OMCI Alarms Text
			omciAlarmsText = snmp.extractFromDeviceRep(omciAlarmsOid);
		}
		catch(Exception ex) {
			// Failures are logged and turned into a null return, which callers treat as no alarms
			// text.
			Debug.trace("FaultService", 2,
					ex + " occurred while retrieving OMCI ONT alarms for " 
					+ deviceIp + ":" + onuPhy.getName());
		}
		return(omciAlarmsText);
	}
	
	
	/**
	 * Parses the OMCI alarms text, one alarm per newline-separated row in the form
	 * "classId,alarmId,entityId,classString,alarmString". For example, the row "11,0,3,LAN,LOS"
	 * becomes class 11, alarm 0, entity 3. Rows of one character or less are skipped. A row with a
	 * non-numeric id or fewer than five fields throws, and the whole text is then abandoned by the
	 * caller's exception handler.
	 */
	private List getTrapList(String alarmText, CSGponOnuPhysicalData onuPhy) {
		
		//physical conditions (class 256) and other conditions are enabled separately
		boolean alarmOntPhysicalConditions = (onuPhy.getOntPhysicalTrapEnable().getCurrentValue() == 1);
		
		boolean alarmOntConditions = (onuPhy.getOntTrapEnable().getCurrentValue() == 1);
		
		//setup parsing for new lined delimited input
		StringTokenizer rowTok = new StringTokenizer(alarmText, "\n");
		
		//Setup the result list
		List trapList = new LinkedList();
		int i=0;
		
		//parse the alarms into their fields
		while(rowTok.hasMoreTokens()) {
			String row = rowTok.nextToken();
			
			if(row.length() > 1) {
				StringTokenizer fieldTok = new StringTokenizer(row, ",");
				OmciTrapInfo ent  = new OmciTrapInfo();
				
				ent.classId     = Integer.parseInt(fieldTok.nextToken());
				ent.alarmId     = Integer.parseInt(fieldTok.nextToken());
				ent.entityId    = Integer.parseInt(fieldTok.nextToken());
				ent.classString = fieldTok.nextToken();
				ent.alarmString = fieldTok.nextToken();
				
				// Class 256 (ONT) alarms are kept only when ONT physical traps are enabled. Every
				// other class is kept only when ONT traps are enabled, so both switches must equal
				// 1 to pass everything.
				if( ent.classId == 256 ? alarmOntPhysicalConditions : alarmOntConditions ) {
					trapList.add(ent);
				}
			}			
			i++;
		}
		return(trapList);
	}
		
	/**
	 * Maps an OMCI class and alarm id to a ZMS trap code. For example, class 12 with alarm 4 (CES
	 * RAI) gives 1310. Any class or alarm not listed gives -1, and that event is still created
	 * with code -1.
	 */
	private int getTrapCode(int omciClassId, int omciAlarmId) {
		switch(omciClassId) {
		case 256:
			switch(omciAlarmId) {
				case EQPT_ALARM_ID              : return(1304);
				case POWERING_ALARM_ID          : return(1303);
				case BATTERY_MISSING_ALARM_ID   : return(1302);
				case BATTERY_FAILURE_ALARM_ID   : return(1300);
				case BATTERY_LOW_ALARM_ID       : return(1301);
				case PHYSICAL_INTRUSION_ALARM_ID: return(1305);
				case ONT_SELF_TEST_FAILURE_ALARM_ID: return(1306);
				default: return(-1);
			}
		case 11:
			switch(omciAlarmId) {
				case OMCI_LAN_LOS_ALARM_ID       : return(1307);
				default: return(-1);
			}
		case 12:
			switch(omciAlarmId) {
				case OMCI_CES_LOS_ALARM_ID       : return(1308);
				case OMCI_CES_LOF_ALARM_ID       : return(1309);
				case OMCI_CES_RAI_ALARM_ID       : return(1310);
				case OMCI_CES_2M_REC_ALARM_ID    : return(1311);
				case OMCI_CES_2M_AIS_ALARM_ID    : return(1312);
				case OMCI_CES_15M_REC_ALARM_ID   : return(1313);
				case OMCI_CES_15M_AIS_ALARM_ID   : return(1314);
				default: return(-1);
			}
		default: return(-1);
		}
	}

	//Stores the OMCI alarm information found in each OMCI trap
	private class OmciTrapInfo {
		
		private OmciTrapInfo() {}
		
		private OmciTrapInfo(FSTrapEventData trapEventData) {
			classId = trapEventData.getOmciClassId();
			alarmId = trapEventData.getOmciAlarmId();
			entityId = trapEventData.getOmciEntityId();
		}
		
		/**
		 * Equality uses only the class, alarm and entity ids, so stored and fresh alarms match
		 * even when their text fields differ. No hashCode override is present, so this is only
		 * reliable for list lookups such as contains, not for hashed collections.
		 */
		public boolean equals(Object obj) {
			if (obj instanceof OmciTrapInfo) {
				OmciTrapInfo info2 = (OmciTrapInfo)obj;
				if ((classId == info2.classId) && (alarmId == info2.alarmId) && (entityId == info2.entityId)) {
					return(true);
				}
			}
			
			return(false);
		}
		
		int classId = 0;
		int alarmId = 0;
		int entityId = 0;
		String classString = "";
		String alarmString = "";
	}
	
	/**
	 * Stores the OMCI fields in varbind slots 21 to 25, each keyed with the ONU ifIndex as a table
	 * instance, for example "omciAlarmId.5=2".
	 */
	private void setOmciTrapVarBinds(FSTrapEventData trapData, OmciTrapInfo trapInfo, CSPhysicalData onuData) {
		
		String ifIndex = onuData.getIfIndex().getCurrentValueAsString();
		
		trapData.setVarBind(25,
				"omciAlarmId."+ifIndex+"="+trapInfo.alarmId);
		
		trapData.setVarBind(24,
				"omciClassId."+ifIndex+"="+trapInfo.classId);
		
		trapData.setVarBind(23,
				"omciEntityId."+ifIndex+"="+trapInfo.entityId);
		
		trapData.setVarBind(22,
				"OmciClassString."+ifIndex+"="+trapInfo.classString);
		
		trapData.setVarBind(21,
				"omciAlarmString."+ifIndex+"="+trapInfo.alarmString);
	}
	
	/**
	 * Finds the ONU physical below the device whose ifIndex matches the trap. The first match is
	 * used, and null is returned when the ifIndex is 0, nothing matches, or the lookup fails.
	 */
	private CSGponOnuPhysicalData getOnuData(FSTrapEventData trapData, BaseHandle devH) {
		try {
			//Create a device filter
			BaseFilter filter = new BaseFilter("GponOnu_Physical");
			
			//get the ifIndex of the device from the trap
			int ifIndex = trapData.getIfIndex();
			if(ifIndex == 0) {
				 Debug.trace("FaultService", 3,
						 "Unable to find physical as its ifIndex is 0 for omci trap : "+trapData);
				 return null;
			}
			
			//Set the filter on the ifIndex
			filter.setQueryElement("ifIndex", String.valueOf(ifIndex));
			
			//Retrieve the physical ONU with the ifIndex from the object store
			CommonResponse rsp = FSUtil.listFromDS(devH, filter, null);
			if(rsp != null && rsp.getOverallStatus().isSuccess() && rsp.size() != 0) {
				CSGponOnuPhysicalData phy = (CSGponOnuPhysicalData)rsp.getCommonResponseElement(0).getData();
				
				return(phy);
			} else {
				//If the response is not as expected log it, retrieval failed
				Debug.trace("FaultService", 3, 
						"Unable to find physical for omci trap : "+trapData);
			}
		} catch(Exception ex) {
			Debug.katch("FaultService", ex);
		}
		return null;
	}
	
    /**
     * Builds the handle chain ONU physical → PseudoDevice (id 1) → card (OMCI class id) → physical
     * (OMCI entity id). Alarms with the same class and entity therefore share one parent.
     */
    private PseudoDevicePhysicalHandle getTrapParentHandle (CSGponOnuPhysicalData onuData, OmciTrapInfo omciInfo) {
    	
    	//get the physical handle from the ONU physical
    	GponOnuPhysicalHandle onuH = (GponOnuPhysicalHandle)onuData.getHandle();
    	
    	//create the PseudoDevice handle below the ONU physical handle
    	PseudoDeviceHandle devH = new PseudoDeviceHandle();
    	devH.setParentHandle(onuH);
    	devH.setGroupId(onuH.getGroup());
    	devH.setHandleId(1);
    	
    	//find the pseudo device class id representation
    	PseudoDeviceCardHandle classIdH = new PseudoDeviceCardHandle(devH, devH.getGroup(), omciInfo.classId);
    	
    	//find the pseudo device entity id representation
    	PseudoDevicePhysicalHandle entityIdH = new PseudoDevicePhysicalHandle(
    			classIdH, classIdH.getGroup(), omciInfo.entityId);
    	return(entityIdH);
    }
    
    /**
     * Returns the stored traps below the parent handle whose class/alarm/entity triple is absent
     * from the active list. Each one is turned into a clear by setting alarm action 2 and
     * recomputing its trap code. If the lookup fails part way, the clears collected so far are
     * still returned.
     */
    private List getClearTraps(EntityHandle trapParentHandle, List activeTrapList) {
    	
    	List clearTrapDataList = new LinkedList();
    	List activeTrapInfoList = getActiveTrapInfoList(activeTrapList);
    	
		try {
			List existingTrapsList = getExistingTrapsList(trapParentHandle);
        	if(existingTrapsList == null) {
        		return (new ArrayList(0));  // return zero length list
        	}
        	
			// Walk through db traps and look for clear traps
			for(Iterator iter = existingTrapsList.iterator(); iter.hasNext(); ) {
				FSTrapEventData dbTrapData = (FSTrapEventData)iter.next();
				
				OmciTrapInfo dbTrapInfo = new OmciTrapInfo(dbTrapData);
				// An empty active list means every stored trap under this parent is cleared.
				if(!activeTrapInfoList.contains(dbTrapInfo)) {
					dbTrapData.setAlarmAction(2);
					dbTrapData.setTrapCode(getTrapCode(dbTrapData.getOmciClassId(), dbTrapData.getOmciAlarmId()));
							
					//Add to clear trap list
					clearTrapDataList.add(dbTrapData);
				} 
			}
		} catch (Exception ex) {
			Debug.trace("FaultService", 1,
					ex + " occurred while getting clear trap list for " 
					+ trapParentHandle);
		}
		return (clearTrapDataList);
    }
    
	/*
	 * <p>Method   : getExistingTrapsList </p>
	 * <p>Description: Retrieve the stored traps below the given parent handle.</p>
	 * <p>Arguments: 														 </p>
	 * <p>Returns  : 														 </p>
	 * <p>Throws   : 														 </p>
	 */
	private List getExistingTrapsList(EntityHandle trapParentHandle) {
		
		List existingTrapsList = new LinkedList();
		
		try {
			BaseFilter filter = new BaseFilter("TrapEvent");
			CommonResponse response = FSUtil.listFromDS(trapParentHandle, filter, "FS");
			// A status of 1 is required. Any other status, or an exception, yields an empty list,
			// and that produces no clears.
			if((response != null) && (response.getOverallStatus().getStatus() == OperationStatus.SUCCESS) && (response.size() > 0)) {
				//Build a list of trap information for submission
				for (int i=0; i < response.size(); i++)
				{
					existingTrapsList.add(response.getCommonResponseElement(i).getData());
				}
			}
		} catch(Exception ex) {
			Debug.trace("FaultService", 1,
					ex + " occurred while retrieving existing traps for " 
					+ trapParentHandle);
		}
		
		return(existingTrapsList);
	}
	
    
    //Truncate the OMCI ONT Alarms Text varbind before storing; values of 80 characters
    //or more are cut and marked as truncated, shorter ones keep only the name.
    private void truncateGponAlarmText(FSTrapEventData dbTrapData)
    {
		Hashtable ht = dbTrapData.getAttrList();
		if(ht != null)
		{
		    for (int count = 1; count <= 25; count++)
		    {
		        ZSimpleString simpleString = (ZSimpleString) ht.get("varbind"+count);
		        if(simpleString != null)
		        {
		            String attrValue = simpleString.getCurrentValue();
		            
			        if(attrValue != null)
			        {
				    	if(attrValue.indexOf(GPON_OMCI_ONU_ALARMS_TEXT_OID) > -1)
				    	{
				    	    int index = attrValue.indexOf("=");
				    	    int length = attrValue.length();
			        		// For example, an 85-character value is cut to its first 68 characters
			        		// plus " - truncated", which is exactly 80 characters.
			        		if (length >= ZMS_MAX_VARBIND_LENGTH)
			        		{
			        		    index = ZMS_MAX_VARBIND_LENGTH - 12;
			        			attrValue = attrValue.substring(0,index) + " - truncated";
			        		}
			        		else
			        		{
			        			// Shorter values keep only the text before the first "=", which
			        			// drops the alarms text itself.
			        			attrValue = attrValue.substring(0,index);
			        		}
		            	
				    	    //Store the value back into the hashtable
				    	    ZSimpleString alarmAction = new ZSimpleString(attrValue);
				    	    alarmAction.setCurrentValue(attrValue);
				    	    ht.put("varbind"+count, alarmAction);
				    	}
			        }
		        }
		    }
		}
    }
    
    //Get all active traps to compare to
    private List getActiveTrapInfoList(List activeTrapList) {
    	// Converts the active events to OmciTrapInfo using the OMCI ids stored on each event, for
    	// comparison with stored traps.
    	List activeTrapInfoList = new ArrayList(activeTrapList.size());
    	
		for(Iterator iter=activeTrapList.iterator(); iter.hasNext(); ) {
			FSTrapEventData activeTrapData = (FSTrapEventData)iter.next();
			activeTrapInfoList.add(new OmciTrapInfo(activeTrapData));
		}
		
		return(activeTrapInfoList);
    }
    
    //Notify the listeners of each trap in the list if one exists
    private void processTraps(List activeTraps) throws Exception {
    	
    	if(activeTraps == null) {
    		return;
    	}
    	
        for(Iterator iter=activeTraps.iterator(); iter.hasNext(); ) {
            FSTrapEventData trapData = (FSTrapEventData)iter.next();
            // Set instance key to zero before notifying listeners
            trapData.setInstanceKey(0);
			
            // Notify listeners of the new or corrected trap
    	    TPBaseOper.notifyListeners(trapData);
    	    
    	    // Also notify listeners of the received trap
    	    if (trap != null){
    	    	TPBaseOper.notifyListeners(trap); // Trap is undecoded trap
    	    }
        }
    }
    
	//
	// Private variables
	//

	private final String GPON_OMCI_ONU_ALARMS_TEXT_OID = "dorvovanGponOmciOnuAlarmsText";
	private final int ZMS_MAX_VARBIND_LENGTH = 80;
}
