/*
 * Keeps the last known status of one SNMP-managed device, its shelf, each card slot's operational
 * and service state and two APS channels, and mirrors them in the ms_oper and device tables.
 * Construction loads that state from the database, inserting default rows when none exist, and
 * builds two SNMP targets: one for the full poll and one for reachability checks. Each refetch
 * method goes through sendSnmpRequest, which picks the full poll or the reachability poll from two
 * flags. The full poll hands each reply slot to the device, shelf or card service handler by
 * position. Those handlers call the update methods, which store changed values, write them to the
 * database and raise info events.
 */
package com.dorvovan.zms.ms.MsOper;

import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.AnyCardHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.InfoEventHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.common.utils.ZMSUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.ds.DsOper.DSDatabaseOper;
import com.dorvovan.zms.fm.ap.ApOper.APInfoEventOper;
import com.dorvovan.zms.fm.fs.FsData.FSInfoEventData;
import com.dorvovan.zms.fm.tp.TpOper.TPTrapSequencer;
import com.dorvovan.zms.fm.tp.TpOper.TrapSequencerCache;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Map;
import java.util.StringTokenizer;

public class MSDevice
{   
	/**
	 * These poll levels are compared with >= in pollAllAttributes: DEVICE (3) runs the device,
	 * shelf and card service handlers, SHELF (2) runs the shelf and card service ones, and
	 * CARD_SERVICE (1) runs only the card service one.
	 */
	private static final int CARD_SERVICE = 1;
	private static final int SHELF = 2;
	private static final int DEVICE = 3;
	
	private int regionId;
	private int deviceId;
	/**
	 * Built as "Device_" plus the id, so device 42 gives "Device_42". It appears in log lines and
	 * is passed as the key when the reachability target is created.
	 */
	private String deviceKey;
	private String deviceType;
	/**
	 * The full poll target. Its reply array is read by position: index 0 is the device entry,
	 * index 1 is the shelf card status string, and index 2 onward are the card service OIDs added
	 * through addSnmpOid.
	 */
	private SnmpTarget pollAllTarget;
    /**
     * A separate target for reachability checks. Only the first value of its reply is used.
     */
    private SnmpTarget pollReachabilityTarget;
	/**
	 * Supplies the device handle, name and IP. It is looked up in TrapSequencerCache by the target
	 * host.
	 */
	private TPTrapSequencer trapSequencer;
    private ShelfHandle shelfHandle;
    /**
     * Set while sendSnmpRequest runs, so a second request that arrives during a poll returns at
     * once.
     */
    private boolean pollingActive;
    /**
     * When true, sendSnmpRequest polls only reachability. Card or shelf processing failures set
     * it. A refresh request clears it, and so does a device that answers again after a
     * reachability-only period.
     */
    private boolean processRspError;
    /**
     * Set after a full poll gets no reply. Later polls then use the reachability target until the
     * device answers again.
     */
    private boolean pollReachabilityOnly = false;
	/**
	 * Holds space-separated hex codes, one per slot, as returned in reply index 1. It is stored in
	 * ms_oper under card_id 0.
	 */
	private String    shelfState;
    /**
     * 1 means enabled and 2 means disabled, as set by the enable and disable methods and tested by
     * isDeviceMonitoringEnabled.
     */
    private int monitoringEnabled;
    
    private String deviceState;
	/**
	 * Indexed by card id minus one and sized by getNumSlots, so card 1 is element 0.
	 */
	private String[] cardOperArray;
    private String[] cardServiceArray;
	/**
	 * Holds the two APS channels, ids 1 and 2. They persist in the ms_oper rows of cards 1 and 2.
	 */
	private String[] apsStatusArray;

	MSDevice(int deviceId, String deviceType, SnmpTarget snmpInfo, int monitoringEnabled)
	{
        this.deviceId = deviceId;
		this.deviceKey = new StringBuffer().append("Device_").append(deviceId).toString();
        this.deviceType = deviceType;
		// The target is kept by reference, so OIDs added later through addSnmpOid also change the
		// object the caller passed in.
		pollAllTarget = snmpInfo;
        this.monitoringEnabled = monitoringEnabled;
		
        // Get a handle to the reporting source so we can generate events against it
        trapSequencer = TrapSequencerCache.get(snmpInfo.getTargetHost());
        // We need a handle for the region this device belongs to.  We can
        // get it without going to the database because all handles have
        // a group_id index attached to them and all entities in a region
        // are in the same group at the time of creation.
        shelfHandle = new ShelfHandle(trapSequencer.getDeviceHandle().getGroup(), 1, (DeviceHandle) trapSequencer.getDeviceHandle());
		// regionId comes from the shelf handle's Region handle. It must be set before initStatus
		// and updateCardServiceOids, whose queries filter on it.
		regionId = shelfHandle.getHandle("Region").getHandleId();
		
		// Create and initialize the member variables used to track the
		// reported status of this device.
		createStatusVariables();
		
		// Initialize the status of this device (and its contained cards)
		// to what is already in the database.  If the database does not 
		// contain any default values, the initStatus() method will
		// create the necessary database entries and figure out what to 
		// display for the status.
		initStatus();
		// Copies host, community and version from the full target as they are at this point. Later
		// changes reach it only through updateCommunityName and updateDeviceIP.
		createReachabilityTarget();
		
		// Appends one card service OID per redundant card to the full target, so card service
		// replies start at index 2.
		updateCardServiceOids();
	}
	
	/**
	 * A linear scan keeps the OID list free of duplicates. An OID that is already present keeps
	 * its place, so reply positions do not shift.
	 */
	public void addSnmpOid(String oidName)
	{
        String currentOids[] = pollAllTarget.getObjectIDList();
        for (int i=0; i<currentOids.length; i++)
        {
            if (oidName.equals(currentOids[i]))
            {
                return;
            }
        }
        
        pollAllTarget.addObjectID(oidName);
	}


    public void disableDeviceMonitoring()
    {
        // Only the flag changes here; no poll is cancelled.
        monitoringEnabled = 2;
    }
    
    public void enableDeviceMonitoring()
    {
        monitoringEnabled = 1;
        // Re-enabling starts a status fetch in a new thread through MSUtil.
        MSUtil.fetchDeviceStatusInNewThread(getDeviceHandle(), false);
    }
    
	public String[] getAllApsStatus()
	{
		// Returns the internal array itself, not a copy, so callers see later updates.
		return apsStatusArray;
	}

	public String[] getAllCardOperStatus()
	{
		return cardOperArray;
	}

    public String[] getAllCardServiceStatus()
    {
        return cardServiceArray;
    }
    
	public String getApsStatus(int channelId)
	{
		// channelId must be 1 or 2. Any other value throws ArrayIndexOutOfBoundsException.
		return apsStatusArray[channelId-1];
	}
    
	public String getCardOperStatus(int cardId)
	{
		// cardId is 1-based. Ids above the slot count for this device type throw.
		return cardOperArray[cardId-1];
	}
	
	public String getCardServiceStatus(int cardId)
	{
	    return cardServiceArray[cardId-1];
	}
	
	public String getDeviceStatus()
	{
		return deviceState;
	}
    
	public SnmpTarget getSnmpTarget()
    {
        // Builds a fresh target with the full target's host, community, port, timeout, retries and
        // version but none of its object IDs. Callers can run their own gets without touching the
        // poll list.
        SnmpTarget target = new SnmpTarget();
        target.setTargetHost(pollAllTarget.getTargetHost());
        target.setCommunity(pollAllTarget.getCommunity());
        target.setTargetPort(pollAllTarget.getTargetPort());
        target.setTimeout(pollAllTarget.getTimeout());
        target.setRetries(pollAllTarget.getRetries());
        target.setSnmpVersion(pollAllTarget.getSnmpVersion());
        return target;
    }

    public boolean isDeviceMonitoringEnabled()
    {
    	// Any value other than 1 counts as disabled.
    	if ( monitoringEnabled == 1 )
    		return true;
    	
		return false;
    }

