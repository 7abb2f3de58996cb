package com.dorvovan.zms.fm.tp.TpOper;

import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.beans.TrapEvent;
import com.adventnet.snmp.mibs.LeafSyntax;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.mibs.MibOperations;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.async.AsyncException;
import com.dorvovan.zms.common.async.TaskExecuter;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.events.EMStartup;
import com.dorvovan.zms.common.events.EventConstants;
import com.dorvovan.zms.common.events.EventPublisher;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.MtacCardHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.TrapEventHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZSimpleString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardExternalRelayData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSGponOnuPhysicalData;
import com.dorvovan.zms.cs.CsData.CSMtacCardData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDeviceData;
import com.dorvovan.zms.fm.ap.ApOper.APEventProcessor;
import com.dorvovan.zms.fm.fs.FsData.FSTrapEventData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapVarBindsData;
import com.dorvovan.zms.fm.fs.FsOper.FSUtil;
import com.dorvovan.zms.nws.NwsData.MibCache;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Process a trap 1. Write the trap to the log 2. Create a FSTrapEventData
 * object from the TrapEvent 3. Add the FSTrapEventData to the trap sequencer
 * and check if there are any sequence problems 4. Notify internal listeners
 * 5. Publish the trap event
 * 
 */
public class TPEventProcessor
{
	// properties
	public static final String LOGFILE = "trapLogFile";
	public static final String ENABLE_TRAP_SEQ = "enableTrapSequencer";
	public static final String FS_PROPERTIES = "com.dorvovan.zms.properties.FaultService";
	public static final String TRAPS = "Traps";
	public static final String DUMMY_VALUE = "Y";

	protected static TPLog trapLog;
	protected static boolean enableTrapSequencer;
	protected static MibOperations mibOper;
	protected static SessionData session;
	protected static EventPublisher trapPublisher;
	protected static Hashtable trapCodes;

	private static String[] trapTimeOIDList;
	private static String[] alarmOIDList;
	private static String variableTypeOID;
	private static String variableResourceOID;
	private static String[] variableValueOIDList;

	/**
	 * Everything here runs once, when the class loads, and any failure is only logged. The fields
	 * not yet set stay null, and later calls that use them throw.
	 */
	static
	{

		try
		{
			ResourceBundle fsBundle = ResourceBundle.getBundle(FS_PROPERTIES);
			trapLog = new TPLog(fsBundle.getString(LOGFILE));
			enableTrapSequencer = new Boolean(fsBundle.getString(ENABLE_TRAP_SEQ)).booleanValue();

			// The MIBs must be loaded before the OID lists below, because each of those lists is
			// resolved from node labels.
			mibOper = MibCache.getMibs();
			session = FSUtil.getSession();

			// build the OIDs for retrieving alarmLastRaised and
			// alarmLastCleared
			trapTimeOIDList = new String[2];
			// ".0" selects the scalar instance of each of these objects.
			trapTimeOIDList[0] = new StringBuffer().append(mibOper.getMibNode("dorvovanAlarmLastRaised").getNumberedOIDString()).append(".0").toString();
			trapTimeOIDList[1] = new StringBuffer().append(mibOper.getMibNode("dorvovanAlarmLastCleared").getNumberedOIDString()).append(".0").toString();

			// build the OIDs for retrieving the alarm table values
			alarmOIDList = new String[3];
			// Index 0 must be the variable count column. The table walk reads that count, and its
			// indices, from position 0.
			alarmOIDList[0] = mibOper.getMibNode("dorvovanAlarmActiveVariables").getNumberedOIDString();
			alarmOIDList[1] = mibOper.getMibNode("dorvovanAlarmActiveNotificationId").getNumberedOIDString();
			alarmOIDList[2] = mibOper.getMibNode("dorvovanAlarmActiveSeverity").getNumberedOIDString();

			variableTypeOID = mibOper.getMibNode("dorvovanAlarmActiveVariableValueType").getNumberedOIDString();
			variableResourceOID = mibOper.getMibNode("dorvovanAlarmActiveVariableResourceId").getNumberedOIDString();
			// The order of these nine columns defines the type numbering used when alarm values
			// are fetched: slot n holds the column for type n+1.
			variableValueOIDList = new String[9];
			variableValueOIDList[0] = mibOper.getMibNode("zhoneAlarmActiveVariableCounter32Val")
					.getNumberedOIDString();
			variableValueOIDList[1] = mibOper.getMibNode("zhoneAlarmActiveVariableUnsigned32Val")
					.getNumberedOIDString();
			variableValueOIDList[2] = mibOper.getMibNode("dorvovanAlarmActiveVariableTimeTicksVal")
					.getNumberedOIDString();
			variableValueOIDList[3] = mibOper.getMibNode("zhoneAlarmActiveVariableInteger32Val")
					.getNumberedOIDString();
			variableValueOIDList[4] = mibOper.getMibNode("dorvovanAlarmActiveVariableIpAddressVal")
					.getNumberedOIDString();
			variableValueOIDList[5] = mibOper.getMibNode("dorvovanAlarmActiveVariableOctetStringVal")
					.getNumberedOIDString();
			variableValueOIDList[6] = mibOper.getMibNode("dorvovanAlarmActiveVariableOidVal").getNumberedOIDString();
			variableValueOIDList[7] = mibOper.getMibNode("zhoneAlarmActiveVariableCounter64Val")
					.getNumberedOIDString();
			variableValueOIDList[8] = mibOper.getMibNode("dorvovanAlarmActiveVariableOpaqueVal").getNumberedOIDString();

			trapPublisher = EMStartup.fsEventManager.createPublisher(EventConstants.FSNotifyTopics.TRAPEVENT, EMStartup.fsFilter);
			trapCodes = new Hashtable();
			trapCodes.put("aal2ExternalAIS", new Integer(1));
			trapCodes.put("aal2ExternalRAI", new Integer(2));
			trapCodes.put("aal2InternalAIS", new Integer(3));
			trapCodes.put("aal2InternalRDI", new Integer(4));
			trapCodes.put("aal2PvcDown", new Integer(5));
			trapCodes.put("atmVclOperStatusChange", new Integer(6));
			trapCodes.put("atmInterfaceTCAlarmStateChange", new Integer(7));
			trapCodes.put("atmDsx3PlcpAlarmStatusChange", new Integer(8));
			trapCodes.put("dhcpTrapDorvovanCpeDetected", new Integer(9));
			trapCodes.put("v52IgOperStatusChange", new Integer(10));
			trapCodes.put("v52CChannelStatusChange", new Integer(11));
			trapCodes.put("v52CPathOperStatusChange", new Integer(12));
			trapCodes.put("dorvovanTrapShelfStatusChange", new Integer(13));
			trapCodes.put("dorvovanTrapCardStatusChange", new Integer(14));
			trapCodes.put("dorvovanLineStatusChange", new Integer(15));
			trapCodes.put("dsx3LineStatusChange", new Integer(16));
			trapCodes.put("IsdnTrapFrameSyncLoss", new Integer(17));
			trapCodes.put("IsdnTrapFECV", new Integer(18));
			trapCodes.put("IsdnTrapAmiViolations", new Integer(19));
			trapCodes.put("IsdnTrapUnbalancedFrame", new Integer(20));
			trapCodes.put("dorvovanTrapCpeConnectionDown", new Integer(21));
			trapCodes.put("dorvovanTrapCpeConnectionUp", new Integer(22));
			trapCodes.put("sechtor100FanStatusChange", new Integer(23));
			trapCodes.put("sechtor100ThermoStatusChange", new Integer(24));
			trapCodes.put("linkDown", new Integer(25));
			trapCodes.put("linkUp", new Integer(26));
			trapCodes.put("igOperStatusChange", new Integer(27));
			trapCodes.put("igTmcPrimaryStateChange", new Integer(28));
			trapCodes.put("igTmcSecondaryStateChange", new Integer(29));
			trapCodes.put("igEocPrimaryStateChange", new Integer(30));
			trapCodes.put("igEocSecondaryStateChange", new Integer(31));
			trapCodes.put("igCrvRemoteStateChange", new Integer(32));
			trapCodes.put("igCrvTmcStateChange", new Integer(33));
			trapCodes.put("igSystemTimeChange", new Integer(34));
			trapCodes.put("imaFailureAlarm", new Integer(35));
			trapCodes.put("sonetLineStatusChange", new Integer(36));
			trapCodes.put("sonetSectionStatusChange", new Integer(37));
			trapCodes.put("dorvovanExternalAlarmTrap", new Integer(38));
			trapCodes.put("dorvovanCardServicesStatusChange", new Integer(39));
			trapCodes.put("dorvovanTrapCardMemStatus", new Integer(40));
			trapCodes.put("adslAtucPerfLofsThreshTrap", new Integer(41));
			trapCodes.put("adslAtucPerfLossThreshTrap", new Integer(42));
			trapCodes.put("adslAtucPerfLprsThreshTrap", new Integer(43));
			trapCodes.put("adslAtucPerfESsThreshTrap", new Integer(44));
			trapCodes.put("adslAtucPerfLolsThreshTrap", new Integer(45));
			trapCodes.put("adslAtucInitFailureTrap", new Integer(46));
			trapCodes.put("adslAtucRateChangeTrap", new Integer(47));
			trapCodes.put("adslAturPerfLofsThreshTrap", new Integer(48));
			trapCodes.put("adslAturPerfLossThreshTrap", new Integer(49));
			trapCodes.put("adslAturPerfLprsThreshTrap", new Integer(50));
			trapCodes.put("adslAturPerfESsThreshTrap", new Integer(51));
			trapCodes.put("adslAturRateChangeTrap", new Integer(52));
			trapCodes.put("aal2PerfCellLossThreshTrap", new Integer(53));
			trapCodes.put("aal2PerfCongestionThreshTrap", new Integer(54));
			trapCodes.put("dorvovanBulkStatisticsIntervalFailure", new Integer(55));
			trapCodes.put("sonetPathStatusChange", new Integer(56));
			trapCodes.put("dorvovanTrapCardVersionCheck", new Integer(57));
			trapCodes.put("dorvovanPingTestCompleted", new Integer(58));
			trapCodes.put("dorvovanTraceRouteTestFailed", new Integer(59));
			trapCodes.put("dorvovanTraceRouteTestCompleted", new Integer(60));
			trapCodes.put("dorvovanZmsBlockCliChange", new Integer(61));
			trapCodes.put("dorvovanDslLineAlarmStatusChange", new Integer(62));
			trapCodes.put("dorvovanTrapFlashCardStatusChange", new Integer(63));
			trapCodes.put("aal2ElcpIgOperStatusChange", new Integer(64));
			// These aliases reuse codes 23 and 24, so both name variants map to the same code.
			trapCodes.put("s100FanStatusChange", new Integer(23));
			trapCodes.put("s100ThermoStatusChange", new Integer(24));
			trapCodes.put("zrgBatteryRelayNotification", new Integer(65));
			trapCodes.put("rprEastSpanTrap", new Integer(66));
			trapCodes.put("rprWestSpanTrap", new Integer(67));
			trapCodes.put("dorvovanAdslAtucMinTxThreshAlarmFailure", new Integer(68));
			trapCodes.put("dorvovanAdslAturMinTxThreshAlarmFailure", new Integer(69));
			trapCodes.put("dorvovanRingerStatusAlarm", new Integer(70));

			trapCodes.put("linkAggLink1Trap", new Integer(71));
			trapCodes.put("linkAggLink2Trap", new Integer(72));

			trapCodes.put("dorvovanIpSLALatencyTrap", new Integer(74));
			trapCodes.put("dorvovanIpSLAJitterTrap", new Integer(75));
			trapCodes.put("dorvovanIpSLATimeoutTrap", new Integer(76));
			trapCodes.put("dorvovanIpSLALatencyClearTrap", new Integer(77));
			trapCodes.put("dorvovanIpSLAJitterClearTrap", new Integer(78));
			trapCodes.put("dorvovanIpSLATimeoutClearTrap", new Integer(79));

			trapCodes.put("dorvovanCardRedundancyUnsafe", new Integer(80));
			trapCodes.put("dorvovanLineRedundancyUnsafe", new Integer(96));
			trapCodes.put("dorvovanLineRedundancySafe", new Integer(97));

			trapCodes.put("dorvovanAlarmConfigThresholdTrap", new Integer(82));
			trapCodes.put("dorvovanAlarmConfigThresholdClearTrap", new Integer(83));

			trapCodes.put("efmCuPmeSnrMgnCrossing", new Integer(92));
			trapCodes.put("efmCuPmeSnrMgnCrossingClear", new Integer(93));
			trapCodes.put("efmCuPmeErrorThreshEfmTrafficDisable", new Integer(94));
			trapCodes.put("efmCuPmeErrorThreshEfmTrafficEnable", new Integer(95));

			trapCodes.put("dorvovanGponOnuLineStatusChange", new Integer(88));
			trapCodes.put("dorvovanGponOnuError", new Integer(87));
			trapCodes.put("dorvovanGponOltOpticsAlarmsTrap", new Integer(89));
			trapCodes.put("dorvovanTrapCardToBkplaneStatusChange", new Integer(86));
			trapCodes.put("dorvovanGponOltStatusWordTrap", new Integer(98));

			trapCodes.put("bridgeLoopDetection", new Integer(99));

			trapCodes.put("coldStart", new Integer(85));
			
			trapCodes.put("zhnSysMonTempSensorCfgUpdateEvent", new Integer(1101));
			trapCodes.put("npconfigConfigChangeEvent", new Integer(1102));

			trapCodes.put("authenticationFailure", new Integer(1104));
			
			
			trapCodes.put("zhnSysMonAlarmSetEvent", new Integer(1107));
			trapCodes.put("zhnSysMonAlarmClearEvent", new Integer(1108));
			
			// ipad traps
			trapCodes.put("ipadFrPortRxInvalidFramesExceeded", new Integer(1201) );
			trapCodes.put("ipadFrPortRxThroughputExceeded", new Integer(1202) );
			trapCodes.put("ipadFrPortTxThroughputExceeded", new Integer(1203) );
			trapCodes.put("ipadDLCItxCIRexceeded", new Integer(1204) );;
			trapCodes.put("ipadDLCItxBEexceeded", new Integer(1205) );;
			trapCodes.put("ipadDLCIRxCongestionExceeded", new Integer(1206) );;
			trapCodes.put("ipadUserTxExceeded", new Integer(1207) );;
			trapCodes.put("ipadDlciRxBECNinCIRAlarm", new Integer(1208) );;
			trapCodes.put("ipadDlciUASExceeded", new Integer(1209) );;
			trapCodes.put("ipadserialDteDTRAlarmExists", new Integer(1210) );;
			trapCodes.put("ipadt1e1ESAlarmDeclared", new Integer(1211) );;
			trapCodes.put("ipadt1e1SESAlarmDeclared", new Integer(1212) );;
			trapCodes.put("ipadt1e1LOSSAlarmDeclared", new Integer(1213) );;
			trapCodes.put("ipadt1e1UASAlarmDeclared", new Integer(1214) );;
			trapCodes.put("ipadt1e1CSSAlarmDeclared", new Integer(1215) );;
			trapCodes.put("ipadt1e1BPVSAlarmDeclared", new Integer(1216) );;
			trapCodes.put("ipadt1e1OOFSAlarmDeclared", new Integer(1217) );;
			trapCodes.put("ipadt1e1AISAlarmExists", new Integer(1218) );;
			trapCodes.put("ipadt1e1RASAlarmExists", new Integer(1219) );;
			trapCodes.put("ipadDLCIremoteSOSAlarm", new Integer(1220) );;
			trapCodes.put("ipadDdsLOSSAlarmDeclared", new Integer(1221) );;
			trapCodes.put("ipadDdsOOFSAlarmDeclared", new Integer(1222) );;
			trapCodes.put("ipadDdsOOSSAlarmDeclared", new Integer(1223) );;
			trapCodes.put("ipadDdsFDLSAlarmDeclared", new Integer(1224) );;
			trapCodes.put("ipadDdsBPVSAlarmDeclared", new Integer(1225) );;
			trapCodes.put("ipadDS0HighAlarmDeclared", new Integer(1226) );;
			trapCodes.put("ipadDS0LowAlarmDeclared", new Integer(1227) );;
			trapCodes.put("ipadHDLCRxHighAlarmDeclared", new Integer(1228) );;
			trapCodes.put("ipadHDLCRxLowAlarmDeclared", new Integer(1229) );;
			trapCodes.put("ipadHDLCTxHighAlarmDeclared", new Integer(1230) );;
			trapCodes.put("ipadHDLCTxLowAlarmDeclared", new Integer(1231) );;
			trapCodes.put("ipadDbuActivated", new Integer(1232) );;
			trapCodes.put("ipadPPPStartAuthFailureTrap", new Integer(1233) );;	
			
			trapCodes.put("dorvovanTrapProcessorUsage", new Integer(84));

			
		}
		catch (Exception e)
		{
			Debug.katch("FaultService", e);
		}
	}

