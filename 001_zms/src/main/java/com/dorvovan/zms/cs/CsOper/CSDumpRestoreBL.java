/*
 * Schedules, lists and cancels recurring device backups in the shared TaskScheduler, keyed by the
 * number 20 and the device handle id. Add and modify both go through scheduleTask, which handles
 * each request element on its own: a schedule time of 0 cancels the device's task, and any other
 * time replaces an existing task with a daily or weekly one at that time's hour and minute. A
 * failure on one element is written into that element's response status and the loop moves on.
 * listOper returns the scheduler's tasks under the same number through processDsResponse.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.async.AsyncException;
import com.dorvovan.zms.common.async.Schedulable;
import com.dorvovan.zms.common.async.TaskScheduler;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.DumpRestoreHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSDumpRestoreData;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;

/**
 * Business Logic class that executes on dumpRestoreData 
 */
public class CSDumpRestoreBL extends CSBLOper
{
    protected void defaultModifyOper() throws ZMSException
    {
        scheduleTask();
    }
    
    protected void listOper() throws ZMSException
    {
        CommonResponse rsp = TaskScheduler.getInstance().listScheduledTasks(20);
        
        processDsResponse(rsp);
    }
    
    protected void defaultAddOper() throws ZMSException
    {
        scheduleTask();
    }
    
    /**
     * Processes every request element even when an earlier one fails, so one response can mix
     * successes and CS_DR_INTERNAL_ERROR statuses.
     */
    private void scheduleTask() throws ZMSException
    {
        CSDumpRestoreData drData;
        CommonRequestElement reqElem;
        Integer key;
        Schedulable scheduledTask;
        
        
        
        for (Iterator i = request.getKeys(); i.hasNext();)    // for all parts of the request
        {
            EntityHandle devH;
            key = (Integer)i.next();
            reqElem = request.getCommonRequestElement(key);

            drData = (CSDumpRestoreData)reqElem.getData();
    
            DumpRestoreHandle handle = (DumpRestoreHandle)drData.getHandle();
            devH = handle.getHandle("Device");
    
            // The schedule time is taken as epoch milliseconds; only its hour and minute in the
            // default time zone are used, and the date part is ignored.
            Date schTime = new Date(drData.getSchTime().getCurrentValue());
            
            GregorianCalendar gc = new GregorianCalendar();
            gc.setTime(schTime);
            // A time of 0 means cancel; a failed cancel sets CS_DR_INTERNAL_ERROR with the device
            // name and error text on this element, and continue skips scheduling in both cases.
            if (drData.getSchTime().getCurrentValue()==0)
            {
            	// 0 -> cancel scheduled backup
            	try {
					cancelScheduledBackup(devH);
				} catch (AsyncException e) 
				{
	                CommonResponseElement rspElem = response.getCommonResponseElement(key);
	                CSDeviceData devData = getDeviceFromDS(new RootHandle(), devH.getHandleId());
					OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_DR_INTERNAL_ERROR");
					os.addDescriptionTag(devData.getNameAndIp());
					os.addDescriptionTag(e.getLocalizedMessage());
					rspElem.setStatus(os);
				}
            	continue;
            }
            
            // An existing task under the same key is cancelled first so the new schedule replaces
            // it; a failed cancel is ignored and scheduling still goes ahead.
            scheduledTask = TaskScheduler.getInstance().getScheduledTask(20,
                    String.valueOf(devH.getHandleId()));
            if (null != scheduledTask)
            {
                try
                {
                    TaskScheduler.getInstance().cancelTask(scheduledTask);
                }
                catch (Exception e)
                {
                    // ignore
                }
            }
            try
            {
                String day = drData.getSchWeek().getCurrentValue();
                // A weekday string under three characters, such as an empty one, schedules a daily
                // run; a longer one is matched by its first three letters for a weekly run.
                if ( day.length() < 3 )
                {
                    TaskScheduler.getInstance().scheduleDailyExecution(
                    		20, String.valueOf(devH.getHandleId()), drData,
                            gc.get(Calendar.HOUR_OF_DAY), gc.get(Calendar.MINUTE));
                }
                 else
                {
                    int dayOfWeek = getDayOfWeek(drData.getSchWeek().getCurrentValue());
                    TaskScheduler.getInstance()
                        .scheduleWeeklyExecution(
                        		20, String.valueOf(devH.getHandleId()),
                                drData, dayOfWeek, gc.get(Calendar.HOUR_OF_DAY),
                                gc.get(Calendar.MINUTE));
                }
            }
            catch (Exception e)
            {
            	// treat every exception as a failure of this element
                CommonResponseElement rspElem = response.getCommonResponseElement(key);
                CSDeviceData devData = getDeviceFromDS(new RootHandle(), devH.getHandleId());
                OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_DR_INTERNAL_ERROR");
                os.addDescriptionTag(devData.getNameAndIp());
                os.addDescriptionTag(e.getLocalizedMessage());
                rspElem.setStatus(os);
            }
        }
    }
    
    /*
     * Cancel scheduled backup for this deviceId
     */
    private void cancelScheduledBackup(EntityHandle devH) throws AsyncException
    {
    	// Returns normally whether or not a task was found; only the trace level differs, and an
    	// AsyncException reaches scheduleTask.
    	boolean cancelled = TaskScheduler.getInstance().cancelTask(20, String.valueOf(devH.getHandleId()));
    	if( cancelled )
    		Debug.trace("ConfigService", 2, "Scheduled device backup has been cancelled for deviceId " + devH.getHandleId());
    	else
    		Debug.trace("ConfigService", 1, "Delete was called on a device backup, but no backup was not scheduled for deviceId " + devH.getHandleId());
    }
    
    /**
     * Matches by upper-case prefix, so MONDAY and MON both give Calendar.MONDAY; lower-case or
     * unmatched text returns 0, which is none of the Calendar day constants, and that 0 is passed
     * to scheduleWeeklyExecution as it is.
     */
    private int getDayOfWeek(String day)
    {
        if ( day.startsWith("SUN") )
        {
            return Calendar.SUNDAY;
        }
        if ( day.startsWith("MON") )
        {
            return Calendar.MONDAY;
        }
        if ( day.startsWith("TUE") )
        {
            return Calendar.TUESDAY;
        }
        if ( day.startsWith("WED") )
        {
            return Calendar.WEDNESDAY;
        }
        if ( day.startsWith("THU") )
        {
            return Calendar.THURSDAY;
        }
        if ( day.startsWith("FRI") )
        {
            return Calendar.FRIDAY;
        }
        if ( day.startsWith("SAT") )
        {
            return Calendar.SATURDAY;
        }
        return 0;
    }
}
