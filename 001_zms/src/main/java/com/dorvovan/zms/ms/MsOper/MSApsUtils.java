package com.dorvovan.zms.ms.MsOper;

import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.dorvovan.zms.ads.AdsBean.AdminService;
import com.dorvovan.zms.ads.AdsData.ADSOperatorData;
import com.dorvovan.zms.ads.AdsData.LoginData;
import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.AnyCardHandle;
import com.dorvovan.zms.common.handles.ApsGroupConfigHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.InfoEventHandle;
import com.dorvovan.zms.common.handles.SessionHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.utils.ZMSUtils;
import com.dorvovan.zms.cs.CsBean.ConfigService;
import com.dorvovan.zms.cs.CsData.CSApsChannelConfigData;
import com.dorvovan.zms.cs.CsData.CSApsGroupConfigData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.ds.DsBean.DataService;
import com.dorvovan.zms.fm.ap.ApOper.APInfoEventOper;
import com.dorvovan.zms.fm.fs.FsData.FSInfoEventData;

/**
 * Static helpers for APS status. All requests share one session, which is set up once when the
 * class loads.
 */
public class MSApsUtils {
	
	// session data object
	protected static SessionData session; 

	// reference to the ConfigService bean
	protected static ConfigService csBean;

	// reference to the DataService bean
	protected static DataService dsBean;

	/**
	 * Initialize the ApsUtils data member variables
	 */
	static {
     	// A failure here is only logged, so the beans or the session can stay unset and later
     	// calls would fail on them.
     	try
     	{
     		csBean = (ConfigService)ZMSUtils.createEJB("ConfigService");
     		dsBean = (DataService)ZMSUtils.createEJB("DataService");
     		
		    String user = "msuser" ; 
		    String passwd = "<PASSWORD>" ;
		
		    LoginData login = new LoginData(user, passwd);
		    double sessionId = 0D;
		    session = new SessionData( new SessionHandle());
		    session.setSessionId(0.0);
		    CommonRequest request = new CommonRequest ( ZMSRequestTypes.ADS_AUTHENTICATE, session );
		    request.addCommonRequestElement(new CommonRequestElement( login ));
		    request.setRequestingServiceType("MonitoringService");
		
       		AdminService adsBean = (AdminService) ZMSUtils.createEJB("AdminService");
		    BaseResponse ro = adsBean.authenticate(request);
		    CommonResponseElement respElem = (CommonResponseElement)ro.getResponseElement(0);
		    OperationStatus os = respElem.getStatus();
		    // The session id stays 0.0 and no group id is set unless authentication reports status
		    // 1.
		    if ( os.getStatus() == OperationStatus.SUCCESS)
	        {
	       		ADSOperatorData loginOpData = (ADSOperatorData)respElem.getData();
	      		sessionId = loginOpData.getSessionId().getCurrentValue();
				session.setSessionId(sessionId);
				int groupId = loginOpData.getCurrentGroup().getCurrentValue();
				session.getHandle().setGroupId(groupId);
			}
			else
				Debug.trace("MonitoringService", 1, os.getDescription());
     	}
     	catch( Exception ex)
	    {
	        Debug.katch("MonitoringService",ex);
	    }
	}

	/**
	 * Private constructor
	 */
	private MSApsUtils() {	
	}
	 
