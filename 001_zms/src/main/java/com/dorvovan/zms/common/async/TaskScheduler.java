package com.dorvovan.zms.common.async;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.ds.DsOper.DSDatabaseOper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Collection;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import weblogic.jdbc.common.OracleBlobImpl;

/**
 * TaskScheduler is the scheduling engine for asynchronous tasks.
 * It is responsible for executing tasks at the scheduled time.
 */
public class TaskScheduler extends Thread
{
    //Number of milli-seconds in 1 day :  (1 day) * (24 hours in a day) * (60 minutes in hour) * (60 seconds in a minute) * (1000 millis in a second)  
    private static final long NUM_MILLISECONDS_IN_DAY = 1 * 24 * 60 * 60 * 1000;
    
    //Number of milli-seconds in 1 week.
    private static final long NUM_MILLISECONDS_IN_WEEK = 7 * NUM_MILLISECONDS_IN_DAY;

    /**
     * These fields are static, so every TaskScheduler instance shares the same schedule map and
     * Timer.
     */
    private static TaskScheduler instance = null;
    /**
     * The map is keyed by getTaskKey and holds the ScheduledTask currently registered with the
     * Timer for each key.
     */
    private static Hashtable scheduledTasks = new Hashtable();
    private static Timer timer = null;

    /**
     * Schedule a one time execution of a task.
     * The task will be executed at the specified time.
     * @param taskType The type of the task. This identifies the handler for the task.
     * @param taskId The task id.  This identifies the particular task for the task type.
     * @param data The data associated with the task.
     * @param executionTime The date and time when the task should be executed.
     * @throws AsyncException if the task could not be scheduled.
     */
    public void scheduleOneTimeExecution(int taskType, String taskId, BaseData data, Date executionTime)
        throws AsyncException {

        // This uses the constructor for a one-time task. The scheduling path and the duplicate
        // check are the same as for every other task type.
        Schedulable task = new SchedulableTask(taskType, taskId, data, executionTime);
        scheduleTask(task);
    }

    /**
     * Schedule a daily execution of a task.
     * The task will be executed once every day at the specified time.
     * @param taskType The type of the task. This identifies the handler for the task.
     * @param taskId The task id.  This identifies the particular task for the task type.
     * @param data The data associated with the task.
     * @param hour The hour of the day.  valid values 0-23
     * @param minute The minute of the day.  valid values 0-59
     * @throws AsyncException if the task could not be scheduled.
     */
    public void scheduleDailyExecution(int taskType, String taskId, BaseData data, int hour, int minute)
        throws AsyncException {

        Schedulable task = new SchedulableTask(taskType, taskId, data, hour, minute);
        scheduleTask(task);
    }

    /**
     * Schedule a weekly execution of a task.
     * The task will be executed once every week on the specified day of week
     * at the specified time.
     * @param taskType The type of the task. This identifies the handler for the task.
     * @param taskId The task id.
     *        This identifies the particular task for the task type.
     * @param data The data associated with the task.
     * @param day The day of the week. Valid values are 1-7.
     * @param hour The hour of the day.  valid values 0-23
     * @param minute The minute of the day.  valid values 0-59
     * @throws AsyncException if the task could not be scheduled.
     */
    public void scheduleWeeklyExecution(int taskType, String taskId, BaseData data, int day, int hour, int minute)
        throws AsyncException {

        Schedulable task = new SchedulableTask(taskType, taskId, data, day, hour, minute);
        scheduleTask(task);
    }

    /**
     * Creates the TaskScheduler and makes it the shared instance
     * returned by getInstance().
     */
    public TaskScheduler()
    {
        //The most recently created scheduler becomes the shared instance.
        instance = this;
    }

    /**
     * Get a reference to the shared TaskScheduler.
     * @return the TaskScheduler instance.
     */
    public static TaskScheduler getInstance()
    {
        //Create the instance if none exists yet.
        if (instance==null) instance = new TaskScheduler();
        // The constructor also sets the instance, so any later construction replaces the shared
        // scheduler that callers of this method receive.
        return instance;
    }

