/*
 * Turns fault events into stored alarm records and keeps alarm points on the devices named by the
 * netGuardianIP fields in step with open critical and major alarms. Class loading reads the
 * properties bundles, creates the two publishers and fills alarmCodes, and every method then uses
 * these shared statics. createAlarmEvent stores a trap first when it is given one, builds the
 * alarm object by reflection, takes severity and description from the bundles or the event, and
 * hands it to eventOper. It then calls postAlarmEvent, which may send SNMP sets through
 * modifyNetGuardianAlarmBits. Description templates have $$name$$ placeholders, filled from trap
 * varbinds, handle attributes or entity data.
 */
package com.dorvovan.zms.fm.ap.ApOper;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.events.EMStartup;
import com.dorvovan.zms.common.events.EventConstants;
import com.dorvovan.zms.common.events.EventPublisher;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.FsBaseEventHandle;
import com.dorvovan.zms.common.handles.LogicalHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.types.ZSimpleInteger;
import com.dorvovan.zms.common.types.ZSimpleType;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.ds.DsOper.DSBaseOper;
import com.dorvovan.zms.ds.DsOper.DSDatabaseOper;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.ds.DsOper.DsAdapter.BaseAdapter;
import com.dorvovan.zms.fm.fs.FsData.FSAlarmEventData;
import com.dorvovan.zms.fm.fs.FsData.FSBaseEventData;
import com.dorvovan.zms.fm.fs.FsData.FSInfoEventData;
import com.dorvovan.zms.fm.fs.FsData.FSRootData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapEventData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapVarBindsData;
import com.dorvovan.zms.fm.fs.FsOper.FSUtil;
import com.dorvovan.zms.fm.tp.TpOper.TPBaseOper;
import com.dorvovan.zms.fm.tp.TpOper.TPEventProcessor;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * All state is static, so every instance shares the bundles, publishers, adapters and alarmCodes;
 * the class has no instance fields, and an instance only gives access to the non-static methods.
 */
public class APEventProcessor {

    	/**
    	 * Key in fsBundle whose value is the alarm log file path given to APLog in the static
    	 * block.
    	 */
    	public static final String LOGFILE = "alarmLogFile";

    /**
     * Public copy of the base name that fsBundle is loaded from.
     */
    public static final String fsFile = "com.dorvovan.zms.properties.FaultService";
    /**
     * Base name of the required bundle that maps alarm names to integer severities;
     * getZMSAlarmSeverity reads it only after both user-defined lookups fail.
     */
    private static final String severityFile = "com.dorvovan.zms.properties.FSAlarmSeverity";
    /**
     * Base name of the required bundle that maps alarm names to description templates;
     * getParamDisplayValue also uses it to map raw values to display text.
     */
    private static final String descFile = "com.dorvovan.zms.properties.FSAlarmDescription";
    /**
     * Java runs static initializers in textual order, so this bundle is loaded before the
     * netGuardian fields below read from it. A key missing there throws MissingResourceException
     * and class initialization fails.
     */
    public static ResourceBundle fsBundle = ResourceBundle.getBundle("com.dorvovan.zms.properties.FaultService");
	
	/**
	 * Both are set only in the static block; if it fails before reaching them, they stay null.
	 */
	private static ResourceBundle severityBundle;
	private static ResourceBundle descBundle;
	/**
	 * Optional overrides. Each stays null when its bundle is missing or has no keys, and every
	 * reader tests for null before use.
	 */
	public static ResourceBundle udBundle = null;
	public static ResourceBundle udSeverityBundle = null;
	public static ResourceBundle udDescBundle = null;
	/**
	 * Used only by logAlarm to append formatted alarm text to the file named by the LOGFILE key.
	 */
	private static APLog alarmLog;

	/**
	 * Session passed with every published event and with the list request in getSubscribersOnVcl.
	 */
	public static SessionData session;
	/**
	 * Shared publisher for the alarm event topic, used by sendAlarmNotification and handed to
	 * eventOper together with statePublisher.
	 */
	private static EventPublisher alarmPublisher;
	private static EventPublisher statePublisher;
	/**
	 * Maps alarm names to the numeric codes stored in new alarms. A name missing from the table
	 * leaves the alarm code as the new data object has it.
	 */
	public static Hashtable alarmCodes;
	/**
	 * Gates getSubscribersOnVcl. The static block never assigns it, so it keeps Java's default of
	 * false until some other code sets it.
	 */
	public static boolean enableSubscriberAlarms;
	/**
	 * Read from the enableClearAlarmCheck key in the static block.
	 */
	public static boolean clearAlarmCheckEnabled;
	/**
	 * Stores, modifies and deletes alarm records and updates the rules memory; built in the static
	 * block from both publishers.
	 */
	public static APAlarmEventOper eventOper;
	public static TPBaseOper trapOper;
	public static BaseAdapter trapAdapter;
    /**
     * Both adapters come from DSMetaOper by name; trapAdapter inserts and deletes trap rows in
     * createTrapEvent and deleteTrapEvent.
     */
    public static BaseAdapter alarmEventAdapter;

	public static final String SECONDARY = "1";
	
	/**
	 * Up to five targets. The IP, region and community with the same number belong together, and
	 * modifyNetGuardianAlarmBits treats an empty or null value as not set.
	 */
	public static String netGuardianIP1 = fsBundle.getString("NetGuardian_IP_1");
	public static String netGuardianIP2 = fsBundle.getString("NetGuardian_IP_2");
	public static String netGuardianIP3 = fsBundle.getString("NetGuardian_IP_3");
	public static String netGuardianIP4 = fsBundle.getString("NetGuardian_IP_4");
	public static String netGuardianIP5 = fsBundle.getString("NetGuardian_IP_5");

	/**
	 * Each region value is searched with indexOf for a device's region name, so one value can hold
	 * several names, as "North,East".
	 */
	public static String netGuardianRegion1 = 
		fsBundle.getString("NetGuardian_Region_1");
	public static String netGuardianRegion2 = 
		fsBundle.getString("NetGuardian_Region_2");
	public static String netGuardianRegion3 = 
		fsBundle.getString("NetGuardian_Region_3");
	public static String netGuardianRegion4 = 
		fsBundle.getString("NetGuardian_Region_4");
	public static String netGuardianRegion5 = 
		fsBundle.getString("NetGuardian_Region_5");

	/**
	 * SNMP community used together with the IP of the same number when performNetGuardianSnmpSets
	 * writes the alarm point.
	 */
	public static String netGuardianCommunity1 = 
		fsBundle.getString("NetGuardian_SnmpSet_Community_1");
	public static String netGuardianCommunity2 = 
		fsBundle.getString("NetGuardian_SnmpSet_Community_2");
	public static String netGuardianCommunity3 = 
		fsBundle.getString("NetGuardian_SnmpSet_Community_3");
	public static String netGuardianCommunity4 = 
		fsBundle.getString("NetGuardian_SnmpSet_Community_4");
	public static String netGuardianCommunity5 = 
		fsBundle.getString("NetGuardian_SnmpSet_Community_5");

	/**
	 * A critical alarm whose description contains either of these names counts as a power alarm in
	 * isCriticalPowerAlarm and getCriticalExternalRelayAlarmCount.
	 */
	public static String acFail = 
		fsBundle.getString("NetGuardianCriticalPowerAlarm1_Name");
	public static String mrFail = 
		fsBundle.getString("NetGuardianCriticalPowerAlarm2_Name");