	/**
	 * Get the Aps Group configured on the device with the specified 
	 * device handle
	 * @param deviceHandle - handle of the device for which the Aps Group
	 * configuration is to be fetched
	 * @return APSGroup configured on the device
	 * @throws Exception
	 */
	private static CSApsGroupConfigData getApsGroupOnDevice(DeviceHandle deviceHandle) throws Exception {
		// Returns null when the list fails or is empty. A group that is unlocked (admin status 1)
		// is reported as locked (2) when a channel slot is null or locked.
		Debug.trace("MonitoringService", 2, "In MSUtil.getApsGroupOnDevice()");
	
		CSRootData data = new CSRootData();
		data.setHandle(deviceHandle);
		
		BaseFilter filter = new BaseFilter( "ApsGroupConfig" );
		FilterRequestElement reqElem = new FilterRequestElement( data, filter );
		CommonRequest request = new CommonRequest ( ZMSRequestTypes.LIST, session );
		request.addCommonRequestElement(reqElem);
		
		CommonResponse response = (CommonResponse) dsBean.list (request);
		
		CSApsGroupConfigData apsData = null;

		if (response != null) {	
			 if (response.getOverallStatus().getStatus() == OperationStatus.SUCCESS &&
			 	response.size() > 0) {
			 	apsData =  (CSApsGroupConfigData)response.getCommonResponseElement(0).getData();
			 	if (apsData.getAdminStatus().getCurrentValue() == 1) {
			 		CSApsChannelConfigData[] channels = MSApsUtils.getApsChannelsOnDevice(deviceHandle);
			 		CSApsChannelConfigData channelData = null;
			 		// Checks both fixed slots. A slot stays null when fewer than two channels come
			 		// back, and that also counts as locked.
			 		for (int i=0; i<channels.length; i++) {
			 			channelData = channels[i];
			 			if (channelData == null ||
			 				channelData.getAdminStatus().getCurrentValue() == 2) {
						 	// Consider the APS Group to be LOCKED if any of its ApsChannel is LOCKED
							apsData.setAdminStatus(2);
			 			}
			 		}
			 	}
			 }
		} 
		return apsData;
	}

	/**
	 * Get the CSApsGroupConfigData object for the APS Group with the specified
	 * handle
	 * @param apsHandle EntityHandle of the APS Group to be fetched
	 * @return CSApsGroupConfigData object
	 * @throws Exception
	 */
	private static CSApsGroupConfigData getApsGroupData(EntityHandle apsHandle) 
		throws Exception {
			CommonRequest request = new CommonRequest (ZMSRequestTypes.GET, session);
			BaseFilter filter = new BaseFilter ("ApsGroupConfig");
			CSApsGroupConfigData apsData = new CSApsGroupConfigData((ApsGroupConfigHandle) apsHandle);
			FilterRequestElement reqElem = new FilterRequestElement(apsData, filter);
			request.addCommonRequestElement(reqElem);

			CommonResponse response = (CommonResponse) dsBean.get (request);
			// There is no null or size check, so an empty response fails here and the exception
			// goes to the caller.
			return (CSApsGroupConfigData) response.getCommonResponseElement(0).getData();
	}

	/**
	 * Get the CSApsChannelConfigData object for the other APS Channel
	 * of the same APS Group as the specified APS Channel
	 * @param channelData CSApsChannelConfigData of the known APS Channel
	 * @return CSApsChannelConfigData object, or null if not found
	 * @throws Exception
	 */
	private static CSApsChannelConfigData getOtherApsChannelData(CSApsChannelConfigData channelData)
		throws Exception {
			// Channels are numbered 0 and 1. Any number other than 1 maps to "1".
			int channelNum = channelData.getChannelNumber().getCurrentValue();
			String otherChannelNum = "1";
				if (channelNum == 1)
					otherChannelNum = "0";
			CSApsChannelConfigData otherChannelData = null;

			CommonRequest request = new CommonRequest (ZMSRequestTypes.LIST, session);
			BaseFilter filter = new BaseFilter ("ApsChannelConfig");
			filter.setQueryElement("channelNumber", otherChannelNum);
			CSRootData data = new CSRootData();
			// The query runs under the APS group that is this channel's parent.
			data.setHandle(channelData.getEntityHandle().getParentHandle());
			FilterRequestElement reqElem = new FilterRequestElement(data, filter);
			request.addCommonRequestElement(reqElem);

			CommonResponse response = (CommonResponse) dsBean.list(request);
			if (response != null) {
				if (response.getOverallStatus().getStatus() == OperationStatus.SUCCESS &&
					response.size() > 0) {
					otherChannelData =  (CSApsChannelConfigData)response.getCommonResponseElement(0).getData();
			 }
		}
		return otherChannelData;
	}

	
	/**
	 * Check to see if APS is applicable for the device by checking for
	 * redundant cards' existence
	 * @param deviceHandle 
	 * @return boolean flag indicating if APS is applicable
	 * @throws Exception
	 */
	private static boolean isApsApplicable(DeviceHandle deviceHandle) throws Exception {
		CommonRequest request = new CommonRequest(ZMSRequestTypes.LIST, session);
		boolean applicable = true;
		
		BaseFilter filter = new BaseFilter("Card");
		filter.setQueryElement("isRedundant", "1");
		filter.setQueryElement("cardDorvovanType", "5029");
		CSRootData data = new CSRootData();
		data.setHandle(deviceHandle);
		FilterRequestElement reqElem = new FilterRequestElement(data, filter);
		request.addCommonRequestElement(reqElem);
		int count = dsBean.getCount(request);
		
		// APS needs at least two redundant cards of the filtered type.
		if (count < 2) // Less than two redundant cards
		{
			applicable = false;
		}
		else
		{
			// Shelf 1, card 1 is checked first and card 2 only after it. APS applies only when
			// both cards are running.
			ShelfHandle shelfHandle = new ShelfHandle(deviceHandle.getGroup(),
				1, deviceHandle);
			AnyCardHandle cardHandle = new AnyCardHandle(shelfHandle, 
				deviceHandle.getGroup(), 1);
			String status = MSOper.getCardOperStatus(cardHandle);
			
			// If the first redundant card is running, check the status of 
			// the second card as well
			if (status != null && isCardRunning(status))
			{
				cardHandle.setHandleId(2);
				status = MSOper.getCardOperStatus(cardHandle);
				if (status == null || !isCardRunning(status))
				{
					applicable = false;
				}
			}
			else 
			{
				applicable = false;
			}
		}
		
		return applicable;
	}