	protected TrapEvent trap;
	protected FSTrapVarBindsData trapVarBinds;
	protected TPTrapSequencer trapSequencer;
	protected boolean infoTrap = false;

	public TPEventProcessor()
	{
		this.trap = null;
		infoTrap = false;
	}

	public TPEventProcessor(TrapEvent trap)
	{
		this.trap = trap;
		infoTrap = false;
	}

	/**
	 * Process a trap notification
	 */
	public void processTrap()
	{
		try
		{
			// write the trap out to the trap log file
			String snmpMsg = mibOper.toString(trap.getTrapPDU());
			// Every trap is written to the log before the device check, so traps from unknown
			// devices are still logged even though they are dropped just below.
			trapLog.LogToFile((Object) snmpMsg);

			// retrieve the trap sequencer
			String deviceIp = trap.getRemoteHost();
			trapSequencer = TrapSequencerCache.get(deviceIp);
			if (trapSequencer == null)
			{
				// if we haven't created a trapSequencerCache for this device,
				// ensure that it is an ZMS device before creating one
				CSDeviceData deviceData = TPUtil.getDeviceData(deviceIp);

				// A trap from an address with no device record is dropped here. No sequencer is
				// cached for it, so the device lookup repeats on every such trap.
				if (deviceData == null)
				{
					return;
				}

				trapSequencer = new TPTrapSequencer(deviceData);
				// One sequencer is cached per device IP and reused for all later traps from that
				// address.
				TrapSequencerCache.add(deviceIp, trapSequencer);
			}

			FSTrapEventData trapData = createTrapEventData();
			if (trapData == null)
			{
				return;
			}

			// process accordingly if the event is a trap acknowledged event
			if ((trapVarBinds.getTrapFlags() & 0x01) != 0)
			{
				TPTrapAcknowledger trapAcker = new TPTrapAcknowledger();
				trapAcker.acknowledge(trapData, trap);
			}
			// process normally if not a trap acknowledged event
			else
			{
				// When sequencing is disabled, the trap is published and both the raw trap and the
				// built trap data go to listeners immediately, in that order.
				if (enableTrapSequencer && (trapSequencer != null))
				{
					trapSequencer.checkSequence(trapData, trap);
				}
				else
				{
					notifyEvent(trapData);
					TPBaseOper.notifyListeners(trap);
					TPBaseOper.notifyListeners(trapData);
				}
			}
		}
		catch (Exception e)
		{
			Debug.katch("FaultService", e);
		}
	}