	static {

		// An exception after the three optional bundles, such as a missing required bundle or key,
		// skips the rest of this block and is only logged, so later statics such as eventOper or
		// alarmCodes can stay null.
		try {
			
			//Get the optional user defined resource bundles.  A bundle that
			//is missing or has no keys is treated as absent.
			try {
				
				udBundle = ResourceBundle.getBundle("com.dorvovan.zms.properties.UserDefined");				
				Enumeration e = udBundle.getKeys();
					
				if (e == null || e.hasMoreElements() == false) {
				
					udBundle = null;
					
				}

			} catch (Exception e) {
				udBundle = null;
			}
	
			try {
				
				udSeverityBundle = ResourceBundle.getBundle("com.dorvovan.zms.properties.UDAlarmSeverity");				
				Enumeration e = udSeverityBundle.getKeys();
					
				if (e == null || e.hasMoreElements() == false) {
				
					udSeverityBundle = null;
					
				}
				
			} catch (Exception e) {
				udSeverityBundle = null;
			}
	
			try {
				
				udDescBundle = ResourceBundle.getBundle("com.dorvovan.zms.properties.UDAlarmDescription");				
				Enumeration e = udDescBundle.getKeys();
					
				if (e == null || e.hasMoreElements() == false) {
					udDescBundle = null;
					
				}
				
			} catch (Exception e) {
				udDescBundle = null;
			}
	
	    	// These two bundles are required. The lookup methods use them as the last resort after
	    	// the user-defined bundles.
	    	severityBundle = ResourceBundle.getBundle(severityFile);
	    	descBundle = ResourceBundle.getBundle(descFile);

	    	// The log path comes from fsBundle under the LOGFILE key.
	    	alarmLog = new APLog(fsBundle.getString(LOGFILE));
	    	session = FSUtil.getSession();

	    	// The Boolean(String) constructor gives true only for "true" in any letter case; every
	    	// other value gives false.
	    	clearAlarmCheckEnabled = new Boolean(fsBundle.getString("enableClearAlarmCheck")).booleanValue();

	    	// Both publishers use the alarm event manager and filter that EMStartup holds, so
	    	// EMStartup must be set up before this class loads.
	    	alarmPublisher = 
	    		EMStartup.fsEventManager.createPublisher(EventConstants.FSNotifyTopics.ALARMEVENT, EMStartup.fsFilter);	    	
	    		
	    	statePublisher = 
	    		EMStartup.fsEventManager.createPublisher(EventConstants.FSNotifyTopics.ALARMSTATE, EMStartup.fsFilter);                                                         
	    	
	    	// State messages expire after 30000 milliseconds, which is 30 seconds, and go out with
	    	// priority 2; the alarm publisher keeps its default settings.
	    	statePublisher.setTimeToLive(30000L);
	    	statePublisher.setPriority(2);
                                
	    	// eventOper gets both publishers here, so it must be built after them.
	    	eventOper = new APAlarmEventOper(alarmPublisher, statePublisher);
	    	
	    	trapOper = new TPBaseOper();
	    	trapAdapter = DSMetaOper.getAdapter("TrapEventAdapter");
	        alarmEventAdapter =  DSMetaOper.getAdapter("AlarmEventAdapter");

	    	// Codes are neither contiguous nor sorted by name. Each name maps to one code, and a
	    	// later put for the same name replaces the earlier value.
	    	alarmCodes = new Hashtable(600);
	    	
			alarmCodes.put("AAL2_EXTERNAL_AIS_ALARM", new Integer(1));
			alarmCodes.put("AAL2_EXTERNAL_RAI_ALARM", new Integer(2));
			alarmCodes.put("AAL2_INTERNAL_AIS_ALARM", new Integer(3));
			alarmCodes.put("AAL2_INTERNAL_RDI_ALARM", new Integer(4));
			alarmCodes.put("AAL2_PVC_DOWN_ALARM", new Integer(5));
			alarmCodes.put("DHCP_CPE_DETECTED_ALARM", new Integer(6));
			alarmCodes.put("SHELF_LEFTOUTLET_TEMP_OVERLIMIT_ALARM", new Integer(8));
			alarmCodes.put("SHELF_RIGHTOUTLET_TEMP_OVERLIMIT_ALARM", new Integer(9));
			alarmCodes.put("POWER_SUPPLYA_FAILURE_ALARM", new Integer(10));
			alarmCodes.put("POWER_SUPPLYB_FAILURE_ALARM", new Integer(11));
			alarmCodes.put("FAN_SPEED_ERROR_ALARM", new Integer(12));
			alarmCodes.put("SHELF_CONTROLLER_FAULT_ALARM", new Integer(13));
			alarmCodes.put("SHELF_TEMP_OVER_LIMIT_ALARM", new Integer(14));
			alarmCodes.put("SHELF_TEMP_UNDER_LIMIT_ALARM", new Integer(15));
			alarmCodes.put("FAN_POWER_SUPPLYA_FAILURE_ALARM", new Integer(16));
			alarmCodes.put("FAN_POWER_SUPPLYB_FAILURE_ALARM", new Integer(17));
			alarmCodes.put("SHELF_FAN_TRAY_REMOVED_ALARM", new Integer(18));
                        alarmCodes.put("CARD_REMOVED_ALARM", new Integer(19));
			alarmCodes.put("CARD_ADDED_ALARM", new Integer(20));
			alarmCodes.put("CARD_TIMEOUT_ERROR_ALARM", new Integer(21));
			alarmCodes.put("CARD_FAULT_ERROR_ALARM", new Integer(22));
			alarmCodes.put("CARD_RESET_ALARM", new Integer(23));
            alarmCodes.put("UPLINK_CARD_USAGE_EXCEEDED_THRESHOLD_ALARM", new Integer(214));
			alarmCodes.put("LINE_RCV_FAR_END_LOF_ALARM", new Integer(24));
			alarmCodes.put("LINE_XMT_FAR_END_LOF_ALARM", new Integer(25));
			alarmCodes.put("LINE_RCV_AIS_ALARM", new Integer(26));
			alarmCodes.put("LINE_XMT_AIS_ALARM", new Integer(27));
			alarmCodes.put("LINE_LOSS_OF_FRAME_ALARM", new Integer(28));
			alarmCodes.put("LINE_LOSS_OF_SIGNAL_ALARM", new Integer(29));
			alarmCodes.put("LINE_LOOP_BACK_STATE_ALARM", new Integer(30));
			alarmCodes.put("LINE_E1_TS16_AIS_ALARM", new Integer(31));
			alarmCodes.put("LINE_RCV_FAR_END_LOMF_ALARM", new Integer(32));
			alarmCodes.put("LINE_XMT_FAR_END_LOMF_ALARM", new Integer(33));
			alarmCodes.put("LINE_TEST_CODE_ALARM", new Integer(34));
			alarmCodes.put("LINE_OTHER_FAILURE_ALARM", new Integer(35));
			alarmCodes.put("LINE_UNAVAIL_SIG_STATE_ALARM", new Integer(36));
			alarmCodes.put("LINE_NET_EQUIP_OUT_OF_SERVICE_ALARM", new Integer(37));
			alarmCodes.put("ISDN_FRAME_SYNC_LOSS_ALARM", new Integer(38));
			alarmCodes.put("ISDN_FAR_END_CODE_VIOLATION_ALARM", new Integer(39));
			alarmCodes.put("ISDN_AMI_VIOLATIONS_ALARM", new Integer(40));
			alarmCodes.put("ISDN_UNBALANCED_FRAME_ALARM", new Integer(41));
			alarmCodes.put("CPE_CONNECTION_DOWN_ALARM", new Integer(42));
			alarmCodes.put("LINK_DOWN_ALARM", new Integer(43));
			
			//Outband alarms
			alarmCodes.put("CR_LINK_DOWN_ALARM", new Integer(199));
			alarmCodes.put("MJ_LINK_DOWN_ALARM", new Integer(200));
			alarmCodes.put("MN_LINK_DOWN_ALARM", new Integer(201));


			alarmCodes.put("DSL_LINK_DOWN_ALARM", new Integer(44));
			alarmCodes.put("FAN_OPER_FAILURE_ALARM", new Integer(45));
			alarmCodes.put("THERMOA_OVERHEAT_ALARM", new Integer(46));
			alarmCodes.put("THERMOA_OVERCOLD_ALARM", new Integer(47));
			alarmCodes.put("THERMOB_OVERHEAT_ALARM", new Integer(48));
			alarmCodes.put("THERMOB_OVERCOLD_ALARM", new Integer(49));
			alarmCodes.put("V52_IG_INOPERABLE_ALARM", new Integer(50));
			alarmCodes.put("V52_IG_STANDBY_ALARM", new Integer(51));
			alarmCodes.put("V52_IG_DEGRADED_SERVICE_ALARM", new Integer(52));
			alarmCodes.put("V52_IG_IN_SERVICE_IN_PROGRESS_ALARM", new Integer(53));
			alarmCodes.put("V52_IG_OUT_OF_SERVICE_IN_PROGRESS_ALARM", new Integer(54));
			alarmCodes.put("V52_CCHANNEL_FAILED_ALARM", new Integer(55));
			alarmCodes.put("V52_CCHANNEL_STANDBY_ALARM", new Integer(56));
			alarmCodes.put("V52_CPATH_DOWN_ALARM", new Integer(57));
			alarmCodes.put("GR303_IG_INOPERABLE_ALARM", new Integer(58));
			alarmCodes.put("GR303_IG_STANDBY_ALARM", new Integer(59));
			alarmCodes.put("GR303_IG_IN_SERVICE_IN_PROGRESS_ALARM", new Integer(60));
			alarmCodes.put("GR303_IG_OUT_OF_SERVICE_IN_PROGRESS_ALARM", new Integer(61));
			alarmCodes.put("GR303_IG_TMC_PRIMARY_STANDBY_ALARM", new Integer(62));
			alarmCodes.put("GR303_IG_TMC_PRIMARY_OUT_OF_SERVICE_ALARM", new Integer(63));
			alarmCodes.put("GR303_IG_TMC_SECONDARY_STANDBY_ALARM", new Integer(64));
			alarmCodes.put("GR303_IG_TMC_SECONDARY_OUT_OF_SERVICE_ALARM", new Integer(65));
			alarmCodes.put("GR303_IG_EOC_PRIMARY_STANDBY_ALARM", new Integer(66));
			alarmCodes.put("GR303_IG_EOC_PRIMARY_OUT_OF_SERVICE_ALARM", new Integer(67));
			alarmCodes.put("GR303_IG_EOC_SECONDARY_STANDBY_ALARM", new Integer(68));
			alarmCodes.put("GR303_IG_EOC_SECONDARY_OUT_OF_SERVICE_ALARM", new Integer(69));
			alarmCodes.put("GR303_IG_CRV_FAULT_ALARM", new Integer(70));
			alarmCodes.put("GR303_IG_CRV_MANUAL_OUT_OF_SERVICE_ALARM", new Integer(71));
			alarmCodes.put("GR303_IG_CRV_REMOVED_BY_SWITCH_ALARM", new Integer(72));
			alarmCodes.put("GR303_IG_CRV_UNEQUIPPED_ALARM", new Integer(73));
			alarmCodes.put("GR303_IG_CRV_NOT_CONNECTED_ALARM", new Integer(74));
			alarmCodes.put("GR303_IG_CRV_TMC_PERMANENT_SIGNAL_ALARM", new Integer(75));
			alarmCodes.put("GR303_IG_SYSTEM_TIME_CHANGE_ALARM", new Integer(76));
			alarmCodes.put("DSX3_RCV_RAI_FAILURE_ALARM", new Integer(77));
			alarmCodes.put("DSX3_XMIT_RAI_ALARM", new Integer(78));
			alarmCodes.put("DSX3_RCV_AIS_ALARM", new Integer(79));
			alarmCodes.put("DSX3_XMIT_AIS_ALARM", new Integer(80));
			alarmCodes.put("DSX3_LOSS_OF_FRAME_ALARM", new Integer(81));
			alarmCodes.put("DSX3_LOSS_OF_SIGNAL_ALARM", new Integer(82));
			alarmCodes.put("DSX3_LOOP_BACK_STATE_ALARM", new Integer(83));
			alarmCodes.put("DSX3_TEST_CODE_ALARM", new Integer(84));
			alarmCodes.put("DSX3_OTHER_FAILURE_ALARM", new Integer(85));
			alarmCodes.put("DSX3_UNAVAIL_SIG_STATE_ALARM", new Integer(86));
			alarmCodes.put("DSX3_NET_EQUIP_OUT_OF_SERVICE_ALARM", new Integer(87));
			alarmCodes.put("CARD_PROVISIONING_FAILED", new Integer(88));
			alarmCodes.put("METADATA_MODIFIED", new Integer(89));
			alarmCodes.put("FULL_UPDATE_FAILED", new Integer(90));
			alarmCodes.put("UNKNOWN_CARD_TYPE", new Integer(91));
			alarmCodes.put("DUPLICATE_ENTRY", new Integer(92));
			alarmCodes.put("CS_REQUEST_FAILURE", new Integer(93));
			alarmCodes.put("DEVICE_REACHABILITY_DOWN", new Integer(94));
			alarmCodes.put("IMA_LINK_LIF_ALARM", new Integer(95));
			alarmCodes.put("IMA_LINK_LODS_ALARM", new Integer(96));
			alarmCodes.put("IMA_LINK_RFI_ALARM", new Integer(97));
			alarmCodes.put("IMA_LINK_TX_MIS_CONNECT_ALARM", new Integer(98));
			alarmCodes.put("IMA_LINK_RX_MIS_CONNECT_ALARM", new Integer(99));
			alarmCodes.put("IMA_LINK_TX_FAULT_ALARM", new Integer(100));
			alarmCodes.put("IMA_LINK_RX_FAULT_ALARM", new Integer(101));
			alarmCodes.put("IMA_LINK_TX_UNUSABLE_FE_ALARM", new Integer(102));
			alarmCodes.put("IMA_LINK_RX_UNUSABLE_FE_ALARM", new Integer(103));
			alarmCodes.put("IMA_GROUP_STARTUP_FE_ALARM", new Integer(104));
			alarmCodes.put("IMA_GROUP_CONFIG_ABORTED_ALARM", new Integer(105));
			alarmCodes.put("IMA_GROUP_CONFIG_ABORTED_FE_ALARM", new Integer(106));
			alarmCodes.put("IMA_GROUP_INSUFF_LINKS_ALARM", new Integer(107));
			alarmCodes.put("IMA_GROUP_INSUFF_LINKS_FE_ALARM", new Integer(108));
			alarmCodes.put("IMA_GROUP_BLOCKED_FE_ALARM", new Integer(109));
			alarmCodes.put("IMA_GROUP_TIMING_SYNCH_ALARM", new Integer(110));
			alarmCodes.put("ATM_VCL_DOWN_ALARM", new Integer(111));
			alarmCodes.put("ATM_VCL_UNKNOWN_STATE_ALARM", new Integer(112));
			alarmCodes.put("EXTERNAL_RELAY_OPEN_ALARM", new Integer(113));
			alarmCodes.put("CARD_SERVICE_UNAVAILABLE_ALARM", new Integer(114));
			alarmCodes.put("CARD_SERVICE_INACTIVE_ALARM", new Integer(115));
			alarmCodes.put("CARD_SERVICE_STANDBY_ALARM", new Integer(116));
			alarmCodes.put("ATM_INTERFACE_TC_LCD_FAILURE_ALARM", new Integer(117));
			alarmCodes.put("ATM_INTERFACE_DSX3_PLCP_FAR_END_ALARM", new Integer(118));
			alarmCodes.put("ATM_INTERFACE_DSX3_PLCP_LOF_ALARM", new Integer(119));
			alarmCodes.put("SONET_LINE_AIS_ALARM", new Integer(120));
			alarmCodes.put("SONET_LINE_RDI_ALARM", new Integer(121));
			alarmCodes.put("SONET_SECTION_LOS_ALARM", new Integer(122));
			alarmCodes.put("SONET_SECTION_LOF_ALARM", new Integer(123));
			alarmCodes.put("ADSL_LINK_DOWN_ALARM", new Integer(124));
			alarmCodes.put("ETHER_LINK_DOWN_ALARM", new Integer(125));
			alarmCodes.put("CARD_RAM_MEMORY_LOW_ALARM", new Integer(126));
			alarmCodes.put("CARD_FLASH_MEMORY_LOW_ALARM", new Integer(127));
			alarmCodes.put("CARD_FLASH_MEMORY_OUT_ALARM", new Integer(128));
			alarmCodes.put("ADSL_ATUC_PERF_LOFS_THRESH_ALARM", new Integer(129));
			alarmCodes.put("ADSL_ATUC_PERF_LOSS_THRESH_ALARM", new Integer(130));
			alarmCodes.put("ADSL_ATUC_PERF_LPRS_THRESH_ALARM", new Integer(131));
			alarmCodes.put("ADSL_ATUC_PERF_ESS_THRESH_ALARM", new Integer(132));
			alarmCodes.put("ADSL_ATUC_PERF_LOLS_THRESH_ALARM", new Integer(133));
			alarmCodes.put("ADSL_ATUR_PERF_LOFS_THRESH_ALARM", new Integer(134));
			alarmCodes.put("ADSL_ATUR_PERF_LOSS_THRESH_ALARM", new Integer(135));
			alarmCodes.put("ADSL_ATUR_PERF_LPRS_THRESH_ALARM", new Integer(136));
			alarmCodes.put("ADSL_ATUR_PERF_ESS_THRESH_ALARM", new Integer(137));
			alarmCodes.put("ADSL_ATUC_DATA_INIT_FAILURE_ALARM", new Integer(138));
			alarmCodes.put("ADSL_ATUC_CONFIG_INIT_FAILURE_ALARM", new Integer(139));
			alarmCodes.put("ADSL_ATUC_PROTOCOL_INIT_FAILURE_ALARM", new Integer(140));
			alarmCodes.put("ADSL_ATUC_NOPEER_INIT_FAILURE_ALARM", new Integer(141));
			alarmCodes.put("ADSL_ATUC_RATE_CHANGE_ALARM", new Integer(142));
			alarmCodes.put("ADSL_ATUR_RATE_CHANGE_ALARM", new Integer(143));
			alarmCodes.put("SUBSCRIBER_ALARM", new Integer(144));
			alarmCodes.put("AAL2_PERF_CELLLOSS_THRESH_ALARM", new Integer(145));
			alarmCodes.put("AAL2_PERF_CONGESTION_THRESH_ALARM", new Integer(146));
			alarmCodes.put("BULK_STATS_PERIOD_OVERRUN_ALARM", new Integer(147));
			alarmCodes.put("BULK_STATS_NO_DISK_SPACE_ALARM", new Integer(148));
			alarmCodes.put("BULK_STATS_FILE_IO_FAILURE_ALARM", new Integer(149));
			alarmCodes.put("BULK_STATS_FTP_FAILURE_ALARM", new Integer(150));
		    alarmCodes.put("PARTIAL_UPDATE_FAILED", new Integer(151));
			alarmCodes.put("SONET_PATH_LOP_ALARM", new Integer(152));
			alarmCodes.put("SONET_PATH_AIS_ALARM", new Integer(153));
			alarmCodes.put("SONET_PATH_RDI_ALARM", new Integer(154));
			alarmCodes.put("SONET_PATH_UNEQUIPPED_ALARM", new Integer(155));
			alarmCodes.put("SONET_PATH_SIGNAL_LABEL_MISMATCH_ALARM", new Integer(156));
			alarmCodes.put("CARD_VERSION_INCOMPATIBLE_ALARM", new Integer(157));
			alarmCodes.put("CLI_UNBLOCKED_ALARM", new Integer(158));
			alarmCodes.put("DSL_SNR_MARGIN_ALARM", new Integer(159));
			alarmCodes.put("DSL_LOSW_FAILURE_ALARM", new Integer(160));
			alarmCodes.put("DSL_CONFIG_INIT_FAILURE_ALARM", new Integer(161));
			alarmCodes.put("DSL_PROTOCOL_INIT_FAILURE_ALARM", new Integer(162));
			alarmCodes.put("DSL_NO_NEIGHBOR_PRESENT_ALARM", new Integer(163));
			alarmCodes.put("DSL_LOOPBACK_ACTIVE_ALARM", new Integer(164));
			alarmCodes.put("ADMIN_DOWN_ALARM", new Integer(165));
			alarmCodes.put("SHELF_FAN_A_FAILURE_ALARM", new Integer(166));
			alarmCodes.put("SHELF_FAN_B_FAILURE_ALARM", new Integer(167));
			alarmCodes.put("FLASH_CARD_PORT1_REMOVED_ALARM", new Integer(168));
			alarmCodes.put("FLASH_CARD_PORT2_REMOVED_ALARM", new Integer(169));
			alarmCodes.put("AAL2_ELCP_IG_DOWN_ALARM", new Integer(170));
			alarmCodes.put("AAL2_ELCP_IG_UNKNOWN_STATE_ALARM", new Integer(171));
			
			alarmCodes.put("TRAP_STORM_ALARM", new Integer(172));
			
			//Separate relay alarms
	    	alarmCodes.put("LINE_RED_UNSAFE_ALARM", new Integer(224));
	    	alarmCodes.put("EXTERNAL_RELAY_1_ALARM", new Integer(173));
	    	alarmCodes.put("EXTERNAL_RELAY_2_ALARM", new Integer(174));
	    	alarmCodes.put("EXTERNAL_RELAY_3_ALARM", new Integer(175));
	    	alarmCodes.put("EXTERNAL_RELAY_4_ALARM", new Integer(176));
	    	alarmCodes.put("EXTERNAL_RELAY_5_ALARM", new Integer(177));
	    	alarmCodes.put("EXTERNAL_RELAY_6_ALARM", new Integer(178));
	    	alarmCodes.put("EXTERNAL_RELAY_7_ALARM", new Integer(179));
	    	alarmCodes.put("EXTERNAL_RELAY_8_ALARM", new Integer(180));
	    	alarmCodes.put("EXTERNAL_RELAY_9_ALARM", new Integer(181));
	    	alarmCodes.put("EXTERNAL_RELAY_10_ALARM", new Integer(182));
	    	alarmCodes.put("EXTERNAL_RELAY_11_ALARM", new Integer(183));
	    	alarmCodes.put("EXTERNAL_RELAY_12_ALARM", new Integer(184));

	    	alarmCodes.put("BATTERY_ON_ALARM", new Integer(185));
	    	alarmCodes.put("BATTERY_LOW_ALARM", new Integer(186));
	    	alarmCodes.put("BATTERY_BAD_ALARM", new Integer(187));
	    	alarmCodes.put("BATTERY_GONE_ALARM", new Integer(188));
	    	alarmCodes.put("NO_UPS_ALARM", new Integer(189));

			alarmCodes.put("RPR_EAST_SPAN_DOWN_ALARM", new Integer(190));
			alarmCodes.put("RPR_WEST_SPAN_DOWN_ALARM", new Integer(191));

			alarmCodes.put("MAPLINK_RPR_EAST_SPAN_DOWN_ALARM", new Integer(195));
			alarmCodes.put("MAPLINK_RPR_WEST_SPAN_DOWN_ALARM", new Integer(196));

	    	alarmCodes.put("DORVOVAN_ADSL_ATUC_MIN_TX_THRESHOLD_ALARM", new Integer(192));
	    	alarmCodes.put("DORVOVAN_ADSL_ATUR_MIN_TX_THRESHOLD_ALARM", new Integer(193));
	    	alarmCodes.put("DORVOVAN_RINGER_STATUS_ALARM", new Integer(194));
			alarmCodes.put("LINKAGG_LINK_1_DOWN_ALARM", new Integer(197));
			alarmCodes.put("LINKAGG_LINK_2_DOWN_ALARM", new Integer(198));

			alarmCodes.put("IPSLA_LATENCY_THRESH_CROSS_ALARM", new Integer(207));
			alarmCodes.put("IPSLA_JITTER_THRESH_CROSS_ALARM", new Integer(208));
			alarmCodes.put("IPSLA_TIMEOUT_ALARM", new Integer(209));

			alarmCodes.put("REDUNDANCY_UNSAFE_ALARM", new Integer(210));
			alarmCodes.put("ZMS_LOGIN_FAILURE_ALARM", new Integer(211));

	    	alarmCodes.put("ZNID_BATTERY_ON_ALARM", new Integer(202));
	    	alarmCodes.put("ZNID_BATTERY_LOW_ALARM", new Integer(203));
	    	alarmCodes.put("ZNID_BATTERY_BAD_ALARM", new Integer(204));
	    	alarmCodes.put("ZNID_BATTERY_GONE_ALARM", new Integer(205));
	    	alarmCodes.put("ZNID_NO_UPS_ALARM", new Integer(206));

			alarmCodes.put("SYSMON_MAIN_POWER_LOSS_ALARM", new Integer(1106));
			alarmCodes.put("SYSMON_SECONDARY_POWER_LOSS_ALARM", new Integer(1107));
			alarmCodes.put("SYSMON_LOW_POWER_MODE_ALARM", new Integer(1108));
			alarmCodes.put("SYSMON_ON_BATTERY_POWER_ALARM", new Integer(1109));
			alarmCodes.put("SYSMON_BATTERY_POWER_LOW_ALARM", new Integer(1110));
			alarmCodes.put("SYSMON_REPLACE_BATTERY_ALARM", new Integer(1111));
			alarmCodes.put("SYSMON_BATTERY_REMOVED_ALARM", new Integer(1112));

			//GPON
			alarmCodes.put("OMCI_BATTERY_FAILURE_ALARM", new Integer(1300));
			alarmCodes.put("OMCI_BATTERY_LOW_ALARM", new Integer(1301));
			alarmCodes.put("OMCI_BATTERY_MISSING_ALARM", new Integer(1302));
			alarmCodes.put("OMCI_POWERING_ALARM", new Integer(1303));

			alarmCodes.put("OMCI_EQPT_ALARM", new Integer(1304));

			alarmCodes.put("OMCI_PHYSICAL_INTRUSION_ALARM", new Integer(1305));
			alarmCodes.put("OMCI_ONT_SELF_TEST_FAILURE_ALARM", new Integer(1306));
			alarmCodes.put("OMCI_LAN_LOS_ALARM", new Integer(1307));
			alarmCodes.put("OMCI_CES_LOS_ALARM", new Integer(1308));
			alarmCodes.put("OMCI_CES_LOF_ALARM", new Integer(1309));
			alarmCodes.put("OMCI_CES_RAI_ALARM", new Integer(1310));
			alarmCodes.put("OMCI_CES_2M_REC_ALARM", new Integer(1311));
			alarmCodes.put("OMCI_CES_2M_AIS_ALARM", new Integer(1312));
			alarmCodes.put("OMCI_CES_15M_REC_ALARM", new Integer(1313));
			alarmCodes.put("OMCI_CES_15M_AIS_ALARM", new Integer(1314));


			alarmCodes.put("DYING_GASP_ALARM", new Integer(218));
			alarmCodes.put("BIP_THR_EXCEEDED_NOT_DSA_ALARM", new Integer(215));
			alarmCodes.put("BIP_THR_EXCEEDED_DSA_ALARM", new Integer(216));
			
			alarmCodes.put("RX_PWR_ERROR_ONU_DSA_ALARM", new Integer(217));
			alarmCodes.put("RX_PWR_ERROR_ONU_NOT_DSA_ALARM", new Integer(219));

			// GPON OLT alarms
			alarmCodes.put("GPON_OLT_TEMP_HIGH_ALARM", new Integer(225));
			alarmCodes.put("GPON_OLT_TEMP_LOW_ALARM", new Integer(226));
			alarmCodes.put("GPON_OLT_VCC_HIGH_ALARM", new Integer(227));
			alarmCodes.put("GPON_OLT_VCC_LOW_ALARM", new Integer(228));
			alarmCodes.put("GPON_OLT_TX_BIAS_HIGH_ALARM", new Integer(229));
			alarmCodes.put("GPON_OLT_TX_BIAS_LOW_ALARM", new Integer(230));
			alarmCodes.put("GPON_OLT_TX_PWR_HIGH_ALARM", new Integer(231));
			alarmCodes.put("GPON_OLT_TX_PWR_LOW_ALARM", new Integer(232));
			alarmCodes.put("GPON_OLT_LOSS_OF_SIGNAL_ALARM", new Integer(233));
			alarmCodes.put("GPON_OLT_OUT_OF_SERVICE_ALARM", new Integer(234));
			alarmCodes.put("GPON_OLT_ROGUE_ONU_ALARM", new Integer(235));
			alarmCodes.put("GPON_OLT_ROGUE_ONU_RSSI_ALARM", new Integer(236));
			alarmCodes.put("GPON_OLT_SGMIIGE_LINK_DOWN_ALARM", new Integer(237));
			//Loop detection alarm
			alarmCodes.put("BRIDGE_LOOP_DETECTION_ALARM", new Integer(238));
			
			alarmCodes.put("BOND_GROUP_BIT_RATE_THRESH_EXCEEDED_ALARM", new Integer(213));
			alarmCodes.put("SNR_MARGIN_CROSSING_ALARM", new Integer(222));
		  	alarmCodes.put("THRESHOLD_EFM_TRAFFIC_DISABLE_ALARM", new Integer(223));
			alarmCodes.put("NO_LINK_OVER_BACKPLANE_ALARM", new Integer(221));



			/* NM6400 */
			alarmCodes.put("GM_SIGNAL_STRENGTH_HIGH_ALARM", new Integer(301));
			alarmCodes.put("GM_SIGNAL_STRENGTH_LOW_ALARM", new Integer(302));
			alarmCodes.put("GM_LASER_POWER_OUT_OF_RANGE_ALARM", new Integer(303));
			alarmCodes.put("GM_BER_HIGH_THRESHOLD_EXCEEDED_ALARM", new Integer(304));
			alarmCodes.put("GM_BER_MODERATE_THRESHOLD_EXCEEDED_ALARM", new Integer(305));
			alarmCodes.put("GM_LOSS_OF_LIGHT_DETECTED_ALARM", new Integer(306));
			alarmCodes.put("GM_CARD_LOST_ALARM", new Integer(307));
			alarmCodes.put("GM_LOSS_OF_SIGNAL_ALARM", new Integer(308));
			alarmCodes.put("GM_LOSS_OF_FRAME_ALARM", new Integer(309));
			alarmCodes.put("GM_RECV_AIS_ALARM", new Integer(310));
			alarmCodes.put("GM_RECV_YELLOW_ALARM", new Integer(311));
			alarmCodes.put("GM_LINE_CODE_VIOLATION_ALARM", new Integer(312));
			alarmCodes.put("GM_FRAMING_ALARM", new Integer(313));
			alarmCodes.put("GM_LOSS_OF_TIMING_ALARM", new Integer(314));
			alarmCodes.put("GM_SELF_TEST_FAILED_ALARM", new Integer(315));
			alarmCodes.put("GM_POWER_SUPPLY_NOT_PRESENT_ALARM", new Integer(316));
			alarmCodes.put("GM_POWER_SUPPLY_DEGRADED_ALARM", new Integer(317));
			alarmCodes.put("GM_POWER_SUPPLY_FAILURE_ALARM", new Integer(318));
			alarmCodes.put("GM_FAN_FAILURE_ALARM", new Integer(319));
			alarmCodes.put("GM_ETHERNET_LOSS_OF_CARRIER_ALARM", new Integer(320));
			alarmCodes.put("GM_OPEN_FIBER_CPE_ALARM", new Integer(321));
			alarmCodes.put("GM_STANDBY_MPM_LOST_ALARM", new Integer(322));
			alarmCodes.put("GM_PROTECTION_LINK_FAILURE_ALARM", new Integer(323));
			alarmCodes.put("GM_UNKNOWN_CARD_TYPE_DETECTED_ALARM", new Integer(324));
			alarmCodes.put("GM_OSAM_BIAS_CURRENT_OVER_LIMIT_ALARM", new Integer(325));
			alarmCodes.put("GM_OSAM_TEC_CURRENT_OVER_LIMIT_ALARM", new Integer(326));
			alarmCodes.put("GM_OSAM_LASER_TEMPERATURE_DRIFT_ALARM", new Integer(327));
			alarmCodes.put("GM_OSAM_MAX_INPUT_POWER_REACHED_ALARM", new Integer(328));
			alarmCodes.put("GM_OSAM_MAX_OUTPUT_POWER_REACHED_ALARM", new Integer(329));
			alarmCodes.put("GM_OSAM_OPTICAL_GAIN_DELTA_EXCEEDED_ALARM", new Integer(330));
			alarmCodes.put("GM_OSAM_MIN_INPUT_POWER_BELOW_LIMIT_ALARM", new Integer(331));
			alarmCodes.put("GM_OSAM_SINGLE_APR_SENSOR_FAILED_ALARM", new Integer(332));
			alarmCodes.put("GM_OSAM_DUAL_APR_SENSOR_FAILED_ALARM", new Integer(333));
			alarmCodes.put("GM_OSAM_FIBER_DISCONNECTED_ALARM", new Integer(334));
			alarmCodes.put("GM_ETHERNET_LINK_FAILURE_ALARM", new Integer(335));
			alarmCodes.put("GM_CARD_MISMATCH_ALARM", new Integer(337));
			alarmCodes.put("GM_UPSR_DEGRADED_ALARM", new Integer(338));
			alarmCodes.put("GM_DL_MODULE_ACTIVATE_FAILED_ALARM", new Integer(339));
			alarmCodes.put("GM_CSIM_DATA_UNAVAILABLE_ALARM", new Integer(340));



			alarmCodes.put("GM_FAN_NOT_PRESENT_ALARM", new Integer(336));
			alarmCodes.put("GM_PWR_FEED_LOW_VOLTAGE_ALARM", new Integer(341));
			alarmCodes.put("GM_PWR_FEED_FAILURE_ALARM", new Integer(342));
			alarmCodes.put("GM_PWR_FEED_BRK_OPEN_ALARM", new Integer(343));
			alarmCodes.put("GM_PWR_FEED_OVER_VOLTAGE_ALARM", new Integer(344));
			alarmCodes.put("GM_EXT_CRIT_ALM_INP_ALARM", new Integer(345));
			alarmCodes.put("GM_EXT_MAJ_ALM_INP_ALARM", new Integer(346));
			alarmCodes.put("GM_EXT_MINOR_ALM_INP_ALARM", new Integer(347));
			alarmCodes.put("GM_EXT_MINOR_ALM_INP_ALARM", new Integer(347));

			alarmCodes.put("GM_TELNET_CLIENT_ENABLED_ALARM", new Integer(348));
			alarmCodes.put("GM_FAN_NOT_PRESENT_ALARM", new Integer(336));

			alarmCodes.put("GM_SFP_NOT_PRESENT_ALARM", new Integer(349));
			alarmCodes.put("GM_SFP_FAILURE_ALARM", new Integer(350));
			alarmCodes.put("GM_SFP_NOT_AUTHORIZED_ALARM", new Integer(351));
			alarmCodes.put("GM_SFP_RATE_MISMATCH_ALARM", new Integer(352));
			alarmCodes.put("GM_LINK_RX_SIGNAL_DEGRADED_ALARM", new Integer(353));
			alarmCodes.put("GM_LINK_TX_FAULT_ALARM", new Integer(354));
			alarmCodes.put("GM_PORT_TX_FAULT_ALARM", new Integer(355));

			alarmCodes.put("GM_XFP_NOT_PRESENT_ALARM", new Integer(356));
			alarmCodes.put("GM_XFP_FAILURE_ALARM", new Integer(357));
			alarmCodes.put("GM_XFP_NOT_AUTHORIZED_ALARM", new Integer(358));
			alarmCodes.put("GM_XFP_RATE_MISMATCH_ALARM", new Integer(359));

			alarmCodes.put("GM_CPE_XFP_NOT_PRESENT_ALARM", new Integer(360));
			alarmCodes.put("GM_CPE_XFP_FAILURE_ALARM", new Integer(361));
			alarmCodes.put("GM_CPE_XFP_NOT_AUTHORIZED_ALARM", new Integer(362));
			alarmCodes.put("GM_CPE_XFP_RATE_MISMATCH_ALARM", new Integer(363));

			alarmCodes.put("GM_OUT_OF_FRAME_ALARM", new Integer(364));
			alarmCodes.put("GM_CPE_LOSS_OF_FRAME_ALARM", new Integer(365));
			alarmCodes.put("GM_CPE_OUT_OF_FRAME_ALARM", new Integer(366));
			alarmCodes.put("GM_CDR_FAILURE_ALARM", new Integer(367));

			alarmCodes.put("GM_BIT_ERROR_10_EM3_ALARM", new Integer(368));
			alarmCodes.put("GM_BIT_ERROR_10_EM4_ALARM", new Integer(369));
			alarmCodes.put("GM_BIT_ERROR_10_EM6_ALARM", new Integer(370));
			alarmCodes.put("GM_BIT_ERROR_10_EM7_ALARM", new Integer(371));

			alarmCodes.put("GM_AIS_RECEIVED_ALARM", new Integer(372));
			alarmCodes.put("GM_AIS_TRANSMITTED_ALARM", new Integer(373));

			alarmCodes.put("GM_LOG_SERVER_ADDED_ALARM", new Integer(374));

			alarmCodes.put("GM6400_CARD_LOST_ALARM", new Integer(1001));
			alarmCodes.put("GM6400_CARD_DELETED_ALARM", new Integer(1002));
			alarmCodes.put("GM6400_TL1_AUTONOMOUS_ALARM", new Integer(1000));

			/* Traps for SM701 */
			alarmCodes.put("IPD_FAN_FAULT_ALARM", new Integer(401));
			alarmCodes.put("IPD_FAN_ALERT_ALARM", new Integer(402));
			alarmCodes.put("IPD_LINK_DOWN_ALARM", new Integer(403));

			/* Traps for SM701YYY (IPD4200) */
			alarmCodes.put("IPD4200_LINK_DOWN_ALARM", new Integer(503));

			alarmCodes.put("IPD4200_ATUC_LOFS_ALARM", new Integer(505));
			alarmCodes.put("IPD4200_ATUC_LOSS_ALARM", new Integer(506));
			alarmCodes.put("IPD4200_ATUC_ES_ALARM", new Integer(507));
			alarmCodes.put("IPD4200_ATUC_RATE_CHANGE_ALARM", new Integer(508));
			alarmCodes.put("IPD4200_ATUC_LOLS_ALARM", new Integer(509));
			alarmCodes.put("IPD4200_ATUC_INIT_FAILURE_ALARM",new Integer(510));

			alarmCodes.put("IPD4200_ATUR_LOFS_ALARM", new Integer(511));
			alarmCodes.put("IPD4200_ATUR_LOSS_ALARM", new Integer(512));
			alarmCodes.put("IPD4200_ATUR_LPRS_ALARM", new Integer(513));
			alarmCodes.put("IPD4200_ATUR_ES_ALARM", new Integer(514));
			alarmCodes.put("IPD4200_ATUR_RATE_CHANGE_ALARM", new Integer(515));

			alarmCodes.put("IPD4200_ATUC_SESL_ALARM", new Integer(516));
			alarmCodes.put("IPD4200_ATUC_UASL_ALARM", new Integer(517));
			alarmCodes.put("IPD4200_ATUR_SESL_ALARM", new Integer(518));
			alarmCodes.put("IPD4200_ATUR_UASL_ALARM", new Integer(519));

			alarmCodes.put("IPD4200_DSX1_LINE_STATUS_CHANGE_ALARM", new Integer(522));
			alarmCodes.put("IPD4200_HDSL2SHDSL_LOOP_ATTN_CROSSING_ALARM", new Integer(523));
			alarmCodes.put("IPD4200_HDSL2SHDSL_SNR_MARGIN_CROSSING_ALARM", new Integer(524));
			alarmCodes.put("IPD4200_HDSL2SHDSL_ES_ALARM", new Integer(525));
			alarmCodes.put("IPD4200_HDSL2SHDSL_SES_ALARM", new Integer(526));
			alarmCodes.put("IPD4200_HDSL2SHDSL_CRC_ANOM_CROSSING_ALARM", new Integer(527));
			alarmCodes.put("IPD4200_HDSL2SHDSL_SOSW_CROSSING_ALARM", new Integer(528));
			alarmCodes.put("IPD4200_HDSL2SHDSL_UASL_ALARM", new Integer(529));
			alarmCodes.put("IPD4200_HDSL2SHDSL_INVALID_RPTR_NUM_ALARM", new Integer(530));
			alarmCodes.put("IPD4200_HDSL2SHDSL_LOOPBACK_FAILURE_ALARM", new Integer(531));
			alarmCodes.put("IPD4200_HDSL2SHDSL_POWER_BACK_OFF_ALARM", new Integer(532));
			alarmCodes.put("IPD4200_HDSL2SHDSL_DEVICE_FAULT_ALARM", new Integer(533));
			alarmCodes.put("IPD4200_HDSL2SHDSL_DC_CONTINUITY_ALARM", new Integer(534));
			alarmCodes.put("IPD4200_HDSL2SHDSL_CONFIG_INIT_FAILURE_ALARM", new Integer(535));
			alarmCodes.put("IPD4200_HDSL2SHDSL_PROTO_INIT_FAILURE_ALARM", new Integer(536));
			alarmCodes.put("IPD4200_HDSL2SHDSL_NO_NEIGHBOR_PRESENT_ALARM", new Integer(537));
			alarmCodes.put("IPD4200_HDSL2SHDSL_LOCAL_POWER_LOSS_ALARM", new Integer(538));

			alarmCodes.put("IPD4200_PDN_DEV_FILE_TRANSFER_ALARM", new Integer(539));

			alarmCodes.put("IPD4200_MPE_CCN_ALARM", new Integer(540));
			alarmCodes.put("IPD4200_MPE_SELF_TEST_FAILURE_ALARM", new Integer(541));
			alarmCodes.put("IPD4200_MPE_RELAY_INPUT_STATE_CHANGE_ALARM", new Integer(542));
			alarmCodes.put("IPD4200_PDN_SENSOR_THRESHOLD_CROSSING_ALARM", new Integer(543));

			alarmCodes.put("IPD4200_PDN_ATM_BOND_ATUC_RATE_CHANGE_ALARM", new Integer(544));
			alarmCodes.put("IPD4200_PDN_ATM_BOND_ATUR_RATE_CHANGE_ALARM", new Integer(545));
			alarmCodes.put("IPD4200_PDN_ATM_BOND_GRP_STATUS_CHANGE_ALARM", new Integer(546));
			alarmCodes.put("IPD4200_ATUC_LPRS_THRESH_ALARM", new Integer(548));

			alarmCodes.put("IPD4200_ATM_FM4_IF_LCD_ALARM", new Integer(549));
			alarmCodes.put("IPD4200_ATM_FM4_IF_LOS_ALARM", new Integer(550));

			alarmCodes.put("IPD4200_ATM_FM4_VCL_XCONN_DELETED_ALARM", new Integer(552));
			alarmCodes.put("IPD4200_ATM_FM4_VCL_XCONN_CHANGED_ALARM", new Integer(553));

			/* Traps for SM701YYY (IPD8000) */
			alarmCodes.put("IPD8000_LINK_DOWN_ALARM", new Integer(603));

			alarmCodes.put("IPD8000_ATUC_LOFS_ALARM", new Integer(605));
			alarmCodes.put("IPD8000_ATUC_LOSS_ALARM", new Integer(606));
			alarmCodes.put("IPD8000_ATUC_ES_ALARM", new Integer(607));
			alarmCodes.put("IPD8000_ATUC_RATE_CHANGE_ALARM", new Integer(608));
			alarmCodes.put("IPD8000_ATUC_LOLS_ALARM", new Integer(609));
			alarmCodes.put("IPD8000_ATUC_INIT_FAILURE_ALARM",new Integer(610));

			alarmCodes.put("IPD8000_ATUR_LOFS_ALARM", new Integer(611));
			alarmCodes.put("IPD8000_ATUR_LOSS_ALARM", new Integer(612));
			alarmCodes.put("IPD8000_ATUR_LPRS_ALARM", new Integer(613));
			alarmCodes.put("IPD8000_ATUR_ES_ALARM", new Integer(614));
			alarmCodes.put("IPD8000_ATUR_RATE_CHANGE_ALARM", new Integer(615));

			alarmCodes.put("IPD8000_ATUC_SESL_ALARM", new Integer(616));
			alarmCodes.put("IPD8000_ATUC_UASL_ALARM", new Integer(617));
			alarmCodes.put("IPD8000_ATUR_SESL_ALARM", new Integer(618));
			alarmCodes.put("IPD8000_ATUR_UASL_ALARM", new Integer(619));

			alarmCodes.put("IPD8000_DSX1_LINE_STATUS_CHANGE_ALARM", new Integer(622));
			alarmCodes.put("IPD8000_DSX3_LINE_STATUS_CHANGE_ALARM", new Integer(623));
			alarmCodes.put("IPD8000_HDSL2SHDSL_LOOP_ATTN_CROSSING_ALARM", new Integer(624));
			alarmCodes.put("IPD8000_HDSL2SHDSL_SNR_MARGIN_CROSSING_ALARM", new Integer(625));
			alarmCodes.put("IPD8000_HDSL2SHDSL_ES_ALARM", new Integer(626));
			alarmCodes.put("IPD8000_HDSL2SHDSL_SES_ALARM", new Integer(627));
			alarmCodes.put("IPD8000_HDSL2SHDSL_CRC_ANOM_CROSS_ALARM", new Integer(628));
			alarmCodes.put("IPD8000_HDSL2SHDSL_SOSW_CROSSING_ALARM", new Integer(629));
			alarmCodes.put("IPD8000_HDSL2SHDSL_UASL_ALARM", new Integer(630));
			alarmCodes.put("IPD8000_HDSL2SHDSL_INVALID_RPTR_NUM_ALARM", new Integer(631));
			alarmCodes.put("IPD8000_HDSL2SHDSL_LOOPBACK_FAILURE_ALARM", new Integer(632));
			alarmCodes.put("IPD8000_HDSL2SHDSL_POWER_BACK_OFF_ALARM", new Integer(633));
			alarmCodes.put("IPD8000_HDSL2SHDSL_DEVICE_FAULT_ALARM", new Integer(634));
			alarmCodes.put("IPD8000_HDSL2SHDSL_DC_CONTINUITY_ALARM", new Integer(635));
			alarmCodes.put("IPD8000_HDSL2SHDSL_CONFIG_INIT_FAILURE_ALARM", new Integer(636));
			alarmCodes.put("IPD8000_HDSL2SHDSL_PROTO_INIT_FAILURE_ALARM", new Integer(637));
			alarmCodes.put("IPD8000_HDSL2SHDSL_NO_NEIGHBOR_PRESENT_ALARM", new Integer(638));
			alarmCodes.put("IPD8000_HDSL2SHDSL_LOCAL_POWER_LOSS_ALARM", new Integer(639));

			alarmCodes.put("IPD8000_ATM_FM4_IF_AIS_ALARM", new Integer(640));
		   alarmCodes.put("IPD8000_ATM_FM4_IF_LCD_ALARM", new Integer(641));
		   alarmCodes.put("IPD8000_ATM_FM4_IF_LOS_ALARM", new Integer(642));
		   alarmCodes.put("IPD8000_ATM_FM4_IF_LOF_ALARM", new Integer(643));

			alarmCodes.put("IPD8000_ATM_FM4_VCL_XCONN_DELETED_ALARM", new Integer(645));
			alarmCodes.put("IPD8000_ATM_FM4_VCL_XCONN_CHANGED_ALARM", new Integer(646));
			alarmCodes.put("IPD8000_ATM_FM4_VPL_XCONN_DELETED_ALARM", new Integer(648));
			alarmCodes.put("IPD8000_ATM_FM4_VPL_XCONN_CHANGED_ALARM", new Integer(649));
			alarmCodes.put("IPD8000_ATM_FM4_HW_FAN_FAIL_ALARM", new Integer(650));
			alarmCodes.put("IPD8000_ATM_FM4_CELL_IF_DELETED_ALARM", new Integer(652));

		   alarmCodes.put("IPD8000_ENT_CONFIG_CHANGE_ALARM", new Integer(653));
		   alarmCodes.put("IPD8000_MPE_ENT_PHY_EXT_DELETED_ALARM", new Integer(655));
		   alarmCodes.put("IPD8000_MPE_ENT_PHY_EXT_CHANGED_ALARM", new Integer(656));
		   alarmCodes.put("IPD8000_MPE_SELF_TEST_FAILURE_ALARM", new Integer(657));
		   alarmCodes.put("IPD8000_MPE_CCN_ALARM", new Integer(658));

		   alarmCodes.put("IPD8000_DEV_SONET_STATUS_CHANGE_ALARM", new Integer(659));

		   alarmCodes.put("IPD8000_REDUN_EVENT_NO_ACTIVE_MODULE_ALARM", new Integer(660));
		   alarmCodes.put("IPD8000_PDN_REDUN_EVENT_HW_INCOMPATIBLE_ALARM", new Integer(661));
		   alarmCodes.put("REDUN_EVENT_STANDBY_ALARM_OR_RESET_ALARM", new Integer(662));
		   alarmCodes.put("IPD8000_PDN_REDUN_EVENT_FW_INCOMPITABLE_ALARM", new Integer(663));
		   alarmCodes.put("REDUN_EVENT_CFG_INCOMPATIBLE_ALARM", new Integer(664));
		   alarmCodes.put("IPD8000_PDN_REDUN_EVENT_LINK_DEFECT_ALARM", new Integer(665));
		   alarmCodes.put("IPD8000_PDN_REDUN_EVENT_HW_FAILURE_ALARM", new Integer(666));
		   alarmCodes.put("REDUN_EVENT_HW_MISSING_HW_FAILURE_ALARM", new Integer(667));

		   alarmCodes.put("IPD8000_SFP_EVENT_FAULTY_ALARM", new Integer(668));
		   alarmCodes.put("IPD8000_SFP_EVENT_OPERATIONAL_ALARM", new Integer(669));
		   alarmCodes.put("IPD8000_SFP_EVENT_REMOVED_ALARM", new Integer(671));

		   alarmCodes.put("IPD8000_ATUC_LPRS_THRESH_ALARM", new Integer(672));
		   alarmCodes.put("IPD8000_IMA_FAILURE_ALARM", new Integer(673));

		   alarmCodes.put("IPD8000_POWER_SUPPLY_A_FAILURE_ALARM", new Integer(675));
		   alarmCodes.put("IPD8000_POWER_SUPPLY_B_FAILURE_ALARM", new Integer(674));
		   alarmCodes.put("IPD8000_FAN_FAILURE_ALARM", new Integer(676));


			/* VPS - 8000 entries */
		   alarmCodes.put("VPS_AC_FAIL_ALARM", new Integer(703));
		   alarmCodes.put("VPS_HIGH_VOLTAGE_WARNING_ALARM", new Integer(704));
		   alarmCodes.put("VPS_HIGH_VOLTAGE_SHUTDOWN_ALARM", new Integer(705));
		   alarmCodes.put("VPS_BATTERY_ON_DISCHARGE_ALARM", new Integer(706));
		   alarmCodes.put("VPS_LVD_WARNING_ALARM", new Integer(707));
		   alarmCodes.put("VPS_LVD_OPEN_ALARM", new Integer(708));
		   alarmCodes.put("VPS_DISTRIBUTION_OPEN_ALARM", new Integer(709));
		   alarmCodes.put("VPS_AUX_SYSTEM_ALARM", new Integer(710));
		   alarmCodes.put("VPS_REDUNDANT_CAPACITY_ALARM", new Integer(711));
		   alarmCodes.put("VPS_RECTIFIER_CURRENT_ALARM", new Integer(712));
		   alarmCodes.put("VPS_SINGLE_RECTIFIER_FAIL_ALARM", new Integer(713));
		   alarmCodes.put("VPS_MULTIPLE_RECTIFIER_FAIL_ALARM", new Integer(714));

		   alarmCodes.put("VPS_MODULE_COMMUNICATION_ALARM", new Integer(715));
		   alarmCodes.put("VPS_HIGH_TEMP_ALARM", new Integer(716));


/* --------------------------------------------------------------------------------------------------------------------------------------
     SM703xxx
 --------------------------------------------------------------------------------------------------------------------------------------- */

//  SM703xxx  (Blue Shark) entries
alarmCodes.put("BSHP_SYS_HOUSEKEEP1_ALARM", new Integer(900));
alarmCodes.put("BSHP_SYS_HOUSEKEEP2_ALARM", new Integer(901));
alarmCodes.put("BSHP_SYS_HOUSEKEEP3_ALARM", new Integer(902));
alarmCodes.put("BSHP_SYS_HOUSEKEEP4_ALARM", new Integer(903));
alarmCodes.put("BSHP_SYS_FAN_ALARM", new Integer(904));
alarmCodes.put("BSHP_SYS_SELFTESTFAILED_ALARM", new Integer(905));
alarmCodes.put("BSHP_SYS_ABOVETEMP_ALARM", new Integer(906));
alarmCodes.put("BSHP_SYS_BELOWTEMP_ALARM", new Integer(907));
alarmCodes.put("BSHP_GBE_LOS_ALARM", new Integer(908));
alarmCodes.put("BSHP_XDSL_LOF_ALARM", new Integer(909));
alarmCodes.put("BSHP_XDSL_LOS_ALARM", new Integer(910));
alarmCodes.put("BSHP_XDSL_LOSQ_ALARM", new Integer(911));
alarmCodes.put("BSHP_XDSL_LOL_ALARM", new Integer(912));
alarmCodes.put("BSHP_XDSL_DATA_INIT_FAILURE_ALARM",new Integer(913));
alarmCodes.put("BSHP_XDSL_CONFIG_INIT_FAILURE_ALARM",new Integer(914));
alarmCodes.put("BSHP_XDSL_PROTOCOL_INIT_FAILURE_ALARM", new Integer(915));
alarmCodes.put("BSHP_XDSL_ESE_ALARM", new Integer(916));
alarmCodes.put("BSHP_XDSL_NCD_SLOW_ALARM", new Integer(917));
alarmCodes.put("BSHP_XDSL_LCD_SLOW_ALARM", new Integer(918));
alarmCodes.put("BSHP_XDSL_NCD_FAST_ALARM", new Integer(919));
alarmCodes.put("BSHP_XDSL_LCD_FAST_ALARM", new Integer(920));
alarmCodes.put("BSHP_XDSL_LOF_FE_ALARM", new Integer(921));
alarmCodes.put("BSHP_XDSL_LOS_FE_ALARM", new Integer(922));
alarmCodes.put("BSHP_XDSL_LPR_FE_ALARM", new Integer(923));
alarmCodes.put("BSHP_XDSL_LOSQ_FE_ALARM", new Integer(924));
alarmCodes.put("BSHP_XDSL_NO_PEER_VTU_PRESENT_FE_ALARM", new Integer(925));
alarmCodes.put("BSHP_XDSL_ESE_FE_ALARM", new Integer(926));
alarmCodes.put("BSHP_XDSL_NCD_FAST_FE_ALARM", new Integer(927));
alarmCodes.put("BSHP_XDSL_LCD_FAST_FE_ALARM", new Integer(928));

		} catch (Exception e) {

			// Only logged. The class still loads, with every static not reached by this point left
			// null.
			Debug.katch("FaultService", e);
		}
    }