    /**
     * Schedule a task for execution.
     * The task can be scheduled to be executed as a one time execution,
     * a daily execution or a weekly execution.
     * If the task is a one time task, then it must use a date that
     * is in the future, otherwise it is rejected.
     * The schedule information is also persisted.
     * This means that if ZMS is shutdown and restarted, 
     * the schedule won't be lost.
     * @param task The task to schedule.
     * @throws AsyncException if the task could not be scheduled.
     */
    public void scheduleTask(Schedulable task)
        throws AsyncException{

        //Ensure that the taskHandler for this task is registered.
        //If it is not, then there is no way to handle the task when
        //it executes.
        //This call will throw and exception if the taskHandler for
        //taskType is not found.
        TaskExecuter.getInstance().validateExecutableTask(task);

        // The key is "taskType:taskId", so two tasks clash only when both the type and the id are
        // equal. The same id under another type is a separate schedule.
        String taskKey = getTaskKey(task);
        // The duplicate check runs before any timer work, so a rejected task never reaches the
        // Timer, the map or the database.
        if (scheduledTasks.containsKey(taskKey)) {

            //Only 1 schedule per taskId is allowed.
            //A schedule already exists for this taskId.

            String msg = new StringBuffer().append(task.getAsyncInfo()).append(" not scheduled.  A schedule with same taskId already exists.").toString();
            // The exception is logged against the task before it is thrown, so the failure is
            // recorded even if the caller ignores it.
            task.logExceptionMsg(new AsyncException("DUPLICATE_TASK", msg));
            throw new AsyncException("DUPLICATE_TASK", msg);
        }

        //Validate the task for correctness.
        //Schedule the task.
        switch(task.getScheduleType()) {

            // Schedule type 1 is one time, 2 is daily and 3 is weekly. The same codes are tested
            // in addTaskToTimer, getNextExecutionTime and ScheduledTask.run.
            case Schedulable.ONE_TIME_SCHEDULE:
                validateOneTimeTask(task);
                scheduleOneTimeTask(task);
                break;

            case Schedulable.DAILY_SCHEDULE:
                validateDailyTask(task);
                scheduleDailyTask(task);
                break;

            case Schedulable.WEEKLY_SCHEDULE:
                validateWeeklyTask(task);
                scheduleWeeklyTask(task);
                break;

            default:
                String msg = new StringBuffer().append("Invalid schedule type for ").append(task.getAsyncInfo()).toString();
                task.logExceptionMsg(new AsyncException("INVALID_SCHEDULE", msg));
                // Unknown schedule types are rejected before persistence, so they never reach the
                // table.
                throw new AsyncException("INVALID_SCHEDULE", msg);
        }

        //persist the schedule so that it survives ZMS reboot
        persistSchedule(task);

        //Log that the task has been scheduled.
        task.logScheduledMsg();
    }

    /**
     * delete all the schedulds for a particular device.
     * 
     * @param device the device to delete schedules for
     */
    public void deleteSchedulesForDevice(CSDeviceData device){
        String taskKey = null;
        ScheduledTask scheduledTask = null;

        // device must not be null, and must have a handle, or this throws before any cancellation
        // is attempted.
        int deviceId = device.getHandle().getHandleId();

        // Each task kind is cancelled in its own try block, so a failure for one kind does not
        // stop the others from being cancelled.
        try{
            //DISCOVERY
            taskKey = new StringBuffer().append("20:").append(deviceId).toString();
            scheduledTask = (ScheduledTask) scheduledTasks.get(taskKey);
            if(scheduledTask!=null){
                cancelTask(scheduledTask.task);
            }
        } catch(Exception e){
            Debug.katch("AsyncService", e);
        }
        try{
            //SINGLE DEVICE POLL
            taskKey = new StringBuffer().append("15:").append(deviceId).toString();
            scheduledTask = (ScheduledTask) scheduledTasks.get(taskKey);
            if(scheduledTask!=null){
                cancelTask(scheduledTask.task);
            }
        } catch(Exception e){
            Debug.katch("AsyncService", e);
        }
        try{
            //SINGLE DEVICE Status
            taskKey = new StringBuffer().append("14:").append(deviceId).toString();
            scheduledTask = (ScheduledTask) scheduledTasks.get(taskKey);
            if(scheduledTask!=null){
                cancelTask(scheduledTask.task);
            }
        } catch(Exception e){
            Debug.katch("AsyncService", e);
        }
        try{
            //TRAP SYNCH
            taskKey = new StringBuffer().append("30:").append(deviceId).toString();
            scheduledTask = (ScheduledTask) scheduledTasks.get(taskKey);
            if(scheduledTask!=null){
                cancelTask(scheduledTask.task);
            }
        } catch(Exception e){
            Debug.katch("AsyncService", e);
        }

        try{
            //PDEV
            List pDevTaskList = getDevicesScheduledPDevTasks(device);

            // The list is a separate copy, so cancelTask removing entries from scheduledTasks does
            // not disturb this iteration.
            Iterator it = pDevTaskList.iterator();
            while ( it.hasNext() ){
                scheduledTask = (ScheduledTask) it.next();
                cancelTask(scheduledTask.task);
            }
        } catch(Exception e){
            Debug.katch("AsyncService", e);
        }
        try{    
            //OPTICAL
            List ontTaskList = getDevicesScheduledOntTasks(device);

            Iterator it = ontTaskList.iterator();
            while ( it.hasNext() ){
                scheduledTask = (ScheduledTask) it.next();
                cancelTask(scheduledTask.task);
            }
        } catch(Exception e){
            Debug.katch("AsyncService", e);
        }                       
    }