	/**
	 * Create an FSTrapEventData from a TrapEvent
	 * 
	 * @return an FSTrapEventData
	 */
	protected FSTrapEventData createTrapEventData()
	{
		// retrieve version and build the appropriate object
		// use this version number of traps and getfromtable result
		FSTrapEventData trapData = null;
		String deviceName = null;
		SnmpOID trapOid = null;
		String trapName = null;

		try
		{
			trapData = new FSTrapEventData();

			// version number is consistent with bulk statistics
			int version = trap.getVersion();
			// The reported version is bumped only when it is below 2, so 0 becomes 1 and 1 becomes
			// 2. A value of 2 or higher is stored unchanged.
			if (version < 2)
			{
				// version maps to the bulk stats version #
				version++;
			}
			trapData.setVersion(String.valueOf(version));

			initVarBinds(trapData);

			/** Determine the name of the trap **/
			trapOid = new SnmpOID(trapVarBinds.getTrapOID());
			trapName = mibOper.getMibNode(trapOid).getLabel();
			if (Debug.getLevel("FaultService") >= 3)
			{
				Debug.trace("FaultService", 3,
						new StringBuffer().append("Trap name: ").append(trapName).append(".  originating device: ").append(trap.getRemoteHost()).toString());
			}

			/** Determine the name and handle of the device **/
			deviceName = trap.getRemoteHost();
			BaseHandle deviceHandle = null;
			// Without a sequencer, the device name stays the remote host address and no device
			// handle is known. That sends the trap down the root-parent branch below.
			if (trapSequencer != null)
			{
				deviceName = trapSequencer.getDeviceName();
				deviceHandle = trapSequencer.getDeviceHandle();
			}

			/**
			 * Instantiate the FSTrapEventData Object and set the various
			 * trapData attributes and the handle attributes
			 **/
			trapData.setName(trapName);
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
			trapData.setTimestamp(0L);
			trapData.setInstanceKey(0L);

			// Get the entity that the trap is associated with
			EntityData parentData = null;
			EntityHandle parentHandle = null;
			if (deviceHandle != null)
			{
				parentData = TPUtil.getEntityData(trapData, deviceHandle);
				if (parentData != null)
				{
					parentHandle = parentData.getEntityHandle();
				}
			}
			else
			{
				// this is an information trap from a non-ZMS device.
				// Set parent handle as the root
				parentHandle = new RootHandle();
				infoTrap = true;
				if (Debug.getLevel("FaultService") >= 3)
				{
					Debug.trace("FaultService", 3,
							new StringBuffer().append("Trap from non-ZMS device - ").append(deviceName).append(", ").append(trapData.getNameAsString())
									.append(" trap will not be logged to database").toString());
				}
			}
			// A known device whose entity cannot be resolved yields null, and processTrap then
			// drops the trap silently.
			if (parentHandle == null)
			{
				return null;
			}

			// set the parent for the trap and get the group for the parent from
			// the database
			TrapEventHandle trapHandle = (TrapEventHandle) trapData.getHandle();
			trapHandle.setParentHandle(parentHandle);
			// The trap takes the group of its parent entity.
			trapHandle.setGroupId(parentHandle.getGroupId().getCurrentValue());

			// Set the trap code from the hashtable
			Integer trapCode = (Integer) trapCodes.get(trapName);
			if (trapCode != null)
			{
				trapData.setTrapCode(trapCode);
			}

			if (Debug.getLevel("FaultService") >= 3)
			{
				Debug.trace("FaultService", 3, new StringBuffer().append("Trap Received : ").append(trapName).append(" for ").append(trapData.getHandle())
						.append(" [").append(trapData.getAttrList()).append("]").toString());
			}

			// This must run after the parent is resolved, because the physical entity supplies the
			// port type values.
			setMissingTrapVarbinds(trapData, parentData, trapCode);
		}
		catch (Exception e)
		{
			// The error message lists the original PDU varbinds, not the parsed ones, so it is
			// still available when parsing itself failed.
			SnmpVarBind[] vb = (SnmpVarBind[]) trap.getTrapPDU().getVariableBindings().toArray(new SnmpVarBind[0]);
			String errMsg = getCreateTrapErrMsg(deviceName, trap.getRemoteHost(), trapOid, trapName, vb, e);
			Debug.trace("FaultService", 1, errMsg);

			trapData = null;
		}
		return trapData;
	}

	protected void initVarBinds(FSTrapEventData trapData)
	{
		/** Make array of VarBinds **/
		SnmpPDU trapPDU = trap.getTrapPDU();
		Vector snmpVarBinds = trapPDU.getVariableBindings();
		SnmpVarBind[] svbArray = (SnmpVarBind[]) snmpVarBinds.toArray(new SnmpVarBind[0]);

		initVarBinds(trapData, svbArray);
	}

	protected void initVarBinds(FSTrapEventData trapData, SnmpVarBind[] varbinds)
	{
		// i lives outside the try so the catch can name the varbind that failed.
		int i = 0; // just in case we get an exception, we know what varbind we
		// failed on

		try
		{
			SnmpVarBind snmpVarBind = null;
			String varBindName = null;
			String varBindValue = null;
			String oidInstance = null;
			MibNode mibNode = null;
			LeafSyntax leaf = null;
			SnmpString snmpString = null;
			Vector indexMibNodes = null;
			Vector instances = null;
			int j;
			int numVarBinds = varbinds.length;
			for (i = 0; i < numVarBinds; i++)
			{
				snmpVarBind = varbinds[i];

				// set the varbind names
				mibNode = mibOper.getMibNode(snmpVarBind.getObjectID());
				if (mibNode == null)
				{
					Debug.trace("FaultService", 1,
							new StringBuffer().append("OID ").append(snmpVarBind.getObjectID().toString()).append(" not found in MIBs, ignoring this trap varbind").toString());
				}
				else
				{
					varBindName = mibNode.getLabel();

					oidInstance = mibOper.getInstanceString(snmpVarBind.getObjectID(), mibNode);

					leaf = mibNode.getSyntax();

					// make and instance list from the mibNode and object id
					indexMibNodes = mibNode.getIndexes(mibOper);
					// The instance is decoded into index values only when the node has indexes and
					// a non-empty instance string. Otherwise the raw instance string is kept as it
					// is.
					if (indexMibNodes != null && oidInstance != null && oidInstance.length() != 0)
					{
						instances = leaf.decodeInstanceString(oidInstance, indexMibNodes);

						// create an instance string from the instance list
						oidInstance = "";
						if (instances != null)
						{
							for (j = 0; j < instances.size(); j++)
							{
								oidInstance = new StringBuffer().append(oidInstance).append(".").append(((SnmpVar) instances.get(j)).toString()).toString();
							}
						}
					}
					if (oidInstance != null)
					{
						varBindName = new StringBuffer().append(varBindName).append(oidInstance).toString();
					}

					// set the varbind value
					if (leaf.getType() == 3)
					{
						snmpString = new SnmpString(snmpVarBind.getVariable().toString());
						varBindValue = snmpString.toByteString();
					}
					else
					{
						varBindValue = snmpVarBind.getVariable().toString();
					}

					// set the varbind name & value into the trap object
					trapData.setVarBind(i + 1, new StringBuffer().append(varBindName).append("=").append(varBindValue).toString());

					if (Debug.getLevel("FaultService") >= 3)
					{
						Debug.trace("FaultService", 3,
								new StringBuffer().append("VarBind").append(i + 1).append(": ").append(varBindName).append(" = ").append(varBindValue).toString());
					}
				}
			}
			// trapVarBinds is assigned only after every varbind has parsed. After an exception,
			// the field is cleared.
			trapVarBinds = trapData.getVarBindsAsData();
		}
		catch (Exception e)
		{
			trapVarBinds = null;
			Debug.trace("FaultService", 1,
					new StringBuffer().append(e).append(" occurred while parsing varbind ").append(varbinds[i]).toString());
		}
	}

	/**
	 * The message has the form "<exception> occurred while parsing <trap> on <name>(<ip>)."
	 * followed by one line per original varbind. Missing parts fall back to the OID or an unknown
	 * device.
	 */
	protected String getCreateTrapErrMsg(String deviceName, String deviceIp, SnmpOID trapOid, String trapName, SnmpVarBind[] varbinds, Exception e)
	{
		StringBuffer buf = new StringBuffer(800);
		buf.append(e);

		buf.append(" occurred while parsing ");
		if (trapName != null)
		{
			buf.append(trapName);
		}
		else if (trapOid != null)
		{
			buf.append(trapOid);
		}
		else
		{
			buf.append("an unknown alarm");
		}

		if ((deviceName != null) && (deviceIp != null))
		{
			buf.append(" on ").append(deviceName).append("(").append(deviceIp).append(").  ");
		}
		else if ((deviceName == null) && (deviceIp == null))
		{
			buf.append(" on an unknown device.  ");
		}
		else if (deviceName != null)
		{
			buf.append(" on ").append(deviceName).append(".  ");
		}
		else
		{
			buf.append(" on ").append(deviceIp).append(".  ");
		}

		buf.append("\nOriginal VarBinds = \n");
		for (int i = 0; i < varbinds.length; i++)
		{
			if (varbinds[i] != null)
			{
				buf.append("\tvarbinds[").append(i).append("] = ").append(varbinds[i]).append("\n");
			}
			else
			{
				buf.append("\tvarbinds[").append(i).append("] = null");
			}
		}

		return buf.toString();
	}

	/**
	 * Notify any listeners who are subscribing to the topic for trap events
	 */
	public static void notifyEvent(FSTrapEventData trapData)
	{

		try
		{
			CommonResponse response = new CommonResponse();
			CommonResponseElement crse = new CommonResponseElement(trapData);
			crse.setStatus(1);
			response.addCommonResponseElement(crse);

			// Only the element is sent. The response wrapper built above is not passed on.
			trapPublisher.sendEvent(session, crse, ZMSRequestTypes.ADD);
		}
		catch (Exception e)
		{
			Debug.katch("FaultService", e);
		}
	}

	/**
	 * Builds the FSTrapVarBinds data for the given Object (FSTrapEventData)
	 **/
	public static FSTrapVarBindsData getEnumeratedVarBinds(FSTrapEventData trapData)
	{
		FSTrapVarBindsData varbindsData = null;

		// Builds the user readable format trap data
		try
		{
			varbindsData = new FSTrapVarBindsData();

			String varbind = null;
			String vbName = null;
			String vbValue = null;
			String label = null;
			int index;
			MibNode mibNode = null;
			LeafSyntax leaf = null;

			// Only slots 1 through 25 are scanned. Empty slots are skipped.
			for (int i = 1; i <= 25; i++)
			{
				varbind = trapData.getVarBindAsString(i);

				// Skip empty varbinds
				if ((varbind == null) || (varbind.length() == 0))
				{
					continue;
				}
				else
				{
					// Get the Varbind name and value
					index = varbind.indexOf("=");
					if (index >= 0)
					{
						vbName = varbind.substring(0, index);
						vbValue = varbind.substring(index + 1);

						// Trim any table indices from the name
						index = vbName.indexOf(".");
						// Only a dot after position 0 is treated as the start of table indices.
						// The MIB lookup then uses the bare object name.
						if (index > 0)
						{
							mibNode = mibOper.getMibNode(vbName.substring(0, index));
						}
						else
						{
							mibNode = mibOper.getMibNode(vbName);
						}

						if (mibNode != null)
						{
							leaf = mibNode.getSyntax();

							if (leaf != null)
							{

								// For syntax types 2 and 3, a numeric value is shown with its
								// enumeration label, for example "up(1)". Non-numeric values, or
								// numbers with no label, are left unchanged.
								if ((leaf.getType() == 2) || (leaf.getType() == 3))
								{
									label = null;

									try
									{
										label = leaf.getLabel(Integer.parseInt(vbValue));
									}
									catch (NumberFormatException e)
									{}
									if (label != null)
									{
										vbValue = new StringBuffer().append(label).append("(").append(vbValue).append(")").toString();
									}
								}
								// if the value is an OID type, look it up in
								// the
								// mibs and display the label if found
								else if (leaf.getType() == 6)
								{
									SnmpOID oid = new SnmpOID(vbValue);
									MibNode oidNode = mibOper.getMibNode(oid);
									if (oidNode != null)
									{
										vbValue = oidNode.getLabel();
									}
								}

								// Now, put the nice formatted variable back in
								// the
								// trap
								varbindsData.setValue(vbName, vbValue);
							}
						}
					}
				}
			}
		}
		catch (Exception e)
		{
			Debug.katch("FaultService", e);
		}

		return varbindsData;
	}