	/**
	 * Create an alarm of given name.
	 * @param trapData <code>FSTrapEventData</code> to further identify alarm
	 * @param alarmName <code>String</code> name of alarm to create
	 * @return <code>FSAlarmEventData</code> object abstracted from TrapEventData
	 */
	public FSAlarmEventData createAlarmEvent(FSTrapEventData trapData, 
		String alarmName) {

		// Passes no entity data, so getParamValue fetches entity data for the handle when a
		// placeholder needs it.
		return createAlarmEvent(trapData, null, alarmName);		
	}


	/**
	 * Create an alarm of given name.
	 * @param trapData <code>FSTrapEventData</code> to further identify alarm
	 * @param entityData <code>BaseData</code> to further identify alarm
	 * @param alarmName <code>String</code> name of alarm to create
	 * @return <code>FSAlarmEventData</code> object abstracted from TrapEventData
	 */
	public FSAlarmEventData createAlarmEvent(FSTrapEventData trapData, 
		BaseData entityData, String alarmName) {
		
		 
			// Reached by an error while storing the trap or by an exception that postAlarmEvent
			// throws in the overload below. In both cases the caller gets null, even if the alarm
			// itself was already added.
			try {
					
				/* The trap is added to the database first.  If the alarm
				   then cannot be added, the trap is deleted again.
				 */
				trapData = createTrapEvent(trapData);
					
				// The cast selects the FSBaseEventData overload; without it, Java would pick this
				// same method again and call it recursively.
				return createAlarmEvent((FSBaseEventData) trapData, entityData, alarmName);
				
			} catch (Exception e) {
				// Only logs. The trap stays stored when the later postAlarmEvent call is what
				// failed.
				Debug.katch("FaultService", e);
			}
				
			return null;

		}


