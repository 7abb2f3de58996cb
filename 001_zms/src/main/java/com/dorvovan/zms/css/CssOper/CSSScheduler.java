/*
 * Runs configuration-sync updates for devices, allowing one running update per device instance key
 * (currentUpdates) and one queued update type per key (scheduledUpdates). A request goes from
 * scheduleUpdate to startUpdate. startUpdate either queues the request or claims the slot, checks
 * the device's ZMS IP address, and for a full update opens a transaction and a device lock. It
 * then processes the request, stores the update record and parses the returned file. endUpdate
 * commits or rolls back, releases the lock, adds alarms and frees the slot, starting any queued
 * update on a CSSThread. Every change to the two tables happens while holding the
 * CSSScheduler.class monitor, through the synchronized block in startUpdate or the synchronized
 * static endUpdate.
 */
package com.dorvovan.zms.css.CssOper;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.events.EMStartup;
import com.dorvovan.zms.common.events.EventConstants;
import com.dorvovan.zms.common.events.EventPublisher;
import com.dorvovan.zms.common.handles.ActiveUpdateHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.DeviceLockHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.ResourceUtility;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityDataUtil;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.CSSnmpErrorCodesData;
import com.dorvovan.zms.cs.CsOper.CSSnmpErrorCodesBL;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssData.CSSDeviceLockData;
import com.dorvovan.zms.css.CssData.CSSUpdateStatusData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssTranslation.CSSTRUtils;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSAtmEndPointAdapter;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSProtocol;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSSnmpProtocol;

import java.rmi.RemoteException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Keeps no instance state: the tables, the publisher and the offline flag are static and shared by
 * every thread that runs an update.
 */
public class CSSScheduler
{
    /**
     * Builds the update record for one device and hands it to startUpdate on the calling thread.
     * updateType uses the codes that getUpdateTypeString names: 2 for partial and 3 for full.
     */
    public static void scheduleUpdate( CSDeviceData dev,int updateType ) throws CSSException
    {
        // create update object.
        CSSActiveUpdateData update = new CSSActiveUpdateData( new ActiveUpdateHandle() );
        // The device data must be attached first, because the alarm on the fault-management-only
        // path reads it from the update.
        update.setDeviceData( dev );
        
        // if this is a fault-management-only device, generate an alarm and return.
        if ( TypeUtils.isFMOnlyDevice( dev.getHandle().getTypeAsString() ) )
        {
            // Fault-management-only devices are never synchronized; only a "deviceStateChanged"
            // alarm with state "Active" is raised, and nothing is added to the update tables.
            CSSBaseOper.generateAlarm( update,
                                       "deviceStateChanged",
                                       null,
                                       "Active",
                                       5,
                                       true);
            return;
        }
            
        // The IP is read once and used both on the update and as the filename prefix.
        String deviceIP = dev.getDeviceIP().getCurrentValueAsString();        
        update.setDeviceIP(deviceIP);
                
        String timestamp = String.valueOf(new Date().getTime());
        String filename = new StringBuffer().append(deviceIP).append("_")
                                            .append( 4 )
                                            .append("_")
                                            .append(timestamp).toString();
                                        
        update.setFilename(filename);
        update.setPriority( 4 );      
        update.setStatus( 2 );     
        update.setUpdateType( updateType );
        // Transaction id 0 means no transaction. If a full update fails before beginTransaction
        // stores a real id, endUpdate sees 0 and skips both commit and rollback.
        update.setTransactionId( 0 );
            
        //start the update    
        startUpdate( update );      
    }
    
