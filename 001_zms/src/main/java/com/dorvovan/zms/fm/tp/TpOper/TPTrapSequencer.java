package com.dorvovan.zms.fm.tp.TpOper;

import com.adventnet.snmp.beans.TrapEvent;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.TrapEventHandle;
import com.dorvovan.zms.common.leases.LeaseExpiredItf;
import com.dorvovan.zms.common.leases.LeaseId;
import com.dorvovan.zms.common.leases.LeaseManager;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.utils.ZMSUtils;
import com.dorvovan.zms.cs.CsBean.ConfigService;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSTrapConfigData;
import com.dorvovan.zms.fm.ap.ApOper.APInfoEventOper;
import com.dorvovan.zms.fm.fs.FsData.FSInfoEventData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapEventData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapVarBindsData;
import com.dorvovan.zms.fm.fs.FsOper.FSUtil;

import java.net.InetAddress;
import java.util.Collections;
import java.util.Comparator;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.management.Notification;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;

/**
 * This class maintains and ensures sequencing of trap numbers in incoming traps
 */
public class TPTrapSequencer implements LeaseExpiredItf, NotificationListener, NotificationFilter
{
    /**
     * Lease length handed to LeaseManager while waiting for a missing trap; taken from
     * trapSeqTimeout, or 30 * 1000 when the property is absent or not an integer.
     */
    private static int timeout;
    /**
     * How far ahead of the last published sequence number a trap may be and still be buffered;
     * beyond this a resend is requested instead. Defaults to 5.
     */
    private static int trapWindowSize;
    /**
     * Address of this host, used to find the trap destination entry on the device. Stays null if
     * the local host lookup fails.
     */
    private static String zmsIPAddress;
    
    static
    {
        ResourceBundle fsBundle = ResourceBundle.getBundle("com.dorvovan.zms.properties.FaultService");
        String value = null;
        
        try
        {
            value = fsBundle.getString("trapSeqTimeout");
            timeout = Integer.parseInt(value);
        }
        catch (Exception e)
        {
            // Any failure, including a missing key or a non-numeric value, falls back to the
            // default.
            timeout = 30 * 1000;
        }

        try
        {
            value = fsBundle.getString("trapSeqTrapWindowSize");
            trapWindowSize = Integer.parseInt(value);
        }
        catch (Exception e)
        {
            trapWindowSize = 5;
        }

        try
        {
            //TODO - will this be problematic on a RedHat box that has two network
            // interface cards?   How about if there is more than one address
            // assigned to the NIC card?
            InetAddress iAddr = InetAddress.getLocalHost();
            zmsIPAddress = iAddr.getHostAddress();
        }
        catch (Exception e)
        {
            Debug.katch("FaultService", e);
        }
    }
    
    private CSDeviceData devData;
    
    /**
     * buffer and rawTrapBuffer are parallel lists: the element at each index of one belongs with
     * the same index of the other, so they must always be added to and removed from together.
     */
    private Vector buffer;
    private Vector rawTrapBuffer;
    
    /**
     * Written only by processBufferedTraps; checkSequence uses a local of the same name that hides
     * this field.
     */
    private int trapNum;
    /**
     * Sequence number of the last trap published in order; -1 means nothing has been seen yet, so
     * the next trap is accepted as the starting point.
     */
    private int savedTrapNum;
    /**
     * Sequence number being waited for while out of sequence or awaiting a resend; -1 when none.
     */
    private int missingTrapNum;
    
    /**
     * outOfSequence and waitingForReseq are never both left true: every path that sets one clears
     * the other or finds it already false.
     */
    private boolean outOfSequence;
    private boolean waitingForReseq;
    
    /**
     * Non-null only while a timeout lease is running for a missing trap.
     */
    private LeaseId lid;
    
    private long lastTrapTime;
    
    private boolean trapStormMode;
    private int unprocessedTrapCount;
    /**
     * Id of the timer notification that ends a trap storm; cleared once the storm ends.
     */
    Integer trapStormNotificationId;

    /**
     * Constructor.
     *
     * @param deviceData the device for which this object maintains state information.
     */
    public TPTrapSequencer(CSDeviceData deviceData)
    {
        Debug.trace("FaultService", 3, "In TPTrapSequencer.TPTrapSequencer()");
        
        devData = deviceData;
        
        buffer = new Vector();
        rawTrapBuffer = new Vector();

        trapNum = -1;
        savedTrapNum = -1;
        missingTrapNum = -1;
        
        outOfSequence = false;
        waitingForReseq = false;
        
        lastTrapTime = 0;        
    }
    
