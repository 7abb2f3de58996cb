/*
 * Turns config sync requests for devices into work for the task scheduler or the task executer,
 * keyed by task type 30 and the device handle id. Add and modify read the schedule time of the
 * first request element. They then either schedule every element for later or, unless the request
 * came from the task executer, queue every element to run now. Delete cancels the scheduled task
 * for each element's device, and list returns the scheduler's tasks of type 30. An AsyncException
 * is written to the matching response element's status instead of being thrown, so the remaining
 * elements are still processed. All three helpers build the same per-device key, which is how
 * modify and delete find a task that add created.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.async.AsyncException;
import com.dorvovan.zms.common.async.TaskExecuter;
import com.dorvovan.zms.common.async.TaskScheduler;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.ConfigSyncHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSConfigSyncData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;

import java.util.Date;
import java.util.Iterator;

public class CSConfigSyncBL extends CSBLOper
{
    protected void defaultAddOper() throws ZMSException
    {
        // Only element 0's time decides the path for the whole request. For example, a time 90,000
        // ms after now exceeds the 60,000 ms margin and schedules all elements, while 30,000 ms
        // after now queues them all at once.
        CSConfigSyncData csData = (CSConfigSyncData)request.getCommonRequestElement(0).getData();
        
        Date curTime = new Date();
        // more than one minute ahead: schedule instead of running now
        if (csData.getSchTime().getCurrentValue() > curTime.getTime() + 60000L)
        {
            scheduleConfigSync();
        }
        else
        {
            // requests that already come from the task executer are not queued again
            if (!request.isRequestFromTaskExecuter())
            {
                sendToTaskExecuter();
            }
        }
    }
    
    protected void defaultDeleteOper() throws ZMSException
    {
        // Deletion only removes the scheduler's task for each element's device; a task already
        // handed to the task executer is not touched here.
        cancelScheduledSync();
    }
    
    /**
     * Overridden defaultModifyOper.
     * If the modify occurs in the past (changing sync time to BEFORE now) send immediately to task executer.
     * If the modify occurs in the future, send back to scheduler (modifying the time)
     */
    protected void defaultModifyOper() throws ZMSException
    {
        CSConfigSyncData csData = (CSConfigSyncData)request.getCommonRequestElement(0).getData();
        
        Date curTime = new Date();
        // Unlike add, there is no one-minute margin: a time even 1 ms after now reschedules, and a
        // time equal to or before now runs immediately.
        if (csData.getSchTime().getCurrentValue() > curTime.getTime())
        {
            // The device's existing task is cancelled before the new one is scheduled. Scheduling
            // first could meet the old task under the same type and device key and fail as
            // CS_CONFIGSYNC_DUPLICATE.
            cancelScheduledSync();
            scheduleConfigSync();
        }
        else
        {
            // requests that already come from the task executer are not queued again
            if (!request.isRequestFromTaskExecuter())
            {
                sendToTaskExecuter();
            }
        }
    }

    /**
     * Sends a get task list request to the task scheduler
     */ 
    protected void listOper() throws ZMSException
    {
        // Asks the scheduler for tasks of type 30, the same type used when scheduling, and hands
        // its response to processDsResponse as the list result.
        CommonResponse rsp = TaskScheduler.getInstance().listScheduledTasks(30);
        
        processDsResponse(rsp);
    }

    /**
     * Queues each element on the task executer under its device's id. A refusal from the executer
     * becomes a failure status on that element's response.
     */
    private void sendToTaskExecuter() throws ZMSException
    {
        Iterator iter = request.getKeys();
        while (iter.hasNext())
        {
            Integer key = (Integer)iter.next();
            CommonRequestElement reqElem = request.getCommonRequestElement(key);
            CSConfigSyncData data = (CSConfigSyncData) reqElem.getData();
            
            EntityHandle handle = (EntityHandle)data.getHandle();
            // The key is the parent device's handle id, not the config sync's own id, so two
            // elements for the same device share one key.
            EntityHandle devH = handle.getHandle("Device");
            
            try
            {
                TaskExecuter.getInstance().queueTask(30, String.valueOf(devH.getHandleId()), data);
            }
            catch (AsyncException ae)
            {
                // a task of the same type already queued for the device is reported as already running
                CommonResponseElement rspElem = response.getCommonResponseElement(key);
                String error = ae.getErrorName();
                // The device is read back only to put its name and IP into the failure message.
                CSDeviceData devData = getDeviceFromDS(new RootHandle(), devH.getHandleId());
                
                if (error.equals("DUPLICATE_TASK"))
                {
                    OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_CONFIGSYNC_ALREADY_RUNNING");
                    os.addDescriptionTag(devData.getNameAndIp());
                    
                    rspElem.setStatus(os);
                }
                else
                {
                    // Any error name other than DUPLICATE_TASK becomes
                    // CS_CONFIGSYNC_INTERNAL_ERROR, with the executer's error details added as a
                    // second tag.
                    OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_CONFIGSYNC_INTERNAL_ERROR");
                    os.addDescriptionTag(devData.getNameAndIp());
                    os.addDescriptionTag(ae.getErrorDetails());
                    
                    rspElem.setStatus(os);
                }
            }
        }
    }
    
    /**
     * Registers each element as a one-time execution at its own schedule time, keyed by type 30
     * and the device id, so cancelScheduledSync can later find it by the same key.
     */
    private void scheduleConfigSync() throws ZMSException
    {
        Iterator iter = request.getKeys();
        while (iter.hasNext())
        {
            Integer key = (Integer)iter.next();
            CommonRequestElement reqElem = request.getCommonRequestElement(key);
            CSConfigSyncData swData = (CSConfigSyncData) reqElem.getData();
            
            ConfigSyncHandle handle = (ConfigSyncHandle)swData.getHandle();
            EntityHandle devH = handle.getHandle("Device");
            
            // Each element uses its own stored millisecond time here, even though add and modify
            // chose this path from element 0's time.
            Date schTime = new Date(swData.getSchTime().getCurrentValue());
            
            try
            {
                TaskScheduler.getInstance().scheduleOneTimeExecution(30, String.valueOf(devH.getHandleId()), swData, schTime);
            }
            catch (AsyncException ae)
            {
                CommonResponseElement rspElem = response.getCommonResponseElement(key);
                CSDeviceData devData = getDeviceFromDS(new RootHandle(), devH.getHandleId());
                
                String error = ae.getErrorName();
                // Each scheduler error name maps to its own status code: DATE_IN_PAST gives
                // CS_CONFIGSYNC_DATE_PAST, DUPLICATE_TASK gives CS_CONFIGSYNC_DUPLICATE, and
                // anything else gives an internal error with details.
                if (error.equals("DATE_IN_PAST"))
                {
                    OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_CONFIGSYNC_DATE_PAST");
                    os.addDescriptionTag(devData.getNameAndIp());
                    
                    rspElem.setStatus(os);
                }
                else if (error.equals("DUPLICATE_TASK"))
                {
                    OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_CONFIGSYNC_DUPLICATE");
                    os.addDescriptionTag(devData.getNameAndIp());
                    
                    rspElem.setStatus(os);
                }
                else
                {
                    OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_CONFIGSYNC_INTERNAL_ERROR");
                    os.addDescriptionTag(devData.getNameAndIp());
                    os.addDescriptionTag(ae.getErrorDetails());
                    
                    rspElem.setStatus(os);
                }
            }
        }        
    }

    
    /**
     * Removes the scheduled task for each element's device; only an AsyncException is reported on
     * the response, always as an internal error.
     */
    private void cancelScheduledSync() throws ZMSException
    {
        Iterator iter = request.getKeys();
        while (iter.hasNext())
        {
            Integer key = (Integer)iter.next();
            CommonRequestElement reqElem = request.getCommonRequestElement(key);
            CSConfigSyncData swData = (CSConfigSyncData) reqElem.getData();
            
            ConfigSyncHandle handle = (ConfigSyncHandle)swData.getHandle();
            EntityHandle devH = handle.getHandle("Device");
            
            try
            {
    	        boolean cancelled = TaskScheduler.getInstance().cancelTask(30, String.valueOf(devH.getHandleId()));
    	        // A false result is logged at trace level 1 instead of failing the element, so
    	        // cancelling an absent schedule is not an error here.
    	        if (cancelled)
    	        {
    		        Debug.trace("ConfigService", 2, "Scheduled Config Sync has been cancelled for deviceId " + devH.getHandleId());
    	        }
    	        else
    	        {
    		        Debug.trace("ConfigService", 1, "Delete was called on a scheduled config sync, but a config sync was not scheduled for deviceId " + devH.getHandleId());
    	        }
            }
            catch (AsyncException ae)
            {
                CommonResponseElement rspElem = response.getCommonResponseElement(key);
                CSDeviceData devData = getDeviceFromDS(new RootHandle(), devH.getHandleId());
                
                OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_CONFIGSYNC_INTERNAL_ERROR");
                os.addDescriptionTag(devData.getNameAndIp());
                os.addDescriptionTag(ae.getErrorDetails());
                
                rspElem.setStatus(os);
            }
        }
    }
}
