package com.dorvovan.zms.fm.ap.ApOper;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseRequest;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.events.EMStartup;
import com.dorvovan.zms.common.events.EventConstants;
import com.dorvovan.zms.common.events.EventPublisher;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.ds.DsOper.DSDatabaseOper;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.ds.DsOper.DsAdapter.BaseAdapter;
import com.dorvovan.zms.fm.fs.FsData.FSAlarmEventData;
import com.dorvovan.zms.fm.fs.FsData.FSAlarmPropagationData;
import com.dorvovan.zms.fm.fs.FsData.FSInfoEventData;
import com.dorvovan.zms.fm.fs.FsData.FSRootData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapEventData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapV1VarBindsData;
import com.dorvovan.zms.fm.fs.FsOper.FSUtil;
import com.dorvovan.zms.fm.tp.TpOper.TPEventProcessor;
import com.dorvovan.zms.fm.tp.TpOper.TPFactory;
import com.dorvovan.zms.fm.tp.TpOper.TPGM3200V1EventProcessor;
import com.dorvovan.zms.fm.tp.TpOper.TPTrapSequencer;
import com.dorvovan.zms.fm.tp.TpOper.TPUtil;
import com.dorvovan.zms.fm.tp.TpOper.TrapSequencerCache;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSProtocol;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSSnmpProtocol;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * 
 * This class implements all the CRUD operations and list filter for alarms. It 
 * also provides addAlarmListener and removeAlarmListener methods for
 * APAlarmListenerItf instances.
 * 
 */
public class APAlarmEventOper extends APBaseOper
{
    /** Vector to hold the class instaces implementing APAlarmListenerItf */
    private static Vector alarmListeners = new Vector();
    
    /** Event publisher for FSNotifyTopics.ALARMEVENT topic */
    private EventPublisher alarmPublisher;

    /** Event publisher for FSNotifyTopics.ALARMSTATE topic */
    private EventPublisher statePublisher;
    
    /** Flag to indicate external create of alarm event, false by default*/
    private boolean externalReq = false;

    /**
   	 * Public Constructor that creates the alarm event and alarm state publishers
   	 */
    public APAlarmEventOper()
    {
        super();
        initDataService();

        // Marks the publishers below as created here, so finalize() closes them; the two-argument
        // constructor leaves this false.
        externalReq = true;
        try
        {
            alarmPublisher = EMStartup.fsEventManager.createPublisher(
                    EventConstants.FSNotifyTopics.ALARMEVENT, EMStartup.fsFilter);
            statePublisher = EMStartup.fsEventManager.createPublisher(
                    EventConstants.FSNotifyTopics.ALARMSTATE, EMStartup.fsFilter);
            // Alarm state events expire after 30000 ms (30 seconds); a later state publish for the
            // same entity supersedes an older one.
            statePublisher.setTimeToLive(30000L);
            statePublisher.setPriority(2);
        }
        catch (ZMSException zmse)
        {
            // A failed publisher creation is only logged, so alarmPublisher or statePublisher may
            // stay null and a later sendEvent would throw.
            Debug.katch("FaultService", zmse);
        }
    }
    
    /**
     * Public constructor
     * @param  alarmPublisher - EventPublisher for notifying lazy listeners on ALARMEVENT Topic.
     * @param statePublisher - EventPublisher for notifying lazy listeners on ALARMSTATE Topic.
     */
    public APAlarmEventOper(EventPublisher alarmPublisher, 
    						EventPublisher statePublisher)
    {
        super();
        initDataService();
        this.alarmPublisher = alarmPublisher;
        this.statePublisher = statePublisher;
    }

    /**
     * This method adds the FSAlarmEventData instance to the database, the event manager 
     * and notify APAlarmListenerItf instances by calling their onAlarm(FSAlarmEventData) 
     * method. It also publishes the add event onto the EventPublisher for FSNotifyTopics.ALARMEVENT
     * topic. This method should be used internally and not through request/response model.
     * 
     * @param data FSAlarmEventData instance to be added
     * @throws SQLException
     * @throws ZMSException
     */
    public void add(FSAlarmEventData data) throws SQLException, ZMSException
    {
        Connection dbConn = null;
    	
        try
        {
            dbConn = DSDatabaseOper.initDbConnection();
        
            BaseAdapter alarmAdapter = DSMetaOper.getAdapter(
                       data.getHandle().getObjectName() + "Adapter");

            // Insert alarm into database
            CommonResponseElement rspElem = alarmAdapter.insert(dbConn, data, 0L);
            // The insert is committed before any listener or publisher runs, so subscribers never
            // see an alarm that could still roll back.
            dbConn.commit(); // commit the update(s)
            
            // The connection is released before notifications so slow listeners or publishers do
            // not hold it; the catch blocks close it again when an exception comes earlier.
            FSUtil.closeDbConnection(dbConn);
            
            // In case of success
            if (rspElem.getStatus().getStatus() == OperationStatus.SUCCESS)
            {
                // Marks the change as made by the system rather than an operator, so logAlarm
                // records it as such together with the "system" user.
                data.setSystemOperated(true); // This is done for logging purposes
                APEventProcessor.logAlarm(data, "system", "ADDED");
                notifyListeners(data);
                // Byte 90 is the add event code on the ALARMEVENT topic; modify uses 91 and delete
                // uses 92.
                alarmPublisher.sendEvent(FSUtil.getSession(), rspElem,
                    			 ZMSRequestTypes.ADD);
                notifyAlarmState(data);
            }
        }        
        catch (SQLException sqle)
        {
            FSUtil.closeDbConnection(dbConn);
            throw sqle;
        }
        catch (ZMSException zmse)
        {
            FSUtil.closeDbConnection(dbConn);                    
            throw zmse;
        }
        catch (Exception e)
        {
            FSUtil.closeDbConnection(dbConn);                
            // Any unexpected exception is wrapped so callers see only SQLException or
            // ZMSException.
            throw new ZMSException(e.toString());
        }
    }
    
    /**
     * Add an alarm (or list of alarms) to the database.  
     *  
     * @param  request  contains the data object representing alarm.
     * @param  transId  is the ID assigned to the clients request by the 
     *       data service manager.
     *       
     * @return <tt>CommonResponse</tt> object containing the result of the 
     *         operation.
     */
    public CommonResponse add(BaseRequest request, long transId)
    {
        CommonResponse response = null;

        try
        {
            String user = getUser(request);
            FSAlarmEventData alarmData = null;
            CommonResponseElement rspElem = null;
            
            // Add the request to the database.
            if (transId == 0)
            {
                response = ds.add(request);
            }
            else
            {
                response = ds.add(request, transId);
            }

            // In case of success.
            for (int i = 0; i < response.size(); i++)
            {
                rspElem = response.getCommonResponseElement(i);
                if (rspElem.getStatus().getStatus() == OperationStatus.SUCCESS)
                {
                    alarmData = (FSAlarmEventData)rspElem.getData();
                    APEventProcessor.logAlarm(alarmData, user, "ADDED");
                    notifyListeners(alarmData);
                    alarmPublisher.sendEvent(request.getSession(), rspElem, 
                    						 ZMSRequestTypes.ADD);
                }
                else
                {
                    Debug.trace("FaultService", 1,
                       "Failed to add alarm to database");
                }
            }
            
            // Alarm state goes out once for the whole response after all elements are handled, so
            // each affected entity is published only once.
            notifyAlarmState(request.getSession(), response, transId);
            
        }
        catch (Exception e)
        {
            // Failures are logged and not rethrown; the caller may get a null response or a partly
            // processed one.
            Debug.katch("FaultService", e);
        }
        
        return response;
    }