    /**
     * Drives one update from admission to completion. Any exception after admission is caught here
     * and turned into a rollback through endUpdate, so the device's slot in currentUpdates is
     * always released. Results are reported through status events, alarms and traces, not through
     * a return value or an exception.
     */
    private static void startUpdate( CSSActiveUpdateData updateData )
    {
        CSDeviceData dev = updateData.getDeviceData();  
        
        int updateType = updateData.getUpdateType().getCurrentValue();
        
        CSSBaseOper cssbo = null;
        
        Debug.trace(  "ConfigSyncService" ,3,getUpdateTypeString( updateType ) +
                    " update requested on " + dev.getNameAndIp() );
            
        try
        {   
            // check if an update is in progress for this device.
            String deviceKey = dev.getInstanceKey().getCurrentValueAsString();
            // The check and the insert must be atomic together with removeFromCurrentUpdates,
            // which runs inside the synchronized static endUpdate on the same class monitor.
            // Without this, two requests could both find the slot empty, or a queued update could
            // be missed as the running one finishes.
            synchronized ( CSSScheduler.class )
            {
            // A running update for this key means the new request is only recorded in
            // scheduledUpdates. It runs later, when endUpdate frees the slot.
            if (  getCurrentUpdate(deviceKey) != null )
            {
                // add new update to scheduled updates list.
                addToScheduledUpdates( dev, updateData.getUpdateType().getCurrentValue() );
                // Returning here skips the catch block, so nothing is rolled back and no slot is
                // released for the running update.
                return;
            }
                    
            // add new update to current updates list.
            addToCurrentUpdates( dev, updateData );
            }
            
            // check if this device contains this ZMS' IP.
            if ( !myZmsIpAddress( dev,updateData,updateType ) )
            {
                // The slot was already claimed, so it must be released here. Transaction id 0
                // skips commit and rollback, and failure status for a full update has already been
                // sent by myZmsIpAddress.
                endUpdate( dev,
                           0,
                           false,
                           null,
                           updateType );
                return;     
            }
            
            // Only the branch below for full updates (type 3) opens a transaction, takes a device
            // lock and raises the "Updating" alarm. Partial updates go straight to request
            // processing.
            Debug.trace( "ConfigSyncService" ,1,getUpdateTypeString( updateType ) +
                        " update started on " + dev.getNameAndIp() );

            // handle full update        
            if ( updateType == 3 )          
            {     
                //start the database transaction and the device lock state
                long transId = beginTransaction( dev );              
                
                // The id is stored on the update so the catch block can roll it back. If
                // beginTransaction throws, the id stays 0 and no rollback is attempted.
                updateData.setTransactionId( transId );
                
                // Send started status.
                sendStatusEvent( updateData,
                               CSSUpdateStatusData.UPDATE_START,
                       "Update started for " + dev.getNameAndIp() );
                     
                // generate an alarm
                CSSBaseOper.generateAlarm( updateData,
                                           "deviceStateChanged",
                                           null,
                                           "Updating",
                                           5,
                                           true);
                
                sendStatusEvent( updateData,
                               CSSUpdateStatusData.PROGRESS,
                       "Requesting update file from " + dev.getNameAndIp() );

            }
                             
            //process the update request
            CSSRequestProcessor.process( updateData );
                
            //add the CSSActiveUpdate object to the database
            CSSActiveUpdateData retUpdate = (CSSActiveUpdateData)CSSBaseOper.submitDSAddRequest( updateData,0 );
            // The handle returned by the data service replaces the placeholder ActiveUpdateHandle
            // created in scheduleUpdate, so later processing refers to the stored record.
            updateData.setHandle( retUpdate.getHandle() );

            //process the returned file and insert data into the database
            cssbo = new CSSBaseOper();           
            // Parsing the returned file and inserting its data happens inside the transaction
            // opened above, for a full update. A failure here reaches the catch block and rolls
            // that work back.
            cssbo.processUpdate( updateData );  
            
            // handle full update.
            if ( updateType == 3 )
                postProcessFullUpdate( dev );
            
            // Commit happens before the SNMP error-code cleanup and the completion event. Once
            // endUpdate returns, the slot is free and a queued update may already be running on
            // another thread.
            endUpdate( dev,
                       updateData.getTransactionId(),
                       true,
                       updateData.getAlarms(),
                       updateType );
             
            // clear old snmp error codes
            try
            {
            CSSnmpErrorCodesData ecData = new CSSnmpErrorCodesData((DeviceHandle)dev.getHandle() );
            // Runs after endUpdate, so a failure here is only traced.
            CSSnmpErrorCodesBL zmsSnmpErrorCodesBL = (CSSnmpErrorCodesBL) CSEntityDataUtil.createBL(ecData);  
            // Runs after the commit, so its work is not part of the update's transaction.
            zmsSnmpErrorCodesBL.updateSnmpErrorCodesTable( dev ); 
            }
            catch ( Exception ecE )
            {   Debug.trace( "ConfigSyncService" ,1,ecE + " occurred clearing snmp error codes for " + dev.getNameAndIp() );   }
            
            String msg = "Update Complete";
            
            // cssbo is always set by this point. Its status text replaces the default completion
            // message.
            if ( cssbo != null )
                msg = cssbo.getUpdateStatus();
            
            // This completion event, like the earlier ones, is published only for full updates,
            // because this overload filters on type 3.
            sendStatusEvent( updateData,
                             CSSUpdateStatusData.UPDATE_COMPLETE,
                             msg );
            
            Debug.trace( "ConfigSyncService" ,1,getUpdateTypeString( updateType ) +
                    " update finished on " + dev.getNameAndIp() );
        }
        catch( Exception e )
        {
            // roll back the transaction and handle the error
            endUpdate( dev,
                       updateData.getTransactionId(),
                       false,
                       updateData.getAlarms(),
                       updateType ); 

            // if this is a partial update and the error was NWS_LOCK then retry update.
            if ( e instanceof CSSException )
            {
                // endUpdate has already run with success false, so a retry starts from a released
                // slot and a rolled-back state.
                String errName = ((CSSException)e).getServiceErrorName();
                // Only a partial update that failed with the service error "NWS_LOCK_ERROR" is
                // retried. A full update, or any other error, falls through to tracing and failure
                // reporting.
                if ( errName != null && errName.equals( "NWS_LOCK_ERROR" )
                      && updateType == 2 )
                {
                    Debug.trace( "ConfigSyncService",
                                 1,
                                 "Unable to retrieve partial config sync file for " +
                                 dev.getNameAndIp() +
                                 ".  Device was locked.  Trying again." );
                    // The retry runs on a new CSSThread as a partial update (type 2). The method
                    // returns, so no failure status or exception trace is produced for this
                    // attempt.
                    CSSThread cst = new CSSThread( dev,2 );
                    cst.start();
                    return;
                }
            }
            
            Debug.trace( "ConfigSyncService" ,1,getUpdateTypeString( updateType ) +
                         " update finished with exception on " + dev.getNameAndIp() );
            Debug.katch( "ConfigSyncService",e );
            
            // send failure status for full update.
            if ( updateType == 3 )
                sendFailureStatus( updateData,e );
        }
    }
    