	/**
	 * Create an alarm of given name.
	 * @param infoData <code>FSInfoEventData</code> to further identify alarm
	 * @param alarmName <code>String</code> name of alarm to create
	 * @return <code>FSAlarmEventData</code> object abstracted from InfoEventData
	 * @throws Exception when method fails
	 */
	public FSAlarmEventData createAlarmEvent(FSInfoEventData infoData, 
		String alarmName)throws Exception {

		// Takes the same path as the trap overload but stores nothing first, so a failed add
		// leaves no trap row to delete.
		return createAlarmEvent(infoData, null, alarmName);
		
	}


	/**
	 * Create an alarm of given name.
	 * @param eventData <code>FSBaseEventData</code> to further identify alarm
	 * @param entityData <code>BaseData</code> to further identify alarm
	 * @param alarmName <code>String</code> name of alarm to create
	 * @return <code>FSAlarmEventData</code> object abstracted from BaseEventData
	 * @throws Exception when method fails
	 */
	public FSAlarmEventData createAlarmEvent(FSBaseEventData eventData, 
		BaseData entityData, String alarmName)
		throws Exception {
		
		 // alarmData is reset to null on every failure path. postAlarmEvent ignores null, so the
		 // returned null is the caller's only sign of failure.
		 FSAlarmEventData alarmData = null;
        String desc = null;


			try {

				// The event handle's parent is the entity the alarm is raised on. It becomes the
				// alarm handle's parent, and its group id becomes the alarm's group id.
				FsBaseEventHandle eventHandle = (FsBaseEventHandle) eventData.getHandle();
				EntityHandle parentHandle = eventHandle.getParentHandle();
		
			// Builds the data class name from the parent handle. If APUtil.getAlarmEventName
			// returned "Foo", the class loaded would be FSFooData in the FsData package. That
			// class must exist and extend FSAlarmEventData, or the generic handler below returns
			// null.
			String dataClass = "com.dorvovan.zms.fm.fs.FsData.FS" + 
												APUtil.getAlarmEventName(parentHandle) + "Data";
			
			// Class.newInstance needs an accessible no-argument constructor. A reflection failure
			// goes to the generic handler and does not delete the trap.
			alarmData = (FSAlarmEventData) Class.forName (dataClass).newInstance();												
            // The eventData is passed in so the severity comes from the
            // file or the trap, depending on the alarmName.
			int severity = getZMSAlarmSeverity(eventData, alarmName);
			// TL1 autonomous alarms build their description from the
			// specific info; all others go through getAlarmDescription.
			if (alarmName.equals("GM6400_TL1_AUTONOMOUS_ALARM")){
				desc = getGM6400AlarmDescription(eventData.getSpecificInfo().getCurrentValueAsString());
			} else {
				desc = getAlarmDescription(eventData, entityData, parentHandle, alarmName);
			}
			
			// The new data object already carries a handle, so only its parent and group id are
			// filled in here.
			FsBaseEventHandle alarmHandle = (FsBaseEventHandle) alarmData.getHandle();
			alarmHandle.setParentHandle(parentHandle);
			alarmHandle.setGroupId(parentHandle.getGroupId().getCurrentValue());

			// The alarm time is taken now, not from the event. Device IP and name are copied from
			// the event as strings.
			alarmData.setName(alarmName);
			alarmData.setSeverity(severity);
			alarmData.setDescription(desc);
			alarmData.setTimeOfEvent(System.currentTimeMillis());
			alarmData.setDeviceIp(eventData.getDeviceIpAsString());
			alarmData.setDeviceName(eventData.getDeviceNameAsString());
			alarmData.setAssignTo("");	//By default alarmevent not assigned to anyone
			alarmData.setAlarmState(1); //Default state is open
			alarmData.setAlarmCount(1); // default alarmcount is one
			alarmData.setNotes("");	//By default alarmevent notes field is empty
			alarmData.setProviderId(0); // Configure it as 0 by default.
			
			// Every new alarm starts out assignable, acknowledgeable and clearable. Timestamp and
			// instance key start at 0.
			alarmData.setAssignableFlag(1);
			alarmData.setAckableFlag(1);
			alarmData.setClearableFlag(1);
			// Links the alarm to its source event. getAssociatedTrap later searches traps whose
			// instanceKey equals this key.
			alarmData.setEventKey(eventData.getInstanceKey().getCurrentValue());
			alarmData.setTimestamp(0L);
			alarmData.setInstanceKey(0L);
			
			//Depending on the type of event, get the port number
			int portId = 0;
			// Only events whose handle type is TrapEvent carry a port id. Other events leave it 0,
			// and logAlarm then uses the physical handle id instead.
			if (eventHandle.getTypeAsString().equals("TrapEvent")) {
				portId = ((FSTrapEventData) eventData).getPortId();
			}
			alarmData.setPortId(portId);

			//replace the alarm name with unique number if defined
			Integer alarmCode = (Integer) alarmCodes.get(alarmName);

			// Only names listed in alarmCodes get a code here.
			if (alarmCode != null) {
				alarmData.setAlarmCode(alarmCode.intValue());
			}	

			// Any failure while storing lands in one of the two handlers below, and only an
			// SQLException also removes the trap stored earlier.
			eventOper.add(alarmData);
		} 
		
		catch (SQLException sqle) {
			
			if (eventData instanceof FSTrapEventData) {
				// only the trap needs to be deleted, and only if it is a trap
				Debug.trace("FaultService", 3, 
					"Since " + alarmName + " did not add, " + eventData.getHandle() + " is being deleted.");
				// This call sits inside a catch block, so an unchecked exception from it leaves
				// createAlarmEvent directly and postAlarmEvent is not called.
				deleteTrapEvent((FSTrapEventData) eventData);
				}
				
				alarmData = null;				
				
		}  

		catch (Exception e) {
					
			// Other failures, including reflection errors and a missing description key, keep any
			// stored trap; the loss of the alarm shows only in this trace.
			Debug.trace("FaultService", 1, e + " occurred while trying to create " +
					alarmName + " alarm on " + eventData.getHandle());
			
			alarmData = null;				
		}										
					
		// Runs after success and after failure alike. With null it does nothing; with a stored
		// alarm it may set a point. Any exception it throws reaches the caller.
		postAlarmEvent(alarmData, true);
				
		return alarmData;
	}