    /**
     * This method either acknowledges or assigns to engineer an 
     * alarm by updating the Alarm data in 
     * database, and the event manager & notify APAlarmListenerItf 
     * instances by calling their onAlarm(FSAlarmEventData) method. 
     * It also publishes the modify event onto the EventPublisher for 
     * FSNotifyTopics.ALARMEVENT topic. This method should be used 
     * internally and not through request/response model.
     * 
     * @param data FSAlarmEventData instance to be modified
     * @throws SQLException
     * @throws ZMSException
     */
    public void modify(FSAlarmEventData data) throws SQLException, ZMSException
    {
        Connection dbConn = null;
        
        try
        {
            dbConn = DSDatabaseOper.initDbConnection();
            
            BaseAdapter alarmAdapter = DSMetaOper.getAdapter(
                       data.getHandle().getObjectName() + "Adapter");

            // Modify alarm in database
            CommonResponseElement rspElem = alarmAdapter.update(dbConn, data,
                        				    0L, (short) 1);
            // The update runs with the adapter's flag 1 and no transaction (0L); it is committed
            // here before notification, as in add().
            dbConn.commit(); // commit the update(s)
            FSUtil.closeDbConnection(dbConn);
            
            // In case of success
            if (rspElem.getStatus().getStatus() == OperationStatus.SUCCESS)
            {
                data.setSystemOperated(true); // this is done for logging purposes
                APEventProcessor.logAlarm(data, "system", "MODIFIED");
                notifyListeners(data);
                alarmPublisher.sendEvent(FSUtil.getSession(), rspElem, 
                					ZMSRequestTypes.MODIFY);
                notifyAlarmState(data);
            }
        }        
        catch (SQLException sqle)
        {
            FSUtil.closeDbConnection(dbConn);
            throw sqle;
        }
        catch (ZMSException zmse)
        {
            FSUtil.closeDbConnection(dbConn);                    
            throw zmse;
        }
        catch (Exception e)
        {
            FSUtil.closeDbConnection(dbConn);                    
            throw new ZMSException(e.toString());
        }
    }

    /**
     * Acknowledges or assigns alarm(s) to engineer that are items within the 
     * <tt>CommonRequest</tt> list.
     * 
     * @param  request  contains a list of alarms to be acknowledged or attached 
     *         to an engineer.
     * @param transId  is the ID assigned to the clients request by the 
     *       data service manager.
     *         
     * @return <tt>CommonResponse</tt> object containing the result of the 
     *         operation.
     */
    public CommonResponse modify(BaseRequest request, long transId)
    {
        CommonResponse response = null;
        
        try
        {
            response = modifyAlarms(request);
            
            // No alarm state is published when the overall status is 2
            if(response.getOverallStatus().getStatus() != OperationStatus.FAILURE)
            {
            	notifyAlarmState(request.getSession(), response, transId);
            }
        }
        catch (Exception e)
        {
            Debug.katch("FaultService", e);
        }
        
        // response is null only when modifyAlarms threw; the detail text is then not set.
        if(response != null)
        {
	        OperationStatus os = response.getOverallStatus();
	        
	        // Any status other than full success gets a generic failure detail for the client.
	        if(os.getStatus() != OperationStatus.SUCCESS)
	        {
	        	os.setDetails("Failed to acknowledge or assign alarm(s)");
	        }
        }
        
        return response;
    }
    
    /**
     * This method does post processing for the alarm updates, acknowledges
     * matching alarms on GigaMux devices and clears the NetGuardian alarm bits
     * when critical or major alarms were modified.
     * 
     * @param request
     * @throws Exception
     */
    private CommonResponse modifyAlarms(BaseRequest request) 
       throws Exception
    {
        CommonResponse response = new CommonResponse();
        // createCopy() is used as an empty batch carrying the request's header and session;
        // elements are added one by one below.
        CommonRequest subRequest = ((CommonRequest)request).createCopy();
        CommonResponse subResponse = new CommonResponse();        
        CommonResponseElement subRspElem = null;
        FSAlarmEventData alarmData = null;
        FSTrapEventData trapData = null;
        FSInfoEventData infoData = new FSInfoEventData(); 
        String user = getUser(request);
        boolean isGigaMux = false;
        FSAlarmEventData criticalAlarmData = null;
        FSAlarmEventData majorAlarmData = null;
        
        for (int i = 0; i < request.size(); i++)
        {
            // Add request element to request
            subRequest.addCommonRequestElement(((CommonRequest)request).getCommonRequestElement(i));
            
            // Update in batches of 100 elements
            if ( ( (i+1) % 100) == 0
                 || (i+1) == request.size() )
            {
                subResponse = FSUtil.bulkUpdate(subRequest);
                for (int j = 0; j < subResponse.size(); j++)
                {
                    subRspElem = subResponse.getCommonResponseElement(j);                    
                    response.addCommonResponseElement(subRspElem);
                    
                    if (subRspElem.getStatus().getStatus() == OperationStatus.SUCCESS)
                    {
                        alarmData = (FSAlarmEventData)subRspElem.getData();
                        
                        // Remembers the first successfully modified alarm that was critical (severity
                        // 1) and the first that was major (severity 2); they get the NetGuardian bit
                        // update after the loop.
                        if(criticalAlarmData == null && (alarmData.getSeverityAsInt() == 1))
                        {
                        	criticalAlarmData = alarmData;
                        }
                        
                        if(majorAlarmData == null && (alarmData.getSeverityAsInt() == 2))
                        {
                        	majorAlarmData = alarmData;
                        }
                        
                        // False marks an operator change for logging, as opposed to the
                        // system-driven changes in modify(FSAlarmEventData).
                        alarmData.setSystemOperated(false); // This is done for logging purposes
                        APEventProcessor.logAlarm(alarmData, user, "MODIFIED");
                        notifyListeners(alarmData);
                        
                        // infoData is reused for every element; updateRulesMemory overwrites each
                        // field it sets before pushing it.
                        updateRulesMemory(alarmData, infoData);
                        alarmPublisher.sendEvent(request.getSession(), subRspElem, 
                        						 ZMSRequestTypes.MODIFY);
                        isGigaMux = TypeUtils.isGigaMuxDevice(alarmData.getHandle());
                        if (isGigaMux)
                        {
                            trapData = APEventProcessor.getAssociatedTrap(alarmData);
                            TPGM3200V1EventProcessor event = new TPGM3200V1EventProcessor();
                            // The acknowledgement is sent only when the device still reports a
                            // matching alarm for the trap.
                            if (event.foundMatchingAlarmOnDevice(trapData))
                            {
                                String ack = "alarmAck";
                                try 
                                {
                                    ZIPAddress deviceIp = new ZIPAddress("deviceIP");
                                    deviceIp.setCurrentValue(trapData.getDeviceIpAsString());
                                    String community = trapData.getCommunityAsString();
                                    // When the trap has no community, the cached trap sequencer
                                    // gives one, or "public" if no sequencer can be built.
                                    if (community == null || community.length() == 0)
                                    {
                                        community = getCommunityFromTrapSequencer(trapData.getDeviceIpAsString());
                                    }
                                    ZString communityName = new ZString("prefCommName");
                                    communityName.setCurrentValue(community);
                                    // The same community name is passed in both community
                                    // positions of NWSDeviceInfo.
                                    NWSDeviceInfo deviceInfo = new NWSDeviceInfo(deviceIp, communityName, communityName); 
                                    FSTrapV1VarBindsData vb = (FSTrapV1VarBindsData) trapData.getVarBindsAsData();
                                    // Builds the instance suffix of the alarmAck OID from the
                                    // trap's date/time and sequence number; see getInstanceOID.
                                    String instanceOid = getInstanceOID(vb.getDateTime(), vb.getTrapSequence());
                                    String alarmAck = new String(ack + "." + instanceOid);
                                    // Version 0 selects SNMPv1, matching the V1 trap processor
                                    // used for these devices.
                                    deviceInfo.setSNMPVersion(0);
                                    NWSSnmpProtocol snmp = new NWSSnmpProtocol(deviceInfo);
                                    snmp.addToDeviceRep(alarmAck, "1");

                                    snmp.sendToDevice(NWSProtocol.SET);
                                    // The varbind is marked acknowledged only after the device
                                    // SNMP set returns without an exception.
                                    vb.setValue(ack, "1");
                                }
                                catch (Exception ex)
                                {
                                    ex.printStackTrace();
                                    // A failed device acknowledgement aborts the whole
                                    // modifyAlarms call; the database changes already committed
                                    // for earlier batches stay.
                                    throw new ZMSException(ex.toString());
                                }
                            }
                        }
                    }
                    else
                    {
                        Debug.trace("FaultService", 1,
                           "Failed to modify alarm in database");
                    }
                }
                
                // Processing stops at the first batch that does not fully succeed; later elements
                // are never sent and do not show up in the response.
                if(subResponse.getOverallStatus().getStatus() != OperationStatus.SUCCESS)
                {
                	// Break if bulk update failed
                	break;
                }
                
            	// Check if there are more elements to be modified
                if((i + 1) < request.size())
                {
                    // Each new batch starts from a fresh empty copy, so no element is sent twice.
                    subRequest = ((CommonRequest)request).createCopy();
                    subResponse = new CommonResponse();
                }
            }
        }
        
        // In case of alarm success.
        if(criticalAlarmData != null)
        {
        	modifyNetGuardianAlarmBits(criticalAlarmData, false);
        }
        if(majorAlarmData != null)
        {
        	modifyNetGuardianAlarmBits(majorAlarmData, false);
        }
        
        // The overall status is computed from the element statuses gathered across all batches.
        response.rollupStatus();
        return response;
    }
    