    /**
     * Synchronized on the class monitor so that releasing the slot and starting a queued update
     * cannot interleave with admission in startUpdate. Every step is wrapped on its own, so a
     * failing commit, lock removal or alarm addition never prevents the slot from being freed.
     */
    public synchronized static void endUpdate( CSDeviceData device,long transId,boolean success,
                                               Vector alarms,int updateType  )
    {
        // commit or rollback transaction and remove lock on the device.
        if ( transId > 0 )
        {
            // A transId of 0 or less means no transaction was opened, so there is nothing to
            // commit or roll back.
            try { 
                if ( success )  
                {
                    // commit transaction
                        commitTransaction( transId );
                }
                else
                {
                    // rollback transaction
                        rollbackTransaction( transId );
                }
            }

            catch (Exception e) 
            { Debug.trace(  "ConfigSyncService",1, e +" occurred during commit / rollback");}
        }
        try
        {
            // Device locks are only taken for full updates, so only those try to remove one. If
            // the lock cannot be found or deleted, the exception is traced and processing
            // continues.
            if( updateType == 3 )
                removeDeviceLock( device,transId );
        }
        catch (Exception e) 
        {
                Debug.trace(  "ConfigSyncService",1, e +" occurred removing device lock");
        }
        
        // add alarms
        try
        {
            // Alarms gathered during the update are added whether the update succeeded or failed.
            CSSBaseOper.addAlarms( alarms );
        }
        catch ( Exception e )
        {
            Debug.trace( "ConfigSyncService" , 1, "Exception adding alarms after config sync" );
        }
        
        // remove from current updates
        removeFromCurrentUpdates( device );
    }
    
    /**
     * Opens a data-service transaction and locks the device under it. It returns a positive id
     * only when both steps succeed.
     */
    private static long beginTransaction( CSDeviceData device ) throws CSSException
    {
        long transId = 0;
        
        // start the transaction
        try
        {   
            transId = CSSStartup.cs.beginTransaction();
            
            // Any id below 1 counts as a failed begin. This keeps 0 free to mean "no transaction"
            // in endUpdate.
            if ( transId < 1 )
                throw new CSSException( "CSS_BEGIN_TRANSACTION" );
        }
        catch(RemoteException e)
        {   throw new CSSException( "CSS_REMOTE_EXCEPTION" );   }
        
        try
        {   addDeviceLock( device,transId );    }
        catch ( CSSException cssE )
        {
            // If the lock cannot be added, the transaction is rolled back before the error is
            // rethrown, so the caller never holds an id without a lock. If the rollback itself
            // throws, its CSSException is thrown instead of cssE.
            rollbackTransaction( transId );
            throw cssE; 
        }
        return transId;
    }

    private static void commitTransaction( long transId ) throws CSSException
    {
        try
        {   CSSStartup.cs.commitTransaction( transId );   }
        catch(RemoteException e)
        {   throw new CSSException( "CSS_REMOTE_EXCEPTION" );   }
    }

    private static void rollbackTransaction( long transId ) throws CSSException
    {   
        try {   
            CSSStartup.cs.rollbackTransaction(transId);  
        }
        catch(RemoteException e) 
        {   throw new CSSException( "CSS_REMOTE_EXCEPTION" );} 
    }   
    