	/**
	 * Modify AlarmEventData in database.
	 * @param alarmData <code>FSAlarmEventData</code> to modify
	 * @return <code>FSAlarmEventData</code> that was modified
	 */
	public FSAlarmEventData modifyAlarmEvent(FSAlarmEventData alarmData) {
		try {
			// Errors are logged and not passed on, so callers always get the same object back
			// whether or not the change was stored.
			eventOper.modify(alarmData);
		} catch (Exception e) {
			Debug.katch("FaultService", e);
		}
		
		return alarmData;
	}
		

   	/**
    * Creates <code>TrapEventData</code> object.
    * @param data <code>FSTrapEventData</code> to process
    */
    private FSTrapEventData createTrapEvent(FSTrapEventData data)
    	throws Exception {
    	
    	Connection dbConn = null;
    	
	    try {
			// Each insert uses its own connection, which is committed and closed here.
			dbConn = DSDatabaseOper.initDbConnection();
			CommonResponseElement cre = trapAdapter.insert(dbConn, data, 0L);
    		// Autocommit is turned off before the explicit commit, because JDBC throws
    		// SQLException on commit while autocommit is enabled.
    		if (dbConn.getAutoCommit()) {
    			dbConn.setAutoCommit(false);
    		}			
    		dbConn.commit();				
    		// The connection is closed before the status check, so a rejected insert has already
    		// released it when the exception below is thrown.
    		FSUtil.closeDbConnection(dbConn);

    		// A null response, or any status other than SUCCESS, counts as a failure and becomes
    		// an exception with the message FS_INSERT_TRAP_FAILED.
    		if (cre == null || cre.getStatus().getStatus() != OperationStatus.SUCCESS) {
    			throw new Exception("FS_INSERT_TRAP_FAILED");
    		}
    		// Returns the same object that was passed in; the caller reassigns its variable to it.
    		return data;
    	} catch (Exception e) {
    		// Closes the connection and rethrows, so the trap overload of createAlarmEvent sees
    		// the failure and builds no alarm.
    		FSUtil.closeDbConnection(dbConn);
    		throw e;
    	}
	}


	private void deleteTrapEvent(FSTrapEventData trapData) {
	
		Connection dbConn = null;
		
		try {
			
			// Removes a trap stored by createTrapEvent when the alarm raised from it could not be
			// stored. It uses a fresh connection, committed and closed here.
			dbConn = DSDatabaseOper.initDbConnection();
			trapAdapter.delete(dbConn, trapData, 0L);
			dbConn.commit();
			FSUtil.closeDbConnection(dbConn);			
		}
				
		catch (SQLException sqle) {
			// Only SQLException is caught and logged. Other exceptions leave the method without
			// closing the connection here.
			FSUtil.closeDbConnection(dbConn);			
			Debug.trace("FaultService", 1, sqle + "occurred while trying to delete " +
				trapData.getHandle());		
		}
	}	


	/**
	 * Delete AlarmEventData from database.
	 * @param alarmData <code>FSAlarmEventData</code> to remove from database
	 * @return <code>FSAlarmEventData</code> that was removed
	 */
	public FSAlarmEventData deleteAlarmEvent(FSAlarmEventData alarmData) {
		
		try {
			// The alarm record is deleted first. If that throws, the catch below skips
			// postAlarmEvent, so no point is cleared for it.
			eventOper.delete(alarmData);
			// With false, modifyNetGuardianAlarmBits may clear the point that matches this alarm's
			// severity once no matching alarm remains open.
			postAlarmEvent(alarmData, false);			
		} catch (Exception e) {
			Debug.katch("FaultService", e);
		}
		
		return alarmData;
	}


	/**
	 * Mark the alarm as cleared and publish a cleanup notification.
	 * @param primaryAlarm <code>FSAlarmEventData</code> to clean up
	 */
	public void cleanupAlarmEvent(FSAlarmEventData primaryAlarm) {
				
		try {
			// Sets state 4 on the passed object only. Nothing here writes to the database; the
			// change reaches subscribers only through the DELETE event below.
			primaryAlarm.setAlarmState(4);
			CommonResponseElement rspElem = new CommonResponseElement(primaryAlarm);
			rspElem.setStatus(1);	
			// A fresh publisher is created for this single event and closed after sending; the
			// shared alarmPublisher is not used.
			EventPublisher publisher = EMStartup.fsEventManager.createPublisher(
				EventConstants.FSNotifyTopics.ALARMEVENT, EMStartup.fsFilter);
			publisher.sendEvent(session, rspElem, 
				ZMSRequestTypes.DELETE);
			publisher.close();		
		} catch (Exception e) {
			Debug.katch("FaultService", e);
		}
	}
	

	/**
	 * Clear alarms that are not clear but should be.  This occurs
	 * when:
	 * 	1) an information alarm occurs which sets a certain alarm rule
	 * 	2) a trap occurs which sets an alarm rule to 'reset'
	 * 	3) a trap occurs which sets no alarm rules (meaning that the
	 *	   alarm should be clear, but is not because a previous alarm
	 *	   rule was set)
	 * @param deviceHandle <code>EntityHandle</code> to query for alarms
	 * @param clearedTraps <code>Vector</code> of traps that clear
	 * alarms.  Alarms corresponding to these traps should be cleared
	 * as well.
	 * @throws Exception (passed through from <code>listFromDS()</code>)
	 */
	public void clearObsoleteAlarms(EntityHandle deviceHandle, Vector clearedTraps)
		throws Exception {
		
		//Get any outstanding alarms for the trap(s) that say they should not exist
		BaseFilter filter = new BaseFilter("AlarmEvent");
		// Each cleared trap key is set on the eventKey query element, with a tab as the third
		// argument. With an empty vector no eventKey element is set at all.
		for (int i = 0; i < clearedTraps.size(); i++) {
			filter.setQueryElement("eventKey", 
				(String) clearedTraps.get(i), "\t");
		}
		// The query runs under deviceHandle with service type FS. listFromDS may throw, and the
		// exception passes to the caller as the method declares.
		CommonResponse response = FSUtil.listFromDS(deviceHandle, filter, "FS");

		// Nothing is cleared when the response is null, failed or empty.
		if (response != null && 
			response.getOverallStatus().getStatus() == OperationStatus.SUCCESS &&
			response.size() > 0) {

			FSAlarmEventData alarmData = null;
			// One empty info event is shared by every updateRulesMemory call in the loop below.
			FSInfoEventData infoData = new FSInfoEventData();

			//Clear the alarm
			for (int i = 0; i < response.size(); i++) {

				alarmData = (FSAlarmEventData)
					response.getCommonResponseElement(i).getData();
										
				// Each alarm is deleted before the rules memory is updated for it. This loop does
				// not call postAlarmEvent.
				eventOper.delete(alarmData);
				eventOper.updateRulesMemory(alarmData, infoData);
			}	
		}
	}	


/**
 * Write the alarm to the alarm log file.
 * @param alarm <code>FSAlarmEventData</code> to log
 * @param user <code>String</code> name of user who acted on the alarm
 * @param action <code>String</code> action taken on the alarm
 */
	public static void logAlarm(FSAlarmEventData alarm, String user, String action) {

		// Location numbers stay 0 when not found, and the log text below leaves out every value
		// that is 0.
		int shelf = 0;
		int slot = 0;
		int port = 0;
		int subPort = 0;
        
        int cpeId = 0;
        int cpePortType = 0;
        int cpePortId = 0;

		// Starts from the parent of the alarm's entity handle, which createAlarmEvent set to the
		// entity the alarm was raised on.
		EntityHandle entityHandle = alarm.getEntityHandle().getParentHandle();
		
        //Check if it is a pseudo device alarm
        if (alarm.getHandle().getTypeAsString().equals("PseudoDevice_AlarmEvent")) {
            //Walk up the pseudo device handles, collecting their ids
			if (entityHandle.getTypeAsString().equals("PseudoDevice_Physical")) {
                // For a pseudo device alarm the levels are checked from the bottom: Physical, then
                // Card, then the device. Each level found stores its id and moves up one step.
                // Example: physical 2 under card 5 under device 9 gives CPE Port Id 2, CPE Port
                // Type 5 and CPE Id 9, and the lookups below continue from the device's parent.
                cpePortId = entityHandle.getHandleId();
				entityHandle = entityHandle.getParentHandle();
			}

			if (entityHandle.getTypeAsString().equals("PseudoDevice_Card")) {
                cpePortType = entityHandle.getHandleId();
				entityHandle = entityHandle.getParentHandle();
			}
			
			// The device id is taken from whatever handle is reached after the optional levels,
			// even when neither was present.
			cpeId = entityHandle.getHandleId();
			entityHandle = entityHandle.getParentHandle();
		}

		// phyH is null when no Physical handle is found from entityHandle; port and sub-port then
		// stay 0.
		EntityHandle phyH = entityHandle.getHandle("Physical");

		if (phyH != null) {
			
			// For a sub-port, the sub-port id is kept and the port number is read from its parent
			// handle.
			if (TypeUtils.isSubPort(phyH)) {
				subPort = phyH.getHandleId();
				phyH = phyH.getParentHandle();
			}
	
			//Use the event port id if it is set, otherwise the
			//id of the physical handle.
			ZSimpleInteger portAttr = alarm.getPortId();
			// Example: a port id of 0 on the alarm with a physical handle id of 7 gives Port 7,
			// while a port id of 3 gives Port 3 whatever the handle id is.
			if (portAttr != null) {
				int tmpId = portAttr.getCurrentValue();
				if (tmpId > 0) {
					port = tmpId;
				} else {
					port = phyH.getHandleId();
				}
			} else {
				port = phyH.getHandleId();
			}
		}
	
		// The shelf number is the card's parent handle id. Without a card, slot and shelf both
		// stay 0 and are not logged.
		EntityHandle cardH = entityHandle.getHandle("Card");

		if (cardH != null) {
			slot = cardH.getHandleId();
			shelf = cardH.getParentHandle().getHandleId();
		}
		
		StringBuffer descText = new StringBuffer();
		
		// The first line holds the action and the alarm name; the other lines each start with a
		// label padded to a fixed width.
		descText.append(action).append(" ").append(alarm.getNameAsString());
		descText.append("\nSeverity:      ").append(alarm.getSeverityAsString());
		descText.append("\nDescription:   ").append(alarm.getDescAsString());
		descText.append("\nalarmTime:     ").append(alarm.getTimeOfEventAsString());
		descText.append("\nDevice:        ").append(alarm.getDeviceNameAsString());
		if (shelf > 0) {
			descText.append("\nShelf:         ").append(shelf);			
		}
		if (slot > 0) {
			descText.append("\nSlot:          ").append(slot);
		}
		if (port > 0) {
			descText.append("\nPort:          ").append(port);
		}
		if (subPort > 0) {
			descText.append("\nSubPort:       ").append(subPort);
		}
        if (cpeId > 0) {
			descText.append("\nCPE Id:        ").append(cpeId);
		}
        if (cpePortType > 0) {
			descText.append("\nCPE Port Type: ").append(cpePortType);
		}
        if (cpePortId > 0) {
			descText.append("\nCPE Port Id:   ").append(cpePortId);
		}
		descText.append("\nState:         ").append(alarm.getAlarmStateAsString());
		
		// The operator line appears only for a non-empty user, and null is accepted.
		if (user != null && user.length() > 0) {
			descText.append("\nOperator:      ").append(user);
		}
				
		if (alarm.getNotesAsString() != null && 
                alarm.getNotesAsString().length() > 0) {
			descText.append("\nNotes:         ").append(alarm.getNotesAsString());
		}
		descText.append("\n\n");

		// The blank line appended before this call separates entries in the log file.
		alarmLog.LogToFile((Object) descText.toString());
	}	

