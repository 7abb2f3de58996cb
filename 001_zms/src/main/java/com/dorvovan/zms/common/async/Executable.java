package com.dorvovan.zms.common.async;

import com.dorvovan.zms.common.messages.CommonResponse;

import java.io.Serializable;

/**
 * This is the interface for objects that can be executed. It has been broken up into two interfaces: Executable and
 * Schedulable.
 * <p>
 * When the Executable interface is used it is implied that current time is the scheduled execution time.
 * <p>
 * When the Executable interface is combined with the Schedulable interface, the scheduled execution time can be either one
 * time, daily, weekly, etc.
 * <p>
 * Each Executable task is associated with a task ID, task type, and optional description.
 * 
 */
public interface Executable extends Serializable 
{
    /**
     * Task type codes are not contiguous (2-4, 12-13 and 21-27 are unused), and adding a code
     * means choosing a value no other constant uses, since types are compared as plain ints.
     */
    public static final int OMCI_MODIFY_PROFILES = 31;
    public static final int CONFIG_SYNC_TASK = 30;
    public static final int AUTO_DISCOVER_TASK = 28;
    public static final int BACKUP_TASK = 20;
    public static final int OMCI_ONT_APPLY = 19;
    public static final int OMCI_ONT_UPGRADE = 18;
    public static final int OMCI_ONT_RESYNC = 17;
    public static final int OMCI_ONT_REBOOT = 16;
    public static final int DOWNLOAD_TASK = 15;
    public static final int DNLD_FILE_TASK = 14;
    public static final int PDEV_UPGRADE = 11;
    public static final int PDEV_RESTORE_DB = 10;
    public static final int PDEV_BACKUP_DB = 9;
    public static final int PDEV_SW_DNLD = 8;
    public static final int PDEV_FILE_DNLD = 7;
    public static final int PDEV_EXEC_CFG_SCRIPT = 6;
    /**
     * Activation works on an image already on the device, so it normally follows a PDEV_SW_DNLD
     * task.
     */
    public static final int PDEV_ACT_SW = 5;                    //  activate downloaded software image
    public static final int ALARM_REFRESH_TASK = 1;
    public static final int INVALID_TASK = 0;

    /**
     * These group values sit well above the single task codes, so a range check can tell a group
     * from a task.
     */
    public static final int ONT_TASKS                   = 500;
    public static final int CPE_TASKS                   = 501;


    /**
     * Executes the task.
     * 
     * @throws Exception If an error occurs during execution.
     * @return CommonResponse Result of execution.
     */
    public CommonResponse executeTask() throws Exception;

    /**
     * Allow tasks to perform any necessary cleanup if task is aborted.
     */
    public void abortTask();

    /**
     * Returns the task identification string.
     * 
     * @return taskId
     */
    public String getTaskId();

    /**
     * Returns the task type.
     * 
     * @return taskType
     */
    public int getTaskType();

    /**
     * For schedulable tasks, derived classes must implement this method to return a description of the task being performed. This will 
     * be logged when the task starts and stops.
     * @return A human readable description of the task being performed.
     */
    public String getTaskDescription();
    
    /**
     * This method creates the basic task information used for logging and events. This can also be used in the
     * {@link Object#toString()} method of tasks.
     * 
     * @return Formatted information about the task.
     */
    public String getAsyncInfo();
    
    /**
     * Log Schedule task message. Called when Executable is queued via the Schedule service.
     */
    public void logScheduledMsg();
    
    /**
     * Log queued message. Called when Executable is queued in priority manager queue.
     * 
     * @param queuePosition  Position in queue when task was added.
     */
    public void logQueuedMsg(int queuePosition);
    
    /**
     * Log started message. Called by task execution methods before task starts.
     */
    public void logStartedMsg();

    /**
     * Log finished message. Called by task execution methods after task finishes with the CommonResponse object that Executable function 
     * returned.
     * 
     * @param response  Response from the Executable task.
     */
    public void logFinishedMsg(CommonResponse response);

    /**
     * Log exception message. Called by task execution methods if exception occurs during task execution.
     * 
     * @param exception  Exception that occurred during task execution.
     */
    public void logExceptionMsg(Exception exception);

    /**
     * Send task progress in a Notification Message.
     * @param progress The current progress.
     */
    public void sendProgressNotification( int progress );
    
    /**
     * Sends the finished task with a status of FAILED to indicate to subscribers that
     * it was cancelled. Subclasses should call this method if they are in a safe state
     * for reporting that they were cancelled.
     */
    public void sendCancelledNotification();

}