    /**
     * Records a lock row for the device through the data service, tagged with the transaction id.
     * If a lock row already exists for the device, the add fails and the error is reported as an
     * update in progress.
     */
    private static void addDeviceLock( CSDeviceData device,long transId ) throws CSSException
    {
        // get the ip address and set the lock state to locked ( which is 1 ).
        String deviceIP = device.getDeviceIP().getCurrentValue();

        DeviceHandle devHandle = (DeviceHandle) device.getHandle();
        // The group id is part of the lock handle, so a device handle without one cannot be
        // locked.
        ZInteger groupIdAttr = devHandle.getGroupId();

        if ( groupIdAttr == null )
        {
            // this should never happen.
            throw new CSSException("CSS_NULL_GROUP_ID");
        }
        int groupId = groupIdAttr.getCurrentValue();
        CSSDeviceLockData deviceLock = new CSSDeviceLockData( new DeviceLockHandle( groupId, 0, devHandle ) );
         
        // createAllAttributes must run before the setters, which fill attributes on the lock data.
        deviceLock.createAllAttributes();
        deviceLock.setDeviceIP(deviceIP);
        
        //set the transaction id, using the transaction id as the lock id
        deviceLock.setTransactionID(Long.toString(transId));
        // Lock state 1 means locked.
        deviceLock.setLockState(1);

        CommonResponse response = null;
        // The request carries a single element, so its first response element, read below, is the
        // lock add.
        CommonRequest request =  new CommonRequest(ZMSRequestTypes.ADD, true, CSSStartup.session);
        CommonRequestElement elem = new CommonRequestElement(deviceLock);
        elem.setRequestingServiceType("CSS");
        elem.setRequestedServiceType("CSS");
        request.addCommonRequestElement(elem);

        try
        {   response = (CommonResponse) CSSStartup.ds.add(request);   }
        catch(RemoteException e)
        {
            Debug.trace(  "ConfigSyncService",1, e+" occurred adding deviceLock:\n" + deviceLock );
            throw new CSSException( "CSS_REMOTE_EXCEPTION" );
        }
        
        OperationStatus status = response.getOverallStatus();
        
        // if return code == 1 then everything is ok  
        if ( status.getStatus() ==  OperationStatus.SUCCESS )        
            Debug.trace(  "ConfigSyncService" ,3 ,"Added deviceLock:\n" + deviceLock );            
        else
        {
            // if a device lock already exists for this device then CSS can't lock the device.
            CommonResponseElement rspElem = response.getCommonResponseElement(0);
            OperationStatus elemStatus = rspElem.getStatus();
                
            // A unique-constraint violation means a lock row already exists for this device. It is
            // reported as CSS_UPDATE_IN_PROGRESS rather than as a data-service failure.
            if ( elemStatus.getErrorName().equals( "DB_UNIQUE_CONSTRAINT_VIOLATION" ) )                         
            {
                Debug.trace( "ConfigSyncService" ,1,
                             "Device lock exists for device:" + device.getNameAndIp() +
                             ".  Unable to add:\n" + deviceLock );              
                throw new CSSException( "CSS_UPDATE_IN_PROGRESS" );                
            }
            else
            {
                Debug.trace( "ConfigSyncService" ,1,
                             "Add deviceLock failed for " + device.getNameAndIp() + " - " +
                             status.getErrorName() + "-" + elemStatus.getErrorName() + ".  DeviceLock=\n" + deviceLock);        

                // Every other failure becomes a service-failure exception built from the whole
                // response.
                throw CSSBaseOper.createServiceFailureException( "CSS_DS_ADD", response );
            }  
        }
    }
  
    /**
     * Deletes the lock row created by addDeviceLock, finding it by transaction id rather than by
     * device.
     */
    private static void removeDeviceLock( CSDeviceData device,long transId ) throws CSSException
    {   
        // Throws CSS_DEVICE_LOCK_NOT_FOUND before any delete is sent if no lock row carries this
        // transaction id.
        CSSDeviceLockData data = getDeviceLock( device,transId );
        
        CommonResponse response = null;
        CommonRequest request =  new CommonRequest(ZMSRequestTypes.DELETE, true, CSSStartup.session);
        CommonRequestElement elem = new CommonRequestElement(data);
        elem.setRequestingServiceType("CSS");
        elem.setRequestedServiceType("CSS");
        request.addCommonRequestElement(elem);
                    
        try
        {   response = (CommonResponse) CSSStartup.ds.delete(request);   }
        catch(RemoteException e)
        {   
            Debug.trace( "ConfigSyncService" ,1,"Delete deviceLock failed for\n" + data );
            Debug.katch( "ConfigSyncService",e );   
            throw new CSSException( "CSS_REMOTE_EXCEPTION" );
        }
        
        OperationStatus status = response.getOverallStatus();
        
        // if return code != 1 then there was a problem
        if ( status.getStatus() !=  OperationStatus.SUCCESS )
        {   
             Debug.trace( "ConfigSyncService" ,1,"Delete deviceLock failed with error = " +
                          status + ".  deviceLock=\n" + data);
            // A non-success delete status is raised as a service-failure exception. endUpdate
            // catches it and only traces it.
            throw CSSBaseOper.createServiceFailureException( "CSS_CS_ADD",response );
        }
        else
            Debug.trace( "ConfigSyncService" ,3,"Deleted deviceLock for\n" + data );
    }   
  