    public void refetchAllCardOperStatus(boolean alwaysSendEvent)
	{
		// The shelf level also processes card service replies, because pollAllAttributes compares
		// levels with >=.
		sendSnmpRequest(SHELF, alwaysSendEvent);
	}
	
	public void refetchAllCardServiceValues(boolean alwaysSendEvent)
	{
		sendSnmpRequest(CARD_SERVICE, alwaysSendEvent);
	}
	
	public void refetchAllApsStatus(boolean alwaysSendEvent)
	{
		// Uses the card service level, which processes only reply indexes 2 onward.
		sendSnmpRequest(CARD_SERVICE, alwaysSendEvent);
	}
    
	public void refetchApsStatus(CardHandle cardHandle, boolean alwaysSendEvent)
	{
	    sendSnmpRequest(CARD_SERVICE, alwaysSendEvent);
	}

	public void refetchCardOperStatus(CardHandle cardHandle, boolean alwaysSendEvent)
	{
		sendSnmpRequest(SHELF, alwaysSendEvent);
	}
	
	public void refetchCardServiceStatus(CardHandle cardHandle, boolean alwaysSendEvent)
	{
	    sendSnmpRequest(CARD_SERVICE, alwaysSendEvent);
	}
    
	public void refetchDeviceStatus(boolean alwaysSendEvent)
	{
		// The device level processes every reply slot: device, shelf and card service.
		sendSnmpRequest(DEVICE, alwaysSendEvent);
	}
    
	public void updateApsStatus(CardHandle cardHandle, String newStatus, boolean alwaysSendEvent)
	{
		int cardId = cardHandle.getHandleId();
		// The card id is used directly as the channel number in the two-element array.
		String oldStatus = apsStatusArray[cardId-1];
		if (oldStatus == null)
		{
			oldStatus = "None";
			Debug.trace("MonitoringService", 1,
					new StringBuffer().append("card(").append(cardId).
					append(") has old APS state = null on ").append(getNameAndIp()).
					append(".  Changing old status to NONE.").toString());
		}
        
        // If we're going to set the status to null, we should leave
        // the status as it was the previous time since we couldn't 
        // get a good read from the device.
        if (newStatus == null)
        {
            Debug.trace("MonitoringService", 1,
                    new StringBuffer().append("card(").append(cardId).
                    append(") has a new APS state of null. ").
                    append("Leaving APS state at oldStatus=").
                    append(oldStatus).append(" on ").
                    append(getNameAndIp()).toString());
            return;
        }
            
		// An unchanged status still raises an event when alwaysSendEvent is set. In that case
		// setApsStatus skips the database write because the value matches.
		if (oldStatus.equals(newStatus) == false || alwaysSendEvent == true)
		{
			setApsStatus(cardId, newStatus);
			// APS switchovers use severity 5; card and device state changes use 4.
			generateEvent(cardHandle, "apsSwitchOver", newStatus, 
                    5, "MSDevice.updateApsStatus");
            // The level check means the trace string is built only when level 2 tracing is on.
            if (oldStatus.equals(newStatus) == false && 2 <= Debug.getLevel("MonitoringService"))
            {
                Debug.trace("MonitoringService", 2, 
                        new StringBuffer().append("card(").append(cardId).
                        append(") changed APS state from ").append(oldStatus).
                        append(" to ").append(newStatus).append(" on ").
                        append(getNameAndIp()).toString());
            }
		}
	}

	public void updateCardOperStatus(CardHandle cardHandle, String newStatus, boolean alwaysSendEvent)
	{
		int cardId = cardHandle.getHandleId();
		// Card ids are 1-based, so card 3 reads element 2.
		String oldStatus = cardOperArray[cardId-1]; 
		if (oldStatus == null)
		{
			oldStatus = "Empty";
			Debug.trace("MonitoringService", 1,
					new StringBuffer().append("card(").append(cardId).append(
					") has old operational state = null on ").
					append(getNameAndIp()).append(".  Changing old status to EMPTY.").toString());
		}
        
        // If we're going to set the status to null, we should leave
        // the status as it was the previous time since we couldn't 
        // get a good read from the device.
        if (newStatus == null)
        {
            Debug.trace("MonitoringService", 1,
                    new StringBuffer().append("card(").append(cardId).append(
                    ") has a new operational state of null. ").
                    append("Leaving operational state at oldStatus=").
                    append(oldStatus).append(" on ").
                    append(getNameAndIp()).toString());
            return;
        }
            
		// For example, old Running and new Fault updates the array and the database and raises
		// cardOperStatusChanged. Old Running and new Running raises the event only when
		// alwaysSendEvent is true.
		if (oldStatus.equals(newStatus) == false || alwaysSendEvent == true)
		{
			setCardOperStatus(cardId, newStatus);
			generateEvent(cardHandle, "cardOperStatusChanged", newStatus, 
                    4, "MSDevice.updateCardOperStatus");
            if (oldStatus.equals(newStatus) == false && 2 <= Debug.getLevel("MonitoringService"))
            {
                Debug.trace("MonitoringService", 2, 
                        new StringBuffer().append("card(").append(cardId).
                        append(") changed operational state from ").
                        append(oldStatus).append(" to ").
                        append(newStatus).append(" on ").
                        append(getNameAndIp()).toString());
            }
		}
	}

    public void updateCardServiceOids() {
        Connection conn = null;
        Statement stmt = null;
        ResultSet rs = null;
        try {
            conn = DSDatabaseOper.initDbConnection();
            StringBuffer buf = new StringBuffer(190);
            buf.append("select a.region_id, a.device_id, a.card_id_1, a.type, b.cg_id ");
            buf.append("from card a, card_group b ");
            buf.append("where a.is_redundant = 1 ");
            // A positive deviceId limits the query to this device. Otherwise every redundant card
            // of every device adds an OID to this target.
            if (deviceId > 0) {
                buf.append("and a.region_id = ").append(regionId).append(" ");
                buf.append("and a.device_id = ").append(deviceId).append(" ");
            }
            buf.append("and a.region_id = b.region_id ");
            buf.append("and a.device_id = b.device_id ");
            buf.append("and a.card_group_key = b.key ");

            stmt = conn.createStatement();
            rs = stmt.executeQuery(buf.toString());
            while ((rs != null) && (rs.next() == true)) {
                buf.setLength(0);
                // For example, card_id_1 5 on an InfoServ_Card with cg_id 3 gives the prefix
                // followed by 5.14.3. Other card types use 18 in place of 14.
                // processCardServiceResponse later reads the 5 back as the slot.
                buf.append(MSStartup.cardServiceStatusOID).append(rs.getInt(3)).append(".");
                if (rs.getString(4).equals("InfoServ_Card")) {
                    buf.append(14);
                } else {
                    buf.append(18);
                }
                buf.append(".").append(rs.getInt(5));
                // addSnmpOid drops duplicates, so calling this method again does not grow the
                // list.
                addSnmpOid (buf.toString());           
            }

            // close resultset and statement
            rs.close(); rs = null;
            stmt.close(); stmt = null;
            conn.close(); conn = null;

        } catch (Exception e) {
            Debug.trace("MonitoringService", 1,
                    new StringBuffer().append(e).append(" occurred while ").
                    append("updating service OIDs to ").
                    append(getNameAndIp()).toString());

            try { if (rs != null) rs.close(); } catch (Exception e1) { }
            try { if (stmt != null) stmt.close(); } catch (Exception e1) { }
            try { if (conn != null) conn.close(); } catch (Exception e1) { }

        }
    }

