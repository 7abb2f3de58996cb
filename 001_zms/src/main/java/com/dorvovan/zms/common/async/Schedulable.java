package com.dorvovan.zms.common.async;

import java.util.Date;

/**
 * This is the interface for objects that can be scheduled to execute at different programmed times. There are different schedules that
 * are supported, and each schedule has a different format.
 * <p>
 * ONE_TIME_SCHEDULE specifies a task that executes one time. The oneTimeDate method is used to specify a one time date.
 * <p>
 * 
 * DAILY_SCHEDULE specifies a task that executes daily. The hour and minutes methods are used to specify the hour and minute to run the
 * task.
 * <p>
 * 
 * WEEKLY_SCHEDULE specifies a task that executes weekly. The day, hour, and minutes methods are used to specify the day, hour, and minute
 * to run the task.
 * 
 */
public interface Schedulable extends Executable {

    /*
    *   Types of schedules.
    */
    /**
     * Tasks with this schedule type do not run on a timed schedule.
     */
    public static final int NO_SCHEDULE     = 0;
    /**
     * Tasks with this schedule type run one time.
     */
    public static final int ONE_TIME_SCHEDULE   = 1;
    /**
     * Tasks with this schedule type run every day at the same time.
     */
    public static final int DAILY_SCHEDULE  = 2;
    /**
     * Tasks with this schedule type run once a week.
     */
    public static final int WEEKLY_SCHEDULE = 3;

    /**
     * Returns the scheduling type of this task. NO_SCHEDULE, ONE_TIME_SCHEDULE, DAILY_SCHEDULE, or WEEKLY_SCHEDULE.
     * 
     * @return int Scheduling type.
     */
    public int getScheduleType();
    
    /**
     * Returns the date of the one time schedule.
     * 
     * @return Date One time date of this task.
     */
    public Date getOneTimeDate();

    /**
     * For weekly scheduled tasks this method returns the day that the event is run.
     * 
     * @return Day of the week on which the task is scheduled to run.
     */
    public int getDay();

    /**
     * For daily and weekly scheduled tasks, this is the hour. This is returned as a number between 0 and 23 for 12 am to 11 pm.
     * 
     * @return Hour of the day.
     */
    public int getHour();

    /**
     * For daily and weekly scheduled tasks this method returns the minute of the hour.
     * 
     * @return Minute of the hour.
     */
    public int getMinute();
    
    /**
     * Gets the scheduled time string.
     * 
     * @return String Formatted String date and time of the next scheduled time.
     */
    public String getScheduledTimeString();
    
    /**
     * Returns the next scheduled execution time for the task. 
     * 
     * @return Date Next execution time for this task.
     */
    public Date getNextExecutionTime();

}