	/**
	 * Returns true if the specified CardOperEvent status 
	 * indicates that the card is running. 
	 * @param cardOperEventStatus - status of the CardOperEvent
	 */
	public static boolean isCardRunning (String cardOperEventStatus) {
		if (cardOperEventStatus == null)
			return false;
		if (cardOperEventStatus.equals("Running") ||
			cardOperEventStatus.equals("RunningWithTraffic") ||
			cardOperEventStatus.equals("RunningWithoutTraffic"))
			return true;
		else
			return false;
	}
	
	/**
	 * Get all the ApsChannels configured on a device 
	 * @param deviceHandle - device for which ApsChannels 
	 * are to be fetched
	 * @return Array containing the ApsChannels configured on the device
	 * @throws Exception
	 */
	private static CSApsChannelConfigData[] getApsChannelsOnDevice
		(DeviceHandle deviceHandle) throws Exception {
		
		// The array holds exactly two slots. A response with more than two elements would overflow
		// it, and one with fewer leaves null slots.
		CSApsChannelConfigData[] channels = new CSApsChannelConfigData[2];
		BaseFilter filter = new BaseFilter("ApsChannelConfig");
		CSRootData data = new CSRootData();
		data.setHandle(deviceHandle);
		FilterRequestElement reqElem = new FilterRequestElement(data, filter);
		CommonRequest request = new CommonRequest(ZMSRequestTypes.LIST, session);
		request.addCommonRequestElement(reqElem);
		CommonResponse response = (CommonResponse) dsBean.list(request);
		if (response != null && 
			response.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
			for (int i=0; i<response.size(); i++) {
				channels[i] = 
					(CSApsChannelConfigData)
					response.getCommonResponseElement(i).getData();
			}
		}
		return channels;
	}

	/**
	 * Get the switched channel status for the specified APS Group
	 * @param apsData - the APS Group whose channel status is to be fetched
	 * @return integer value indicating the Channel status
	 * @throws Exception
	 */
	private static int getApsSwitchedChannelStatus
		(CSApsGroupConfigData apsData) throws Exception {
		
		Debug.trace("MonitoringService", 2, "In MSApsUtils.getApsSwitchedChannelStatus()");
		int status = -1;
		// The device id and the group name together make up the SNMP index.
		EntityHandle apsHandle = apsData.getEntityHandle();
		DeviceHandle deviceHandle = (DeviceHandle) apsHandle.getHandle("Device");
		
		status = MSApsUtils.getApsSwitchedChannelStatus(deviceHandle.getHandleId(), 
			apsData.getName().getCurrentValue());
		
		return status;
	}