    public void updateCardServiceStatus(CardHandle cardHandle, String newStatus, boolean alwaysSendEvent)
    {
        int cardId = cardHandle.getHandleId();
        // Service status is tracked per card slot, so card ids above the slot count throw.
        String oldStatus = cardServiceArray[cardId-1]; 
        if (oldStatus == null)
        {
            oldStatus = "Inactive";
            Debug.trace("MonitoringService", 1,
                    new StringBuffer().append("card(").append(cardId).
                    append(") has old service state = null on ").
                    append(getNameAndIp()).append(".  Changing old status to INACTIVE").toString());
        }
        
        // If we're going to set the status to null, we should leave
        // the status as it was the previous time since we couldn't 
        // get a good read from the device.
        if (newStatus == null)
        {
            Debug.trace("MonitoringService", 1,
                    new StringBuffer().append("card(").append(cardId).append(
                    ") has a new service state of null. ").
                    append("Leaving service state at oldStatus=").
                    append(oldStatus).append(" on ").
                    append(getNameAndIp()).toString());
            return;
        }

        // setCardServiceStatus writes to the database only when the value differs, so a forced
        // event with no change writes nothing.
        if (oldStatus.equals(newStatus) == false || alwaysSendEvent == true)
        {
            setCardServiceStatus(cardId, newStatus);
            generateEvent(cardHandle, "cardServiceStatusChanged", newStatus, 
                            4, "MSDevice.updateCardServiceStatus");
            if (oldStatus.equals(newStatus) == false && 2 <= Debug.getLevel("MonitoringService"))
            {
                Debug.trace("MonitoringService", 2, 
                            new StringBuffer().append("card(").append(cardId).
                            append(") changed service state from ").
                            append(oldStatus).append(" to ").
                            append(newStatus).append(" on ").
                            append(getNameAndIp()).toString());
            }
        }
    }
    
    public void updateCommunityName(String communityName)
    {
        // Both targets get the new community so the reachability poll and the full poll stay
        // consistent.
        pollReachabilityTarget.setCommunity(communityName);
        pollAllTarget.setCommunity(communityName);
    }
    
	public void updateDeviceIP(String deviceIP)
	{
        // The trap sequencer's IP is updated as well, so events and log text report the new
        // address.
        setDeviceIP(deviceIP);
		pollReachabilityTarget.setTargetHost(deviceIP);
		pollAllTarget.setTargetHost(deviceIP);
	  
	}
	
	public void updateDeviceStatus(String newStatus, boolean alwaysSendEvent)
	{
		// createStatusVariables starts the state at Unknown, so the null branch covers a null read
		// from the device table.
		String oldStatus = deviceState; 
		if (oldStatus == null)
		{
			oldStatus = "Unknown";
			Debug.trace("MonitoringService", 1,
					new StringBuffer().append("Device ").append(getNameAndIp()).
					append(" had an old device state = null.  ").
					append("Changing null to UNKNOWN.").toString());
		}
        
        // If we're going to set the status to null, we should leave
        // the status as it was the previous time since we couldn't 
        // get a good read from the device.
        if (newStatus == null)
        {
            Debug.trace("MonitoringService", 1,
                    new StringBuffer().append("Device ").append(getNameAndIp()).
                    append(" has a new device state = null.  ").
                    append("Leaving device state = old state = ").
                    append(oldStatus).toString());
            return;
        }
            
		// The event is raised against the device handle, not a card handle.
		if (oldStatus.equals(newStatus) == false || alwaysSendEvent == true)
		{
			setDeviceStatus(newStatus);
			generateEvent("deviceStateChanged", newStatus, 
						4, "MSDevice.updateDeviceStatus");
            if (oldStatus.equals(newStatus) == false && 2 <= Debug.getLevel("MonitoringService"))
            {
                Debug.trace("MonitoringService", 2, 
                        new StringBuffer().append("Device changed state from ").
                        append(oldStatus).append(" to ").append(newStatus).
                        append(" on ").append(getNameAndIp()).toString());
            }
		}
	}
    
    String getNameAndIp()
    {
        // Produces the device name followed by the IP in parentheses and a trailing space, used in
        // every log line.
        StringBuffer buf = new StringBuffer(trapSequencer.getDeviceName());
        buf.append("(");
        buf.append(trapSequencer.getDeviceIP());
        buf.append(") ");
        return buf.toString();
    }
    
    private void createReachabilityTarget()
	{
		// Passes deviceKey as the target's key; MSStartup builds the target from it.
		pollReachabilityTarget = MSStartup.initSnmpTarget(
						deviceKey,
						pollAllTarget.getTargetHost(),
						pollAllTarget.getCommunity(),
						pollAllTarget.getSnmpVersion());
	}
	
    private void generateEvent(String eventName, String status, 
                               int severity, String callingMethod)
    {
        // Device-level events go against the device handle held by the trap sequencer.
        generateEvent(getDeviceHandle(), eventName, status, severity, callingMethod);
    }

    private void generateEvent(EntityHandle handle, String eventName, 
                               String status, int severity, 
                               String callingMethod)
    {
        // A new event handle parented to the entity ties the event to that device or card.
        InfoEventHandle eventHandle = new InfoEventHandle();
        eventHandle.setParentHandle(handle);
        FSInfoEventData eventData = new FSInfoEventData(eventHandle);
        eventData.createAllAttributes();
        // The timestamp is taken when the event is built, not when the poll reply arrived.
        eventData.setTimeOfEvent(System.currentTimeMillis());
        eventData.setName(eventName);
        eventData.setStatus(status);
        eventData.setSeverity(severity);
        eventData.setDeviceIp(getDeviceIp());
        eventData.setDeviceName(getDeviceName());
        (new APInfoEventOper()).add(eventData, MSUtil.session, callingMethod);
    }
    
	/**
	 * Falls back to cardDorvovanType when the device reports an interface type of 1 or the get fails.
	 * A null reply causes an exception on intValue, which sends it down the catch path.
	 */
	private int getCardInterfaceTypeFromDevice(int slot, int cardDorvovanType)
	{
		// A separate target is used so this single get does not change the full poll's OID list.
		SnmpTarget cardTarget = new SnmpTarget();
		cardTarget.setTargetHost(pollAllTarget.getTargetHost());
		cardTarget.setCommunity(pollAllTarget.getCommunity());
		// Port 161 is the standard SNMP agent port. Timeout and retries are not copied from the
		// poll target.
		cardTarget.setTargetPort(161);
		// The OID is the interface type prefix followed by the slot number.
		cardTarget.addObjectID(new StringBuffer().append(MSStartup.cardInterfaceTypeOID).append(slot).toString());
		
		SnmpInt snmpInt = (SnmpInt) cardTarget.snmpGetVariable();
		
		try
		{
			// For example, a reply of 1 returns cardDorvovanType and a reply of 6 returns 6.
			int interfaceType = snmpInt.intValue();
			
			if (3 <= Debug.getLevel("MonitoringService"))
			{
				StringBuffer buf = new StringBuffer(100);
				buf.append(pollAllTarget.getTargetHost());
				buf.append(": get: cardSubType.1.");
				buf.append(slot);
				buf.append(" = ");
				buf.append(interfaceType);
				Debug.trace("MonitoringService", 3, buf.toString());
			}
			
			// An interface type of 1 means the card reports its Dorvovan type
			if ( interfaceType == 1 )
				return cardDorvovanType;
			else
				return interfaceType;
		}
		catch (Exception e)
		{
			if (3 <= Debug.getLevel("MonitoringService"))
			{
				StringBuffer buf = new StringBuffer(200);
				buf.append("PollInfo.getCardInterfaceType() - Device: ").append(deviceKey);
				buf.append(", IP: ").append(pollAllTarget.getTargetHost());
				buf.append(", Slot: ").append(slot);
				buf.append(" - SNMP get for cardInterfaceType returned null with error - ");
				buf.append(cardTarget.getErrorString());
				Debug.trace("MonitoringService", 3, buf.toString());
			}

			// This fallback keeps the type/interface label in processCardOperResponse filled even
			// when the device does not answer.
			return cardDorvovanType;
		}
		
	}
	