    /**
     * Cancel the scheduled task.
     * If the task is scheduled, it's schedule will be cancelled.
     * If it is currently running, it will be aborted
     * immediately.
     * @param task the task to cancel.
     * @return true if the task was scheduled, false otherwise.
     * @throws AsyncException if the task cannot be cancelled.
     */
    public boolean cancelTask(Schedulable task)
        throws AsyncException {

        //Ensure that the taskTypes match
        TaskExecuter.getInstance().validateExecutableTask(task);

        //If it is already running, then abort.
        boolean aborted = TaskExecuter.getInstance().abortTask(task);
        // The abort and the schedule removal are independent. A running one-time task is aborted
        // even though it has already left the map, and in that case false is returned.
        if (aborted) {
            Debug.trace("AsyncService", 2,
                        new StringBuffer().append("Cancelled Task was running.  It has been aborted.  Task=").append(task.getAsyncInfo()).toString());
        }

        //If it is scheduled, then cancel the schedule.
        ScheduledTask cancelledTask = removeScheduledTask(task);
        // The return value reports only the schedule removal, not whether a running task was
        // aborted.
        if (cancelledTask!=null) {
            Debug.trace("AsyncService", 2,
                        new StringBuffer().append("Task has been cancelled.  Task=").append(cancelledTask.getAsyncInfo()).toString());
        }
        else {
            Debug.trace("AsyncService", 3,
                        new StringBuffer().append("cancelTask called for a task that was not scheduled.  Task=").append(task.getAsyncInfo()).toString());
        }

        return (cancelledTask!=null);
    }

    /**
     * Cancel the scheduled task.
     * If the task is scheduled, it's schedule will be cancelled.
     * If it is currently running, it will be aborted
     * immediately.
     * @param taskType The taskType of the task to cancel.
     * @param taskId The taskId of the task to cancel.
     * @return true if the task was scheduled, false otherwise.
     * @throws AsyncException if taskId is null or the task cannot be cancelled.
     */
    public boolean cancelTask(int taskType, String taskId)
        throws AsyncException {

        if (taskId==null) {
            throw new AsyncException("NULL_TASK", "CancelTask called with null taskId.");
        }

        // Only taskType and taskId matter here, because cancellation looks tasks up by key. The
        // null data and date are never read.
        Schedulable task = new SchedulableTask(taskType, taskId, null, null);
        return cancelTask(task);
    }

    /**
     * Get an array of all the currently scheduled tasks.
     * @return an array of Schedulable tasks.
     */
    private Schedulable[] getScheduledTasks()
    {
        List matchingTasks = new LinkedList();
        Collection allTasks = scheduledTasks.values();

        StringBuffer msg = new StringBuffer();
        msg.append("getScheduledTasks() returned:");
        for (Iterator it=allTasks.iterator(); it.hasNext();) {
            //Get the next task.
            ScheduledTask scheduledTask = (ScheduledTask) it.next();
            msg.append("\n\t").append(scheduledTask.getAsyncInfo());
            matchingTasks.add(scheduledTask.task);
        }
        Debug.trace("AsyncService", 3, msg);

        // The result is a snapshot. Tasks scheduled or cancelled afterwards are not reflected in
        // it.
        return (Schedulable[]) matchingTasks.toArray(new Schedulable[0]);
    }

    /**
     * Get an array of scheduled tasks that match the taskType.
     * NOTE:  If taskType and the taskType of a task describe
     * a "parent" and "child" relationship,then both are returned in the list.
     * @param taskType the task type to get scheduled tasks for.
     * @return an array of Schedulable tasks that have the specified
     * taskType or is a "child" of the taskType.
     */
    private Schedulable[] getScheduledTasks(int taskType)
    {
        List matchingTasks = new LinkedList();
        Collection allTasks = scheduledTasks.values();

        StringBuffer msg = new StringBuffer();
        msg.append("getScheduledTasks() returned:");
        for (Iterator it=allTasks.iterator(); it.hasNext();) {
            //Get the next task.
            ScheduledTask scheduledTask = (ScheduledTask) it.next();
            Schedulable schedulable = scheduledTask.task;

            //check for a match
            boolean taskTypesMatch = TaskExecuter.getInstance().doTaskTypesMatch(schedulable.getTaskType(), taskType);
            if (taskTypesMatch) {
                msg.append("\n\t").append(scheduledTask.getAsyncInfo());
                matchingTasks.add(scheduledTask.task);
            }
        }
        Debug.trace("AsyncService", 3, msg);

        return (Schedulable[]) matchingTasks.toArray(new Schedulable[0]);
    }
    /**
     * Get a specific scheduled task.
     * @return the Schedulable task or null if there is no such task scheduled.
     */
    public Schedulable getScheduledTask(int taskType,String taskId)
    {
        String key = new StringBuffer().append(taskType).append(":").append(taskId).toString();
        // The key must be built the same way as getTaskKey, or the lookup will miss.
        ScheduledTask schTask = (ScheduledTask) scheduledTasks.get(key);
        if (schTask == null)
            return null;

        return schTask.task;
    }