	/**
	 * Starts an alarm refresh for the given device.
	 * 
	 * @param deviceData
	 *            the device that is being queried
	 */
	public void processAlarmManager(CSDeviceData deviceData)
	{
		try
		{
			// go get them from the device now
			fetchAlarmsFromDevice(deviceData);
		}
		catch (Exception e)
		{
			Debug.katch("FaultService", e);
		}
	}

	/**
	 * This method will determine the appropriate fetchAlarm method
	 * based on the data class type
	 * 
	 * @param data types of dataclasses that are allowed are:
	 *            DeviceData and CardData
	 */
	public void fetchAlarmsFromDevice(BaseData data) throws Exception
	{
		try
		{
			// Cards of this type are queued under their handle id. Any other data must be a
			// CSDeviceData, and it is queued under its IP address.
			if (TypeUtils.isGM6400Card(data.getHandle().getTypeString()))
			{
				// Queue up a task for this particular card.
				int numToWaitOn = TaskExecuter.getInstance().queueTask(TaskExecuter.HEAVY_WEIGHT_TASK,
						data.getHandle().getId().getCurrentValueAsString(), data);
				Debug.trace("ConfigService", 3,
						new StringBuffer("Alarm refresh was initiated on card ").append(data.getHandle().getTypeString())
								.append(".  There are ").append(numToWaitOn).append(" tasks scheduled ahead of it.")
								.toString());
			}
			else
			{
				CSDeviceData deviceData = (CSDeviceData) data;

				int numToWaitOn = TaskExecuter.getInstance().queueTask(TaskExecuter.HEAVY_WEIGHT_TASK,
						deviceData.getIpString(), deviceData);

				Debug.trace("ConfigService", 3,
						new StringBuffer("Alarm refresh was initiated on device ")
								.append(deviceData.getNameAndIp()).append(".  There are ").append(numToWaitOn)
								.append(" tasks scheduled ahead of it.").toString());
			}
		}
		catch (AsyncException e)
		{
			Debug.trace("ConfigService", 1,
					new StringBuffer(String.valueOf(e))
							.append(" occurred while trying to initiate alarm refresh on device/card ")
							.append(data.getTypeAsString()).toString());
		}
	}

	/**
	 * Gets the all the active alarms from the given device.
	 * 
	 * @param deviceIp
	 *            the device's IP address
	 * @param deviceName
	 *            the device's user-friendly name
	 * @param communityName
	 *            the device's SNMP community name
	 * @param device
	 *            the device that is being queried
	 * @exception Exception
	 *                is an unhandled exception occurred during the SNMP Request
	 */
	@SuppressWarnings("unchecked")
	public void fetchAlarmsFromDevice(String deviceIp, String deviceName, String communityName, BaseData device)
			throws Exception
	{
		EntityHandle entityHandle = (EntityHandle) device.getHandle();

		if (Debug.getLevel("FaultService") >= 2)
		{
			Debug.trace("FaultService", 2,
					new StringBuffer().append("Refreshing alarms for ").append(getDeviceInfo(entityHandle, deviceName, deviceIp)).toString());
		}

		// retrieve the list of alarm table variable indices
		SnmpTarget alarmTarget = new SnmpTarget();
		alarmTarget.setTargetHost(deviceIp);
		alarmTarget.setCommunity(communityName);
		// The port comes from getSnmpPort so that subclasses can redirect these requests.
		alarmTarget.setTargetPort(getSnmpPort(device));
		alarmTarget.setSnmpVersion(SnmpTarget.VERSION2C);
		alarmTarget.setObjectIDList(alarmOIDList);
		SnmpOID alarmRootOID = new SnmpOID(alarmOIDList[0]);

		// retrieve the alarm table variable values
		SnmpTarget variableTarget = new SnmpTarget();
		variableTarget.setTargetHost(deviceIp);
		variableTarget.setCommunity(communityName);
		variableTarget.setTargetPort(getSnmpPort(device));
		variableTarget.setSnmpVersion(SnmpTarget.VERSION2C);

		SnmpVarBind[] alarmValues = null;
		SnmpVarBind[] variableTypes = null;
		SnmpVarBind[] variableValues = null;
		Vector existingTraps = new Vector();
		Vector newTraps = new Vector();
		FSTrapEventData trapData = null;

		while (true)
		{
			// loop through the table getting the variable info

			alarmValues = alarmTarget.snmpGetNextVariableBindings();
			if (alarmValues != null)
			{
				// A row whose first column comes back with type 5 (traced as SnmpNull) stops the
				// whole refresh before anything is reconciled. Existing alarms in the database are
				// then neither cleared nor updated.
				if (alarmValues[0].getVariable().getType() == 5)
				{
					Debug.trace("FaultService", 1,
							new StringBuffer().append("snmpGetNext returned SnmpNull for device ")
									.append(getDeviceInfo(entityHandle, deviceName, deviceIp))
									.append(".  Aborting out of alarm refresh without changing anything.").toString());
					return;
				}
			}
			else
			{
				Debug.trace("FaultService", 3,
						new StringBuffer().append("snmpGetNext returned null for device ")
								.append(getDeviceInfo(entityHandle, deviceName, deviceIp))
								.append(".  Aborting out of alarm refresh without changing anything.").toString());
				return;
			}

			try
			{
				// Walking past the end of the first column ends the loop body's row handling.
				// Control then falls through to the reconciliation steps below, which run exactly
				// once.
				if (SnmpTarget.isInSubTree(alarmRootOID, alarmValues[0].getObjectID()))
				{
					// convert the number of variables to an integer and
					// separate the indices from the object id
					int numOfVariables = Integer.parseInt(alarmValues[0].getVariable().toString());
					// The column OID string is cut off the front of the returned OID, so the
					// suffix keeps its leading dot. For example, a column "a.b" and a returned OID
					// "a.b.7.2" give ".7.2", which is appended directly to other column OIDs
					// below.
					String alarmIndices = alarmValues[0].getObjectID().toString().substring(alarmOIDList[0].length());

					if (Debug.getLevel("FaultService") >= 3)
					{
						Debug.trace("FaultService", 3,
								new StringBuffer().append("Trap Variables Information: ").append(alarmValues[0].getObjectID()).append(" = ").append(numOfVariables)
										.toString());
					}

					// build an oid list for the types of each of the variables
					// for this alarm
					String[] typeOIDList = new String[numOfVariables];

					for (int i = 0; i < numOfVariables; i++)
					{
						typeOIDList[i] = new StringBuffer().append(variableTypeOID).append(alarmIndices).append(".").append(i + 1).toString();
					}
					variableTarget.setObjectIDList(typeOIDList);

					// convert the values to their appropriate data types
					variableTypes = variableTarget.snmpGetVariableBindings();
					// Each alarm variable needs two OIDs, the resource id at the even slot and the
					// value at the following odd slot. So 3 variables give 6 OIDs, laid out as
					// resource1, value1, resource2, value2, resource3, value3.
					String[] valueOIDList = new String[numOfVariables * 2];
					for (int i = 0; i < numOfVariables; i++)
					{
						int type = ((SnmpInt) variableTypes[i].getVariable()).intValue();
						valueOIDList[i * 2] = new StringBuffer().append(variableResourceOID).append(alarmIndices).append(".").append(i + 1).toString();
						// The type read from the device is 1-based and picks a value column from
						// variableValueOIDList in the order the static block filled it. For
						// example, type 3 selects slot 2, the TimeTicks column, and type 9 selects
						// slot 8, the Opaque column. Any type outside 1..9 throws, and the catch
						// below skips just this row.
						valueOIDList[i * 2 + 1] = new StringBuffer().append(variableValueOIDList[type - 1]).append(alarmIndices).append(".").append(i + 1).toString();
					}

					// retrieve the variable resource id's and values for the
					// alarm
					variableTarget.setObjectIDList(valueOIDList);
					variableValues = variableTarget.snmpGetVariableBindings();

					// translate the resource id's and values into the proper
					// format for them
					SnmpVarBind[] varbinds = new SnmpVarBind[numOfVariables];
					for (int i = 0; i < numOfVariables; i++)
					{
						// The resource id value fetched from the device becomes the OID of the
						// rebuilt varbind, and the typed value becomes its variable. This makes a
						// table row look like the varbind list of a received trap.
						varbinds[i] = new SnmpVarBind(new SnmpOID(variableValues[i * 2].getVariable().toString()),
								variableValues[i * 2 + 1].getVariable());
					}

					// inject the trap into the event system so it is
					// processed like any other event
					trapData = createTrapEventData(deviceIp, deviceName, entityHandle, varbinds);
					if (trapData != null)
					{
						checkTrapExists(trapData, existingTraps, newTraps);
					}
					// After a row is handled, the walk continues with the next GETNEXT. The same
					// target keeps advancing from the last OID it returned.
					continue;
				}
			}
			catch (Exception e)
			{
				Debug.katch("FaultService", e);
				// A failure on one row is logged and the walk moves on. That row is then absent
				// from both lists, so its database alarm may be cleared as obsolete.
				continue;
			}

			// we are done retrieving alarms

			// If we are dealing with a pseudoDevice, then we do not
			// need
			// to do the clearObsoleteTraps and synchronizeCpeAlarms.
			if (!TypeUtils.isPseudoDeviceEntity(entityHandle))
			{
				// To clear the active alarm and move it to history that
				// are
				// currently active in the ZMS but are
				// no longer active on the device, get and process
				// those alarms so that they can be moved
				// to the alarmhistory table.
				addRelayTraps((DeviceHandle) entityHandle, deviceIp, deviceName, communityName, existingTraps,
						newTraps);
				// This must run after addRelayTraps, so that relay alarms still active on the
				// device are in existingTraps and are kept out of the set that gets cleared.
				clearObsoleteTraps(entityHandle, existingTraps);
			}

			// process all of the fetched non-duplicate traps as if they
			// were asynchronous events
			processFetchedTraps(existingTraps);
			processFetchedTraps(newTraps);

			// We are here so we got the complete list of alarms.
			// Now we can sync the ONT alarms if possible.
			if (!TypeUtils.isPseudoDeviceEntity(entityHandle))
			{
				// ONU and pseudo device alarms are synchronized only after the device's own alarm
				// table has been walked to its end.
				synchronizeCpeAlarms((DeviceHandle) entityHandle);
			}
			// we're done with this set
			variableTarget = null;
			alarmTarget = null;
			existingTraps = null;
			newTraps = null;
			break;
		}

		if (Debug.getLevel("FaultService") >= 2)
		{
			Debug.trace("FaultService", 2,
					new StringBuffer().append("Finished refreshing alarms for ").append(getDeviceInfo(entityHandle, deviceName, deviceIp)).toString());
		}
	}