    /**
     * Finds the lock row whose transactionId matches transId, through a list request on the
     * DeviceLock type. The device is used only for the IP shown in the trace.
     */
    public static CSSDeviceLockData getDeviceLock( CSDeviceData device,long transId ) throws CSSException
    {
        // get the ip address for tracing.
        String deviceIP = device.getDeviceIP().getCurrentValue();
        
        Debug.trace( "ConfigSyncService",3,
                     "Get deviceLock for - ipAddr = " + deviceIP + "- transId = " + transId );

        BaseFilter filter = new BaseFilter("DeviceLock");
        // The id is matched as a string, the same form addDeviceLock stores with Long.toString.
        filter.setQueryElement("transactionId", "" + transId);            
        BaseData deviceLockData = CSSTRUtils.submitListRequest( new CSRootData(),filter,0,"CSS");
        // A null result means no lock matched and becomes CSS_DEVICE_LOCK_NOT_FOUND. A non-null
        // result is cast to CSSDeviceLockData.
        if ( deviceLockData == null )
            throw new CSSException( "CSS_DEVICE_LOCK_NOT_FOUND");
        return (CSSDeviceLockData)deviceLockData;
    }
      
    /**
     * Traces the sizes of both tables and, for each running update, its type and any queued type.
     * A device with nothing queued shows "None", because getScheduledUpdateType returns 1.
     */
    private static void printUpdateInfo()
    {
        StringBuffer buf =  new StringBuffer("Current running updates=");
        buf.append( currentUpdates.size() );
        buf.append(", Current scheduled updates=");
        buf.append( scheduledUpdates.size() );
        buf.append(", update list:\n");
        
        Enumeration devices = currentUpdates.keys();
        while ( devices.hasMoreElements() )
        {
            String deviceKey = (String)devices.nextElement();
            CSSActiveUpdateData update = (CSSActiveUpdateData)currentUpdates.get( deviceKey );
            int scheduledType = getScheduledUpdateType( deviceKey );
            buf.append("\t");
            buf.append( update.getDeviceData().getNameAndIp() );
            buf.append(": current - ");
            buf.append( getUpdateTypeString( update.getUpdateType().getCurrentValue() ) );
            buf.append(", scheduled - ");
            buf.append( getUpdateTypeString( scheduledType ) );
            buf.append("\n");
        }
        
        Debug.trace( "ConfigSyncService", 2,buf.toString() );
    }
    
    /**
     * Maps the update-type codes used throughout this class: 1 means none (also the "nothing
     * scheduled" value), 2 partial, 3 full. Any other value gives "Unknown".
     */
    public static String getUpdateTypeString( int updateType )
    {   
        switch ( updateType )   
        {
            case 1 :
                {   return "None";  } 
            case 2 :
                {   return "Partial";   } 
            case 3 :
                {   return "Full";  }
            default :
                {   return "Unknown";   }
        }
    }   
    
    /**
     * Called without the class lock from outside startUpdate. The result is only a snapshot, since
     * another thread may add or remove the entry right after.
     */
    public static CSSActiveUpdateData getCurrentUpdate( String deviceKey )
    {   return (CSSActiveUpdateData)currentUpdates.get( deviceKey );    }    

    /**
     * Called only inside startUpdate's synchronized block after the key was found empty, so put
     * never replaces a running update.
     */
    private static void addToCurrentUpdates( CSDeviceData device,CSSActiveUpdateData updateData )
    {   
        // add new current update.    
        String deviceKey = device.getInstanceKey().getCurrentValueAsString();
        currentUpdates.put( deviceKey,updateData );    
        
        int updateType = updateData.getUpdateType().getCurrentValue();
        
        Debug.trace(  "ConfigSyncService" ,2,"Beginning " +
                    getUpdateTypeString( updateType ) + " update on " +
                    device.getNameAndIp() );
                
        // print out all of the updates.
        printUpdateInfo();
    }   
  