	private int getCardDorvovanType(int slot)
	{
		// Defaults to 1 when the device gives no reply. With no answer to either get,
		// processCardOperResponse builds the label "1/1 - Inserted".
		int cardDorvovanType = 1;
		SnmpTarget cardTarget = new SnmpTarget();
		cardTarget.setTargetHost(pollAllTarget.getTargetHost());
		cardTarget.setCommunity(pollAllTarget.getCommunity());
		cardTarget.setTargetPort(161);
		cardTarget.addObjectID(new StringBuffer().append(MSStartup.cardDorvovanTypeOID).append(slot).toString());
		
		SnmpInt snmpInt = (SnmpInt) cardTarget.snmpGetVariable();

		if (snmpInt != null)
		{
			cardDorvovanType = snmpInt.intValue();
		}
		else if (3 <= Debug.getLevel("MonitoringService"))
		{
			StringBuffer buf = new StringBuffer(200);
			buf.append("PollInfo.getCardDorvovanType() - Device: ").append(deviceKey);
			buf.append(", IP: ").append(pollAllTarget.getTargetHost());
			buf.append(", Slot: ").append(slot);
			buf.append(" - SNMP get for cardDorvovanType returned null with error - ");
			buf.append(cardTarget.getErrorString());
			Debug.trace("MonitoringService", 3, buf.toString());
		}

		
		// The resolved type is logged at trace level 3 whether or not the get succeeded.
		if (3 <= Debug.getLevel("MonitoringService") )
		{
			StringBuffer buf = new StringBuffer(200);
			buf.append("PollInfo.getCardDorvovanType() - Device: ").append(deviceKey);
			buf.append(", IP: ").append(pollAllTarget.getTargetHost());
			buf.append(", Slot: ").append(slot);
			buf.append(new StringBuffer().append(", CardDorvovanType: ").append(cardDorvovanType).toString());
			Debug.trace("MonitoringService", 3, buf.toString());
		}
		
		return cardDorvovanType;
	}
    
    private DeviceHandle getDeviceHandle()
    {
        // The cast relies on the trap sequencer holding a DeviceHandle.
        return (DeviceHandle) trapSequencer.getDeviceHandle();
    }
    
    public String getDeviceType()
    {
        return deviceType;
    }

    public String getDeviceIp()
    {
        return trapSequencer.getDeviceIP();
    }

    public void setDeviceIP(String deviceIP)
    {
        trapSequencer.setDeviceIP(deviceIP);
    }

    public String getDeviceName()
    {
        return trapSequencer.getDeviceName();
    }

    /**
     * Returns the slot count by device family: 21 for MALC7, 10 for MALC3, 17 for BAN, 31 for the
     * Mx19, Mx23 and Mx3U group. Unknown types give 0, which leaves the card arrays empty and
     * makes setStatusToDefaults return before any insert.
     */
    private int getNumSlots()
    {
    	if ( TypeUtils.isMALC7(deviceType))
    		return 21;
    	else if ( TypeUtils.isMALC3(deviceType))
    		return 10;
    	else if ( TypeUtils.isBAN(deviceType) )
    		return 17;
    	else if ( TypeUtils.isSechtor(deviceType) )
    		return 2;
    	else if ( TypeUtils.isMx19(deviceType) || 
    			TypeUtils.isMx23(deviceType) ||
    			TypeUtils.isMx3U(getDeviceType()))
    		return 31;
    	else if ( TypeUtils.isSLMSDevice(deviceType) )
    		return 1;
    	
    	return 0;
    }
    
	private void initStatus()
	{
		Connection conn = null;
		Statement stmt = null;
		ResultSet rs = null;
        // Initialize status to false so we can set defaults properly
        boolean dataFound = false;
		
		try
		{
            // The slot count decides which ms_oper rows are loaded into the card arrays.
            int numSlots = getNumSlots();
			conn = DSDatabaseOper.initDbConnection();
			// The device state is read first on the same connection; initDeviceStatus does not
			// close it.
			initDeviceStatus(conn);
			stmt = conn.createStatement();
			StringBuffer buf = new StringBuffer(100);
			buf.append("select card_id, oper_status, service_status, ");
			buf.append("aps_status from ms_oper where region_id='").append(regionId);
			buf.append("' and device_id='");
			buf.append(deviceId).append("'");
			rs = stmt.executeQuery(buf.toString());
			while ((rs != null) && (rs.next() == true))
			{
				// Any row counts, so a device with only a shelf row skips the default inserts.
				dataFound = true;
				
				int cardId = rs.getInt(1);
                // card_id 0 is the shelf row. Its oper_status column holds the space-separated
                // slot codes.
                if (cardId == 0)
                {
                    shelfState = rs.getString(2);
                }
                else
                {
    				// Rows for slots beyond this device type's count are ignored instead of
    				// overflowing the arrays.
    				if (cardId <= numSlots)
                    {
                        cardOperArray[cardId-1] = rs.getString(2);
                        cardServiceArray[cardId-1] = rs.getString(3);
    				}
    				
    				// Only cards 1 and 2 carry APS status, one per channel.
    				if (cardId == 1 || cardId == 2)
    				{
    					apsStatusArray[cardId-1] = rs.getString(4);
    				}
                }
			}
		}
		catch (Exception e)
		{
			Debug.trace("MonitoringService", 1,
					new StringBuffer().append(e).
					append(" occurred while MS attempted to initialize ").
					append(getNameAndIp()).toString());
		}

        // Defaults are inserted when the query returned no rows or failed before the first row.
        // setStatusToDefaults writes through this method's statement.
        if (dataFound == false)
            setStatusToDefaults(conn, stmt);
        
		// The statement is closed only after setStatusToDefaults, which uses the same statement.
		try { if (rs != null) rs.close(); } catch (Exception e) { }
		try { if (stmt != null) stmt.close(); } catch (Exception e) { }
		try { if (conn != null) conn.close(); } catch (Exception e) { }
	}
	
	private void initDeviceStatus(Connection conn)
	{
		Statement stmt = null;
		ResultSet rs = null;
		
		try
		{
			stmt = conn.createStatement();
			StringBuffer buf = new StringBuffer(100);
			buf.append("select state from device where region_id='");
			buf.append(regionId).append("' and device_id='");
			buf.append(deviceId).append("'");
			rs = stmt.executeQuery(buf.toString());
			if ((rs != null) && (rs.next() == true))
			{
				deviceState = rs.getString(1);

				// A device left in the Updating state is set back to Active
				// in the database.
				if ( deviceState.equals("Updating") == true )
				{
					deviceState = "Active";
					// Written through its own connection, not the conn passed in.
					updateDeviceStatusInDb("Active");
				}
			}
			else
            {
				// With no device row the state stays Unknown, and nothing is written back.
				deviceState = "Unknown";
            }
		}
		catch (Exception e)
		{
			Debug.trace("MonitoringService", 1,
					new StringBuffer().append(e).
					append(" occurred while MS attempted to initialize device state for ").
					append(getNameAndIp()).toString());
		}

		// The caller owns conn, so only the statement and the result set are closed here.
		try { if (rs != null) rs.close(); } catch (Exception e) { }
		try { if (stmt != null) stmt.close(); } catch (Exception e) { }
	}
    
    private void createStatusVariables()
    {
        // The arrays are sized and filled before any database read, so the getters work even if
        // initStatus fails.
        int numSlots = getNumSlots();
        deviceState = "Unknown";
        shelfState = null;
        cardOperArray = new String[numSlots];
        cardServiceArray = new String[numSlots];
        apsStatusArray = new String[2];
        
        for (int i=0; i<numSlots; i++)
        {
            cardOperArray[i] = "Empty";
            cardServiceArray[i] = "Inactive";
        }
        
        apsStatusArray[0] = "None";
        apsStatusArray[1] = "None";
    }
    