	/**
	 * Determines if there is an existing active alarm on the device that
	 * matches the given trap data. Only used when the data is used as part of
	 * an async update
	 * 
	 * @param trapData
	 *            the trap data in which to search on the device for (alarm)
	 * @return of whether an alarm is active on the device for the given trap
	 *         data
	 * @exception Exception
	 *                is an unhandled exception occurred during the SNMP Request
	 */
	public boolean foundMatchingAlarmOnDevice(FSTrapEventData trapData) throws Exception
	{
		String deviceIp = trapData.getDeviceIpAsString();
		String deviceName = trapData.getDeviceNameAsString();

		// retrieve the trap sequencer
		trapSequencer = TrapSequencerCache.get(deviceIp);

		if (trapSequencer == null)
		{
			// if we haven't created a trapSequencerCache for this device,
			// make sure it is an ZMS enabled device before creating one
			CSDeviceData deviceData = TPUtil.getDeviceData(deviceIp);

			if (deviceData != null)
			{
				trapSequencer = new TPTrapSequencer(deviceData);
				TrapSequencerCache.add(deviceIp, trapSequencer);
			}
		}

		String communityName = trapSequencer.getCommunityName();
		// Need to handle the case where we are checking for relay trap
		if (isMtacRelayTrap(trapData))
		{
			return doesRelayTrapExistOnDevice(trapData, communityName, (DeviceHandle) trapSequencer.getDeviceHandle());
		}

		// retrieve the list of alarm table variable indices
		SnmpTarget alarmTarget = new SnmpTarget();
		alarmTarget.setTargetHost(deviceIp);
		alarmTarget.setCommunity(communityName);
		// The port is fixed at 161 here, whereas fetchAlarmsFromDevice takes it from getSnmpPort.
		alarmTarget.setTargetPort(161);
		alarmTarget.setSnmpVersion(SnmpTarget.VERSION2C);
		alarmTarget.setObjectIDList(alarmOIDList);
		SnmpOID alarmRootOID = new SnmpOID(alarmOIDList[0]);

		// retrieve the alarm table variable values
		SnmpTarget variableTarget = new SnmpTarget();
		variableTarget.setTargetHost(deviceIp);
		variableTarget.setCommunity(communityName);
		variableTarget.setTargetPort(161);
		variableTarget.setSnmpVersion(SnmpTarget.VERSION2C);

		boolean found = false;
		SnmpVarBind[] alarmValues = null;
		SnmpVarBind[] variableTypes = null;
		SnmpVarBind[] variableValues = null;
		FSTrapEventData retrievedTrap = null;
		ZSimpleString varbind = null;

		while (true)
		{
			// loop through the table getting the variable info

			alarmValues = alarmTarget.snmpGetNextVariableBindings();
			if ((alarmValues != null) && SnmpTarget.isInSubTree(alarmRootOID, alarmValues[0].getObjectID()))
			{
				// Get the trap information from the device
				String trapOID = alarmValues[1].getVariable().toString();

				// If not of same type, don't even look at the rest of the
				// varbinds
				if (!(trapOID.equals(trapData.getSnmpTrapOID().getCurrentValue())))
				{
					// Rows whose notification OID differs are skipped without reading their
					// variables, and the walk advances with the next GETNEXT.
					continue;
				}

				// convert the number of variables to an integer and separate
				// the indices from the object id
				int numOfVariables = Integer.parseInt(alarmValues[0].getVariable().toString());
				String alarmIndices = alarmValues[0].getObjectID().toString().substring(alarmOIDList[0].length());

				if (Debug.getLevel("FaultService") >= 3)
				{
					Debug.trace("FaultService", 3,
							new StringBuffer().append("Trap Variables Information: ").append(alarmValues[0].getObjectID()).append(" = ").append(numOfVariables).toString());
				}

				// build an oid list for the types of each of the variables for
				// this alarm
				String[] typeOIDList = new String[numOfVariables];
				for (int i = 0; i < numOfVariables; i++)
				{
					typeOIDList[i] = new StringBuffer().append(variableTypeOID).append(alarmIndices).append(".").append(i + 1).toString();
				}
				variableTarget.setObjectIDList(typeOIDList);

				// convert the values to their appropriate data types
				variableTypes = variableTarget.snmpGetVariableBindings();
				String[] valueOIDList = new String[numOfVariables * 2];
				for (int i = 0; i < numOfVariables; i++)
				{
					int type = ((SnmpInt) variableTypes[i].getVariable()).intValue();
					valueOIDList[i * 2] = new StringBuffer().append(variableResourceOID).append(alarmIndices).append(".").append(i + 1).toString();
					valueOIDList[i * 2 + 1] = new StringBuffer().append(variableValueOIDList[type - 1]).append(alarmIndices).append(".").append(i + 1).toString();
				}

				// retrieve the variable resource id's and values for the alarm
				variableTarget.setObjectIDList(valueOIDList);
				variableValues = variableTarget.snmpGetVariableBindings();

				// translate the resource id's and values into the proper format
				// for them
				SnmpVarBind[] varbinds = new SnmpVarBind[numOfVariables];
				for (int i = 0; i < numOfVariables; i++)
				{
					varbinds[i] = new SnmpVarBind(new SnmpOID(variableValues[i * 2].getVariable().toString()),
							variableValues[i * 2 + 1].getVariable());
				}

				// build the trap data for the alarm found on the device
				retrievedTrap = createTrapEventData(deviceIp, deviceName, trapSequencer.getDeviceHandle(), varbinds);
				if (retrievedTrap == null)
				{
					continue;
				}

				// found is set true provisionally and reset only by a varbind mismatch. A trap
				// with no varbinds from position 4 onward therefore counts as matching.
				found = true;

				// Only Varbinds 5 and onwards are even of concern
				int j = 4;
				// Matching starts at varbind 4 of the table-built trap. Each value must equal the
				// stored trap's value either five positions later or at the same position. For
				// example, retrieved varbind 4 is compared with varbind 9, then with varbind 4.
				// The loop stops at the first absent varbind.
				while ((varbind = retrievedTrap.getVarBind(j)) != null)
				{
					if (!((varbind.getCurrentValue().equals(trapData.getVarBind(j + 5).getCurrentValue())) ||
					// account for possible case of whacky pipecon passing
					// incorrect varbinds
							(varbind.getCurrentValue().equals(trapData.getVarBind(j).getCurrentValue()))))
					{

						found = false;
						break;
					}

					j++;
				}

				if (found)
				{
					break;
				}
				else
				{
					continue;
				}
			}
			else
			{

				// we are done retrieving alarms
				break;
			}
		}

		// we're done with this set
		variableTarget = null;
		alarmTarget = null;

		// return whether we found a match (true) or not (false)
		return found;
	}

	/**
	 * Create an FSTrapEventData from the varbinds of an alarm table entry
	 * 
	 * @return an FSTrapEventData
	 */
	protected FSTrapEventData createTrapEventData(String deviceIp, String deviceName,
			BaseHandle deviceHandle, SnmpVarBind[] varbinds)
	{
		// retrieve version and build the appropriate object
		// use this version number of traps and getfromtable result
		FSTrapEventData trapData = null;
		SnmpOID trapOid = null;
		String trapName = null;

		try
		{
			trapData = new FSTrapEventData();

			// version number is consistent with bulk statistics
			trapData.setVersion("2");

			initVarBinds(trapData, varbinds);

			/** Determine the name of the trap **/
			trapOid = new SnmpOID(trapVarBinds.getTrapOID());
			trapName = mibOper.getMibNode(trapOid).getLabel();
			// A trap OID with no MIB label makes the row unusable, so null is returned and the
			// caller skips it.
			if (trapName == null)
			{
				Debug.trace("FaultService", 1,
						new StringBuffer().append("Unable to determine trap name for ").append(trapOid).toString());
				return null;
			}
			if (Debug.getLevel("FaultService") >= 3)
			{
				Debug.trace("FaultService", 3,
						new StringBuffer().append("Trap name: ").append(trapName).append(".  originating device: ").append(deviceIp).toString());
			}

			/**
			 * Instantiate the FSTrapEventData Object and set the various
			 * trapData attributes and the handle attributes
			 **/
			trapData.setName(trapName);
			trapData.setSeverity(trapVarBinds.getTrapSeverity());
			trapData.setDescription("");
			// Table-built traps carry this fixed community instead of one taken from a received
			// PDU.
			trapData.setCommunity("ZmsTrapPrivate");
			trapData.setSnmpTrapOID(trapVarBinds.getTrapOID());
			trapData.setProviderId(trapVarBinds.getProviderId());
			trapData.setTimeOfEvent(System.currentTimeMillis());
			trapData.setDeviceIp(deviceIp);
			trapData.setDeviceName(deviceName);
			trapData.setTimestamp(0L);

			// Get the entity that the trap is associated with
			EntityData parentData = null;
			EntityHandle parentHandle = null;
			if (deviceHandle != null)
			{
				parentData = TPUtil.getEntityData(trapData, deviceHandle);
				if (parentData != null)
				{
					parentHandle = parentData.getEntityHandle();
				}
				else
				{
					// might be a transient alarm
					Debug.trace("FaultService", 2,
							new StringBuffer().append("Unable to find entity for ").append(trapName).append(" on ").append(deviceIp).toString());
					// A row whose entity cannot be resolved is skipped by returning null, rather
					// than being parented elsewhere.
					return null;
				}
			}

			// set the parent for the trap and get the group for the parent from
			// the database
			TrapEventHandle trapHandle = (TrapEventHandle) trapData.getHandle();
			// With a null device handle, parentHandle stays null here, and the next line throws
			// into the catch below.
			trapHandle.setParentHandle(parentHandle);
			trapHandle.setGroupId(parentHandle.getGroupId().getCurrentValue());
			// Set the trap code from the hashtable
			Integer trapCode = (Integer) trapCodes.get(trapName);
			if (trapCode != null)
			{
				trapData.setTrapCode(trapCode);
			}

			if (Debug.getLevel("FaultService") >= 3)
			{
				Debug.trace("FaultService", 3,
						new StringBuffer().append("Alarm Table contained : ").append(trapName).append(" for ").append(trapData.getHandle()).append(" [")
								.append(trapData.getAttrList()).append("]").toString());
			}

			setMissingTrapVarbinds(trapData, parentData, trapCode);
		}
		catch (Exception e)
		{
			String errMsg = getCreateTrapErrMsg(deviceName, deviceIp, trapOid, trapName, varbinds, e);
			Debug.trace("FaultService", 1, errMsg);
			trapData = null;
		}
		return trapData;
	}