    /**
     * Processes the incoming trap data passed in to check and maintain sequencing.<br>
     * It also controls the handling of the incoming trap:
     * <li> If still waiting for resequence; ignore the trap except to check if it is resequence trap.
     * <li> If out of sequence, wait for the missing trap and if it does not arrive, request it from the device
     * <li> If not out of sequence and have no clue about the last trap, then its ok to process this trap
     * <li> If not out of sequence, and have a clue, then check for misordering and out of sequence conditions
     *
     * @param  trapData data pertaining to the incoming trap
     * @param  rawTrap object reference to the received snmp trap event
     */
    public synchronized void checkSequence(FSTrapEventData trapData, TrapEvent rawTrap)
    {
        try
        {
            Debug.trace("FaultService", 2, "TPTrapSequencer.checkSequence() ...");
            
            LeaseManager lm = new LeaseManager();
            
            FSTrapVarBindsData varBinds = trapData.getVarBindsAsData();
            int flags = varBinds.getTrapFlags();
            int trapNum = varBinds.getTrapSequence();
            
            Debug.trace("FaultService", 3, "Previous trap: " + savedTrapNum + ", " 
                + "Current trap: " + trapNum);
            
            // While a resend is pending, everything except the flagged resequence trap is dropped,
            // and the buffers are not consulted.
            if (waitingForReseq )
            {
                // Only a trap carrying the resequence flag ends the wait
                if ((flags & 4) != 0)
                {
                    TPEventProcessor.notifyEvent(trapData);
                    TPBaseOper.notifyListeners(trapData);
                    TPBaseOper.notifyListeners(rawTrap);
                
                    savedTrapNum = trapNum;
                    missingTrapNum = -1;
                    waitingForReseq = false;
                }
                else
                {
                    Debug.trace("FaultService", 3, "Not a resequnce trap, ignoring the trap");
                }
            }
            else if (outOfSequence)
            {
                // The awaited trap arrived: stop the timeout first so handleExpiredLease cannot
                // fire for a gap that is already filled.
                if (missingTrapNum == trapNum)
                {
                    if (lid != null)
                    {
                        lm.removeLease(lid);
                        lid = null;
                    }

                    // publish the saved traps to the watchers - in order
                    TPEventProcessor.notifyEvent(trapData);
                    TPBaseOper.notifyListeners(trapData);
                    TPBaseOper.notifyListeners(rawTrap);
                
                    savedTrapNum = trapNum;
                    outOfSequence = false;
                    missingTrapNum = -1;
                    // Flushes the buffered traps that now follow on in order; it may set
                    // outOfSequence again if another gap remains.
                    processBufferedTraps();
                }
                else if (trapNum <= (savedTrapNum + trapWindowSize))
                {
                    // add it to the saved array - we are waiting for the missing trap
                    buffer.add(trapData);
                    rawTrapBuffer.add(rawTrap);
                }
                else
                {
                    // they lost too many traps - discard the buffered traps
                    // and ask the device to resend them.
                    
                    if (lid != null)
                    {
                        lm.removeLease(lid);
                        lid = null;
                    }
                    
                    waitingForReseq = true;
                    outOfSequence = false;
                    buffer.removeAllElements();
                    rawTrapBuffer.removeAllElements();
                    
                    // The buffered traps are dropped, so the resend starts right after the last
                    // published trap.
                    requestTrapFromDevice(savedTrapNum + 1);
                }
            }
            else if (savedTrapNum == -1)
            {
                // No clue about the last trap.
                savedTrapNum = trapNum;
                TPEventProcessor.notifyEvent(trapData);
                TPBaseOper.notifyListeners(trapData);
                TPBaseOper.notifyListeners(rawTrap);
            }
            else if (trapNum == savedTrapNum + 1)
            {
                // The trap number is what we were expecting to receive
                TPEventProcessor.notifyEvent(trapData);
                TPBaseOper.notifyListeners(trapData);
                TPBaseOper.notifyListeners(rawTrap);
                savedTrapNum = trapNum;
            }
            else if (trapNum <= savedTrapNum + trapWindowSize)
            {
                // Running behind, wait for traps, by adding them to a buffer
                outOfSequence = true;
                // Example: saved 10 and trap 13 arrives; 11 becomes the missing trap and 13 is
                // held. Trap numbers at or below the saved number also land here.
                missingTrapNum = savedTrapNum + 1;
                buffer.add(trapData);
                rawTrapBuffer.add(rawTrap);
                // Only one lease runs per gap; later buffered traps do not restart the timeout.
                if (lid == null)
                {
                    lid = lm.getLease(timeout, trapData, this);
                }
            }
            else
            {
                // The trap has a sequence number greater than the last trap sequence 
                // number + trapWindowSize. The trap is too out of sequence to be 
                // handled, so request a resequence from the device.
                if (lid != null)
                {
                    lm.removeLease(lid);
                    lid = null;
                }
                waitingForReseq = true;
                // Unlike the out-of-sequence branch, the buffers are not cleared here; they are
                // expected to be empty already.
                requestTrapFromDevice(savedTrapNum + 1);
            }
            
            if (waitingForReseq)
            {
                Debug.trace("FaultService", 3, "Waiting for resequence trap: " 
                    + (savedTrapNum + 1));
            }
            if (outOfSequence)
            {
                Debug.trace("FaultService", 3, "Out of sequence - missing trap: " 
                    + missingTrapNum);
            }
        }
        catch (Exception e)
        {
            Debug.katch("FaultService", e);
        }
    }
    