    /**
     * Frees the device's slot and, if a type is queued for that key, clears the queue entry and
     * starts that update on a new CSSThread.
     */
    private static void removeFromCurrentUpdates( CSDeviceData device )
    {   
        //remove current update
        String deviceKey = device.getInstanceKey().getCurrentValueAsString();
        // The removed entry supplies the device data for the queued update, so that thread
        // receives the data captured with the update that just ended.
        CSSActiveUpdateData updateData = (CSSActiveUpdateData)currentUpdates.remove( deviceKey );
        
        StringBuffer buf = new StringBuffer( "Removed current update for " );
        buf.append( device.getNameAndIp() );
        // A value of 1 means nothing is queued, as returned by getScheduledUpdateType for a
        // missing key.
        int scheduledUpdateType = getScheduledUpdateType( deviceKey );
        
        // if there is a scheduled update, start it.
        if ( scheduledUpdateType != 1 )
        {
            buf.append(".  Starting scheduled ");
            buf.append( getUpdateTypeString( scheduledUpdateType ) );
            buf.append( " update." );
            Debug.trace(  "ConfigSyncService" ,2 , buf.toString() );
            
            // need to remove scheduled update.
            removeFromScheduledUpdates( deviceKey );
            
            // start thread to handle update
            CSSThread cst = new CSSThread(  updateData.getDeviceData(),scheduledUpdateType );
            cst.start();                
        }
        
        // indicate there is no scheduled update.
        else
        {
            buf.append(".  There are no scheduled updates.");
            Debug.trace(  "ConfigSyncService" ,2 , buf.toString() );
            printUpdateInfo();
        }
    }
    
    /**
     * Returns 1 when nothing is queued for the key, so callers can compare against the "None" code
     * instead of checking for null.
     */
    private static int getScheduledUpdateType( String deviceKey )
    {   
        Integer updateType = (Integer)scheduledUpdates.get( deviceKey );
        if ( updateType != null )
            return updateType.intValue();
                    
        return 1;
    }
    
    /**
     * Decides what to do with a request that arrives while an update is running for the device. It
     * is called only from startUpdate's synchronized block, so the current update looked up here
     * is present. At most one type is kept per key, and a queued full update absorbs any later
     * request.
     */
    private static void addToScheduledUpdates( CSDeviceData device,int requestedType )
    {
        String deviceKey = device.getInstanceKey().getCurrentValueAsString();
        CSSActiveUpdateData currentUpdate = getCurrentUpdate( deviceKey );
        int currentUpdateType = currentUpdate.getUpdateType().getCurrentValue();
        String msg = "";
        byte status = CSSUpdateStatusData.PROGRESS;
        // For example: a partial update is running and nothing is queued. A partial request is
        // stored as 2. A later full request upgrades it to 3. A partial request after that is
        // refused by the second branch.
        int scheduledType = getScheduledUpdateType( deviceKey );
    
        // current update is full and new full update requested.
        if (  currentUpdateType == 3 &&
                requestedType == 3 )
        {
            // A second full request while a full update is running is refused and nothing is
            // queued. A partial request in the same case falls through to the other branches.
            msg = "Full update not being scheduled for " + device.getNameAndIp() +
                   ".\nThere is a full update currently running.";
            status = CSSUpdateStatusData.UPDATE_ERROR;
        }
        
        // scheduled update is full and new update requested.
        else if ( scheduledType == 3 )
        {
            // Once a full update is queued, any further request is dropped, partial or full. The
            // message speaks of a full update, but a status event is sent only if the dropped
            // request was full.
            msg =  "Full update not being scheduled for " + device.getNameAndIp() +
                   ".\nThere is already a full update scheduled to run as soon as " +
                   "\nthe current partial update completes.";
            status = CSSUpdateStatusData.UPDATE_ERROR;
        }
        
        // scheduled update is partial.
        else if (   scheduledType == 2 )
        {
            // if new update requested is full then change type to full.
            if ( requestedType == 3 )
            {   
                // Upgrading the queued partial to full covers both requests, so only one update
                // runs after the current one.
                scheduledUpdates.put( deviceKey, new Integer( 3 ) );
                msg =  "The scheduled update has been changed to a Full update for " + device.getNameAndIp() +
                       ".\nIt will run as soon as the current partial update completes.";
            }
            else
            {
                msg = "Partial update not being scheduled for " + device.getNameAndIp() +
                          ".\nThere is already a partial update scheduled.";
            }
        }
        
        // schedule update.
        else
        {   
            // Reached when nothing is queued (type 1), so the requested type is stored as it is.
            scheduledUpdates.put( deviceKey, new Integer( requestedType ) );
            msg = "A " + getUpdateTypeString( currentUpdateType ) + " update is in progress on " +
                  device.getNameAndIp() + ".\n" + getUpdateTypeString( requestedType ) + " update will start upon completion.";
        
        }
        
        Debug.trace(  "ConfigSyncService" ,2,msg );
        printUpdateInfo();
        
        // if a full update was requested then send status.
        if ( requestedType == 3 )
        {   sendStatusEvent( device,status,msg );    }
    }
    