	/**
	 * Retrieve the correct description for the alarm.
	 * @param eventData <code>FSBaseEventData</code> to further identify alarm
	 * @param alarmName <code>String</code> name of alarm to create
	 * @return <code>String</code> description of alarm
	 */
	private String getRawAlarmDescription(FSBaseEventData eventData, String alarmName) {
		
		try {
			
			// A per-device text wins. Its key is the alarm name, a dot and the device IP, as
			// "LINK_DOWN_ALARM." followed by the IP. Any failure, including a missing key, falls
			// back to the standard bundle.
			if (udDescBundle != null) {
				
				StringBuffer searchString = new StringBuffer(alarmName);
				
				searchString.append(".").append(eventData.getDeviceIpAsString());				
				
				return udDescBundle.getString(searchString.toString());
			}
		
		} catch (Exception e) {}

		// Throws MissingResourceException when the name has no entry. That passes up through
		// getAlarmDescription to the generic handler in createAlarmEvent, so no alarm is created.
		return descBundle.getString(alarmName);
	}


	/**
	 * Retrieve the correct severity for the alarm.
	 * @param eventData <code>FSBaseEventData</code> to further identify alarm
	 * @param alarmName <code>String</code> name of alarm to create
	 * @return <code>int</code> severity value
	 */
	private int getZMSAlarmSeverity(FSBaseEventData eventData, String alarmName) {
				    
    	// The sources are tried in order, and the first value that parses as an integer wins: the
    	// per-device user key, the plain user key, the standard severity bundle, then the TL1 text
    	// or the event's own severity.
    	String severityStr = null;
        
		try {

			try {
				
				if (udSeverityBundle != null) {
					
					StringBuffer searchString = new StringBuffer(alarmName);
					
					searchString.append(".").append(eventData.getDeviceIpAsString());				
			        severityStr = udSeverityBundle.getString(searchString.toString());
			        return Integer.parseInt(severityStr);	
				}
						
			} catch (Exception e) {}
			
	        try {
					
				if (udSeverityBundle != null) {
			        severityStr = udSeverityBundle.getString(alarmName);
			        return Integer.parseInt(severityStr);						
				}
							
			} catch (Exception e) {}
			

	        // A value that is not a number throws NumberFormatException, which the outer catch
	        // takes, so it is treated like a missing key.
	        try {
		        severityStr = severityBundle.getString(alarmName);
		        return Integer.parseInt(severityStr);

		    } catch (MissingResourceException mre) {}

		} catch (Exception e) {}
		

		// Example: specific info ending "REPT X:MJ,more" gives "MJ", the text between the first
		// colon and the first comma after REPT, so the severity is 2. CR is tested first, then MJ,
		// MN, WN and TC, and text matching none of them gives 0.
		if (alarmName != null && 
			alarmName.equals("GM6400_TL1_AUTONOMOUS_ALARM") ) {

			String specificInfo = 
				eventData.getSpecificInfo().
					getCurrentValueAsString();
			String partSpecific = 
				specificInfo.substring(specificInfo.indexOf("REPT"));
			String severityString = 
				partSpecific.substring(partSpecific.indexOf(":") + 1,
						partSpecific.indexOf(","));
			int severity = 0;
			if (severityString.indexOf("CR") >= 0) { 
				severity = 1;
			} else if (severityString.indexOf("MJ") >= 0) {
				severity = 2;
			} else if (severityString.indexOf("MN") >= 0) {
				severity = 3;
			} else if (severityString.indexOf("WN") >= 0) {
				severity = 4;
			} else if (severityString.indexOf("TC") >= 0) {
				severity = 4;
			}

			return severity;
        }
		else {
			
			//Default if all previous options fail
			return eventData.getSeverityAsInt();
		}
	}


	/**
	 * Retrieve the correct description for the alarm.
	 * @param eventData <code>FSBaseEventData</code> to further identify alarm
	 * @param entityData <code>BaseData</code> to further identify alarm
	 * @param handle <code>EntityHandle</code> for alarm source
	 * @param alarmName <code>String</code> name of alarm to create
	 * @return <code>String</code> description of alarm
	 */	
	private String getAlarmDescription(FSBaseEventData eventData, BaseData entityData,
			EntityHandle handle, String alarmName) {

		// These three link-down names skip the bundles and use fixed text with shelf 1. For slot 3
		// and port 12 the text is "Link Down at (1-3-12)", and a missing Card or Physical handle
		// shows as 0.
		if (alarmName.equals("IPD_LINK_DOWN_ALARM")
				|| alarmName.equals("IPD4200_LINK_DOWN_ALARM")
				|| alarmName.equals("IPD8000_LINK_DOWN_ALARM")) {
	    	// The port number is taken from the handle
	    	String desc = "Link Down at (" + "1" + "-" +
					getSlotID(handle) + "-" + getPortID(handle) + ")";
			return desc;
		}
		else {
			String desc = getRawAlarmDescription(eventData, alarmName);
            

			// These three names return the raw text with the SLA index appended, without
			// placeholder substitution or the 128-character limit.
			if (alarmName.equals("IPSLA_LATENCY_THRESH_CROSS_ALARM")
					|| alarmName.equals("IPSLA_JITTER_THRESH_CROSS_ALARM")
					|| alarmName.equals("IPSLA_TIMEOUT_ALARM")) {
		    	// Show the target ip address in the alarm description
				
				return desc + " (" + getIpSlaTrapIndex((FSTrapEventData)eventData) + ")";
			}
            
            // For a pseudo device, the host port's physical data replaces any passed entityData,
            // so the placeholders below are filled from that port. If the fetch fails, entityData
            // stays as passed in.
            if (TypeUtils.isPseudoDeviceEntity(handle)) {
               
                PseudoDeviceHandle pDevH = (PseudoDeviceHandle) handle.getHandle("Pseudo_Device");
                PhysicalHandle phyH = (PhysicalHandle) pDevH.getHandle("Physical");
                
                try {
                    entityData = FSUtil.getFromDS(phyH, "CS");
                } catch (Exception e) {
                    Debug.trace("FaultService", 3, 
                        "Unable to retrieve physical data for " + pDevH);
                }
                
                desc = prependPseudoDevInfo(desc, pDevH, (CSPhysicalData) entityData);
                

            }

            StringBuffer customDesc = new StringBuffer();
			
			try {
				
				FSTrapVarBindsData vbData = null;
				Hashtable dataHT = null;
				int paramBegin = -1;				
				int paramEnd = -2;

				// With no entity data, dataHT stays null and getParamValue fetches the data
				// itself. A description without placeholders skips the loop, and because paramEnd
				// is still -2 the whole text is copied after it.
				if (entityData != null) {
					dataHT = entityData.makeAttrList();
				}

				// Placeholders in the description are written as $$name$$. paramEnd starts at -2
				// so the first search begins at index 0. For example, in "Slot $$dorvovanTrapSlot$$
				// down" paramBegin is 5, paramEnd is 20, the text "Slot " is copied and the name
				// "dorvovanTrapSlot" is looked up. Each later search starts just past the closing
				// "$$".
				while ((paramBegin = desc.indexOf("$$", (paramEnd + 2))) != -1) {
					
					//Get the part of the message before the parameter
					customDesc.append(desc.substring(paramEnd + 2, paramBegin));

					//If there is not an end to this parameter
					paramEnd = desc.indexOf("$$", paramBegin + 2);					
					// A placeholder with no closing $$ stops the loop early only when the text so
					// far is over 128 characters. Otherwise the next substring call gets an end of
					// -1 and throws, and the catch keeps the text built so far without the rest.
					if (paramEnd == -1 && customDesc.length() > 128) {
						return customDesc.substring(0, 128);
					}

					//Get the value for the parameter
					String varName = desc.substring(paramBegin + 2, paramEnd);
					// Only a trap event is passed on. An info event passes null and
					// has no varbinds.
					String varValue = getParamValue(vbData, varName, dataHT, handle, 
						(eventData instanceof FSTrapEventData) ? (FSTrapEventData) eventData : null);

					if (varValue != null) {
						varValue = varValue.trim();
					}

					// Slots 30 and 31 are shown as a and b
					if (varName != null && varName.equals("dorvovanTrapSlot") && 
						varValue != null) {
						if (varValue.equals("30")) {
							varValue = "a";
						}
						else if (varValue.equals("31")) {
							varValue = "b";
						}
					}
						

					// getParamValue never returns null, because getParamDisplayValue turns null
					// into an empty string, so a placeholder with no value simply disappears from
					// the text.
					customDesc.append(varValue);
				}
				
				//Get the last part of the alarm message				
				customDesc.append(desc.substring(paramEnd + 2));
			
			} catch (Exception e) {
				// Only logged. The partly built text is still returned and cut to 128 characters
				// below.
				Debug.trace("FaultService", 2, "Errors in creating customized alarm descripton");
				Debug.katch("FaultService", e);
			}
			
			//Limit alarm description to 128 characters
			if (customDesc.length() > 128) {
				// Example: a result of 140 characters keeps characters 0 to 127.
				return customDesc.substring(0, 128);
			} else {
				return customDesc.toString();
			}
		}
	}
   

    /**
     * Prepend pseudo device type and host physical port name to description
     * @param alarmDesc description to prepend to
     * @param pDevH pseudo device handle
     * @param phyData physical data of the host port
     * @return description with the pseudo device information in front
     */
    private String prependPseudoDevInfo(String alarmDesc, 
        PseudoDeviceHandle pDevH, CSPhysicalData phyData) {
        
        // Example: a pseudo device whose type displays as "T", on a port named "P", gives "T on P
        // : " followed by the description. phyData must not be null, because its name is read.
        StringBuffer buf = new StringBuffer(32);
        buf.append(getParamDisplayValue(pDevH.getTypeAsString()));
        buf.append(" on ").append(phyData.getName());
        buf.append(" : ");
        return buf.toString() + alarmDesc;
        
    }


    /**
	 * This method will be used to get the alarm description
	 * of the particular event from NM-6400
	 * @param specificInfo <code>String</code> specific info of the event
	 * @return <code>String</code> alarm description
	 */
	public static String getGM6400AlarmDescription(String specificInfo) {

		
		// The text before the first "REPT" is dropped and the rest is split on commas. Tokens 0,
		// 2, 5 and 6 are kept. Example: "REPT A-1:x,b,SA,d,e,LOC,IN:k=Text;" gives
		// "A-1:SA:LOC:IN:Text". Too few tokens throws NoSuchElementException to the caller.
		specificInfo = specificInfo.substring(specificInfo.indexOf("REPT"));
		StringTokenizer attr = new StringTokenizer(specificInfo, ",");
		
		StringBuffer desc = new StringBuffer();
		
		
		String dev = attr.nextToken();
		attr.nextToken();
		String sa = attr.nextToken();
		attr.nextToken();
		attr.nextToken();
		String location = attr.nextToken();
		String condDesc = attr.nextToken();
		String direction = 
			condDesc.substring(0,condDesc.indexOf(":"));

		// The device part starts one character before the first '-' and ends before the first ':',
		// so "REPT A-1:x" gives "A-1".
		desc.append(dev.substring(dev.indexOf("-") - 1, dev.indexOf(":")));
		desc.append(":").append(sa).append(":")
		.append(location).append(":").append(direction).append(":");
		desc.append(condDesc.substring(condDesc.indexOf("=") + 1,
				condDesc.indexOf(";")).trim());
		
		return desc.toString();
	}
	
	
	/**
	 * The method will parse the alarm description to display
	 * get the correct value to display in place of the variable
	 * @param vbData <code>FSTrapVarBindsData</code> information from trap
	 * @param paramName <code>String</code> the variable
	 * @param dataHT <code>Hashtable</code> parts from the entity data
	 * @param handle <code>EntityHandle</code>
	 * @param eventData <code>FSTrapEventData</code>
	 * @return <code>String</code> String to add to alarm description
	 */
	private String getParamValue(FSTrapVarBindsData vbData, String paramName,
		 Hashtable dataHT, EntityHandle handle, FSTrapEventData eventData) {
		
		try {
			// A handle of type GponOnu_Physical answers Physical_Type_1 with its own type name. An
			// exception while reading the type gives an empty string.
			if (paramName.equals("Physical_Type_1") && 
					handle.getTypeAsString().
						equals("GponOnu_Physical")) {
				return handle.getTypeAsString();
			}
		} catch (Exception e) {
			return "";
		}
				
		String value = null;
		
		//No information from the event found yet
		if (vbData == null && eventData != null) {
		
			// The caller always passes vbData as null, so the varbinds come from the trap event.
			// Info events are passed as null and skip this step.
			try {
				vbData = eventData.getVarBindsAsData();			
			} 
			catch(ClassCastException e) {
				/* if we are using INF then we will have no varbinds */
			}

		}
				
		if (vbData != null) {

			//Handle the instance in the OID for trap varbinds.
			//Format is oidName.instance and handle is oidName
            
			int instIndex = paramName.indexOf(".");
			
			// A dot after index 0 separates the varbind name from an instance. Example:
			// "someOid.2" reads the OID instance of varbind someOid and lets
			// TPEventProcessor.getInstanceValue pick the value for instance "2". Other names are
			// read directly by value.
			if (instIndex > 0) {
				String vbName = paramName.substring(0, instIndex);
				String instName = paramName.substring(instIndex + 1);
				value = vbData.getOIDInstanceAsString(vbName);
				value = TPEventProcessor.getInstanceValue(vbName, instName, value);
				
			} else {
				value = vbData.getValueAsString(paramName);
			}
		}
				
		if (value == null) {							
							
			try {
                
                // When no varbind gave a value, the handle's own attributes are checked next,
                // keyed by the placeholder name.
                Hashtable handleHT = handle.makeAttrList();
                ZSimpleType attr = (ZSimpleType) handleHT.get(paramName);
                if (attr != null) {
                    value = attr.getCurrentValueAsString();
                }
			} 
			catch (Exception e) {
				Debug.trace("FaultService", 2, "Variable '" + paramName + 
					"' specified in Alarm Description, does not exist");
			}
													
			if (value == null) {

				try {					
					// The last source is the entity data. When none was passed in, it is fetched
					// for the handle with service type CS; the table is held only in this call, so
					// each placeholder that reaches here fetches again.
					if (dataHT == null) {
						BaseData data = FSUtil.getFromDS(handle, "CS");
						dataHT = data.makeAttrList();							
					}					
                    ZSimpleType attr = (ZSimpleType) dataHT.get(paramName);
                    if (attr != null) {
                        value = attr.getCurrentValueAsString();
                    }                    
				} 
				catch (Exception e) {
					Debug.trace("FaultService", 2, "Variable '" + paramName + 
						"' specified in Alarm Description, does not exist");
				}							
			}							
		}

		return getParamDisplayValue(value);							
	}