	/**
	 * Re-fetch the status of the specified APS Group
	 * @param apsData CSApsGroupConfigData object for the APS Group
	 * whose status is to be re-fetched
	 */
	public static void refetchApsStatus(CSApsGroupConfigData apsData) {
		try {
						
			DeviceHandle deviceHandle = 
				(DeviceHandle) apsData.getEntityHandle().getParentHandle();

			// Monitoring stops when fewer than two redundant cards are running, or when either
			// channel is missing or locked. Only otherwise is the switch-over processed.
			if (!isApsApplicable(deviceHandle)) {
				MSOper.stopMonitoringAps(deviceHandle);
			}
			else {
				CSApsChannelConfigData[] channels = getApsChannelsOnDevice(deviceHandle);
				CSApsChannelConfigData channel1 = channels[0];
				CSApsChannelConfigData channel2 = channels[1];
				if (channel1 == null || channel2 == null ||
					channel1.getAdminStatus().getCurrentValue() == 2 ||
					channel2.getAdminStatus().getCurrentValue() == 2) {
					MSOper.stopMonitoringAps(deviceHandle);
				}
				else {
					MSApsUtils.processApsSwitchOver(apsData);
				}
			}
		} catch (Exception e) {
			Debug.katch("MonitoringService", e);
		}
	}
	
	/**
	 * Re-fetch APS status for the card with the specified handle
	 * @param cardHandle
	 */
	public static void refetchApsStatus(CardHandle cardHandle) {
		// Only these two uplink card types take part in APS; other cards are ignored.
		if (cardHandle.getTypeAsString().equals(
			"T1Oc12GigEUplink_Card") ||
			cardHandle.getTypeAsString().equals(
			"E1Oc12GigEUplink_Card")) {
			DeviceHandle deviceHandle = 
				(DeviceHandle) cardHandle.getHandle(
				"Device");
			refetchApsStatus(deviceHandle);
		}
	}
	
	/**
	 * Re-fetch status of aps cards on the specified device
	 * @param deviceHandle
	 */
	private static void refetchApsStatus(DeviceHandle deviceHandle) {
		try {
			if (!MSApsUtils.isApsApplicable(deviceHandle)) {
				MSOper.stopMonitoringAps(deviceHandle); 
			}
			else {
				CSApsGroupConfigData apsData = 
					MSApsUtils.getApsGroupOnDevice(deviceHandle);
				// Monitoring stops when there is no group or the group is locked, including the
				// locked state that comes from a locked channel.
				if (apsData == null || 
					apsData.getAdminStatus().getCurrentValue() == 2) {
					MSOper.stopMonitoringAps(deviceHandle);
				}
				else {
					MSApsUtils.processApsSwitchOver(apsData);
				}
			}
		} catch (Exception e) {
			Debug.katch("MonitoringService", e);
		}
	}
	
	/**
	 * Re-fetch APS status for the channel with the specified data
	 * @param channelData
	 */
	public static void refetchApsStatus(CSApsChannelConfigData channelData) {
		try {
			// The channel's parent is the APS group, and the group's parent is the device.
			EntityHandle apsHandle = 
				channelData.getEntityHandle().getParentHandle();
			DeviceHandle deviceHandle = 
				(DeviceHandle) apsHandle.getParentHandle();
			
			if (!isApsApplicable(deviceHandle)) {
				MSOper.stopMonitoringAps(deviceHandle);
			}
			else {
				CSApsGroupConfigData apsData = getApsGroupData(apsHandle);
				if (apsData == null || apsData.getAdminStatus().getCurrentValue() == 2) {
					MSOper.stopMonitoringAps(deviceHandle);
				}
				else {
					CSApsChannelConfigData otherChannel = getOtherApsChannelData(channelData);
					if (otherChannel == null || 
						otherChannel.getAdminStatus().getCurrentValue() == 2) {
						MSOper.stopMonitoringAps(deviceHandle);
					}
					else {
						MSApsUtils.processApsSwitchOver(apsData);
					}
				}
			}
		} catch (Exception e) {
			Debug.katch("MonitoringService", e);
		}
	}
	