    private static void removeFromScheduledUpdates( String deviceKey )
    {
        scheduledUpdates.remove( deviceKey );
    }

    /**
     * Deletes all reserve VCLs for the device's handle id after a full update's file has been
     * processed. A ZMSException is ignored, so the update is not failed by this step.
     */
    private static void postProcessFullUpdate( CSDeviceData data )
    {
        try
        {   CSAtmEndPointAdapter.deleteAllReserveVcls( data.getHandle().getHandleId() ); }
        catch ( ZMSException e )
        {   /* ignore */    }
    }
    
    /**
     * Decides whether the sync may proceed based on the ZMS IP address held on the device. For
     * ordinary devices, a mismatch or any error returns false after tracing and, for a full
     * update, sending failure status. For GigaMux and GM6400 devices, a mismatch is corrected by
     * an SNMP SET and the method returns true.
     */
    private static boolean myZmsIpAddress( CSDeviceData device,
                                           CSSActiveUpdateData updateData,
                                           int updateType ) throws CSSException,ZMSException
    {
        // For GigaMux and GM6400 devices a wrong ZMS IP address is set on the device using SNMP.
        String device_Type = device.getHandle().getTypeAsString();
        
        // For the other device types, the offline flag skips the check entirely. The GigaMux and
        // GM6400 branch below does not consult that flag.
        if ( !TypeUtils.isGigaMuxDevice( device_Type ) && !TypeUtils.isGM6400Device( device_Type ) )
        {
            // this is not a GigaMux so do the normal check of the ZMS IP address.
            try
            {
                // when offline, skip the ZMS IP address check.
                if ( !offline && !CSSBaseOper.myZmsIpAddress( device ) )
                {
                    Debug.trace( "ConfigSyncService" ,1,"A " +
                                 getUpdateTypeString( updateType ) +
                                 " config sync was attempted on a device that had the wrong ZMS IP address:" +
                                 device.getNameAndIp() );
        
                    // if this is a full update then send status failed.
                    if ( updateType == 3 )
                        sendFailureStatus( updateData,new CSSException( "CSS_WRONG_ZMS_IP_ADDR" ) );
                    // Returning false tells startUpdate to release the slot without raising an
                    // exception. Failure status for a full update has already been sent just
                    // above.
                    return false;
                }
            }
            catch ( Exception e )
            {
                Debug.trace( "ConfigSyncService" ,1,e +
                             " occurred obtaining the ZMS IP address for " +
                             device.getNameAndIp() ); 
        
                // if this is a full update then send status failed.
                if ( updateType == 3 )
                    sendFailureStatus( updateData,new CSSException( "CSS_WRONG_ZMS_IP_ADDR" ) );
                // An exception while reading the address is treated the same as a wrong address.
                return false;
            }
        }
        else if ( CSSBaseOper.myZmsIpAddress( device ) == false )
        {
            // we need to set the GigaMux ZMS IP address.
            String zmsIpOID="gncZmsConfigSyncIpAddress";                     
            
            // Each of the two device types uses its own OID name. The GigaMux name overrides the
            // GM6400 default set above.
            if(TypeUtils.isGigaMuxDevice(device_Type))
            {
                zmsIpOID = "zmsIpAddress";
            }
            
            Vector nwsAttrList = new Vector();
            
            // set old IP address to 0.0.0.0 so that custom parser will think an update occurred.
            device.getZmsIPAddress().setOldValue("0.0.0.0");
            nwsAttrList.add("zmsIPAddress");
            
            try {
                
                ZIPAddress devIP = device.getDeviceIP();
                ZString pass =  device.getPrefCommName();
                
                // The preferred community name is passed for both credential slots of the device
                // info.
                NWSDeviceInfo deviceInfo = new NWSDeviceInfo( devIP,pass,pass );                              
                // The ".0" suffix addresses the scalar instance of the OID.
                String zmsIpAddress = new String(zmsIpOID+".0");
                NWSSnmpProtocol snmp = new NWSSnmpProtocol(deviceInfo);
                
                // The value written is the current ZMS IP address held in the device data, not an
                // address worked out here.
                snmp.addToDeviceRep(zmsIpAddress, device.getZmsIPAddress().getCurrentValue());		
                snmp.sendToDevice( NWSProtocol.SET );
            } 
            catch (Exception ex) 
            { 
                // Any SNMP failure becomes a ZMSException, which startUpdate catches and handles
                // as a failed update.
                throw new ZMSException( ex.toString() ); 
            }       
        }
        
        // Also reached after a successful SET, so the sync goes ahead on the corrected device.
        return true;
    }
    