    /**
     * Requests that missing traps be resent by the device by sending the first missing trap number
     */
    private void requestTrapFromDevice(int num)
    {
        try
        {
            Debug.trace("FaultService", 2, "TPTrapSequencer.requestTrapFromDevice() - begin");
            
            Debug.trace("FaultService", 3, "Requesting trap sequence number: " + num);

            CSTrapConfigData tcd = TPUtil.getTrapConfigData(devData.getHandle());
            tcd.setResendSequenceNumber(num);
            
            // Request type 91 is passed as given to ConfigService.modify.
            CommonRequest req = new CommonRequest
            (
                ZMSRequestTypes.MODIFY,
                FSUtil.getSession()
            );

            CommonRequestElement crqe = new CommonRequestElement(tcd);
        
            req.addCommonRequestElement(crqe);
            
            ConfigService cs = (ConfigService) ZMSUtils.createEJB("ConfigService");
            CommonResponse response = (CommonResponse) cs.modify(req);
            
            // A status of 1 counts as success, matching the OperationStatus built in
            // updateTrapDestination.
            if (response.getOverallStatus().getStatus() != OperationStatus.SUCCESS)
            {
                Debug.trace("FaultService", 3, "Resequence request failed for sequence number: " + num);
                waitingForReseq = false;
            }

            Debug.trace("FaultService", 2, "TPTrapSequencer.requestTrapFromDevice() - end");
        }
        catch (Exception e)
        {
            Debug.katch("FaultService", e);
            waitingForReseq = false;
        }
    }
    
    /**
     * Lease expired callback
     */
    public synchronized void handleExpiredLease(Object obj)
    {
        try
        {
            // Waiting for sequence but not reseq
           if (!waitingForReseq && missingTrapNum > 0)
           {
               waitingForReseq = true;
               outOfSequence = false;
               lid = null;
               buffer.removeAllElements();
               rawTrapBuffer.removeAllElements();
                
                requestTrapFromDevice(missingTrapNum);
           }
        }
        catch (Exception e)
        {
            Debug.katch("FaultService", e);
        }
    }