	/**
	 * Fills in varbinds 23 and 24 (ifTypeExtension and ifType) of a linkDown
	 * trap from the physical entity the trap belongs to.
	 * 
	 * @param trapData
	 * @param entityData
	 * @param trapCode
	 */
	protected void setMissingTrapVarbinds(FSTrapEventData trapData, EntityData entityData, Integer trapCode)
	{
		// Check if trapCode is null
		if (trapCode == null)
		{
			return;
		}
		// Check if trapCode=0x19 i.e. linkdown
		if (trapCode.intValue() == 25)
		{
			try
			{
				// Get the attributes trapIfType and trapIfTypeExtension
				if (entityData != null && entityData.getHandle().getSuperType().equals("Physical"))
				{
					CSPhysicalData phyData = (CSPhysicalData) entityData;
					// Set the ifType and ifTypeExtension for the physical
					// object.
					trapData.setVarBind(24, new StringBuffer().append("dorvovanTrapPortType.").append(trapData.getIfIndex())
							.append("=").append(phyData.getIfType().getCurrentValueAsString()).toString());

					trapData.setVarBind(23, new StringBuffer()
							.append("dorvovanTrapPortTypeExtension.").append(trapData.getIfIndex()).append("=")
							.append(phyData.getIfTypeExtension().getCurrentValueAsString()).toString());
				}
			}
			catch (Exception e)
			{
				Debug.trace("FaultService", 1,
						new StringBuffer().append(e).append(" occurred while retrieving ifType info for trap:\n").append(trapData).toString());
			}
		}
	}

	/**
	 * Checks if the trap is an existing trap on the ZMS
	 * 
	 * @param trapData
	 *            trap Data that came (in this case injected because of async
	 *            alarm update) to the system
	 */
	@SuppressWarnings("unchecked")
	public void checkTrapExists(FSTrapEventData trapData, Vector existingTraps, Vector newTraps) throws Exception
	{
		// try to list the trap via deviceIP

		BaseFilter filter = new BaseFilter("TrapEvent");
		filter.setQueryElement("deviceIP", trapData.getDeviceIpAsString());
		// The database is queried by device IP and varbinds 1 and 2. The finer comparison from
		// varbind 4 onward is done below.
		filter.setQueryElement("varbind1", trapData.getVarBind(1).getCurrentValue());
		filter.setQueryElement("varbind2", trapData.getVarBind(2).getCurrentValue());

		CommonResponse response = FSUtil.listFromDS(trapData.getEntityHandle().getParentHandle(), filter,
				"FS");

		boolean foundTrap = false;

		if (response != null && response.getOverallStatus().getStatus() == OperationStatus.SUCCESS && response.size() > 0)
		{
			ZSimpleString varbind = null;
			FSTrapEventData retrievedTrap = null;

			// there are a bunch of things that match, but we want to see if
			// the actual
			// variable binds line up
			for (int i = 0; i < response.size(); i++)
			{

				retrievedTrap = (FSTrapEventData) response.getCommonResponseElement(i).getData();

				boolean matched = true;
				int j = 4;
				while ((varbind = trapData.getVarBind(j)) != null)
				{
					if (!((varbind.getCurrentValue().equals(retrievedTrap.getVarBind(j + 5).getCurrentValue())) ||
					// account for possible case of whacky pipecon passing
					// incorrect varbinds
							(varbind.getCurrentValue().equals(retrievedTrap.getVarBind(j).getCurrentValue()))))
					{

						matched = false;
						break;
					}

					j++;
				}

				if (matched)
				{
					// A matched database alarm takes the trap code of the freshly fetched trap
					// before it is replayed.
					retrievedTrap.setTrapCode(trapData.getTrapCode());
					// Every stored alarm that matches is added, so one device row can keep several
					// database alarms alive.
					existingTraps.add(retrievedTrap);
					foundTrap = true;
				}
			}
		}

		// either an error or it wasn't there at all
		if (!foundTrap)
		{
			// A failed query, an empty result and no varbind match all treat the trap as new.
			newTraps.add(trapData);
		}
	}

	/**
	 * Removes from the database any alarms that are found in the database but
	 * are not active on the device
	 * 
	 * @param existingTraps
	 *            existing traps that did match traps on the device
	 */
	@SuppressWarnings("unchecked")
	protected void clearObsoleteTraps(EntityHandle deviceHandle, Vector existingTraps) throws Exception
	{
		FSTrapEventData trapData = null;

		// search current active alarms to see what matches those found on the
		// device and remember their info
		// so that all mismatches can later be deleted

		BaseFilter filter = new BaseFilter("TrapEvent");

		// Only the instance key is requested, which is all the clearing step needs.
		filter.addAttrElement("instanceKey");

		// build query that excludes the alarms found on the
		// device
		for (int i = 0; i < existingTraps.size(); i++)
		{
			trapData = (FSTrapEventData) existingTraps.get(i);
			// Each key found on the device is added to the same instanceKey query element, using
			// this separator.
			filter.setQueryElement("instanceKey", trapData.getInstanceKey().getCurrentValueAsString(), "\u0012");
		}

		CommonResponse response = FSUtil.listFromDS(deviceHandle, filter, "FS");

		Vector clearedTraps = new Vector();

		// take the information returned in the result set and get the instance
		// keys of
		// all the alarms that were not found on the device, so they can later
		// be "cleared"
		if (response != null && response.getOverallStatus().getStatus() == OperationStatus.SUCCESS)
		{
			for (int i = 0; i < response.size(); i++)
			{
				trapData = (FSTrapEventData) response.getCommonResponseElement(i).getData();

				// The alarms from the ML should not be cleared if they are not
				// found on the device as they are not duplicated on device.
				if (!TypeUtils.isPseudoDevice(deviceHandle.getTypeAsString())
						&& !TypeUtils.isPseudoDeviceEntity(trapData.getEntityHandle()))
				{
					clearedTraps.add(trapData.getInstanceKey().getCurrentValueAsString());
				}
			}
		}

		// if we uncovered any alarms that should be cleared (not found on
		// device), then clear them
		// from the database active alarm table
		if (clearedTraps.size() > 0)
		{
			// now clear the alarms that were set to be cleared
			APEventProcessor alarmProcessor = new APEventProcessor();
			alarmProcessor.clearObsoleteAlarms(deviceHandle, clearedTraps);
		}
	}

	/**
	 * Passes the fetched traps to the listeners so that new alarms are inserted
	 * and existing ones are updated in the database
	 * 
	 * @param newTraps
	 *            the traps to process
	 */
	@SuppressWarnings("unchecked")
	protected void processFetchedTraps(Vector newTraps) throws Exception
	{
		FSTrapEventData trapData = null;

		// simultaneously insert any trap that is new and force any trap that
		// already exists to be updated
		// in the database
		for (int i = 0; i < newTraps.size(); i++)
		{
			trapData = (FSTrapEventData) newTraps.get(i);
			// The instance key is reset to 0 for both new and existing traps before they are
			// handed to listeners.
			trapData.setInstanceKey(0L);
			TPBaseOper.notifyListeners(trapData);
		}
	}

	public static String getInstanceValue(String vbName, String instName, String instValue)
	{
		String value = null;
		try
		{
			MibNode mibNode = mibOper.getMibNode(vbName);
			if (mibNode != null && instValue != null)
			{
				Vector indexNames = mibNode.getIndexes(mibOper);
				StringTokenizer tokens = new StringTokenizer(instValue, ".");
				String token = null;
				// Index names and dotted instance parts are paired by position. For example, with
				// indexes shelf, slot and port and the instance "1.4.2", asking for slot gives
				// "4". An instance that is too short throws, the exception is logged, and null is
				// returned.
				for (int i = 0; i < indexNames.size(); i++)
				{
					token = tokens.nextToken();
					if (instName.equals(((MibNode) indexNames.get(i)).getLabel()))
					{
						value = token;
						break;
					}
				}
			}
		}
		catch (Exception e)
		{
			Debug.katch("FaultService", e);
		}
		return value;
	}