    /**
     * Publishes an error event for a CSSException and then, in every case, a completion event so
     * listeners can finish. Both go through the update overload, so nothing is published unless
     * the update is full.
     */
    private static void sendFailureStatus( CSSActiveUpdateData update,Exception e )
    {
        // first, parse out the error and send an error status message
        if(e instanceof CSSException)
        {
            String errorName = ((CSSException)e).getErrorName();
            String errorDetails = ((CSSException)e).getErrorDetails();
            
            // Errors named CSS_CS_ADD or CSS_CS_MODIFY get no error event, only the completion
            // event below.
            if ( !errorName.equals( "CSS_CS_ADD" ) &&
                 !errorName.equals( "CSS_CS_MODIFY" ) )
            {
                // Details carried by the exception are used as they are. The properties bundle is
                // consulted only when the exception has none.
                if ( errorDetails == null )
                {
                    StringTokenizer tokens = new StringTokenizer( errorName,"_" );
                    // The properties bundle is named from the first "_" token of the error name.
                    // For example, CSS_WRONG_ZMS_IP_ADDR looks up
                    // com.dorvovan.zms.properties.CSSErrors.
                    String filename = "com.dorvovan.zms.properties."+ tokens.nextToken()+"Errors";
                    errorDetails = ResourceUtility.getString( filename,errorName );
                }
                
                // The event text is the error name, a colon, and the details. For example:
                // "CSS_WRONG_ZMS_IP_ADDR: " followed by the bundle text.
                String desc = "" + errorName + ": " + errorDetails;
                
                // send status event.
                try {   
                    sendStatusEvent( update,CSSUpdateStatusData.CSS_ERROR,desc );   
                }
                catch(Exception ex)
                {   Debug.trace( "ConfigSyncService" ,1,"Generate status event"); }
            }
        }
        
        // second, we need to send a final completion event so listeners know they can dismantle
        try { sendStatusEvent( update,CSSUpdateStatusData.UPDATE_COMPLETE,
                               "Update Complete" );  }
        catch(Exception ex)
        {   Debug.trace( "ConfigSyncService" ,1,"Generate status event"); }
    }

    /**
     * Publishes on the update-status topic whatever the update type. If the static initializer
     * could not create the publisher, the call on the null field throws, and that exception is
     * caught and traced like any send failure.
     */
    public static void sendStatusEvent(CSDeviceData device, byte status, String description)
    {
        CSSUpdateStatusData event = new CSSUpdateStatusData(device,status,description);

        try
        {
            publisher.sendEvent(CSSStartup.session,event);
        }
        catch(Exception e)
        {   Debug.trace( "ConfigSyncService" , 1,"Could not generate CSS update status event : " + description ); }
    }
    
    /**
     * Publishes only when the update is full (type 3). Calls made for partial updates return
     * without doing anything.
     */
    public static void sendStatusEvent(CSSActiveUpdateData updateData,byte status, String description)
    {
        CSDeviceData dev = updateData.getDeviceData();
        
        int updateType = updateData.getUpdateType().getCurrentValue();  
        
        // send status only for full update.
        if ( updateType == 3 )
        {   
            CSSUpdateStatusData event = new CSSUpdateStatusData(dev,status,description);

            try
            {   publisher.sendEvent(CSSStartup.session,event);}
            catch(Exception e)
            { Debug.trace(  "ConfigSyncService" , 1,"Could not generate CSS update status event : " + description ); }
        }
    }

    /**
     * Set once by the static initializer. It stays null if creating the publisher failed.
     */
    private static EventPublisher publisher = null;
    /**
     * True only when the "offline" resource is exactly "true". It makes ordinary devices skip the
     * ZMS IP address check.
     */
    private static boolean offline = false;
    /**
     * Maps a device instance key to the update-type code (an Integer) queued to run after the
     * current update. A missing key means nothing is queued.
     */
    private static Hashtable scheduledUpdates = new Hashtable();
    /**
     * Maps a device instance key to its running CSSActiveUpdateData. A present key means the
     * device's single update slot is taken.
     */
    private static Hashtable currentUpdates = new Hashtable(); 
    
    /**
     * Runs once when the class is first used, before any update can start, so the flag and the
     * publisher are set before startUpdate reads them.
     */
    static
    {   
        String offlineStr = CSSBaseOper.getResource( "offline" );
        
        if ( offlineStr != null && offlineStr.equals( "true" ) == true )
            offline = true;
        
        try
        {
            publisher = EMStartup.cssEventManager.createPublisher(EventConstants.CSSNotifyTopics.UPDATE_STATUS_EVENT, null);
        }
        catch (ZMSException e)
        {
            // A failure is only traced. The class still loads, and later status events fail and
            // are traced inside sendStatusEvent.
            Debug.trace( "ConfigSyncService" , 1 ,"CSS can not create JMS event publisher.");
        }
    }
}