    /**
     * Processes traps that have been buffered 
     */
    private void processBufferedTraps()
    {
        Debug.trace("FaultService", 2, "TPTrapSequencer.processBufferedTraps() - begin");
        
        class SeqSorter implements Comparator
        {
            /**
             * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
             */
            public int compare(Object obj1, Object obj2)
            {
                int seq1 = ((FSTrapEventData) obj1).getVarBindsAsData().getTrapSequence();
                int seq2 = ((FSTrapEventData) obj2).getVarBindsAsData().getTrapSequence();
                
                if (seq1 > seq2)
                {
                    return 1;
                }
                else if (seq1 < seq2)
                {
                    return -1;
                }
                else
                {
                    return 0;
                }
            }
        }

        // Both lists are sorted together so each raw trap stays at the index of its data trap.
        SeqSorter sorter = new SeqSorter();
        for (int i = 1; i < buffer.size(); i++)
        {
            for (int j = i; j > 0 && sorter.compare(buffer.get(j - 1), buffer.get(j)) > 0; j--)
            {
                buffer.set(j, buffer.set(j - 1, buffer.get(j)));
                rawTrapBuffer.set(j, rawTrapBuffer.set(j - 1, rawTrapBuffer.get(j)));
            }
        }

        while (buffer.size() > 0)
        {
            FSTrapEventData data = (FSTrapEventData) buffer.get(0);
            trapNum = data.getVarBindsAsData().getTrapSequence();
            
            // Duplicate or old numbers at the head are discarded; any other number that is not
            // savedTrapNum + 1 stops the loop here.
            if (trapNum <= savedTrapNum)
            {
                buffer.removeElementAt(0);
                rawTrapBuffer.removeElementAt(0);
            }
            else if (trapNum != savedTrapNum + 1)
            {
                outOfSequence = true;
                missingTrapNum = savedTrapNum + 1;
                if (lid == null)
                {
                    try
                    {
                        lid = new LeaseManager().getLease(timeout, data, this);
                    }
                    catch (Exception e)
                    {
                        Debug.katch("FaultService", e);
                    }
                }
                break;
            }
            else
            {
                Debug.trace("FaultService", 3, "Publishing saved trap: " + trapNum);
                
                TPEventProcessor.notifyEvent(data);
                TrapEvent rawTrap = (TrapEvent) rawTrapBuffer.get(0);

                TPBaseOper.notifyListeners(data);
                TPBaseOper.notifyListeners(rawTrap);
                
                buffer.removeElementAt(0);
                rawTrapBuffer.removeElementAt(0);
                
                savedTrapNum = trapNum;
            }
        }
        
        Debug.trace("FaultService", 2, "TPTrapSequencer.processBufferedTraps() - end");
    }
    
    /**
     * @return the device data for this object
     */
    public CSDeviceData getDeviceData()
    {
        return devData;
    }
    
    /**
     * @return the device handle for this object
     */
    public EntityHandle getDeviceHandle()
    {
        return devData.getEntityHandle();
    }

    public String getDeviceIP()
    {
    	return devData.getIpString();
    }
    
    public void setDeviceIP(String ipAddress)
    {
    	devData.setDeviceIP(ipAddress);
    }
    
    public String getDeviceName()
    {
        return devData.getDeviceName().getCurrentValue();
    }
    
    public void setDeviceHandle(EntityHandle deviceHandle)
    {
    	devData.setHandle(deviceHandle);
    }
    
    public void setDeviceName(String deviceName)
    {
        devData.setDeviceName(deviceName);
    }
    
    public String getCommunityName()
    {
        return devData.getPrefCommName().getCurrentValue();
    }
    
    public void setCommunityName(String communityName)
    {
    	devData.setPrefCommName(communityName);
    }
    
    public long getLastTrapTime()
    {
    	return lastTrapTime;
    }
    
    public void setLastTrapTime(long time)
    {
    	lastTrapTime = time;
    }
    
    /**
     * Count of traps received but not yet processed; it is reset to 0 when a trap storm ends.
     */
    public int incrementTrapCount()
    {
        unprocessedTrapCount = unprocessedTrapCount + 1;
        return unprocessedTrapCount;
    }
    
    public int decrementTrapCount()
    {
        unprocessedTrapCount = unprocessedTrapCount - 1;
        return unprocessedTrapCount;
    }
	
	/**
	 * This method is called when the TrapStorm timer fires.  It ends the trap
     * storm for this device on a separate thread.
	 * @param notification, notification from trap storm timer.  
	 * @param handback, a handback object - not used at all
	 */
	public void handleNotification(Notification notification, Object handback)
	{
		try
		{
            String ipAddress = devData.getIpString();
            Thread trapStormEnd = new Thread(new TrapStormEnd(ipAddress), "TrapStormEnd_"+ipAddress+"_"+System.currentTimeMillis());
            trapStormEnd.start();
		}
		catch (Exception ex)
		{
		    Debug.katch("FaultService",ex);
		}
	}

	/**
	 * Only notifications whose user data is this device's IP address are accepted.
	 */
	public boolean isNotificationEnabled(Notification notification)
	{
		// Any IP string stored in the notification's user data is compared to this device's
		// address; a null device address throws.
		return devData.getIpString().equals(notification.getUserData());
	}

    class TrapStormEnd implements Runnable
    {
        String deviceIP;
        