	/**
	 * Retrieves alarm string for display in alarm text
	 * @param value <code>String</code> to check for alarm string
	 * @return <code>String</code> alarm string
	 */	
	protected String getParamDisplayValue(String value) {
			
		// Null becomes an empty string, so placeholders without a value drop out of the
		// description.
		if (value == null) {
			return "";
		}
			
		try {
			// The value is used as a key into descBundle. A value that has an entry is shown as
			// that entry's text, and one without an entry is shown unchanged.
			value = descBundle.getString(value);
		} catch (Exception e) {}	

		return value;	
	}
	

   	/**
	 * Retrieve <code>TrapEventData</code> associated with this
	 * <code>AlarmEventData</code>.
	 * @param alarmData <code>AlarmEventData</code> whose associated <code>TrapEventData</code>
	 * is to be retrieved
	 * @return <code>TrapEventData</code> associated with this <code>AlarmEventData</code>
	 */
	public static FSTrapEventData getAssociatedTrap(FSAlarmEventData alarmData) {
	
		FSTrapEventData trapData = null;
		
		try {
				
			// Matches the trap whose instanceKey equals the alarm's eventKey, searching under a
			// new RootHandle. The first match is returned; null is returned when there is no match
			// or the lookup throws.
			BaseFilter filter = new BaseFilter("TrapEvent");
			filter.setQueryElement("instanceKey", 
				alarmData.getEventKey().getCurrentValueAsString());
			RootHandle rootH = new RootHandle(99999, 0, null);
			
			CommonResponse response = FSUtil.listFromDS(rootH, filter, 
				"FS");
			
			if (response != null && 
				response.getOverallStatus().getStatus() == OperationStatus.SUCCESS &&
				response.size() > 0) {

				trapData = (FSTrapEventData) 
					response.getCommonResponseElement(0).getData();										
			}	
		} catch (Exception e) {
			Debug.katch("FaultService", e);
		}	
				
		return trapData;					
	}		
	

	/**
	 * Publish alarm to those who subscribe to AlarmEvent notifications
	 * @param alarmData <code>FSAlarmEventData</code> to publish
	 * @param actionType <code>byte</code> type of action taken
	 */
	public void sendAlarmNotification(FSAlarmEventData alarmData, byte actionType) {
		
		try {
			// Sends on the shared alarmPublisher with the action type unchanged. Failures are only
			// logged.
			CommonResponseElement rspElem = new CommonResponseElement(alarmData);	
			rspElem.setStatus(1);				
			alarmPublisher.sendEvent(session, rspElem, actionType);
		} catch (Exception e) {
			Debug.katch("FaultService", e);
		}
	}
	
	
 	/**
	 * Returns the subscribers on the VCL of the cpe the event belongs to.
	 * Basically, it does a list of the children of the logical handle. 
	 * @param trapData event whose parent handle is the VCL
	 * @return <code>CommonResponse</code>
	 */
	public static CommonResponse getSubscribersOnVcl(FSBaseEventData trapData) {

		// Starts out empty, so every skipped or failed case returns an empty response, never null.
		CommonResponse response = new CommonResponse();
		
		try {
			EntityHandle logicalHandle = null;
			
			// If there's no trap, we're obviously not getting any subscribers,
			// and this keeps non-PVC events from throwing exceptions 
			//due to not cast on getEntityHandle()
			if (enableSubscriberAlarms && trapData != null) {
				logicalHandle = trapData.getEntityHandle().getParentHandle();
			}

			// Only a LogicalHandle parent runs the SubscribersOnVcl custom query, with FS as both
			// the requesting and the requested service.
			if (logicalHandle != null && logicalHandle instanceof LogicalHandle) {

				CommonRequest request = new CommonRequest(ZMSRequestTypes.LIST, session);

				CustomQueryFilter filter = new CustomQueryFilter("CustomQuery", "SubscribersOnVcl");

				FSRootData data = new FSRootData();
				data.setHandle(logicalHandle);

				FilterRequestElement reqElem = new FilterRequestElement(data, filter);
				reqElem.setRequestingServiceType("FS");
				reqElem.setRequestedServiceType("FS");
				request.addCommonRequestElement(reqElem);				

                CommonResponse rsp = new DSBaseOper().list(request);	
				// A failed or null list result keeps the empty response.
				if (rsp != null && rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
					response =	rsp;	
				}
			}
		}

		catch (Exception e) {
			Debug.katch("FaultService", e);
		}
		
		return response;
	}


	/**
	 * Gives 1 for a relay that is normally open and 2 for one that is normally closed, read from
	 * udBundle. The result is 1 when the bundle is absent or neither key below is found.
	 */
	public static int getNormalPositionForRelay(String deviceIp, int relayId) {
		
		StringBuffer searchString;
		// 1 = normally open, 2 = normally closed
		int normPos = 1;

		if (udBundle == null) {
			Debug.trace("FaultService", 3, "UserDefined.properties does not exist.  " +
				"Assuming normal position is open.");
			return normPos;
		}
		
		try {
			
			// The per-device key comes first. For relay 3 it is "EXTERNAL_RELAY_3_NORMAL_STATE."
			// followed by the device IP.
			searchString = new StringBuffer(50);
			searchString.append("EXTERNAL_RELAY_").append(relayId);
			searchString.append("_NORMAL_STATE").append(".").append(deviceIp);
			
			String value = udBundle.getString(searchString.toString());

			if (Debug.getLevel("FaultService") >= 3) {
				StringBuffer buf = new StringBuffer(60);
				buf.append("normal position for relay ");
				buf.append(relayId).append(" on ");
				buf.append(deviceIp).append(" is ").append(value);
				Debug.trace("FaultService", 3, buf);
			}			

			// Only "close" or "closed", in any letter case, give 2; every other value keeps 1.
			if (value.equalsIgnoreCase("close") || 
				value.equalsIgnoreCase("closed")) {
	
				normPos = 2;
			}	
			
			return normPos;
			
		} catch (Exception e) {
			
			// A missing per-device key falls back to the key without the IP, which applies to
			// every device.
			try {
				
				searchString = new StringBuffer(40);
				searchString.append("EXTERNAL_RELAY_").append(relayId);
				searchString.append("_NORMAL_STATE");

				String value = udBundle.getString(searchString.toString());
	
				if (Debug.getLevel("FaultService") >= 3) {
					StringBuffer buf = new StringBuffer(60);
					buf.append("normal position for relay ");
					buf.append(relayId).append(" is ").append(value);
					Debug.trace("FaultService", 3, buf);
				}			
	
				if (value.equalsIgnoreCase("close") || 
					value.equalsIgnoreCase("closed")) {
		
					normPos = 2;
				}	
			} catch (Exception e1) {}
			
			Debug.trace("FaultService", 3, "UserDefined.properties did not define a normal " +
				"position for relay " + relayId +	" assuming it is open.");
		}
		
		return normPos;		
	}


	/**
	 * Returns the id of the Card handle found from entityHandle, or 0 when there is none.
	 */
	public static int getSlotID (EntityHandle entityHandle) {
		
		int slotID = 0;
		EntityHandle handle = entityHandle.getHandle("Card");
                
		if(handle!=null)
		{
			slotID =  handle.getHandleId();
		}
		return slotID;
	}
	
	/**
	 * Same lookup as getSlotID, for the Physical handle.
	 */
	public static int getPortID (EntityHandle entityHandle) {
		
        int portID = 0;
		EntityHandle handle = entityHandle.getHandle("Physical");                
		if(handle!=null)
		{
			portID =  handle.getHandleId();
		}
		return portID;
	}
	
	
    public static String getIpSlaTrapIndex(FSTrapEventData trapEventData) {
    	// A null event gives an empty string, so the description ends with " ()".
    	if (trapEventData == null) {
    		return "";
    	}
		/* The index is built from the cos action index and the
		 * target ip taken from the varbind instance.
		 */
    	String trapIndex = trapEventData.getVarBindData().
    		getOIDInstanceAsString("dorvovanIpSLAPathStatByCOSTargetIP");
		// The varbind instance is split by position: the first character is the COS action index,
		// and everything from index 4 on is the target. Example: "3.1.x.y" gives "3-x.y". A
		// shorter instance throws StringIndexOutOfBoundsException to the caller.
		String cosActionIndex = trapIndex.substring(0, 1);
		String targetIP = trapIndex.substring(4); 
		return cosActionIndex + "-" + targetIP;
	}
    
    
    /**
	 * Posts the alarm to Net Guardian (if present).bits will be 
	 * set / cleared based on severity
	 * @param alarmData <code>FSAlarmEventData</code> to further identify alarm
	 * @param isSet <code>boolean</code> bit will either be set or cleared
	 * @throws Exception when method fails
	 */	
	public void postAlarmEvent(FSAlarmEventData alarmData,boolean isSet)
    	throws Exception{
    	
    	// Null alarms are ignored. createAlarmEvent calls this with true after an add, and
    	// deleteAlarmEvent calls it with false after a delete.
    	if(alarmData != null)
    	{
    		modifyNetGuardianAlarmBits(alarmData,isSet);
    	}
    }
    
    private boolean  isNonNGSpecifcAlarm(FSAlarmEventData alarmData)
    {
    	
    	if(alarmData == null)
    	{
    		return true;
    	}    	
    		
    	String alarmName = alarmData.getNameAsString(); 

    	// FULL_UPDATE_FAILED alarms and null data never touch the alarm points.
    	if (alarmName.equals("FULL_UPDATE_FAILED"))
    	{
    		return true;
    	}

    	return false;
  	
    }
    