    /**
     * This method does the delete operation on the alarm data instance
     * in the database and notifies APAlarmListenerItf instances
     * by calling their onAlarm(FSAlarmEventData) method. It also publishes 
     * the delete event onto the EventPublisher for FSNotifyTopics.ALARMEVENT 
     * topic. This method should be used internally and not through 
     * request/response model.
     * 
     * @param data FSAlarmEventData instance to be deleted
     */
    public void delete(FSAlarmEventData data) throws SQLException, ZMSException
    {
        Connection dbConn = null;
        
        try
        {
            dbConn = DSDatabaseOper.initDbConnection();
            
            BaseAdapter alarmAdapter = DSMetaOper.getAdapter(
                        data.getHandle().getObjectName() + "Adapter");

            // Delete event from database
            CommonResponseElement rspElem = alarmAdapter.delete(dbConn, data, 0L);
            // commit() is not allowed in auto-commit mode, so auto-commit is turned off first;
            // when it was already on, the delete itself has already been committed.
            if(dbConn.getAutoCommit())
            {
                dbConn.setAutoCommit(false);
            }
            dbConn.commit(); // commit the delete(s)
            
            FSUtil.closeDbConnection(dbConn);
           
            // In case of success
            if (rspElem.getStatus().getStatus() == OperationStatus.SUCCESS)
            {
                // State 4 is applied to the deleted alarm before logging and notification, so
                // listeners and the state lookup see the alarm in that state.
                data.setAlarmState(4);
                data.setSystemOperated(true); // This is done for logging purposes
                APEventProcessor.logAlarm(data, "system", "DELETED");
                notifyListeners(data);
                alarmPublisher.sendEvent(FSUtil.getSession(), rspElem, 
            				             ZMSRequestTypes.DELETE);
                notifyAlarmState(data);
            }
        }        
        catch (SQLException sqle)
        {
            FSUtil.closeDbConnection(dbConn);
            throw sqle;
        }
        catch (ZMSException zmse)
        {
            FSUtil.closeDbConnection(dbConn);                    
            throw zmse;
        }
        catch (Exception e)
        {
            FSUtil.closeDbConnection(dbConn);                    
            throw new ZMSException(e.toString());
        }
    }

    /**
     * Delete an alarm (or list of alarms) from the database.  
     * 
     * 
     * @param  request  is a <tt>CommonRequest</tt> with a list of alarms to be
     *         deleted.
     * @param transId  is the ID assigned to the clients request by the data 
     *         service manager.
     * 
     * @return <tt>CommonResponse</tt> object containing the result of the 
     *         operation.
     */
    public CommonResponse delete(BaseRequest request, long transId)
    {
        CommonResponse response = new CommonResponse();
        CommonResponse errorResponse = null;
        CommonRequest req = (CommonRequest)request;
        
        try
        {
            CommonRequest newRequest = null;
            
            // Verify if the alarm can be cleared
            if( ( (APEventProcessor.clearAlarmCheckEnabled 
            		&& TypeUtils.isOnDevice(req.getCommonRequestElement(0).getHandle())) )
            	|| 
            	TypeUtils.isGigaMuxDevice(req.getCommonRequestElement(0).getHandle()) )
            {
                newRequest = ((CommonRequest)request).createCopy();
                // newRequest receives only the alarms that are clearable; errorResponse holds
                // those still active on the device, or null if none are.
                errorResponse = verifyClearingAlarms((CommonRequest)request, newRequest);
            }
            else
            {
                newRequest = (CommonRequest)request;
            }
            
            // Delete all the requested alarms
            if(newRequest.size() > 0)
            {
                response = deleteAlarms(newRequest);
            }
            
            // Publish the alarm state for the deleted alarms(if any)
            if(response.size() > 0)
            {
                // No alarm state is published when the overall status is 2
            	if(response.getOverallStatus().getStatus() != OperationStatus.FAILURE)
            	{
            		notifyAlarmState(request.getSession(), response, transId);
            	}
            }
            
            // Add all the non-deleted alarms(if any) to response
            if(errorResponse != null)
            {
                for(int i = 0; i < errorResponse.size(); i++)
                {
                    response.addCommonResponseElement(errorResponse.getCommonResponseElement(i));
                }
                response.rollupStatus();
            }
            
        }
        catch (Exception e)
        {
            Debug.katch("FaultService", e);
        }
        
        if(response != null)
        {
	        OperationStatus os = response.getOverallStatus();
	        
	        // The detail text is set for every response, success included; it names the device
	        // condition only when some alarm was refused.
	        if(errorResponse != null)
	        {
	            os.setDetails("Failed to clear alarm(s) as the alarm condition ");
	            os.addDetails("still exists on device");
	        }
	        else
	        {
		        os.setDetails("Failed to clear one or more of selected alarm(s)");
	        }
        }
        
        return response;
    }
    
    /**
     * This method deletes the alarms in batches and handles the post
     * delete operations.
     * 
     * @param request
     * @throws Exception
     */
    private CommonResponse deleteAlarms(CommonRequest request) 
       throws Exception
    {
        CommonResponse response = new CommonResponse();
        CommonRequest subRequest = request.createCopy();
        CommonResponse subResponse = new CommonResponse();
        CommonResponseElement subRspElem = null;
        FSAlarmEventData alarmData = null;
        FSInfoEventData infoData = new FSInfoEventData(); 
        String user = getUser(request);
        
        for (int i = 0; i < request.size(); i++)
        {
            // Add request element to request
            subRequest.addCommonRequestElement(request.getCommonRequestElement(i));
            
            // Delete in batches of 100 elements
            if ( ( (i+1) % 100) == 0
                 || (i+1) == request.size() )
            {
                subResponse = FSUtil.bulkDelete(subRequest);
                for (int j = 0; j < subResponse.size(); j++)
                {
                    subRspElem = subResponse.getCommonResponseElement(j);                    
                    response.addCommonResponseElement(subRspElem);
                    
                    // In case of success
                    if (subRspElem.getStatus().getStatus() == OperationStatus.SUCCESS)
                    {
                        alarmData = (FSAlarmEventData)subRspElem.getData();
                        // State 4 is set on the returned data before rules memory is updated, so
                        // the rules memory entry name becomes "Alarm" plus that state's string.
                        alarmData.setAlarmState(4);
                        alarmData.setSystemOperated(false); // This is done for logging purposes
                        APEventProcessor.logAlarm(alarmData, user, "DELETED");
                        notifyListeners(alarmData);
                        updateRulesMemory(alarmData, infoData);
                        alarmPublisher.sendEvent(request.getSession(), subRspElem, 
					            				ZMSRequestTypes.DELETE);
                    }
                    else
                    {
                        Debug.trace("FaultService", 1,
                           "Failed to delete alarm from database");
                    }
                }
                
                if(subResponse.getOverallStatus().getStatus() != OperationStatus.SUCCESS)
                {
                	// Break if bulk delete failed
                	break;
                }
                
            	// Check if there are more elements to be deleted
                if((i + 1) < request.size())
                {
                    subRequest = request.createCopy();
                    subResponse = new CommonResponse();
                }
            }
        }        
        
        
        response.rollupStatus();
        return response;
    }

    /**
     * This method queries the database and returns the FSAlarmEventData 
     * instance matching the filter specified in <tt>BaseRequest</tt>.  
     * 
     * @param  request  is a <tt>BaseRequest</tt> object containing 
     *         <tt>BaseFilter</tt> object in its <tt>CommonRequestElement</tt> item.
     * @param transId  is the ID assigned to the clients request by the 
     *         data service manager.
     * 
     * @return <tt>CommonResponse</tt> object containing <tt>FSAlarmEventData</tt>.
     */
    public CommonResponse get(BaseRequest request, long transId)
    {
        CommonResponse response = null;
        
        try
        {
            if (transId == 0)
            {
                response = ds.get(request);
            }
            else
            {
                response = ds.get(request, transId);
            }
        }
        catch (Exception e)
        {
            Debug.katch("FaultService", e);
        }
        
        return response;
    }