     private List getDevicesScheduledOntTasks(CSDeviceData deviceData){
        String deviceIp = deviceData.getDeviceIP().getCurrentValue();

        List matchingTasks = new LinkedList();
        Collection tasks = scheduledTasks.values();     
        for (Iterator it=tasks.iterator(); it.hasNext();) {
            //Get the next task.
            ScheduledTask scheduledTask = (ScheduledTask) it.next();
            Schedulable schedulable = scheduledTask.task;

            //check for a match
            boolean taskTypesMatch = TaskExecuter.getInstance().doTaskTypesMatch(schedulable.getTaskType(), 500);
            if (taskTypesMatch) {
                //TODO this might be the wrong thing to do
                if(schedulable.getTaskId().indexOf(deviceIp)>=0){
                    matchingTasks.add(scheduledTask);
                }
            }
        }
        
        return matchingTasks;
    }        

    private List getDevicesScheduledPDevTasks(CSDeviceData deviceData){
        String deviceIp = deviceData.getDeviceIP().getCurrentValue();

        List matchingTasks = new LinkedList();
        Collection tasks = scheduledTasks.values();     
        for (Iterator it=tasks.iterator(); it.hasNext();) {
            //Get the next task.
            ScheduledTask scheduledTask = (ScheduledTask) it.next();
            Schedulable schedulable = scheduledTask.task;

            //check for a match
            boolean taskTypesMatch = TaskExecuter.getInstance().doTaskTypesMatch(schedulable.getTaskType(), 501);
            if (taskTypesMatch) {
                //TODO this might be the wrong thing to do
                if(schedulable.getTaskId().indexOf(deviceIp)>=0){
                    matchingTasks.add(scheduledTask);
                }
            }
        }
        
        return matchingTasks;
    }
    /**
     * Create a CommonResponse containing the list of scheduled tasks.
     * @return a CommonResponse containing the list of scheduled tasks.
     */
    public CommonResponse listScheduledTasks()
    {
        // Zero is not negative, so this filters by type 0 through doTaskTypesMatch rather than
        // listing every task.
        return listScheduledTasks(0);
    }

    /**
     * Create a CommonResponse containing the list of scheduled tasks that
     * match the taskType parameter.
     * NOTE:  If taskType and the taskType of a task describe
     * a "parent" and "child" relationship,then both are returned in the list.
     * A taskType &lt; 0 returns the entire list of tasks.
     * @param taskType the task type to get scheduled tasks for.
     * @return a CommonResponse containing the scheduled tasks that match
     * the taskType parameter.
     */
    public CommonResponse listScheduledTasks(int taskType)
    {
        OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
        CommonResponse rsp = new CommonResponse(os);

        Schedulable[] tasks = null;
        //Build a list of tasks that match the taskType.
        if (taskType < 0) {
            //A taskType < 0 indicates that all tasks should be returned.
            tasks = getScheduledTasks();
        }
        else {
            tasks = getScheduledTasks(taskType);
        }

        for (int i=0; i<tasks.length; i++) {
            Schedulable task = tasks[i];

            // CommonRequest is tested first. A task that is also a SchedulableTask or BaseData is
            // reported element by element.
            if (task instanceof CommonRequest) {
                //This is from a CommonRequest.  Each element
                //of the CommonRequest should be put into
                //the CommonResponse.
                CommonRequest request = (CommonRequest) task;
                Iterator iter = request.getKeys();
                while (iter.hasNext())
                {
                    Integer key = (Integer) iter.next();
                    CommonRequestElement reqElem = request.getCommonRequestElement(key);
                    CommonResponseElement cre = new CommonResponseElement(os, reqElem.getData());
                    rsp.addCommonResponseElement(cre);
                }
            }
            else if (task instanceof SchedulableTask) {

                SchedulableTask schTask = (SchedulableTask) task;
                CommonResponseElement cre = new CommonResponseElement(os ,schTask.getData());
                rsp.addCommonResponseElement(cre);
            }
            else if (task instanceof BaseData) {

                CommonResponseElement cre = new CommonResponseElement(os ,(BaseData) task);
                rsp.addCommonResponseElement(cre);
            }
            else {
                //not sure how to put this into the Common response.
                Debug.trace("AsyncService", 1,
                            new StringBuffer().append("dont know how to put ").append(task.getClass().getName())
                            .append(" into a CommonResponse.  Task=").append(task.getAsyncInfo()).toString());
                // The first task of an unknown kind ends the loop. Elements added before it stay
                // in the response, which then carries a failure status.
                os = new OperationStatus(OperationStatus.FAILURE, "COMMON_FAILURE");
                rsp.setOverallStatus(os);
                return rsp;
            }
        }

        return rsp;
    }