    private void updateStatusInDb(int cardId, String columnName, String value)
    {
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        
        try
        {
            conn = DSDatabaseOper.initDbConnection();
            StringBuffer buf = new StringBuffer(100);
            // The column name is placed directly into the SQL text. The callers in this class pass
            // only APS_STATUS, OPER_STATUS or SERVICE_STATUS. The values are bound as parameters.
            buf.append("update ms_oper set ").append(columnName);
            // Rows are matched on device_id and card_id. card_id 0 is the shelf row, and for APS
            // the channel id selects the row of card 1 or 2.
            buf.append("=? where device_id=? and card_id=?");
            stmt = conn.prepareStatement(buf.toString());
            stmt.setString(1, value);
            stmt.setString(2, String.valueOf(deviceId));
            stmt.setString(3, String.valueOf(cardId));
            stmt.executeUpdate();
            // Commits explicitly. A failed update is logged and not retried, which leaves memory
            // ahead of the database.
            conn.commit();
        }
        catch (Exception e)
        {
            Debug.trace("MonitoringService", 1,
                    new StringBuffer().append(e).
                    append(" occurred attempting to update ").
                    append(columnName).append("=").append(value).
                    append(" for ").append(getNameAndIp()).
                    append(", card=").append(cardId).toString());
            Debug.katch("MonitoringService", e);
        }
        try { if (rs != null) rs.close(); } catch (Exception e) { }
        try { if (stmt != null) stmt.close(); } catch (Exception e) { }
        try { if (conn != null) conn.close(); } catch (Exception e) { }
    }
    
    private void updateDeviceStatusInDb(String deviceState)
    {
        Connection conn = null;
        Statement stmt = null;
        
        try
        {
            conn = DSDatabaseOper.initDbConnection();
            stmt = conn.createStatement();
            StringBuffer buf = new StringBuffer(55);
            buf.append("update device set state='").append(deviceState);
            buf.append("' where device_id='").append(deviceId).append("'");
            // Runs on its own connection and is committed at once.
            stmt.executeUpdate(buf.toString());
            conn.commit();
        }
        catch (Exception e)
        {
            Debug.trace("MonitoringService", 1,
                    new StringBuffer().append(e).
                    append(" occurred attempting to update device state").
                    append("=").append(deviceState).
                    append(" for ").append(getNameAndIp()).toString());
            Debug.katch("MonitoringService", e);
        }
        try { if (stmt != null) stmt.close(); } catch (Exception e) { }
        try { if (conn != null) conn.close(); } catch (Exception e) { }
    }
    
    private int processCardRunning(CSCardData cardData, boolean alwaysSendEvent)
    {
        // 1 means success, 2 means error
        int status = 2;
        
        // Provision state 2 is treated as already provisioned; any other value takes the stack
        // read path.
        int cardProvisioned = cardData.getCardProvisionState().getCurrentValue();
        
        // An already provisioned card only needs its admin status and
        // vpi state brought up to date.
        if (cardProvisioned == 2)
        {
            try
            {
                // When admin status and vpi state are both 1, nothing needs writing.
                if (cardData.getAdminStatus().getCurrentValue() == 1 &&
                    cardData.getVpiState().getCurrentValue() == 1)
                {
                    status = 1;
                    Debug.trace("MonitoringService", 3, 
                            new StringBuffer().append("Card ").
                            append(cardData.getSlotIndex().getCurrentValue()).
                            append(" on ").append(getNameAndIp()).
                            append(" was already provisioned, admin status is up-to-date").toString());
                }
                else
                {
                    Debug.trace("MonitoringService", 3, 
                            new StringBuffer().append("Card ").
                            append(cardData.getSlotIndex().getCurrentValue()).
                            append(" on ").append(getNameAndIp()).
                            append(" was already provisioned, updating admin status only").toString());
                    // Sets both values to 1 and saves them through MSUtil.updateCardData.
                    cardData.setVpiState(1);
                    cardData.setAdminStatus(1);
                    MSUtil.updateCardData(cardData, getNameAndIp());
                    status = 1;
                }
            }
            catch (Exception e)
            {
                // A failure here returns 2 without setting processRspError, unlike the
                // unprovisioned path below.
                status = 2;
            }
        }
        else
        {
            Debug.trace("MonitoringService", 2, 
                    new StringBuffer().append("Card ").
                    append(cardData.getSlotIndex().getCurrentValue()).
                    append(" on ").append(getNameAndIp()).
                    append(" was not provisioned, performing stack read operations").toString());
            // Show the card as syncing while its data is updated.
            updateCardOperStatus((CardHandle) cardData.getHandle(), "Syncing", alwaysSendEvent);
            
            try
            {
                // Mark the card as inserted before updating its data.
                ZInteger cardInserted = cardData.getCardInserted();
                // Old value 2 and current value 1 present the insertion to updateCardData as a
                // change in value.
                cardInserted.setOldValue(2);
                cardInserted.setCurrentValue(1);
                cardData.setAdminStatus(1);

                MSUtil.updateCardData(cardData, getNameAndIp());
                
                status = 1;
            }
            catch (Exception e)
            {
                status = 2;
                // Setting the flag makes later polls use reachability only until a refresh.
                processRspError = true;
            }
        }
        
        // 1 tells processCardOperResponse to report a running status; 2 makes it report OutOfSync.
        return status;
    }

    private void processCardServiceResponse(int oidIndex, SnmpVar cardServiceStatus, boolean alwaysSendEvent)
    {
        try
        {
            // Reply index i matches position i in the OID list, so this is the OID whose slot is
            // parsed.
            String oid = pollAllTarget.getSnmpOIDList()[oidIndex].toString();
            int index1 = MSStartup.cardServiceStatusOID.length();
            // The slot is the text between the end of the prefix and the next dot. For example,
            // prefix plus 5.14.3 gives 5.
            int index2 = oid.indexOf(".", index1);
            int slot = 0;
            try
            {
                // If parsing fails, slot stays 0. The status lookup below then throws, and the
                // outer catch handles it.
                slot = Integer.parseInt(oid.substring(index1, index2));
            }
            catch (Exception ex)
            {
                Debug.trace("MonitoringService", 2,
                        new StringBuffer().
                        append("OID = ").append(oid).
                        append(" ,Index 1 = ").append(index1).
                        append(" ,Index 2 = ").append(index2).toString());
                Debug.trace("MonitoringService", 2,
                new StringBuffer().
                append("Could not retrieve slot as it thrown NumberFormatException " +
                       "while converting ").append(oid.substring(index1, index2)).toString());
            }
            String prevStatus = getCardServiceStatus(slot);
            
            // An SNMP error for this OID is shown as Inactive, and only when the slot was not
            // already Inactive.
            if (cardServiceStatus.getError() != 0)
            {
                if (prevStatus.equals("Inactive") == false)
                {
                    // An AnyCardHandle built from the shelf and the slot stands in for the card's
                    // own handle.
                    CardHandle cardHandle = new AnyCardHandle(shelfHandle, shelfHandle.getGroup(), slot);
                    updateCardServiceStatus(cardHandle, "Inactive", alwaysSendEvent);
                }
            }
            else
            {
                String currStatus = MSUtil.getCardServiceStatusString(((SnmpInt)cardServiceStatus).intValue());
                // Only a changed status reaches updateCardServiceStatus, so alwaysSendEvent takes
                // effect here only together with a change.
                if (currStatus.equals(prevStatus) == false)
                {
                    CardHandle cardHandle = new AnyCardHandle(shelfHandle, shelfHandle.getGroup(), slot);
                    updateCardServiceStatus(cardHandle, currStatus, alwaysSendEvent);
                }
            }
        }
        catch (Exception e)
        {
            Debug.katch("MonitoringService", e);
        }
    }