        public TrapStormEnd(String deviceIP)
        {
            this.deviceIP = deviceIP;
        }
        public void run()
        {
            // The sequencer is looked up again by IP, so the object handling the storm end is the
            // cached one, which may differ from the one this runnable belongs to.
            TPTrapSequencer stormTrapSequencer = null;
            // tell device to start sending traps by adding zms as trap reciever.
            try
            {
                Debug.trace("FaultService",1,"Restarting trap listener for device " + getDeviceIP() + " after a trap storm due to timeout");
                stormTrapSequencer = TrapSequencerCache.get(deviceIP);
                if(stormTrapSequencer == null)
                {
                    return;
                }
                stormTrapSequencer.trapStormNotificationId = null;

                // tell device to start sending traps by adding zms as trap reciever and create an info alarm to indicate the timeout
                stormTrapSequencer.endTrapStormActions();
            }
            catch(Exception e)
            {
                Debug.katch("FaultService",e);
            }
        }
    }
	
	/**
	 * Turns the ZMS trap destination back on by setting admin status 1, clears storm mode and
	 * raises an "Over" info event. The alarm fetch and partial config sync run only if both timer
	 * cleanups succeed; a failed cleanup means the end was already handled.
	 */
	public void endTrapStormActions()
	{
        try{
        	boolean firstTimeEndCalled = true;
        	
			// put the trap destination back to ZMS immediately
			updateTrapDestination(1);
			trapStormMode = false;
			// Reset together with storm mode so the count starts fresh.
			unprocessedTrapCount = 0;
            
			// create info alarm for trap storm ending
            createTrapStormEvent("Over");
            
            try
            {
                // Remove notification timer listener and timer ID.
                TPStartup.timer.removeNotificationListener(this);
            }
            catch(Exception e)
            {
                firstTimeEndCalled = false;
                Debug.trace("FaultService",1,e + " occurred removing Trap storm notification timer listener for " + devData.getIpString());
            }
            try
            {
                if(trapStormNotificationId != null)
                {
                    TPStartup.timer.removeNotification(trapStormNotificationId);
                    trapStormNotificationId = null;
                }
            }
            catch(Exception e)
            {
                firstTimeEndCalled = false;
                Debug.trace("FaultService",1,e + " occurred removing Trap storm notification timer ID for" + devData.getIpString());
            }
            // Skipping the resync when either removal threw keeps a repeated end from starting a
            // second sync.
            if(firstTimeEndCalled)
            {
                TPEventProcessor ep = TPFactory.getNewEventProcessor(getDeviceData());
                if(ep != null)
                {
                    // sync alarms on the device to avoid missing alarms
                    ep.fetchAlarmsFromDevice(getDeviceData());
                    
                    // trigger partial config sync off this device
                    triggerPartialConfigSync();
                }
            }
        }
        catch(Exception e){
        	
            Debug.trace("FaultService",1,"Trap storm timeout actions could not be performed on device " + getDeviceData().getNameAndIp() + " probably because there is a config sync running on the device");
            Debug.trace("FaultService",1,"Please manually perform 'Synchronize Alarms' on the device.");
            Debug.katch("FaultService",e);
        }
	}
    
    /**
     * Create an info event on the device indicating the given trap storm status.
     */
    public void createTrapStormEvent(String status)
    {
        FSInfoEventData infoData = new FSInfoEventData();
        infoData.createAllAttributes();

        infoData.getEntityHandle().setParentHandle(getDeviceHandle());
        infoData.setDeviceIp(getDeviceIP());
        infoData.setDeviceName(getDeviceName());
        infoData.setName("trapStormEvent");
        infoData.setStatus(status);
        infoData.setSeverity(1);
        
        APInfoEventOper infoOper = new APInfoEventOper();
        infoOper.add(infoData, FSUtil.getSession(), "createTrapStormEvent");
    }
    
    /**
     * This method sets the admin status of the ZMS trap destination on the device
     * to the given value.
     * 
     * @param adminStatus admin status value to be used
     * 
     * @return CommonReponse returning the result of the modification of the 
     *         trap config data, or a success response if no change was made.
     * @throws Exception - if not able to modify the data.
     */
	public CommonResponse updateTrapDestination(int adminStatus) throws Exception
	{
		CSTrapConfigData trapConfig = TPUtil.getTrapConfigData(getDeviceHandle(), zmsIPAddress);
		return updateTrapDestination(adminStatus, trapConfig);
	}
    