    /**
     * Get the next time that the task will be executed.
     * @param task the task to get the next execution time for.
     * @return a Date when the task will execute next or null
     * if the task will not be executed.
     */
    public Date getNextExecutionTime(Schedulable task)
    {
        // One-time tasks always give null here, even while they are still pending.
        if (task == null || task.getScheduleType()==Schedulable.ONE_TIME_SCHEDULE)
        {
            return null;
        }

        String key = getTaskKey(task);

        ScheduledTask schTask = (ScheduledTask) scheduledTasks.get(key);
        if (schTask == null) {
            return null;
        }

        // This is TimerTask's scheduled time of its most recent execution. It is derived from the
        // Timer's state, not from the task's own schedule.
        return new Date(schTask.scheduledExecutionTime());
    }

    /**
     * Verify that the task can be scheduled as a one time
     * execution.
     * @param task The task whose schedule needs to be verified.
     * @throws AsyncException if the task cannot be scheduled as a one time task.
     */
    private void validateOneTimeTask(Schedulable task)
        throws AsyncException {

        if (task==null)
        {
            throw new AsyncException("NULL_TASK", "Attempt to schedule null One Time task.");
        }

        Date dateTime = task.getOneTimeDate();
        if (dateTime == null)
        {
            String msg = new StringBuffer().append("Attempt to schedule one time task with null date:").append(task.getAsyncInfo()).toString();
            throw new AsyncException("INVALID_DATE", msg);
        }

        // Only a strictly earlier date is rejected. A date equal to the current millisecond
        // passes, although Timer may then fire it immediately.
        if (dateTime.before(new Date()))
        {
            String msg = new StringBuffer().append("Attempt to schedule one time task with date in the past:").append(task.getAsyncInfo()).toString();
            throw new AsyncException("DATE_IN_PAST", msg);
        }
    }

    /**
     * Verify the task can be scheduled as a daily task.
     * @param task The task whose schedule needs to be verified.
     * @throws AsyncException if the task cannot be scheduled as a daily task.
     */
    private void validateDailyTask(Schedulable task)
        throws AsyncException {

        if (task==null)
        {
            throw new AsyncException("NULL_TASK", "Attempt to schedule null task.");
        }

        int hour = task.getHour();
        if (hour < 0 || hour > 23)
        {
            String msg = new StringBuffer().append("Attempt to schedule daily task with invalid hour.  Task=").append(task).toString();
            throw new AsyncException("INVALID_DATE", msg);
        }
        int minute = task.getMinute();
        if (minute < 0 || minute > 59)
        {
            String msg = new StringBuffer().append("Attempt to schedule daily task with invalid minute.  Task=").append(task).toString();
            throw new AsyncException("INVALID_DATE", msg);
        }
    }

    /**
     * Verify the task can be scheduled as a weekly task.
     * @param task The task whose schedule needs to be verified.
     * @throws AsyncException if the task cannot be scheduled as a weekly task.
     */
    private void validateWeeklyTask(Schedulable task)
        throws AsyncException {

        if (task==null)
        {
            throw new AsyncException("NULL_TASK", "Attempt to schedule null weekly task.");
        }

        int day = task.getDay();
        if (day < 1 || day > 7)
        {
            String msg = new StringBuffer().append("Attempt to schedule weekly task with invalid day.  Task=").append(task).toString();
            throw new AsyncException("INVALID_DATE", msg);
        }
        int hour = task.getHour();
        if (hour < 0 || hour > 23)
        {
            String msg = new StringBuffer().append("Attempt to schedule weekly task with invalid hour.  Task=").append(task).toString();
            throw new AsyncException("INVALID_DATE", msg);
        }
        int minute = task.getMinute();
        if (minute < 0 || minute > 59)
        {
            String msg = new StringBuffer().append("Attempt to schedule weekly task with invalid minute.  Task=").append(task).toString();
            throw new AsyncException("INVALID_DATE", msg);
        }
    }

    /**
     * Schedule the task for execution using the java Timer.
     * @param task The task to be scheduled
     */
    private void addTaskToTimer(Schedulable task)
    {
        // Only types 1 to 3 are scheduled. Any other type is ignored without a message, so that
        // row stays in the table but never runs.
        if (task.getScheduleType() == Schedulable.ONE_TIME_SCHEDULE)
        {
            scheduleOneTimeTask(task);
        }
        else if (task.getScheduleType() == Schedulable.DAILY_SCHEDULE)
        {
            scheduleDailyTask(task);
        }
        else if (task.getScheduleType() == Schedulable.WEEKLY_SCHEDULE)
        {
            scheduleWeeklyTask(task);
        }
    }