    /**
     * Lists alarm(s) that match the user specified filter. The alarms are taken
     * from rules memory or from the database.
     * 
     * 
     * @param  request  contains a filter indicating which instance or instances match the 
     *         query.
     * @param transId  is the ID assigned to the clients request by the 
     *         data service manager.
     * 
     * @return <tt>CommonResponse</tt> object containing alarm data.
     */
    public CommonResponse list(BaseRequest request, long transId)
    {
        CommonResponse response = null;
        
        try
        {
            FilterRequestElement reqElem = 
               (FilterRequestElement)((CommonRequest)request).getCommonRequestElement(0);
            String type = reqElem.getFilter().getType();
            
            // Get alarms from rules memory for the first query
            if (type.equals("Global_AlarmEvent"))
            {
                response = APStartup.listAlarmsFromMemory();
                if (response.size() == 0)
                {
                    // Change filter to DB operation filter
                    reqElem.getFilter().setType("AlarmEvent");
                    Debug.trace("FaultService", 3, 
                    	"No alarms found in rules memory, get them from database");
                }
            }
            
            // Query the database
            if((response == null) || (response.size() == 0))
            {
	            if (transId == 0)
	            {
	                response = ds.list(request);
	            }
	            else
	            {
	                response = ds.list(request, transId);
	            }
            }
            
            // If list request to Memory failed or DB failed, throw exception
            if (response != null 
               && response.getOverallStatus().getStatus() != OperationStatus.SUCCESS)
            {
                Debug.trace("FaultService", 1, 
                   "Failed to list alarms");
                throw new ZMSException(response.getOverallStatus());
            }
                        
            // Query the database if first query is AlarmEvent filter
            if (type.equals("AlarmEvent"))
            {
                EntityHandle handle = (EntityHandle)reqElem.getHandle();
                String secondQryFilterType = null;
                
                // Card and Physical entities also need the alarms of their logical children, which
                // come from a second query with a derived filter type.
                if (handle.getSuperType().equals("Card"))
                {
                    secondQryFilterType = "LogicalForCard_AlarmEvent";
                }
                else if (handle.getSuperType().equals("Physical"))
                {   
                    secondQryFilterType = "LogicalForPhysical_AlarmEvent";
                }
                
                if (secondQryFilterType != null)
                {
                    // The filter is cloned so the original request element keeps its own filter
                    // type.
                    BaseFilter filter = (BaseFilter)reqElem.getFilter().clone();
                    filter.setType(secondQryFilterType);
                    
                    FilterRequestElement laReqElem = new FilterRequestElement(reqElem);
                    laReqElem.setFilter(filter);
                    
                    CommonRequest laRequest = ((CommonRequest)request).createCopy();
                    laRequest.addCommonRequestElement(laReqElem);
                    
                    CommonResponse laResponse = null;
                    // Query the database
                    if (transId == 0)
                    {
                        laResponse = ds.list(laRequest);
                    }
                    else
                    {
                        laResponse = ds.list(laRequest, transId);
                    }
                    
                    // If list request to DB failed, throw exception
                    if (laResponse != null 
                       && laResponse.getOverallStatus().getStatus() != OperationStatus.SUCCESS)
                    {
                        Debug.trace("FaultService", 1, 
                           "Failed to list logical alarms");
                        // The second query's failure status is copied onto the main response
                        // before the throw; the catch then logs it, and the response is returned
                        // with that status.
                        response.setOverallStatus(laResponse.getOverallStatus());
                        throw new ZMSException(response.getOverallStatus());
                    }

                    // Merge the logical alarms into the first query response
                    if (response == null)
                    {
                        response = laResponse;
                    }
                    else if (laResponse != null)
                    {
                        for (int i = 0; i < laResponse.size(); i++)
                        {
                            response.addCommonResponseElement(laResponse.getCommonResponseElement(i));
                        }
                        // After the logical alarms are appended, the overall status is recomputed.
                        response.rollupStatus();
                    }
                }
            }
        }
        catch (Exception e)
        {
            Debug.katch("FaultService", e);
        }
        
        return response;
    }
    
    /**
     * This method updates the rules memory with the objectType and key as 
     * sent in infoEvent.
     */
    void updateRulesMemory(FSAlarmEventData alarmData, FSInfoEventData infoData)
    {
        infoData.setName("Alarm" + alarmData.getAlarmStateAsString());
        infoData.setInstanceKey(alarmData.getInstanceKey().getCurrentValue());
        infoData.setAttrValue("assignTo", 
           alarmData.getAssignToAsString());
        infoData.setAttrValue("notes", 
           alarmData.getNotesAsString());
        
        // Update Rules memory
        APStartup.updateRulesMemory(infoData);
    }
    
    /**
     * Helper method to notify listeners for a single AlarmEvent. This method first publishes
     * the alarm state of the parent entity, then gets the state propagation data for the alarm 
     * and iterates on the known region, device, shelf, card, physical, logical and VCL levels
     * by calling APStartup.stateOper's list(EntityHandle) method. Then it publishes the 
     * result on the EventPublisher for the FSNotifyTopics.ALARMSTATE topic.
     * 
     * @param alarmData A FSAlarmEventData instance
     */
    private void notifyAlarmState(FSAlarmEventData alarmData)
    {   
        try
        {
            EntityHandle entityHandle = 
            	alarmData.getEntityHandle().getParentHandle();
            
            queryAndPublishAlarmState(entityHandle, 
            		null);
            
            // Get the state propagation data.
            FSAlarmPropagationData propagationData = 
            	(FSAlarmPropagationData)APStartup.propagationTable.get(
            			alarmData.getNameAsString());
            
            if (propagationData != null)
            {
                int severity = propagationData.getRegionSeverityAsInt();
                if (severity == 1
                    	&& !entityHandle.getSuperType().equals("Region"))
                {
                    queryAndPublishAlarmState(entityHandle, 
                    		"Region");
                }

                severity = propagationData.getDeviceSeverityAsInt();
                if (severity == 1
                    	&& !entityHandle.getSuperType().equals("Device"))
                    
                {
                    queryAndPublishAlarmState(entityHandle, 
                    		"Device");
                }
                
                severity = propagationData.getShelfSeverityAsInt();
                if (severity == 1
                    	&& !entityHandle.getSuperType().equals("Shelf"))
                {
                    queryAndPublishAlarmState(entityHandle, 
                    		"Shelf");
                }

                severity = propagationData.getCardSeverityAsInt();
                if (severity == 1
                    	&& !entityHandle.getSuperType().equals("Card"))
                {
                    queryAndPublishAlarmState(entityHandle, 
                    		"Card");
                }                

                severity = propagationData.getPhysicalSeverityAsInt();
                if (severity == 1
                    	&& !entityHandle.getSuperType().equals("Physical"))
                {
                    queryAndPublishAlarmState(entityHandle, 
                    		"Physical");
                }

                severity = propagationData.getLogicalSeverityAsInt();
                if (severity == 1
                    	&& !entityHandle.getSuperType().equals("Logical"))
                {
                    queryAndPublishAlarmState(entityHandle, 
                    		"Logical");
                }

                severity = propagationData.getVclSeverityAsInt();
                if (severity == 1
                    	&& !entityHandle.getSuperType().equals("AtmEndPoint"))
                {
                    queryAndPublishAlarmState(entityHandle, 
                    		"AtmEndPoint");
                }
            }
        }
        catch (Exception e)
        {
            Debug.katch("FaultService", e);
        }
    }