    private void processDeviceResponse(SnmpVar sysUpTime, boolean refresh)
	{
		String prevStatus = deviceState;
		String currStatus = prevStatus;
        
		if (sysUpTime == null)
		{
			// On the first missing reply, this switches to reachability polling and polls again at
			// once. pollingActive is cleared so the nested sendSnmpRequest is not rejected as
			// already running.
			if (pollReachabilityOnly == false)
			{
				pollReachabilityOnly = true;
				pollingActive = false;
				sendSnmpRequest(DEVICE, false);
				return;
			}
			
			// We've already checked reachability and the device
			// is still not reachable.
            if (prevStatus.equals("Rebooting") == false)
                currStatus = "Unreachable";
		}
		else
		{
			// The device is reachable
			if ((prevStatus.equals("Updating") == false) || 
				(refresh == true))
			{
				// A device answering again after reachability-only polling resets both flags, so
				// the next poll is a full one.
				if (pollReachabilityOnly == true)
				{
					pollReachabilityOnly = false;
					// Clear the processRspError so we'll try to pull down
					// the shelf and card status for the next poll
					processRspError = false;
					pollingActive = false;
				}
				
				// Reached only when the state is not Updating or a refresh was requested;
				// otherwise an Updating device keeps its state on a reply.
				currStatus = "Active";
			}
		}

		// refresh also serves as alwaysSendEvent, so a refresh always raises a device event.
		updateDeviceStatus(currStatus, refresh);
	}
	
	private void processShelfResponse(SnmpVar shelfCardStatus, boolean alwaysSendEvent)
	{
        // An SNMP error leaves the shelf state and every card state untouched.
        if (shelfCardStatus.getError() != 0)
        {
            return;
        }
        
        try
		{
			String prevStatus = shelfState;
			// The reply is converted to its byte string form and read as hex tokens separated by
			// whitespace.
			String currStatus = new SnmpString(shelfCardStatus.toString()).toByteString();
			
			if (3 <= Debug.getLevel("MonitoringService") ) 
			{
				Debug.trace("MonitoringService", 3,
						new StringBuffer().append("ShelfState device Key: ").append(deviceKey).append(", IP: ").append(pollAllTarget.getTargetHost()).
						append(", Old Status: ").append(prevStatus).append(", New Status: ").append(currStatus).toString());
			}
			
			if (prevStatus == null)
            {
				// A null previous state gives no old tokens. The loop below then runs zero times,
				// and only the new string is stored.
				prevStatus = "";
            }
			
			StringTokenizer oldTokens = new StringTokenizer(prevStatus);
			StringTokenizer newTokens = new StringTokenizer(currStatus);
			int slotIndex = 0;
            Map cardMap = null;
            CSCardData cardData = null;
            boolean alreadyLoggedStatus = false;
			
			// Walks both strings together and stops at the shorter one, so slots missing from
			// either side are not processed.
			while (oldTokens.hasMoreTokens() && newTokens.hasMoreTokens())
			{
				// Tokens are hex: f is 15 (RunningWithTraffic) and 10 is 16
				// (RunningWithoutTraffic).
				int oldCardStatus = Integer.parseInt(oldTokens.nextToken(), 16);
				int newCardStatus = Integer.parseInt(newTokens.nextToken(), 16);
				// Slots are 1-based; the first token is slot 1.
				slotIndex++;
				
				if (ZMSUtils.isInvalidSlotId(deviceType, slotIndex))
					continue;
				
				// For example, old "5 0 b" and new "5 0 0" skip slots 1 and 2 and process only
				// slot 3 with code 0. alwaysSendEvent sends every valid slot through instead.
				if (oldCardStatus == newCardStatus && alwaysSendEvent == false)
					continue;
				
                if (alreadyLoggedStatus == false && oldCardStatus != newCardStatus)
                {
                    Debug.trace("MonitoringService", 2, 
                            new StringBuffer().append("At least one card in ").
                            append(pollAllTarget.getTargetHost()).append(" has changed status.").
                            append("\nOld Shelf Status: ").append(prevStatus).
                            append(",\nNew Shelf Status: ").append(currStatus));
                    alreadyLoggedStatus = true;
                }

                // The card list is fetched at most once per reply, and only when some slot needs
                // processing.
                if (cardMap == null)
                    cardMap = MSUtil.getCardList((DeviceHandle) trapSequencer.getDeviceHandle());
                
                // Keys are Integer slot numbers. A slot with no card in the database gives null
                // cardData.
                cardData = (CSCardData) cardMap.get(new Integer(slotIndex));
				processCardOperResponse(newCardStatus, slotIndex, cardData, alwaysSendEvent);
			}
			
			// Stored only after the loop. An exception inside the loop leaves the old shelf
			// string, so the same slots compare as changed again on the next poll.
			if (prevStatus.equals(currStatus) == false)
				setShelfStatus(currStatus);
		}
		catch (Exception e)
		{
            Debug.katch("MonitoringService", e);
            // Further polls use reachability only until a refresh clears this flag.
            processRspError = true;
            Debug.trace("MonitoringService", 2,
                    new StringBuffer().append(e).
                    append("occurred while updating shelf status for ").
                    append(getNameAndIp()).append(".  Card Monitoring has been disabled on this device until ").
                    append("an \"Update Status\" is performed.").toString());
		}
	}
	
	private void processCardOperResponse(int newOperStatus, int cardId, CSCardData cardData, boolean alwaysSendEvent)
	{
		boolean outOfSync = false;
		String cardOperStatus = null;
		CardHandle cardHandle = null;

        try
        {
            // Cards without database data are reported against an
            // AnyCardHandle; otherwise the card's own handle is used.
            if (cardData == null)
            {
                cardHandle = new AnyCardHandle(shelfHandle, shelfHandle.getGroup(), cardId);
            }
            else
            {
                cardHandle = (CardHandle) cardData.getHandle();
                // Placeholder handles get the slot number and the shelf's group so the event lands
                // on the right slot.
                if (cardHandle.getTypeAsString().equals("PlaceHolder_Card"))
                {
                    cardHandle.setHandleId(cardId);
                    cardHandle.setGroupId(shelfHandle.getGroup());
                }
            }
            
            // Codes that match no case leave cardOperStatus null, which updateCardOperStatus logs
            // and treats as no change.
            switch (newOperStatus)
            {
                // Code 0 (empty slot) while the database holds a card for the slot marks the slot
                // OutOfSync.
                case 0:
                    if (cardData == null)
                    {
                        cardOperStatus = "Empty";
                    }
                    else
                    {
                        outOfSync = true;
                    }
                    break;
                case 1:
                    if (cardData != null)
                    {
                    	ZInteger swEnable = cardData.getCardSwEnable();
                    	// A software enable value of 2 turns this state into Disabled.
                    	if ( swEnable != null && swEnable.getCurrentValue() == 2 )
                    	{
                    		cardOperStatus = "Disabled";
                    	}
                    	else
                    		cardOperStatus = "Booting";
                    }
                    else
                    {
                        outOfSync = true;
                    }
                    break;
                case 3:
                    if (cardData != null)
                    {
                    	ZInteger swEnable = cardData.getCardSwEnable();
                    	if ( swEnable != null && swEnable.getCurrentValue() == 2 )
                    	{
                    		cardOperStatus = "Disabled";
                    	}
                    	else
                    		cardOperStatus = "Loading";
                    }
                    else
                    {
                        outOfSync = true;
                    }
                    break;
                case 4:
                    if (cardData != null)
                    {
                        cardOperStatus = "Configuring";
                    }
                    else
                    {
                        outOfSync = true;
                    }
                    break; 
                case 5:
                case 15:
                case 16:
                    if (cardData != null)
                    {
                        // Running codes with a known card first sync the card's provisioning data.
                        // A failed sync shows OutOfSync instead.
                        int status = processCardRunning(cardData, alwaysSendEvent);
                        
                        if (status == 1 ) 
                        {
                        	// Codes 15 and 16 refine Running by traffic; code 5 is plain Running.
                        	if (newOperStatus == 15)
                        	{
                        		cardOperStatus = "RunningWithTraffic";
                        	}
                        	else if (newOperStatus == 16)
                        	{
                        		cardOperStatus = "RunningWithoutTraffic";
                        	}
                        	else
                        		cardOperStatus = "Running";
                        }
                        else
                        {
                            outOfSync = true;
                        }
                    }
                    else
                    {
                        outOfSync = true;
                    }
                    break;
                // Codes 6 and 7 both map to Hung.
                case 6:
                case 7:
                    if (cardData != null)
                    {
                        cardOperStatus = "Hung";
                    }
                    else
                    {
                        outOfSync = true;
                    }
                    break;
                case 8:
                    if (cardData != null)
                    {
                        cardOperStatus = "Fault";
                    }
                    else
                    {
                        outOfSync = true;
                    }
                    break;
                case 9:
                    if ( cardData != null)
                    {
                    	ZInteger swEnable = cardData.getCardSwEnable();
                    	if ( swEnable != null && swEnable.getCurrentValue() == 2 )
                    	{
                    		cardOperStatus = "Disabled";
                    	}
                    	else
                    		cardOperStatus = "Reset";
                    }
                    else
                    {
                        outOfSync = true;
                    }
                    break;
                // Code 10 gives Reserved for a known card and Empty for an unknown one.
                case 10:
                    if (cardData != null)
                    {
                        cardOperStatus = "Reserved";
                    }
                    else
                    {
                        cardOperStatus = "Empty";
                    }
                    break;
                case 11:
                    // A card the database does not know is labelled with the types read from the
                    // device, for example "1/1 - Inserted" when neither get answers.
                    if (cardData == null)
                    {
                        int cardDorvovanType = getCardDorvovanType(cardId);
                        int cardIfType = getCardInterfaceTypeFromDevice(cardId, cardDorvovanType);
                        cardOperStatus = new StringBuffer().append(cardDorvovanType).append("/").append(cardIfType).append(" - ").append("Inserted").toString();
                    }
                    else
                    {
                        outOfSync = true;
                    }
                    break;
            }
            
            if (outOfSync == true)
            {
                // Unknown cards get the same type prefix as in the inserted case, for example "7/7
                // - OutOfSync". Known cards show plain OutOfSync.
                if ((cardData == null) && (newOperStatus != 10))
                {
                    int cardDorvovanType = getCardDorvovanType(cardId);
                    int cardIfType = getCardInterfaceTypeFromDevice(cardId, cardDorvovanType);
                    cardOperStatus = new StringBuffer().append(cardDorvovanType).append("/").append(cardIfType).append(" - ").append("OutOfSync").toString();
                }
                else
                    cardOperStatus = "OutOfSync";
            }                

            updateCardOperStatus(cardHandle, cardOperStatus, alwaysSendEvent);

            // A running status triggers an APS refetch for the card. Any other status resets APS
            // to None for the two uplink card types.
            if (MSApsUtils.isCardRunning(cardOperStatus))
            {
                MSApsUtils.refetchApsStatus(cardHandle);
            }
            else
            {
                stopMonitoringAps(cardHandle);
            }
        }
		catch (Exception e)
		{
			Debug.trace("MonitoringService", 2,
					new StringBuffer().append(e).
					append("occurred while updating slot ").
					append(cardId).append(" card status for ").
					append(getNameAndIp()).append(".  Card Monitoring has been disabled on this device until ").
					append("an \"Update Status\" is performed.").toString());
			Debug.katch("MonitoringService", e);
			// Sets the same fallback as a shelf failure: reachability-only polling until a
			// refresh.
			processRspError = true;
		}
    }