	/**
	 * The device's IP and name are looked up from the handle's device before the event is raised.
	 */
	private static void generateEvent(EntityHandle handle, String eventName, String status, int severity) {
		DeviceHandle deviceHandle = (DeviceHandle) handle.getHandle("Device");
		generateEvent(MSOper.getDeviceIp(deviceHandle.getHandleId()), 
			MSOper.getDeviceName(deviceHandle.getHandleId()), handle, 
			eventName, status, severity);
	}
	/**
	 * Generate an InfoEvent with the specified event name for
	 * the specified entity handle
	 * @param deviceIP - IP address of the device
	 * @param deviceName - name of the device
	 * @param handle - handle of the entity for which to generate the event
	 * @param eventName - name of the event to be generated
	 * @param status - status of the event
	 * @param severity - severity of the event
	 */
	private static void generateEvent (String deviceIP, String deviceName, EntityHandle handle, 
		String eventName, String status, int severity) {
		
		InfoEventHandle eventHandle = new InfoEventHandle();
		eventHandle.setParentHandle(handle);
		FSInfoEventData eventData = new FSInfoEventData(eventHandle);
		eventData.createAllAttributes();
		eventData.setTimeOfEvent(System.currentTimeMillis());
		eventData.setName(eventName);
		eventData.setStatus(status);
		eventData.setSeverity(severity);
		eventData.setDeviceIp(deviceIP);
		eventData.setDeviceName(deviceName);

		new APInfoEventOper().add(eventData, session, "MSApsUtils.generateEvent");
	}

	private static void processApsSwitchOver(CSApsGroupConfigData apsData) throws Exception {
		int status = -1;
		status = getApsSwitchedChannelStatus(apsData);
		DeviceHandle deviceHandle = (DeviceHandle) apsData.getEntityHandle().getParentHandle();

		processApsSwitchOver(deviceHandle, status);
	}
	
	/**
	 * The two cards always get opposite roles. Status 0 means card 1 is Working and card 2 is
	 * Protection, status 1 swaps them, and any other value (-1 included) marks both None.
	 */
	public static void processApsSwitchOver(DeviceHandle deviceHandle, int status) throws Exception {
		
		// Process Aps switch over for aps card 1
		ShelfHandle shelfHandle = new ShelfHandle(deviceHandle.getGroup(), 1, deviceHandle);
		AnyCardHandle cardHandle = new AnyCardHandle(shelfHandle, deviceHandle.getGroup(), 1);
		String statusStr = "None";
		if (status == 0)
		{
			statusStr = "Working";
		}
		else  if (status == 1)
		{
			statusStr = "Protection";
		}
		// Each card's stored status is updated before its event is raised, and every call raises
		// two events with severity 5.
		MSOper.updateCardApsStatus(cardHandle, statusStr, true);
		generateEvent(cardHandle, "apsSwitchOver", statusStr, 5);

		// Process Aps switch over for aps card 2
		cardHandle.setCardId(2);

		statusStr = "None";
		if (status == 0)
		{
			statusStr = "Protection";
		}
		else  if (status == 1)
		{
			statusStr = "Working";
		}
		MSOper.updateCardApsStatus(cardHandle, statusStr, true);
		generateEvent(cardHandle, "apsSwitchOver", statusStr, 5);
	}

	/**
	 * Get the switched channel status, i.e., whether working/protection
	 * for the specified APS Group
	 * @param deviceId - handle ID of device on which the APS Group is configured
	 * @param apsGroupName - name of the APS Group
	 * @return integer value indicating the Channel status
	 * @throws Exception
	 */
	private static int getApsSwitchedChannelStatus
		(int deviceId, String apsGroupName) throws Exception {
		
		Debug.trace("MonitoringService", 2, "In PollInfo.getApsSwitchedChannelStatus()");
		int status = -1;
		SnmpTarget apsTarget = MSOper.getSnmpTarget(deviceId);
		// The group name is appended directly to the base OID, with no separator added here.
		apsTarget.addObjectID(new StringBuffer().append
			(MSStartup.apsSwitchedChannelStatusOID).append
			(apsGroupName).toString());
		SnmpInt snmpInt = 
			(SnmpInt)apsTarget.snmpGetVariable();
		// Returns -1 when the get returns no value.
		if (snmpInt != null) {
			status = snmpInt.intValue();
		}
		return status;
	}
}