    /**
     * Schedule a one time task.
     * @param task the task to be scheduled.
     */
    private void scheduleOneTimeTask(Schedulable task)
    {

        // The Timer gets the task before the map does. If schedule() throws, for example on a date
        // already in the past, nothing is recorded in scheduledTasks.
        ScheduledTask schTask = new ScheduledTask(this,task);

        //java Timer scheduling takes care of putting this
        //into the ExecutionList.  This relieves us from
        //having to manage it ourselves.
        getTimer().schedule(schTask, task.getOneTimeDate());

        //keep track of the scheduled task
        String taskKey = getTaskKey(task);
        // If this insert were skipped, the task would still fire but could never be found,
        // cancelled or rejected as a duplicate.
        scheduledTasks.put(taskKey, schTask);

        //Log that it has been put into the ExecutionList.
        StringBuffer msg = new StringBuffer(100);
        msg.append("Scheduled one time only task.  ");
        msg.append("Task=").append(task.getAsyncInfo());
        Debug.trace("AsyncService", 2, msg);
    }

    /**
     * Schedule a daily task.
     * @param task the task to be scheduled.
     */
    private void scheduleDailyTask(Schedulable task)
    {
        // The task computes its own first run from its hour and minute. The Timer only supplies
        // the repetition.
        Date firstTime = task.getNextExecutionTime();

        ScheduledTask schTask = new ScheduledTask(this,task);

        //java Timer scheduling takes care of putting this
        //into the ExecutionList at the scheduled time.
        //This relieves us from having to manage it ourselves.
        getTimer().scheduleAtFixedRate(schTask, firstTime, NUM_MILLISECONDS_IN_DAY);

        //keep track of the schedule in case we need to cancel it.
        String taskKey = getTaskKey(task);
        scheduledTasks.put(taskKey, schTask);

        //Log that it has been put into the ExecutionList.
        StringBuffer msg = new StringBuffer(100);
        msg.append("Scheduled daily task.  ");
        msg.append("The first time to execute is ").append(firstTime);
        msg.append("\nTask=").append(schTask.getAsyncInfo());
        Debug.trace("AsyncService", 2, msg);
    }

    /**
     * Schedule a weekly task.
     * @param task The task to be schedule.
     */
    private void scheduleWeeklyTask(Schedulable task)
    {
        Date firstTime = task.getNextExecutionTime();

        ScheduledTask schTask = new ScheduledTask(this, task);

        //java Timer scheduling takes care of putting this
        //into the ExecutionList at the scheduled time.
        //This relieves us from having to manage it ourselves.
        getTimer().scheduleAtFixedRate(schTask, firstTime, NUM_MILLISECONDS_IN_WEEK);

        //keep track of the scheduled task.
        String taskKey = getTaskKey(task);
        scheduledTasks.put(taskKey, schTask);

        //Log that it has been put into the ExecutionList.
        StringBuffer msg = new StringBuffer(50);
        msg.append("Scheduled weekly task.  ");
        msg.append("The first time to execute is ").append(firstTime);
        msg.append("\nTask=").append(schTask.getAsyncInfo());
        Debug.trace("AsyncService", 2, msg);
    }

    /**
     * Remove the scheduled task
     * @param task the Schedulable task to remove.
     * @return the ScheduledTask that was removed.
     */
    private ScheduledTask removeScheduledTask(Schedulable task) {

        //lookup the task
        String taskKey = getTaskKey(task);
        // The entry is removed from the map before the row is deleted and the TimerTask is
        // cancelled. A second cancel for the same key finds nothing and returns null.
        ScheduledTask scheduledTask = (ScheduledTask) scheduledTasks.remove(taskKey);
        if (scheduledTask != null) {
            unpersistSchedule(scheduledTask.task);
            // TimerTask.cancel stops future firings only. A run already in progress is handled by
            // the abort in cancelTask.
            scheduledTask.cancel();
        }
        return scheduledTask;
    }

    /**
     * Get the java Timer that will handle task scheduling.
     * @return the java Timer that will handle task scheduling.
     */
    private Timer getTimer()
    {
        if (timer == null)
        {
            // The Timer is created on first use with a daemon thread, so pending schedules do not
            // keep the JVM alive.
            timer = new Timer(true);
        }
        return timer;
    }