    private void sendSnmpRequest(int pollingEntity, boolean refresh)
    {
        // A request that arrives during an active poll is dropped, not queued.
        if (this.pollingActive)
        {
            Debug.trace("MonitoringService", 3,
                    new StringBuffer().append("Polling already active for ").
                    append(toString()).toString());
            return;
        }
        
        // A refresh, as from an "Update Status" request, turns full polling back on after an
        // earlier failure.
        if (refresh)
            processRspError = false;

        try
        {
            pollingActive = true;
            Debug.trace("MonitoringService", 3,
                    new StringBuffer().append("Polling started for ").
                    append(getNameAndIp()).toString());
            
            // A full poll runs only when no processing error is pending and the device has not
            // dropped to reachability mode.
            if (processRspError == false && 
                pollReachabilityOnly == false)
                pollAllAttributes(pollingEntity, refresh);
            else
                pollDeviceReachability(refresh);

            // Cleared on both paths, so a failed poll does not block later ones.
            pollingActive = false;
            Debug.trace("MonitoringService", 3,
                    new StringBuffer().append("Polling ended for ").
                    append(getNameAndIp()).toString());
            
        }
        catch(Exception e) 
        {
            pollingActive = false;
            // Any unexpected exception also makes later polls use reachability only.
            processRspError = true;
            Debug.trace("MonitoringService", 2,
                        new StringBuffer().append(e).
                        append("occurred while updating status for ").
                        append(getNameAndIp()).append(".  Card Monitoring has been disabled on this device until ").
                        append("an \"Update Status\" is performed.").toString());
        }
    }
    
    private void setApsStatus(int channelId, String status)
    {
        // The database is written only when the value changes, so a forced event with an unchanged
        // value costs no update.
        if ( apsStatusArray[channelId-1].equals(status) == false )
        {
            apsStatusArray[channelId-1] = status;
            // The channel id is also the card_id of the ms_oper row, so channel 1 updates card 1's
            // row.
            updateStatusInDb(channelId, "APS_STATUS", status);
        }
    }
    
    private void setCardOperStatus(int cardId, String status)
    {
        if (cardOperArray[cardId-1].equals(status) == false)
        {
            cardOperArray[cardId-1] = status;
            updateStatusInDb(cardId, "OPER_STATUS", status);
        }
    }
    
    private void setCardServiceStatus(int cardId, String status)
    {
        if (cardServiceArray[cardId-1].equals(status) == false)
        {
            cardServiceArray[cardId-1] = status;
            updateStatusInDb(cardId, "SERVICE_STATUS", status);
        }
    }

    private void setDeviceStatus(String status)
    {
        // Works like the card setters: the device table is written only when the state changes.
        if (deviceState.equals(status) == false)
        {
            deviceState = status;
            updateDeviceStatusInDb(deviceState);
        }
    }
    
    private void setShelfStatus(String status)
    {
        // A null shelf string keeps the previous value.
        if (status == null)
        {
            Debug.trace("MonitoringService", 1,
                    new StringBuffer().append("shelfState on ").append(getNameAndIp()).
                    append(" has a new state of null.  Leaving shelfState at oldStatus=").append(shelfState).toString());
            return;
        }

        // The first non-null value is stored and written. The equals check below then finds it
        // equal and writes nothing more.
        if ( shelfState == null )
        {
        	shelfState = status;
			updateStatusInDb(0, "OPER_STATUS", status);
			Debug.trace("MonitoringService", 1,
					new StringBuffer().append("shelfState on ").append(getNameAndIp()).append(" has old state = null.").
					append("  Changing to new state = ").append(status).toString());
				
        }
        
        if ( shelfState.equals(status) == false )
        {
            shelfState = status;
            updateStatusInDb(0, "OPER_STATUS", status);
        }
    }
    