	/**
	 * Gets the all the active external relay alarms that are MTAC devices.
	 * 
	 * @param deviceHandle
	 *            the device's handle
	 * @param deviceIp
	 *            the device's IP address
	 * @param deviceName
	 *            the device's user-friendly name
	 * @param communityName
	 *            the device's SNMP community name
	 * @param existingTraps
	 *            which is appended with current MTAC relay traps
	 * @param newTraps
	 *            which is appended with new MTAC relay traps
	 * @exception Exception
	 *                is an unhandled exception occurred during the SNMP Request
	 */
	private void addRelayTraps(DeviceHandle deviceHandle, String deviceIp, String deviceName, String communityName,
			Vector existingTraps, Vector newTraps)
			throws Exception
	{

		try
		{
			List relays = getActiveRelayData(deviceHandle);
			Iterator relayIt = relays.iterator();
			while (relayIt.hasNext())
			{
				CSCardExternalRelayData relayData = (CSCardExternalRelayData) relayIt.next();
				// Each relay's state is read from the device and turned into a synthetic external
				// alarm trap, which is then checked against the database.
				int relayState = getRelayState(relayData.getEntityHandle(), deviceIp, deviceName, communityName, deviceHandle);
				// create a trap object
				FSTrapEventData relayTrap = createRelayTrapEventData(relayData, deviceHandle, deviceIp, deviceName, relayState);
				checkRelayTrapExists(relayTrap, existingTraps, newTraps);
			}
		}
		catch (Exception e)
		{
			Debug.trace("FaultService", 1,
					new StringBuffer().append("An error occurred adding MTAC relay alarms.  Unable to determine presence of active relay alarms.").toString());
			// The failure is rethrown, so the refresh stops before obsolete alarms are cleared.
			throw e;
		}
	}

	/**
	 * Checks if the MTAC external relay trap is an existing trap on the ZMS.
	 * 
	 * @param relayTrap
	 *            the relay trap built from the relay state on the device
	 */
	@SuppressWarnings("unchecked")
	private void checkRelayTrapExists(FSTrapEventData relayTrap, Vector existingTraps, Vector newTraps) throws Exception
	{
		// try to list the trap via deviceIP
		BaseFilter filter = new BaseFilter("TrapEvent");
		filter.setQueryElement("deviceIP", relayTrap.getDeviceIpAsString());
		filter.setQueryElement("varbind2", relayTrap.getVarBind(2).getCurrentValue());
		CommonResponse response = FSUtil.listFromDS(relayTrap.getEntityHandle().getParentHandle(), filter,
				"FS");
		boolean foundTrap = false;
		if (response != null && response.getOverallStatus().getStatus() == OperationStatus.SUCCESS && response.size() > 0)
		{
			FSTrapEventData retrievedTrap = null;
			FSTrapVarBindsData relayTrapVB = relayTrap.getVarBindsAsData();
			// search for a relay trap that has matching name and state
			for (int i = 0; i < response.size(); i++)
			{
				retrievedTrap = (FSTrapEventData) response.getCommonResponseElement(i).getData();
				FSTrapVarBindsData retrievedTrapVB = retrievedTrap.getVarBindsAsData();
				String retrievedName = retrievedTrapVB.getExternalRelayName();
				int retrievedState = retrievedTrapVB.getExternalRelayState();
				String trapName = relayTrapVB.getExternalRelayName();
				int trapState = relayTrapVB.getExternalRelayState();				
		
				// A stored relay alarm matches only when both the relay name and the state are
				// equal. The first match ends the search.
				if (retrievedName.equals(trapName) && retrievedState == trapState)
				{
					retrievedTrap.setTrapCode(relayTrap.getTrapCode());
					//Set the handle of retrievedTrap to be the handle of relayTrap
					retrievedTrap.setHandle(relayTrap.getHandle());
					existingTraps.add(retrievedTrap);
					foundTrap = true;
					break;
				}
			}
		}
		// No matches found, is a new alarm
		if (!foundTrap)
		{
			newTraps.add(relayTrap);
		}
	}

	/**
	 * Gets the list of valid CSCardExternalRelayData.
	 * 
	 * @param deviceHandle
	 *            the device's handle
	 * @return a list of CSCardExternalRelayData.
	 */
	private List getActiveRelayData(EntityHandle deviceHandle) throws Exception
	{
		List relayList = new ArrayList();

		// relays are only supported on MTAC card
		CSMtacCardData mtacData = getActiveMtacData(deviceHandle);
		if (mtacData != null)
		{
			relayList.addAll(getRelayData((MtacCardHandle) mtacData.getHandle()));
		}
		return relayList;
	}

	/**
	 * Gets all of the ZMS entities of CardExternalRelay.
	 * 
	 * @param mtacHandle
	 *            handle of the MTAC card
	 * @return a list of CSCardExternalRelayData found.
	 */
	private List getRelayData(MtacCardHandle mtacHandle) throws Exception
	{
		List relayList = new ArrayList();

		BaseFilter filter = new BaseFilter("CardExternalRelay");
		CommonResponse response = FSUtil.listFromDS(mtacHandle, filter, "FS");
		if (response != null && response.getOverallStatus().getStatus() == OperationStatus.SUCCESS && response.size() > 0)
		{
			CSCardExternalRelayData relayData = null;
			for (int i = 0; i < response.size(); i++)
			{
				relayData = (CSCardExternalRelayData) response.getCommonResponseElement(i).getData();
				relayList.add(relayData);
			}
		}
		else
		{
			return relayList;
		}

		return relayList;
	}

	/**
	 * Gets the data of the active MTAC card.  Card must have one of:
dorvovanMTAC (5003)
dorvovanMTACu (5012)
dorvovanHiMTAC (5072),
dorvovanATU8 (5363),
dorvovanATU8I (5364)
zhinoneMTACvs (5096)
zhinoneMTACvs48 (5097)
zhinoneMTACvs72 (5098)
	 * 
	 * @param deviceHandle
	 *            the device's handle
	 * @return the CSMtacCardData that is Active or null.
	 */
	private CSMtacCardData getActiveMtacData(EntityHandle deviceHandle) throws Exception
	{

		BaseFilter filter = new BaseFilter("Card");
		filter.addAttrElement("cardDorvovanType");
		
		//Add all valid MTAC types
		filter.setQueryElement("cardDorvovanType", String.valueOf(5003), "\t");
		filter.setQueryElement("cardDorvovanType", String.valueOf(5012), "\t");
		filter.setQueryElement("cardDorvovanType", String.valueOf(5072), "\t");
		filter.setQueryElement("cardDorvovanType", String.valueOf(5363), "\t");
		filter.setQueryElement("cardDorvovanType", String.valueOf(5364), "\t");
		filter.setQueryElement("cardDorvovanType", String.valueOf(5096), "\t");
		filter.setQueryElement("cardDorvovanType", String.valueOf(5097), "\t");
		filter.setQueryElement("cardDorvovanType", String.valueOf(5098), "\t");
		

		CommonResponse response = FSUtil.listFromDS(deviceHandle, filter, "FS");

		if (response != null && response.getOverallStatus().getStatus() == OperationStatus.SUCCESS && response.size() > 0)
		{
			CSMtacCardData mtacData = null;
			// Most devices have a single MTAC.
			if (response.size() == 1)
			{
				// A single matching card is returned without checking its service status.
				return (CSMtacCardData) response.getCommonResponseElement(0).getData();
			}
			// loop to find mtac that is active for chassis with 2 MTACs
			for (int i = 0; i < response.size(); i++)
			{
				mtacData = (CSMtacCardData) response.getCommonResponseElement(i).getData();
				// With several cards, the first one reported as "Active" is used. If none is, null
				// is returned and no relays are checked.
				if (FSUtil.getServiceStatusFromMS((CardHandle) mtacData.getEntityHandle()).equals("Active"))
				{
					return mtacData;
				}
			}
		}
		else
		{
			return null;
		}

		return null;
	}

	/**
	 * Reads the state of an external relay from the device.
	 * 
	 * @param relayHandle
	 *            the device's relay handle
	 * @param deviceIp
	 *            the device's IP address
	 * @param deviceName
	 *            the device's user-friendly name
	 * @param communityName
	 *            the relay's SNMP community name
	 * @return 1 if the device reports 1 or Open (or nothing), otherwise 2
	 * @exception Exception
	 *                is an unhandled exception occurred during the SNMP Request
	 */
	private int getRelayState(EntityHandle relayHandle, String deviceIp, String deviceName, String communityName, DeviceHandle deviceHandle)
			throws Exception
	{

		try
		{

			SnmpTarget relayTarget = new SnmpTarget();
			relayTarget.setTargetHost(deviceIp);
			relayTarget.setCommunity(communityName);
			relayTarget.setTargetPort(161);
			// This single read uses version value 0, while the alarm table walks set 1.
			relayTarget.setSnmpVersion(SnmpTarget.VERSION1);
			
			String relayStateOID = mibOper.getMibNode("dorvovanExternalRelayState").getNumberedOIDString();
	
			String instanceOid = getRelayInstance(relayHandle);

			String relayInstanceOID = new StringBuffer().append(relayStateOID).append(".").append(instanceOid).toString();
	
			relayTarget.setObjectID(relayInstanceOID);
			String relayState = relayTarget.snmpGet();
			// A missing reply is treated as the relay being in the normal position, state 1.
			if (relayState == null)
			{
				Debug.trace("FaultService", 3,
						new StringBuffer().append(deviceIp).append(" returned null for ").append(":dorvovanExternalRelayState.").append(instanceOid).toString());
				// assume relay is in normal position
				return 1;
			}
	
			Debug.trace("FaultService", 3,
					new StringBuffer().append(deviceIp).append(":dorvovanExternalRelayState.").append(instanceOid).append(" = ").append(relayState).toString());
			// look for 1 or Open
			if ((relayState.indexOf("1") >= 0) || (relayState.indexOf("Open") >= 0))
			{
				return 1;
			}
			else
			{
				return 2;
			}
		}catch (Exception e){
			Debug.katch("FaultService", e);
			throw(e);
		}
		
	}
	