    /**
     * When a task is scheduled, we persist the info so that if
     * ZMS is shutdown and restarted, the schedule is used again
     * when ZMS restarts.
     * @param task the task to be persisted.
     */
    private void persistSchedule(Schedulable task)
    {
        PreparedStatement insertStmt = null;
        PreparedStatement stmt  = null;
        ResultSet rset  = null;
    
        Connection conn =null;
        try {
            // The whole task is stored with Java serialization, so every Schedulable, together
            // with its data, must be Serializable. A change to a class can stop older rows from
            // loading.
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(os);
            oos.writeObject(task);
    
            byte[] dataInBytes =  os.toByteArray();
            oos.close();
    
            //First store the task BLOB locator.
    
            //PopulateScheduledTasksTable
            StringBuffer buf = new StringBuffer(150);
            buf.append("insert into scheduled_tasks (task_type,task_id,task) values (");
            buf.append("?").append(",");
            buf.append("?").append(",");
            // The row is first inserted with an empty BLOB so that a locator exists. The
            // serialized bytes are then streamed into that locator.
            buf.append("EMPTY_BLOB()").append(")");
    
            conn = DSDatabaseOper.initDbConnection();
            // Autocommit must stay off until the BLOB is written. A commit would release the FOR
            // UPDATE row lock taken below.
            conn.setAutoCommit(false);
    
            insertStmt = conn.prepareStatement(buf.toString());
            insertStmt.setInt(1, task.getTaskType());
            insertStmt.setString(2, task.getTaskId());
    
            int count = insertStmt.executeUpdate();
            // A count other than 1 is only logged. The code then still tries to select and write
            // the BLOB.
            if (count != 1) {
    
                Debug.trace("AsyncService", 1,
                            new StringBuffer().append("Error storing task to scheduled_tasks table:").append(task.getAsyncInfo()).toString());
            }
    
             //Now grab the BLOB locator and lock it.
            String sqlText = new StringBuffer().append("SELECT task FROM scheduled_tasks ")
                               .append(" WHERE task_type = ?")
                               .append(" AND task_id   = ?")
                               .append(" FOR UPDATE").toString();

          stmt = conn.prepareStatement(sqlText);
          stmt.setInt(1, task.getTaskType());
          stmt.setString(2, task.getTaskId());
          rset = stmt.executeQuery();
          // This assumes the insert produced exactly one row. If none matches, getBlob throws and
          // the catch logs the failure.
          rset.next();
          Blob  taskBlob = rset.getBlob("task");
      
          // The cast ties this write to the WebLogic Oracle BLOB class. Any other Blob
          // implementation fails here with a ClassCastException, which the catch below only logs.
          OutputStream blobOutputStream = ((OracleBlobImpl)taskBlob).getBinaryOutputStream();
          int bytesWritten = 0;
          // The bytes are written in chunks of at most 4000. For 9000 bytes the writes are 4000,
          // 4000 and then 1000, as the last chunk is trimmed to what remains.
          int bytesToWrite = 4000;
          while (bytesWritten < dataInBytes.length) {
              if (bytesWritten + bytesToWrite > dataInBytes.length) {
                  bytesToWrite = dataInBytes.length - bytesWritten;
              }
      
              blobOutputStream.write(dataInBytes, bytesWritten, bytesToWrite);
              bytesWritten += bytesToWrite;
          }
      
          // Closing the stream flushes the bytes into the locked BLOB before the commit below.
          blobOutputStream.close();
    
    
          //Commit the BLOB.
          conn.commit();
      
          // Autocommit is restored before the connection is handed back on close.
          conn.setAutoCommit(true);
      
      }
      catch (Exception e) {

          // Any failure is only logged, so scheduleTask still succeeds and the task stays in the
          // Timer. It is then not reloaded after a restart.
          Debug.katch("AsyncService", e);
          try { conn.rollback(); } catch (Exception re) { }
      }
      finally {
          try { rset.close();  } catch (Exception e) { }
          try { stmt.close();  } catch (Exception e) { }
          try { insertStmt.close();  } catch (Exception e) { }
          // The commit in finally also runs after a failure part way through. Work done before
          // the exception, such as the empty-BLOB insert, was already rolled back in the catch.
          try { conn.commit(); } catch (Exception e) { }
          try { conn.close();  } catch (Exception e) { }
          
      }
    }

    /**
     * delete the schedule from the persistence store.
     * @param task the task to be unpersisted.
     */
    private void unpersistSchedule(Schedulable task)
    {
        Connection conn = null;
        PreparedStatement stmt  = null;
    
        try {
            conn = DSDatabaseOper.initDbConnection();
    
            StringBuffer buf = new StringBuffer(150);
            buf.append("DELETE FROM scheduled_tasks WHERE task_type=");
            buf.append("?").append(" AND ");
            buf.append("task_id=?");

            stmt = conn.prepareStatement(buf.toString());
            stmt.setInt(1, task.getTaskType());
            stmt.setString(2, task.getTaskId());
            // Deleting no rows is logged but not treated as an error. Tasks whose persist step
            // failed reach this path.
            int count = stmt.executeUpdate();
            if (count != 1) {
    
                Debug.trace("AsyncService", 1,
                            new StringBuffer().append("Error deleting task from scheduled_tasks table:").append(task.getAsyncInfo()).toString());
            }
      }
      catch (Exception e) {

          Debug.katch("AsyncService", e);
      }
      finally {

          try { stmt.close();  } catch (Exception e) { }
          // The connection is not switched out of autocommit here, so this explicit commit runs
          // against the driver default.
          try { conn.commit(); } catch (Exception e) { }
          try { conn.close();  } catch (Exception e) { }
     
      }
    }
    