    private void setStatusToDefaults(Connection conn, Statement stmt)
    {
        try
        {
            int numSlots = getNumSlots();
            // Unknown device types have no slots, so no rows are inserted and the arrays stay
            // empty.
            if (numSlots == 0) {
                return;
            }

            for (int i=0; i<numSlots; i++)
            {
                cardOperArray[i] = "Empty";
                cardServiceArray[i] = "Inactive";
            }
            apsStatusArray[0] = "None";
            apsStatusArray[1] = "None";
            StringBuffer shelfBuf = new StringBuffer();
            
            for (int i=0; i<numSlots; i++)
                shelfBuf.append("0 ");
            // Drops the trailing space, so 3 slots give "0 0 0".
            shelfBuf.setLength(shelfBuf.length()-1);
            // Every slot starts at code 0, so the next shelf reply is compared against all zeros.
            shelfState = shelfBuf.toString();
            
            StringBuffer buf = new StringBuffer(200);
            
            for (int i=0; i<numSlots; i++)
            {
                // Invalid slot ids for this device type get no row, though they still get a 0 in
                // the shelf string.
                if ( ZMSUtils.isInvalidSlotId(deviceType, i+1) )
                	continue;
                
                buf.setLength(0);
                buf.append("insert into ms_oper (device_id, region_id, card_id, oper_status, service_status, aps_status) values (");
                buf.append("'").append(deviceId).append("',");
                buf.append("'").append(regionId).append("',");
                buf.append("'").append(i+1).append("',");
                buf.append("'").append("Empty").append("',");
                buf.append("'").append("Inactive").append("',");
                buf.append("'").append("None").append("')");
                // Uses the statement opened by initStatus. A count other than 1 is logged, but the
                // remaining inserts still run.
                int count = stmt.executeUpdate(buf.toString());
                if (count != 1)
                {
                    Debug.trace("MonitoringService", 1,
                            new StringBuffer().append("executeUpdate returned ").
                            append(count).append(" while attempting to insert ").
                            append(buf).append(" for ").append(getNameAndIp()).
                            append(", card=").append(i+1).toString());
                }
            }
            
            // Make sure a row exists for card 2 as well
            if ( numSlots < 2 )
            {
            	// Devices with a single slot still need a card 2 row, because APS channel 2 is
            	// stored there.
            	buf.setLength(0);
            	buf.append("insert into ms_oper (device_id, region_id, card_id, oper_status, service_status, aps_status) values (");
            	buf.append("'").append(deviceId).append("',");
            	buf.append("'").append(regionId).append("',");
            	buf.append("'").append(2).append("',");
            	buf.append("'").append("Empty").append("',");
            	buf.append("'").append("Inactive").append("',");
            	buf.append("'").append("None").append("')");
            	int count = stmt.executeUpdate(buf.toString());
            	if (count != 1)
            	{
            		Debug.trace("MonitoringService", 1,
            				new StringBuffer().append("executeUpdate returned ").
            				append(count).append(" while attempting to insert ").
            				append(buf).append(" for ").append(getNameAndIp()).
            				append(", card=").append(2).toString());
            	}
            }
            
            // The shelf row uses card_id 0 and holds the all-zero slot string in oper_status.
            buf.setLength(0);
            buf.append("insert into ms_oper (device_id, region_id, card_id, oper_status, service_status, aps_status) values (");
            buf.append("'").append(deviceId).append("',");
            buf.append("'").append(regionId).append("',");
            buf.append("'").append(0).append("',");
            buf.append("'").append(shelfBuf.toString()).append("',");
            buf.append("'").append("Inactive").append("',");
            buf.append("'").append("None").append("')");
            int count = stmt.executeUpdate(buf.toString());
            if (count != 1)
            {
                Debug.trace("MonitoringService", 1,
                        new StringBuffer().append("executeUpdate returned ").
                        append(count).append(" while attempting to insert ").
                        append(buf).append(" for ").
                        append(getNameAndIp()).
                        append(", card=").append(0).toString());
            }
        }
        catch (Exception e)
        {
            Debug.trace("MonitoringService", 1,
                    new StringBuffer().append(e).
                    append(" occurred attempting to insert default values into ms_oper for ").
                    append(getNameAndIp()).toString());
            Debug.katch("MonitoringService", e);
        }
    }
    
    private void pollDeviceReachability(boolean refresh)
    {
        // Only the first value of this reply is passed on, as the device entry.
        SnmpVar [] values = pollReachabilityTarget.snmpGetVariables();
        if (values == null)
        {
			Debug.trace("MonitoringService", 3,
					new StringBuffer().append("Poll reachability response is null for device Key: ").append(deviceKey).append(", IP: ").append(pollReachabilityTarget.getTargetHost()).
					append(", Error: ").append(pollReachabilityTarget.getErrorString()).toString());    
			// A null reply lets processDeviceResponse mark the device Unreachable, since
			// reachability mode is already on.
			processDeviceResponse(null, refresh);
        }
        else
        {
    		if (2 <= Debug.getLevel("MonitoringService") )
    		{
    			StringBuffer buf = new StringBuffer(100);
    			buf.append(pollAllTarget.getTargetHost());
    			buf.append(new StringBuffer().append(": MSDevice get: ").append(pollReachabilityTarget.getObjectIDList().toString()).toString());
    			buf.append(" = ");
    			String result = "\n";
    			for (int i = 0; i < values.length; i++)
    			{
    				result = new StringBuffer().append(result).append(i).append(".").append(values[i].toString()).append("\n").toString();
    			}
    			buf.append(result);
    			Debug.trace("MonitoringService", 3, buf.toString());
    		}
    		processDeviceResponse(values[0], refresh);            
        }

    }
    
    private void stopMonitoringAps(CardHandle cardHandle)
    {
        // Only these two uplink card types reset APS status when they stop running.
        if (cardHandle.getTypeAsString().equals("T1Oc12GigEUplink_Card") || cardHandle.getTypeAsString().equals("E1Oc12GigEUplink_Card"))
        {
            stopMonitoringAps();
        }
    }
    
    public void stopMonitoringAps() {
		DeviceHandle deviceHandle = getDeviceHandle();
		// Builds a shelf 1 handle and a card 1 handle in the device's group.
		ShelfHandle shelfHandle = new ShelfHandle(deviceHandle.getGroup(), 1, deviceHandle);
		AnyCardHandle cardHandle = new AnyCardHandle(shelfHandle, deviceHandle.getGroup(), 1);
        // Forced updates raise an apsSwitchOver event with None for each channel, even when the
        // channel is already None.
        updateApsStatus(cardHandle, "None", true);
        // The same handle object is reused for channel 2 by changing its card id.
        cardHandle.setCardId(2);
        updateApsStatus(cardHandle, "None", true);
    }
    
    private void pollAllAttributes(int pollingEntity, boolean refresh)
    {
        // One get covers the device, shelf and card service OIDs in a single request.
        SnmpVar[] values = pollAllTarget.snmpGetVariables();
        if (values == null)
        {
			Debug.trace("MonitoringService", 2,
					new StringBuffer().append("Poll response is null for device Key: ").append(deviceKey).append(", IP: ").append(pollAllTarget.getTargetHost()).
					append(", Error: ").append(pollAllTarget.getErrorString()).toString());    
			// No reply at all is handled like an unreachable device, which switches polling to
			// reachability.
			processDeviceResponse(null, refresh);
        }
        else
        {
    		if (2 <= Debug.getLevel("MonitoringService") )
    		{
    			StringBuffer buf = new StringBuffer(100);
    			buf.append(pollAllTarget.getTargetHost());
    			buf.append(new StringBuffer().append(": MSDevice get: ").append(pollAllTarget.getObjectIDList().toString()).toString());
    			buf.append(" = ");
    			String result = "\n";
    			for (int i = 0; i < values.length; i++)
    			{
    				result = new StringBuffer().append(result).append(i).append(".").append(values[i].toBytes()).append("\n").toString();
    			}
    			buf.append(result);
    			Debug.trace("MonitoringService", 3, buf.toString());
    		}
    		if ( pollingEntity >= DEVICE )
    		{
    			processDeviceResponse(values[0], refresh);
    		}
    		// A one-value reply carries only the device entry, so shelf and card service handling
    		// are skipped.
    		if ( values.length > 1)
    		{
    			if ( pollingEntity >= SHELF )
    				processShelfResponse(values[1], refresh);
    			if ( pollingEntity >= CARD_SERVICE )
    			{
    				// Card service entries start at index 2, after the device and shelf entries.
    				for (int i = 2; i < values.length; i++)
    				{
    					processCardServiceResponse(i,values[i], refresh);
    				}
    			}
    		}
        }
    }
    
    public String toString()
    {
        // Produces name(ip) : deviceState : shelfState; the shelf part prints null when no shelf
        // state is held.
        StringBuffer buf = new StringBuffer(100);
        buf.append(getNameAndIp());
        buf.append(" : ");
        buf.append(deviceState);
        buf.append(" : ");
        buf.append(shelfState);
        return buf.toString();
    }
	
}