    /**
     * Check for service state and set or clear appropriate bit
     * 
     * @param alarmData
     * @param isSet
     * @throws Exception
     */
    private void modifyNetGuardianAlarmBits(FSAlarmEventData alarmData,
        boolean isSet) throws Exception {
        
        // The checks run in order: alarm name, severity, configured IPs, communities, then
        // regions. Each step can return early, and only then is a database connection opened.
        if(isNonNGSpecifcAlarm(alarmData))
		{
			return;
		}
    	
        /*lets get the severity of the alarm being set up*/
    	int currentAlarmSeverity = alarmData.getSeverityAsInt();
    	
    	// Severity 1 counts as critical and 2 as major; every other severity returns without work.
    	boolean isCritical = currentAlarmSeverity == 1;
    	boolean isMajor = currentAlarmSeverity == 2;
    	
    	if(!isCritical && !isMajor)
    	{
    		Debug.trace("FaultService", 3, "Current alarm severity is " + alarmData.getSeverityAsString() + " and no NG alarm bits work required for non-critical and non-major alarms.");
    		return;
    	}
    	
    	/*we need to know which local netguardian IPs  are set */
    	boolean isNGIP1Set = false;
    	boolean isNGIP2Set = false;
    	boolean isNGIP3Set = false;
    	boolean isNGIP4Set = false;
    	boolean isNGIP5Set = false;

    	/*we need to know which local netguardian communities are set */
    	boolean isNGCom1Set = false;
    	boolean isNGCom2Set = false;
    	boolean isNGCom3Set = false;
    	boolean isNGCom4Set = false;
    	boolean isNGCom5Set = false;
    	
    	/*we need to know which local netguardian regions are set */
    	boolean isNGRegion1Set = false;
    	boolean isNGRegion2Set = false;
    	boolean isNGRegion3Set = false;
    	boolean isNGRegion4Set = false;
    	boolean isNGRegion5Set = false;
    	
    	
    	/*check for IP 1*/
    	if(netGuardianIP1 != null && netGuardianIP1.length() != 0)
    	{
    		// Each IP counts as set when it is neither null nor empty.
    		isNGIP1Set = true;
    	}
    	
    	/*next IP2*/
    	if(netGuardianIP2 != null && netGuardianIP2.length() != 0)
    	{
    		isNGIP2Set = true;
    	}	    	
    	
    	/*next IP3*/
    	if(netGuardianIP3 != null && netGuardianIP3.length() != 0)
    	{
    		isNGIP3Set = true;
    	}
    	    	
     	/*next IP4*/
    	if(netGuardianIP4 != null && netGuardianIP4.length() != 0)
    	{
    		isNGIP4Set = true;
    	}
    	    	
    	/*next IP5*/
    	if(netGuardianIP5 != null && netGuardianIP5.length() != 0)
    	{
    		isNGIP5Set = true;
    	}
    	    
    	/*at least one NetGuardian IP must be set in FaultService.properties*/
    	if(!isNGIP1Set && !isNGIP2Set && !isNGIP3Set && !isNGIP4Set && !isNGIP5Set)
    	{
    		Debug.trace("FaultService", 3, " Atleast one NetGuardion IP must be set FaultService.properties for setting / clearing alarm bits on NetGuardian");
    		return;
    	}
    	
    	/*an IP is only usable when its community string is set too*/
    	if(isNGIP1Set)
    	{
		   	// An IP whose community is empty is logged and keeps its community flag false, so its
		   	// region is not checked below.
		   	if(netGuardianCommunity1 == null || netGuardianCommunity1.length() == 0)
    		{
    			Debug.trace("FaultService", 3, "NetGuardian_SnmpSet_Community1 is not set in FaultService.properties");
    		}
    		else
    		{
    			isNGCom1Set = true;    			
    		}
    	}
    	
    	if(isNGIP2Set)
    	{
		   	if(netGuardianCommunity2 == null || netGuardianCommunity2.length() == 0)
    		{
    			Debug.trace("FaultService", 3, "NetGuardian_SnmpSet_Community2 is not set in FaultService.properties");
    		}
    		else
    		{
    			isNGCom2Set = true;    			
    		}
    	}    	
    	
    	if(isNGIP3Set)
    	{
		   	if(netGuardianCommunity3 == null || netGuardianCommunity3.length() == 0)
    		{
    			Debug.trace("FaultService", 3, "NetGuardian_SnmpSet_Community3 is not set in FaultService.properties");
    		}
    		else
    		{
    			isNGCom3Set = true;
    		}
    	}

    	if(isNGIP4Set)
    	{
		   	if(netGuardianCommunity4 == null || netGuardianCommunity4.length() == 0)
    		{
    			Debug.trace("FaultService", 3, "NetGuardian_SnmpSet_Community4 is not set in FaultService.properties");
    		}
    		else
    		{
    			isNGCom4Set = true;
    		}
    	}
    	
    	if(isNGIP5Set)
    	{
		   	if(netGuardianCommunity5 == null || netGuardianCommunity5.length() == 0)
    		{
    			Debug.trace("FaultService", 3, "NetGuardian_SnmpSet_Community5 is not set in FaultService.properties");
    		}
    		else
    		{
    			isNGCom5Set = true;
    		}
    	}    	

    	
    	//if no corresponding community is set for the valid IP. return to user
    	if(!isNGCom1Set && !isNGCom2Set && !isNGCom3Set && !isNGCom4Set && !isNGCom5Set)    		    			    		
    	{
    		Debug.trace("FaultService", 3, " Atleast one NetGuardian community and corresponding IP must be set FaultService.properties for setting / clearing alarm bits on NetGuardian");
    		return;	
    	}

    	/* check for atleast one Region if not, we will set at ZMS level */
    	if(isNGIP1Set && isNGCom1Set)
    	{
    		// Regions are checked only for targets that have both an IP and a community.
    		if(netGuardianRegion1 == null || netGuardianRegion1.length() == 0)
    		{
	    		Debug.trace("FaultService", 3, "NetGuardian_Region1 is not set");    		
    		}
    		else
    		{
    			isNGRegion1Set = true;
    		}
    	}
    	
    	
    	if(isNGIP2Set && isNGCom2Set)
    	{
    		if(netGuardianRegion2 == null || netGuardianRegion2.length() == 0)
    		{
	    		Debug.trace("FaultService", 3, "NetGuardian_Region2 is not set");    		
    		}    		
    		else
    		{
    			isNGRegion2Set = true;
    		}
    	}
    	
    	if(isNGIP3Set && isNGCom3Set)
    	{
    		if(netGuardianRegion3 == null || netGuardianRegion3.length() == 0)
    		{
	    		Debug.trace("FaultService", 3, "NetGuardian_Region3 is not set");    		    			
    		}     		
    		else
    		{
    			isNGRegion3Set = true;
    		}
    	}    	

    	if(isNGIP4Set && isNGCom4Set)
    	{
    		if(netGuardianRegion4 == null || netGuardianRegion4.length() == 0)
    		{
	    		Debug.trace("FaultService", 3, "NetGuardian_Region4 is not set");    		    			
    		}     		
    		else
    		{
    			isNGRegion4Set = true;
    		}
    	}    	

    	if(isNGIP5Set && isNGCom5Set)
    	{
    		if(netGuardianRegion5 == null || netGuardianRegion5.length() == 0)
    		{
	    		Debug.trace("FaultService", 3, "NetGuardian_Region5 is not set");    		    			
    		}     		
    		else
    		{
    			isNGRegion5Set = true;
    		}
    	}
    	 	
    	// When no region is set, target 1 gets the sets for every device.
    	boolean needToSetPerRegion = true;
    	/*if no netguardian region is set at all, the bits are set at ZMS level.*/
    	if(!isNGRegion1Set && !isNGRegion2Set && !isNGRegion3Set && !isNGRegion4Set && !isNGRegion5Set)
    	{
    		Debug.trace("FaultService", 3, "No NetGuardian regions are set. Hence, alarm bits will be set at ZMS level");
    		needToSetPerRegion = false;
    	}
    	    	
		Connection conn = null;
		Statement stmt = null;
		ResultSet rs = null;

		try {
			// The connection, statement and result set are closed in the finally block on every
			// path out of the try.
			conn = DSDatabaseOper.initDbConnection();
			String deviceIP = alarmData.getDeviceIpAsString(); 
			stmt = conn.createStatement();		    			
	    	
			String netGuardianIP = null;
			String netGuardianCommunity = null;
			
			if(needToSetPerRegion)
			{

				/*
				 * Each configured region string names the regions served by
				 * the NetGuardian with the same number.  The region of the
				 * device picks the NetGuardian; if no region matches, the
				 * first configured NetGuardian is used.
				 */
				
				//region device is part of is calculated here
				PreparedStatement regionStmt = conn.prepareStatement("select name from region where region_id in (select region_id from device where device_ip=?)");
				// The device's region name is read by its IP, and only the first row is used.
				regionStmt.setString(1, deviceIP);
				rs = regionStmt.executeQuery();	
				rs.next();
				
				// Region values are searched for this name as a substring, from target 1 to 5, and
				// the first that contains it wins. Example: with netGuardianRegion2 "North,East"
				// and a device in region East, target 2 gets the sets unless region 1 also
				// contains "East".
				String regionName = rs.getString("name");
				
				//free the resources as soon as possible
				regionStmt.close();
				stmt.close();
				rs.close();
				
				//find the NetGuardian whose regions contain the device region
				if(netGuardianRegion1.indexOf(regionName) > -1)
				{
					netGuardianIP = netGuardianIP1;
					netGuardianCommunity = netGuardianCommunity1;
				}
				else if(netGuardianRegion2.indexOf(regionName) > -1)
				{
					netGuardianIP = netGuardianIP2;
					netGuardianCommunity = netGuardianCommunity2;
				}
				else if(netGuardianRegion3.indexOf(regionName) > -1)
				{
					netGuardianIP = netGuardianIP3;
					netGuardianCommunity = netGuardianCommunity3;				
				}
				else if(netGuardianRegion4.indexOf(regionName) > -1)
				{
					netGuardianIP = netGuardianIP4;
					netGuardianCommunity = netGuardianCommunity4;
				}
				else if(netGuardianRegion5.indexOf(regionName) > -1)
				{
					netGuardianIP = netGuardianIP5;
					netGuardianCommunity = netGuardianCommunity5;
				}
				else
				{
					//No region matched: use the first NG configured in FaultService.properties
					if(isNGIP1Set)
					{
						// With no region match, the fallback takes the lowest-numbered target
						// whose IP is set, without checking its community. The empty-community
						// check below then stops the work.
						netGuardianIP = netGuardianIP1;
						netGuardianCommunity = netGuardianCommunity1;
					}
					else if(isNGIP2Set)
					{
						netGuardianIP = netGuardianIP2;
						netGuardianCommunity = netGuardianCommunity2;
					}
					else if(isNGIP3Set)
					{
						netGuardianIP = netGuardianIP3;
						netGuardianCommunity = netGuardianCommunity3;
					}
					else if(isNGIP4Set)
					{
						netGuardianIP = netGuardianIP4;
						netGuardianCommunity = netGuardianCommunity4;
					}
					else if(isNGIP5Set)
					{
						netGuardianIP = netGuardianIP5;
						netGuardianCommunity = netGuardianCommunity5;
					}						
				}
				
			}
			else //just send it to the top level of community
			{
				netGuardianIP = netGuardianIP1;
				netGuardianCommunity = netGuardianCommunity1;					
			}
			 
			// Without both an IP and a community nothing is sent, and the finally block still
			// closes the resources.
			if(netGuardianIP == null || netGuardianIP.length() == 0 || netGuardianCommunity == null || netGuardianCommunity.length() == 0)
			{
				Debug.trace("FaultService", 3, "Could not identify the NetGuardian IP or community. Hence, no alarm bits can be set.");
				return;
			}
			
			if(isSet)
			{					    					
    		    		    			
				if(isCritical)
				{
					// A critical alarm whose description contains acFail or mrFail uses point 51,
					// other critical alarms use point 49, and major alarms use point 50. Action
					// "1" sets a point and "2" clears it.
					boolean isERCriticalPower = isCriticalPowerAlarm(alarmData);
					Debug.trace("FaultService", 3, "isERCriticalPower while setting critical power is " + isERCriticalPower);
					
					
					if(isERCriticalPower)
					{
						// getCriticalExternalRelayAlarmCount returns at its first match, so this
						// is 0 or 1, and point 51 is set whenever at least one power relay alarm
						// is open.
						int criticalPowerAlarmCount = getCriticalExternalRelayAlarmCount(true);
						Debug.trace("FaultService", 3, "criticalPowerAlarmCount at ERCriticalPowerSet is " + criticalPowerAlarmCount);
						if(criticalPowerAlarmCount == 1)
						{							
							performNetGuardianSnmpSets(netGuardianIP, netGuardianCommunity, "51", "1"); 							
						}
					}
					else
					{
						
						stmt = conn.createStatement();
						// Counts open critical alarms (state 1) whose names do not start with
						// EXTERNAL_RELAY_. More than one means the point is left as it is.
						rs = stmt.executeQuery("select name from alarm_event where severity=1 and ALARM_STATE=1 and name not like 'EXTERNAL_RELAY_%'");
							
						int criticalAlarmCount = 0;
						while(rs != null && rs.next())
						{
							criticalAlarmCount++;
						}
						boolean needToSetNonPowerCriticalAlarmBit = false;

						if(criticalAlarmCount > 1)
						{
							//other critical alarms are already active, so the bit is already set
							needToSetNonPowerCriticalAlarmBit = false;													
						}
						else
						{
							// With at most one such alarm, an open non-power relay alarm adds 1.
							// Example: one non-relay alarm plus one relay alarm gives 2, so
							// nothing is sent; a single non-relay alarm with no relay alarm gives
							// 1, and point 49 is set.
							criticalAlarmCount += getCriticalExternalRelayAlarmCount(false);
							Debug.trace("FaultService", 3, "criticalAlarmCount at ERCriticalNonPowerSet is " + criticalAlarmCount);													
							if(criticalAlarmCount == 1)
							{
								needToSetNonPowerCriticalAlarmBit = true;													
							}
						}						
						
						if(needToSetNonPowerCriticalAlarmBit)
						{
							performNetGuardianSnmpSets(netGuardianIP, netGuardianCommunity, "49", "1");							
						}							
					}
				}
				else
				{
					stmt = conn.createStatement();
					// Major alarms are counted across all devices and names, and point 50 is set
					// only when the count is exactly 1.
					rs = stmt.executeQuery("select name from alarm_event where severity=2 and ALARM_STATE=1");							
					int majorAlarmCount = 0;
					while(rs != null && rs.next())
					{
						majorAlarmCount++;
					}

					if(majorAlarmCount == 1)
					{						
						performNetGuardianSnmpSets(netGuardianIP, netGuardianCommunity, "50", "1");									
					}	
				}	    					    			
			}
			else
			{														
				if(isCritical)
				{
					boolean isERCriticalPower = isCriticalPowerAlarm(alarmData);
					Debug.trace("FaultService", 3, "isERCriticalPower while clearing critical power is " + isERCriticalPower);
					
					if(isERCriticalPower)
					{
						// Point 51 is cleared only when no power relay alarm is still open.
						int criticalPowerAlarmCount = getCriticalExternalRelayAlarmCount(true);
						Debug.trace("FaultService", 3, "criticalPowerAlarmCount at ERCriticalPowerClear is = " + criticalPowerAlarmCount);
						if(criticalPowerAlarmCount == 0)
						{				
							performNetGuardianSnmpSets(netGuardianIP, netGuardianCommunity, "51", "2"); 														
						}								
					}
					else
					{
						
						stmt = conn.createStatement();
						rs = stmt.executeQuery("select name from alarm_event where severity=1 and ALARM_STATE=1 and name not like 'EXTERNAL_RELAY_%'");							
						int criticalAlarmCount = 0;
						while(rs != null && rs.next())
						{
							criticalAlarmCount++;
						}
						boolean needToClearNonPowerCriticalAlarmBit = false;
						// Point 49 is cleared only when no non-relay critical alarm and no
						// non-power relay alarm is still open.
						if(criticalAlarmCount == 0)
						{
							criticalAlarmCount += getCriticalExternalRelayAlarmCount(false);
							Debug.trace("FaultService", 3, "criticalAlarmCount at ERCriticalNonPowerClear is " + criticalAlarmCount);
							if(criticalAlarmCount == 0)
							{
								needToClearNonPowerCriticalAlarmBit = true;						
							}
						}

						if(needToClearNonPowerCriticalAlarmBit)
						{							
							performNetGuardianSnmpSets(netGuardianIP, netGuardianCommunity, "49", "2"); 														
						}																							
					}
				}
				else
				{ 
					stmt = conn.createStatement();
					// Point 50 is cleared only when no open major alarm is left anywhere.
					rs = stmt.executeQuery("select name from alarm_event where severity=2 and ALARM_STATE=1");		
					int majorAlarmCount = 0;
					while(rs != null && rs.next())
					{
						majorAlarmCount++;
					}

					if(majorAlarmCount == 0)
					{						
						performNetGuardianSnmpSets(netGuardianIP, netGuardianCommunity, "50", "2"); 
					}						
				}	    					
			}		
		}
		catch(SQLException se)
		{
			/*a database failure only means the bit is not updated*/    			    			
		}
		finally
		{
			// Only SQLException is swallowed above. Other exceptions leave the method after these
			// closes run.
			if(rs != null)
			{
				try{rs.close();}catch(Exception ex){}
			}

			if(stmt != null)
			{
				try{stmt.close();}catch(Exception ex){}
			}
			
			if(conn != null)
			{
				try{ conn.close(); }catch(Exception ex){}
			}		
		}    	
    }
    
    /**
     * Writes one alarm point with five SNMP sets. alarmType picks the point, as 49, 50 or 51, and
     * actionType is 1 to set or 2 to clear.
     */
    private void performNetGuardianSnmpSets(String netGuardianIP, String netGuardianCommunity, String alarmType, String actionType) 
    throws Exception
    {
    	try
		{
    		// The sets go out in this order. A failure skips the rest, is logged and is not
    		// rethrown, and sets already sent stay in effect.
    		CSBLOper.performSnmpSetUsingDeviceIPAndCommunity(netGuardianIP, netGuardianCommunity, "dpsRTUCPort.0", "99");//always 99
    		CSBLOper.performSnmpSetUsingDeviceIPAndCommunity(netGuardianIP, netGuardianCommunity, "dpsRTUCAddress.0", "1");    		//always 1
    		CSBLOper.performSnmpSetUsingDeviceIPAndCommunity(netGuardianIP, netGuardianCommunity, "dpsRTUCDisplay.0", "1");    		//always 1
    		CSBLOper.performSnmpSetUsingDeviceIPAndCommunity(netGuardianIP, netGuardianCommunity, "dpsRTUCPoint.0", alarmType);    		//alarmtype - 49/50/51
    		CSBLOper.performSnmpSetUsingDeviceIPAndCommunity(netGuardianIP, netGuardianCommunity, "dpsRTUCAction.0", actionType); 	//actionType - 1/2
    	
		}
		catch(Exception ex)
		{
			//The configured IP / community may be wrong; log the failed settings.
			Debug.trace("FaultService", 3, "Could not perform the alarm bit action on the NetGuard device." + ex);
			Debug.trace("FaultService", 3, "NetGuardianIP = " + netGuardianIP);
			Debug.trace("FaultService", 3, "AlarmType = " + alarmType);
			Debug.trace("FaultService", 3, "ActionType = " + actionType);			
		}    	    	
    }
    /**
     * True when the alarm description contains acFail or mrFail.
     */
    private boolean isCriticalPowerAlarm(FSAlarmEventData alarmData)    		
    throws Exception
    {
      	try
    	{
    		Debug.trace("FaultService", 3, "Inside APEvent isCriticalPowerAlarm ");    		
        	// A null description throws inside the try, which gives false.
        	String alarmDescr = alarmData.getDescAsString();
        	Debug.trace("FaultService", 3, "Inside APEvent isCriticalPowerAlarm, alarmDescr = " + alarmDescr);
        	if(alarmDescr.indexOf(acFail) > -1 || alarmDescr.indexOf(mrFail) > -1)
        	{
        		return true;
        	}
        	else
        	{
        		return false;
        	}		
    	}
    	catch(Exception ex)
    	{
    		return false;
    	}    	
    }
    
    /**
     * With true it counts open critical external relay alarms whose description contains acFail or
     * mrFail; with false it counts the others.
     */
    private int getCriticalExternalRelayAlarmCount(boolean needsNetGuardSpecific)
    throws Exception
    {
	    int alarmCount = 0;
	    try
		{
		    CommonResponse erResponse = null;		    
		   	// The list covers every active critical external relay alarm. A null or empty response
		   	// gives 0.
		   	erResponse = FSUtil.getAllActiveCriticalExternalRelayAlarms(null);		   	
		   	
		   	if(erResponse == null || erResponse.size() <= 0)
		   	{
		   		return 0;
		   	}
		   	
		   	FSAlarmEventData dbErAlarmData = null;
		   	int erRespSize = erResponse.size();
		   	for(int i = 0;i < erRespSize; i++)
		   	{
		   		dbErAlarmData = 
		   			(FSAlarmEventData)erResponse.getCommonResponseElement(i).getData();
		   		String erDescr = dbErAlarmData.getDescAsString();		   				 
		   		
		   		if(needsNetGuardSpecific)
		   		{
		   			if(erDescr.indexOf(acFail) > -1 || erDescr.indexOf(mrFail) > -1)
			    	{
		   				alarmCount++;
			    	}		   			
		   		}
		   		else
		   		{
			    	if(erDescr.indexOf(acFail) == -1 && erDescr.indexOf(mrFail) == -1)
			    	{
			    		alarmCount++;
			    	}
		   		}
		   		
		   		// Returns at the first match, so the result is never above 1. An exception returns
		   		// the count reached so far, which is 0.
		   		if(alarmCount > 0)
		   		{
		   			return alarmCount;
		   		}
		   	}		
		}
		catch(Exception ex)
		{
		}
		
		return alarmCount;    	
    }
}