    /**
     * Helper method to notify listeners for a collection of AlarmEvents. This method
     * first gets the state propagation data for each alarm and collects the affected 
     * region, device, shelf, card, physical, logical and VCL entities. Each entity's 
     * alarm state is then queried through APStartup.stateOper and published on the 
     * EventPublisher for the FSNotifyTopics.ALARMSTATE topic.
     * 
     * @param session
     * @param response
     * @param transId
     */
    private void notifyAlarmState(SessionData session, 
                                  CommonResponse response, 
                                  long transId)
    {
        try
        {
            Hashtable ht = new Hashtable();
            CommonResponseElement crse = null;
            FSAlarmEventData alarmData = null;
            EntityHandle entityHandle = null;
            
            for (int i = 0; i < response.size(); i++)
            {
                crse = response.getCommonResponseElement(i);
                if (crse.getStatus().getStatus() == OperationStatus.SUCCESS)
                {       
                    alarmData = (FSAlarmEventData)crse.getData();    
                    String alarmName = alarmData.getNameAsString();
                    entityHandle = 
                    	((EntityHandle)crse.getHandle()).getParentHandle();
                    
                    // Get the state propagation data.
                    FSAlarmPropagationData propagationData = 
                    	(FSAlarmPropagationData)APStartup.propagationTable.get(alarmName);
                    
                    if (propagationData != null)
                    {
                        int severity = propagationData.getRegionSeverityAsInt();
                        // Unlike the single-alarm method, the parent itself is not added here
                        // unless no propagation data exists; a level equal to the parent's own
                        // type simply produces the same key.
                        if (severity == 1)
                        {
                            addToPropagationList(ht, entityHandle, "Region");
                        }

                        severity = propagationData.getDeviceSeverityAsInt();
                        if (severity == 1)
                            
                        {
                            addToPropagationList(ht, entityHandle, "Device");
                        }
                        
                        severity = propagationData.getShelfSeverityAsInt();
                        if (severity == 1)
                        {
                            addToPropagationList(ht, entityHandle, "Shelf");
                        }

                        severity = propagationData.getCardSeverityAsInt();
                        if (severity == 1)
                        {
                            addToPropagationList(ht, entityHandle, "Card");
                        }                

                        severity = propagationData.getPhysicalSeverityAsInt();
                        if (severity == 1)
                        {
                            addToPropagationList(ht, entityHandle, "Physical");
                        }

                        severity = propagationData.getLogicalSeverityAsInt();
                        if (severity == 1)
                        {
                            addToPropagationList(ht, entityHandle, "Logical");
                        }

                        severity = propagationData.getVclSeverityAsInt();
                        if (severity == 1)
                        {
                            addToPropagationList(ht, entityHandle, "AtmEndPoint");
                        }
                    }
                    else
                    {
                        // With no propagation data, only the parent entity is published.
                        addToPropagationList(ht, entityHandle, null);                        
                    }
                }
            }

            Enumeration e = ht.elements();
            while (e.hasMoreElements())
            {
                entityHandle = (EntityHandle)e.nextElement();
                queryAndPublishAlarmState(session, entityHandle, transId);
            } 
        }
        catch (Exception e)
        {
            Debug.katch("FaultService", e);
        }
    }
    
    /**
     * Resolves the handle at superType, or the handle itself when superType is null or the lookup
     * returns null, and stores it under a unique path key.
     */
    private void addToPropagationList(Hashtable ht, EntityHandle entityHandle,
                                      String superType)
    {
        EntityHandle handle = null;
        if (superType != null)
        {
            handle = entityHandle.getHandle(superType);
        }
        if (handle == null)
        {
            handle = entityHandle;
        }
        EntityHandle tempHandle = handle;
        
        // Build the hashtable key from the handle ids up the parent chain
        String key = tempHandle.getTypeAsString();
        do
        {
            key = tempHandle.getHandleId() + "_" + key;
        }
        while ( (tempHandle = tempHandle.getParentHandle()) != null);
        
        // Keeps the first handle stored for a key; later duplicates are ignored.
        if (ht.get(key) == null)
        {
            ht.put(key, handle);
        }
    }

    /**
    * Helper method that queries the database for a specific entity matching 
    * severity/alarm state and publishes the result on the EventPublisher for 
    * the FSNotifyTopics.ALARMSTATE topic
    * 
    * @param session SessionData instance
    * @param handle EntityHandle instance
    * @param transId is the ID assigned to the clients request by the data service manager.
    */
    public void queryAndPublishAlarmState(SessionData session, EntityHandle handle, 
                                          long transId)
    {
        try
        {
            String alarmStateType = APUtil.getAlarmStateType(handle);
            
            // There is also no alarm state for subregions and PseudoDevice
            if (alarmStateType.startsWith("SubRegion")
            		|| alarmStateType.equals("PseudoDevice_AlarmState"))
            {
                return;
            }
            
            // Create the filter
            BaseFilter filter = new BaseFilter(alarmStateType);
            FSRootData data = new FSRootData();
            data.setHandle(handle);
            FilterRequestElement reqElem = new FilterRequestElement(data, filter);
            reqElem.setRequestingServiceType("FS");
            reqElem.setRequestedServiceType("FS");
            // Request type 94 is the list request passed to stateOper.list.
            CommonRequest request = new CommonRequest(ZMSRequestTypes.LIST, session);
            request.addCommonRequestElement(reqElem);
            
            CommonResponse response = APStartup.stateOper.list(request, transId);
            if (response.getOverallStatus().getStatus() != OperationStatus.SUCCESS)
            {
                Debug.trace("FaultService", 1,
                   "Failed to get alarm state data");
            }
            else
            {
                statePublisher.sendEvent(session, response, ZMSRequestTypes.MODIFY);
            }
        }
        catch (Exception e)
        {
            Debug.katch("FaultService", e);
        }
    }
    
    /**
    * Helper method that queries the database for a specific entity matching 
    * severity/alarm state and publishes the result on the EventPublisher for 
    * the FSNotifyTopics.ALARMSTATE topic
    * 
    * @param handle EntityHandle instance
    * @param superType super type of the handle to publish for, or null for the handle itself
    */
    public void queryAndPublishAlarmState(EntityHandle handle, String superType)
    {
        try
        {
            if (superType != null)
            {
                // getHandle may return null when the entity has no ancestor of that type; the null
                // check below then skips it.
                handle = handle.getHandle(superType);
            }
            
            if (handle != null)
            {
                String alarmStateType = APUtil.getAlarmStateType(handle);
                
                // There is also no alarm state for subregions and PseudoDevice
                if (alarmStateType.startsWith("SubRegion")
                		|| alarmStateType.equals("PseudoDevice_AlarmState"))
                {
                    return;
                }
                
                CommonResponse response = APStartup.stateOper.list(handle);
                if (response.getOverallStatus().getStatus() != OperationStatus.SUCCESS)
                {
                    Debug.trace("FaultService", 1,
                       "Failed to get alarm state data");
                }
                else
                {
                    statePublisher.sendEvent(FSUtil.getSession(), response, 
                    		ZMSRequestTypes.MODIFY);
                }
            }
        }
        catch (Exception e)
        {
            Debug.katch("FaultService", e);
        }
    }
    
    /**
     * Helper method to notify all the listeners through their onAlarm()
     * method.
     * 
     * @param alarmData
     */
    private void notifyListeners(FSAlarmEventData alarmData)
    {
        APAlarmListenerItf listener = null;
        // Listeners run in order on the calling thread; an exception from one stops the rest and
        // goes up to the caller.
        for (int j = 0; j < alarmListeners.size(); j++)
        {
            listener = (APAlarmListenerItf)alarmListeners.get(j);
            listener.onAlarm(alarmData);
        }
    }
    
    /**
     * returns the user name from the session.
     * @param request
     */
    private String getUser(BaseRequest request)
    {
        String user = null;
        SessionData session = request.getSession();
        // Returns null when the request carries no session; logAlarm then gets a null user.
        if (session != null)
        {
            user = session.getOperatorName();
        }
        
        return user;
    }
    
    /**
     * This method verifies if the alarms on the request can be cleared and returns
     * the list of those alarms that cannot be cleared. Alarms that can be cleared
     * are added to newRequest.
     * @param request
     * @param newRequest
     */
    
