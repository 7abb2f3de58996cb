package com.dorvovan.zms.common.async;

import com.dorvovan.zms.common.basics.BaseData;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * This is a handy standard implementation of a schedulable task. Customer designed tasks can extend this class to use the standard
 * scheduling mechanisms or reference an instance of this class to only use the scheduling mechanisms. A task can be schedule one-time,
 * daily, weekly.
 * 
 */
public class SchedulableTask extends ExecutableTask implements Schedulable {
    /**
     * Changing this value breaks deserialization of tasks written with the current one, because
     * Executable is Serializable.
     */
    static final long serialVersionUID = -2585439234422784191L;

    /**
     * The constructor that is used fixes the schedule type; fields that type does not use stay at
     * null or -1, which getAsyncInfo relies on to leave them out.
     */
    private int scheduleType = NO_SCHEDULE;
    private Date oneTimeDate = null;
    private int day = -1;
    private int hour = -1;
    private int minute = -1;
    
    
    /**
     * Create a schedulable task. This object is usually extended by classes implementing asynchronous tasks.
     * 
     * @param taskType Numerical type of task.
     * @param taskId Caller provided event identifier. Caller must ensure uniqueness.
     * @param data Data associated with the task.
     * @param oneTimeDate Date and time when the task should be executed.
     */
    public SchedulableTask( int taskType, String taskId, BaseData data, Date oneTimeDate ) {
        super( taskType, taskId, data);
        scheduleType = ONE_TIME_SCHEDULE;
        // A null date is accepted here; getAsyncInfo then reports the task by schedule type
        // instead of by date.
        this.oneTimeDate = oneTimeDate;
    }
    
    /**
     * Create a schedulable task. This object is usually extended by classes implementing asynchronous tasks.
     * 
     * @param taskType Numerical type of task.
     * @param taskId Caller provided event identifier. Caller must ensure uniqueness.
     * @param data Data associated with the task.
     * @param hour Hour of day in 24 hour format (0 - 23)
     * @param minute Minute of hour (0 - 59)
     */
    public SchedulableTask( int taskType, String taskId, BaseData data, int hour, int minute) {
        super( taskType, taskId, data);
        scheduleType = DAILY_SCHEDULE;
        this.hour = hour;
        this.minute = minute;
    }
    
    /**
     * Create a schedulable task. This object is usually extended by classes implementing asynchronous tasks.
     * 
     * @param taskType Numerical type of task.
     * @param taskId Caller provided event identifier. Caller must ensure uniqueness.
     * @param data Data associated with the task.
     * @param day Day of week (1=Sunday; 7=Saturday)
     * @param hour Hour of day in 24 hour format (0 - 23)
     * @param minute Minute of hour (0 - 59)
     */
    public SchedulableTask( int taskType, String taskId, BaseData data, int day, int hour, int minute) {
        super( taskType, taskId, data);
        scheduleType = WEEKLY_SCHEDULE;
        // The day uses Calendar numbering, 1=Sunday to 7=Saturday, because it is passed straight
        // to Calendar.DAY_OF_WEEK.
        this.day = day;
        this.hour = hour;
        this.minute = minute;
    }

    /**
     * Returns the scheduling type of this task. ONE_TIME_SCHEDULE, DAILY_SCHEDULE, WEEKLY_SCHEDULE.
     * 
     * @return int Scheduling type. 
     */
    public int getScheduleType()
    {
        return scheduleType;
    }

    /**
     * Returns the date of the one time task scheduled execution.
     * 
     * @return Date One time date of this task.
     */
    public Date getOneTimeDate()
    {
        return oneTimeDate;
    }

    /**
     * For weekly scheduled tasks this method returns the day that the event is run.
     * 
     * @return Day of the week on which the task is scheduled to run.
     */
    public int getDay()
    {
        return day;
    }

    /**
     * For daily and weekly scheduled tasks, this is the hour. This is returned as a number between 0 and 23 for 12 am to 11 pm.
     * 
     * @return Hour of the day.
     */
    public int getHour()
    {
        return hour;
    }

    /**
     * For daily and weekly scheduled tasks this method returns the minute of the hour.
     * 
     * @return Minute of the hour.
     */
    public int getMinute()
    {
        return minute;
    }

    /**
     * Return symbolic name of a schedule type.
     * @param type
     * @return  Symbolic name.
     */
    static public String getScheduleTypeString(int type) {
        
        if ( type == ONE_TIME_SCHEDULE ) return "OneTime";
        if ( type == DAILY_SCHEDULE ) return "Daily";
        if ( type == WEEKLY_SCHEDULE ) return "Weekly";
        
        // NO_SCHEDULE, value 0, also maps to "Unknown" because it has no entry here.
        return "Unknown";
        
    }
    