	private FSTrapEventData createRelayTrapEventData(CSCardExternalRelayData relayData, DeviceHandle deviceHandle, String deviceIp, String deviceName,
			int relayState) throws Exception
	{
		FSTrapEventData trapData = new FSTrapEventData();
		try{
			/**
			 * dorvovanExternalAlarmTrap notification-type
			 *
		         dorvovanExternalAlarmTrap varbinds includes:
		         dorvovanTrapShelf
		         dorvovanTrapSlot
		         dorvovanTrapPort
		         
		         Here are the varbinds:
		         VarBind1: sysUpTime=0 days, 0 hours, 35 minutes, 22 seconds
				VarBind2: snmpTrapOID=.1.3.6.1.4.1.5504.3.3.8.3.0.1
				VarBind3: dorvovanTrapVersion.0=1
				VarBind4: dorvovanTrapFlags=0
				VarBind5: dorvovanTrapsSequenceNumber=42025
				VarBind6: dorvovanTrapsSeverity=3
				VarBind7: dorvovanTrapsAllowedCategories=26
				VarBind8: sysObjectID.0=.1.3.6.1.4.1.5504.1.6.8
				VarBind9: dorvovanExternalRelayName=Relay_0
				VarBind10: dorvovanExternalRelayState=1
				VarBind11: dorvovanTrapShelf=1
				VarBind12: dorvovanTrapSlot=4
				VarBind13: dorvovanTrapPort=0
			 */
				trapData = new FSTrapEventData();
				// This follows the varbind layout shown above, but the uptime and sequence number
				// are zero and the relay name, state, shelf and slot are filled from the relay
				// entity.
				trapData.setVersion("2");
				trapData.setVarBind(1, "sysUpTime=0 days, 0 hours, 0 minutes, 0 seconds");
				trapData.setVarBind(2, "snmpTrapOID=.1.3.6.1.4.1.5504.3.3.8.3.0.1");
				trapData.setVarBind(3, "dorvovanTrapVersion.0=1");
				trapData.setVarBind(4, "zhoneTrapFlags=0");
				trapData.setVarBind(5, "zhoneTrapsSequenceNumber=0");
				trapData.setVarBind(6, "zhoneTrapsSeverity=3");
				trapData.setVarBind(7, "zhoneTrapsAllowedCategories=2");
				trapData.setVarBind(8, "sysObjectID.0=.1.3.6.1.4.1.5504.1.6.1");
				trapData.setVarBind(9, new StringBuffer().append("dorvovanExternalRelayName=").append(relayData.getAttrValue("name")).toString());
				trapData.setVarBind(10, new StringBuffer().append("dorvovanExternalRelayState=").append(relayState).toString());
				trapData.setVarBind(11, new StringBuffer().append("dorvovanTrapShelf=").append(getRelayShelfId(relayData.getEntityHandle())).toString());
				trapData.setVarBind(12, new StringBuffer().append("dorvovanTrapSlot=").append(getRelaySlotId(relayData.getEntityHandle())).toString());
				trapData.setVarBind(13, "zhoneTrapPort=0");
				
				// The shared trapVarBinds field is overwritten here, so it now describes this
				// relay trap.
				trapVarBinds = trapData.getVarBindsAsData();
				/** Determine the name of the trap **/
				SnmpOID trapOid = new SnmpOID(trapVarBinds.getTrapOID());
				String trapName = mibOper.getMibNode(trapOid).getLabel();
				trapData.setName(trapName);
	
				trapData.setSeverity(trapVarBinds.getTrapSeverity());
				trapData.setDescription("");
				trapData.setCommunity("ZmsTrapPrivate");
				trapData.setSnmpTrapOID(trapVarBinds.getTrapOID());
	
				trapData.setProviderId(trapVarBinds.getProviderId());
				trapData.setTimeOfEvent(System.currentTimeMillis());
				trapData.setDeviceIp(deviceIp);
				trapData.setDeviceName(deviceName);
				trapData.setTimestamp(0L);
	
				// set the parent for the trap and get the group for the parent from the database
				TrapEventHandle trapHandle = (TrapEventHandle) trapData.getHandle();
				// Relay traps are parented to the relay entity itself, not to the device.
				trapHandle.setParentHandle(relayData.getEntityHandle());
				trapHandle.setGroupId(relayData.getEntityHandle().getGroupId().getCurrentValue());

				// Set the trap code from the hashtable
				Integer trapCode = (Integer) trapCodes.get(trapName);
				if (trapCode != null)
				{
					trapData.setTrapCode( trapCode);
				}

				if (Debug.getLevel("FaultService") >= 3)
				{
					Debug.trace("FaultService", 3, new StringBuffer().append("created ")
						.append(trapName).append(" for ").append(deviceIp).append("\n").append(trapData).toString());
				}
				
				
		}catch (Exception e){
			Debug.katch("FaultService", e);
			throw(e);
		}
		
		return trapData;
	}
	
	private boolean isMtacRelayTrap(FSTrapEventData trapData)
	{
		String trapName = trapData.getAttrValue("name");
		// The match is on the trap name alone. A trap with no name throws here.
		if (trapName.equals("dorvovanExternalAlarmTrap"))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Checks if the given device has a relay trap that matches the given trap
	 * data. A matching trap is a relay trap of the same name as the trap data,
	 * regardless of the status.
	 * 
	 * @param trapData
	 *            the trap data in which to search on the device for (alarm)
	 * @param communityName
	 *            the device's SNMP community name
	 * @param deviceHandle
	 *            the device's deviceHandle
	 * @return of whether any existing relay is in the abnormal position
	 * @exception Exception
	 *                is an unhandled exception occurred during the SNMP Request
	 */
	private boolean doesRelayTrapExistOnDevice(FSTrapEventData trapData, String communityName, DeviceHandle deviceHandle)
			throws Exception
	{
		EntityHandle relayHandle = trapData.getEntityHandle().getParentHandle();
		// the relay handle id is not known yet, so look it up by the relay name
		if (relayHandle.getHandleId() == 0)
		{
			// do query to get this info
			BaseFilter filter = new BaseFilter("CardExternalRelay");
			filter.setQueryElement("name", trapData.getVarBindsAsData().getExternalRelayName());
			CommonResponse response = FSUtil.listFromDS(deviceHandle, filter, "FS");
			if (response != null && response.getOverallStatus().getStatus() == OperationStatus.SUCCESS && response.size() > 0)
			{
				CSCardExternalRelayData relayData = (CSCardExternalRelayData) response.getCommonResponseElement(0).getData();
				relayHandle.setHandleId(relayData.getEntityHandle().getHandleId());
			}				
			if (Debug.getLevel("FaultService") >= 3)
			{
				Debug.trace("FaultService", 3,
                    new StringBuffer().append(trapData.getDeviceIpAsString()).append(": Retrieved relay handleId based on name:").append(trapData.getVarBindsAsData().getExternalRelayName()).append("=").append(relayHandle.getHandleId()).toString());
			}				
		}

		int relayState = getRelayState(relayHandle, trapData.getDeviceIpAsString(), trapData.getDeviceNameAsString(), communityName, deviceHandle);

		// An alarm exists when the device state differs from the relay's configured normal
		// position.
		if (relayState != APEventProcessor.getNormalPositionForRelay(trapData.getDeviceNameAsString(), trapData.getEntityHandleId()))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * For example, relay 0 in slot 4 of shelf 1 gives the instance "1.4.0".
	 */
	private String getRelayInstance(EntityHandle relayHandle)
	{
		// external relay instance: shelf.slot.relayNum

		return new StringBuffer().append(getRelayShelfId(relayHandle)).append(".").append(getRelaySlotId(relayHandle)).append(".").append(getRelayId(relayHandle)).toString();
	}

	private int getRelayShelfId(EntityHandle relayHandle)
	{
		//return the SHELF handle
		return relayHandle.getParentHandle().getParentHandle().getHandleId();
	}

	
	private int getRelaySlotId(EntityHandle relayHandle)
	{
		return relayHandle.getParentHandle().getHandleId();
	}

	private int getRelayId(EntityHandle relayHandle)
	{
		return relayHandle.getHandleId();
	}
	
	
	/*
	 * To sync the ONU alarms to the ZMS database.
	 */
	protected void synchronizeCpeAlarms(DeviceHandle devH) throws Exception
	{
		if (TypeUtils.isPseudoDeviceEntity(devH))
			return;

		// Get Device data
		CSDeviceData devData = (CSDeviceData) FSUtil.getFromDS(devH, "FaultService");

		// Get the onus.
		BaseFilter filter = new BaseFilter("GponOnu_Physical");
		filter.setQueryElement("onuAdded", 1);
		CommonResponse response = FSUtil.listFromDS(devH, filter, "FS");

		// For each onu check sync.
		if (response != null && response.getOverallStatus().getStatus() == OperationStatus.SUCCESS && response.size() > 0)
		{
			for (int i = 0; i < response.size(); i++)
			{
				CSGponOnuPhysicalData onuData = (CSGponOnuPhysicalData) response.getCommonResponseElement(i).getData();

				// Since the ONU added flag is set, call the OmciEventProcessor
				// to sync the ONT (OMCI) alarms. The ONT may have no alarms!
				if (onuData.hasOmciOnt())
				{
					// Look to see if we should sync alarms.
					int ontPhyTraps = onuData.getOntPhysicalTrapEnable().getCurrentValue();
					int ontOtherTraps = onuData.getOntTrapEnable().getCurrentValue();
				
					// Alarms are synchronized when either the physical or the other ONT trap flag
					// equals 1.
					if (ontPhyTraps == 1 || ontOtherTraps == 1)
					{
						OmciEventProcessor omciEP = new OmciEventProcessor();
						omciEP.synchronizeOmciOntAlarms(onuData, devData);
					}
				}
			}
		}
		
		//Now to sync Pseudo Device alarms if any.
		filter = new BaseFilter("Pseudo_Device");
		
		response = FSUtil.listFromDS(devH, filter, "FS");
		
		if (response != null && response.getOverallStatus().getStatus() == OperationStatus.SUCCESS && response.size() > 0)
		{
			for (int i = 0; i < response.size(); i++)
			{
				CSPseudoDeviceData pDevData = (CSPseudoDeviceData)response.getCommonResponseElement(i).getData();
				if (pDevData != null && pDevData.isAlarmSyncSupported())
				{
					// Each pseudo device that supports alarm sync gets its own processor from the
					// factory and runs a full refresh. That refresh skips clearing and CPE sync
					// because it is a pseudo device.
					TPEventProcessor pdevEP = TPFactory.getNewEventProcessor(pDevData);
					pdevEP.fetchAlarmsFromDevice(pDevData);
				}
			}
		}		
	}

	/***************************************************************************
	 * 
	 * The following was added to bypass certain customizations of the snmp
	 * request. Subclasses will override these appropriately
	 * 
	 **************************************************************************/

	/**
	 * Retrives the SNMP Port
	 * 
	 * @param rootNode
	 *            the rootNode to be used for the snmp request. -- not used, but
	 *            available to allow subclasses override
	 * @return the port that the snmp request should go to
	 */
	protected int getSnmpPort(BaseData rootNode)
	{
		// 161 is the standard SNMP agent port. Subclasses may return another one.
		return 161;
	}

	/**
	 * Gets the device info representation for debugging.
	 */
	protected String getDeviceInfo(BaseHandle devH, String devName, String devIp)
	{

		return new StringBuffer().append(devName).append("-").append(devIp).toString();
	}
	
	

}