    private CommonResponse verifyClearingAlarms(CommonRequest request, 
                  CommonRequest newRequest)
    {         
        CommonResponse response = null;
        FSAlarmEventData alarmData = null;
        FSTrapEventData trapData = null;
        OperationStatus status = null;
        CommonRequestElement reqElem = null;
        
        try
        {
            for (int i = 0; i < request.size(); i++)
            {
                reqElem = request.getCommonRequestElement(i);
                alarmData = (FSAlarmEventData)reqElem.getData();
                
                TPEventProcessor trapProcessor = TPFactory.getNewEventProcessor(alarmData);
                // Without a trap processor the alarm is neither cleared nor reported, but status
                // is set, so it becomes the status given to later refused alarms.
                if (trapProcessor == null)
                {
                    status = new OperationStatus(OperationStatus.FAILURE, 
                    	"COMMON_FAILURE");
                }
                else
                {
                    trapData = APEventProcessor.getAssociatedTrap(alarmData);
                    
                    // An alarm whose trap is missing, or no longer active on the device, is added
                    // to newRequest for deletion.
                    if (trapData != null && trapProcessor.foundMatchingAlarmOnDevice(trapData))
                    {
                        if (response == null)
                        {
                            response = new CommonResponse();
                        }
                        
                        // One OperationStatus instance is shared by all refused elements.
                        if (status == null)
                        {
                            status = new OperationStatus(OperationStatus.FAILURE, 
                             "COMMON_FAILURE");
                        }
                        
                        response.addCommonResponseElement(
                           new CommonResponseElement(status, alarmData));
                    }
                    else
                    {
                        newRequest.addCommonRequestElement(reqElem);
                    }
                }
            }
        }
        catch (Exception e)
        {
            // A failure part-way leaves newRequest holding only the alarms checked so far.
            Debug.katch("FaultService", e);
        }
        
        return response;
    }

    /**
     * Adds the class instance implementing APAlarmListenerItf interface.
     * @param listener
     */
    public void addAlarmListener(APAlarmListenerItf listener)
    {
        try
        {
            if (listener != null)
            {
                // Duplicates are not filtered; a listener added twice is notified twice.
                alarmListeners.add(listener);
            }
        }
        catch (Exception e)
        {
            Debug.katch("FaultService", e);
        }
    }
    
    /**
     * Removes the class instance implementing APAlarmListenerItf interface.
     * @param listener
     */
    public void removeAlarmListener(APAlarmListenerItf listener)
    {
        try
        {
            if (listener != null)
            {               
                alarmListeners.remove(listener);
            }
        }
        catch (Exception e)
        {
            Debug.katch("FaultService", e);
        }
    }

    /**
     * Publishers are closed only when the no-argument constructor created them (externalReq is
     * true); publishers handed to the second constructor are left open for whoever owns them.
     */
    public void finalize()
    {       
        try
        {
            if (externalReq)
            {
                if (alarmPublisher != null)
                {
                    alarmPublisher.close();
                }
                if (statePublisher != null)
                {
                    statePublisher.close();
                }
            }
        }
        catch (ZMSException e)
        {
            Debug.katch("FaultService", e);            
        }
    }
    
    /**
     * Replaces '/', ':' and spaces with dots and appends the sequence; for example "01/02/2003
     * 04:05:06" with seq 7 gives "01.02.2003.04.05.06.7".
     */
    private String getInstanceOID(String dateTime, int seqId)
    {
        StringBuffer instanceBuf = new StringBuffer(dateTime.length() + 5);
        char c = ' ';
        for (int i = 0; i < dateTime.length(); i++)
        {
            c = dateTime.charAt(i);
            if (c == '/' || c == ':' || c == ' ')
            {
                instanceBuf.append('.');
            }
            else
            {
                instanceBuf.append(c);
            }
        }
        instanceBuf.append('.');
        instanceBuf.append(seqId);
        
        return instanceBuf.toString();
    }
    
    /**
     * A new sequencer built from device data is cached for later lookups; "public" is the fallback
     * when the device is unknown.
     */
    private String getCommunityFromTrapSequencer(String deviceIp)
    {
        TPTrapSequencer trapSequencer = TrapSequencerCache.get(deviceIp);
        if (trapSequencer == null)
        {
            CSDeviceData deviceData = TPUtil.getDeviceData(deviceIp);
            if (deviceData != null)
            {
                trapSequencer = new TPTrapSequencer(deviceData);
                TrapSequencerCache.add(deviceIp, trapSequencer);
            }
        }
        
        if(trapSequencer == null)
        {
            // No trap sequencer is available for the device, therefore
            // "public" is used as community value
            Debug.trace("FaultService", 3, 
            	"Unable to retrieve community name from trapSequencer.  Using 'public'.");
            return "public";
        }
        return trapSequencer.getCommunityName();
    }
    
    /**
	 * This method returns true if the alarm is a general alarm which is not
	 * specific to a NetGuardian.
	 */
    private boolean isNonNGSpecifcAlarm(FSAlarmEventData alarmData)
    {
    	// No point in calling this method for a null alarm.
    	if(alarmData == null)
    	{
    		return false;
    	}
    	
		String alarmName = alarmData.getNameAsString();
		
		if(alarmName.equals("FULL_UPDATE_FAILED"))
		{
			return false;
		}
    	
		return true;
	}
    