    /**
     * Runs in its own thread and loads the persisted schedules.
     */
    public void run() {

        //load any scheduled tasks from the persistence store.
        loadScheduledTasks();
    }

    /**
     * A TimerTask that gets scheduled in the java Timer
     * to represent a task scheduled to be executed.
     */
    private static class ScheduledTask extends TimerTask {

        /**
         * The field is package visible, so deleteSchedulesForDevice can reach the wrapped task
         * directly.
         */
        Schedulable task;
        private final TaskScheduler scheduler;

        ScheduledTask(TaskScheduler scheduler, Schedulable task) {
            this.scheduler = scheduler;
            this.task = task;
        }

        /**
         * This method is called by the java Timer when
         * it is time for the task to be executed.
         */
        public void run() {

            // A one-time task drops its map entry and its row before it is queued. While it runs,
            // cancelTask returns false and getNextExecutionTime returns null. The same taskKey can
            // be scheduled again at once.
            if (task.getScheduleType() == Schedulable.ONE_TIME_SCHEDULE) {
                //remove the schedule since it will only be executed once.
                scheduledTasks.remove(scheduler.getTaskKey(task));
                scheduler.unpersistSchedule(task);
            }

            Debug.trace("AsyncService", 2,
                        new StringBuffer().append(task.getAsyncInfo()).append(" was sent to TaskExecuter at ").append(new Date()).toString());
                    try{
                            // Queueing failures are swallowed, so a Timer firing never throws. The
                            // Timer thread keeps running, and any other tasks on it still fire.
                            TaskExecuter.getInstance().queueTask(task);
                    } catch(Exception e){} //exceptions from queueing the task are ignored
        }

        /**
         * Get descriptive information about the task.
         * @return descriptive information about the task.
         */
        public String getAsyncInfo()
        {
            return task.getAsyncInfo();
        }

    }

    /**
     * Get the key into the Hashtable for a scheduled task.
     * TaskType and taskId are used to identify each scheduled task.
     * @param task The task.
     */
    private String getTaskKey(Schedulable task)
    {
            return new StringBuffer().append(task.getTaskType()).append(":").append(task.getTaskId()).toString();
    }

    /**
     * Reads the database table for scheduled tasks and adds
     * them back to the in memory queue.
     */
    private void loadScheduledTasks()
    {
        Connection conn = null;
        Statement stmt  = null;
        ResultSet rs = null;
    
        try {
    
            conn = DSDatabaseOper.initDbConnection();
            stmt = conn.createStatement();
            rs = stmt.executeQuery("select task from scheduled_tasks");
    
            Date currTime = new Date();
            // A row that fails to deserialize ends the whole load through the outer catch.
            // Per-task scheduling errors are caught below and skip only that row.
            while (rs != null && rs.next()) {
    
                Blob blobData = rs.getBlob(1);
                InputStream is = blobData.getBinaryStream();
                ObjectInputStream ois = new ObjectInputStream(is);
    
                //Now deserialize the Schedulable object
                Schedulable task = (Schedulable) ois.readObject();
                try {
                    // A one-time task whose date passed while the server was down is dropped from
                    // the table rather than run late. Daily and weekly tasks are always re-added,
                    // and the next occurrence is computed by the task.
                    if (task.getScheduleType() == Schedulable.ONE_TIME_SCHEDULE && task.getOneTimeDate().before(currTime)) {

                        unpersistSchedule(task);
    
                        StringBuffer msg = new StringBuffer(400);
                        msg.append(task.getAsyncInfo()).append(" expired while ZMS was not running.  Task will not be executed");
                        Debug.trace("AsyncService", 1, msg.toString());
                    }
                    else {
                        //Add the task to the execution list.
                        addTaskToTimer(task);
                    }
                }
                catch (Exception e) {
    
                    StringBuffer msg = new StringBuffer(400);
                    msg.append(e).append(" occurred while trying to schedule ").append(task.getAsyncInfo());
                    Debug.trace("AsyncService", 1, msg.toString());
                }
            }
        }
        catch (Exception e) {

            Debug.katch("AsyncService", e);
        }
        finally {

            // These closes are guarded individually, because any of these objects may still be
            // null when the connection or the query failed.
            try { rs.close(); } catch (Exception e) { }
            try { stmt.close(); } catch (Exception e) { }
            try { conn.close();} catch (Exception e) { }
        }
    }
}