    /**
     * This method updates the provided cSTrapConfigData AdminStatus
     * 
     * @param adminStatus admin status value to be used
     * @param trapConfig to be updated; if null then no update is done
     * 
     * @return CommonReponse returning the result of the modification of the 
     *         trap config data, or a success response if no change was made.
     * @throws Exception - if not able to modify the data.
     */
    public CommonResponse updateTrapDestination(int adminStatus, CSTrapConfigData trapConfig) throws Exception
    {
        CommonResponse response = null;
        
        // No write is made when the admin status already matches or no config is given; a success
        // response is built instead.
        if(trapConfig != null && trapConfig.getAdminStatus().getCurrentValue() != adminStatus)
        {
            trapConfig.setAdminStatus(adminStatus);
            response = TPUtil.updateData(trapConfig);
        }
        else
        {
            // build a success response without modifying anything.
            OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
            response = new CommonResponse(os);
            
            // build element to hold the trap config data for the given device.
            if(trapConfig != null)
            {
                response.addCommonResponseElement(new CommonResponseElement(os,trapConfig));
            }
        }
        
        return response;
        
    }
    
	public CSTrapConfigData getTrapConfigData()
    {
        return TPUtil.getTrapConfigData(getDeviceHandle(), zmsIPAddress);
    }
    
    public void setTrapStormMode(boolean mode)
    {
    	this.trapStormMode = mode;
    }
    
    public boolean getTrapStormMode()
    {
    	return this.trapStormMode;
    }

    /**
     * This method is involved in handling how ZMS manages TrapStorm.  
     * After re-starting trap listener and stopping all actions on the device as part of a trapstorm,
     * trigger partial config sync for trap(s) that may have occurred during trapstorm,
     * but were never received by ZMS.
     * 
     * This method will create a fake Config Sync Change trap on the device that did the trapstorm.  
     */
    private void triggerPartialConfigSync()
    {
        // This instance is replaced below before use.
        FSTrapEventData trapData = new FSTrapEventData();
        
        try
        {
            Debug.trace("FaultService", 2, "TPTrapSequencer.triggerPartialConfigSync for " + this.getDeviceName());
            
            trapData = new FSTrapEventData();

            // Build varbind set 
            trapData.setVersion("2");
            trapData.setVarBind(1, "sysUpTime=0 days, 0 hours, 0 minutes, 0 seconds");
            trapData.setVarBind(2, "snmpTrapOID=.1.3.6.1.4.1.5504.3.8.2.0.1");
            trapData.setVarBind(3, "dorvovanTrapVersion.0=1");
            trapData.setVarBind(4, "zhoneTrapFlags=0");
            trapData.setVarBind(5, "zhoneTrapsSequenceNumber=0");
            trapData.setVarBind(6, "zhoneTrapsSeverity=4");
            trapData.setVarBind(7, "zhoneTrapsAllowedCategories=1");
            trapData.setVarBind(8, "sysObjectID.0=.1.3.6.1.4.1.5504.1.6.2");
            trapData.setVarBind(9, "dorvovanConfigSyncPriority.0=4");
            // TODO - need to change to a new Config Sync Change with partial sync
            trapData.setVarBind(10, "dorvovanConfigSyncAction.0=2");
            trapData.setVarBind(11, "zhoneTrapShelf=0");
            trapData.setVarBind(12, "zhoneTrapSlot=0");
            trapData.setVarBind(13, "zhoneTrapPort=0");

            FSTrapVarBindsData trapVarBinds = trapData.getVarBindsAsData();

            // From here on, the varbindset for trapData is simulated
            trapData.setName("dorvovanTrapConfigSyncChange");
            trapData.setSeverity(trapVarBinds.getTrapSeverity());
            trapData.setDescription("");
            trapData.setCommunity("ZmsTrapPrivate");        
            trapData.setSnmpTrapOID(trapVarBinds.getTrapOID());
            trapData.setProviderId(trapVarBinds.getProviderId());
            
            trapData.setTimeOfEvent(System.currentTimeMillis());
            trapData.setDeviceIp(getDeviceIP());
            trapData.setDeviceName(getDeviceName());
            trapData.setTimestamp(0);
            
            TrapEventHandle trapHandle = (TrapEventHandle) trapData.getHandle();
            trapHandle.setParentHandle(getDeviceHandle());
            trapHandle.setGroupId(getDeviceHandle().getGroupId().getCurrentValue());
            
            TPEventProcessor.notifyEvent(trapData);
        }
        catch (Exception e)
        {
            Debug.katch("FaultService",e);
        }
        
        return;
    }

}