    /**
     * This method counts the active critical or major alarms in the database and
     * sets or clears the matching alarm bit on the NetGuardian. The NetGuardian IP
     * and community are chosen by the region of the alarm's device, if regions
     * are configured.
     */
    private void modifyNetGuardianAlarmBits(FSAlarmEventData alarmData, 
    										boolean isSet)
    	throws Exception
    {			
		try
		{
			// Does this call for non-NetGuardian specific alarms
			if(isNonNGSpecifcAlarm(alarmData))
			{
				return;
			}

    		// If alarm is other than critical or major then no action is required
			int currentAlarmSeverity = alarmData.getSeverityAsInt();
			boolean isCritical = (currentAlarmSeverity == 1);
			boolean isMajor = (currentAlarmSeverity == 2);
			
			if(!isCritical && ! isMajor)
			{
				Debug.trace("FaultService", 3, 
					"Current alarm severity is " + alarmData.getSeverityAsString()
						+ " and no NG alarm bits work " +
						  "required for non-critical and non-major alarms.");
				return;
			}
			
			boolean isNGIP1Set = false;
			boolean isNGIP2Set = false;
			boolean isNGIP3Set = false;
			boolean isNGIP4Set = false;
			boolean isNGIP5Set = false;
			boolean isNGCom1Set = false;
			boolean isNGCom2Set = false;
			boolean isNGCom3Set = false;
			boolean isNGCom4Set = false;
			boolean isNGCom5Set = false;
			boolean isNGRegion1Set = false;
			boolean isNGRegion2Set = false;
			boolean isNGRegion3Set = false;
			boolean isNGRegion4Set = false;
			boolean isNGRegion5Set = false;
			
			String netGuardianIP = null;
			String netGuardianCommunity = null;
			
			// At least one NetGuardian IP has to be set
			if((netGuardianIP1 == null) || netGuardianIP1.length() == 0)
			{
			}
			else
			{
				isNGIP1Set = true;
			}
			
			if((netGuardianIP2 == null) || netGuardianIP2.length() == 0)
			{
			}
			else
			{
				isNGIP2Set = true;
			}
			
			if((netGuardianIP3 == null) || netGuardianIP3.length() == 0)
			{
			}
			else
			{
				isNGIP3Set = true;
			}
			
			if((netGuardianIP4 == null) || netGuardianIP4.length() == 0)
			{
			}
			else
			{
				isNGIP4Set = true;
			}
			
			if((netGuardianIP5 == null) || netGuardianIP5.length() == 0)
			{
			}
			else
			{
				isNGIP5Set = true;
			}
			
			if( !(isNGIP1Set || isNGIP2Set 
								|| isNGIP3Set || isNGIP4Set || isNGIP5Set))
			{
				Debug.trace("FaultService", 3, 
					" Atleast one NetGuardion IP must be set FaultService.properties for setting / clearing alarm bits on NetGuardian");
				return;
			}
			
			// At least one NetGuardian community has to be set; or else no bits can be set
			if(isNGIP1Set)
			{
				if(netGuardianCommunity1 == null || netGuardianCommunity1.length() == 0)
				{
					Debug.trace("FaultService", 3, 
							"NetGuardian_SnmpSet_Community1 is not set in FaultService.properties");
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
					Debug.trace("FaultService", 3, 
						"NetGuardian_SnmpSet_Community2 is not set in FaultService.properties");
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
					Debug.trace("FaultService", 3, 
							"NetGuardian_SnmpSet_Community3 is not set in FaultService.properties");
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
					Debug.trace("FaultService", 3, 
							"NetGuardian_SnmpSet_Community4 is not set in FaultService.properties");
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
					Debug.trace("FaultService", 3, 
							"NetGuardian_SnmpSet_Community5 is not set in FaultService.properties");
				}
				else
				{
					isNGCom5Set = true;
				}
				
			}
			
			if( !(isNGCom1Set || isNGCom2Set || isNGCom3Set
								|| isNGCom4Set || isNGCom5Set))
			{
				Debug.trace("FaultService", 3, 
					" Atleast one NetGuardian community and corresponding IP must be set" +
						" FaultService.properties for setting / clearing alarm bits on NetGuardian");
				return;
			}
			
			// A region is only taken into account for a NetGuardian whose IP and
			// community are both set.
			
			if(isNGIP1Set && isNGCom1Set)
			{
				if(netGuardianRegion1 == null || netGuardianRegion1.length() == 0)
				{
					Debug.trace("FaultService", 3, 
						"NetGuardian_Region1 is not set");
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
					Debug.trace("FaultService", 3, 
						"NetGuardian_Region2 is not set");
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
					Debug.trace("FaultService", 3, 
						"NetGuardian_Region3 is not set");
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
					Debug.trace("FaultService", 3, 
						"NetGuardian_Region4 is not set");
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
					Debug.trace("FaultService", 3, 
						"NetGuardian_Region5 is not set");
				}
				else
				{
					isNGRegion5Set = true;
				}				
			}
			
			// If no regions are defined in the FaultService.properties file, alarm bits are to be set/cleared at ZMS system level
			boolean needToSetPerRegion = true;
			// Without any region configured, slot 1 is always used, even when it lacks an IP or
			// community; the check further down then stops the work.
			if(!(isNGRegion1Set || isNGRegion2Set || isNGRegion3Set 
												|| isNGRegion4Set || isNGRegion5Set))
			{
				Debug.trace("FaultService", 3, 
					"No NetGuardian regions are set. Hence, alarm bits will be set at ZMS level");
				needToSetPerRegion = false;
			}
		
			Connection conn = null;
        	Statement stmt = null;
			ResultSet rs = null;
			
			try
			{
    		   	conn = DSDatabaseOper.initDbConnection();
        		String deviceIP = alarmData.getDeviceIpAsString();
        		stmt = conn.createStatement();
        		netGuardianIP = null;
        		netGuardianCommunity = null;
        		if(needToSetPerRegion)
        		{
        			String regionName = null;
        			PreparedStatement regionStmt = conn.prepareStatement("select name from region where region_id in (select region_id from device where device_ip=?)");
        			try
        			{
        				regionStmt.setString(1, deviceIP);
	        			rs = regionStmt.executeQuery();
						// The device is taken to belong to exactly one region; when no row comes
						// back, getString throws and the whole method fails with that exception.
						rs.next(); // Only one region per device			
						regionName = rs.getString("name");
        			}
        			finally
        			{
        				regionStmt.close();
        			}
					// stmt is closed here and reassigned later; the finally block closes it again.
					stmt.close();
					rs.close();
					
					
	        		// Region properties are matched by substring, so a region whose name is part
	        		// of another's list matches; the first of slots 1 to 5 wins, and otherwise the
	        		// first slot with an IP set is used.
	        		if((netGuardianRegion1.indexOf(regionName)) > -1)
	        		{
	        			netGuardianIP = netGuardianIP1;
	        			netGuardianCommunity = netGuardianCommunity1;
	        		}
	        		else if((netGuardianRegion2.indexOf(regionName)) > -1)
	        		{
	        			netGuardianIP = netGuardianIP2;
	        			netGuardianCommunity = netGuardianCommunity2;
	        		}
	        		else if((netGuardianRegion3.indexOf(regionName)) > -1)
	        		{
	        			netGuardianIP = netGuardianIP3;
	        			netGuardianCommunity = netGuardianCommunity3;
	        		}
	        		else if((netGuardianRegion4.indexOf(regionName)) > -1)
	        		{
	        			netGuardianIP = netGuardianIP4;
	        			netGuardianCommunity = netGuardianCommunity4;
	        		}
	        		else if((netGuardianRegion5.indexOf(regionName)) > -1)
	        		{
	        			netGuardianIP = netGuardianIP5;
	        			netGuardianCommunity = netGuardianCommunity5;
	        		}
	        		else if(isNGIP1Set)
					{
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
        		else
        		{
        			// Default one
        			netGuardianIP = netGuardianIP1;
					netGuardianCommunity = netGuardianCommunity1;
        		}
        		
        		if( netGuardianIP == null 
        				|| netGuardianIP.length() == 0
        				|| netGuardianCommunity == null
        				|| netGuardianCommunity.length() == 0)
        		{
        			Debug.trace("FaultService", 3, 
						 	"Could not identify the NetGuardian IP or community. Hence, no alarm bits can be set.");
        			return;
        		}
        		
        		// Setting happens only on the transition to one active alarm, and clearing only on
        		// the transition to zero; point 49 is critical, 50 is major and 51 is critical
        		// power, with action 1 to set and 2 to clear.
        		if(isSet)
        		{
	        		if(isCritical)
	        		{
	        			boolean isERCriticalPower = isCriticalPowerAlarm(alarmData);
	        			Debug.trace("FaultService", 3,
	        					"isERCriticalPower while setting critical power is " + isERCriticalPower); 
	        			// Critical power alarms are recognized from the description matching one
	        			// of the two configured power alarm names.
	        			if(isERCriticalPower)
	        			{
	        				int criticalPowerAlarmCount = getCriticalExternalRelayAlarmCount(true);
	        				Debug.trace("FaultService", 3,
	        						"criticalPowerAlarmCount = " + criticalPowerAlarmCount);
	        				if(criticalPowerAlarmCount == 1)
	        				{
	        					performNetGuardianSnmpSets(netGuardianIP,
	        							netGuardianCommunity, 
	        							"51",
	        							"1");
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
							
							boolean needToSetNonPowerCriticalAlarmBit = false;
							
							// A count over 1 means another critical alarm (not an EXTERNAL_RELAY
							// one) already had the bit set.
							if(criticalAlarmCount > 1)
							{
								// need not work on setting alarm bit, since already some critical alarm exists
								needToSetNonPowerCriticalAlarmBit = false;
							}	
							else
							{
								// External relay critical alarms are added in; the helper stops
								// counting at 1, so this adds 0 or 1.
								criticalAlarmCount = criticalAlarmCount + getCriticalExternalRelayAlarmCount(false);
								Debug.trace("FaultService", 3,
										"criticalAlarmCount = " + criticalAlarmCount);
								// Since we are setting, a count of one means that
								// this alarm is the only critical alarm
								if(criticalAlarmCount == 1)
								{
									needToSetNonPowerCriticalAlarmBit = true;
								} 
							}
							
							if(needToSetNonPowerCriticalAlarmBit)
							{
								performNetGuardianSnmpSets(netGuardianIP,
		    							netGuardianCommunity,
		    							"49", 
		    							"1");
							}
	        			}
	        		}
	        		else
	        		{
	        			stmt = conn.createStatement();
	        			
	        			rs = stmt.executeQuery("select name from alarm_event where severity=2 and ALARM_STATE=1");
						int majorAlarmCount = 0;
		        		while(rs != null && rs.next())
						{
		        			majorAlarmCount++;
						}
		        		if(majorAlarmCount == 1)
		        		{
		        			// This means no other major alarms existed. 
							// And since we are setting, there must be one alarm and that is this alarm
		        			performNetGuardianSnmpSets(netGuardianIP,
			    					netGuardianCommunity, 
			    					"50", 
			    					"1");
		        		}       		
	        		}
        		}
        		else // isSet is false
        		{
        			if(isCritical)
	        		{
        				boolean isERCriticalPower = isCriticalPowerAlarm(alarmData);
        				Debug.trace("FaultService", 3,
    	        					"isERCriticalPower while clearing critical power 2 is " + isERCriticalPower);
	        			if(isERCriticalPower)
	        			{
	        				int criticalPowerAlarmCount = getCriticalExternalRelayAlarmCount(true);
	        				Debug.trace("FaultService", 3,
	        						"criticalPowerAlarmCount = " + criticalPowerAlarmCount);
	        				if(criticalPowerAlarmCount == 0)
	        				{
	        					performNetGuardianSnmpSets(netGuardianIP, 
	        							netGuardianCommunity, 
	        							"51", 
	        							"2");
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
							
							// The bit is cleared only when no non-relay critical alarm and no
							// matching relay alarm remain.
							if(criticalAlarmCount == 0)
							{
								criticalAlarmCount = criticalAlarmCount + getCriticalExternalRelayAlarmCount(false);
								Debug.trace("FaultService", 3,
										"criticalAlarmCount = " + criticalAlarmCount);
								if(criticalAlarmCount == 0)
								{
									// This means no other critical alarms existed. 
									needToClearNonPowerCriticalAlarmBit = true;
								} 
							}
							
							if(needToClearNonPowerCriticalAlarmBit)
							{
								performNetGuardianSnmpSets(netGuardianIP, 
		    							netGuardianCommunity, 
		    							"49", 
		    							"2");
							}
	        			}
	        		}
	        		else
	        		{
	        			stmt = conn.createStatement();
	        			rs = stmt.executeQuery("select name from alarm_event where severity=2 and ALARM_STATE=1");
	        			int majorAlarmCount = 0;
		        		while(rs != null && rs.next())
						{
		        			majorAlarmCount++;
						}

		        		if(majorAlarmCount == 0)
		        		{
		        			// This means no other major alarms existed. 
							// And since we are clearing, there are no major alarms
		        			performNetGuardianSnmpSets(netGuardianIP,
			    					netGuardianCommunity, 
			    					"50", 
			    					"2");
		        		}       		
	        		}
        		}
        		
        		
			}
			catch (SQLException sqlException)
			{
				// Database failures leave the alarm bits unchanged
			}
			finally
			{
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
					try{conn.close();}catch(Exception ex){}
				}
			}
		}
		catch (Exception ex)
		{	
			throw ex;
		}
	}
    
    /**
	 * This method sets the NetGuardian Trap.
	 * 
	 * @param netGuardianIP - the IP of the NetGuardian
	 * @param netGuardianCommunity - the community of the NetGuardian
	 * @param alarmType - the alarm type which needs to be set or cleared - for critical alarm bit, major alarm bit or critical power alarm bit
	 * @param actionType - 1 or 2 - depending on if it is being set or cleared
	 */
	private void performNetGuardianSnmpSets(String netGuardianIP,
											String netGuardianCommunity,
											String alarmType, 
											String actionType) 
		throws Exception
	{			
		// The five sets are sent in order: port, address and display first, then the point and
		// action, which apply the change; any failure is only traced.
		try
		{
			CSBLOper.performSnmpSetUsingDeviceIPAndCommunity(netGuardianIP, netGuardianCommunity,
						"dpsRTUCPort.0", 
						"99");
			CSBLOper.performSnmpSetUsingDeviceIPAndCommunity(netGuardianIP, netGuardianCommunity, 
						"dpsRTUCAddress.0", 
						"1");
			CSBLOper.performSnmpSetUsingDeviceIPAndCommunity(netGuardianIP, netGuardianCommunity, 
						"dpsRTUCDisplay.0", 
						"1");
			CSBLOper.performSnmpSetUsingDeviceIPAndCommunity(netGuardianIP, netGuardianCommunity, 
						"dpsRTUCPoint.0", 
						alarmType);
			CSBLOper.performSnmpSetUsingDeviceIPAndCommunity(netGuardianIP, netGuardianCommunity,
						"dpsRTUCAction.0", 
						actionType);	
		}
		catch (Exception ex)
		{			
			Debug.trace("FaultService", 3,
				"Could not perform the alarm bit action on the NetGuard device." + ex);
			Debug.trace("FaultService", 3,
					"NetGuardianIP = " + netGuardianIP);
			Debug.trace("FaultService", 3,
					"NetGuardianCommunity = " + netGuardianCommunity);
			Debug.trace("FaultService", 3,
					"AlarmType = " + alarmType);
			Debug.trace("FaultService", 3,
					"ActionType = " + actionType);
		}
	}
	
	private boolean isCriticalPowerAlarm(FSAlarmEventData alarmData) throws Exception
	{
		try
		{
			Debug.trace("FaultService", 3,
					"Inside AlarmEvent isCriticalPowerAlarm ");
			
			String alarmDescr = alarmData.getDescAsString();
			Debug.trace("FaultService", 3,
					"Inside APEvent isCriticalPowerAlarm, alarmDescr = " + alarmDescr);
			// Any exception, such as a null description, makes the check return false.
			if(alarmDescr.indexOf(acFail) > -1 || alarmDescr.indexOf(mrFail) > -1)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		catch (Exception ex)
		{
			return false;
		}
	}
	
	/**
	 * The flag selects the power relay alarms (true) or the other relay alarms (false); counting
	 * stops at the first match, so the result is always 0 or 1.
	 */
	private int getCriticalExternalRelayAlarmCount(boolean needsNetGuardSpecific) throws Exception{
		int alarmCount = 0;
		try{
			CommonResponse erResponse = FSUtil.getAllActiveCriticalExternalRelayAlarms(null);
			if (erResponse != null && erResponse.size() > 0)
			{
				int erRespSize = erResponse.size();
				for (int i = 0; i < erRespSize; i++)
				{
					FSAlarmEventData dbErAlarmData = (FSAlarmEventData) erResponse
							.getCommonResponseElement(i).getData();
					String erDescr = dbErAlarmData.getDescAsString();
					if(needsNetGuardSpecific){
						if(erDescr.indexOf(acFail) > -1 || erDescr.indexOf(mrFail) > -1){
							alarmCount++;
						}
					}else{
						if(erDescr.indexOf(acFail) == -1 && erDescr.indexOf(mrFail) == -1){
							alarmCount++;
						}
					}
					if(alarmCount > 0)
					{
						break;
					}	
				}
			}else{
				return 0;
			}
		}catch(Exception ex){
			// ignore
		}
		return alarmCount;
	}
	
    public static final String fsFile = "com.dorvovan.zms.properties.FaultService";
    /**
     * Loaded at class initialization; every key below must exist or getString throws and class
     * loading fails.
     */
    public static ResourceBundle fsBundle = ResourceBundle
       .getBundle(APAlarmEventOper.fsFile);
	
    // NetGuardian related properties
    public static String netGuardianIP1 = APAlarmEventOper.fsBundle
    							.getString("NetGuardian_IP_1");
	
	public static String netGuardianIP2 = APAlarmEventOper.fsBundle
									.getString("NetGuardian_IP_2");
	
	public static String netGuardianIP3 = APAlarmEventOper.fsBundle
									.getString("NetGuardian_IP_3");
	
	public static String netGuardianIP4 = APAlarmEventOper.fsBundle
									.getString("NetGuardian_IP_4");
	
	public static String netGuardianIP5 = APAlarmEventOper.fsBundle
									.getString("NetGuardian_IP_5");
	
	public static String netGuardianRegion1 = APAlarmEventOper.fsBundle
											.getString("NetGuardian_Region_1");
	
	public static String netGuardianRegion2 = APAlarmEventOper.fsBundle
											.getString("NetGuardian_Region_2");
	
	public static String netGuardianRegion3 = APAlarmEventOper.fsBundle
											.getString("NetGuardian_Region_3");
	
	public static String netGuardianRegion4 = APAlarmEventOper.fsBundle
											.getString("NetGuardian_Region_4");
	
	public static String netGuardianRegion5 = APAlarmEventOper.fsBundle
											.getString("NetGuardian_Region_5");
		
	public static String netGuardianCommunity1 = APAlarmEventOper.fsBundle
											.getString("NetGuardian_SnmpSet_Community_1");
	
	public static String netGuardianCommunity2 = APAlarmEventOper.fsBundle
											.getString("NetGuardian_SnmpSet_Community_2");
	
	public static String netGuardianCommunity3 = APAlarmEventOper.fsBundle
											.getString("NetGuardian_SnmpSet_Community_3");
	
	public static String netGuardianCommunity4 = APAlarmEventOper.fsBundle
											.getString("NetGuardian_SnmpSet_Community_4");
	
	public static String netGuardianCommunity5 = APAlarmEventOper.fsBundle
											.getString("NetGuardian_SnmpSet_Community_5");
	
	/* Critical power alarm names are read from the properties, not hardcoded */
	public static String acFail = APAlarmEventOper.fsBundle
									.getString("NetGuardianCriticalPowerAlarm1_Name");
	public static String mrFail = APAlarmEventOper.fsBundle
									.getString("NetGuardianCriticalPowerAlarm2_Name");
}