    /**
     * Returns the time of the next scheduled execution. 
     * @return Date
     */
    public Date getNextExecutionTime() {
        if ( getScheduleType() == SchedulableTask.ONE_TIME_SCHEDULE ) {
            return getOneTimeDate();
        } else if ( getScheduleType() == SchedulableTask.DAILY_SCHEDULE ) {
            return SchedulableTask.getDailySchedulesNextTime( getHour(), getMinute() );
        } else if ( getScheduleType() == SchedulableTask.WEEKLY_SCHEDULE ) {
            return SchedulableTask.getWeeklySchedulesNextTime( getDay(), getHour(), getMinute() );
        }
        // NO_SCHEDULE and any unknown type reach this line, so callers must handle a null result.
        return null;
    }
    
    /**
     *  Format scheduled task time into a string.
     *  @return String  Formatted date/time string.
     */
    public String getScheduledTimeString() {
        // The pattern shows only the weekday and time, for example "Tue 14:05", so a one-time date
        // more than a week away looks the same as one in the coming week.
        final String DATE_FORMAT = "EEE HH:mm";
        
        //  Format time.
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
        // This is null for an unscheduled task or a null one-time date, and formatting a null date
        // fails here.
        Date d = getNextExecutionTime();
        return sdf.format(d);
        
    }
    
    public String getAsyncInfo() 
    {
        StringBuffer buf = new StringBuffer( super.getAsyncInfo() );
        // A non-null one-time date takes priority, so the schedule type, day, hour and minute are
        // not printed for it.
        if ( oneTimeDate != null ) {
            buf.append(", oneTimeDate=").append(oneTimeDate);
        } else {
            buf.append(", scheduleType=").append( getScheduleTypeString(scheduleType) );
            // Day is compared with > 0 and not >= 0 because valid days start at 1; hour and minute
            // can validly be 0.
            if ( day > 0 ) buf.append(", day=").append(day);
            if ( hour >= 0 ) buf.append(", hour=").append(hour);
            if ( minute >= 0 ) buf.append(", minute=").append(minute);
        }
        return buf.toString(); 
        
    }

    public String getTaskDescription( String deviceIdString ) 
    {
        return getAsyncInfo();
    }

    /**
     *  Use the local clock to determine when the first run of daily schedules occurs.
     * @param hour
     * @param minute
     * @return  Date of when schedule should run.
     */
    static public Date getDailySchedulesNextTime( int hour, int minute) {
        // The calendar starts at the current local date and time, so fields not set below, such as
        // the date and milliseconds, carry over from now.
        Calendar firstTime = new GregorianCalendar();
        
        //  Set repeating task to run in one period in the future, which might be tomorrow..
        firstTime.set(Calendar.HOUR_OF_DAY,  hour );
        firstTime.set(Calendar.MINUTE,       minute );
        // Milliseconds are not cleared, so the result keeps the current millisecond offset.
        firstTime.set(Calendar.SECOND,       0);

        Date now = new Date();
        // If the time has already passed today, the run moves to tomorrow. Example: at 15:00,
        // asking for 14:30 gives 14:30 tomorrow.
        if (firstTime.getTime().before(now) ) {
            // Adding a calendar day, rather than 24 hours, keeps the wall-clock time across
            // daylight saving changes.
            firstTime.add(Calendar.DATE, 1);
        }
        
        return firstTime.getTime();
    }

    /**
     *  Use the local clock to determine when the first run of weekly schedules occurs.
     *  @param dayOfWeek Day of week (1=Sunday; 7=Saturday)
     * @param hour
     * @param minute
     * @return  Date of when schedule should run.
     */
    static public Date getWeeklySchedulesNextTime( int dayOfWeek, int hour, int minute) {
        
        Calendar firstTime = new GregorianCalendar();
        Date now = new Date();
        
        //  Set repeating task to run in one period in the future, which might be next week.
        firstTime.set(Calendar.DAY_OF_WEEK,   dayOfWeek );
        firstTime.set(Calendar.HOUR_OF_DAY,   hour );
        firstTime.set(Calendar.MINUTE,        minute );
        firstTime.set(Calendar.SECOND,       0);
        
        // If the target time is already past this week, the run moves to next week. Example: on
        // Thursday, asking for Monday 09:00 gives next Monday.
        if (firstTime.getTime().before(now) ) {
            firstTime.add(Calendar.DATE, 7);
        }
        
        return firstTime.getTime();
    }
    
}
