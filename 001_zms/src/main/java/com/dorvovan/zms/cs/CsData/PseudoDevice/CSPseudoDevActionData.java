/*
 * Forms the abstract base for pseudo-device actions that can be scheduled, adding a scheduled
 * time, a schedule type and a CPE description to the attributes of CSEntityData. Subclasses pass
 * their own attribute count to the constructor, which adds this class's count so the entity
 * reserves room for every level. The schedule type decides how getNextExecutionTime turns the
 * stored time stamp into the next run, and getScheduledTimeString formats that result. A task id
 * and an abort flag live in plain fields beside the attribute list, and subclasses supply the
 * action name and type used in the task description.
 */
package com.dorvovan.zms.cs.CsData.PseudoDevice;

import com.dorvovan.zms.common.async.SchedulableTask;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDevActionHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.types.ZTimeStamp;
import com.dorvovan.zms.cs.CsData.CSEntityData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;

public abstract class CSPseudoDevActionData extends CSEntityData {

    /**
     * The number of attributes managed by this object
     */
    private static final transient int NUM_ATTRIBUTES = 3;

    public static final transient String SCHEDULED_TIME = "schTime";
    public static final transient String SCHEDULE_TYPE  = "schType";
    public static final transient String CPE_DESCRIP    = "cpeDescr";
    
    // This hashtable contains the names of all of the attributes in the object
    // and their types. It does not include inherited values.
    private static Hashtable attrTypeHash = null;
    static {
        // initialize the attribute hashtable.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
        attrTypeHash.put(SCHEDULED_TIME, "ZTimeStamp");
        attrTypeHash.put(SCHEDULE_TYPE, "ZInteger");
        attrTypeHash.put(CPE_DESCRIP, "ZString");
    }

    /**
     * Held as a plain field rather than as an attribute, so createAllAttributes and
     * extractFromAttrList neither create nor fill it.
     */
    private String taskId ;
   

    /**
    * Constructor - obtains a local from the specified handle.
    * @param handle - the object's handle
    */
   protected CSPseudoDevActionData(PseudoDevActionHandle handle, int subclassAttrCount) {
       super(handle, subclassAttrCount + NUM_ATTRIBUTES);
   }
   

    /**
     * This constructor itself copies neither taskId nor the abort flag, so in the copy both start
     * at their field defaults.
     */
    public CSPseudoDevActionData(CSPseudoDevActionData data) {
        super(data);
    }
    
    // ---------------------- Protected Support Methods ---------------------//

    protected void init() {
        super.init();
    }


    public void createAllAttributes() {
        if (attrTypeHash == null) {
            init();
        }

        // The superclass attributes are created first, then the three schedule attributes named in
        // attrTypeHash.
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
        if (attrTypeHash == null) {
            init();
        }
        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash,attrTypeHash, false);
    }
    
    // ----------------------- Public Support Methods ---------------------//

    public ZString getCpeDescription() {
        return (ZString) attrList.get(CPE_DESCRIP);
    }
    
    public void setCpeDescription (String cpeDescription) {
          updateStringAttr (CPE_DESCRIP, cpeDescription);
    } 

    public ZTimeStamp getScheduledTime() {
        return (ZTimeStamp) attrList.get(SCHEDULED_TIME);
    }
    
    public void setScheduledTime(long schTime) {
        updateTimeStampAttr(SCHEDULED_TIME, schTime);
    }  
    
    public void setScheduleType(int type) {
        updateIntegerAttr(SCHEDULE_TYPE, type);
    }
    
    public String getTaskDescription(){
        // Combines the subclass's action name with the task id; before setTaskId is called the id
        // part reads as null.
        return (getActionName() + " for " + getTaskId()) ;
    }
    
    /**
     * Returns 0 when the attribute is absent, which getNextExecutionTime treats as having no
     * schedule.
     */
    public int getScheduleType() {
        ZInteger zType = (ZInteger) attrList.get(SCHEDULE_TYPE);
        if(null != zType) {
            return zType.getCurrentValue();
        }
        return 0;
    }
    
    public Date getOneTimeDate() {
        ZTimeStamp zTime = (ZTimeStamp) attrList.get(SCHEDULED_TIME);
        if(null != zTime) {
            return new Date(zTime.getCurrentValue());
        }
        return null;        
    }
    
    /**
     * Day, hour and minute are all read from the same SCHEDULED_TIME stamp, and -1 means no stamp
     * is stored.
     */
    public int getDay() {
        ZTimeStamp zTime = (ZTimeStamp) attrList.get(SCHEDULED_TIME);
        if(null != zTime) {
            return zTime.getCurrentDay();
        }
     
        return -1;
    }
        
    public int getHour() {
        ZTimeStamp zTime = (ZTimeStamp) attrList.get(SCHEDULED_TIME);
        if(null != zTime) {
            return zTime.getCurrentHour();
        }
     
        return -1;
    }
        
    public int getMinute() {
        ZTimeStamp zTime = (ZTimeStamp) attrList.get(SCHEDULED_TIME);
        if(null != zTime) {
            return zTime.getCurrentMin();
        }
     
        return -1;
    }
    
    public String getScheduledTimeString () {
        // The pattern gives the hour in 24-hour form and the minute, the literal word on, then the
        // abbreviated weekday, the abbreviated month and the day of the month. The schedule type
        // must be 1, 2 or 3 with the needed fields set, since otherwise the next execution time
        // passed to format is null.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm 'on' EEE, MMM d");
        return sdf.format(getNextExecutionTime());
    }   


    // schedule types: 1 = one time, 2 = daily, 3 = weekly
    public Date getNextExecutionTime() {
        
        // Type 1 returns the stored stamp unchanged. Type 2 keeps only its hour and minute and
        // asks SchedulableTask for the next such time of day. Type 3 also passes the day. Any
        // other value, including the 0 from an unset type, yields null.
        if(getScheduleType() == 1) {
            return getOneTimeDate();
        } else if(getScheduleType() == 2) {
            return  SchedulableTask.getDailySchedulesNextTime(getHour(), getMinute() );
        } else if(getScheduleType() == 3){
            return SchedulableTask.getWeeklySchedulesNextTime(getDay(),getHour(),getMinute());
        } 
        
        return null;
    }
    
    // implemented by each kind of action
    abstract public String getActionName();
    abstract public int getActionType();

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    // the two methods below are for aborting the action
    public void abortAction() {
        // Only abortAction writes this flag and nothing here resets it, so once set it stays true
        // for the life of this object; callers poll isActionAborted to notice it.
        abortActionFlag = true;
    }
    
    public boolean isActionAborted() {
    	return abortActionFlag;
    }
   
    private boolean abortActionFlag = false;
}
